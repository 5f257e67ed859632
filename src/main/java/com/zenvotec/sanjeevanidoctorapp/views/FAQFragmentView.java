/*
 * Receives the FAQ list or an error message; there is no separate connectivity callback.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import com.zenvotec.sanjeevanidoctorapp.pojo.FAQ;

import java.util.List;

public interface FAQFragmentView {
    void showFAQ(List<FAQ>faqList);
    void faqErrorMessage(String msg);
}
