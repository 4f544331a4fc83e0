/*
 * Shows a membership screen: the user's name and photo above two tabs, account and vouchers, plus
 * an optional QR scan button. onCreateView binds the views and fills the header from the first
 * User stored in Realm. The host then calls initModule to build the tab pager and setQrcodes to
 * show or hide the button. Page changes show the host's edit icon only on the account tab. reload
 * refreshes the user through UserDelegate; its success callback reloads just the visible tab, and
 * failure shows a snackbar.
 */
package com.tormelio.kurzbyjaco.modules.membership;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.UserDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.navigation.TabPair;
import com.tormelio.kurzbyjaco.navigation.TabsAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FragMembership extends RQFragment implements ViewPager.OnPageChangeListener, UserDelegate.UserListener, View.OnClickListener {

    private static final String TAG = FragMembership.class.getSimpleName();

    private int moduleId = -1;

    // Tabs
    private FragMembershipAccount accountFragment;
    /**
     * Kept across getTabs calls, so each tab fragment is created and given the module id only
     * once.
     */
    private FragMembershipVouchers vouchersFragment;
    private List<TabPair> viewPagerItems;

    @Bind(R.id.membership_image)
    CircleImageView imageView;
    @Bind(R.id.membership_name)
    TextView nameText;
    @Bind(R.id.membership_tablayout)
    TabLayout tabLayout;
    @Bind(R.id.membership_viewpager)
    ViewPager viewPager;
    @Bind(R.id.qrcode_button)
    Button qrcodeButton;

    private View view;
    private User user;
    /**
     * Whether the QR button is shown; stays false until setQrcodes says otherwise.
     */
    private boolean qrcodes = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.view_frag_membership, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void initModule(int moduleId) {
        // Must follow onCreateView, since the tabs use the bound pager and tab bar. The id is
        // stored first because getTabs passes it to each tab.
        this.moduleId = moduleId;
        initTabLayout();
    }

    public void setQrcodes(boolean bool) {
        this.qrcodes = bool;
        setQrcodeButton();
    }

    private void init() {
        // initText must run before initImage, which reads the user it loads.
        initText();
        initColors();
        initImage();
    }

    private void setQrcodeButton() {
        // A hidden button gets no listener. A shown one takes the theme's button colors and a
        // localized label.
        if (!qrcodes) {
            qrcodeButton.setVisibility(View.GONE);
        } else {
            qrcodeButton.setBackgroundColor(ColorDelegate.getButtonBg());
            qrcodeButton.setTextColor(ColorDelegate.getButtonFg());
            qrcodeButton.setOnClickListener(this);
            qrcodeButton.setText(TormeLio.getString("qrcode_scan_now"));
        }
    }

    private void initText() {
        // Takes the first stored User with no filter. With none stored, the name keeps its layout
        // text and user stays null.
        user = TormeLio.userRealm.where(User.class).findFirst();
        if (user != null) {
            final String username = user.getFirstname() + " " + user.getLastname();
            nameText.setText(username);
        }
    }

    private void initColors() {
        nameText.setTextColor(ColorDelegate.getFixedForegroundTitle());
        view.setBackgroundColor(ColorDelegate.getFixedBackground());
    }

    private void initImage() {
        String userImage;
        // Falls back to a fixed placeholder image when there is no user, no image object or no
        // thumb string.
        if (user != null && RQUtils.isObjectValid(user.getImage()) && RQUtils.isStringValid(user.getImage().getThumb())) {
            userImage = user.getImage().getThumb();
        } else {
            userImage = "https://spacelist.ca/assets/v2/placeholder-user.jpg";
        }
        // fit and centerCrop scale the picture to the view's measured size and crop the overflow;
        // noFade sets it without a fade-in.
        Picasso.with(getContext())
                .load(userImage)
                .fit()
                .centerCrop()
                .noFade()
                .into(imageView);
    }

    private void initTabLayout() {
        // The adapter gets the tab list and module id; setupWithViewPager then takes the tab
        // titles from the pager.
        final TabsAdapter adapter = new TabsAdapter(getChildFragmentManager(), getTabs(), moduleId);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(ColorDelegate.getTabFg(), ColorDelegate.getTabActiveFg());
        tabLayout.setBackgroundColor(ColorDelegate.getTabBg());
        tabLayout.setSelectedTabIndicatorColor(ColorDelegate.getTabActiveFg());
        viewPager.addOnPageChangeListener(this);
        // Calling this for page 0 sets the edit icon for the first tab, because the listener is
        // added only after the pager already shows it.
        onPageSelected(0);
    }

    private List<TabPair> getTabs() {
        if (accountFragment == null) {
            accountFragment = new FragMembershipAccount();
            accountFragment.initModule(moduleId);
        }
        if (vouchersFragment == null) {
            vouchersFragment = new FragMembershipVouchers();
            vouchersFragment.initModule(moduleId);
        }

        // The list is rebuilt on each call. success indexes it by pager position, so list order
        // must match tab order: 0 is account, 1 is vouchers.
        viewPagerItems = new ArrayList<>();
        viewPagerItems.add(new TabPair(TormeLio.getString("account_tab_my_account"), accountFragment));
        viewPagerItems.add(new TabPair(TormeLio.getString("account_tab_my_vouchers"), vouchersFragment));

        return viewPagerItems;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Activity activity = getActivity();
        // Only an RQCtrlMembership host gets the call. Position 0, the account tab, shows the edit
        // icon, and every other position hides it.
        if (activity != null && activity instanceof RQCtrlMembership) {
            if (position == 0) {
                ((RQCtrlMembership) activity).toggleEditIconVisibility(true);
            } else {
                ((RQCtrlMembership) activity).toggleEditIconVisibility(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initImage(); //Reload the image, as it may have changed
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (final Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data); //Forward onActivityResult to all child fragments
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qrcode_button: {
                openQRScanner();
                break;
            }
        }
    }

    private int getModuleId() {
        if (moduleId == -1) {
            final Bundle bundle = getActivity().getIntent().getExtras();
            if (bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = getActivity().getIntent().getExtras().getInt("RC:MID");
            }
        }
        return moduleId;
    }

    private void openQRScanner() {
        // The cast requires the host activity to be an RQCtrlMembership.
        final RQCtrlMembership membership = (RQCtrlMembership) getActivity();
        membership.startScan();
    }

    public void reload() {
        // The result arrives later through success or failure below.
        UserDelegate.getUser(this);
    }

    @Override
    public void success() {
        // Only the tab on screen is reloaded. viewPagerItems is first filled by initModule through
        // getTabs, so success depends on that call having happened.
        final Fragment fragment = viewPagerItems.get(viewPager.getCurrentItem()).getFragment();
        if (fragment instanceof FragMembershipAccount) {
            ((FragMembershipAccount) fragment).reload();
        } else if (fragment instanceof FragMembershipVouchers) {
            ((FragMembershipVouchers) fragment).reload();
        }
    }

    @Override
    public void failure() {
        MessageDelegate.showInternetRequiredSnackbar(view);
    }
}
