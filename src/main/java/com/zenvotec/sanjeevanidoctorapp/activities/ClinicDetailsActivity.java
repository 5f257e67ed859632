/*
 * Shows one clinic's details and its weekly in-person and video consulting time slots, and lets
 * the doctor edit the clinic and add or edit slots through dialogs. The activity is the view for a
 * presenter, and the loads run as a chain. onCreate asks for clinic detail. getClinicDetailSuccess
 * fills the header and requests consulting slots. showCounsultingTimeslotSuccess binds seven day
 * lists and then requests video slots, so one consulting reload refreshes both sections. Doctor
 * and clinic ids are read from shared preferences. The Clinic passed in the intent only prefills
 * the edit dialog and preselects its location spinners. The dialogs share the time, capacity and
 * day-checkbox fields, so whichever dialog opened last owns them.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.adapters.CityAdapter;
import com.zenvotec.sanjeevanidoctorapp.adapters.ConsultingTimeSlotAdapter;
import com.zenvotec.sanjeevanidoctorapp.adapters.CountryAdapter;
import com.zenvotec.sanjeevanidoctorapp.adapters.StateAdapter;
import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.comman.Constants;
import com.zenvotec.sanjeevanidoctorapp.comman.PermissionUtil;
import com.zenvotec.sanjeevanidoctorapp.contracts.ClinicDetailActivityContract;
import com.zenvotec.sanjeevanidoctorapp.pojo.City;
import com.zenvotec.sanjeevanidoctorapp.pojo.Clinic;
import com.zenvotec.sanjeevanidoctorapp.pojo.ClinicDetailResponce;
import com.zenvotec.sanjeevanidoctorapp.pojo.ClinicLocation;
import com.zenvotec.sanjeevanidoctorapp.pojo.CounsultingTimeSlotResponce;
import com.zenvotec.sanjeevanidoctorapp.pojo.Country;
import com.zenvotec.sanjeevanidoctorapp.pojo.State;
import com.zenvotec.sanjeevanidoctorapp.pojo.UpdateClinicInfoParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.UpdateTimeSlotParam;
import com.zenvotec.sanjeevanidoctorapp.presenters.ClinicDetailActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.ClinicDetailActivityView;
import com.zenvotec.sanjeevanidoctorapp.views.EditTimeSlotMethodCaller;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClinicDetailsActivity extends AppCompatActivity implements View.OnClickListener, ClinicDetailActivityView, EditTimeSlotMethodCaller {

    //widges
    @BindView(R.id.img_clinic_image_detail_activity)
    ImageView imgClinic;
    @BindView(R.id.tv_clinic_name_detail)
    TextView tvClinicName;
    @BindView(R.id.tv_clinic_address_detail)
    TextView tvAddress;
    @BindView(R.id.tv_consulting_fee_firat_time_detail)
    TextView tvConsultingFeeFirst;
    @BindView(R.id.tv_consulting_fee_next_time_detail)
    TextView tvConsultingFeeNext;
    @BindView(R.id.tv_video_consulting_fee_detail)
    TextView tvVideoConsultingFee;
    @BindView(R.id.btn_edit_clinic_info)
    Button btnEditClinicInfo;


    /**
     * Seven in-person slot lists, one per weekday. showCounsultingTimeslotSuccess gives each one
     * its own adapter and layout manager.
     */
    @BindView(R.id.rv_monday)
    RecyclerView rvMonday;
    @BindView(R.id.rv_tuesday)
    RecyclerView rvTuesday;
    @BindView(R.id.rv_wednesday)
    RecyclerView rvWednesday;
    @BindView(R.id.rv_thrusday)
    RecyclerView rvThrusday;
    @BindView(R.id.rv_friday)
    RecyclerView rvFriday;
    @BindView(R.id.rv_saturday)
    RecyclerView rvSaturday;
    @BindView(R.id.rv_sunday)
    RecyclerView rvSunday;
    /**
     * These fields are reassigned whenever an add dialog or the edit dialog is built, so they
     * always point at the most recently opened dialog's inputs. The slot-list builders and the
     * edit dialog's done handler read them through these fields.
     */
    EditText edtStartTime, edtEndTime, edtCapacity;
    /**
     * Day checkboxes of the most recently opened add dialog. Both slot-list builders read them, so
     * they must be bound before either builder runs.
     */
    CheckBox cbSunday, cbMonday, cbTuesday, cbWednesday, cbThrusday, cbFriday, cbSaterday;


    /**
     * Seven video slot lists, filled by showVideoCounsultingTimeslotSuccess in the same
     * Sunday-to-Saturday order as the in-person lists.
     */
    @BindView(R.id.rv_monday_video)
    RecyclerView rvMondayVideo;
    @BindView(R.id.rv_tuesday_video)
    RecyclerView rvTuesdayVideo;
    @BindView(R.id.rv_wednesday_video)
    RecyclerView rvWednesdayVideo;
    @BindView(R.id.rv_thrusday_video)
    RecyclerView rvThrusdayVideo;
    @BindView(R.id.rv_friday_video)
    RecyclerView rvFridayVideo;
    @BindView(R.id.rv_saturday_video)
    RecyclerView rvSaturdayVideo;
    @BindView(R.id.rv_sunday_video)
    RecyclerView rvSundayVideo;

    /**
     * Tapping this opens the add-consulting-time dialog through onClick.
     */
    @BindView(R.id.ll_add_counsulting_time)
    LinearLayout llAddCounsultingTime;
    /**
     * Tapping this opens the add-video-time dialog. It is hidden after a video slot is added
     * successfully.
     */
    @BindView(R.id.ll_add_video_counsulting_time)
    LinearLayout llAddVideoTimeSlot;

    //dailogs
    private AlertDialog addClinicInfodialog, addConsultingDialog, updateTimeSlotDialog;

    /**
     * Image view inside the edit-clinic dialog. Camera and gallery results are written into it,
     * and the save handler reads its drawable. It stays null until editClinicInformationDialog has
     * run once.
     */
    ImageView imgClinicImage;
    /**
     * Location spinners of the edit dialog. showCountries, showStates and showCities set their
     * adapters and their current selections.
     */
    Spinner spClinicCountry, spClinicState, spClinicCity;

    //objects
    Clinic clinic;
    /**
     * Replaced with a fresh object in the geocoding task's onPreExecute, and filled with latitude
     * and longitude only if the response parses.
     */
    ClinicLocation cliniclocation;
    /**
     * Ids taken from the spinners' adapters on selection. They are sent with the clinic update and
     * stay 0 until a non-first item has been selected, either by the user or by the programmatic
     * preselection.
     */
    int clinicCountryId, clinicStateId, clinicCityId;
    ClinicDetailActivityPresenter presenter;
    /**
     * Highest slot numbers from the last successful slot loads. A new slot is numbered one above
     * these, and an empty response resets them to 0.
     */
    private int lastMaxConsultingTimeSlot, lastMaxVideoConsultingTimeSlot;
    private String userChoosenTask;
    private PermissionUtil permissionUtil;
    /**
     * Request codes for startActivityForResult. onActivityResult matches on them to route the
     * returned image.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the view before any work starts. The layout must be inflated and bound before
        // listeners are attached, and the presenter must exist before the first detail request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_clinic_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Fills every @BindView field from the inflated layout. Any use of those fields before
        // this call would hit null.
        ButterKnife.bind(this);
        permissionUtil = new PermissionUtil(this);
        // Clinic passed by the caller under "clinicInfo". It is null if the extra is absent, in
        // which case the edit dialog opens without prefilled values.
        clinic = (Clinic) getIntent().getSerializableExtra("clinicInfo");
        // The presenter receives this activity twice: once as a context and once as the view that
        // gets callbacks.
        presenter = new ClinicDetailActivityContract(this, this);
        btnEditClinicInfo.setOnClickListener(this);
        llAddCounsultingTime.setOnClickListener(this);
        llAddVideoTimeSlot.setOnClickListener(this);
        // Starts the load chain: clinic detail, then consulting slots, then video slots. The
        // clinic id comes from preferences, not from the intent's Clinic.
        presenter.getClinicDetail("" + getClinicID());

    }

    /**
     * Fills the header from a Clinic object. The address is city, state, country and pincode
     * joined with single spaces, and each fee is given a currency prefix.
     */
    private void shoClinicInfo(Clinic clinic) {

        Glide.with(this).load(clinic.getClinicImage()).into(imgClinic);
        tvClinicName.setText(clinic.getClinicName());
        tvAddress.setText(clinic.getClinicAddress()+" "+clinic.getCity()+" "+clinic.getState()+" "+clinic.getCountry()+" "
        +clinic.getPincode());
        tvConsultingFeeFirst.setText("RS."+clinic.getConsultingFeeFirstTime());
        tvConsultingFeeNext.setText("Rs."+clinic.getConsultingFeeRepeated());
        tvVideoConsultingFee.setText("Rs." + clinic.getVideoConsultingFee());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen. Any other item goes to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new edit dialog on each call and rebinds the image view and the three spinners to
     * it. The spinners cascade: picking a country loads its states, and picking a state loads its
     * cities, each through the presenter. On save the dialog requires a clinic name and an image,
     * then sends one UpdateClinicInfoParam. The dialog stays open until updateClinicInfoSuccess
     * dismisses it.
     */
    private void editClinicInformationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.add_clinic_dialog, null);
        builder.setView(view);
        addClinicInfodialog = builder.create();
        // A transparent window background lets the layout's own background and shape show without
        // the default dialog frame.
        addClinicInfodialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        imgClinicImage = (ImageView) view.findViewById(R.id.img_clinic_image);
        ImageView changePhotoButton = (ImageView) view.findViewById(R.id.img_change_clinic_photo);


        final EditText edtClinicName = (EditText) view.findViewById(R.id.edt_clinic_name);
        final EditText edtClinicPhone = (EditText) view.findViewById(R.id.edt_clinic_phone);
        final EditText edtAddress = (EditText) view.findViewById(R.id.edt_clinic_address);
        final EditText edtCounsultingStartFee = (EditText) view.findViewById(R.id.etd_first_time_counsulting_fee);
        final EditText edtCounsultingNextFee = (EditText) view.findViewById(R.id.etd_next_time_counsulting_fee);
        final EditText edtVideoCounsultingSartFee = (EditText) view.findViewById(R.id.etd_first_time_video_counsulting_fee);
        final EditText edtClinicPincode = (EditText) view.findViewById(R.id.edt_clinic_pincode);

        spClinicCountry = (Spinner) view.findViewById(R.id.sp_clinic_country);
        spClinicState = (Spinner) view.findViewById(R.id.sp_clinic_state);
        spClinicCity = (Spinner) view.findViewById(R.id.sp_clinic_city);

        // The countries arrive in showCountries. That method selects the clinic's country, which
        // fires the listener below and so starts loading states.
        presenter.loadCountries();

        spClinicCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, final View view, final int i, final long l) {
                // Position 0 is skipped, so choosing it keeps the previous clinicCountryId and
                // loads no states.
                if (i != 0) {
                    // The id comes from the adapter's getItemId, not from the position, and is
                    // narrowed to int.
                    clinicCountryId = (int) adapterView.getAdapter().getItemId(i);
                    presenter.loadStates(clinicCountryId);
                } else {
                    //do nothing
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {

            }
        });


        spClinicState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, final View view, final int i, final long l) {

                // Same guard as the country spinner: position 0 leaves clinicStateId as it was and
                // loads no cities.
                if (i != 0) {
                    clinicStateId = (int) adapterView.getAdapter().getItemId(i);
                    presenter.loadCities(clinicStateId);
                } else {
                    //do nothing
                }


            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {

            }
        });

        spClinicCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, final View view, final int i, final long l) {
                // City is the last level of the cascade. Its id is only stored, and nothing
                // further is loaded.
                if (i != 0) {
                    clinicCityId = (int) adapterView.getAdapter().getItemId(i);

                } else {
                    //do nothing
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {

            }
        });


        Button saveButton = (Button) view.findViewById(R.id.btn_save_clinic);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel_clinic_dialog);

        //create loading dialog
        if (clinic != null) {

            // Prefill runs only when the intent carried a Clinic. Otherwise every field starts
            // empty.
            edtClinicName.setText(clinic.getClinicName());
            edtClinicPhone.setText(clinic.getClinicContactNo());
            CommanUtil.loadingDialog(this);
            // The disk and memory caches are turned off for this load, so the image is fetched
            // again each time rather than taken from a cached copy. The placeholder shows while
            // the request is in flight.
            Glide.with(this).
                    load(clinic.getClinicImage())
                    .apply(new RequestOptions().placeholder(R.drawable.img_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(imgClinicImage);

            edtAddress.setText(clinic.getClinicAddress());
            // Concatenating with an empty string turns the numeric fee into text for the field.
            edtCounsultingStartFee.setText("" + clinic.getConsultingFeeFirstTime());
            edtCounsultingNextFee.setText("" + clinic.getConsultingFeeRepeated());
            edtVideoCounsultingSartFee.setText("" + clinic.getVideoConsultingFee());
            edtClinicPincode.setText(clinic.getPincode());
        }

        changePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                selectImage();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Name and phone are trimmed. Only the name is checked for emptiness below.
                String clinicName = edtClinicName.getText().toString().trim();
                String clinicContactNo = edtClinicPhone.getText().toString().trim();
                // An empty fee field is treated as 0.0; for example, "" gives 0.0 and "250" gives
                // 250.0. Text that is not a number makes parseDouble throw NumberFormatException.
                // The same applies to the next two fees.
                double consultingFee = Double.parseDouble(TextUtils.isEmpty(edtCounsultingStartFee.getText().toString().trim()) ? "0.0" : edtCounsultingStartFee.getText().toString().trim());
                double consultingNextFee = Double.parseDouble(TextUtils.isEmpty(edtCounsultingNextFee.getText().toString().trim()) ? "0.0" : edtCounsultingNextFee.getText().toString().trim());
                double videoConsultingFee = Double.parseDouble(TextUtils.isEmpty(edtVideoCounsultingSartFee.getText().toString().trim()) ? "0.0" : edtVideoCounsultingSartFee.getText().toString().trim());
                String pincode = edtClinicPincode.getText().toString().trim();
                String address = edtAddress.getText().toString().trim();


                // A blank name sets an error on the field and sends nothing.
                if (!TextUtils.isEmpty(clinicName)) {

                    UpdateClinicInfoParam param = new UpdateClinicInfoParam();
                    param.setClinicId(getClinicID());
                    param.setClinicName(clinicName);

                    // A null drawable means no image is shown, and the save stops with a toast
                    // instead of sending.
                    BitmapDrawable drawable = (BitmapDrawable) imgClinicImage.getDrawable();
                    if (drawable != null) {
                        Bitmap imageBitmap = drawable.getBitmap();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        // The image that is sent comes from getBase64ImageString, which resizes
                        // the bitmap to 400 px wide and encodes it as PNG in Base64.
                        param.setClinicImage(getBase64ImageString(imageBitmap));
                        param.setClinicAddress(address);
                        param.setPincode(pincode);
                        param.setClinicContactNo(clinicContactNo);
                        param.setConsultingFeeFirstTime(consultingFee);
                        param.setConsultingFeeRepeated(consultingNextFee);
                        param.setVideoConsultingFee(videoConsultingFee);
                        // These ids are whatever the spinners last reported. They stay 0 if no
                        // non-first item was ever selected.
                        param.setCountryId(clinicCountryId);
                        param.setStateId(clinicStateId);
                        param.setCityId(clinicCityId);
                        param.setLongitude("128.123");
                        param.setLatitude("2566.12");
                        // On success the presenter calls updateClinicInfoSuccess, which closes
                        // this dialog and reloads the clinic detail.
                        presenter.updateClinicInfo(param);
                    } else {
                        Toast.makeText(ClinicDetailsActivity.this, "Select Image First", Toast.LENGTH_LONG).show();
                    }
                } else {
                    edtClinicName.setError("Enter the Clinic name.");
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Closes the dialog without saving. The spinner ids already stored in the fields
                // are kept.
                addClinicInfodialog.dismiss();
            }
        });
        addClinicInfodialog.show();
    }

    @Override
    public void onClick(final View v) {
        // Dispatches by view id. The three checks are separate ifs, but each view has one id, so
        // at most one of them matches.
        int id = v.getId();
        if (id == R.id.btn_edit_clinic_info) {
            editClinicInformationDialog();
        }
        if (id == R.id.ll_add_counsulting_time) {
            // Opens the in-person add dialog. The boolean argument is not read by the method.
            addClinicCounsultingTimeSlotDialog(false);
        }
        if (id == R.id.ll_add_video_counsulting_time) {
            addVideogTimeSlotDialog();
        }
    }

    /**
     * Builds the add-consulting-time dialog and rebinds the shared day checkboxes and time and
     * capacity fields to it. Done checks, in order, that at least one day is ticked, then start
     * time, end time and capacity; the first failure stops the check and focuses that field. When
     * all pass, it sends the seven-day list from getConsultingTimeSlotList.
     */
    public void addClinicCounsultingTimeSlotDialog(boolean isSunday) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.add_counsulting_time_dialog, null);
        builder.setView(view);
        addConsultingDialog = builder.create();
        TextView tvTitle = view.findViewById(R.id.tv_time_slot_title);
        tvTitle.setText("Add Consulting Time");
        cbSunday = (CheckBox) view.findViewById(R.id.cb_sunday);
        cbMonday = (CheckBox) view.findViewById(R.id.cb_monday);
        cbTuesday = (CheckBox) view.findViewById(R.id.cb_tuesday);
        cbWednesday = (CheckBox) view.findViewById(R.id.cb_whednesday);
        cbThrusday = (CheckBox) view.findViewById(R.id.cb_thrusday);
        cbFriday = (CheckBox) view.findViewById(R.id.cb_friday);
        cbSaterday = (CheckBox) view.findViewById(R.id.cb_saterday);
        edtStartTime = (EditText) view.findViewById(R.id.edt_start_time);
        edtEndTime = (EditText) view.findViewById(R.id.edt_end_time);
        edtCapacity = (EditText) view.findViewById(R.id.edt_capacity);
        Button doneButton = (Button) view.findViewById(R.id.btn_save_counsulting_time);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {


                // Checks the case where no day is ticked at all. One ticked day is enough to get
                // past this check.
                if (!cbSunday.isChecked() && !cbMonday.isChecked() && !cbTuesday.isChecked() && !cbWednesday.isChecked()
                        && !cbThrusday.isChecked() && !cbFriday.isChecked() && !cbSaterday.isChecked()) {
                    Toast.makeText(ClinicDetailsActivity.this, "Select week day.", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edtStartTime.getText().toString().trim())) {
                    edtStartTime.setError("Enter start time.");
                    edtStartTime.requestFocus();
                } else if (TextUtils.isEmpty(edtEndTime.getText().toString().trim())) {
                    edtEndTime.setError("Enter end time.");
                    edtEndTime.requestFocus();
                } else if (TextUtils.isEmpty(edtCapacity.getText().toString().trim())) {
                    edtCapacity.setError("Enter patient capacity.");
                    edtCapacity.requestFocus();
                } else {


                    // The dialog stays open here. addCounsultingTimeSlotSuccess dismisses it after
                    // the presenter confirms the add.
                    presenter.addCounsultingTimeSlot(getConsultingTimeSlotList());
                }
            }
        });

        Button cancelbtn = (Button) view.findViewById(R.id.btn_cancel_counsulting_timeslot_dialog);
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                addConsultingDialog.dismiss();
            }
        });

        edtEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The old error is cleared and focus removed before the picker opens, so the time
                // chosen in the picker replaces the field's text without a stale error message.
                edtEndTime.setError(null);
                edtEndTime.clearFocus();
                showTimePickerDialog(edtEndTime);
            }
        });
        edtStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                edtStartTime.setError(null);
                edtStartTime.clearFocus();
                showTimePickerDialog(edtStartTime);
            }
        });


        // The dialog is stored in addConsultingDialog so that the success callback can dismiss it.
        addConsultingDialog.show();
    }

    /**
     * Uses the same layout and the same checks as the in-person dialog. Only the title and the
     * submit path differ: the list comes from getVideoTimeSlotList and goes to
     * presenter.addVideoTimeSlot. It also stores itself in addConsultingDialog, which
     * videoTimeSlotSuccess dismisses.
     */
    private void addVideogTimeSlotDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.add_counsulting_time_dialog, null);
        builder.setView(view);
        addConsultingDialog = builder.create();
        TextView tvTitle = view.findViewById(R.id.tv_time_slot_title);
        tvTitle.setText("Add Video Consulting Time");
        cbSunday = (CheckBox) view.findViewById(R.id.cb_sunday);
        cbMonday = (CheckBox) view.findViewById(R.id.cb_monday);
        cbTuesday = (CheckBox) view.findViewById(R.id.cb_tuesday);
        cbWednesday = (CheckBox) view.findViewById(R.id.cb_whednesday);
        cbThrusday = (CheckBox) view.findViewById(R.id.cb_thrusday);
        cbFriday = (CheckBox) view.findViewById(R.id.cb_friday);
        cbSaterday = (CheckBox) view.findViewById(R.id.cb_saterday);
        edtStartTime = (EditText) view.findViewById(R.id.edt_start_time);
        edtEndTime = (EditText) view.findViewById(R.id.edt_end_time);
        edtCapacity = (EditText) view.findViewById(R.id.edt_capacity);
        Button doneButton = (Button) view.findViewById(R.id.btn_save_counsulting_time);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {


                if (!cbSunday.isChecked() && !cbMonday.isChecked() && !cbTuesday.isChecked() && !cbWednesday.isChecked()
                        && !cbThrusday.isChecked() && !cbFriday.isChecked() && !cbSaterday.isChecked()) {
                    Toast.makeText(ClinicDetailsActivity.this, "Select week day.", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edtStartTime.getText().toString().trim())) {
                    edtStartTime.setError("Enter start time.");
                    edtStartTime.requestFocus();
                } else if (TextUtils.isEmpty(edtEndTime.getText().toString().trim())) {
                    edtEndTime.setError("Enter end time.");
                    edtEndTime.requestFocus();
                } else if (TextUtils.isEmpty(edtCapacity.getText().toString().trim())) {
                    edtCapacity.setError("Enter patient capacity.");
                    edtCapacity.requestFocus();
                } else {
                    // On success the presenter calls videoTimeSlotSuccess, which closes this
                    // dialog and reloads only the video slots.
                    presenter.addVideoTimeSlot(getVideoTimeSlotList());
                }
            }
        });

        Button cancelbtn = (Button) view.findViewById(R.id.btn_cancel_counsulting_timeslot_dialog);
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                addConsultingDialog.dismiss();
            }
        });

        edtEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                edtEndTime.setError(null);
                edtEndTime.clearFocus();
                showTimePickerDialog(edtEndTime);
            }
        });
        edtStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                edtStartTime.setError(null);
                edtStartTime.clearFocus();
                showTimePickerDialog(edtStartTime);
            }
        });
        addConsultingDialog.show();
    }


    /**
     * Returns seven String[10] rows from Sunday to Saturday, one for every day whether ticked or
     * not. Only indexes 0 to 6 are set: doctor id, clinic id, day name, start, end, capacity, slot
     * number; indexes 7 to 9 stay null. A ticked day takes the dialog's values, while an unticked
     * day gets empty times and capacity "0". All rows share one slot number. Example: with
     * lastMaxConsultingTimeSlot 3 and Monday ticked for 9:00 AM to 11:00 AM with capacity 10, the
     * Monday row is {doctor, clinic, "Monday", "9:00 AM", "11:00 AM", "10", "4"}.
     */
    private List<String[]> getConsultingTimeSlotList() {

        // Slot number is one above the highest from the last load; for example, a max of 3 gives
        // "4", and no data gives "1".
        int i = 0, slotNo = lastMaxConsultingTimeSlot + 1;
        List<String[]> timeSlotList = new ArrayList<>();

        if (cbSunday.isChecked()) {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Sunday";
            array_item[i++] = edtStartTime.getText().toString().trim();
            array_item[i++] = edtEndTime.getText().toString().trim();
            array_item[i++] = edtCapacity.getText().toString().trim();
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        } else {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Sunday";
            array_item[i++] = "";
            array_item[i++] = "";
            array_item[i++] = "0";
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        }
        // Resets the index so each day's array starts writing at 0. Without the reset the next day
        // would write indexes 7 to 13, and the write at index 10 would throw
        // ArrayIndexOutOfBoundsException.
        i = 0;
        if (cbMonday.isChecked()) {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Monday";
            array_item[i++] = edtStartTime.getText().toString().trim();
            array_item[i++] = edtEndTime.getText().toString().trim();
            array_item[i++] = edtCapacity.getText().toString().trim();
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        } else {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Monday";
            array_item[i++] = "";
            array_item[i++] = "";
            array_item[i++] = "0";
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        }

        i = 0;
        if (cbTuesday.isChecked()) {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Tuesday";
            array_item[i++] = edtStartTime.getText().toString().trim();
            array_item[i++] = edtEndTime.getText().toString().trim();
            array_item[i++] = edtCapacity.getText().toString().trim();
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        } else {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Tuesday";
            array_item[i++] = "";
            array_item[i++] = "";
            array_item[i++] = "0";
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        }


        i = 0;
        if (cbWednesday.isChecked()) {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Wednesday";
            array_item[i++] = edtStartTime.getText().toString().trim();
            array_item[i++] = edtEndTime.getText().toString().trim();
            array_item[i++] = edtCapacity.getText().toString().trim();
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        } else {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Wednesday";
            array_item[i++] = "";
            array_item[i++] = "";
            array_item[i++] = "0";
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);

        }

        i = 0;
        if (cbThrusday.isChecked()) {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            // The day name sent is spelled "Thursday", whatever the checkbox field is named.
            array_item[i++] = "Thursday";
            array_item[i++] = edtStartTime.getText().toString().trim();
            array_item[i++] = edtEndTime.getText().toString().trim();
            array_item[i++] = edtCapacity.getText().toString().trim();
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        } else {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Thursday";
            array_item[i++] = "";
            array_item[i++] = "";
            array_item[i++] = "0";
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        }

        i = 0;
        if (cbFriday.isChecked()) {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Friday";
            array_item[i++] = edtStartTime.getText().toString().trim();
            array_item[i++] = edtEndTime.getText().toString().trim();
            array_item[i++] = edtCapacity.getText().toString().trim();
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        } else {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Friday";
            array_item[i++] = "";
            array_item[i++] = "";
            array_item[i++] = "0";
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        }

        i = 0;
        if (cbSaterday.isChecked()) {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Saturday";
            array_item[i++] = edtStartTime.getText().toString().trim();
            array_item[i++] = edtEndTime.getText().toString().trim();
            array_item[i++] = edtCapacity.getText().toString().trim();
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        } else {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Saturday";
            array_item[i++] = "";
            array_item[i++] = "";
            array_item[i++] = "0";
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        }


        return timeSlotList;
    }

    /**
     * Builds the same seven rows as getConsultingTimeSlotList, in the same field order and with
     * the same rule for unticked days. The only difference is that the slot number is one above
     * lastMaxVideoConsultingTimeSlot.
     */
    private List<String[]> getVideoTimeSlotList() {

        int i = 0, slotNo = lastMaxVideoConsultingTimeSlot + 1;
        List<String[]> timeSlotList = new ArrayList<>();
        if (cbSunday.isChecked()) {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Sunday";
            array_item[i++] = edtStartTime.getText().toString().trim();
            array_item[i++] = edtEndTime.getText().toString().trim();
            array_item[i++] = edtCapacity.getText().toString().trim();
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        } else {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Sunday";
            array_item[i++] = "";
            array_item[i++] = "";
            array_item[i++] = "0";
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        }
        // Resets the index for the next day's array, for the same reason as in the in-person
        // builder.
        i = 0;

        if (cbMonday.isChecked()) {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Monday";
            array_item[i++] = edtStartTime.getText().toString().trim();
            array_item[i++] = edtEndTime.getText().toString().trim();
            array_item[i++] = edtCapacity.getText().toString().trim();
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        } else {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Monday";
            array_item[i++] = "";
            array_item[i++] = "";
            array_item[i++] = "0";
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        }

        i = 0;
        if (cbTuesday.isChecked()) {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Tuesday";
            array_item[i++] = edtStartTime.getText().toString().trim();
            array_item[i++] = edtEndTime.getText().toString().trim();
            array_item[i++] = edtCapacity.getText().toString().trim();
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        } else {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Tuesday";
            array_item[i++] = "";
            array_item[i++] = "";
            array_item[i++] = "0";
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        }

        i = 0;
        if (cbWednesday.isChecked()) {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Wednesday";
            array_item[i++] = edtStartTime.getText().toString().trim();
            array_item[i++] = edtEndTime.getText().toString().trim();
            array_item[i++] = edtCapacity.getText().toString().trim();
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        } else {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Wednesday";
            array_item[i++] = "";
            array_item[i++] = "";
            array_item[i++] = "0";
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);

        }

        i = 0;
        if (cbThrusday.isChecked()) {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Thursday";
            array_item[i++] = edtStartTime.getText().toString().trim();
            array_item[i++] = edtEndTime.getText().toString().trim();
            array_item[i++] = edtCapacity.getText().toString().trim();
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        } else {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Thursday";
            array_item[i++] = "";
            array_item[i++] = "";
            array_item[i++] = "0";
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        }

        i = 0;
        if (cbFriday.isChecked()) {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Friday";
            array_item[i++] = edtStartTime.getText().toString().trim();
            array_item[i++] = edtEndTime.getText().toString().trim();
            array_item[i++] = edtCapacity.getText().toString().trim();
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        } else {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Friday";
            array_item[i++] = "";
            array_item[i++] = "";
            array_item[i++] = "0";
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        }

        i = 0;
        if (cbSaterday.isChecked()) {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Saturday";
            array_item[i++] = edtStartTime.getText().toString().trim();
            array_item[i++] = edtEndTime.getText().toString().trim();
            array_item[i++] = edtCapacity.getText().toString().trim();
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        } else {
            String[] array_item = new String[10];
            array_item[i++] = "" + getCurrentUserID();
            array_item[i++] = "" + getClinicID();
            array_item[i++] = "Saturday";
            array_item[i++] = "";
            array_item[i++] = "";
            array_item[i++] = "0";
            array_item[i++] = "" + slotNo;
            timeSlotList.add(array_item);
        }

        return timeSlotList;
    }


    /**
     * Opens an edit dialog for one existing slot, prefilled with its start, end and capacity. It
     * rebinds the shared time and capacity fields to this dialog's inputs. Done sends an
     * UpdateTimeSlotParam keyed by doctor, clinic, day and slot number. The flag chooses which
     * presenter call is made: "normal" or "video"; any other value sends nothing. The dialog stays
     * open until updateTimeSlotSuccess dismisses it.
     */
    @Override
    public void updateTimeSlot(final String slotNumber, final String day, final String flag, String startTime, String endTime, int capacity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.time_timeslot_edit_dialog, null);
        builder.setView(view);
        updateTimeSlotDialog = builder.create();

        edtStartTime = (EditText) view.findViewById(R.id.edt_start_time_edit_dialog);
        edtEndTime = (EditText) view.findViewById(R.id.edt_end_time_edit_dialog);
        edtCapacity = (EditText) view.findViewById(R.id.edt_capacity_edit_dialog);
        ImageView imgStartTime = view.findViewById(R.id.img_select_start_date_edit_dialog);
        ImageView imgEndTime = view.findViewById(R.id.img_select_end_date_edit_dialog);
        edtStartTime.setText(startTime);
        edtEndTime.setText(endTime);
        // Capacity is an int here, so it is turned into text for the field.
        edtCapacity.setText("" + capacity);

        Button doneButton = (Button) view.findViewById(R.id.btn_done_counsulting_time_edit_dialog);


        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                UpdateTimeSlotParam param = new UpdateTimeSlotParam();
                param.setDoctorId(getCurrentUserID());
                param.setClinicId(getClinicID());
                param.setDay(day);
                param.setSlotNo(slotNumber);
                // Start and end are sent untrimmed, while capacity below is trimmed before
                // parsing.
                param.setStartTime(edtStartTime.getText().toString());
                param.setEndTime(edtEndTime.getText().toString());
                // An empty capacity is sent as 0. Non-numeric text makes parseInt throw
                // NumberFormatException.
                param.setNoOfPatient(edtCapacity.getText().toString().trim().isEmpty() ? 0 : Integer.parseInt(edtCapacity.getText().toString().trim()));
                // These flag strings match the ones given to the adapters in the two slot-loading
                // callbacks.
                if (flag.equals("normal")) {
                    presenter.updateConsultingTimeSlot(param);
                }
                if (flag.equals("video")) {
                    presenter.updateVideoConsultingTimeSlot(param);
                }

            }
        });

        Button cancelbtn = (Button) view.findViewById(R.id.btn_cancel_edit_timeslot_edit_dialog);
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                updateTimeSlotDialog.dismiss();
            }
        });

        // In this dialog the time pickers open from the icons next to the fields, not from tapping
        // the fields themselves.
        imgStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                showTimePickerDialog(edtStartTime);
            }
        });
        imgEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                showTimePickerDialog(edtEndTime);
            }
        });

        updateTimeSlotDialog.show();
    }


    /**
     * Returns "" for a null bitmap. Otherwise it scales the bitmap to 400 px wide, encodes it as
     * PNG, and Base64-encodes the bytes with NO_WRAP, so the result is one line with no line
     * breaks.
     */
    public String getBase64ImageString(Bitmap bitmap) {
        String encodedImage = "";
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality of 100 has no effect.
            resizeImage(bitmap).compress(Bitmap.CompressFormat.PNG, 100, baos);
            encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        }
        return encodedImage;
    }


    /**
     * Width is always set to 400, and the height is scaled to keep the aspect ratio using integer
     * division, with multiplication done first so the fraction is not lost early. Example:
     * 1200x900 becomes 400x300; 800x601 becomes 400x300, because 240400/800 = 300.5 is truncated.
     * Smaller images are enlarged; for example, 200x100 becomes 400x200.
     */
    private Bitmap resizeImage(Bitmap bitmap) {
        int size = 400;
        if (bitmap != null) {
            int bWidth = bitmap.getWidth();
            int bHeight = bitmap.getHeight();
            int nWidth = size;
            int nHeight = (bHeight * size) / bWidth;
            // The last argument turns on bilinear filtering for the scale.
            bitmap = Bitmap.createScaledBitmap(bitmap, nWidth,
                    nHeight, true);
        }
        return bitmap;
    }


    @Override
    public void updateClinicInfoSuccess() {
        Toast.makeText(this, "Updated Clinic information!", Toast.LENGTH_LONG).show();
        // Closes the edit dialog, then reloads the detail. That reload also re-runs the slot loads
        // through the chain.
        addClinicInfodialog.dismiss();
        presenter.getClinicDetail("" + getClinicID());
    }

    /**
     * Stores a per-app counter of successful in-person adds. commit writes synchronously before
     * returning. This counter is separate from lastMaxConsultingTimeSlot, which numbers new slots.
     */
    public void setConsultingTimeslotNumber(int number) {
        SharedPreferences preferences = getSharedPreferences(Constants.PREFRENCES_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(Constants.KEY_TIME_SLOT_NUMBER_NAME, number);
        editor.commit();
    }

    /**
     * Returns 0 when nothing has been stored yet.
     */
    public int getConsultingTimeslotNumber() {
        SharedPreferences preferences = getSharedPreferences(Constants.PREFRENCES_NAME, MODE_PRIVATE);
        return preferences.getInt(Constants.KEY_TIME_SLOT_NUMBER_NAME, 0);
    }

    /**
     * Video counterpart of the stored counter, kept under its own key in the same preferences
     * file.
     */
    public void setVideoTimeslotNumber(int number) {
        SharedPreferences preferences = getSharedPreferences(Constants.PREFRENCES_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(Constants.KEY_VIDEO_TIME_SLOT_NUMBER_NAME, number);
        editor.commit();
    }

    public int getVideoTimeslotNumber() {
        SharedPreferences preferences = getSharedPreferences(Constants.PREFRENCES_NAME, MODE_PRIVATE);
        return preferences.getInt(Constants.KEY_VIDEO_TIME_SLOT_NUMBER_NAME, 0);
    }

    @Override
    public void updateClinicInfoFAilure() {
        Toast.makeText(this, "Somthing went wrong!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void getClinicDetailSuccess(ClinicDetailResponce responce) {
        // Only the first element of the response data is shown, and get(0) throws
        // IndexOutOfBoundsException if the list is empty. Fees are shown as bare numbers here,
        // with no currency prefix.
        tvClinicName.setText(responce.getData().get(0).getClinicName());
        tvAddress.setText(responce.getData().get(0).getClinicAddress() + " " + responce.getData().get(0).getCity()
                + " " + responce.getData().get(0).getState() + " " + responce.getData().get(0).getCountry() + " " +
                responce.getData().get(0).getPincode());
        tvConsultingFeeFirst.setText("" + responce.getData().get(0).getConsultingFeeFirstTime());
        tvConsultingFeeNext.setText("" + responce.getData().get(0).getConsultingFeeRepeated());
        tvVideoConsultingFee.setText("" + responce.getData().get(0).getVideoConsultingFee());

        // A null or empty image value skips the load, so the header keeps whatever image it
        // already had. Caching is turned off, so a changed image at the same address is fetched
        // again.
        if (responce.getData().get(0).getClinicImage() != null && !responce.getData().get(0).getClinicImage().isEmpty()) {
            Glide.with(this)
                    .load(responce.getData().get(0).getClinicImage())
                    .apply(new RequestOptions().placeholder(R.drawable.img_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(imgClinic);
        }
        // Continues the chain. Consulting slots load next, and their callback then requests the
        // video slots.
        presenter.getCounsultingTimeSlot(getCurrentUserID(), getClinicID());
    }

    @Override
    public void getClinicDetailFailure() {
        Toast.makeText(this, "Somthing went wrong!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void internetConnectionError() {
        Toast.makeText(this, "No internet connection!", Toast.LENGTH_LONG).show();
    }

    /**
     * Closes the add dialog, increments the stored in-person counter, and reloads consulting
     * slots. That reload also reloads the video slots.
     */
    @Override
    public void addCounsultingTimeSlotSuccess() {
        Toast.makeText(this, "Added Counsulting Time Slot.", Toast.LENGTH_LONG).show();
        addConsultingDialog.dismiss();
        // Read-then-write of the stored counter; for example, a stored 2 becomes 3.
        int currentNumber = getConsultingTimeslotNumber();
        setConsultingTimeslotNumber(currentNumber + 1);
        presenter.getCounsultingTimeSlot(getCurrentUserID(), getClinicID());

    }

    @Override
    public void addCounsultingTimeSlotFalure() {
        Toast.makeText(this, "Somthing went wrong!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void videoTimeSlotSuccess() {
        Toast.makeText(this, "Added Video Time Slot.", Toast.LENGTH_LONG).show();
        addConsultingDialog.dismiss();
        int currentNumber = getVideoTimeslotNumber();
        setVideoTimeslotNumber(currentNumber + 1);
        // INVISIBLE hides the add-video control but keeps its layout space. This class never sets
        // it visible again.
        this.llAddVideoTimeSlot.setVisibility(View.INVISIBLE);
        // Reloads only the video lists. The in-person lists are left as they were.
        presenter.getVideoCounsultingTimeSlot(getCurrentUserID(), getClinicID());

    }

    @Override
    public void videoTomeSlotFailure() {
        Toast.makeText(this, "Somthing went wrong!", Toast.LENGTH_LONG).show();
    }


    /**
     * Binds each weekday's in-person list to a new adapter flagged "normal", then requests the
     * video slots. When the response has data, lastMaxConsultingTimeSlot becomes its max slot
     * number, which getConsultingTimeSlotList uses to number the next add.
     */
    @Override
    public void showCounsultingTimeslotSuccess(CounsultingTimeSlotResponce responce) {

        if (responce.getData() != null) {
            lastMaxConsultingTimeSlot = responce.getData().getMaxSlotNo().getMaxSlotNo();
            // Each RecyclerView gets its own LinearLayoutManager, because one layout manager
            // cannot be attached to two RecyclerViews at once. That is why llm is recreated before
            // each day.
            LinearLayoutManager llm = new LinearLayoutManager(this);
            ConsultingTimeSlotAdapter adapter = new ConsultingTimeSlotAdapter(this, responce.getData().getSunday(), this, "normal");
            rvSunday.setLayoutManager(llm);
            rvSunday.setItemAnimator(new DefaultItemAnimator());
            rvSunday.setAdapter(adapter);

            llm = new LinearLayoutManager(this);
            adapter = new ConsultingTimeSlotAdapter(this, responce.getData().getMonday(), this, "normal");
            rvMonday.setLayoutManager(llm);
            rvMonday.setItemAnimator(new DefaultItemAnimator());
            rvMonday.setAdapter(adapter);

            llm = new LinearLayoutManager(this);
            adapter = new ConsultingTimeSlotAdapter(this, responce.getData().getTuesday(), this, "normal");
            rvTuesday.setLayoutManager(llm);
            rvTuesday.setItemAnimator(new DefaultItemAnimator());
            rvTuesday.setAdapter(adapter);

            llm = new LinearLayoutManager(this);
            adapter = new ConsultingTimeSlotAdapter(this, responce.getData().getWednesday(), this, "normal");
            rvWednesday.setLayoutManager(llm);
            rvWednesday.setItemAnimator(new DefaultItemAnimator());
            rvWednesday.setAdapter(adapter);

            llm = new LinearLayoutManager(this);
            adapter = new ConsultingTimeSlotAdapter(this, responce.getData().getThursday(), this, "normal");
            rvThrusday.setLayoutManager(llm);
            rvThrusday.setItemAnimator(new DefaultItemAnimator());
            rvThrusday.setAdapter(adapter);

            llm = new LinearLayoutManager(this);
            adapter = new ConsultingTimeSlotAdapter(this, responce.getData().getFriday(), this, "normal");
            rvFriday.setLayoutManager(llm);
            rvFriday.setItemAnimator(new DefaultItemAnimator());
            rvFriday.setAdapter(adapter);

            llm = new LinearLayoutManager(this);
            adapter = new ConsultingTimeSlotAdapter(this, responce.getData().getSaturday(), this, "normal");
            rvSaturday.setLayoutManager(llm);
            rvSaturday.setItemAnimator(new DefaultItemAnimator());
            rvSaturday.setAdapter(adapter);

            // The video request is made in both branches, so the video section loads even when
            // there are no in-person slots.
            presenter.getVideoCounsultingTimeSlot(getCurrentUserID(), getClinicID());
        } else {
            // No data means no slots yet, so the next added slot gets number 1. The video list is
            // still requested.
            lastMaxConsultingTimeSlot = 0;
            presenter.getVideoCounsultingTimeSlot(getCurrentUserID(), getClinicID());
        }
    }

    @Override
    public void showCounsultingTimeslotFailure() {
        Toast.makeText(this, "Somthing went wrong!", Toast.LENGTH_LONG).show();
    }


    /**
     * Video counterpart of the in-person binding. Adapters are flagged "video", so edits from
     * these rows reach updateVideoConsultingTimeSlot. This is the end of the load chain.
     */
    @Override
    public void showVideoCounsultingTimeslotSuccess(CounsultingTimeSlotResponce responce) {


        if (responce.getData() != null) {
            lastMaxVideoConsultingTimeSlot = responce.getData().getMaxSlotNo().getMaxSlotNo();
            LinearLayoutManager llm = new LinearLayoutManager(this);
            ConsultingTimeSlotAdapter adapter = new ConsultingTimeSlotAdapter(this, responce.getData().getSunday(), this, "video");
            rvSundayVideo.setLayoutManager(llm);
            rvSundayVideo.setItemAnimator(new DefaultItemAnimator());
            rvSundayVideo.setAdapter(adapter);

            llm = new LinearLayoutManager(this);
            adapter = new ConsultingTimeSlotAdapter(this, responce.getData().getMonday(), this, "video");
            rvMondayVideo.setLayoutManager(llm);
            rvMondayVideo.setItemAnimator(new DefaultItemAnimator());
            rvMondayVideo.setAdapter(adapter);

            llm = new LinearLayoutManager(this);
            adapter = new ConsultingTimeSlotAdapter(this, responce.getData().getTuesday(), this, "video");
            rvTuesdayVideo.setLayoutManager(llm);
            rvTuesdayVideo.setItemAnimator(new DefaultItemAnimator());
            rvTuesdayVideo.setAdapter(adapter);

            llm = new LinearLayoutManager(this);
            adapter = new ConsultingTimeSlotAdapter(this, responce.getData().getWednesday(), this, "video");
            rvWednesdayVideo.setLayoutManager(llm);
            rvWednesdayVideo.setItemAnimator(new DefaultItemAnimator());
            rvWednesdayVideo.setAdapter(adapter);

            llm = new LinearLayoutManager(this);
            adapter = new ConsultingTimeSlotAdapter(this, responce.getData().getThursday(), this, "video");
            rvThrusdayVideo.setLayoutManager(llm);
            rvThrusdayVideo.setItemAnimator(new DefaultItemAnimator());
            rvThrusdayVideo.setAdapter(adapter);

            llm = new LinearLayoutManager(this);
            adapter = new ConsultingTimeSlotAdapter(this, responce.getData().getFriday(), this, "video");
            rvFridayVideo.setLayoutManager(llm);
            rvFridayVideo.setItemAnimator(new DefaultItemAnimator());
            rvFridayVideo.setAdapter(adapter);

            llm = new LinearLayoutManager(this);
            adapter = new ConsultingTimeSlotAdapter(this, responce.getData().getSaturday(), this, "video");
            rvSaturdayVideo.setLayoutManager(llm);
            rvSaturdayVideo.setItemAnimator(new DefaultItemAnimator());
            rvSaturdayVideo.setAdapter(adapter);
        } else {
            // With no data the next video slot is numbered 1. The lists keep whatever adapters
            // they already had.
            lastMaxVideoConsultingTimeSlot = 0;
        }

    }

    @Override
    public void showVideoCounsultingTimeslotFailure() {
        Toast.makeText(this, "Somthing went wrong!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateTimeSlotSuccess() {
        Toast.makeText(this, "Timeslot Updated Successfully.", Toast.LENGTH_LONG).show();
        // Reloading the consulting slots also reloads the video slots, because that load chains
        // the video request.
        updateTimeSlotDialog.dismiss();
        // One reload covers both kinds of slot, whichever kind was edited.
        presenter.getCounsultingTimeSlot(getCurrentUserID(), getClinicID());
    }

    @Override
    public void updateTimeSlotFailure() {
        Toast.makeText(this, "Somthing went wrong! Try again", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showCountries(List<Country> countries) {

        // Setting the adapter can itself report a selection to the listener. That selection is at
        // position 0, which the listener ignores.
        CountryAdapter adapter = new CountryAdapter(this, countries);
        spClinicCountry.setAdapter(adapter);

        // Selects the clinic's country. The loop does not stop at a match, so if ids repeat, the
        // last match is the one selected. Changing the selection fires the country listener, which
        // loads states. The clinic's ids are read from the intent's Clinic.
        for (int i = 0; i < countries.size(); i++) {
            // intValue compares the numbers. Comparing two Integer objects with == would compare
            // references, and that fails for values outside the boxed cache of -128 to 127.
            if (clinic.getCountryId().intValue() == countries.get(i).getCountryId().intValue()) {
                spClinicCountry.setSelection(i);
            }
        }
    }

    @Override
    public void showStates(List<State> states) {
        StateAdapter adapter = new StateAdapter(this, states);
        // Same preselection as for countries. Selecting the clinic's state fires the state
        // listener, which loads cities.
        spClinicState.setAdapter(adapter);
        for (int i = 0; i < states.size(); i++) {
            if (clinic.getStateId().intValue() == states.get(i).getStateId().intValue()) {
                spClinicState.setSelection(i);
            }
        }
    }

    @Override
    public void showCities(List<City> cities) {
        CityAdapter adapter = new CityAdapter(this, cities);
        // Last step of the cascade: the clinic's city is preselected, and the city listener only
        // stores its id.
        spClinicCity.setAdapter(adapter);
        for (int i = 0; i < cities.size(); i++) {
            if (clinic.getCityId().intValue() == cities.get(i).getCityId().intValue()) {
                spClinicCity.setSelection(i);
            }
        }
    }


    /**
     * Opens a 12-hour time picker that starts at the current time, and writes the choice into the
     * given field as "h:mm AM" or "h:mm PM". Traces: 0:05 becomes "12:05 AM", 9:05 becomes "9:05
     * AM", 12:30 becomes "12:30 PM", and 13:00 becomes "1:00 PM".
     */
    private void showTimePickerDialog(final EditText timeField) {
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        TimePickerDialog timePicker = new TimePickerDialog(ClinicDetailsActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(final TimePicker timePicker, int selectedHour, int selectedMinute) {
                String am_pm = "";
                // Hours 13 to 23 lose 12 and are marked PM. Hour 0 becomes 12 AM, hour 12 stays 12
                // PM, and hours 1 to 11 are AM.
                if (selectedHour > 12) {
                    am_pm = "PM";
                    selectedHour = selectedHour - 12;
                } else {
                    if (selectedHour == 0) {
                        am_pm = "AM";
                        selectedHour = selectedHour + 12;
                    } else {
                        if (selectedHour == 12) {
                            am_pm = "PM";
                        } else {
                            am_pm = "AM";
                        }
                    }
                }
                // Minutes below 10 get a leading zero, so 7 shows as "07". The hour has no
                // padding.
                String mytime = selectedHour + ":" + (selectedMinute < 10 ? "0" + selectedMinute : "" + selectedMinute) + " " + am_pm;
                timeField.setText(mytime);
            }
        }, hour, minute, false);
        timePicker.setTitle("Select Time");
        timePicker.show();
    }


    /**
     * Doctor id from preferences. It is 0 if none is stored, and 0 is then sent as-is in every
     * request.
     */
    private int getCurrentUserID() {
        SharedPreferences sharedpreferences = getSharedPreferences(Constants.PREFRENCES_NAME, MODE_PRIVATE);
        return sharedpreferences.getInt(Constants.KEY_DOCTOR_ID_NAME, 0);
    }

    /**
     * Clinic id from preferences. It is 0 if none is stored. Every clinic and slot request in this
     * class uses it.
     */
    private int getClinicID() {
        SharedPreferences sharedpreferences = getSharedPreferences(Constants.PREFRENCES_NAME, MODE_PRIVATE);
        return sharedpreferences.getInt(Constants.KEY_CLINIC_ID_NAME, 0);
    }


    /**
     * Reads the whole response body of a GET request to the given URL.
     *
     * @param urlString URL to request
     * @return the response body, or an empty string if the response code is not 200
     */

    public String getLatLongByURL(String urlString) {
        // The call blocks while it connects and reads, so it must run off the main thread; Android
        // throws NetworkOnMainThreadException for network calls on that thread. The task below
        // calls it from doInBackground.
        String response = "";
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 15000 ms. A timeout throws, and that exception is caught below.
            conn.setReadTimeout(15000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            conn.setDoOutput(true);

            //if connection response is 200 means successfully completed.
            if (conn.getResponseCode() == 200) {
                // Reading response from input Stream
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));
                String output;

                // Lines are joined with no separator, so line breaks in the body are dropped. That
                // does not matter for JSON parsing.
                while ((output = in.readLine()) != null) {
                    response += output;
                }
            }
        } catch (Exception e) {
            // Any failure is only logged. The method then returns what was read so far, which is
            // usually "".
            e.printStackTrace();
        }
        return response;
    }

    //Fetches the clinic location from the geocoding service.
    private class DataLongOperationAsynchTask extends AsyncTask<String, Void, String[]> {
        /**
         * The progress dialog is created when the task object is created and is tied to this
         * activity.
         */
        ProgressDialog dialog = new ProgressDialog(ClinicDetailsActivity.this);

        /**
         * Runs on the main thread before the background work. It replaces cliniclocation with an
         * empty object and shows a progress dialog that a touch outside it does not close.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            cliniclocation = new ClinicLocation();
            dialog.setMessage("Please wait...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        /**
         * Ignores its parameters; the address query is fixed in the URL. It returns a one-element
         * array holding the response body, or "error" if an exception reaches this catch.
         */
        @Override
        protected String[] doInBackground(String... params) {

            try {
                String responseJason = getLatLongByURL("http://maps.google.com/maps/api/geocode/json?address=mumbai&sensor=false");
                Log.d("response", "" + responseJason); //Log data
                return new String[]{responseJason};

            } catch (Exception e) {
                // "error" is not valid JSON, so onPostExecute fails to parse it with a
                // JSONException, which is caught. The location then stays unset.
                return new String[]{"error"};
            }

        }

        @Override
        protected void onPostExecute(String... result) {

            // Runs on the main thread. It reads results[0].geometry.location.lat and lng from the
            // response. An empty results array or a missing key throws JSONException, which is
            // caught and leaves cliniclocation empty.
            try {
                JSONObject jsonObject = new JSONObject(result[0]);
                double lng = ((JSONArray) jsonObject.get("results")).getJSONObject(0)
                        .getJSONObject("geometry").getJSONObject("location")
                        .getDouble("lng");

                double lat = ((JSONArray) jsonObject.get("results")).getJSONObject(0)
                        .getJSONObject("geometry").getJSONObject("location")
                        .getDouble("lat");

                Log.d("latitude", "" + lat);
                Log.d("longitude", "" + lng);
                cliniclocation.setLat(lat);
                cliniclocation.setLng(lng);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // The progress dialog is dismissed after parsing, whether the parse succeeded or
            // failed.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }


    ///////////////////IMAGE SELECTION//////////////////////////////////////////////////////////////////////////
    private void selectImage() {
        // The chosen item is identified by comparing its label, so these strings must match the
        // checks in the click handler below.
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    // From API 23 onward, permissions are granted at runtime, so the camera goes
                    // through the permission check first. Older versions start the capture
                    // directly.
                    if (android.os.Build.VERSION.SDK_INT >= 23)
                        openCamera();
                    else
                        cameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask = "Choose from Library";
                    // Same version split for the gallery, with storage permission as the gate.
                    if (android.os.Build.VERSION.SDK_INT >= 23)
                        openGallary();
                    else
                        galleryIntent();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Starts the capture directly if camera permission is granted. Otherwise there are three
     * cases. If the system says a rationale is due, it shows an explanation. If no earlier request
     * has been recorded in preferences, it asks for the permission and records the request. If a
     * request was already recorded and no rationale is due, it sends the user to this app's
     * settings screen to grant the permission there.
     */
    public void openCamera() {
        if (permissionUtil.checkPermission(Constants.TXT_CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                permissionUtil.showPermissionExplanation(Constants.TXT_CAMERA, this);
            } else if (!permissionUtil.checkPermissionPreference("camera")) {
                permissionUtil.requestPermission(Constants.TXT_CAMERA, this);
                permissionUtil.updatePermissionPreference("camera");
            } else {
                Toast.makeText(this, "Please allow camera permission in your app settings", Toast.LENGTH_LONG).show();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a "package:" URI from this app's package name, so the settings screen
                // opens for this app.
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        } else {
            cameraIntent();
        }
    }

    /**
     * Same three-way permission flow as openCamera, using read-storage permission and its own
     * preference key. It starts the gallery chooser once the permission is granted.
     */
    public void openGallary() {
        if (permissionUtil.checkPermission(Constants.TXT_READ_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionUtil.showPermissionExplanation(Constants.TXT_READ_STORAGE, this);
            } else if (!permissionUtil.checkPermissionPreference("read_storage")) {
                permissionUtil.requestPermission(Constants.TXT_READ_STORAGE, this);
                permissionUtil.updatePermissionPreference("read_storage");
            } else {
                Toast.makeText(this, "Please allow read storage permission in your app settings", Toast.LENGTH_LONG).show();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        } else {
            galleryIntent();
        }
    }

    /**
     * Asks for any image through a chooser. The result comes back to onActivityResult under
     * SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * No output file is passed, so the camera app returns only a small bitmap in the "data" extra,
     * which onCaptureImageResult reads.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled pick or capture leaves the current image
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            }
        }
    }

    /**
     * Writes the captured bitmap as a JPEG at quality 90 to a file named after the current time in
     * milliseconds, in the external storage root. It then shows the bitmap in the dialog's image
     * view. A failed write is only logged, and the image is still shown.
     */
    private void onCaptureImageResult(Intent data) {
        // The thumbnail bitmap comes from the "data" extra, because cameraIntent passed no output
        // location.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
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

        // imgClinicImage belongs to the edit dialog, so this expects that dialog to have been
        // built already; selectImage is reached only from that dialog's photo button.
        imgClinicImage.setImageBitmap(thumbnail);
    }

    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {
        // A null intent is ignored. Otherwise the full bitmap at the returned URI is loaded, and
        // it is only scaled down later, in getBase64ImageString. A read failure is only logged,
        // and the image view stays unchanged.
        if (data != null) {
            try {
                Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                imgClinicImage.setImageBitmap(bm);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
