/*
 * Connects AddressDetailsFragment's four widget fields to views in an inflated layout and clears
 * them again. The constructor looks up each view by id and type; unbind nulls the fields and may
 * run only once.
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

public class AddressDetailsFragment_ViewBinding implements Unbinder {
  private AddressDetailsFragment target;

  @UiThread
  public AddressDetailsFragment_ViewBinding(AddressDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not the stated
    // type, and the quoted field name appears in that error.
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address_registration, "field 'edtAddress'", EditText.class);
    target.spCountries = Utils.findRequiredViewAsType(source, R.id.sp_countries, "field 'spCountries'", Spinner.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.spCity = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'spCity'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDetailsFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the old views.
    target.edtAddress = null;
    target.spCountries = null;
    target.spState = null;
    target.spCity = null;
  }
}
