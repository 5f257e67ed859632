/*
 * Drives the logged-in main screen through the scripted Phone helper on Robolectric. The tests
 * cover drawer navigation and the back stack, the feedback form, the FAQ, share and logout, the
 * store-version update dialog, and the handling of pushed messages. Each test builds a new Phone,
 * and every test except the push test logs in first through loggedIn. Server replies come from
 * phone.stub. Its failing map is filled before an action so that request fails, and it is cleared
 * afterwards so the retry succeeds.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.zenvotec.sanjeevanidoctorapp.Phone;
import com.zenvotec.sanjeevanidoctorapp.fragments.AboutFragment;
import com.zenvotec.sanjeevanidoctorapp.fragments.AppointmentsFragment;
import com.zenvotec.sanjeevanidoctorapp.fragments.DashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Logs in with the same credentials the other suites use and returns the Phone on the screen
     * reached after login, so calls can be chained.
     */
    private static Phone loggedIn() throws Exception {
        return new Phone().login("9876543210", "asha123");
    }

    @Test
    public void drawerRowsShowTheirScreensAndBackReturnsToTheDashboard() throws Exception {
        Phone phone = loggedIn();
        phone.click("Open navigation drawer").click("ll_appointments");
        assertNotNull(phone.fragment(AppointmentsFragment.class));
        assertTrue(phone.shows("Appointments"));
        phone.click("Open navigation drawer").click("ll_about_us");
        assertNotNull(phone.fragment(AboutFragment.class));
        assertTrue(phone.shows("About us"));

        // The first back leaves About for the dashboard, not for Appointments, so screens opened
        // from the drawer do not stack on each other; the second back has nothing left to pop and
        // asks to confirm closing the app.
        phone.back();
        assertNotNull(phone.fragment(DashboardFragment.class));
        assertTrue(phone.shows("Dashboard"));
        phone.back();
        assertTrue(phone.shows("Are you sure. You want to close application."));
    }

    @Test
    public void feedbackIsCheckedAndStored() throws Exception {
        Phone phone = loggedIn().menu("action_feedback");
        // Only the message is typed, so the first send must stop at the empty subject with an
        // error on that field; the stored feedback read later at index 0 is the retry's.
        phone.type("edt_message_feedback", "Great app").click("btn_send_feedback");
        assertEquals("Enter the subject.", ((EditText) phone.find("edt_subject_feedback")).getError().toString());

        // Marking the send path as failing makes the next send show the error toast; clearing the
        // map lets the same filled form go through on the retry.
        phone.stub.failing.put("/api/doctorfeedback/sendfeedback", 200);
        phone.type("edt_subject_feedback", "Thanks").click("btn_send_feedback");
        assertEquals("Something went wrong.", phone.toast());
        phone.stub.failing.clear();
        phone.click("btn_send_feedback");
        assertEquals("Feedback sent Successful.", phone.toast());
        // The stub keeps the sent body, whose keys are getSubject and getUserId; the user id for
        // this login is 1.
        assertEquals("Thanks", phone.stub.feedback.get(0).get("getSubject").getAsString());
        assertEquals(1, phone.stub.feedback.get(0).get("getUserId").getAsInt());
    }

    @Test
    public void faqListsTheQuestions() throws Exception {
        Phone phone = loggedIn().menu("action_faq");
        assertTrue(phone.shows("How do I add a clinic?"));
        assertTrue(phone.shows("Yes, from the menu on the appointment's row."));
    }

    @Test
    public void shareSendsTextAndLogoutReturnsToLogin() throws Exception {
        Phone phone = loggedIn().menu("action_share");
        // Share leaves the app, so it is checked on the first intent the Phone recorded as going
        // outside: a plain-text ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, phone.outside.get(0).getAction());
        assertEquals("text/plain", phone.outside.get(0).getType());

        phone.menu("action_logout");
        // Logout must both return to LoginActivity and remove doctorID from the falcon preferences
        // file.
        assertTrue(phone.top() instanceof LoginActivity);
        assertFalse(phone.top().getSharedPreferences("falcon", Context.MODE_PRIVATE).contains("doctorID"));
    }

    @Test
    public void theUpdateDialogShowsOnlyWhenTheStoreHasANewerVersion() throws Exception {
        Phone phone = loggedIn();
        // With the default store version no dialog appears, which is shown by the absence of its
        // Later button.
        assertFalse(phone.shows("Later"));

        phone.menu("action_logout");
        // The store version is raised between a logout and a fresh login, and the three dialog
        // buttons are expected right after that login.
        phone.stub.setStoreVersion("2.0");
        phone.login("9876543210", "asha123");
        assertTrue(phone.shows("Update"));
        assertTrue(phone.shows("Later"));
        assertTrue(phone.shows("Cancel"));
    }

    @Test
    public void aPushedMessageIsNotifiedAndRunsTheJob() throws Exception {
        Phone phone = new Phone();
        // Clearing the log first makes the MyJobService entry read at index 0 the one caused by
        // this push.
        ShadowLog.clear();
        // Three push shapes follow: a data message only, a notification body with no data message,
        // and a data message with a notification title. The shown text comes from the data message
        // when there is one, else from the body. Each notification opens MainActivity.
        phone.push(Collections.singletonMap("message", "Your appointment is confirmed"), null, null);
        Notification notification = phone.lastNotification();
        assertEquals("Your appointment is confirmed", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), org.robolectric.Shadows.shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("MyJobService").get(0).msg.contains("my-job-tag"));

        phone.push(Collections.<String, String>emptyMap(), "Clinic", "Dr. Mehta is running late");
        assertEquals("Dr. Mehta is running late", phone.lastNotification().extras.getString(Notification.EXTRA_TEXT));

        phone.push(Collections.singletonMap("message", "Patient Neha Gupta booked the 4:30 PM video slot"), "New booking", null);
        assertEquals("Patient Neha Gupta booked the 4:30 PM video slot", phone.lastNotification().extras.getString(Notification.EXTRA_TEXT));
    }
}
