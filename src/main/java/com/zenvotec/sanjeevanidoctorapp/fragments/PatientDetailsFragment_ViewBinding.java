/*
 * Connects a PatientDetailsFragment to its layout. The constructor finds fifteen views in source
 * by id, checks each against its expected class and stores it in the fragment field of the same
 * name. Later, unbind sets all fifteen fields back to null. A binding is cleared once; calling
 * unbind again throws IllegalStateException.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.sanjeevanidoctorapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PatientDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the binding as cleared.
   */
  private PatientDetailsFragment target;

  /**
   * Runs on the UI thread; source is the root view the ids are searched under.
   */
  @UiThread
  public PatientDetailsFragment_ViewBinding(PatientDetailsFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, with the quoted field text naming
    // which field failed.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name_patient_detail, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_patient_address_patient_detail, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_patient_phone_patient_detail, "field 'tvPhone'", TextView.class);
    // The photo is checked as a CircleImageView, so a plain ImageView under this id in the layout
    // makes this lookup throw.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_patient_image_patient_detail, "field 'imgPhoto'", CircleImageView.class);
    target.tvBloodGroup = Utils.findRequiredViewAsType(source, R.id.tv_blood_group_patient_detail, "field 'tvBloodGroup'", TextView.class);
    target.tvBloodPessure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressuer_patient_detail, "field 'tvBloodPessure'", TextView.class);
    target.tvSugar = Utils.findRequiredViewAsType(source, R.id.tv_sugar_patient_detail, "field 'tvSugar'", TextView.class);
    target.tvAlergy = Utils.findRequiredViewAsType(source, R.id.tv_alergy_patient_detail, "field 'tvAlergy'", TextView.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tv_dob_patient_detail, "field 'tvDOB'", TextView.class);
    target.tvHight = Utils.findRequiredViewAsType(source, R.id.tv_hight_patient_detail, "field 'tvHight'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age_patient_detail, "field 'tvAge'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_patient_email_patient_detail, "field 'tvEmail'", TextView.class);
    target.tvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_marital_status_patient_detail, "field 'tvMaritalStatus'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight_patient_detail, "field 'tvWeight'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender_patient_detail, "field 'tvGender'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind stops at the null check above.
    this.target = null;

    // Dropping the view references lets the old view tree be collected while the fragment object
    // lives on.
    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.imgPhoto = null;
    target.tvBloodGroup = null;
    target.tvBloodPessure = null;
    target.tvSugar = null;
    target.tvAlergy = null;
    target.tvDOB = null;
    target.tvHight = null;
    target.tvAge = null;
    target.tvEmail = null;
    target.tvMaritalStatus = null;
    target.tvWeight = null;
    target.tvGender = null;
  }
}
