/*
 * Shows the address form and drives the cascading country, state and city spinners through an
 * AddressDetailsFragmentContract. Creating the view binds the widgets, starts the country load and
 * installs selection listeners. Picking a country asks for its states, and picking a state asks
 * for its cities. The contract calls back into showCountries, showStates and showCities, each of
 * which replaces a spinner's adapter with the list received.
 */
package com.zenvotec.sanjeevanidoctorapp.registration.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.adapters.CityAdapter;
import com.zenvotec.sanjeevanidoctorapp.adapters.CountryAdapter;
import com.zenvotec.sanjeevanidoctorapp.adapters.StateAdapter;
import com.zenvotec.sanjeevanidoctorapp.comman.CommanUtil;
import com.zenvotec.sanjeevanidoctorapp.pojo.City;
import com.zenvotec.sanjeevanidoctorapp.pojo.Country;
import com.zenvotec.sanjeevanidoctorapp.pojo.State;
import com.zenvotec.sanjeevanidoctorapp.registration.contracts.AddressDetailsFragmentContract;
import com.zenvotec.sanjeevanidoctorapp.registration.presenter.AddressDetailsFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.registration.view.AddressDetailsFragmentView;

import java.util.List;

public class AddressDetailsFragment extends Fragment implements AddressDetailsFragmentView {
    @BindView(R.id.edt_address_registration)
    EditText edtAddress;
    @BindView(R.id.sp_countries)
    Spinner spCountries;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.sp_city)
    Spinner spCity;
    /**
     * Created in onCreateView with this fragment as its view, so it is null before the view
     * exists.
     */
    AddressDetailsFragmentPresenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_address_details,container,false);
        // Must run before the spinners are used below; it fills the @BindView fields from the
        // inflated layout.
        ButterKnife.bind(this,view);
        presenter=new AddressDetailsFragmentContract(this,getActivity());
        // The load is asynchronous, so the country spinner stays empty until showCountries is
        // called back.
        presenter.loadCountries();
        spCountries.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select ..." placeholder
                if (position!=0){
                   // A newly set adapter selects position 0, so the guard above also keeps the
                   // placeholder from triggering a request; the adapter's item id for the chosen
                   // row, narrowed to int, is sent as the country id.
                   int countryId= (int) parent.getAdapter().getItemId(position);
                    presenter.loadStates(countryId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same guard as for countries; picking another country replaces the state list,
                // and the city spinner is refilled only once a state is chosen.
                if (position!=0){
                    int stateId=(int)parent.getAdapter().getItemId(position);
                    presenter.loadCities(stateId);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return  view;
    }

    @Override
    public void showCountries(List<Country> countries) {
        CountryAdapter countryAdapter=new CountryAdapter(getActivity(),countries);
        spCountries.setAdapter(countryAdapter);
    }

    @Override
    public void showStates(List<State> states) {
        // Setting a new adapter resets the state spinner to its placeholder row.
        StateAdapter stateAdapter=new StateAdapter(getActivity(),states);
        spState.setAdapter(stateAdapter);
    }

    @Override
    public void showCities(List<City> cities) {
        CityAdapter cityAdapter=new CityAdapter(getActivity(),cities);
        spCity.setAdapter(cityAdapter);
    }

    @Override
    public ProgressDialog getProgressDialog() {
        // Returns a newly built dialog on every call.
        return CommanUtil.biuldProgressDialog(getActivity());
    }

    @Override
    public void noInternetError() {
        // Shown for any of the three loads when the device is offline.
        Toast.makeText(getActivity(),"No Internet Connection!",Toast.LENGTH_SHORT).show();
    }
}
