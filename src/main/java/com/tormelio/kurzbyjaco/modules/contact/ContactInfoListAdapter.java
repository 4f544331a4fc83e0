/*
 * Feeds a list of contacts to a RecyclerView. Each row inflates the contact card layout into a
 * ContactInfoListHolder. Binding copies one contact's fields into that holder's setters, which
 * hide any section that is empty.
 */
package com.tormelio.kurzbyjaco.modules.contact;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormelio.kurzbyjaco.R;

import java.util.ArrayList;
import java.util.List;

public class ContactInfoListAdapter extends RecyclerView.Adapter<ContactInfoListHolder> {

    /**
     * Never null after construction. The list given is kept by reference, not copied.
     */
    private List<ModelContact> mItems;

    public ContactInfoListAdapter(@Nullable List<ModelContact> items) {
        if (items == null) {
            this.mItems = new ArrayList<>();
        }
        else {
            this.mItems = items;
        }

    }

    @Override
    public ContactInfoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_info_item, parent, false);
        return new ContactInfoListHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactInfoListHolder holder, int position) {
        ModelContact contact = this.mItems.get(position);
        View view = holder.getView();
        holder.setName(contact.getName());
        holder.setAddress(contact.getAddress(),
                contact.getPostalcode(),
                contact.getCity(),
                contact.getCountry());
        holder.setEmail(contact.getEmail());
        holder.setMobile(contact.getMobile());
        holder.setPhone(contact.getPhone());
        holder.setImage(contact.getLatitude(), contact.getLongitude());
        holder.setDescription(contact.getComment());
        // The row's view carries the contact it now shows, replacing the tag from any earlier bind
        // of this recycled row.
        view.setTag(contact);
    }

    @Override
    public int getItemCount() {
        return this.mItems == null ? 0 : this.mItems.size();
    }

}
