/*
 * Shows a list of FAQ entries. When the view is created, the fragment starts a request through its
 * presenter. The presenter reports back either by handing over the entries, which are drawn as a
 * vertical list, or by passing an error text that appears as a long toast.
 */
package com.zenvotec.sanjeevanidoctorapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenvotec.sanjeevanidoctorapp.R;
import com.zenvotec.sanjeevanidoctorapp.adapters.FAQListAdapter;
import com.zenvotec.sanjeevanidoctorapp.contracts.FAQFragmentContract;
import com.zenvotec.sanjeevanidoctorapp.pojo.FAQ;
import com.zenvotec.sanjeevanidoctorapp.presenters.FAQFragmentPresenter;
import com.zenvotec.sanjeevanidoctorapp.views.FAQFragmentView;

import java.util.List;

public class FAQFragment extends Fragment implements FAQFragmentView {
    private RecyclerView recyclerView;
    private FAQListAdapter mAdapter;
    private FAQFragmentPresenter faqPresenter;
    public FAQFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View  view =  inflater.inflate(R.layout.fragment_faq, container, false);
        // Looked up before the request starts, since showFAQ writes to this list whenever the
        // presenter answers.
        recyclerView = (RecyclerView)view.findViewById(R.id.rv_faq);
        // The presenter receives this fragment as its FAQFragmentView, whose showFAQ and
        // faqErrorMessage carry the result.
        faqPresenter = new FAQFragmentContract(this,getActivity());
        faqPresenter.getFAQ();
        return  view;
    }

    @Override
    public void showFAQ(List<FAQ> faQs) {
        // Each call builds a new adapter and layout manager, so a later result replaces the whole
        // list rather than adding to it.
        mAdapter = new FAQListAdapter(getContext(), faQs);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void faqErrorMessage(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }
}
