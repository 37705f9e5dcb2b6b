/*
 * Builds the store's market: details address from this app's package name at construction.
 */
package com.dalrafen.engmardict.design;

/**
 * Opens this app's store page, where it can be rated.
 */
class RateClickListener extends ViewUriClickListener {

    RateClickListener(AboutActivity activity) {
        super(activity, "market://details?id=" + activity.getPackageName());
    }
}
