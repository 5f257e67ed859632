/*
 * Fills IdentificationDetailsFragment's six widget fields from an inflated layout and releases
 * them. Each field is looked up by its resource id and checked against the expected widget type.
 * unbind works only once: it forgets the target first, then nulls every field, so a repeat call
 * fails with IllegalStateException.
 */
package com.zenvotec.sanjeevanidoctorapp.registration.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.sanjeevanidoctorapp.R;

public class IdentificationDetailsFragment_ViewBinding implements Unbinder {
  private IdentificationDetailsFragment target;

  @UiThread
  public IdentificationDetailsFragment_ViewBinding(IdentificationDetailsFragment target,
      View source) {
    // Stored so that unbind can reach the same fragment later.
    this.target = target;

    // Throws if the id is not found under source or the view has another type, naming the field in
    // the message.
    target.edtAdharCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_addharCard_registration, "field 'edtAdharCardNumber'", EditText.class);
    target.edtPancardNumber = Utils.findRequiredViewAsType(source, R.id.edt_pan_card_registration, "field 'edtPancardNumber'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password_registration, "field 'edtPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password_registration, "field 'edtConfirmPassword'", EditText.class);
    target.cbIAgreeTerms = Utils.findRequiredViewAsType(source, R.id.cb_i_agree, "field 'cbIAgreeTerms'", CheckBox.class);
    target.tvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tv_term_and_condition, "field 'tvTermsAndConditions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentificationDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later unbind call fails the check above.
    this.target = null;

    // Nulling each field lets the fragment release the views of a destroyed layout.
    target.edtAdharCardNumber = null;
    target.edtPancardNumber = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.cbIAgreeTerms = null;
    target.tvTermsAndConditions = null;
  }
}
