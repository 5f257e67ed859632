/*
 * Fetches the country, state and city lists for the address step of registration and hands each
 * one to the view with a "Select ..." entry in front. Each load first checks connectivity, then
 * shows the shared loading dialog, starts an asynchronous request, and dismisses the dialog in
 * both the response and the failure callback. Countries need no input, states are requested by a
 * country id, and cities by a state id. The view therefore drives the cascade by calling
 * loadStates and loadCities as selections change. Failures and empty or unsuccessful replies are
 * only logged, so the view receives nothing in those cases.
 */
package com.zenvotec.sanjeevanidoctorapp.registration.contracts;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.CitiesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.City;
import com.zenvotec.sanjeevanidoctorapp.pojo.CountriesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.Country;
import com.zenvotec.sanjeevanidoctorapp.pojo.State;
import com.zenvotec.sanjeevanidoctorapp.pojo.StatesResponse;
import com.zenvotec.sanjeevanidoctorapp.registration.presenter.AddressDetailsFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.registration.view.AddressDetailsFragmentView;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressDetailsFragmentContract implements AddressDetailsFragmentPresenter {
    /**
     * Receives the finished lists and the no-connection notice; it is set once in the constructor.
     */
    AddressDetailsFragmentView addressDetailsFragmentView;
    private Context mContext;
    /**
     * One dialog is built in the constructor and reused by all three loads; each request shows it
     * and each callback dismisses it.
     */
    private Dialog loadingDialog;
    public AddressDetailsFragmentContract(AddressDetailsFragmentView addressDetailsFragmentView, Context mContext) {
        this.addressDetailsFragmentView = addressDetailsFragmentView;
        this.mContext=mContext;
        loadingDialog= CommanUtil.loadingDialog(mContext);
    }

    @Override
    public void loadCountries() {
        // When offline, no request is made and no dialog is shown; the view is told through
        // noInternetError instead.
        if (ConnectivityReceiver.isConnected()) {
            loadingDialog.show();
            // A fresh service proxy is created on every call from the client returned by
            // ApiClient.
            ApiInterface api = ApiClient.getAPiClient().create(ApiInterface.class);
            api.getContries().enqueue(new Callback<CountriesResponse>() {
                @Override
                public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                    loadingDialog.dismiss();
                    // body() is null when the HTTP status is not successful or the reply has no
                    // body, which leads to the "No data found" branch.
                    CountriesResponse countriesResponse = response.body();
                    if (countriesResponse != null) {
                        if (countriesResponse.getStatus()) {
                            List<Country> countries = new ArrayList<>();
                            // Placeholder entry shown first in the spinner
                            Country c= new Country();
                            c.setCountry("Select Country");
                            // The placeholder gets id 0 and sits at index 0, so a reply with three
                            // countries yields a list of four; the fragment ignores selections at
                            // position 0.
                            c.setCountryId(0);
                            countries.add(c);
                            // Server items follow in the order received, each shifted one position
                            // by the placeholder.
                            for (int i=0;i<countriesResponse.getData().size();i++){
                                countries.add(countriesResponse.getData().get(i));
                            }
                            addressDetailsFragmentView.showCountries(countries);
                        } else {
                            Log.d("error", "response error");
                        }
                    } else {
                        Log.d("error", "No data found");
                    }
                }

                @Override
                public void onFailure(Call<CountriesResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    // The view gets no callback on failure, so its spinner keeps whatever adapter
                    // it already had.
                    call.cancel();
                    Log.d("error", "request falure");

                }
            });
        }else {
            addressDetailsFragmentView.noInternetError();
        }
    }

    @Override
    public void loadStates(int countryId) {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            ApiInterface apiInterface=ApiClient.getAPiClient().create(ApiInterface.class);
            // countryId is sent as received; nothing here checks it against the loaded countries.
            apiInterface.getStates(countryId).enqueue(new Callback<StatesResponse>() {
                @Override
                public void onResponse(Call<StatesResponse> call, Response<StatesResponse> response) {
                    loadingDialog.dismiss();
                    StatesResponse statesResponse=response.body();
                    if (statesResponse!=null){
                        if (statesResponse.getStatus()){
                            List<State>states=new ArrayList<>();
                            State state=new State();
                            state.setState("Select State");
                            // This uses the same layout as the country list: a placeholder with id
                            // 0 at index 0, then the returned states.
                            state.setStateId(0);
                            states.add(state);
                            for (int i=0;i<statesResponse.getData().size();i++){
                                states.add(statesResponse.getData().get(i));
                            }
                            // The view replaces the state spinner's adapter with this list.
                            addressDetailsFragmentView.showStates(states);

                        }else {
                            Log.d("error","response error");
                        }
                    }else {
                        Log.d("error","No data found");
                    }
                }

                @Override
                public void onFailure(Call<StatesResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    call.cancel();
                    Log.d("error","request falure");
                }
            });

        }else {
            addressDetailsFragmentView.noInternetError();
        }
    }

    @Override
    public void loadCities(int stateId) {
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            ApiInterface apiInterface=ApiClient.getAPiClient().create(ApiInterface.class);
            // This follows the same flow as loadStates, keyed by the chosen state's id.
            apiInterface.getCities(stateId).enqueue(new Callback<CitiesResponse>() {
                @Override
                public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {
                    loadingDialog.dismiss();
                    CitiesResponse citiesResponse=response.body();
                    if (citiesResponse!=null){
                        if (citiesResponse.getStatus()){
                            List<City>cities=new ArrayList<>();
                            City city=new City();
                            city.setCity("Select City");
                            city.setCityId(0);
                            cities.add(city);
                            for (int i=0;i<citiesResponse.getData().size();i++){
                                cities.add(citiesResponse.getData().get(i));
                            }
                            // With two cities returned, the view receives three entries, the first
                            // being the placeholder.
                            addressDetailsFragmentView.showCities(cities);
                        }else {
                            Log.d("error","response error");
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

        }else {
            // No cities are requested while offline, so the city spinner keeps its previous
            // contents.
            addressDetailsFragmentView.noInternetError();
        }
    }
}
