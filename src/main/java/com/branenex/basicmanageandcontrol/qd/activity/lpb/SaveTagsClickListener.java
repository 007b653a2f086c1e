/*
 * Save button handler that joins the chosen tags into one string. It then issues one saveKsxx
 * request per room code selected in the floor adapter, each request carrying that code and the
 * same tag string.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;

import com.branenex.basicmanageandcontrol.qd.bean.ZgdBqBean;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class SaveTagsClickListener implements View.OnClickListener {
    final ZgdSelectActivity activity;
    SaveTagsClickListener(ZgdSelectActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Example: tags with values "a" and "b" give bq "a;b;", each value ending in a semicolon;
        // no tags gives "".
        String bq ="";
        for (ZgdBqBean bean:activity.selectedBqList){
            bq = bq + bean.getValue() + ";";
        }
        String dzbm= "";
        for (String string: activity.adapter.getSet()){
            // Prepending reverses HashSet order; for example, codes x then y give "y,x,". The
            // string is used only to size the loop below.
            dzbm = string + "," + dzbm;
        }
        // split drops the trailing empty piece, and an empty set gives [""] of length 1, so the
        // loop body always runs once.
        String[] dzbmarr = dzbm.split(",");
        for (int i = 0;i<dzbmarr.length;i++){
            Set<String> adapterSet =  activity.adapter.getSet();
            // Iterates the whole set, so each selected code gets exactly one request; with no
            // rooms selected, no request is sent.
            for (String string : activity.adapter.getSet()){
                try {
                    JSONObject json = new JSONObject();
                    json.put("dzbm",string);
                    json.put("bq",bq);
                    activity.saveKsxx(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The break ends the outer loop after its first pass, so the requests are not repeated
            // once per code.
            break;
        }
    }
}
