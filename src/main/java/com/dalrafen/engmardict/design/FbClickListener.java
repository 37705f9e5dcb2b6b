/*
 * Opens the studio's Facebook page from the About screen's row.
 */
package com.dalrafen.engmardict.design;

class FbClickListener extends ViewUriClickListener {

    FbClickListener(AboutActivity activity) {
        super(activity, "https://www.facebook.com/ExampleStudio");
    }
}
