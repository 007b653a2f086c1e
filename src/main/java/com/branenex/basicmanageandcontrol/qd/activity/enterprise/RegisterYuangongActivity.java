/*
 * Collects a new employee record, or edits an existing one when the launching intent's "flag"
 * extra is "bg". In that mode the record and its attached photos are fetched from the server and
 * shown in the form. Form values come from picker listeners, an ID-card scan, a card-reader
 * result, or the server record, and are sent by uploadCyry to the add or change endpoint. Up to
 * three new photos go into slots: Select_image records the slot in currentImageIndex,
 * onActivityResult fills it, Clear_image shifts the later slots down, and submitRegister uploads
 * the stored paths. Existing photos are removed one by one through deleteAttachment.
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
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.dialog.HouseholdRegionListener;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is spread across many fields shared by the listener classes, which all receive this
 * activity. Image slots use the view tag as a marker: 1 means a photo is loaded and "" means the
 * slot is empty.
 */
public class RegisterYuangongActivity extends BaseActivity {
	PopupWindow picSelectPopup;//选择照片
	PopupWindow picDeletePopup;//删除照片
	LinearLayout addLayout;
	TextView addText;
	ImageView newImage1;
	private ImageView newImage2;
	private ImageView newImage3;
	private RelativeLayout newLayout1;
	private RelativeLayout newLayout2;
	private RelativeLayout newLayout3;
	private ImageView oldImage1;
	private ImageView oldImage2;
	private ImageView oldImage3;
	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;
	private ImageButton headBackButton;
	private TextView identifyButton;
	private TextView headTitle;
	ScrollView contentScroll;
	LinearLayout hujidiLayout;
	private LinearLayout ssfgsLayout;
	LinearLayout gotimeLayout;
	LinearLayout cometimeLayout;
	LinearLayout abodeLayout;
	LinearLayout whyzzLayout;
	LinearLayout educationLayout;
	LinearLayout landscapeLayout;
	LinearLayout maritalLayout;
	private TextView bothdayText;
	private TextView ssfgsText;
	TextView cardIdText;
	TextView cometimeText;
	TextView rzDateText;
	private TextView gotimeText;
	private TextView hjshengText;
	private TextView hjshiText;
	private TextView hjxianText;
	private ImageView addPicImage;
	private Button submitButton;
	LinearLayout shenlingLayout;
	/**
	 * Slot index 0 to 2 chosen in Select_image; onActivityResult writes the picked bitmap and path
	 * at this index, so Select_image must run before the picture request returns.
	 */
	int currentImageIndex;
	int screenWidth;
	int screenHeight;
	/**
	 * Decoded bitmaps per slot; only indices 0 to 2 are written by the slot code here.
	 */
	private Bitmap[] selectedBitmaps = new Bitmap[4];
	/**
	 * Local file paths of the new photos per slot; an empty string marks an empty slot, and
	 * submitRegister reads only indices 0 to 2.
	 */
	private String[] imagePaths = new String[5];
	/**
	 * Thumbnail URLs for existing attachments, built in fillForm from the same comma-separated id
	 * list as the other two arrays.
	 */
	private String[] thumbnailUrls;
	/**
	 * Keeps the raw attachment ids from fjlist, because fillForm overwrites the other two arrays
	 * with URLs.
	 */
	String[] attachmentUrls2;
	String[] attachmentUrls;
	private String imagePathBackup;
	private String rkbm;
	String relationId;
	String idCardNumber;
	/**
	 * Starts at 1 and is increased each time a photo lands in slot 0 or 1.
	 */
	int clickCount = 1;
	public static int pendingCount = 0;
	private LinearLayout oldImgLayout;
	private ImageView oldClear1;//删除按钮
	private ImageView oldClear2;
	private ImageView oldClear3;
	private Button rightButton;
	/**
	 * Taken from the loaded record in fillForm; null until a record has been loaded.
	 */
	public String ldrkRkbm = null;
	public String glsyrk = null;
	/**
	 * Square size shared by every slot container and the add button; initViews sets it from the
	 * screen width.
	 */
	LinearLayout.LayoutParams imageParams;
	/**
	 * ImageView the user last tapped; onActivityResult draws the chosen photo into it.
	 */
	ImageView currentImage;//点击的图片
	PopupWindow captchaPopup;
	/**
	 * Delete marker of the slot chosen in Select_image; onActivityResult makes it visible once a
	 * photo is shown.
	 */
	private ImageView currentClearButton;
	private ImageLoader imageLoader;
	/**
	 * Set only from the address-picker result (resultCode 102).
	 */
	String pcsCode;
	private DisplayImageOptions displayOptions;
	/**
	 * Mode switch from the intent: "bg" means change an existing record, anything else means
	 * collect a new one.
	 */
	String flag;
	String id = "";
	String dwbm = "";

	/**
	 * Reads the launch extras before initViews needs them. id and dwbm fall back to "" so later
	 * request and picker parameters are never null; flag gets no default. The image loader options
	 * are also built here, so fillForm can use them.
	 */
	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_registeryuangong, "RegisterYuangongActivity", "小助手"));
		flag = getIntent().getStringExtra("flag");
		id = getIntent().getStringExtra("id");
		if(id == null) id = "";
		dwbm =  getIntent().getStringExtra("dwbm");
		if(dwbm == null) dwbm = "";
		imageLoader = ImageLoader.getInstance();
		initImageLoaderOptions(this);
	}

	@Override
	public void initViews() {
		// Both popups are built once here and only shown later; the delete-confirm popup is
		// instead built on each call to showDeletePicDialog.
		initCaptchaDialog();
		initPicDeleteDialog();

		shenlingLayout = (LinearLayout) findViewById(R.id.shenling_layout);
		gotimeLayout = (LinearLayout) findViewById(R.id.gotime_layout);
		cometimeLayout = (LinearLayout) findViewById(R.id.cometime_layout);
		whyzzLayout = (LinearLayout) findViewById(R.id.whyzz_layout);
		maritalLayout = (LinearLayout) findViewById(R.id.marital_layout);
		educationLayout = (LinearLayout) findViewById(R.id.education_layout);
		landscapeLayout = (LinearLayout) findViewById(R.id.landscape_layout);
		abodeLayout = (LinearLayout) findViewById(R.id.abode_layout);
		hujidiLayout = (LinearLayout) findViewById(R.id.hujidi_layout);
		ssfgsLayout = (LinearLayout) findViewById(R.id.ssfgs_layout);
		contentScroll = (ScrollView) findViewById(R.id.content);
		identifyButton = (TextView) findViewById(R.id.shibie);
		ssfgsText = (TextView) findViewById(R.id.ssfgs);
		identifyButton.setOnClickListener(new ShowVerifyPopupClickListener2(this));
		oldImgLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new FirstItemClickListener2(this));
		oldClear2.setOnClickListener(new SecondItemClickListener2(this));
		oldClear3.setOnClickListener(new ThirdItemClickListener2(this));
		//获取手机屏幕高宽
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;//宽
		screenHeight = dm.heightPixels;//高

		// Each slot is a square a quarter of the screen wide less 10 px. On a 1080 px wide screen
		// that is 1080 / 4 - 10 = 260 px, with a 30 px left margin between slots.
		imageParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
		imageParams.setMargins(30,0,0,0);
		newLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
		newLayout1.setLayoutParams(imageParams);
		newLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
		newLayout2.setLayoutParams(imageParams);
		newLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
		newLayout3.setLayoutParams(imageParams);
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageParams);

		// The inner ImageViews use the same square size, but as RelativeLayout params because
		// their parent is a RelativeLayout.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
		newImage1 = (ImageView) findViewById(R.id.image_1);
		newImage2 = (ImageView) findViewById(R.id.image_2);
		newImage3 = (ImageView) findViewById(R.id.image_3);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);

		newImage1.setLayoutParams(param);
		newImage2.setLayoutParams(param);
		newImage3.setLayoutParams(param);
		oldImage1.setLayoutParams(param);
		oldImage2.setLayoutParams(param);
		oldImage3.setLayoutParams(param);

		oldImage1.setOnClickListener(new ImageDetailsFirstClickListener(this));
		oldImage2.setOnClickListener(new ImageDetailsSecondClickListener(this));
		oldImage3.setOnClickListener(new ImageDetailsThirdClickListener(this));
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicImage = (ImageView) findViewById(R.id.addpic);
		addPicImage.setLayoutParams(imageParams);
		addPicImage.setOnClickListener(new ForwardClickListener3(this));
		contentScroll = (ScrollView) findViewById(R.id.content);
		headBackButton = (ImageButton) findViewById(R.id.head_back);
		headTitle = (TextView) findViewById(R.id.head_title);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		// In change mode the record is requested right away, and the right-hand button (labelled
		// for deregistration) is shown. In new mode, only user types "01" and "02" get their own
		// unit address preset into the address field, with the code kept in its tag, and that
		// button hidden.
		if(flag.equals("bg")) {
			rightButton.setVisibility(View.VISIBLE);
			headTitle.setText("员工信息变更");
			loadEmployeeInfo();
		} else {
			headTitle.setText("员工信息采集");
			TextView ssdwText = (TextView) (findViewById(R.id.addressxj));
			if (MyApp.getStoredValue("yhlx").equals("02") ||
					MyApp.getStoredValue("yhlx").equals("01")) {
				ssdwText.setText(MyApp.getStoredValue("ssdwdz"));
				ssdwText.setTag(MyApp.getStoredValue("ssdwdzbm"));
				rightButton.setVisibility(View.GONE);
			}
		}

		bothdayText = (TextView) findViewById(R.id.bothday);
		cometimeText = (TextView) findViewById(R.id.cometime);
		rzDateText = (TextView) findViewById(R.id.rz_date);
		gotimeText = (TextView) findViewById(R.id.gotime);
		cardIdText = (TextView) findViewById(R.id.cardid);
		hjshengText = (TextView) findViewById(R.id.hjsheng);
		hjshiText = (TextView) findViewById(R.id.hjshi);
		hjxianText = (TextView) findViewById(R.id.hjxian);
		submitButton = (Button) findViewById(R.id.submit);
		// Resets the slot paths to "" so that submitRegister's empty checks skip the unused slots.
		clearImagePaths();

	}

	@Override
	public void initListeners() {
		// The card-number field gets a focus-loss listener and a text watcher, and the migrant
		// flag field toggles marital-related input through its watcher.
		cardIdText.setOnFocusChangeListener(new FormatOnFocusLostListener2(this));
		final EditText cardId = ((EditText)findViewById(R.id.cardid));
		cardId.addTextChangedListener(new IdCardTextWatcher(this, cardId));
		final TextView renkouleiText = (TextView) findViewById(R.id.renkoulei);
		renkouleiText.addTextChangedListener(new MaritalToggleWatcher(this, renkouleiText));
		findViewById(R.id.rz_date_layout).setOnClickListener(new DatePickClickListener(this));
		submitButton.setOnClickListener(new RegisterSubmitClickListener(this));
		headBackButton.setOnClickListener(new CloseClickListener(this));
		rightButton.setOnClickListener(new CancelClickListener(this));
		//所属分公司
		findViewById(R.id.ssfgs_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.ssfgs, "所属分公司", new String[]{"ssfgs", dwbm}, "ssfgs"));
		//性别
		findViewById(R.id.sex_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.sex, "性别", new String[]{"SQJW_XB"}, "xb"));
		//户口所在地性质
		findViewById(R.id.hkszdxz_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.hkszdxz, "户口所在地类型", new String[]{"SQJWH_DYCXSX"}, "hkszdlx"));
		//户籍所在省
		findViewById(R.id.hjsheng_layout).setOnClickListener(new HouseholdRegionListener(this, R.id.hjsheng, "户籍所属省", new String[]{"SQJW_SSXQ", "0", "sheng"}, "hjsss"));
		//户籍所在市
		findViewById(R.id.hjshi_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.hjshi, "户籍所属市", new String[]{"SQJW_SSXQ",  hjshengText.getTag() == null?"":hjshengText.getTag().toString(), "shi"}, "hjssshi", new int[]{R.id.hjxian}, R.id.hjsheng));
		//户籍所在县
		findViewById(R.id.hjxian_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.hjxian, "户籍所属县区", new String[]{"SQJW_SSXQ", hjshiText.getTag() == null?"":hjshiText.getTag().toString(), "xian"}, "hjssx", new int[]{}, R.id.hjshi));
		//所属省
		findViewById(R.id.suoshusheng_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.suoshusheng, "所属省", new String[]{"SQJW_SSXQ", "0", "sheng"}, "sss", new int[]{R.id.suoshushi, R.id.suoshuxian, R.id.jiedao, R.id.juweihui}, 0));
		//所属市
		findViewById(R.id.suoshushi_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.suoshushi, "所属市", new String[]{"SQJW_SSXQ", "", "shi"}, "ssshi", new int[]{R.id.suoshuxian, R.id.jiedao, R.id.juweihui}, R.id.suoshusheng));
		//所属县
		findViewById(R.id.suoshuxian_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.suoshuxian, "所属县区", new String[]{"SQJW_SSXQ", "", "xian"}, "ssx", new int[]{R.id.jiedao, R.id.juweihui}, R.id.suoshushi));
		//所属街道
		findViewById(R.id.jiedao_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.jiedao, "所属乡镇街道", new String[]{"ORG.SQJW_SSJDXZ", "", "jiedao"}, "xzjd", new int[]{R.id.juweihui}, R.id.suoshuxian));
		//所属居委会
		findViewById(R.id.juweihui_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.juweihui, "所属居委会", new String[]{"ORG.SQJW_SSSQJWC", "", "juweihui"}, "jwh", new int[]{}, R.id.jiedao));
		//暂住事由
		findViewById(R.id.whyzz_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.whyzz, "暂住事由", new String[]{"SQJW_QYYY_LDRK"}, "zzsy"));
		//是否流动人口
		findViewById(R.id.renkoulei_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.renkoulei, "是否是流动人口", new String[]{"UEP.YES_OR_NO"}, "sfldrk"));
		//政治面貌
		findViewById(R.id.landscape_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.landscape, "政治面貌", new String[]{"SQJW_ZZMM_LDRK"}, "zzmm"));
		//暂居处所
		findViewById(R.id.abode_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.abode, "暂居处所", new String[]{"SQJW_ZZCS_SDLK"}, "zjzcsfldm"));
		//学历
		findViewById(R.id.education_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.education, "学历", new String[]{"SQJW_WHCD_LDRK"}, "whcd"));
		//拟居住期限
		findViewById(R.id.gotime_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.gotime, "拟居住期限", new String[]{"SQJW_NJZQX_LDRK"}, "njzqx"));
		//婚姻状况
		findViewById(R.id.marital_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.marital, "婚姻状况", new String[]{"SQJW_HYZK"}, "hyzk"));
		//暂居地址
		findViewById(R.id.addressxj_layout).setOnClickListener(new AddressPickerClickListener(this));
		//来本辖区时间
		findViewById(R.id.cometime_layout).setOnClickListener(new DatePickerOpenListener(this));

		// Scrolls the form to near the top after the listeners are attached.
		contentScroll.smoothScrollTo(0, 20);
	}

	//身份证
	private void fillFromIdCard(IdCardInfo idCardInfo) {
		try {
			String input = new String(idCardInfo.getCharInfo(), "gbk");
			JSONObject idCardInfoJson = new JSONObject(input.trim());
			TextView nameText = (TextView) (findViewById(R.id.name));
			nameText.setText(idCardInfoJson.getJSONObject("Name").getString("value"));
			TextView cardidText = (TextView) (findViewById(R.id.cardid));
			cardidText.setText(idCardInfoJson.getJSONObject("Num").getString("value"));
			TextView hujidiText = (TextView) (findViewById(R.id.hujidi));
			hujidiText.setText(idCardInfoJson.getJSONObject("Addr").getString("value"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean success = false;
		if(resultCode == RESULT_OK){
			if(requestCode == 10000) {
				//通知列表刷新
				YuangongListActivity.needReload = 1;
				finish();
			}
			switch(requestCode){
			case 2://从相册上传
				if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
					Uri selectedImage = data.getData();
					// Asks MediaStore for the file path column first. If the cursor is null, has
					// no row, lacks the column or gives a null path, MyApp.getPathFromUri resolves
					// the path from the Uri instead.
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					String picturePath = null;

					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					if(cursor!=null) {
						if (cursor.moveToFirst()) {
							int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
							if (columnIndex >= 0)
								picturePath = cursor.getString(columnIndex);
						}
						cursor.close();
						if (picturePath == null)
							picturePath = MyApp.getPathFromUri(context, selectedImage);
					} else {
						picturePath = MyApp.getPathFromUri(context, selectedImage);
					}
					// Decodes a sample-reduced bitmap with 500 and 600 as size bounds, then saves
					// a temp copy whose path becomes this slot's upload path. If decoding gives
					// null, the slot stays as it was.
					selectedBitmaps[currentImageIndex] = BitmapUtil.decodeSampledBitmap(picturePath, 500, 600);
					if (selectedBitmaps[currentImageIndex] != null) {
						String paths = BitmapUtil.saveTempBitmap(data, selectedBitmaps[currentImageIndex]);
						imagePaths[currentImageIndex] = paths;
						try{
							addLayout.setVisibility(View.GONE);
							currentImage.setVisibility(View.VISIBLE);
							currentImage.setImageBitmap(selectedBitmaps[currentImageIndex]);
							// Tag 1 marks the slot as filled; Clear_image and the reveal step
							// below read it.
							currentImage.setTag(1);
							if(currentClearButton != null)
								currentClearButton.setVisibility(View.VISIBLE);
						} catch (Exception e){}
					}
				}
				// Set once case 2 is handled, even when no bitmap was decoded, so the next slot is
				// still revealed.
				success = true;
				break;
			case 3://从相机上传
				try{
					// The camera writes to a fixed file under external storage, and this decodes
					// it with the same bounds as the album path. Decode errors are swallowed,
					// leaving whatever value the slot held before.
					selectedBitmaps[currentImageIndex] = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory() + "/images/workupload.jpg", 500, 600);
				} catch(Exception e){}
				if (selectedBitmaps[currentImageIndex] != null) {
					String paths = BitmapUtil.saveTempBitmap(data, selectedBitmaps[currentImageIndex]);
					imagePaths[currentImageIndex] = paths;
					try{
						addLayout.setVisibility(View.GONE);
						currentImage.setVisibility(View.VISIBLE);
						currentImage.setImageBitmap(selectedBitmaps[currentImageIndex]);
						currentImage.setTag(1);
						if(currentClearButton != null)
							currentClearButton.setVisibility(View.VISIBLE);
					} catch (Exception e){}
				}
				success = true;
				break;
			}
			if(success) {
				// Reveals the next empty slot. Filling slot 0 shows slot 2, and filling slot 1
				// shows slot 3; the new slot is tagged "" unless it already holds a photo. Slot 2
				// is the last, so nothing follows it.
				switch(currentImageIndex) {
				case 0:
					clickCount ++;
					newLayout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(newImage2.getTag())) {
						newImage2.setTag("");
					}
					break;
				case 1:
					clickCount ++;
					newLayout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(newImage3.getTag())) {
						newImage3.setTag("");
					}
					break;
				}
			}
			if (requestCode == 1000000 ) {
				if(data != null) {
					IdCardInfo info = (IdCardInfo) data.getSerializableExtra("idcardinfo");
						try {
						String input = new String(info.getCharInfo(), "gbk");
						input = input.trim();
						// Looks at the card-number value in the raw text. With the compact form
						// Num":{"value":" the prefix is 15 characters, so beginIndex + 15 is the
						// number's first character. A quote there means the number is empty, which
						// the toast treats as the wrong side of the card. If "Num\"" is missing,
						// substring throws and the exception is only logged.
						int beginIndex = input.indexOf("Num\"");
						String cardIdCheck= input.substring(beginIndex + 15, beginIndex + 16);

						if(cardIdCheck.equals("\"")) {

							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillFromIdCard(info);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		} else if (resultCode == 102) {
			// The address picker returns display text, an address code (kept as the tag and read
			// when saving) and a station code.
			Bundle bundle = data.getExtras();
			TextView ssdwText = (TextView) (findViewById(R.id.addressxj));
			ssdwText.setText(bundle.getString("xxdzvalue"));
			ssdwText.setTag(bundle.getString("xxdzcode"));
			pcsCode = bundle.getString("pcscode");
		}else if(requestCode == 190) {
			if(resultCode == 111111 && data != null) {//读卡返回数据
				// The card reader returns a JSON string with name, cardNo and ethnicity. A missing
				// key throws JSONException, which is only logged, leaving earlier fields filled.
				String data2 = data.getStringExtra("cardinfo");
				if(data2 != null) {
					try {
						JSONObject dataNew = new JSONObject(data2);
						if(dataNew != null) {
							TextView nameText = (TextView) (findViewById(R.id.name));
							nameText.setText(dataNew.getString("name"));
							TextView cardidText = (TextView) (findViewById(R.id.cardid));
							cardidText.setText(dataNew.getString("cardNo"));
							TextView nationText = (TextView) (findViewById(R.id.nation));
							nationText.setText(dataNew.getString("ethnicity"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	//点击图片后，弹出选取照片方式dialog
	private void initPicDeleteDialog() {
		// Builds the photo-source popup that Select_image shows; its two buttons are wired to
		// CameraCaptureClickListener and CancelDeleteDialogListener.
		View picDeleteView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
		TextView albumButton = (TextView) picDeleteView.findViewById(R.id.button01);
		TextView cameraButton = (TextView) picDeleteView.findViewById(R.id.button02);
		albumButton.setOnClickListener(new CameraCaptureClickListener(this));
		cameraButton.setOnClickListener(new CancelDeleteDialogListener(this));
		picSelectPopup = new PopupWindow(picDeleteView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		picSelectPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picSelectPopup.setAnimationStyle(R.style.AppBaseTheme);
		picSelectPopup.setFocusable(true);
	}

	//确认照片删除
	void deleteAttachment(String pkid) {
		// Deletes one existing attachment by its pkid on the server. The list reload flag is set
		// before the request is sent, so the list refreshes even if the request fails. The result
		// is handled by SuccessResponseHandler.
		MyApp.showLoading(this);
		YuangongListActivity.needReload = 1;
		String createUrl = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			// The login code is URL-encoded here; an encoding failure is only logged and the
			// userId parameter is then left out.
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		params.put("txlb", "rx");
		MyApp.httpClient.post(createUrl, params, new SuccessResponseHandler(this));
	}

	void showDeletePicDialog(String fjId) {
		// A new popup is built on every call, and the delete button carries the attachment id
		// fjId. The popup is shown centred over the form.
		View picDeleteView = LayoutInflater.from(context).inflate(R.layout.dialog_picdel, null);
		TextView deleteButton = (TextView) picDeleteView.findViewById(R.id.button01);
		TextView cancelButton = (TextView) picDeleteView.findViewById(R.id.button02);
		deleteButton.setOnClickListener(new SelectItemClickListener(this, fjId));
		cancelButton.setOnClickListener(new DismissDialogClickListener(this));
		picDeletePopup = new PopupWindow(picDeleteView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		picDeletePopup.setFocusable(true);
		picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
	}

	//人员信息保存
	void uploadCyry(RequestParams params) {
		// The endpoint follows the mode: changeCyry.do for "bg", addCyry.do otherwise. Both are
		// posted with the same caller-built params, and OrgCodeResponseHandler handles the reply.
		MyApp.showLoading(this);
		String createUrl;
		if(flag.equals("bg")) {//变更
			createUrl = AppConfig.URL + "mobile/rk/changeCyry.do?";
		} else {
			createUrl = AppConfig.URL + "mobile/rk/addCyry.do?";
		}
		MyApp.httpClient.post(createUrl, params, new OrgCodeResponseHandler(this));
	}

	void submitRegister() {
		// Uploads the new photos for the saved person. idCardNumber and relationId must already be
		// set, because they go into the request as they stand.
		MyApp.showLoading(this);
		String createUrl = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		params.put("txlb", "rx");
		params.put("zjhm", idCardNumber);
		try {
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", relationId);
		List<String> rxList = new ArrayList<String>();
		// Keeps only slots whose path is non-null, not "" and not "null". For example, paths ["a",
		// "", "b"] give a list of two, so the array sent has no gaps.
		if(imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null"))
			rxList.add(imagePaths[0]);
		if(imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null"))
			rxList.add(imagePaths[1]);
		if(imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null"))
			rxList.add(imagePaths[2]);

		JSONArray fjxxModels = new JSONArray();
		for (int i = 0; i < rxList.size(); i++) {
			JSONObject fjxxModelJSON = new JSONObject();
			try {
				fjxxModelJSON.put("fileName", rxList.get(i));
				fjxxModelJSON.put("type", "image/png");
				// Each entry carries the file path as its name, a fixed PNG content type, and the
				// file content from MyApp.encodeFile. A JSON error drops that one entry and keeps
				// the rest.
				fjxxModelJSON.put("affix", MyApp.encodeFile(rxList.get(i)));
				fjxxModels.put(fjxxModelJSON);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The JSON array is URL-encoded as UTF-8 first and then passed through ParamEncoder
			// before being sent as jsonstr.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(fjxxModels.toString(), "utf-8")));
		} catch (UnsupportedEncodingException unsupportedEncodingException) {
			unsupportedEncodingException.printStackTrace();
		}

		MyApp.httpClient.post(createUrl, params, new FinishResponseHandler(this));
	}

	private void initCaptchaDialog() {
		// Builds the popup held in captchaPopup; its buttons go to VideoClickListener3 and
		// ToMainActivityClickListener. It is not shown here.
		View contactView2 = LayoutInflater.from(context).inflate(R.layout.dialog_yzm, null);
		TextView forwardButton = (TextView) contactView2.findViewById(R.id.button01);
		TextView toTimeButton = (TextView) contactView2.findViewById(R.id.button02);
		forwardButton.setOnClickListener(new VideoClickListener3(this));
		toTimeButton.setOnClickListener(new ToMainActivityClickListener(this));
		captchaPopup = new PopupWindow(contactView2, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		captchaPopup.setAnimationStyle(R.style.AppBaseTheme);
		captchaPopup.setFocusable(true);
	}

	void loadEmployeeInfo() {
		// Requests the record with pkid set to the intent's id. The rkbm is wrapped in a JSON
		// queryCon, and the reply is handed to DetailResponseHandler3.
		MyApp.showLoading(this);

		JSONObject jo = new JSONObject();
		try {
			jo.put("rkbm", URLEncoder.encode(""+rkbm, "utf-8"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid",id);
		try {
			// userId is put a second time with the same value as above.
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("queryCon", jo.toString());

		MyApp.httpClient.get(AppConfig.URL + "mobile/rk/queryCyry.do", params, new DetailResponseHandler3(this));
	}
	//加载信息详情
	void fillForm(JSONObject json) {
		try{
			// fjlist is a comma-separated list of attachment ids, split three times into separate
			// arrays. An empty string still splits into one empty element, which is why the first
			// element is checked for "" to hide the existing-photos row.
			String urls = json.getString("fjlist");
			thumbnailUrls = urls.split(",");
			attachmentUrls2 = urls.split(",");
			attachmentUrls = urls.split(",");
			if(attachmentUrls.length > 0) {
				if(attachmentUrls[0].equals(""))
					oldImgLayout.setVisibility(View.GONE);
				else oldImgLayout.setVisibility(View.VISIBLE);
			} else {
				oldImgLayout.setVisibility(View.GONE);
			}
			for(int i = 0; i < attachmentUrls.length; i ++) {
				try{
					// Turns each id into a full-image URL and a 200-size thumbnail URL for the
					// same attachment, both carrying the URL-encoded login code.
					attachmentUrls[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId=" + URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8") + "&pkid=" + attachmentUrls[i] + "&txlb=rx";
					thumbnailUrls[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=" + URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8") + "&pkid=" + thumbnailUrls[i] + "&txlb=rx";
				} catch(UnsupportedEncodingException e) { e.printStackTrace();}
			}
			// Hides all three existing-photo slots first, then shows one per attachment. Only the
			// first three ids get a visible slot; any further ids still get URLs but are not
			// displayed.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for(int i = 0; i < attachmentUrls.length; i ++) {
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
			TextView cardTextView = (TextView) findViewById(R.id.cardid);
			// Spaces are stripped from the card number before display. Each coded field shows the
			// _droplb text and keeps the code in the tag, which is what later saves read back.
			cardTextView.setText(json.getString("gmsfhm").replace(" ", ""));
			TextView nameTextView = (TextView) findViewById(R.id.name);
			nameTextView.setText(json.getString("xm"));
			TextView sexView = (TextView) findViewById(R.id.sex);
			sexView.setText(json.getString("xbdm_droplb"));
			sexView.setTag(json.getString("xbdm"));
			TextView ssfgsView = (TextView) findViewById(R.id.ssfgs);
			ssfgsView.setText(json.getString("fgsdzmc"));
			ssfgsView.setTag(json.getString("fgsdzbm"));
			TextView phoneView = (TextView) findViewById(R.id.phonenum);
			phoneView.setText(json.getString("lxfs").equals("null")?"":json.getString("lxfs"));
			TextView jobView = (TextView) findViewById(R.id.zhiye);
			jobView.setText(json.getString("gw"));
			TextView addressView = (TextView) findViewById(R.id.addressxj);
			addressView.setText(json.getString("zz"));
			addressView.setTag(json.getString("zzDzbm"));
			//是否流动人口
			TextView rkType = (TextView) findViewById(R.id.renkoulei);
			rkType.setText(json.getString("sfldrk_droplb").equals("null")?"":json.getString("sfldrk_droplb"));
			rkType.setTag(json.getString("sfldrk").equals("null")?"":json.getString("sfldrk"));
			ldrkRkbm = json.getString("ldrkRkbm");
			glsyrk = json.getString("glsyrk");
			// The migrant-only fields are filled only when the record's sfldrk is "Y"; otherwise
			// they keep their current content.
			if(json.getString("sfldrk").equals("Y")) {
				TextView abdoe = (TextView) findViewById(R.id.abode);
				abdoe.setText(json.getString("zjzcsfldm_droplb"));
				abdoe.setTag(json.getString("zjzcsfldm"));

				TextView hjdzTextView = (TextView) findViewById(R.id.hujidi);
				hjdzTextView.setText(json.getString("hjdzQhnxxdz"));

				TextView zzmmTextView = (TextView) findViewById(R.id.landscape);
				zzmmTextView.setText(json.getString("zzmmdm_droplb"));
				zzmmTextView.setTag(json.getString("zzmmdm"));
				TextView educationView = (TextView) findViewById(R.id.education);
				educationView.setText(json.getString("xldm_droplb"));
				educationView.setTag(json.getString("xldm"));
				TextView maritalView2 = (TextView) findViewById(R.id.marital);
				maritalView2.setText(json.getString("hyzkdm_droplb"));
				maritalView2.setTag(json.getString("hyzkdm"));
				TextView whyzzView = (TextView) findViewById(R.id.whyzz);
				whyzzView.setText(json.getString("zjzsydm_droplb"));
				whyzzView.setTag(json.getString("zjzsydm"));
				TextView cometimeView = (TextView) findViewById(R.id.cometime);
				// Keeps only the first ten characters when the value is longer, such as the date
				// part of a date-time string; shorter values are shown whole.
				cometimeView.setText(json.getString("lbsqkQlrrq").length() >= 10 ? json.getString("lbsqkQlrrq").substring(0, 10) : json.getString("lbsqkQlrrq"));
				TextView gotimeView = (TextView) findViewById(R.id.gotime);
				gotimeView.setText(json.getString("jzqx_droplb"));
				gotimeView.setTag(json.getString("jzqx"));
			}
		}catch (JSONException e){
			e.printStackTrace();
		}
	}

	private void clearImagePaths(){
		// Resets indices 0 to 3 to ""; index 4 of the five-element array keeps its initial null.
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		imagePathBackup = "";
	}

	private void initImageLoaderOptions(Context context) {
		// One placeholder drawable covers loading, empty URL and failure. Both memory and disk
		// caches are on. RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, halving
		// thumbnail memory.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ldrk_pic)
		.showImageForEmptyUri(R.drawable.ldrk_pic)
		.imageScaleType(ImageScaleType.EXACTLY)
		.showImageOnFail(R.drawable.ldrk_pic)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}

	/**
	 * The public (View) signature is the form an android:onClick layout attribute calls. The
	 * tapped view becomes currentImage, and its id picks the slot index and clear marker used by
	 * onActivityResult. Any other id leaves the previous index in place, and the source popup
	 * opens in every case.
	 */
	public void Select_image(View view){
		currentImage = (ImageView) view;

		switch(view.getId()){
		case R.id.image_1:
			((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
			currentImageIndex = 0;
			currentClearButton = (ImageView)findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			currentImageIndex = 1;
			currentClearButton = (ImageView)findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			currentImageIndex = 2;
			currentClearButton = (ImageView)findViewById(R.id.image_clear3);
			break;
		}
		picSelectPopup.showAtLocation(contentScroll, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
	}

	/**
	 * Removes a photo by shifting later slots one place down. For example, with paths [A, B, C],
	 * clearing slot 1 gives [B, C, ""] and clearing slot 2 gives [A, C, ""]. Drawables and tags
	 * move the same way, and the last slot that was filled is reset to the add image.
	 */
	public void Clear_image(View view){
		switch(view.getId()){
		case R.id.image_clear1:
			imagePaths[0] = "";
			((ImageView)findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// A slot tag of "" means empty. If slot 2 was empty, removing slot 1 leaves no photos,
			// so the add row is shown again. Otherwise slot 2's image moves into slot 1.
			if(newImage2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			}
			else {
				newImage2.setTag("");
				newImage1.setImageDrawable(newImage2.getDrawable());
				newLayout1.setVisibility(View.VISIBLE);
			}
			// If slot 3 was empty, slot 2 becomes the add placeholder and slot 3's container is
			// hidden. Otherwise slot 3's image moves into slot 2, which is then tagged filled.
			if(newImage3.getTag() == "") {
				currentClearButton = (ImageView)findViewById(R.id.image_clear2);
				currentClearButton.setVisibility(View.INVISIBLE);
				newImage2.setImageResource(R.drawable.addimage);
				newImage2.setTag("");
				newLayout3.setVisibility(View.INVISIBLE);
			}
			else {
				newImage3.setTag("");
				newImage2.setImageDrawable(newImage3.getDrawable());
				newImage2.setTag(1);
				newImage3.setImageResource(R.drawable.addimage);
				currentClearButton = (ImageView)findViewById(R.id.image_clear3);
				currentClearButton.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear2:
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// Same shift as the second half of the slot-1 case: slot 3's photo moves to slot 2 if
			// there is one, otherwise slot 2 is reset and slot 3 hidden.
			if(newImage3.getTag() == ""){
				currentClearButton = (ImageView)findViewById(R.id.image_clear2);
				currentClearButton.setVisibility(View.INVISIBLE);
				newImage2.setImageResource(R.drawable.addimage);
				newImage2.setTag("");
				newLayout3.setVisibility(View.INVISIBLE);
			}
			else{
				newImage2.setImageDrawable(newImage3.getDrawable());
				newImage2.setTag(1);
				newImage3.setImageResource(R.drawable.addimage);
				newImage3.setTag("");
				currentClearButton = (ImageView)findViewById(R.id.image_clear3);
				currentClearButton.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear3:
			// The last slot has nothing after it, so it is only reset, and its own clear marker is
			// hidden.
			imagePaths[2] = "";
			((ImageView)findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			newImage3.setTag("");
			break;
		}
	}
}
