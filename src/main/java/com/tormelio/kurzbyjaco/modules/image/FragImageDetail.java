/*
 * Shows a swipeable pager of images on a black background, with a top bar (title, close icon), an
 * info panel (description, share and save icons) and a position indicator. The image list and
 * start index come from the activity's intent extras on first creation, or from the saved state
 * afterwards. onPageSelected keeps mIndex in step with the pager. A Handler posts one Runnable
 * that slides the top bar up and the info panel down off screen after a delay. Image taps and load
 * results reported by the pager adapter bring the bars back or restart that timer. Save results
 * arrive through RQImageSaveListener and are shown as snackbars.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.custom.HackyViewPager;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.custom.RQImageSaveListener;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.helpers.RQImageDownloader;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.model.RQShareProvider;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.share.RQEmail;
import com.tormelio.kurzbyjaco.share.RQFacebook;
import com.tormelio.kurzbyjaco.share.RQInstagram;
import com.tormelio.kurzbyjaco.share.RQTwitter;
import com.tormelio.kurzbyjaco.share.ShareHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FragImageDetail extends RQFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, RQImageDetailEvent, RQImageSaveListener
{
    @Bind(R.id.image_detail_viewpager)                  HackyViewPager imageViewPager;
    @Bind(R.id.image_detail_description)                TextView description;
    @Bind(R.id.image_detail_icon_share)                 RQIconView share;
    @Bind(R.id.image_detail_icon_save)                  RQIconView save;
    @Bind(R.id.image_detail_fake_toolbar)               RelativeLayout fakeToolbar;
    @Bind(R.id.image_detail_information_wrapper)        LinearLayout infoWrapper;
    @Bind(R.id.image_detail_menu_title)                 TextView toolbarTitle;
    @Bind(R.id.image_detail_menu_icon)                  RQIconView menuIcon;
    @Bind(R.id.image_detail_indicator)                  TextView indicator;
    @Bind(R.id.image_detail_indicator_line)             View indicatorLine;

    /**
     * Bundle keys for the image list and current index. onSaveInstanceState writes them and init
     * reads them back on re-creation.
     */
    private static final String IMAGE_KEY = "FID:IK";
    private static final String POSITION_KEY = "FID:PK";
    /**
     * Milliseconds before the bars hide on their own, and the length of each slide animation.
     */
    private static final int TOGGLE_VIEWS_TIMEOUT = 3300;
    private static final int TOGGLE_VIEWS_ANIMATION_TIME = 300;

    /**
     * Both are created by setHandler. hideActionBarDelayed, hideActionBarNonDelayed and
     * newImageFailedToDisplay use mHandler without a null check, so setHandler must have run
     * first.
     */
    private Handler mHandler;
    private Runnable mRunnable;

    private View mView;
    private ArrayList<ModelImage> mImages;
    /**
     * mIndex is passed to mImages.get() in several places without a range check, so it must be a
     * valid index whenever mImages is non-null.
     */
    private int mIndex = 0;
    private int mImageCount = 0;
    /**
     * isShown tracks whether the bars are on screen and is flipped only when the info panel's
     * animation ends. isBarShownWithoutHiding marks that a failed image pinned the bars, so the
     * next displayed image restarts the hide timer.
     */
    private boolean isBarShownWithoutHiding = false;
    private boolean isShown = true;

    /**
     * The module id goes into the arguments under "RC:MID"; init takes the images from the
     * activity intent, not from these arguments.
     */
    public static FragImageDetail newInstance(int moduleId)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("RC:MID", moduleId);

        FragImageDetail frag = new FragImageDetail();
        frag.setArguments(bundle);

        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState)
    {
        mView = inflater.inflate(R.layout.view_image_detail_frag, container, false);

        // Must run before init, which uses the bound views.
        ButterKnife.bind(this, mView);

        init(savedState);

        return mView;
    }

    private void init(Bundle existingBundle)
    {
        // The close icon is hidden when the host is an RQCtrlImage; otherwise it is shown in
        // white, and its click finishes the activity.
        if(getActivity() instanceof RQCtrlImage)
            menuIcon.setVisibility(View.GONE);
        else
        {
            menuIcon.setVisibility(View.VISIBLE);
            menuIcon.setTextColor(ColorDelegate.getFixedWhite());
        }

        // A null bundle means a fresh creation, so the data is read from the intent extras.
        if(existingBundle == null)
        {
            Bundle extras = getActivity().getIntent().getExtras();

            // Without the "RC:MDE" extra, only the listeners and handler are set up. No adapter is
            // installed and no auto-hide starts, so loadContent has to supply the images later.
            if(!extras.containsKey("RC:MDE"))
            {
                share.setOnClickListener(this);
                save.setOnClickListener(this);
                menuIcon.setOnClickListener(this);
                setHandler();
                return;
            }

            mImages = extras.getParcelableArrayList("RC:MDE");
            // getInt returns 0 when "RQCID:IP" is absent, so the pager then starts at the first
            // image.
            mIndex = extras.getInt("RQCID:IP");
        }
        else
        {
            mImages = existingBundle.getParcelableArrayList(IMAGE_KEY);
            mIndex = existingBundle.getInt(POSITION_KEY);
        }

        share.setOnClickListener(this);
        share.setTextColor(ColorDelegate.getFixedWhite());
        save.setOnClickListener(this);
        save.setTextColor(ColorDelegate.getFixedWhite());
        menuIcon.setOnClickListener(this);

        setImages();
        // setHandler must come before hideActionBarDelayed, which uses mHandler.
        setHandler();

        // Starts the countdown, so the bars slide away after TOGGLE_VIEWS_TIMEOUT unless the user
        // taps first.
        hideActionBarDelayed();
        fakeToolbar.setBackgroundColor(ColorDelegate.getFixedBlackOpacity());

        mView.setBackgroundColor(ColorDelegate.getFixedBlack());
        infoWrapper.setBackgroundColor(ColorDelegate.getFixedBlackOpacity());
    }

    /**
     * Each call replaces both the Runnable and the Handler. The Handler takes the looper of the
     * calling thread, here the main thread during onCreateView, so the hide runs on the UI thread.
     */
    private void setHandler()
    {
        mRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                hideToggleViews();
            }
        };

        mHandler = new Handler();
    }

    /**
     * Moves the bars by a full screen height, the toolbar upward and the info panel downward. A
     * tap during the animation still sees isShown as true.
     */
    private void hideToggleViews()
    {
        if(isShown)
        {
            fakeToolbar.animate().translationY(-DeviceDelegate.getScreenHeight(getActivity()))
                    .setDuration(TOGGLE_VIEWS_ANIMATION_TIME)
                    .start();

            infoWrapper.animate().translationY(DeviceDelegate.getScreenHeight(getActivity()))
                    .setDuration(TOGGLE_VIEWS_ANIMATION_TIME)
                    .setListener(new Animator.AnimatorListener()
                    {
                        @Override
                        public void onAnimationStart(Animator animation)
                        {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            isShown = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation)
                        {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation)
                        {

                        }
                    }).start();
        }
    }

    /**
     * Mirrors hideToggleViews: both bars return to translation 0, and isShown becomes true when
     * the info panel's animation ends.
     */
    private void showToggleViews()
    {
        if(!isShown)
        {
            fakeToolbar.animate().translationY(0)
                    .setDuration(TOGGLE_VIEWS_ANIMATION_TIME)
                    .start();

            infoWrapper.animate().translationY(0)
                    .setDuration(TOGGLE_VIEWS_ANIMATION_TIME)
                    .setListener(new Animator.AnimatorListener()
                    {
                        @Override
                        public void onAnimationStart(Animator animation)
                        {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            isShown = true;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation)
                        {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation)
                        {

                        }
                    }).start();
        }
    }

    /**
     * Removing the callback first leaves at most one pending hide, so repeated calls restart the
     * 3300 ms countdown instead of stacking hides.
     */
    private void hideActionBarDelayed()
    {
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, TOGGLE_VIEWS_TIMEOUT);
    }

    /**
     * The null check lets this run from onDestroy even if init never created the handler.
     */
    private void showActionbarWithoutCallbacks()
    {
        if(mHandler != null)
            mHandler.removeCallbacks(mRunnable);

        showToggleViews();
    }

    /**
     * A tap while the bars are shown hides them at once. A tap while they are hidden shows them
     * and restarts the countdown.
     */
    private void handleLayoutChange()
    {
        if(isShown)
            hideActionBarNonDelayed();
        else
        {
            showToggleViews();
            hideActionBarDelayed();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancels any pending hide and slides the bars back in.
        showActionbarWithoutCallbacks();
    }

    /**
     * Posts the Runnable rather than calling it, so the hide runs on the handler's next turn after
     * any pending delayed hide is dropped.
     */
    private void hideActionBarNonDelayed()
    {
        mHandler.removeCallbacks(mRunnable);
        mHandler.post(mRunnable);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // mImages may be null here. It is then restored as null, and setImages treats that as zero
        // images.
        outState.putParcelableArrayList(IMAGE_KEY, mImages);
        outState.putInt(POSITION_KEY, mIndex);

        super.onSaveInstanceState(outState);
    }

    private void setImages()
    {
        // A null list gives a count of 0; the adapter still receives the null list.
        mImageCount = (mImages == null ? 0 : mImages.size());

        ImageDetailPagerAdapter adapter = new ImageDetailPagerAdapter(getActivity(), mImages);
        adapter.setListener(this);

        imageViewPager.setAdapter(adapter);
        // The start page is set before this fragment is registered as listener, so this jump does
        // not reach onPageSelected. The title and indicator are updated directly below instead.
        imageViewPager.setCurrentItem(mIndex);
        imageViewPager.addOnPageChangeListener(this);

        setCurrentImageTitle();
        updateIndicator();
    }

    /**
     * Replaces the list and position and builds a new adapter. position must be a valid index into
     * images, because setCurrentImageTitle calls get() with it.
     */
    public void loadContent(@NonNull ArrayList<ModelImage> images, int position)
    {
        mImages = images;
        mIndex = position;

        setImages();
    }

    private void updateIndicator()
    {
        // Passes the 1-based position and the count: mIndex 0 with 5 images gives "1" and "5".
        indicator.setText(TormeLio.getString("graphics_detail_number", new String[] { Integer.toString(mIndex + 1), Integer.toString(mImageCount) } ));
        // The indicator's background must be a GradientDrawable, or this cast fails.
        GradientDrawable drawable = (GradientDrawable) indicator.getBackground();
        drawable.setColor(ColorDelegate.getFixedWhite());
        indicatorLine.setBackgroundColor(ColorDelegate.getFixedWhite());
    }

    private void setCurrentImageTitle()
    {
        // With no list, the title and description keep their current text.
        if(mImages != null)
        {
            ModelImage imageItem = mImages.get(mIndex);
            updateDescription(imageItem.getDescription());
            updateTitle(imageItem.getName());
        }
    }

    private void updateTitle(String title)
    {
        // A null or empty title clears the text instead of showing it.
        if(title != null && !title.isEmpty())
            toolbarTitle.setText(title);
        else
            toolbarTitle.setText("");
    }

    private void updateDescription(String description)
    {
        if(description != null && !description.isEmpty())
            this.description.setText(description);
        else
            this.description.setText("");
    }

    /**
     * Demo builds get a dialog instead. Otherwise a save starts only when the current image has a
     * valid src, and this fragment receives saved or saveFailed.
     */
    private void save()
    {
        if(!ApplicationDelegate.isDemoApplication(getActivity()))
        {
            if(mImages != null && RQUtils.isObjectValid(mImages.get(mIndex).getSrc()))
                RQImageDownloader.saveImage(getActivity(), mImages.get(mIndex).getSrc().getImage(), this);
        }
        else
            MessageDelegate.showDemoDialog(getActivity());
    }

    private void share()
    {
        if(!ApplicationDelegate.isDemoApplication(getActivity()))
        {
            // The dialog items come from the providers in the order EMAIL, FACEBOOK, TWITTER,
            // INSTAGRAM. The click handler maps an item back by comparing it, lowercased, with
            // each provider's value.
            final String[] shareProviderAsString = ShareHelper.getStringArrayVariationOfProviders(getImageModuleShareProviders());

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(TormeLio.getString("share_choose_app"));
            builder.setItems(shareProviderAsString, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();

                    String share = shareProviderAsString[which];
                    // The first stored Instance record supplies the app name and connect value
                    // used by the share texts.
                    Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();

                    String appname = instance.getName();
                    String connect = instance.getConnect();

                    if(mImages == null)
                        return;

                    ModelImage modelImage = mImages.get(mIndex);

                    // Lowercasing with Locale.ROOT avoids locale-specific case rules. Every branch
                    // also requires a valid src, and an item matching no provider does nothing.
                    if(share.toLowerCase(Locale.ROOT).equals(RQShareProvider.FACEBOOK.value()))
                    {
                        if(RQUtils.isObjectValid(modelImage.getSrc()))
                            new RQFacebook(getContext()).shareLink(connect, modelImage.getSrc().getImage(), modelImage.getName(), modelImage.getDescription());
                    }
                    else if(share.toLowerCase(Locale.ROOT).equals(RQShareProvider.INSTAGRAM.value()))
                    {
                        if(RQUtils.isObjectValid(modelImage.getSrc()))
                            new RQInstagram(getContext()).shareImage(modelImage.getSrc().getImage());
                    }
                    else if(share.toLowerCase(Locale.ROOT).equals(RQShareProvider.TWITTER.value()))
                    {
                        if(RQUtils.isObjectValid(modelImage.getSrc()))
                            new RQTwitter(getContext()).shareTweet(TormeLio.getString("graphics_share_twitter_text", appname), modelImage.getSrc().getImage(), connect);
                    }
                    else if(share.toLowerCase(Locale.ROOT).equals(RQShareProvider.EMAIL.value()))
                    {
                        if(RQUtils.isObjectValid(modelImage.getSrc()))
                        {
                            String mTitle = modelImage.getName();

                            // A null name becomes "" so the subject still gets both format
                            // arguments.
                            if(mTitle == null)
                                mTitle = "";

                            new RQEmail(getContext()).sendEmail(null, TormeLio.getString("graphics_share_email_subject", new String[] { appname, mTitle}), modelImage.getSrc().getImage(),
                                    TormeLio.getString("graphics_share_email_body", appname));
                        }
                    }
                }
            });
            builder.setNegativeButton(TormeLio.getString("general_action_share_cancel"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
        else
            MessageDelegate.showDemoDialog(getActivity());
    }

    /**
     * Builds a new list on each call; its order sets the order of the dialog items.
     */
    private List<RQShareProvider> getImageModuleShareProviders()
    {
        List<RQShareProvider> shareProviders = new ArrayList<>();
        shareProviders.add(RQShareProvider.EMAIL);
        shareProviders.add(RQShareProvider.FACEBOOK);
        shareProviders.add(RQShareProvider.TWITTER);
        shareProviders.add(RQShareProvider.INSTAGRAM);

        return shareProviders;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        // Keeps mIndex in step with the pager, so save and share act on the visible image.
        mIndex = position;

        setCurrentImageTitle();
        updateIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onClick(View v)
    {
        // Ids other than the three listed here fall through and do nothing.
        switch(v.getId())
        {
            case R.id.image_detail_menu_icon:
                getActivity().finish();
                break;
            case R.id.image_detail_icon_share:
                share();
                break;
            case R.id.image_detail_icon_save:
                save();
                break;
        }
    }

    @Override
    public void imageTapped()
    {
        // Called by the pager adapter when an image is tapped.
        handleLayoutChange();
    }

    @Override
    public void newImageDisplayed()
    {
        // Restarts the auto-hide only after a failed image pinned the bars, then clears the flag
        // so later images do not restart it again.
        if(isBarShownWithoutHiding)
        {
            hideActionBarDelayed();
            isBarShownWithoutHiding = false;
        }
    }

    @Override
    public void newImageFailedToDisplay()
    {
        // Cancels any pending hide and shows the bars. isShown is set at once rather than waiting
        // for the animation, so a tap right away hides them again.
        mHandler.removeCallbacks(mRunnable);
        showToggleViews();
        isShown = true;
        isBarShownWithoutHiding = true;
    }

    @Override
    public void saveFailed()
    {
        // The snackbar is anchored on the pager view.
        MessageDelegate.getErrorSnackbar(imageViewPager,
                TormeLio.getString("graphics_detail_toast_save_failed")).show();
    }

    @Override
    public void saved(final Uri imageUri)
    {
        Snackbar snackbar = MessageDelegate.getSuccessSnackbar(imageViewPager,
                TormeLio.getString("graphics_detail_toast_save_succeeded"));

        snackbar.setDuration(Snackbar.LENGTH_LONG);
        snackbar.setAction("OPEN", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, imageUri);
                // Starts the viewer only if some activity resolves ACTION_VIEW for this uri,
                // because starting an intent with no handler throws ActivityNotFoundException.
                List<ResolveInfo> infos = getActivity().getPackageManager().queryIntentActivities(intent, 0);
                if(infos.size() > 0)
                    startActivity(intent);
            }
        });

        // color of the "OPEN" link
        snackbar.setActionTextColor(Color.WHITE);

        snackbar.show();
    }
}
