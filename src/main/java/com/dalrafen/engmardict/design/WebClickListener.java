/*
 * Opens the studio's website from the About screen's row.
 */
package com.dalrafen.engmardict.design;

class WebClickListener extends ViewUriClickListener {

    WebClickListener(AboutActivity activity) {
        super(activity, "https://devstudio.example");
    }
}
