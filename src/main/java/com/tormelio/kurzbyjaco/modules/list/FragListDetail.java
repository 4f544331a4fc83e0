/*
 * Shows the detail screen for one list entry: an image pager with a page indicator, an optional
 * call-to-action button and a list of text rows. newInstance stores the module id, the list model
 * and the entry in the arguments. onCreateView inflates and binds the views, then init reads those
 * arguments back and builds the pager, the button and the rows. The rows and the button both find
 * a field's value by matching field ids between the model's field list and the entry's values.
 * Button, image and row clicks end in showImages or detailClickedAction, which start other
 * activities or apps through intents.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.NavigationDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.image.ModelImage;
import com.tormelio.kurzbyjaco.modules.image.RQCtrlImageDetail;
import com.tormelio.kurzbyjaco.modules.image.RQImage;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FragListDetail extends RQFragment implements View.OnClickListener, ViewPager.OnPageChangeListener, OnDetailClickedActionListener {

    /**
     * Gap in dp above the address block and above the first custom field; it is converted to
     * pixels where used.
     */
    private static final int BLOCK_DIVIDER = 10;
    /**
     * Module identifier
     */
    private int moduleId = -1;
    /**
     * The activity captured in init; the dial, mail and map handlers start activities and show
     * error dialogs through it.
     */
    private Context context;
    private ListRootModel model = null;
    private ListItem element = null;

    @Bind(R.id.listitem_detail_viewpager)
    ViewPager viewPager;

    @Bind(R.id.listitem_detail_indicator)
    CirclePageIndicator viewPagerIndicator;

    @Bind(R.id.cta_button)
    RQButton ctaButton;

    @Bind(R.id.listdetail_recyclerview)
    RecyclerView recyclerView;
    private ListDetailValueAdapter adapter;

    private View view;



    /**
     * The three keys written here are the ones init reads back.
     */
    public static FragListDetail newInstance(int moduleId, ListRootModel model, ListItem element) {
        Bundle bundle = new Bundle();
        bundle.putInt("RC:MID", moduleId);
        bundle.putParcelable("RQLST:RM", model);
        bundle.putParcelable("RQLST:LI", element);


        FragListDetail modelList = new FragListDetail();
        modelList.setArguments(bundle);
        return modelList;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.view_listdetail_fragment, container, false);
        // Binding must happen before init, because setViewpager, setCtaButton and setDetailAdapter
        // all use the bound views.
        ButterKnife.bind(this,view);
        view.setBackgroundColor(ColorDelegate.getFixedBackground());
        init(savedInstanceState);
        return view;
    }

    @Override
    public void initModule(int moduleId) {
        // Overwritten by init, which takes the module id from the arguments.
        this.moduleId = moduleId;
    }

    /**
     * Reads the arguments newInstance wrote; they also survive a recreation.
     */
    private void init(Bundle savedInstance) {
        Bundle bundle = getArguments();
        // Assumes creation through newInstance; without arguments, getArguments returns null and
        // this line throws.
        moduleId = bundle.getInt("RC:MID");
        model = bundle.getParcelable("RQLST:RM");
        element = bundle.getParcelable("RQLST:LI");

        context = getActivity();
        setViewpager();
        setCtaButton();
        setDetailAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the generated binder so they no longer point into the
        // destroyed view hierarchy.
        ButterKnife.unbind(this);
    }

    private void setDetailAdapter() {
        // The fragment is passed as the row listener, so tapped rows reach detailClickedAction.
        adapter = new ListDetailValueAdapter(getContext(), extractDetailvalues(), this);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds rows in display order: title, subtitle, the optional extra title, then three address
     * rows when the map is enabled, then the custom fields.
     */
    private List<DetailvalueItem> extractDetailvalues() {
        List<DetailvalueItem> toReturn = new ArrayList<>();

        // The title gets the username icon tag only outside map modules; in map modules it gets 0.
        int i = model.getSettings().isMapModule() ? 0 : DetailvalueItem.USERNAME_ICON_TAG;
        DetailvalueItem title = new DetailvalueItem(i, true, element.getTitle(), "");
        toReturn.add(title);

        DetailvalueItem subtitle = new DetailvalueItem(0, false, element.getSubtitle(), "");
        toReturn.add(subtitle);

        // The extra-title row is skipped when its text is empty; getExtratitle must not return
        // null here.
        if (!element.getExtratitle().equals("")) {
            DetailvalueItem extratitle = new DetailvalueItem(0, false, element.getExtratitle(), "");
            toReturn.add(extratitle);
        }

        if (model.getSettings().isMapEnabled()) {
            // The first address row carries the gap as padding, which sets the address block apart
            // from the title rows.
            int padding = DeviceDelegate.dpToPx(BLOCK_DIVIDER);
            DetailvalueItem address = new DetailvalueItem(DetailvalueItem.LOCATION_ICON_TAG, false, element.getAddress(), DetailvalueItem.TYPE_ADDRESS, padding);
            toReturn.add(address);

            // All three address rows get TYPE_ADDRESS, so tapping any of them opens the map.
            DetailvalueItem postalcity = new DetailvalueItem(0, false, element.getPostalcode() + " " + element.getCity(), DetailvalueItem.TYPE_ADDRESS);
            toReturn.add(postalcity);

            // Looks up a localized country name by key; for example, country "NL" gives the key
            // "countryname_nl". Locale.US keeps the lowercasing independent of the device
            // language.
            String countryKey = "countryname_" + element.getCountry().toLowerCase(Locale.US);
            DetailvalueItem country = new DetailvalueItem(0, false, TormeLio.getString(countryKey), DetailvalueItem.TYPE_ADDRESS);
            toReturn.add(country);
        }

        toReturn.addAll(getCustomFields());
        return toReturn;

    }

    /**
     * Walks the model's fields in order and makes a row for each field the entry has a value for.
     * Phone and email fields get their type and icon tag. Every other field gets an empty type and
     * icon 0, so a tap on it does nothing.
     */
    private List<DetailvalueItem> getCustomFields() {
        List<DetailvalueItem> toReturn = new ArrayList<>();
        boolean first = true;

        for (ListField field : model.getFields()) {
            ListItemValue value = findValue(field.getId());
            if (value == null) continue;

            String type = "";
            int iconId = 0;
            if (field.getType().equals("phone")) {
                type = DetailvalueItem.TYPE_PHONE;
                iconId = DetailvalueItem.PHONE_ICON_TAG;
            } else if (field.getType().equals("email")) {
                type = DetailvalueItem.TYPE_EMAIL;
                iconId = DetailvalueItem.EMAIL_ICON_TAG;
            }

            // Only the first emitted row gets the gap; a field skipped for lacking a value does
            // not use it up, because the continue comes before this point.
            int padding = 0;
            if (first) {
                padding = DeviceDelegate.dpToPx(BLOCK_DIVIDER);
                first = false;
            }

            DetailvalueItem newItem = new DetailvalueItem(iconId, false, value.getValue(), type, padding);
            toReturn.add(newItem);
        }

        return toReturn;
    }


    @Nullable
    private ListItemValue findValue(int fieldId) {
        for (ListItemValue value : element.getFields()) {
            if (value.getFieldId() == fieldId) return value;
        }

        return null;
    }

    private void setCtaButton() {
        // The setting holds the id of the field whose value the button acts on; a value below 1
        // means no button.
        int ctaId = model.getSettings().getCallToAction();
        if (ctaId < 1) {
            ctaButton.setVisibility(View.GONE);
            return;
        }

        // Each failed lookup hides the button. It stays visible only when the field exists, the
        // entry has a value for it and the field's type is email or phone.
        ListField field = findField(ctaId);
        if (field == null) {
            ctaButton.setVisibility(View.GONE);
            return;
        }

        ListItemValue value = findValue(field.getId());
        if (value == null) {
            ctaButton.setVisibility(View.GONE);
            return;
        }

        ctaButton.setOnClickListener(this);

        // Email fields use "listmodule_cta_email", phone fields use "listmodule_cta_call"; other
        // types have no action, so no button.
        String textString = "listmodule_cta_";
        if (field.getType().equals("email")) {
            textString += "email";
        } else if (field.getType().equals("phone")) {
            textString += "call";
        } else {
            ctaButton.setVisibility(View.GONE);
            return;
        }
        ctaButton.setTextButton(TormeLio.getString(textString));
        ctaButton.setTextButtonSize(18);
    }

    @Nullable
    private ListField findField(int fieldId) {
        for (ListField field : model.getFields()) {
            if (field.getId() == fieldId) return field;
        }
        return null;
    }

    private void setViewpager() {
        List<ListItemImage> images = element.getImages();
        // An entry without images still shows one page, built by getFakeImage from the thumbnail
        // URL that getPlaceholderImage returns.
        if (images.size() == 0) {
            images = getFakeImage();
        }

        // The fragment is passed to the adapter as listener; onClick handles the image id
        // R.id.webshop_detail_item_image by calling showImages.
        ListitemPagerAdapter adapter = new ListitemPagerAdapter(getActivity(), images, this);
        adapter.setRounded(model.getSettings().isRounded());
        viewPager.setAdapter(adapter);
        viewPager.setBackgroundColor(ColorDelegate.getFixedGrey());

        // Page 0 is selected at start.
        viewPagerIndicator.setViewPager(viewPager, 0);
        viewPagerIndicator.setOnPageChangeListener(this);
        viewPagerIndicator.setFillColor(ColorDelegate.getFixedGrey());
        viewPagerIndicator.setSnap(true);
        viewPagerIndicator.setStrokeWidth(RQUtils.dpToPx(1));
        viewPagerIndicator.setStrokeColor(ColorDelegate.getFixedGrey());
        viewPagerIndicator.setPageColor(ColorDelegate.getFixedBackground());

        // Checks the entry's own image list, not the local images list. The indicator is therefore
        // hidden both for a single real image and for the one page built when there are none.
        if (element.getImages().size() < 2) {
            viewPagerIndicator.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a one-item list whose image source has only a thumbnail set.
     */
    private List<ListItemImage> getFakeImage() {
        List<ListItemImage> toReturn = new ArrayList<>();
        ListItemImage fakeImage = new ListItemImage();

        ListItemImageSource src = new ListItemImageSource();
        src.setThumb(getPlaceholderImage());
        fakeImage.setSrc(src);

        toReturn.add(fakeImage);

        return toReturn;
    }

    private String getPlaceholderImage() {
        // The URL chosen depends on whether this is a map module.
        return model.getSettings().isMapModule() ? "https://cdn.appvendor.example/static/placeholders/list/placeholderpicturewhite.png" : "https://cdn.appvendor.example/static/placeholders/list/placeholderpersonwhite.png";
    }

    @Override
    public void onClick(View v) {
        // Clicks from the button and from pager images both arrive here; any other id is ignored.
        switch (v.getId()) {
            case R.id.cta_button:
                handleCallToAction();
                break;
            case R.id.webshop_detail_item_image:
                showImages();
                break;
        }
    }

    private void showImages() {
        List<ListItemImage> images = element.getImages();
        // Returns early for an empty list, so tapping the page built by getFakeImage opens
        // nothing.
        if (images == null || images.size() <= 0) return;

        ArrayList<ModelImage> currImages = new ArrayList<>();
        for (ListItemImage image : images) {
            RQImage rqImage = new RQImage();
            rqImage.setThumb(image.getSrc().getThumb());
            rqImage.setImage(image.getSrc().getFull());
            ModelImage modelImage = new ModelImage();
            modelImage.setSrc(rqImage);
            currImages.add(modelImage);
        }

        Intent intent = new Intent(getActivity(), RQCtrlImageDetail.class);
        // Sends module id -1 and starts the viewer at image 0; these keys must match what
        // RQCtrlImageDetail reads.
        intent.putExtra("RC:MID", -1);
        intent.putExtra("RC:MDE", currImages);
        intent.putExtra("RQCID:IP", 0);

        startActivity(intent);
    }

    private void handleCallToAction() {
        // Repeats the lookups of setCtaButton at click time; any failed lookup makes the click do
        // nothing.
        int ctaId = model.getSettings().getCallToAction();
        if (ctaId < 1) return;

        ListField field = findField(ctaId);
        if (field == null) return;

        ListItemValue value = findValue(field.getId());
        if (value == null) return;

        // Reuses the row handler, so the button and a tapped row for the same field behave the
        // same way.
        detailClickedAction(field.getType(), value.getValue());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void detailClickedAction(String type, String value) {
        if (type.equals("phone")) {
            call(value);
        } else if (type.equals("email")) {
            email(value);
        } else if (type.equals("address")) {
            showOnMaps();
        }
    }

    private void email(String email) {
        // The address goes both into the mailto URI and into EXTRA_EMAIL; the chooser lets the
        // user pick among matching apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});

        // Checking for a handler first avoids the ActivityNotFoundException that startActivity
        // throws when no app can take the intent.
        if (NavigationDelegate.hasIntentHandler(getContext(), intent)) {
            context.startActivity(Intent.createChooser(intent, "Mail"));
        } else {
            MessageDelegate.showErrorDialog(context, "No email application found. Install one and try again.");
        }
    }

    private void call(String number) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));

        if (NavigationDelegate.hasIntentHandler(context, intent)) {
            context.startActivity(intent);
        } else {
            MessageDelegate.showErrorDialog(context, "Calling not supported on your device.");
        }
    }

    private void showOnMaps() {
        // Spaces pass through Uri.encode unencoded. Parentheses are encoded by hand, because
        // Uri.encode leaves them as they are and the geo query uses them to delimit the label.
        String label = Uri.encode(element.getTitle(), " ").replace("(", "%28").replace(")", "%29");
        // Locale.US forces a decimal point. For example, latitude 52.5 and longitude 13.4 give
        // "geo:52.500000,13.400000?z=16&q=52.500000,13.400000(label)" at zoom 16.
        String uriString = String.format(Locale.US, "geo:%f,%f?z=16&q=%f,%f(%s)", element.getLatitude(), element.getLongitude(), element.getLatitude(), element.getLongitude(), label);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
        // Restricts the intent to this one package, so no other maps app can receive it.
        intent.setPackage("com.google.android.apps.maps");

        if (NavigationDelegate.hasIntentHandler(context, intent)) {
            context.startActivity(intent);
        } else {
            MessageDelegate.showErrorDialog(context, "You do not have a maps application installed. Install one and try again.");
        }
    }
}
