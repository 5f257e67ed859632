/*
 * Walks the forgot-password flow: phone number check, OTP sent by SMS to the stub, OTP entry, new
 * password, then login. The OTP is read from the last SMS the stub recorded. Failing stub paths
 * check the messages shown when the SMS or the password change fails.
 */
package com.zenvotec.sanjeevanidoctorapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zenvotec.sanjeevanidoctorapp.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    private static String lastOtp(Phone phone) {
        // The OTP is the last space-separated word of the newest SMS text.
        String text = phone.stub.sms.get(phone.stub.sms.size() - 1).get("text").getAsString();
        return text.substring(text.lastIndexOf(' ') + 1);
    }

    @Test
    public void theOtpFromTheSmsLetsTheDoctorSetANewPassword() throws Exception {
        Phone phone = new Phone().click("tv_forgot_password");
        phone.type("edt_phone_number_validate", "9876543210").click("btn_verify_user_submit");
        assertTrue(phone.top() instanceof OTPVerifyActivity);
        assertEquals("9876543210", phone.stub.sms.get(0).get("to").getAsString());
        assertEquals("OTP sent.", phone.text("tv_otp_status"));

        phone.type("edt_otp_number", lastOtp(phone)).click("btn_verify_OTP");
        assertTrue(phone.top() instanceof NewPasswordActivity);
        phone.type("edt_new_password", "fresh456").click("btn_change_password");
        assertEquals("Your password is changed.", phone.toast());

        // Only the new password works afterwards; the old one gets the server's "Invalid
        // password." message.
        phone.login("9876543210", "asha123");
        assertTrue(phone.shows("Invalid password."));
        phone.login("9876543210", "fresh456");
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void anUnknownNumberAndAWrongOtpAreRefused() throws Exception {
        Phone phone = new Phone().click("tv_forgot_password");
        phone.type("edt_phone_number_validate", "9000011111").click("btn_verify_user_submit");
        // A number the stub does not know is refused on the same screen.
        assertEquals("User not found.", phone.text("tv_user_veryfication_status"));

        // With the SMS path failing, the OTP screen still opens but says "OTP not sent."; resend
        // after clear() sends one.
        phone.stub.failing.put("/sms/user/urlsms.php", 500);
        phone.type("edt_phone_number_validate", "9876543210").click("btn_verify_user_submit");
        assertEquals("OTP not sent.", phone.text("tv_otp_status"));
        phone.stub.failing.clear();
        phone.click("tv_resend_otp");
        assertEquals("OTP sent.", phone.text("tv_otp_status"));
        // The wrong code is chosen to differ from the real OTP: 1234 unless that is the real one,
        // then 4321.
        String wrong = lastOtp(phone).equals("1234") ? "4321" : "1234";
        phone.type("edt_otp_number", wrong).click("btn_verify_OTP");
        assertEquals("Invalid OTP", ((EditText) phone.find("edt_otp_number")).getError().toString());
        assertTrue(phone.top() instanceof OTPVerifyActivity);

        // With the password change failing, the correct OTP still reaches the new password screen,
        // but saving shows the failure toast.
        phone.stub.failing.put("/api/doctorregistration/changepassword", 500);
        phone.type("edt_otp_number", lastOtp(phone)).click("btn_verify_OTP");
        phone.type("edt_new_password", "fresh456").click("btn_change_password");
        assertEquals("Your password not changed", phone.toast());
    }
}
