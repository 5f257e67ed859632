/*
 * Supplies fragments to a tabbed pager. Position 0 builds a PatientDetailsFragment, position 1
 * builds a PaymentHistoryFragment, and the tab count comes from the constructor.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zenvotec.sanjeevanidoctorapp.fragments.PatientDetailsFragment;
import com.zenvotec.sanjeevanidoctorapp.fragments.PaymentHistoryFragment;

public class PagerAdapter extends FragmentStatePagerAdapter {
    // Count number of tabs
    int mNumOfTabs;
    public PagerAdapter(FragmentManager fm, int NumberOfTabs) {
        super(fm);
        this.mNumOfTabs = NumberOfTabs;
    }
    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on each request, and FragmentStatePagerAdapter saves and
        // restores the state of pages it removes.
        switch (position) {
            //First Fragment of First Tab
            case 0:
                return new PatientDetailsFragment();
            //First Fragment of Second Tab
            case 1:
                return new PaymentHistoryFragment();
            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
