/*
 * Shows the dashboard: the doctor's profile from shared preferences, today's appointments and
 * articles in two lists, and totals for appointments, registered patients and business.
 * onCreateView binds the views, requests the data for the current date with pending status when a
 * clinic id is stored, and fills in the profile from preferences at once. dashBoardResponseSuccess
 * refreshes the profile again and rebuilds both lists and the three totals from the response,
 * while a failure shows the error text it receives.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.adapters.TodaysAppointmentsAdapter;
import com.zenvotec.sanjeevanidoctorapp.adapters.TodaysArticlesAdapter;
import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.comman.Constants;
import com.zenvotec.sanjeevanidoctorapp.contracts.DashboardFragmentContract;
import com.zenvotec.sanjeevanidoctorapp.pojo.dashboard.DashBoardResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.dashboard.TodaysAppointment;
import com.zenvotec.sanjeevanidoctorapp.pojo.dashboard.TodaysArticle;
import com.zenvotec.sanjeevanidoctorapp.presenters.DashboardFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.DashboardFragmentView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends Fragment implements DashboardFragmentView {

    @BindView(R.id.tv_doctor_name_dashboard)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_qualification_dashboard)
    TextView tvQualification;
    @BindView(R.id.tv_doctor_phone_dashboard)
    TextView tvPhone;
    @BindView(R.id.tv_doctor_address_dashboard)
    TextView tvAddress;
    @BindView(R.id.img_doctor_photo_dashboard)
    CircleImageView imgDoctorPhoto;
    @BindView(R.id.rv_todays_appointments)
    RecyclerView rvApoointment;
    @BindView(R.id.rv_todyas_articles)
    RecyclerView rvArticle;
    @BindView(R.id.tv_total_appointment_dashboard)
    TextView tvTotalAppointments;
    @BindView(R.id.tv_total_business_dashboard)
    TextView tvTotalBusiness;
    @BindView(R.id.tv_total_patient_dashboard)
    TextView tvTotalPatientss;

    private DashboardFragmentPresenter presenter;
    private List<TodaysArticle> todyasArticlesList = new ArrayList<>();
    private List<TodaysAppointment> todaysAppointmentsList = new ArrayList<>();


    private TodaysAppointmentsAdapter mTodaysAppointmentAdapter;
    private TodaysArticlesAdapter mTodaysArticleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, view);
        presenter = new DashboardFragmentContract(this, getActivity());
        // A clinic id of 0 means none is stored, so a toast asks for a clinic and no request is
        // sent. A negative id sends no request and shows nothing, so only a positive id loads
        // data.
        int clinicId = getClinicID();
        if (clinicId == 0) {
            Toast.makeText(getActivity(), "Add clinic First", Toast.LENGTH_LONG).show();
        } else if (clinicId > 0) {
            // Requests today's data filtered by the pending status for this doctor and clinic; the
            // doctor id falls back to 0 if none is stored.
            presenter.getDashBordData(CommanUtil.getCurrentDate(),Constants.STATUS_PENDING, getCurrentUserID(), getClinicID());
        }
        // Runs whatever the clinic check decided, so the profile fields appear even when no
        // dashboard request was made.
        setDoctorInfo();
        return view;
    }

    private int getCurrentUserID() {
        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);
        return preferences.getInt(Constants.KEY_DOCTOR_ID_NAME, 0);
    }

    private int getClinicID() {
        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);
        // Returns 0 when no clinic id is stored, which onCreateView treats as having no clinic
        // yet.
        return preferences.getInt(Constants.KEY_CLINIC_ID_NAME, 0);
    }

    public void setDoctorInfo() {
        // Each missing key falls back to "-", so a doctor with no stored profile sees dashes
        // rather than blank fields.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);


        String name = preferences.getString(Constants.DOCTOR_NAME, "-");
        tvDoctorName.setText(name);
        String qualification = preferences.getString(Constants.DOCTOR_QUALIFICATION_NAME, "-");
        tvQualification.setText(qualification);
        String phone = preferences.getString(Constants.DOCTOR_PHONE_NAME, "-");
        tvPhone.setText(phone);
        String address = preferences.getString(Constants.DOCTOR_ADDRESS_NAME, "-");
        tvAddress.setText(address);
        String image = preferences.getString(Constants.DOCTOR_IMAGE_URL_NAME, "-");
        if (!TextUtils.isEmpty(image)) {
            // Disk caching is turned off and the memory cache is skipped, so the photo is fetched
            // again on each call and a changed image at the same URL shows up; the avatar
            // placeholder appears until it loads.
            Glide.with(getActivity())
                    .load(image)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.avatar)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true))
                    .into(imgDoctorPhoto);
        }
    }


    @Override
    public void internetConnectionError() {
        Toast.makeText(getActivity(), "No internet connection!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void dashBoardResponseSuccess(DashBoardResponse response) {
        // The profile is read again here, which picks up any preference changes made while the
        // request was in flight.
        setDoctorInfo();
        todaysAppointmentsList = response.getData().getTodaysAppointment();
        // A new adapter and layout manager are built on every success, replacing the earlier list
        // contents rather than updating them.
        mTodaysAppointmentAdapter = new TodaysAppointmentsAdapter(getContext(), todaysAppointmentsList);
        RecyclerView.LayoutManager mTodaysAppointmentLayoutManager = new LinearLayoutManager(getContext());
        rvApoointment.setLayoutManager(mTodaysAppointmentLayoutManager);
        rvApoointment.setItemAnimator(new DefaultItemAnimator());
        rvApoointment.setAdapter(mTodaysAppointmentAdapter);

        todyasArticlesList = response.getData().getTodaysArticles();
        mTodaysArticleAdapter = new TodaysArticlesAdapter(getContext(), todyasArticlesList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvArticle.setLayoutManager(mLayoutManager);
        rvArticle.setItemAnimator(new DefaultItemAnimator());
        rvArticle.setAdapter(mTodaysArticleAdapter);

        // Concatenating with "" turns each total into a string, so a numeric value is shown as
        // text instead of going to the setText(int) overload, which treats an int as a string
        // resource id.
        tvTotalAppointments.setText("" + response.getData().getTotalAppoints().getTotalAppointment());
        tvTotalPatientss.setText("" + response.getData().getTotalPatients().getTotalRegisteredPatient());
        tvTotalBusiness.setText("" + response.getData().getTotalBusiness().getTotalBusiness());

    }

    @Override
    public void dashBoardResponseFailure(String error) {
        // The error text is shown exactly as received, in a long toast.
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }
}
