/*
 * Supplies City entries to a spinner-style AdapterView, showing each city's name in the shared
 * spinner_item layout and using the city id as the item id.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.pojo.City;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    List<City> lists;
    Context context;
    LayoutInflater inflater;

    public CityAdapter(Context ctx, List<City> lists){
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
        // Returns the position, not the City; callers wanting the id use getItemId.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // If the first entry has city id 12, getItemId(0) returns 12, so selection listeners
        // receive the city id.
        return lists.get(i).getCityId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Inflates a new row on each call instead of reusing the given view.
        view = inflater.inflate(R.layout.spinner_item,null);
        TextView yourCityTextView = (TextView)view.findViewById(R.id.tv_item);
        yourCityTextView.setText(lists.get(i).getCity());
        return view;
    }
}
