/*
 * Connects the fragment's annotated view fields to the views of its inflated layout, and clears
 * them again. The constructor looks up each of the seven views by id in source and assigns it to
 * the matching field; unbind sets every field back to null and drops the target, so a second
 * unbind throws IllegalStateException.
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

public class VideoAppointmentFragment_ViewBinding implements Unbinder {
  private VideoAppointmentFragment target;

  @UiThread
  public VideoAppointmentFragment_ViewBinding(VideoAppointmentFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing or the view has
    // another type.
    target.spTimeSlot = Utils.findRequiredViewAsType(source, R.id.sp_time_slot_video_appointment, "field 'spTimeSlot'", Spinner.class);
    target.spAppointmentStatus = Utils.findRequiredViewAsType(source, R.id.sp_video_appointment_status_filter, "field 'spAppointmentStatus'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_apointments, "field 'recyclerView'", RecyclerView.class);
    target.imgCalender = Utils.findRequiredViewAsType(source, R.id.img_calender_video_appointmet, "field 'imgCalender'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_video_appointment, "field 'tvDate'", TextView.class);
    target.llEmptyState = Utils.findRequiredViewAsType(source, R.id.ll_emty_state_video_appointment, "field 'llEmptyState'", LinearLayout.class);
    target.tvTotalAppointment = Utils.findRequiredViewAsType(source, R.id.tv_total_video_appointment, "field 'tvTotalAppointment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAppointmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail.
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
