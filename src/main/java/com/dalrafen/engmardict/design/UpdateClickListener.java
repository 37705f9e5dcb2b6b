/*
 * The update row reuses the rate row's store details address unchanged.
 */
package com.dalrafen.engmardict.design;

/**
 * The store page that rates this app also updates it.
 */
class UpdateClickListener extends RateClickListener {

    UpdateClickListener(AboutActivity activity) {
        super(activity);
    }
}
