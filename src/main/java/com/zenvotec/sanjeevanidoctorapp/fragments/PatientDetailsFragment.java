/*
 * Shows one patient's profile. On view creation it binds its views and asks the presenter for the
 * patient whose id the shared PatientId instance holds at that moment. On success the response
 * data fills each field as text, an age is worked out from the date of birth and the photo is
 * loaded. A missing connection or a failure message is shown as a long toast instead.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.zenvotec.sanjeevanidoctorapp.SingleTone.PatientId;
import com.zenvotec.sanjeevanidoctorapp.comman.Age;
import com.zenvotec.sanjeevanidoctorapp.comman.AgeCalculator;
import com.zenvotec.sanjeevanidoctorapp.contracts.PatientDetailsFragmentContract;
import com.zenvotec.sanjeevanidoctorapp.pojo.PatientDetailResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.PatientDetailsFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.PatientDetailsFragmentView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PatientDetailsFragment extends Fragment implements PatientDetailsFragmentView {

    /**
     * Each annotated field is filled by ButterKnife.bind in onCreateView and is null before that.
     */
    @BindView(R.id.tv_patient_name_patient_detail)
    TextView tvName;
    @BindView(R.id.tv_patient_address_patient_detail)
    TextView tvAddress;
    @BindView(R.id.tv_patient_phone_patient_detail)
    TextView tvPhone;
    @BindView(R.id.img_patient_image_patient_detail)
    CircleImageView imgPhoto;
    @BindView(R.id.tv_blood_group_patient_detail)
    TextView tvBloodGroup;
    @BindView(R.id.tv_blood_pressuer_patient_detail)
    TextView tvBloodPessure;
    @BindView(R.id.tv_sugar_patient_detail)
    TextView tvSugar;
    @BindView(R.id.tv_alergy_patient_detail)
    TextView tvAlergy;
    @BindView(R.id.tv_dob_patient_detail)
    TextView tvDOB;
    @BindView(R.id.tv_hight_patient_detail)
    TextView tvHight;
    @BindView(R.id.tv_age_patient_detail)
    TextView tvAge;
    @BindView(R.id.tv_patient_email_patient_detail)
    TextView tvEmail;
    @BindView(R.id.tv_marital_status_patient_detail)
    TextView tvMaritalStatus;
    @BindView(R.id.tv_weight_patient_detail)
    TextView tvWeight;
    @BindView(R.id.tv_gender_patient_detail)
    TextView tvGender;

    private PatientDetailsFragmentPresenter presenter;

    public PatientDetailsFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient_details, container, false);
        // Binding comes before the request so the success callback finds every view already set.
        ButterKnife.bind(this, view);
        presenter = new PatientDetailsFragmentContract(this, getActivity());
        // The patient shown is the one held by the PatientId instance, not an argument passed to
        // this fragment.
        presenter.getPatientDetail(PatientId.getInstance().getPatientId());
        return view;
    }

    @Override
    public void internetConnectionError() {
        Toast.makeText(getActivity(), "No internet connection!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void getPatientDetailSuccess(PatientDetailResponse response) {
        tvName.setText(response.getData().getUserName());
        tvPhone.setText(response.getData().getContactNo());
        // The five address parts are joined with single spaces; Java string joining turns a null
        // part into the text null.
        tvAddress.setText(response.getData().getAddress() + " " + response.getData().getCity() + " " + response.getData().getState() +
                " " + response.getData().getCountry() + " " + response.getData().getPincode());
        tvEmail.setText(response.getData().getEmailId());
        tvDOB.setText(response.getData().getDateOfBirth());
        tvWeight.setText(response.getData().getWeight());
        tvHight.setText(response.getData().getHeight());
        tvMaritalStatus.setText(response.getData().getMaritalStatus());
        tvGender.setText(response.getData().getGender());
        tvBloodGroup.setText(response.getData().getBloodGroup());
        tvBloodPessure.setText(response.getData().getBloodPressure());
        tvSugar.setText(response.getData().getSugar());
        tvAlergy.setText(response.getData().getAllergies());
        // The date of birth is shown as received above and parsed again here only for the age; an
        // empty or null value skips the age, leaving tvAge as the layout set it.
        String dob = response.getData().getDateOfBirth();
        if(!TextUtils.isEmpty(dob)){
            // The pattern is day/month/four-digit year, so 05/03/1990 parses to 5 March 1990. The
            // format is lenient by default, so 31/02/2000 rolls over to 2 March 2000 rather than
            // failing.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            try {
                Date date = sdf.parse(dob);
                Age age = AgeCalculator.calculateAge(date);
                tvAge.setText(age.toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // With no image URL the view keeps its layout picture. Otherwise the avatar placeholder
        // shows until the load ends, and both caches are bypassed, so every load fetches the photo
        // again.
        if(!TextUtils.isEmpty(response.getData().getUserImage())){
            Glide.with(getActivity()).load(response.getData().getUserImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.avatar)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true))
                    .into(imgPhoto);
        }
    }

    @Override
    public void getPatientDetailFailure(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
