/*
 * Shows FAQ entries in a RecyclerView, one faq_list_item row per entry with the question and its
 * answer. The holder looks up both text views once when the row is created. Binding then copies
 * the question and answer of the entry at the bound position into those views.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.pojo.FAQ;

import java.util.List;

public class FAQListAdapter extends RecyclerView.Adapter<FAQListAdapter.ViewHolder> {
    private Context mContext;
    private List<FAQ> faqArrayList;

    public FAQListAdapter(Context mContext, List<FAQ> faqArrayList) {
        this.mContext = mContext;
        this.faqArrayList = faqArrayList;
    }

    @NonNull
    @Override
    public FAQListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching it, so RecyclerView can add the row itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.faq_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvQuestions.setText(faqArrayList.get(position).getQuestion());
        holder.tvAnsware.setText(faqArrayList.get(position).getAnswer());
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the row count follows whatever the caller's list holds
        // once RecyclerView is notified of a change.
        return faqArrayList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvQuestions;
        public TextView tvAnsware;

        public ViewHolder(View view) {
            super(view);

            tvQuestions=view.findViewById(R.id.tv_question);
            tvAnsware=view.findViewById(R.id.tv_answare);
        }
    }
}
