/*
 * Runs the 随访对象登记 form. It reads a mode string, an id and an optional SfdxBean from the launching
 * intent, builds the views, and in "bg" mode copies the bean into the form through fillForm and
 * offers deletion. Choice fields keep a display label as text and a code as tag, and listeners
 * attached in initListeners react to later edits of those labels. Up to three new pictures are
 * gathered through a popup: they arrive in onActivityResult, go into the cell picked by
 * Select_image, and are shifted down by Clear_image. Saving, deleting the record and deleting an
 * attachment call server endpoints built from AppConfig.URL and the stored login code, and each
 * call raises a list activity's refreshFlag.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.GcjzListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.SfdxListActivit;
import com.branenex.basicmanageandcontrol.qd.bean.SfdxBean;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BatchNumberUtil;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.DateUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 随访对象登记
 */
public class SfdxActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener{
	
	private TextView titleView;
	private ImageButton backButton;
	private Button submitButton;
	private Button rightButton;
	private TextView taskView;
	private LinearLayout taskLayout;
	private TextView recognizeView;
	TextView sjzzbtText;
	/**
	 * Choice-field labels looked up in initViews; initListeners attaches text watchers to several
	 * of them, and fillForm writes the same views by id.
	 */
	private TextView sfcwsfxText,wssfText,txryText,zqmqjcryText,sflkgqdText,sfqzText,sfysText,stzkText,sffrText,sfjzText,czbdyyText,czgjText;
	TextView sqfzrVisText,fzrlxdhVisText;
	private TextView pfdhText,sfwjryText,gjhdqText,zjhmText;
	
	/**
	 * Layout sections whose visibility fillForm sets from the stored labels; the Chinese comments
	 * in initViews name each section.
	 */
	private LinearLayout sfnczdgrLayout;
	LinearLayout stzkLayout,fkcsLayout,sfcwsfxLayout,sfqzLayout,wzqkLayout,czbdyyLayout,gzdwLayout,wssfLayout,sflkgqdLayout,hbsLayout,fhbsLayout,sflkgqdTrueLayout,sfqzTrueLayout,sfysTrueLayout,stzkYcLayout,frwdLayout,jzyymcLayout,fjhbLayout,gtccLayout,ctqcphLayout,zjjdcphLayout,sfnczdgrTrueLayout,sfysLayout,sfmqjczLayout,sfmqjczTrueLayout;
	private LinearLayout sfdxKzxxLayout,sfwjryLayout;
	LinearLayout gjhdqLayout,zjhmLayout,sfzhmLayout;
	private LinearLayout yqzblgxLayout,jcglrqLayout,zwqzrqLayout,lssjLayout,liqsjLayout;
	LinearLayout liqsj2Layout,lssj2Layout;
	private LinearLayout lesjLayout,zwysrqYsLayout,jcrqLayout,zwysrqLayout,lqsjLayout,jcglrqYsLayout,jcrqYsLayout;
	LinearLayout jcrqMqjczLayout;
	private LinearLayout sfjwlrLayout;
	LinearLayout jwlrdLayout;
	TextView jcglrqText,zwqzrqText,lssjText,liqsjText,liqsj2Text,lesjText,jcrqText,zwysrqText,lqsjText,jcglrqYsText,jcrqYsText,zwysrqYsText,lssj2Text,jcrqMqjczText;
	private TextView sfjwlrText,jwlrdText;
	
	private LinearLayout addressLayout;
	/**
	 * Dropdown for the task list; its adapter is built over taskNames and this activity receives
	 * the chosen position.
	 */
	private SpinnerPopupWindow spinnerPopup;
	private SpinnerAdapter spinnerAdapter;
	
	/**
	 * Delete badge of the cell chosen last in Select_image; onActivityResult shows it once a
	 * picture lands, and Clear_image reuses the field for the badge it hides.
	 */
	private ImageView clearButton;
	/**
	 * Views for previously stored attachments; each badge and image gets its own listener in
	 * initViews.
	 */
	private LinearLayout oldImageLayout;
	private ImageView oldClear1,oldClear2,oldClear3;
	private ImageView oldImage1,oldImage2,oldImage3;
	private RelativeLayout oldLayout1,oldLayout2,oldLayout3;
	String[] itemsB;
	/**
	 * Record id from the "id" extra; initLayout replaces null with "".
	 */
	String id;
	
	/**
	 * Decoded pictures indexed by cell; imageIndex only takes 0, 1 or 2 in this class, so the
	 * fourth element is never indexed here.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * The ImageView tapped in Select_image; onActivityResult puts the returned picture into it, so
	 * Select_image must run before a picture result arrives.
	 */
	ImageView selectedImage;
	private ImageView addPicView;
	/**
	 * Picture-source popup built by initPicDialog and shown by Select_image.
	 */
	PopupWindow picPopup;
	int screenHeight;
	int screenWidth;
	/**
	 * Cell 0, 1 or 2 chosen by Select_image. It indexes bitmaps and imagePaths and decides which
	 * next cell onActivityResult opens.
	 */
	int imageIndex;
	/**
	 * Square of screenWidth/4-10 px with a 30 px left margin, shared by the picture cells and the
	 * add button.
	 */
	LinearLayout.LayoutParams layoutParams;
	private RelativeLayout layout1,layout2,layout3;
	ImageView image1;
	private ImageView image2,image3;
	/**
	 * Mode from the intent: "bg" edits the record passed as "bean", while any other value starts a
	 * new record.
	 */
	String type;
	/**
	 * Record passed in the intent; fillForm reads it in "bg" mode, and deleteSfdx sends its id.
	 */
	SfdxBean sfdxBean;
	SfdxBean report = new SfdxBean();
	Gson gson = new Gson();
	/**
	 * Stored path per picture cell, kept in step with the thumbnails. Clear_image moves later
	 * paths down so filled cells stay contiguous from index 0.
	 */
	private String[] imagePaths = new String[5];
	ScrollView contentScroll;
	
	/**
	 * Labels for the task dropdown. They must stay index-aligned with taskList, because
	 * onItemChosen reads both lists with one position.
	 */
	private List<String> taskNames = new ArrayList<String>();
	private List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
	LinearLayout addLayout;
	TextView addText;
	/**
	 * Starts at 1 and goes up when cell 0 or 1 receives a picture.
	 */
	int imageCount = 1;
	/**
	 * Popup built by initYzmDialog; nothing in this class shows it directly.
	 */
	PopupWindow yzmPopup;
	public static int flag=0;
	String[] itemsA;
	
	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;
	
	/**
	 * Posts a logoff request of type "fjxx" for one attachment key. GcjzListActivity.refreshFlag
	 * is raised and the loading indicator shown before the asynchronous call, and
	 * MessageResponseHandler receives the reply.
	 */
	final void deleteAttachment(String pkid){
		MyApp.showLoading(SfdxActivity.this);
		GcjzListActivity.refreshFlag=1;
		String URL = AppConfig.URL+"mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type","fjxx");
		try {
			// Every Java platform must support UTF-8, so this catch is not expected to run.
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(URL, params, new MessageResponseHandler(
				SfdxActivity.this));
	}
	
	/**
	 * Serializes the bean with Gson and sends it as a GET query. The JSON is URL-encoded, then
	 * passed through ParamEncoder.encode, and appended after the URL-encoded login code. Both
	 * switch branches build the same saveSfdx.do URL, so the request does not depend on type. The
	 * list refresh flag and loading indicator are set before the call, and SessionResponseHandler
	 * gets the reply.
	 */
	void saveBean(SfdxBean sfdxBean){
		final String jsonString = gson.toJson(sfdxBean, SfdxBean.class);
		SfdxListActivit.refreshFlag=1;
		MyApp.showLoading(SfdxActivity.this);

		String url="";
		try {
			switch (type) {
			default:
				url=new StringBuilder(String.valueOf(AppConfig.URL)).append("mobile/fy/saveSfdx.do?userId=").append(URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")).append("&jsonstr=").append(ParamEncoder.encode(URLEncoder.encode(jsonString, "utf-8"))).toString();
			
				break;

			case "bg":
				url=new StringBuilder(String.valueOf(AppConfig.URL)).append("mobile/fy/saveSfdx.do?userId=").append(URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")).append("&jsonstr=").append(ParamEncoder.encode(URLEncoder.encode(jsonString, "utf-8"))).toString();

				break;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new SessionResponseHandler(SfdxActivity.this));
	}

	
/**
 * Decodes the card reading's character bytes as GBK, parses them as a JSON object, and copies
 * Name.value into the name view and Num.value into the ID number view. A missing key raises
 * JSONException, which is only logged; if only Num is missing, the name has already been written.
 */
private void fillIdCard(IdCardInfo idCardInfo){
		
		String charText;
		try {
			charText = new String(idCardInfo.getCharInfo(),"gbk");
			
			// trim removes every char up to U+0020 at both ends, NUL padding included, before the
			// text reaches the JSON parser.
			JSONObject json = new JSONObject(charText.trim());
			
			TextView sfdxxmView=(TextView)findViewById(R.id.sfdxxm);
			
			// Name and Num are nested objects; the text sits in their "value" member.
			sfdxxmView.setText(json.getJSONObject("Name").getString("value"));
			
			TextView sfzhmView=(TextView)findViewById(R.id.sfzhm);
			
			sfzhmView.setText(json.getJSONObject("Num").getString("value"));
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		
	}


	
/**
 * Builds the picture-source popup once from dialog_picsc. One entry is wired to
 * CameraClickListener and the other to SfdxGalleryClickListener, and their results come back
 * through onActivityResult. Select_image later shows the popup centered on contentScroll.
 */
@SuppressLint("InflateParams")
private void initPicDialog() {// 初始化图片采集对话框
		
		View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
		
		TextView carmerButton = (TextView) popupView.findViewById(R.id.button01);
		TextView albumButton = (TextView) popupView.findViewById(R.id.button02);
		
		carmerButton.setOnClickListener(new CameraClickListener(SfdxActivity.this));

	     albumButton.setOnClickListener(new SfdxGalleryClickListener(SfdxActivity.this));
	     
	     picPopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		// A PopupWindow without a background drawable ignores outside touches and the back key on
		// older platform versions, so a transparent one is set. Being focusable, the popup takes
		// input while it is shown.
		picPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picPopup.setAnimationStyle(R.style.AppBaseTheme);
		picPopup.setFocusable(true);
	}

/**
 * Same popup pattern as initPicDialog, but built from dialog_yzm with three entries. They are
 * wired to SfdxFaceAlignListener, SfdxVideoStartListener and OpenMainClickListener, and the window
 * is kept in yzmPopup.
 */
private void initYzmDialog(){
	
	View popupView = LayoutInflater.from(SfdxActivity.this).inflate(R.layout.dialog_yzm, null);
	
	TextView carmerButton = (TextView) popupView.findViewById(R.id.button01);
	TextView albumButton = (TextView) popupView.findViewById(R.id.button02);
	TextView SJSY = (TextView) popupView.findViewById(R.id.button03);
	SJSY.setOnClickListener(new SfdxFaceAlignListener(SfdxActivity.this));
	
	carmerButton.setOnClickListener(new SfdxVideoStartListener(SfdxActivity.this));

     albumButton.setOnClickListener(new OpenMainClickListener(SfdxActivity.this));
     
     yzmPopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT);

     yzmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
     yzmPopup.setAnimationStyle(R.style.AppBaseTheme);
     yzmPopup.setFocusable(true);
}

/**
 * Resets entries 0 to 3 to "", so cells read as empty strings rather than null. initViews calls it
 * last, before any picture result.
 */
private void clearImagePaths(){
		
		for(int i=0;i<4;i++){
			imagePaths[i]="";
		}
		
	}

/**
 * Shows the task list under taskView at two thirds of taskLayout's width, so a 900 px row gives a
 * 600 px popup. spinnerPopup exists only after initViews, and getWidth is 0 until taskLayout has
 * been laid out.
 */
final void showTaskDropdown() {
		
		spinnerPopup.setWidth(taskLayout.getWidth()*2/3);
		spinnerPopup.showAsDropDown(taskView);

	}

/**
 * Posts the current record's id to delSfdx.do with the encoded login code, and
 * FinishResponseHandler gets the reply. sfdxBean must be non-null; initViews only shows the right
 * button and attaches its delete listener in "bg" mode.
 */
final void deleteSfdx(){
		
		MyApp.showLoading(SfdxActivity.this);
		SfdxListActivit.refreshFlag=1;
		String URL = AppConfig.URL+"mobile/fy/delSfdx.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("id", sfdxBean.getId());
		MyApp.httpClient.post(URL, params, new FinishResponseHandler(
				SfdxActivity.this));
	}
	
	/**
	 * Copies sfdxBean into the form and sets each dependent section's visibility from the stored
	 * labels. Every field follows one rule: a getter value of the literal text "null" becomes an
	 * empty field. Choice fields get their _droplb label as text and their code as tag. The whole
	 * body sits in one try, so any exception, a getter returning null included, stops filling at
	 * that field and leaves the later views as the layout set them.
	 */
	private void fillForm(){
		
		try{
			
			TextView fieldView=(TextView)findViewById(R.id.pfdh);
			// pfdh shows the stored getPch value here; new records get a BatchNumberUtil value in
			// initViews instead.
			fieldView.setText(sfdxBean.getPch().equals("null")?"":sfdxBean.getPch());
			
			fieldView=(TextView)findViewById(R.id.dw);
			fieldView.setText(sfdxBean.getSsfxj_droplb().equals("null")?"":sfdxBean.getSsfxj_droplb());
			// Tag holds the code and text holds the label; every choice field below uses the same
			// split.
			fieldView.setTag(sfdxBean.getSsfxj().equals("null")?"":sfdxBean.getSsfxj());
			
			fieldView=(TextView)findViewById(R.id.zj);
			fieldView.setText(sfdxBean.getJz().equals("null")?"":sfdxBean.getJz());
			
			fieldView=(TextView)findViewById(R.id.xz);
			fieldView.setText(sfdxBean.getXz().equals("null")?"":sfdxBean.getXz());
			
			fieldView=(TextView)findViewById(R.id.bh);
			fieldView.setText(sfdxBean.getBh().equals("null")?"":sfdxBean.getBh());
			
			fieldView=(TextView)findViewById(R.id.sfwjry);
			fieldView.setText(sfdxBean.getSfwjry_droplb().equals("null")?"":sfdxBean.getSfwjry_droplb());
			fieldView.setTag(sfdxBean.getSfwjry().equals("null")?"":sfdxBean.getSfwjry());
			//是否外籍人员，选择“否”，外籍人员相关信息模块隐藏，选择“是”，显示外籍人员相关信息模块
			if((sfdxBean.getSfwjry_droplb()!=null)&&(!sfdxBean.getSfwjry_droplb().equals("")))
			{
				// "是" shows nationality and document number and hides the ID card row; any other
				// non-empty label reverses this. An empty or null label leaves all three rows
				// untouched.
				if(sfdxBean.getSfwjry_droplb().equals("是"))
					{
					gjhdqLayout.setVisibility(LinearLayout.VISIBLE);
					zjhmLayout.setVisibility(LinearLayout.VISIBLE);
					sfzhmLayout.setVisibility(LinearLayout.GONE);
					
					fieldView=(TextView)findViewById(R.id.gjhdq);
					fieldView.setText(sfdxBean.getGjdq_droplb().equals("null")?"":sfdxBean.getGjdq_droplb());
					fieldView.setTag(sfdxBean.getGjdq().equals("null")?"":sfdxBean.getGjdq());
					
					fieldView=(TextView)findViewById(R.id.zjhm);
					fieldView.setText(sfdxBean.getZjhm().equals("null")?"":sfdxBean.getZjhm());
					}
				else
					{
					gjhdqLayout.setVisibility(LinearLayout.GONE);
					zjhmLayout.setVisibility(LinearLayout.GONE);
					sfzhmLayout.setVisibility(LinearLayout.VISIBLE);
					}
			}
			//是否境外流入
			fieldView=(TextView)findViewById(R.id.sfjwlr);
			fieldView.setText(sfdxBean.getSfjwlr_droplb().equals("null")?"":sfdxBean.getSfjwlr_droplb());
			fieldView.setTag(sfdxBean.getSfjwlr().equals("null")?"":sfdxBean.getSfjwlr());
			// Same two-way rule for 境外流入: "是" shows jwlrd with its label and code, and any other
			// non-empty label hides it.
			if((sfdxBean.getSfjwlr_droplb()!=null)&&(!sfdxBean.getSfjwlr_droplb().equals("")))
			{
				if(sfdxBean.getSfjwlr_droplb().equals("是"))
					{
					jwlrdLayout.setVisibility(LinearLayout.VISIBLE);
					fieldView=(TextView)findViewById(R.id.jwlrd);
					fieldView.setText(sfdxBean.getJwlrd_droplb().equals("null")?"":sfdxBean.getJwlrd_droplb());
					fieldView.setTag(sfdxBean.getJwlrd().equals("null")?"":sfdxBean.getJwlrd());
					}
				else
					{
					jwlrdLayout.setVisibility(LinearLayout.GONE);
					}
			}
			
			fieldView=(TextView)findViewById(R.id.sfdxxm);
			fieldView.setText(sfdxBean.getSfdxxm().equals("null")?"":sfdxBean.getSfdxxm());
			
			fieldView=(TextView)findViewById(R.id.xb);
			fieldView.setText(sfdxBean.getXb_droplb().equals("null")?"":sfdxBean.getXb_droplb());
			fieldView.setTag(sfdxBean.getXb().equals("null")?"":sfdxBean.getXb());
			
			fieldView=(TextView)findViewById(R.id.sjhm);
			fieldView.setText(sfdxBean.getSjhm().equals("null")?"":sfdxBean.getSjhm());
			
			fieldView=(TextView)findViewById(R.id.nl);
			fieldView.setText(sfdxBean.getNl().equals("null")?"":sfdxBean.getNl());
			
			fieldView=(TextView)findViewById(R.id.address);
			// The address keeps its code in the tag and its name in the text; the result code 102
			// branch of onActivityResult writes the view the same way.
			fieldView.setTag(sfdxBean.getSjzzbm().equals("null")?"":sfdxBean.getSjzzbm());
			fieldView.setText(sfdxBean.getSjzzmc().equals("null")?"":sfdxBean.getSjzzmc());
			
			fieldView=(TextView)findViewById(R.id.sfzhm);
			fieldView.setText(sfdxBean.getSfzh().equals("null")?"":sfdxBean.getSfzh());
			
			fieldView=(TextView)findViewById(R.id.sfnczdgr);
			fieldView.setText(sfdxBean.getSfczd_droplb().equals("null")?"":sfdxBean.getSfczd_droplb());
			fieldView.setTag(sfdxBean.getSfczd().equals("null")?"":sfdxBean.getSfczd());
			//选择“是”，显示相关登记模块，隐藏“查找不到原因”；选择“否”，隐藏相关登记模块，显示“查找不到原因”
			if((sfdxBean.getSfczd_droplb()!=null)&&(!sfdxBean.getSfczd_droplb().equals("")))
			{
				// "是" shows the follow-up sections and hides czbdyy; the else branch does the
				// opposite. With an empty label none of these sections change.
				if(sfdxBean.getSfczd_droplb().equals("是"))
					{
					sjzzbtText.setVisibility(LinearLayout.VISIBLE);
					stzkLayout.setVisibility(LinearLayout.VISIBLE);
					fkcsLayout.setVisibility(LinearLayout.VISIBLE);
					sfcwsfxLayout.setVisibility(LinearLayout.VISIBLE);
					sfqzLayout.setVisibility(LinearLayout.VISIBLE);
					wzqkLayout.setVisibility(LinearLayout.VISIBLE);
					gzdwLayout.setVisibility(LinearLayout.VISIBLE);
					czbdyyLayout.setVisibility(LinearLayout.GONE);
					sfnczdgrTrueLayout.setVisibility(LinearLayout.VISIBLE);
					sfmqjczLayout.setVisibility(LinearLayout.VISIBLE);
					
					fieldView=(TextView)findViewById(R.id.stzk);
					fieldView.setText(sfdxBean.getStzk_droplb().equals("null")?"":sfdxBean.getStzk_droplb());
					fieldView.setTag(sfdxBean.getStzk().equals("null")?"":sfdxBean.getStzk());
					//当选择异常时显示下列模块
					if((sfdxBean.getStzk_droplb()!=null)&&(!sfdxBean.getStzk_droplb().equals("")))
					{
						// Only the 异常 label opens stzkYcLayout and fills sffr, sffl, gkzz and
						// sfjz; any other non-empty label hides that block.
						if(sfdxBean.getStzk_droplb().equals("异常"))
							{
							stzkYcLayout.setVisibility(LinearLayout.VISIBLE);
							
							fieldView=(TextView)findViewById(R.id.sffr);
							fieldView.setText(sfdxBean.getSffr_droplb().equals("null")?"":sfdxBean.getSffr_droplb());
							fieldView.setTag(sfdxBean.getSffr().equals("null")?"":sfdxBean.getSffr());
							if((sfdxBean.getSffr_droplb()!=null)&&(!sfdxBean.getSffr_droplb().equals("")))
							{
								// Nested yes/no rule: "是" reveals and fills frwd, and other labels
								// hide it.
								if(sfdxBean.getSffr_droplb().equals("是"))
									{
									frwdLayout.setVisibility(LinearLayout.VISIBLE);
									fieldView=(TextView)findViewById(R.id.frwd);
									fieldView.setText(sfdxBean.getFrwd().equals("null")?"":sfdxBean.getFrwd());
									}
								else
									{
									frwdLayout.setVisibility(LinearLayout.GONE);
									}
							}
							
							fieldView=(TextView)findViewById(R.id.sffl);
							fieldView.setText(sfdxBean.getFlzz_droplb().equals("null")?"":sfdxBean.getFlzz_droplb());
							fieldView.setTag(sfdxBean.getFlzz().equals("null")?"":sfdxBean.getFlzz());
							
							fieldView=(TextView)findViewById(R.id.gkzz);
							fieldView.setText(sfdxBean.getGkzz_droplb().equals("null")?"":sfdxBean.getGkzz_droplb());
							fieldView.setTag(sfdxBean.getGkzz().equals("null")?"":sfdxBean.getGkzz());
							
							fieldView=(TextView)findViewById(R.id.sfjz);
							fieldView.setText(sfdxBean.getSfjz_droplb().equals("null")?"":sfdxBean.getSfjz_droplb());
							fieldView.setTag(sfdxBean.getSfjz().equals("null")?"":sfdxBean.getSfjz());
							if((sfdxBean.getSfjz_droplb()!=null)&&!(sfdxBean.getSfjz_droplb().equals("")))
								{
								// jzyymc follows the same "是" rule as frwd above.
								if(sfdxBean.getSfjz_droplb().equals("是"))
									{
									jzyymcLayout.setVisibility(LinearLayout.VISIBLE);
									fieldView=(TextView)findViewById(R.id.jzyymc);
									fieldView.setText(sfdxBean.getJzyymc().equals("null")?"":sfdxBean.getJzyymc());
									}
								else
									{
									jzyymcLayout.setVisibility(LinearLayout.GONE);
									}
								}
							}
						else
							{
							stzkYcLayout.setVisibility(LinearLayout.GONE);
							}
					}
					
					fieldView=(TextView)findViewById(R.id.fkcs);
					fieldView.setText(sfdxBean.getFkcs_droplb().equals("null")?"":sfdxBean.getFkcs_droplb());
					fieldView.setTag(sfdxBean.getFkcs().equals("null")?"":sfdxBean.getFkcs());
					
					fieldView=(TextView)findViewById(R.id.gzdw);
					fieldView.setText(sfdxBean.getGzdw().equals("null")?"":sfdxBean.getGzdw());
					
					fieldView=(TextView)findViewById(R.id.sfcwsfx);
					fieldView.setText(sfdxBean.getSfcwsfx_droplb().equals("null")?"":sfdxBean.getSfcwsfx_droplb());
					fieldView.setTag(sfdxBean.getSfcwsfx().equals("null")?"":sfdxBean.getSfcwsfx());
					//是否从外省返乡选择“否”时，显示是否离开过青岛
					if((sfdxBean.getSfcwsfx_droplb()!=null)&&(!sfdxBean.getSfcwsfx_droplb().equals("")))
						{
						// "是" shows the province picker and hides sflkgqd; the else branch swaps
						// the two.
						if(sfdxBean.getSfcwsfx_droplb().equals("是"))
							{
							wssfLayout.setVisibility(LinearLayout.VISIBLE);
							sflkgqdLayout.setVisibility(LinearLayout.GONE);
							
							fieldView=(TextView)findViewById(R.id.wssf);
							fieldView.setText(sfdxBean.getWssf_droplb().equals("null")?"":sfdxBean.getWssf_droplb());
							fieldView.setTag(sfdxBean.getWssf().equals("null")?"":sfdxBean.getWssf());
							if((sfdxBean.getWssf_droplb()!=null)&&(!sfdxBean.getWssf_droplb().equals("")))
								{
								// 湖北 shows hbsLayout and fhbsLayout, and also fills lesj and
								// lkhbdd. Any other province shows hbsLayout only and skips those
								// two fields.
								if(sfdxBean.getWssf_droplb().equals("湖北"))
									{
									hbsLayout.setVisibility(LinearLayout.VISIBLE);
									fhbsLayout.setVisibility(LinearLayout.VISIBLE);
									fieldView=(TextView)findViewById(R.id.lqsy);
									fieldView.setText(sfdxBean.getLqsy().equals("null")?"":sfdxBean.getLqsy());
									
									fieldView=(TextView)findViewById(R.id.lqsj);
									// Timestamps are formatted only when present, so null becomes
									// an empty field. String fields are instead checked against
									// the text "null".
									fieldView.setText(sfdxBean.getLaiqsj()!=null?DateUtil.formatTimestamp(sfdxBean.getLaiqsj()):"");
									
									fieldView=(TextView)findViewById(R.id.jzdlx);
									fieldView.setText(sfdxBean.getJzdlx_droplb().equals("null")?"":sfdxBean.getJzdlx_droplb());
									fieldView.setTag(sfdxBean.getJzdlx().equals("null")?"":sfdxBean.getJzdlx());
									
									fieldView=(TextView)findViewById(R.id.czgj);
									fieldView.setText(sfdxBean.getCzgj_droplb().equals("null")?"":sfdxBean.getCzgj_droplb());
									fieldView.setTag(sfdxBean.getCzgj().equals("null")?"":sfdxBean.getCzgj());
									if((sfdxBean.getCzgj_droplb()!=null)&&(!sfdxBean.getCzgj_droplb().equals("")))
										{
										// At most one transport row is shown: 民航 shows fjhb, 火车
										// shows gtcc, 长途汽车 shows ctqcph and 自驾车 shows zjjdcph. A
										// label outside these four leaves all four rows as they
										// were.
										if(sfdxBean.getCzgj_droplb().equals("民航"))
											{
											fjhbLayout.setVisibility(LinearLayout.VISIBLE);
											gtccLayout.setVisibility(LinearLayout.GONE);
											ctqcphLayout.setVisibility(LinearLayout.GONE);
											zjjdcphLayout.setVisibility(LinearLayout.GONE);
											fieldView=(TextView)findViewById(R.id.fjhb);
											fieldView.setText(sfdxBean.getFjhb().equals("null")?"":sfdxBean.getFjhb());
											}
										else if(sfdxBean.getCzgj_droplb().equals("火车"))
											{
											fjhbLayout.setVisibility(LinearLayout.GONE);
											gtccLayout.setVisibility(LinearLayout.VISIBLE);
											ctqcphLayout.setVisibility(LinearLayout.GONE);
											zjjdcphLayout.setVisibility(LinearLayout.GONE);
											fieldView=(TextView)findViewById(R.id.gtcc);
											fieldView.setText(sfdxBean.getGtcc().equals("null")?"":sfdxBean.getGtcc());
											}
										else if(sfdxBean.getCzgj_droplb().equals("长途汽车"))
											{
											fjhbLayout.setVisibility(LinearLayout.GONE);
											gtccLayout.setVisibility(LinearLayout.GONE);
											ctqcphLayout.setVisibility(LinearLayout.VISIBLE);
											zjjdcphLayout.setVisibility(LinearLayout.GONE);
											fieldView=(TextView)findViewById(R.id.ctqcph);
											fieldView.setText(sfdxBean.getCtqcph().equals("null")?"":sfdxBean.getCtqcph());
											}
										else if(sfdxBean.getCzgj_droplb().equals("自驾车"))
											{
											fjhbLayout.setVisibility(LinearLayout.GONE);
											gtccLayout.setVisibility(LinearLayout.GONE);
											ctqcphLayout.setVisibility(LinearLayout.GONE);
											zjjdcphLayout.setVisibility(LinearLayout.VISIBLE);
											fieldView=(TextView)findViewById(R.id.zjjdcph);
											fieldView.setText(sfdxBean.getZjjdcph().equals("null")?"":sfdxBean.getZjjdcph());
											}
										}
										fieldView=(TextView)findViewById(R.id.zqgj);
										fieldView.setText(sfdxBean.getZqgj().equals("null")?"":sfdxBean.getZqgj());
									fieldView=(TextView)findViewById(R.id.lesj);
									fieldView.setText(sfdxBean.getLesj()!=null?DateUtil.formatTimestamp(sfdxBean.getLesj()):"");
									
									fieldView=(TextView)findViewById(R.id.lkhbdd);
									fieldView.setText(sfdxBean.getLkhbdd().equals("null")?"":sfdxBean.getLkhbdd());
									}
								else
									{
									// The non-湖北 branch repeats the same transport handling but
									// keeps fhbsLayout hidden.
									hbsLayout.setVisibility(LinearLayout.VISIBLE);
									fhbsLayout.setVisibility(LinearLayout.GONE);
									
									fieldView=(TextView)findViewById(R.id.lqsy);
									fieldView.setText(sfdxBean.getLqsy().equals("null")?"":sfdxBean.getLqsy());
									
									fieldView=(TextView)findViewById(R.id.lqsj);
									fieldView.setText(sfdxBean.getLaiqsj()!=null?DateUtil.formatTimestamp(sfdxBean.getLaiqsj()):"");
									fieldView=(TextView)findViewById(R.id.jzdlx);
									fieldView.setText(sfdxBean.getJzdlx_droplb().equals("null")?"":sfdxBean.getJzdlx_droplb());
									fieldView.setTag(sfdxBean.getJzdlx().equals("null")?"":sfdxBean.getJzdlx());
									
									fieldView=(TextView)findViewById(R.id.czgj);
									fieldView.setText(sfdxBean.getCzgj_droplb().equals("null")?"":sfdxBean.getCzgj_droplb());
									fieldView.setTag(sfdxBean.getCzgj().equals("null")?"":sfdxBean.getCzgj());
									if((sfdxBean.getCzgj_droplb()!=null)&&(!sfdxBean.getCzgj_droplb().equals("")))
										{
										if(sfdxBean.getCzgj_droplb().equals("民航"))
											{
											fjhbLayout.setVisibility(LinearLayout.VISIBLE);
											gtccLayout.setVisibility(LinearLayout.GONE);
											ctqcphLayout.setVisibility(LinearLayout.GONE);
											zjjdcphLayout.setVisibility(LinearLayout.GONE);
											fieldView=(TextView)findViewById(R.id.fjhb);
											fieldView.setText(sfdxBean.getFjhb().equals("null")?"":sfdxBean.getFjhb());
											}
										else if(sfdxBean.getCzgj_droplb().equals("火车"))
											{
											fjhbLayout.setVisibility(LinearLayout.GONE);
											gtccLayout.setVisibility(LinearLayout.VISIBLE);
											ctqcphLayout.setVisibility(LinearLayout.GONE);
											zjjdcphLayout.setVisibility(LinearLayout.GONE);
											fieldView=(TextView)findViewById(R.id.gtcc);
											fieldView.setText(sfdxBean.getGtcc().equals("null")?"":sfdxBean.getGtcc());
											}
										else if(sfdxBean.getCzgj_droplb().equals("长途汽车"))
											{
											fjhbLayout.setVisibility(LinearLayout.GONE);
											gtccLayout.setVisibility(LinearLayout.GONE);
											ctqcphLayout.setVisibility(LinearLayout.VISIBLE);
											zjjdcphLayout.setVisibility(LinearLayout.GONE);
											fieldView=(TextView)findViewById(R.id.ctqcph);
											fieldView.setText(sfdxBean.getCtqcph().equals("null")?"":sfdxBean.getCtqcph());
											}
										else if(sfdxBean.getCzgj_droplb().equals("自驾车"))
											{
											fjhbLayout.setVisibility(LinearLayout.GONE);
											gtccLayout.setVisibility(LinearLayout.GONE);
											ctqcphLayout.setVisibility(LinearLayout.GONE);
											zjjdcphLayout.setVisibility(LinearLayout.VISIBLE);
											fieldView=(TextView)findViewById(R.id.zjjdcph);
											fieldView.setText(sfdxBean.getZjjdcph().equals("null")?"":sfdxBean.getZjjdcph());
											}
										}
									fieldView.setTag(sfdxBean.getCzgj().equals("null")?"":sfdxBean.getCzgj());
										fieldView=(TextView)findViewById(R.id.zqgj);
										fieldView.setText(sfdxBean.getZqgj().equals("null")?"":sfdxBean.getZqgj());
									
									
									}
								}
							}
						else{
							wssfLayout.setVisibility(LinearLayout.GONE);
							sflkgqdLayout.setVisibility(LinearLayout.VISIBLE);
						}
						}
					
					fieldView=(TextView)findViewById(R.id.sflkgqd);
					fieldView.setText(sfdxBean.getSflkgqd_droplb().equals("null")?"":sfdxBean.getSflkgqd_droplb());
					fieldView.setTag(sfdxBean.getSflkgqd().equals("null")?"":sfdxBean.getSflkgqd());
					// sflkgqd is filled and branched after the province block in either case, so
					// its own label alone decides sflkgqdTrueLayout.
					if((sfdxBean.getSflkgqd_droplb()!=null)&&(!sfdxBean.getSflkgqd_droplb().equals("")))
						{
						if(sfdxBean.getSflkgqd_droplb().equals("是"))
							{
							sflkgqdTrueLayout.setVisibility(LinearLayout.VISIBLE);
							fieldView=(TextView)findViewById(R.id.liqsj);
							fieldView.setText(sfdxBean.getLiqsj()!=null?DateUtil.formatTimestamp(sfdxBean.getLiqsj()):"");
							
							fieldView=(TextView)findViewById(R.id.lssj);
							fieldView.setText(sfdxBean.getLssj()!=null?DateUtil.formatTimestamp(sfdxBean.getLssj()):"");
							}
						else
							{
							sflkgqdTrueLayout.setVisibility(LinearLayout.GONE);
							}
						}
					
					fieldView=(TextView)findViewById(R.id.sfqz);
					fieldView.setText(sfdxBean.getSfqz_droplb().equals("null")?"":sfdxBean.getSfqz_droplb());
					fieldView.setTag(sfdxBean.getSfqz().equals("null")?"":sfdxBean.getSfqz());
					if((sfdxBean.getSfqz_droplb()!=null)&&(!sfdxBean.getSfqz_droplb().equals("")))
						{
						// "是" shows the confirmation date block and hides the sfys row. Otherwise
						// sfys is shown, and its own label decides sfysTrueLayout. The _ys date
						// views read the same bean dates as the confirmed block: getJcglrq,
						// getJcrq and getZwysrq.
						if(sfdxBean.getSfqz_droplb().equals("是"))
							{
							sfqzTrueLayout.setVisibility(LinearLayout.VISIBLE);
							sfysLayout.setVisibility(LinearLayout.GONE);
							
							fieldView=(TextView)findViewById(R.id.jcglrq);
							fieldView.setText(sfdxBean.getJcglrq()!=null?DateUtil.formatTimestamp(sfdxBean.getJcglrq()):"");
							
							fieldView=(TextView)findViewById(R.id.jcrq);
							fieldView.setText(sfdxBean.getJcrq()!=null?DateUtil.formatTimestamp(sfdxBean.getJcrq()):"");
							
							fieldView=(TextView)findViewById(R.id.zwysrq);
							fieldView.setText(sfdxBean.getZwysrq()!=null?DateUtil.formatTimestamp(sfdxBean.getZwysrq()):"");

							fieldView=(TextView)findViewById(R.id.zwqzrq);
							fieldView.setText(sfdxBean.getZwqzrq()!=null?DateUtil.formatTimestamp(sfdxBean.getZwqzrq()):"");
							
							fieldView=(TextView)findViewById(R.id.jcglrq);
							fieldView.setText(sfdxBean.getJcglrq()!=null?DateUtil.formatTimestamp(sfdxBean.getJcglrq()):"");
							}
						else
							{
							sfqzTrueLayout.setVisibility(LinearLayout.GONE);
							sfysLayout.setVisibility(LinearLayout.VISIBLE);
							
							fieldView=(TextView)findViewById(R.id.sfys);
							fieldView.setText(sfdxBean.getSfys_droplb().equals("null")?"":sfdxBean.getSfys_droplb());
							fieldView.setTag(sfdxBean.getSfys().equals("null")?"":sfdxBean.getSfys());
							if((sfdxBean.getSfys_droplb()!=null)&&(!sfdxBean.getSfys_droplb().equals("")))
							{
								if(sfdxBean.getSfys_droplb().equals("是"))
									{
									sfysTrueLayout.setVisibility(LinearLayout.VISIBLE);
									fieldView=(TextView)findViewById(R.id.jcglrq_ys);
									fieldView.setText(sfdxBean.getJcglrq()!=null?DateUtil.formatTimestamp(sfdxBean.getJcglrq()):"");
									
									fieldView=(TextView)findViewById(R.id.jcrq_ys);
									fieldView.setText(sfdxBean.getJcrq()!=null?DateUtil.formatTimestamp(sfdxBean.getJcrq()):"");
									
									fieldView=(TextView)findViewById(R.id.zwysrq_ys);
									fieldView.setText(sfdxBean.getZwysrq()!=null?DateUtil.formatTimestamp(sfdxBean.getZwysrq()):"");

									}
								else
									{
									sfysTrueLayout.setVisibility(LinearLayout.GONE);
									}
							}
							}
						}
					
					fieldView=(TextView)findViewById(R.id.wzqk);
					fieldView.setText(sfdxBean.getSzqk_droplb().equals("null")?"":sfdxBean.getSzqk_droplb());
					fieldView.setTag(sfdxBean.getSzqk().equals("null")?"":sfdxBean.getSzqk());
					}
				else
					{
					// Not found: the follow-up sections are hidden and czbdyy is shown. Only 离青
					// then reveals liqsj2 and lssj2, and liqsj2 is filled from getLiqsj, the same
					// value the found branch writes into liqsj.
					sjzzbtText.setVisibility(LinearLayout.GONE);
					stzkLayout.setVisibility(LinearLayout.GONE);
					fkcsLayout.setVisibility(LinearLayout.GONE);
					sfcwsfxLayout.setVisibility(LinearLayout.GONE);
					sfqzLayout.setVisibility(LinearLayout.GONE);
					wzqkLayout.setVisibility(LinearLayout.GONE);
					gzdwLayout.setVisibility(LinearLayout.GONE);
					czbdyyLayout.setVisibility(LinearLayout.VISIBLE);
					sfnczdgrTrueLayout.setVisibility(LinearLayout.GONE);
					sfmqjczLayout.setVisibility(LinearLayout.GONE);
					
					fieldView=(TextView)findViewById(R.id.czbdyy);//查找不到原因
					fieldView.setText(sfdxBean.getCzbdyy_droplb().equals("null")?"":sfdxBean.getCzbdyy_droplb());
					fieldView.setTag(sfdxBean.getCzbdyy().equals("null")?"":sfdxBean.getCzbdyy());
					if((sfdxBean.getCzbdyy_droplb()!=null)&&(!sfdxBean.getCzbdyy_droplb().equals("")))
						{
						if(sfdxBean.getCzbdyy_droplb().equals("离青"))
							{
							liqsj2Layout.setVisibility(LinearLayout.VISIBLE);
							lssj2Layout.setVisibility(LinearLayout.VISIBLE);
							
							fieldView=(TextView)findViewById(R.id.liqsj2);
							fieldView.setText(sfdxBean.getLiqsj()!=null?DateUtil.formatTimestamp(sfdxBean.getLiqsj()):"");
							}
						else
							{
							liqsj2Layout.setVisibility(LinearLayout.GONE);
							lssj2Layout.setVisibility(LinearLayout.GONE);
							}
						}
					}
			}
				
				// The fields from here on sit outside the found/not-found branch, so they are
				// filled for every record.
				fieldView=(TextView)findViewById(R.id.sjtsbzjz);
				fieldView.setText(sfdxBean.getSjtsbq_droplb().equals("null")?"":sfdxBean.getSjtsbq_droplb());
				fieldView.setTag(sfdxBean.getSjtsbq().equals("null")?"":sfdxBean.getSjtsbq());
				
				fieldView=(TextView)findViewById(R.id.sfmqjcz);
				fieldView.setText(sfdxBean.getSfmqjcz_droplb().equals("null")?"":sfdxBean.getSfmqjcz_droplb());
				fieldView.setTag(sfdxBean.getSfmqjcz().equals("null")?"":sfdxBean.getSfmqjcz());
				if((sfdxBean.getSfmqjcz_droplb()!=null)&&(!sfdxBean.getSfmqjcz_droplb().equals("")))
					{
					// "是" shows the contact block and the sqfzr_vis and fzrlxdh_vis labels. The
					// jcrq_mqjcz row appears only when neither sfqz nor sfys is "是"; in those
					// cases the date is already filled in their own blocks.
					if(sfdxBean.getSfmqjcz_droplb().equals("是"))
						{
						sfmqjczTrueLayout.setVisibility(LinearLayout.VISIBLE);
						sqfzrVisText.setVisibility(LinearLayout.VISIBLE);
						fzrlxdhVisText.setVisibility(LinearLayout.VISIBLE);
						
						fieldView=(TextView)findViewById(R.id.yqzblgx);
						fieldView.setText(sfdxBean.getYqzysblgx_droplb().equals("null")?"":sfdxBean.getYqzysblgx_droplb());
						fieldView.setTag(sfdxBean.getYqzysblgx().equals("null")?"":sfdxBean.getYqzysblgx());
						
						fieldView=(TextView)findViewById(R.id.qzblryxm);
						fieldView.setText(sfdxBean.getQzysblryxm().equals("null")?"":sfdxBean.getQzysblryxm());
						
						fieldView=(TextView)findViewById(R.id.qzblsfzh);
						fieldView.setText(sfdxBean.getQzysblsfzh().equals("null")?"":sfdxBean.getQzysblsfzh());
						
						if(((sfdxBean.getSfqz_droplb()!=null)&&(!sfdxBean.getSfqz_droplb().equals("")))&&(sfdxBean.getSfqz_droplb().equals("是")))
							{
							jcrqMqjczLayout.setVisibility(LinearLayout.GONE);
							}
						else if(((sfdxBean.getSfys_droplb()!=null)&&(!sfdxBean.getSfys_droplb().equals("")))&&(sfdxBean.getSfys_droplb().equals("是")))
							{
							jcrqMqjczLayout.setVisibility(LinearLayout.GONE);
							}
						else {
							// jcrq_mqjcz shows getJcrq, the same value written into jcrq and
							// jcrq_ys.
							jcrqMqjczLayout.setVisibility(LinearLayout.VISIBLE);
							fieldView=(TextView)findViewById(R.id.jcrq_mqjcz);
							fieldView.setText(sfdxBean.getJcrq()!=null?DateUtil.formatTimestamp(sfdxBean.getJcrq()):"");
							}
						}
					else
						{
						// Any other non-empty label hides the contact block; the sqfzr_vis and
						// fzrlxdh_vis labels are not changed here.
						sfmqjczTrueLayout.setVisibility(LinearLayout.GONE);
						}
					}
				
				fieldView=(TextView)findViewById(R.id.gzxq);
				fieldView.setText(sfdxBean.getGzxq().equals("null")?"":sfdxBean.getGzxq());
				
				fieldView=(TextView)findViewById(R.id.sqfzr);
				fieldView.setText(sfdxBean.getSqfzr().equals("null")?"":sfdxBean.getSqfzr());
				
				fieldView=(TextView)findViewById(R.id.fzrlxdh);
				fieldView.setText(sfdxBean.getFzrlxdh().equals("null")?"":sfdxBean.getFzrlxdh());
				
				fieldView=(TextView)findViewById(R.id.zrmj);
				fieldView.setText(sfdxBean.getZrmj().equals("null")?"":sfdxBean.getZrmj());
				
				fieldView=(TextView)findViewById(R.id.zrmjlxdh);
				fieldView.setText(sfdxBean.getZrmjlxdh().equals("null")?"":sfdxBean.getZrmjlxdh());
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the display options kept for imageLoader. The wupin_pic drawable serves as the
	 * loading, empty-URI and failure image, and results are cached in memory and on disk. EXIF
	 * orientation is applied, and RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888.
	 */
	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder()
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
	//图片删除按钮监听事件
	public void Clear_image(View view) {
		
		// Handles the three delete badges on the new-picture cells, moving later pictures down so
		// filled cells stay contiguous from cell 0. Paths move with them: clearing cell 0 of [a,
		// b, c] leaves [b, c, ""], clearing cell 1 leaves [a, c, ""], and clearing cell 2 leaves
		// [a, b, ""]. A tag of "" marks an empty cell and a tag of 1 a filled one, matching what
		// onActivityResult sets.
		switch(view.getId()){
		 
		case R.id.image_clear1:
			
			imagePaths[0]="";
			((ImageView)findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);

			// The shift overwrites the cleared path at once.
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			
			// The == test matches because every empty tag here comes from the literal "", and Java
			// interns equal literals into one object. If image2 is empty, the removed picture was
			// the only one and the add button returns; otherwise image2's drawable moves into
			// image1.
			if (image2.getTag()=="") {
				addLayout.setVisibility(LinearLayout.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(LinearLayout.VISIBLE);
				
			}

			// Next, either image3 moves into image2, with image3 reset and its badge hidden, or,
			// if image3 is empty, image2 is reset, its badge is hidden and the third cell is
			// hidden.
			if (image3.getTag()=="") {
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(ImageView.INVISIBLE);
				
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(LinearLayout.INVISIBLE);
			} else {
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				
				image3.setImageResource(R.drawable.addimage);
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(ImageView.INVISIBLE);
			}
			
			
			break;
			
		// Clearing cell 1 only pulls cell 2 down; cell 0 is untouched.
		case R.id.image_clear2:
			
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			
			if (image3.getTag()=="") {
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(ImageView.INVISIBLE);
				
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(LinearLayout.INVISIBLE);
			} else {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(ImageView.INVISIBLE);
			}			
			
			break;
			
		// The last cell has nothing to shift, so it is only reset and its badge hidden.
		case R.id.image_clear3:
			imagePaths[2] = "";
			
			ImageView img = (ImageView)findViewById(R.id.image_3);
			img.setImageResource(R.drawable.addimage);
			
			view.setVisibility(ImageView.GONE);
			image3.setTag("");
			break;
		default:
			break;
		
		}
		
	}

	/**
	 * Records which of the three cells was tapped. imageIndex picks the bitmaps and imagePaths
	 * entry, selectedImage receives the picture, and clearButton is the badge shown once a picture
	 * arrives. The source popup then opens over contentScroll, and the chosen source answers
	 * through onActivityResult. Any other view id keeps the previous imageIndex and clearButton.
	 */
	public void Select_image(View view) {

		selectedImage = (ImageView) view;
		switch (view.getId()) {
		
		case R.id.image_1:
			((RelativeLayout) view.getParent()).setVisibility(LinearLayout.VISIBLE);
			imageIndex = 0;
			clearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			imageIndex = 1;
			clearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			imageIndex = 2;
			clearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		default:
			break;
		}
		
		
		picPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
		
	}
	
	/**
	 * Called by the task dropdown with the chosen position. The label goes into taskView's text
	 * and the matching task's xxid into its tag, so taskNames and taskList must share indexes.
	 * Negative positions are ignored.
	 */
	@Override
	public void onItemChosen(int position) {
		
		if(position<0||position>taskNames.size())
			return;
		
				String name = taskNames.get(position);

				taskView.setText(name.toString());
				taskView.setTag(taskList.get(position).xxid.toString());
		
	}

	/**
	 * Sets the content view wrapped in HelpView and reads the intent extras type, id and bean.
	 * initViews reads type, and in "bg" mode sfdxBean, so this must run first. A null id becomes
	 * "", and imageLoader is taken from the ImageLoader singleton before its options are built.
	 */
	@Override
	public void initLayout() {
		
		setContentView(new HelpView(context,R.layout.activity_sfdx_layout,"SfdxActivity", "小助手"));//注册布局

		type = getIntent().getStringExtra("type");

		imageLoader = ImageLoader.getInstance();
		id = getIntent().getStringExtra("id");
		sfdxBean = (SfdxBean)getIntent().getSerializableExtra("bean");
		if(id==null)
			id = "";
		
		initImageOptions(this);
		
	}

	/**
	 * Looks up the views, builds both popups and configures the form by mode. "bg" shows the
	 * delete button and extension section and fills the form from sfdxBean; any other mode hides
	 * delete and puts a fresh batch number into pfdh. It then sets up the task dropdown and sizes
	 * the picture cells from the screen width, and resets the picture paths last.
	 */
	@Override
	public void initViews() {
		
		recognizeView=(TextView)this.findViewById(R.id.shibie);
		
		initYzmDialog();

		initPicDialog();
		
		// These layouts are the sections fillForm shows or hides; the Chinese comments name each
		// field.
		sfnczdgrLayout=(LinearLayout)findViewById(R.id.sfnczdgr_layout);//是否能查找到该人
		stzkLayout=(LinearLayout)findViewById(R.id.stzk_layout);//身体状况
		fkcsLayout=(LinearLayout)findViewById(R.id.fkcs_layout);//防控措施
		sfcwsfxLayout=(LinearLayout)findViewById(R.id.sfcwsfx_layout);//是否从外省返乡
		sfqzLayout=(LinearLayout)findViewById(R.id.sfqz_layout);//是否确诊
		wzqkLayout=(LinearLayout)findViewById(R.id.wzqk_layout);//五种情况
		czbdyyLayout=(LinearLayout)findViewById(R.id.czbdyy_layout);//查找不到原因
		gzdwLayout=(LinearLayout)findViewById(R.id.gzdw_layout);//工作单位
		wssfLayout=(LinearLayout)findViewById(R.id.wssf_layout);//外省省份
		sflkgqdLayout=(LinearLayout)findViewById(R.id.sflkgqd_layout);//是否离开过青岛
		hbsLayout=(LinearLayout)findViewById(R.id.hbs_layout);
		fhbsLayout=(LinearLayout)findViewById(R.id.fhbs_layout);
		sflkgqdTrueLayout=(LinearLayout)findViewById(R.id.sflkgqd_true_layout);//是否离开过青岛——是
		sfqzTrueLayout=(LinearLayout)findViewById(R.id.sfqz_true_layout);//是否确诊——是
		sfysTrueLayout=(LinearLayout)findViewById(R.id.sfys_true_layout);//是否疑似——是
		stzkYcLayout=(LinearLayout)findViewById(R.id.stzk_yc_layout);//身体状况——异常
		frwdLayout=(LinearLayout)findViewById(R.id.frwd_layout);//是否发热——是
		jzyymcLayout=(LinearLayout)findViewById(R.id.jzyymc_layout);//是否就诊——是
		fjhbLayout=(LinearLayout)findViewById(R.id.fjhb_layout);//民航
		gtccLayout=(LinearLayout)findViewById(R.id.gtcc_layout);//火车
		ctqcphLayout=(LinearLayout)findViewById(R.id.ctqcph_layout);//长途汽车
		zjjdcphLayout=(LinearLayout)findViewById(R.id.zjjdcph_layout);//自驾车
		sfnczdgrTrueLayout=(LinearLayout)findViewById(R.id.sfnczdgr_true_layout);//是否能找到该人——是
		sfysLayout=(LinearLayout)findViewById(R.id.sfys_layout);//是否疑似
		sfmqjczLayout=(LinearLayout)findViewById(R.id.sfmqjcz_layout);//是否密切接触者
		sfmqjczTrueLayout=(LinearLayout)findViewById(R.id.sfmqjcz_true_layout);//是否密切接触者——是
		sfdxKzxxLayout=(LinearLayout)findViewById(R.id.sfdx_kzxx_layout);
		sfwjryLayout=(LinearLayout)findViewById(R.id.sfwjry_layout);//是否外籍人员
		gjhdqLayout=(LinearLayout)findViewById(R.id.gjhdq_layout);//国家或地区
		zjhmLayout=(LinearLayout)findViewById(R.id.zjhm_layout);//证件号码
		sfzhmLayout=(LinearLayout)findViewById(R.id.sfzhm_layout);//身份证号码
		yqzblgxLayout=(LinearLayout)findViewById(R.id.yqzblgx_layout);//与确诊(疑似)病例关系
		jcglrqLayout=(LinearLayout)findViewById(R.id.jcglrq_layout);
		zwqzrqLayout=(LinearLayout)findViewById(R.id.zwqzrq_layout);
		lssjLayout=(LinearLayout)findViewById(R.id.lssj_layout);
		liqsjLayout=(LinearLayout)findViewById(R.id.liqsj_layout);
		liqsj2Layout=(LinearLayout)findViewById(R.id.liqsj2_layout);//查找不到——离青时间
		lssj2Layout=(LinearLayout)findViewById(R.id.lssj2_layout);//查找不到——来岛时间
		lesjLayout=(LinearLayout)findViewById(R.id.lesj_layout);
		jcrqLayout=(LinearLayout)findViewById(R.id.jcrq_layout);
		zwysrqLayout=(LinearLayout)findViewById(R.id.zwysrq_layout);
		lqsjLayout=(LinearLayout)findViewById(R.id.lqsj_layout);
		zwysrqYsLayout=(LinearLayout)findViewById(R.id.zwysrq_ys_layout);
		jcrqYsLayout=(LinearLayout)findViewById(R.id.jcrq_ys_layout);
		jcglrqYsLayout=(LinearLayout)findViewById(R.id.jcglrq_ys_layout);
		jcrqMqjczLayout=(LinearLayout)findViewById(R.id.jcrq_mqjcz_layout);
		sfjwlrLayout=(LinearLayout)findViewById(R.id.sfjwlr_layout);//是否境外流入
		jwlrdLayout=(LinearLayout)findViewById(R.id.jwlrd_layout);//境外流入地
sfjwlrText=(TextView)findViewById(R.id.sfjwlr);
jwlrdText=(TextView)findViewById(R.id.jwlrd);

jcrqMqjczText = (TextView)findViewById(R.id.jcrq_mqjcz);
zwysrqYsText=(TextView)findViewById(R.id.zwysrq_ys);
jcrqYsText=(TextView)findViewById(R.id.jcrq_ys);
jcglrqYsText=(TextView)findViewById(R.id.jcglrq_ys);

jcglrqText=(TextView)findViewById(R.id.jcglrq);
zwqzrqText=(TextView)findViewById(R.id.zwqzrq);
lssjText=(TextView)findViewById(R.id.lssj);
liqsjText=(TextView)findViewById(R.id.liqsj);
liqsj2Text=(TextView)findViewById(R.id.liqsj2);
lssj2Text=(TextView)findViewById(R.id.lssj2);

lesjText=(TextView)findViewById(R.id.lesj);
jcrqText=(TextView)findViewById(R.id.jcrq);
zwysrqText=(TextView)findViewById(R.id.zwysrq);
lqsjText=(TextView)findViewById(R.id.lqsj);
zjhmText=(TextView)findViewById(R.id.zjhm);
gjhdqText=(TextView)findViewById(R.id.gjhdq);
sfwjryText=(TextView)findViewById(R.id.sfwjry);
pfdhText=(TextView)findViewById(R.id.pfdh);

sqfzrVisText=(TextView)findViewById(R.id.sqfzr_vis);
fzrlxdhVisText=(TextView)findViewById(R.id.fzrlxdh_vis);

czgjText=(TextView)findViewById(R.id.czgj);
czbdyyText=(TextView)findViewById(R.id.czbdyy);
sfjzText=(TextView)findViewById(R.id.sfjz);
sffrText=(TextView)findViewById(R.id.sffr);
stzkText=(TextView)findViewById(R.id.stzk);
sfysText=(TextView)findViewById(R.id.sfys);
sfqzText=(TextView)findViewById(R.id.sfqz);
sflkgqdText=(TextView)findViewById(R.id.sflkgqd);
wssfText=(TextView)findViewById(R.id.wssf);
txryText=(TextView)findViewById(R.id.txry);
zqmqjcryText=(TextView)findViewById(R.id.zqmqjcry);
sjzzbtText=(TextView)findViewById(R.id.sjzzbt);
sfcwsfxText=(TextView)findViewById(R.id.sfcwsfx);//是否从外省返乡

// contentScroll is the anchor Select_image uses to center the picture popup.
contentScroll=(ScrollView)findViewById(R.id.content);//总布局
		
		rightButton = (Button)findViewById(R.id.right_Btn);
		rightButton.setText("删除");
		
		backButton = (ImageButton)findViewById(R.id.head_back);
		titleView = (TextView)findViewById(R.id.head_title);
		submitButton = (Button)findViewById(R.id.submit);
		
		taskLayout = (LinearLayout)findViewById(R.id.task_layout);
		taskView = (TextView)findViewById(R.id.task);
         
		// type must be non-null here; both branches set the same title.
		if(type.equals("bg")){
			
			titleView.setText("随访对象登记");
			rightButton.setVisibility(Button.VISIBLE);
			sfdxKzxxLayout.setVisibility(LinearLayout.VISIBLE);
			// fillForm runs here while the views are fresh. If it runs before initListeners
			// attaches the watchers, its setText calls reach none of them, which is why fillForm
			// sets every visibility itself.
			fillForm();
			rightButton.setOnClickListener(new DeleteShipClickListener(SfdxActivity.this));
		}else{titleView.setText("随访对象登记");
			rightButton.setVisibility(Button.GONE);
			// New records get their batch number here; edited records keep getPch from fillForm.
			pfdhText.setText(BatchNumberUtil.generate());
		}

		addressLayout = (LinearLayout)findViewById(R.id.address_layout);
		
		// The adapter receives taskNames both in its constructor and through setItems, and this
		// activity becomes the choice listener, so picks land in onItemChosen.
		spinnerAdapter = new SpinnerAdapter(this,taskNames);//绑定数据
		spinnerAdapter.setItems(taskNames,0);
		
		spinnerPopup = new SpinnerPopupWindow(this);
		spinnerPopup.setAdapter(spinnerAdapter);
		spinnerPopup.setOnItemChosenListener(this);
		
		oldImageLayout=(LinearLayout)findViewById(R.id.imgliold);
		oldClear1 = (ImageView)findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView)findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView)findViewById(R.id.image_clear3old);
		
		// Each badge on a stored attachment gets its own listener; the old-image views get theirs
		// further down.
		oldClear1.setOnClickListener(new FirstItemClickListener(SfdxActivity.this));
		oldClear2.setOnClickListener(new SecondItemClickListener(SfdxActivity.this));
		oldClear3.setOnClickListener(new ThirdItemClickListener(SfdxActivity.this));

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		// Cells are squares of screenWidth/4-10 px, so a 1080 px wide screen gives 260 px cells.
		layoutParams = new LinearLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);
		layoutParams.setMargins(30, 0, 0, 0);
		
		layout1 = (RelativeLayout)findViewById(R.id.layout_1);
		layout1.setLayoutParams(layoutParams);
		layout2 = (RelativeLayout)findViewById(R.id.layout_2);
		layout2.setLayoutParams(layoutParams);
		layout3 = (RelativeLayout)findViewById(R.id.layout_3);
		layout3.setLayoutParams(layoutParams);
		
		oldLayout1 = (RelativeLayout)findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(layoutParams);
		oldLayout2 = (RelativeLayout)findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(layoutParams);
		oldLayout3 = (RelativeLayout)findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(layoutParams);
		
			// The image views use the same size, but as RelativeLayout params because they sit
			// inside RelativeLayout cells.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);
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
		oldImage1.setOnClickListener(new SfdxFirstImageListener(SfdxActivity.this));
		oldImage2.setOnClickListener(new SfdxSecondImageListener(SfdxActivity.this));
		oldImage3.setOnClickListener(new SfdxImageDetailsListener(SfdxActivity.this));
		addLayout = (LinearLayout)findViewById(R.id.addli);
		addText = (TextView)findViewById(R.id.add);
		addPicView = (ImageView)findViewById(R.id.addpic);
		addPicView.setLayoutParams(layoutParams);
// The add button uses the cell size too, so it lines up with the picture cells.
addPicView.setOnClickListener(new SfdxTriggerButtonListener(SfdxActivity.this));
		
		// Runs after the views exist, so every cell path starts as "" before the first picture
		// result.
		clearImagePaths();
		
	}

	/**
	 * Attaches click handlers and text watchers. Each PoliceRegionPickerListener gets the target
	 * view id, a title, a dictionary code array and a key for that field. Date rows each get their
	 * own date-pick listener. The watchers sit on the choice fields whose labels decide dependent
	 * sections in fillForm, and they react to later label changes.
	 */
	@Override
	public void initListeners() {
		
		recognizeView.setOnClickListener(new SfdxShowPopupListener(SfdxActivity.this));
		
taskLayout.setOnClickListener(new SfdxRefreshListener(SfdxActivity.this));
		
		backButton.setOnClickListener(new SfdxFinishListener(SfdxActivity.this));
		
		txryText.setOnClickListener(new SfdxTxryListListener(SfdxActivity.this));
		zqmqjcryText.setOnClickListener(new SfdxZqmqjcryListListener(SfdxActivity.this));
		addressLayout.setOnClickListener(new SfdxAddressFinderListener(SfdxActivity.this));
		
		// UEP.YES_OR_NO is passed for every yes/no field; the other code arrays are per field.
		findViewById(R.id.dw_layout)
			.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.dw, "单位",
					new String[]{"ORG.SQJW_SSXQ"},"dw"));
		
		findViewById(R.id.xb_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.xb, "性别",
				new String[]{"SQJW_XB"},"xb"));
		
		findViewById(R.id.sfnczdgr_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.sfnczdgr, "是否能查找到该人",
				new String[]{"UEP.YES_OR_NO"},"sfnczdgr"));
		
		findViewById(R.id.czbdyy_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.czbdyy, "查找不到原因",
				new String[]{"SQJW_FY_CZBDYY"},"czbdyy"));
		
		findViewById(R.id.stzk_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.stzk, "身体状况",
				new String[]{"SQJW_FY_STZK"},"stzk"));
		
		findViewById(R.id.sffr_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.sffr, "是否发热",
				new String[]{"UEP.YES_OR_NO"},"sffr"));
		
		findViewById(R.id.sffl_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.sffl, "是否乏力",
				new String[]{"UEP.YES_OR_NO"},"sffl"));
		
		findViewById(R.id.gkzz_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.gkzz, "干咳症状",
				new String[]{"SQJW_FY_GKZZ"},"gkzz"));
		findViewById(R.id.sfjz_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.sfjz, "是否就诊",
				new String[]{"UEP.YES_OR_NO"},"sfjz"));
		
		findViewById(R.id.fkcs_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.fkcs, "防控措施",
				new String[]{"SQJW_FY_FKCS"},"fkcs"));
		
		findViewById(R.id.sfcwsfx_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.sfcwsfx, "是否从外省返乡",
				new String[]{"UEP.YES_OR_NO"},"sfcwsfx"));
		findViewById(R.id.sflkgqd_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.sflkgqd, "是否离开过青岛",
				new String[]{"UEP.YES_OR_NO"},"sflkgqd"));
		
		findViewById(R.id.wssf_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.wssf, "外省省份",
				new String[]{"SQJW_FY_WSSF"},"wssf"));//外省省份
		
		findViewById(R.id.jzdlx_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.jzdlx, "居住地类型",
				new String[]{"SQJW_FY_JZDLX"},"jzdlx"));//居住地类型
		
		findViewById(R.id.czgj_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.czgj, "乘坐工具",
				new String[]{"SQJW_FY_CZGJ"},"czgj"));//乘坐工具
		
		findViewById(R.id.sfqz_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.sfqz, "是否确诊",
				new String[]{"UEP.YES_OR_NO"},"sfqz"));//是否确诊
		
		findViewById(R.id.sfys_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.sfys, "是否疑似",
				new String[]{"UEP.YES_OR_NO"},"sfys"));//是否疑似
		
		findViewById(R.id.wzqk_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.wzqk, "五种情况",
				new String[]{"SQJW_FY_SZQK"},"wzqk"));//五种情况
		
		findViewById(R.id.sjtsbzjz_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.sjtsbzjz, "市局推送标签加注",
				new String[]{"SQJW_FY_SJTSBQJZ"},"sjtsbzjz"));//市局推送标签加注
		
		findViewById(R.id.sfmqjcz_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.sfmqjcz, "是否密切接触者",
				new String[]{"UEP.YES_OR_NO"},"sfmqjcz"));//是否密切接触者
		
		findViewById(R.id.sfwjry_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.sfwjry, "是否外籍人员",
				new String[]{"UEP.YES_OR_NO"},"sfwjry"));//是否外籍人员
		findViewById(R.id.gjhdq_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.gjhdq, "国家或地区",
				new String[]{"SQJW_GJDQ"},"gjhdq"));//国家或地区
		
		
		findViewById(R.id.yqzblgx_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.yqzblgx, "与确诊(疑似)病例关系",
				new String[]{"SQJW_FY_YQZBLGX"},"yqzblgx"));//与确诊（疑似）病例关系
		
		findViewById(R.id.sfjwlr_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.sfjwlr, "是否境外流入",
				new String[]{"UEP.YES_OR_NO"},"sfjwlr"));//是否境外流入
		
		findViewById(R.id.jwlrd_layout)
		.setOnClickListener(new PoliceRegionPickerListener(SfdxActivity.this, R.id.jwlrd, "境外流入地",
				new String[]{"FY_JWLRD"},"gjhdq"));//境外流入地
		
		findViewById(R.id.jcglrq_layout)
		.setOnClickListener(new SfdxFirstDatePickListener(SfdxActivity.this));
		
		findViewById(R.id.zwqzrq_layout)
		.setOnClickListener(new SfdxSecondDatePickListener(SfdxActivity.this));
		
		findViewById(R.id.lssj_layout)
		.setOnClickListener(new SfdxThirdDatePickListener(SfdxActivity.this));
		
		findViewById(R.id.liqsj_layout)
		.setOnClickListener(new SfdxFourthDatePickListener(SfdxActivity.this));
		
		findViewById(R.id.liqsj2_layout)//离青时间
		.setOnClickListener(new SfdxFifthDatePickListener(SfdxActivity.this));
		
		findViewById(R.id.lssj2_layout)
		.setOnClickListener(new SfdxSixthDatePickListener(SfdxActivity.this));
		
		findViewById(R.id.lesj_layout)
		.setOnClickListener(new SfdxSeventhDatePickListener(SfdxActivity.this));
		
		findViewById(R.id.jcrq_layout)
		.setOnClickListener(new SfdxEighthDatePickListener(SfdxActivity.this));
		
		findViewById(R.id.zwysrq_layout)
		.setOnClickListener(new SfdxNinthDatePickListener(SfdxActivity.this));
		
		findViewById(R.id.lqsj_layout)
		.setOnClickListener(new SfdxTenthDatePickListener(SfdxActivity.this));
		

		findViewById(R.id.jcglrq_ys_layout)
		.setOnClickListener(new SfdxEleventhDatePickListener(SfdxActivity.this));
		
		findViewById(R.id.jcrq_mqjcz_layout)
		.setOnClickListener(new SfdxTwelfthDatePickListener(SfdxActivity.this));
		
		findViewById(R.id.jcrq_ys_layout)
		.setOnClickListener(new DatePickClickListener(SfdxActivity.this));
		
		findViewById(R.id.zwysrq_ys_layout)
		.setOnClickListener(new SecondDatePickClickListener(SfdxActivity.this));
		//是否能查找到该人
		((TextView)findViewById(R.id.sfnczdgr)).addTextChangedListener(new YesNoVisibilityWatcher(SfdxActivity.this));
		//是否从外省返乡
		((TextView)findViewById(R.id.sfcwsfx)).addTextChangedListener(new YesNoVisibilityWatcherTwo(SfdxActivity.this));
		//外省省份
		((TextView)findViewById(R.id.wssf)).addTextChangedListener(new HubeiVisibilityWatcher(SfdxActivity.this));
		//是否离开过青岛
		((TextView)findViewById(R.id.sflkgqd)).addTextChangedListener(new LeftQingdaoTextWatcher(SfdxActivity.this));
		//是否确诊
		((TextView)findViewById(R.id.sfqz)).addTextChangedListener(new YesVisibilityWatcher(SfdxActivity.this));
		//是否疑似
		((TextView)findViewById(R.id.sfys)).addTextChangedListener(new SuspectTextWatcher(SfdxActivity.this));
		//身体状况
		((TextView)findViewById(R.id.stzk)).addTextChangedListener(new BodyStateTextWatcher(SfdxActivity.this));
		//是否发热
		((TextView)findViewById(R.id.sffr)).addTextChangedListener(new FeverTextWatcher(SfdxActivity.this));
		//是否就诊
		((TextView)findViewById(R.id.sfjz)).addTextChangedListener(new ClinicTextWatcher(SfdxActivity.this));
		//查找不到原因
		((TextView)findViewById(R.id.czbdyy)).addTextChangedListener(new LeaveVisibilityWatcher(SfdxActivity.this));
		//乘坐工具
		((TextView)findViewById(R.id.czgj)).addTextChangedListener(new TransportVisibilityWatcher(SfdxActivity.this));
		//是否密切接触者
		((TextView)findViewById(R.id.sfmqjcz)).addTextChangedListener(new ConfirmVisibilityWatcher(SfdxActivity.this));
		
		((TextView)findViewById(R.id.sfwjry)).addTextChangedListener(new YesToggleWatcher(SfdxActivity.this));
		
		((TextView)findViewById(R.id.sfjwlr)).addTextChangedListener(new OverseasEntryTextWatcher(SfdxActivity.this));
		
		// The ID number field gets its own watcher, which is handed the EditText itself.
		EditText identityCardText = (EditText)findViewById(R.id.sfzhm);
		identityCardText.addTextChangedListener(new IdCardGenderWatcher(SfdxActivity.this,identityCardText));
		
		// Submit is wired last, after every field has its listener.
		submitButton.setOnClickListener(new SfdxSubmitClickListener(SfdxActivity.this));

	}
	
	/**
	 * Dispatches returned results. With RESULT_OK, request 100000 carries an ID card reading, and
	 * requests 3 and 2 carry a picture for the cell chosen in Select_image; a picture case then
	 * opens the next cell. Result code 102 returns an address. Separately, request 190 with result
	 * 111111 and request 300000 with RESULT_OK fill the name and ID number. super is called last.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String imagePath = null;
		// Local flag, separate from the static field of the same name; it drives the cell-opening
		// step after the switch.
		boolean flag = false;
		
		if(resultCode==Activity.RESULT_OK){
		
			switch (requestCode) {

			case 100000:	
				if (data != null) {
					
					// The card reading travels as the serializable "idcardinfo" extra.
					IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					
					try {
						
						 // GBK decoding matches fillIdCard, so the check below reads the same text
						 // fillIdCard parses.
						 String charIdCard = new String(idCardInfo.getCharInfo(),"gbk");
						
						 String cardText = charIdCard.trim();

						 // Finds the "Num\"" key in the raw text and tests the single character 15
						 // places after it. If the key starts at index 40, the character at 55 is
						 // tested, and a quote there counts as no number read. The user is then
						 // asked to realign the card, and fillIdCard is skipped.
						 int PhotoIndex = cardText.indexOf("Num\"");
						 String IsPicHasClear =cardText.substring(PhotoIndex+15,PhotoIndex+16);
						 //检查是否识别出身份证号码
						 if (IsPicHasClear.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
							// break leaves the switch with flag still false, so a card result
							// opens no picture cell.
							break;
						}
						
						fillIdCard(idCardInfo);

					} catch (Exception e) {
						e.printStackTrace();
					}
					

				}
				break;
				
			// 拍照返回
			case 3:
				
				try{
					// Decodes the camera output from the fixed external path, with 500 and 600 as
					// the requested size; any decode exception is ignored.
					bitmaps[imageIndex] = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory()
									+ "/images/workupload.jpg",500, 600);
				}catch(Exception e){
				}
			
				if(bitmaps[imageIndex] != null){
					
					// The string returned by saveTempBitmap becomes this cell's path, and
					// Clear_image later shifts it.
					imagePaths[imageIndex] = BitmapUtil.saveTempBitmap(data,bitmaps[imageIndex]);
					
					flag = true;
					
					try{
					
						addLayout.setVisibility(LinearLayout.GONE);
						
						// 将处理过的图片显示在界面上
						selectedImage.setVisibility(ImageView.VISIBLE);
						selectedImage.setImageBitmap(bitmaps[imageIndex]);
						
						// Tag 1 marks the cell as filled for Clear_image and for the cell-opening
						// step below.
						selectedImage.setTag(1);
						
						
						// clearButton is null until Select_image has run once.
						if(clearButton!=null){
							
							clearButton.setVisibility(ImageView.VISIBLE);
							
						}
						
					}catch(Exception e){

					}
					
				}
				
				// Set for every camera result, so the cell-opening step runs whether or not a
				// bitmap was decoded.
				flag = true;
				break;
				
			case 2:
				
                // This repeats the checks already made by the
                // enclosing if and case.
                if(requestCode == 2 && resultCode==Activity.RESULT_OK)   
                {   
                    if(data != null)   
                    {   
                        // 得到图片的路径   	
                        Uri uri = data.getData();   

                        // 通过内容提供者查询路径信息
                        String[] proj = {MediaStore.Images.Media.DATA};  
                        Cursor cursor;
                        // The MediaStore DATA column gives a file path for gallery URIs. When the
                        // resolver returns no cursor, no row or no such column, MyApp.getPathFromUri
                        // works out the path instead.
                        if((cursor = getContentResolver().query(uri, proj, null, null, null))!=null){
		                    // The finally block closes the cursor whether reading succeeds or
		                    // throws.
		                    try{
		                    int columnIndex = cursor.getColumnIndex(proj[0]);
		                    if(cursor.moveToFirst() && columnIndex >= 0){
		                    imagePath = cursor.getString(columnIndex);  
		                    }else{
		                    	imagePath = MyApp.getPathFromUri(context, uri);
		                    }
		                    }finally{
		                    cursor.close();
		                    }
		               
                        }else{
                        	imagePath = MyApp.getPathFromUri(context, uri);
                        }
				
						// Only a non-null bitmap is stored, given a path and shown.
						bitmaps[imageIndex] = BitmapUtil.decodeSampledBitmap(imagePath,
								500, 600);
						
						if (bitmaps[imageIndex] != null) {

							imagePaths[imageIndex] = BitmapUtil.saveTempBitmap(data,
									bitmaps[imageIndex]);
							
							flag = true;
						
							try{
								
								addLayout.setVisibility(LinearLayout.GONE);
								
								// 将处理过的图片显示在界面上
								selectedImage.setVisibility(ImageView.VISIBLE);
								selectedImage.setImageBitmap(bitmaps[imageIndex]);
								
								selectedImage.setTag(1);
								
								if(clearButton!=null){
									
									clearButton.setVisibility(ImageView.VISIBLE);
									
								}
								
								} catch (Exception e) {
				
							}

						}
                    }   
                }   
				
				// Like the camera case, the gallery case always sets flag.
				flag = true;
				break;
			}
			if(flag){
				
				// Storing into slot 0 opens slot 1, and storing into slot 1 opens slot 2. Slot 2
				// opens nothing, so at most three new pictures are shown. The newly opened slot is
				// tagged "" so Clear_image treats it as empty, unless it already holds a picture.
				switch(imageIndex){
				
				case 0:
					
					// imageCount goes up only when cell 0 or 1 is filled; cell 2 leaves it
					// unchanged.
					imageCount++;
					layout2.setVisibility(LinearLayout.VISIBLE);
					// equals compares by value, so the boxed 1 from setTag(1) is recognized; a
					// cell that already holds a picture keeps its tag.
					if (!Integer.valueOf(1).equals(image2.getTag())) image2.setTag("");
					break;
					
				case 1:
					
					imageCount++;
					layout3.setVisibility(LinearLayout.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) image3.setTag("");
					break;
					
				default:
					
					break;
				}
			}
		}else if( resultCode == 102){
			// Address result: the text gets xxdzvalue and the tag gets xxdzcode, as fillForm
			// stores the address. This branch is only reached when resultCode is not RESULT_OK,
			// and it reads extras from data.
			Bundle b = data.getExtras(); 
			TextView textView=(TextView)findViewById(R.id.address);
			textView.setText(b.getString("xxdzvalue"));
			textView.setTag(b.getString("xxdzcode"));
		}
				// Checked for every result, whatever the branches above did. Request 190 answering
				// 111111 carries a JSON string whose name and cardNo fields fill the name and ID
				// number views. A missing key raises JSONException, which is logged.
				if(requestCode == 190 && resultCode == 111111 && data != null)
				{
					//获取用户的扫描或手工录入信息
					String cardinfo = data.getStringExtra("cardinfo");
					
					if(cardinfo != null)
					{
						//解析json数据
						JSONObject obj;
						try {
							obj = new JSONObject(cardinfo);
							
							if(obj!= null)
							{
								TextView sfdxxmView=(TextView)findViewById(R.id.sfdxxm);
								
								sfdxxmView.setText(obj.getString("name"));
								
								TextView sfzhmView=(TextView)findViewById(R.id.sfzhm);
								
								sfzhmView.setText(obj.getString("cardNo"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				else if(requestCode==300000&&resultCode==Activity.RESULT_OK){
				if(data != null)
				{
					//获取用户的扫描或手工录入信息
					String id = data.getStringExtra("sfzh");
			
					String name=data.getStringExtra("xm");
					data.getStringExtra("xp");
					TextView sfdxxmView=(TextView)findViewById(R.id.sfdxxm);				
					if(name!=null&&!name.equals("")){  
					((TextView)findViewById(R.id.sfdxxm)).setText(name);}
					if(id!=null&&!id.equals("")){
					((TextView)findViewById(R.id.sfzhm)).setText(id);}
			
				}
				}
			
		// Called after local handling so the superclass still receives every result.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	

}
