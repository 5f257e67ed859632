package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.pojo.State;

import java.util.List;

/**
 * Spinner adapter over states. Each row shows the state name in the tv_item view of spinner_item.
 */
public class StateAdapter extends BaseAdapter {
    List<State> lists;
    Context context;
    LayoutInflater inflater;

    public StateAdapter(Context context, List<State> lists) {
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
        return i;
    }

    @Override
    public long getItemId(int i) {
        // Returns the state's own id, so the spinner's selected item id is that id, not the
        // position.
        return lists.get(i).getStateId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.spinner_item, null);
        TextView tvItem = root.findViewById(R.id.tv_item);
        tvItem.setText(lists.get(position).getState());

        return root;
    }
}
