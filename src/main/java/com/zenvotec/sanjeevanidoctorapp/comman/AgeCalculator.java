package com.zenvotec.sanjeevanidoctorapp.comman;

import java.util.Calendar;
import java.util.Date;

public class AgeCalculator {


    /**
     * Returns the years, months and days from dateOfBirth to now in the default time zone.
     * dateOfBirth must not be null. Example: born on day 20 of March, today is day 10 of January.
     * Months are 1 - 3 = -2, so one year is taken off and months become 12 - 3 + 1 = 10. Months
     * then drop to 9 because 10 < 20.
     */
    public static Age calculateAge(Date dateOfBirth) {

        int years = 0;
        int months = 0;
        int days = 0;
        //create calendar object for birth day

        Calendar birthDay = Calendar.getInstance();
        birthDay.setTimeInMillis(dateOfBirth.getTime());
        //create calendar object for current day
        long currentTime = System.currentTimeMillis();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentTime);
        //Get difference between years
        years = now.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
        int currMonth = now.get(Calendar.MONTH) + 1;
        int birthMonth = birthDay.get(Calendar.MONTH) + 1;
        //Get difference between months
        months = currMonth - birthMonth;

        //if month difference is in negative then reduce years by one
        //and calculate the number of months.
        if (months < 0) {
            years--;
            months = 12 - birthMonth + currMonth;
            if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE))
                months--;
        } else if (months == 0 && now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            years--;
            months = 11;
        } else if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            months--;
        }
        //Calculate the days
        if (now.get(Calendar.DATE) > birthDay.get(Calendar.DATE))
            days = now.get(Calendar.DATE) - birthDay.get(Calendar.DATE);
        else if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            // Days borrow from the previous month's length: 31 (December) - 20 + 10 = 21.
            int today = now.get(Calendar.DAY_OF_MONTH);
            now.add(Calendar.MONTH, -1);
            days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - birthDay.get(Calendar.DAY_OF_MONTH) + today;
        } else {
            days = 0;
            if (months == 12) {
                years++;
                months = 0;
            }
        }
        //Create new Age object

        return new Age(days, months, years);
    }
}
