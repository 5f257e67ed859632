/*
 * Holds app-wide constants: Firebase settings, permission request codes, shared preference keys,
 * video call credentials and the status strings that the app compares with appointment data.
 */
package com.zenvotec.sanjeevanidoctorapp.comman;

import com.zenvotec.sanjeevanidoctorapp.network.HostSetting;

public class Constants {
    public static final String FIREBASE_SERVER_KEY = "YOUR_FIREBASE_SERVER_KEY";

    public static final String FIREBASE_TOKEN = "token";

    public static final String SENDER_ID = "YOUR_SENDER_ID";

    public static final String SIGNER_URL = HostSetting.resolve("https://api-demo.galrinex.com/signer");

    public static final int REQUEST_CALL = 1;

    /**
     * The TXT codes run 1 to 4 and the REQUEST codes 1, 125, 225, 325 and 425, each distinct
     * within its own group.
     */
    public static final int TXT_CAMERA = 1;

    public static final int TXT_WRITE_STORAGE = 2;

    public static final int TXT_CONTACTS = 3;

    public static final int TXT_READ_STORAGE = 4;
    public static final int REQUEST_CAMERA = 125;
    public static final int REQUEST_WRITE_STORSGE = 225;
    public static final int REQUEST_CONTACTS = 325;
    public static final int REQUEST_READ_STORAGE = 425;

    public static String PREFRENCES_NAME = "falcon";

    public static String KEY_CLINIC_ID_NAME = "clinicId";

    public static String KEY_DOCTOR_ID_NAME = "doctorID";

    public static String KEY_TIME_SLOT_NUMBER_NAME = "number";

    public static String KEY_VIDEO_TIME_SLOT_NUMBER_NAME = "video_number";


    /**
     * These status strings are matched with equals in the adapter, so they must equal the stored
     * text exactly, case and spaces included.
     */
    public static String APPOINTMENT_IN_PROGRESS="Progress";

    public static String APPOINTMENT_COMPLETED="Completed";

    public static String APPOINTMENT_CANCELED_BY_DOCTOR="Canceled by doctor";

    public static String APPOINTMENT_CANCELED_BY_PATIENT="Canceled by patient";

    public static String APPOINTMENT_NOT_ATTENDED="Not Attended";

    public static String DOCTOR_NAME="name";
    public static String DOCTOR_QUALIFICATION_NAME="qualification";
    public static String DOCTOR_IMAGE_URL_NAME ="url";
    public static String DOCTOR_ADDRESS_NAME="address";
    public static String DOCTOR_PHONE_NAME="phone";

    // payment status
    public static String STATUS_PAID="Paid";
    /**
     * Pending serves both as a payment status sent with status updates and as the appointment
     * status the adapter checks to choose the gray badge and the popup menu.
     */
    public static String STATUS_PENDING="Pending";
    public static String STATUS_CANCEL="Cancel";

    //SLOT TYPE
    public static String MODE_OFFLINE="Pending";
    public static String MODE_ONLINE="Online";

  //Video call

    public static final String USER_NAME = "YOUR_USER_NAME";

    public static final String PASSWORD = "YOUR_PASSWORD";

    public static final String NORMAL = "normal";

    public static final String VIDEO = "video";

}
