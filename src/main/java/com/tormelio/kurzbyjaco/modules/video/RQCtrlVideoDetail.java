package com.tormelio.kurzbyjaco.modules.video;

import android.os.Bundle;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.modules.RootController;

public class RQCtrlVideoDetail extends RootController
{

    private int moduleId = -1;


    /** ====================================================================================================================================
     * 
     * Life Cycle
     * 
     */

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // init reads savedInstanceState to decide whether the fragment still has to be added.
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }


    /** ====================================================================================================================================
     *
     * Initialisation
     * 
     */

    private void init(final Bundle savedState) {

        // Get the required data
        Bundle bundle = getIntent().getExtras();
        // Stays null when the extras lack "RC:MDE"; the fragment then receives a null model.
        ModelVideo mModel = null;
        if (bundle != null && bundle.containsKey("RC:MDE")) {
            mModel = bundle.getParcelable("RC:MDE");

        } else {
            missingRequiredContent(RQCtrlVideoDetail.class.getSimpleName());

        }

        // Only add the fragment on a fresh start, not when restoring
        if (savedState == null) {

            // Init the Fragment
            final FragVideoDetail mFrag = FragVideoDetail.newInstance(getModuleId());

            // Add the required data
            Bundle argsBundle = mFrag.getArguments();
            // Assumes newInstance already attached an arguments bundle. The model goes on to the
            // fragment under the same "RC:MDE" key it arrived with.
            argsBundle.putParcelable("RC:MDE", mModel);
            mFrag.setArguments(argsBundle);

            // Add the fragment to the view
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.video_detail_frame, mFrag)
                    .commit();
        }
    }


    /** ====================================================================================================================================
     * 
     * RootController
     * 
     * The methods I need to override
     * 
     */

    /**
     * Not required!
     * 
     * @return boolean, false
     */
    @Override
    protected boolean isDrawerRequired() {
        return false;
    }


    /**
     * Required, set up your own view
     * 
     * @return int, android resource
     */
    @Override
    protected int getChildLayoutId() {
        return R.layout.view_video_detail;
    }


    /**
     * @return int, the module id
     */
    @Override
    protected int getModuleId() {
        // -1 means the id has not been read yet, so the extras are read once and the result is
        // cached. If "RC:MID" is missing, the value stays -1 and every call looks again.
        if (moduleId == -1) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = bundle.getInt("RC:MID");
            } else {
                missingModuleId(RQCtrlVideoDetail.class.getSimpleName());
            }
        }
        return moduleId;
    }

    /**
     *
     * @return boolean, false
     */
    @Override
    protected boolean isToolbarRequired() {
        return false;
    }
}
