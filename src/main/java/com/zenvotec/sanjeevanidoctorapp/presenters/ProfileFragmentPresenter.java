/*
 * Declares the doctor profile requests: location lookups that chain from country to state to city,
 * adding and updating clinics, and reading the profile. It also covers listing, adding and
 * removing services, and posting basic info, a profile image, general information and bank
 * details. loadStates needs a country id and loadCities needs a state id, so the lookups run in
 * that order.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

import com.zenvotec.sanjeevanidoctorapp.pojo.AddClinicParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.BankDetailParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.DoctorBasicInfoParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.GenralInfoParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.PostProfileImageParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.ServicesParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.UpdateClinicInfoParam;

public interface ProfileFragmentPresenter {
    void loadCountries();

    void loadStates(int countryId);

    void loadCities(int statId);

    void addClinicInfo(AddClinicParam addClinicParam);

    void updateClinicInfo(UpdateClinicInfoParam updateClinicInfoParam);

    void getProfileInfo(int userId);

    void getServices(int doctorId);

    void postServices(ServicesParam servicesParam);

    void postBasicDoctorInfo(DoctorBasicInfoParam doctorBasicInfoParam);

    void postProfileImage(PostProfileImageParam postProfileImageParam);

    void postGeneralInformation(GenralInfoParam genralInfoParam);

    /**
     * Removal takes a plain service id, the same single value that RemoveServiceParam holds, while
     * adding a service takes a whole ServicesParam.
     */
    void removeServiceOpration(int serviceId);

    void posBankDetail(BankDetailParam param);
}
