/*
 * Opens the studio's Google+ page from the About screen's row.
 */
package com.dalrafen.engmardict.design;

class GooglePlusClickListener extends ViewUriClickListener {

    GooglePlusClickListener(AboutActivity activity) {
        super(activity, "https://plus.google.com/+ExampleStudio");
    }
}
