/*
 * Collects the form's fields into a JSON object and passes it to saveDetail. The address tag and
 * the xfzddw text are required; if either is null, empty or the literal "null", a toast is shown
 * and nothing is saved. Other fields are added only when set, read from the tag for chosen values
 * and from the text for typed ones.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONObject;

class XfzddwSubmitClickListener implements View.OnClickListener {
	final XfzddwActivity xfzddwActivity;
	XfzddwSubmitClickListener(XfzddwActivity activity)
	{
		xfzddwActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		JSONObject json = new JSONObject();
        try {
        	// Coordinates come from the shared AppConfig values, not from the chosen address view.
        	json.put("gisX", AppConfig.xCoordinate);
        	json.put("gisY", AppConfig.yCoordinate);
        	
        	TextView address = (TextView)xfzddwActivity.findViewById(R.id.address);
    		// The address is checked by its tag but sent as its display text, so a view whose text
    		// is set but whose tag is not still fails this check.
    		if(address.getTag()==null||address.getTag().toString().equals("")||address.getTag().toString().equals("null")){
    			ToastUtil.showToast("请选择地址！");
    			return;
    		}
    		json.put("dz", address.getText().toString());
    		
    		TextView dwmc = (TextView)xfzddwActivity.findViewById(R.id.xfzddw);
    		if(dwmc.getText()==null||dwmc.getText().toString().equals("")||dwmc.getText().toString().equals("null")){
    			ToastUtil.showToast("消防重点单位名称不能为空");
    			return;
    		}
    		json.put("dwmc", dwmc.getText().toString());
    		
    		TextView dwxz = (TextView)xfzddwActivity.findViewById(R.id.dwxz);
    		// Optional fields follow one rule: a null, empty or "null" value leaves the key out of
    		// the JSON rather than sending an empty string.
    		if(dwxz.getTag()!=null&&!dwxz.getTag().toString().equals("")&&!dwxz.getTag().toString().equals("null")){
    			json.put("dwxz", dwxz.getTag().toString());
    		}
    		TextView xfsssfhy = (TextView)xfzddwActivity.findViewById(R.id.xfsssfhy);
    		if(xfsssfhy.getTag()!=null&&!xfsssfhy.getTag().toString().equals("")&&!xfsssfhy.getTag().toString().equals("null")){
    			json.put("xfsssfhy", xfsssfhy.getTag().toString());
    		}
    		TextView xfaqzrr = (TextView)xfzddwActivity.findViewById(R.id.xfaqzrr);
    		if(xfaqzrr.getText()!=null&&!xfaqzrr.getText().toString().equals("")&&!xfaqzrr.getText().toString().equals("null")){
    			json.put("xfaqzrr", xfaqzrr.getText().toString());
    		}
    		TextView zrrdh = (TextView)xfzddwActivity.findViewById(R.id.zrrdh);
    		if(zrrdh.getText()!=null&&!zrrdh.getText().toString().equals("")&&!zrrdh.getText().toString().equals("null")){
    			json.put("zrrdh", zrrdh.getText().toString());
    		}
    		TextView xfaqglr = (TextView)xfzddwActivity.findViewById(R.id.xfaqglr);
    		if(xfaqglr.getText()!=null&&!xfaqglr.getText().toString().equals("")&&!xfaqglr.getText().toString().equals("null")){
    			json.put("xfaqglr", xfaqglr.getText().toString());
    		}
    		TextView aqglrdh = (TextView)xfzddwActivity.findViewById(R.id.aqglrdh);
    		if(aqglrdh.getText()!=null&&!aqglrdh.getText().toString().equals("")&&!aqglrdh.getText().toString().equals("null")){
    			json.put("aqglrdh", aqglrdh.getText().toString());
    		}
    		TextView xfsspbqk =  (TextView)xfzddwActivity.findViewById(R.id.xfsspbqk);
    		if(xfsspbqk.getText()!=null&&!xfsspbqk.getText().toString().equals("")&&!xfsspbqk.getText().toString().equals("null")){
    			json.put("xfsspbqk", xfsspbqk.getText().toString());
    		}
    		TextView task = (TextView)xfzddwActivity.findViewById(R.id.task);
    		if(task.getTag()!=null&&!task.getTag().toString().equals("")&&!task.getTag().toString().equals("null")){
    			// Like address (dz) and xfzddw (dwmc), the task view's value goes out under a key
    			// different from its view id, here ssrwbh.
    			json.put("ssrwbh", task.getTag().toString());
    		}
    		if(xfzddwActivity.type.equals("bg")){
    			// Only "bg" mode sends the activity's id; other modes send none, and
    			// XfzddwSaveHandler then stores the id the server returns.
    			json.put("id", xfzddwActivity.id);
    		}
        } catch (Exception e) {
                // A failure while reading views or filling the JSON ends the click here, so
                // saveDetail is not called with a partial payload.
                e.printStackTrace();
                return;
        }
        xfzddwActivity.saveDetail(json);
	}

}
