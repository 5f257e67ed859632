/*
 * Feeds a spinner with doctor types from the supplied list, showing each type's name in a
 * spinner_item row and reporting that type's doctor type id as the row's item id.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.pojo.DoctorType;

import java.util.List;

public class DoctorTypeAdapter extends BaseAdapter {
    List<DoctorType> lists;
    Context context;
    LayoutInflater inflater;

    public DoctorTypeAdapter(Context context, List<DoctorType> lists) {
        this.lists = lists;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as a boxed Integer, not the DoctorType object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // The item id is the doctor type id rather than the position, so a spinner's selected item
        // id can be used directly as the chosen type's id.
        return lists.get(i).getDoctorTypeId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.spinner_item, null);
        TextView tvItem = root.findViewById(R.id.tv_item);
        tvItem.setText(lists.get(position).getDoctorType());

        return root;
    }
}
