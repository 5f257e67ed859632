package com.zenvotec.sanjeevanidoctorapp.contracts;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.zenvotec.sanjeevanidoctorapp.comman.ValidationUtils;
import com.zenvotec.sanjeevanidoctorapp.network.ApiClient;
import com.zenvotec.sanjeevanidoctorapp.network.ApiInterface;
import com.zenvotec.sanjeevanidoctorapp.pojo.FirebaseTokenParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.LoginResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.LoginActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.services.ConnectivityReceiver;
import com.zenvotec.sanjeevanidoctorapp.views.LoginActivityView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the login screen. It validates credentials, authenticates against the server and
 * posts the device's Firebase token. performLogin checks connectivity, then that both fields are
 * non-empty, then that the user name passes ValidationUtils.isValidMobile, and reports the first
 * failed check through its own view method. Only after all three checks pass does it take a
 * ProgressDialog from the view, show it and queue the authenticate call. postFirebaseToken shows
 * no dialog and reports through its own success and failure callbacks. goToRegistration only
 * delegates navigation to the view.
 */
public class LoginActivityContract implements LoginActivityPresenter {
    LoginActivityView loginView;
    ApiInterface apiInterface;
    /**
     * Reassigned on each login attempt from loginView.getProgressDialog(), so the callbacks
     * dismiss the dialog that the latest attempt showed.
     */
    ProgressDialog progressDialog;

    public LoginActivityContract(LoginActivityView loginView) {
        this.loginView = loginView;
        apiInterface = ApiClient.getAPiClient().create(ApiInterface.class);
    }

    @Override
    public void performLogin(String userName, String password) {
        if (ConnectivityReceiver.isConnected()){
            // The order of checks decides the message. For example, userName "" with password "x"
            // gives loginValidationError and never reaches the mobile-number check.
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)){
                if (ValidationUtils.isValidMobile(userName)){
                    progressDialog = loginView.getProgressDialog();
                    progressDialog.show();
                    // The user name, already confirmed as a mobile number, is sent as-is together
                    // with the password.
                    Call<LoginResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).authenticate(userName,password);
                    call.enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                            progressDialog.dismiss();
                            // The body is read before isSuccessful because both branches below
                            // need it; it is null for a non-2xx reply, and the outer else handles
                            // that case.
                            LoginResponse loginResponse = response.body();
                            if (response.isSuccessful()){
                                if (loginResponse != null ){
                                    // Success needs both status true and non-null data; a true
                                    // status without data still goes to loginError with the
                                    // server's message.
                                    if (loginResponse.getData() != null && loginResponse.getStatus()){
                                        loginView.loginSuccess(response.body());
                                    }else {
                                        loginView.loginError(loginResponse.getMessage());
                                    }
                                }else {
                                    loginView.loginError("Login Fail");
                                }
                            }else loginView.loginError("Login Fail");
                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            call.cancel();
                            // Transport errors get a fixed text, unlike the server message used
                            // when the status is false.
                            loginView.loginError("Login Falure");
                        }
                    });
                }else loginView.phoneNumberValidationError();
            }else loginView.loginValidationError();
        }else loginView.internetConnectionError();
    }

    @Override
    public void goToRegistration() {
        loginView.startRegistrationActivity();
    }

    @Override
    public void postFirebaseToken(FirebaseTokenParam param) {
        if (ConnectivityReceiver.isConnected()){
            // No dialog is shown or dismissed for this request, so it does not block the screen.
            Call<PostResponse> call = ApiClient.getAPiClient().create(ApiInterface.class).postFirebseToken(param);
            call.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                    if (response.isSuccessful()){
                        if (response.body().getStatus()){
                            loginView.postFirebaseTokenSuccess();
                        }else {
                            loginView.postFirebaseTokenFail(response.body().getMessage());
                        }
                    }else loginView.postFirebaseTokenFail("bad request");
                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {
                    call.cancel();
                    loginView.postFirebaseTokenFail("Request fail");
                }
            });
        }else loginView.internetConnectionError();
    }
}
