/*
 * Shows and edits the record of one accompanying person: name, sex, ID number, age, contact,
 * address, an optional task, up to three newly picked photos and up to three existing server
 * attachments. initLayout reads the intent extras, and initViews then binds views, builds both
 * popups and, when type is "bg", fills the form from the passed bean and shows the delete button.
 * initViews calls type.equals, so initLayout must run first and the "type" extra is required.
 * Photos go through Select_image (choose a slot), onActivityResult (load it, store its path) and
 * Clear_image (shift later slots down). Network calls go through MyApp.httpClient, and the delete
 * and save calls also set TxryListActivit.reloadFlag.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.TxryListActivit;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.qd.bean.TxryBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TxryActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener{
	public static int state = 0;
	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;
	private ImageButton backButton;
	private TextView titleText;
	ScrollView contentScroll;
	private TextView identifyText;
	private TextView taskText;
	private Button deleteButton;
	private LinearLayout taskLayout;
	private LinearLayout addressLayout;
	private Button submitButton;
	private SpinnerAdapter listAdapter;
	private SpinnerPopupWindow spinnerPopup;
	private LinearLayout oldImageLayout;
	private ImageView oldImage1;
	private ImageView oldImage2;
	private ImageView oldImage3;
	private ImageView oldClear1;
	private ImageView oldClear2;
	private ImageView oldClear3;
	LinearLayout.LayoutParams itemParams;
	private RelativeLayout layout1;
	private RelativeLayout layout2;
	private RelativeLayout layout3;
	ImageView image1;
	private ImageView image2;
	private ImageView image3;
	LinearLayout addLayout;
	TextView addText;
	private ImageView addPicImage;
	PopupWindow picPopup;
	PopupWindow codePopup;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	/**
	 * Attachment ids from the server's comma list; thumbs and fjpaths are split from the same
	 * list, so index i in all three arrays refers to the same attachment.
	 */
	String[] fjids;
	String type;//页面打开状态 bg变更
	String id;
	TxryBean detailBean;
	private String[] thumbs;//缩略图
	String[] fjpaths;//原图
	/**
	 * Photo slot 0 to 2 chosen by Select_image; onActivityResult writes selectedBitmaps and
	 * imagePaths at this index and uses it to pick which next slot to reveal.
	 */
	int selectedIndex;
	/**
	 * Set together with selectedIndex and selectedClear in Select_image, so a picked picture lands
	 * in the view the user tapped.
	 */
	ImageView selectedImage;
	private ImageView selectedClear;
	TxryBean formBean = new TxryBean();
	int screenWidth;
	int screenHeight;
	Gson gson = new Gson();
	/**
	 * Four entries, but Select_image only ever sets indexes 0 to 2.
	 */
	private Bitmap[] selectedBitmaps = new Bitmap[4];
	/**
	 * clearImagePaths sets indexes 0 to 3 to ""; Clear_image shifts paths down within indexes 0 to
	 * 2.
	 */
	private String[] imagePaths = new String[5];//图片路径集合
	/**
	 * Parallel to tasks: onItemChosen reads both at the same position, so the two lists must keep
	 * equal length and matching order.
	 */
	private List<String> taskNames = new ArrayList<String>();
	private List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();	
	/**
	 * Starts at 1 and is incremented in onActivityResult each time a picture fills slot 0 or 1.
	 */
	int imageCount = 1;

	/**
	 * Posts a removal request with type "fjxx", the encoded login code and the attachment id as
	 * pkid, after showing the loading indicator and flagging the list screen for reload;
	 * TxryRefreshHandler receives the reply.
	 */
	final void deleteAttachment(String fjid){
		MyApp.showLoading(this);
		TxryListActivit.reloadFlag = 1;
		String url = AppConfig.URL+"mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			// UTF-8 is a charset every Java runtime supports, so this catch does not run in
			// practice; if it did, the request would go out without userId.
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"),"utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("pkid", fjid);
		MyApp.httpClient.post(url, params, new TxryRefreshHandler(this));
		
	}
	
	/**
	 * Serializes the bean with Gson and sends it in a GET query string: the JSON is URL-encoded
	 * first and then passed through ParamEncoder.encode. The reload flag is set before the request
	 * is sent, so it stays set even when the request fails.
	 */
	void saveForm(TxryBean bean){
		String jsonstr = gson.toJson(bean,TxryBean.class);
		TxryListActivit.reloadFlag = 1;
		MyApp.showLoading(this);
		String url = "";
		try {
			url = AppConfig.URL+"mobile/fy/saveTxry.do?userId="+java.net.URLEncoder.encode(MyApp.getStoredValue("logincode"),"utf-8")+"&jsonstr="+ParamEncoder.encode(java.net.URLEncoder.encode(jsonstr,"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new TxrySaveResponseHandler(this));
	}

	/**
	 * Decodes the card's character bytes as GBK and parses the trimmed text as JSON, then copies
	 * Name.value into the name field and Num.value into the ID field. A missing key throws
	 * JSONException, which is only printed, and any field already set stays set.
	 */
	private void fillFromIdCard(IdCardInfo idCardInfo) {
		try {
			String charInfo = new String(idCardInfo.getCharInfo(),"gbk");
			JSONObject json = new JSONObject(charInfo.trim());
			TextView txryxm = (TextView)findViewById(R.id.txryxm);
			txryxm.setText(json.getJSONObject("Name").getString("value"));
			TextView sfzhm = (TextView)findViewById(R.id.sfzhm);
			sfzhm.setText(json.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Fills the attachment strip and every form field from a server JSON object. The attachment
	 * list is split three times so that fjids keeps the raw ids while thumbs and fjpaths are
	 * rewritten in place into URLs. For example, "a,b" gives fjids [a,b] and a thumbs[0] that ends
	 * with pkid=a.
	 */
	void fillForm(JSONObject obj){
		try {
			String fjlist = obj.getString("fjlist");
			fjids = fjlist.split(",");
			thumbs = fjlist.split(",");
			fjpaths = fjlist.split(",");
			// Splitting "" gives a single empty element rather than an empty array, so an empty
			// first element is what marks a record with no attachments.
			if(fjpaths.length>0){
				if(fjpaths[0].equals("")){
					oldImageLayout.setVisibility(View.GONE);
				}else{
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			}else{
				oldImageLayout.setVisibility(View.GONE);
			}
			// Each id becomes two URLs, a size-200 thumbnail and the full image, and both carry
			// the encoded login code.
			for(int i=0;i<fjpaths.length;i++){
				try {
					fjpaths[i] = AppConfig.URL+"mobile/zp/queryOne.do?type=fjxx&userId="+URLEncoder.encode(MyApp.getStoredValue("logincode"),"utf-8")+"&pkid="+fjpaths[i];
					thumbs[i] = AppConfig.URL+"mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="+URLEncoder.encode(MyApp.getStoredValue("logincode"),"utf-8")+"&pkid="+thumbs[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three old slots are hidden first, and then one is shown per attachment. Only
			// indexes 0 to 2 have a slot, so a fourth or later attachment gets URLs but no view.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);

			for(int i=0;i<fjpaths.length;i++){
				if(i == 0){
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbs[i], oldImage1, displayOptions);
				}
				if(i == 1){
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbs[i], oldImage2, displayOptions);
				}
				if(i == 2){
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbs[i], oldImage3, displayOptions);
				}
			}
			// The server sends the text "null" for a missing value, and each field maps it to "".
			// Dropdown fields show the *_droplb label as text and keep the code as the view's tag.
			TextView address = (TextView)findViewById(R.id.address);
			address.setText(obj.getString("dzmc").equals("null")?"":obj.getString("dzmc"));
			address.setTag(obj.getString("dzbm").equals("null")?"":obj.getString("dzbm"));
			TextView jzwmc = (TextView)findViewById(R.id.jzwmc);
			jzwmc.setText(obj.getString("jzwmc").equals("null")?"":obj.getString("jzwmc"));
			TextView jzmjDs = (TextView)findViewById(R.id.jzmjDs);
			jzmjDs.setText(obj.getString("jzmjDs").equals("null")?"":obj.getString("jzmjDs"));
			TextView jzcsDs = (TextView)findViewById(R.id.jzcsDs);
			jzcsDs.setText(obj.getString("jzcsDs").equals("null")?"":obj.getString("jzcsDs"));
			TextView jzmjDx = (TextView)findViewById(R.id.jzmjDx);
			jzmjDx.setText(obj.getString("jzmjDx").equals("null")?"":obj.getString("jzmjDx"));
			TextView jzcsDx = (TextView)findViewById(R.id.jzcsDx);
			jzcsDx.setText(obj.getString("jzcsDx").equals("null")?"":obj.getString("jzcsDx"));
			TextView jzgd = (TextView)findViewById(R.id.jzgd);
			jzgd.setText(obj.getString("jzgd").equals("null")?"":obj.getString("jzgd"));
			TextView jzlx = (TextView)findViewById(R.id.jzlx);
			jzlx.setText(obj.getString("jzlx_droplb").equals("null")?"":obj.getString("jzlx_droplb"));
			jzlx.setTag(obj.getString("jzlx").equals("null")?"":obj.getString("jzlx"));
			TextView gclx = (TextView)findViewById(R.id.gclx);
			gclx.setText(obj.getString("gclx_droplb").equals("null")?"":obj.getString("gclx_droplb"));
			gclx.setTag(obj.getString("gclx").equals("null")?"":obj.getString("gclx"));
			TextView cqqk = (TextView)findViewById(R.id.cqqk);
			cqqk.setText(obj.getString("cqqk_droplb").equals("null")?"":obj.getString("cqqk_droplb"));
			cqqk.setTag(obj.getString("cqqk").equals("null")?"":obj.getString("cqqk"));
			TextView cqdw = (TextView)findViewById(R.id.cqdw);
			cqdw.setText(obj.getString("cqdw").equals("null")?"":obj.getString("cqdw"));
			TextView cqLxr = (TextView)findViewById(R.id.cqLxr);
			cqLxr.setText(obj.getString("cqLxr").equals("null")?"":obj.getString("cqLxr"));
			TextView cqLxdh = (TextView)findViewById(R.id.cqLxdh);
			cqLxdh.setText(obj.getString("cqLxdh").equals("null")?"":obj.getString("cqLxdh"));
			TextView wydw = (TextView)findViewById(R.id.wydw);
			wydw.setText(obj.getString("wydw").equals("null")?"":obj.getString("wydw"));
			TextView wyLxr = (TextView)findViewById(R.id.wyLxr);
			wyLxr.setText(obj.getString("wyLxr").equals("null")?"":obj.getString("wyLxr"));
			TextView wyLxdh = (TextView)findViewById(R.id.wyLxdh);
			wyLxdh.setText(obj.getString("wyLxdh").equals("null")?"":obj.getString("wyLxdh"));
			TextView sfwxbl = (TextView)findViewById(R.id.sfwxbl);
			sfwxbl.setText(obj.getString("sfwxbl_droplb").equals("null")?"":obj.getString("sfwxbl_droplb"));
			sfwxbl.setTag(obj.getString("sfwxbl").equals("null")?"":obj.getString("sfwxbl"));
			TextView sftgxfsjsh = (TextView)findViewById(R.id.sftgxfsjsh);
			sftgxfsjsh.setText(obj.getString("sftgxfsjsh_droplb").equals("null")?"":obj.getString("sftgxfsjsh_droplb"));
			sftgxfsjsh.setTag(obj.getString("sftgxfsjsh").equals("null")?"":obj.getString("sftgxfsjsh"));
			TextView sftgxfys = (TextView)findViewById(R.id.sftgxfys);
			sftgxfys.setText(obj.getString("sftgxfys_droplb").equals("null")?"":obj.getString("sftgxfys_droplb"));
			sftgxfys.setTag(obj.getString("sftgxfys").equals("null")?"":obj.getString("sftgxfys"));
			TextView sftgxfsjba = (TextView)findViewById(R.id.sftgxfsjba);
			sftgxfsjba.setText(obj.getString("sftgxfsjba_droplb").equals("null")?"":obj.getString("sftgxfsjba_droplb"));
			sftgxfsjba.setTag(obj.getString("sftgxfsjba").equals("null")?"":obj.getString("sftgxfsjba"));
			TextView sftgjgysxfba = (TextView)findViewById(R.id.sftgjgysxfba);
			sftgjgysxfba.setText(obj.getString("sftgjgysxfba_droplb").equals("null")?"":obj.getString("sftgjgysxfba_droplb"));
			sftgjgysxfba.setTag(obj.getString("sftgjgysxfba").equals("null")?"":obj.getString("sftgjgysxfba"));
			
			// The task row appears only when ssrwbh is neither empty nor "null". Its label comes
			// from ssrwbh_droplb and its code is stored in the tag.
			if(obj.getString("ssrwbh")!=null&&!obj.getString("ssrwbh").equals("")&&!obj.getString("ssrwbh").equals("null")){
				taskText.setText(obj.getString("ssrwbh_droplb"));
				taskText.setTag(obj.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}else{
				taskLayout.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Builds the picture-source popup: the first option is wired to the camera listener and the
	 * second to the gallery listener. Select_image shows it centred over the scroll view.
	 */
	@SuppressLint("InflateParams")
	private void initPicDialog(){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
		TextView button01 = (TextView)view.findViewById(R.id.button01);
		TextView button02 = (TextView)view.findViewById(R.id.button02);
		button01.setOnClickListener(new TxryCameraClickListener(this));
		button02.setOnClickListener(new TxryGalleryClickListener(this));
		
		picPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		picPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme);
		picPopup.setFocusable(true);
		
	}
	
	/**
	 * Builds the identification popup with three options wired to the video, NFC and
	 * face-alignment listeners. The popup is focusable and has a transparent background, like the
	 * picture popup.
	 */
	private void initCodeDialog(){
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
		TextView button01 = (TextView)view.findViewById(R.id.button01);
		TextView button02 = (TextView)view.findViewById(R.id.button02);
		TextView button03 = (TextView)view.findViewById(R.id.button03);
		button03.setOnClickListener(new OpenFaceAlignmentClickListener(this));
		button01.setOnClickListener(new TxryVideoClickListener(this));
		button02.setOnClickListener(new TxryNfcClickListener(this));
		
		codePopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		codePopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		codePopup.setAnimationStyle(R.style.AppBaseTheme);
		codePopup.setFocusable(true);
	}
	
	/**
	 * Only indexes 0 to 3 are reset. Clear_image copies paths between indexes, and running this
	 * from initViews means an empty slot holds "" rather than null.
	 */
	private void clearImagePaths(){
		for(int i=0;i<4;i++){
			imagePaths[i] = "";
		}
	}
	
	/**
	 * Requests the record detail by id, with TxryLoadHandler taking the reply. id is "" when the
	 * intent had no "id" extra, because initLayout replaces null with "". Unlike the delete and
	 * save calls, this does not set the reload flag.
	 */
	final void loadDetail(){
		MyApp.showLoading(this);
		String url = null;
		try {
			url = AppConfig.URL+"mobile/collectionManage/getGcjzDetail.do?userId="+URLEncoder.encode(MyApp.getStoredValue("logincode"),"utf-8")+"&id="+id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new TxryLoadHandler(this));
	}
	/**
	 * The popup is sized to two thirds of the task row, with the multiplication done first in
	 * integer math. For example, a 901 px row gives 1802 / 3 = 600 px. The popup is anchored below
	 * the task text.
	 */
	final void showTaskDropdown(){
		spinnerPopup.setWidth(taskLayout.getWidth() * 2/3);
		spinnerPopup.showAsDropDown(taskText);
	}

	
	/**
	 * Posts the id of detailBean, so detailBean must be non-null. The delete button listener is
	 * attached only in the "bg" branch of initViews, which is also where showDetail reads that
	 * bean.
	 */
	final void deleteTxry(){
		MyApp.showLoading(this);
		TxryListActivit.reloadFlag = 1;
		String url = AppConfig.URL+"mobile/fy/delTxry.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"),"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("id", detailBean.getId());
		MyApp.httpClient.post(url,params, new TxryFinishHandler(this));
	}
	
	/**
	 * Copies the passed bean into the form, turning the text "null" into "". The sex code goes
	 * into the view's tag and the address code into the address tag. Every getter used here must
	 * return a non-null string, or equals throws.
	 */
	private void showDetail(){
		TextView txryxm = (TextView)findViewById(R.id.txryxm);
		txryxm.setText(detailBean.getTxryxm().equals("null")?"":detailBean.getTxryxm());
		TextView xb = (TextView)findViewById(R.id.xb);
		xb.setText(detailBean.getXb_droplb().equals("null")?"":detailBean.getXb_droplb());
		xb.setTag(detailBean.getXb().equals("null")?"":detailBean.getXb());
		TextView sfzhm = (TextView)findViewById(R.id.sfzhm);
		sfzhm.setText(detailBean.getSfzh().equals("null")?"":detailBean.getSfzh());
		TextView nl = (TextView)findViewById(R.id.nl);
		nl.setText(detailBean.getNl().equals("null")?"":detailBean.getNl());
		TextView lxfs = (TextView)findViewById(R.id.lxfs);
		lxfs.setText(detailBean.getLxfs().equals("null")?"":detailBean.getLxfs());
		TextView address = (TextView)findViewById(R.id.address);
		address.setText(detailBean.getSjzzmc().equals("null")?"":detailBean.getSjzzmc());
		address.setTag(detailBean.getSjzzbm().equals("null")?"":detailBean.getSjzzbm());
	}
	
	/**
	 * A single placeholder drawable serves for loading, an empty URI and a failed load. RGB_565
	 * uses 2 bytes per pixel instead of the 4 bytes of ARGB_8888, which halves thumbnail memory.
	 */
	private void initImageOptions(Context context){
	    displayOptions = new DisplayImageOptions.Builder()
	    .showImageOnLoading(R.drawable.wupin_pic)  
	    .showImageForEmptyUri(R.drawable.wupin_pic)
	    .imageScaleType(ImageScaleType.EXACTLY)
	    .showImageOnFail(R.drawable.wupin_pic)
	    .cacheInMemory(true)
	    .cacheOnDisk(true)
	    .considerExifParams(true)
	    .bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}
	
	/**
	 * Removes a new photo and shifts the photos after it down one slot. A tag of "" marks an empty
	 * slot and Integer 1 marks a filled one. For example, with A, B and C loaded, clearing the
	 * first slot leaves image1 showing B, image2 showing C, image3 with the placeholder, and
	 * imagePaths set to [B, C, ""].
	 */
	public void Clear_image(View view) {
		switch (view.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			ImageView image_1 = (ImageView) this.findViewById(R.id.image_1);
			image_1.setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// If slot 2 is empty there is nothing to move into slot 1, so the add button is shown
			// again.
			if(image2.getTag()==""){
				addLayout.setVisibility(View.VISIBLE);
			}else{
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			// With no third photo, slot 2 goes back to the placeholder and the third tile is
			// hidden. Otherwise the third photo moves into slot 2 and slot 3 is emptied.
			if(image3.getTag()==""){
				selectedClear = (ImageView) this.findViewById(R.id.image_clear2);
				selectedClear.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}else{
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				selectedClear = (ImageView) this.findViewById(R.id.image_clear3);
				selectedClear.setVisibility(View.INVISIBLE);
			}
			break;
		// Same shift as above, starting one slot later: the path and the drawable of slot 3 move
		// into slot 2.
		case R.id.image_clear2:

			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "") {
				selectedClear = (ImageView) this.findViewById(R.id.image_clear2);
				selectedClear.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				selectedClear = (ImageView) this.findViewById(R.id.image_clear3);
				selectedClear.setVisibility(View.INVISIBLE);
			}
			break;
		// The last slot has nothing after it, so only its own path, image and tag are reset and
		// its clear button is hidden.
		case R.id.image_clear3:
			imagePaths[2] = "";
			ImageView image_3 = (ImageView) this.findViewById(R.id.image_3);
			image_3.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;
		default:
			break;
		}
	}
	
	/**
	 * Records which view, slot index and clear button the next picked picture belongs to, and then
	 * opens the camera-or-gallery popup. The onActivityResult code depends on these three fields
	 * having been set here.
	 */
	public void Select_image(View view) {
		selectedImage = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			
			RelativeLayout parent1 = (RelativeLayout)view.getParent();
			parent1.setVisibility(View.VISIBLE);
				
			selectedIndex = 0;
			selectedClear = (ImageView) this.findViewById(R.id.image_clear1);
			
			break;
		case R.id.image_2:
			
			selectedIndex = 1;
			selectedClear = (ImageView) this.findViewById(R.id.image_clear2);
			
			break;
		case R.id.image_3:
			
			selectedIndex = 2;
			selectedClear = (ImageView) this.findViewById(R.id.image_clear3);
			
			break;
		default:
			break;
		}
		picPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * Shows the chosen task name and stores the matching task's xxid as the tag, which is the code
	 * that fillForm also keeps in this tag.
	 */
	@Override
	public void onItemChosen(int position) {
		if(position >= 0 && position <= taskNames.size()){
			String task = taskNames.get(position);
			taskText.setText(task.toString());
			taskText.setTag(tasks.get(position).xxid.toString());
		}
	}

	@Override
	public void initLayout() {
		HelpView inflate = new HelpView(context, R.layout.activity_txry_layout, "SfdxActivity", "小助手");
		setContentView(inflate);
		
		type = this.getIntent().getStringExtra("type");
		imageLoader = ImageLoader.getInstance();
		id = this.getIntent().getStringExtra("id");
		detailBean = (TxryBean)this.getIntent().getSerializableExtra("bean");
		if(id == null){
			id = "";
		}
		initImageOptions(this);
	}

	@Override
	public void initViews() {
		identifyText = (TextView)findViewById(R.id.shibie);//身份识别
		
		initCodeDialog();
		initPicDialog();
		
		contentScroll = (ScrollView)findViewById(R.id.content);
		
		deleteButton = (Button)findViewById(R.id.right_Btn);
		deleteButton.setText("删除");
		backButton = (ImageButton)findViewById(R.id.head_back);
		titleText = (TextView)findViewById(R.id.head_title);
		submitButton = (Button)findViewById(R.id.submit);
		taskLayout = (LinearLayout)findViewById(R.id.task_layout);
		taskText = (TextView)findViewById(R.id.task);
		if(type.equals("bg")){
			titleText.setText("同行人员信息");
			deleteButton.setVisibility(View.VISIBLE);

			showDetail();
			deleteButton.setOnClickListener(new TxryDeleteClickListener(this));
		}else{
			titleText.setText("同行人员信息");
			deleteButton.setVisibility(View.GONE);
		}
		addressLayout = (LinearLayout)findViewById(R.id.address_layout);
		listAdapter = new SpinnerAdapter(TxryActivity.this, taskNames);
		listAdapter.setItems(taskNames, 0);
		spinnerPopup = new SpinnerPopupWindow(TxryActivity.this);
		spinnerPopup.setAdapter(listAdapter);
		spinnerPopup.setOnItemChosenListener(TxryActivity.this);
		
		oldImageLayout = (LinearLayout)findViewById(R.id.imgliold);
		oldClear1 = (ImageView)findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView)findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView)findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new TxryFirstItemClickListener(this));
		oldClear2.setOnClickListener(new TxrySecondItemClickListener(this));
		oldClear3.setOnClickListener(new TxryThirdItemClickListener(this));
		// Each tile is a square with side screenWidth / 4 - 10 and a 30 px left margin. For
		// example, a 1080 px screen gives 260 px tiles. The same size is used for the new slots,
		// the old slots and the add button.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		itemParams = new LinearLayout.LayoutParams(screenWidth/4-10,screenWidth/4-10);
		itemParams.setMargins(30, 0, 0, 0);
		layout1 = (RelativeLayout)findViewById(R.id.layout_1);
		layout1.setLayoutParams(itemParams);
		layout2 = (RelativeLayout)findViewById(R.id.layout_2);
		layout2.setLayoutParams(itemParams);
		layout3 = (RelativeLayout)findViewById(R.id.layout_3);
		layout3.setLayoutParams(itemParams);

		oldLayout1 = (RelativeLayout)findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(itemParams);
		oldLayout2 = (RelativeLayout)findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(itemParams);
		oldLayout3 = (RelativeLayout)findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(itemParams);

		// RelativeLayout params are used here because each image sits inside one of the
		// RelativeLayout tiles sized above.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
		image1 = (ImageView)findViewById(R.id.image_1);
		image2 = (ImageView)findViewById(R.id.image_2);
		image3 = (ImageView)findViewById(R.id.image_3);
		oldImage1 = (ImageView)findViewById(R.id.image_1old);
		oldImage2 = (ImageView)findViewById(R.id.image_2old);
		oldImage3 = (ImageView)findViewById(R.id.image_3old);
		image1.setLayoutParams(params);
		image2.setLayoutParams(params);
		image3.setLayoutParams(params);
		oldImage1.setLayoutParams(params);
		oldImage2.setLayoutParams(params);
		oldImage3.setLayoutParams(params);
		oldImage1.setOnClickListener(new TxryImageFirstClickListener(this));
		oldImage2.setOnClickListener(new TxryImageSecondClickListener(this));
		oldImage3.setOnClickListener(new TxryImageDetailClickListener(this));
		
		addLayout = (LinearLayout)findViewById(R.id.addli);
		addText = (TextView)findViewById(R.id.add);
		addPicImage = (ImageView)findViewById(R.id.addpic);
		addPicImage.setLayoutParams(itemParams);
		addPicImage.setOnClickListener(new TxryTriggerPerformClickListener(this));
		
		// Runs last so every photo path starts as "" before any picture result arrives.
		clearImagePaths();
	}

	@Override
	public void initListeners() {
		identifyText.setOnClickListener(new ShowPopupClickListener(this));
		
		taskLayout.setOnClickListener(new TxryDelegateClickListener(this));
		backButton.setOnClickListener(new FinishClickListener2(this));
		addressLayout.setOnClickListener(new AddressPickerClickListener(this));
		EditText sfzhm = (EditText)findViewById(R.id.sfzhm);
		sfzhm.addTextChangedListener(new IdCardTextWatcher(this,sfzhm));
		submitButton.setOnClickListener(new TxrySaveClickListener(this));
		findViewById(R.id.xb_layout).setOnClickListener(new PoliceRegionPickerListener(this,
				R.id.xb, "性别", new String[]{"SQJW_XB"},"xb"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean flag = false;
		if(resultCode==RESULT_OK){
			switch(requestCode){
			case 2: // 相册
				if(requestCode == 2 && resultCode == RESULT_OK && null != data) {
					Uri imageUri = data.getData();
			        String[] filePathColumn = { MediaStore.Images.Media.DATA };
		 
			        // The path is read from the MediaStore DATA column. If the cursor is null,
			        // empty or lacks that column, MyApp.getPathFromUri is used instead. The cursor
			        // is closed in finally on every path.
			        Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
			        String picturePath;
			        if(cursor != null){
			        	try{
			        		int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			        		if(cursor.moveToFirst() && columnIndex >= 0){
			        			picturePath = cursor.getString(columnIndex);
			        		}else{
			        			picturePath = MyApp.getPathFromUri(context,imageUri);
			        		}
			        	}finally{
			        		cursor.close();
			        	}
			        }else{
			        	picturePath = MyApp.getPathFromUri(context,imageUri);
			        }
			        // The image is decoded through BitmapUtil with limits of 500 and 600. The slot
			        // is updated only when decoding returns a bitmap, but flag is set after this
			        // branch either way, so the next-slot step below runs for any gallery result.
			        selectedBitmaps[selectedIndex] = BitmapUtil.loadScaledBitmap(picturePath, 500, 600);
			        if(selectedBitmaps[selectedIndex]!=null){
		            	imagePaths[selectedIndex] = BitmapUtil.saveBitmap(data, selectedBitmaps[selectedIndex]);
		            	flag = true;
		            	try{
			            	addLayout.setVisibility(View.GONE);
			            	selectedImage.setVisibility(View.VISIBLE);
			            	selectedImage.setImageBitmap(selectedBitmaps[selectedIndex]);
			            	selectedImage.setTag(1);
			            	if(selectedClear != null){
			            		selectedClear.setVisibility(View.VISIBLE);
			            	}
		            	}catch(Exception e){
		            		
		            	}
		            }
			        
				}
				flag = true;
				break;
			case 3: //相机
				try{
					 // The camera result is read from a fixed file under external storage, and a
					 // failure here is swallowed so the null check below decides what happens.
					 selectedBitmaps[selectedIndex] = BitmapUtil.loadScaledBitmap(Environment.getExternalStorageDirectory()+"/images/workupload.jpg", 500, 600);
				}catch(Exception e){
					
				}
	            if(selectedBitmaps[selectedIndex]!=null){
	            	imagePaths[selectedIndex] = BitmapUtil.saveBitmap(data, selectedBitmaps[selectedIndex]);
	            	flag = true;
	            	try{
		            	addLayout.setVisibility(View.GONE);
		            	selectedImage.setVisibility(View.VISIBLE);
		            	selectedImage.setImageBitmap(selectedBitmaps[selectedIndex]);
		            	selectedImage.setTag(1);
		            	if(selectedClear != null){
		            		selectedClear.setVisibility(View.VISIBLE);
		            	}
	            	}catch(Exception e){
	            		
	            	}
	            }
	            flag = true;
				break;
	        case 100000:
	        	if(data != null){

					// The character info is decoded as GBK, and the single character 15 places
					// after the "Num\"" key is checked. A double quote there shows the toast and
					// leaves the fields untouched; anything else fills them through
					// fillFromIdCard.
					IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String charInfo = new String(idCardInfo.getCharInfo(),"gbk").trim();
						int numIdx = charInfo.indexOf("Num\"");
						String numIdxStr = charInfo.substring(numIdx+15, numIdx+16);
						if(numIdxStr.equals("\""))
						{
							ToastUtil.show("请身份证正面对准识别框");
						}else{
							fillFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
	        	
	        	break;
	        case 300000://身份识别认证
	        	if(null != data){
	        		// Only a non-empty name or ID number overwrites the field already on screen.
	        		String sfzh = data.getStringExtra("sfzh");
	        		String xm = data.getStringExtra("xm");
	        		String xpString = data.getStringExtra("xp");
	        		TextView txryxm = (TextView)findViewById(R.id.txryxm);
	        		if(xm!=null&&!xm.equals("")){
	        			txryxm.setText(xm);
	    			}
	        		if(sfzh!=null&&!sfzh.equals("")){
	        			txryxm = (TextView)findViewById(R.id.sfzhm);
		        		txryxm.setText(sfzh);
	    			}
	        	}
	        	
	        	break;
			default:
				break;
			}
			// After a picture lands in slot 0 or 1, the next slot is revealed with an empty tag
			// unless it already holds a picture.
			// Slot 2 has no follow-up.
			if(flag){
				switch(selectedIndex){
				case 0:
					imageCount++;
					layout2.setVisibility(View.VISIBLE);
					// equals on Integer 1 accepts a null or "" tag without error. It keeps tag 1
					// when the next slot already holds a photo, for example after Clear_image has
					// moved a picture into it.
					if (!Integer.valueOf(1).equals(image2.getTag())) image2.setTag("");
					break;
				case 1:
					imageCount++;
					layout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) image3.setTag("");
					break;
				}
			}
		}else if(resultCode==102){
			Bundle extras = data.getExtras();
			String xxdzvalue2 = extras.getString("xxdzvalue");
			String xxdzcode = extras.getString("xxdzcode");
			TextView address = (TextView)findViewById(R.id.address);
			address.setText(xxdzvalue2);
			address.setTag(xxdzcode);
			
		}
		// This check sits outside the resultCode branches, so it runs however those ended. Only
		// the name and cardNo keys are read, and a missing key is printed and skipped.
		if(requestCode==190&&resultCode==111111&&data != null){
			String card_info = data.getStringExtra("cardinfo");

			if(card_info!=null){
				try {
					JSONObject json = new JSONObject(card_info);
					if(json != null){
						TextView txryxm = (TextView)findViewById(R.id.txryxm);
						txryxm.setText(json.getString("name"));
						txryxm = (TextView)findViewById(R.id.sfzhm);
						txryxm.setText(json.getString("cardNo"));
						
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
		// The superclass receives every result after this activity has handled it.
		super.onActivityResult(requestCode, resultCode, data);
	
	
	}
	
}
