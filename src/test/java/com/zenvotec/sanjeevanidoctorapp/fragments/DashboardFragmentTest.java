/*
 * Checks the dashboard's lists and totals for a doctor with a clinic, the toast shown when the
 * dashboard request fails, and the prompt shown to a doctor who has no clinic.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvotec.sanjeevanidoctorapp.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    @Test
    public void theDashboardShowsTodaysAppointmentsArticlesAndTotals() throws Exception {
        Phone phone = new Phone().login("9876543210", "asha123");
        // The profile is visited before the dashboard is reopened, matching the shared setup in
        // which the profile stores clinicId first.
        phone.click("Open navigation drawer").click("ll_profile");
        phone.click("Open navigation drawer").click("ll_dashboard");

        // Only some of the seeded appointments and articles appear, so one patient and one article
        // are expected to be absent.
        assertTrue(phone.shows("Rahul Sharma"));
        assertTrue(phone.shows("Amit Singh"));
        assertFalse(phone.shows("Priya Nair"));
        assertTrue(phone.shows("Staying hydrated in summer"));
        assertFalse(phone.shows("Healthy teeth habits"));
        assertEquals("7", phone.text("tv_total_appointment_dashboard"));
        assertEquals("5", phone.text("tv_total_patient_dashboard"));
        // The business total shows as a decimal, 1300.0, while the two counts show as whole
        // numbers.
        assertEquals("1300.0", phone.text("tv_total_business_dashboard"));

        phone.stub.failing.put("/api/appointment/dashboard", 200);
        phone.click("Open navigation drawer").click("ll_dashboard");
        assertEquals("No data found", phone.lastToast());
    }

    @Test
    public void aDoctorWithoutAClinicIsAskedToAddOne() throws Exception {
        // The second seeded doctor has no clinic, so login ends with the Add clinic First toast
        // and the appointment total stays empty.
        Phone phone = new Phone().login("9123456780", "ravi123");
        assertEquals("Add clinic First", phone.lastToast());
        assertEquals("", phone.text("tv_total_appointment_dashboard"));
    }
}
