/*
 * Shows a doctor's profile loaded through the presenter and lets the doctor edit parts of it in
 * modal dialogs: basic details, general information, services, bank details, the clinic, and the
 * profile or clinic photo. Each dialog copies its fields into a param object and hands it to the
 * presenter. The presenter answers through the ProfileFragmentView callbacks, whose success
 * handlers dismiss the dialog and call getProfileInfo again so getProfileSuccess redraws the page.
 * Shared fields connect the steps: flag says where a picked image goes, isDoctorAddress and
 * isClinicAddress say which spinners receive the next country, state or city list, and
 * clinicLocation carries the geocode result into the clinic save.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.activities.ClinicDetailsActivity;
import com.zenvotec.sanjeevanidoctorapp.adapters.CityAdapter;
import com.zenvotec.sanjeevanidoctorapp.adapters.CountryAdapter;
import com.zenvotec.sanjeevanidoctorapp.adapters.ServicesAdapter;
import com.zenvotec.sanjeevanidoctorapp.adapters.StateAdapter;
import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.comman.Constants;
import com.zenvotec.sanjeevanidoctorapp.comman.PermissionUtil;
import com.zenvotec.sanjeevanidoctorapp.contracts.ProfileFragmentContract;
import com.zenvotec.sanjeevanidoctorapp.network.HostSetting;
import com.zenvotec.sanjeevanidoctorapp.pojo.AddClinicParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.BankDetailParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.City;
import com.zenvotec.sanjeevanidoctorapp.pojo.ClinicLocation;
import com.zenvotec.sanjeevanidoctorapp.pojo.Country;
import com.zenvotec.sanjeevanidoctorapp.pojo.DoctorBasicInfoParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.GenralInfoParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostProfileImageParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.Service;
import com.zenvotec.sanjeevanidoctorapp.pojo.ServicesParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.State;
import com.zenvotec.sanjeevanidoctorapp.pojo.UpdateClinicInfoParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.UserProfileInfoResponce;
import com.zenvotec.sanjeevanidoctorapp.presenters.ProfileFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.ProfileFragmentView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the click listener for the profile page's own buttons and as the view the presenter
 * reports back to, so every network result arrives here as a callback method.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener, ProfileFragmentView {

    @BindView(R.id.img_edit_profile)
    ImageView imgProfilePhotoEdit;

    @BindView(R.id.btn_edit_doctor_basic_info)
    Button btnEditDoctorBasicInfo;

    @BindView(R.id.btn__add_bank_detail)
    Button btnAddBankDetail;

    @BindView(R.id.btn_view_clinic_detail)
    Button btnViewClinic;

    @BindView(R.id.ll_add_clinic)
    LinearLayout llAddClinicInfo;

    @BindView(R.id.ll_clinic_view)
    LinearLayout llClinicView;

    @BindView(R.id.ll_profile_view)
    LinearLayout llProfileView;

    @BindView(R.id.btn_edit_other_information_profile)
    Button btnOtherInformation;

    @BindView(R.id.btn_add_services_profile)
    Button btnAddServices;

    @BindView(R.id.img_profile_image)
    ImageView imgDoctorProfile;

    @BindView(R.id.tv_about_doctor_profile)
    TextView tvAbout;

    @BindView(R.id.tv_bank_account_number)
    TextView tvBankAccountNumber;

    @BindView(R.id.tv_bank_address)
    TextView tvBankAddress;

    @BindView(R.id.tv_bank_holder_name)
    TextView tvBankHolderName;

    @BindView(R.id.tv_iffsc_code)
    TextView tvBankIFFCCode;

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    @BindView(R.id.tv_bank_branch)
    TextView tvBranchName;

    @BindView(R.id.tv_clinic_address)
    TextView tvClinicAddress;

    @BindView(R.id.tv_clinic_name)
    TextView tvClinicName;

    @BindView(R.id.tv_clinic_first_counsulting_fee)
    TextView tvCounsultingFirstTimeFee;

    @BindView(R.id.tv_clinic_next_time_counsulting_fee)
    TextView tvCounsultingNextTimeFee;

    @BindView(R.id.tv_clinic_video_counsulting_fee)
    TextView tvCounsultingVideoFee;

    @BindView(R.id.tv_doctor_name_profile)
    TextView tvDoctorName;

    @BindView(R.id.tv_email_id_profile)
    TextView tvEmailId;

    @BindView(R.id.tv_experience_profile)
    TextView tvExperience;

    @BindView(R.id.tv_phone_number_profile)
    TextView tvPhoneNumber;

    @BindView(R.id.tv_qualifiction_profile)
    TextView tvQuallification;

    @BindView(R.id.tv_work_history_profile)
    TextView tvWorkHistory;

    /**
     * Filled in getProfileSuccess with a ServicesAdapter that is handed this fragment.
     * removeService forwards a service id from there to the presenter.
     */
    @BindView(R.id.rv_services_dialog)
    RecyclerView rvServices;

    @BindView(R.id.img_clinic_image_profile)
    ImageView imgClinicImage;

    /**
     * Request codes passed to startActivityForResult. onActivityResult tells a camera result (0)
     * from a gallery result (1) by these values.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * Values stored in flag so an image result knows whether it is the doctor's photo (1) or the
     * clinic photo in the open clinic dialog (2).
     */
    private final int DOCTOR_IMAGE = 1;
    private final int CLINIC_IMAGE = 2;
    /**
     * Set just before selectImage and read when the image result arrives. The starting value 0
     * matches neither target: a camera image is then only written to storage, and a gallery image
     * is decoded and dropped.
     */
    int flag = 0;

    /**
     * Kept as a field rather than a local because datepicker() writes into it from outside
     * editGeneralInformationDialog.
     */
    private EditText edtPracticing;

    /**
     * Each dialog is kept as a field so the matching presenter success callback can dismiss it.
     * Failure callbacks leave it open with the user's input intact.
     */
    private AlertDialog bankDetailDialog;
    private AlertDialog addClinicInfodialog, doctorBasicInfoDialog, serviceDialog, generalInformationDialog;

    private PermissionUtil permissionUtil;

    private String userChoosenTask;

    private ProfileFragmentPresenter presenter;

    /**
     * The last response from getProfileSuccess. It stays null until the first load, and the edit
     * dialogs and the spinner-fill methods read their preset values from it.
     */
    private UserProfileInfoResponce userProfileInfoResponce;

    /**
     * The image view inside the clinic dialog. Clinic photo results are shown here, and its
     * drawable is what gets Base64-encoded when the clinic is saved.
     */
    ImageView imgClinicCmageDialog;

    /**
     * Spinners from whichever address dialog was built last. They are fields because
     * showCountries, showStates and showCities fill them later, from presenter callbacks.
     */
    Spinner spDoctorCountry,spDoctorState,spDoctorCity;
    Spinner spClinicCountry, spClinicState, spClinicCity;

    /**
     * clinicFlag takes one of these two values when the clinic dialog opens. It decides whether
     * the save button adds a new clinic or updates the first existing one.
     */
    final int ADD_CLINIC = 1;
    final int UPDATE_CLINIC = 2;
    int clinicFlag = 0;

    /**
     * Decide which spinner set the next showCountries, showStates or showCities result fills. The
     * doctor dialog and the clinic dialog each set them to opposite values.
     */
    boolean isDoctorAddress = false;
    boolean isClinicAddress = false;

    /**
     * Ids picked in the clinic spinners. They keep their last values across dialog openings and
     * start at 0 if nothing has been picked. clinicLocation is replaced with a fresh object each
     * time a geocode task starts.
     */
    int clinicCountryId, clinicStateId, clinicCityId;
    ClinicLocation clinicLocation;

    /**
     * Ids picked in the doctor address spinners; 0 until the user or a preset selection picks a
     * non-first entry.
     */
    int doctorCountryId, doctorStateId, doctorCityId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates and binds the views only. Profile data is requested in onResume, not here.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);

        // Hidden until getProfileSuccess makes it visible, so the page never shows its empty
        // layout values.
        llProfileView.setVisibility(View.GONE);

        // The presenter gets this fragment as its view, which is how every result callback below
        // is reached.
        presenter = new ProfileFragmentContract(this, getActivity());
        permissionUtil = new PermissionUtil(getActivity());

        btnEditDoctorBasicInfo.setOnClickListener(this);
        imgProfilePhotoEdit.setOnClickListener(this);
        btnOtherInformation.setOnClickListener(this);
        btnAddServices.setOnClickListener(this);
        btnAddBankDetail.setOnClickListener(this);
        btnViewClinic.setOnClickListener(this);
        llAddClinicInfo.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked id against each button in turn. Each view has one id, so at most
        // one branch runs per click.
        int id = v.getId();

        if(id == R.id.btn_edit_doctor_basic_info)
            editDoctorBasicInformationDialog();

        if (id == R.id.img_edit_profile) {
            // Marks the coming image result as the doctor's photo before the picker opens.
            // onCaptureImageResult and onSelectFromGalleryResult route on this value.
            flag = DOCTOR_IMAGE;
            selectImage();
        }

        if (id == R.id.btn_edit_other_information_profile)
            editGeneralInformationDialog();

        if (id == R.id.btn_add_services_profile)
            addEditClinicServicesDialog();

        if(id == R.id.btn__add_bank_detail)
            addEditBankDetailDialog();

        if(id == R.id.btn_view_clinic_detail){
            Intent intent = new Intent(getActivity(), ClinicDetailsActivity.class);
            // Passes the first clinic of the last loaded profile as the "clinicInfo" extra, so it
            // relies on a profile having been loaded with at least one clinic.
            intent.putExtra("clinicInfo", userProfileInfoResponce.getData().getClinic().get(0));
            startActivity(intent);
        }

        if(id == R.id.ll_add_clinic)
            AddClinicInformationDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the profile every time the fragment resumes, including after returning from the
        // clinic details screen, the camera or the gallery.
        presenter.getProfileInfo(getCurrentUserID());
    }

    /**
     * Builds and shows the basic-details dialog. Text fields are prefilled from the last response.
     * The address spinners fill in a cascade: loadCountries leads to showCountries, a country
     * choice calls loadStates, and a state choice calls loadCities. Save posts whatever is in the
     * fields together with the last picked ids.
     */
    private void editDoctorBasicInformationDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.edit_doctor_basic_profile_info_dialog, null);
        dialogBuilder.setView(dialogView);
        doctorBasicInfoDialog = dialogBuilder.create();
        doctorBasicInfoDialog.setCancelable(false);
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        doctorBasicInfoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final EditText edtName = (EditText) dialogView.findViewById(R.id.edt_full_name);
        final EditText edtDOB = (EditText) dialogView.findViewById(R.id.edt_date_of_birth);
        final EditText edtEducation = (EditText) dialogView.findViewById(R.id.edt_qualification_basic_info);
        final EditText edtPhoneNumber = (EditText) dialogView.findViewById(R.id.edt_contact_number_basic_info);
        final EditText edtEmailId = (EditText) dialogView.findViewById(R.id.edt_email_basic_info);
        final EditText edtAddress= (EditText) dialogView.findViewById(R.id.edt_address_basic_info);
        final EditText edtPincode = (EditText) dialogView.findViewById(R.id.edt_pincode_basic_info);

        spDoctorCountry = (Spinner) dialogView.findViewById(R.id.sp_select_contry_basic_info);
        spDoctorState = (Spinner) dialogView.findViewById(R.id.sp_state_basic_info);
        spDoctorCity = (Spinner) dialogView.findViewById(R.id.sp_city_basic_info);

        Button btnbasicInfoSave = (Button) dialogView.findViewById(R.id.btn_save_basic_info);
        Button btnbasicInfoCancel = (Button) dialogView.findViewById(R.id.btn_cancel_basic_info_dialog);


        // Asks for the country list. When showCountries answers, the flags below send it into the
        // doctor spinners and preselect the doctor's saved country.
        presenter.loadCountries();

        // Routes the coming country, state and city lists to this dialog's spinners rather than
        // the clinic dialog's.
        isDoctorAddress = true;
        isClinicAddress = false;

        spDoctorCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is ignored, so picking the first entry keeps the old id and loads
                // nothing further down the cascade.
                if (position != 0) {
                    // The adapter's item id is taken as the country id and narrowed to int. It is
                    // then used to fetch that country's states.
                    doctorCountryId = (int) parent.getAdapter().getItemId(position);
                    presenter.loadStates(doctorCountryId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spDoctorState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Same pattern one level down: the picked state id requests its cities, and
                    // showCities then fills spDoctorCity.
                    doctorStateId = (int) parent.getAdapter().getItemId(position);
                    presenter.loadCities(doctorStateId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spDoctorCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // The city is the end of the cascade, so only the id is kept for the save.
                    doctorCityId = (int) parent.getAdapter().getItemId(position);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // Prefills the text fields only when a profile has loaded. The dropdowns get their presets
        // separately, in the show* callbacks.
        if (userProfileInfoResponce != null) {

            edtName.setText(userProfileInfoResponce.getData().getDetails().getDoctorName());
            edtDOB.setText(userProfileInfoResponce.getData().getDetails().getDateOfBirth());
            edtEducation.setText(userProfileInfoResponce.getData().getDetails().getDegreeName());
            edtPhoneNumber.setText(userProfileInfoResponce.getData().getDetails().getContactNo());
            edtEmailId.setText(userProfileInfoResponce.getData().getDetails().getEmail());
            edtAddress.setText(userProfileInfoResponce.getData().getDetails().getAddress());
            edtPincode.setText(userProfileInfoResponce.getData().getDetails().getPincode());
        }

        btnbasicInfoSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from the current field text, trimmed, with no checks. Empty fields are
                // sent as empty strings, and ids never picked are sent as 0.
                DoctorBasicInfoParam basicInfoParam = new DoctorBasicInfoParam();
                basicInfoParam.setGetDoctorId(getCurrentUserID());

                basicInfoParam.setGetDoctorName(edtName.getText().toString().trim());
                basicInfoParam.setGetDateOfBirth(edtDOB.getText().toString().trim());
                basicInfoParam.setGetDegreeName(edtEducation.getText().toString().trim());
                basicInfoParam.setGetContactNo(edtPhoneNumber.getText().toString().trim());
                basicInfoParam.setGetEmail(edtEmailId.getText().toString().trim());
                basicInfoParam.setGetAddress(edtAddress.getText().toString().trim());
                basicInfoParam.setGetCountryId(doctorCountryId);
                basicInfoParam.setGetStateId(doctorStateId);
                basicInfoParam.setGetCityId(doctorCityId);
                basicInfoParam.setGetPincode(edtPincode.getText().toString().trim());

                // The dialog stays open until postDoctorBasicInfoSuccess dismisses it and reloads
                // the profile.
                presenter.postBasicDoctorInfo(basicInfoParam);
            }
        });
        btnbasicInfoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doctorBasicInfoDialog.dismiss();
            }
        });
        doctorBasicInfoDialog.show();

        // Repeats the country request and routing flags after the dialog is on screen. The flags
        // keep the same values set earlier.
        presenter.loadCountries();

        isDoctorAddress = true;
        isClinicAddress = false;
    }

    /**
     * Builds the general-information dialog for the practicing-since date, work history and about
     * text, and posts them as one GenralInfoParam.
     */
    private void editGeneralInformationDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.edit_doctor_other_information_dialog, null);
        dialogBuilder.setView(dialogView);
        generalInformationDialog = dialogBuilder.create();
        generalInformationDialog.setCancelable(false);

        edtPracticing = (EditText) dialogView.findViewById(R.id.edt_proctecing_since);
        final EditText edtWorkHistory = (EditText) dialogView.findViewById(R.id.edt_working_history);
        final EditText edtAboutDoctor = (EditText) dialogView.findViewById(R.id.edt_about_doctor);

        // Tapping the practicing field opens the date picker, which writes the chosen date back
        // into this same field.
        edtPracticing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datepicker();
            }
        });

        Button btnGeneralInfomationSave = (Button) dialogView.findViewById(R.id.btn_save_other_information);
        Button btnGeneralInfomationCancel = (Button) dialogView.findViewById(R.id.btn_cancel_other_information_dialog);

        // Only work history and about text are prefilled. The practicing date starts empty until
        // the picker fills it.
        if (userProfileInfoResponce != null) {
            edtWorkHistory.setText(userProfileInfoResponce.getData().getDetails().getWorkingHistory());
            edtAboutDoctor.setText(userProfileInfoResponce.getData().getDetails().getAboutDoctor());
        }

        btnGeneralInfomationSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When set by the picker, the date is month-day-year with a 1-based month, for
                // example "3-7-" followed by the year for month index 2, day 7.
                String practicingDate = edtPracticing.getText().toString().trim();
                String workingHistory = edtWorkHistory.getText().toString().trim();
                String descriptionAboutdoctor = edtAboutDoctor.getText().toString().trim();

                GenralInfoParam generalInfo = new GenralInfoParam();
                generalInfo.setDoctorId(getCurrentUserID());
                generalInfo.setStartDate(practicingDate);
                generalInfo.setWorkingHistory(workingHistory);
                generalInfo.setDescriptionAboutDoctor(descriptionAboutdoctor);

                // postGeneralInformationSuccess dismisses the dialog and reloads the profile.
                presenter.postGeneralInformation(generalInfo);
            }
        });
        btnGeneralInfomationCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                generalInformationDialog.dismiss();
            }
        });
        generalInformationDialog.show();
    }

    /**
     * Builds the add-service dialog. Each valid save posts one service and clears the fields.
     * postServicesSuccess later dismisses the dialog and reloads the list.
     */
    private void addEditClinicServicesDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.add_services_dialog, null);
        dialogBuilder.setView(dialogView);
        serviceDialog = dialogBuilder.create();
        serviceDialog.setCancelable(false);

        final EditText edtServicesName = (EditText) dialogView.findViewById(R.id.edt_service_name);
        final EditText edtServicescharges = (EditText) dialogView.findViewById(R.id.edt_service_fees);

        Button btnAddServices = (Button) dialogView.findViewById(R.id.btn_add_service);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel_service_dialog);

        btnAddServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String getServiceName = edtServicesName.getText().toString().trim();
                String getServiceCharges = edtServicescharges.getText().toString().trim();

                // The name is checked first, so only one error shows at a time. The fee is sent as
                // trimmed text and is not checked as a number here.
                if (TextUtils.isEmpty(getServiceName)) {
                    edtServicesName.setError("Enter Service name.");
                } else if (TextUtils.isEmpty(getServiceCharges)) {
                    edtServicescharges.setError("Enter Service Fee.");
                } else {
                    ServicesParam servicesParam = new ServicesParam();
                    servicesParam.setGetDoctorId(getCurrentUserID());
                    servicesParam.setGetServiceName(getServiceName);
                    servicesParam.setGetServiceFee(getServiceCharges);
                    presenter.postServices(servicesParam);

                    // Cleared right after posting, so the form is empty again even before the
                    // presenter answers.
                    edtServicesName.setText("");
                    edtServicescharges.setText("");
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceDialog.dismiss();
            }
        });
        serviceDialog.show();
    }

    /**
     * Builds the bank-details dialog, prefilled from the last response when it holds bank details.
     * Save posts all six fields as trimmed text.
     */
    private void addEditBankDetailDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.bank_detail_dialog, null);
        dialogBuilder.setView(dialogView);
        bankDetailDialog = dialogBuilder.create();
        bankDetailDialog.setCancelable(false);

        final EditText edtBankName = (EditText) dialogView.findViewById(R.id.edt_bank_name);
        final EditText edtHolderName = (EditText) dialogView.findViewById(R.id.edt_bank_holder_name);
        final EditText edtAccountNumber = (EditText) dialogView.findViewById(R.id.edt_bank_account_number);
        final EditText edtBranchName = (EditText) dialogView.findViewById(R.id.edt_branch_name);
        final EditText edtIFFCCode = (EditText) dialogView.findViewById(R.id.edt_iffc_code);
        final EditText edtAddress = (EditText) dialogView.findViewById(R.id.edt_bank_address);

        Button btnSaveBankDetail = (Button) dialogView.findViewById(R.id.btn_save_banck_detail);
        Button btnCancelBankDetail = (Button) dialogView.findViewById(R.id.btn_cancel_banck_detail_dialog);

        if (userProfileInfoResponce != null) {
            // A profile without bank details leaves every field empty, so the same dialog serves
            // both adding and editing.
            if (userProfileInfoResponce.getData().getBankDetail() != null) {
                edtBankName.setText(userProfileInfoResponce.getData().getBankDetail().getBankName());
                edtHolderName.setText(userProfileInfoResponce.getData().getBankDetail().getAccountHolderName());
                edtBranchName.setText(userProfileInfoResponce.getData().getBankDetail().getBranchName());
                edtAccountNumber.setText(userProfileInfoResponce.getData().getBankDetail().getAccountNumber());
                edtIFFCCode.setText(userProfileInfoResponce.getData().getBankDetail().getIfscCode());
                edtAddress.setText(userProfileInfoResponce.getData().getBankDetail().getBranchAddress());
            }
        }

        btnSaveBankDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankDetailParam bankDetailParam = new BankDetailParam();
                bankDetailParam.setGetDoctorId(getCurrentUserID());
                bankDetailParam.setGetBankName(edtBankName.getText().toString().trim());
                bankDetailParam.setGetAccountHolderName(edtHolderName.getText().toString().trim());
                bankDetailParam.setGetAccountNumber(edtAccountNumber.getText().toString().trim());
                bankDetailParam.setGetBranchName(edtBranchName.getText().toString().trim());
                bankDetailParam.setGetIFSCCode(edtIFFCCode.getText().toString().trim());
                bankDetailParam.setGetBranchAddress(edtAddress.getText().toString().trim());
                // postBankDetailSuccess dismisses the dialog and reloads; on failure the dialog
                // stays open.
                presenter.posBankDetail(bankDetailParam);
            }
        });
        btnCancelBankDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankDetailDialog.dismiss();
            }
        });
        bankDetailDialog.show();
    }

    /**
     * Builds the clinic dialog in add or update mode, depending on whether the loaded profile
     * already has a clinic. Saving in add mode first runs a geocode task and posts from its
     * callback. Update mode posts at once, using whatever clinicLocation already holds.
     */
    private void AddClinicInformationDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.add_clinic_dialog, null);
        dialogBuilder.setView(dialogView);
        addClinicInfodialog = dialogBuilder.create();
        addClinicInfodialog.setCancelable(false);
        addClinicInfodialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        // Stored in the field so image results with flag CLINIC_IMAGE can replace its picture
        // while the dialog is open.
        imgClinicCmageDialog = (ImageView) dialogView.findViewById(R.id.img_clinic_image);
        ImageView imgChnageClinicPhoto = (ImageView) dialogView.findViewById(R.id.img_change_clinic_photo);

        imgChnageClinicPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the coming image result as the clinic photo. It is only shown in the
                // dialog now, and is uploaded with the clinic save.
                flag = CLINIC_IMAGE;
                selectImage();
            }
        });

        final EditText edtClinicName = (EditText) dialogView.findViewById(R.id.edt_clinic_name);
        final EditText edtClinicPhone = (EditText) dialogView.findViewById(R.id.edt_clinic_phone);
        final EditText edtClinticAddress = (EditText) dialogView.findViewById(R.id.edt_clinic_address);
        final EditText edtCounsultingStartFee = (EditText) dialogView.findViewById(R.id.etd_first_time_counsulting_fee);
        final EditText edtCounsultingNextFee = (EditText) dialogView.findViewById(R.id.etd_next_time_counsulting_fee);
        final EditText edtVideoCounsultingSartFee = (EditText) dialogView.findViewById(R.id.etd_first_time_video_counsulting_fee);
        final EditText edtClinicPincode = (EditText) dialogView.findViewById(R.id.edt_clinic_pincode);

        spClinicCountry = (Spinner) dialogView.findViewById(R.id.sp_clinic_country);
        spClinicState = (Spinner) dialogView.findViewById(R.id.sp_clinic_state);
        spClinicCity = (Spinner) dialogView.findViewById(R.id.sp_clinic_city);

        Button btnSaveClinic = (Button) dialogView.findViewById(R.id.btn_save_clinic);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel_clinic_dialog);


        // Same routing as the doctor dialog, but the flags below send the lists to the clinic
        // spinners and preselect the existing clinic's place.
        presenter.loadCountries();

        isDoctorAddress = false;
        isClinicAddress = true;

        spClinicCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 is skipped here too. A picked country asks for its states, which
                // showStates puts into spClinicState.
                if (position != 0) {
                    clinicCountryId = (int) parent.getAdapter().getItemId(position);
                    presenter.loadStates(clinicCountryId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spClinicState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    clinicStateId = (int) parent.getAdapter().getItemId(position);
                    presenter.loadCities(clinicStateId);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spClinicCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Last step of the clinic cascade; the id is only kept for the save.
                    clinicCityId = (int) parent.getAdapter().getItemId(position);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });




        // A non-empty clinic list switches to update mode and prefills from the first clinic. An
        // empty list means add mode with blank fields.
        if (!userProfileInfoResponce.getData().getClinic().isEmpty()) {

            clinicFlag = UPDATE_CLINIC;

            edtClinicName.setText(userProfileInfoResponce.getData().getClinic().get(0).getClinicName());
            edtClinicPhone.setText(userProfileInfoResponce.getData().getClinic().get(0).getClinicContactNo());
            edtClinticAddress.setText(userProfileInfoResponce.getData().getClinic().get(0).getClinicAddress());
            edtClinicPincode.setText(userProfileInfoResponce.getData().getClinic().get(0).getPincode());
            // The empty-string prefix turns the numeric fee into its text form before it goes into
            // the field.
            edtCounsultingStartFee.setText("" + userProfileInfoResponce.getData().getClinic().get(0).getConsultingFeeFirstTime());
            edtCounsultingNextFee.setText("" + userProfileInfoResponce.getData().getClinic().get(0).getConsultingFeeRepeated());
            edtVideoCounsultingSartFee.setText("" + userProfileInfoResponce.getData().getClinic().get(0).getVideoConsultingFee());

            // The clinic image is loaded only for a non-empty value. Otherwise the dialog keeps
            // the image set in its layout, and that image is what gets encoded on save.
            if(!userProfileInfoResponce.getData().getClinic().get(0).getClinicImage().isEmpty()) {
                Glide.with(this)
                        .load(userProfileInfoResponce.getData().getClinic().get(0).getClinicImage())
                        .apply(new RequestOptions().placeholder(R.drawable.img_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true))
                        .into(imgClinicCmageDialog);
            }
        } else
            clinicFlag = ADD_CLINIC;

        btnSaveClinic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new task is created on every click because an AsyncTask instance can be
                // executed only once.
                DataLongOperationAsynchTask task = new DataLongOperationAsynchTask();

                String clinicName = edtClinicName.getText().toString().trim();
                String clinicPhone = edtClinicPhone.getText().toString().trim();
                // An empty fee becomes "0.0" and so 0.0. Text that is not a number makes
                // Double.parseDouble throw NumberFormatException.
                double counsultingFirstTimeFee = Double.parseDouble(TextUtils.isEmpty(edtCounsultingStartFee.getText().toString().trim()) ? "0.0" : edtCounsultingStartFee.getText().toString().trim());
                double counsultingNextTImeFee = Double.parseDouble(TextUtils.isEmpty(edtCounsultingNextFee.getText().toString().trim()) ? "0.0" : edtCounsultingNextFee.getText().toString().trim());
                double counsultingVideoFee = Double.parseDouble(TextUtils.isEmpty(edtVideoCounsultingSartFee.getText().toString().trim()) ? "0.0" : edtVideoCounsultingSartFee.getText().toString().trim());
                String pincode = edtClinicPincode.getText().toString().trim();
                String address = edtClinticAddress.getText().toString().trim();

                // Only the clinic name is required. Every other field may be empty.
                if (!TextUtils.isEmpty(clinicName)) {

                    AddClinicParam clinicParam = new AddClinicParam();
                    clinicParam.setDoctorId(getCurrentUserID());
                    clinicParam.setClinicName(clinicName);
                    // Encodes whatever the dialog image currently shows. The cast requires that
                    // drawable to be a BitmapDrawable.
                    clinicParam.setClinicImage(getBase64ImageString(((BitmapDrawable) imgClinicCmageDialog.getDrawable()).getBitmap()));
                    // Address and pincode are joined with one space into a single address string
                    // for the add request.
                    clinicParam.setClinicAddress(address + " " + pincode);
                    clinicParam.setClinicContactNo(clinicPhone);
                    clinicParam.setConsultingFeeFirstTime(counsultingFirstTimeFee);
                    clinicParam.setConsultingFeeRepeated(counsultingNextTImeFee);
                    clinicParam.setVideoConsultingFee(counsultingVideoFee);
                    clinicParam.setCountryId(clinicCountryId);
                    clinicParam.setStateId(clinicStateId);
                    clinicParam.setCityId(clinicCityId);

                    // In the add branch, addClinicInfo is called once the geocode has answered, with
                    // the coordinates it found. The dialog stays open until addClinicInfoSuccess
                    // dismisses it.
                    if (clinicFlag == ADD_CLINIC) {

                        // Runs on the main thread from onPostExecute, after the progress dialog
                        // closes. The empty-string prefix turns each double coordinate into text.
                        task.onLocation = new Runnable() {
                            @Override
                            public void run() {
                                // onPreExecute always sets a new ClinicLocation, so this check
                                // passes even when parsing failed. The coordinates then stay
                                // whatever a new ClinicLocation holds.
                                if (clinicLocation != null) {
                                    clinicParam.setLongitude("" + clinicLocation.getLng());
                                    clinicParam.setLatitude("" + clinicLocation.getLat());
                                    presenter.addClinicInfo(clinicParam);
                                }
                            }
                        };
                        // Starts the background lookup. The address text, a city word and the
                        // pincode are joined with no separators as the task's argument.
                        task.execute(edtClinticAddress.getText().toString() + "Nagpur" + edtClinicPincode.getText().toString());
                    }

                    // Update mode sends untrimmed text and keeps address and pincode separate. It
                    // posts at once, but only when clinicLocation is non-null, that is, after a
                    // geocode task has run at some point in this fragment.
                    if (clinicFlag == UPDATE_CLINIC) {
                        UpdateClinicInfoParam updateClinicInfoParam = new UpdateClinicInfoParam();
                        // The clinic to update is always the first one in the loaded profile.
                        updateClinicInfoParam.setClinicId(userProfileInfoResponce.getData().getClinic().get(0).getClinicId());
                        updateClinicInfoParam.setClinicName(edtClinicName.getText().toString());
                        updateClinicInfoParam.setClinicContactNo(edtClinicPhone.getText().toString());
                        updateClinicInfoParam.setClinicAddress(edtClinticAddress.getText().toString());
                        updateClinicInfoParam.setPincode(edtClinicPincode.getText().toString());
                        updateClinicInfoParam.setConsultingFeeFirstTime(counsultingFirstTimeFee);
                        updateClinicInfoParam.setConsultingFeeRepeated(counsultingNextTImeFee);
                        updateClinicInfoParam.setVideoConsultingFee(counsultingVideoFee);
                        updateClinicInfoParam.setClinicImage(getBase64ImageString(((BitmapDrawable) imgClinicCmageDialog.getDrawable()).getBitmap()));
                        updateClinicInfoParam.setCountryId(clinicCountryId);
                        updateClinicInfoParam.setStateId(clinicStateId);
                        updateClinicInfoParam.setCityId(clinicCityId);

                        if (clinicLocation != null) {
                            updateClinicInfoParam.setLongitude("" + clinicLocation.getLng());
                            updateClinicInfoParam.setLatitude("" + clinicLocation.getLat());
                            presenter.updateClinicInfo(updateClinicInfoParam);
                        }
                    }

                } else {
                    // Nothing is sent while the name is empty, and the dialog stays open showing
                    // the error.
                    edtClinicName.setError("Enter the Clinic name.");
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addClinicInfodialog.dismiss();
            }
        });
        addClinicInfodialog.show();
    }

    /**
     * Offers camera, library or cancel. On Android 6.0 and later the camera and library go through
     * runtime-permission checks first; older versions launch directly.
     */
    private void selectImage() {

        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        openCamera();
                    else
                        cameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask = "Choose from Library";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        openGallary();
                    } else
                        galleryIntent();
                } else if (items[item].equals("Cancel")) {
                    // The builder's list closes the dialog after a tap anyway, so this dismiss
                    // only reinforces the cancel choice.
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Leads either to the camera, to a permission prompt or explanation, or to the app's settings
     * screen. Which one depends on the current grant and what has been asked before.
     */
    public void openCamera() {

        // Anything but PERMISSION_GRANTED means the permission is not yet granted; a grant goes
        // straight to the camera.
        if (permissionUtil.checkPermission(Constants.TXT_CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // When Android says a rationale should be shown, an explanation is displayed instead
            // of requesting the permission again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                permissionUtil.showPermissionExplanation(Constants.TXT_CAMERA, getActivity());
            } else {

                // updatePermissionPreference is called right after the first request. When
                // checkPermissionPreference later reports true and no rationale is due, the user
                // is sent to this app's settings page to grant the permission by hand.
                if (!permissionUtil.checkPermissionPreference("camera")) {

                    permissionUtil.requestPermission(Constants.TXT_CAMERA, getActivity());
                    permissionUtil.updatePermissionPreference("camera");
                } else {
                    Toast.makeText(getActivity(), "Please allow camera permission in your app settings", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        } else {
            cameraIntent();
        }

    }

    /**
     * Same decision chain as openCamera, applied to reading external storage before opening the
     * gallery.
     */
    public void openGallary() {

        if (permissionUtil.checkPermission(Constants.TXT_READ_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionUtil.showPermissionExplanation(Constants.TXT_READ_STORAGE, getActivity());
            } else {

                if (!permissionUtil.checkPermissionPreference("read_storage")) {

                    permissionUtil.requestPermission(Constants.TXT_READ_STORAGE, getActivity());
                    permissionUtil.updatePermissionPreference("read_storage");
                } else {
                    Toast.makeText(getActivity(), "Please allow read storage permission in your app settings", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        } else {
            galleryIntent();
        }

    }

    /**
     * Any image type may be picked through a chooser. The result comes back to onActivityResult
     * under SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent();

        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * No output file is given, so the camera returns only a small bitmap in the "data" extra,
     * which onCaptureImageResult reads.
     */
    private void cameraIntent() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored, and the image
        // views keep what they showed.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }
    }

    /**
     * Takes the camera bitmap, passes it through CommanUtil.getRotedImage, and saves it as a JPEG
     * at quality 50 in external storage, named by the current time in milliseconds. It then shows
     * or uploads it depending on flag.
     */
    private void onCaptureImageResult(Intent data) {

        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

        Bitmap myBitmap = CommanUtil.getRotedImage(String.valueOf(data.getExtras().get("data")),thumbnail);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);

        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
        // A failed write is only printed. The image is still shown and, for the doctor, still
        // uploaded.
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The bitmap is set on the view first and then read back from the view's drawable for
        // encoding, so what is uploaded is what is displayed.
        if (flag == DOCTOR_IMAGE) {
            imgDoctorProfile.setImageBitmap(myBitmap);

            PostProfileImageParam postProfileImageParam = new PostProfileImageParam();
            postProfileImageParam.setDoctorId(getCurrentUserID());
            postProfileImageParam.setDoctorImage(getBase64ImageString(((BitmapDrawable) imgDoctorProfile.getDrawable()).getBitmap()));

            presenter.postProfileImage(postProfileImageParam);
        }

        // The clinic photo is only shown in the dialog; it is sent when the clinic form is saved.
        if (flag == CLINIC_IMAGE)
            imgClinicCmageDialog.setImageBitmap(myBitmap);


    }

    /**
     * Loads the picked image through the content resolver and rotates it. It then uploads it as
     * the doctor photo or shows it in the clinic dialog. A null result or a read error leaves
     * everything unchanged.
     */
    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {

        Bitmap bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());

                Bitmap myBitmap = CommanUtil.getRotedImage(String.valueOf(data.getData()),bm);

                // The doctor photo is uploaded without being set on imgDoctorProfile. The view
                // changes only after postImageSuccess reloads the profile and getProfileSuccess
                // loads the new image URL.
                if (flag == DOCTOR_IMAGE) {

                    PostProfileImageParam postProfileImageParam = new PostProfileImageParam();
                    postProfileImageParam.setDoctorId(getCurrentUserID());
                    postProfileImageParam.setDoctorImage(getBase64ImageString(myBitmap));

                    presenter.postProfileImage(postProfileImageParam);
                }

                if (flag == CLINIC_IMAGE)
                    imgClinicCmageDialog.setImageBitmap(myBitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns an empty string for a null bitmap. Otherwise it scales to 400 pixels wide,
     * compresses as PNG and encodes as Base64 on a single line, with NO_WRAP leaving out line
     * breaks.
     */
    public String getBase64ImageString(Bitmap bmp) {
        String base64ImageStrig = "";

        if (bmp != null) {
            ByteArrayOutputStream bAOS = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 50 has no effect on the output.
            resizeImage(bmp).compress(Bitmap.CompressFormat.PNG, 50, bAOS);

            base64ImageStrig = Base64.encodeToString(bAOS.toByteArray(), Base64.NO_WRAP);
        }
        return base64ImageStrig;
    }

    /**
     * The output width is always 400, and the height keeps the aspect ratio in integer
     * arithmetic. For example, 800x600 becomes 400x300.
     */
    private Bitmap resizeImage(Bitmap image) {
        if (image != null) {
            int maxWidth = 400;
            // Multiplying before dividing keeps precision in integer math, for example 1000 high
            // and 1234 wide gives 400000 / 1234 = 324. Narrower images are scaled up, so 200x100
            // becomes 400x200.
            int maxHeight = image.getHeight() * maxWidth / image.getWidth();

            image = Bitmap.createScaledBitmap(image, maxWidth, maxHeight, true);
        }
        return image;
    }

    @Override
    public void postImageSuccess() {
        Toast.makeText(getActivity(), "Image uploaded successful.", Toast.LENGTH_LONG).show();
        // Reloading the profile is what puts the uploaded photo into imgDoctorProfile for gallery
        // picks.
        presenter.getProfileInfo(getCurrentUserID());
    }

    @Override
    public void postImageFailure() {
        Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void internetConnectionError() {
        Toast.makeText(getActivity(), "No intrnet connection!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void getProfileSuccess(UserProfileInfoResponce userProfileInfoResponce) {

        // Stored before anything else, so later dialogs and spinner presets read this latest
        // response.
        this.userProfileInfoResponce = userProfileInfoResponce;

        String strImageUrl = this.userProfileInfoResponce.getData().getDoctorImage().getImageUrl();

        if (strImageUrl == null && strImageUrl == "") {
            Toast.makeText(getActivity(), "Image Url is empty", Toast.LENGTH_LONG).show();
        } else {
            // Caching is turned off in memory and on disk, so a re-uploaded photo at the same URL
            // is fetched fresh.
            Glide.with(getActivity())
                    .load(strImageUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.avatar)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true))
                    .into(imgDoctorProfile);
        }

        tvDoctorName.setText(userProfileInfoResponce.getData().getDetails().getDoctorName());
        // Shows the degree with the doctor type in parentheses after it.
        tvQuallification.setText(userProfileInfoResponce.getData().getDetails().getDegreeName() + " (" + userProfileInfoResponce.getData().getDetails().getDoctorType() + ")");
        tvEmailId.setText(userProfileInfoResponce.getData().getDetails().getEmail());
        tvPhoneNumber.setText(userProfileInfoResponce.getData().getDetails().getContactNo());
        tvAbout.setText(userProfileInfoResponce.getData().getDetails().getAboutDoctor());
        tvExperience.setText("You have total " + userProfileInfoResponce.getData().getDetails().getCalculateExperience() + " years of experience");
        tvWorkHistory.setText("" + userProfileInfoResponce.getData().getDetails().getWorkingHistory());

        // Without bank details in the response, the bank text views keep whatever they showed
        // before.
        if (userProfileInfoResponce.getData().getBankDetail() != null) {
            tvBankName.setText(userProfileInfoResponce.getData().getBankDetail().getBankName());
            tvBankHolderName.setText(userProfileInfoResponce.getData().getBankDetail().getAccountHolderName());
            tvBranchName.setText(userProfileInfoResponce.getData().getBankDetail().getBranchName());
            tvBankAccountNumber.setText(userProfileInfoResponce.getData().getBankDetail().getAccountNumber());
            tvBankIFFCCode.setText(userProfileInfoResponce.getData().getBankDetail().getIfscCode());
            tvBankAddress.setText(userProfileInfoResponce.getData().getBankDetail().getBranchAddress());
        }

        // A new adapter is built on every load, so the list always mirrors the services in this
        // response.
        ServicesAdapter servicesAdapter = new ServicesAdapter(getActivity(), userProfileInfoResponce.getData().getServices(), this);
        RecyclerView.LayoutManager layoutManagaer = new LinearLayoutManager(getContext());
        rvServices.setLayoutManager(layoutManagaer);
        rvServices.setItemAnimator(new DefaultItemAnimator());
        rvServices.setAdapter(servicesAdapter);

        // The page shows only the first clinic. Its id is also saved to preferences, and the
        // add-clinic link and the clinic card switch visibility to match.
        if (userProfileInfoResponce.getData().getClinic().size() > 0) {
            tvClinicName.setText(userProfileInfoResponce.getData().getClinic().get(0).getClinicName());
            setClinicID(userProfileInfoResponce.getData().getClinic().get(0).getClinicId());
            tvCounsultingFirstTimeFee.setText("Rs. " + userProfileInfoResponce.getData().getClinic().get(0).getConsultingFeeFirstTime());
            tvCounsultingNextTimeFee.setText("Rs. " + userProfileInfoResponce.getData().getClinic().get(0).getConsultingFeeRepeated());
            tvClinicAddress.setText(userProfileInfoResponce.getData().getClinic().get(0).getClinicAddress());
            tvCounsultingVideoFee.setText("Rs. " + userProfileInfoResponce.getData().getClinic().get(0).getVideoConsultingFee());

            String strImageClinicUrl = userProfileInfoResponce.getData().getClinic().get(0).getClinicImage();

            Glide.with(getActivity())
                    .load(strImageClinicUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.img_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true))
                    .into(imgClinicImage);

            llAddClinicInfo.setVisibility(View.GONE);

            llClinicView.setVisibility(View.VISIBLE);
        } else {
            llAddClinicInfo.setVisibility(View.VISIBLE);
            llClinicView.setVisibility(View.GONE);
        }

        // Reveals the profile that onCreateView hid, now that its fields are filled.
        llProfileView.setVisibility(View.VISIBLE);

    }

    /**
     * Writes today's date into the practicing field straight away, then opens a picker at today.
     * Cancelling leaves today's date in place.
     */
    private void datepicker() {
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        // Calendar months count from 0, so adding 1 gives the usual month number, for example
        // index 2 becomes 3.
        edtPracticing.setText((mMonth + 1) + "-" + mDay + "-" + mYear);

        DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                edtPracticing.setText((selectedmonth + 1) + "-" + selectedday + "-" + selectedyear);

            }
        }, mYear, mMonth, mDay);
        // Dates after the current moment cannot be picked.
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePicker.show();
    }


    @Override
    public void getProfileFailure() {
        Toast.makeText(getActivity(), "Someting went wrong.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void postBankDetailSuccess() {
        // Closes the bank dialog kept from addEditBankDetailDialog, then reloads so the bank
        // section shows the saved values.
        bankDetailDialog.dismiss();
        Toast.makeText(getActivity(), "Bank Detail uploaded successful.", Toast.LENGTH_LONG).show();
        presenter.getProfileInfo(getCurrentUserID());
    }

    @Override
    public void postBankDetailFailure() {
        Toast.makeText(getActivity(), "Someting went wrong.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void postServicesSuccess() {
        // Dismisses the service dialog and reloads so the new service appears in rvServices.
        serviceDialog.dismiss();
        Toast.makeText(getActivity(), "Services uploaded successful.", Toast.LENGTH_LONG).show();
        presenter.getProfileInfo(getCurrentUserID());
    }

    @Override
    public void postServicesFailure() {
        Toast.makeText(getActivity(), "Someting went wrong.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void getServicesFailure() {
        Toast.makeText(getActivity(), "Someting went wrong.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void getServicesSuccess(List<Service> services) {
    }

    @Override
    public void removeService(int serviceId) {
        // Called with the id of the service to delete. serviceRemoveSuccess then reloads the
        // profile to refresh the list.
        presenter.removeServiceOpration(serviceId);
    }

    @Override
    public void serviceRemoveSuccess() {
        Toast.makeText(getActivity(), "Service deleted.", Toast.LENGTH_LONG).show();
        presenter.getProfileInfo(getCurrentUserID());
    }

    @Override
    public void serviceRemoveFailure() {
        Toast.makeText(getActivity(), "Someting went wrong.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void postDoctorBasicInfoSuccess() {
        // Dismisses the basic-details dialog and reloads so the header fields show the update.
        doctorBasicInfoDialog.dismiss();
        Toast.makeText(getActivity(), "Updated Information.", Toast.LENGTH_LONG).show();
        presenter.getProfileInfo(getCurrentUserID());
    }

    @Override
    public void postDoctorBasicInfoFalure() {
        Toast.makeText(getActivity(), "Someting went wrong.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void postGeneralInformationSuccess() {
        // Dismisses the general-information dialog and reloads the about and work-history text.
        generalInformationDialog.dismiss();
        Toast.makeText(getActivity(), "Updated Information.", Toast.LENGTH_LONG).show();
        presenter.getProfileInfo(getCurrentUserID());
    }

    @Override
    public void postGeneralInformationFailure() {
        Toast.makeText(getActivity(), "Someting went wrong.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void addClinicInfoSuccess(int clinicId) {
        Toast.makeText(getActivity(), "Save Clinic Information.", Toast.LENGTH_LONG).show();
        // Saves the new clinic id and hides the add-clinic link at once, before the reload arrives
        // to show the clinic card.
        setClinicID(clinicId);
        addClinicInfodialog.dismiss();
        llAddClinicInfo.setVisibility(View.GONE);

        presenter.getProfileInfo(getCurrentUserID());
    }

    @Override
    public void addClinicInfoFailure() {
        Toast.makeText(getActivity(), "Someting went wrong.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateClinicInfoSuccess() {
        // Shares the dialog field with the add path, since both modes use the same clinic dialog.
        addClinicInfodialog.dismiss();
        Toast.makeText(getActivity(), "Updated Clinic Information.", Toast.LENGTH_LONG).show();
        presenter.getProfileInfo(getCurrentUserID());
    }

    @Override
    public void updateClinicInfoFAilure() {
        Toast.makeText(getActivity(), "Someting went wrong.", Toast.LENGTH_LONG).show();
    }


    /**
     * Reads the signed-in doctor's id from private preferences. It returns 0 when no id has been
     * stored.
     */
    private int getCurrentUserID() {
        SharedPreferences prefs = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);
        return prefs.getInt(Constants.KEY_DOCTOR_ID_NAME, 0);
    }

    private void setClinicID(int clinicId) {
        // commit writes synchronously, so the clinic id is stored before this method returns.
        SharedPreferences prefs = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(Constants.KEY_CLINIC_ID_NAME, clinicId);
        editor.commit();
    }


    //function to get Json from url
    public String getLatLongByURL(String requestURL) {
        // Performs a blocking HTTP GET and returns the whole body, or an empty string on any
        // non-200 status or exception. Android forbids network calls on the main thread, so it is
        // called from the task's doInBackground.
        URL url;
        String response = "";
        try {
            url = new URL(requestURL);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both the connect and read timeouts are 15 seconds, so a silent server ends the call
            // within that time with an exception and an empty result.
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            conn.setDoOutput(true);

            int responseCode = conn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(
                        conn.getInputStream()));
                // Lines are joined without their line breaks, which is harmless for the JSON
                // parsed later.
                while ((line = br.readLine()) != null) {
                    response += line;
                }
            } else {
                response = "";

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Fills the doctor or clinic country spinner, as chosen by the routing flags, and selects the
     * entry matching the saved country id. Selecting a non-first entry fires the spinner listener,
     * which continues the cascade with loadStates.
     */
    @Override
    public void showCountries(List<Country> countries) {

        CountryAdapter countryAdapter = new CountryAdapter(getActivity(), countries);

        if (isDoctorAddress) {
            spDoctorCountry.setAdapter(countryAdapter);

            // The loop does not stop at a match, so if ids repeat, the last matching entry is
            // selected.
            for (int i = 0; i < countries.size(); i++) {

                if (userProfileInfoResponce.getData().getDetails().getCountryId().intValue() == countries.get(i).getCountryId().intValue())
                    spDoctorCountry.setSelection(i);
            }
        }

        if (isClinicAddress) {

            spClinicCountry.setAdapter(countryAdapter);
            // A clinic country is preselected only when a clinic exists. In add mode the spinner
            // stays on its first entry.
            if (userProfileInfoResponce.getData().getClinic().size() != 0) {
                for (int i = 0; i < countries.size(); i++) {

                    if (userProfileInfoResponce.getData().getClinic().get(0).getCountryId().intValue() == countries.get(i).getCountryId().intValue())
                        spClinicCountry.setSelection(i);
                }
            }

        }
    }

    /**
     * Same pattern as showCountries, one level down. The saved state is preselected, and its
     * listener then asks for cities.
     */
    @Override
    public void showStates(List<State> states) {

        StateAdapter stateAdapter = new StateAdapter(getActivity(), states);

        if (isDoctorAddress) {
            spDoctorState.setAdapter(stateAdapter);

            for (int i = 0; i < states.size(); i++) {

                if (userProfileInfoResponce.getData().getDetails().getStateId().intValue() == states.get(i).getStateId().intValue())
                    spDoctorState.setSelection(i);
            }
        }

        if (isClinicAddress) {

            spClinicState.setAdapter(stateAdapter);
            if (userProfileInfoResponce.getData().getClinic().size() != 0) {
                for (int i = 0; i < states.size(); i++) {

                    if (userProfileInfoResponce.getData().getClinic().get(0).getStateId().intValue() == states.get(i).getStateId().intValue())
                        spClinicState.setSelection(i);
                }
            }

        }

    }

    /**
     * Last level of the cascade. It fills the city spinner and selects the saved city, whose
     * listener only records the id.
     */
    @Override
    public void showCities(List<City> cities) {

        CityAdapter cityAdapter = new CityAdapter(getActivity(), cities);

        if (isDoctorAddress) {
            spDoctorCity.setAdapter(cityAdapter);

            for (int i = 0; i < cities.size(); i++) {

                if (userProfileInfoResponce.getData().getDetails().getCityId().intValue() == cities.get(i).getCityId().intValue())
                    spDoctorCity.setSelection(i);
            }
        }

        if (isClinicAddress) {

            spClinicCity.setAdapter(cityAdapter);
            if (userProfileInfoResponce.getData().getClinic().size() != 0) {
                for (int i = 0; i < cities.size(); i++) {

                    if (userProfileInfoResponce.getData().getClinic().get(0).getCityId().intValue() == cities.get(i).getCityId().intValue())
                        spClinicCity.setSelection(i);
                }
            }

        }
    }

    /**
     * Shows a progress dialog, fetches geocode JSON off the main thread, and parses the first
     * result's coordinates into clinicLocation. It then runs onLocation on the main thread.
     */
    private class DataLongOperationAsynchTask extends AsyncTask<String, Void, String[]> {

        /**
         * Created together with the task using the current activity, so the task must be built
         * while the fragment is attached.
         */
        ProgressDialog dialog = new ProgressDialog(getActivity());
        // Runs once the geocode has answered.
        Runnable onLocation;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A fresh location object for every run, so an update save never picks up coordinates
            // from an earlier run by mistake once this run has started.
            clinicLocation = new ClinicLocation();
            dialog.setMessage("Please wait...");
            // Touches outside do not close it. It closes only in onPostExecute.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected String[] doInBackground(String... params) {
            try {
                // Runs off the main thread with a fixed geocode request URL passed through
                // HostSetting.resolve. The response body is logged and returned as the only array
                // element.
                String response = getLatLongByURL(HostSetting.resolve("http://maps.google.com/maps/api/geocode/json?address=mumbai&sensor=false"));
                Log.d("response", "" + response);
                return new String[]{response};
            } catch (Exception e) {
                // The "error" marker is not valid JSON, so onPostExecute's parse fails and the
                // coordinates are not set.
                return new String[]{"error"};
            }
        }


        @Override
        protected void onPostExecute(String... result) {

            try {
                // Reads results[0].geometry.location. An empty body, an empty results array or a
                // missing key throws JSONException, which leaves clinicLocation unset.
                JSONObject jsonObject = new JSONObject(result[0]);

                double lng = ((JSONArray) jsonObject.get("results")).getJSONObject(0)
                        .getJSONObject("geometry").getJSONObject("location")
                        .getDouble("lng");


                double lat = ((JSONArray) jsonObject.get("results")).getJSONObject(0)
                        .getJSONObject("geometry").getJSONObject("location")
                        .getDouble("lat");

                clinicLocation.setLng(lng);
                clinicLocation.setLat(lat);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The progress dialog closes before the callback runs. The callback runs whether or
            // not parsing succeeded.
            if (dialog.isShowing())
                dialog.dismiss();
            if (onLocation != null)
                onLocation.run();
        }
    }
}
