/*
 * Renders ArticlesData entries in a list-style AdapterView, each row showing the doctor's name,
 * the article title, a description and an image. Tapping a row opens ArticleDetailsActivity for
 * that article. Every getView call inflates a fresh row and binds it from the list at that
 * position.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.activities.ArticleDetailsActivity;
import com.zenvotec.sanjeevanidoctorapp.pojo.ArticlesData;

import java.util.List;

public class ArticlesAdapter extends BaseAdapter
{
    private List<ArticlesData> articlesList;
    private Context mContext;
    /**
     * getView assigns this from the context's inflater service before each inflate.
     */
    private LayoutInflater mInflater = null;

    public ArticlesAdapter(Context mContext, List<ArticlesData> articlesList) {
        this.mContext = mContext;
        this.articlesList = articlesList;
    }

    @Override
    public int getCount() {
        return articlesList.size();
    }

    @Override
    public Object getItem(int i) {
        // The position itself is returned rather than the ArticlesData entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated without a parent and without reusing convertView, so each call
        // builds a new row.
        View v = mInflater.inflate(R.layout.article_list_item,null);

        TextView tvDoctorName  = (TextView) v.findViewById(R.id.tv_doctor_name_articles);
        TextView tvArticleTitle  = (TextView) v.findViewById(R.id.tv_article_title_articles);
        TextView tvDescription  = (TextView) v.findViewById(R.id.tv_discription_articles);
        ImageView imgImage  = (ImageView) v.findViewById(R.id.img_image_articles);

        tvDoctorName.setText(articlesList.get(position).getDoctorName());
        tvArticleTitle.setText(articlesList.get(position).getTitle());
        // The image view's current width and height are read here and passed to Glide's override
        // for this load.
        int width = imgImage.getWidth();
        int height = imgImage.getHeight();
        tvDescription.setText(articlesList.get(position).getDescription());
        // Glide shows a placeholder until the image loads and skips the memory cache; disk caching
        // is left at Glide's default here.
        Glide.with(mContext)
                .load(articlesList.get(position).getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_placeholder)
                        .override(width, height)
                        .skipMemoryCache(true))
                .into(imgImage);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The article id travels to the details screen under the "id" extra key.
                Intent intent = new Intent(mContext, ArticleDetailsActivity.class);
                intent.putExtra("id",articlesList.get(position).getArticleId());
                mContext.startActivity(intent);
            }
        });

        return v;
    }
}
