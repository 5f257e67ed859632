/*
 * Exercises the all-patients screen, reached through AppointmentsFragmentTest.appointments. The
 * tests cover the list, a name search, and a patient's detail and payment-history tabs. Expected
 * names and amounts follow the stub's seeded data.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvotec.sanjeevanidoctorapp.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.Period;

@RunWith(RobolectricTestRunner.class)
public class AllPatientsFragmentTest {

    @Test
    public void patientsAreListedAndSearchedByName() throws Exception {
        Phone phone = AppointmentsFragmentTest.appointments("ll_all_patients");
        // The list holds only some of the seeded patients, so one known name must be absent.
        assertTrue(phone.shows("Priya Nair"));
        assertTrue(phone.shows("Neha Gupta"));
        assertFalse(phone.shows("Amit Singh"));

        // A lowercase part of one surname keeps that patient and drops the other, so the match
        // ignores case.
        phone.type("edt_search_patient", "nai").click("btn_search_patient");
        assertTrue(phone.shows("Priya Nair"));
        assertFalse(phone.shows("Neha Gupta"));
    }

    @Test
    public void aPatientsDetailsAndPaymentHistoryShowInTabs() throws Exception {
        Phone phone = AppointmentsFragmentTest.appointments("ll_all_patients").click("Priya Nair");
        assertEquals("Priya Nair", phone.text("tv_patient_name_patient_detail"));
        assertEquals("Penicillin", phone.text("tv_alergy_patient_detail"));
        // Age is checked only by its year part, computed from the seeded birth date, so the
        // assertion holds on any run date.
        int years = Period.between(LocalDate.of(1995, 3, 2), LocalDate.now()).getYears();
        assertTrue(phone.text("tv_age_patient_detail").startsWith(years + " Years, "));

        phone.click("Payment History");
        assertEquals("Priya Nair", phone.text("tv_patient_name_payment_history_fragment"));
        assertTrue(phone.shows("750"));
        assertTrue(phone.shows("250"));
        // The tab shows only this patient's amounts, so an amount that belongs to another patient
        // must be absent.
        assertFalse(phone.shows("300"));

        // A patient without payments reports this through a toast when the tab is opened.
        phone.click("edt_search_patient").click("Kavya Iyer").click("Payment History");
        assertEquals("No payment history available.", phone.lastToast());
    }
}
