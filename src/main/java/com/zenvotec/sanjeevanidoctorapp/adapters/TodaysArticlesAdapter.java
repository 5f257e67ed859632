/*
 * Lists articles, one row per TodaysArticle showing title, description, date and image. When an
 * image address is present, Glide loads it with default caching. Otherwise any pending load is
 * cleared and a generic placeholder image is set. The holder looks up its views once, and binding
 * only fills them.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.pojo.dashboard.TodaysArticle;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TodaysArticlesAdapter extends RecyclerView.Adapter<TodaysArticlesAdapter.ViewHolder>  {
    private Context mContext;
    /**
     * Held by reference, so its size and contents are read afresh at each count and bind.
     */
    private List<TodaysArticle> articlesList;

    public TodaysArticlesAdapter(Context mContext, List<TodaysArticle> articlesList) {
        this.mContext = mContext;
        this.articlesList = articlesList;
    }

    @NonNull
    @Override
    public TodaysArticlesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.todyas_articles_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvArticleTitle.setText(articlesList.get(position).getTitle());
        holder.tvArticleDiscription.setText(articlesList.get(position).getDescription());
        holder.tvArtcleDate.setText(articlesList.get(position).getArticleDate());
        // Read once so the emptiness check and the load see the same string.
        String articleImage=articlesList.get(position).getArticleImage();
        if (!TextUtils.isEmpty(articleImage)){
            // Unlike the appointment and payment lists, no RequestOptions are applied here. No
            // placeholder shows during loading, and Glide caches the image by default.
            Glide.with(mContext)
                    .load(articleImage)

                    .into(holder.imgArticleImage);
        } else {
            // Clearing first stops an earlier article's image, still loading into this recycled
            // view, from overwriting the placeholder.
            Glide.with(mContext).clear(holder.imgArticleImage);
            holder.imgArticleImage.setImageResource(R.drawable.img_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        return articlesList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvArticleTitle,tvArticleDiscription;
        /**
         * The article image is held in a CircleImageView, so it displays cropped to a circle.
         */
        private CircleImageView imgArticleImage;
        private TextView tvArtcleDate;
        public ViewHolder(View view) {
            super(view);
            tvArticleTitle=view.findViewById(R.id.tv_article_tital_todays_article_list_item);
            tvArticleDiscription=view.findViewById(R.id.tv_article_discription_todays_article_list_item);
            imgArticleImage=view.findViewById(R.id.tv_article_image_todays_article_list_item);
            tvArtcleDate=view.findViewById(R.id.tv_article_date_todays_article_list_item);
        }
    }
}
