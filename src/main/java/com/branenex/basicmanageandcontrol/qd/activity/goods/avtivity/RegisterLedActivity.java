/*
 * Drives an Android form for registering a new LED screen record or, when the "type" extra is
 * "bg", for editing one loaded from the server. initLayout reads the intent extras, and initViews
 * uses the type it stores. initViews then builds the three new-photo slots, the three
 * uploaded-attachment slots and the task dropdown, and initListeners wires the rows and buttons.
 * Photo picks return through onActivityResult, which fills bitmaps and imagePaths at selectedSlot,
 * and Clear_image shifts later slots down when one is removed. saveLed, uploadImages, deleteLed
 * and deleteAttachment each send one HTTP request and hand the reply to a separate
 * response-handler object.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.LedListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.LEDBean;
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
 * LED大屏幕信息登记界面
 *
 */
public class RegisterLedActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {
	/**
	 * Record key taken from the "id" extra, or "" when absent. It is sent as ywlsh when loading or
	 * deleting, as id in an edit-mode save and as relationId with uploaded photos.
	 */
	String id;
	/**
	 * Address name and code from the intent; if either extra is missing, both are reset to "".
	 */
	String dzmc;
	String dzbm;
	LEDBean ledBean = new LEDBean();
	Gson gson = new Gson();
	/**
	 * Index 0 to 2 of the photo slot last tapped in Select_image; onActivityResult writes bitmaps
	 * and imagePaths at this index.
	 */
	int selectedSlot;
	/**
	 * Incremented after each successful pick in slot 0 or 1.
	 */
	int imageCount = 1;
	private TextView headTitle;
	private ImageButton backButton;
	private TextView taskText;
	LinearLayout taskLayout;
	private Button rightButton;
	private LinearLayout addressLayout;
	TextView locationText;
	/**
	 * 提交按钮
	 */
	private Button submitButton;

	/**
	 * 附件压缩后的位图数组
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	/**
	 * 附件本地路径数组
	 */
	private String[] imagePaths = new String[5];
	/**
	 * 图片选择popup窗口
	 */
	PopupWindow imagePopup;
	/**
	 * 用于设置图片布局属性
	 */
	LinearLayout.LayoutParams itemParams;
	/**
	 * 照片展示的布局
	 */
	private RelativeLayout layout1, layout2, layout3;
	/**
	 * Captured in initViews; every thumbnail is a square of screenWidth / 4 - 10 pixels.
	 */
	int screenWidth;
	int screenHeight;
	private ScrollView contentScroll;
	/**
	 * 已上传照片显示的布局
	 */
	private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
	/**
	 * 添加照片的按钮
	 */
	private ImageView addPic;
	/**
	 * 当前选择的图片
	 */
	ImageView currentImage;
	/**
	 * Delete icon of the slot last chosen; onActivityResult shows it after a pick, and Clear_image
	 * reassigns it while hiding icons.
	 */
	private ImageView clearButton;

	/**
	 * 任务名称的集合
	 */
	List<String> taskNames = new ArrayList<String>();
	/**
	 * Kept parallel to taskNames, because onItemChosen reads the label from taskNames and the xxid
	 * from taskList at the same index.
	 */
	List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
	SpinnerAdapter taskAdapter;
	/**
	 * 任务下拉框
	 */
	private SpinnerPopupWindow taskPopup;
	/**
	 * 已上传的附件
	 */
	private ImageView oldImage1, oldImage2, oldImage3;
	/**
	 * Each of these removes one already uploaded attachment through its own click listener.
	 */
	private ImageView oldClear1, oldClear2, oldClear3;
	/**
	 * Both hold fjlist split on commas: fileList keeps the raw ids, while fillForm rewrites
	 * fileIds in place into full-image URLs.
	 */
	String[] fileIds, fileList;
	/**
	 * 添加照片按钮
	 */
	ImageView image1;
	/**
	 * A tag of 1 marks a slot that holds a picked photo, and a tag of "" marks one that is shown
	 * but empty.
	 */
	private ImageView image2, image3;
	/**
	 * 添加照片的布局
	 */
	LinearLayout addLayout;
	TextView addText;
	/**
	 * Built once in initDisplayOptions and reused for every attachment thumbnail.
	 */
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	/**
	 * 已上传附件的布局
	 */
	private LinearLayout oldImgLayout;
	/**
	 * Must be non-null, since initViews and saveLed call equals on it directly; "bg" selects edit
	 * mode and any other value selects registration.
	 */
	String type;
	/**
	 * 附件缩略图的网址
	 */
	private String[] thumbUrls;
	public static int defaultFlag=0;

	/**
	 * 删除已上传的附件
	 *
	 * @param pkid 附件编号
	 */
	final void deleteAttachment(String pkid) {
		// Sends the attachment pkid with type fjxx to the logoff endpoint, and raises
		// LedListActivity.reloadFlag before the request is sent, whatever its result.
		MyApp.showLoading(this);
		LedListActivity.reloadFlag = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams rp = new RequestParams();
		rp.put("type", "fjxx");
		try {
			// If encoding fails, userId is simply left out of the request.
			rp.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		rp.put("pkid", pkid);
		MyApp.httpClient.post(url, rp, new LedRefreshResponseHandler(this));
	}

	/**
	 * 刷新任务列表
	 */
	private void loadTaskList() {

		// The same login code is sent as both userId and slr, together with a fixed xxycl of "2".
		RequestParams rp = new RequestParams();
		rp.put("userId", MyApp.getPreference("logincode"));
		rp.put("slr", MyApp.getPreference("logincode"));
		rp.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, rp, new LedTaskLoadResponseHandler(RegisterLedActivity.this));
	}

	/**
	 * 保存LED信息
	 *
	 * @param bean 要保存的LED信息
	 */
	void saveLed(LEDBean bean) {
		String impurl = "";
		// The bean is serialized with Gson, then URL-encoded and passed through
		// ParamEncoder.encode before it goes into the query string of a GET request.
		String json = gson.toJson(bean, LEDBean.class);
		LedListActivity.reloadFlag =1;

		MyApp.showLoading(this);
		try {
			// Only edit mode appends the record id, so a registration save carries just userId and
			// jsonstr.
			if (type.equals("bg")) {
				impurl = AppConfig.URL + "mobile/wp/saveLedDetail.do?userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(json, "utf-8")) +
						"&id="+id;
			}else {

				 impurl = AppConfig.URL + "mobile/wp/saveLedDetail.do?userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(json, "utf-8"));
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(impurl, new LedSaveResponseHandler(this));
	}

	/**
	 * 用读取的数据填充界面
	 */
	void fillForm(JSONObject jso) {
		try {
			// fjlist is split three times so that each array is independent; the loop below
			// overwrites fileIds and thumbUrls in place while fileList keeps the ids.
			String frimglist = jso.getString("fjlist");
			fileList = frimglist.split(",");
			thumbUrls = frimglist.split(",");
			fileIds = frimglist.split(",");

			if (fileIds.length > 0) {
				// Splitting "" on commas yields a one-element array holding "", so the length
				// check alone cannot detect an empty list and the first element is tested too.
				if (fileIds[0].equals("")) {
					oldImgLayout.setVisibility(View.GONE);

				} else {
					oldImgLayout.setVisibility(View.VISIBLE);

				}
			} else {
				oldImgLayout.setVisibility(View.GONE);

			}

			for (int j = 0; j < fileIds.length; j++) {
				try {

					// For an id of "a", the full image comes from queryOne.do?...&pkid=a and the
					// thumbnail from queryThumbnail.do?size=200...&pkid=a.
					fileIds[j] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
							+ "&pkid=" + fileIds[j];

					thumbUrls[j] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=" + URLEncoder
							.encode
									(MyApp.getPreference("logincode"), "utf-8")
							+ "&pkid=" + thumbUrls[j];

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three slots are hidden first and then revealed one per id; any ids past the
			// third are not displayed.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int j = 0; j < fileIds.length; j++) {
				if (j == 0) {

					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[j], oldImage1, displayOptions);
				}
				if (j == 1) {

					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[j], oldImage2, displayOptions);
				}
				if (j == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[j], oldImage3, displayOptions);
				}

			}

			TextView textView;
			textView = (TextView) findViewById(R.id.address);
			// Android's JSONObject.getString renders a JSON null as the text "null", so each field
			// maps that text to "". On dropdown fields the tag holds the code and the text holds
			// the label.
			textView.setText(jso.getString("dzmc").equals("null") ? "" : jso.getString("dzmc"));
			textView.setTag(jso.getString("dzbm").equals("null") ? "" : jso.getString("dzbm"));
			textView = (TextView) findViewById(R.id.szdd);
			textView.setText(jso.getString("szdd").equals("null") ? "" : jso.getString("szdd"));
			textView = (TextView) findViewById(R.id.ccgz);
			textView.setText(jso.getString("ccgg").equals("null") ? "" : jso.getString("ccgg"));
			textView = (TextView) findViewById(R.id.xsnr);
			textView.setTag(jso.getString("xsnr").equals("null") ? "" : jso.getString("xsnr"));
			textView.setText(jso.getString("xsnr_droplb").equals("null") ? "" : jso.getString("xsnr_droplb"));
			textView = (TextView) findViewById(R.id.zrr);
			textView.setText(jso.getString("zrr").equals("null") ? "" : jso.getString("zrr"));
			textView = (TextView) findViewById(R.id.zrrlxdh);
			textView.setText(jso.getString("zrrdh").equals("null") ? "" : jso.getString("zrrdh"));
			textView = (TextView) findViewById(R.id.yjczr);
			textView.setText(jso.getString("yjczr").equals("null") ? "" : jso.getString("yjczr"));
			textView = (TextView) findViewById(R.id.czrdh);
			textView.setText(jso.getString("lxdh").equals("null") ? "" : jso.getString("lxdh"));
			textView = (TextView) findViewById(R.id.sfjsj);
			textView.setText(jso.getString("sfjsjkz_droplb").equals("null") ? "" : jso.getString("sfjsjkz_droplb"));
			textView.setTag(jso.getString("sfjsjkz").equals("null") ? "" : jso.getString("sfjsjkz"));
			textView = (TextView) findViewById(R.id.sflw);
			textView.setText(jso.getString("jsjsflw_droplb").equals("null") ? "" : jso.getString("jsjsflw_droplb"));
			textView.setTag(jso.getString("jsjsflw").equals("null") ? "" : jso.getString("jsjsflw"));
			textView = (TextView) findViewById(R.id.yxsjq);
			// Dates keep only their first 10 characters; a 19-character timestamp, for example, is
			// shown as its leading 10.
			textView.setText(jso.getString("yxsjq").length() >= 10 ? jso.getString("yxsjq").substring(0, 10) : jso.getString("yxsjq"));
			textView = (TextView) findViewById(R.id.yxsjz);
			textView.setText(jso.getString("yxsjz").length() >= 10 ? jso.getString("yxsjz").substring(0, 10) : jso.getString("yxsjz"));

			// The task row is hidden when ssrwbh is empty or "null"; otherwise its label becomes
			// the text and its code becomes the tag.
			if (jso.getString("ssrwbh") == null || jso.getString("ssrwbh").equals("")
					|| jso.getString("ssrwbh").equals("null")) {
				taskLayout.setVisibility(View.GONE);
			}
			else {
				taskText.setText(jso.getString("ssrwbh_droplb"));
				taskText.setTag(jso.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			// A missing key makes getString throw and abandons the rest of the form, while fields
			// already filled keep their values.
			e.printStackTrace();
		}
	}

	/**
	 * 读取LED信息
	 *
	 */
	final void  loadLedDetail(){
		// Called only from initViews in edit mode, and it fetches the record whose ywlsh is the
		// current id.
		MyApp.showLoading(this);
		String impurl = null;
		try {
			impurl = AppConfig.URL + "mobile/wp/getLedDetail.do?"+"userId="+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")+"&ywlsh="+
					id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(impurl,new LedLoadResponseHandler(this));
	}

	/**
	 * 上传图片到服务器
	 *
	 */
	final void uploadImages() {

		MyApp.showLoading(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams rp = new RequestParams();
		rp.put("type", "fjxx");
		try {
			rp.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		rp.put("relationId", id);


		ArrayList<String> paths = new ArrayList<String>();
		// Slots holding null, "" or "null" are skipped, so gaps close up: with paths {"p1", "",
		// "p3"} the array gets two entries, p1 then p3.
		if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
			paths.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
			paths.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
			paths.add(imagePaths[2]);
		}
		JSONArray affixArr = new JSONArray();
		for (int i = 0; i < paths.size(); i++) {
			JSONObject jso = new JSONObject();
			try {
				// Each entry carries the local path as fileName, a fixed image/png type and the
				// file contents from MyApp.encodeFile.
				jso.put("fileName", paths.get(i));
				jso.put("type", "image/png");
				jso.put("affix", MyApp.encodeFile(paths.get(i)));
				affixArr.put(jso);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The whole array goes in one jsonstr parameter, URL-encoded and then passed through
			// ParamEncoder.encode, in the same way saveLed sends its bean.
			rp.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(affixArr.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, rp, new LedFinishResponseHandler(RegisterLedActivity.this));
	}

	/**
	 * 删除LED信息
	 */
	final void deleteLed() {
		// Posts the record's ywlsh to the delete endpoint, after raising
		// LedListActivity.reloadFlag.
		MyApp.showLoading(this);
		LedListActivity.reloadFlag = 1;
		String url = AppConfig.URL + "mobile/wp/delLedDetail.do";
		RequestParams rp = new RequestParams();
		try {
			rp.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		rp.put("ywlsh", id);
		MyApp.httpClient.post(url, rp, new LedRegisterResponseHandler(this));
	}

	public void Clear_image(View view) {
		// Removing a slot shifts the later slots down one place. With three photos, clearing slot
		// 1 leaves paths {p2, p3, ""}, image1 shows p2's picture, image2 shows p3's, and slot 3 is
		// reset with its delete icon hidden.
		switch (view.getId()) {
			case R.id.image_clear1:
				imagePaths[0] = "";
				ImageView imageView = (ImageView) findViewById(R.id.image_1);
				imageView.setImageResource(R.drawable.addimage);
				// The "" written just above is replaced at once by the shift; slot 2 then becomes
				// the only emptied path.
				imagePaths[0] = imagePaths[1];
				imagePaths[1] = imagePaths[2];
				imagePaths[2] = "";
				// If slot 2 is empty, nothing moves up into slot 1, so the add-photo layout is
				// shown again.
				if (image2.getTag() == "") {

					addLayout.setVisibility(View.VISIBLE);
				} else {
					image2.setTag("");
					image1.setImageDrawable(image2.getDrawable());
					layout1.setVisibility(View.VISIBLE);
				}
				if (image3.getTag() == "") {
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
				// Clearing slot 2 only shifts slot 3 down; slot 1 is untouched.
				imagePaths[1] = imagePaths[2];
				imagePaths[2] = "";
				if (image3.getTag() == "") {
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
				imagePaths[2] = "";
				ImageView image = (ImageView) findViewById(R.id.image_3);
				image.setImageResource(R.drawable.addimage);
				// The tapped delete icon hides itself, because nothing moves into the last slot.
				view.setVisibility(View.GONE);
				image3.setTag("");
				break;
			default:
				break;
		}
	}

	private void initDisplayOptions(Context context) {
		// The same placeholder serves for loading, an empty URI and a failure. Images are cached
		// in memory and on disk and decoded as RGB_565, which uses 2 bytes per pixel instead of 4.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.wupin_pic).showImageForEmptyUri(R.drawable.wupin_pic)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.wupin_pic).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public void Select_image(View view) {
		// Records the tapped ImageView and its slot and delete icon before the camera/gallery
		// popup opens; onActivityResult later writes into exactly these. An unknown id leaves
		// selectedSlot and clearButton as they were.
		currentImage = (ImageView) view;
		switch (view.getId()) {
			case R.id.image_1:
				((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
				selectedSlot = 0;
				clearButton = (ImageView) findViewById(R.id.image_clear1);
				break;
			case R.id.image_2:
				selectedSlot = 1;
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				break;
			case R.id.image_3:
				selectedSlot = 2;
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				break;
			default:
				break;
		}
		imagePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onItemChosen(int item) {
		// The label goes into taskText's text and the matching task's xxid goes into its tag.
		if (item >= 0 && item <= taskNames.size()) {
			String address = taskNames.get(item);
			taskText.setText(address.toString());
			taskText.setTag(taskList.get(item).xxid.toString());
		}
	}

	/**
	 * 执行任务打开列表
	 */
	final void showTaskDropdown() {
		// Multiplies before dividing, so a 900-pixel row gives a 600-pixel dropdown despite
		// integer arithmetic.
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	@Override
	public void initLayout() {
		// The form layout is wrapped in a HelpView. The type stored below must be set before
		// initViews runs, since initViews branches on it.
		setContentView(new HelpView(context, R.layout.activity_led_layout,"RegisterLedActivity","小助手"));

		type = getIntent().getStringExtra("type");
		imageLoader = ImageLoader.getInstance();
		id = getIntent().getStringExtra("id");
		if (id == null) {
			id = "";
		}
		dzmc = getIntent().getStringExtra("dzmc");
		dzbm = getIntent().getStringExtra("dzbm");
		if (dzmc == null || dzbm == null ) {
			dzmc = dzbm = "";
		}
		// Prefills the address row with the name as text and the code as tag, the same pairing
		// used by fillForm and by result code 102.
		TextView textView = (TextView) findViewById(R.id.address);
		textView.setText(dzmc);
		textView.setTag(dzbm);


		initDisplayOptions(this);
	}
	@Override
	public void initViews() {
		// The popup is built first; contentScroll, assigned next, is the anchor that Select_image
		// shows it over.
		initImagePopup();
		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("删除");
		backButton = (ImageButton) findViewById(R.id.head_back);
		headTitle = (TextView) findViewById(R.id.head_title);
		submitButton = (Button) findViewById(R.id.submit);
		// Edit mode shows a delete button and loads the record; registration relabels the button,
		// hides it and points it at the list screen.
		if (type.equals("bg")) {
			headTitle.setText("LED大屏幕信息");
			rightButton.setVisibility(View.VISIBLE);
			loadLedDetail();
			rightButton.setOnClickListener(new LedPicker1Listener(this));
		}
		else {
			rightButton.setText("历史");
			rightButton.setVisibility(View.GONE);
			headTitle.setText("LED大屏幕信息登记");
			rightButton.setOnClickListener(new LedListOpenListener(this));
		}

		addressLayout = (LinearLayout) findViewById(R.id.address_layout);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// The request is sent before the adapter exists, and the adapter is given this same
		// taskNames instance.
		loadTaskList();
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);

		oldImgLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new LedPhotoOneClickListener(this));
		oldClear2.setOnClickListener(new LedPhotoTwoClickListener(this));
		oldClear3.setOnClickListener(new LedPhotoThreeClickListener(this));

		// 获取手机屏幕宽度
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;
		screenHeight = metric.heightPixels;

		// Squares of screenWidth / 4 - 10 pixels with a 30-pixel left margin; a 720-pixel screen
		// gives 170-pixel slots.
		itemParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth
				/ 4 - 10);
		itemParams.setMargins(30, 0, 0, 0);

		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(itemParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(itemParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(itemParams);

		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(itemParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(itemParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(itemParams);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);

		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);

		image1.setLayoutParams(layoutParams);
		image2.setLayoutParams(layoutParams);
		image3.setLayoutParams(layoutParams);
		oldImage1.setLayoutParams(layoutParams);
		oldImage2.setLayoutParams(layoutParams);
		oldImage3.setLayoutParams(layoutParams);

		oldImage1.setOnClickListener(new LedImageDetailsFirstClickListener(this));
		oldImage2.setOnClickListener(new LedImageDetailsSecondClickListener(this));
		oldImage3.setOnClickListener(new LedImageDetailsThirdClickListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPic = (ImageView) findViewById(R.id.addpic);
		addPic.setLayoutParams(itemParams);
		addPic.setOnClickListener(new LedDelegateClickListener(this));

		// Sets the path slots to "" so that uploadImages and Clear_image see empty strings instead
		// of null.
		clearImagePaths();
	}

	private void clearImagePaths() {
		// Covers indices 0 to 3 of the five-element array; index 4 keeps null and is not read by
		// this class.
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
	}

	@SuppressLint("InflateParams")
	private void initImagePopup() {
		View popView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView btn01 = (TextView) popView.findViewById(R.id.button01);
		TextView btn02 = (TextView) popView.findViewById(R.id.button02);
		btn01.setOnClickListener(new LedCameraClickListener(this));
		btn02.setOnClickListener(new LedGalleryClickListener(this));
		imagePopup = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The popup is focusable while shown and is given a transparent background drawable.
		imagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		imagePopup.setAnimationStyle(R.style.AppBaseTheme);
		imagePopup.setFocusable(true);
	}

	@Override
	public void initListeners() {

		taskLayout.setOnClickListener(new LedPicker2Listener(this));
		backButton.setOnClickListener(new LedCloseListener(this));

		addressLayout.setOnClickListener(new LedAddressPickListener(this));

		// Each row opens a picker that is configured with the id of its target TextView, a title,
		// a code-list name and a key.
		findViewById(R.id.sfjsj_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfjsj, "控制方式", new String[] {"SQJW_LEDKZFS" }, "sfjsj"));
		findViewById(R.id.xsnr_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.xsnr, "显示内容", new String[] {"SQJW_LEDXSNR" }, "xsnr"));
		findViewById(R.id.sflw_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sflw, "计算机是否联网", new String[] {"UEP.YES_OR_NO" }, "sflw"));
		findViewById(R.id.yxsjz_layout).setOnClickListener(new LedEndTimePickListener(this));
		findViewById(R.id.yxsjq_layout).setOnClickListener(new LedStartTimePickListener(this));
		/**
		 * 提交登记信息
		 */
		submitButton.setOnClickListener(new LedSubmitListener(this));
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both pick paths decode a sample of roughly 500 by 600, save a temporary copy whose path
		// goes into imagePaths, show the bitmap in currentImage and tag it 1.
		if (resultCode == RESULT_OK) {
			boolean flag = false;
			switch (requestCode) {
				case 3:
					try {
						// This request reads its photo from a fixed file on external storage
						// rather than from the returned intent; a decode error is swallowed and
						// leaves the slot unchanged.
						bitmaps[selectedSlot] = BitmapUtil.decodeSampledBitmap(
								Environment.getExternalStorageDirectory()
										+ "/images/workupload.jpg", 500, 600);
					} catch (Exception e) {
					}
					if (bitmaps[selectedSlot] != null) {
						imagePaths[selectedSlot] = BitmapUtil
								.saveTempBitmap(data, bitmaps[selectedSlot]);
						try {
							addLayout.setVisibility(View.GONE);
							currentImage.setVisibility(View.VISIBLE);
							currentImage.setImageBitmap(bitmaps[selectedSlot]);
							currentImage.setTag(1);
							if (clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
					// The flag is set even when decoding gave null, so the next slot is still
					// revealed.
					flag = true;
					break;
				case 2:
					// A null data intent skips decoding, but the flag below is still set.
					if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
						Uri selectedImageUri = data.getData();
						String[] projection = { MediaStore.Images.Media.DATA };
						// An album pick is resolved to a file path through the media DATA column.
						// When the query gives no cursor, row or column, MyApp.getImagePath resolves
						// the path instead.
						Cursor cursor = getContentResolver().query(
								selectedImageUri, projection, null, null, null);
						String string;
						if (cursor != null) {
							int column_index = cursor
									.getColumnIndex(projection[0]);
							string = cursor.moveToFirst() && column_index >= 0 ? cursor.getString(column_index)
									: MyApp.getImagePath(context, selectedImageUri);
							cursor.close();
						} else {
							string = MyApp.getImagePath(
									context, selectedImageUri);
						}
						bitmaps[selectedSlot] = BitmapUtil.decodeSampledBitmap(
								string, 500, 600);
						if (bitmaps[selectedSlot] != null) {
							imagePaths[selectedSlot] = BitmapUtil
									.saveTempBitmap(data, bitmaps[selectedSlot]);
							try {
								addLayout.setVisibility(View.GONE);
								currentImage.setVisibility(View.VISIBLE);
								currentImage
										.setImageBitmap(bitmaps[selectedSlot]);
								currentImage.setTag(1);
								if (clearButton != null) {
									clearButton.setVisibility(View.VISIBLE);
								}
							} catch (Exception e) {
							}
						}
					}
					flag = true;
					break;
				default:
					break;
			}
			// After a pick in slot 0 or 1, the next slot is revealed and tagged empty unless it
			// already shows a photo. Slot 2 is the last one, so it reveals nothing.
			if (flag) {
				// Revealing the next slot is what lets the user go from one photo to three; slot 2
				// is the last slot and reveals nothing.
				switch (selectedSlot) {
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
		}else if(resultCode == 102){
			TextView textView;
			Bundle bundle = data.getExtras();
			textView = (TextView) findViewById(R.id.address);
			textView.setText(bundle.getString("xxdzvalue"));
			textView.setTag(bundle.getString("xxdzcode"));
		}
		// Reached for every result, whether it was handled above or not.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
