/*
 * Holds one shared instance that is created when the class loads; it is reachable only through
 * getInstance because the constructor is private.
 */
package com.zenvotec.sanjeevanidoctorapp.SingleTone;

public class ClinicInfo {

    private static final ClinicInfo ourInstance = new ClinicInfo();

    public static ClinicInfo getInstance() {
        return ourInstance;
    }

    private ClinicInfo() {
    }
}
