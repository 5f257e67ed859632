/*
 * Checks the text of AgeCalculator.calculateAge, in the form Years, Months, Days, against birth
 * dates built relative to today, so the test holds on any run date.
 */
package com.zenvotec.sanjeevanidoctorapp.comman;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest {

    /**
     * Turns a local date into a Date at local midnight, because calculateAge takes a Date.
     */
    private static String ageOf(LocalDate birth) {
        return AgeCalculator.calculateAge(Date.from(birth.atStartOfDay(ZoneId.systemDefault()).toInstant())).toString();
    }

    @Test
    public void theMonthsCountOnlyWholeMonths() {
        LocalDate today = LocalDate.now();
        // A later month than the birth month, on an earlier day of the month.
        LocalDate birth = today.withDayOfMonth(1).minusYears(30).minusMonths(2).plusDays(Math.min(today.getDayOfMonth(), 27));
        // The birth day is today's day plus one, capped at 28, so this branch runs whenever today
        // is the 27th or earlier.
        if (today.getDayOfMonth() < birth.getDayOfMonth()) {
            LocalDate lastMonth = today.minusMonths(1);
            // Days borrow from last month: today the 10th, birth the 11th two months back, last
            // month 31 days long, gives 31 - 11 + 10 = 30 Days with 1 whole month.
            int days = lastMonth.lengthOfMonth() - birth.getDayOfMonth() + today.getDayOfMonth();
            assertEquals("30 Years, 1 Months, " + days + " Days", ageOf(birth));
        }
        assertEquals("30 Years, 0 Months, 0 Days", ageOf(today.minusYears(30)));
    }
}
