/*
 * Shows cart items from Realm results in a RecyclerView and routes taps on each row's delete,
 * decrease and increase controls to one listener. Colors and button texts are set through setters
 * but reach a holder only when onCreateViewHolder builds it. onBindViewHolder passes the row index
 * and this adapter to the holder. onClick reads the index back from the clicked view's tag to find
 * the item.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.modules.webshop.adapters.holders.WebshopCartItemViewHolder;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopImageUtils;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopStringUtils;

import io.realm.RealmResults;

public class WebshopCartAdapter extends RecyclerView.Adapter<WebshopCartItemViewHolder> implements View.OnClickListener
{
    private static final String TAG = "WebshopCartAdapter";

    public interface OnItemClickListener
    {
        /**
         * onClick calls the count and delete methods with the tapped item and its row position.
         */
        void onItemCountIncreased(RealmItemElement item, int position);
        void onItemCountDecreased(RealmItemElement item, int position);
        void onItemDeleted(RealmItemElement item, int position);
        void onItemImageClicked(RealmItemElement realmItemElement, int tag);
    }

    /**
     * Null until setItemList is called; getItemCount reports 0 in that case.
     */
    private RealmResults<RealmItemElement> mItems;
    /**
     * These colors and the two texts are copied into holders only in onCreateViewHolder, so they
     * must be set before rows are created. Later changes reach only new holders, except the title
     * color, which is reapplied on every bind.
     */
    private int                            mTitleColor;
    private int                            mButtonColor;
    private int                            mEntryBackground;
    private int                            mItemBackgroundColor;
    private int                            mDeleteIconColor;
    private String                         mDecreaseText;
    private String                         mIncreaseText;

    private OnItemClickListener mListener;
    private LayoutInflater      mInflater;

    public WebshopCartAdapter(@NonNull Context context)
    {
        mInflater = LayoutInflater.from(context);
    }


    public void setItemList(RealmResults<RealmItemElement> items)
    {
        mItems = items;
        // Redraws every row, so all tags are set again from current indexes.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        mListener = onItemClickListener;
    }

    public void setTitleColor(int titleColor)
    {
        mTitleColor = titleColor;
    }

    public void setButtonColor(int buttonColor)
    {
        mButtonColor = buttonColor;
    }

    public void setEntryBackgroundColor(int entryBackgroundColor)
    {
        mEntryBackground = entryBackgroundColor;
    }

    public void setItemBackgroundColor(int backgroundColor)
    {
        mItemBackgroundColor = backgroundColor;
    }

    public void setDeleteIconColor(int deleteIconColor)
    {
        mDeleteIconColor = deleteIconColor;
    }

    public void setDecreaseText(String decreaseText)
    {
        mDecreaseText = decreaseText;
    }

    public void setIncreaseText(String increaseText)
    {
        mIncreaseText = increaseText;
    }


    /**
     * Call after the item has left mItems. Later rows are rebound because their tags still hold
     * their old indexes: removing row 1 of 4 leaves 3 items and rebinds from index 1 on.
     */
    public void itemRemoved(int position)
    {
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mItems.size());
    }


    @Override
    public WebshopCartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(R.layout.view_cart_item, parent, false);
        // The holder gets the colors and texts as they are at creation time.
        return new WebshopCartItemViewHolder(view, mDecreaseText, mIncreaseText, mTitleColor, mButtonColor, mEntryBackground, mItemBackgroundColor, mDeleteIconColor);
    }

    @Override
    public int getItemCount()
    {
        return mItems == null ? 0 : mItems.size();
    }


    @Override
    public void onClick(View view)
    {
        if(mListener != null)
        {
            // The tag is the index stored by onBindViewHolder, and it is unboxed here as an int.
            int position = (int) view.getTag();
            switch(view.getId())
            {
                case R.id.webshop_cart_item_delete:
                    // The item is read from mItems at tap time using that index.
                    mListener.onItemDeleted(mItems.get(position), position);
                    break;
                case R.id.amount_widget_reduce:
                    mListener.onItemCountDecreased(mItems.get(position), position);
                    break;
                case R.id.amount_widget_increase:
                    mListener.onItemCountIncreased(mItems.get(position), position);
                    break;
                // Clicks on any other view id are ignored.
                default:
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(WebshopCartItemViewHolder viewholder, int index)
    {
        RealmItemElement element = mItems.get(index);
        // The index stored here is what onClick reads back to find the item.
        viewholder.setTag(index);
        viewholder.setOnClickListener(this);

        // The item's thumbnail URL is loaded into the holder's image view.
        WebshopImageUtils.loadItemImage(element.getImageThumbUrl(), viewholder.getItemImage());

        viewholder.setTitle(element.getName());
        viewholder.setDescription(element.getDescription());
        viewholder.setAmount(Integer.toString(element.getCount()));
        // The price shown is the unit price times the count: price 4 and count 3 shows 12,
        // formatted with FORMAT_PRICE.
        viewholder.setPrice(String.format(WebshopStringUtils.FORMAT_PRICE, element.getPrice() *element.getCount()));
        // The title color is also used for the description and the price.
        viewholder.setTitleColor(mTitleColor);
        viewholder.setDescriptionColor(mTitleColor);
        viewholder.setPriceColor(mTitleColor);

    }

}
