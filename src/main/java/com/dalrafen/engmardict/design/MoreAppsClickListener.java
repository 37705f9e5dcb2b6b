/*
 * Opens a store search for the studio's other apps from About.
 */
package com.dalrafen.engmardict.design;

class MoreAppsClickListener extends ViewUriClickListener {

    MoreAppsClickListener(AboutActivity activity) {
        super(activity, "market://search?q=pub:Example%20Studio");
    }
}
