package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface MainActivityPresenter {
    /**
     * userId is passed as a String alongside the message text.
     */
    void feedbackSendingProcess(String message, String userId);
}
