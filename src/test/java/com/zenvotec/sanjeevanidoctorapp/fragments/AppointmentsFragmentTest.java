/*
 * Covers the appointments list: its count, the date picker, the slot and status filters, a status
 * change from a row's menu, and a doctor's cancel that pushes to the patient. The appointments
 * helper is shared with the other fragment suites. After each action the stub's stored lists are
 * read to confirm what the app sent.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenvotec.sanjeevanidoctorapp.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class AppointmentsFragmentTest {

    /**
     * Visiting the profile first is the step that stores clinicId in the falcon preferences, as
     * ProfileFragmentTest checks; the row clicked after it picks the screen under test.
     */
    static Phone appointments(String row) throws Exception {
        return new Phone().login("9876543210", "asha123").click("Open navigation drawer").click("ll_profile")
                .click("Open navigation drawer").click(row);
    }

    @Test
    public void appointmentsAreListedByDateSlotAndStatusWithTheCount() throws Exception {
        Phone phone = appointments("ll_appointments");
        // Two appointments are counted for today before any filter is touched.
        assertEquals("2", phone.text("tv_total_appointment"));
        LocalDate yesterday = LocalDate.now().minusDays(1);
        phone.click("img_calender_appointmet").date(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        // The label is month-day-year without zero padding, so a single-digit month or day prints
        // as one digit.
        assertEquals(yesterday.getMonthValue() + "-" + yesterday.getDayOfMonth() + "-" + yesterday.getYear(), phone.text("tv_date_appointment"));
        assertEquals("0", phone.text("tv_total_appointment"));

        // Filters are chosen by spinner position, so reordering the spinner entries changes what
        // these steps select.
        phone.pick("sp_time_slot_appointment", 1);
        assertTrue(phone.shows("Rahul Sharma"));
        assertFalse(phone.shows("Neha Gupta"));
        phone.pick("sp_appointment_status_filter", 2);
        assertTrue(phone.shows("Not Attended"));
        phone.pick("sp_appointment_status_filter", 1);
        assertTrue(phone.find("ll_emty_state_appointment").isShown());
    }

    @Test
    public void aStatusChangeIsStoredAndShown() throws Exception {
        Phone phone = appointments("ll_appointments");
        // Marking the first row complete sets both appointmentStatus and paymentStatus on the
        // stored appointment, and the count drops from 2 to 1.
        phone.click("img_floating_menu").menu("action_complited");
        JsonObject appointment = phone.stub.list("appointments").get(0);
        assertEquals("Completed", appointment.get("appointmentStatus").getAsString());
        assertEquals("Paid", appointment.get("paymentStatus").getAsString());
        assertEquals("1", phone.text("tv_total_appointment"));
        assertFalse(phone.shows("Pending") && phone.text("tv_patient_name_list_item").equals("Rahul Sharma")
                && phone.text("tv_appointment_status_list_item").equals("Pending"));
    }

    @Test
    public void aCancelByTheDoctorPushesToThePatient() throws Exception {
        Phone phone = appointments("ll_appointments");
        // The push arrives asynchronously, so the test waits until the stub has recorded one
        // before it reads the push.
        phone.click("img_floating_menu").menu("action_cancel_by_doctor").click("Yes").await(() -> !phone.stub.pushes.isEmpty());
        assertEquals("Canceled by doctor", phone.stub.list("appointments").get(0).get("appointmentStatus").getAsString());
        JsonObject push = phone.stub.pushes.get(0);
        // The push is addressed through registration_ids to the patient's stored device token,
        // with the text in data.message and a default sound in notification.
        assertEquals("patient-device-rahul", push.getAsJsonArray("registration_ids").get(0).getAsString());
        assertEquals("Your Appointment is cancelled.", push.getAsJsonObject("data").get("message").getAsString());
        assertEquals("default", push.getAsJsonObject("notification").get("sound").getAsString());
    }
}
