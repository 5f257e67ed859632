/*
 * Declares sending feedback made of a subject line and a message body.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

public interface MainActivityPresenter {
    void feedbackSendingProcess(String subject, String feedback);
}
