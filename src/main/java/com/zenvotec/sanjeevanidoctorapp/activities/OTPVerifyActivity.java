/*
 * Screen that checks a one-time code before a password change. On creation it makes a random
 * four-digit code, keeps it in otpNumber and asks the presenter to send it to the phone number
 * from the intent. The verify button passes both the stored code and the typed code to the
 * presenter, which answers through otpValided or otpInvalid. Resend makes and sends a fresh code
 * and replaces the stored one, so only the newest code can pass. On a valid code the user id is
 * forwarded to NewPasswordActivity.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.contracts.OTPVeryficationActivityContract;
import com.zenvotec.sanjeevanidoctorapp.presenters.OTPVerificationPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.OTPVeryficationActivityView;

import java.security.SecureRandom;

public class OTPVerifyActivity extends AppCompatActivity implements OTPVeryficationActivityView{

    @BindView(R.id.tv_resend_otp)
    TextView tvResendOTP;

    @BindView(R.id.tv_otp_status)
    TextView tvOTPStatus;

    @BindView(R.id.btn_verify_OTP)
    Button btnVerifyOTP;

    @BindView(R.id.edt_otp_number)
    EditText edtOTPNumber;


    /**
     * Built in onCreate; both click handlers and the send step use it.
     */
    OTPVerificationPresenter presenter;

    /**
     * The code last sent; it is overwritten on each resend.
     */
    private String otpNumber;
    private String phoneNumber;

    private int userId;

    /**
     * SecureRandom gives codes that are harder to predict than java.util.Random would.
     */
    private final SecureRandom random = new SecureRandom();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverify);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        presenter = new OTPVeryficationActivityContract(this, this);
        phoneNumber = getIntent().getStringExtra("phone");
        // Forwarded unchanged to NewPasswordActivity; the default 0 there makes the change button
        // do nothing.
        userId = getIntent().getIntExtra("userId",0);

        // The code must exist before sending, because checkOTP later compares against this same
        // field.
        otpNumber = genreateOTP();

        presenter.sendOTP(phoneNumber, otpNumber);

        // Kept hidden until the presenter reports whether sending worked.
        tvOTPStatus.setVisibility(View.GONE);

        btnVerifyOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; input that is not four digits still reaches the
                // presenter.
                if (!TextUtils.isEmpty(edtOTPNumber.getText().toString().trim()))
                    presenter.checkOTP(otpNumber, edtOTPNumber.getText().toString().trim());
                else edtOTPNumber.setError("Enter 4 digit OTP.");
            }
        });

        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status from the earlier send is hidden until the new send result arrives.
                tvOTPStatus.setVisibility(View.GONE);
                otpNumber = genreateOTP();
                presenter.sendOTP(phoneNumber, otpNumber);
            }
        });
    }

    // Four-digit code in the range 1000..9999
    private String genreateOTP() {
        // nextInt(9000) gives 0 to 8999, so adding 1000 yields 1000 to 9999; for example 0 becomes
        // "1000" and 8999 becomes "9999", so no code starts with a zero.
        return String.valueOf(random.nextInt(9000) + 1000);
    }

    @Override
    protected void onRestart() {
        // Only calls the superclass; no state is refreshed when the activity comes back.
        super.onRestart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void sendOTPSuccess() {
        tvOTPStatus.setVisibility(View.VISIBLE);
        tvOTPStatus.setText("OTP sent.");
    }

    @Override
    public void sendOTPFailure() {
        tvOTPStatus.setVisibility(View.VISIBLE);
        tvOTPStatus.setText("OTP not sent.");
    }

    @Override
    public void otpValided() {
        Intent i = new Intent(this, NewPasswordActivity.class);
        i.putExtra("userId",userId);
        startActivity(i);
        // Finishing takes this screen off the back stack, so pressing back from the new-password
        // screen does not return here.
        finish();
    }

    @Override
    public void otpInvalid() {
        // The field keeps the typed code so the user can correct it.
        edtOTPNumber.setError("Invalid OTP");
    }
}
