/*
 * Performs the view lookups for MainActivity that ButterKnife.bind triggers. It assigns each of
 * the thirteen @BindView fields from the inflated layout, and unbind sets all thirteen back to
 * null so the activity no longer holds those views.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.sanjeevanidoctorapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The default source is the window's decor view, so activity_main must already be set as the
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Every lookup is required, so activity_main, drawer rows included, must contain each of these
    // ids with the matching view type, or binding throws on the first mismatch.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.llDashboard = Utils.findRequiredViewAsType(source, R.id.ll_dashboard, "field 'llDashboard'", LinearLayout.class);
    target.llAppointments = Utils.findRequiredViewAsType(source, R.id.ll_appointments, "field 'llAppointments'", LinearLayout.class);
    target.llVideoAppointments = Utils.findRequiredViewAsType(source, R.id.ll_video_appointments, "field 'llVideoAppointments'", LinearLayout.class);
    target.llAppPatients = Utils.findRequiredViewAsType(source, R.id.ll_all_patients, "field 'llAppPatients'", LinearLayout.class);
    target.llPayments = Utils.findRequiredViewAsType(source, R.id.ll_payments, "field 'llPayments'", LinearLayout.class);
    target.llArticles = Utils.findRequiredViewAsType(source, R.id.ll_articles, "field 'llArticles'", LinearLayout.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    // flContent is the same frame that every fragment transaction in MainActivity replaces.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'frameLayout'", FrameLayout.class);
    target.imgNavDashbord = Utils.findRequiredViewAsType(source, R.id.imgNavDashbord, "field 'imgNavDashbord'", ImageView.class);
    target.tvNavDashbord = Utils.findRequiredViewAsType(source, R.id.tvNavDashbord, "field 'tvNavDashbord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, so any code in MainActivity that
    // touches them would hit a null reference.
    target.toolbar = null;
    target.drawer = null;
    target.llDashboard = null;
    target.llAppointments = null;
    target.llVideoAppointments = null;
    target.llAppPatients = null;
    target.llPayments = null;
    target.llArticles = null;
    target.llProfile = null;
    target.llAboutUs = null;
    target.frameLayout = null;
    target.imgNavDashbord = null;
    target.tvNavDashbord = null;
  }
}
