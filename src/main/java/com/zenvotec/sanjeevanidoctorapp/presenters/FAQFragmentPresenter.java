/*
 * Declares a single request that loads the FAQ and takes no arguments.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface FAQFragmentPresenter {
    public void getFAQ();
}
