/*
 * Looks up thirty views of a ProfileFragment's layout by id and stores each in the matching
 * fragment field, covering the profile, bank, services and clinic sections. unbind later sets the
 * same thirty fields to null. Binding happens once, in the constructor, on the UI thread, and
 * unbind may then run only once, since a second call throws. Both methods list the same fields, so
 * a field added to one must be added to the other.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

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

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; null means the bindings were already cleared.
   */
  private ProfileFragment target;

  /**
   * source is the inflated root searched for each id. A lookup throws, naming the quoted field, if
   * an id is missing or the view has another type. Binding then stops at that point, and the
   * fields assigned before it stay set.
   */
  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.btnEditDoctorBasicInfo = Utils.findRequiredViewAsType(source, R.id.btn_edit_doctor_basic_info, "field 'btnEditDoctorBasicInfo'", Button.class);
    target.imgDoctorProfile = Utils.findRequiredViewAsType(source, R.id.img_profile_image, "field 'imgDoctorProfile'", ImageView.class);
    target.imgProfilePhotoEdit = Utils.findRequiredViewAsType(source, R.id.img_edit_profile, "field 'imgProfilePhotoEdit'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name_profile, "field 'tvDoctorName'", TextView.class);
    target.tvQuallification = Utils.findRequiredViewAsType(source, R.id.tv_qualifiction_profile, "field 'tvQuallification'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_profile, "field 'tvPhoneNumber'", TextView.class);
    target.tvEmailId = Utils.findRequiredViewAsType(source, R.id.tv_email_id_profile, "field 'tvEmailId'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience_profile, "field 'tvExperience'", TextView.class);
    target.tvWorkHistory = Utils.findRequiredViewAsType(source, R.id.tv_work_history_profile, "field 'tvWorkHistory'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about_doctor_profile, "field 'tvAbout'", TextView.class);
    target.btnOtherInformation = Utils.findRequiredViewAsType(source, R.id.btn_edit_other_information_profile, "field 'btnOtherInformation'", Button.class);
    target.btnAddServices = Utils.findRequiredViewAsType(source, R.id.btn_add_services_profile, "field 'btnAddServices'", Button.class);
    // The R.id names must match the ids declared in the layout, including the doubled underscore
    // here, so renaming one side alone breaks compilation.
    target.btnAddBankDetail = Utils.findRequiredViewAsType(source, R.id.btn__add_bank_detail, "field 'btnAddBankDetail'", Button.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankHolderName = Utils.findRequiredViewAsType(source, R.id.tv_bank_holder_name, "field 'tvBankHolderName'", TextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tvBranchName'", TextView.class);
    target.tvBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_number, "field 'tvBankAccountNumber'", TextView.class);
    target.tvBankIFFCCode = Utils.findRequiredViewAsType(source, R.id.tv_iffsc_code, "field 'tvBankIFFCCode'", TextView.class);
    target.tvBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'tvBankAddress'", TextView.class);
    // The services list is bound only as a RecyclerView; no adapter or layout manager is set here.
    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_services_dialog, "field 'rvServices'", RecyclerView.class);
    // The section holders are typed as LinearLayout, so the matching layout elements must be
    // LinearLayouts or the lookup throws.
    target.llProfileView = Utils.findRequiredViewAsType(source, R.id.ll_profile_view, "field 'llProfileView'", LinearLayout.class);
    target.btnViewClinic = Utils.findRequiredViewAsType(source, R.id.btn_view_clinic_detail, "field 'btnViewClinic'", Button.class);
    target.llAddClinicInfo = Utils.findRequiredViewAsType(source, R.id.ll_add_clinic, "field 'llAddClinicInfo'", LinearLayout.class);
    target.imgClinicImage = Utils.findRequiredViewAsType(source, R.id.img_clinic_image_profile, "field 'imgClinicImage'", ImageView.class);
    target.tvClinicName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_name, "field 'tvClinicName'", TextView.class);
    target.tvCounsultingFirstTimeFee = Utils.findRequiredViewAsType(source, R.id.tv_clinic_first_counsulting_fee, "field 'tvCounsultingFirstTimeFee'", TextView.class);
    target.tvCounsultingNextTimeFee = Utils.findRequiredViewAsType(source, R.id.tv_clinic_next_time_counsulting_fee, "field 'tvCounsultingNextTimeFee'", TextView.class);
    target.tvCounsultingVideoFee = Utils.findRequiredViewAsType(source, R.id.tv_clinic_video_counsulting_fee, "field 'tvCounsultingVideoFee'", TextView.class);
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", TextView.class);
    target.llClinicView = Utils.findRequiredViewAsType(source, R.id.ll_clinic_view, "field 'llClinicView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled. The binding then already reports
    // as cleared while the views below are released, and a repeated call hits the exception
    // instead of running twice.
    ProfileFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every view field lets the fragment outlive its views without keeping the old view
    // tree reachable. The fragment must not use these fields again until a new binding is made.
    target.btnEditDoctorBasicInfo = null;
    target.imgDoctorProfile = null;
    target.imgProfilePhotoEdit = null;
    target.tvDoctorName = null;
    target.tvQuallification = null;
    target.tvPhoneNumber = null;
    target.tvEmailId = null;
    target.tvExperience = null;
    target.tvWorkHistory = null;
    target.tvAbout = null;
    target.btnOtherInformation = null;
    target.btnAddServices = null;
    target.btnAddBankDetail = null;
    target.tvBankName = null;
    target.tvBankHolderName = null;
    target.tvBranchName = null;
    target.tvBankAccountNumber = null;
    target.tvBankIFFCCode = null;
    target.tvBankAddress = null;
    target.rvServices = null;
    target.llProfileView = null;
    target.btnViewClinic = null;
    target.llAddClinicInfo = null;
    target.imgClinicImage = null;
    target.tvClinicName = null;
    target.tvCounsultingFirstTimeFee = null;
    target.tvCounsultingNextTimeFee = null;
    target.tvCounsultingVideoFee = null;
    target.tvClinicAddress = null;
    target.llClinicView = null;
  }
}
