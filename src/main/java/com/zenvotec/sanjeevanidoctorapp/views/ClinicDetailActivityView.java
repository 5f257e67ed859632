/*
 * Receives results for a clinic screen: country, state and city lists; adding, showing and
 * updating consulting time slots and video time slots; and fetching and updating clinic details.
 * Success methods for fetches carry their response. Every failure method takes no arguments, so no
 * error text reaches the view, and internetConnectionError is reported separately.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import com.zenvotec.sanjeevanidoctorapp.pojo.City;
import com.zenvotec.sanjeevanidoctorapp.pojo.ClinicDetailResponce;
import com.zenvotec.sanjeevanidoctorapp.pojo.CounsultingTimeSlotResponce;
import com.zenvotec.sanjeevanidoctorapp.pojo.Country;
import com.zenvotec.sanjeevanidoctorapp.pojo.State;

import java.util.List;

public interface ClinicDetailActivityView {
    void showCountries(List<Country> countryList);
    void showStates(List<State> stateList);
    void showCities(List<City> cityList);
    void addCounsultingTimeSlotSuccess();
    void addCounsultingTimeSlotFalure();
    /**
     * Consulting and video slots arrive in the same CounsultingTimeSlotResponce type.
     */
    void showCounsultingTimeslotSuccess(CounsultingTimeSlotResponce counsultingTimeSlotResponce);
    void showCounsultingTimeslotFailure();
    void showVideoCounsultingTimeslotSuccess(CounsultingTimeSlotResponce counsultingTimeSlotResponce);
    void showVideoCounsultingTimeslotFailure();
    void updateTimeSlotSuccess();
    void updateTimeSlotFailure();
    void videoTimeSlotSuccess();
    void videoTomeSlotFailure();
    void getClinicDetailSuccess(ClinicDetailResponce clinicDetailResponce);
    void getClinicDetailFailure();
    void updateClinicInfoSuccess();
    void updateClinicInfoFAilure();
    void internetConnectionError();
}
