/*
 * Shows a doctor's video appointments for one date and lets the doctor filter them by consulting
 * time slot and status, change an appointment's status, and start a video call with a patient.
 * onCreateView binds the views, shows today's date and asks the presenter for that weekday's time
 * slots. timeSlotSuccess then fills the slot spinner and requests the date's appointment list and
 * pending count, and each list callback rebuilds the RecyclerView or shows the empty state. The
 * date text in tvDate, the weekday in day and the chosen slotnumber are the shared state from
 * which the presenter requests are built. Row actions come back through updateStatus and
 * makeVideoCall; a call pushes an FCM message to the patient and then launches a Galrinex SDK call
 * whose auth token is signed over HTTP.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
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

import com.galrinex.sdk.Galrinex;
import com.galrinex.sdk.model.CallEndReason;
import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.adapters.AppointmentTimeSlotAdapter;
import com.zenvotec.sanjeevanidoctorapp.adapters.VideoAppointmentAdapter;
import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.comman.Constants;
import com.zenvotec.sanjeevanidoctorapp.comman.PushNotification;
import com.zenvotec.sanjeevanidoctorapp.contracts.VideoAppointmentFragmentContract;
import com.zenvotec.sanjeevanidoctorapp.interfaces.VideoAppointmentFragmentOnClick;
import com.zenvotec.sanjeevanidoctorapp.network.HostSetting;
import com.zenvotec.sanjeevanidoctorapp.pojo.AppointmentCountResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.ConsultingTimeSlot;
import com.zenvotec.sanjeevanidoctorapp.pojo.ConsultingTimeSlotAppointmentResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.video_appointment.ChangeVideoAppointmentStatusParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.video_appointment.VideoAppointmentListData;
import com.zenvotec.sanjeevanidoctorapp.pojo.video_appointment.VideoAppointmentResponse;
import com.zenvotec.sanjeevanidoctorapp.presenters.VideoAppointmentFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.VideoAppointmentFragmentView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view for its success and failure callbacks, as the callback the
 * appointment adapter's rows use, and as the click listener for the calendar icon.
 */
public class VideoAppointmentFragment extends Fragment implements VideoAppointmentFragmentView, VideoAppointmentFragmentOnClick, View.OnClickListener {

    @BindView(R.id.sp_time_slot_video_appointment)
    Spinner spTimeSlot;
    @BindView(R.id.sp_video_appointment_status_filter)
    Spinner spAppointmentStatus;
    @BindView(R.id.rv_video_apointments)
    RecyclerView recyclerView;
    @BindView(R.id.img_calender_video_appointmet)
    ImageView imgCalender;
    @BindView(R.id.tv_date_video_appointment)
    TextView tvDate;
    @BindView(R.id.ll_emty_state_video_appointment)
    LinearLayout llEmptyState;
    @BindView(R.id.tv_total_video_appointment)
    TextView tvTotalAppointment;

    /**
     * A new adapter is built on every non-empty list response rather than updating the old one.
     */
    private VideoAppointmentAdapter mAdapter;
    /**
     * Replaced by the list from each non-empty response; clear() first empties the list the
     * previous adapter still holds.
     */
    private List<VideoAppointmentListData> appointmentsList = new ArrayList<>();
    /**
     * Indexed by the slot spinner's item id; stays empty until timeSlotSuccess replaces it.
     */
    private List<ConsultingTimeSlot> timeSlotList = new ArrayList<>();
    private VideoAppointmentFragmentPresenter presenter;
    /**
     * Holds the status constant of the last status filter picked at positions 1 to 4; position 0
     * leaves it as it was.
     */
    private String appointmentFilter;
    /**
     * Weekday name sent with the time slot request, from CommanUtil at start and from the date
     * picker afterwards.
     */
    String day;
    /**
     * Slot number sent with slot-filtered list requests and with status changes; it is "1" until a
     * slot is chosen.
     */
    String slotnumber = "1";
    /**
     * Device id of the patient whose appointment status was last changed, read back when the
     * change succeeds.
     */
    String patientDeviceId=null;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_appointment, container, false);
        // Binding must come before any view field is used, since tvDate is read on the next line.
        ButterKnife.bind(this, view);

        // Today's date and weekday seed the first slot, list and count requests.
        tvDate.setText(CommanUtil.getCurrentDate());
        day = CommanUtil.getCurrentDay();

        presenter = new VideoAppointmentFragmentContract(VideoAppointmentFragment.this, getActivity());
        // Starts the load chain: a successful slot response triggers the list and count requests
        // in timeSlotSuccess.
        presenter.consultingTimeSlot(getCurrentUserID(), getClinicId(), day);

        spTimeSlot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item id for the chosen position is used as the index into
                // timeSlotList, so an id of 2 reads the third slot.
                int time = (int) parent.getAdapter().getItemId(position);

                // Before the slots arrive the list is empty, so a selection sends no request.
                if (!timeSlotList.isEmpty()) {
                    slotnumber = timeSlotList.get(time).getSlotNo();
                    // Filters by date and slot only; any status filter chosen earlier is not
                    // applied here.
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
                // Position 0 means all statuses, so the list is filtered by date and slot only;
                // positions 1 to 4 each map to one status constant.
                if (position == 0) {
                    presenter.appointmentListByDateAndTimeSlot(tvDate.getText().toString().trim(), slotnumber, "" + getCurrentUserID(), "" + getClinicId());
                }

                if (position == 1) {
                    appointmentFilter = Constants.APPOINTMENT_COMPLETED;
                    presenter.appointmentListByDateAndTimeSlotAndAppointmentStatus(tvDate.getText().toString().trim(), slotnumber, Constants.APPOINTMENT_COMPLETED, "" + getCurrentUserID(), "" + getClinicId());
                }

                if (position == 2) {
                    appointmentFilter = Constants.APPOINTMENT_NOT_ATTENDED;
                    presenter.appointmentListByDateAndTimeSlotAndAppointmentStatus(tvDate.getText().toString().trim(), slotnumber, Constants.APPOINTMENT_NOT_ATTENDED, "" + getCurrentUserID(), "" + getClinicId());
                }

                if (position == 3) {
                    appointmentFilter = Constants.APPOINTMENT_CANCELED_BY_DOCTOR;
                    presenter.appointmentListByDateAndTimeSlotAndAppointmentStatus(tvDate.getText().toString().trim(), slotnumber, Constants.APPOINTMENT_CANCELED_BY_DOCTOR, "" + getCurrentUserID(), "" + getClinicId());
                }

                if (position == 4) {
                    appointmentFilter = Constants.APPOINTMENT_CANCELED_BY_PATIENT;
                    presenter.appointmentListByDateAndTimeSlotAndAppointmentStatus(tvDate.getText().toString().trim(), slotnumber, Constants.APPOINTMENT_CANCELED_BY_PATIENT, "" + getCurrentUserID(), "" + getClinicId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Routes the icon's taps to onClick, which opens the date picker.
        imgCalender.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_calender_video_appointmet) {
            datepicker();
        }

    }

    private void datepicker() {
        // The picker opens on today's date.
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedYear,
                                  int selectedMonth, int selectedDay) {

                // Formats a Date built from the picked fields with the EEEE pattern to get a full
                // weekday name, which replaces day for the slot request.
                String selectDay = new SimpleDateFormat("EEEE")
                        .format(new Date(selectedYear, selectedMonth, selectedDay - 1));
                day = selectDay;

                // The picker's month is zero-based, hence the +1, and no zero padding is added, so
                // month 0 and day 7 give text beginning "1-7-".
                tvDate.setText((selectedMonth + 1) + "-" + selectedDay + "-" + selectedYear);
                // Only the slots are reloaded here; timeSlotSuccess then reloads the list and
                // count for the newly shown date.
                presenter.consultingTimeSlot(getCurrentUserID(), getClinicId(), day);

            }
        }, mYear, mMonth, mDay);
        mDatePicker.show();

    }

    @Override
    public void internetConnectionError() {
        Toast.makeText(getActivity(), "No internet connection!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void timeSlotSuccess(ConsultingTimeSlotAppointmentResponse consultingTimeSlotAppointmentResponse) {
        // Replaces the slot list before the spinner gets an adapter over it, so the slot listener
        // indexes the new slots.
        timeSlotList = consultingTimeSlotAppointmentResponse.getData();

        AppointmentTimeSlotAdapter adapter = new AppointmentTimeSlotAdapter(getActivity(), timeSlotList);
        spTimeSlot.setAdapter(adapter);

        // After new slots, the whole date's list is loaded without slot or status filters, along
        // with the pending count for that date.
        presenter.appointmentListByDate(tvDate.getText().toString().trim(), "" + getCurrentUserID(), "" + getClinicId());
        presenter.getTotalAppointmentCount(tvDate.getText().toString().trim(), Constants.STATUS_PENDING, getCurrentUserID());
    }

    @Override
    public void timeSlotFailure(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void appointmentListByDateSuccess(VideoAppointmentResponse videoAppointmentResponse) {
        // Empties the previous list, which the previous adapter still holds, before it is
        // replaced.
        appointmentsList.clear();

        // An empty result shows the empty-state layout and hides the list without building a new
        // adapter.
        if (videoAppointmentResponse.getData().isEmpty()) {
            llEmptyState.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llEmptyState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            appointmentsList = videoAppointmentResponse.getData();
            // The adapter gets this fragment as its callback so row actions reach updateStatus and
            // makeVideoCall.
            mAdapter = new VideoAppointmentAdapter(getContext(), appointmentsList, this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }

    }

    @Override
    public void appointmentListByDateAndTimeSlotSuccess(VideoAppointmentResponse videoAppointmentResponse) {
        appointmentsList.clear();

        if (videoAppointmentResponse.getData().isEmpty()) {
            llEmptyState.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llEmptyState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            appointmentsList = videoAppointmentResponse.getData();
            mAdapter = new VideoAppointmentAdapter(getContext(), appointmentsList, this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void appointmentListByDateAndTimeSlotAndAppointmentStatusSuccess(VideoAppointmentResponse videoAppointmentResponse) {
        appointmentsList.clear();

        if (videoAppointmentResponse.getData().isEmpty()) {
            llEmptyState.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llEmptyState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            appointmentsList = videoAppointmentResponse.getData();
            mAdapter = new VideoAppointmentAdapter(getContext(), appointmentsList, this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void appointmentListByDateFailure(String error) {
        // The error text is not shown; a failed load just shows the empty state.
        llEmptyState.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

    }

    @Override
    public void appointmentListByDateAndTimeSlotFailure(String error) {
        llEmptyState.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

    }

    @Override
    public void appointmentListByDateAndTimeSlotAndAppointmentStatusFailure(String error) {
        llEmptyState.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

    }

    @Override
    public void changeAppointmentStatusSuccess(String appointmentStatus) {
        // Only a cancellation by the doctor pushes a notice, to the device id stored by
        // updateStatus.
        if (appointmentStatus.equals(Constants.APPOINTMENT_CANCELED_BY_DOCTOR)) {
            if(patientDeviceId!=null){
                JSONArray jArray = new JSONArray();
                jArray.put(patientDeviceId);
                PushNotification psObj = new PushNotification();
                // Sends the cancellation text to that single device through PushNotification, with
                // the app name as the title.
                psObj.sendMessage(jArray,getResources().getString(R.string.app_name),"","","Your Video Appointment is cancelled.");

            }else{
                // Reached when the row passed no device id, so no notice is sent.
                Log.e("patient divice id","device id is null");
            }
        }

        // Reloads the whole date's list, dropping any slot or status filter, and refreshes the
        // pending count.
        presenter.appointmentListByDate(tvDate.getText().toString().trim(), "" + getCurrentUserID(), "" + getClinicId());
        presenter.getTotalAppointmentCount(tvDate.getText().toString().trim(), Constants.STATUS_PENDING, getCurrentUserID());
    }

    @Override
    public void changeAppointmentStatusFailure(String error) {
        CommanUtil.showAlertDialog(error, getActivity());

    }

    @Override
    public void totalAppointmentSuccess(AppointmentCountResponse appointmentCountResponse) {
        // Concatenating with an empty string turns the count into the displayed text.
        tvTotalAppointment.setText("" + appointmentCountResponse.getData().getTotalAppointment());
    }

    @Override
    public void totalAppointmentFailure(String error) {
    }


    private int getCurrentUserID() {
        // Reads the doctor id from the app's private preferences, giving 0 when none is stored.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);
        return preferences.getInt(Constants.KEY_DOCTOR_ID_NAME, 0);
    }

    private int getClinicId() {
        // Reads the clinic id from the same preferences, also 0 when absent.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);
        return preferences.getInt(Constants.KEY_CLINIC_ID_NAME, 0);
    }

    @Override
    public void updateStatus(String appointmentStatus, long appointmentId,String deviceId,String paymentStatus) {
        patientDeviceId=deviceId;
        ChangeVideoAppointmentStatusParam changeVideoAppointmentStatusParam = new ChangeVideoAppointmentStatusParam();
        changeVideoAppointmentStatusParam.setDoctorId(getCurrentUserID());
        // The long id is cast to int, so only its low 32 bits are sent.
        changeVideoAppointmentStatusParam.setAppointmentId((int) appointmentId);
        // Slot and date come from the screen's current state rather than from the row.
        changeVideoAppointmentStatusParam.setAppointmentSlotNo(slotnumber);
        changeVideoAppointmentStatusParam.setAppointmentStatus(appointmentStatus);
        changeVideoAppointmentStatusParam.setAppointmentDate(tvDate.getText().toString());

        changeVideoAppointmentStatusParam.setPaymentStatus(paymentStatus);
        presenter.changeAppointmentStatus(changeVideoAppointmentStatusParam);
    }


    @Override
    public void makeVideoCall(String deviceId, String callCode) {
        initCall(true,deviceId,callCode);
    }

    /**
     * Pushes a call message carrying the call code to the patient's device first, then builds the
     * Galrinex call with the same code.
     */
    private void initCall(Boolean isVideo, String deviceId, String callCode) {

        JSONArray jArray = new JSONArray();
        jArray.put(deviceId);
        SharedPreferences preferences = getActivity().getSharedPreferences(Constants.PREFRENCES_NAME, getActivity().MODE_PRIVATE);
        // The call code goes in the message's roomName field; doctor name and image URL come from
        // preferences and are null when not stored.
        sendMessage(jArray, getResources().getString(R.string.app_name), callCode, "", "", "Video Call", "" + getCurrentUserID(), preferences.getString(Constants.DOCTOR_NAME, null), preferences.getString(Constants.DOCTOR_IMAGE_URL_NAME, null));

        // Initialize Galrinex SDK.
        Bundle extras = new Bundle();
        extras.putBoolean("galrinex.VIBRATE_IN_CHAT", false);
        extras.putBoolean("galrinex.DISABLE_CHAT", false);

        // The request code makes the call's result return to onActivityResult; build() returns a
        // String that the switch compares with error codes.
        String error = new Galrinex.Builder(getActivity())
                .callCode(callCode)
                .videoCall(isVideo)
                .clientId("demo")
                .requestCode(REQUEST_GALRINEX)
                .otherExtras(extras)
                .eventsListener(eventsListener)
                .build();

        // Errors reported by the builder are not handled
        switch (error) {
            case "missing_call_code":
                break;
            case "invalid_call_code":
                break;
            case "missing_credentials":
                break;
            case "user_offline":
                break;
        }
    }

    /**
     * Of its callbacks, only token signing and call end do any work.
     */
    private Galrinex.EventsListener eventsListener = new Galrinex.EventsListener() {
        @Override
        public void callInit(boolean video, String callCode) {

        }

        /**
         * Has the token signed by the signing service and hands the signature back to the Galrinex SDK.
         */
        @Override
        public void requestToSignApiAuthToken(String stringToSign) {
            try {
                // Signing runs a blocking HTTP request; if it throws IOException, authorize is not
                // called.
                Galrinex.Companion.authorize(signToken(stringToSign));
            } catch (IOException e) {
            }
        }

        @Override
        public void callEstablished(String callId) {

        }

        @Override
        public void recordingStateChanged(boolean isRecording, boolean recordingPaused) {

        }

        @Override
        public void recordingFilename(String fileUrl) {

        }

        @Override
        public void callEnd(Intent callEndIntent, boolean success) {
            // A call end is handled the same way as a result delivered to onActivityResult.
            parseCallExtras(callEndIntent);
        }
    };

    /**
     * Posts the string to sign as a text/plain body to Constants.SIGNER_URL and returns the whole
     * response body as the signature.
     */
    private String signToken(String stringToSign) throws IOException {
        OkHttpClient client = new OkHttpClient();
        String url = Constants.SIGNER_URL;

        MediaType MEDIA_TYPE = MediaType.parse("text/plain");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, stringToSign);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        // execute() blocks the calling thread until the response arrives.
        Response res = client.newCall(request).execute();
        return res.body().string();
    }

    /**
     * Matches the request code given to the Galrinex builder.
     */
    private static final int REQUEST_GALRINEX = 1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result that carries an intent is parsed.
        if (requestCode == REQUEST_GALRINEX && resultCode == Activity.RESULT_OK && data != null) {
            parseCallExtras(data);
        }
    }

    /**
     * Reads the call-end extras from the intent; duration and message count fall back to 0 when
     * missing.
     */
    private void parseCallExtras(Intent intent) {
        // Get the call end reason
        CallEndReason endReason = (CallEndReason) intent.getSerializableExtra("galrinex.CALL_END_REASON");

        // Get the code of the call
        String callCode = intent.getStringExtra("galrinex.CALL_CODE");

        String leftMessageTo = intent.getStringExtra("galrinex.LEFT_MESSAGE_TO");

        int callDuration = intent.getIntExtra("galrinex.CALL_DURATION", 0);

        // Get number of chat messages sent
        int messagesSent = intent.getIntExtra("galrinex.MESSAGES_SENT", 0);

        switch (endReason) {
            default:
                break;
        }
    }

    /**
     * Builds an FCM message on a background thread, posts it, and then shows a toast with the
     * counts of delivered and failed messages.
     */
    public void sendMessage(final JSONArray recipients, final String title, final String roomName, final String body, final String icon, final String message,final String doctorId,final String doctorName,final String doctorImage) {

        // The check passes on API level 3 and above.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.CUPCAKE){
            new AsyncTask<String, String, String>() {

                @Override
                protected String doInBackground(String... params) {
                    try {
                        JSONObject root = new JSONObject();
                        JSONObject notification = new JSONObject();
                        // The notification block carries the visible body, title and icon.
                        notification.put("body", body);
                        notification.put("title", title);
                        notification.put("icon", icon);

                        // The data block tags the message as "Call" and carries the doctor's id,
                        // name and image plus the room name, which initCall sets to the call code.
                        JSONObject data = new JSONObject();
                        data.put("message", message);
                        data.put("tag", "Call");
                        data.put("doctorId", doctorId);
                        data.put("doctorName",doctorName);
                        data.put("doctorImage",doctorImage);
                        data.put("roomName",roomName);


                        root.put("notification", notification);
                        root.put("data", data);
                        // registration_ids lists the target device tokens, here the single device
                        // from initCall.
                        root.put("registration_ids", recipients);

                        // The network call runs in doInBackground, off the main thread.
                        String result = postToFCM(root.toString());
                        Log.d("Main Activity", "Result: " + result);

                        return result;
                    } catch (Exception e) {
                        // Any exception while building or sending leaves the result null.
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(String result) {
                    // A null result means sending failed, so the failure toast is shown.
                    if (result == null) {
                        Toast.makeText(getActivity(), "Message Failed, Unknown error occurred.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        // The success and failure counts are read from the response JSON; if
                        // either key is missing, getInt throws and the same failure toast appears.
                        int success = resultJson.getInt("success");
                        int failure = resultJson.getInt("failure");
                        Toast.makeText(getActivity(), "Message Success: " + success + ", Message Failed: " + failure, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Message Failed, Unknown error occurred.", Toast.LENGTH_LONG).show();
                    }
                }
            }.execute();
        }

    }

    /**
     * Posts the JSON body with an Authorization header in key= form to the address
     * HostSetting.resolve returns for the FCM send endpoint, and returns the response body; it
     * blocks, so callers run it off the main thread.
     */
    String postToFCM(String bodyString) throws IOException {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        OkHttpClient mClient = new OkHttpClient();
        RequestBody body = RequestBody.create(JSON, bodyString);
        Request request = new Request.Builder()
                .url(HostSetting.resolve("https://fcm.googleapis.com/fcm/send"))
                .post(body)
                .addHeader("Authorization", "key=YOUR_FCM_SERVER_KEY")
                .build();
        Response response = mClient.newCall(request).execute();
        return response.body().string();
    }
}
