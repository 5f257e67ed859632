/*
 * Tests the video appointments screen: its count and status filter, status changes stored by the
 * stub with a cancel that pushes to the patient, and a full call started from the list's call
 * button. The call test drives signalling, chat, Bluetooth headset routing and hang-up. It then
 * reads the result intent that CallActivity set before the app returns to MainActivity.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.galrinex.sdk.model.CallEndReason;
import com.galrinex.sdk.ui.CallActivity;
import com.google.gson.JsonObject;
import com.zenvotec.sanjeevanidoctorapp.Phone;
import com.zenvotec.sanjeevanidoctorapp.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoAppointmentFragmentTest {

    private static Phone videoAppointments() throws Exception {
        return AppointmentsFragmentTest.appointments("ll_video_appointments");
    }

    @Test
    public void videoAppointmentsAreListedWithTheCountAndFiltered() throws Exception {
        Phone phone = videoAppointments();
        assertEquals("1", phone.text("tv_total_video_appointment"));
        assertTrue(phone.shows("Amit Singh"));
        assertTrue(phone.shows("Rahul Sharma"));
        assertFalse(phone.shows("Priya Nair"));

        // Filter position 1 keeps one row and hides the other.
        phone.pick("sp_video_appointment_status_filter", 1);
        assertTrue(phone.shows("Rahul Sharma"));
        assertFalse(phone.shows("Amit Singh"));
    }

    @Test
    public void aStatusChangeIsStoredAndACancelPushesToThePatient() throws Exception {
        Phone phone = videoAppointments();
        // The first row's menu sets Progress on the first stored video appointment.
        phone.click("img_floating_menu_video_appointment_list_item").menu("action_in_progress");
        assertEquals("Progress", phone.stub.list("videoAppointments").get(0).get("appointmentStatus").getAsString());

        // The cancel push arrives asynchronously, so the test waits for the stub to record it.
        phone.click("img_floating_menu_video_appointment_list_item").menu("action_cancel_by_doctor_video_appointment").click("Yes")
                .await(() -> !phone.stub.pushes.isEmpty());
        assertEquals("Canceled by doctor", phone.stub.list("videoAppointments").get(0).get("appointmentStatus").getAsString());
        JsonObject push = phone.stub.pushes.get(0);
        assertEquals("patient-device-amit", push.getAsJsonArray("registration_ids").get(0).getAsString());
        assertEquals("Your Video Appointment is cancelled.", push.getAsJsonObject("data").get("message").getAsString());
    }

    @Test
    public void aCallIsStartedEstablishedAndEnded() throws Exception {
        Phone phone = videoAppointments().click("fbtn_video_call");
        // The test waits for both the call screen and its Call established status, since the call
        // sets up asynchronously.
        phone.await(() -> phone.top() instanceof CallActivity && phone.text("tv_call_status").equals("Call established"));
        JsonObject push = phone.stub.pushes.get(0);
        assertEquals("patient-device-amit", push.getAsJsonArray("registration_ids").get(0).getAsString());
        assertEquals("Call", push.getAsJsonObject("data").get("tag").getAsString());
        assertEquals("room-amit-1", push.getAsJsonObject("data").get("roomName").getAsString());
        // The offer sent to the stub must contain this exact audio media line, including the CRLF
        // ending.
        String offer = phone.stub.offers.get(0).get("sdp").getAsString();
        assertTrue(offer.contains("m=audio 9 UDP/TLS/RTP/SAVPF 103 104 111 0\r\n"));

        phone.type("edt_chat_message", "hello :)").click("btn_send_chat");
        // The typed smiley must appear converted in the shown messages; the result intent later
        // counts this as the one message sent.
        assertTrue(phone.text("tv_chat_messages").contains("hello \uD83D\uDE0A"));
        Activity call = phone.top();
        AudioManager audio = (AudioManager) call.getSystemService(Context.AUDIO_SERVICE);
        // An ACL connect broadcast alone leaves SCO off; only after the headset profile reports
        // connected does the same broadcast, given two seconds of main looper time, turn SCO on.
        call.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(audio.isBluetoothScoOn());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        call.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(audio.isBluetoothScoOn());
        // Hang-up turns SCO off and finishes the call with a result intent giving HANG_UP as the
        // reason, one message sent and the room name as the call code.
        phone.click("btn_hang_up");
        assertFalse(audio.isBluetoothScoOn());
        Intent result = shadowOf(call).getResultIntent();
        assertEquals(CallEndReason.HANG_UP, result.getSerializableExtra("galrinex.CALL_END_REASON"));
        assertEquals(1, result.getIntExtra("galrinex.MESSAGES_SENT", 0));
        assertEquals("room-amit-1", result.getStringExtra("galrinex.CALL_CODE"));
        assertTrue(phone.top() instanceof MainActivity);
        // The call screen must also report that it is no longer running.
        assertFalse(CallActivity.Companion.isActivityRunning());
    }
}
