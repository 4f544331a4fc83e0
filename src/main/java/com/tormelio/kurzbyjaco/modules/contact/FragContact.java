/*
 * Shows a contact module as a vertical list of contact cards. initModule stores the id and starts
 * an asynchronous fetch through ContactService. A 200 response, or on failure a stored Realm copy,
 * becomes the model, and init then builds a fresh adapter over its contacts. The fragment's view
 * must exist before the callback runs, since init uses the bound list and the failure path shows a
 * snackbar on that view.
 */
package com.tormelio.kurzbyjaco.modules.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.share.RQShare;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class FragContact extends RQFragment {

    @Bind(R.id.contact_info_list)
    RecyclerView contactInfoList;

    /**
     * Stays -1 until initModule sets it. It is both the request path id and the key matched
     * against stored modules.
     */
    private int moduleId = -1;
    private View view;

    /**
     * Null until a load succeeds. A later load replaces it, and a failed one without a stored
     * match leaves the earlier value.
     */
    private ContactRootModel model;

    /**
     * The list that already carries the divider decoration.
     */
    private RecyclerView decoratedList;

    public FragContact() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.view_frag_contact, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Asynchronous: the list is filled in the callback. Only HTTP 200 counts, and other codes
     * leave the list empty with no message. Network failures show the stored module, if any, and
     * a snackbar.
     */
    public void initData() {
        ContactService cService = TormeLio.getRetrofit().create(ContactService.class);
        Call<ContactRootModel> callModel = cService.getModule(moduleId);
        callModel.enqueue(new Callback<ContactRootModel>() {
            @Override
            public void onResponse(Response<ContactRootModel> response) {
                if (response.code() == 200) {
                    model = response.body();
                    init();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Offline: the copy of this module stored at start (RQGetInstance) is shown.
                for (ContactRootModel stored : TormeLio.appRealm.allObjects(ContactRootModel.class)) {
                    // If several stored entries share the id, the last one in iteration order
                    // wins.
                    if (stored.getModule() != null && stored.getModule().getId() == moduleId) {
                        model = stored;
                    }
                }
                // Called even when nothing matched. In that case init does nothing unless a model
                // from an earlier load remains.
                init();
                MessageDelegate.getErrorSnackbar(view, "Ensure internet is enabled and reload page")
                        .show();
            }
        });
    }

    /**
     * Item decorations accumulate, so the divider is added only once per list.
     */
    public void init() {
        if (model != null) {
            // A new adapter and layout manager replace the old ones on every call, so each load
            // rebuilds all rows.
            ContactInfoListAdapter adapter = new ContactInfoListAdapter(model.getContacts());
            this.contactInfoList.setLayoutManager(new LinearLayoutManager(getActivity()));
            if (decoratedList != this.contactInfoList) {
                this.contactInfoList.addItemDecoration(new VerticalDividerItemDecoration(this.getContext(), R.dimen.contact_item_separator));
                decoratedList = this.contactInfoList;
            }
            this.contactInfoList.setAdapter(adapter);
        }
    }

    @Override
    public void initModule(int moduleId) {
        this.moduleId = moduleId;
        initData();
        // initData returns before its callback runs, so this shows only a model from an earlier
        // load. The callback calls init again with fresh data.
        if (model != null) {
            init();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the share request code is handled. Any result other than RESULT_OK, including
        // cancel, is reported as a failed share.
        if (requestCode == RQShare.SHARE_MEDIA) {
            if (resultCode == Activity.RESULT_OK) {
                MessageDelegate.getSuccessSnackbar(this.view, "Share successful")
                        .show();
            }
            else {
                MessageDelegate.getErrorSnackbar(this.view, "Share failed")
                        .show();
            }
        }
    }

}
