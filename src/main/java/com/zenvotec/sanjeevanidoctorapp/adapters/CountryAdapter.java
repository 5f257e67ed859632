/*
 * Supplies Country entries to a spinner-style AdapterView, showing each country's name in the
 * shared spinner_item layout and using the country id as the item id.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.pojo.Country;

import java.util.List;

public class CountryAdapter extends BaseAdapter {

    List<Country> lists;
    Context context;
    LayoutInflater inflater;

    public CountryAdapter(Context ctx, List<Country> lists){
        this.lists = lists;
        this.context = ctx;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the Country; callers wanting the id use getItemId.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // If the first entry has country id 5, getItemId(0) returns 5, so selection listeners
        // receive the country id.
        return lists.get(i).getCountryId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Inflates a new row on each call instead of reusing the given view.
        view = inflater.inflate(R.layout.spinner_item,null);
        TextView yourCountryTextView = (TextView)view.findViewById(R.id.tv_item);
        yourCountryTextView.setText(lists.get(i).getCountry());
        return view;
    }
}
