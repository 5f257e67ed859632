/*
 * Login screen: it reads a phone number and password, passes them to the presenter and reacts to
 * the presenter's callbacks through the LoginActivityView methods. When login succeeds, it writes
 * the doctor's profile into private shared preferences. It then either sends a stored Firebase
 * token, paired with the doctor id, through the presenter, or goes straight to MainActivity if no
 * token is stored. Both outcomes of the token call also finish into MainActivity. The presenter
 * and preference editor are created in setupMVP at the end of onCreate, so clicks and callbacks
 * depend on onCreate having run first.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.comman.Constants;
import com.zenvotec.sanjeevanidoctorapp.contracts.LoginActivityContract;
import com.zenvotec.sanjeevanidoctorapp.pojo.FirebaseTokenParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.LoginResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.LoginActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.registration.RegistrationActivity;
import com.zenvotec.sanjeevanidoctorapp.views.LoginActivityView;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, LoginActivityView {

    @BindView(R.id.edtMobileNumberLogin)
    EditText edtMobileNumber;

    @BindView(R.id.edtPasswordLogin)
    EditText edtPassword;

    @BindView(R.id.btnLoginUserLogin)
    Button btnLogin;

    @BindView(R.id.tvCreateNewAccount)
    TextView tvCreateNewAccount;

    @BindView(R.id.cordinate_layout_login)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;

    private LoginActivityPresenter loginPresenter;

    /**
     * Set once in setupMVP and shared by loginSuccess, which reads the stored token, and
     * saveDoctorInfo, which writes the profile through the editor.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to come before the listener calls, because the view fields stay null until
        // ButterKnife assigns them.
        ButterKnife.bind( LoginActivity.this );
        btnLogin.setOnClickListener( LoginActivity.this );
        tvCreateNewAccount.setOnClickListener( LoginActivity.this );
        tvForgotPassword.setOnClickListener( LoginActivity.this );

        setupMVP();
    }

    private void setupMVP(){
        // The presenter is handed this activity as its view, so its results come back through the
        // overridden methods below.
        loginPresenter = new LoginActivityContract( LoginActivity.this );
        sharedPref = getSharedPreferences(
                Constants.PREFRENCES_NAME, Context.MODE_PRIVATE );
        editor = sharedPref.edit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnLoginUserLogin) {
            // Both values are trimmed, so leading or trailing spaces typed by the user are not
            // sent to the presenter.
            String mobileNumber = edtMobileNumber.getText().toString().trim();
            String password = edtPassword.getText().toString().trim();
            loginPresenter.performLogin( mobileNumber , password );
        }

        if (v.getId() == R.id.tvCreateNewAccount) {
            // Registration goes through the presenter, while the forgot-password link below opens
            // its screen directly.
            loginPresenter.goToRegistration();
        }

        if (v.getId() == R.id.tv_forgot_password) {
            startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
        }
    }

    @Override
    public void loginValidationError() {
        Snackbar.make( coordinatorLayout , "Enter the email and password." , Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void phoneNumberValidationError() {
        // The error shows inline on the field, and requestFocus moves the cursor there so the user
        // can correct the number at once.
        edtMobileNumber.setError( "Enter Valid Phone Number." );
        edtMobileNumber.requestFocus();
    }

    @Override
    public void loginError( String message ) {
        final Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.RED);
        snackbar.show();
    }

    @Override
    public void internetConnectionError() {
        final Snackbar snackbar = Snackbar.make(coordinatorLayout, "No Internet Connection!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public void loginSuccess( LoginResponse loginResponse ) {
        // The profile is saved before either branch, so the doctor id is already stored when
        // MainActivity reads it through getCurrentUserID.
        saveDoctorInfo( loginResponse );
        // The null default means nothing has been saved under the key "token".
        String firebaseToken = sharedPref.getString("token", null);
        if (firebaseToken != null) {
            FirebaseTokenParam param = new FirebaseTokenParam(firebaseToken , loginResponse.getData().getDoctorId());
            // Navigation waits for the token call; postFirebaseTokenSuccess or
            // postFirebaseTokenFail then opens MainActivity.
            loginPresenter.postFirebaseToken( param );
        } else {
            Log.e("Firebase token null","firebase token not found");
            Intent main = new Intent(LoginActivity.this, MainActivity.class);
            Toast.makeText( LoginActivity.this, "You are successfully login", Toast.LENGTH_LONG).show();
            startActivity(main);
            // Finishing removes the login screen from the back stack, so pressing Back in
            // MainActivity does not return here.
            finish();
        }

    }


    @Override
    public void startRegistrationActivity() {
        startActivity(new Intent(LoginActivity.this, RegistrationActivity.class));
    }

    public void saveDoctorInfo( LoginResponse userLoginResponse) {
        editor.putInt( Constants.KEY_DOCTOR_ID_NAME, userLoginResponse.getData().getDoctorId());
        // Degree and type are joined into one string; for example, degree "MBBS" with type
        // "Surgeon" is stored as "MBBS (Surgeon)".
        editor.putString( Constants.DOCTOR_QUALIFICATION_NAME, userLoginResponse.getData().getDegreeName() + " (" + userLoginResponse.getData().getDoctorType() + ")" );
        editor.putString( Constants.DOCTOR_IMAGE_URL_NAME, userLoginResponse.getData().getDoctorImage());
        editor.putString( Constants.DOCTOR_NAME, userLoginResponse.getData().getDoctorName());
        editor.putString( Constants.DOCTOR_PHONE_NAME, userLoginResponse.getData().getContactNo());
        editor.putString(Constants.DOCTOR_ADDRESS_NAME,userLoginResponse.getData().getAddress());
        // commit writes synchronously, so the values are stored before the next activity starts
        // reading them.
        editor.commit();
    }

    @Override
    public ProgressDialog getProgressDialog() {
        // Each call builds a new dialog instead of reusing one.
        return CommanUtil.biuldProgressDialog(LoginActivity.this);
    }

    @Override
    public void postFirebaseTokenSuccess() {
        Intent main = new Intent(LoginActivity.this, MainActivity.class );
        Toast.makeText( LoginActivity.this, "You are successfully login", Toast.LENGTH_LONG).show();
        startActivity(main);
        // Same exit as the no-token branch of loginSuccess, so login is left off the back stack.
        finish();
    }
    @Override
    public void postFirebaseTokenFail( String message ) {
        // The doctor is logged in without the token, as when none is stored; the failure is shown.
        Toast.makeText( LoginActivity.this, message, Toast.LENGTH_LONG).show();
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }
}
