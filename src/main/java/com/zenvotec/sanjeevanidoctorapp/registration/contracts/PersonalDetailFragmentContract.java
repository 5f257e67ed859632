/*
 * Loads the list of doctor types for the personal-details step and passes it to the view with a
 * "Select Doctor Type" entry first. The request runs only when connected, under a loading dialog
 * that is shown before the call and dismissed in either callback. When offline, the view's
 * noInternetError is called and nothing is requested; failed, empty or unsuccessful replies are
 * only logged.
 */
package com.zenvotec.sanjeevanidoctorapp.registration.contracts;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.DoctorType;
import com.zenvotec.sanjeevanidoctorapp.pojo.DoctorTypeResponse;
import com.zenvotec.sanjeevanidoctorapp.registration.presenter.PersonalDetailFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.registration.view.PersonalDetailsFragmentView;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalDetailFragmentContract implements PersonalDetailFragmentPresenter{
   PersonalDetailsFragmentView personalDetailsFragmentView;
    private Context mContext;
    /**
     * Built once from the context given to the constructor and reused for every getDoctorType
     * call.
     */
    private Dialog loadingDialog;

    public PersonalDetailFragmentContract(PersonalDetailsFragmentView personalDetailsFragmentView, Context mContext) {
        this.personalDetailsFragmentView = personalDetailsFragmentView;
        this.mContext=mContext;
        loadingDialog= CommanUtil.loadingDialog(mContext);
    }

    @Override
    public void getDoctorType() {

        if (ConnectivityReceiver.isConnected()){
            loadingDialog.show();
            ApiInterface api=ApiClient.getAPiClient().create(ApiInterface.class);
            api.doctorType().enqueue(new Callback<DoctorTypeResponse>() {
                @Override
                public void onResponse(Call<DoctorTypeResponse> call, Response<DoctorTypeResponse> response) {
                    loadingDialog.dismiss();
                    // Null when the HTTP status is unsuccessful or the body is missing.
                    DoctorTypeResponse doctorTypeResponse=response.body();
                    if (doctorTypeResponse!=null){
                        if (doctorTypeResponse.getStatus()){
                            List<DoctorType> doctorTypes=new ArrayList<>();
                            DoctorType docTyoe = new DoctorType();
                            docTyoe.setDoctorType("Select Doctor Type");
                            // The placeholder has id 0 and sits at index 0, so with two types from
                            // the server the view receives three entries.
                            docTyoe.setDoctorTypeId(0);
                            doctorTypes.add(docTyoe);
                            for (int i=0;i<doctorTypeResponse.getData().size();i++){
                                doctorTypes.add(doctorTypeResponse.getData().get(i));
                            }
                            // Reached only when the server reports success; the view gets the
                            // complete list in one call.
                            personalDetailsFragmentView.loadDoctorType(doctorTypes);


                        }else {
                            // A false status and a null body log the same message, so the log
                            // alone does not tell them apart.
                            Log.d("error","Doctor type response error");
                        }

                    }else {
                        Log.d("error","Doctor type response error");
                    }
                }

                @Override
                public void onFailure(Call<DoctorTypeResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    // On transport failure the view is not notified, so its doctor-type list stays
                    // as it was.
                    call.cancel();
                    Log.d("error","Doctor type request falure");
                }
            });
        }else {
            personalDetailsFragmentView.noInternetError();
        }

    }
}
