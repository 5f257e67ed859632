/*
 * Shows a list of TodaysAppointment entries, one row each, with patient name, contact number,
 * appointment date and photo. Glide loads the photo when the entry has an image address; otherwise
 * a bundled patient avatar is shown. Rows have no click handling, so the list is display-only.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.pojo.dashboard.TodaysAppointment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TodaysAppointmentsAdapter  extends RecyclerView.Adapter<TodaysAppointmentsAdapter.ViewHolder>  {
    private Context mContext;
    /**
     * Kept by reference, so changes to it appear only after RecyclerView is told to rebind.
     */
    private List<TodaysAppointment> todaysAppointmentsList;

    public TodaysAppointmentsAdapter(Context mContext, List<TodaysAppointment> todaysAppointmentsList) {
        this.mContext = mContext;
        this.todaysAppointmentsList = todaysAppointmentsList;
    }

    @NonNull
    @Override
    public TodaysAppointmentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.todays_appintment_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvPatientName.setText(todaysAppointmentsList.get(position).getUserName());
        holder.tvPatientPhoneNumber.setText(todaysAppointmentsList.get(position).getContactNo());
        holder.tvAppointmentDate.setText(todaysAppointmentsList.get(position).getAppointmentDate());
        // Read once into a local so the emptiness check and the load use the same value.
        String userImage=todaysAppointmentsList.get(position).getUserImage();
        if (!TextUtils.isEmpty(userImage)){
            // The avatar fills the view while the request runs. Disk and memory caching are both
            // turned off, so every bind downloads the image again.
            Glide.with(mContext)
                    .load(userImage)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.patient_avatar)
                            .diskCacheStrategy(
                                    DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(holder.imgPAtientPhoto);
        } else {
            // A recycled holder may still have a request running for an earlier patient. Clearing
            // it stops that image from replacing the avatar set on the next line.
            Glide.with(mContext).clear(holder.imgPAtientPhoto);
            holder.imgPAtientPhoto.setImageResource(R.drawable.patient_avatar);
        }
    }

    @Override
    public int getItemCount() {
        return todaysAppointmentsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPatientName,tvPatientPhoneNumber,tvAppointmentDate;
        private CircleImageView imgPAtientPhoto;
        /**
         * Looks up all four views once per holder, so binding only has to set their contents.
         */
        public ViewHolder(View view) {
            super(view);
            tvPatientName=view.findViewById(R.id.tv_patient_name_todays_appointment_list_item);
            tvPatientPhoneNumber=view.findViewById(R.id.tv_patient_phone_todays_appointment_list_item);
            tvAppointmentDate=view.findViewById(R.id.tv_todays_date_todays_appointment_list_item);
            imgPAtientPhoto=view.findViewById(R.id.img_patient_todays_appointment_list_item);
        }
    }
}
