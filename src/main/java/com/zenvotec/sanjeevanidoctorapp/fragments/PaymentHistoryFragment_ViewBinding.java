/*
 * Binds three views of a PaymentHistoryFragment by id into its fields, checking each view's class,
 * and unbind nulls them again; unbind works once and throws if called a second time.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.sanjeevanidoctorapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PaymentHistoryFragment_ViewBinding implements Unbinder {
  private PaymentHistoryFragment target;

  @UiThread
  public PaymentHistoryFragment_ViewBinding(PaymentHistoryFragment target, View source) {
    this.target = target;

    // Throws when the id is absent from source or the view has another class; the field text names
    // the failing field.
    target.patientImageView = Utils.findRequiredViewAsType(source, R.id.img_patient_photo_payment_history_fragment, "field 'patientImageView'", CircleImageView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name_payment_history_fragment, "field 'tvPatientName'", TextView.class);
    target.rvPaymentHistory = Utils.findRequiredViewAsType(source, R.id.rv_paytient_payment_history, "field 'rvPaymentHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.patientImageView = null;
    target.tvPatientName = null;
    target.rvPaymentHistory = null;
  }
}
