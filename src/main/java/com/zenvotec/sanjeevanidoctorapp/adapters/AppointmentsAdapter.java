/*
 * Shows appointments as a vertical timeline of RecyclerView rows with patient details, payment
 * info and a status badge, and lets the doctor change an appointment's status from a popup menu.
 * onBindViewHolder sets a row's connector lines, text, status styling and photo, then wires its
 * menu button. Menu choices call AppointmentFragmentOnClick.updateStatus on the fragment passed
 * in. Cancellation first goes through a confirmation dialog in showAlertDialog. The adapter keeps
 * the caller's list and indexes it by position both when binding and when handling clicks.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.comman.Constants;
import com.zenvotec.sanjeevanidoctorapp.interfaces.AppointmentFragmentOnClick;
import com.zenvotec.sanjeevanidoctorapp.pojo.AppointmentListData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AppointmentsAdapter extends RecyclerView.Adapter<AppointmentsAdapter.ViewHolder> {

    private List<AppointmentListData> appointmentsList;
    private Context mContext;
    /**
     * Receives every status change chosen from a row's menu.
     */
    private AppointmentFragmentOnClick fragment;

    public AppointmentsAdapter(Context mContext, List<AppointmentListData> appointmentsList, AppointmentFragmentOnClick fragment) {
        this.mContext = mContext;
        this.appointmentsList = appointmentsList;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.appointments_list_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // vTop and vBottum are the timeline connectors above and below the row's marker. Hiding
        // the top one on the first row and the bottom one on the last keeps the line from running
        // past the ends. A one-item list hides both.
        if (position == 0){
            holder.vTop.setVisibility(View.INVISIBLE);
        } else {
            holder.vTop.setVisibility(View.VISIBLE);
        }
        if (position == appointmentsList.size() - 1){
            holder.vBottum.setVisibility(View.INVISIBLE);
        } else {
            holder.vBottum.setVisibility(View.VISIBLE);
        }

        holder.tvPatientName.setText(appointmentsList.get(position).getUserName());
        holder.tvContactNumber.setText(appointmentsList.get(position).getContactNo());
        holder.tvAppointmentDate.setText(appointmentsList.get(position).getAppointmentDate());
        holder.tvPaymentStatus.setText(appointmentsList.get(position).getPaymentStatus());
        holder.tvPaymentMode.setText(appointmentsList.get(position).getPaymentMode());
        // Pending rows get a gray badge, the unselected approve icon and the waiting image. This
        // comparison uses the status as received, without trimming.
        if (appointmentsList.get(position).getAppointmentStatus().equals(Constants.STATUS_PENDING)){
            holder.tvAppointmentStatus.setBackgroundResource(R.drawable.gray_rounded_text_view);
            holder.imgAppointmentStatusIcon.setImageResource(R.drawable.ic_approve_normal);
            holder.tvAppointmentStatus.setText(appointmentsList.get(position).getAppointmentStatus());
            holder.img_appointment_rounded_progress_status.setImageResource(R.drawable.ic_waiting);

        }else {
            // Any other status removes the badge background, shows the selected icon and colours
            // both connectors with the primary colour.
            holder.tvAppointmentStatus.setBackgroundResource(0);
            holder.tvAppointmentStatus.setText(appointmentsList.get(position).getAppointmentStatus());
            holder.imgAppointmentStatusIcon.setImageResource(R.drawable.ic_approve_selected);
            holder.vTop.setBackgroundResource(R.color.colorPrimary);
            holder.vBottum.setBackgroundResource(R.color.colorPrimary);
        }

        // An empty or null URL shows the patient avatar directly. Otherwise Glide loads the image
        // with both caches off and shows a different avatar drawable until it arrives.
        String imageUrl = appointmentsList.get(position).getUserImage();

        if (TextUtils.isEmpty(imageUrl)){
            holder.imgPatientPhoto.setImageResource(R.drawable.patient_avatar);
        }else {
            Glide.with(mContext)
                    .load(imageUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.avatar)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true))
                    .into(holder.imgPatientPhoto);
        }

        // The trimmed status decides whether the menu is offered, and only pending and in-progress
        // appointments keep it visible. For every other status the icon goes back to the
        // unselected one, overriding what the earlier branch set.
        String status = appointmentsList.get(position).getAppointmentStatus().trim();
        if (!status.equals(Constants.STATUS_PENDING) && !status.equals(Constants.APPOINTMENT_IN_PROGRESS)){
            holder.imgFloatingMenu.setVisibility(View.INVISIBLE);
            holder.imgAppointmentStatusIcon.setImageResource(R.drawable.ic_approve_normal);
        }else {
            holder.imgFloatingMenu.setVisibility(View.VISIBLE);
        }

        // Each tap builds a fresh popup from the appointment_status menu resource, anchored to
        // this row's menu button.
        holder.imgFloatingMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(mContext, holder.imgFloatingMenu);
                //inflating menu from xml resource
                popup.inflate(R.menu.appointment_status);
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each choice sends updateStatus a new appointment status constant, the
                        // appointment id, the patient's device id and a second status constant.
                        // Not attended pairs with STATUS_CANCEL, in progress with STATUS_PENDING,
                        // and completed with STATUS_PAID.
                        int selectedId = item.getItemId();
                        switch (selectedId){

                            // Cancelling is not sent straight away; the dialog asks for
                            // confirmation first.
                            case R.id.action_cancel_by_doctor:
                                showAlertDialog(position);
                                break;

                            case R.id.action_not_attend:
                                fragment.updateStatus(Constants.APPOINTMENT_NOT_ATTENDED,appointmentsList.get(position).getAppointmentId(),appointmentsList.get(position).getUserDiviceId(),Constants.STATUS_CANCEL);
                                break;

                            case R.id.action_in_progress:
                                fragment.updateStatus(Constants.APPOINTMENT_IN_PROGRESS,appointmentsList.get(position).getAppointmentId(),appointmentsList.get(position).getUserDiviceId(),Constants.STATUS_PENDING);
                                break;

                            case R.id.action_complited:
                                fragment.updateStatus(Constants.APPOINTMENT_COMPLETED,appointmentsList.get(position).getAppointmentId(),appointmentsList.get(position).getUserDiviceId(),Constants.STATUS_PAID);
                                break;

                        }
                        // Returning false tells PopupMenu the click was not consumed.
                        return false;
                    }
                });
                //displaying the popup
                popup.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return appointmentsList.size();
    }

    private void floatingMenuPopPup(View view) {

    }

    /**
     * Asks the doctor to confirm cancelling the appointment at itemPosition. Yes sends
     * APPOINTMENT_CANCELED_BY_DOCTOR with STATUS_CANCEL for that appointment's id and device id,
     * and No only closes the dialog without any update.
     */
    void showAlertDialog(final int itemPosition){
        new AlertDialog.Builder(mContext)
                .setTitle("Cancel Appointment!")
                .setMessage("Are you sure, you want to cancel appointment")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // continue with cancel
                        fragment.updateStatus(Constants.APPOINTMENT_CANCELED_BY_DOCTOR,appointmentsList.get(itemPosition).getAppointmentId(),appointmentsList.get(itemPosition).getUserDiviceId(),Constants.STATUS_CANCEL);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Caches each row's views, including the two timeline connectors and the progress image,
     * looked up once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imgFloatingMenu;
        TextView tvAppointmentDate,tvPatientName,tvContactNumber,tvAppointmentStatus,tvPaymentMode,tvPaymentStatus;
        CircleImageView imgPatientPhoto;
        ImageView imgAppointmentStatusIcon;
        View vTop,vBottum;
        ImageView img_appointment_rounded_progress_status;

        public ViewHolder(View itemView) {
            super(itemView);
            imgFloatingMenu = itemView.findViewById(R.id.img_floating_menu);
            tvAppointmentDate = itemView.findViewById(R.id.tv_appointment_date_list_item);
            tvPatientName = itemView.findViewById(R.id.tv_patient_name_list_item);
            tvContactNumber = itemView.findViewById(R.id.tv_patient_contact_number_list_item);
            tvAppointmentStatus = itemView.findViewById(R.id.tv_appointment_status_list_item);
            imgPatientPhoto = itemView.findViewById(R.id.img_patient_photo_list_item);
            imgAppointmentStatusIcon = itemView.findViewById(R.id.img_appointment_status_icon);
            tvPaymentMode = itemView.findViewById(R.id.tv_payment_mode_list_item);
            tvPaymentStatus = itemView.findViewById(R.id.tv_payment_status_list_item);
            vTop = itemView.findViewById(R.id.view_top);
            vBottum = itemView.findViewById(R.id.view_bottum);
            img_appointment_rounded_progress_status = itemView.findViewById(R.id.img_appointment_rounded_progress_status);

        }
    }
}
