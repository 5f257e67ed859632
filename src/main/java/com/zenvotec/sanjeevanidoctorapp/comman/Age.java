package com.zenvotec.sanjeevanidoctorapp.comman;

/**
 * An age in whole years, months and days, as AgeCalculator counts it.
 */
public class Age {

    private final int days;
    private final int months;
    private final int years;

    public Age(int days, int months, int years) {
        this.days = days;
        this.months = months;
        this.years = years;
    }

    @Override
    public String toString() {
        return years + " Years, " + months + " Months, " + days + " Days";
    }
}
