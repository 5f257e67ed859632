/*
 * Loads locations level by level: states by country id, and cities by state id.
 */
package com.zenvotec.sanjeevanidoctorapp.registration.presenter;

public interface AddressDetailsFragmentPresenter {
    void loadCountries();
    void loadStates(int countryId);
    void loadCities(int stateId);
}
