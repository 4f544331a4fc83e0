package com.tormelio.kurzbyjaco.modules.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.modules.RootController;

/**
 * Detail screen of one list item, hosting a FragListDetail.
 */
public class RQCtrlListDetail extends RootController {

    private static final String TAG = RQCtrlListDetail.class.getSimpleName();
    private static final String MODEL_EXTRA = "RQLST:RM";
    private static final String ELEMENT_EXTRA = "RQLST:LI";
    private int moduleId = -1;

    public static void startListDetailActivity(Context context, ListItem element, ListRootModel model, int moduleId) {
        Intent intent = new Intent(context, RQCtrlListDetail.class);
        intent.putExtra("RC:MID", moduleId);
        intent.putExtra(MODEL_EXTRA, model);
        intent.putExtra(ELEMENT_EXTRA, element);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the detail fragment with its arguments.
        if (savedInstanceState == null) {
            ListRootModel model = getIntent().getParcelableExtra(MODEL_EXTRA);
            ListItem element = getIntent().getParcelableExtra(ELEMENT_EXTRA);
            if (model == null || element == null) {
                missingRequiredContent(TAG);
                finish();
                return;
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.listdetail_frame, FragListDetail.newInstance(getModuleId(), model, element))
                    .commit();
        }
    }

    @Override
    protected boolean isDrawerRequired() {
        return false;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_listdetail;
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
