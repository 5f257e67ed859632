/*
 * Receives results for editing a doctor's profile: fetching the profile; country, state and city
 * lists; listing, removing or posting services; adding or updating clinic info; and posting basic
 * info, general information, an image and bank details. Every failure method takes no arguments,
 * and internetConnectionError is reported separately.
 */
package com.zenvotec.sanjeevanidoctorapp.views;

import com.zenvotec.sanjeevanidoctorapp.pojo.City;
import com.zenvotec.sanjeevanidoctorapp.pojo.Country;
import com.zenvotec.sanjeevanidoctorapp.pojo.Service;
import com.zenvotec.sanjeevanidoctorapp.pojo.State;
import com.zenvotec.sanjeevanidoctorapp.pojo.UserProfileInfoResponce;

import java.util.List;

public interface ProfileFragmentView {
    void getProfileSuccess(UserProfileInfoResponce userProfileInfoResponce);
    void getProfileFailure();
    void showCountries(List<Country> countryList);
    void showStates(List<State> stateList);
    void showCities(List<City> cityList);
    void getServicesSuccess(List<Service> serviceList);
    void getServicesFailure();
    void removeService(int serviceModelId);
    /**
     * Adding clinic info hands back an int id on success. It is the only add, post or update
     * result here that carries a value.
     */
    void addClinicInfoSuccess(int id);
    void addClinicInfoFailure();
    void postDoctorBasicInfoSuccess();
    void postDoctorBasicInfoFalure();
    void postGeneralInformationSuccess();
    void postGeneralInformationFailure();
    void postImageSuccess();
    void postImageFailure();
    void serviceRemoveSuccess();
    void serviceRemoveFailure();
    void postServicesSuccess();
    void postServicesFailure();
    void postBankDetailSuccess();
    void postBankDetailFailure();
    void updateClinicInfoSuccess();
    void updateClinicInfoFAilure();
    void internetConnectionError();

}
