/*
 * Connects ClinicDetailsActivity to the 23 views of its layout. These are the edit button, the two
 * layouts for adding time slots, seven in-clinic lists and seven video lists with one list per
 * weekday, the clinic image and five text views. The constructor looks up each view by id, and
 * unbind sets every one of those fields back to null. The day fields follow the activity's own
 * spelling, for example rvThrusday, and they must match the names declared there.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.sanjeevanidoctorapp.R;

public class ClinicDetailsActivity_ViewBinding implements Unbinder {
  private ClinicDetailsActivity target;

  @UiThread
  public ClinicDetailsActivity_ViewBinding(ClinicDetailsActivity target) {
    // The single-argument form searches from the activity's window decor view, so the content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClinicDetailsActivity_ViewBinding(ClinicDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view is not the declared type. The layout
    // must therefore contain all 23 ids.
    target.btnEditClinicInfo = Utils.findRequiredViewAsType(source, R.id.btn_edit_clinic_info, "field 'btnEditClinicInfo'", Button.class);
    target.llAddCounsultingTime = Utils.findRequiredViewAsType(source, R.id.ll_add_counsulting_time, "field 'llAddCounsultingTime'", LinearLayout.class);
    target.llAddVideoTimeSlot = Utils.findRequiredViewAsType(source, R.id.ll_add_video_counsulting_time, "field 'llAddVideoTimeSlot'", LinearLayout.class);
    // The seven lists from here to rvSaturday hold the in-clinic schedule, from Sunday to
    // Saturday.
    target.rvSunday = Utils.findRequiredViewAsType(source, R.id.rv_sunday, "field 'rvSunday'", RecyclerView.class);
    target.rvMonday = Utils.findRequiredViewAsType(source, R.id.rv_monday, "field 'rvMonday'", RecyclerView.class);
    target.rvTuesday = Utils.findRequiredViewAsType(source, R.id.rv_tuesday, "field 'rvTuesday'", RecyclerView.class);
    target.rvWednesday = Utils.findRequiredViewAsType(source, R.id.rv_wednesday, "field 'rvWednesday'", RecyclerView.class);
    target.rvThrusday = Utils.findRequiredViewAsType(source, R.id.rv_thrusday, "field 'rvThrusday'", RecyclerView.class);
    target.rvFriday = Utils.findRequiredViewAsType(source, R.id.rv_friday, "field 'rvFriday'", RecyclerView.class);
    target.rvSaturday = Utils.findRequiredViewAsType(source, R.id.rv_saturday, "field 'rvSaturday'", RecyclerView.class);
    // The seven video lists mirror the in-clinic lists day for day, using ids that end in _video.
    target.rvSundayVideo = Utils.findRequiredViewAsType(source, R.id.rv_sunday_video, "field 'rvSundayVideo'", RecyclerView.class);
    target.rvMondayVideo = Utils.findRequiredViewAsType(source, R.id.rv_monday_video, "field 'rvMondayVideo'", RecyclerView.class);
    target.rvTuesdayVideo = Utils.findRequiredViewAsType(source, R.id.rv_tuesday_video, "field 'rvTuesdayVideo'", RecyclerView.class);
    target.rvWednesdayVideo = Utils.findRequiredViewAsType(source, R.id.rv_wednesday_video, "field 'rvWednesdayVideo'", RecyclerView.class);
    target.rvThrusdayVideo = Utils.findRequiredViewAsType(source, R.id.rv_thrusday_video, "field 'rvThrusdayVideo'", RecyclerView.class);
    target.rvFridayVideo = Utils.findRequiredViewAsType(source, R.id.rv_friday_video, "field 'rvFridayVideo'", RecyclerView.class);
    target.rvSaturdayVideo = Utils.findRequiredViewAsType(source, R.id.rv_saturday_video, "field 'rvSaturdayVideo'", RecyclerView.class);
    // The clinic image and the five text views for name, address and the three fees are bound
    // last.
    target.imgClinic = Utils.findRequiredViewAsType(source, R.id.img_clinic_image_detail_activity, "field 'imgClinic'", ImageView.class);
    target.tvClinicName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_name_detail, "field 'tvClinicName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address_detail, "field 'tvAddress'", TextView.class);
    target.tvConsultingFeeFirst = Utils.findRequiredViewAsType(source, R.id.tv_consulting_fee_firat_time_detail, "field 'tvConsultingFeeFirst'", TextView.class);
    target.tvConsultingFeeNext = Utils.findRequiredViewAsType(source, R.id.tv_consulting_fee_next_time_detail, "field 'tvConsultingFeeNext'", TextView.class);
    target.tvVideoConsultingFee = Utils.findRequiredViewAsType(source, R.id.tv_video_consulting_fee_detail, "field 'tvVideoConsultingFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClinicDetailsActivity target = this.target;
    // Calling unbind twice throws here, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding clears its own reference before it nulls the fields, so it no longer holds the
    // activity.
    this.target = null;

    // Each field set in the constructor is nulled here. A view added above must also be cleared in
    // this method.
    target.btnEditClinicInfo = null;
    target.llAddCounsultingTime = null;
    target.llAddVideoTimeSlot = null;
    target.rvSunday = null;
    target.rvMonday = null;
    target.rvTuesday = null;
    target.rvWednesday = null;
    target.rvThrusday = null;
    target.rvFriday = null;
    target.rvSaturday = null;
    target.rvSundayVideo = null;
    target.rvMondayVideo = null;
    target.rvTuesdayVideo = null;
    target.rvWednesdayVideo = null;
    target.rvThrusdayVideo = null;
    target.rvFridayVideo = null;
    target.rvSaturdayVideo = null;
    target.imgClinic = null;
    target.tvClinicName = null;
    target.tvAddress = null;
    target.tvConsultingFeeFirst = null;
    target.tvConsultingFeeNext = null;
    target.tvVideoConsultingFee = null;
  }
}
