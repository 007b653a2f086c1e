/*
 * Runs one Android form screen that either registers a new Xfs record or, when the intent's type
 * is "bg", loads an existing record by id so it can be edited or deleted, and manages its image
 * attachments. initLayout must run before initViews, which reads the type it stores. initViews
 * must run before initListeners, which wires views that initViews looks up. Server work goes
 * through MyApp.httpClient, with response-handler classes that are given this activity;
 * loadDetail, loadTaskList, submitForm, uploadImages and the two delete methods only build and
 * send requests. New photos go through three slots tracked by currentIndex, imagePaths and view
 * tags of "" or 1, while up to three stored attachments are shown read-only from URLs built by
 * fillForm.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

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
import android.provider.MediaStore.Images.Media;
import android.util.DisplayMetrics;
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
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.XfsListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the OnItemChosenListener of its own task SpinnerPopupWindow, so onItemChosen receives
 * the index of the picked row.
 */
public class RegisterXfsActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener{


	
	public static int lastState = 0;
	
	/**
	 * A single LayoutParams object shared by the six slot layouts and the add button, so they all
	 * get the same square size and left margin.
	 */
	LinearLayout.LayoutParams imageLayoutParams;
	/**
	 * Slot index 0 to 2 that the picker was opened from; Select_image sets it, and
	 * onActivityResult stores the new bitmap and path under it in bitmaps and imagePaths.
	 */
	int currentIndex;
	ImageView currentImage;
	/**
	 * Remove button of the active slot; it is shown once a bitmap lands in that slot and hidden
	 * when Clear_image empties the slot.
	 */
	private ImageView currentClear;
	
	/**
	 * Editable photo slots. A tag of "" marks a slot as empty and a tag of Integer 1 marks it as
	 * holding a picked image; Clear_image and onActivityResult both test these tags.
	 */
	ImageView                                  image_1;
	private ImageView                          image_2;
	private ImageView                          image_3;
	
	/**
	 * Read-only views for up to three attachments already stored on the server, filled by fillForm
	 * from thumbnail URLs.
	 */
	private ImageView                          image_1old;
	private ImageView                          image_2old;
	private ImageView                          image_3old;
	
	private ImageView                          image_clear_old1;
	private ImageView                          image_clear_old2;
	private ImageView                          image_clear_old3;
	
	private RelativeLayout                                                            Layout_1old;
	private RelativeLayout                                                            Layout_2old;
	private RelativeLayout                                                            Layout_3old;
	
	private RelativeLayout                     Layout_1;
	private RelativeLayout                     Layout_2;
	private RelativeLayout                     Layout_3;
	
	private ImageView                          addpic;
	
	private LinearLayout                       imgliold;
	LinearLayout                               addli;
	TextView                                   addTextView;
	/**
	 * Raw attachment ids split from the comma-separated fjlist. attachmentThumbs and
	 * attachmentUrls start as the same ids, and fillForm turns each entry into a thumbnail URL or
	 * a full-size URL at the same index.
	 */
	String[] attachmentIds;
	private String[] attachmentThumbs;
	String[] attachmentUrls;
	
	private Button                             submit;
	private LinearLayout                       addressLayout;
	private ScrollView                         content;
	private ImageButton                      head_back;
	private Button                             right_Btn;
	private TextView                           head_title;
	
	int                                        screenWidth;
	int                                        screenHeight;
	
	/**
	 * Mode read from the intent: "bg" means edit an existing record by id, and any other value
	 * means register a new one.
	 */
	String type;
	
	
	// 任务列表
	LinearLayout taskLayout;
	private TextView task;
	private SpinnerPopupWindow taskPopup;
	/**
	 * Tasks and their display names. onItemChosen reads both lists at the same index, so they must
	 * stay in the same order.
	 */
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	List<String> taskNames = new ArrayList<String>();
	SpinnerAdapter taskAdapter;
	
	/**
	 * Address name and code passed in by the caller. If either one is missing, both become empty
	 * so the address text and tag stay consistent.
	 */
	String dzmc;
	String dzbm;
	String id;
	
	// 拍照
	static final int SELECT_PICTURE = 2;
	
	/**
	 * Request codes for the gallery pick (SELECT_PICTURE) and the camera capture (TAKE_PICTURE),
	 * matched in onActivityResult.
	 */
	static final int TAKE_PICTURE = 3;

	/**
	 * Camera/gallery chooser, built once by initPopup and shown by Select_image.
	 */
	PopupWindow popupWindow;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	/**
	 * Decoded bitmaps by slot index; currentIndex only ever reaches indices 0 to 2.
	 */
	private Bitmap[]                           bitmaps           = new Bitmap[4];
	/**
	 * Paths of newly picked images by slot. A path that is null, "" or the text "null" means the
	 * slot is empty; uploadImages reads only indices 0 to 2.
	 */
	private String[]       imagePaths                  = new String[5];
	private String                             taskName;
	/**
	 * Starts at 1 and is incremented by onActivityResult only when slot index 0 or 1 receives an
	 * image.
	 */
	int imageCount = 1;

	/**
	 * Asks the server to remove one stored attachment by its pkid, sending type fjxx and the
	 * URL-encoded login code as userId. It raises XfsListActivity.refreshFlag before sending, and
	 * the reply goes to ReloadOnSuccessResponseHandler2.
	 */
	final void deleteAttachment(String pkid) {
		MyApp.showLoading(this);
		XfsListActivity.refreshFlag = 1;
		final String url = AppConfig.URL + "mobile/zp/logoff.do";
		final RequestParams par = new RequestParams();
		par.put("type", "fjxx");
		// UTF-8 is always supported by Java, so this catch is not expected to run; if it did, the
		// request would go out without userId.
		try {
			par.put("userId",URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		par.put("pkid", pkid);
		MyApp.httpClient.post(url, par, new ReloadOnSuccessResponseHandler2(this));
	}
	
	/**
	 * Populates the form from a record's JSON in three steps: first the attachments, then each
	 * field's text (and, for coded fields, the code as the view tag), then the task row.
	 */
	final void fillForm(JSONObject obj) {
		try {
			// 附件
			String attachment = obj.getString("fjlist");
			// An empty fjlist splits into one empty element, which is why the check below tests
			// the first element instead of the length. The same split is taken three times so that
			// each array can be rewritten on its own.
			attachmentIds = attachment.split(",");
			attachmentThumbs = attachment.split(",");
			attachmentUrls = attachment.split(",");
			if (attachmentUrls.length > 0){
				if (attachmentUrls[0].equals("")) {
					imgliold.setVisibility(View.GONE);
				} else {
					imgliold.setVisibility(View.VISIBLE);
				}
			} else {
				imgliold.setVisibility(View.GONE);
			}
			
			// Rewrites each id in place into a full-image URL and a thumbnail URL of size 200.
			// Both URLs carry type fjxx, the encoded login code and the id as pkid.
			for (int i=0;i<attachmentUrls.length;i++){
				try {
					attachmentUrls[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + attachmentUrls[i];
					attachmentThumbs[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + attachmentThumbs[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// Hides all three stored-attachment slots, then reveals one slot per entry; entries
			// past the third are not displayed.
			Layout_1old.setVisibility(View.GONE);
			Layout_2old.setVisibility(View.GONE);
			Layout_3old.setVisibility(View.GONE);
			
			for (int i=0;i<attachmentUrls.length;i++) {
				if(i == 0) {
					Layout_1old.setVisibility(View.VISIBLE);
					image_clear_old1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(attachmentThumbs[i], image_1old,displayOptions);
				}
				if(i == 1) {
					Layout_2old.setVisibility(View.VISIBLE);
					image_clear_old2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(attachmentThumbs[i], image_2old,displayOptions);
				}
				if(i == 2) {
					Layout_3old.setVisibility(View.VISIBLE);
					image_clear_old3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(attachmentThumbs[i], image_3old,displayOptions);
				}
			}
			
			// 填充控件
			TextView textView = (TextView) findViewById(R.id.fenlei);
			// JSONObject.getString returns the text "null" for a JSON null, so each field maps
			// that text to an empty string. Keys ending in _droplb hold the display label, and the
			// plain key holds the code that is kept in the tag.
			textView.setText(obj.getString("ywyc_droplb").equals("null") ? "" : obj.getString("ywyc_droplb"));
			textView.setTag(obj.getString("ywyc").equals("null") ? "" : obj.getString("ywyc"));
			
			TextView address = (TextView) findViewById(R.id.address_qiye);
			address.setText(obj.getString("dzQhnxxdz").equals("null") ? "" : obj.getString("dzQhnxxdz"));
			// Only the comparison is trimmed; a code that is not "null" is stored exactly as
			// received.
			address.setTag(obj.getString("dzDzbm").trim().equals("null") ? "" : obj.getString("dzDzbm"));
			
			TextView xfslx = (TextView) findViewById(R.id.xfslx);
			xfslx.setText(obj.getString("xfslx_droplb").equals("null") ? "" : obj.getString("xfslx_droplb"));
			xfslx.setTag(obj.getString("xfslx").equals("null") ? "" : obj.getString("xfslx"));
			
			TextView xfscs = (TextView) findViewById(R.id.xfscs);
			xfscs.setText(obj.getString("xfscs").equals("null") ? "" : obj.getString("xfscs"));
			
			TextView whrytxt = (TextView) findViewById(R.id.whry);
			whrytxt.setText(obj.getString("whry").equals("null") ? "" : obj.getString("whry"));
			
			TextView lxfstxt = (TextView) findViewById(R.id.lxfs);
			lxfstxt.setText(obj.getString("lxfs").equals("null") ? "" : obj.getString("lxfs"));
			
			TextView cjdwtxt = (TextView) findViewById(R.id.cjdw);
			cjdwtxt.setText(obj.getString("cjdw").equals("null") ? "" : obj.getString("cjdw"));
			
			TextView fzxs = (TextView) findViewById(R.id.fzxs);
			fzxs.setText(obj.getString("fzxs_droplb").equals("null") ? "" : obj.getString("fzxs_droplb"));
			fzxs.setTag(obj.getString("fzxs").equals("null") ? "" : obj.getString("fzxs"));
			
			TextView gwxs = (TextView) findViewById(R.id.gwxs);
			gwxs.setText(obj.getString("gwxs_droplb").equals("null") ? "" : obj.getString("gwxs_droplb"));
			gwxs.setTag(obj.getString("gwxs").equals("null") ? "" : obj.getString("gwxs"));
			
			TextView kyzttxt = (TextView) findViewById(R.id.kyzt);
			kyzttxt.setText(obj.getString("kyzt").equals("null") ? "" : obj.getString("kyzt"));
			
			TextView gwzjtxt = (TextView) findViewById(R.id.gwzj);
			gwzjtxt.setText(obj.getString("gwzj").equals("null") ? "" : obj.getString("gwzj"));
			
			TextView gwyltxt = (TextView) findViewById(R.id.gwyl);
			gwyltxt.setText(obj.getString("gwyl").equals("null") ? "" : obj.getString("gwyl"));
			
			TextView jsrqtxt = (TextView) findViewById(R.id.jsrq);
			// Keeps the first 10 characters when the value has 10 or more, so a 19-character
			// date-time value shows only its leading 10. Shorter values pass through unchanged.
			jsrqtxt.setText((obj.getString("jsrq").length() >= 10) ? obj.getString("jsrq").substring(0, 10) : obj.getString("jsrq"));
			
			TextView sfcc = (TextView) findViewById(R.id.sfcc);
			sfcc.setText(obj.getString("sfcc_droplb").equals("null") ? "" : obj.getString("sfcc_droplb"));
			sfcc.setTag(obj.getString("sfcc").equals("null") ? "" : obj.getString("sfcc"));
			
			TextView sspcs = (TextView) findViewById(R.id.sspcs);
			sspcs.setText(obj.getString("sspcs_droplb").equals("null") ? "" : obj.getString("sspcs_droplb"));
			sspcs.setTag(obj.getString("sspcs").equals("null") ? "" : obj.getString("sspcs"));
			
			TextView sszrq = (TextView) findViewById(R.id.sszrq);
			sszrq.setText(obj.getString("sszrq_droplb").equals("null") ? "" : obj.getString("sszrq_droplb"));
			sszrq.setTag(obj.getString("sszrq").equals("null") ? "" : obj.getString("sszrq"));
			
			TextView bz = (TextView) findViewById(R.id.bz);
			bz.setText(obj.getString("bz").equals("null") ? "" : obj.getString("bz"));
			
			// 所属任务
			if (obj.getString("ssrwbh") != null && !obj.getString("ssrwbh").equals("") && !obj.getString("ssrwbh").equals("null")) {
				task.setText(obj.getString("ssrwbh_droplb"));
				task.setTag(obj.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			} else {
				taskLayout.setVisibility(View.GONE);
			}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Saves the form JSON with a GET request. In "bg" mode it calls changeXfs with pkid set to id;
	 * otherwise it calls addXfs. The JSON is URL-encoded, passed through ParamEncoder.encode and
	 * appended as jsonstr, and the reply goes to SaveXfsResponseHandler.
	 */
	final void submitForm(JSONObject obj) {
		XfsListActivity.refreshFlag = 1;
		MyApp.showLoading(this);
		String url = "";
		try {
			url = type.equals("bg") ? 
					AppConfig.URL + "mobile/wp/changeXfs.do?userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(obj.toString(), "utf-8")) + "&pkid=" + id
					:
					AppConfig.URL + "mobile/wp/addXfs.do?userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(obj.toString(), "utf-8"))
					;
		} catch (UnsupportedEncodingException e) {
			// If encoding failed, url stays empty and the request is still sent.
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new SaveXfsResponseHandler(this));
	}
	

	/**
	 * Sends every filled new-image slot (indices 0 to 2) in one POST to zp/add.do, tied to this
	 * record through relationId = id. Each image becomes a JSON object with its path as fileName,
	 * type image/png, and the file content from MyApp.encodeFile as affix. The array is then
	 * URL-encoded, passed through ParamEncoder.encode and sent as jsonstr.
	 */
	final void uploadImages() {
		MyApp.showLoading(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		final RequestParams par = new RequestParams();
		par.put("type", "fjxx");
		try {
			par.put("userId",URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		par.put("relationId", id);
		List<String> paths = new ArrayList<String>();
		// Empty slots are skipped rather than sent as blanks, so slots 0 and 2 filled with slot 1
		// empty give a two-element array.
		if(imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
			paths.add(imagePaths[0]);
		}
		
		if(imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
			paths.add(imagePaths[1]);
		}
		
		if(imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
			paths.add(imagePaths[2]);
		}
		
		JSONArray returnjsa = new JSONArray();
		for (int i=0;i<paths.size();i++){
			JSONObject obj = new JSONObject();
			try {
				obj.put("fileName", paths.get(i));
				obj.put("type", "image/png");
				obj.put("affix", MyApp.encodeFile(paths.get(i)));
				returnjsa.put(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			par.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(returnjsa.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, par, new FinishOnSuccessResponseHandler4(this));
	}

	/**
	 * Builds the chooser popup from dialog_picsc: button01 starts a camera capture and button02 a
	 * gallery pick, each through a listener that holds this activity.
	 */
	private void initPopup() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
		TextView button01 = (TextView) view.findViewById(R.id.button01);
		TextView button02 = (TextView) view.findViewById(R.id.button02);
		button01.setOnClickListener(new CameraCaptureClickListener3(this));
		button02.setOnClickListener(new XfsGalleryClickListener(this));
		popupWindow = new PopupWindow(view,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A background drawable is set so that the focusable popup can be dismissed by a touch
		// outside it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setAnimationStyle(R.style.AppBaseTheme);
		popupWindow.setFocusable(true);
	}
	
	/**
	 * Empties path slots 0 to 3 and the task name; initViews calls it last, so the form starts
	 * with no picked images.
	 */
	private void resetImages() {
		for(int i=0;i<4;i++) {
			imagePaths[i] = "";
		}
		taskName = "";
	}

	/**
	 * Requests the stored record for id from queryXfs, and LoadDetailResponseHandler receives the
	 * reply. initViews calls it only in "bg" mode.
	 */
	final void loadDetail() {
		MyApp.showLoading(this);
		String url = null;
		try {
			url = AppConfig.URL + "mobile/wp/queryXfs.do?userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + id ;
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.get(url, new LoadDetailResponseHandler(this));
	}

	/**
	 * Opens the task list under the task label at two thirds of the row width, using integer
	 * division; for example, a 900px row gives 600px.
	 */
	final void showTaskDropDown() {
		taskPopup.setWidth(taskLayout.getWidth()*2/3);
		taskPopup.showAsDropDown(task);
	}
	
	/**
	 * Posts the login code as both userId and slr, with xxycl set to 2, to queryRwList;
	 * TaskListResponseHandler6 gets the reply. Unlike the other requests, this one does not
	 * URL-encode the login code and shows no loading indicator.
	 */
	private void loadTaskList() {
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("slr", MyApp.getPreference("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params, new TaskListResponseHandler6(this));
	}
	
	/**
	 * Deletes the whole record by id through logoffXfs, raising XfsListActivity.refreshFlag before
	 * sending; ToastThenFinishResponseHandler gets the reply.
	 */
	final void deleteRecord() {
		MyApp.showLoading(this);
		XfsListActivity.refreshFlag = 1;
		final String url = AppConfig.URL + "mobile/wp/logoffXfs.do";
		final RequestParams par = new RequestParams();
		try {
			par.put("userId",URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		par.put("pkid", id);
		MyApp.httpClient.post(url, par, new ToastThenFinishResponseHandler(this));
	}
	
	/**
	 * Sets the display options for stored-attachment thumbnails. xfs_pic is shown while loading,
	 * for an empty URI and on failure. Images are scaled to the exact view size, cached in memory
	 * and on disk, oriented by their EXIF data, and decoded as RGB_565, which uses 2 bytes per
	 * pixel instead of 4.
	 */
	private void initImageLoader(Context context) {
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.xfs_pic)
				.showImageForEmptyUri(R.drawable.xfs_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.xfs_pic)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
				
	}
	
	/**
	 * Empties a photo slot and shifts the later slots down so that filled slots stay together from
	 * image_1 onward. Paths move in imagePaths along with the drawables and tags. For example,
	 * with three images, clearing image_1 moves images 2 and 3 into slots 1 and 2, then blanks
	 * image_3 and hides its remove button.
	 */
	public void Clear_image(View view) {
		switch (view.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// If image_2 was empty, nothing is left after clearing, so the add prompt addli is
			// shown again.
			if(image_2.getTag() == "") {
				addli.setVisibility(View.VISIBLE);
			} else {
				image_2.setTag("");
				image_1.setImageDrawable(image_2.getDrawable());
				Layout_1.setVisibility(View.VISIBLE);
			}
			// If image_3 is empty, image_2 turns back into the add placeholder and Layout_3 is
			// hidden. Otherwise image_3's picture moves into image_2, which is tagged as filled,
			// and image_3 is blanked.
			if(image_3.getTag() == "") {
				currentClear = (ImageView) findViewById(R.id.image_clear2);
				currentClear.setVisibility(View.INVISIBLE);
				image_2.setImageResource(R.drawable.addimage);
				image_2.setTag("");
				Layout_3.setVisibility(View.INVISIBLE);
			} else {
				image_3.setTag("");
				image_2.setImageDrawable(image_3.getDrawable());
				image_2.setTag(1);
				image_3.setImageResource(R.drawable.addimage);
				currentClear = (ImageView) findViewById(R.id.image_clear3);
				currentClear.setVisibility(View.INVISIBLE);
			}
			break;
		// Same shift as above, starting from image_2.
		case R.id.image_clear2:
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if(image_3.getTag() == "") {
				currentClear = (ImageView) findViewById(R.id.image_clear2);
				currentClear.setVisibility(View.INVISIBLE);
				image_2.setImageResource(R.drawable.addimage);
				image_2.setTag("");
				Layout_3.setVisibility(View.INVISIBLE);
			} else {
				image_2.setImageDrawable(image_3.getDrawable());
				image_2.setTag(1);
				image_3.setImageResource(R.drawable.addimage);
				image_3.setTag("");
				currentClear = (ImageView) findViewById(R.id.image_clear3);
				currentClear.setVisibility(View.INVISIBLE);
			}
			break;
		// The last slot has nothing after it, so it is only blanked and its remove button hidden.
		case R.id.image_clear3:
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image_3.setTag("");
			break;

		default:
			break;
		}
	}
	
	/**
	 * Click handler of the three photo slots. It records which view, index and remove button the
	 * next picked image belongs to, then shows the camera/gallery popup centred over the content.
	 * An unrecognised view id leaves the previous index and remove button in place.
	 */
	public void Select_image(View view) {
		currentImage = (ImageView)view;
		switch (view.getId()) {
		case R.id.image_1:
			// The parent layout of image_1 is made visible in case it was hidden.
			RelativeLayout pv1 = (RelativeLayout) view.getParent();
			pv1.setVisibility(View.VISIBLE);
			currentIndex = 0;
			currentClear = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			currentIndex = 1;
			currentClear = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			currentIndex = 2;
			currentClear = (ImageView) findViewById(R.id.image_clear3);
			break;
		default:
			break;
		}
		
		popupWindow.showAtLocation(content, Gravity.CENTER, 0, 0);
	}
	
	
	/**
	 * Takes the label from taskNames and the tag from the matching task's xxid, so the shown text
	 * and the stored code come from the same row.
	 */
	@Override
	public void onItemChosen(int index) {
		if ( index >= 0 && index <= taskNames.size()) {
			String item = taskNames.get(index);
			task.setText(item.toString());
			task.setTag(tasks.get(index).xxid.toString());
		}
	}
	
	/**
	 * Wraps the layout in a HelpView, reads type, id (a null id becomes empty) and the address
	 * name and code from the intent, prefills the address row, and prepares the image display
	 * options.
	 */
	@Override
	public void initLayout() {
		this.setContentView(new HelpView(context,R.layout.activity_registerxfs,"RegisterXfsActivity","\u5c0f\u52a9\u624b"));
		type = getIntent().getStringExtra("type");
		imageLoader = ImageLoader.getInstance();
		id = getIntent().getStringExtra("id");
		if (id == null) {
			id = "";
		}
		dzmc = getIntent().getStringExtra("dzmc");
		dzbm = getIntent().getStringExtra("dzbm");
		if (dzmc == null || dzbm == null) {
			dzmc = "";
			dzbm = "";
		}
		((TextView) findViewById(R.id.address_qiye)).setText(dzmc);
		((TextView) findViewById(R.id.address_qiye)).setTag(dzbm);
		initImageLoader(this);
	}
	
	/**
	 * Looks up the views and sets the header for the current mode. It then builds the task
	 * spinner, the stored-attachment slots and the photo slots, starts the detail load in "bg"
	 * mode and the task-list load, and finally clears the image paths.
	 */
	@Override
	public void initViews() {
		initPopup();
		content = (ScrollView) findViewById(R.id.content);
		right_Btn = (Button) findViewById(R.id.right_Btn);
		right_Btn.setText("\u5220\u9664");
		head_back = (ImageButton) findViewById(R.id.head_back);
		head_title = (TextView) findViewById(R.id.head_title);
		submit = (Button) findViewById(R.id.submit);
		
		// In "bg" mode the right button deletes the record. Otherwise it is relabeled, hidden and
		// set to open the list screen.
		if (type.equals("bg")) {
			head_title.setText("\u6d88\u9632\u6813\u4fe1\u606f");
			right_Btn.setVisibility(View.VISIBLE);
			loadDetail();
			right_Btn.setOnClickListener(new DeleteRecordClickListener(this));
		} else {
			right_Btn.setText("\u5386\u53f2");
			right_Btn.setVisibility(View.GONE);
			head_title.setText("\u6d88\u9632\u6813\u4fe1\u606f\u767b\u8bb0");
			right_Btn.setOnClickListener(new OpenXfsListClickListener(this));
		}
		
		addressLayout = (LinearLayout)findViewById(R.id.address_qiye_layout);
		
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		task = (TextView) findViewById (R.id.task);
		
		loadTaskList();
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);
		
		imgliold = (LinearLayout) findViewById(R.id.imgliold);
		image_clear_old1 = (ImageView) findViewById(R.id.image_clear1old);
		image_clear_old2 = (ImageView) findViewById(R.id.image_clear2old);
		image_clear_old3 = (ImageView) findViewById(R.id.image_clear3old);
		// Each stored-attachment remove button gets its own listener, one per position.
		image_clear_old1.setOnClickListener(new FirstImageClickListener(this));
		image_clear_old2.setOnClickListener(new SecondImageClickListener(this));
		image_clear_old3.setOnClickListener(new ThirdImageClickListener(this));
		
		DisplayMetrics dm = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(dm); 
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Each square slot has a side of screenWidth/4-10, so a 1080px-wide screen gives 1080/4-10
        // = 260px; the left margin of 30px is in raw pixels.
        imageLayoutParams = new LinearLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);
        imageLayoutParams.setMargins(30, 0, 0, 0);
        Layout_1 = (RelativeLayout) findViewById(R.id.layout_1);
        Layout_1.setLayoutParams(imageLayoutParams);
        Layout_2 = (RelativeLayout) findViewById(R.id.layout_2);
        Layout_2.setLayoutParams(imageLayoutParams);
        Layout_3 = (RelativeLayout) findViewById(R.id.layout_3);
        Layout_3.setLayoutParams(imageLayoutParams);
        
        Layout_1old = (RelativeLayout) findViewById(R.id.layout_1old);
        Layout_1old.setLayoutParams(imageLayoutParams);
        Layout_2old = (RelativeLayout) findViewById(R.id.layout_2old);
        Layout_2old.setLayoutParams(imageLayoutParams);
        Layout_3old = (RelativeLayout) findViewById(R.id.layout_3old);
        Layout_3old.setLayoutParams(imageLayoutParams);
        
        // The image views inside each slot get the same square size through RelativeLayout params,
        // since their parents are RelativeLayouts.
        RelativeLayout.LayoutParams pi1 = new RelativeLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);
        image_1 = (ImageView) findViewById(R.id.image_1);
		image_2 = (ImageView) findViewById(R.id.image_2);
		image_3 = (ImageView) findViewById(R.id.image_3);
		image_1old = (ImageView) findViewById(R.id.image_1old);
		image_2old = (ImageView) findViewById(R.id.image_2old);
		image_3old = (ImageView) findViewById(R.id.image_3old);
        image_1.setLayoutParams(pi1);
        image_2.setLayoutParams(pi1);
        image_3.setLayoutParams(pi1);
        image_1old.setLayoutParams(pi1);
        image_2old.setLayoutParams(pi1);
        image_3old.setLayoutParams(pi1);
        // Tapping a stored thumbnail opens that attachment through a listener bound to its
        // position.
        image_1old.setOnClickListener(new FirstImageDetailClickListener(this));
        image_2old.setOnClickListener(new SecondImageDetailClickListener(this));
        image_3old.setOnClickListener(new ThirdImageDetailClickListener(this));
        
        addli = (LinearLayout) findViewById(R.id.addli);
        addTextView = (TextView) findViewById(R.id.add);
        addpic = (ImageView) findViewById(R.id.addpic);
        addpic.setLayoutParams(imageLayoutParams);
        // The add button shares the slot size and opens its screen through ForwardClickListener.
        addpic.setOnClickListener(new ForwardClickListener(this));

        resetImages();
	}
	
	/**
	 * Wires the row click handlers, using taskLayout, head_back, addressLayout and submit set by
	 * initViews. Each coded field row opens a PoliceRegionPickerListener bound to its text view
	 * id, a dialog title, a code list key and a field key.
	 */
	@Override
	public void initListeners() {
		taskLayout.setOnClickListener(new ShowTaskDropDownClickListener(this));
		head_back.setOnClickListener(new FinishXfsClickListener(this));
		addressLayout.setOnClickListener(new OpenAddressFinderClickListener2(this));
		findViewById(R.id.jsrq_layout).setOnClickListener(new ShowDatePickerClickListener(this));
		findViewById(R.id.xfslx_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.xfslx, "\u6d88\u9632\u6813\u7c7b\u578b", new String[] { "SQJW_XFSLX" }, "xfslx"));
		findViewById(R.id.gwxs_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.gwxs, "\u7ba1\u7f51\u5f62\u5f0f", new String[] { "SQJW_GWXS" }, "gwxs"));
		findViewById(R.id.fenlei_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.fenlei, "\u6709\u65e0\u5f02\u5e38", new String[] { "SQJW_HaveOrNHave" }, "ywyc"));
		findViewById(R.id.sfcc_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.sfcc, "\u662f\u5426\u62c6\u9664", new String[] { "UEP.YES_OR_NO" }, "sfcc"));
		findViewById(R.id.sspcs_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.sspcs, "\u6240\u5c5e\u6d3e\u51fa\u6240", new String[] { "ORG.SQJW_SSPCS" }, "sspcs"));
		findViewById(R.id.sszrq_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.sszrq, "\u6240\u5c5e\u8d23\u4efb\u533a", new String[] { "ORG.SQJW_SSZRQ" }, "sszrq"));
		findViewById(R.id.fzxs_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.fzxs, "\u653e\u7f6e\u5f62\u5f0f", new String[] { "SQJW_FZXS" }, "fzxs"));
		submit.setOnClickListener(new SubmitXfsListener(this));
	}
	
	/**
	 * Handles the two image results and the address result. On RESULT_OK, a gallery or camera
	 * image is decoded by BitmapUtil.decodeSampledBitmap with 500 and 600 as the size arguments,
	 * and saved to a temporary file whose path goes into imagePaths. The image is then shown in
	 * the active slot with tag 1, and the next slot is revealed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		int Imgflag = 0;
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case SELECT_PICTURE:
				// Get the URI of the selected file
				if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK && data != null) {
	                Uri uri = data.getData();
	                String path = null;
	                String[] pojo = { Media.DATA };
	                
	                Cursor cursor = getContentResolver().query(uri, pojo, null, null, null); 
	                // When MediaStore gives no cursor, no row or no such column for the URI, the
	                // path is resolved another way.
	                if (cursor != null) {
	                	int index = cursor.getColumnIndex(pojo[0]);
	                	path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : MyApp.getPathFromUri(context, uri);
		                cursor.close();
	                } else {
	                	path = MyApp.getPathFromUri(context, uri);
	                }
	                // A null bitmap leaves the slot view and imagePaths untouched.
	                bitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(path, 500, 600);
	                
	                if (bitmaps[currentIndex] != null) {
	                	imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(data, bitmaps[currentIndex]);
	                	try {
		                	Imgflag = 1;
		                	addli.setVisibility(View.GONE);
		                	currentImage.setVisibility(View.VISIBLE);
		                	currentImage.setImageBitmap(bitmaps[currentIndex]);
		                	currentImage.setTag(1);
		                	if (currentClear != null) {
		                		currentClear.setVisibility(View.VISIBLE);
		                	}
	                	}
	                	catch (Exception e) {
	                		
	                	}
	                }
				}
				// Imgflag is set for every OK gallery result, whether or not a bitmap was decoded.
				Imgflag = 1;
				break;
			case TAKE_PICTURE:
				try {
                	// The capture is read back from images/workupload.jpg under external storage.
                	// A decode exception is swallowed and leaves bitmaps[currentIndex] unchanged.
                	bitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory() +"/images/workupload.jpg", 500, 600);
				}
				catch(Exception e) {
					
				}
				
				if (bitmaps[currentIndex] != null) {
					imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(data, bitmaps[currentIndex]);
	                try {
	                	Imgflag = 1;
	                	addli.setVisibility(View.GONE);
	                	currentImage.setVisibility(View.VISIBLE);
	                	currentImage.setImageBitmap(bitmaps[currentIndex]);
	                	currentImage.setTag(1);
	                	if (currentClear != null) {
	                		currentClear.setVisibility(View.VISIBLE);
	                	}
                	}
                	catch (Exception e) {
                		
                	}
	                
                }
				Imgflag = 1;
                break;
			default:
				break;
			}
			// Filling index 0 (image_1) reveals Layout_2, and filling index 1 reveals Layout_3. A
			// newly revealed image is tagged "" as empty unless it already holds an image with tag
			// 1. Index 2 has no next slot, so nothing more happens for it.
			if (Imgflag == 1) {
				switch(currentIndex){
				case 0:
					imageCount ++;
					Layout_2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image_2.getTag())) {
						image_2.setTag("");
					}
					break;
				case 1:
					imageCount ++;
					Layout_3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image_3.getTag())) {
						image_3.setTag("");
					}
					break;
				}
			}
		} else if(resultCode == 102) {
			Bundle bundle = data.getExtras();
			TextView address = (TextView) findViewById(R.id.address_qiye);
			address.setText(bundle.getString("xxdzvalue"));
			address.setTag(bundle.getString("xxdzcode"));
		}
		// The base class still receives every result after this handling.
		super.onActivityResult(requestCode, resultCode, data);
	}
	

}
