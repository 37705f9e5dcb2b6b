/*
 * Opens the studio's Twitter profile from the About screen's row.
 */
package com.dalrafen.engmardict.design;

class TweetClickListener extends ViewUriClickListener {

    TweetClickListener(AboutActivity activity) {
        super(activity, "https://twitter.com/ExampleStudio");
    }
}
