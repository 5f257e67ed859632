/*
 * Wires a DashboardFragment to its layout: the constructor looks up ten views under the given root
 * by id and stores each in the matching fragment field, and unbind clears those same fields so the
 * fragment no longer holds them. The two calls pair up, and unbind works once per binding; a
 * second call throws.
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

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private DashboardFragment target;

  @UiThread
  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not of the given class;
    // the quoted field text names the field in that error.
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name_dashboard, "field 'tvDoctorName'", TextView.class);
    target.tvQualification = Utils.findRequiredViewAsType(source, R.id.tv_doctor_qualification_dashboard, "field 'tvQualification'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_doctor_phone_dashboard, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_doctor_address_dashboard, "field 'tvAddress'", TextView.class);
    target.imgDoctorPhoto = Utils.findRequiredViewAsType(source, R.id.img_doctor_photo_dashboard, "field 'imgDoctorPhoto'", CircleImageView.class);
    target.tvTotalAppointments = Utils.findRequiredViewAsType(source, R.id.tv_total_appointment_dashboard, "field 'tvTotalAppointments'", TextView.class);
    target.tvTotalPatientss = Utils.findRequiredViewAsType(source, R.id.tv_total_patient_dashboard, "field 'tvTotalPatientss'", TextView.class);
    target.tvTotalBusiness = Utils.findRequiredViewAsType(source, R.id.tv_total_business_dashboard, "field 'tvTotalBusiness'", TextView.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_todyas_articles, "field 'rvArticle'", RecyclerView.class);
    target.rvApoointment = Utils.findRequiredViewAsType(source, R.id.rv_todays_appointments, "field 'rvApoointment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a later unbind stops at the check above instead of
    // clearing twice.
    this.target = null;

    target.tvDoctorName = null;
    target.tvQualification = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.imgDoctorPhoto = null;
    target.tvTotalAppointments = null;
    target.tvTotalPatientss = null;
    target.tvTotalBusiness = null;
    target.rvArticle = null;
    target.rvApoointment = null;
  }
}
