/*
 * Lists the services on a profile, one row per Service with its name, fee and a remove button. The
 * adapter never changes the list itself. A tap on remove passes the service id to the
 * ProfileFragmentView given at construction and leaves the removal to it.
 */
package com.zenvotec.sanjeevanidoctorapp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.pojo.Service;
import com.zenvotec.sanjeevanidoctorapp.views.ProfileFragmentView;

import java.util.List;

public class ServicesAdapter  extends RecyclerView.Adapter<ServicesAdapter.ViewHolder>  {
    private Context mContext;
    private List<Service> servicesList;
    /**
     * Receives remove requests. It must not be null, because the click handler calls it without a
     * check.
     */
    private ProfileFragmentView fragmentView;

    public ServicesAdapter(Context mContext, List<Service> servicesList,ProfileFragmentView fragmentView) {
        this.mContext = mContext;
        this.servicesList = servicesList;
        this.fragmentView=fragmentView;
    }

    @NonNull
    @Override
    public ServicesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_services_list_item, parent, false);
        return new ServicesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvServiceName.setText(servicesList.get(position).getServiceName());
        // String concatenation turns the fee into text, which avoids setText's int overload that
        // expects a resource id.
        holder.tvServiceFee.setText(servicesList.get(position).getServiceFee()+"");

        // Set on each bind, so a recycled holder's button acts on the service it now shows, not
        // the one bound earlier.
        holder.btnRemoveService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Only the id is passed out. The list and the displayed rows stay as they are until
            // the caller changes the list and notifies the adapter.
            fragmentView.removeService(servicesList.get(position).getServiceId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return servicesList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvServiceName,tvServiceFee;
        ImageButton btnRemoveService;
        public ViewHolder(View view) {
            super(view);
            tvServiceName=view.findViewById(R.id.tv_service_name);
            tvServiceFee=view.findViewById(R.id.tv_service_fee_item);
            btnRemoveService=view.findViewById(R.id.btn_remove_service);
        }
    }
}
