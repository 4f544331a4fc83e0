/*
 * Lists every Language in the app Realm, sorted by its "language" field. A tap stores the choice
 * in mSelected and asks RQGetDictionary for that locale at the instance's formality, with this
 * fragment as listener. success with any instanceID other than -2 marks the dictionary updated,
 * makes the choice the only Language in the user Realm and finishes the activity. -2, client
 * errors and server errors each show an error dialog instead.
 */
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
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.instance.language.Language;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.model.ApiError;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.splash.ApiCallListener;
import com.tormelio.kurzbyjaco.splash.RQGetDictionary;

import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * Language list: a tapped language's dictionary is loaded, then the language is stored in
 * userRealm (as the settings dialog does) and the screen closes.
 */
public class FragSettingsLanguage extends RQFragment implements OnLanguageSelectedListener, ApiCallListener {

    @Bind(R.id.settings_language_list) RecyclerView recyclerview;
    @Bind(R.id.settings_language_no_content) TextView noContent;
    private View mView;
    private Language mSelected;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        mView = inflater.inflate(R.layout.view_settings_language_frag, container, false);

        ButterKnife.bind(this, mView);

        init(savedInstanceState);

        return mView;
    }

    /**
     * The list setup and the content query run on every view creation, so a recreated list gets
     * its adapter too.
     */
    private void init(Bundle savedBundle){
        setList();

        queryContent();
    }

    /**
     * Only the layout manager and fixed size are set here. The adapter is attached by
     * queryContent, which init calls right after.
     */
    private void setList(){
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
    }

    private void queryContent(){
        // Sorted like the settings dialog.
        RealmResults<Language> languages = TormeLio.appRealm.where(Language.class).findAllSorted("language");
        recyclerview.setAdapter(new SettingsLanguageAdapter(getActivity(), new ArrayList<Object>(languages), this));
        noContent.setText(TormeLio.getString("general_label_no_content"));
        // The empty-state text appears only when no languages are stored; the list's own
        // visibility is never changed.
        noContent.setVisibility(languages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void languageSelected(Object language) {
        // The adapter reports the choice as an Object, so it is cast here. It is kept in a field
        // because success reads it when the dictionary call returns.
        mSelected = (Language) language;
        Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();
        RQGetDictionary.call(mSelected.getLocale(), instance.getFormality(), this);
    }

    @Override
    public void success(String flag, int instanceID) {
        if (instanceID != -2) {
            TormeLio.dictionaryUpdated();
            // All Language rows are cleared before the choice is copied in, within one
            // transaction, which leaves exactly one Language in userRealm.
            TormeLio.userRealm.beginTransaction();
            TormeLio.userRealm.allObjects(Language.class).clear();
            TormeLio.userRealm.copyToRealm(mSelected);
            TormeLio.userRealm.commitTransaction();
            getActivity().finish();
        } else {
            MessageDelegate.showErrorDialog(getContext(), "loading dictionary has failed.");
        }
    }

    @Override
    public void clientError(ApiError response) {
        MessageDelegate.showErrorDialog(getContext(), response.getMessage());
    }

    @Override
    public void serverError() {
        MessageDelegate.showErrorDialog(getContext(), "loading dictionary has failed.");
    }
}
