/*
 * Handles the About screen's call row by starting a dial intent for a fixed tel: address; the
 * About test expects ACTION_DIAL with that address as the intent data.
 */
package com.dalrafen.engmardict.design;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * ACTION_DIAL fills in the studio's number and leaves the call to the user.
 */
class CallClickListener implements View.OnClickListener {
    final AboutActivity activity;

    CallClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15550100")));
    }
}
