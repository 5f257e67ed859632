/*
 * Shows the payment history of the patient held in the shared PatientId instance. The view is
 * bound first, and then the presenter is asked for that patient's payments by id. On success, the
 * patient's name and photo come from the same PatientId instance rather than from the response,
 * and the response data fills a vertical list. A connection error is shown as a long toast.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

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
import com.zenvotec.sanjeevanidoctorapp.SingleTone.PatientId;
import com.zenvotec.sanjeevanidoctorapp.adapters.PaymentHistoryAdapter;
import com.zenvotec.sanjeevanidoctorapp.contracts.PaymentHistoryFragmentContract;
import com.zenvotec.sanjeevanidoctorapp.pojo.patient_payment_history.PatientPaymentHistoryResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.PaymentHistoryFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.PaymentHistoryFragmentView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PaymentHistoryFragment extends Fragment implements PaymentHistoryFragmentView{

    /**
     * Filled by ButterKnife.bind in onCreateView and null until then.
     */
    @BindView(R.id.img_patient_photo_payment_history_fragment)
    CircleImageView patientImageView;
    @BindView(R.id.tv_patient_name_payment_history_fragment)
    TextView tvPatientName;
    @BindView(R.id.rv_paytient_payment_history)
    RecyclerView rvPaymentHistory;

    /**
     * Replaced by a new adapter on each successful response.
     */
    private PaymentHistoryAdapter mAdapter;
    private PaymentHistoryFragmentPresenter presenter;

    public PaymentHistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_history, container, false);
        // Binding comes before the request so the success callback finds its views already set.
        ButterKnife.bind(this, view);
        presenter = new PaymentHistoryFragmentContract(this,getActivity());
        // The id is read from PatientId at view creation; this fragment takes no argument for it.
        presenter.getPatientPaymentHistory(PatientId.getInstance().getPatientId());
        return view;

    }


    @Override
    public void paymentHistorySuccess(PatientPaymentHistoryResponse response) {
        // Name and photo are read from PatientId when the answer arrives, not when the request was
        // made.
        tvPatientName.setText(PatientId.getInstance().getPatientName());
        String imgUrl = PatientId.getInstance().getPatientImageURL();
        // The photo loads only for a non-empty URL, while the fragment is still attached. Both
        // caches are skipped, so each load fetches it again.
        if(!TextUtils.isEmpty(imgUrl) && getActivity() != null){

            Glide.with(getActivity()).load(imgUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.patient_avatar)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true))
                    .into(patientImageView);
        }
        // A new adapter and layout manager are built on each call, so the list is replaced rather
        // than appended to.
        mAdapter = new PaymentHistoryAdapter(getContext(), response.getData());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvPaymentHistory.setLayoutManager(mLayoutManager);
        rvPaymentHistory.setItemAnimator(new DefaultItemAnimator());
        rvPaymentHistory.setAdapter(mAdapter);
    }

    @Override
    public void internetConnectionError(String message) {
        // Shows the message the presenter passes, as a long toast.
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

    }

    @Override
    public void paymentHistoryFailure(String message) {

    }
}
