/*
 * PersonalDetailsFragment implements this: it fills its doctor type spinner and shows a toast when
 * connectivity is lost.
 */
package com.zenvotec.sanjeevanidoctorapp.registration.view;

import com.zenvotec.sanjeevanidoctorapp.pojo.DoctorType;

import java.util.List;

public interface PersonalDetailsFragmentView {
    void loadDoctorType(List<DoctorType> doctorTypeList);
    void noInternetError();
}
