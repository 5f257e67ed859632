/*
 * Shows a doctor's appointments for a chosen day at the current clinic, filtered by consulting
 * time slot and by appointment status, and lets rows change an appointment's status. Creating the
 * view loads today's time slots. When they arrive, the slot spinner is filled and the day's full
 * list and pending count are requested. Picking a date reloads the slots for that weekday, the
 * slot spinner narrows the list to one slot, and the status spinner narrows it further. Status
 * changes start in updateStatus; a confirmed change can notify the patient by push, then reloads
 * the day's list and count.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.adapters.AppointmentTimeSlotAdapter;
import com.zenvotec.sanjeevanidoctorapp.adapters.AppointmentsAdapter;
import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.comman.Constants;
import com.zenvotec.sanjeevanidoctorapp.comman.PushNotification;
import com.zenvotec.sanjeevanidoctorapp.contracts.AppointmentFragmentContract;
import com.zenvotec.sanjeevanidoctorapp.interfaces.AppointmentFragmentOnClick;
import com.zenvotec.sanjeevanidoctorapp.pojo.AppointmentCountResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.AppointmentListData;
import com.zenvotec.sanjeevanidoctorapp.pojo.AppointmentStatusParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.ConsultingTimeSlot;
import com.zenvotec.sanjeevanidoctorapp.pojo.ConsultingTimeSlotAppointmentResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.GetAllAppointmentResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.AppointmentFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.AppointmentFragmentView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class AppointmentsFragment extends Fragment implements AppointmentFragmentView, View.OnClickListener, AppointmentFragmentOnClick {

    @BindView(R.id.rv_apointments)
    RecyclerView recyclerView;
    @BindView(R.id.tv_date_appointment)
    TextView tvDate;
    @BindView(R.id.sp_time_slot_appointment)
    Spinner spTimeSlot;
    @BindView(R.id.sp_appointment_status_filter)
    Spinner spAppointmentStatus;
    @BindView(R.id.tv_total_appointment)
    TextView tvTotalAppointment;
    @BindView(R.id.img_calender_appointmet)
    ImageView imgCalender;
    @BindView(R.id.ll_emty_state_appointment)
    LinearLayout llEmptyState;
    private List<AppointmentListData> appointmentsList = new ArrayList<>();
    private List<ConsultingTimeSlot> timeSlotList = new ArrayList<>();
    private AppointmentsAdapter mAdapter;
    /**
     * Weekday name sent with the time-slot request; it starts as today's and the date picker
     * replaces it.
     */
    String day;
    /**
     * Slot number shared by the status filter and by status updates; it stays "1" until a slot is
     * chosen from a non-empty slot list.
     */
    String slotnumber = "1";
    /**
     * Device id of the patient from the latest updateStatus call, read once the server confirms
     * the change.
     */
    String patientDeviceId = null;
    private AppointmentFragmentPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_appointments, container, false);
        ButterKnife.bind(this, view);
        // The text of this view is the date sent with every list, count and status request.
        tvDate.setText(CommanUtil.getCurrentDate());
        day = CommanUtil.getCurrentDay();
        presenter = new AppointmentFragmentContract(this, getActivity());
        // The slot request comes first; the list and count requests are chained from
        // timeSlotSuccess.
        presenter.consultingTimeSlot(getCurrentUserID(), getClinicId(), day);

        spTimeSlot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The index into timeSlotList is the id the adapter reports for the row, not the
                // raw position.
                int pos = (int) parent.getAdapter().getItemId(position);
                // With no slots loaded, no request is made and slotnumber keeps its previous
                // value.
                if (!timeSlotList.isEmpty()) {

                    slotnumber = timeSlotList.get(pos).getSlotNo();
                    presenter.appointmentListByDateAndTimeSlot(tvDate.getText().toString().trim(), slotnumber, "" + getCurrentUserID(), "" + getClinicId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        spAppointmentStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 requests the list with no status filter. Positions 1 to 4 map in
                // order to completed, not attended, cancelled by doctor and cancelled by patient,
                // and any other position does nothing. Each request uses the current date text and
                // slotnumber.
                if (position == 0) {
                    presenter.appointmentListByDateAndTimeSlot(tvDate.getText().toString().trim(), slotnumber, "" + getCurrentUserID(), "" + getClinicId());
                }
                if (position == 1) {
                    presenter.appointmentListByDateAndTimeSlotAndAppointmentStatus(tvDate.getText().toString().trim(), slotnumber, Constants.APPOINTMENT_COMPLETED, "" + getCurrentUserID(), "" + getClinicId());
                }
                if (position == 2) {
                    presenter.appointmentListByDateAndTimeSlotAndAppointmentStatus(tvDate.getText().toString().trim(), slotnumber, Constants.APPOINTMENT_NOT_ATTENDED, "" + getCurrentUserID(), "" + getClinicId());
                }
                if (position == 3) {
                    presenter.appointmentListByDateAndTimeSlotAndAppointmentStatus(tvDate.getText().toString().trim(), slotnumber, Constants.APPOINTMENT_CANCELED_BY_DOCTOR, "" + getCurrentUserID(), "" + getClinicId());

                }
                if (position == 4) {
                    presenter.appointmentListByDateAndTimeSlotAndAppointmentStatus(tvDate.getText().toString().trim(), slotnumber, Constants.APPOINTMENT_CANCELED_BY_PATIENT, "" + getCurrentUserID(), "" + getClinicId());

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // A click on the calendar icon reaches onClick below, which opens the date picker.
        imgCalender.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.img_calender_appointmet:
                datepicker();
                break;
        }

    }

    private void datepicker() {
        // The picker opens on today's date, not on the date currently shown.
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE"); // the day of the week spelled out completely
                day = simpleDateformat.format(new Date(year, monthOfYear, dayOfMonth - 1));
                // Calendar months start at 0, hence the +1. For example, monthOfYear 0 and
                // dayOfMonth 9 give text beginning "1-9-", with no zero padding.
                tvDate.setText(monthOfYear + 1 + "-" + dayOfMonth + "-" + year);
                // A new weekday means new slots; the list and count reload follows from
                // timeSlotSuccess.
                presenter.consultingTimeSlot(getCurrentUserID(), getClinicId(), day);

            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @Override
    public void internetConnectionError() {
        Toast.makeText(getActivity(), "No internet connection!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void timeSlotSuccess(ConsultingTimeSlotAppointmentResponse consultingTimeSlotResponse) {
        // Replaces the slot list that the slot spinner's listener indexes into.
        timeSlotList = consultingTimeSlotResponse.getData();
        AppointmentTimeSlotAdapter appointmentTimeSlotAdapter = new AppointmentTimeSlotAdapter(getActivity(), timeSlotList);
        // Setting a spinner adapter can fire its selection listener for the first slot, which then
        // also requests that slot's list alongside the full-day request below.
        spTimeSlot.setAdapter(appointmentTimeSlotAdapter);

        presenter.appointmentListByDate(tvDate.getText().toString().trim(), "" + getCurrentUserID(),""+getClinicId());
        // The count covers pending appointments only, whatever filters the spinners show.
        presenter.getTotalAppointmentCount(tvDate.getText().toString().trim(),Constants.STATUS_PENDING,getCurrentUserID(),getClinicId());
    }

    @Override
    public void timeSlotFailure(String message) {
        // On failure the old slots and list stay in place and only a toast appears.
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void appointmentListByDateSuccess(GetAllAppointmentResponse getAllAppointmentResponse) {
        // The previous list is cleared in place first, so an empty reply also empties the list the
        // current adapter was built on.
        appointmentsList.clear();
        if (getAllAppointmentResponse.getData().isEmpty()){
            llEmptyState.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llEmptyState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            appointmentsList = getAllAppointmentResponse.getData();
            // A new adapter and layout manager are built on each non-empty reply; the two success
            // callbacks below repeat this same block.
            mAdapter = new AppointmentsAdapter(getContext(), appointmentsList, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }

    }

    @Override
    public void appointmentListByDateAndTimeSlotSuccess(GetAllAppointmentResponse getAllAppointmentResponse) {
        appointmentsList.clear();
        if (getAllAppointmentResponse.getData().isEmpty()){
            llEmptyState.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llEmptyState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            appointmentsList = getAllAppointmentResponse.getData();
            mAdapter = new AppointmentsAdapter(getContext(), appointmentsList, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }

    }

    @Override
    public void appointmentListByDateAndTimeSlotAndAppointmentStatusSuccess(GetAllAppointmentResponse getAllAppointmentResponse) {
        appointmentsList.clear();
        if (getAllAppointmentResponse.getData().isEmpty()){
            llEmptyState.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llEmptyState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            appointmentsList = getAllAppointmentResponse.getData();
            mAdapter = new AppointmentsAdapter(getContext(), appointmentsList, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void appointmentListByDateFailure(String message) {
        // The failure message is not shown; the empty-state panel appears just as for an empty
        // reply.
        llEmptyState.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void appointmentListByDateAndTimeSlotFailure(String message) {
        llEmptyState.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void appointmentListByDateAndTimeSlotAndAppointmentStatusFailure(String message) {
        llEmptyState.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void changeAppointmentStatusSuccess(String status) {

        // A push is sent only for a doctor cancellation, and only when updateStatus stored a
        // device id; other statuses send nothing.
        if (status.equals(Constants.APPOINTMENT_CANCELED_BY_DOCTOR)) {
            if (patientDeviceId != null) {
                JSONArray deviceIdList = new JSONArray();
                deviceIdList.put(patientDeviceId);
                PushNotification pushNotification = new PushNotification();
                pushNotification.sendMessage(deviceIdList, getActivity().getString(R.string.app_name), "","", "Your Appointment is cancelled.");
            } else {
                Log.e("patient device id", "device id is null");
            }

        }

        // After any confirmed change the whole day's list is reloaded without slot or status
        // filter, and the pending count is refreshed.
        presenter.appointmentListByDate(tvDate.getText().toString().trim(), "" + getCurrentUserID(),""+getClinicId());
        presenter.getTotalAppointmentCount(tvDate.getText().toString().trim(),Constants.STATUS_PENDING,getCurrentUserID(),getClinicId());


    }

    @Override
    public void changeAppointmentStatusFailure(String message) {


        // The message is shown in an alert dialog, and the list is not reloaded.
        CommanUtil.showAlertDialog(message, getActivity());
    }

    @Override
    public void totalAppointmentSuccess(AppointmentCountResponse appointmentCountResponse) {

        // Concatenating with an empty string turns the count into text, because setText with an
        // int is taken as a resource id.
        tvTotalAppointment.setText("" + appointmentCountResponse.getData().getTotalAppointment());
    }

    private int getCurrentUserID() {
        // Reads the doctor id from private preferences on every call, defaulting to 0 when it is
        // absent.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);
        return sharedPreferences.getInt(Constants.KEY_DOCTOR_ID_NAME, 0);
    }

    private int getClinicId() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);
        return sharedPreferences.getInt(Constants.KEY_CLINIC_ID_NAME, 0);
    }

    @Override
    public void updateStatus(String status, long appointmentId, String patientDeviceId,String paymentStatus) {

        // The device id is saved before the request so changeAppointmentStatusSuccess can use it
        // for the push; a later call overwrites it.
        this.patientDeviceId = patientDeviceId;
        AppointmentStatusParam statusParam = new AppointmentStatusParam();
        statusParam.setDoctorId(getCurrentUserID());
        statusParam.setClinicId(getClinicId());
        // The cast keeps only the low 32 bits, so ids outside the int range do not pass through
        // unchanged.
        statusParam.setAppointmentId((int) appointmentId);
        // This is the slot last chosen in the spinner, or "1" by default.
        statusParam.setAppointmentSlotNo(slotnumber);
        statusParam.setAppointmentStatus(status);
        // The date is the shown text without trimming, unlike in the list requests.
        statusParam.setAppointmentDate(tvDate.getText().toString());
        statusParam.setPaymentStatus(paymentStatus);

        presenter.changeAppointmentStatus(statusParam);
    }

    /**
     * On failure the previous count stays on screen.
     */
    @Override
    public void totalAppointmentFailure(String message) {

    }
}
