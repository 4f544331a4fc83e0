/*
 * Binds a list of modules to grid tiles, each showing the module name and the same dummy grid
 * glyph, and passes a tap on a tile to the hosting activity as a menuItemClicked call. The list is
 * kept as given, neither copied nor filtered, and a null list shows no tiles.
 */
package com.tormelio.kurzbyjaco.navigation.grid;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.navigation.OnMenuItemClickListener;

import java.util.List;

public class GridMenuAdapter extends RecyclerView.Adapter<GridMenuAdapter.GridMenuHolder> {

    private Context mContext;
    private List<Module> mItems;
    private OnMenuItemClickListener mListener;

    /**
     * context must be an Activity because of the cast; if it does not implement
     * OnMenuItemClickListener, mListener stays null and taps are ignored.
     */
    public GridMenuAdapter(Context context, List<Module> items){

        mContext = context;
        mItems = items;

        Activity activity = (Activity) context;
        if(activity instanceof OnMenuItemClickListener){
            mListener = (OnMenuItemClickListener) activity;
        }
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public GridMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_menu_item, null);

        GridMenuHolder viewHolder = new GridMenuHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GridMenuHolder holder, int position) {
        // For a position beyond the list, binding is skipped and the holder keeps whatever it
        // showed before.
        if (mItems != null && mItems.size() > position) {

            final Module module = mItems.get(position);
            holder.setTitle(module.getName());
            // Every tile gets the dummy grid glyph; the module's icon id is not read here.
            holder.setIcon(mContext.getResources().getString(R.string.icon_dummy_grid));
            // Set on each bind so a recycled tile reports the module it shows now.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null){
                        mListener.menuItemClicked(module);
                    }
                }
            });
        }
    }

    public class GridMenuHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.menu_item_text)
        TextView textView;

        @Bind(R.id.menu_item_icon)
        RQIconView iconView;

        private View mView;

        public GridMenuHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, mView);
        }

        public void setTitle(String title){
            textView.setText(title);
        }

        public void setIcon(String icon){
            iconView.setText(icon);
        }


        public View getView(){
            return mView;
        }
    }
}
