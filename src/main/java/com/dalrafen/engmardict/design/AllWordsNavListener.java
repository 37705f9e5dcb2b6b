/*
 * Makes the all-words dashboard tile act as the drawer's all-words item.
 */
package com.dalrafen.engmardict.design;

import com.dalrafen.engmardict.R;

class AllWordsNavListener extends DrawerItemClickListener {

    AllWordsNavListener(MainActivity activity) {
        super(activity, R.id.nav_all_words);
    }
}
