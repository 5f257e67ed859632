/*
 * Checks login: a good login opens the main screen, stores the doctor in the "falcon" preferences
 * and sends the device token to the stub. Field checks and the server's messages are checked too.
 * One Phone is reused across several attempts in the second test.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.zenvotec.sanjeevanidoctorapp.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginStoresTheDoctorPostsTheTokenAndOpensTheMainScreen() throws Exception {
        Phone phone = new Phone().login("9876543210", "asha123");

        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(phone.shows("Dashboard"));
        SharedPreferences prefs = phone.top().getSharedPreferences("falcon", Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("doctorID", 0));
        assertEquals("Dr. Asha Mehta", prefs.getString("name", null));
        assertEquals("MBBS, MD (General Physician)", prefs.getString("qualification", null));
        // The token saved on the device must equal the deviceId the stub stored for the doctor.
        assertEquals(prefs.getString("token", null), phone.stub.list("doctors").get(0).get("deviceId").getAsString());
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersMessage() throws Exception {
        Phone phone = new Phone();
        // An empty password gives the message on screen; a two-character phone number sets a field
        // error instead.
        phone.login("9876543210", "");
        assertTrue(phone.shows("Enter the email and password."));

        phone.login("ab", "asha123");
        assertEquals("Enter Valid Phone Number.", ((EditText) phone.find("edtMobileNumberLogin")).getError().toString());

        phone.login("9876543210", "wrong");
        assertTrue(phone.shows("Invalid password."));
        assertTrue(phone.top() instanceof LoginActivity);

        // A failing token upload only shows "bad request"; the main screen still opens.
        phone.stub.failing.put("/api/doctorregistration/setdeviceid", 500);
        phone.login("9876543210", "asha123");
        assertTrue(ShadowToast.showedToast("bad request"));
        assertTrue(phone.top() instanceof MainActivity);
    }
}
