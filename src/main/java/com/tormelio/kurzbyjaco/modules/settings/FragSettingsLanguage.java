package com.tormelio.kurzbyjaco.modules.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.modules.RQFragment;

public class FragSettingsLanguage extends RQFragment {

    @Bind(R.id.settings_language_list) RecyclerView recyclerview;
    @Bind(R.id.settings_language_no_content) TextView noContent;
    private View mView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        mView = inflater.inflate(R.layout.view_settings_language_frag, container, false);

        ButterKnife.bind(this, mView);

        init(savedInstanceState);

        return mView;
    }

    /**
     * The list setup runs on every view creation. Content is only queried on a first creation
     * without saved state.
     */
    private void init(Bundle savedBundle){
        setList();

        if(savedBundle == null){
            queryContent();
        }
    }

    private void setList(){
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.hasFixedSize();
    }

    private void queryContent(){}
}
