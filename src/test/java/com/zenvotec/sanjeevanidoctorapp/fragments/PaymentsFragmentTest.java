/*
 * Tests the payments screen: its list of amounts, a search by patient name, and opening a
 * payment's detail, including the toast when that request fails. Rows are opened by clicking their
 * amount text.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvotec.sanjeevanidoctorapp.Phone;
import com.zenvotec.sanjeevanidoctorapp.activities.PaymentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class PaymentsFragmentTest {

    @Test
    public void paymentsOfCompletedAppointmentsAreListedAndSearched() throws Exception {
        Phone phone = AppointmentsFragmentTest.appointments("ll_payments");
        assertTrue(phone.shows("750"));
        assertTrue(phone.shows("300"));
        assertTrue(phone.shows("250"));
        // Only payments of completed appointments are listed, so a patient with no completed
        // appointment in the seed data is absent.
        assertFalse(phone.shows("Rahul Sharma"));

        // A lowercase search term matches a capitalised name.
        phone.type("edt_search_payment", "neha").click("btn_search_payments");
        assertTrue(phone.shows("Neha Gupta"));
        assertFalse(phone.shows("Priya Nair"));
    }

    @Test
    public void aPaymentOpensItsDetail() throws Exception {
        Phone phone = AppointmentsFragmentTest.appointments("ll_payments");
        // The failing entry here uses 500; this screen's toast reads Request fail with a lowercase
        // f.
        phone.stub.failing.put("/api/appointment/paymentdetail", 500);
        phone.click("750");
        assertEquals("Request fail", phone.toast());
        phone.stub.failing.clear();
        phone.back().click("750");
        assertTrue(phone.top() instanceof PaymentDetailActivity);
        assertEquals("Priya Nair", phone.text("tv_patient_name_payment_detail"));
        LocalDate today = LocalDate.now();
        // The seeded payment is dated today and shown month-day-year without zero padding.
        assertEquals(today.getMonthValue() + "-" + today.getDayOfMonth() + "-" + today.getYear(), phone.text("tv_date_paymet_detail"));
        assertEquals("Mehta Care Clinic", phone.text("tv_clinic_name_payment_detail"));
        assertTrue(phone.shows("Consultation"));
        assertTrue(phone.shows("Blood test"));
        // The total matches the amount clicked in the list.
        assertEquals("750", phone.text("tv_total_amount_payment_detail"));
        assertEquals("Online", phone.text("tv_payment_mode_payment_detail"));
    }
}
