/*
 * Receives country, state and city lists for the address step, matching the three loads of
 * AddressDetailsFragmentPresenter. It also exposes a progress dialog and a no-connection callback.
 */
package com.zenvotec.sanjeevanidoctorapp.registration.view;

import android.app.ProgressDialog;

import com.zenvotec.sanjeevanidoctorapp.pojo.City;
import com.zenvotec.sanjeevanidoctorapp.pojo.Country;
import com.zenvotec.sanjeevanidoctorapp.pojo.State;

import java.util.List;

public interface AddressDetailsFragmentView {
    void showCountries(List<Country> countryList);
    void showStates(List<State> stateList);
    void showCities(List<City> cityList);
    ProgressDialog getProgressDialog();
    void noInternetError();

}
