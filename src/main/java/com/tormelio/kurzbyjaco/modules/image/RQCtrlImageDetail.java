/*
 * Screen for a single image: on first creation it places a FragImageDetail, built from the module
 * id, into image_detail_frame, and it always paints the window background with the image detail
 * colour. The module id is read lazily from the launching intent's RC:MID extra and cached in
 * moduleId. It asks its base class for neither drawer nor toolbar.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.modules.RootController;

/**
 * RQCtrlImageDetail.java
 */

public class RQCtrlImageDetail extends RootController
{
    public static final String IMAGE_POSITION = "RQCID:IP";

    private int moduleId = -1;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @SuppressWarnings("ConstantConditions")
    private void init(Bundle savedState)
    {
        // After a recreation the fragment manager restores the earlier fragment itself, so
        // replacing it again here would create a second one.
        if(savedState == null)
        {
            Fragment frag = FragImageDetail.newInstance(getModuleId());
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.image_detail_frame, frag).commit();
        }

        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.image_detail_background));
    }
    @Override
    protected boolean isDrawerRequired()
    {
        return false;
    }

    @Override
    protected int getChildLayoutId()
    {
        return R.layout.view_image_detail;
    }

    @Override
    protected int getModuleId()
    {
        if(moduleId == -1)
        {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null && bundle.containsKey("RC:MID"))
                moduleId = getIntent().getExtras().getInt("RC:MID");
            else
            {
                missingModuleId(RQCtrlImageDetail.class.getSimpleName());
            }
        }
        return moduleId;
    }

    @Override
    protected boolean isToolbarRequired() {
        return false;
    }

}
