/*
 * Shows the model's items in a RecyclerView with a title search, and opens an item's detail screen
 * when it is clicked. The view must be created first, and setModel must run before initModule,
 * because initModule copies the items in initData and then builds the adapter and the list in
 * init. The adapter reports query changes through onListSearchQueryChanged, which filters the full
 * copy again and hands the result back to the adapter.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.contact.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragListOverview extends RQFragment implements RQOnListitemClickListener,
        OnListSearchQueryChangedListener {

    @Bind(R.id.listoverview_recyclerview)
    RecyclerView recyclerview;

    private View view;
    private int moduleId = -1;
    private ListRootModel model = null;
    /**
     * Full, unfiltered copy of the model's items. Every filter starts from it, so widening a query
     * brings back items that an earlier query removed.
     */
    private ArrayList<ListItem> elements;
    private ListItemAdapter adapter;
    /**
     * Last query the adapter reported; null until the first change.
     */
    private String searchQuery;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.view_list_overview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void initData() {
        // Needs setModel to have run. Filtering builds new lists from this copy and never changes
        // the model's own list.
        List<ListItem> items = model.getItems();
        ArrayList<ListItem> elements = new ArrayList<>();

        for (ListItem i : items) {
            elements.add(i);
        }

        this.elements = elements;
    }

    public void init() {
        adapter = new ListItemAdapter(getActivity(), elements, this);
        adapter.setRounded(model.getSettings().isRounded());
        adapter.setType(model.getSettings().getType());
        // The total stays at the unfiltered count; filtering only replaces the adapter's list.
        adapter.setTotalCount(elements.size());
        adapter.setSearchQuery(searchQuery);
        adapter.setOnSearchQueryChangedListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        VerticalDividerItemDecoration decorator = new VerticalDividerItemDecoration(
                getActivity(), R.dimen.listoverview_separator_height);
        decorator.setSkipFirst(true); // We don't want to add a divider to the first item (which is our header)
        recyclerview.addItemDecoration(decorator);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);
        if (elements.size() > 2) {
        }
        recyclerview.setBackgroundColor(ColorDelegate.getBgOverlay());
        InputMethodManager in = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Closes any open keyboard for the list's window once the list is set up.
        in.hideSoftInputFromWindow(recyclerview.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void setModel(ListRootModel model) {
        this.model = model;
    }

    @Override
    public void initModule(int moduleId) {
        this.moduleId = moduleId;
        initData();
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void elementClicked(ListItem element) {
        // Passes the module id set in initModule, or -1 when none was set.
        RQCtrlListDetail.startListDetailActivity(getContext(), element, model, moduleId);
    }

    @Override
    public void onListSearchQueryChanged(String newQuery) {
        searchQuery = newQuery;
        filterElements();
    }

    private void filterElements() {
        ArrayList<ListItem> filteredList = new ArrayList<>();
        for (ListItem element : elements) {
            // Case-insensitive substring match on the title after the query is trimmed. A blank
            // query matches every item; the query " park " keeps City Park and drops Harbor.
            if (element.getTitle().toLowerCase().contains(searchQuery.trim().toLowerCase())) {
                filteredList.add(element);
            }
        }

        adapter.setList(filteredList);
    }
}
