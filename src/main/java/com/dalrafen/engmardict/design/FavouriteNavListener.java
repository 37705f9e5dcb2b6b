/*
 * Makes the favourites dashboard tile act as the drawer's favourites item.
 */
package com.dalrafen.engmardict.design;

import com.dalrafen.engmardict.R;

class FavouriteNavListener extends DrawerItemClickListener {

    FavouriteNavListener(MainActivity activity) {
        super(activity, R.id.nav_fav);
    }
}
