/*
 * Wires a PaymentsFragment's payment list, search field, search button and empty-state layout to
 * views found by id in a given root view, and later clears them. The constructor does the binding;
 * unbind undoes it exactly once.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.sanjeevanidoctorapp.R;

public class PaymentsFragment_ViewBinding implements Unbinder {
  private PaymentsFragment target;

  @UiThread
  public PaymentsFragment_ViewBinding(PaymentsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source lacks the id or the view
    // is not of the given class, so a layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_payments, "field 'recyclerView'", RecyclerView.class);
    target.edtSearchKey = Utils.findRequiredViewAsType(source, R.id.edt_search_payment, "field 'edtSearchKey'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search_payments, "field 'btnSearch'", Button.class);
    target.llEmptyState = Utils.findRequiredViewAsType(source, R.id.ll_emty_state_payment, "field 'llEmptyState'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.edtSearchKey = null;
    target.btnSearch = null;
    target.llEmptyState = null;
  }
}
