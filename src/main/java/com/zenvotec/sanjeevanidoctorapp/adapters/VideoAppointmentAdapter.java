/*
 * Binds a list of video appointments into RecyclerView rows, one row per list entry, and turns
 * taps into calls on the VideoAppointmentFragmentOnClick callback. onBindViewHolder fills each row
 * from the entry at its position, picks status backgrounds and icons, loads the patient photo, and
 * wires the status popup menu and the video call button. Those click handlers read the shared list
 * again at tap time, using the position captured during binding, and pass the appointment id,
 * device id and new status values to the callback. The cancel action first goes through the
 * confirmation dialog in showAlertDialog.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.FloatingActionButton;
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
import com.zenvotec.sanjeevanidoctorapp.interfaces.VideoAppointmentFragmentOnClick;
import com.zenvotec.sanjeevanidoctorapp.pojo.video_appointment.VideoAppointmentListData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VideoAppointmentAdapter extends RecyclerView.Adapter<VideoAppointmentAdapter.ViewHolder> {

    private Context mContext;
    private List<VideoAppointmentListData> appointmentsList;
    /**
     * Receives every status change and video call request; the adapter itself never changes the
     * list.
     */
    private VideoAppointmentFragmentOnClick fragment;
    /**
     * The list is kept by reference, so getItemCount and every bind read its current contents.
     */
    public VideoAppointmentAdapter(Context mContext, List<VideoAppointmentListData> appointmentsList, VideoAppointmentFragmentOnClick fragment) {
        this.mContext = mContext;
        this.appointmentsList = appointmentsList;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_appointment_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // vTop is hidden on the first row and vBottum on the last, so a list of one entry hides
        // both; INVISIBLE rather than GONE keeps their layout space.
        if (position == 0) {
            holder.vTop.setVisibility(View.INVISIBLE);
        } else {
            holder.vTop.setVisibility(View.VISIBLE);
        }
        if(position == appointmentsList.size()-1){
            holder.vBottum.setVisibility(View.INVISIBLE);
        } else {
            holder.vBottum.setVisibility(View.VISIBLE);
        }
        holder.tvPatientName.setText(appointmentsList.get(position).getUserName());
        holder.tvContactNumber.setText(appointmentsList.get(position).getContactNo());
        holder.tvAppointmentDate.setText(appointmentsList.get(position).getAppointmentDate());
        holder.tvPaymentStatus.setText(appointmentsList.get(position).getPaymentStatus());
        holder.tvPaymentMode.setText(appointmentsList.get(position).getPaymentMode());

        // Pending rows get the gray rounded badge, the normal approve icon and the waiting image,
        // while every other status clears the badge and colours vTop and vBottum with the primary
        // colour; equals is called on the status itself, so it must not be null.
        if (appointmentsList.get(position).getAppointmentStatus().equals(Constants.STATUS_PENDING)) {
            holder.tvAppointmentStatus.setBackgroundResource(R.drawable.gray_rounded_text_view);
            holder.imgAppointmentStatusIcon.setImageResource(R.drawable.ic_approve_normal);
            holder.tvAppointmentStatus.setText(appointmentsList.get(position).getAppointmentStatus());

            holder.img_appointment_rounded_progress_status.setImageResource(R.drawable.ic_waiting);

        } else {
            // Resource id 0 removes the gray badge background that a recycled Pending row may
            // still carry.
            holder.tvAppointmentStatus.setBackgroundResource(0);
            holder.tvAppointmentStatus.setText(appointmentsList.get(position).getAppointmentStatus());
            holder.imgAppointmentStatusIcon.setImageResource(R.drawable.ic_approve_selected);

            holder.vTop.setBackgroundResource(R.color.colorPrimary);
            holder.vBottum.setBackgroundResource(R.color.colorPrimary);

        }

        String url = appointmentsList.get(position).getUserImage();
        // TextUtils.isEmpty is true for a null or empty URL alike, and both show the bundled
        // patient avatar without any network request.
        if (TextUtils.isEmpty(url)) {
            holder.imgPatientPhoto.setImageResource(R.drawable.patient_avatar);
        } else {
            // Both caches are off, so the photo is fetched again on every bind and a changed image
            // behind the same URL shows at once; the avatar placeholder fills the view while it
            // loads.
            Glide.with(mContext).load(url)
                    .apply(new RequestOptions().placeholder(R.drawable.avatar)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)  // turns off disk caching
                            .skipMemoryCache(true)
                    ) // turns off memory caching
                    .into(holder.imgPatientPhoto);
        }
        // The popup menu is offered only for Pending and Progress; any other status hides it and
        // resets the icon to the normal one, overriding the selected icon set above. Example:
        // Progress takes the else branch above (selected icon) and passes this test, so it keeps
        // the selected icon, while Completed takes the same branch but is reset here.
        String status =appointmentsList.get(position).getAppointmentStatus().trim();
        if (status.equals(Constants.STATUS_PENDING) || status.equals(Constants.APPOINTMENT_IN_PROGRESS)) {
            holder.imgFloatingMenu.setVisibility(View.VISIBLE);
        } else {
            holder.imgFloatingMenu.setVisibility(View.INVISIBLE);
            holder.imgAppointmentStatusIcon.setImageResource(R.drawable.ic_approve_normal);

        }
        holder.imgFloatingMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored to the menu image and built fresh on every tap.
                PopupMenu popup = new PopupMenu(mContext, holder.imgFloatingMenu);
                //inflating menu from xml resource
                popup.inflate(R.menu.video_appointment_status);
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each action sends a new appointment status paired with a payment status:
                        // in progress with Pending, completed with Paid, and not attended with
                        // Cancel, keyed by the appointment id and device id of the entry at the
                        // bound position. Cancel only opens the confirmation dialog.
                        switch (item.getItemId()) {
                            case R.id.action_in_progress:
                                fragment.updateStatus(Constants.APPOINTMENT_IN_PROGRESS, appointmentsList.get(position).getVideoAppointmentId(), appointmentsList.get(position).getDeviceId(),Constants.STATUS_PENDING);
                                break;
                            case R.id.action_cancel_by_doctor_video_appointment:
                                showAlertDialog(position);
                                break;
                            case R.id.action_complited_video_appointment:
                                fragment.updateStatus(Constants.APPOINTMENT_COMPLETED, appointmentsList.get(position).getVideoAppointmentId(), appointmentsList.get(position).getDeviceId(),Constants.STATUS_PAID);
                                break;
                            case R.id.action_not_attend_video_appointment:
                                fragment.updateStatus(Constants.APPOINTMENT_NOT_ATTENDED, appointmentsList.get(position).getVideoAppointmentId(), appointmentsList.get(position).getDeviceId(),Constants.STATUS_CANCEL);
                                break;

                        }
                        // Returning false reports the item as not consumed; the update has already
                        // been dispatched above.
                        return false;
                    }
                });
                //displaying the popup
                popup.show();
            }
        });

     // Video call start

        holder.fBtnVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The room name and device id of the tapped entry are handed to makeVideoCall.
                String name =appointmentsList.get(position).getRoomName();
                fragment.makeVideoCall(appointmentsList.get(position).getDeviceId(),name);
            }
        });
        // Video call end
    }

    @Override
    public int getItemCount() {
        // Matches the list size, so exactly one row is shown per entry.
        return appointmentsList.size();
    }

    /**
     * Looks up every child view once when a row is inflated, so each bind only sets values on
     * cached references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgFloatingMenu, imgAppointmentStatusIcon;
        TextView tvAppointmentDate, tvPaymentMode, tvPaymentStatus;
        TextView tvPatientName, tvContactNumber, tvAppointmentStatus;
        CircleImageView imgPatientPhoto;

        View vTop, vBottum;
        ImageView img_appointment_rounded_progress_status;

        // Video call
        FloatingActionButton fBtnVideoCall;

        /**
         * The inflated layout must contain every id below; a missing one leaves its field null and
         * the first bind that touches it throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            imgFloatingMenu = itemView.findViewById(R.id.img_floating_menu_video_appointment_list_item);
            tvAppointmentDate = itemView.findViewById(R.id.tv_video_appointment_date_list_item);
            tvPatientName = itemView.findViewById(R.id.tv_patient_name_video_appointment_list_item);
            tvContactNumber = itemView.findViewById(R.id.tv_patient_contact_number_video_appointment_list_item);
            tvAppointmentStatus = itemView.findViewById(R.id.tv_video_appointment_status_list_item);
            imgPatientPhoto = itemView.findViewById(R.id.img_patient_photo_video_appointment_list_item);
            imgAppointmentStatusIcon = itemView.findViewById(R.id.img_video_appointment_status_icon);
            tvPaymentMode = itemView.findViewById(R.id.tv_payment_mode_video_appointment_list_item);
            tvPaymentStatus = itemView.findViewById(R.id.tv_payment_status_video_appointment_list_item);

            vTop = itemView.findViewById(R.id.view_top_video);
            vBottum = itemView.findViewById(R.id.view_bottum_video);
            img_appointment_rounded_progress_status = itemView.findViewById(R.id.img_video_appointment_rounded_progress_status);
         // Video call

            fBtnVideoCall = itemView.findViewById(R.id.fbtn_video_call);


        }
    }

    private void floatingMenuPopPup(View v) {

    }

    /**
     * Yes sends Canceled by doctor with payment status Cancel for the entry at itemPosition; No
     * only dismisses, so nothing reaches the callback.
     */
    void showAlertDialog(final int itemPosition) {
        new AlertDialog.Builder(mContext)
                .setTitle("Cancel Video Appointment!")
                .setMessage("Are you sure, you want to cancel  video appointment")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        fragment.updateStatus(Constants.APPOINTMENT_CANCELED_BY_DOCTOR, appointmentsList.get(itemPosition).getVideoAppointmentId(), appointmentsList.get(itemPosition).getDeviceId(),Constants.STATUS_CANCEL);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }


}
