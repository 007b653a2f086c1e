/*
 * Click handler that closes picScPopup first. When external storage reports mounted, it starts the
 * system camera with the activity's upload URI as the output target under request code 3. Without
 * mounted storage it only shows a long toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class PhotoCaptureListener implements OnClickListener {
  PhotoCaptureListener(RegisterBaofeijyActivity activity2) {
    this.activity = activity2;
  }
  
  public void onClick(View view)
  {
    activity.picScPopup.dismiss();
    // "mounted" is the MEDIA_MOUNTED state, so read-only or removed storage falls through to the
    // toast.
    if (Environment.getExternalStorageState().equals("mounted"))
    {
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      // "output" is EXTRA_OUTPUT, and the flag grants the camera app read access to the URI.
      intent.putExtra("output", activity.getUploadImageUri());
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      activity.startActivityForResult(intent, 3);
      return;
    }
    Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
  }

private final RegisterBaofeijyActivity activity;
}
