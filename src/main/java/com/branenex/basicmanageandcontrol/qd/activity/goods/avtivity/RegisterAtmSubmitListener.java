/*
 * Builds the ATM registration form into a JSON request and passes it to the activity's saveDetail.
 * Each field is read from its view by id. The address, contact, anomaly and removal fields are
 * required: if one is empty or holds the text "null", a toast is shown and nothing is sent. The
 * other fields are added only when filled. Any exception while the request is being built ends the
 * submit with no message.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import java.text.ParseException;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * Listener类 提交
 */
class RegisterAtmSubmitListener implements
	android.view.View.OnClickListener {

	final RegisterAtmActivity activity;

    /**
     * 构造方法
     * 
     * @param activity
     */
    RegisterAtmSubmitListener(RegisterAtmActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	JSONObject req = new JSONObject();
    	try {    		
    		//坐标
    		req.put("xzb", AppConfig.xCoordinate);
    		req.put("yzb", AppConfig.yCoordinate);
    		
    		//地址
    		TextView addressView = (TextView) activity.findViewById(R.id.address);
    		// The address has to be picked, not typed, because its code lives in the view's tag. A
    		// missing tag, an empty one or the literal "null" all count as unset.
    		if(null==addressView.getTag()||addressView.getTag().toString().equals("")||addressView.getTag().toString().equals("null")){
    			ToastUtil.show("请选择地址！");
    			return;
    		}
			// The tag becomes the address code "dzbm" and the visible text becomes the name
			// "dzmc".
			req.put("dzbm",addressView.getTag().toString());
			req.put("dzmc",addressView.getText().toString());
    		
			TextView qkjmcView = (TextView) activity.findViewById(R.id.qkjmc);
			// Optional fields use the opposite test. They are added only when the text is
			// non-null, non-empty and not "null"; otherwise the key is left out of the request.
			if(null!=qkjmcView.getText()&&!qkjmcView.getText().toString().equals("")&&!qkjmcView.getText().toString().equals("null")){
				req.put("qkjmc",qkjmcView.getText().toString());
			}
				
			TextView bmbhView = (TextView) activity.findViewById(R.id.bmbh);
			if(null!=bmbhView.getText()&&!bmbhView.getText().toString().equals("")&&!bmbhView.getText().toString().equals("null")){
				req.put("bmbh",bmbhView.getText().toString());
			}
				
			//所属银行
			TextView ssyhView = (TextView) activity.findViewById(R.id.ssyh);
			if(null!=ssyhView.getText()&&!ssyhView.getText().toString().equals("")&&!ssyhView.getText().toString().equals("null")){
				// For the bank, the tag is sent as "ssyhjg" and the text as "ssyhjg_droplb".
				req.put("ssyhjg",ssyhView.getTag().toString());
				req.put("ssyhjg_droplb",ssyhView.getText().toString());
			}
				
			//联系方式
			TextView lxfsView = (TextView) activity.findViewById(R.id.lxfs);
			// Contact is required, and it is checked on the text because it is typed rather than
			// picked.
			if(null==lxfsView.getText()||lxfsView.getText().toString().equals("")||lxfsView.getText().toString().equals("null")){
				ToastUtil.show("请输入联系方式！");
    			return;
			}
			req.put("lxfs",lxfsView.getText().toString());
				
			//维护人员
			TextView whryView = (TextView) activity.findViewById(R.id.whry);
			if(null!=whryView.getText()&&!whryView.getText().toString().equals("")&&!whryView.getText().toString().equals("null")){
				req.put("whry",whryView.getText().toString());
			}
				
			//ATM数量
			TextView atmSlView = (TextView) activity.findViewById(R.id.atmSl);
			if(null!=atmSlView.getText()&&!atmSlView.getText().toString().equals("")&&!atmSlView.getText().toString().equals("null")){
				// Counts are sent as strings exactly as typed, with no numeric check here.
				req.put("atmSl",atmSlView.getText().toString());
			}
				
			//SPTT数量	
			TextView spttSlView = (TextView) activity.findViewById(R.id.spttSl);
			if(null!=spttSlView.getText()&&!spttSlView.getText().toString().equals("")&&!spttSlView.getText().toString().equals("null")){
				req.put("spttSl",spttSlView.getText().toString());
			}
				
			//开通日期
			TextView ktrqView = (TextView) activity.findViewById(R.id.ktrq);
			if(null!=ktrqView.getText()&&!ktrqView.getText().toString().equals("")&&!ktrqView.getText().toString().equals("null")){
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				try {
					// The date callback writes the date unpadded, for example "...-3-5". Month and
					// day are padded to "03" and "05" so the text matches yyyy-MM-dd.
					String s[] = ktrqView.getText().toString().split("-");
					if(s[1].length()==1)
						s[1] = "0"+s[1];
					if(s[2].length()==1)
						s[2] = "0"+s[2];
					// The date is sent as epoch milliseconds from getTime, read in the device's
					// default time zone.
					req.put("ktrq", dateFormat.parse(s[0]+"-"+s[1]+"-"+s[2]).getTime());
				} catch (ParseException e) {
					e.printStackTrace();
					ToastUtil.show("日期格式错误！");
					return;
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
							
			//有无异常
			TextView ywycView = (TextView) activity.findViewById(R.id.ywyc);
			// Like the address, both yes/no choices are required and are read from tags.
			if(null==ywycView.getTag()||ywycView.getTag().toString().equals("")||ywycView.getTag().toString().equals("null")){
				ToastUtil.show("请选择有无异常!");
    			return;
			}
			req.put("ywyc",ywycView.getTag().toString());
				
			//是否拆除
			TextView sfccView = (TextView) activity.findViewById(R.id.sfcc);
			if(null==sfccView.getTag()||sfccView.getTag().toString().equals("")||sfccView.getTag().toString().equals("null")){
				ToastUtil.show("请选择是否拆除!");
    			return;
			}
			req.put("sfcc",sfccView.getTag().toString());
				
			//所属任务
			TextView taskView = (TextView) activity.findViewById(R.id.task);
			// The task is optional, and its tag is sent as "ssrwbh".
			if(null!=taskView.getTag()&&!taskView.getTag().toString().equals("")&&!taskView.getTag().toString().equals("null")){
				req.put("ssrwbh",taskView.getTag().toString());
			}
			
			// In "bg" mode the existing record id is sent as "ywlsh". The save handler then keeps
			// that id instead of replacing it.
			if(activity.type.equals("bg")){
				req.put("ywlsh", activity.id);
			}
    	} catch (Exception e) {
			e.printStackTrace();
			return;
		}
    	
    	// This is reached only when every required check passed and no exception occurred.
    	activity.saveDetail(req);
    }

}
