/*
 * Holds the server address constants, the endpoint path strings that ApiInterface statically
 * imports into its annotations, and one lazily built Retrofit instance. The base addresses are
 * computed at class load through HostSetting.resolve. The paths are plain literals, which keeps
 * them compile-time constants and so usable inside @GET and @POST. getAPiClient binds its Retrofit
 * object to BASE_URL alone.
 */
package com.zenvotec.sanjeevanidoctorapp.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient
{


    /**
     * Because it comes from a method call, this is not a compile-time constant and could not
     * appear in an annotation; here it only feeds the Retrofit builder in getAPiClient.
     */
    public static final String BASE_URL = HostSetting.resolve("http://api.example/");


    /**
     * The Retrofit built below is bound to BASE_URL only, so this host and BASE_URL_OTP take
     * effect only where some other client is built on them.
     */
    public static final String GOOGLE_MAP_BASE_URL = HostSetting.resolve("http://maps.googleapis.com/");
    public static final String MAP_URL ="/maps/api/geocode/json?";

    /**
     * Paths starting with '/' are resolved by Retrofit against the root of the base host,
     * replacing any path segment the base URL carries.
     */
    public static final String REGISTRATION_URL = "/api/doctorregistration/doctorregistration";
    public static final String BASE_URL_OTP = HostSetting.resolve("http://www.smsjust.com/");
    public static final String OTP_URL = "/sms/user/urlsms.php?";
    public static final String ADD_CLINIC_URL = "/api/clinic/saveclinic";
    public static final String ADD_COUNSULTING_TIMESLOT_URL = "/api/timeslot/addtimeslot";
    public static final String UPDATE_CLINIC_URL = "/api/clinic/updateclinic";
    public static final String UPDATE_CONSULTING_TIMESLOT_URL = "/api/timeslot/updatetimeslot";
    public static final String GET_CONSULTING_TIMESLOT_URL = "/api/timeslot/loadtimeslot?";
    public static final String COUNTRIES_URL = "/api/country/loadcountry";
    public static final String STATES_URL = "/api/state/loadstate?";
    public static final String CITIES_URL = "/api/city/loadcity?";
    public static final String FEEDBACK_URL = "/api/doctorfeedback/sendfeedback";
    public static final String FAQ_URL = "/api/faq/loadfaq";
    public static final String DOCTORTYPE_URL = "/api/doctortype/loaddoctortype";
    public static final String ADD_VIDEO_TIMESLOT_URL = "/api/videotimeslot/addvideotimeslot";
    public static final String UPDATE_VIDEO_CONSULTING_TIMESLOT_URL = "/api/videotimeslot/updatevideotimeslot";
    public static final String GET_VIDEO_CONSULTING_TIMESLOT_URL = "/api/videotimeslot/loadvideotimeslot?";
    /**
     * Same string as GET_VIDEO_CONSULTING_TIMESLOT_URL, so both names reach one endpoint.
     */
    public static final String VIDEO_APPOINTMENT_TIME_SLOT = "/api/videotimeslot/loadvideotimeslot?";
    /**
     * With no leading '/', Retrofit resolves this relative to the base URL's path rather than the
     * host root; the two give the same address only while that path is '/'.
     */
    public static final String SHOW_VIDEO_CONSULTING_TIME_SLOT = "api/videotimeslot?";
    /**
     * Same string as GET_CONSULTING_TIMESLOT_URL.
     */
    public static final String SHOW_CONSULTING_TIME_SLOT = "/api/timeslot/loadtimeslot?";


    public static final String UPDATE_BASIC_PROFILE_URL = "/api/doctorregistration/doctorprofileupdate";
    public static final String POST_DOCTOR_GENERAL_INFO_URL = "/api/doctorhistory/savedoctorhistory";
    public static final String POST_SERVICES_URL = "/api/doctorservices/savedoctorservices";
    public static final String GET_SERVICES_URL = "/api/doctorservices/loaddoctorservices?";
    public static final String REMOVE_SERVICE_URL = "/api/doctorservices/removedoctorservices";
    public static final String POST_PROFILE_IMAGE_URL = "/api/doctorimage/savedoctorimage";
    public static final String DOCTOR_PROFILE_URL = "/api/doctorregistration/getdoctordetails?";
    public static final String LOGIN_URL = "/api/DoctorRegistration/login?";
    public static final String PAYMENT_DETAIL = "/api/appointment/paymentdetail?";
    public static final String SEARCH_PAYMENTS = "/api/appointment/paymenthistory?";
    public static final String VIDEO_APPOINTMENT_LIST_URL = "/api/videoappointment/loadvideoappointment?";
    public static final String APPOINTMENT_LIST_URL = "/api/appointment/loadappointment?";
    /**
     * Also lacks a leading '/', so it resolves relative to BASE_URL's path.
     */
    public static final String GET_CLINIC_DETAIL = "api/clinic/refreshclinicdetails?";
    /**
     * Same path as SEARCH_PAYMENTS; the endpoints that use the two are told apart only by the
     * query parameters they send.
     */
    public static final String PATIENT_PAYMENT_HISTORY_URL = "/api/appointment/paymenthistory?";
    public static final String PATIENT_DETAIL_INFO = "/api/userregistration/getuserdetails?";
    public static final String CHENGE_PASSWORD_URL = "/api/doctorregistration/changepassword";
    public static final String PAYMENTS = "/api/appointment/allpaymenthistory?";
    public static final String ARTICLES_URL = "/api/doctorarticles/loaddoctorarticles";
    public static final String ARTICLES_DETAIL_URL = "/api/doctorarticles/doctorarticledetail?";
    public static final String DASGBOARD_URL = "/api/appointment/dashboard?";
    public static final String ALL_PATIENT = "/api/appointment/loadallpatient?";
    public static final String SEARCH_PATIENT = "/api/appointment/searchpatient?";

    public static final String SAVE_BANK_DETAIL_URL = "/api/doctorbankdetail/savedoctorbankdetail";
    public static final String ARTICLES_SEARCH_URL = "/api/doctorarticles/searchdoctorarticles?";
    public static final String ARTICLES_POST_URL = "/api/doctorarticles/savedoctorarticles";


    public static final String CHANGE_APPOINTMENT_STATUS = "/api/appointment/upadateappointmentstatus";
    public static final String CHANGE_VIDEO_APPOINTMENT_STATUS = "/api/videoappointment/upadatevideoappointmentstatus";
    public static final String TOTAL_NORMAL_APPOINTMENT_COUNT = "/api/appointment/totalnormalappointment?";
    public static final String TOTAL_VIDEO_APPOINTMENT_COUNT = "/api/videoappointment/totalvideoappointment?";
    public static final String CHECK_USER_PHONE_URL = "/api/doctorregistration/forgotpassword?";
    public static final String SAVE_FIREBASE_TOKEN = "/api/doctorregistration/setdeviceid";



    /**
     * Public and mutable, so other code may read or replace the cached instance; getAPiClient
     * builds a new one only while it is null.
     */
    public static Retrofit retrofit;

    //Returns the shared Retrofit instance, creating it on first use
    public static Retrofit getAPiClient() {
        if (retrofit == null) {

            // A default OkHttpClient with no interceptors or custom timeouts, so OkHttp's default
            // timeouts apply to every request.
            OkHttpClient client = new OkHttpClient.Builder().build();
            // Gson turns @Body objects into JSON and parses responses into the declared types.
            // Retrofit requires the base URL to end in '/' and throws IllegalArgumentException
            // from baseUrl otherwise.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }

        return retrofit;
    }
}
