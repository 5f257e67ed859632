/*
 * Connects the video-appointment screen to the REST API. Each method checks connectivity and, when
 * online, starts an asynchronous Retrofit request. It then reports the result through a matching
 * success or failure callback on the view. All requests share one loading dialog, which is built
 * once in the constructor and dismissed from the callbacks. A request rejected at the HTTP level,
 * or one that fails in transport, reaches the view as a fixed message, never as the server's data.
 */
package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.AppointmentCountResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.ConsultingTimeSlotAppointmentResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.video_appointment.ChangeVideoAppointmentStatusParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.video_appointment.VideoAppointmentResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.VideoAppointmentFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.VideoAppointmentFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoAppointmentFragmentContract implements VideoAppointmentFragmentPresenter {

    /**
     * Receives every result and error; the view is held for this object's lifetime, so callbacks
     * still reach it after the screen goes away.
     */
    private VideoAppointmentFragmentView fragmentView;
    private Context context;

    /**
     * A single dialog serves all requests, so a response to one call dismisses it even if another
     * call started later is still pending.
     */
    Dialog loadingDialog  ;

    /**
     * Building the dialog here, rather than per request, lets every method show and dismiss the
     * same instance.
     */
    public VideoAppointmentFragmentContract(VideoAppointmentFragmentView fragmentView, Context context) {
        this.fragmentView = fragmentView;
        this.context = context;
        loadingDialog = CommanUtil.loadingDialog(context);

    }

    /**
     * Fetches the video consulting time slots of one doctor and clinic for the given day.
     */
    @Override
    public void consultingTimeSlot(int doctorId, int clinicId, String day) {
        // There is no offline branch here, so when not connected the view receives no callback at
        // all, not even internetConnectionError.
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            ApiClient.getAPiClient().create(ApiInterface.class).getVideoConsultingTimeSlotForAppointment(doctorId,clinicId,day).enqueue(new Callback<ConsultingTimeSlotAppointmentResponse>() {
                @Override
                public void onResponse(Call<ConsultingTimeSlotAppointmentResponse> call, Response<ConsultingTimeSlotAppointmentResponse> response) {
                    loadingDialog.dismiss();
                    // isSuccessful covers only HTTP 2xx. The body's status flag then separates
                    // real data from a server-side "not found".
                    if (response.isSuccessful()){
                        if (response.body().getStatus())
                        {
                            fragmentView.timeSlotSuccess(response.body());
                        }
                        else {
                            fragmentView.timeSlotFailure(" Appointment not found");
                        }
                    }
                    else {
                        fragmentView.timeSlotFailure("Appointment not found");
                    }
                }

                @Override
                public void onFailure(Call<ConsultingTimeSlotAppointmentResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    // The call has already failed at this point, so cancelling only marks it
                    // cancelled; the view still gets the failure message below.
                    call.cancel();
                    fragmentView.timeSlotFailure("Something went wrong.");
                }
            });
        }
    }

    /**
     * Loads the video appointments for one date and doctor. When offline it reports
     * internetConnectionError instead of making a request.
     */
    @Override
    public void appointmentListByDate(String appointmentDate, String doctorId, String clinicId) {
        if(ConnectivityReceiver.isConnected()) {
            loadingDialog.show();
            // Only the date and doctor id are sent; clinicId is accepted but not part of this
            // request.
            ApiClient.getAPiClient().create(ApiInterface.class).getVideoAppointmentListByDate(appointmentDate,doctorId).enqueue(new Callback<VideoAppointmentResponse>() {
                @Override
                public void onResponse(Call<VideoAppointmentResponse> call, Response<VideoAppointmentResponse> response) {
                    loadingDialog.dismiss();
                    // A 2xx reply whose status is false means the server found nothing; any other
                    // HTTP code is reported as "Response Error".
                    if(response.isSuccessful()) {
                        if(response.body().getStatus()){
                            fragmentView.appointmentListByDateSuccess(response.body());
                        }
                        else{
                            fragmentView.appointmentListByDateFailure("Appointment Not Found");
                        }
                    }
                    else {
                        fragmentView.appointmentListByDateFailure("Response Error");
                    }
                }

                @Override
                public void onFailure(Call<VideoAppointmentResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.appointmentListByDateFailure("Somthing went wrong");
                }
            });
        }
        else {
            fragmentView.internetConnectionError();
        }
    }

    /**
     * Narrows the date listing to one time slot number; the success and failure callbacks are
     * specific to this slot query.
     */
    @Override
    public void appointmentListByDateAndTimeSlot(String appointmentDate, String appointmentSlotNo, String doctorId, String clinicId) {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            ApiClient.getAPiClient().create(ApiInterface.class).getVideoAppointmentListByDateAndTimeSlot(appointmentDate, appointmentSlotNo, doctorId).enqueue(new Callback<VideoAppointmentResponse>() {
                @Override
                public void onResponse(Call<VideoAppointmentResponse> call, Response<VideoAppointmentResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful())
                    {
                        if (response.body().getStatus())
                        {
                            fragmentView.appointmentListByDateAndTimeSlotSuccess(response.body());
                        }
                        else {
                            fragmentView.appointmentListByDateAndTimeSlotFailure(" Data Not Found");
                        }
                    }
                    else {
                        fragmentView.appointmentListByDateAndTimeSlotFailure("Response Error");
                    }
                }

                @Override
                public void onFailure(Call<VideoAppointmentResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.appointmentListByDateAndTimeSlotFailure("Somthing went wrong");
                }
            });
        }
        else {
            fragmentView.internetConnectionError();
        }
    }

    /**
     * Adds an appointment status filter to the date and slot query.
     */
    @Override
    public void appointmentListByDateAndTimeSlotAndAppointmentStatus(String appointmentDate, String appointmentSlotNo, String appointmentStatus, String doctorId, String clinicId) {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            ApiClient.getAPiClient().create(ApiInterface.class).getVideoAppointmentListByDateAndTimeSlotAndAppointmentStatus(appointmentDate, appointmentSlotNo, appointmentStatus, doctorId).enqueue(new Callback<VideoAppointmentResponse>() {
                @Override
                public void onResponse(Call<VideoAppointmentResponse> call, Response<VideoAppointmentResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        if (response.body().getStatus())
                        {
                            // Success reuses the slot-list callback, so the view renders the
                            // filtered list the same way as an unfiltered slot list. Only failures
                            // have their own status-specific callback.
                            fragmentView.appointmentListByDateAndTimeSlotSuccess(response.body());
                        }
                        else {
                            fragmentView.appointmentListByDateAndTimeSlotAndAppointmentStatusFailure("Appointment Not Found");
                        }
                    }
                    else {
                        fragmentView.appointmentListByDateAndTimeSlotAndAppointmentStatusFailure("Response Error");
                    }
                }

                @Override
                public void onFailure(Call<VideoAppointmentResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.appointmentListByDateAndTimeSlotAndAppointmentStatusFailure("Somthing went wrong");
                }
            });
        }
        else {
            fragmentView.internetConnectionError();
        }
    }

    /**
     * Sends a status change for one appointment and reports the result; the param object carries
     * both the appointment and the new status.
     */
    @Override
    public void changeAppointmentStatus(ChangeVideoAppointmentStatusParam param) {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.dismiss();
            ApiClient.getAPiClient().create(ApiInterface.class).changeVideoAppointmentStatus(param).enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        if (response.body().getStatus())
                        {
                            // The view is told the status that was requested in param, not a value
                            // read back from the server, since PostResponse is only checked for
                            // its flag.
                            fragmentView.changeAppointmentStatusSuccess(param.getAppointmentStatus());
                        }
                        else {
                            // When the server refuses the change, its own message is passed
                            // through, so the user sees the server's reason.
                            fragmentView.changeAppointmentStatusFailure(response.body().getMessage());
                        }
                    }
                    else {
                        fragmentView.changeAppointmentStatusFailure("bad request");
                    }
                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.changeAppointmentStatusFailure("Somthing went wrong");
                }
            });
        }
        else {
            fragmentView.internetConnectionError();
        }
    }

    /**
     * Asks for the number of video appointments of a doctor on a date with a given status; the
     * count comes back inside AppointmentCountResponse.
     */
    @Override
    public void getTotalAppointmentCount(String appointmentDate, String appointmentStatus, long doctorId) {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.dismiss();
            ApiClient.getAPiClient().create(ApiInterface.class).getTotalVideoAppointment(appointmentDate,appointmentStatus,doctorId).enqueue(new Callback<AppointmentCountResponse>() {
                @Override
                public void onResponse(Call<AppointmentCountResponse> call, Response<AppointmentCountResponse> response) {
                    // The dialog is not touched on a response here, only on a transport failure.
                    if (response.isSuccessful()){
                        if (response.body().getStatus())
                        {
                            fragmentView.totalAppointmentSuccess(response.body());
                        }
                        else {
                            // Every failure path of the count passes an empty message, so the view
                            // has no text to show and must handle the missing count itself.
                            fragmentView.totalAppointmentFailure("");
                        }
                    }
                    else {
                        fragmentView.totalAppointmentFailure("");
                    }
                }

                @Override
                public void onFailure(Call<AppointmentCountResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.totalAppointmentFailure("");
                }
            });

        }
        else {
            fragmentView.internetConnectionError();
        }
    }
}
