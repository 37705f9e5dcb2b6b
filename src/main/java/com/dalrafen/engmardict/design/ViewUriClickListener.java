/*
 * Keeps one fixed address string, and on each click parses it into a Uri and starts an ACTION_VIEW
 * intent; subclasses only choose the address. The parse happens on every click, not at
 * construction.
 */
package com.dalrafen.engmardict.design;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * An About row that opens its address in whichever app views it: the store, a browser or a
 * social app.
 */
class ViewUriClickListener implements View.OnClickListener {
    final AboutActivity activity;
    final String uri;

    ViewUriClickListener(AboutActivity activity, String uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
