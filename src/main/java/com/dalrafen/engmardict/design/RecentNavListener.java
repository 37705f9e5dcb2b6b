/*
 * Makes the recent dashboard tile act as the drawer's recent item.
 */
package com.dalrafen.engmardict.design;

import com.dalrafen.engmardict.R;

class RecentNavListener extends DrawerItemClickListener {

    RecentNavListener(MainActivity activity) {
        super(activity, R.id.nav_recent);
    }
}
