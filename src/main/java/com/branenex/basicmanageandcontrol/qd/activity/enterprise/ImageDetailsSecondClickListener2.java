/*
 * Click handler that opens MImageDetailsActivity at position 1, the second image. The whole
 * fileUrls value of RegisterHospitalActivity is passed under the "image" key. The first- and
 * third-slot listeners differ only in their start index, 0 or 2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageDetailsSecondClickListener2 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    ImageDetailsSecondClickListener2(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 1);
        intent.putExtra("image", this.activity.fileUrls);
        this.activity.startActivity(intent);
    }
}
