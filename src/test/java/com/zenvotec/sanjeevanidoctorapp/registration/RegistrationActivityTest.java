/*
 * Walks the three-page registration wizard from the login screen: personal details, then address,
 * then identity, password and terms. personalDetails fills the first page except gender, so each
 * test picks or omits gender itself. The success test checks the record the stub stored and then
 * logs in with the new account. The other test triggers each page's checks in turn.
 */
package com.zenvotec.sanjeevanidoctorapp.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenvotec.sanjeevanidoctorapp.Phone;
import com.zenvotec.sanjeevanidoctorapp.activities.LoginActivity;
import com.zenvotec.sanjeevanidoctorapp.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    /**
     * Fills every first-page field except gender and returns the same Phone for chaining; the
     * birth date goes through the date picker.
     */
    private static Phone personalDetails(Phone phone) throws Exception {
        phone.click("tvCreateNewAccount");
        phone.pick("sp_doctor_type", 2);
        phone.type("edt_registration_number", "MH-4411");
        phone.type("edt_first_name", "Kiran");
        phone.type("edt_last_name", "Rao");
        phone.click("edt_date_of_birth").date(1990, 5, 20);
        phone.type("edt_email_id", "kiran@clinic.example");
        return phone.type("edt_contact_number", "9988776655");
    }

    @Test
    public void aNewDoctorRegistersWithTheListsIdsAndCanLogIn() throws Exception {
        // Gender position 2 is stored as Female.
        Phone phone = personalDetails(new Phone()).pick("sp_gender", 2).click("btn_next");
        phone.type("edt_address_registration", "7 Residency Road");
        // Country, state and city positions 1, 2 and 1 are stored as ids 1, 2 and 3, so a city's
        // id is not its spinner position.
        phone.pick("sp_countries", 1).pick("sp_state", 2).pick("sp_city", 1);
        phone.type("edt_Pincode_registration", "560025").click("btn_next");
        phone.type("edt_addharCard_registration", "123412341234").type("edt_pan_card_registration", "ABCDE1234F");
        phone.type("edt_password_registration", "kiran123").type("edt_confirm_password_registration", "kiran123");
        phone.click("cb_i_agree").click("btn_submit");

        assertEquals("Registration Successfull", phone.toast());
        assertTrue(phone.top() instanceof LoginActivity);
        // The stub starts with two doctors, so the new one is at index 2; the name is stored with
        // a Dr. prefix and the birth date as month-day-year.
        JsonObject doctor = phone.stub.list("doctors").get(2);
        assertEquals("Dr. Kiran Rao", doctor.get("doctorName").getAsString());
        assertEquals(2, doctor.get("doctorTypeId").getAsInt());
        assertEquals(1, doctor.get("countryId").getAsInt());
        assertEquals(2, doctor.get("stateId").getAsInt());
        assertEquals(3, doctor.get("cityId").getAsInt());
        assertEquals("5-20-1990", doctor.get("dateOfBirth").getAsString());
        assertEquals("Female", doctor.get("gender").getAsString());

        // Logging in with the new contact number and password must reach MainActivity.
        phone.login("9988776655", "kiran123");
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void theWizardChecksEachPage() throws Exception {
        Phone phone = personalDetails(new Phone());
        // Clearing the first name makes Next stop with an error on that field.
        phone.type("edt_first_name", "").click("btn_next");
        assertEquals("Enter First Name", ((EditText) phone.find("edt_first_name")).getError().toString());

        phone.type("edt_first_name", "Kiran").click("btn_next");
        // With the name restored but gender unpicked, Next shows the Select Gender message.
        assertTrue(phone.shows("Select Gender"));
        // Next is clicked twice: once to leave the personal page, then once on the still-empty
        // address page.
        phone.pick("sp_gender", 1).click("btn_next").click("btn_next");
        // The address error is accepted either as shown text or as the field's error.
        assertTrue(phone.shows("Enter Address") || "Enter Address".equals(String.valueOf(((EditText) phone.find("edt_address_registration")).getError())));
        phone.type("edt_address_registration", "7 Residency Road").click("btn_next");
        assertTrue(phone.shows("Select Country"));
        phone.pick("sp_countries", 1).pick("sp_state", 1).pick("sp_city", 1);
        phone.type("edt_Pincode_registration", "400001").click("btn_next");
        phone.type("edt_addharCard_registration", "1").type("edt_pan_card_registration", "P");
        phone.type("edt_password_registration", "one").type("edt_confirm_password_registration", "two").click("btn_submit");
        assertEquals("Confirm password not mached with password.",
                ((EditText) phone.find("edt_confirm_password_registration")).getError().toString());

        // With matching passwords but the agree box unticked, submit stops at the terms message
        // and no doctor is added, leaving two.
        phone.type("edt_confirm_password_registration", "one").click("btn_submit");
        assertTrue(phone.shows("Need to Agree term and Conditions."));
        assertEquals(2, phone.stub.list("doctors").size());
    }
}
