/*
 * Click handler that opens MImageDetailsActivity at position 0, the first image. The whole
 * fileUrls value of RegisterHospitalActivity is passed under the "image" key. The second- and
 * third-slot listeners differ only in their start index, 1 or 2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageDetailsFirstClickListener2 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    ImageDetailsFirstClickListener2(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        intent.putExtra("image", this.activity.fileUrls);
        this.activity.startActivity(intent);
    }
}
