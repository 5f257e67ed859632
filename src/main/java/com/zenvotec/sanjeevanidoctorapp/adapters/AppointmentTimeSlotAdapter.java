/*
 * Feeds ConsultingTimeSlot entries to an AdapterView such as a spinner, one text row per slot,
 * with the position serving as the item id.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.pojo.ConsultingTimeSlot;

import java.util.ArrayList;
import java.util.List;

public class AppointmentTimeSlotAdapter extends BaseAdapter {

/**
 * The constructor overwrites this with the caller's list.
 */
private List<ConsultingTimeSlot> timeSlotList  = new ArrayList<>();
private Context mContext;
private LayoutInflater inflater;

    public AppointmentTimeSlotAdapter(Context mContext, List<ConsultingTimeSlot> timeSlotList) {
        this.timeSlotList = timeSlotList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return timeSlotList.size();
    }

    @Override
    public Object getItem(int i) {
        return timeSlotList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call, and the passed-in view is not reused.
        view = inflater.inflate(R.layout.appointment_time_slot_spinner_item,null);
        TextView tvSlotTime =  view.findViewById(R.id.tv_appointmet_time_slot_item);
        // For slot 3 running from 10:00 to 10:30, the row reads "Slot-3 10:00 To 10:30".
        tvSlotTime.setText("Slot-"+timeSlotList.get(i).getSlotNo()+" "+ timeSlotList.get(i).getStartTime()+" To "+timeSlotList.get(i).getEndTime());
        return view;
    }
}
