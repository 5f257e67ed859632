/*
 * Drives the clinic detail screen. It reads and updates a clinic's information; adds, reads and
 * updates consulting and video time slots; and loads the country, state and city lists used for
 * location choices. Each result goes to a ClinicDetailActivityView. Every method checks
 * connectivity, shows a loading dialog, enqueues a Retrofit call, and dismisses the dialog as the
 * first step of both callbacks. The clinic info requests and the location requests share the
 * dialog built in the constructor, while each of the six time slot methods makes a local one. The
 * location loaders put a placeholder entry at the front of each list, and on errors they only log,
 * without telling the view.
 */
package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.CitiesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.City;
import com.zenvotec.sanjeevanidoctorapp.pojo.ClinicDetailResponce;
import com.zenvotec.sanjeevanidoctorapp.pojo.CounsultingTimeSlotResponce;
import com.zenvotec.sanjeevanidoctorapp.pojo.CountriesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.Country;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.State;
import com.zenvotec.sanjeevanidoctorapp.pojo.StatesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.UpdateClinicInfoParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.UpdateTimeSlotParam;
import com.zenvotec.sanjeevanidoctorapp.presenters.ClinicDetailActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.ClinicDetailActivityView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClinicDetailActivityContract implements ClinicDetailActivityPresenter{

    ClinicDetailActivityView activityView;
    Context mContext;
    /**
     * If two requests that share this one instance overlap, both show the same dialog, and the
     * first callback to run dismisses it while the other call is still pending.
     */
    Dialog loadingDialog;

    public ClinicDetailActivityContract(ClinicDetailActivityView activityView,Context context)
    {
        this.activityView = activityView;
        this.mContext = context;
        // This dialog is used by updateClinicInfo, getClinicDetail and the location loaders. Each
        // time slot request shows and dismisses a dialog of its own.
        loadingDialog = CommanUtil.loadingDialog(mContext);
    }

    /**
     * Posts the edited clinic fields. The view learns only whether this succeeded or failed,
     * because no part of the response body is passed on.
     */
    @Override
    public void updateClinicInfo(UpdateClinicInfoParam param) {
        if(ConnectivityReceiver.isConnected()){
            // The dialog is shown before enqueue, so it is already visible before any callback can
            // dismiss it.
            loadingDialog.show();
            Call<PostResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).updateClinicInfo(param);
            call.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                    loadingDialog.dismiss();
                    if(response.isSuccessful()){
                        // Two checks decide success: a 2xx HTTP code, then a true status in the
                        // body. A false status, a non-2xx code and a network failure all end in
                        // the same updateClinicInfoFAilure callback.
                        if(response.body().getStatus()){
                            activityView.updateClinicInfoSuccess();
                        }else {
                            activityView.updateClinicInfoFAilure();
                        }
                    }else activityView.updateClinicInfoFAilure();
                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    // cancel() marks the failed call as cancelled. The view then gets the same
                    // callback as for a rejected status.
                    call.cancel();
                    activityView.updateClinicInfoFAilure();
                }
            });

        }else{
            activityView.internetConnectionError();
        }
    }

    /**
     * Fetches one clinic by its id. The id is a String here, while the time slot methods take int
     * ids.
     */
    @Override
    public void getClinicDetail(String clinicId) {
        if(ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            // clinicId is sent as given, with no null or empty check.
            Call<ClinicDetailResponce> call = ApiClient.getAPiClient().create(ApiInterface.class).getClinicInfo(clinicId);
            call.enqueue(new Callback<ClinicDetailResponce>() {
                @Override
                public void onResponse(Call<ClinicDetailResponce> call, Response<ClinicDetailResponce> response) {
                    loadingDialog.dismiss();
                    if(response.isSuccessful()){
                        if(response.body().getStatus()){
                            // The whole response body goes to the view, not a part of it, so the
                            // view chooses which fields to read.
                            activityView.getClinicDetailSuccess(response.body());
                        }else activityView.getClinicDetailFailure();
                    }else {
                        activityView.getClinicDetailFailure();
                    }
                }

                @Override
                public void onFailure(Call<ClinicDetailResponce> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    activityView.getClinicDetailFailure();
                }
            });
        }else{
        // When offline, no dialog is shown and no request is made. The view gets the connectivity
        // error that every method here uses.
        activityView.internetConnectionError();
    }
        }

    /**
     * Sends the slot list to the API unchanged. Nothing checks the size of the list or the length
     * or contents of any String[], so an empty list is still posted.
     */
    @Override
    public void addCounsultingTimeSlot( List<String[]> timeSlotList) {
        if(ConnectivityReceiver.isConnected()){
            // A dialog of this request's own, so the callback below dismisses the dialog shown
            // here even when another request runs at the same time.
            final Dialog loadingDialog = CommanUtil.loadingDialog(mContext);
            loadingDialog.show();
            Call<PostResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).addCounsultingTimeSlot(timeSlotList);
            call.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                    loadingDialog.dismiss();
                    if(response.isSuccessful()){
                        // As with the other posts, success needs both a 2xx code and a true
                        // status.
                        if(response.body().getStatus()){
                            activityView.addCounsultingTimeSlotSuccess();
                        }else {
                            activityView.addCounsultingTimeSlotFalure();
                        }
                    }else{
                        activityView.addCounsultingTimeSlotFalure();
                    }
                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    // A network failure reports through addCounsultingTimeSlotFalure, the same
                    // callback as a rejected status.
                    activityView.addCounsultingTimeSlotFalure();
                }
            });
        }else{
            activityView.internetConnectionError();
        }
    }

    /**
     * Same flow as addCounsultingTimeSlot, but it calls addvVideoTimeSlot and reports through
     * videoTimeSlotSuccess or videoTomeSlotFailure.
     */
    @Override
    public void addVideoTimeSlot(List<String[]> body) {
        if(ConnectivityReceiver.isConnected()){
            final Dialog loadingDialog = CommanUtil.loadingDialog(mContext);
            loadingDialog.show();
            Call<PostResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).addvVideoTimeSlot(body);
            call.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                    loadingDialog.dismiss();
                    if(response.isSuccessful()){
                        if(response.body().getStatus()){
                            activityView.videoTimeSlotSuccess();
                        }else{
                            activityView.videoTomeSlotFailure();
                        }
                    }else {
                        activityView.videoTomeSlotFailure();
                    }
                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    activityView.videoTomeSlotFailure();
                }
            });
        }else{
            activityView.internetConnectionError();
        }
    }

    /**
     * Reads the consulting slots for one doctor and clinic pair. Both ids are passed straight
     * through with no range check, so 0 or negative values reach the API.
     */
    @Override
    public void getCounsultingTimeSlot(int doctorId,int clinicId) {
        if(ConnectivityReceiver.isConnected()){
            final Dialog loadingDialog = CommanUtil.loadingDialog(mContext);
            loadingDialog.show();
            Call<CounsultingTimeSlotResponce> call = ApiClient.getAPiClient().create(ApiInterface.class).getConsultingTimeSlot(doctorId,clinicId);
            call.enqueue(new Callback<CounsultingTimeSlotResponce>() {
                @Override
                public void onResponse(Call<CounsultingTimeSlotResponce> call, Response<CounsultingTimeSlotResponce> response) {
                    loadingDialog.dismiss();
                    if(response.isSuccessful()){
                        if(response.body().getStatus()){
                            // On success the whole CounsultingTimeSlotResponce goes to the view. A
                            // false status, a non-2xx code and a network failure all lead to
                            // showCounsultingTimeslotFailure.
                            activityView.showCounsultingTimeslotSuccess(response.body());
                        }else{
                            activityView.showCounsultingTimeslotFailure();
                        }
                    }else activityView.showCounsultingTimeslotFailure();
                }

                @Override
                public void onFailure(Call<CounsultingTimeSlotResponce> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    activityView.showCounsultingTimeslotFailure();
                }
            });
        }else {
            activityView.internetConnectionError();
        }
    }

    /**
     * Mirrors getCounsultingTimeSlot but calls getVideoConsultingSlot. The reply has the same
     * response type, but it reaches the view through the separate video callbacks.
     */
    @Override
    public void getVideoCounsultingTimeSlot(int doctorId,int clinicId) {
        if(ConnectivityReceiver.isConnected()){
            final Dialog loadingDialog = CommanUtil.loadingDialog(mContext);
            loadingDialog.show();
            Call<CounsultingTimeSlotResponce> call = ApiClient.getAPiClient().create(ApiInterface.class).getVideoConsultingSlot(doctorId,clinicId);
            call.enqueue(new Callback<CounsultingTimeSlotResponce>() {
                @Override
                public void onResponse(Call<CounsultingTimeSlotResponce> call, Response<CounsultingTimeSlotResponce> response) {
                    loadingDialog.dismiss();
                    if(response.isSuccessful()){
                        if(response.body().getStatus()){
                            activityView.showVideoCounsultingTimeslotSuccess(response.body());
                        }else{
                            activityView.showVideoCounsultingTimeslotFailure();
                        }
                    }else activityView.showVideoCounsultingTimeslotFailure();
                }

                @Override
                public void onFailure(Call<CounsultingTimeSlotResponce> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    activityView.showVideoCounsultingTimeslotFailure();
                }
            });
        }else {
            activityView.internetConnectionError();
        }
    }

    /**
     * updateConsultingTimeSlot and updateVideoConsultingTimeSlot differ only in the API method
     * they call. Both report through updateTimeSlotSuccess and updateTimeSlotFailure, so the
     * callback does not tell the view which kind of slot was updated.
     */
    @Override
    public void updateConsultingTimeSlot(UpdateTimeSlotParam updateTimeSlotParam) {
        if(ConnectivityReceiver.isConnected()){
            final Dialog loadingDialog = CommanUtil.loadingDialog(mContext);
            loadingDialog.show();
            Call<PostResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).updateConsultingTimeSlot(updateTimeSlotParam);
            call.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                    loadingDialog.dismiss();
                    if(response.isSuccessful()){
                        if(response.body().getStatus()){
                            activityView.updateTimeSlotSuccess();
                        }else activityView.updateTimeSlotFailure();
                    }else activityView.updateTimeSlotFailure();
                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    activityView.updateTimeSlotFailure();
                }
            });
        }else{
            activityView.internetConnectionError();
        }
    }

    /**
     * Same flow as updateConsultingTimeSlot, but it calls updateVideoConsultingTimeSlot on the
     * API.
     */
    @Override
    public void updateVideoConsultingTimeSlot(UpdateTimeSlotParam updateTimeSlotParam) {
        if(ConnectivityReceiver.isConnected()){
            final Dialog loadingDialog = CommanUtil.loadingDialog(mContext);
            loadingDialog.show();
            Call<PostResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).updateVideoConsultingTimeSlot(updateTimeSlotParam);
            call.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                    loadingDialog.dismiss();
                    if(response.isSuccessful()){
                        if(response.body().getStatus()){
                            activityView.updateTimeSlotSuccess();
                        }else activityView.updateTimeSlotFailure();
                    }else activityView.updateTimeSlotFailure();
                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    activityView.updateTimeSlotFailure();
                }
            });
        }else{
            activityView.internetConnectionError();
        }
    }

    /**
     * Loads all countries. Unlike the other methods, the location loaders never check isSuccessful
     * and treat a null body as the error. Retrofit gives a null body for a non-2xx code, so such a
     * reply lands in the "No data found" log branch.
     */
    @Override
    public void loadCountries() {
        if(ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            Call<CountriesResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).getContries();
            call.enqueue(new Callback<CountriesResponse>() {
                @Override
                public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                    loadingDialog.dismiss();
                    CountriesResponse res = response.body();
                    if(res!=null) {
                        if (res.getStatus()) {
                            // Example: if the API returns two countries, showCountries receives
                            // three entries: the placeholder with id 0 at index 0, then the two
                            // countries in the order the API sent them.
                            List<Country> countryList = new ArrayList<>();
                            // first entry is a "select" prompt with id 0
                            Country country = new Country();
                            country.setCountry("Select Country");
                            country.setCountryId(0);
                            countryList.add(country);
                            // Entries are appended one at a time in the order the API returned
                            // them; getData() is read from the body on each pass.
                            for (int i = 0; i < res.getData().size(); i++) {
                                countryList.add(res.getData().get(i));
                            }
                            activityView.showCountries(countryList);
                        } else {
                            // A false status is only logged. The view gets no callback on this
                            // path, and none on the two error paths below.
                            Log.d("error", "response error");
                        }
                    }else {
                        Log.d("error","No data found");
                    }
                }

                @Override
                public void onFailure(Call<CountriesResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    Log.d("error","request falure");
                }
            });
        }else{
            activityView.internetConnectionError();
        }
    }

    /**
     * A countryId of 0, the id of the placeholder from loadCountries, is not filtered here and is
     * sent to the API like any other id.
     */
    @Override
    public void loadStates(int countryId) {
        if(ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            // Each call starts a fresh request. If loadStates is called again before the first
            // reply arrives, both lists can reach showStates, in whichever order the replies come
            // back.
            Call<StatesResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).getStates(countryId);
            call.enqueue(new Callback<StatesResponse>() {
                @Override
                public void onResponse(Call<StatesResponse> call, Response<StatesResponse> response) {
                    loadingDialog.dismiss();
                    StatesResponse res = response.body();
                    if(res!=null) {
                        if (res.getStatus()) {
                            List<State> stateList = new ArrayList<>();
                            // first entry is a "select" prompt with id 0
                            State state = new State();
                            state.setState("Select State");
                            state.setStateId(0);
                            stateList.add(state);
                            for (int i = 0; i < res.getData().size(); i++) {
                                stateList.add(res.getData().get(i));
                            }
                            // Even an empty state list from the API produces a one-entry list that
                            // holds only the placeholder, and it still goes to showStates.
                            activityView.showStates(stateList);
                        } else {
                            Log.d("error", "response error");
                        }
                    }else {
                        Log.d("error","No data found");
                    }
                }

                @Override
                public void onFailure(Call<StatesResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    // A network failure is only logged. Dismissing the dialog is the only effect
                    // the user sees.
                    Log.d("error","request falure");
                }
            });
        }else{
            activityView.internetConnectionError();
        }
    }

    /**
     * Same pattern as loadStates: a stateId of 0 is sent unfiltered, and a null body or a false
     * status is logged, not reported to the view.
     */
    @Override
    public void loadCities(int stateId) {
        if(ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            Call<CitiesResponse> call  = ApiClient.getAPiClient().create(ApiInterface.class).getCities(stateId);
            call.enqueue(new Callback<CitiesResponse>() {
                @Override
                public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {
                    loadingDialog.dismiss();
                    CitiesResponse res = response.body();
                    if(res!=null) {
                        if (res.getStatus()) {
                            List<City> cityList = new ArrayList<>();
                            // first entry is a "select" prompt with id 0
                            City city = new City();
                            city.setCity("Select City");
                            city.setCityId(0);
                            cityList.add(city);
                            // Example: for three cities from the API, showCities gets four
                            // entries: the placeholder at index 0, then the cities at indexes 1 to
                            // 3.
                            for (int i = 0; i < res.getData().size(); i++) {
                                cityList.add(res.getData().get(i));
                            }
                            activityView.showCities(cityList);
                        } else {
                            Log.d("error", "response error");
                        }
                    }else {
                        Log.d("error","No data found");
                    }
                }

                @Override
                public void onFailure(Call<CitiesResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    Log.d("error","request falure");
                }
            });
        }else{
            // This is the only path on which a location loader tells the view about a problem.
            activityView.internetConnectionError();
        }

    }
}
