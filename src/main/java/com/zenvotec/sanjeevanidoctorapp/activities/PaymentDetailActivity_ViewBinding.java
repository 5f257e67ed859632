/*
 * Connects PaymentDetailActivity's seven @BindView fields, the six text views and the circular
 * patient photo, to their views and clears them again. The two-argument constructor looks up each
 * id under a root view and assigns the typed result to the activity's field. unbind releases the
 * activity reference and nulls the same seven fields, and only the first call succeeds. The
 * invoice container is not bound here, since the activity looks it up itself.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.sanjeevanidoctorapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PaymentDetailActivity_ViewBinding implements Unbinder {
  private PaymentDetailActivity target;

  @UiThread
  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent or the view has the
    // wrong class; the photo is expected to be a CircleImageView.
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name_payment_detail, "field 'tvPatientName'", TextView.class);
    target.tvPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_date_paymet_detail, "field 'tvPaymentDate'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_patient_phone_number_payment_detail, "field 'tvPhone'", TextView.class);
    target.tvClinicName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_name_payment_detail, "field 'tvClinicName'", TextView.class);
    target.imgPatientPhoto = Utils.findRequiredViewAsType(source, R.id.img_patient_photo_payment_detail, "field 'imgPatientPhoto'", CircleImageView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_payment_detail, "field 'tvTotalAmount'", TextView.class);
    target.tvPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode_payment_detail, "field 'tvPaymentMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailActivity target = this.target;
    // A second unbind throws, which makes a double clear visible instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are cleared, so the binding stops
    // holding the activity.
    this.target = null;

    // After this the activity's view fields are null, and callbacks that reach them would throw
    // NullPointerException.
    target.tvPatientName = null;
    target.tvPaymentDate = null;
    target.tvPhone = null;
    target.tvClinicName = null;
    target.imgPatientPhoto = null;
    target.tvTotalAmount = null;
    target.tvPaymentMode = null;
  }
}
