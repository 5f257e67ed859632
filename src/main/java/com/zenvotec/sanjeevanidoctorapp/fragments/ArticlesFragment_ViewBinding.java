/*
 * Connects five views of the articles layout to an ArticlesFragment. The constructor finds each
 * view by id in source and assigns it, cast to the expected widget, to the matching fragment
 * field. unbind later sets those fields back to null. It works only once, because it clears the
 * stored target and a repeat call throws IllegalStateException.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.etsy.android.grid.StaggeredGridView;
import com.zenvotec.sanjeevanidoctorapp.R;

public class ArticlesFragment_ViewBinding implements Unbinder {
  private ArticlesFragment target;

  @UiThread
  public ArticlesFragment_ViewBinding(ArticlesFragment target, View source) {
    this.target = target;

    // If a view is absent from source, this lookup fails and names the quoted field, before any
    // click listener is attached.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_articles, "field 'gridView'", StaggeredGridView.class);
    target.edtSerchArticle = Utils.findRequiredViewAsType(source, R.id.edt_search_article, "field 'edtSerchArticle'", EditText.class);
    target.btnSearchArticle = Utils.findRequiredViewAsType(source, R.id.btn_search_article, "field 'btnSearchArticle'", Button.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.fab_add_article, "field 'actionButton'", FloatingActionButton.class);
    target.llEmptyState = Utils.findRequiredViewAsType(source, R.id.ll_emty_state_article, "field 'llEmptyState'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.edtSerchArticle = null;
    target.btnSearchArticle = null;
    target.actionButton = null;
    target.llEmptyState = null;
  }
}
