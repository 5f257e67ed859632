/*
 * Runs the server calls behind a doctor's profile screen: reading the profile and services,
 * posting the profile image, bank details, general and basic info, services and clinic data,
 * removing a service, and loading country, state and city lists. Each method checks connectivity,
 * shows the one loading dialog built in the constructor, and enqueues a Retrofit call. Each
 * callback then dismisses the dialog before doing anything else. Offline calls skip the request
 * and go to internetConnectionError. The methods differ in how much of the reply they check: two
 * test only the HTTP code, most also test the body's status flag, and the three location loaders
 * log problems rather than telling the view.
 */
package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.AddClinicParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.AddClinicResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.BankDetailParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.CitiesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.City;
import com.zenvotec.sanjeevanidoctorapp.pojo.CountriesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.Country;
import com.zenvotec.sanjeevanidoctorapp.pojo.DoctorBasicInfoParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.GenralInfoParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostProfileImageParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.RemoveServiceParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.ServicesParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.ServicesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.State;
import com.zenvotec.sanjeevanidoctorapp.pojo.StatesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.UpdateClinicInfoParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.UserProfileInfoResponce;
import com.zenvotec.sanjeevanidoctorapp.presenters.ProfileFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.ProfileFragmentView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragmentContract implements ProfileFragmentPresenter {

    private ProfileFragmentView fragmentView;
    private Context mContext;
    /**
     * Shared by every request method. Each onResponse and onFailure dismisses it as its first
     * step, so a reply of any kind clears the loader.
     */
    private Dialog loadingDialog;

    public ProfileFragmentContract(ProfileFragmentView fragmentView, Context mContext) {
        this.fragmentView = fragmentView;
        this.mContext = mContext;

        //init loading dialog
        loadingDialog = CommanUtil.loadingDialog(mContext);
    }


    @Override
    public void getProfileInfo(int doctorId) {
    // Only the HTTP code is checked here. The parsed body is handed over as it is, so the view
    // decides what a reply with a false status means.
    if (ConnectivityReceiver.isConnected()) {
        loadingDialog.show();

        ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
        Call<UserProfileInfoResponce> call = apiInterface.getDoctorProfile(doctorId);
        call.enqueue(new Callback<UserProfileInfoResponce>() {
            @Override
            public void onResponse(Call<UserProfileInfoResponce> call, Response<UserProfileInfoResponce> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {

                    fragmentView.getProfileSuccess(response.body());
                } else {
                    fragmentView.getProfileFailure();
                }
            }

            @Override
            public void onFailure(Call<UserProfileInfoResponce> call, Throwable t) {
                loadingDialog.dismiss();
                call.cancel();
                // Network errors and non-2xx replies both end in the same argument-less
                // getProfileFailure, so the view gets no detail about which one happened.
                fragmentView.getProfileFailure();

            }
        });
    } else {
        fragmentView.internetConnectionError();
    }
}

    @Override
    public void postProfileImage(PostProfileImageParam param) {

        // Success here means a 2xx status alone. The PostResponse body is not read, so nothing
        // from the server's reply reaches the view.
        if (ConnectivityReceiver.isConnected()) {

            //show loader

            loadingDialog.show();
            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            Call<PostResponse> call = apiInterface.postProfileImage(param);
            call.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {

                    //dismiss loader

                    loadingDialog.dismiss();

                    if (response.isSuccessful()){
                        fragmentView.postImageSuccess();
                    }else {
                        fragmentView.postImageFailure();
                    }
                }


                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {

                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.postImageFailure();
                }
            });

        }else {
            fragmentView.internetConnectionError();
        }

    }

    @Override
    public void posBankDetail(BankDetailParam param) {

        // Success needs both a 2xx code and a true status flag in the body; a false flag reports
        // postBankDetailFailure.
        if (ConnectivityReceiver.isConnected()) {

            //show loader

            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            Call<PostResponse> call = apiInterface.postBankDetail(param);
            call.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {


                    //dismiss loader

                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        if (response.body().getStatus()){

                            fragmentView.postBankDetailSuccess();
                        }else {

                            fragmentView.postBankDetailFailure();
                        }
                    }

                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {

                    //dismiss loader

                    loadingDialog.dismiss();
                    call.cancel();
                    // Transport errors share the same failure callback as a false status flag, so
                    // the view sees one failure case for both.
                    fragmentView.postBankDetailFailure();
                }
            });


        }else {
            fragmentView.internetConnectionError();
        }

    }

    @Override
    public void postServices(ServicesParam param) {
        // A 2xx reply with a true status flag calls postServicesSuccess, and a non-2xx code calls
        // postServicesFailure.
        if (ConnectivityReceiver.isConnected()) {

            //show loader

            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            Call<PostResponse> call = apiInterface.postService(param);
            call.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {


                    //dismiss loader

                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        if (response.body().getStatus()){

                            fragmentView.postServicesSuccess();
                        }
                    }else {

                        fragmentView.postServicesFailure();
                    }
                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {

                    //dismiss loader

                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.postServicesFailure();
                }
            });


        }else {
            fragmentView.internetConnectionError();
        }
    }

    @Override
    public void getServices(int doctorId){
        // On a 2xx reply with a true flag, the view receives only getData() from the body, not the
        // whole response, so it never sees the flag or any message.
        if (ConnectivityReceiver.isConnected()){

            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            Call<ServicesResponse> call = apiInterface.getServices(doctorId);
       call.enqueue(new Callback<ServicesResponse>() {
           @Override
           public void onResponse(Call<ServicesResponse> call, Response<ServicesResponse> response) {

               loadingDialog.dismiss();

               if (response.isSuccessful()){
                   if (response.body().getStatus()){

                       fragmentView.getServicesSuccess(response.body().getData());

                   }
               }else {
                   fragmentView.getServicesFailure();
               }
           }

           @Override
           public void onFailure(Call<ServicesResponse> call, Throwable t) {

               // The failure callback takes no argument, so a network error and a non-2xx code
               // look the same to the view.
               loadingDialog.dismiss();
               call.cancel();
               fragmentView.getServicesFailure();
           }
       });




        }else {

            fragmentView.internetConnectionError();
        }
    }

    @Override
    public void removeServiceOpration(int serviceId) {
        if (ConnectivityReceiver.isConnected()){

           loadingDialog.show();

           // The bare service id from the caller is wrapped in a RemoveServiceParam here, because
           // the API takes the param object rather than the id.
           RemoveServiceParam param = new RemoveServiceParam();
           param.setGetServiceId(serviceId);

          ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
          Call<PostResponse> call = apiInterface.removeService(param);
          call.enqueue(new Callback<PostResponse>() {
              @Override
              public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                  // Same checks as postServices: a true flag in a 2xx reply reports removal
                  // success, and a non-2xx code reports failure.
                  loadingDialog.dismiss();
                  if (response.isSuccessful()){
                      if (response.body().getStatus()){

                          fragmentView.serviceRemoveSuccess();

                      }
                  }else {
                          fragmentView.serviceRemoveFailure();
                  }

              }

              @Override
              public void onFailure(Call<PostResponse> call, Throwable t) {

                  loadingDialog.dismiss();
                  call.cancel();
                  fragmentView.serviceRemoveFailure();
              }
          });


        }else {
            fragmentView.internetConnectionError();
        }
    }

    @Override
    public void postGeneralInformation(GenralInfoParam param) {
        // Follows the postServices pattern: success needs a 2xx code plus a true status flag, and
        // a non-2xx code or a transport error calls postGeneralInformationFailure.
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            Call<PostResponse> call = apiInterface.postGeneralInfo(param);
            call.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {

                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        if (response.body().getStatus()){

                            fragmentView.postGeneralInformationSuccess();
                        }
                    }else {
                        fragmentView.postGeneralInformationFailure();
                    }

                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {

                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.postGeneralInformationFailure();
                }
            });



        }else {
            fragmentView.internetConnectionError();
        }
    }

    @Override
    public void postBasicDoctorInfo(DoctorBasicInfoParam param) {
        // Same pattern for the doctor's basic info; both the non-2xx branch and onFailure call
        // postDoctorBasicInfoFalure.
        if (ConnectivityReceiver.isConnected()){

            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            Call<PostResponse> call = apiInterface.postDoctorBasicInfo(param);
            call.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {

                    loadingDialog.dismiss();
                    if (response.isSuccessful()){
                        if (response.body().getStatus()){

                            fragmentView.postDoctorBasicInfoSuccess();
                        }
                    }else {

                        fragmentView.postDoctorBasicInfoFalure();
                    }
                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {

                    loadingDialog.dismiss();

                    call.cancel();

                    fragmentView.postDoctorBasicInfoFalure();
                }
            });



        }else {
            fragmentView.internetConnectionError();
        }
    }

    @Override
    public void addClinicInfo(AddClinicParam param) {
        // Unlike the plain post methods, this reply carries data. On success the view gets
        // getData().getColumn1() from the body, and a false flag calls addClinicInfoFailure.
        if (ConnectivityReceiver.isConnected()){

            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            // Uses AddClinicResponse instead of PostResponse because the success path reads a data
            // object out of the body.
            Call<AddClinicResponse> call = apiInterface.addClinicInfo(param);
            call.enqueue(new Callback<AddClinicResponse>() {
                @Override
                public void onResponse(Call<AddClinicResponse> call, Response<AddClinicResponse> response) {

                    loadingDialog.dismiss();

                    if (response.isSuccessful()){
                        if (response.body().getStatus()) {
                            fragmentView.addClinicInfoSuccess(response.body().getData().getColumn1());
                        }else {
                            fragmentView.addClinicInfoFailure();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddClinicResponse> call, Throwable t) {

                    loadingDialog.dismiss();
                    call.cancel();
                    fragmentView.addClinicInfoFailure();
                }
            });



        }else {

            fragmentView.internetConnectionError();
        }
    }

    @Override
    public void updateClinicInfo(UpdateClinicInfoParam param) {
        // In a 2xx reply the status flag picks between updateClinicInfoSuccess and
        // updateClinicInfoFAilure; onFailure also calls updateClinicInfoFAilure.
        if (ConnectivityReceiver.isConnected()){

            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            Call<PostResponse> call = apiInterface.updateClinicInfo(param);
            call.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {

                    loadingDialog.dismiss();

                    if (response.isSuccessful()){

                        if (response.body().getStatus()){

                            fragmentView.updateClinicInfoSuccess();
                        }else {

                            fragmentView.updateClinicInfoFAilure();
                        }
                    }

                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {

                    loadingDialog.dismiss();

                    call.cancel();

                    fragmentView.updateClinicInfoFAilure();
                }
            });

        }else {

            fragmentView.internetConnectionError();
        }
    }

    @Override
    public void loadCountries() {
        // Unlike the other methods this never calls isSuccessful. In Retrofit, body() is null for
        // a non-2xx reply, so the null check below also filters out error codes.
        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            Call<CountriesResponse> call = apiInterface.getContries();
            call.enqueue(new Callback<CountriesResponse>() {
                @Override
                public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {

                    loadingDialog.dismiss();

                    CountriesResponse countriesResponse = response.body();

                    // A null body, a false flag and a transport error are all only logged under
                    // the tag error. showCountries is not called, so the view keeps whatever list
                    // it had.
                    if (countriesResponse != null){

                        if (countriesResponse.getStatus()){

                            // A prompt entry with id 0 goes first, and the server's entries follow
                            // in their order. For example, 3 countries from the server give a list
                            // of 4, with the server's item i at position i + 1.
                            List<Country> countryList = new ArrayList<>();
                            Country country = new Country();
                            country.setCountry("Select Country");
                            country.setCountryId(0);
                            countryList.add(country);
                            // Copies item by item so the prompt stays at index 0. The list passed
                            // on is always one longer than getData().
                            for (int i = 0; i < countriesResponse.getData().size(); i++){

                                countryList.add(countriesResponse.getData().get(i));
                            }

                            fragmentView.showCountries(countryList);

                        }else {

                            // Reached when a reply was parsed but its status flag is false.
                            Log.d("error","response error");
                        }

                    }else {

                        Log.d("error","No data found");
                    }

                }

                @Override
                public void onFailure(Call<CountriesResponse> call, Throwable t) {

                    loadingDialog.dismiss();

                    call.cancel();

                    // The dialog is already dismissed above, so a failed call leaves no loader
                    // behind even though the view is not told.
                    Log.d("error","request falure");

                }
            });

        }else  {

            fragmentView.internetConnectionError();

        }
    }

    @Override
    public void loadStates(int countryId) {

        // Mirrors loadCountries for the given country: the same null-body and status checks, with
        // a Select State entry of id 0 placed ahead of the server's states.
        if(ConnectivityReceiver.isConnected()){
            loadingDialog.show();

            ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
            Call<StatesResponse> call = apiInterface.getStates(countryId);

            call.enqueue(new Callback<StatesResponse>() {
                @Override
                public void onResponse(Call<StatesResponse> call, Response<StatesResponse> response) {
                    loadingDialog.dismiss();

                    StatesResponse statesResponse = response.body();

                    if (statesResponse != null){

                        if (statesResponse.getStatus()){

                            List<State> statesList = new ArrayList<>();

                            State state = new State();

                            state.setState("Select State");

                            state.setStateId(0);

                            statesList.add(state);

                            // An empty server list still yields a one-entry list holding just the
                            // prompt, and that list is passed to showStates.
                            for (int i = 0;i < statesResponse.getData().size(); i++){

                                statesList.add(statesResponse.getData().get(i));

                            }

                            fragmentView.showStates(statesList);

                        }else {

                            Log.d("error","response error");
                        }

                    }else {

                        // A null body here includes every non-2xx reply, which is only logged, so
                        // the view gets no state list for that country.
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

            fragmentView.internetConnectionError();

        }

    }

    @Override
    public void loadCities(int stateId) {

         // Same flow as loadStates, one level down, keyed by stateId, with Select City at index 0.
         if (ConnectivityReceiver.isConnected()){
             loadingDialog.show();
             ApiInterface apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
             Call<CitiesResponse> call = apiInterface.getCities(stateId);
             call.enqueue(new Callback<CitiesResponse>() {
                 @Override
                 public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {

                     loadingDialog.dismiss();

                     CitiesResponse citiesResponse = response.body();

                     if (citiesResponse != null){

                         if (citiesResponse.getStatus()){

                             List<City> cityList = new ArrayList<>();
                             City  city = new City();

                             city.setCity("Select City");

                             city.setCityId(0);

                             cityList.add(city);

                             // For example, 5 cities from the server make a 6-entry list in which
                             // index 0 is the prompt with id 0 and indexes 1 to 5 hold the
                             // server's cities in order.
                             for (int i = 0;i < citiesResponse.getData().size();i++){
                                 cityList.add(citiesResponse.getData().get(i));

                             }

                             fragmentView.showCities(cityList);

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

                     // As with countries and states, a transport failure is only logged, and the
                     // loader was dismissed first.
                     Log.d("error","request falure");

                 }
             });




         }else{

             fragmentView.internetConnectionError();

         }

    }


}
