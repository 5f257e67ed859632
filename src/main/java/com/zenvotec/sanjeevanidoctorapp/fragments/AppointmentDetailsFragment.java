/*
 * Builds the panel's view: two tabs are added, a PagerAdapter on the child fragment manager fills
 * the pager so the pages belong to this fragment, and two listeners keep tab and page in step.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.adapters.PagerAdapter;

/**
 * The patient panel that AllPatientsFragment opens: the patient's details and payment history in
 * two tabs. Both tabs read the patient from the PatientId singleton.
 */
public class AppointmentDetailsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_details, container, false);
        TabLayout tabLayout = view.findViewById(R.id.tab_appointment_details);
        ViewPager viewPager = view.findViewById(R.id.vp_appointment_details);
        tabLayout.addTab(tabLayout.newTab().setText("Details"));
        tabLayout.addTab(tabLayout.newTab().setText("Payment History"));
        // The count is read after both tabs are added, so the adapter receives 2.
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager(), tabLayout.getTabCount()));
        // Swiping the pager selects the matching tab, and selecting a tab moves the pager; with
        // only one of these listeners the two would drift apart.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        return view;
    }
}
