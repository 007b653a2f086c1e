/*
 * Returns the detail address to the caller. It writes the composed address text and selectedCode
 * into the launching intent's extras, sets result 102 and finishes the activity.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ConfirmDetailClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Intent data1 = addressFinder.getIntent();

        Bundle bundle = data1.getExtras();
        // County value and station code are added only when resultType is set and is neither "66"
        // nor "55".
        if (!(addressFinder.resultType==null) && !addressFinder.resultType.equals("66") && !addressFinder.resultType.equals("55")) {

            bundle.putString("xianvalue", addressFinder.xianTitleView.getText().toString());


            // When isXq is "Y", the station code comes from sspcs instead of pcsTitleView's tag.
            if (addressFinder.isXq.equals("Y")) {
                bundle.putString("pcscode", addressFinder.sspcs);
            } else {
                bundle.putString("pcscode", addressFinder.pcsTitleView.getTag().toString());
            }
        }

        // The six fields are joined with no separator, so jlx "Main", mph "5" and the rest empty
        // give "Main5".
        bundle.putString("xxdzvalue",
                addressFinder.jlxView.getText() + "" +addressFinder.mphView.getText() + ""+

                        addressFinder.lphView.getText() + ""+addressFinder.dyhView.getText() + ""+addressFinder.fjhView.getText() + ""+
                        addressFinder.srkView.getText());


        bundle.putString("xxdzcode", addressFinder.selectedCode);

        // The edited bundle is written back before setResult so the caller receives it.
        data1.putExtras(bundle);

        addressFinder.setResult(102, data1);
        addressFinder.finish();
    }

    ConfirmDetailClickListener(AddressFinderbzCeshi addressFinderbzCeshi){

        this.addressFinder = addressFinderbzCeshi;
    }
    final AddressFinderbzCeshi addressFinder;
}
