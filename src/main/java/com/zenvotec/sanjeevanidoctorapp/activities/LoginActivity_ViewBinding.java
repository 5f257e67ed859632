/*
 * Performs the view lookups for LoginActivity that ButterKnife.bind triggers. It assigns each
 * @BindView field from the inflated layout and sets them all back to null on unbind.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.sanjeevanidoctorapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The default source is the window's decor view, so setContentView must already have run or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is used in that error message.
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumberLogin, "field 'edtMobileNumber'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPasswordLogin, "field 'edtPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLoginUserLogin, "field 'btnLogin'", Button.class);
    target.tvCreateNewAccount = Utils.findRequiredViewAsType(source, R.id.tvCreateNewAccount, "field 'tvCreateNewAccount'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cordinate_layout_login, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call is caught here and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMobileNumber = null;
    target.edtPassword = null;
    target.btnLogin = null;
    target.tvCreateNewAccount = null;
    target.coordinatorLayout = null;
    target.tvForgotPassword = null;
  }
}
