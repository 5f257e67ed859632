/*
 * Shows a fixed time-management screen; the fragment only inflates its layout and adds no views,
 * listeners or state of its own.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotec.sanjeevanidoctorapp.R;

public class TimeManagementFragment extends Fragment {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_time_management, container, false);
    }
}
