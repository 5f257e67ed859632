/*
 * Lists a patient's past payments in a RecyclerView. Each patient_payment_history_list_item row
 * shows the appointment date, doctor name, payment mode and total fee of one
 * PatientPaymentHistoryData entry. The holder finds the four text views once, and binding fills
 * them for the bound position.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.pojo.patient_payment_history.PatientPaymentHistoryData;

import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference rather than copied, so each bind shows whatever the caller's list holds at
     * that moment.
     */
    private List<PatientPaymentHistoryData> paymentHistoryList;

    public PaymentHistoryAdapter(Context mContext, List<PatientPaymentHistoryData> paymentHistoryList) {
        this.mContext = mContext;
        this.paymentHistoryList = paymentHistoryList;
    }

    @NonNull
    @Override
    public PaymentHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.patient_payment_history_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The appointment date is what appears as the payment date.
        holder.tvPaymentDate.setText(paymentHistoryList.get(position).getAppointmentDate());
        holder.tvDoctorName.setText(paymentHistoryList.get(position).getDoctorName());
        holder.tvPaymentMode.setText(paymentHistoryList.get(position).getPaymentMode());
        // Appending the fee to a string turns it into text. If the fee is an int, passing it bare
        // to setText would look up a string resource with that id instead.
        holder.tvPaidAmount.setText(paymentHistoryList.get(position).getTotalFees()+"");
    }

    @Override
    public int getItemCount() {
        // Row count tracks the list size, so an empty list shows no rows.
        return paymentHistoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPaymentDate;
        public TextView tvDoctorName;
        public TextView tvPaymentMode;
        public TextView tvPaidAmount;

        public ViewHolder(View view) {
            super(view);

            tvPaymentDate = view.findViewById(R.id.tv_date_patient_payment_history_list_item);
            tvDoctorName = view.findViewById(R.id.tv_doctor_name_patient_payment_history_list_item);
            tvPaymentMode = view.findViewById(R.id.tv_payment_mode_patient_payment_history_list_item);
            tvPaidAmount = view.findViewById(R.id.tv_toatl_amount_patient_payment_history_list_item);
        }
    }
}
