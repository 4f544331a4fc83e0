/*
 * Shows a list of languages in a RecyclerView, with one inflated settings_language_item row per
 * entry, and reports taps back through an optional listener. Each row's title is looked up through
 * TormeLio.getString from the entry's key. Each holder binds its title and icon views with
 * ButterKnife when it is created.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.language.Language;
import com.tormelio.kurzbyjaco.custom.RQIconView;

import java.util.ArrayList;
import java.util.List;

public class SettingsLanguageAdapter extends RecyclerView.Adapter<SettingsLanguageAdapter.LangViewHolder>
{
	private OnLanguageSelectedListener mListener;
	private List<Object> mItems;
	private Context mContext;

	/**
	 * A null list becomes an empty one, so the adapter shows zero rows, and a null listener means
	 * taps have no effect.
	 */
	public SettingsLanguageAdapter(@NonNull Context context, @Nullable List<Object> items, @Nullable OnLanguageSelectedListener listener)
	{
		if(listener != null)
			mListener = listener;

		mItems = items;
		if(mItems == null) mItems = new ArrayList<>();
		mContext = context;
	}

	@Override
	public LangViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// attachToRoot is false because the RecyclerView attaches the row itself; parent is still
		// passed so the row's layout params are resolved against it.
		View view = LayoutInflater.from(mContext).inflate(R.layout.settings_language_item, parent, false);
		return new LangViewHolder(view);
	}

	@Override
	public void onBindViewHolder(LangViewHolder holder, final int position)
	{
		// The items are the instance's Language rows; the title is the dictionary text of the key.
		holder.setTitle(TormeLio.getString(((Language) mItems.get(position)).getKey()));
		// Each time a recycled row is rebound, a new click listener replaces the old one, and it
		// passes the raw list entry, not its key, to the listener.
		holder.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(mListener != null)
					mListener.languageSelected(mItems.get(position));
			}
		});
	}

	@Override
	public int getItemCount()
	{
		return mItems == null ? 0 : mItems.size();
	}

	public class LangViewHolder extends RecyclerView.ViewHolder
	{
		private View mView;
		private boolean mIsSelected = false;

		@Bind(R.id.settings_language_item_title) TextView mTitle;
		@Bind(R.id.settings_language_item_icon) RQIconView mIcon;

		public LangViewHolder(View itemView)
		{
			super(itemView);
			mView = itemView;
			ButterKnife.bind(this, mView);
		}

		public View getView()
		{
			return mView;
		}

		public void setSelected(boolean isSelected)
		{
			mIsSelected = isSelected;
		}

		/**
		 * A null title is shown as empty text.
		 */
		public void setTitle(String title)
		{
			title = title == null ? "" : title;
			mTitle.setText(title);
		}
	}
}
