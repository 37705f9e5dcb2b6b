/*
 * Opens the studio's LinkedIn company page from the About screen's row.
 */
package com.dalrafen.engmardict.design;

class LinkedinClickListener extends ViewUriClickListener {

    LinkedinClickListener(AboutActivity activity) {
        super(activity, "https://www.linkedin.com/company/example-studio");
    }
}
