/*
 * Click handler on the photo preview. When the activity holds at least one photo id, it asks the
 * activity to show its delete dialog for the first id; with an empty array the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class PhotoPreviewListener implements View.OnClickListener {
   final RegisterFloatingPopulationActivity activity;

   PhotoPreviewListener(RegisterFloatingPopulationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.photoIds.length > 0) {
         this.activity.showDeletePhotoDialog(this.activity.photoIds[0]);
      }

   }
}
