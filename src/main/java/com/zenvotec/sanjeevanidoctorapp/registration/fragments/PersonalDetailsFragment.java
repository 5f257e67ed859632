/*
 * Shows the personal-details step of registration: it inflates the form, binds its views, asks a
 * presenter for doctor types and fills the doctor type spinner when they arrive. The presenter
 * answers through the PersonalDetailsFragmentView methods loadDoctorType and noInternetError.
 * Tapping the date-of-birth field opens a date picker that accepts only a birth date at least 18
 * years back.
 */
package com.zenvotec.sanjeevanidoctorapp.registration.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.adapters.DoctorTypeAdapter;
import com.zenvotec.sanjeevanidoctorapp.pojo.DoctorType;
import com.zenvotec.sanjeevanidoctorapp.registration.contracts.PersonalDetailFragmentContract;
import com.zenvotec.sanjeevanidoctorapp.registration.presenter.PersonalDetailFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.registration.view.PersonalDetailsFragmentView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class PersonalDetailsFragment extends Fragment implements PersonalDetailsFragmentView {


    /**
     * PersonalDetailsFragment_ViewBinding assigns these fields directly, so they must not become
     * private.
     */
    @BindView(R.id.sp_doctor_type)
    public Spinner spDoctorType;
    @BindView(R.id.sp_gender)
    public Spinner spGender;
    @BindView(R.id.edt_first_name)
    public EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    public EditText edtLastName;
    @BindView(R.id.edt_registration_number)
    public EditText edtRegistrationNumber;
    @BindView(R.id.edt_contact_number)
    public EditText edtContactNumber;
    @BindView(R.id.edt_email_id)
    public EditText edtEmai;
    @BindView(R.id.edt_date_of_birth)
    EditText edtDateOFBirth;

    PersonalDetailFragmentPresenter presenter;
    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_personal_details,container,
                false);

        onSaveInstanceState(savedInstanceState);
        // Views are bound before the presenter is made and asked for doctor types, because
        // loadDoctorType uses spDoctorType.
        ButterKnife.bind(this,view);
        presenter=new PersonalDetailFragmentContract(this,getActivity());
        presenter.getDoctorType();
        edtDateOFBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datepicker();
            }
        });

       return view;

    }

    private void datepicker() {
        // The picker opens on today's date.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // Year
        int mMonth = c.get(Calendar.MONTH); // Month
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Reject dates of birth less than 18 years ago; otherwise show as month-day-year
                GregorianCalendar selectedDate = new GregorianCalendar(year, month, dayOfMonth);
                // c is now minus 18 years with the time of day kept, while selectedDate is at
                // midnight. For a birth date exactly 18 years back, c falls later that same day,
                // is not before selectedDate, and the date is accepted.
                Calendar c = new GregorianCalendar();
                c.add(Calendar.YEAR, -18);
                if (c.before(selectedDate)) {
                    Toast.makeText(getActivity(), "Date should 18 year old only", Toast.LENGTH_SHORT).show();
                } else {
                    // Month is zero-based, and month + 1 is added as numbers before the string is
                    // joined, so month 0, day 5, year Y shows as 1-5-Y.
                    edtDateOFBirth.setText(month + 1 + "-" + dayOfMonth + "-" + year);
                }

            }
        }, mYear, mMonth, mDay);
        dialog.show();
    }

    @Override
    public void loadDoctorType(List<DoctorType> doctorTypeList) {
        // Each call sets a new adapter over the given list, replacing any earlier one.
        DoctorTypeAdapter adapter=new DoctorTypeAdapter(getActivity(),doctorTypeList);
        spDoctorType.setAdapter(adapter);

    }

    @Override
    public void noInternetError() {
        Toast.makeText(getActivity(), "No Internet Connection!", Toast.LENGTH_SHORT).show();
    }
}
