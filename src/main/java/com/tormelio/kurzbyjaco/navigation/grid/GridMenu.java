/*
 * Shows the modules from ModuleDelegate as a two-column grid under a colored toolbar, and starts a
 * module's activity when a tile is tapped. onCreate sets the layout and binds the toolbar and grid
 * fields, then styles the toolbar and status bar before building the grid. The same module list
 * feeds the adapter and the decoration's row count, and it is checked again in menuItemClicked.
 * GridMenuAdapter calls menuItemClicked because this activity implements OnMenuItemClickListener.
 */
package com.tormelio.kurzbyjaco.navigation.grid;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.delegates.ModuleDelegate;
import com.tormelio.kurzbyjaco.helpers.ClientDelegate;
import com.tormelio.kurzbyjaco.navigation.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GridMenu extends AppCompatActivity implements OnMenuItemClickListener {

    private static final String TAG = GridMenu.class.getSimpleName();

    private List<Module> menuItems;

    @Bind(R.id.grid_toolbar)
    Toolbar toolbar;

    @Bind(R.id.grid_menu_grid)
    RecyclerView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_menu_grid);
        // Must follow setContentView, since the views are looked up in the layout just set.
        ButterKnife.bind(this);

        init();
    }

    private void init(){

        initToolbar();
        initGrid();

    }

    private void initToolbar(){
        TextView title = (TextView) toolbar.findViewById(R.id.grid_toolbar_title);
        title.setText(ClientDelegate.getClientName(this));

        toolbar.setBackgroundColor(ApplicationDelegate.getToolbarColor());

        int statusbarColor = ApplicationDelegate.getStatusbarColor();


        Window window = getWindow();

        // The window background takes the status bar color on every API level, while the status
        // bar itself is tinted only from Lollipop on, where the system-bar flag must be on and
        // translucency off for setStatusBarColor to show.
        ColorDrawable colorDrawable = new ColorDrawable(statusbarColor);
        getWindow().setBackgroundDrawable(colorDrawable);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(statusbarColor);

        }

        setSupportActionBar(toolbar);
    }

    private void initGrid(){
        menuItems = getMenuItems();
        GridMenuAdapter gridMenuAdapter = new GridMenuAdapter(this, menuItems);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        // The decoration gets the same column count, 2, and this list's size, so its last-row
        // spacing matches the tiles shown; 8 dp is converted to pixels first.
        grid.addItemDecoration(new GridMenuItemDecoration(DeviceDelegate.dpToPx(8), 2, menuItems.size()));
        grid.setAdapter(gridMenuAdapter);
    }

    private List<Module> getMenuItems(){
        List<Module> ret = ModuleDelegate.getModules();
        // A null result becomes an empty list, so initGrid can call size() and the grid shows no
        // tiles.
        return ret == null ? new ArrayList<Module>() : ret;
    }

    @Override
    public void menuItemClicked(Module module) {

        // The module id goes to the started activity as the "RC:MID" extra. The class goes
        // through filterRequired, as at the start (membership without a user, list maps).
        String type = module.getType() == null ? "" : module.getType().toLowerCase();
        Class moduleClass = type.isEmpty() ? null : ModuleDelegate.getClassFromModuleType(this, type);

        // Compares the module's own position field with the list size; a module with no type, with
        // no matching class or with a position past the end is only logged.
        if(moduleClass != null && menuItems != null && module.getPosition() < menuItems.size()){

            moduleClass = ModuleDelegate.filterRequired(moduleClass, module);

            Intent intent = new Intent(GridMenu.this, moduleClass);
            intent.putExtra("RC:MID", module.getId());
            Log.d(TAG, "ModuleID: " + module.getId());
            startActivity(intent);

        }else{
            Log.e(TAG, "illegal menu item pressed");
        }

    }
}
