/*
 * Looks up the verify button, the phone field and the status text of ForgotPasswordActivity by id
 * and stores them in its fields. unbind sets those three fields back to null.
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

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The search starts from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is of another type.
    target.btnUserVerify = Utils.findRequiredViewAsType(source, R.id.btn_verify_user_submit, "field 'btnUserVerify'", Button.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number_validate, "field 'edtPhoneNumber'", EditText.class);
    target.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_veryfication_status, "field 'tvUserStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Calling unbind again throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUserVerify = null;
    target.edtPhoneNumber = null;
    target.tvUserStatus = null;
  }
}
