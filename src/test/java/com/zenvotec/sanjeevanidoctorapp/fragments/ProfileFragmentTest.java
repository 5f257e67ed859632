/*
 * Covers the profile screen for two seeded doctors: the details shown and the stored clinicId,
 * edits to basic and other information, adding and removing a service, photo uploads from camera
 * or gallery, bank details, adding a first clinic, and the required-field checks in its dialogs.
 * The profile helper logs in and opens the drawer row. The asha helper reads the stub's first
 * doctor record, so each edit is checked against what the app sent.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenvotec.sanjeevanidoctorapp.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * A drawable from the project's resources, supplied as the picked photo.
     */
    private static final String PHOTO = "src/main/res/drawable/avatar.png";

    private static Phone profile(String phoneNumber, String password) throws Exception {
        return new Phone().login(phoneNumber, password).click("Open navigation drawer").click("ll_profile");
    }

    /**
     * Returns the stub's first doctor record, the account used by most tests here.
     */
    private static JsonObject asha(Phone phone) {
        return phone.stub.list("doctors").get(0);
    }

    @Test
    public void theProfileShowsTheDoctorAndStoresTheClinicId() throws Exception {
        Phone phone = profile("9876543210", "asha123");
        assertEquals("Dr. Asha Mehta", phone.text("tv_doctor_name_profile"));
        assertEquals("State Bank", phone.text("tv_bank_name"));
        assertTrue(phone.shows("Blood test"));
        assertEquals("Mehta Care Clinic", phone.text("tv_clinic_name"));
        // Opening the profile writes clinicId 1 to the falcon preferences; 0 is the fallback when
        // the key is absent.
        assertEquals(1, phone.top().getSharedPreferences("falcon", Context.MODE_PRIVATE).getInt("clinicId", 0));
    }

    @Test
    public void basicInfoIsSavedWithANewCity() throws Exception {
        Phone phone = profile("9876543210", "asha123").click("btn_edit_doctor_basic_info");
        // City spinner position 2 is stored as cityId 2.
        phone.type("edt_full_name", "Dr. Asha M. Mehta").pick("sp_city_basic_info", 2).click("btn_save_basic_info");
        assertEquals("Updated Information.", phone.toast());
        assertEquals(2, asha(phone).get("cityId").getAsInt());
        assertEquals("Dr. Asha M. Mehta", phone.text("tv_doctor_name_profile"));
    }

    @Test
    public void otherInformationIsSaved() throws Exception {
        Phone phone = profile("9876543210", "asha123").click("btn_edit_other_information_profile");
        phone.type("edt_working_history", "Metro Hospital").type("edt_about_doctor", "Heart and family care.").click("btn_save_other_information");
        // Saving without picking a date keeps the existing start date; a picked date is saved as
        // month-day-year without zero padding.
        assertEquals("6-1-2008", asha(phone).get("startDate").getAsString());
        phone.click("edt_proctecing_since").date(2005, 1, 10).click("btn_save_other_information");
        assertEquals("1-10-2005", asha(phone).get("startDate").getAsString());
        assertEquals("Metro Hospital", phone.text("tv_work_history_profile"));
        // Experience counts whole years from the picked start date to today, so the expected text
        // is computed the same way on any run date.
        int years = LocalDate.of(2005, 1, 10).until(LocalDate.now()).getYears();
        assertEquals("You have total " + years + " years of experience", phone.text("tv_experience_profile"));
    }

    @Test
    public void aServiceIsAddedAndRemoved() throws Exception {
        Phone phone = profile("9876543210", "asha123").click("btn_add_services_profile");
        phone.type("edt_service_name", "ECG").type("edt_service_fees", "400").click("btn_add_service");
        assertEquals("Services uploaded successful.", phone.toast());
        assertTrue(phone.shows("ECG"));
        // One added service on top of the two seeded ones makes three.
        assertEquals(3, asha(phone).getAsJsonArray("services").size());

        // The remove button found is the one for Consultation, which stays listed while the
        // request fails and is gone once the request succeeds.
        phone.stub.failing.put("/api/doctorservices/removedoctorservices", 500);
        phone.click("btn_remove_service");
        assertEquals("Someting went wrong.", phone.toast());
        assertTrue(phone.shows("Consultation"));
        phone.stub.failing.clear();
        phone.click("btn_remove_service");
        assertEquals("Service deleted.", phone.toast());
        assertFalse(phone.shows("Consultation"));
        assertEquals(2, asha(phone).getAsJsonArray("services").size());
    }

    @Test
    public void aNewPhotoFromTheCameraOrTheGalleryIsUploaded() throws Exception {
        Phone phone = profile("9876543210", "asha123");
        // Each source needs its permission granted first, so every pick runs twice: once answered
        // with allow, then once with the image.
        phone.click("img_edit_profile").click("Take Photo").allow();
        phone.click("img_edit_profile").click("Take Photo").image(PHOTO);
        assertEquals("Image uploaded successful.", phone.toast());
        String first = asha(phone).get("doctorImage").getAsString();
        assertTrue(first.startsWith(phone.stub.url() + "/images/doctor"));

        phone.click("img_edit_profile").click("Choose from Library").allow();
        phone.click("img_edit_profile").click("Choose from Library").image(PHOTO);
        assertEquals("Image uploaded successful.", phone.toast());
        // The gallery upload must produce a new image URL, not the one from the camera upload.
        assertFalse(first.equals(asha(phone).get("doctorImage").getAsString()));
    }

    @Test
    public void bankDetailsAreSaved() throws Exception {
        Phone phone = profile("9876543210", "asha123").click("btn__add_bank_detail");
        phone.type("edt_bank_name", "Union Bank").type("edt_iffc_code", "UBIN0000002").click("btn_save_banck_detail");
        assertEquals("Bank Detail uploaded successful.", phone.toast());
        // The saved code lands in the stored doctor's bankDetail under ifscCode.
        assertEquals("UBIN0000002", asha(phone).getAsJsonObject("bankDetail").get("ifscCode").getAsString());
        assertEquals("Union Bank", phone.text("tv_bank_name"));
    }

    @Test
    public void aDoctorWithoutAClinicAddsOne() throws Exception {
        Phone phone = profile("9123456780", "ravi123");
        // The doctor without a clinic shows no bank name.
        assertEquals("", phone.text("tv_bank_name"));
        phone.click("Add clinic");
        phone.type("edt_clinic_name", "Kumar Dental").type("edt_clinic_phone", "08022334455").type("edt_clinic_address", "5 Brigade Road");
        phone.type("etd_first_time_counsulting_fee", "600").type("edt_clinic_pincode", "560001");
        phone.pick("sp_clinic_country", 1).pick("sp_clinic_state", 2).pick("sp_clinic_city", 1).click("btn_save_clinic");
        assertEquals("Save Clinic Information.", phone.toast());
        // The new clinic becomes id 2 in preferences and the stub's second clinic. City position
        // 1, after country 1 and state 2, is stored as cityId 3, and the latitude is expected at
        // 19.076 within 1e-6.
        assertEquals(2, phone.top().getSharedPreferences("falcon", Context.MODE_PRIVATE).getInt("clinicId", 0));
        assertEquals("Kumar Dental", phone.text("tv_clinic_name"));
        assertEquals(3, phone.stub.list("clinics").get(1).get("cityId").getAsInt());
        assertEquals(19.076, phone.stub.list("clinics").get(1).get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void theDialogsCheckTheirRequiredFields() throws Exception {
        // The service dialog is cancelled before the clinic dialog opens, so each dialog's first
        // missing field can be checked in turn.
        Phone phone = profile("9123456780", "ravi123").click("btn_add_services_profile");
        phone.click("btn_add_service");
        assertEquals("Enter Service name.", ((EditText) phone.find("edt_service_name")).getError().toString());
        phone.type("edt_service_name", "Cleaning").click("btn_add_service");
        assertEquals("Enter Service Fee.", ((EditText) phone.find("edt_service_fees")).getError().toString());
        phone.click("btn_cancel_service_dialog").click("ll_add_clinic").click("btn_save_clinic");
        assertEquals("Enter the Clinic name.", ((EditText) phone.find("edt_clinic_name")).getError().toString());
        // The failed check leaves the stub with its single seeded clinic.
        assertEquals(1, phone.stub.list("clinics").size());
    }
}
