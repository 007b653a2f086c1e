/*
 * Drives a form that records a new business unit, or changes an existing one, and sends it to the
 * server. The unit has owner, address, licence, fire-safety contact and task details plus up to
 * three photos. initLayout reads the intent extras, and initViews must run after it because it
 * reads type and name. initViews builds the popups, finds the views, loads the task list, and in
 * "bg" mode loads the existing record, which fillFormFromJson writes into the views. initListeners
 * attaches the pickers and submit buttons. collectFormAndSave validates the fields into JSON for
 * saveCompanyInfo. onActivityResult places picked or captured photos into the image slots, whose
 * paths uploadAttachments posts, and fills ID and address fields from other screens.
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
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the task dropdown's listener in initViews, so onItemChosen receives the position
 * the user picks.
 */
public class RegisterYaodianActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener{

	private TextView identifyOwnerButton;
	
	private TextView identifyFirefighterButton;
	
	/**
	 * Text of the chosen address, refreshed from the intent in initViews, from the detail JSON,
	 * and from an address result with code 102.
	 */
	private String addressValue = "";
	
	/**
	 * Unit code sent as zagldwbm; taken from the "id" extra only when type is "bg", otherwise
	 * empty.
	 */
	String id;
	
	/**
	 * Value of the "flag" extra; "bg" selects change mode, and every other value is treated as a
	 * new entry.
	 */
	String type;
	
	private Button submitButton;
	
	private String name;
	
	private String unusedName;
	
	ScrollView contentScrollView;
	
	private Button rightButton;
	
	private RelativeLayout employeeLayout;
	
	private TextView titleText;
	
	private ImageButton backButton;
	
	private Button submitAndNextButton;
	
	private RelativeLayout oldLayout1;
	
	private RelativeLayout oldLayout2;
	
	private RelativeLayout oldLayout3;
	
	private ImageView oldClear1;
	
	private ImageView oldClear2;
	
	private ImageView oldClear3;
	
	private ImageView oldImage1;
	
	/**
	 * Sent to the server as dwlxdm on every save.
	 */
	private String paramCode;
	
	private ImageView oldImage2;
	
	private ImageView oldImage3;
	
	private ImageView addPicImage;
	
	/**
	 * Image slot the user last tapped in Select_image; onActivityResult puts the new bitmap into
	 * it.
	 */
	ImageView currentImageView;
	
	PopupWindow deletePopup;
	
	PopupWindow verifyPopup;
	
	PopupWindow identifyPopup;
	
	PopupWindow photoPopup;
	
	/**
	 * Sent as relationId with uploaded attachments so the server can link them to a record.
	 */
	String relationId = "";
	
	private String pendingValue;
	
	private ImageLoader imageLoader;
	
	private DisplayImageOptions displayOptions;
	
	ImageView image1;

	private ImageView image2;
	
	private ImageView image3;

	private RelativeLayout layout1;
	
	private RelativeLayout layout2;
	
	private RelativeLayout layout3;

	/**
	 * Clear button of the slot last chosen in Select_image; onActivityResult makes it visible once
	 * that slot holds an image.
	 */
	private ImageView currentClearButton;
	
	/**
	 * Decoded bitmaps indexed by selectedIndex, which only takes 0 to 2, so the last entry stays
	 * empty.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];

	/**
	 * Local file paths of the photos per slot; resetImageState clears indices 0 to 3, and
	 * uploadAttachments only reads 0 to 2, skipping "", "null" and null.
	 */
	private String[] imagePaths = new String[5];
	
	boolean openEmployeeList = false;
	
	/**
	 * Square size shared by the image slots and the add button, computed in initViews as a quarter
	 * of the screen width minus 10 px.
	 */
	LinearLayout.LayoutParams itemParams;

	/**
	 * Display names for the task dropdown, kept in step with tasks by index; taskAdapter is built
	 * over this same list instance.
	 */
	List<String> taskNames = new ArrayList<String>();
	
	/**
	 * Task entries parallel to taskNames; onItemChosen reads xxid from the entry at the chosen
	 * position.
	 */
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	
	
	/**
	 * Incremented each time slot 0 or 1 receives an image in onActivityResult.
	 */
	int imageCounter = 1;

	private TextView firefighterNameText;
	
	private TextView firefighterPhoneText;

	private TextView categoryText;

	TextView firefighterCardText;
	/**
	 * Screen width in pixels, read in initViews and used to size the image slots.
	 */
	int screenWidth;

    int screenHeight;
    
	/**
	 * Thumbnail URLs built in fillFormFromJson from the comma-separated attachment ids in fjlist.
	 */
	private String[] thumbnailUrls;

	String[] fileNames;
	
	/**
	 * Full-size image URLs built from the same ids as thumbnailUrls, one per attachment id.
	 */
	String[] fileUrls;
	
	private SpinnerPopupWindow taskPopup;
	
	LinearLayout taskLayout;
	
	private TextView taskText;
	
	/**
	 * Index 0 to 2 of the slot being filled; it selects the entries of bitmaps and imagePaths that
	 * onActivityResult writes.
	 */
	int selectedIndex;
	
	TextView addText;
	
	LinearLayout addLayout;
	
	SpinnerAdapter taskAdapter;
	
	LinearLayout categoryLayout;
	
	private LinearLayout hazardousLayout;
	
	LinearLayout hazardousPlaceLayout;
	
	private LinearLayout permitNoLayout;
	
    LinearLayout permitLayout;
    
    LinearLayout firefighterLayout;
    
    LinearLayout firefighterCardLayout;
    
    LinearLayout firefighterPhoneLayout;
    
    private TextView hazardousText;
    
    private TextView hazardousPlaceText;
	
    private LinearLayout oldImagesLayout;
    
    private LinearLayout addressLayout;
	
	@Override
	public void onItemChosen(int position) {
		// The upper bound allows position == taskNames.size(), so callers are expected to pass
		// only positions of listed items.
		if (position >=0 && position<= taskNames.size()) {
			String text = taskNames.get(position);
			taskText.setText(text.toString());
			// The tag carries the task's xxid, which collectFormAndSave sends as ssrwbh; the
			// visible text is only for display.
			taskText.setTag(tasks.get(position).xxid.toString());
		}
	}
	
	/**
	 * Asks the server to remove one attachment by posting its pkid with type "fjxx" to logoff.do,
	 * and shows a loading indicator first. RegisterResponseHandler handles the reply.
	 */
	final void deleteAttachment(String pkid) { 
        MyApp.showLoading(this);
        // Set before the request is sent, so the flag is raised even if the delete later fails.
        RentalHouseListActivity.needRefresh = 1;
        String url = AppConfig.URL+"mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
			// The login code is URL-encoded here, and RequestParams then encodes it again when
			// building the form body. The UTF-8 charset always exists in Java, so the catch never
			// runs in practice.
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        params.put("pkid", pkid);
        MyApp.httpClient.post(url, params, new RegisterResponseHandler(this));

	} 
	
	/**
	 * pkid is handed to the confirm listener and identifies the attachment to remove.
	 */
	@SuppressLint("InflateParams") final void showDeletePicDialog(final String pkid) { 
		LayoutInflater inflater = LayoutInflater.from(context); 
		final View view = inflater.inflate(R.layout.dialog_picdel, null);
		TextView positive = (TextView) view.findViewById(R.id.button01);
		TextView negative = (TextView) view.findViewById(R.id.button02);
		// The confirm listener is handed pkid, so it knows which attachment to remove; the cancel
		// listener gets only this activity.
		positive.setOnClickListener(new ConfirmClickListener(this, pkid));
		negative.setOnClickListener(new DismissClickListener(this));
		deletePopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A non-null background on a focusable PopupWindow is what lets it close on an outside
		// touch or Back.
		deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		deletePopup.setAnimationStyle(R.style.AppBaseTheme);
		deletePopup.setFocusable(true);
		// The popup is centred over the scroll view, which serves only as a window anchor here.
		deletePopup.showAtLocation(contentScrollView, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Fills the owner name and ID fields from an ID-card reading. The raw bytes are decoded as GBK
	 * and parsed as JSON, and the text comes from Name.value and Num.value. Decoding or parsing
	 * errors are only logged, and the fields keep their old text.
	 */
	private void fillOwnerFromIdCard(IdCardInfo cardinfo) {
		try {
			JSONObject jo = new JSONObject(new String(cardinfo.getCharInfo(), "gbk").trim());
			((TextView) findViewById(R.id.name_ower)).setText(jo.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.cardid_ower)).setText(jo.getJSONObject("Num").getString("value"));
		
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes an existing record's JSON into the form. JSONObject.getString turns a JSON null into
	 * the text "null", which is why each field maps "null" to "". A missing key throws and stops
	 * filling at that point, so fields after it keep their old values.
	 */
	void fillFormFromJson(JSONObject jo) {
		try {
			String fjlist = jo.getString("fjlist");
			// fjlist is split three times so each array can be rewritten on its own; with fjlist
			// "a,b", fileUrls ends with queryOne.do URLs for pkid a and b, and thumbnailUrls with
			// queryThumbnail.do URLs.
			thumbnailUrls = fjlist.split(",");
			fileNames = fjlist.split(",");
			fileUrls = fjlist.split(",");
			if(fileUrls.length>0){
				// An empty fjlist splits into one empty element, so length is 1 and this test is
				// what hides the old-images row.
				if(fileUrls[0].equals("")){
					oldImagesLayout.setVisibility(View.GONE);
				}else{
					oldImagesLayout.setVisibility(View.VISIBLE);
				}
			}else{
				oldImagesLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < fileUrls.length; i++) {
				try {
					fileUrls[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + fileUrls[i];
					thumbnailUrls[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			oldLayout1.setVisibility(View.GONE);
	    	oldLayout2.setVisibility(View.GONE);
	    	oldLayout3.setVisibility(View.GONE);
			// Only the first three ids get a slot; with an empty fjlist, slot 1 is still set
			// visible, but its parent row stays hidden.
			for (int i = 0; i < fileUrls.length; i++) {
				if(i == 0){
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage1 , displayOptions);
				}
				if(i == 1){
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2 , displayOptions);
				}
				if(i == 2){
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3 , displayOptions);
				}
			}
			TextView qiyeNameText = (TextView) findViewById(R.id.name_qiye);
			qiyeNameText.setText(jo.getString("dwmc"));
			TextView actualNameText = ((TextView) findViewById(R.id.name_shiji));
			actualNameText.setText(jo.getString("sjmc"));
			TextView addressText = (TextView) findViewById(R.id.address_qiye);
			addressText.setText(jo.getString("dwdzQhnxxdz"));
    		// The address code goes into the tag, which collectFormAndSave requires before it
    		// accepts the address.
    		addressText.setTag(jo.getString("dwdzDzbm").trim());
    		addressValue = jo.getString("dwdzQhnxxdz");
    		
    		TextView hazardousText = (TextView) findViewById(R.id.sfsjyzd);
    		// Picker fields hold the readable label as text and the code as tag;
    		// collectFormAndSave sends the tag.
    		hazardousText.setText(jo.getString("sfsjyzd_droplb").equals("null") ? "" : jo.getString("sfsjyzd_droplb"));
    		hazardousText.setTag(jo.getString("sfsjyzd").equals("null") ? "" : jo.getString("sfsjyzd"));
    		
			TextView hazardousPlaceText = (TextView) findViewById(R.id.sjyzdpz);
			hazardousPlaceText.setText(jo.getString("sjyzdpz").equals("null") ? "" : jo.getString("sjyzdpz"));
			
			TextView mainjiText = (TextView) findViewById(R.id.zrmj);
			mainjiText.setText(jo.getString("zrmj").equals("null") ? "" : jo.getString("zrmj"));
			TextView lxrtext=(TextView)findViewById(R.id.name_lxr);
			lxrtext.setText(jo.getString("lxr").equals("null") ? "" : jo.getString("lxr"));
			TextView lxfstext=(TextView)findViewById(R.id.phone_qiye);
			lxfstext.setText(jo.getString("lxdh").equals("null") ? "" : jo.getString("lxdh"));
			
			TextView jyxkz = (TextView) findViewById(R.id.jyxkz);
			jyxkz.setText(jo.getString("ywjyxkz_droplb").equals("null") ? "" : jo.getString("ywjyxkz_droplb"));
			jyxkz.setTag(jo.getString("ywjyxkz").equals("null") ? "" : jo.getString("ywjyxkz"));
			
			TextView permitNoText = (TextView) findViewById(R.id.jyxkz2);
			permitNoText.setText(jo.getString("jyxkz").equals("null") ? "" : jo.getString("jyxkz"));
			
			TextView zhizhaoText = (TextView) findViewById(R.id.id_zhizhao);
			zhizhaoText.setText(jo.getString("yyzzh").equals("null") ? "" : jo.getString("yyzzh"));
			
			// The fire-safety rows are shown only when the record's sfjxcs_droplb label is "是"
			// (yes).
			if(("是").equals(jo.getString("sfjxcs_droplb"))){
				categoryLayout.setVisibility(View.VISIBLE);
				firefighterLayout.setVisibility(View.VISIBLE);
	    		firefighterCardLayout.setVisibility(View.VISIBLE);
	    		firefighterPhoneLayout.setVisibility(View.VISIBLE);
	    		categoryText.setText(jo.getString("jxcsfl_droplb"));
	    		categoryText.setTag(jo.getString("jxcsfl"));
	    		firefighterNameText.setText(jo.getString("xfaqzrrXm"));
	    		firefighterCardText.setText(jo.getString("xfaqzrrGmsfhm"));
	    		firefighterPhoneText.setText(jo.getString("xfaqzrrLxdh"));
			}
			else
	    	{
				categoryLayout.setVisibility(View.GONE);
				firefighterLayout.setVisibility(View.GONE);
	    		firefighterCardLayout.setVisibility(View.GONE);
	    		firefighterPhoneLayout.setVisibility(View.GONE);
	    	}
			TextView changsuonineText = (TextView) findViewById(R.id.changsuo_nine);
			changsuonineText.setText(jo.getString("sfjxcs_droplb"));
			changsuonineText.setTag(jo.getString("sfjxcs"));
			// getString never returns null here, and a missing ssrwbh key throws instead; an empty
			// or "null" value hides the task row.
			if(jo.getString("ssrwbh")==null || jo.getString("ssrwbh").equals("") || jo.getString("ssrwbh").equals("null")){
				taskLayout.setVisibility(View.GONE);
			}else{
				taskText.setText(jo.getString("ssrwbh_droplb"));
				taskText.setTag(jo.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}
			
			// The owner fields are looked up again by id because their views are not held in
			// fields.
			TextView fzXmText = (TextView) findViewById(R.id.name_ower);
			fzXmText.setText(jo.getString("fzXm").equals("null") ? "" : jo.getString("fzXm"));
			
			TextView fzGmsfhmText = (TextView) findViewById(R.id.cardid_ower);
			fzGmsfhmText.setText(jo.getString("fzGmsfhm").equals("null") ? "" : jo.getString("fzGmsfhm"));
			
			TextView fzLxdhText = (TextView) findViewById(R.id.phone_ower);
			fzLxdhText.setText(jo.getString("fzLxdh").equals("null") ? "" : jo.getString("fzLxdh"));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same decoding as fillOwnerFromIdCard, but the name and ID number go into the fire-safety
	 * contact fields.
	 */
	private void fillFirefighterFromIdCard(IdCardInfo cardinfo) {
		try {
			JSONObject jo = new JSONObject(new String(cardinfo.getCharInfo(), "gbk").trim());
			((TextView) findViewById(R.id.xiaofangren)).setText(jo.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.card_xfr)).setText(jo.getJSONObject("Num").getString("value"));
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the validated form as a GET request. The JSON is URL-encoded, then passed through
	 * ParamEncoder.encode, and placed in the jsonstr query parameter. In "bg" mode zagldwbm=id is
	 * appended, so the server knows which existing unit is changed. YaodianSubmitResponseHandler
	 * handles the reply.
	 */
	private void saveCompanyInfo(JSONObject jo) {
		MyApp.showLoading(this);
		String url = "";
		try {
			if(type.equals("bg")){
				url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="+URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
						 + "&jsonstr="+ParamEncoder.encode(URLEncoder.encode(jo.toString(), "utf-8")) + "&dwlxdm=" + paramCode + "&zagldwbm=" + id;
				
			}else{
				url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
						 + "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(jo.toString(), "utf-8")) + "&dwlxdm=" + paramCode;
			}
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// If encoding had thrown, url would still be "" or a partial value and would be sent as
		// is; with UTF-8 that branch cannot run.
		MyApp.httpClient.get(url, new YaodianSubmitResponseHandler(this));
	}
	
	/**
	 * Posts the locally chosen photos to add.do under type "fjxx" and the current relationId.
	 * Slots 0 to 2 are read in order, and empty, "null" or null paths are skipped, so the JSON
	 * array can be empty. Each entry carries the path as fileName, the type "image/png" and the
	 * result of MyApp.encodeFile. YaodianSubmitFinishHandler handles the reply.
	 */
	final void uploadAttachments() {
		MyApp.showLoading(this);
		String url = AppConfig.URL+"mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type","fjxx");
		
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", relationId);
		
		List<String> images = new ArrayList<String>();
		if(imagePaths[0] != null && !imagePaths[0].equals("")  && !imagePaths[0].equals("null")){
			images.add(imagePaths[0]);
		}
		if(imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")){
			images.add(imagePaths[1]);
		}
		if(imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")){
			images.add(imagePaths[2]);
		}
		JSONArray arr = new JSONArray();
		for (int i = 0; i < images.size(); i++) {
			JSONObject jo = new JSONObject();
			try {
				jo.put("fileName", images.get(i));
				jo.put("type", "image/png");
				jo.put("affix", MyApp.encodeFile(images.get(i)));
				arr.put(jo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		try {
			// The array is URL-encoded first and then passed through ParamEncoder.encode, the same
			// two steps saveCompanyInfo uses for jsonstr.
			String paramsStr = URLEncoder.encode(arr.toString(), "utf-8");
			params.put("jsonstr", ParamEncoder.encode(paramsStr));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new YaodianSubmitFinishHandler(this));
	}
	
	/**
	 * Builds the photo-source popup once: button01 goes to the camera listener and button02 to the
	 * album listener. The popup is only shown later from Select_image.
	 */
	@SuppressLint("InflateParams") private void initPhotoPopup() {
		LayoutInflater inflaterDl = LayoutInflater.from(context); 
		
		final View textEntryView = inflaterDl.inflate(R.layout.dialog_picsc, null);
		TextView positive = ((TextView) textEntryView.findViewById(R.id.button01));
		TextView negative = ((TextView) textEntryView.findViewById(R.id.button02));
		positive.setOnClickListener(new YaodianCameraListener(this));
		negative.setOnClickListener(new YaodianAlbumClickListener(this));
		photoPopup = new PopupWindow(textEntryView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		photoPopup.setAnimationStyle(R.style.AppBaseTheme);
		photoPopup.setFocusable(true);
	}
	
	/**
	 * Builds the popup that the owner identify button shows. It has three choices wired to
	 * separate listeners and its own inflated dialog_yzm view.
	 */
	private void initVerifyPopup() {
		LayoutInflater inflaterDl = LayoutInflater.from(this); 
		final View textEntryView = inflaterDl.inflate(R.layout.dialog_yzm, null);
		TextView positive = ((TextView) textEntryView.findViewById(R.id.button01));
		TextView negative = ((TextView) textEntryView.findViewById(R.id.button02));
		TextView cancal=((TextView) textEntryView.findViewById(R.id.button03));
		cancal.setOnClickListener(new YaodianFaceAlignmentListener(this));
		positive.setOnClickListener(new YaodianVideoListener(this));
		negative.setOnClickListener(new YaodianMainActivityListener(this));
		verifyPopup = new PopupWindow(textEntryView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup.setFocusable(true);
	}

	/**
	 * Same dialog layout as initVerifyPopup with its own view, but with listeners for the
	 * fire-safety contact; identifyFirefighterButton shows it.
	 */
	private void initIdentifyPopup() {
		LayoutInflater inflaterDl = LayoutInflater.from(this); 
		final View textEntryView = inflaterDl.inflate(R.layout.dialog_yzm, null);
		TextView positive = ((TextView) textEntryView.findViewById(R.id.button01));
		TextView negative = ((TextView) textEntryView.findViewById(R.id.button02));
		TextView cancal=((TextView) textEntryView.findViewById(R.id.button03));
		cancal.setOnClickListener(new FaceAlignClickListener2(this));
		positive.setOnClickListener(new VideoClickListener2(this));
		negative.setOnClickListener(new NfcClickListener2(this));
		identifyPopup = new PopupWindow(textEntryView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		identifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		identifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		identifyPopup.setFocusable(true);
	}

	/**
	 * Sets the content view inside a HelpView, prepares the image loader options, and reads the
	 * intent extras. The "flag" extra must be present, since type.equals would throw on null.
	 */
	@Override
	public void initLayout() {
		setContentView(new HelpView(
				context, R.layout.activity_registeryaodian, "RegisterYaodianActivity",
				"小助手"));
		imageLoader = ImageLoader.getInstance();
		initDisplayOptions(this);
		openEmployeeList = false;
		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		
		// Only change mode takes the unit id from the intent; a new entry sends an empty id.
		if(type.equals("bg")){
			id = getIntent().getStringExtra("id");
		}else{
			id = "";
		}
		if(name == null){
			unusedName = "";
		}
	}

	/**
	 * Builds the popups before the buttons that show them are wired, then finds and sizes all
	 * views. It ends by clearing the image paths.
	 */
	@Override
	public void initViews() {
		
		initVerifyPopup();
		
		initIdentifyPopup();
		
		initPhotoPopup();
		
		identifyOwnerButton = (TextView) findViewById(R.id.shibie);
		identifyOwnerButton.setOnClickListener(new ShowVerifyPopupClickListener(this));
		
		identifyFirefighterButton = (TextView) findViewById(R.id.shibie2);
		identifyFirefighterButton.setOnClickListener(new ShowIdentifyPopupClickListener(this));
		
		TextView addressview = (TextView) findViewById(R.id.address_qiye);
		// The address text and code start from the intent extras xxdzvalue and xxdzcode; in "bg"
		// mode the loaded record replaces them later.
		addressValue = getIntent().getStringExtra("xxdzvalue");
		addressview.setText(addressValue);
		addressview.setTag(getIntent().getStringExtra("xxdzcode"));
		
		contentScrollView = (ScrollView)findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		
		submitButton = (Button) findViewById(R.id.submit);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		employeeLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		
		// In change mode the cancel button and staff row are shown and the existing record is
		// requested. fillFormFromJson uses views found further down in this method, so that record
		// must not be applied before this method returns.
		if(type.equals("bg")){
			rightButton.setVisibility(View.VISIBLE);
			employeeLayout.setVisibility(View.VISIBLE);
			titleText.setText(name + "信息变更");
			loadCompanyDetail();
		}else{
			rightButton.setVisibility(View.GONE);
			employeeLayout.setVisibility(View.GONE);
			titleText.setText(name + "信息采集");
		}
		
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// The task list is requested before taskAdapter exists; the adapter is built over the same
		// taskNames list the reply fills.
		loadTaskList();
		
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);
		
		
		
		submitAndNextButton = (Button) findViewById(R.id.submitandgonext);
		
		oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);
    	oldClear1 = (ImageView)findViewById(R.id.image_clear1old);
    	oldClear2 = (ImageView)findViewById(R.id.image_clear2old);
    	oldClear3 = (ImageView)findViewById(R.id.image_clear3old);
    	oldClear1.setOnClickListener(new PickImageClickListener(this));
    	oldClear2.setOnClickListener(new YaodianPhotoSecondListener(this));
    	oldClear3.setOnClickListener(new YaodianPhotoThirdListener(this));
    	
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Each slot is a square a quarter of the screen wide minus 10 px; on a 1080 px screen that
        // is 1080 / 4 - 10 = 260 px, with a 30 px left margin.
        itemParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
        itemParams.setMargins(30, 0, 0, 0);
        layout1 = (RelativeLayout) findViewById(R.id.layout_1);
        layout1.setLayoutParams(itemParams);
        layout2 = (RelativeLayout) findViewById(R.id.layout_2);
        layout2.setLayoutParams(itemParams);
        layout3 = (RelativeLayout) findViewById(R.id.layout_3);
        layout3.setLayoutParams(itemParams);
    	oldLayout1 = (RelativeLayout)findViewById(R.id.layout_1old);
    	oldLayout1.setLayoutParams(itemParams);
    	oldLayout2 = (RelativeLayout)findViewById(R.id.layout_2old);
    	oldLayout2.setLayoutParams(itemParams);
    	oldLayout3 = (RelativeLayout)findViewById(R.id.layout_3old);
    	oldLayout3.setLayoutParams(itemParams);
        // The images get their own RelativeLayout params of the same size, because they sit inside
        // RelativeLayout slots.
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
        image1 = (ImageView) findViewById(R.id.image_1);
        image2 = (ImageView) findViewById(R.id.image_2);
        image3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        image1.setLayoutParams(imgParams);
        image2.setLayoutParams(imgParams);
        image3.setLayoutParams(imgParams);
        oldImage1.setLayoutParams(imgParams);
        oldImage2.setLayoutParams(imgParams);
        oldImage3.setLayoutParams(imgParams);
        oldImage1.setOnClickListener(new YaodianImageFirstListener(this));
        oldImage2.setOnClickListener(new YaodianImageSecondListener(this));
        oldImage3.setOnClickListener(new YaodianImageThirdListener(this));
		
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicImage = (ImageView) findViewById(R.id.addpic);
		addPicImage.setLayoutParams(itemParams);
		addPicImage.setOnClickListener(new YaodianPerformClickListener(this));
		
		categoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		firefighterLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		firefighterCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		firefighterPhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		permitLayout = (LinearLayout) findViewById(R.id.jyxkz2_layout);
		permitNoLayout = (LinearLayout) findViewById(R.id.pwxkzbh_layout);
		
		firefighterNameText = (TextView) findViewById(R.id.xiaofangren);
		firefighterCardText = (TextView) findViewById(R.id.card_xfr);
		firefighterPhoneText = (TextView) findViewById(R.id.phone_xfr);
		categoryText = (TextView) findViewById(R.id.fenlei_nine);
		hazardousLayout = (LinearLayout) findViewById(R.id.sfsjyzd_layout);
		hazardousText = (TextView) findViewById(R.id.sfsjyzd);
		hazardousPlaceLayout = (LinearLayout) findViewById(R.id.sjyzdpz_layout);
		hazardousPlaceText = (TextView) findViewById(R.id.sjyzdpz);
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		
		// Leaves every used path slot as "", which uploadAttachments then skips.
		resetImageState();
	}

	/**
	 * Attaches the click, focus and text listeners to the views that initViews found, so it must
	 * run after initViews.
	 */
	@Override
	public void initListeners() {

		taskLayout.setOnClickListener(new YaodianTaskDropdownListener(this));
		
		firefighterCardText.setOnFocusChangeListener(new YaodianFocusTrimListener(this));
		
		addressLayout.setOnClickListener(new YaodianAddressFinderListener(this));
		backButton.setOnClickListener(new YaodianFinishListener(this));
		rightButton.setOnClickListener(new YaodianCancelTezhongListener(this));
		TextView ssyzdText=(TextView)findViewById(R.id.changsuo_nine);
		ssyzdText.addTextChangedListener(new YaodianInputWatcher(this));
		
		TextView permitNoTextView=(TextView)findViewById(R.id.jyxkz);
		permitNoTextView.addTextChangedListener(new LicenseNoWatcher(this));
		// Each picker is given the target view id, a title, a dictionary key and a field key; the
		// chosen label and code are written into that view.
		findViewById(R.id.jyxkz_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.jyxkz, "是否有药品经营许可证", new String[]{"UEP.YES_OR_NO"},
						"jyxkz"));
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类",
						new String[]{"SQJW_JXCSFL"},
						"jxcsfl"));
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所",
						new String[]{"MOBILE_YN"},
						"changsuo"));
		findViewById(R.id.sfsjyzd_layout).setOnClickListener(
					new PoliceRegionPickerListener(this, R.id.sfsjyzd, "是否涉及易制毒化学品",
						new String[]{"UEP.YES_OR_NO"},
						"sfsjyzd"));
	    
		TextView sjyzdText=(TextView)findViewById(R.id.sfsjyzd);
		// This watcher observes the same sfsjyzd view that the picker above fills.
		sjyzdText.addTextChangedListener(new ToxicChemicalWatcher(this));
		
		employeeLayout.setOnClickListener(new YaodianStaffListListener(this));
		
		// The two submit buttons differ only in the flag their listeners set.
		submitButton.setOnClickListener(new YaodianSetFlagFalseListener(this));
		
		submitAndNextButton.setOnClickListener(new YaodianSetFlagTrueListener(
				this));
	}

	/**
	 * Validates the form in a fixed order and builds the JSON that saveCompanyInfo sends. The
	 * first failing check shows a toast and returns, so nothing is sent. Required fields are the
	 * owner phone, company name, actual name and an address with a code. A licence number is
	 * required when a licence answer other than "否" is given. The yes/no choice is required, and
	 * when it is yes, so is a category.
	 */
	protected void collectFormAndSave() {

		if (type.equals("bg")) {
			// Raised before validation, so it is set even when a check later stops the save.
			ChangSuoListActivity.resumeFlag = 1;
		}
		JSONObject object = new JSONObject();
		try {
			object.put("xzb", AppConfig.xCoordinate);
			object.put("yzb", AppConfig.yCoordinate);
			
			TextView fzXmText = (TextView) findViewById(R.id.name_ower);
			if (fzXmText.getText() != null
					&& !fzXmText.getText().toString().equals("") && !fzXmText.getText().toString().equals("null")) {
				object.put("fzXm", fzXmText.getText().toString());
			} else {
				object.put("fzXm", "");
			}
			
			TextView fzGmsfhmText = (TextView) findViewById(R.id.cardid_ower);
			if (fzGmsfhmText.getText() != null
					&& !fzGmsfhmText.getText().toString().equals("") && !fzGmsfhmText.getText().toString().equals("null")) {
				// A non-empty owner ID must have exactly 18 characters and then pass
				// IdCardUtil.validate, which returns "" when valid. For example, "12345" has
				// length 5 and stops here with a toast.
				if(fzGmsfhmText.getText().toString().length()!=18){
					ToastUtil.show("请输入18位身份证号！");
					return;
				}else{
					if(!IdCardUtil.validate(fzGmsfhmText.getText().toString()).equals("")){
						ToastUtil.show(IdCardUtil.validate(fzGmsfhmText.getText().toString()));
						return;
					}else{
						object.put("fzGmsfhm", fzGmsfhmText.getText().toString());
					}
				}
			} else {
				object.put("fzGmsfhm", "");
			}
			
			TextView fzLxdhText = (TextView) findViewById(R.id.phone_ower);
			if (fzLxdhText.getText() != null
					&& !fzLxdhText.getText().toString().equals("") && !fzLxdhText.getText().toString().equals("null")) {
				object.put("fzLxdh", fzLxdhText.getText().toString());
			} else {
				// The owner phone is the only owner field that is required; an empty name or ID is
				// sent as "".
				ToastUtil.show("房主联系方式不能为空！");
				return;
			}
			
			TextView qiyeNameText = (TextView) findViewById(R.id.name_qiye);
			if (qiyeNameText.getText() != null
					&& !qiyeNameText.getText().toString().equals("") && !qiyeNameText.getText().toString().equals("null")) {
				object.put("dwmc", qiyeNameText.getText().toString());
			} else {
				ToastUtil.show("企业名不能为空！");
				return;
			}
			
			TextView zhizhaoIdText = (TextView) findViewById(R.id.id_zhizhao);
			if (zhizhaoIdText.getText() != null
					&& !zhizhaoIdText.getText().toString().equals("") && !zhizhaoIdText.getText().toString().equals("null")) {
				object.put("yyzzh", zhizhaoIdText.getText().toString());
			} else {
				object.put("yyzzh", "");
			}
			
			TextView actualNameText = ((TextView) findViewById(R.id.name_shiji));
			if (actualNameText.getText() != null
					&& !actualNameText.getText().toString().equals("") && !actualNameText.getText().toString().equals("null")) {
				object.put("sjmc", actualNameText.getText().toString());
			} else {
				ToastUtil.show("实际名称不能为空！");
				return;
			}
			
			TextView hazardousText = (TextView) findViewById(R.id.sfsjyzd);
			if (hazardousText.getTag() != null && !hazardousText.getTag().toString().equals("") && !hazardousText.getTag().toString().equals("null")) {
				object.put("sfsjyzd", hazardousText.getTag().toString());
			} else {
				object.put("sfsjyzd", "");
			}
			
			TextView hazardousPlaceText = (TextView) findViewById(R.id.sjyzdpz);
			if(hazardousPlaceText.getText() != null && !hazardousPlaceText.getText().toString().equals("") && !hazardousPlaceText.getText().toString().equals("null")){
				object.put("sjyzdpz", hazardousPlaceText.getText().toString());
			}else{
				object.put("sjyzdpz", "");
			}
			TextView mainjiText = (TextView) findViewById(R.id.zrmj);
			if(mainjiText.getText() != null && !mainjiText.getText().toString().equals("") && !mainjiText.getText().toString().equals("null")){
				object.put("zrmj", mainjiText.getText().toString());
			}
			else
			{
				object.put("zrmj", "");
			}
			TextView lxrtext=(TextView)findViewById(R.id.name_lxr);
			if(lxrtext.getText() != null && !lxrtext.getText().toString().equals("") && !lxrtext.getText().toString().equals("null")){
				object.put("lxr", lxrtext.getText().toString());
			}
			else
			{
				object.put("lxr", "");
			}
			TextView lxfstext=(TextView)findViewById(R.id.phone_qiye);
			if(lxfstext.getText() != null && !lxfstext.getText().toString().equals("") && !lxfstext.getText().toString().equals("null")){
				object.put("lxdh", lxfstext.getText().toString());
			}
			else
			{
				object.put("lxdh", "");
			}
			
			TextView addressText = (TextView) findViewById(R.id.address_qiye);
			if (addressText.getText() != null
					&& !addressText.getText().toString().equals("") && !addressText.getText().toString().equals("null")) {
				// Typed address text without a code in the tag is refused; the code is set only
				// from the intent, the loaded record or an address result.
				if(addressText.getTag() != null && !addressText.getTag().toString().equals("") && !addressText.getTag().toString().equals("null")){
					object.put("dwdzQhnxxdz", addressText.getText().toString());
					object.put("dwdzDzbm", addressText.getTag().toString());
					
				}else{
					ToastUtil.show("该地址未收录请仔细核对！");
					return;
				}
			} else {
				ToastUtil.show("详细地址不能为空！");
				return;
			}
			
			TextView hasBusinessLicenseText = (TextView) findViewById(R.id.jyxkz);
			TextView businessLicenseText = (TextView) findViewById(R.id.jyxkz2);
			// If the licence question was never answered, its tag is empty and neither ywjyxkz nor
			// jyxkz is sent.
			if(hasBusinessLicenseText.getTag() != null && !hasBusinessLicenseText.getTag().toString().equals("") && !hasBusinessLicenseText.getTag().toString().equals("null")){
				if(hasBusinessLicenseText.getText().toString().equals("否")){
					object.put("ywjyxkz", hasBusinessLicenseText.getTag().toString());
				}else{
					if(businessLicenseText.getText() != null && !businessLicenseText.getText().toString().equals("") && !businessLicenseText.getText().toString().equals("null")){
						object.put("ywjyxkz", hasBusinessLicenseText.getTag().toString());
						object.put("jyxkz", businessLicenseText.getText().toString());
					}else{
						ToastUtil.show("经营许可证编号不能为空！");
						return;
					}
				}
			}
			
			TextView changsuo=(TextView)findViewById(R.id.changsuo_nine);
			if(changsuo.getTag() != null && !changsuo.getTag().toString().equals("") && !changsuo.getTag().toString().equals("null")){
				if(changsuo.getText().toString().equals("是")){
					// The category is checked by its text but sent by its tag; if the text is set
					// without a tag, the NullPointerException is caught below and nothing is sent.
					if(categoryText.getText() != null && !categoryText.getText().toString().equals("") && !categoryText.getText().toString().equals("null")){
						object.put("jxcsfl", categoryText.getTag().toString());
					}else{
						ToastUtil.show("请选择九小场所分类");
						return;
					}
					if(firefighterNameText.getText() != null && !firefighterNameText.getText().toString().equals("") && !firefighterNameText.getText().toString().equals("null")){
						object.put("xfaqzrrXm", firefighterNameText.getText().toString());
					}else{
						object.put("xfaqzrrXm", "");
					}
					
					if(firefighterCardText.getText() != null && !firefighterCardText.getText().toString().equals("") && !firefighterCardText.getText().toString().equals("null")){
						// Same 18-character and IdCardUtil.validate rule as the owner ID, applied
						// only when a fire-safety ID is filled in.
						if(firefighterCardText.getText().toString().length()!=18){
							ToastUtil.show("请输入18位消防责任人身份证号！");
							return;
						}else{
							if(!IdCardUtil.validate(firefighterCardText.getText().toString()).equals("")){
								ToastUtil.show(IdCardUtil.validate(firefighterCardText.getText().toString()));
								return;
							}else{
								object.put("xfaqzrrGmsfhm", firefighterCardText.getText().toString());
							}
						}
					}else{
						object.put("xfaqzrrGmsfhm", "");
					}
					if(firefighterPhoneText.getText() != null && !firefighterPhoneText.getText().toString().equals("") && !firefighterPhoneText.getText().toString().equals("null")){
						object.put("xfaqzrrLxdh", firefighterPhoneText.getText().toString());
					}else{
						object.put("xfaqzrrLxdh", "");
					}
				}
			}else{
				ToastUtil.show("请选择是否");
				return;
			}
			// The tag is non-null here, because the empty case returned above.
			object.put("sfjxcs", changsuo.getTag().toString());
			TextView pkText=(TextView)findViewById(R.id.task);
			if(pkText.getTag() != null && !pkText.getTag().toString().equals("") && !pkText.getTag().toString().equals("null")){
				object.put("ssrwbh", pkText.getTag().toString());
			}
			
			// Change mode also sends zagldwbm, so the server updates the record instead of
			// creating one; dwlxdm is sent in both modes.
			if (type.equals("bg")) {
				object.put("zagldwbm", id);
				object.put("dwlxdm", paramCode);
			}else{
				object.put("dwlxdm", paramCode);
			}
			
		} catch (Exception e) {
			return;
		}
		saveCompanyInfo(object);
	}

	/**
	 * Removes the photo in the tapped slot and shifts later photos left. Image tags mark slot
	 * state: Integer 1 means filled and "" means empty. The "" tests compare references, so they
	 * are true only for tags set from a "" literal. For example, clearing slot 1 with three photos
	 * moves paths 2 and 3 into 1 and 2, clears the third, and moves image3's drawable into image2.
	 */
	public void Clear_image(View v) {
		switch (v.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			if (image3.getTag() == null || image3.getTag() == "") {
				currentClearButton = (ImageView) findViewById(R.id.image_clear2);
				currentClearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				currentClearButton = (ImageView) findViewById(R.id.image_clear3);
				currentClearButton.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear2:
			// Slot 2 takes slot 3's path, and the third path is emptied.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "") {
				currentClearButton = (ImageView) findViewById(R.id.image_clear2);
				currentClearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				currentClearButton = (ImageView) findViewById(R.id.image_clear3);
				currentClearButton.setVisibility(View.INVISIBLE);
			}
			break;
		// Clearing the last slot shifts nothing; it only empties that slot and hides its clear
		// button.
		case R.id.image_clear3:
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			image3.setTag("");
			break;
		}
	}

	/**
	 * Records which slot is being filled and its clear button, then shows the photo-source popup.
	 * onActivityResult reads selectedIndex, currentImageView and currentClearButton when the photo
	 * comes back.
	 */
	public void Select_image(View v) {
		currentImageView = (ImageView) v;
		switch (v.getId()) {
		case R.id.image_1:
			((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
			selectedIndex = 0;
			currentClearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			selectedIndex = 1;
			currentClearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedIndex = 2;
			currentClearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		}
		photoPopup.showAtLocation(contentScrollView, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Clears paths 0 to 3 to "", leaving the fifth entry null, and empties pendingValue.
	 */
	private void resetImageState() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		pendingValue = "";
	}
	
	/**
	 * Loader options with the same placeholder for loading, empty URI and failure, memory and disk
	 * caching, EXIF orientation, and RGB_565. RGB_565 uses 2 bytes per pixel instead of 4.
	 */
	private void initDisplayOptions(Context context) {
		displayOptions = new DisplayImageOptions.Builder()
    			.showImageOnLoading(R.drawable.ssp_pic)
    			.showImageForEmptyUri(R.drawable.ssp_pic)
    			.imageScaleType(ImageScaleType.EXACTLY)
    			.showImageOnFail(R.drawable.ssp_pic)
    			.cacheInMemory(true)
        		.cacheOnDisk(true)
        		.considerExifParams(true)
        		.bitmapConfig(Bitmap.Config.RGB_565)
        		.build();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Requests 1000, 666666, 777777, 2, 3, 100000 and 20000 are only
		// handled under it. 20000 is handled a second time further down for result 111111.
		if (resultCode == RESULT_OK) {
			// Request 1000 finishes the form once that screen reports success, and flags the
			// rental list for refresh.
			if(requestCode == 1000){
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}
			if(requestCode==666666){
				if (data!= null) {
					// The returned ID number and name fill the owner fields; empty values leave
					// the current text in place.
					String cardid = data.getStringExtra("sfzh");
					String name = data.getStringExtra("xm");
					String xp = data.getStringExtra("xp");
					
					TextView fzXmText = (TextView) findViewById(R.id.name_ower);
					if(name != null && !name.equals("")){
						((TextView) findViewById(R.id.name_ower)).setText(name);
					}
					if(cardid != null && !cardid.equals("")){
						((TextView) findViewById(R.id.cardid_ower)).setText(cardid);
					}
				}
			}else if(requestCode == 777777){
				if (data!= null) {
					String cardid = data.getStringExtra("sfzh");
					String name = data.getStringExtra("xm");
					String xp = data.getStringExtra("xp");
					
					// Request 777777 writes into chuzu_name and cardid_chuzu, which this class
					// reads nowhere else.
					TextView fzXmText = (TextView) findViewById(R.id.chuzu_name);
					if(name != null && !name.equals("")){
						((TextView) findViewById(R.id.chuzu_name)).setText(name);
					}
					if(cardid != null && !cardid.equals("")){
						((TextView) findViewById(R.id.cardid_chuzu)).setText(cardid);
					}
				}
			}
			boolean hasNewImage = false;
			switch (requestCode) {
			case 2:
				// Gallery pick: the file path is read from the MediaStore DATA column. When the
				// column is missing or empty, MyApp.getPathFromUri is tried instead.
				if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
					Uri selectedImageUri = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
					String picturePath = "";
					if (cursor != null) {
						try {
							int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
							if (cursor.moveToFirst() && columnIndex >= 0) {
								picturePath = cursor.getString(columnIndex);
							}
						} finally {
							// The cursor is closed in finally, so it is released even if reading
							// the row throws.
							cursor.close();
						}
					}
					if (picturePath == null || picturePath.equals("")) {
						picturePath = MyApp.getPathFromUri(context,selectedImageUri);
					}
					
					// The decoded bitmap is stored for the chosen slot, and the path returned by
					// BitmapUtil.saveBitmap becomes that slot's upload path.
					bitmaps[selectedIndex] = BitmapUtil.decodeFile(picturePath, 500, 600);
					if (bitmaps[selectedIndex] != null) {
						imagePaths[selectedIndex] = BitmapUtil.saveBitmap(data, bitmaps[selectedIndex]);
						hasNewImage = true;
						try {
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView.setImageBitmap(bitmaps[selectedIndex]);
							// Tag 1 marks the slot as filled for Clear_image and for the next-slot
							// logic below.
							currentImageView.setTag(1);
							if (currentClearButton != null) {
								currentClearButton.setVisibility(View.VISIBLE);
								hasNewImage = true;
							}
						} catch (Exception e) {
						}
					}
				}
				// Set regardless of whether decoding worked, so the next slot opens even after a
				// failed pick.
				hasNewImage = true;
				break;
			case 3:
				try {
					// Camera capture: the photo is read from images/workupload.jpg on external
					// storage; a failure leaves the bitmap entry null and the slot unchanged.
					bitmaps[selectedIndex] = BitmapUtil.decodeFile(Environment.getExternalStorageDirectory() + "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (bitmaps[selectedIndex] != null) {
					imagePaths[selectedIndex] = BitmapUtil.saveBitmap(data, bitmaps[selectedIndex]);
					hasNewImage = true;
					try {
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView.setImageBitmap(bitmaps[selectedIndex]);
						currentImageView.setTag(1);
						if (currentClearButton != null) {
							currentClearButton.setVisibility(View.VISIBLE);
							hasNewImage = true;
						}
					} catch (Exception e) {
					}
				}
				// As with the gallery case, a camera result always opens the next slot.
				hasNewImage = true;
				break;
			}
			// after a pick or capture, open up the next image slot
			if (hasNewImage) {
				// Filling slot 0 reveals slot 2 and filling slot 1 reveals slot 3. A newly shown
				// slot is tagged "" unless it already holds a photo (tag 1). Slot 2 has no
				// follower.
				switch (selectedIndex) {
				case 0:
					++imageCounter;
					layout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) {
						image2.setTag("");
					}
					break;
				case 1:
					++imageCounter;
					layout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) {
						image3.setTag("");
					}
					break;
				}

			}
			if (requestCode == 100000) {
				if (data != null) {
					IdCardInfo cardinfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String content = new String(cardinfo.getCharInfo(), "gbk").trim();
						// indexOf returns -1 when the key is absent; the substring then starts at
						// 14, and a string too short for either offset throws into the catch.
						int start = content.indexOf("Num\"");
						// a quote at the start of the number value means no number was read
						String num = content.substring(start + 3 + 12, start + 3 + 13);
						if (num.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillOwnerFromIdCard(cardinfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (requestCode == 20000) {
				if (data != null) {
					IdCardInfo cardinfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					try {
						String content = new String(cardinfo.getCharInfo(), "gbk").trim();
						int start = content.indexOf("Num\"");
						// Same check as for request 100000, but a successful read fills the
						// fire-safety contact instead of the owner.
						String num = content.substring(start + 3 + 12, start + 3 + 13);
						if (num.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillFirefighterFromIdCard(cardinfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}else if (resultCode == 102) {
			Bundle bundle = data.getExtras();
			TextView addressview = (TextView) findViewById(R.id.address_qiye);
			addressview.setText(bundle.getString("xxdzvalue"));
			addressValue = bundle.getString("xxdzvalue");
			addressview.setTag(bundle.getString("xxdzcode"));
		} 
		else if (requestCode == 190 && resultCode == 111111) {
			if (data != null) {
				String info = data.getStringExtra("cardinfo");
				if (info != null) {
					try {
						JSONObject cardinfo = new JSONObject(info);
						if (cardinfo != null) {
							TextView fzXmText = (TextView) findViewById(R.id.name_ower);
							((TextView) findViewById(R.id.name_ower)).setText(cardinfo.getString("name"));
							((TextView) findViewById(R.id.cardid_ower)).setText(cardinfo.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}else if (requestCode == 20000 && resultCode == 111111) {
			if (data != null) {
				String info = data.getStringExtra("cardinfo");
				if (info != null) {
					try {
						JSONObject cardinfo = new JSONObject(info);
						if (cardinfo != null) {
							TextView fzXmText = (TextView) findViewById(R.id.xiaofangren);
							((TextView) findViewById(R.id.xiaofangren)).setText(cardinfo.getString("name"));
							((TextView) findViewById(R.id.card_xfr)).setText(cardinfo.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Every result, handled or not, is passed on to the base class.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Requests the existing record for id from dwxxDetail.do and shows a loading indicator first;
	 * YaodianDetailResponseHandler handles the reply.
	 */
	final void loadCompanyDetail() {
		MyApp.showLoading(this);
		JSONObject object = new JSONObject();
		try {
			object.put("zagldwbm", URLEncoder.encode(""+id, "utf-8"));
			
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = null;
		try {
			// userId is URL-encoded, but id goes into the query as it is.
			url = AppConfig.URL+"mobile/dw/dwxxDetail.do?userId="+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")+"&zagldwbm="+id;
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i("urlurl", url);
		MyApp.httpClient.get(url, new YaodianDetailResponseHandler(this));
	}
	

	/**
	 * Posts the login code as both userId and slr, with xxycl "2", to fetch the task list;
	 * TaskListResponseHandler4 handles the reply.
	 */
	private void loadTaskList(){
		RequestParams params = new RequestParams();

	    params.put("userId", MyApp.getPreference("logincode"));
	    params.put("slr", MyApp.getPreference("logincode"));
	    params.put("xxycl", "2");
	    
	    String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new TaskListResponseHandler4(this));
	}
	
	final void showTaskDropdown() {
		// The dropdown is two thirds of the task row's width; a 900 px row gives a 600 px popup
		// anchored below taskText.
		taskPopup.setWidth(2 * taskLayout.getWidth() / 3);
		taskPopup.showAsDropDown(taskText);
	}
	
}
