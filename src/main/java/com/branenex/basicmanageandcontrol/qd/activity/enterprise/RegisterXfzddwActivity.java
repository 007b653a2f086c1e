/*
 * Drives a form for registering a unit, or changing one, and sends the result to the server. In
 * "bg" mode (the "flag" extra) it fetches the record for the given id and fills the form;
 * otherwise the form starts empty, with the address taken from intent extras. Many fields keep a
 * display text and a code in the view tag; submit reads both, checks the required ones, builds a
 * JSON object and sends it as a GET query. Photos move through three new-image slots and up to
 * three existing attachments. onActivityResult routes picker, camera and ID-card results back into
 * fields. initLayout must run before initViews, because initViews reads the type it sets, and
 * initListeners attaches to views that initViews looks up.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener of its own task spinner: onItemChosen receives the picked position and
 * writes the chosen task's name and id into the task row.
 */
public class RegisterXfzddwActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {
	
	//--------------------------Views----------------------------------
	private TextView titleView;
	private ImageButton backButton;
	private Button rightButton;
	private Button submitButton;
	private Button submitNextButton;
	
	/**
	 * The two "shibie" texts open the first and second verification popups built in initYzmPopup
	 * and initSecondYzmPopup.
	 */
	private TextView shibieText;
	private TextView shibie2Text;
	private RelativeLayout employeeLayout;
	/**
	 * Clear icon of the image slot most recently tapped. Select_image sets it, Clear_image
	 * reassigns it, and onActivityResult shows it once a picked image decodes.
	 */
	private ImageView clearButton;
	ScrollView contentScroll;
	
	private RelativeLayout layout1,layout2,layout3;
	private LinearLayout oldImageLayout;
	
	private RelativeLayout oldLayout1,oldLayout2,oldLayout3;
	ImageView image1;
	private ImageView image2,image3;
	private ImageView oldImage1,oldImage2,oldImage3;
	private ImageView oldClear1,oldClear2,oldClear3;
	
	private ImageView addPicView;
	LinearLayout.LayoutParams itemLayoutParams;
	LinearLayout addLayout;
	int screenWidth,screenHeight;
	/**
	 * Slot index 0 to 2 chosen in Select_image. onActivityResult uses it to decide where the
	 * decoded bitmap and saved path go, and which next slot to reveal.
	 */
	int selectedIndex;
	TextView addText;
	/**
	 * The ImageView the user tapped. onActivityResult puts the decoded bitmap into it and tags it
	 * with 1.
	 */
	ImageView currentImageView;
	
	private TextView xiaofangrenText;
	TextView cardXfrText;
	private TextView phoneXfrText;
	private TextView fenleiNineText;
	
	LinearLayout fenleiNineLayout;
	LinearLayout xiaofangLayout;
	LinearLayout cardXiaofangLayout;
	LinearLayout phoneXfrLayout;
	
	LinearLayout taskLayout;
	private TextView taskText;
	
	private LinearLayout addressLayout;
	
	//--------------------------控制类------------------------------------
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	PopupWindow picSourcePopup;
	PopupWindow picDeletePopup;
	PopupWindow yzmPopup;
	PopupWindow secondYzmPopup;
	
	private SpinnerPopupWindow spinnerPopup;
	SpinnerAdapter spinnerAdapter;
	
	//--------------------------变量--------------------------------------
	private String name;     		// 标题名称
	/**
	 * "bg" selects change mode: it loads the detail, shows the cancel button and employee row, and
	 * sends zagldwbm on save. Any other value is collection mode.
	 */
	String type;					// bg:变更
	private String paramCode;		// 上一个界面传递过来的参数
	/**
	 * Record id from the "id" extra in "bg" mode, "" otherwise. It is appended unencoded to the
	 * detail and save URLs.
	 */
	String id;						// zagldwbm 值
	
	private String addressValue = "";   //地址值
	/**
	 * fileUrls holds full attachment URLs and fileNames the raw ids. fillForm builds both from
	 * separate split calls, so rewriting fileUrls leaves fileNames unchanged.
	 */
	String[] fileUrls;
	String[] fileNames;
	
	/**
	 * Sent as the relationId form parameter by uploadImages. Nothing in this class assigns it, so
	 * it stays "".
	 */
	String relationId = "";
	/**
	 * Indexed by selectedIndex, which only takes 0 to 2, so not every element is used. resetImages
	 * sets imagePaths 0 to 3 to "", which leaves element 4 null.
	 */
	private Bitmap[] selectedBitmaps = new Bitmap[4];
	private String[] imagePaths = new String[5];
	private String[] thumbnailUrls;
	private String tempValue;
	
	/**
	 * Reset to false in initLayout each time the form is laid out.
	 */
	boolean openEmployeeList = false;
	/**
	 * taskNames and taskList are parallel lists. onItemChosen reads a position from both, so
	 * entries must be added to them in matching order.
	 */
	List<String> taskNames = new ArrayList<String>();	// 所有的任务名称
	List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();		// 所有的任务信息
	private String pendingName;
	/**
	 * Starts at 1 and is raised when a pick result arrives for slot 0 or 1.
	 */
	int imageCount = 1;
	
	/**
	 * 根据附件id删除图片
	 * @param id
	 */
	final void deleteAttachment(String id) {

		// Shows the loading indicator and sets RentalHouseListActivity.needRefresh before the
		// request is sent. The flag is set whether or not the delete later succeeds.
		MyApp.showLoading(RegisterXfzddwActivity.this);
		RentalHouseListActivity.needRefresh = 1;
		// Posts type fjxx and the attachment id as pkid to logoff.do, and hands the reply to the
		// refresh handler. UTF-8 is a required charset in Java, so the catch below does not run in
		// practice.
		String url = AppConfig.URL + "mobile/zp/logoff.do";

		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", id);

		MyApp.httpClient.post(url, params, new XfzddwRefreshResponseHandler(this));
	}

	/**
	 * 显示删除对话框
	 * @param id
	 */
	@SuppressLint("InflateParams")
	final void showDeleteConfirm(String id) {

		// Inflates the delete dialog. button01 gets a listener that carries the attachment id, and
		// button02 gets a dismiss listener. The popup is centred over contentScroll, so initViews
		// must already have assigned it.
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);

		TextView button01 = (TextView) view.findViewById(R.id.button01);
		TextView button02 = (TextView) view.findViewById(R.id.button02);

		button01.setOnClickListener(new XfzddwValueClickListener(this, id));
		button02.setOnClickListener(new XfzddwDismissClickListener(this));

		picDeletePopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		picDeletePopup.setFocusable(true);
		picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

	}
	
	/**
	 * 将身份证信息填充到数据里面
	 * @param idCardInfo
	 */
	private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
		JSONObject info;
		try {
			// Decodes the card's character bytes as GBK and expects JSON with Name.value and
			// Num.value. A decoding or JSON error is printed and the owner fields are left as they
			// were.
			String idCardString = new String(idCardInfo.getCharInfo(), "gbk");
			info = new JSONObject(idCardString.trim());
			
			TextView ownerNameText = (TextView) findViewById(R.id.name_ower);
			ownerNameText.setText(info.getJSONObject("Name").getString("value"));
			TextView ownerCardText = (TextView) findViewById(R.id.cardid_ower);
			ownerCardText.setText(info.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 拿到单位信息之后，填入表单
	 * 
	 * @param info
	 */
	void fillForm(JSONObject info) {

		// One JSON try covers the whole method. The first missing key throws JSONException, and
		// every field after that point stays unfilled.
		try {
			//附件列表赋值操作
	    	String fjlist = info.getString("fjlist");
	    	// fjlist is a comma-separated list of attachment ids, for example "a,b", which gives
	    	// two entries in each array. An empty fjlist splits into [""], which has length 1, so
	    	// the empty case is found through the first entry and not through the length.
	    	thumbnailUrls = fjlist.split(",");
	    	fileNames = fjlist.split(",");
	    	fileUrls = fjlist.split(",");
			
	    	if(fileUrls.length>0){
	    		if(fileUrls[0].equals("")){
	    			oldImageLayout.setVisibility(View.GONE);
	    		}else{
	    			oldImageLayout.setVisibility(View.VISIBLE);
	    		}
	    	}else{
	    		oldImageLayout.setVisibility(View.GONE);
	    	}
	    	
	    	for (int i = 0; i < fileUrls.length; i++) {
	    		try {
					// Turns each id into a full-size URL and a 200-size thumbnail URL that share
					// the encoded login code. For example, id "a" becomes
					// ...queryOne.do?type=fjxx&userId=<code>&pkid=a.
					fileUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getValue("logincode"),
									"utf-8") + "&pkid=" + fileUrls[i];
					
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getValue("logincode"),
									"utf-8") + "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
	    	}
	    	// All three old-attachment slots are hidden first, then shown again one by one up to
	    	// the attachment count. Entries past the third get URLs but no view. For fjlist "" the
	    	// first slot is set visible, but its parent layout stays GONE.
	    	oldLayout1.setVisibility(View.GONE);
	    	oldLayout2.setVisibility(View.GONE);
	    	oldLayout3.setVisibility(View.GONE);
	    	for (int i = 0; i < fileUrls.length; i++) {
	    		if(i == 0) {
	    			oldLayout1.setVisibility(View.VISIBLE);
	    			oldClear1.setVisibility(View.VISIBLE);
	    			imageLoader.displayImage(thumbnailUrls[i], oldImage1, displayOptions);
	    		}
	    		if(i == 1) {
	    			oldLayout2.setVisibility(View.VISIBLE);
	    			oldClear2.setVisibility(View.VISIBLE);
	    			imageLoader.displayImage(thumbnailUrls[i], oldImage2, displayOptions);
	    		}
	    		if(i == 2) {
	    			oldLayout3.setVisibility(View.VISIBLE);
	    			oldClear3.setVisibility(View.VISIBLE);
	    			imageLoader.displayImage(thumbnailUrls[i], oldImage3, displayOptions);
	    		}
			}
	    	
	    	//附件列表结束
			
			TextView nameQiyeText = (TextView) findViewById(R.id.name_qiye);
			nameQiyeText.setText(info.getString("dwmc"));
			
			TextView addressQiyeText = (TextView) findViewById(R.id.address_qiye);
			addressQiyeText.setText(info.getString("dwdzQhnxxdz"));
			// The tag keeps the trimmed address code. submit refuses to save when this tag is
			// empty, even if the address text is filled in.
			addressQiyeText.setTag(info.getString("dwdzDzbm").trim());
			addressValue = info.getString("dwdzQhnxxdz");
			
			TextView dwxzText = (TextView) findViewById(R.id.dwxz);
			// org.json's getString returns the text "null" for a JSON null, so each field maps
			// that text to an empty string before display.
			dwxzText.setText(info.getString("dwxz").equals("null")?"":info.getString("dwxz"));
			
			TextView xiaofangNameText = (TextView) findViewById(R.id.name_xiaofang);
			xiaofangNameText.setText(info.getString("xfaqfzrXm").equals("null")?"":info.getString("xfaqfzrXm"));
			
			TextView xiaofangPhoneText = (TextView) findViewById(R.id.phone_xiaofang);
			xiaofangPhoneText.setText(info.getString("xfaqfzrLxdh").equals("null")?"":info.getString("xfaqfzrLxdh"));
			
			TextView guanliNameText = (TextView) findViewById(R.id.name_guanli);
			guanliNameText.setText(info.getString("xfaqglrXm").equals("null")?"":info.getString("xfaqglrXm"));
			
			TextView guanliPhoneText = (TextView) findViewById(R.id.phone_guanli);
			guanliPhoneText.setText(info.getString("xfaqglrLxdh").equals("null")?"":info.getString("xfaqglrLxdh"));
			
			TextView xfsssfhyText = (TextView) findViewById(R.id.xfsssfhy);
			xfsssfhyText.setText(info.getString("xfsssfhy_droplb").equals("null")?"":info.getString("xfsssfhy_droplb"));
			xfsssfhyText.setTag(info.getString("xfsssfhy").equals("null")?"":info.getString("xfsssfhy"));
			
			TextView xfsspbqkText = (TextView) findViewById(R.id.xfsspbqk);
			xfsspbqkText.setText(info.getString("xfsspbqk").equals("null")?"":info.getString("xfsspbqk"));
			
			TextView lxrText = (TextView) findViewById(R.id.name_lxr);
			lxrText.setText(info.getString("lxr").equals("null")?"":info.getString("lxr"));
			
			TextView lxdhText = (TextView) findViewById(R.id.phone_qiye);
			lxdhText.setText(info.getString("lxdh").equals("null")?"":info.getString("lxdh"));
			
			// Only the value "是" reveals the four nine-small-places rows (category, responsible
			// person, ID number, phone) and fills them. Any other value hides the rows and leaves
			// their old contents.
			if("是".equals(info.getString("sfjxcs_droplb"))){
				fenleiNineLayout.setVisibility(View.VISIBLE);
				xiaofangLayout.setVisibility(View.VISIBLE);
				cardXiaofangLayout.setVisibility(View.VISIBLE);
				phoneXfrLayout.setVisibility(View.VISIBLE);
				fenleiNineText.setText(info.getString("jxcsfl_droplb"));
				fenleiNineText.setTag(info.getString("jxcsfl"));
				
				xiaofangrenText.setText(info.getString("xfaqzrrXm"));
				cardXfrText.setText(info.getString("xfaqzrrGmsfhm"));
				phoneXfrText.setText(info.getString("xfaqzrrLxdh"));
			} else {
				fenleiNineLayout.setVisibility(View.GONE);
				xiaofangLayout.setVisibility(View.GONE);
				cardXiaofangLayout.setVisibility(View.GONE);
				phoneXfrLayout.setVisibility(View.GONE);
			}
			TextView changsuoText = (TextView) findViewById(R.id.changsuo_nine);
			changsuoText.setText(info.getString("sfjxcs_droplb"));
			changsuoText.setTag(info.getString("sfjxcs"));
			
			TextView yinshuText = (TextView) findViewById(R.id.fenlei_yinshu);
	        // The ysyfl classification is filled only when paramCode is "220". For other codes the
	        // field keeps whatever it had.
	        if ("220".equals(paramCode)) {
	            yinshuText.setText(info.getString("ysyfl_droplb"));
	            yinshuText.setTag(info.getString("ysyfl"));
	        }
	        
			// The task row is shown only when ssrwbh is non-empty and not the text "null".
			// Otherwise it is hidden and its tag is left alone.
			if (info.getString("ssrwbh") != null && !info.getString("ssrwbh").equals("")
					&& !info.getString("ssrwbh").equals("null")) {
				taskText.setText(info.getString("ssrwbh_droplb"));
				taskText.setTag(info.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			} else {
				taskLayout.setVisibility(View.GONE);
			}
			TextView ownerNameText = (TextView) findViewById(R.id.name_ower);
			ownerNameText.setText(info.getString("fzXm").equals("null")?"":info.getString("fzXm"));
			
			TextView ownerCardText = (TextView) findViewById(R.id.cardid_ower);
			ownerCardText.setText(info.getString("fzGmsfhm").equals("null")?"":info.getString("fzGmsfhm"));
			
			TextView ownerPhoneText = (TextView) findViewById(R.id.phone_ower);
			ownerPhoneText.setText(info.getString("fzLxdh").equals("null")?"":info.getString("fzLxdh"));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 将身份证信息填充到数据里面
	 * @param idCardInfo
	 */
	private void fillXfrFromIdCard(IdCardInfo idCardInfo) {
		JSONObject info;
		try {
			// Same parsing as fillOwnerFromIdCard, but it writes the name and number into the
			// fire-safety responsible person fields instead of the owner fields.
			String idCardString = new String(idCardInfo.getCharInfo(), "gbk");
			info = new JSONObject(idCardString.trim());
			TextView ownerNameText = (TextView) findViewById(R.id.xiaofangren);
			ownerNameText.setText(info.getJSONObject("Name").getString("value"));
			TextView ownerCardText = (TextView) findViewById(R.id.card_xfr);
			ownerCardText.setText(info.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 保存企业
	 * @param obj 
	 */
	private void saveCompany(JSONObject obj) {
		MyApp.showLoading(RegisterXfzddwActivity.this);
		
		String url = "";
		try {
			// The whole JSON is URL-encoded, passed through ParamEncoder and placed in the query
			// string of a GET request. Change mode adds zagldwbm=id. paramCode and id are appended
			// as they stand.
			if (type.equals("bg")) {
				url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getValue("logincode"), "utf-8")
						+ "&jsonstr=" +
								ParamEncoder.encode(URLEncoder.encode(obj.toString(),"utf-8")) +
						"&dwlxdm="+paramCode+"&zagldwbm="+id;
			} else {
				url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getValue("logincode"), "utf-8") + "&jsonstr=" + 
						ParamEncoder.encode(URLEncoder.encode(obj.toString(),"utf-8")) +
						"&dwlxdm="+paramCode;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// If encoding had failed, url would still be "" at this point. With UTF-8 that cannot
		// happen.
		MyApp.httpClient.get(url, new XfzddwSaveResponseHandler(this));
	}


	final void uploadImages() {
		MyApp.showLoading(RegisterXfzddwActivity.this);
		String url = AppConfig.URL	+ "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", relationId);
		
		// Collects the non-empty paths of slots 0 to 2 in slot order. For example, ["p0","","p2"]
		// gives [p0, p2]. Empty, null or "null" entries are skipped, so cleared slots are never
		// sent.
		ArrayList<String> images = new ArrayList<String>();
		if(imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
			images.add(imagePaths[0]);
		}
		if(imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
			images.add(imagePaths[1]);
		}
		if(imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
			images.add(imagePaths[2]);
		}
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < images.size(); i++) {
			JSONObject obj = new JSONObject();
			try {
				// Each image becomes {fileName, type image/png, affix}, where affix is the result
				// of MyApp.encodeFile for the path. If a put fails, that image is left out and the
				// rest are still sent.
				obj.put("fileName", images.get(i));
				obj.put("type", "image/png");
				
				obj.put("affix", MyApp.encodeFile(images.get(i)));
				jsonArray.put(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array goes through the same URL-encode and ParamEncoder steps as the save
			// request, and is posted to add.do together with type, userId and relationId.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonArray.toString(),"utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.post(url, params, new XfzddwSubmitResponseHandler(this));
	}

	/**
	 * 初始化图片资源选择dialog
	 */
	@SuppressLint("InflateParams")
	private void initPicSourcePopup() {

		// Only builds the photo-source popup. Select_image shows it after recording which slot was
		// tapped. button01 goes to the camera listener and button02 to the
		// DeletePicCancelListener.
		View myView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);

		TextView takePhotoBtn = (TextView) myView.findViewById(R.id.button01);
		TextView selectPhotoBtn = (TextView) myView.findViewById(R.id.button02);

		takePhotoBtn.setOnClickListener(new XfzddwCameraClickListener(this));
		selectPhotoBtn.setOnClickListener(new DeletePicCancelListener(this));

		picSourcePopup = new PopupWindow(myView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		picSourcePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picSourcePopup.setAnimationStyle(R.style.AppBaseTheme);
		picSourcePopup.setFocusable(true);

	}

	private void initYzmPopup() {
		View myView = LayoutInflater.from(RegisterXfzddwActivity.this).inflate(
				R.layout.dialog_yzm, null);

		// Listeners are bound by view id: button01 gets XfzddwVideoClickListener, button02 gets
		// XfzddwNfcClickListener, and button03 gets XfzddwFaceAlignClickListener.
		TextView face = (TextView) myView.findViewById(R.id.button01);
		TextView video = (TextView) myView.findViewById(R.id.button02);
		TextView nfc = (TextView) myView.findViewById(R.id.button03);

		nfc.setOnClickListener(new XfzddwFaceAlignClickListener(this));
		face.setOnClickListener(new XfzddwVideoClickListener(this));
		video.setOnClickListener(new XfzddwNfcClickListener(this));

		yzmPopup = new PopupWindow(myView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		yzmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		yzmPopup.setAnimationStyle(R.style.AppBaseTheme);
		yzmPopup.setFocusable(true);

	}

	private void initSecondYzmPopup() {
		// Inflates the same dialog_yzm layout as initYzmPopup into a separate popup. Only the
		// three listener classes differ: button01 gets XfzddwVideoClickListener2, button02 gets
		// XfzddwNfcPopupClickListener, and button03 gets XfzddwFaceClickListener.
		View myView = LayoutInflater.from(RegisterXfzddwActivity.this).inflate(
				R.layout.dialog_yzm, null);

		TextView face = (TextView) myView.findViewById(R.id.button01);
		TextView video = (TextView) myView.findViewById(R.id.button02);
		TextView nfc = (TextView) myView.findViewById(R.id.button03);

		nfc.setOnClickListener(new XfzddwFaceClickListener(this));
		face.setOnClickListener(new XfzddwVideoClickListener2(this));
		video.setOnClickListener(new XfzddwNfcPopupClickListener(this));

		secondYzmPopup = new PopupWindow(myView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		secondYzmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		secondYzmPopup.setAnimationStyle(R.style.AppBaseTheme);
		secondYzmPopup.setFocusable(true);

	}
	
	private void resetImages() {
		// Sets paths 0 to 3 to "" so later checks see empty strings instead of null. tempValue is
		// cleared as well.
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		tempValue = "";
	}

	
	final void loadDetail(){
		MyApp.showLoading(RegisterXfzddwActivity.this);
		String url = null;
		JSONObject params = new JSONObject();
		try {
			// The JSONObject built here is not used when the URL below is put together. Only the
			// login code and the raw id reach the request.
			params.put("zagldwbm", URLEncoder.encode(""+id,"utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		try {
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
					+ URLEncoder.encode(MyApp.getValue("logincode"), "utf-8")
					+ "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// GET to dwxxDetail.do with the login code and id. The reply goes to the detail response
		// handler.
		MyApp.httpClient.get(url, new XfzddwDetailResponseHandler(this));

	}

	final void showSpinnerPopup() {
		// Sizes the dropdown to two thirds of the task row, for example 900 px giving 600 px, and
		// anchors it under taskText. getWidth returns 0 until the row has been laid out.
		spinnerPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		spinnerPopup.showAsDropDown(taskText);
	}

	/**
	 * 加载任务列表
	 */
	private void loadTaskList() {
		// Posts the login code as both userId and slr, with xxycl "2". The reply is handled
		// asynchronously, so the lists can still be empty when the spinner is built in initViews.
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getValue("logincode"));
		params.put("slr", MyApp.getValue("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new XfzddwTaskListResponseHandler(this));
	}
	
	/**
	 * 初始化图片加载选项
	 */
	private void initImageOptions(Context context) {

		// Uses ssp_pic for the loading, empty-URI and failure states, and caches in memory and on
		// disk. RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves
		// thumbnail memory.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic).imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	public void Clear_image(View v) {
		 
		// The tapped view's id picks the slot. View tags mark the state of each slot: 1 means it
		// holds a picked image, "" means it is empty. Paths shift left so the filled slots stay
		// packed at the front.
		switch (v.getId()) {
		case R.id.image_clear1:
			
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
			
			// Shifts the remaining paths down one place, so [a,b,c] becomes [b,c,""]. The
			// drawables and tags below move the same way, based on whether image2 and image3 were
			// tagged as empty.
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			
			if(image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			if(image3.getTag() == "") {
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
			
case R.id.image_clear2:
			
			// Removing slot 2 pulls slot 3 down, so [a,b,c] becomes [a,c,""]. When slot 3 was
			// empty, slot 2 is reset to the add image and its clear icon is hidden.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			
			if(image3.getTag() == "") {
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;

case R.id.image_clear3:
	
			// The last slot has nothing after it, so only its path, image and tag are reset, and
			// the clear icon hides itself.
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			image3.setTag("");
			break;
			
		default:
			break;
			
		}
	}
	
	public void Select_image(View v) {
		// Records the tapped view, its slot index and its clear icon for onActivityResult to use,
		// then shows the photo-source popup. An id outside the three slots keeps the previous
		// index and clear icon.
		currentImageView = (ImageView) v;
		switch (v.getId()) {
		case R.id.image_1:
			((RelativeLayout)v.getParent()).setVisibility(View.VISIBLE);
			selectedIndex = 0;
			clearButton = (ImageView) findViewById(R.id.image_clear1);
			break;

		case R.id.image_2:
			selectedIndex = 1;
			clearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
			
		case R.id.image_3:
			selectedIndex = 2;
			clearButton = (ImageView) findViewById(R.id.image_clear3);
			break;

		default:
			break;
		}
		
		
		picSourcePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

	}

	@Override
	public void onItemChosen(int position) {
		// The display text comes from taskNames and the tag from the xxid of the task at the same
		// position in taskList. submit later sends that tag as ssrwbh.
		if (position >= 0 && position <= taskNames.size() - 0) {
			String itemValue = taskNames.get(position);
			taskText.setText(itemValue.toString());
			taskText.setTag(taskList.get(position).xxid.toString());
		}
	}

	@Override
	public void initLayout() {
		// Wraps the form layout in a HelpView keyed by this class's simple name, with a helper
		// label.
		setContentView(new HelpView(context, R.layout.activity_registerxfzddw,
				RegisterXfzddwActivity.class.getSimpleName(), "小助手"));
		
		imageLoader = ImageLoader.getInstance();
		
		initImageOptions(RegisterXfzddwActivity.this);
		openEmployeeList = false;
		type = getIntent().getStringExtra("flag");
		// 获取上一个界面传递过来的参数
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		// Requires the "flag" extra: if it is absent, type is null and this call throws
		// NullPointerException. The id extra is read only in "bg" mode.
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
		} else {
			id = "";
		}
		// pendingName is given "" only when the name extra is missing. Otherwise it stays null.
		if (name == null) {
			pendingName = "";
		}
		
	}

	@Override
	public void initViews() {
		// The popups are built first, because Select_image and the "shibie" listeners show them
		// later.
		initYzmPopup();
		initSecondYzmPopup();
		initPicSourcePopup();
		
		shibieText = (TextView) findViewById(R.id.shibie);
		shibieText.setOnClickListener(new XfzddwShowFirstPopupListener(this));
		shibie2Text = (TextView) findViewById(R.id.shibie2);
		shibie2Text.setOnClickListener(new XfzddwShowSecondPopupListener(this));
		
		TextView addressQiyeText = (TextView) findViewById(R.id.address_qiye);
		// The address text and code come from intent extras. In "bg" mode, fillForm can overwrite
		// them once the detail arrives.
		addressValue = getIntent().getStringExtra("xxdzvalue");
		addressQiyeText.setText(addressValue);
		addressQiyeText.setTag(getIntent().getStringExtra("xxdzcode"));

		contentScroll = (ScrollView) findViewById(R.id.content);
		
		// 注销
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		
		// 确认
		submitButton = (Button) findViewById(R.id.submit);
		
		// 返回键
		backButton = (ImageButton) findViewById(R.id.head_back);
		// 标题
		titleView = (TextView) findViewById(R.id.head_title);
		
		employeeLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		// Change mode shows the cancel button and the employee row, titles the screen with "变更",
		// and starts the detail request. Collection mode hides both views and uses "采集".
		if (type.equals("bg")) {
			rightButton.setVisibility(View.VISIBLE);
			employeeLayout.setVisibility(View.VISIBLE);
			titleView.setText(name + "信息变更");
			loadDetail();
		} else {
			employeeLayout.setVisibility(View.GONE);
			titleView.setText(name + "信息采集");
			rightButton.setVisibility(View.GONE);
		}
		
		// 任务
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// The request is sent before the adapter and spinner popup exist. They are built over the
		// same taskNames list that onItemChosen reads.
		loadTaskList();
		spinnerAdapter = new SpinnerAdapter(RegisterXfzddwActivity.this, taskNames);
		spinnerAdapter.setItems(taskNames, 0);
		spinnerPopup = new SpinnerPopupWindow(RegisterXfzddwActivity.this);
		spinnerPopup.setAdapter(spinnerAdapter);
		spinnerPopup.setOnItemChosenListener(this);
		
		// 提交后跳转
		submitNextButton = (Button) findViewById(R.id.submitandgonext);
		
		// -- -- -- -- -- -- -- -- -- -- 底部图片选择上传模块 -- -- -- -- -- -- -- -- -- -- --
		//图片关闭按钮初始化 -> 旧附件
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		
		oldClear1.setOnClickListener(new XfzddwPhotoZeroClickListener(this));
		
		oldClear2.setOnClickListener(new XfzddwSecondImageClickListener(this));
		
		oldClear3.setOnClickListener(new XfzddwThirdImageClickListener(this));
		// -- -- -- -- -- -- -- -- -- -- 底部图片选择上传模块 END -- -- -- -- -- -- -- -- -- -- --
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		// Each tile side is a quarter of the screen width minus 10, with a 30 px left margin. For
		// a width of 1080 that gives 260 px tiles.
		itemLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10); 
		itemLayoutParams.setMargins(30, 0, 0, 0);
		
		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(itemLayoutParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(itemLayoutParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(itemLayoutParams);
		
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(itemLayoutParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(itemLayoutParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(itemLayoutParams);
		
		// The image views inside each tile are given the same side length, so each image fills its
		// RelativeLayout tile.
		RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
		
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		
		image1.setLayoutParams(imageLayoutParams);
		image2.setLayoutParams(imageLayoutParams);
		image3.setLayoutParams(imageLayoutParams);
		
		oldImage1.setLayoutParams(imageLayoutParams);
		oldImage2.setLayoutParams(imageLayoutParams);
		oldImage3.setLayoutParams(imageLayoutParams);
		
		oldImage1.setOnClickListener(new XfzddwFirstPhotoPreviewListener(this));
		
		oldImage2.setOnClickListener(new XfzddwSecondPhotoPreviewListener(this));
		
		oldImage3.setOnClickListener(new XfzddwThirdPhotoPreviewListener(this));
		
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(itemLayoutParams);
		
		addPicView.setOnClickListener(new XfzddwProxyClickListener(this));
		
		fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		
		xiaofangrenText = (TextView) findViewById(R.id.xiaofangren);
		cardXfrText = (TextView) findViewById(R.id.card_xfr);
		phoneXfrText = (TextView) findViewById(R.id.phone_xfr);
		fenleiNineText = (TextView) findViewById(R.id.fenlei_nine);
		
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		
		// Runs last, so the image paths start as "" and not null before any pick result arrives.
		resetImages();
	}
	
	@Override
	public void initListeners() {
		
		// Every view used here was looked up in initViews, so that method must run first or these
		// calls throw NullPointerException.
		taskLayout.setOnClickListener(new XfzddwTriggerClickListener(this));
		cardXfrText.setOnFocusChangeListener(new XfzddwCardTextFocusListener(this));
		addressLayout.setOnClickListener(new XfzddwAddressPickClickListener(this));
		
		// 返回
		backButton.setOnClickListener(new XfzddwFinishClickListener(this));
	
		// 注销
		rightButton.setOnClickListener(new XfzddwCancelClickListener(this));
		
		// 是否九小场所的变化事件
		TextView changsuoText = (TextView) findViewById(R.id.changsuo_nine);
		// From now on, every setText on this field fires the watcher, including the one fillForm
		// makes when a detail loads.
		changsuoText.addTextChangedListener(new ChangsuoTextWatcher(this));
		
		// Each picker gets the id of the text it fills, a dialog title, the code of a dictionary
		// to list, and a key. The "是否九小场所" picker fills changsuo_nine, whose text the watcher
		// above observes.
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
        		new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类", new String[]{"SQJW_JXCSFL"}, "jxcsfl"));
        
        findViewById(R.id.xfsssfhy_layout).setOnClickListener(
        		new PoliceRegionPickerListener(this, R.id.xfsssfhy, "消防设施是否好用", new String[]{"MOBILE_YN"}, "xfsssfhy"));
        
        findViewById(R.id.dwxz_layout).setOnClickListener(
        		new PoliceRegionPickerListener(this, R.id.dwxz, "单位性质", new String[]{"SQJW_DWXZ"}, "dwxz"));
        
        findViewById(R.id.changsuo_nine_layout).setOnClickListener(
        		new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所", new String[]{"MOBILE_YN"}, "changsuo"));
        
        employeeLayout.setOnClickListener(new OpenEmployeeListListener(this));
        
        // The two submit buttons have different listeners: ResetFlagClickListener for submit and
        // XfzddwSetFlagTrueListener for submit-and-next.
        submitButton.setOnClickListener(new ResetFlagClickListener(this));
		submitNextButton.setOnClickListener(new XfzddwSetFlagTrueListener(this));
		
	}
	
	/**
	 * 点击提交按钮事件
	 */
	protected void submit() {
		
		// The list refresh flag is set before any validation, so it stays set even when a check
		// below returns early.
		if(type.equals("bg")) {
			ChangSuoListActivity.resumeFlag = 1;
		}
		// Checks run in form order, and the first failure shows a toast and returns without
		// saving. The required fields are the owner phone, unit name, address text and code,
		// contact phone and the yes/no choice; optional empty fields are sent as "".
		JSONObject obj = new JSONObject();
		try {
			obj.put("xzb", AppConfig.xCoordinate);
			obj.put("yzb", AppConfig.yCoordinate);
			TextView nameText = (TextView) findViewById(R.id.name_ower);
			if (nameText.getText() != null && !nameText.getText().toString().equals("")
					&& !nameText.getText().toString().equals("null")) {
				obj.put("fzXm", nameText.getText().toString());
			} else {
				obj.put("fzXm", "");
			}
			TextView cardText = (TextView) findViewById(R.id.cardid_ower);
			if (cardText.getText() != null && !cardText.getText().toString().equals("")
					&& !cardText.getText().toString().equals("null")) {
				// A filled owner ID must have 18 characters. IdCardUtil.validate returns "" for a
				// valid number, and any other result is shown as the error message.
				if(cardText.getText().toString().length() != 18) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				}
				if(!IdCardUtil.validate(cardText.getText().toString()).equals("")) {
					ToastUtil.show(IdCardUtil.validate(cardText.getText().toString()));
					return;
				}
				obj.put("fzGmsfhm", cardText.getText().toString());
			} else {
				obj.put("fzGmsfhm", "");
			}
			TextView phoneText = (TextView) findViewById(R.id.phone_ower);
			if (phoneText.getText() == null || phoneText.getText().toString().equals("")
					|| phoneText.getText().toString().equals("null")) {
				ToastUtil.show("房主联系方式不能为空！");
				return;
			} else {
				obj.put("fzLxdh", phoneText.getText().toString());
			}
			
			TextView nameQiyeText = (TextView) findViewById(R.id.name_qiye);
			if (nameQiyeText.getText() == null || nameQiyeText.getText().toString().equals("")
					|| nameQiyeText.getText().toString().equals("null")) {
				ToastUtil.show("企业名不能为空！");
				return;
			} else {
				obj.put("dwmc", nameQiyeText.getText().toString());
			}
			
			TextView addressQiyeText = (TextView) findViewById(R.id.address_qiye);
			if (addressQiyeText.getText() == null || addressQiyeText.getText().toString().equals("")
					|| addressQiyeText.getText().toString().equals("null")) {
				ToastUtil.show("详细地址不能为空！");
				return;
			} else if (addressQiyeText.getTag() == null || addressQiyeText.getTag().toString().equals("")
					|| addressQiyeText.getTag().toString().equals("null")) {
				ToastUtil.show("该地址未收录请仔细核对！");
				return;
			} else {
				obj.put("dwdzQhnxxdz", addressQiyeText.getText().toString());
				obj.put("dwdzDzbm", addressQiyeText.getTag().toString());
			}
			
			TextView dwxzText = (TextView) findViewById(R.id.dwxz);
			if (dwxzText.getText() != null && !dwxzText.getText().toString().equals("")
					&& !dwxzText.getText().toString().equals("null")) {
				obj.put("dwxz", dwxzText.getText().toString());
			} else {
				obj.put("dwxz", "");
			}
			
			TextView xiaofangNameText = (TextView) findViewById(R.id.name_xiaofang);
			if (xiaofangNameText.getText() != null && !xiaofangNameText.getText().toString().equals("")
					&& !xiaofangNameText.getText().toString().equals("null")) {
				obj.put("xfaqfzrXm", xiaofangNameText.getText().toString());
			} else {
				obj.put("xfaqfzrXm", "");
			}
			
			TextView xiaofangPhoneText = (TextView) findViewById(R.id.phone_xiaofang);
			if (xiaofangPhoneText.getText() != null && !xiaofangPhoneText.getText().toString().equals("")
					&& !xiaofangPhoneText.getText().toString().equals("null")) {
				obj.put("xfaqfzrLxdh", xiaofangPhoneText.getText().toString());
			} else {
				obj.put("xfaqfzrLxdh", "");
			}
			
			TextView guanliNameText = (TextView) findViewById(R.id.name_guanli);
			if (guanliNameText.getText() != null && !guanliNameText.getText().toString().equals("")
					&& !guanliNameText.getText().toString().equals("null")) {
				obj.put("xfaqglrXm", guanliNameText.getText().toString());
			} else {
				obj.put("xfaqglrXm", "");
			}
			
			TextView guanliPhoneText = (TextView) findViewById(R.id.phone_guanli);
			if (guanliPhoneText.getText() != null && !guanliPhoneText.getText().toString().equals("")
					&& !guanliPhoneText.getText().toString().equals("null")) {
				obj.put("xfaqglrLxdh", guanliPhoneText.getText().toString());
			} else {
				obj.put("xfaqglrLxdh", "");
			}
			
			TextView xfsssfhyText = (TextView) findViewById(R.id.xfsssfhy);
			if (xfsssfhyText.getTag() != null && !xfsssfhyText.getTag().toString().equals("")
					&& !xfsssfhyText.getTag().toString().equals("null")) {
				obj.put("xfsssfhy", xfsssfhyText.getTag().toString());
			} else {
				obj.put("xfsssfhy", "");
			}
			
			TextView xfsspbqkText = (TextView) findViewById(R.id.xfsspbqk);
			if (xfsspbqkText.getText() != null && !xfsspbqkText.getText().toString().equals("")
					&& !xfsspbqkText.getText().toString().equals("null")) {
				obj.put("xfsspbqk", xfsspbqkText.getText().toString());
			} else {
				obj.put("xfsspbqk", "");
			}
			
			TextView lxrText = (TextView) findViewById(R.id.name_lxr);
			if (lxrText.getText() != null && !lxrText.getText().toString().equals("")
					&& !lxrText.getText().toString().equals("null")) {
				obj.put("lxr", lxrText.getText().toString());
			} else {
				obj.put("lxr", "");
			}
			
			TextView lxdhText = (TextView) findViewById(R.id.phone_qiye);
			if (lxdhText.getText() == null || lxdhText.getText().toString().equals("")
					|| lxdhText.getText().toString().equals("null")) {
				ToastUtil.show("请输入联系电话");
				return;
			} else {
				obj.put("lxdh", lxdhText.getText().toString());
			}
			
			TextView changsuoText = (TextView) findViewById(R.id.changsuo_nine);
			if (changsuoText.getTag() == null || changsuoText.getTag().toString().equals("")
					|| changsuoText.getTag().toString().equals("null")) {
				ToastUtil.show("请选择是否");
				return;
			} else {
				// The category check looks at the display text, but the value sent is the
				// category's tag code. The person fields are sent only when the answer is "是".
				if (changsuoText.getText().toString().equals("是")) {
					if (fenleiNineText.getText() == null || fenleiNineText.getText().toString().equals("")
							|| fenleiNineText.getText().toString().equals("null")) {
						ToastUtil.show("请选择九小场所分类");
						return;
					} else {
						obj.put("jxcsfl", fenleiNineText.getTag().toString());
					}
					if (xiaofangrenText.getText() != null && !xiaofangrenText.getText().toString().equals("")
							&& !xiaofangrenText.getText().toString().equals("null")) {
						obj.put("xfaqzrrXm", xiaofangrenText.getText().toString());
					} else {
						obj.put("xfaqzrrXm", "");
					}
					
					if (cardXfrText.getText() != null && !cardXfrText.getText().toString().equals("")
							&& !cardXfrText.getText().toString().equals("null")) {
						if(cardXfrText.getText().toString().length() != 18) {
							ToastUtil.show("请输入18位消防责任人身份证号！");
							return;
						}
						if(!IdCardUtil.validate(cardXfrText.getText().toString()).equals("")) {
							ToastUtil.show(IdCardUtil.validate(cardXfrText.getText().toString()));
							return;
						}
						obj.put("xfaqzrrGmsfhm", cardXfrText.getText().toString());
					} else {
						obj.put("xfaqzrrGmsfhm", "");
					}
					
					if (phoneXfrText.getText() != null && !phoneXfrText.getText().toString().equals("")
							&& !phoneXfrText.getText().toString().equals("null")) {
						obj.put("xfaqzrrLxdh", phoneXfrText.getText().toString());
					} else {
						obj.put("xfaqzrrLxdh", "");
					}
				}
				// The yes/no code is sent in every branch that gets past the tag check, whether or
				// not the nine-small-places block ran.
				obj.put("sfjxcs", changsuoText.getTag().toString());
			}
			
			TextView taskText = (TextView) findViewById(R.id.task);
			// Unlike the other optional fields, ssrwbh is left out entirely when no task was
			// chosen, instead of being sent as "".
			if (taskText.getTag() != null && !taskText.getTag().toString().equals("")
					&& !taskText.getTag().toString().equals("null")) {
				obj.put("ssrwbh", taskText.getTag().toString());
			}
			
			if (type.equals("bg")) {
				obj.put("zagldwbm", id);
				obj.put("dwlxdm", paramCode);
			} else {
				obj.put("dwlxdm", paramCode);
			}
			
			
		} catch (Exception e) {
			// Any exception while building the object ends submit without a message, so nothing is
			// saved.
			return;
		}
		saveCompany(obj);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Every branch inside needs a successful result.
		if (resultCode == RESULT_OK) {
			// Result 1000 marks the rental list for refresh and closes this screen. The checks
			// below still run against the finished activity.
			if (requestCode == 1000) {
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}
			// Request code 666666 copies the xm and sfzh extras into the owner name and ID fields.
			// Empty or missing values leave a field unchanged.
			if (requestCode == 666666) {
				 if(data != null){
        	    	 String sfzh = data.getStringExtra("sfzh");
        	    	 String xm = data.getStringExtra("xm");
        	    	 data.getStringExtra("xp");
        	    	 TextView huzhuText = (TextView) findViewById(R.id.name_ower);
        	    	 if(xm != null && !xm.equals("")) {
        	    		 TextView zhuhuNameText = (TextView) findViewById(R.id.name_ower);
        	           	zhuhuNameText.setText(xm);
        	         }
        	    	 if(sfzh != null && !sfzh.equals("")) {
        	           	 TextView cardView = (TextView) findViewById(R.id.cardid_ower);
        	           	 cardView.setText(sfzh);
        	         }
        	    }   
			} else if (requestCode == 777777) {
				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					data.getStringExtra("xp");
					TextView huzhuText = (TextView) findViewById(R.id.chuzu_name);
					if (xm != null && !xm.equals("")) {
						TextView zhuhuNameText = (TextView) findViewById(R.id.chuzu_name);
						zhuhuNameText.setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {
						TextView cardView = (TextView) findViewById(R.id.cardid_chuzu);
						cardView.setText(sfzh);
					}
				}
			}
			
			// Set by both image cases, so the next slot is revealed even when decoding failed.
			boolean needHighlight = false;
			switch (requestCode) {
			case 2:
				if (data != null) {
					Uri uri = data.getData();
					String[] projection = {"_data"};
					// Asks the content resolver for the _data column of the returned URI. If there
					// is no cursor, no row or no column, MyApp.getPathFromUri resolves the path
					// instead. The cursor is closed in every case.
					Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
					String picViewPath;
					if (cursor != null) {
						try {
							int column = cursor.getColumnIndex(projection[0]);
							picViewPath = cursor.moveToFirst() && column >= 0
									? cursor.getString(column) : MyApp.getPathFromUri(context, uri);
						} finally {
							cursor.close();
						}
					} else {
						picViewPath = MyApp.getPathFromUri(context, uri);
					}
					// The decoded bitmap and the path saved by BitmapUtil.saveBitmap are stored
					// under the slot chosen in Select_image. A null decode leaves both untouched.
					selectedBitmaps[selectedIndex] = BitmapUtil.decodeFile(picViewPath, 500, 600);
					if (selectedBitmaps[selectedIndex] != null) {
						imagePaths[selectedIndex] = BitmapUtil.saveBitmap(data,
								selectedBitmaps[selectedIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView.setImageBitmap(selectedBitmaps[selectedIndex]);
							// Tag 1 marks the slot as filled. Clear_image and the reveal step
							// below read that tag.
							currentImageView.setTag(1);
							if(clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				needHighlight = true;
				break;

			case 3:
				try {
					// The camera case reads a fixed file, images/workupload.jpg under external
					// storage. Any exception is ignored, and the null check below then skips the
					// slot update.
					selectedBitmaps[selectedIndex] = BitmapUtil.decodeFile(Environment
							.getExternalStorageDirectory() + "/images/" + "workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (selectedBitmaps[selectedIndex] != null) {
					imagePaths[selectedIndex] = BitmapUtil.saveBitmap(data,
							selectedBitmaps[selectedIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView.setImageBitmap(selectedBitmaps[selectedIndex]);
						currentImageView.setTag(1);
						if(clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				needHighlight = true;
				break;

			default:
				break;
			}
			if (needHighlight) {
				// Filling slot 0 reveals slot 1, and filling slot 1 reveals slot 2. The revealed
				// slot's tag is set to "" unless it already holds 1, so an existing picture is not
				// marked empty. Slot 2 reveals nothing.
				switch (selectedIndex) {
				case 0:
					imageCount++;
					layout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) {
						image2.setTag("");
					}
					break;
				case 1:
					imageCount++;
					layout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) {
						image3.setTag("");
					}
					break;
				
				default:
					break;
				}
			}
			// Request code 100000 is an ID-card scan for the owner. If the character 15 positions
			// past the start of the Num" marker is a double quote, a toast asks to aim at the
			// card's front; otherwise the owner fields are filled. Any parsing exception is only
			// printed.
			if (requestCode == 100000) {
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String idCardString = new String(idCardInfo.getCharInfo(), "gbk").trim();
						int startName = idCardString.indexOf("Num\"");
						String name = idCardString.substring(startName + 15, startName + 16);
						if (name.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							// 填充户主信息
							fillOwnerFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (requestCode == 20000) {
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String idCardString = new String(idCardInfo.getCharInfo(), "gbk").trim();
						int startName = idCardString.indexOf("Num\"");
						String name = idCardString.substring(startName + 15, startName + 16);
						if (name.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							// 填充消防责任人信息
							fillXfrFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else if (resultCode == 102) {
			// Result code 102 is handled for any request code. It expects extras holding the
			// address text and code, and sets the field, its tag and addressValue. If data is
			// null, getExtras throws.
			Bundle bundle = data.getExtras();
			TextView addressQiyeText = (TextView) findViewById(R.id.address_qiye);
			addressQiyeText.setText(bundle.getString("xxdzvalue"));
			addressValue = bundle.getString("xxdzvalue");
			addressQiyeText.setTag(bundle.getString("xxdzcode"));
		} else if (requestCode == 190 && resultCode == 111111 && data != null) {
			String idCardInfo = data.getStringExtra("cardinfo");
			// 解析json
			if (idCardInfo != null) {
				try {
					JSONObject obj = new JSONObject(idCardInfo);
					if (null != obj) {
						TextView ownerNameText = (TextView) findViewById(R.id.name_ower);
						ownerNameText.setText(obj.getString("name"));
						TextView ownerCardText = (TextView) findViewById(R.id.cardid_ower);
						ownerCardText.setText(obj.getString("cardNo"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 20000 && resultCode == 111111 && data != null) {
			String idCardInfo = data.getStringExtra("cardinfo");
			// 解析json
			if (idCardInfo != null) {
				try {
					JSONObject obj = new JSONObject(idCardInfo);
					if (null != obj) {
						TextView ownerNameText = (TextView) findViewById(R.id.xiaofangren);
						ownerNameText.setText(obj.getString("name"));
						TextView ownerCardText = (TextView) findViewById(R.id.card_xfr);
						ownerCardText.setText(obj.getString("cardNo"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// The superclass receives every result, including those handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
