/*
 * Lists DaysTimeSlot entries as RecyclerView rows showing the slot number, start and end time and
 * patient capacity, with an edit button on each row. Tapping edit passes that slot's raw values,
 * together with the flag given at construction, to EditTimeSlotMethodCaller.updateTimeSlot, which
 * handles the edit. The adapter keeps the caller's list and reads it by position both when binding
 * and on click.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.pojo.DaysTimeSlot;
import com.zenvotec.sanjeevanidoctorapp.views.EditTimeSlotMethodCaller;

import java.util.List;

public class ConsultingTimeSlotAdapter extends RecyclerView.Adapter<ConsultingTimeSlotAdapter.ViewHolder> {

    private List<DaysTimeSlot> timeSlotList;
    private Context mContext;
    private EditTimeSlotMethodCaller activity;
    /**
     * The adapter never reads this itself; it only forwards it in each edit callback.
     */
    private String flag = null;

    public ConsultingTimeSlotAdapter(Context mContext, List<DaysTimeSlot> timeSlotList, EditTimeSlotMethodCaller activity,String flag) {
        this.mContext = mContext;
        this.timeSlotList = timeSlotList;
        this.activity = activity;
        this.flag = flag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.counsulting_time_slot_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tvSlotNumber.setText("Slot no."+timeSlotList.get(position).getSlotNo());
        // An empty start or end time is shown as "--". A slot with start "" and end "11:00" shows
        // "--" and "11:00".
        holder.tvStartTime.setText(timeSlotList.get(position).getStartTime().isEmpty() ? "--":timeSlotList.get(position).getStartTime());
        holder.tvEndTime.setText(timeSlotList.get(position).getEndTime().isEmpty() ? "--": timeSlotList.get(position).getEndTime());
        // Concatenating with an empty string turns the capacity into text for setText.
        holder.tvCapcity.setText(""+timeSlotList.get(position).getNoOfPatient());
        holder.imgEditTimeSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The caller gets the raw times, so an empty time arrives as an empty string rather
               // than "--".
               activity.updateTimeSlot(timeSlotList.get(position).getSlotNo(),
                       timeSlotList.get(position).getDay(),
                       flag,timeSlotList.get(position).getStartTime(),
                       timeSlotList.get(position).getEndTime(),
                       timeSlotList.get(position).getNoOfPatient());
            }
        });
    }

    @Override
    public int getItemCount() {
        return timeSlotList.size();
    }

    /**
     * View references for one row, found once when it is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvSlotNumber;
        TextView tvStartTime;
        TextView tvEndTime;
        TextView tvCapcity;
        ImageView imgEditTimeSlot;

        public ViewHolder(View itemView) {

            super(itemView);
            tvSlotNumber = itemView.findViewById(R.id.tv_slot_number);
            tvStartTime = itemView.findViewById(R.id.tv_start_time);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
            tvCapcity = itemView.findViewById(R.id.tv_patient_capacity);
            imgEditTimeSlot = itemView.findViewById(R.id.img_edit_time_slot);
        }
    }
}
