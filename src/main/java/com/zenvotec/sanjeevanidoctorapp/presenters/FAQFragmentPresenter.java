package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface FAQFragmentPresenter {
    /**
     * No arguments, so no token or paging is passed.
     */
    public void getFAQ();
}
