/*
 * Shows a list of instances as rows of titles and reports the id of a tapped row to a listener.
 * Each row holder finds its title view through ButterKnife when created; binding fills the title
 * from the item's name and sets a click handler that looks the item up again by position. A null
 * list gives zero rows.
 */
package com.tormelio.kurzbyjaco.splash;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.api.company.instances.Instances;

import java.util.List;

public class InstancesListAdapter extends RecyclerView.Adapter<InstancesListAdapter.InstancesViewHolder> {
    private Context mContext;
    private List<Instances> mItems;
    private OnInstancesItemClickListener mListener;

    public InstancesListAdapter(Context mContext, List<Instances> mItems, OnInstancesItemClickListener listener) {
        this.mContext = mContext;
        this.mItems = mItems;
        this.mListener = listener;
    }

    @Override
    public InstancesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.instances_item, parent, false);
        InstancesViewHolder viewHolder = new InstancesViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(InstancesViewHolder holder, final int position) {

        // Skips setting a title when the list is null or shorter than the position, leaving a
        // recycled row's old text.
        if (mItems != null && mItems.size() > position) {
            Instances instancesItem = mItems.get(position);
            holder.setTitle(instancesItem.getName());
        }

        // A new click handler replaces the old one on each bind, so a recycled row reports the
        // position it was last bound to.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mListener != null){
                    Instances instanceItem = mItems.get(position);
                    mListener.instanceItemClicked(instanceItem.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mItems == null) ? 0 : mItems.size();
    }

    public class InstancesViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.instances_item_title)
        TextView itemTitle;

        private View mView;

        public InstancesViewHolder(View itemView) {
            super(itemView);

            // Binding must run before setTitle, which writes through itemTitle.
            ButterKnife.bind(this, itemView);

            mView = itemView;
        }

        public void setTitle(String title) {
            itemTitle.setText(title);
        }

        public View getView() {
            return mView;
        }

    }

}
