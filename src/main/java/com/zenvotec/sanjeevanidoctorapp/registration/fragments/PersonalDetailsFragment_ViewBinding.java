/*
 * Connects PersonalDetailsFragment's view fields to the views of its inflated layout. The
 * constructor looks up each id in source and writes the view into the matching fragment field, and
 * unbind later nulls the same eight fields. The two calls must pair up: unbind clears the target
 * reference first, so a second unbind throws IllegalStateException.
 */
package com.zenvotec.sanjeevanidoctorapp.registration.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.sanjeevanidoctorapp.R;

public class PersonalDetailsFragment_ViewBinding implements Unbinder {
    private PersonalDetailsFragment target;

    @UiThread
    public PersonalDetailsFragment_ViewBinding(PersonalDetailsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // source or the view has another type, so the layout must contain all eight views.
        target.spDoctorType = Utils.findRequiredViewAsType(source, R.id.sp_doctor_type, "field 'spDoctorType'", Spinner.class);
        target.spGender = Utils.findRequiredViewAsType(source, R.id.sp_gender, "field 'spGender'", Spinner.class);
        target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
        target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
        target.edtRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.edt_registration_number, "field 'edtRegistrationNumber'", EditText.class);
        target.edtContactNumber = Utils.findRequiredViewAsType(source, R.id.edt_contact_number, "field 'edtContactNumber'", EditText.class);
        target.edtEmai = Utils.findRequiredViewAsType(source, R.id.edt_email_id, "field 'edtEmai'", EditText.class);
        target.edtDateOFBirth = Utils.findRequiredViewAsType(source, R.id.edt_date_of_birth, "field 'edtDateOFBirth'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view references lets the views be released while the fragment object lives
        // on.
        target.spDoctorType = null;
        target.spGender = null;
        target.edtFirstName = null;
        target.edtLastName = null;
        target.edtRegistrationNumber = null;
        target.edtContactNumber = null;
        target.edtEmai = null;
        target.edtDateOFBirth = null;
    }
}
