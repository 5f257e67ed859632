/*
 * Maps the registration pager's positions to pages: 0, 1 and 2 give new personal, address and
 * identification fragments, and the page count is whatever number the constructor receives.
 */
package com.zenvotec.sanjeevanidoctorapp.registration;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zenvotec.sanjeevanidoctorapp.registration.fragments.AddressDetailsFragment;
import com.zenvotec.sanjeevanidoctorapp.registration.fragments.IdentificationDetailsFragment;
import com.zenvotec.sanjeevanidoctorapp.registration.fragments.PersonalDetailsFragment;

public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // Each call constructs a fresh fragment, and any position outside 0 to 2 returns null.
        switch (position) {
            case 0:
                return new PersonalDetailsFragment();
            case 1:
                return new AddressDetailsFragment();
            case 2:
                return new IdentificationDetailsFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
