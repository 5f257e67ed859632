/*
 * Presenter for the appointment screen. It fetches consulting time slots for a day, appointment
 * lists by date, slot and status, and appointment counts, and it posts status changes, reporting
 * each outcome to AppointmentFragmentView. Every method follows the same steps: check
 * connectivity, show the shared loading dialog, enqueue a Retrofit call, and dismiss the dialog in
 * both callbacks. It then chooses a success or failure callback from the HTTP result and the
 * body's status flag. Ids arrive as int, String or long depending on the method, and each is
 * passed to its request unchanged.
 */
package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.AppointmentCountResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.AppointmentStatusParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.ConsultingTimeSlotAppointmentResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.GetAllAppointmentResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.AppointmentFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.AppointmentFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentFragmentContract implements AppointmentFragmentPresenter {

    private AppointmentFragmentView fragmentView;
    /**
     * One dialog from CommanUtil serves all six requests. If a second request starts before the
     * first returns, both share this dialog, and the first reply dismisses it.
     */
    Dialog loadingDialog;
    private Context context;

    public AppointmentFragmentContract (AppointmentFragmentView fragmentView, Context context){
        this.fragmentView = fragmentView;
        this.context = context;
        loadingDialog =CommanUtil.loadingDialog(context);
    }

    @Override
    public void consultingTimeSlot(int doctorId,int clinicId, String day) {

        // When offline, no request is made and the view only gets internetConnectionError.
        if (ConnectivityReceiver.isConnected()){

            loadingDialog.show();
            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            // The doctor, clinic and day are sent as given. The slots reach the view through
            // timeSlotSuccess.
            Call<ConsultingTimeSlotAppointmentResponse> timeSlotappointmentResponseCall = apiInterface.
                                    getConsultingTimeSlotForAppointment(doctorId,clinicId,day);

            timeSlotappointmentResponseCall.enqueue(new Callback<ConsultingTimeSlotAppointmentResponse>() {
                @Override
                public void onResponse(Call<ConsultingTimeSlotAppointmentResponse> call, Response<ConsultingTimeSlotAppointmentResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        // A false status and a non-2xx reply both produce a "not found" message,
                        // so the view cannot tell them apart. Only a transport failure produces a
                        // different message.
                        if (response.body().getStatus()){

                            fragmentView.timeSlotSuccess(response.body());
                        }else {
                            fragmentView.timeSlotFailure(" Appointment not found");
                        }
                    }else {
                        fragmentView.timeSlotFailure("Appointment not found");
                    }
                }

                @Override
                public void onFailure(Call<ConsultingTimeSlotAppointmentResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.timeSlotFailure("Something went wrong.");
                }
            });
        }else fragmentView.internetConnectionError();
    }

    @Override
    public void appointmentListByDate(String appointmentDate, String doctorId, String clinicId) {

        // There are four outcomes. Status true delivers the list, status false gives "Appointment
        // Not Found", a non-2xx reply gives "Response Error", and a network failure gives a third
        // message.
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            Call<GetAllAppointmentResponse> allAppointmentResponseCall = apiInterface.getAppointmentListByDate(appointmentDate,doctorId,clinicId);

            allAppointmentResponseCall.enqueue(new Callback<GetAllAppointmentResponse>() {
                @Override
                public void onResponse(Call<GetAllAppointmentResponse> call, Response<GetAllAppointmentResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        if (response.body().getStatus()){
                            fragmentView.appointmentListByDateSuccess(response.body());
                        }else {
                            fragmentView.appointmentListByDateFailure("Appointment Not Found");
                        }
                    }else {
                        fragmentView.appointmentListByDateFailure("Response Error");
                    }
                }

                @Override
                public void onFailure(Call<GetAllAppointmentResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.appointmentListByDateFailure("Somthing went wrong");
                }
            });

        }else {
            fragmentView.internetConnectionError();
        }
    }

    @Override
    public void appointmentListByDateAndTimeSlot(String appointmentDate, String appointmentSlotNo, String doctorId, String clinicId) {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            // This narrows the date query to one slot number, and the slot and ids are Strings
            // here.
            Call<GetAllAppointmentResponse> allAppointmentResponseCall = apiInterface.getAppointmentListByDateAndTimeSlot(appointmentDate,appointmentSlotNo,doctorId,clinicId);

            allAppointmentResponseCall.enqueue(new Callback<GetAllAppointmentResponse>() {
                @Override
                public void onResponse(Call<GetAllAppointmentResponse> call, Response<GetAllAppointmentResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        if (response.body().getStatus()){
                            fragmentView.appointmentListByDateAndTimeSlotSuccess(response.body());
                        }else {
                            fragmentView.appointmentListByDateAndTimeSlotFailure(" Data Not Found");
                        }
                    }else {
                        fragmentView.appointmentListByDateAndTimeSlotFailure("Response Error");
                    }
                }

                @Override
                public void onFailure(Call<GetAllAppointmentResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.appointmentListByDateAndTimeSlotFailure("Somthing went wrong");
                }
            });

        }else {
            fragmentView.internetConnectionError();
        }
    }

    @Override
    public void appointmentListByDateAndTimeSlotAndAppointmentStatus(String appointmentDate, String appointmentSlotNo, String appointmentStatus, String doctorId, String clinicId) {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            // Adds an appointment-status filter to the date and slot query.
            Call<GetAllAppointmentResponse> allAppointmentResponseCall = apiInterface.getAppointmentListByDateAndTimeSlotAndAppointmentStatus(appointmentDate,appointmentSlotNo,appointmentStatus,doctorId,clinicId);

            allAppointmentResponseCall.enqueue(new Callback<GetAllAppointmentResponse>() {
                @Override
                public void onResponse(Call<GetAllAppointmentResponse> call, Response<GetAllAppointmentResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        if (response.body().getStatus()){
                            // Success goes through appointmentListByDateAndTimeSlotSuccess, the
                            // same callback as the unfiltered slot query. Failures use this
                            // method's own failure callback.
                            fragmentView.appointmentListByDateAndTimeSlotSuccess(response.body());
                        }else {
                            fragmentView.appointmentListByDateAndTimeSlotAndAppointmentStatusFailure("Appointment Not Found");
                        }
                    }else {
                        fragmentView.appointmentListByDateAndTimeSlotAndAppointmentStatusFailure("Response Error");
                    }
                }

                @Override
                public void onFailure(Call<GetAllAppointmentResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.appointmentListByDateAndTimeSlotAndAppointmentStatusFailure("Somthing went wrong");
                }
            });

        }else {
            fragmentView.internetConnectionError();
        }
    }

    @Override
    public void changeAppointmentStatus(final AppointmentStatusParam appointmentStatusParam) {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            // appointmentStatusParam is final so the callback can read it after the request
            // completes.
            Call<PostResponse> postResponseCall = apiInterface.changeAppointmentStatus(appointmentStatusParam);

            postResponseCall.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        if (response.body().getStatus()){
                            // The view receives the status from the request parameter, not from
                            // the response. When the status flag is false, the server's own
                            // message is passed on.
                            fragmentView.changeAppointmentStatusSuccess(appointmentStatusParam.getAppointmentStatus());
                        }else {
                            fragmentView.changeAppointmentStatusFailure(response.body().getMessage());
                        }
                    }else {
                        fragmentView.changeAppointmentStatusFailure("bad request");
                    }
                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.changeAppointmentStatusFailure("Something went wrong");
                }
            });
        }else {
            fragmentView.internetConnectionError();
        }
    }

    @Override
    public void getTotalAppointmentCount(String appointmentDate, String appointmentStatus, long doctorId, long clinicId) {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            // Ids are long here, unlike the int and String ids of the other requests.
            Call<AppointmentCountResponse> getAppointmentCountResponseCall = apiInterface.getTotalNormalAppointment(appointmentDate,appointmentStatus,doctorId,clinicId);

            getAppointmentCountResponseCall.enqueue(new Callback<AppointmentCountResponse>() {
                @Override
                public void onResponse(Call<AppointmentCountResponse> call, Response<AppointmentCountResponse> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        if (response.body().getStatus()){
                            fragmentView.totalAppointmentSuccess(response.body());
                        }else {
                            // Every failure path of this request passes an empty message, so the
                            // view is told about the failure but gets no text to show.
                            fragmentView.totalAppointmentFailure("");
                        }
                    }else {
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

        }else {
            fragmentView.internetConnectionError();
        }
    }
}
