/*
 * Runs a three-page doctor registration wizard inside a ViewPager that ignores swipes, so pages
 * change only through the Next, Previous and Submit buttons. Next calls the check method for the
 * current page. Each check looks up that page's widgets by id in the activity's view tree, tests
 * the fields in a fixed order and reports only the first failure. On success it writes the values
 * into the Registration from getInstance and moves forward. The identification check hands that
 * Registration to the presenter, and the view callbacks here show a snackbar or open the login
 * screen.
 */
package com.zenvotec.sanjeevanidoctorapp.registration;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.activities.LoginActivity;
import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.comman.ValidationUtils;
import com.zenvotec.sanjeevanidoctorapp.pojo.Registration;
import com.zenvotec.sanjeevanidoctorapp.registration.contracts.RegistrationCintract;
import com.zenvotec.sanjeevanidoctorapp.registration.fragments.AddressDetailsFragment;
import com.zenvotec.sanjeevanidoctorapp.registration.fragments.IdentificationDetailsFragment;
import com.zenvotec.sanjeevanidoctorapp.registration.fragments.PersonalDetailsFragment;
import com.zenvotec.sanjeevanidoctorapp.registration.presenter.RegistrationActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.registration.view.RegistrationActivityView;

public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener, RegistrationActivityView {

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_prev)
    Button btnPrev;
    @BindView(R.id.cordinate_layout_personal_details)
    CoordinatorLayout coordinatorLayout;

    Spinner spDoctorType;
    RegistrationActivityPresenter presenter;

    ViewPager viewPager;
    PagerAdapter adapter;
    ActionBar actionBar;
    Fragment fragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; the listener calls below need the bound buttons.
        ButterKnife.bind(this);
        actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so this screen's
        // theme must supply one; the Up arrow it enables is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        // RegistrationCintract is the presenter, and it receives this activity, which implements
        // RegistrationActivityView.
        presenter = new RegistrationCintract(this);
        btnNext.setOnClickListener(this);
        btnPrev.setOnClickListener(this);
        // Prev starts hidden because the wizard opens on page 0.
        btnPrev.setVisibility(View.GONE);
        btnSubmit.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.vp_registration);
        // The count 3 matches the positions 0 to 2 that PagerAdapter.getItem maps to fragments.
        adapter = new PagerAdapter(getSupportFragmentManager(), 3);
        viewPager.setAdapter(adapter);
        // Swiping is disabled; pages change only through the buttons
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the pager never sees a drag.
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {

        // Submit runs the identification check whatever page is showing; the three tests are
        // separate ifs, and a click matches at most one id.
        if(v.getId()==R.id.btn_submit){
            checkIdentificationDetailsValidation();
        }
        if(v.getId()==R.id.btn_next){
            nextButtonPressed();
        }

        if(v.getId()==R.id.btn_prev){
            PrevButtonPressed();
        }

    }


    @Override
    public void internetConnectionError() {
        Snackbar snackbar=Snackbar.make(coordinatorLayout, "No Internet Connection!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public ProgressDialog getProgressDialog() {
        return CommanUtil.biuldProgressDialog(this);
    }

    @Override
    public void registrationError(String msg) {
        Snackbar snackbar=Snackbar.make(coordinatorLayout,msg , Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.RED);
        snackbar.show();
    }

    @Override
    public void registrationSuccess() {
        Snackbar snackbar=Snackbar.make(coordinatorLayout, "Registration Successfull", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.GREEN);
        snackbar.show();
        // Opening the login screen and then finishing takes this activity off the back stack, so
        // Back from login does not return to the form.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void nextButtonPressed() {
        // Each branch validates the page on screen and advances on success; on page 2 it submits,
        // the same as the Submit button.
        if(viewPager.getCurrentItem() == 0){
            checkPersonalDetailsValidation();
        }else if(viewPager.getCurrentItem() == 1){
            checkAddressDetailsValidation();
        }else  if(viewPager.getCurrentItem() == 2){
            checkIdentificationDetailsValidation();
        }
    }

    @Override
    public void checkPersonalDetailsValidation() {

        // getItem builds a new, unattached fragment on every call, so this test passes for
        // position 0. The values are read by looking up ids across the activity's views instead,
        // which finds the widgets of the page the pager has loaded, so these ids must be unique
        // among the loaded pages.
        PersonalDetailsFragment fragment = (PersonalDetailsFragment) adapter.getItem(0);
        if(fragment != null) {
            Spinner spDoctorType=(Spinner)findViewById(R.id.sp_doctor_type);
            EditText edtRegistrationNumber=(EditText) findViewById(R.id.edt_registration_number);
            EditText edtFirstName=(EditText) findViewById(R.id.edt_first_name);
            EditText edtLastName=(EditText) findViewById(R.id.edt_last_name);
            EditText edtDateOfBirth=(EditText) findViewById(R.id.edt_date_of_birth);
            EditText edtContactNumber=(EditText) findViewById(R.id.edt_contact_number);
            EditText edtEmailId=(EditText) findViewById(R.id.edt_email_id);
            Spinner spGender=(Spinner) findViewById(R.id.sp_gender);

            int doctorTypePosition=spDoctorType.getSelectedItemPosition();
            String registrationNumber=edtRegistrationNumber.getText().toString().trim();
            String firstName=edtFirstName.getText().toString().trim();
            String lastName=edtLastName.getText().toString().trim();
            String contactNumber=edtContactNumber.getText().toString().trim();
            String dateOfBirth=edtDateOfBirth.getText().toString().trim();
            String emailId=edtEmailId.getText().toString().trim();
            // getSelectedItem is null when the gender spinner has no items, so it must be
            // populated before this runs.
            String gender=spGender.getSelectedItem().toString();



            // Position 0 counts as nothing chosen, so each spinner's first entry acts as a
            // placeholder. The checks run in this order: doctor type, registration number, first
            // name, last name, gender, date of birth, email, email format, contact number, contact
            // format. Only the first failure is shown, as an error with focus on its EditText or
            // as a snackbar for a spinner.
            if(spDoctorType.getSelectedItemPosition()>0){
                if(!TextUtils.isEmpty(registrationNumber)){
                    if(!TextUtils.isEmpty(firstName)){
                        if(!TextUtils.isEmpty(lastName)){
                            // gender is the selected item's text, so this fails only when that
                            // text is empty.
                            if(!TextUtils.isEmpty(gender)){
                                if(!TextUtils.isEmpty(dateOfBirth)){
                                    if(!TextUtils.isEmpty(emailId)){
                                        if(ValidationUtils.isValidMail(emailId)){
                                            if(!TextUtils.isEmpty(contactNumber)){
                                                if(ValidationUtils.isValidMobile(contactNumber)){

                                                    // The identification step submits the object
                                                    // getInstance returns, so the values set here reach
                                                    // submission only if getInstance gives back the same
                                                    // instance each time.
                                                    Registration registration=Registration.getInstance();

                                                    // The adapter's item id is the doctor type id.
                                                    registration.setGetDoctorTypeId((int) spDoctorType.getSelectedItemId());
                                                    registration.setGetRegistrationNumber(registrationNumber);
                                                    // The stored name joins the parts after a prefix:
                                                    // first name A and last name B give "Dr. A B".
                                                    registration.setGetDoctorName("Dr. "+firstName+" "+lastName);
                                                    registration.setGetGender(gender);
                                                    registration.setGetDateOfBirth(dateOfBirth);
                                                    registration.setGetEmail(emailId);
                                                    registration.setGetContactNo(contactNumber);

                                                    // Moves to the address page with animation; Prev now
                                                    // shows, Submit hides and Next stays visible.
                                                    viewPager.setCurrentItem(1, true);
                                                    btnPrev.setVisibility(View.VISIBLE);
                                                    btnSubmit.setVisibility(View.GONE);

                                                }else{
                                                    edtContactNumber.setError("Enter Valid Contact Number");
                                                    edtContactNumber.requestFocus();
                                                }
                                            }else {
                                                edtContactNumber.setError("Enter Contact Number");
                                                edtContactNumber.requestFocus();
                                            }
                                        }else{
                                            edtEmailId.setError("Enter valid email id.");
                                            edtEmailId.requestFocus();
                                        }

                                    }else{
                                        edtEmailId.setError("Enter Email id");
                                        edtEmailId.requestFocus();
                                    }

                                }else{
                                    edtDateOfBirth.setError("Lect Date Of Birth");
                                    edtDateOfBirth.requestFocus();
                                }

                            }else{
                                Snackbar.make(coordinatorLayout, "Select Gender", Snackbar.LENGTH_LONG).show();

                            }
                        }else{
                            edtLastName.setError("Enter last name");
                            edtLastName.requestFocus();
                        }

                    }
                    else{
                        edtFirstName.setError("Enter First Name");
                        edtFirstName.requestFocus();
                    }
                }
                else{
                    edtRegistrationNumber.setError("Enter registration Numner");
                    edtRegistrationNumber.requestFocus();
                }
            }
            else {
                Snackbar.make(coordinatorLayout, "Select Doctor Type", Snackbar.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void checkAddressDetailsValidation() {


        // This follows the same pattern as the personal step: the new fragment from getItem is
        // only tested for null, and the widgets come from the activity's views.
        AddressDetailsFragment fragment = (AddressDetailsFragment) adapter.getItem(1);
        if(fragment != null){

            EditText edtAddress=(EditText) findViewById(R.id.edt_address_registration);
            Spinner spCountries=(Spinner) findViewById(R.id.sp_countries);
            Spinner spState=(Spinner) findViewById(R.id.sp_state);
            Spinner spCities=(Spinner) findViewById(R.id.sp_city);
            EditText edtPincode=(EditText) findViewById(R.id.edt_Pincode_registration);

            String address=edtAddress.getText().toString().trim();
            // Spinner positions only test that something past the placeholder is chosen; the
            // stored values are the item ids read below, so position 2 with item id 17 passes the
            // check and stores 17.
            int countryId=spCountries.getSelectedItemPosition();
            int stateId=spState.getSelectedItemPosition();
            int cityId=spCities.getSelectedItemPosition();
            String pincode=edtPincode.getText().toString().trim();

            if(!TextUtils.isEmpty(address)){
                if(countryId>0){
                    if(stateId>0){
                        if(cityId>0){
                            if(!TextUtils.isEmpty(pincode)){

                                Registration registration=Registration.getInstance();
                                // The spinners give their adapters' item ids: the country, state
                                // and city ids.
                                registration.setGetAddress(edtAddress.getText().toString().trim());
                                registration.setGetCountryId((int) spCountries.getSelectedItemId());
                                registration.setGetStateId((int) spState.getSelectedItemId());
                                registration.setGetCityId((int) spCities.getSelectedItemId());
                                registration.setGetPincode(edtPincode.getText().toString().trim());
                                // Both service dates get CommanUtil's current date at the moment
                                // this step passes.
                                registration.setGetServiceEndDate(CommanUtil.getCurrentDate());
                                registration.setGetServiceStartDate(CommanUtil.getCurrentDate());

                                // On the last page Next hides and Submit shows, so the only way
                                // forward is Submit; Prev stays visible from the address step.
                                viewPager.setCurrentItem(2, true);
                                btnNext.setVisibility(View.GONE);

                                btnSubmit.setVisibility(View.VISIBLE);


                            }else{
                                edtPincode.setError("Enter Pincode");
                                edtPincode.requestFocus();
                            }
                        }else{
                            Snackbar.make(coordinatorLayout, "Select City", Snackbar.LENGTH_LONG).show();
                        }
                    }else{
                        Snackbar.make(coordinatorLayout, "Select State", Snackbar.LENGTH_LONG).show();
                    }
                }else {
                    Snackbar.make(coordinatorLayout, "Select Country", Snackbar.LENGTH_LONG).show();
                }
            }
            else{
                edtAddress.setError("Enter Address");
                edtAddress.requestFocus();
            }

        }
    }

    @Override
    public void checkIdentificationDetailsValidation() {

        IdentificationDetailsFragment fragment = (IdentificationDetailsFragment) adapter.getItem(2);
        if(fragment != null){
            EditText edtPanCard=(EditText) findViewById(R.id.edt_pan_card_registration);
            EditText edtAdharCard=(EditText) findViewById(R.id.edt_addharCard_registration);
            EditText edtPassword=(EditText) findViewById(R.id.edt_password_registration);
            EditText edtConfirm_password=(EditText) findViewById(R.id.edt_confirm_password_registration);
            CheckBox cbIAgree=(CheckBox) findViewById(R.id.cb_i_agree);

            // The checks run Adhar card, Pancard, password, confirm password, their match and the
            // terms box, stopping at the first failure; the card numbers are tested only for being
            // non-empty.
            if(!TextUtils.isEmpty(edtAdharCard.getText().toString().trim())){
                if(!TextUtils.isEmpty(edtPanCard.getText().toString().trim())){
                    if(!TextUtils.isEmpty(edtPassword.getText().toString().trim())){
                        if(!TextUtils.isEmpty(edtConfirm_password.getText().toString().trim())){

                            // Both sides are trimmed first, so "abc " and "abc" match, and the
                            // trimmed password is what gets stored.
                            if(edtPassword.getText().toString().trim().equals(edtConfirm_password.getText().toString().trim())){
                                if(cbIAgree.isChecked()){


                                    Registration registration=Registration.getInstance();

                                    registration.setGetAdharcard(edtAdharCard.getText().toString().trim());
                                    registration.setGetPancard(edtPanCard.getText().toString().trim());
                                    // Only the password is stored; the confirmation serves just
                                    // the comparison above.
                                    registration.setGetPassword(edtPassword.getText().toString().trim());


                                    // Submission is left to the presenter; this activity's view
                                    // methods show an error snackbar or, on success, open the
                                    // login screen.
                                    presenter.registrationOpration(registration);
                                }else{
                                    Snackbar.make(coordinatorLayout, "Need to Agree term and Conditions.", Snackbar.LENGTH_LONG).show();
                                }
                            }else{
                                edtConfirm_password.setError("Confirm password not mached with password.");
                                edtConfirm_password.requestFocus();
                            }
                        }else{
                            edtConfirm_password.setError("Enter Confirm Password");
                            edtConfirm_password.requestFocus();
                        }
                    }else{
                        edtPassword.setError("Enter Password");
                        edtPassword.requestFocus();
                    }
                }else{
                    edtPanCard.setError("Enter Pancard number");
                    edtPanCard.requestFocus();
                }
            }else{
                edtAdharCard.setError("Enter Adhar card number.");
                edtAdharCard.requestFocus();
            }
        }
    }

    @Override
    public void PrevButtonPressed() {

        // Steps back one page and resets the buttons for it: going from 1 to 0 hides Prev, and
        // going from 2 to 1 shows Prev and Next and hides Submit. On page 0 nothing happens, and
        // Prev is hidden there.
        if(viewPager.getCurrentItem() == 1){
            viewPager.setCurrentItem(0, true);
            btnPrev.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);

        }else  if(viewPager.getCurrentItem() == 2){
            viewPager.setCurrentItem(1, true);
            btnPrev.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up button is handled, by closing the wizard; every other item goes to the
        // superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
