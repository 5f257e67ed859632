/*
 * Wires the appointments screen's views into an AppointmentsFragment. The constructor looks up
 * seven views in the inflated layout by id and stores each one, cast to its widget type, in a
 * field of the fragment. unbind clears those same fields. The two calls must run in that order,
 * and unbind may run only once per binding, because the first call drops the target reference.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.sanjeevanidoctorapp.R;

public class AppointmentsFragment_ViewBinding implements Unbinder {
  private AppointmentsFragment target;

  @UiThread
  public AppointmentsFragment_ViewBinding(AppointmentsFragment target, View source) {
    this.target = target;

    target.spTimeSlot = Utils.findRequiredViewAsType(source, R.id.sp_time_slot_appointment, "field 'spTimeSlot'", Spinner.class);
    target.spAppointmentStatus = Utils.findRequiredViewAsType(source, R.id.sp_appointment_status_filter, "field 'spAppointmentStatus'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_apointments, "field 'recyclerView'", RecyclerView.class);
    target.imgCalender = Utils.findRequiredViewAsType(source, R.id.img_calender_appointmet, "field 'imgCalender'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_appointment, "field 'tvDate'", TextView.class);
    target.llEmptyState = Utils.findRequiredViewAsType(source, R.id.ll_emty_state_appointment, "field 'llEmptyState'", LinearLayout.class);
    target.tvTotalAppointment = Utils.findRequiredViewAsType(source, R.id.tv_total_appointment, "field 'tvTotalAppointment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentsFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must not release the same
    // binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so this object no longer holds the fragment once its views
    // are released.
    this.target = null;

    target.spTimeSlot = null;
    target.spAppointmentStatus = null;
    target.recyclerView = null;
    target.imgCalender = null;
    target.tvDate = null;
    target.llEmptyState = null;
    target.tvTotalAppointment = null;
  }
}
