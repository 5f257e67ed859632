/*
 * Shows one article's details for the id passed in the launching intent. onCreate binds the views,
 * hides the article content and asks the presenter for the article. The presenter is built from
 * ArticleDetailsActivityContract, with this activity given as both arguments. The presenter
 * answers through the view callbacks. requestSuccess fills the image, doctor and text views and
 * then reveals the content. requestFailure and internetConnectError only show a toast, so the
 * content stays hidden. Any exception thrown while filling the views is caught and shows the error
 * layout instead.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.contracts.ArticleDetailsActivityContract;
import com.zenvotec.sanjeevanidoctorapp.pojo.ArticleDetailResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.ArticleDetailsActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.ArticleDetailsActivityView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArticleDetailsActivity extends AppCompatActivity implements ArticleDetailsActivityView{


    @BindView(R.id.img_article_detail_article)
    ImageView imgArticleImage;

    @BindView(R.id.img_doctor_profile_photo_detail_article)
    CircleImageView imgDoctorProfilePhoto;

    @BindView(R.id.tv_doctor_name_detail_article)
    TextView tvDoctrName;

    @BindView(R.id.tv_title_detail_article)
    TextView tvTitle;

    @BindView(R.id.tv_doctor_qualification_detail_article)
    TextView tvDoctorQualification;

    @BindView(R.id.tv_Date_detail_article)
    TextView tvDAteArticle;

    @BindView(R.id.tv_description_detail_article)
    TextView tvDiscription;

    @BindView(R.id.sv_article_detail)
    ScrollView svArticle;

    @BindView(R.id.layout_somthing)
    RelativeLayout rlWentWrong;

    private ArticleDetailsActivityPresenter presenter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        ButterKnife.bind(this);

        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home, which
        // finishes the activity.
        ActionBar actionBar=getSupportActionBar();
        actionBar.setTitle("Article Details");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The content stays hidden until requestSuccess has filled every field, so blank views
        // never show while the request is running.
        svArticle.setVisibility(View.GONE);
        // If the intent has no "id" extra, the default 0 is still sent to the presenter.
        int articleId=getIntent().getIntExtra("id",0);
        presenter=new  ArticleDetailsActivityContract(this,this);
        presenter.requestForArticleDetail(articleId);

    }

    @Override
    public void requestSuccess(ArticleDetailResponse response) {

        // Every getter chain below runs inside this try. A null anywhere in the response lands in
        // the catch. Views already set before the throw keep their new values.
        try
        {


            if (response.getData().getArticleDetails().getArticleImage()!=null){
                // The view's current pixel size is passed to override, so Glide scales the image
                // to the size the view already has.
                int orWidth = imgArticleImage.getWidth();
                int orHeigth = imgArticleImage.getHeight();
                // Skipping both the memory cache and the disk cache means each visit fetches the
                // image again.
                Glide.with(this).load(response.getData().getArticleDetails().getArticleImage())
                        .apply(new RequestOptions().placeholder(R.drawable.img_placeholder)
                                .override(orWidth,orHeigth).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(imgArticleImage);
            }
            // isEmpty is called directly, so a null doctor image throws and is handled by the
            // catch. An empty string keeps the avatar placeholder that is set in the layout.
            if (!response.getData().getDoctorDetails().getDoctorImage().isEmpty()){
                Glide.with(this).load(response.getData().getDoctorDetails().getDoctorImage())
                        .apply(new RequestOptions().placeholder(R.drawable.avatar)
                                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imgDoctorProfilePhoto);
            }
            tvDoctrName.setText(response.getData().getDoctorDetails().getDoctorName());
            // A degree of "MBBS" and a type of "Physician" are shown as "MBBS (Physician)".
            tvDoctorQualification.setText(response.getData().getDoctorDetails().getDegreeName()
                    +" ("+response.getData().getDoctorDetails().getDoctorType()+")");
            tvTitle.setText(response.getData().getArticleDetails().getTitle());
            tvDAteArticle.setText(response.getData().getArticleDetails().getArticleDate());
            tvDiscription.setText(response.getData().getArticleDetails().getDescription());
            // The content is revealed only after all the setText calls have succeeded. A throw
            // before this line leaves it hidden.
            svArticle.setVisibility(View.VISIBLE);
            rlWentWrong.setVisibility(View.GONE);

        }catch (Exception e){
            Log.e("Error",String.valueOf(e.getMessage()));
            Toast.makeText(this,"Somthing Went wrong!",Toast.LENGTH_SHORT).show();
            // The scroll view keeps whatever visibility it had before the throw. Only the error
            // layout is forced visible.
            rlWentWrong.setVisibility(View.VISIBLE);
        }




    }

    @Override
    public void requestFailure() {
        // The content stays hidden and no retry is made. The user sees only this toast.
        Toast.makeText(this,"Request Fail",Toast.LENGTH_LONG).show();
    }

    @Override
    public void internetConnectError() {
        Toast.makeText(this,"No internet connection!",Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
