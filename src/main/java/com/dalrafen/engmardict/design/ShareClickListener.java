/*
 * Starts a plain-text send intent whose text names the app and gives a store link built from this
 * package name, so any sharing app can post it. The intent is started directly, without a chooser.
 */
package com.dalrafen.engmardict.design;

import android.content.Intent;
import android.view.View;

import com.dalrafen.engmardict.R;

/**
 * Shares the app's text, as the drawer's Share item does.
 */
class ShareClickListener implements View.OnClickListener {
    final AboutActivity activity;

    ShareClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Hey, I downloaded an App Called " + activity.getString(R.string.app_name) +
                "\nDownload : http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(intent);
    }
}
