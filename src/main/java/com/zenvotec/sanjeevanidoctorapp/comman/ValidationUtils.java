/*
 * Static input helpers: an email pattern check, a phone check that is mostly about length, and one
 * shared TextWatcher that adds a slash after a valid two-digit month as the user types a date.
 */
package com.zenvotec.sanjeevanidoctorapp.comman;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils
{
    public static boolean isValidMail(String email)
    {
        String regx = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(regx);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static boolean isValidMobile(String phone)
    {
        boolean check;
        // Only an all-letter string is rejected outright. Any other input passes if it is 6 to 13
        // characters long, so "12-34 5" is accepted and an empty string fails the length test.
        if (!Pattern.matches("[a-zA-Z]+", phone))
        {
            if (phone.length() < 6 || phone.length() > 13)
            {
                check = false;
            } else
            {
                check = true;
            }
        } else
        {
            check = false;
        }
        return check;
    }

    /**
     * One static instance is shared by every field it is attached to. The before == 0 test means
     * the slash is added only while typing, not when deleting back to two characters. For example,
     * typing "0" then "7" turns "07" into "07/", while "13" gets no slash.
     */
    public static TextWatcher mDateEntryWatcher = new TextWatcher()
    {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count)
        {
            String enteredText = s.toString();

            // The append re-enters onTextChanged with three characters, which matches neither
            // branch, so the slash is not added twice.
            if (enteredText.length() == 2 && before == 0)
            {
                // A month from 1 to 12 gets its slash in the field itself.
                if (TextUtils.isDigitsOnly(enteredText) && Integer.parseInt(enteredText) >= 1 && Integer.parseInt(enteredText) <= 12)
                {
                    ((Editable) s).append("/");
                }
            } else if (enteredText.length() == 7 && before == 0)
            {
                String det = enteredText.substring(3);
                int inputYear = TextUtils.isDigitsOnly(det) ? Integer.parseInt(det) : 0;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    };
}
