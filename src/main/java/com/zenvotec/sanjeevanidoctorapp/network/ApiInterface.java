/*
 * Declares the app's HTTP endpoints as Retrofit methods, each returning a Call that sends nothing
 * until it is executed or enqueued. Paths come from the constants statically imported from
 * ApiClient. GET methods send their arguments as URL query parameters named by @Query, and POST
 * methods send one @Body object serialized to JSON. A Call can run only once, so a retry needs
 * clone(). Several methods share one path and differ only in which filters they send, so the
 * server can narrow one list by date, slot or status.
 */
package com.zenvotec.sanjeevanidoctorapp.network;

import com.zenvotec.sanjeevanidoctorapp.pojo.AddClinicParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.AddClinicResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.AllPatientResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.AppointmentCountResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.AppointmentStatusParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.ArticleDetailResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.ArticlesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.BankDetailParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.ChangePasswordParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.CitiesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.ClinicDetailResponce;
import com.zenvotec.sanjeevanidoctorapp.pojo.ConsultingTimeSlotAppointmentResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.CounsultingTimeSlotResponce;
import com.zenvotec.sanjeevanidoctorapp.pojo.CountriesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.DoctorBasicInfoParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.DoctorTypeResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.FAQResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.FeedBack;
import com.zenvotec.sanjeevanidoctorapp.pojo.FirebaseTokenParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.GenralInfoParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.GetAllAppointmentResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.LoginResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.PatientDetailResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.PaymentDetailResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.PaymentsResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.PhoneNumberCheckResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostArticleBody;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostProfileImageParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.Registration;
import com.zenvotec.sanjeevanidoctorapp.pojo.RegistrationResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.RemoveServiceParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.ServicesParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.ServicesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.StatesResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.UpdateClinicInfoParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.UpdateTimeSlotParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.UserProfileInfoResponce;
import com.zenvotec.sanjeevanidoctorapp.pojo.dashboard.DashBoardResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.patient_payment_history.PatientPaymentHistoryResponse;
import com.zenvotec.sanjeevanidoctorapp.pojo.video_appointment.ChangeVideoAppointmentStatusParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.video_appointment.VideoAppointmentResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import static com.zenvotec.sanjeevanidoctorapp.network.ApiClient.*;

public interface ApiInterface
{


    /**
     * Primitive long ids are always sent, even as 0, while Retrofit leaves out a String date or
     * status whose value is null.
     */
    @GET(DASGBOARD_URL)
    Call<DashBoardResponse> getDashbordDetail(@Query("todaydate")String todaydate,
                                              @Query("appointmentstatus")String appointmentstatus,
                                              @Query("doctorid")long doctorid,
                                              @Query("clinicid")long clinicid
    );

    /**
     * Query names are sent exactly as written, so this camel-cased 'userId' must match what the
     * server reads.
     */
    @GET(PATIENT_DETAIL_INFO)
    Call<PatientDetailResponse> getPatientDetails(
            @Query("userId") long userId
    );

    /**
     * Same path as getConsultingTimeSlotForAppointment but without the day filter, and with the
     * slot-setting response type instead.
     */
    @GET(GET_CONSULTING_TIMESLOT_URL)
    Call<CounsultingTimeSlotResponce> getConsultingTimeSlot(
            @Query("doctorid")int doctorId,
            @Query("clinicid")int clinicId
    );

    @GET(COUNTRIES_URL)
    Call<CountriesResponse> getContries();

    @GET(STATES_URL)
    Call<StatesResponse> getStates(@Query("countryid")int countriId);

    @GET(CITIES_URL)
    Call<CitiesResponse> getCities(@Query("stateid")int stateId
    );

    @GET(FAQ_URL)
    Call<FAQResponse> getFAQ();

    @GET(DOCTORTYPE_URL)
    Call<DoctorTypeResponse> doctorType();

    /**
     * Sends 'doctorId' camel-cased, unlike the 'doctorid' used by the other endpoints.
     */
    @GET(DOCTOR_PROFILE_URL)
    Call<UserProfileInfoResponce> getDoctorProfile(@Query("doctorId") int doctorId);

    @GET(GET_SERVICES_URL)
    Call<ServicesResponse> getServices(@Query("doctorid") int doctorId);

    /**
     * The clinic id is a String here though other endpoints take a number; a null value drops the
     * parameter entirely.
     */
    @GET(GET_CLINIC_DETAIL)
    Call<ClinicDetailResponce> getClinicInfo(@Query("clinicid") String clinicid);

    /**
     * Shares its path with searchPaymentsByPatientName but sends only 'userid'.
     */
    @GET(PATIENT_PAYMENT_HISTORY_URL)
    Call<PatientPaymentHistoryResponse> getPatientPaymentHistory(@Query("userid") long userId);

    @GET(ARTICLES_URL)
    Call<ArticlesResponse> getArticles();

    @GET(ARTICLES_DETAIL_URL)
    Call<ArticleDetailResponse> getArticleDetails(@Query("articleid") int articleId);

    @GET(CHECK_USER_PHONE_URL)
    Call<PhoneNumberCheckResponse> getCheckUserPhoneNumber(@Query("contactno") String contactNo);

    @POST(REMOVE_SERVICE_URL)
    Call<PostResponse> removeService(@Body RemoveServiceParam removeServiceParam);

    /**
     * Sends 'ContactNo' and 'Password' with capitals, and the path spells 'DoctorRegistration' in
     * a different case from the other registration paths.
     */
    @GET(LOGIN_URL)
    Call<LoginResponse> authenticate(
            @Query("ContactNo") String ContactNo,
            @Query("Password") String Password

    );

    @POST(CHENGE_PASSWORD_URL)
    Call<PostResponse> postNewPassword(
            @Body ChangePasswordParam passwordParam
    );

    @POST(SAVE_FIREBASE_TOKEN)
    Call<PostResponse> postFirebseToken(
            @Body FirebaseTokenParam tokenParam
    );

    @POST(ADD_CLINIC_URL)
    Call<AddClinicResponse> addClinicInfo(
            @Body AddClinicParam clinicInfo
    );

    /**
     * Gson serializes a List<String[]> as a JSON array of string arrays, one inner array per list
     * element.
     */
    @POST(ADD_VIDEO_TIMESLOT_URL)
    Call<PostResponse> addvVideoTimeSlot(
            @Body List<String[]> timeSlot
    );

    @POST(UPDATE_CLINIC_URL)
    Call<PostResponse> updateClinicInfo(
            @Body UpdateClinicInfoParam clinicInfo
    );

    @POST(UPDATE_CONSULTING_TIMESLOT_URL)
    Call<PostResponse> updateConsultingTimeSlot(
            @Body UpdateTimeSlotParam  timeSlot
    );

    /**
     * Same body shape as addvVideoTimeSlot but sent to the clinic time-slot path.
     */
    @POST(ADD_COUNSULTING_TIMESLOT_URL)
    Call<PostResponse> addCounsultingTimeSlot(
            @Body List<String[]> timeSlot
    );

    /**
     * Adding slots posts a raw list, while both update methods post an UpdateTimeSlotParam object.
     */
    @POST(UPDATE_VIDEO_CONSULTING_TIMESLOT_URL)
    Call<PostResponse> updateVideoConsultingTimeSlot(
            @Body UpdateTimeSlotParam  timeSlot
    );

    @POST(REGISTRATION_URL)
    Call<RegistrationResponse> registrationPost(
            @Body Registration registration
    );

    @POST(UPDATE_BASIC_PROFILE_URL)
    Call<PostResponse> postDoctorBasicInfo(
            @Body DoctorBasicInfoParam basicInfo
    );


    @POST(POST_DOCTOR_GENERAL_INFO_URL)
    Call<PostResponse> postGeneralInfo(
            @Body GenralInfoParam generalInfo
    );

    @POST(POST_SERVICES_URL)
    Call<PostResponse> postService(
            @Body ServicesParam servicesParam
    );

    @POST(POST_PROFILE_IMAGE_URL)
    Call<PostResponse> postProfileImage(
            @Body PostProfileImageParam imageParam
    );

    @POST(SAVE_BANK_DETAIL_URL)
    Call<PostResponse> postBankDetail(
            @Body BankDetailParam bankDetail
    );

    @POST(ARTICLES_POST_URL)
    Call<PostResponse> postArticle(
            @Body PostArticleBody articleBody
    );


   @POST(FEEDBACK_URL)
    Call<PostResponse> sendFeedback(
            @Body FeedBack feedBack
    );

   /**
    * VIDEO_APPOINTMENT_TIME_SLOT holds the same path as GET_VIDEO_CONSULTING_TIMESLOT_URL, making
    * this the video counterpart of getConsultingTimeSlot with the same response type.
    */
   @GET(VIDEO_APPOINTMENT_TIME_SLOT)
    Call<CounsultingTimeSlotResponce> getVideoConsultingSlot(
            @Query("doctorid")int doctorId,
            @Query("clinicid")int clinicId
    );

    /**
     * Adds a 'day' filter and returns the appointment-slot response; its path lacks a leading '/',
     * so it resolves relative to the base URL's path.
     */
    @GET(SHOW_VIDEO_CONSULTING_TIME_SLOT)
    Call<ConsultingTimeSlotAppointmentResponse> getVideoConsultingTimeSlotForAppointment(
            @Query("doctorid")int doctorId,
            @Query("clinicid")int clinicId,
            @Query("day")String day
    );

    @GET(SHOW_CONSULTING_TIME_SLOT)
    Call<ConsultingTimeSlotAppointmentResponse> getConsultingTimeSlotForAppointment(
            @Query("doctorid")int doctorId,
            @Query("clinicid")int clinicId,
            @Query("day")String day
    );

    /**
     * The three video list methods share one path, and so do the three clinic list methods; each
     * step adds one filter: date, then slot number, then status.
     */
    @GET(VIDEO_APPOINTMENT_LIST_URL)
    Call<VideoAppointmentResponse > getVideoAppointmentListByDate(
            @Query("appointmentdate")String appointmentdate,
            @Query("doctorid")String doctorid
    );

    /**
     * Clinic lists send 'clinicId' with a capital I, whereas the count, payment and patient
     * methods send 'clinicid'.
     */
    @GET(APPOINTMENT_LIST_URL)
    Call<GetAllAppointmentResponse > getAppointmentListByDate(
            @Query("appointmentdate")String appointmentdate,
            @Query("doctorid")String doctorid,
            @Query("clinicId")String clinicId
    );

    @GET(VIDEO_APPOINTMENT_LIST_URL)
    Call<VideoAppointmentResponse > getVideoAppointmentListByDateAndTimeSlot(
            @Query("appointmentdate")String appointmentdate,
            @Query("appointslotno")String appointslotno,
            @Query("doctorid")String doctorid
    );

    @GET(APPOINTMENT_LIST_URL)
    Call<GetAllAppointmentResponse > getAppointmentListByDateAndTimeSlot(
            @Query("appointmentdate")String appointmentdate,
            @Query("appointslotno")String appointslotno,
            @Query("doctorid")String doctorid,
            @Query("clinicId")String clinicId
    );

    /**
     * Video lists carry no clinic id, as with getTotalVideoAppointment.
     */
    @GET(VIDEO_APPOINTMENT_LIST_URL)
    Call<VideoAppointmentResponse > getVideoAppointmentListByDateAndTimeSlotAndAppointmentStatus(
            @Query("appointmentdate")String appointmentdate,
            @Query("appointslotno")String appointslotno,
            @Query("appointmentstatus")String appointmentstatus,
            @Query("doctorid")String doctorid
    );
    @GET(APPOINTMENT_LIST_URL)
    Call<GetAllAppointmentResponse > getAppointmentListByDateAndTimeSlotAndAppointmentStatus(
            @Query("appointmentdate")String appointmentdate,
            @Query("appointslotno")String appointslotno,
            @Query("appointmentstatus")String appointmentstatus,
            @Query("doctorid")String doctorid,
            @Query("clinicId")String clinicId
    );


    /**
     * Filters payments by status for one doctor and clinic; searchPaymentsByPatientName adds
     * 'searchcriteria' on a different path.
     */
    @GET(PAYMENTS)
    Call<PaymentsResponse> getPayments(
            @Query("appointmentstatus") String appointmentstatus,
            @Query("doctorid") long doctorid,
            @Query("clinicid") long clinicid
    );

    @GET(SEARCH_PAYMENTS)
    Call<PaymentsResponse> searchPaymentsByPatientName(
            @Query("appointmentstatus") String appointmentstatus,
            @Query("doctorid") long doctorid,
            @Query("clinicid") long clinicid,
            @Query("searchcriteria") String searchcriteria
    );

    /**
     * The ids are int here but long in the payment and count methods, so values above
     * Integer.MAX_VALUE cannot be passed to these two.
     */
    @GET(ALL_PATIENT)
    Call<AllPatientResponse> getAllPatient(
            @Query("appointmentstatus") String appointmentstatus,
            @Query("doctorid") int doctorid,
            @Query("clinicid") int clinicid

    );

    @GET(SEARCH_PATIENT)
    Call<AllPatientResponse> searchPatient(
            @Query("appointmentstatus") String appointmentstatus,
            @Query("doctorid") int doctorid,
            @Query("clinicid") int clinicid,
            @Query("searchcriteria") String searchcriteria

    );


    /**
     * Search counterpart of getArticles on its own path, returning the same ArticlesResponse type.
     */
    @GET(ARTICLES_SEARCH_URL)
    Call<ArticlesResponse> searchArticle(
            @Query("searchcriteria") String searchcriteria
    );

    @GET(PAYMENT_DETAIL)
    Call<PaymentDetailResponse> getPaymentDetail(
            @Query("appointmentid") long appointmentid

    );

    /**
     * Clinic and video status changes go to separate paths with separate parameter types.
     */
    @POST(CHANGE_APPOINTMENT_STATUS)
    Call<PostResponse> changeAppointmentStatus(@Body AppointmentStatusParam statusParam);

    @POST(CHANGE_VIDEO_APPOINTMENT_STATUS)
    Call<PostResponse> changeVideoAppointmentStatus(@Body ChangeVideoAppointmentStatusParam statusParam);

    /**
     * Clinic counts need a clinic id, while the video count below omits it.
     */
    @GET(TOTAL_NORMAL_APPOINTMENT_COUNT)
    Call<AppointmentCountResponse> getTotalNormalAppointment(
            @Query("appointmentdate") String appointmentdate,
            @Query("appointmentstatus") String appointmentstatus,
            @Query("doctorid") long doctorid,
            @Query("clinicid") long clinicid
    );

    @GET(TOTAL_VIDEO_APPOINTMENT_COUNT)
    Call<AppointmentCountResponse> getTotalVideoAppointment(
            @Query("appointmentdate") String appointmentdate,
            @Query("appointmentstatus") String appointmentstatus,
            @Query("doctorid") long doctorid


    );

    /**
     * Returns the raw ResponseBody without Gson conversion, so the caller reads it as text and
     * must close it to release the connection. All the SMS fields travel as query parameters. The
     * path resolves against whatever base URL the Retrofit creating this interface has.
     */
    @GET(OTP_URL)
    Call<ResponseBody> sendOTP(
            @Query("username") String username,
            @Query("pass") String pass,
            @Query("senderid") String senderid,
            @Query("dest_mobileno") String dest_mobileno,
            @Query("message") String message,
            @Query("response") String response
    );


}
