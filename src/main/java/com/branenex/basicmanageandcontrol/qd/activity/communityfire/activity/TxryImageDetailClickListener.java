package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * Opens the image viewer with the full fjpaths and image_position 2, the third entry of
 * that array.
 */
class TxryImageDetailClickListener implements OnClickListener {
    final TxryActivity txryActivity;

    TxryImageDetailClickListener(TxryActivity txryActivity) {

        this.txryActivity = txryActivity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(txryActivity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        intent.putExtra("image", this.txryActivity.fjpaths);
        txryActivity.startActivity(intent);

    }
}
