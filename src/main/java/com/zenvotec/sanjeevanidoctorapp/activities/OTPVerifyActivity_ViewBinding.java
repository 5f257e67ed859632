/*
 * Connects OTPVerifyActivity's four @BindView fields to their views and clears them again. The
 * two-argument constructor looks up each id under a root view and stores the typed result on the
 * activity; unbind drops the activity reference, nulls those fields and may run only once.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.sanjeevanidoctorapp.R;

public class OTPVerifyActivity_ViewBinding implements Unbinder {
  private OTPVerifyActivity target;

  @UiThread
  public OTPVerifyActivity_ViewBinding(OTPVerifyActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPVerifyActivity_ViewBinding(OTPVerifyActivity target, View source) {
    this.target = target;

    // Each lookup fails with this field description if the id is missing from the layout or the
    // view is not of the given class.
    target.btnVerifyOTP = Utils.findRequiredViewAsType(source, R.id.btn_verify_OTP, "field 'btnVerifyOTP'", Button.class);
    target.tvResendOTP = Utils.findRequiredViewAsType(source, R.id.tv_resend_otp, "field 'tvResendOTP'", TextView.class);
    target.tvOTPStatus = Utils.findRequiredViewAsType(source, R.id.tv_otp_status, "field 'tvOTPStatus'", TextView.class);
    target.edtOTPNumber = Utils.findRequiredViewAsType(source, R.id.edt_otp_number, "field 'edtOTPNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPVerifyActivity target = this.target;
    // A binding can be cleared only once; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is released first, so this binding no longer keeps the activity
    // alive.
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.btnVerifyOTP = null;
    target.tvResendOTP = null;
    target.tvOTPStatus = null;
    target.edtOTPNumber = null;
  }
}
