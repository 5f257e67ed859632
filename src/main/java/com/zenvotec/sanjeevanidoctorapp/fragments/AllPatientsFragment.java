/*
 * Lists patients for the signed-in doctor and clinic and shows one patient's appointment details
 * beside the list. On creation it asks the presenter for patients with completed appointments, and
 * replies come back through the getAllPatients callbacks, which switch between the list and an
 * empty-state panel. The search button sends a trimmed name query through the same presenter.
 * Picking a patient leads to updateDetailFrameLayout, which fills a child container with a details
 * fragment. Doctor and clinic ids are read from shared preferences on every request.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.SingleTone.PatientId;
import com.zenvotec.sanjeevanidoctorapp.adapters.AllPatientsAdapter;
import com.zenvotec.sanjeevanidoctorapp.comman.Constants;
import com.zenvotec.sanjeevanidoctorapp.contracts.AllPatientsFragmentContract;
import com.zenvotec.sanjeevanidoctorapp.interfaces.PatientDetail;
import com.zenvotec.sanjeevanidoctorapp.pojo.AllPatientResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.PatientData;
import com.zenvotec.sanjeevanidoctorapp.presenters.AllPatientsFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.AllPatientsFragmentView;

import java.util.ArrayList;
import java.util.List;

public class AllPatientsFragment extends Fragment implements AllPatientsFragmentView,PatientDetail {

    @BindView(R.id.rv_all_patients)
    RecyclerView recyclerView;
    @BindView(R.id.edt_search_patient)
    EditText edtSearchQuery;
    @BindView(R.id.btn_search_patient)
    Button btnSearchPatient;
    @BindView(R.id.flContent_details)
    FrameLayout flContent;
    @BindView(R.id.ll_emty_state_patient)
    LinearLayout llEmptyState;
    /**
     * Rebuilt on each non-empty successful load rather than updated in place.
     */
    private AllPatientsAdapter mAdapter;
    /**
     * Starts empty and is replaced, not filled, by each successful response.
     */
    private List<PatientData> patientsList = new ArrayList<PatientData>();

    private AllPatientsFragmentPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_patients, container, false);
        // Binding must come before any use of the annotated view fields, which stay null until
        // then.
        ButterKnife.bind(this, view);

        // The detail pane stays hidden until a patient is picked.
        flContent.setVisibility(View.GONE);
        presenter = new AllPatientsFragmentContract(this,getActivity());
        // Both ids default to 0 when preferences hold none, and that 0 is sent as is.
        presenter.getAllPatient(Constants.APPOINTMENT_COMPLETED,getCurrentUserID(),getClinicId());

        btnSearchPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whitespace-only input counts as empty, so it raises a field error instead of
                // sending a request.
                if (TextUtils.isEmpty(edtSearchQuery.getText().toString().trim())) {
                    edtSearchQuery.setError("Enter Patient Name");
                } else {
                    presenter.searchPatient(Constants.APPOINTMENT_COMPLETED,getCurrentUserID(),getClinicId(),edtSearchQuery.getText().toString().trim());

                }
            }
        });

        // Tapping the search box hides the details pane opened by an earlier selection.
        edtSearchQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flContent.setVisibility(View.GONE);
            }
        });
        return view;
    }

    @Override
    public void updateDetailFrameLayout(long patientID,String patientName,String patientImgUrl) {

        flContent.setVisibility(View.VISIBLE);
        // Patient id, name and image URL are stored on the shared PatientId instance before the
        // details fragment is created and attached.
        PatientId patientId = PatientId.getInstance();
        patientId.setPatientId(patientID);
        patientId.setPatientName(patientName);
        patientId.setPatientImageURL(patientImgUrl);
        AppointmentDetailsFragment appointmentDetailsFragment = new AppointmentDetailsFragment();
        // update the main content by replacing fragments
        FragmentManager fragmentManager = getChildFragmentManager();
        // The child manager is used because the container lives inside this fragment's own layout.
        // Each selection replaces the previous details fragment instead of stacking it, and commit
        // runs asynchronously.
        fragmentManager.beginTransaction().replace(R.id.flContent_details, appointmentDetailsFragment).commit();
    }

    private void AddPatientDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View mView = getLayoutInflater().inflate(R.layout.add_patient_dialog, null);


        mBuilder.setView(mView);
        AlertDialog dialog = mBuilder.create();
        dialog.show();

    }

    @Override
    public void internetConnectionError() {
        Toast.makeText(getActivity(), "No internet connection!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getAllPatientsSuccess(AllPatientResponse allPatientResponse) {
        patientsList = allPatientResponse.getData();
        // An empty data list shows the empty-state panel and hides the list, leaving any earlier
        // adapter unused behind it.
        if (patientsList.isEmpty()){
            llEmptyState.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {

            llEmptyState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            // This fragment is passed in as the PatientDetail callback, so the adapter can call
            // back into it when a row is used.
            mAdapter = new AllPatientsAdapter(getContext(), patientsList,this);
            recyclerView.setAdapter(mAdapter);
        }

    }

    @Override
    public void getAllPatientsFailure(String message) {

            // The message is not shown, so a failure looks the same to the user as an empty
            // result.
            llEmptyState.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    private int getCurrentUserID() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);
        return sharedPreferences.getInt(Constants.KEY_DOCTOR_ID_NAME, 0);
    }

    private int getClinicId() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);
        return sharedPreferences.getInt(Constants.KEY_CLINIC_ID_NAME, 0);
    }
}
