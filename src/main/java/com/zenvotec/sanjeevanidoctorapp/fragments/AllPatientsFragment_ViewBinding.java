/*
 * Connects AllPatientsFragment's annotated view fields to the views of its inflated layout and
 * later clears them. The constructor finds each view by id in the source view and assigns it.
 * unbind sets the same five fields back to null. The two must be called in that order, and unbind
 * only once.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.sanjeevanidoctorapp.R;

public class AllPatientsFragment_ViewBinding implements Unbinder {
  private AllPatientsFragment target;

  @UiThread
  public AllPatientsFragment_ViewBinding(AllPatientsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_all_patients, "field 'recyclerView'", RecyclerView.class);
    target.edtSearchQuery = Utils.findRequiredViewAsType(source, R.id.edt_search_patient, "field 'edtSearchQuery'", EditText.class);
    target.btnSearchPatient = Utils.findRequiredViewAsType(source, R.id.btn_search_patient, "field 'btnSearchPatient'", Button.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent_details, "field 'flContent'", FrameLayout.class);
    target.llEmptyState = Utils.findRequiredViewAsType(source, R.id.ll_emty_state_patient, "field 'llEmptyState'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPatientsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtSearchQuery = null;
    target.btnSearchPatient = null;
    target.flContent = null;
    target.llEmptyState = null;
  }
}
