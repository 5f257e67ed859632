/*
 * Submits a filled Registration to the server and reports the outcome to the registration view. It
 * borrows the progress dialog from the view for the length of the request and dismisses it in
 * either callback. Success goes to registrationSuccess. A refused registration, an empty reply or
 * a transport failure each go to registrationError with a different message. An offline device
 * gets internetConnectionError without any request being made.
 */
package com.zenvotec.sanjeevanidoctorapp.registration.contracts;

import android.app.ProgressDialog;

import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.Registration;
import com.zenvotec.sanjeevanidoctorapp.pojo.RegistrationResponse;
import com.zenvotec.sanjeevanidoctorapp.registration.presenter.RegistrationActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.registration.view.RegistrationActivityView;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationCintract implements RegistrationActivityPresenter {
    private RegistrationActivityView registrationView;
    /**
     * Holds the dialog from the most recent registrationOpration call so the callbacks dismiss
     * that same instance.
     */
    private ProgressDialog progressDialog;
    public RegistrationCintract(RegistrationActivityView registrationView) {
        this.registrationView = registrationView;
    }

    @Override
    public void registrationOpration(Registration registration) {
        if (ConnectivityReceiver.isConnected()){
            // The dialog is taken from the view on each call rather than in the constructor.
            progressDialog=registrationView.getProgressDialog();
            progressDialog.show();
            ApiInterface apiInterface= ApiClient.getAPiClient().create(ApiInterface.class);
            apiInterface.registrationPost(registration).enqueue(new Callback<RegistrationResponse>() {
                @Override
                public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                    progressDialog.dismiss();
                    RegistrationResponse registrationResponse=response.body();
                    if (registrationResponse!=null){
                        if (registrationResponse.getStatus()){
                            registrationView.registrationSuccess();

                        }else {
                            // A false status passes the server's own message through to the view.
                            registrationView.registrationError(registrationResponse.getMessage());
                        }

                    }else {
                        // Reached when body() is null, as happens for an unsuccessful HTTP status.
                        registrationView.registrationError("Respose is emty or null");

                    }

                }

                @Override
                public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    call.cancel();
                    // Network or conversion failures all map to this single fixed message.
                    registrationView.registrationError("Registration Failure");

                }
            });

        }else {
            registrationView.internetConnectionError();
        }
    }
}
