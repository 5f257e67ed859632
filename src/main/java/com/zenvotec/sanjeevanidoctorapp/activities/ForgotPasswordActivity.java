/*
 * Lets a user enter a phone number to start a password reset. A tap on the button checks that the
 * number is not empty, then checks it with ValidationUtils.isValidMobile. Only a number that
 * passes both checks goes to the presenter's verifyUser. The presenter answers through the view
 * callbacks. On success the activity opens OTPVerifyActivity with the phone and user id and then
 * closes. On failure the message appears in red, and statusHide or a network error hides the
 * message or shows a toast.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.comman.ValidationUtils;
import com.zenvotec.sanjeevanidoctorapp.contracts.ForgotPasswordActivityContract;
import com.zenvotec.sanjeevanidoctorapp.presenters.ForgotPasswordActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.ForgotPasswordActivityView;

public class ForgotPasswordActivity extends AppCompatActivity implements ForgotPasswordActivityView{

    @BindView(R.id.btn_verify_user_submit)
    Button btnUserVerify;

    @BindView(R.id.edt_phone_number_validate)
    EditText edtPhoneNumber;

    @BindView(R.id.tv_user_veryfication_status)
    TextView tvUserStatus;


    ForgotPasswordActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        presenter=new ForgotPasswordActivityContract(this,this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The status line stays hidden until phoneNumberVerificationFailure shows a message.
        tvUserStatus.setVisibility(View.GONE);

        btnUserVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String number=edtPhoneNumber.getText().toString();

                // The empty check comes first, so a blank field gets its own error text.
                // isValidMobile only ever sees non-empty input.
                if (!(TextUtils.isEmpty(number)))
                {
                    if (ValidationUtils.isValidMobile(number))
                    {
                        presenter.verifyUser(number);

                    }
                    else {

                        edtPhoneNumber.setError( "Enter Valid Phone Number." );
                    }
                }

                else {
                    edtPhoneNumber.setError( "Enter  Phone Number." );
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void phoneNumberVerificationSuccess(int userId) {


        Intent intent=new Intent(ForgotPasswordActivity.this,OTPVerifyActivity.class);
        // The phone is read from the field again at callback time, so it is the field's current
        // text, not necessarily the number that was verified.
        intent.putExtra("phone",edtPhoneNumber.getText().toString());
        intent.putExtra("userId",userId);
        startActivity(intent);
        // Finishing removes this screen, so pressing back from the OTP screen does not return
        // here.
        finish();

    }

    @Override
    public void phoneNumberVerificationFailure(String msg) {

        tvUserStatus.setVisibility(View.VISIBLE);
        tvUserStatus.setText(msg);
        // The text is turned red on each failure. Nothing here resets the colour, which stays red
        // until statusHide hides the line.
        tvUserStatus.setTextColor(Color.RED);

    }

    @Override
    public void internetConnectionError() {
        Toast.makeText(this,"No internet connection!",Toast.LENGTH_LONG).show();
    }

    @Override
    public void statusHide() {
        tvUserStatus.setVisibility(View.GONE);
    }
}
