/*
 * Binds a list of PatientData to RecyclerView rows that show each patient's name, contact number
 * and photo. onCreateViewHolder inflates a row, and ViewHolder looks up its views once.
 * onBindViewHolder fills those views from the list entry at the given position. Tapping a row
 * hands that patient's id, name and image to the PatientDetail callback given at construction,
 * which decides what to show. The adapter reads the caller's list directly, so the rows reflect
 * that list's current size and contents.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.interfaces.PatientDetail;
import com.zenvotec.sanjeevanidoctorapp.pojo.PatientData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AllPatientsAdapter extends RecyclerView.Adapter<AllPatientsAdapter.ViewHolder> {

    private List<PatientData> patientsList;
    private Context mContext;
    private PatientDetail patientDetail;

    /**
     * mContext is used for Glide requests, and patientDetail receives row taps.
     */
    public AllPatientsAdapter(Context mContext, List<PatientData> patientsList,PatientDetail patientDetail) {
        this.mContext = mContext;
        this.patientsList = patientsList;
        this.patientDetail = patientDetail;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_patients_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tvPatientName.setText(patientsList.get(position).getUserName());
        holder.tvPatientPhoneNumber.setText(patientsList.get(position).getContactNo());
        // Only a non-empty image URL starts a Glide load. Caching on disk and in memory is turned
        // off, so every bind fetches the image again and shows the avatar meanwhile.
        if (!TextUtils.isEmpty(patientsList.get(position).getUserImage())){
            Glide.with(mContext)
                    .load(patientsList.get(position).getUserImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.patient_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true))
                    .into(holder.imgPatientPhoto);
        } else {
            // Clearing the holder's pending Glide request stops an image requested for an earlier
            // row that reused this holder from landing here after the avatar is set.
            Glide.with(mContext).clear(holder.imgPatientPhoto);
            holder.imgPatientPhoto.setImageResource(R.drawable.patient_avatar);
        }

        holder.llPatientListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the list at the position captured during this bind.
                patientDetail.updateDetailFrameLayout(patientsList.get(position).getUserId(),patientsList.get(position).getUserName(),patientsList.get(position).getUserImage());
            }
        });

    }

    @Override
    public int getItemCount() {
        return patientsList.size();
    }

    /**
     * Holds view references found once per inflated row, so binding skips repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tvPatientName,tvPatientPhoneNumber;
        private CircleImageView imgPatientPhoto;
        private LinearLayout llPatientListItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPatientName = itemView.findViewById(R.id.tv_patient_name_all_patient_list_item);
            tvPatientPhoneNumber = itemView.findViewById(R.id.tv_patient_phone_all_patient_list_item);
            imgPatientPhoto = itemView.findViewById(R.id.img_patient_photo_all_patient_list_item);
            llPatientListItem = itemView.findViewById(R.id.ll_patient_list_item);

        }
    }
}
