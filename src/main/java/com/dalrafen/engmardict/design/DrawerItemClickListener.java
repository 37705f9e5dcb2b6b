/*
 * Base for the dashboard tiles: a click marks the given drawer item as checked, then runs the
 * activity's own drawer handler with that same menu item, so the tile and the drawer share one
 * code path.
 */
package com.dalrafen.engmardict.design;

import android.view.View;

/**
 * A dashboard tile that does what its drawer item does, so back returns to the dashboard.
 */
class DrawerItemClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int itemId;

    DrawerItemClickListener(MainActivity activity, int itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View view) {
        activity.navigationView.setCheckedItem(itemId);
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(itemId));
    }
}
