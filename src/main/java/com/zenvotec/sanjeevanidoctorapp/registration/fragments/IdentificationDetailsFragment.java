/*
 * Holds the identification step's form fields and opens the terms-and-conditions page when its
 * label is tapped. Only the terms link is wired here; the card numbers, passwords and agreement
 * checkbox are bound but not read or checked in this class.
 */
package com.zenvotec.sanjeevanidoctorapp.registration.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.network.HostSetting;

public class IdentificationDetailsFragment extends Fragment {
    @BindView(R.id.edt_addharCard_registration)
    EditText edtAdharCardNumber;
    @BindView(R.id.edt_pan_card_registration)
    EditText edtPancardNumber;
    @BindView(R.id.edt_password_registration)
    EditText edtPassword;
    @BindView(R.id.edt_confirm_password_registration)
    EditText edtConfirmPassword;
    @BindView(R.id.cb_i_agree)
    CheckBox cbIAgreeTerms;
    @BindView(R.id.tv_term_and_condition)
    TextView tvTermsAndConditions;
    /**
     * Resolved through HostSetting once per fragment instance, when the field is initialised.
     */
    private final String ternsAndConditionUrl=HostSetting.resolve("https://company.example/termsncondition.html");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_identification_details,container,false);
        ButterKnife.bind(this,view);
        // Registered on every onCreateView, so a recreated view gets its own listener.
        tvTermsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri webpage = Uri.parse(ternsAndConditionUrl);
                // An ACTION_VIEW intent with a web URI lets the system choose the app that shows
                // the page.
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);

            }
        });
        return  view;

    }

}
