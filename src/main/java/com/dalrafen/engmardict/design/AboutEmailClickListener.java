/*
 * Opens an email composer. ACTION_SENDTO with a mailto URI limits the handlers to email apps, and
 * the subject names the app from its string resource. The intent is wrapped in a chooser so the
 * user picks which client to use.
 */
package com.dalrafen.engmardict.design;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalrafen.engmardict.R;

class AboutEmailClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutEmailClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //Start send email intent
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "contact@devstudio.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Contact from " + activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, "Send Email to Example Studio"));
    }
}
