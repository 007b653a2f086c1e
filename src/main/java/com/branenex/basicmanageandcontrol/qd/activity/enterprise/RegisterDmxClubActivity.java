/*
 * Collects or edits one venue's registration record on a scrolling form of text fields, picker
 * rows, ID-card readers and photo slots. The intent's "flag" extra picks the mode: "bg" takes an
 * existing record's id, shows the extra rows and calls loadDetail, and fillDetail fills the form
 * from a detail JSON object, with old attachment thumbnails shown in three read-only tiles. submit
 * checks the fields in a fixed order, builds one JSON object and hands it to saveCompany, which
 * sends it as a double-encoded GET parameter. New photos go through shared state. Select_image
 * records currentIndex, currentImageView and currentClearButton, onActivityResult fills
 * photoBitmaps and imagePaths for that slot, Clear_image shifts later slots down, and uploadImages
 * posts the filled paths. initLayout sets type, name and id, which initViews reads, so initLayout
 * has to run first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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

/*修改九小场所*/
public class RegisterDmxClubActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener{
	
	private ImageButton backButton;
	private TextView titleText;
	private String pageTitle;
	private RelativeLayout staffLayout;
	private RelativeLayout memberLayout;
	private Button rightButton;
	private LinearLayout picLayout;
	ScrollView contentScroll;
	
	LinearLayout fireManLayout;
	LinearLayout fireCardLayout;
	LinearLayout firePhoneLayout;
	LinearLayout classifyLayout;
	
	private Button submitButton;
	private Button submitNextButton;
	
	private LinearLayout addressLayout;
	
	/**
	 * Text of the venue address, set from the intent in initViews and replaced by an
	 * address-picker result (resultCode 102); the code that submit requires sits in the address
	 * view's tag.
	 */
	private String address = "";
	/**
	 * Sent as the relationId parameter by uploadImages; it starts empty.
	 */
	String relationId = "";
	
	private ImageLoader imageLoader;
	
	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;
	
    private ImageView oldImage1;
    private ImageView oldImage2;
    private ImageView oldImage3;
    
    private ImageView oldClearButton1;
    private ImageView oldClearButton2;
    private ImageView oldClearButton3;
    
    private LinearLayout oldImageLayout;
    
    /**
     * Full-size URLs of the record's existing attachments, one per pkid, built by fillDetail in
     * the same order as fjIds.
     */
    String[] detailUrls;
    /**
     * Thumbnail URLs matching detailUrls index for index, loaded into the three old-image tiles.
     */
    private String[] thumbnailUrls;
    /**
     * Raw attachment pkids as they came from the server, kept apart from the two URL arrays, which
     * fillDetail rewrites in place.
     */
    String[] fjIds;
	
	private DisplayImageOptions displayOptions;
	
	/**
	 * Photo-source popup built once by initPicDialog and shown by Select_image, so initViews must
	 * have run before any slot is tapped.
	 */
	PopupWindow picDialog;
	
	/**
	 * Two windows inflated from the same dialog_yzm layout, each wired to its own set of three
	 * listeners in initVerifyDialog and initVerifyDialog2.
	 */
	PopupWindow verifyDialog;
	
	PopupWindow verifyDialog2;
	
	/**
	 * Recreated on every showDeleteDialog call, so the field refers only to the latest confirm
	 * popup.
	 */
	PopupWindow deletePicDialog;
	
	private RelativeLayout imageLayout1;
	private RelativeLayout imageLayout2;
	private RelativeLayout imageLayout3;
	
	ImageView image1;
	private ImageView image2;
	private ImageView image3;
	
	/**
	 * Clear button of the slot being filled; Select_image and Clear_image set it, and
	 * onActivityResult reveals it once a photo lands in that slot.
	 */
	private ImageView currentClearButton;
	
	private TextView identifyText;
	private TextView identifyText2;
	
	/**
	 * Square tile size of screenWidth/4 - 10 with a 30 px left margin, shared by the new tiles,
	 * the old tiles and the add button.
	 */
	LinearLayout.LayoutParams imageParams;
	
	/**
	 * Decoded photo per slot, indexed by currentIndex; Select_image only sets indexes 0 to 2.
	 */
	private Bitmap[] photoBitmaps = new Bitmap[4];
	
	int screenWidth;
	int screenHeight;
	
	/**
	 * Temp file path per slot. uploadImages reads slots 0 to 2 and Clear_image shifts them down,
	 * so a non-empty path is expected only at the front.
	 */
	private String[] imagePaths = new String[5];
	
	/**
	 * Slot (0, 1 or 2) that the next gallery or camera result is written to; set by Select_image
	 * before the picker opens.
	 */
	int currentIndex;
	
	boolean openEmployeeList = false;
	
	/**
	 * ImageView that was tapped in Select_image and receives the decoded bitmap in
	 * onActivityResult.
	 */
	ImageView currentImageView;
	
	LinearLayout taskLayout;
	private TextView taskText;
	
	/**
	 * Parallel lists: onItemChosen reads the label from taskNames and the id from tasks at the
	 * same index, so both must hold the same tasks in the same order.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	
	SpinnerAdapter taskAdapter;
	
	private SpinnerPopupWindow taskPopup;
   	
   	private TextView classifyText;
   	
   	LinearLayout addLayout;
   	
   	TextView addText;
   	
   	private ImageView addPicButton;
	
	/**
	 * Starts at 1 and goes up by one each time a photo result arrives for slot 0 or slot 1.
	 */
	int imageCount = 1;
   	
   	private TextView fireManName;
   	
   	TextView fireManCard;
   	
   	TextView legalCardText;
   	
   	private TextView fireManPhone;
   	
   	/**
   	 * Unit type code sent as dwlxdm on save and on every submit.
   	 */
   	String paramCode;
   	
   	/**
   	 * Mode from the "flag" extra; "bg" edits an existing record and any other value collects a new
   	 * one.
   	 */
   	String type;
   	
   	/**
   	 * zagldwbm of the record being edited in "bg" mode, empty otherwise; loadDetail, saveCompany
   	 * and submit send it only in "bg" mode.
   	 */
   	String id;
	
	private String name;
	
	private void checkParamCode(){
		"292".equals(paramCode);
	}
	
	/**
	 * Posts a delete for one attachment pkid to logoff.do with type fjxx and the URL-encoded login
	 * code, and ReloadResponseHandler3 handles the reply. If encoding fails, the trace is printed
	 * and the request is still posted, without userId.
	 */
	final void deleteImage(String pkid){
		MyApp.addActivity(this);
		// The static flag is set before the request is sent, so it is set whether or not the
		// delete succeeds.
		RentalHouseListActivity.needRefresh = 1;
		String url = AppConfig.URL+"mobile/zp/logoff.do"; 
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"),"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params, new ReloadResponseHandler3(this));
	}

	/**
	 * Shows a centered confirm popup for deleting attachment pkid. button01 gets a
	 * LabelDialogClickListener that carries the pkid and button02 gets DismissDialogListener2.
	 * contentScroll must already be assigned by initViews because it anchors the popup.
	 */
	final void showDeleteDialog(String pkid){
		LayoutInflater Inflater = LayoutInflater.from(context);
        View view = Inflater.inflate(R.layout.dialog_picdel , null);
        TextView button1 = (TextView)view.findViewById(R.id.button01);
        TextView button2 = (TextView)view.findViewById(R.id.button02);
        button1.setOnClickListener( new LabelDialogClickListener(this,pkid) );
        button2.setOnClickListener( new DismissDialogListener2(this) );

        deletePicDialog = new PopupWindow(view,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        deletePicDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deletePicDialog.setAnimationStyle(R.style.AppBaseTheme);
        deletePicDialog.setFocusable(true);
        deletePicDialog.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Decodes the card reader's bytes as GBK, trims them, parses the result as JSON and copies
	 * Name.value and Num.value into the owner's name and ID fields. A missing key raises
	 * JSONException, which only prints a trace, so the name can already be set when the number
	 * lookup fails.
	 */
	private void fillOwnerFromIdCard(IdCardInfo idCardInfo){
        String CharInfo = "";
        try {
            CharInfo = new String(idCardInfo.getCharInfo(),"gbk");
            CharInfo = CharInfo.trim();
				
			JSONObject jo = new JSONObject(CharInfo);
			
			TextView editName = (TextView)this.findViewById(R.id.name_ower);
			editName.setText(jo.getJSONObject("Name").getString("value"));
			
			String idCardNo = jo.getJSONObject("Num").getString("value");
			TextView cardId = (TextView)this.findViewById(R.id.cardid_ower);
			cardId.setText(idCardNo);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same decoding as fillOwnerFromIdCard, but Name.value and Num.value go into the fire-safety
	 * person's name and ID fields.
	 */
	private void fillFireManFromIdCard(IdCardInfo idCardInfo){
        String CharInfo = "";
        try {
            CharInfo = new String(idCardInfo.getCharInfo(),"gbk");
            CharInfo = CharInfo.trim();
				
			JSONObject jo = new JSONObject(CharInfo);
			
			TextView editName = (TextView)this.findViewById(R.id.xiaofangren);
			editName.setText(jo.getJSONObject("Name").getString("value"));
			
			String idCardNo = jo.getJSONObject("Num").getString("value");
			TextView cardId = (TextView)this.findViewById(R.id.card_xfr);
			cardId.setText(idCardNo);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills every form field from one detail object. Each getString throws on a missing key, and
	 * the single catch at the end then stops the fill there, so fields after that key keep their
	 * earlier values.
	 */
	void fillDetail(JSONObject result) {
		try {
			// The attachment list arrives as one comma-separated string of pkids. It is split
			// three times so that fjIds keeps the raw ids while detailUrls and thumbnailUrls are
			// rewritten in place below. With "a1,b2", fjIds is ["a1","b2"] and thumbnailUrls[1]
			// becomes URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=<encoded
			// login>&pkid=b2".
			String fjlist = result.getString("fjlist");
			thumbnailUrls = fjlist.split(",");
			fjIds = fjlist.split(",");
			detailUrls = fjlist.split(",");
			// "".split(",") yields [""], length 1, so an empty fjlist lands in the first-element
			// check and hides the old-image row; the length-0 branch covers a list of separators
			// such as ",", which split reduces to an empty array.
			if(detailUrls.length > 0){
				if(detailUrls[0].equals("")){
					oldImageLayout.setVisibility(View.GONE);
				}else{
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			}else{
				oldImageLayout.setVisibility(View.GONE);
			}
			// URLs are built for every entry, including a single empty id, but an empty list has
			// already hidden the row that would show them.
			for(int i = 0; i < detailUrls.length; i++){
				try {
					detailUrls[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx"
	        				+"&userId="+URLEncoder.encode(MyApp.getStoredValue("logincode"),"utf-8")
	        				+"&pkid="+detailUrls[i];
					thumbnailUrls[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx"
	        				+"&userId="+URLEncoder.encode(MyApp.getStoredValue("logincode"),"utf-8")
	        				+"&pkid="+thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three tiles are hidden first and then shown one per URL. With more than three
			// ids only the first three get a tile, and with fewer the rest stay hidden from any
			// earlier fill.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for(int i = 0; i < detailUrls.length; i++){
				if(i == 0){
					oldLayout1.setVisibility(View.VISIBLE);
					oldClearButton1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage1, displayOptions);
				}
				if(i == 1){
					oldLayout2.setVisibility(View.VISIBLE);
					oldClearButton2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2, displayOptions);
				}
				if(i == 2){
					oldLayout3.setVisibility(View.VISIBLE);
					oldClearButton3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3, displayOptions);
				}
			}
			TextView editName = (TextView)this.findViewById(R.id.name_qiye);
			editName.setText(result.getString("dwmc"));
			TextView shijiName = (TextView)this.findViewById(R.id.name_shiji);
			shijiName.setText(result.getString("sjmc"));
			TextView idZhizhao = (TextView)this.findViewById(R.id.id_zhizhao);
			// org.json returns the text "null" for a JSON null, so these fields map that text to
			// an empty string; fields read without the check show "null" as is.
			idZhizhao.setText((result.getString("yyzzh").equals("null"))?"":result.getString("yyzzh"));
			TextView nameLxr = (TextView)this.findViewById(R.id.name_lxr);
			nameLxr.setText(result.getString("lxr"));
			TextView nameFa = (TextView)this.findViewById(R.id.name_fa);
			nameFa.setText((result.getString("fddbrXm").equals("null"))?"":result.getString("fddbrXm"));
			TextView cardidFaren = (TextView)this.findViewById(R.id.cardid_faren);
			cardidFaren.setText(result.getString("gmsfzh"));
			TextView numberClub = (TextView)this.findViewById(R.id.number_club);
			numberClub.setText(result.getString("zczh"));
			TextView address = (TextView)this.findViewById(R.id.address);
			address.setText(result.getString("hjddz"));

			TextView addressNow = (TextView)this.findViewById(R.id.now_address);
			addressNow.setText(result.getString("xjzddz"));
			TextView phoneQiye = (TextView)this.findViewById(R.id.phone_qiye);
			phoneQiye.setText((result.getString("lxdh").equals("null"))?"":result.getString("lxdh"));
			TextView addressQiye = (TextView)this.findViewById(R.id.address_qiye);
			addressQiye.setText(result.getString("dwdzQhnxxdz"));
			// The tag holds the trimmed address code, which submit requires alongside the text.
			addressQiye.setTag(result.getString("dwdzDzbm").trim());
			TextView feijiCount = (TextView)this.findViewById(R.id.feiji_jyr);
			feijiCount.setText(result.getString("qxfjsl")+"");
			TextView zhishengjiCount = (TextView)this.findViewById(R.id.zhishengji_jyr);
			zhishengjiCount.setText(result.getString("qxzsjsl")+"");
			TextView huaxiangjiCount = (TextView)this.findViewById(R.id.huaxiangji_jyr);
			huaxiangjiCount.setText(result.getString("hxjsl")+"");
			TextView sanjiaoyiCount = (TextView)this.findViewById(R.id.sanjiaoyi_jyr);
			sanjiaoyiCount.setText(result.getString("sjysl")+"");
			TextView donglisanCount = (TextView)this.findViewById(R.id.donglisan_jyr);
			donglisanCount.setText(result.getString("dlssl")+"");
			TextView reqiqiuCount = (TextView)this.findViewById(R.id.reqiqiu_jyr);
			reqiqiuCount.setText(result.getString("rqqsl")+"");
			TextView feitingCount = (TextView)this.findViewById(R.id.feiting_jyr);
			feitingCount.setText(result.getString("ftsl")+"");
			
			// The answer "是" (yes) to the nine-small-venue question shows the classification and
			// fire-safety rows and fills them. Any other answer hides them and leaves their old
			// contents in place.
			if("是".equals(result.getString("sfjxcs_droplb"))){
				classifyLayout.setVisibility(View.VISIBLE);
				fireManLayout.setVisibility(View.VISIBLE);
				fireCardLayout.setVisibility(View.VISIBLE);
				firePhoneLayout.setVisibility(View.VISIBLE);
				
				classifyText.setText(result.getString("jxcsfl_droplb"));
				// Code fields keep the display label in the text and the code in the tag; submit
				// sends the tag.
				classifyText.setTag(result.getString("jxcsfl"));
				fireManName.setText(result.getString("xfaqzrrXm"));
				fireManCard.setText(result.getString("xfaqzrrGmsfhm"));
				fireManPhone.setText(result.getString("xfaqzrrLxdh"));
			}else{
				classifyLayout.setVisibility(View.GONE);
				fireManLayout.setVisibility(View.GONE);
				fireCardLayout.setVisibility(View.GONE);
				firePhoneLayout.setVisibility(View.GONE);
			}
			
			TextView changsuostr = (TextView)this.findViewById(R.id.changsuo_nine);
			changsuostr.setText(result.getString("sfjxcs_droplb"));
			// Text is the yes/no label, which submit compares with "是", and the tag is the code it
			// sends as sfjxcs.
			changsuostr.setTag(result.getString("sfjxcs"));
			
			TextView gljb = (TextView)this.findViewById(R.id.gljb);
			gljb.setText((result.getString("dwgljb_droplb").equals("null"))?"":result.getString("dwgljb_droplb"));
			gljb.setTag((result.getString("dwgljb").equals("null"))?"":result.getString("dwgljb"));
			
			// The task row is shown only when ssrwbh holds a real value. Otherwise it is hidden,
			// and submit can still send whatever tag taskText already carries.
			if(result.getString("ssrwbh")==null||result.getString("ssrwbh").equals("")||result.getString("ssrwbh").equals("null")){
				taskLayout.setVisibility(View.GONE);
			}else{
				taskText.setText(result.getString("ssrwbh_droplb"));
				taskText.setTag(result.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}
			
			TextView cardOwerName = (TextView)this.findViewById(R.id.name_ower);
			// Owner fields come last, so if any earlier key is missing they keep whatever the user
			// or an ID-card read put there.
			cardOwerName.setText((result.getString("fzXm").equals("null"))?"":result.getString("fzXm"));
			TextView cardOwerCard = (TextView)this.findViewById(R.id.cardid_ower);
			cardOwerCard.setText((result.getString("fzGmsfhm").equals("null"))?"":result.getString("fzGmsfhm"));
			TextView cardOwerPhone = (TextView)this.findViewById(R.id.phone_ower);
			cardOwerPhone.setText((result.getString("fzLxdh").equals("null"))?"":result.getString("fzLxdh"));
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the record as a GET. The JSON text is URL-encoded, then passed through
	 * ParamEncoder.encode, and goes in as jsonstr together with the encoded login and dwlxdm. In
	 * "bg" mode zagldwbm is appended as well, so the server can tell an edit from a new record.
	 * ClubSaveResponseHandler handles the reply.
	 */
	private void saveCompany(JSONObject result) {
		MyApp.addActivity(this);
		String url = "";
		try {
			if(type.equals("bg")){
				url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="+URLEncoder.encode(MyApp.getStoredValue("logincode"),"utf-8")
						+ "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(result.toString(),"utf-8"))+"&dwlxdm="+paramCode+"&zagldwbm="+id;
			}else{
				url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="+URLEncoder.encode(MyApp.getStoredValue("logincode"),"utf-8")
						+ "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(result.toString(),"utf-8"))+"&dwlxdm="+paramCode;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// If encoding threw above, url is still the empty string set before the try.
		MyApp.httpClient.get(url, new ClubSaveResponseHandler(this));
	}
	
	/**
	 * Posts the new photos to add.do. Each filled slot becomes an object with fileName (the temp
	 * path), type image/png and affix (the file content from MyApp.encodeFile), and the array is
	 * URL-encoded and then ParamEncoder-encoded into jsonstr. EmployeeListResponseHandler handles
	 * the reply.
	 */
	final void uploadImages(){
		MyApp.addActivity(this);
		String url = AppConfig.URL + "mobile/zp/add.do"; 
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"),"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", relationId);
		
		// Keeps slots 0 to 2 in slot order and skips null, empty and "null". For example
		// imagePaths ["a.png", "", null] sends a one-element array for a.png.
		List<String> seq = new ArrayList<String>();
		if(imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")){
			seq.add(imagePaths[0]);
		}
		if(imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")){
			seq.add(imagePaths[1]);
		}
		if(imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")){
			seq.add(imagePaths[2]);
		}
		
		JSONArray array = new JSONArray();
		for (int i = 0; i < seq.size(); i++) {
			JSONObject obj = new JSONObject();
			try {
				obj.put("fileName", seq.get(i));
				obj.put("type", "image/png");
				obj.put("affix", MyApp.encodeFile(seq.get(i)));
				array.put(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(array.toString(),"utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		MyApp.httpClient.post(url, params, new EmployeeListResponseHandler(this));
	}
	
	/**
	 * Builds the photo-source popup once; button01 gets CameraCaptureListener3 and button02 gets
	 * PicDialogCancelListener. It is not shown here; Select_image shows it at the center of
	 * contentScroll.
	 */
	private void initPicDialog(){
		LayoutInflater Inflater = LayoutInflater.from(context);
        View view = Inflater.inflate(R.layout.dialog_picsc , null);
        TextView button1 = (TextView)view.findViewById(R.id.button01);
        TextView button2 = (TextView)view.findViewById(R.id.button02);
        button1.setOnClickListener( new CameraCaptureListener3(this) );
        button2.setOnClickListener( new PicDialogCancelListener(this) );

        picDialog = new PopupWindow(view,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        picDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picDialog.setAnimationStyle(R.style.AppBaseTheme);
        picDialog.setFocusable(true);
	}
	
	/**
	 * Builds the first of the two dialog_yzm popups. button03, button01 and button02 get
	 * DismissAndFaceAuthListener, VideoStartListener2 and NfcMainActivityListener.
	 */
	private void initVerifyDialog(){
		LayoutInflater Inflater = LayoutInflater.from(this);
        View view = Inflater.inflate(R.layout.dialog_yzm , null);
        TextView button1 = (TextView)view.findViewById(R.id.button01);
        TextView button2 = (TextView)view.findViewById(R.id.button02);
        TextView button3 = (TextView)view.findViewById(R.id.button03);
        button3.setOnClickListener( new DismissAndFaceAuthListener(this) );
        button1.setOnClickListener( new VideoStartListener2(this) );
        button2.setOnClickListener( new NfcMainActivityListener(this) );

        verifyDialog = new PopupWindow(view,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        verifyDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        verifyDialog.setAnimationStyle(R.style.AppBaseTheme);
        verifyDialog.setFocusable(true);
	}
	
	/**
	 * Builds a second, separate popup from the same layout, with the Club* listeners on the same
	 * three buttons; initViews attaches it to identifyText2 by way of
	 * ClubSecondaryPopupClickListener.
	 */
	private void initVerifyDialog2(){
		LayoutInflater Inflater = LayoutInflater.from(this);
        View view = Inflater.inflate(R.layout.dialog_yzm , null);
        TextView button1 = (TextView)view.findViewById(R.id.button01);
        TextView button2 = (TextView)view.findViewById(R.id.button02);
        TextView button3 = (TextView)view.findViewById(R.id.button03);
        button3.setOnClickListener( new ClubFaceAlignClickListener2(this) );
        button1.setOnClickListener( new ClubVideoClickListener(this) );
        button2.setOnClickListener( new ClubNfcClickListener(this) );

        verifyDialog2 = new PopupWindow(view,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        verifyDialog2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        verifyDialog2.setAnimationStyle(R.style.AppBaseTheme);
        verifyDialog2.setFocusable(true);
	}

    /**
     * Removes one of the three new-photo slots and moves the later slots down, so filled slots
     * stay at the front. A tag of Integer 1 marks a filled view and "" an empty one. The tag
     * checks use ==, which matches because setTag("") stores the same interned literal, while
     * Integer 1 and null never match.
     */
    public void Clear_image(View view) {
    	switch(view.getId()){
    	case R.id.image_clear1:
    		imagePaths[0] = "";
			ImageView img1 = (ImageView)findViewById(R.id.image_1);
			img1.setImageResource(R.drawable.addimage);
			// Clearing slot 1 with paths ["a", "b", "c"] leaves ["b", "c", ""].
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// If slot 2 is empty there is nothing to move up, so the add row comes back. Otherwise
			// slot 2's picture is copied into slot 1.
			if(image2.getTag() == ""){
				addLayout.setVisibility(View.VISIBLE);
			}else{
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				imageLayout1.setVisibility(View.VISIBLE);
			}
			// If slot 3 is empty, slot 2 goes back to the add image and the third tile is hidden.
			// Otherwise slot 3's picture moves into slot 2, which keeps tag 1, and slot 3 is
			// reset.
			if(image3.getTag() == ""){
				currentClearButton = (ImageView)findViewById(R.id.image_clear2);
				currentClearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				imageLayout3.setVisibility(View.INVISIBLE);
			}else{
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				currentClearButton = (ImageView)findViewById(R.id.image_clear3);
				currentClearButton.setVisibility(View.INVISIBLE);
			}
			break;
			
    	case R.id.image_clear2:
			// Clearing slot 2 with paths ["a", "b", "c"] leaves ["a", "c", ""], and the views are
			// moved down the same way as in the slot-1 case.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if(image3.getTag() == ""){
				currentClearButton = (ImageView)findViewById(R.id.image_clear2);
				currentClearButton.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				imageLayout3.setVisibility(View.INVISIBLE);
			}else{
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				currentClearButton = (ImageView)findViewById(R.id.image_clear3);
				currentClearButton.setVisibility(View.INVISIBLE);
			}
			break;
			
    	case R.id.image_clear3:
    		// The last slot has nothing after it, so it is cleared in place and its own clear
    		// button is hidden.
    		imagePaths[2] = "";
			ImageView img3 = (ImageView)findViewById(R.id.image_3);
			img3.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;
    	}
    }
    
    /**
     * One set of display options for the old-attachment thumbnails. The ssp_pic drawable stands in
     * while loading, for an empty URI and on failure, and results are cached in memory and on
     * disk. RGB_565 uses two bytes per pixel instead of the four of ARGB_8888.
     */
    private void initImageOptions(Context context){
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
	
	/**
	 * Requests the record's detail with the encoded login and zagldwbm set to id, which is
	 * appended without encoding; ClubInfoResponseHandler handles the reply. It logs the URL first.
	 */
	final void loadDetail(){
		MyApp.addActivity(this);
		JSONObject ids = new JSONObject();
		try {
			ids.put("zagldwbm", URLEncoder.encode(""+id,"utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		String url = null;
		try {
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="+URLEncoder.encode(MyApp.getStoredValue("logincode"),"utf-8")
					+"&zagldwbm="+id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i("urlurl", url);
		MyApp.httpClient.get(url, new ClubInfoResponseHandler(this));
	}
	
	/**
	 * Entry point for taps on the three new-photo tiles. It records which ImageView, slot index
	 * and clear button the next picker result belongs to, then opens the photo-source popup.
	 * onActivityResult reads this state later, so a result is placed in whichever slot was tapped
	 * last.
	 */
	public void Select_image(View view) {
        currentImageView = (ImageView) view;
        switch(view.getId()){
        case R.id.image_1:
        	// Only the first tile makes its own parent layout visible.
        	RelativeLayout imageLayout = (RelativeLayout) view.getParent();
        	imageLayout.setVisibility(View.VISIBLE);
			currentIndex = 0;
			currentClearButton = (ImageView)findViewById(R.id.image_clear1);
			break;
        case R.id.image_2:
			currentIndex = 1;
			currentClearButton = (ImageView)findViewById(R.id.image_clear2);
			break;
        case R.id.image_3:
			currentIndex = 2;
			currentClearButton = (ImageView)findViewById(R.id.image_clear3);
			break;
        }
        picDialog.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }
	
	/**
	 * Sizes the task drop-down to two thirds of the task row, for example 600 px for a 900 px row,
	 * and opens it under the task text.
	 */
	final void showTaskPopup(){
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}
	
	/**
	 * Posts the login code as both userId (not URL-encoded here) and slr, with xxycl set to "2";
	 * ClubTaskLoadHandler handles the reply.
	 */
	private void loadTaskList(){
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getStoredValue("logincode"));
		params.put("slr", MyApp.getStoredValue("logincode"));
		params.put("xxycl", "2");

		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new ClubTaskLoadHandler(this));
	}

	@Override
	public void onItemChosen(int index) {
		if (index < 0 || index > taskNames.size()) return;

		String name = taskNames.get(index);
		taskText.setText(name.toString());
		taskText.setTag(tasks.get(index).xxid.toString());
	}
    
	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_registerdmxclub, "RegisterQitaActivity", "小助手"));
		
		imageLoader = ImageLoader.getInstance();
		
		initImageOptions(this);
		openEmployeeList = false;
		
		type = this.getIntent().getStringExtra("flag");
		paramCode = this.getIntent().getStringExtra("paramCode");
		name = this.getIntent().getStringExtra("name");
		// Only edit mode reads the id extra; a new record keeps id empty, so saveCompany and
		// submit leave zagldwbm out.
		if(type.equals("bg")){
			id = this.getIntent().getStringExtra("id");
		}else{
			id = "";
		}
		if(name == null){
			pageTitle = "";
		}
		checkParamCode();
	}

	@Override
	public void initViews() {
		initVerifyDialog();
		initVerifyDialog2();
		initPicDialog();
		
		identifyText = (TextView)findViewById(R.id.shibie);
		identifyText.setOnClickListener( new ClubPrimaryPopupClickListener(this) );
		
		identifyText2 = (TextView)findViewById(R.id.shibie2);
		identifyText2.setOnClickListener( new ClubSecondaryPopupClickListener(this) );
		
		TextView addressQiye = (TextView) findViewById(R.id.address_qiye);
		// The starting address text and code come from the xxdzvalue and xxdzcode extras, as text
		// and tag, which mirrors how the address picker result is stored.
		address = this.getIntent().getStringExtra("xxdzvalue");
		addressQiye.setText(address);
		addressQiye.setTag(this.getIntent().getStringExtra("xxdzcode"));
		
		contentScroll = (ScrollView) findViewById(R.id.content);

		staffLayout = (RelativeLayout)findViewById(R.id.yuangongmessage_layout);
		memberLayout = (RelativeLayout)findViewById(R.id.membermessage_layout);
		rightButton = (Button)findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		picLayout = (LinearLayout)findViewById(R.id.layout_pic);
		
		submitButton = (Button)findViewById(R.id.submit);
		
		backButton = (ImageButton)findViewById(R.id.head_back);
		titleText = (TextView)findViewById(R.id.head_title);
		
      // Edit mode shows the cancel button and the staff and member rows, uses the name plus an
      // edit suffix as the title, and loads the record; collect mode hides all three.
      if(type.equals("bg")){
        	rightButton.setVisibility(View.VISIBLE);
        	staffLayout.setVisibility(View.VISIBLE);
        	memberLayout.setVisibility(View.VISIBLE);
        	titleText.setText(name + "信息变更");
        loadDetail();
      }else{
        	rightButton.setVisibility(View.GONE);
        	staffLayout.setVisibility(View.GONE);
        	memberLayout.setVisibility(View.GONE);
        	titleText.setText(name + "信息采集");
      }
		
		taskLayout = (LinearLayout) this.findViewById(R.id.task_layout);
		taskText = (TextView) this.findViewById(R.id.task);
		
		// The task request goes out before the adapter is made. The adapter and popup get the same
		// taskNames list that onItemChosen reads, and the activity itself is the selection
		// listener.
		loadTaskList();
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);
		
		submitNextButton = (Button)findViewById(R.id.submitandgonext);
		
        oldImageLayout = (LinearLayout)findViewById(R.id.imgliold);
        oldClearButton1 = (ImageView)findViewById(R.id.image_clear1old);
        oldClearButton2 = (ImageView)findViewById(R.id.image_clear2old);
        oldClearButton3 = (ImageView)findViewById(R.id.image_clear3old);
        // Each old tile's clear button and image has its own listener class, one per index 0 to 2.
        oldClearButton1.setOnClickListener(new ClubImageZeroClickListener(this));
        oldClearButton2.setOnClickListener(new SecondItemClickListener3(this));
        oldClearButton3.setOnClickListener(new ThirdItemClickListener3(this));
        
        DisplayMetrics screenSize = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(screenSize);
        screenWidth = screenSize.widthPixels;
        screenHeight = screenSize.heightPixels;
        
        // On a 1080 px wide screen each tile is 1080/4 - 10 = 260 px square.
        imageParams = new LayoutParams(screenWidth/4 - 10, screenWidth/4 - 10);
        imageParams.setMargins(30, 0, 0, 0);
        
        imageLayout1 = (RelativeLayout)findViewById(R.id.layout_1);
        imageLayout1.setLayoutParams(imageParams);
        
        imageLayout2 = (RelativeLayout)findViewById(R.id.layout_2);
        imageLayout2.setLayoutParams(imageParams);
        
        imageLayout3 = (RelativeLayout)findViewById(R.id.layout_3);
        imageLayout3.setLayoutParams(imageParams);
        
        oldLayout1 = (RelativeLayout)findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(imageParams);
        
        oldLayout2 = (RelativeLayout)findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(imageParams);
        
        oldLayout3 = (RelativeLayout)findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(imageParams);
        
        // The image views get the same square size without the margin, because they sit inside the
        // RelativeLayout tiles.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
        		(screenWidth/4 - 10, screenWidth/4 - 10);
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
        
        oldImage1.setOnClickListener(new ImageZeroDetailsListener(this));
        oldImage2.setOnClickListener(new ImageOneDetailsListener(this));
        oldImage3.setOnClickListener(new ImageTwoDetailsListener(this));
        
        addLayout = (LinearLayout)findViewById(R.id.addli);
        
        addText = (TextView)findViewById(R.id.add);
        
        addPicButton = (ImageView)findViewById(R.id.addpic);
        addPicButton.setLayoutParams(imageParams);
        addPicButton.setOnClickListener(new TriggerSecondClickListener(this));
        
        classifyLayout = (LinearLayout)findViewById(R.id.fenlei_nine_layout);
        fireManLayout = (LinearLayout)findViewById(R.id.xiaofangren_layout);
        fireCardLayout = (LinearLayout)findViewById(R.id.card_xiaofang_layout);
        firePhoneLayout = (LinearLayout)findViewById(R.id.phone_xfr_layout);
        
        fireManName = (TextView)findViewById(R.id.xiaofangren);
        fireManCard = (TextView)findViewById(R.id.card_xfr);
        legalCardText = (TextView)findViewById(R.id.cardid_faren);
        fireManPhone = (TextView)findViewById(R.id.phone_xfr);
        
        classifyText = (TextView)findViewById(R.id.fenlei_nine);
        
        addressLayout = (LinearLayout) this.findViewById(R.id.address_qiye_layout);
	}
	
	@Override
	public void initListeners() {
		taskLayout.setOnClickListener( new RefreshClickListener3(this) );
		addressLayout.setOnClickListener( new AddressFinderListener2(this) );
		backButton.setOnClickListener( new FinishClickListener4(this) );
		rightButton.setOnClickListener( new CancelYuleClickListener2(this) );
		
		 fireManCard.setOnFocusChangeListener(new FireManCardFocusListener(this));
		
		 legalCardText.setOnFocusChangeListener(new LegalCardFocusListener(this));
		 
		 TextView dichanxh = (TextView) this.findViewById(R.id.changsuo_nine);
		 // The watcher is attached to the yes/no venue field, whose text the dictionary picker
		 // below sets.
		 dichanxh.addTextChangedListener(new ToggleVisibilityWatcher(this));
		    
		// Each picker gets the target view id, a dialog title, the dictionary code array and a
		// key: the classification, the yes/no answer and the management level.
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this,R.id.fenlei_nine,"九小场所分类",new String[]{"SQJW_JXCSFL"},"jxcsfl"));
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this,R.id.changsuo_nine,"是否九小场所",new String[]{"MOBILE_YN"},"changsuo"));
		findViewById(R.id.gljb_layout).setOnClickListener(new PoliceRegionPickerListener(this,R.id.gljb,"管理级别",new String[]{"SQJW_DWGLJB"},"gljb"));
		
		staffLayout.setOnClickListener(new EmployeeListClickListener3(this));
		
		memberLayout.setOnClickListener(new MemberListClickListener(this));
		
		submitButton.setOnClickListener(new SetFlagFalseListener(this));
		
		submitNextButton.setOnClickListener(new SetFlagTrueListener(this));
		
	}

	/**
	 * Checks the fields one by one in screen order. The first failed required field shows a toast
	 * and returns without saving, while an empty optional field is sent as "". The text "null"
	 * counts as empty everywhere. Any exception in the try block also returns, with no toast. Only
	 * if every check passes is the JSON passed to saveCompany.
	 */
	protected void submit() {
		if(type.equals("bg")){
			// The list refresh flag is set before any check runs, so it stays set even when a
			// later check rejects the form.
			ChangSuoListActivity.resumeFlag = 1;
		}
		JSONObject json = new JSONObject();
		try {
			// Coordinates come from AppConfig's shared static values.
			json.put("xzb", AppConfig.xCoordinate);
			json.put("yzb", AppConfig.yCoordinate);
			TextView fzXm = (TextView)findViewById(R.id.name_ower);
			if(fzXm.getText() == null || fzXm.getText().toString().equals("")||fzXm.getText().toString().equals("null")){
				json.put("fzXm", "");
			}else{
				json.put("fzXm", fzXm.getText().toString());
			}
			TextView fzGmsfhm = (TextView)findViewById(R.id.cardid_ower);
			if(fzGmsfhm.getText() == null || fzGmsfhm.getText().toString().equals("")||fzGmsfhm.getText().toString().equals("null")){
				json.put("fzGmsfhm", "");
			}else{
				// An owner ID number may be left blank, but if present it must be exactly 18
				// characters. It must then pass IdCardUtil.validate, whose non-empty return is
				// shown as the error.
				if(fzGmsfhm.getText().toString().length() != 18){
    				ToastUtil.show("请输入18位身份证号！");
    				return;
    			}
    			if(!IdCardUtil.validate(fzGmsfhm.getText().toString()).equals("")){
    				ToastUtil.show(IdCardUtil.validate(fzGmsfhm.getText().toString()));
    				return;
    			}
				json.put("fzGmsfhm", fzGmsfhm.getText().toString());
			}
			TextView fzLxdh = (TextView)findViewById(R.id.phone_ower);
			if(fzLxdh.getText() == null || fzLxdh.getText().toString().equals("")||fzLxdh.getText().toString().equals("null")){
				ToastUtil.show("房主联系方式不能为空！");
				return;
			}else{
				json.put("fzLxdh", fzLxdh.getText().toString());
			}
			
			TextView dwmc = (TextView)findViewById(R.id.name_qiye);
			if(dwmc.getText() == null || dwmc.getText().toString().equals("")||dwmc.getText().toString().equals("null")){
				ToastUtil.show("企业名不能为空！");
				return;
			} else {
				json.put("dwmc", dwmc.getText().toString());
			}
			TextView fddbrXm = (TextView)findViewById(R.id.name_fa);
			if(fddbrXm.getText() == null || fddbrXm.getText().toString().equals("")||fddbrXm.getText().toString().equals("null")){
				ToastUtil.show("法人名称不能为空！");
				return;
			}else{
				json.put("fddbrXm", fddbrXm.getText().toString());
			}
			TextView yyzzh = (TextView)findViewById(R.id.id_zhizhao);
			if(yyzzh.getText() == null || yyzzh.getText().toString().equals("")||yyzzh.getText().toString().equals("null")){
				json.put("yyzzh", "");
			}else{
				json.put("yyzzh", yyzzh.getText().toString());
			}
			
			// The management level is sent from the tag (the code) that the picker set, not from
			// the label.
			TextView gljb = (TextView)findViewById(R.id.gljb);
			if(gljb.getTag() == null || gljb.getTag().toString().equals("")||gljb.getTag().toString().equals("null")){
				json.put("dwgljb", "");
			}else{
				json.put("dwgljb",gljb.getTag().toString());
			}
			
			// This view holds the actual-name field and is sent as sjmc, which is required.
			TextView dwgljb = (TextView)findViewById(R.id.name_shiji);
			if(dwgljb.getText() == null || dwgljb.getText().toString().equals("")||dwgljb.getText().toString().equals("null")){
				ToastUtil.show("实际名称不能为空！");
				return;
			}else{
				json.put("sjmc", dwgljb.getText().toString());
			}
			
			TextView gmsfzh = (TextView)findViewById(R.id.cardid_faren);
			if(gmsfzh.getText() == null || gmsfzh.getText().toString().equals("")||gmsfzh.getText().toString().equals("null")){
				json.put("gmsfzh", "");
			}else{
				json.put("gmsfzh", gmsfzh.getText().toString());
			}
			TextView zczh = (TextView)findViewById(R.id.number_club);
			if(zczh.getText() == null || zczh.getText().toString().equals("")||zczh.getText().toString().equals("null")){
				json.put("zczh", "");
			}else{
				json.put("zczh", zczh.getText().toString());
			}
			TextView hjddz = (TextView)findViewById(R.id.address);
			if(hjddz.getText() == null || hjddz.getText().toString().equals("")||hjddz.getText().toString().equals("null")){
				json.put("hjddz", "");
			}else{
				json.put("hjddz", hjddz.getText().toString());
			}
			//xjzddz
			TextView xjzddz = (TextView)findViewById(R.id.now_address);
			if(xjzddz.getText() == null || xjzddz.getText().toString().equals("")||xjzddz.getText().toString().equals("null")){
				json.put("xjzddz", "");
			}else{
				json.put("xjzddz", xjzddz.getText().toString());
			}
			TextView lxr = (TextView)findViewById(R.id.name_lxr);
			if(lxr.getText() == null || lxr.getText().toString().equals("")||lxr.getText().toString().equals("null")){
				json.put("lxr", "");
			}else{
				json.put("lxr", lxr.getText().toString());
			}
			
			TextView lxdh = (TextView)findViewById(R.id.phone_qiye);
			if(lxdh.getText() == null || lxdh.getText().toString().equals("")||lxdh.getText().toString().equals("null")){
				ToastUtil.show("联系电话不能为空！");
				return;
			}else{
				json.put("lxdh", lxdh.getText().toString());
			}
			// The address needs both its text and a code in its tag. Typed text without a code
			// from the picker or the intent is rejected with a second toast.
			TextView dwdz = (TextView)findViewById(R.id.address_qiye);
			if(dwdz.getText() == null || dwdz.getText().toString().equals("")||dwdz.getText().toString().equals("null")){
				ToastUtil.show("详细地址不能为空！");
				return;
			}
			if(dwdz.getTag() == null || dwdz.getTag().toString().equals("")||dwdz.getTag().toString().equals("null")){
				ToastUtil.show("该地址未收录请仔细核对！");
				return;
			}else{
				json.put("dwdzDzbm", dwdz.getTag().toString());
				json.put("dwdzQhnxxdz", dwdz.getText().toString());
			}
			
			
			TextView feijiJyr = (TextView)findViewById(R.id.feiji_jyr);
			if(feijiJyr.getText() == null || feijiJyr.getText().toString().equals("")||feijiJyr.getText().toString().equals("null")){
				json.put("qxfjsl", "");
			}else{
				json.put("qxfjsl", feijiJyr.getText().toString());
			}
			TextView zhishengjiJyr = (TextView)findViewById(R.id.zhishengji_jyr);
			if(zhishengjiJyr.getText() == null || zhishengjiJyr.getText().toString().equals("")||zhishengjiJyr.getText().toString().equals("null")){
				json.put("qxzsjsl", "");
			}else{
				json.put("qxzsjsl", zhishengjiJyr.getText().toString());
			}
			TextView huaxiangjiJyr = (TextView)findViewById(R.id.huaxiangji_jyr);
			if(huaxiangjiJyr.getText() == null || huaxiangjiJyr.getText().toString().equals("")||huaxiangjiJyr.getText().toString().equals("null")){
				json.put("hxjsl", "");
			}else{
				json.put("hxjsl", huaxiangjiJyr.getText().toString());
			}
			TextView sanjiaoyiJyr = (TextView)findViewById(R.id.sanjiaoyi_jyr);
			if(sanjiaoyiJyr.getText() == null || sanjiaoyiJyr.getText().toString().equals("")||sanjiaoyiJyr.getText().toString().equals("null")){
				json.put("sjysl", "");
			}else{
				json.put("sjysl", sanjiaoyiJyr.getText().toString());
			}
			TextView donglisanJyr = (TextView)findViewById(R.id.donglisan_jyr);
			if(donglisanJyr.getText() == null || donglisanJyr.getText().toString().equals("")||donglisanJyr.getText().toString().equals("null")){
				json.put("dlssl", "");
			}else{
				json.put("dlssl", donglisanJyr.getText().toString());
			}
			TextView reqiqiuJyr = (TextView)findViewById(R.id.reqiqiu_jyr);
			if(reqiqiuJyr.getText() == null || reqiqiuJyr.getText().toString().equals("")||reqiqiuJyr.getText().toString().equals("null")){
				json.put("rqqsl", "");
			}else{
				json.put("rqqsl", reqiqiuJyr.getText().toString());
			}
			TextView feitingJyr = (TextView)findViewById(R.id.feiting_jyr);
			if(feitingJyr.getText() == null || feitingJyr.getText().toString().equals("")||feitingJyr.getText().toString().equals("null")){
				json.put("ftsl", "");
			}else{
				json.put("ftsl", feitingJyr.getText().toString());
			}
			
			// The yes/no tag is required. Only a "是" answer makes the classification required and
			// sends the fire-safety fields, with the same 18-character and validate rule for the
			// fire-safety ID. If the classification text is set but its tag is null, toString
			// throws, and the outer catch returns silently.
			TextView changsuoStr = (TextView)findViewById(R.id.changsuo_nine);
			if(changsuoStr.getTag() == null || changsuoStr.getTag().toString().equals("")||changsuoStr.getTag().toString().equals("null")){
				ToastUtil.show("请选择是否");
				return;
			}else{
				if(changsuoStr.getText().toString().equals("是")){
					if (classifyText.getText() == null || classifyText.getText().toString().equals("") || classifyText.getText().toString().equals("null")) {
						ToastUtil.show("请选择九小场所分类");
						return;
					} else {
						json.put("jxcsfl", classifyText.getTag().toString());
						if(fireManName.getText() == null || fireManName.getText().toString().equals("")||fireManName.getText().toString().equals("null")){
							json.put("xfaqzrrXm", "");
						}else{
							json.put("xfaqzrrXm", fireManName.getText().toString());
						}
						if(fireManCard.getText() == null || fireManCard.getText().toString().equals("")||fireManCard.getText().toString().equals("null")){
							json.put("xfaqzrrGmsfhm", "");
						}else{
							if(fireManCard.getText().toString().length() != 18){
		        				ToastUtil.show("请输入18位消防责任人身份证号！");
		        				return;
		        			}
		        			if(!IdCardUtil.validate(fireManCard.getText().toString()).equals("")){
		        				ToastUtil.show(IdCardUtil.validate(fireManCard.getText().toString()));
		        				return;
		        			}
							json.put("xfaqzrrGmsfhm", fireManCard.getText().toString());
						}
						if(fireManPhone.getText() == null || fireManPhone.getText().toString().equals("")||fireManPhone.getText().toString().equals("null")){
							json.put("xfaqzrrLxdh", "");
						}else{
							json.put("xfaqzrrLxdh", fireManPhone.getText().toString());
						}
					}
				}
				json.put("sfjxcs", changsuoStr.getTag().toString());
			}
			
			TextView task = (TextView)findViewById(R.id.task);
			// The task id is sent only when a task was chosen or loaded; otherwise the key is left
			// out.
			if(task.getTag() != null && !task.getTag().toString().equals("") && !task.getTag().toString().equals("null")){
				json.put("ssrwbh", task.getTag().toString());
			}
			
			// Both modes send dwlxdm, and edit mode also puts zagldwbm in the JSON itself.
			if(type.equals("bg")){
				json.put("zagldwbm", id);
				json.put("dwlxdm", paramCode);
			}else{
				json.put("dwlxdm", paramCode);
			}
		} catch (Exception e) {
			return;
		}
		
		saveCompany(json);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if (resultCode == RESULT_OK){
			if (requestCode == 1000) {
				// Request 1000 marks the list for refresh and closes this form.
				ChangSuoListActivity.resumeFlag = 1;
				this.finish();
			}
			// Both requests copy the non-empty xm and sfzh extras into a name field and an ID
			// field: 666666 into the owner's, 777777 into the chuzu_name and cardid_chuzu views.
			if(requestCode == 666666) {
				if(data != null) {
					String idCardNo = data.getStringExtra("sfzh");
					String name = data.getStringExtra("xm");
					String icon = data.getStringExtra("xp");
					
					TextView cardOwerName = (TextView)this.findViewById(R.id.name_ower);
					if(name!=null && !name.equals("")){
						TextView editName = (TextView)this.findViewById(R.id.name_ower);
						editName.setText(name);
					}
					if(idCardNo!=null && !idCardNo.equals("")){
						TextView cardId = (TextView)this.findViewById(R.id.cardid_ower);
						cardId.setText(idCardNo);
					}				
				}
			} else if(requestCode == 777777) {
				if(data != null) {
					String idCardNo = data.getStringExtra("sfzh");
					String name = data.getStringExtra("xm");
					String icon = data.getStringExtra("xp");

					TextView cardOwerName = (TextView)this.findViewById(R.id.chuzu_name);
					if(name!=null && !name.equals("")){
						TextView editName = (TextView)this.findViewById(R.id.chuzu_name);
						editName.setText(name);
					}
					if(idCardNo!=null && !idCardNo.equals("")){
						TextView cardId = (TextView)this.findViewById(R.id.cardid_chuzu);
						cardId.setText(idCardNo);
					}
				}
			}
			// set for the gallery (2) and camera (3) results, whether or not a picture was loaded
			boolean photoTaken = false;
    		switch(requestCode){
    		case 2:
    			photoTaken = true;
    	        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
    	            Uri selectedImage = data.getData();
    	            String[] filePathColumn = { MediaStore.Images.Media.DATA };
    	            // The path comes from the media DATA column. MyApp.getPathFromUri is used
    	            // instead when the query returns no cursor, no first row or no such column.
    	            // The picture is then decoded, downsampled, with 500 and 600 as the bounds.
    	            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
    	            if (cursor != null) {
    	                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
    	                String picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : MyApp.getPathFromUri(context, selectedImage);
    	                cursor.close();
    	                photoBitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(picturePath, 500, 600);
    	            } else {
    	            	photoBitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(MyApp.getPathFromUri(context, selectedImage), 500, 600);
    	            }
                	// Only a decoded bitmap is saved to a temp file, shown in the tapped view with
                	// tag 1 and has its clear button revealed; a null bitmap leaves the slot as it
                	// was.
                	if (photoBitmaps[currentIndex] != null) {
                		imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(data, photoBitmaps[currentIndex]);
                		try{
                			addLayout.setVisibility(View.GONE);
                			currentImageView.setVisibility(View.VISIBLE);
                			currentImageView.setImageBitmap(photoBitmaps[currentIndex]);
                			currentImageView.setTag(1);
                		}catch(Exception e){
                			// break here leaves the switch only, so the code below still runs with
                			// photoTaken already true.
                			break;
                		}
                		if(currentClearButton != null){
                			currentClearButton.setVisibility(View.VISIBLE);
                		}else{
                			break;
                		}
                	}else{
                		break;
                	}
                }
    	        break;
    		
    		case 3:
    			photoTaken = true;
    			try{
    				// The camera result is read from a fixed file under external storage, not from
    				// the intent, and a decode failure is swallowed so the null check below
    				// handles it.
    				photoBitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory()
                                + "/images/workupload.jpg", 500, 600);
    			}catch (Exception e) {}
                if (photoBitmaps[currentIndex] != null) {
                	imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(data, photoBitmaps[currentIndex]);

                	try{
                		addLayout.setVisibility(View.GONE);
                		currentImageView.setVisibility(View.VISIBLE);
                		currentImageView.setImageBitmap(photoBitmaps[currentIndex]);
                		currentImageView.setTag(1);
                	}catch(Exception e){
                		break;
                	}
                	if(currentClearButton != null){
                		currentClearButton.setVisibility(View.VISIBLE);
                	}else{
                		break;
                	}
                }else{break;}
                break;
    		}
    		// After a result for slot 0 or 1, the next slot's tile is shown and its tag is reset
    		// to "" unless it already holds a photo, so Clear_image's empty check matches it.
    		// photoTaken was set before decoding, so this happens even when decoding failed.
    		if(photoTaken){
	    		switch(currentIndex){
	        	case 0:
	        		imageCount++;
	    			imageLayout2.setVisibility(View.VISIBLE);
	    			if (!Integer.valueOf(1).equals(image2.getTag())) {
	    				image2.setTag("");
	    			}
	        		break;
	        	case 1:
	        		imageCount++;
	    			imageLayout3.setVisibility(View.VISIBLE);
	    			if (!Integer.valueOf(1).equals(image3.getTag())) {
	    				image3.setTag("");
	    			}
	        		break;
	        	}
    		}
        	
        	
            if(requestCode == 100000){
            	if(data!=null){
            		IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
    	            String CharInfo = "";
    	            try {
    	                CharInfo = new String(idCardInfo.getCharInfo(),"gbk");
    	                CharInfo = CharInfo.trim();
    	                // an empty "Num" value means the front of the card was not recognised
    	                int s = CharInfo.indexOf("Num\"");
    		            if(CharInfo.substring(s+15,s+16).equals("\"")){
    		            	ToastUtil.show("请身份证正面对准识别框");
    		            }else{
    		            	fillOwnerFromIdCard(idCardInfo);
    		            }
    	            } catch (Exception e) {
    	                e.printStackTrace();
    	            }
            	}
            }
            else if(requestCode == 20000) {
            	if(data!=null){
            		IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
    	            String CharInfo = "";
    	            try {
    	                CharInfo = new String(idCardInfo.getCharInfo(),"gbk");
    	                CharInfo = CharInfo.trim();
    	                int s = CharInfo.indexOf("Num\"");
    		            // Same check as for request 100000, but a passing card fills the
    		            // fire-safety person's fields instead.
    		            if(CharInfo.substring(s+15,s+16).equals("\"")){
    		            	ToastUtil.show("请身份证正面对准识别框");
    		            }else{
    		            	fillFireManFromIdCard(idCardInfo);
    		            }
    	            } catch (Exception e) {
    	                e.printStackTrace();
    	            }
            	}
            }
    	        	
        } else if (resultCode == 102) {

			// A 102 result must carry extras, since getExtras is read without a null check. Its
			// text and code replace both the address view and the address field.
			Bundle bundle = data.getExtras();
			TextView addressQiye = (TextView) this.findViewById(R.id.address_qiye);
			addressQiye.setText(bundle.getString("xxdzvalue"));
			address = bundle.getString("xxdzvalue");
			addressQiye.setTag(bundle.getString("xxdzcode"));

        }else if(requestCode == 190&&resultCode==111111){
			if(data!=null){
				String cardinfo = data.getStringExtra("cardinfo");
				if(cardinfo != null){
					try {
						JSONObject jo = new JSONObject(cardinfo);
						if(jo != null){
							TextView editName = (TextView)this.findViewById(R.id.name_ower);
							editName.setText(jo.getString("name"));

							TextView cardId = (TextView)this.findViewById(R.id.cardid_ower);
							cardId.setText(jo.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
        } else if(requestCode == 20000 && resultCode == 111111){
            if(data!=null){
                String cardinfo = data.getStringExtra("cardinfo");
                if(cardinfo != null){
                    try {
                        JSONObject jo = new JSONObject(cardinfo);
                        if(jo != null){
                            TextView editName = (TextView)this.findViewById(R.id.xiaofangren);
                            editName.setText(jo.getString("name"));

                            TextView cardId = (TextView)this.findViewById(R.id.card_xfr);
                            cardId.setText(jo.getString("cardNo"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
		// The superclass gets every result after this method's own handling, including ones
		// handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
