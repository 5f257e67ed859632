/*
 * Finds each of the nine views that ArticleDetailsActivity declares with @BindView and stores them
 * in its fields. unbind sets those same fields back to null.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.sanjeevanidoctorapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  private ArticleDetailsActivity target;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    // The window's decor view is used as the search root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. Binding therefore fails at once instead of leaving a null field.
    target.imgArticleImage = Utils.findRequiredViewAsType(source, R.id.img_article_detail_article, "field 'imgArticleImage'", ImageView.class);
    target.imgDoctorProfilePhoto = Utils.findRequiredViewAsType(source, R.id.img_doctor_profile_photo_detail_article, "field 'imgDoctorProfilePhoto'", CircleImageView.class);
    target.tvDoctrName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name_detail_article, "field 'tvDoctrName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_detail_article, "field 'tvTitle'", TextView.class);
    target.tvDoctorQualification = Utils.findRequiredViewAsType(source, R.id.tv_doctor_qualification_detail_article, "field 'tvDoctorQualification'", TextView.class);
    target.tvDAteArticle = Utils.findRequiredViewAsType(source, R.id.tv_Date_detail_article, "field 'tvDAteArticle'", TextView.class);
    target.tvDiscription = Utils.findRequiredViewAsType(source, R.id.tv_description_detail_article, "field 'tvDiscription'", TextView.class);
    target.svArticle = Utils.findRequiredViewAsType(source, R.id.sv_article_detail, "field 'svArticle'", ScrollView.class);
    target.rlWentWrong = Utils.findRequiredViewAsType(source, R.id.layout_somthing, "field 'rlWentWrong'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    // A second call to unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before it clears the fields, so it does not keep the
    // activity alive.
    this.target = null;

    target.imgArticleImage = null;
    target.imgDoctorProfilePhoto = null;
    target.tvDoctrName = null;
    target.tvTitle = null;
    target.tvDoctorQualification = null;
    target.tvDAteArticle = null;
    target.tvDiscription = null;
    target.svArticle = null;
    target.rlWentWrong = null;
  }
}
