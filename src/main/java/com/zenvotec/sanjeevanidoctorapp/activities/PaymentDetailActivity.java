/*
 * Screen showing one payment, loaded by the id passed in the intent. onCreate asks the presenter
 * for the record, and the presenter answers through one of three callbacks. On success the
 * patient, clinic, date, total and payment mode go into the bound text views, the patient photo
 * loads when a URL exists, and each comma-separated service becomes a row in the invoice
 * container. Failures only show a toast with the presenter's message or a fixed no-internet text.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.contracts.PaymentDetailContract;
import com.zenvotec.sanjeevanidoctorapp.pojo.PaymentDetailResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.PaymentDetailActivityPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.PaymentDetailActivityView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class PaymentDetailActivity extends AppCompatActivity implements PaymentDetailActivityView {

    @BindView(R.id.tv_patient_name_payment_detail)
    TextView tvPatientName;

    @BindView(R.id.tv_date_paymet_detail)
    TextView tvPaymentDate;

    @BindView(R.id.tv_patient_phone_number_payment_detail)
    TextView tvPhone;

    @BindView(R.id.tv_clinic_name_payment_detail)
    TextView tvClinicName;

    /**
     * Shows the layout's own image until Glide replaces it in the success callback.
     */
    @BindView(R.id.img_patient_photo_payment_detail)
    CircleImageView imgPatientPhoto;

    @BindView(R.id.tv_total_amount_payment_detail)
    TextView tvTotalAmount;

    @BindView(R.id.tv_payment_mode_payment_detail)
    TextView tvPaymentMode;


    private PaymentDetailActivityPresenter presenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The id is read as an int extra with default 0 and widened to long for the presenter.
        long paymentId = getIntent().getIntExtra("id",0);

        presenter = new PaymentDetailContract(this, this);
        presenter.getPaymentDetail(paymentId);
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
    public void getPaymentDetailSuccess(PaymentDetailResponse response) {
        tvPatientName.setText(response.getData().getUserName());
        tvPhone.setText(response.getData().getContactNo());
        tvClinicName.setText(response.getData().getClinicName());
        tvPaymentDate.setText(response.getData().getAppointmentDate());
        // Concatenating with "" turns the fee into a string, so setText gets text rather than a
        // number it might take as a resource id.
        tvTotalAmount.setText(response.getData().getTotalFees() +"");
        tvPaymentMode.setText(response.getData().getPaymentMode());

        String img = response.getData().getUserImage();
        // Null or empty image values skip loading, leaving the photo view as the layout defines
        // it.
        if (!TextUtils.isEmpty(img)){
            // The placeholder shows while loading, and with both caches turned off each visit
            // fetches the image again.
            Glide.with(PaymentDetailActivity.this)
                    .load(img)
                    .apply(new RequestOptions()
                    .placeholder(R.drawable.patient_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)).into(imgPatientPhoto);
        }

        String services = response.getData().getServices();
        // Splitting "X-ray, Blood test" gives "X-ray" and " Blood test"; the space is removed when
        // the row is filled. An empty string gives one blank row.
        List<String> serviceNameList = Arrays.asList(services.split(","));

        // The invoice container is found directly rather than through a @BindView field.
        LinearLayout ll = findViewById(R.id.ll_invoice);
        for (String item : serviceNameList) {
            // Passing ll as parent with attachToRoot false gives the row ll's layout params, and
            // addView below attaches it.
            View v = LayoutInflater.from(PaymentDetailActivity.this).inflate(R.layout.spinner_item, ll, false);
            TextView tv = v.findViewById(R.id.tv_item);
            tv.setText(item.trim());
            // Rows are appended without clearing, so a second success callback would add a second
            // set.
            ll.addView(v);
        }
    }

    @Override
    public void getPaymentDetailFailure(String msg) {
        // The message comes from the presenter and is shown as is.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void internetConnectionError() {
        Toast.makeText(this, "No internet Connection!", Toast.LENGTH_LONG).show();
    }
}
