/*
 * Lists payments filtered by Constants.APPOINTMENT_COMPLETED for the doctor and clinic ids stored
 * in shared preferences, and lets the user narrow them by patient name. On view creation it binds
 * its views and asks the presenter for payments; the search button repeats the request with a name
 * added. The presenter answers through getPaymentsSuccess, which switches between an empty-state
 * panel and the list, or through getPaymentsFailure, which shows the empty state.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.adapters.PaymentsAdapter;
import com.zenvotec.sanjeevanidoctorapp.comman.Constants;
import com.zenvotec.sanjeevanidoctorapp.contracts.PaymentsFragmentContract;
import com.zenvotec.sanjeevanidoctorapp.pojo.Payments;
import com.zenvotec.sanjeevanidoctorapp.pojo.PaymentsResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.PaymentsFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.PaymentsFragmentView;

import java.util.ArrayList;
import java.util.List;

public class PaymentsFragment extends Fragment implements PaymentsFragmentView{
    @BindView(R.id.rv_payments)
    RecyclerView recyclerView;

    @BindView(R.id.ll_emty_state_payment)
    LinearLayout llEmptyState;

    @BindView(R.id.btn_search_payments)
    Button btnSearch;

    /**
     * Declared as TextView, so an EditText in the layout fits here; only its text is read.
     */
    @BindView(R.id.edt_search_payment)
    TextView edtSearchKey;

    /**
     * Null until the first non-empty success, then replaced on each non-empty success.
     */
    private PaymentsAdapter mAdapter;

    private List<Payments> paymentsList = new ArrayList<>();

    private PaymentsFragmentPresenter presenter;

    public PaymentsFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_payments, container, false);
        ButterKnife.bind(this,view);
        presenter = new PaymentsFragmentContract(this, getActivity());
        // This first load and each search pass the same status constant and ids; with nothing
        // stored, either id is 0.
        presenter.getPaymentsRequest(Constants.APPOINTMENT_COMPLETED,getCurrentUserID(),getClinicId());

        btnSearch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Trimmed first so blanks do not count: "  ab " searches for "ab", while "   "
                // sends no request and leaves the list as it is.
                String patientName = edtSearchKey.getText().toString().trim();
                if(!TextUtils.isEmpty(patientName))
                {
                    presenter.searchPaymentsByPatientName(Constants.APPOINTMENT_COMPLETED,getCurrentUserID(),getClinicId(),patientName);
                }
            }
        });
        return view;
    }

    private void prepareListData() {

        Payments payments = new Payments("",205,"","");
        paymentsList.add(payments);
        paymentsList.add(payments);
        paymentsList.add(payments);
        paymentsList.add(payments);
        paymentsList.add(payments);
        paymentsList.add(payments);
        paymentsList.add(payments);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void internetConnectionError() {
        Toast.makeText(getActivity(), "No internet connection!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getPaymentsSuccess(PaymentsResponse response) {
        // An empty data list hides the list and shows the empty panel, leaving any earlier adapter
        // attached but hidden.
        if(response.getData().isEmpty()){
            llEmptyState.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            llEmptyState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A fresh adapter and layout manager for each result, so a search replaces the shown
            // payments instead of adding to them.
            mAdapter = new PaymentsAdapter(getContext(), response.getData());

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }

    }

    @Override
    public void getPaymentsFailure(String message) {
        // A failure looks the same as an empty result; no message is shown.
        llEmptyState.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }


    /**
     * Doctor id saved under KEY_DOCTOR_ID_NAME in the private preferences file, or 0 when absent.
     * It is read again on every call, so a search uses the current value. It goes through
     * getActivity(), so the fragment must be attached.
     */
    private int getCurrentUserID(){
        SharedPreferences pres = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);
        return  pres.getInt(Constants.KEY_DOCTOR_ID_NAME,0);
    }

    /**
     * Same lookup for the clinic id under KEY_CLINIC_ID_NAME, also 0 when absent.
     */
    private int getClinicId(){
        SharedPreferences pres = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);
        return  pres.getInt(Constants.KEY_CLINIC_ID_NAME,0);
    }
}
