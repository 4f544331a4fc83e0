package com.tormelio.kurzbyjaco.modules.list;

import android.os.Bundle;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.modules.RootController;

import retrofit.Callback;
import retrofit.Response;

/**
 * Screen of a list module: fetches the module's content and hands it to the FragListOverview of
 * its layout (search row and item rows).
 */
public class RQCtrlList extends RootController implements Callback<ListRootModel> {

    private static final String TAG = RQCtrlList.class.getSimpleName();
    private int moduleId = -1;
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TormeLio.getRetrofit().create(ListService.class).getModule(getModuleId()).enqueue(this);
    }

    @Override
    public void onResponse(Response<ListRootModel> response) {
        if (isFinishing() || destroyed) return;
        if (response.isSuccess() && response.body() != null) {
            // setModel must come first: initModule builds the rows from the model.
            FragListOverview fragment = (FragListOverview) getSupportFragmentManager()
                    .findFragmentById(R.id.list_fragment);
            fragment.setModel(response.body());
            fragment.initModule(getModuleId());
        } else {
            MessageDelegate.showApiErrorDialog(this, response);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (isFinishing() || destroyed) return;
        MessageDelegate.showErrorDialog(this, "Could not fetch list content. Please ensure internet is enabled and try again.");
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    protected boolean isDrawerRequired() {
        return true;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_list;
    }

    @Override
    protected int getModuleId() {
        if (moduleId == -1) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = bundle.getInt("RC:MID");
            } else {
                missingModuleId(TAG);
            }
        }
        return moduleId;
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }
}
