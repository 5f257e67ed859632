/*
 * Declares the clinic detail requests: loading and updating clinic info, the country, state and
 * city lookups, and reading, adding and updating both in-person and video time slots.
 */
package com.zenvotec.sanjeevanidoctorapp.presenters;

import com.zenvotec.sanjeevanidoctorapp.pojo.UpdateClinicInfoParam;
import com.zenvotec.sanjeevanidoctorapp.pojo.UpdateTimeSlotParam;

import java.util.List;

public interface ClinicDetailActivityPresenter {
    void updateClinicInfo(UpdateClinicInfoParam updateClinicInfoParam);

    /**
     * Each slot is a String array, and this interface does not fix what each array holds or in
     * what order.
     */
    void addVideoTimeSlot(List<String[]> slots);

    void addCounsultingTimeSlot(List<String[]> slots);

    void loadCountries();

    void loadStates(int countryId);

    void loadCities(int stateId);

    void getClinicDetail(String clinicId);

    void getCounsultingTimeSlot(int doctorId, int clinicId);

    void getVideoCounsultingTimeSlot(int doctorId, int clinicId);

    void updateConsultingTimeSlot(UpdateTimeSlotParam updateTimeSlotParam);

    void updateVideoConsultingTimeSlot(UpdateTimeSlotParam updateTimeSlotParam);
}
