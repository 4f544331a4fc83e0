/*
 * Feeds a RecyclerView drawer with one row per module that is enabled and native, followed by a
 * settings row and, for demo applications only, a demo row. The constructor filters the given
 * list, appends those rows, remembers which module id is current and reads the drawer colors once.
 * Holders created later paint themselves from those colors. Binding picks each row's icon, marks
 * the current row and forwards taps to the hosting activity through OnMenuItemClickListener, while
 * a touch listener paints the pressed highlight.
 */
package com.tormelio.kurzbyjaco.navigation.drawer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.icon.Icon;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.navigation.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.DrawerMenuHolder>{

    private static final String TAG = DrawerMenuAdapter.class.getSimpleName();

    /**
     * Type and id of the settings row built by addSettings; if the constructor is given a moduleId
     * of -1, the settings row is the one shown as selected.
     */
    public static final String SETTINGS_TYPE = "settings";
    public static final int SETTINGS_MODULE_ID = -1;

    /**
     * Type and id of the demo row built by addDemo, matched against mModuleId the same way as the
     * settings pair.
     */
    public static final String DEMO_TYPE = "demo";
    public static final int DEMO_MODULE_ID = -2;

    private Context mContext;
    private List<Module> mItems;
    private OnMenuItemClickListener mListener;
    /**
     * Id of the current module; onBindViewHolder and the touch listener compare each row's id with
     * it to decide the highlight, and the constructor always replaces this initial -1.
     */
    private int mModuleId = -1;

    /**
     * Read once in the constructor: colorBg paints each new row, colorFg unselected text and
     * icons, and colorHighlighter the selected or pressed row.
     */
    private int colorBg, colorFg, colorHighlighter;

    /**
     * Example: three modules of which one is disabled give two rows, then Settings, then Demo if
     * this is a demo application, so four rows in all.
     */
    public DrawerMenuAdapter(Context context, List<Module> items, int moduleId){

        mContext = context;
        mItems = filterActive(items);

        // Settings is appended after the filtered modules and demo after settings, so the demo
        // row, when present, is always the last one.
        addSettings();
        addDemo();

        mModuleId = moduleId;

        colorBg = ColorDelegate.getDrawerInaBg();
        colorFg = ColorDelegate.getDrawerFg();
        colorHighlighter = ColorDelegate.getDrawerHighlightBg();

        // context must be an Activity because of this cast; if that activity does not implement
        // OnMenuItemClickListener, mListener stays null and taps on rows do nothing.
        Activity activity = (Activity) context;
        if(activity instanceof OnMenuItemClickListener){
            mListener = (OnMenuItemClickListener) activity;
        }
    }

    /**
     * Keeps only non-null modules that are both enabled and native, in a new list. The caller's
     * list is left as it is; a null list gives an empty one.
     */
    private List<Module> filterActive(List<Module> modules) {

        List<Module> filteredModules = new ArrayList<>();

        if(modules == null)
            return filteredModules;

        for(Module module : modules){
            if(module != null && module.isEnabled() && module.isNativeModule()) {
                filteredModules.add(module);
            }
        }

        return filteredModules;
    }


    /**
     * Adding placeholder for settings
     */
    private void addSettings(){
        if(mItems == null){
            mItems = new ArrayList<>();
        }
        Module module = new Module();
        module.setName(TormeLio.getString("drawer_label_settings"));
        module.setId(SETTINGS_MODULE_ID);
        module.setType(SETTINGS_TYPE);
        // An icon id of -1 sends this row to the last branch of onBindViewHolder, which picks the
        // settings icon by matching this localized name.
        module.setIconId(-1);

        mItems.add(module);
    }

    private void addDemo(){
        if(mItems == null){
            mItems = new ArrayList<>();
        }
        // Only demo applications get this row, so the row count differs by one between demo and
        // other applications.
        if(ApplicationDelegate.isDemoApplication(mContext)) {
            Module module = new Module();
            module.setName(TormeLio.getString("demo_menu_item_label_text"));
            module.setId(DEMO_MODULE_ID);
            module.setType(DEMO_TYPE);
            // As with the settings row, -1 makes onBindViewHolder choose the reload icon by name.
            module.setIconId(-1);

            mItems.add(module);
        }
    }

    @Override
    public DrawerMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.drawer_menu_item, parent, false);

        return new DrawerMenuHolder(view);
    }

    @Override
    public void onBindViewHolder(final DrawerMenuHolder holder, int position) {

        final Module module = mItems.get(position);

        holder.setTitle(module.getName());
        // The icon id chooses the glyph: above 0 it is looked up in the Realm Icon table, 0 passes
        // null on to setIcon, and below 0 only the settings and demo rows get an icon, matched by
        // their names.
        int iconId = module.getIconId();

        if (iconId > 0){
            // findFirst gives the first Icon with this id; an invalid result falls back to the
            // dummy grid glyph.
            Icon icon = TormeLio.appRealm.where(Icon.class).equalTo("id", iconId).findFirst();

            if(RQUtils.isObjectValid(icon)) {
                holder.setIcon(icon.getIcon());
            }else{
                holder.setIcon(mContext.getResources().getString(R.string.icon_dummy_grid));
            }
        }else if(iconId == 0){
            holder.setIcon(null);
        }else {
            if(module.getName().equals(TormeLio.getString("drawer_label_settings"))){
                holder.setIcon(mContext.getResources().getString(R.string.icon_settings));
            }else if(module.getName().equals(TormeLio.getString("demo_menu_item_label_text"))){
                holder.setIcon(mContext.getResources().getString(R.string.icon_reload));
            }
        }


        // Runs after setTitle and setIcon because those paint colorFg; in this order a selected
        // row keeps its highlight color.
        holder.setSelected(module.getId() == mModuleId);

        final View view = holder.getView();
        // Set again on every bind so that a recycled holder reports the module it shows now, not
        // the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mListener != null){
                    mListener.menuItemClicked(module);
                }

            }
        });
        // Shows the highlight while the row is pressed and clears it on release or cancel, unless
        // the row is the selected one.
        // Returning false lets the click listener still fire.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getActionMasked strips the pointer index bits so the cases below match for any
                // pointer.
                int action = MotionEventCompat.getActionMasked(event);
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        holder.mSelected.setBackgroundColor(colorHighlighter);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        holder.mSelected.setBackgroundColor(module.getId() == mModuleId ? colorHighlighter : Color.TRANSPARENT);
                        break;
                }

                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * An inner class, so each holder reads mContext and the adapter's colors; ButterKnife.bind
     * fills the three annotated fields through the matching ViewBinder.
     */
    public class DrawerMenuHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.drawer_item_selected)
        View mSelected;

        @Bind(R.id.drawer_item_icon)
        RQIconView itemIcon;

        @Bind(R.id.drawer_item_title)
        TextView itemTitle;

        private View mView;

        public DrawerMenuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
            mView.setBackgroundColor(colorBg);
        }

        public void setTitle(String title){
            itemTitle.setText(title);
            itemTitle.setTextColor(colorFg);
        }

        /**
         * A string that RQUtils.isStringValid rejects is replaced by the dummy grid glyph; the
         * icon is then painted colorFg until setSelected changes it.
         */
        public void setIcon(String icon){
            if(RQUtils.isStringValid(icon)) {
                itemIcon.setText(icon);
            }else{
                itemIcon.setText(mContext.getResources().getString(R.string.icon_dummy_grid));
            }
            itemIcon.setTextColor(colorFg);
        }

        /**
         * Selected rows get the highlight strip, a highlighted title and icon, and a bold title;
         * unselected rows reset all four, since a recycled holder may still carry the selected
         * look.
         */
        public void setSelected(boolean selected){

            if(selected){
                mSelected.setBackgroundColor(colorHighlighter);
                itemTitle.setTextColor(colorHighlighter);
                itemIcon.setTextColor(colorHighlighter);
                itemTitle.setTypeface(itemTitle.getTypeface(), Typeface.BOLD);
            }else{
                mSelected.setBackgroundColor(Color.TRANSPARENT);
                itemTitle.setTextColor(colorFg);
                itemIcon.setTextColor(colorFg);
                itemTitle.setTypeface(Typeface.create(itemTitle.getTypeface(), Typeface.NORMAL));
            }
        }

        public View getView(){
            return mView;
        }
    }
}
