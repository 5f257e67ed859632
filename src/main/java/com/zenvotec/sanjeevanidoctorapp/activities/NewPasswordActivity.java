/*
 * Screen where a user sets a new password after proving their identity, for the user id passed in
 * by the launching intent. A click on the change button trims the typed text and either shows an
 * error on the field or hands the password and id to the presenter. The presenter answers through
 * the three view callbacks at the end, which show a toast and, on success, close the screen.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.contracts.NewPasswordActivityCopntract;
import com.zenvotec.sanjeevanidoctorapp.presenters.NewPasswordActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.NewPasswordActivityView;

public class NewPasswordActivity extends AppCompatActivity implements NewPasswordActivityView {

    /**
     * Filled by ButterKnife.bind in onCreate; it is null until then.
     */
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;

    @BindView(R.id.btn_change_password)
    Button btnChangePassword;

    private NewPasswordActivityPresenter presenter;

    private int userId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        ButterKnife.bind(this);
        // Requires a theme that provides a support action bar; the up arrow it enables is handled
        // in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The id defaults to 0 when the extra is absent, and 0 is treated below as "no user".
        userId = getIntent().getIntExtra("userId",0);
        // This activity is passed twice, once in each constructor argument.
        presenter = new NewPasswordActivityCopntract(this, this);

        btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces, such as "   ", counts as empty and
                // gets the error.
                String password = edtNewPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)){
                    edtNewPassword.setError("Enter new Password");
                } else {
                    // With userId 0 the click does nothing and gives no feedback.
                    if (userId != 0)
                        presenter.changePasswordOpration(password,userId);
                }
            }
        });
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
    public void passwordChangedSuccess() {
        Toast.makeText(this, "Your password is changed.", Toast.LENGTH_LONG).show();
        // Closing only on success returns the user to the previous screen; on failure the screen
        // stays open so they can try again.
        finish();
    }

    @Override
    public void passwordChangedFailure() {
        Toast.makeText(this, "Your password not changed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void internetConnectionError() {
        Toast.makeText(this,"No internet connection!",Toast.LENGTH_LONG).show();
    }
}
