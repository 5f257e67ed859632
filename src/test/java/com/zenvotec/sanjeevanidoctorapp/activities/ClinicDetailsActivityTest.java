/*
 * Exercises the clinic details screen as the seeded doctor. It checks the weekly consulting and
 * video slot lists, editing the clinic, adding slots for checked days, editing one slot's end time
 * and the slot dialog's field checks. Each test reaches the screen through clinic(). Server
 * failures are forced by adding a path to the stub's failing map and removing them with clear().
 * Results are read both from the views and from the stub's stored lists.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvotec.sanjeevanidoctorapp.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClinicDetailsActivityTest {

    private static Phone clinic() throws Exception {
        // Login, then drawer, then profile, then the clinic button; each test starts from this
        // screen.
        return new Phone().login("9876543210", "asha123").click("Open navigation drawer").click("ll_profile").click("btn_view_clinic_detail");
    }

    /** The start times of a day's list, as the rows show them. */
    private static List<String> starts(Phone phone, String list) {
        // Only rows the RecyclerView has laid out as children are read, not every adapter item.
        RecyclerView rv = (RecyclerView) phone.find(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.add(((TextView) row.findViewById(com.zenvotec.sanjeevanidoctorapp.R.id.tv_start_time)).getText()
                    + "-" + ((TextView) row.findViewById(com.zenvotec.sanjeevanidoctorapp.R.id.tv_end_time)).getText());
        }
        return out;
    }

    private static List<JsonObject> slots(Phone phone, String list, String day) {
        List<JsonObject> out = new ArrayList<>();
        // Order within the stub's list is kept, so get(0) is the first stored slot for that day.
        for (JsonObject o : phone.stub.list(list)) if (o.get("day").getAsString().equals(day)) out.add(o);
        return out;
    }

    @Test
    public void theClinicShowsWithItsWeeklySlots() throws Exception {
        Phone phone = clinic();
        assertTrue(phone.top() instanceof ClinicDetailsActivity);
        assertEquals("Mehta Care Clinic", phone.text("tv_clinic_name_detail"));
        assertEquals("14 MG Road Mumbai Maharashtra India 400001", phone.text("tv_clinic_address_detail"));
        assertEquals("[10:00 AM-1:00 PM, 5:00 PM-8:00 PM]", starts(phone, "rv_monday").toString());
        assertEquals("[2:00 PM-4:00 PM]", starts(phone, "rv_monday_video").toString());
        assertTrue(phone.shows("Thursday"));

        phone.back();
        // Emptying only the stored consulting slots and reopening shows that the Monday list
        // follows them while the video list keeps its own data.
        phone.stub.db.add("timeSlots", new JsonArray());
        phone.click("btn_view_clinic_detail");
        assertEquals("[]", starts(phone, "rv_monday").toString());
        assertEquals("[2:00 PM-4:00 PM]", starts(phone, "rv_monday_video").toString());
    }

    @Test
    public void theClinicIsEdited() throws Exception {
        Phone phone = clinic().click("btn_edit_clinic_info");
        assertEquals("Mehta Care Clinic", phone.text("edt_clinic_name"));
        // The first save fails with the error toast; after clear() a single click resends the
        // fields still typed in the form.
        phone.stub.failing.put("/api/clinic/updateclinic", 500);
        phone.type("edt_clinic_name", "Mehta Care Centre").type("etd_next_time_counsulting_fee", "350").click("btn_save_clinic");
        assertEquals("Somthing went wrong!", phone.toast());
        phone.stub.failing.clear();
        phone.click("btn_save_clinic");
        assertEquals("Updated Clinic information!", phone.toast());
        assertEquals("Mehta Care Centre", phone.text("tv_clinic_name_detail"));
        // The typed "350" is stored as the number 350.0 in consultingFeeRepeated.
        assertEquals(350.0, phone.stub.list("clinics").get(0).get("consultingFeeRepeated").getAsDouble(), 0);
        phone.back();
        // After going back, the profile screen shows the new name too.
        assertEquals("Mehta Care Centre", phone.text("tv_clinic_name"));
    }

    @Test
    public void consultingSlotsAreAddedForTheCheckedDays() throws Exception {
        Phone phone = clinic().click("Add consulting time");
        phone.click("cb_monday").click("cb_whednesday");
        phone.click("edt_start_time").time(10, 0).click("edt_end_time").time(12, 0).type("edt_capacity", "6").click("btn_save_counsulting_time");
        assertEquals("Added Counsulting Time Slot.", phone.toast());
        // Wednesday's third stored slot is the new one with slotNo "3", following the two existing
        // ones; Tuesday was not checked and stays at 2.
        assertEquals("3", slots(phone, "timeSlots", "Wednesday").get(2).get("slotNo").getAsString());
        assertEquals(2, slots(phone, "timeSlots", "Tuesday").size());
        // The new Monday slot is listed after the existing two.
        assertEquals("[10:00 AM-1:00 PM, 5:00 PM-8:00 PM, 10:00 AM-12:00 PM]", starts(phone, "rv_monday").toString());
    }

    @Test
    public void aVideoSlotIsAdded() throws Exception {
        Phone phone = clinic().click("Add video consulting time");
        phone.click("cb_friday");
        phone.click("edt_start_time").time(18, 30).click("edt_end_time").time(19, 0).type("edt_capacity", "3").click("btn_save_counsulting_time");
        assertEquals("Added Video Time Slot.", phone.toast());
        // Friday had one video slot, so the new one is second with slotNo "2", shown 6:30 PM-7:00
        // PM.
        assertEquals("2", slots(phone, "videoTimeSlots", "Friday").get(1).get("slotNo").getAsString());
        assertEquals("[2:00 PM-4:00 PM, 6:30 PM-7:00 PM]", starts(phone, "rv_friday_video").toString());
    }

    @Test
    public void aSlotsEndTimeIsEdited() throws Exception {
        Phone phone = clinic().click("img_edit_time_slot");
        // With this path in the failing map, the test expects the error toast and no change.
        phone.stub.failing.put("/api/timeslot/updatetimeslot", 200);
        phone.click("img_select_end_date_edit_dialog").time(14, 0).click("btn_done_counsulting_time_edit_dialog");
        assertEquals("Somthing went wrong! Try again", phone.toast());
        phone.stub.failing.clear();
        phone.click("btn_done_counsulting_time_edit_dialog");
        assertEquals("Timeslot Updated Successfully.", phone.toast());
        // time(14, 0) is stored and shown as "2:00 PM", so the first Sunday slot reads 10:00
        // AM-2:00 PM.
        assertEquals("2:00 PM", slots(phone, "timeSlots", "Sunday").get(0).get("endTime").getAsString());
        assertEquals("10:00 AM-2:00 PM", starts(phone, "rv_sunday").get(0));
    }

    @Test
    public void theSlotDialogChecksItsFields() throws Exception {
        // Fields are checked in order: weekday first, with a toast, then start time and end time
        // as field errors.
        Phone phone = clinic().click("ll_add_counsulting_time").click("btn_save_counsulting_time");
        assertEquals("Select week day.", phone.toast());
        phone.click("cb_tuesday").click("btn_save_counsulting_time");
        assertEquals("Enter start time.", ((EditText) phone.find("edt_start_time")).getError().toString());
        phone.click("edt_start_time").time(9, 5).click("btn_save_counsulting_time");
        // time(9, 5) shows as "9:05 AM", with the minute padded.
        assertEquals("9:05 AM", phone.text("edt_start_time"));
        assertEquals("Enter end time.", ((EditText) phone.find("edt_end_time")).getError().toString());
        // The stored count stays at the seeded 14, so no slot was saved by any of these clicks.
        assertEquals(14, phone.stub.list("timeSlots").size());
    }
}
