/*
 * Lists payments as cards, one per PaymentsData entry, showing the patient's name, phone, total
 * fee, payment status and photo. Glide loads the photo from the user image address, and a bundled
 * avatar is used when there is no address. Tapping a card opens PaymentDetailActivity with that
 * entry's appointment id under the "id" extra.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.activities.PaymentDetailActivity;
import com.zenvotec.sanjeevanidoctorapp.pojo.PaymentsData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PaymentsAdapter extends RecyclerView.Adapter<PaymentsAdapter.ViewHolder> {
    private Context mContext;
    private List<PaymentsData> paymentList;

    public PaymentsAdapter(Context mContext, List<PaymentsData> paymentList) {
        this.mContext = mContext;
        this.paymentList = paymentList;
    }

    @NonNull
    @Override
    public PaymentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvName.setText(paymentList.get(position).getUserName());
        holder.tvPhone.setText(paymentList.get(position).getContactNo());
        // String concatenation turns the fee into text, so a numeric fee is not read by setText as
        // a resource id.
        holder.tvPaidAmmount.setText(paymentList.get(position).getTotalFees()+"");
        holder.tvPaymentStatus.setText(paymentList.get(position).getPaymentStatus());

        // TextUtils.isEmpty treats both null and zero-length addresses as missing, and either case
        // goes to the avatar branch.
        if (!TextUtils.isEmpty(paymentList.get(position).getUserImage())){
            // The avatar shows while the image loads. Disk and memory caching are both bypassed,
            // so each bind fetches the image again.
            Glide.with(mContext)
                    .load(paymentList.get(position).getUserImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.patient_avatar)
                            .diskCacheStrategy(
                                    DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(holder.imgPhoto);
        } else {
            // Clearing cancels any load still pending on this recycled view. Otherwise that load
            // could finish after the avatar is set and show a previous row's photo.
            Glide.with(mContext).clear(holder.imgPhoto);
            holder.imgPhoto.setImageResource(R.drawable.patient_avatar);
        }

        // The listener is set again on every bind, replacing the one left by the row this holder
        // showed before.
        holder.cvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, PaymentDetailActivity.class);
                // The position captured at bind time picks the entry, and that entry's appointment
                // id goes to the detail screen under the key "id".
                intent.putExtra("id",paymentList.get(position).getAppointmentId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName,tvPhone, tvPaymentStatus,tvPaidAmmount;
        private CircleImageView imgPhoto;
        private CardView cvView;
        public ViewHolder(View view) {
            super(view);
            tvName=view.findViewById(R.id.tv_patient_name_payments_list_item);
            tvPhone=view.findViewById(R.id.tv_patient_phone_payments_list_item);
            tvPaymentStatus=view.findViewById(R.id.tv_payment_ststus_payments_list_item);
            tvPaidAmmount=view.findViewById(R.id.tv_paid_ammount_payments_list_item);
            imgPhoto=view.findViewById(R.id.img_patient_photo_payments_list_item);
            cvView=view.findViewById(R.id.cv_payment_list_item);
        }
    }
}
