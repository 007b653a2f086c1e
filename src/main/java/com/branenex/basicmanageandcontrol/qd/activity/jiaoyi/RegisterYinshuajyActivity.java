/*
 * Runs the form for declaring or changing one trade record, with up to three new photos and up to
 * three attachments already on the server. initLayout reads the record id, the mode flag and two
 * stored preferences, builds the popups and sizes the picture slots; initViews then picks the
 * mode, and change mode ("bg") requests the record's details. Select_image must run before a photo
 * result arrives, because onActivityResult files the picture into bitmaps and imagePaths at
 * selectedIndex and draws it into currentPicView. Clear_image shifts the later pictures down a
 * slot, and uploadPics posts imagePaths[0..2] as base64 JSON.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterYinshuajyActivity extends BaseActivity {

	private TextView headTitle;
	TextView buyDateText, jhrqText;
	private ImageButton headBackBtn;
	private Button confirmBtn, rightBtn;
	ScrollView contentScroll;
	private TextView identifyBtn;
	/**
	 * id is sent as ywlsh in the detail and logoff requests, actionFlag "bg" selects change mode,
	 * and transType and dwlx come from the preferences "jylx" and "dwlx".
	 */
	String id, transType, actionFlag, dwlx;
	/**
	 * currentPicView is the slot last chosen in Select_image, and the next photo result is drawn
	 * into it.
	 */
	ImageView newPic1, currentPicView;
	private ImageView newPic2, newPic3, addPic, oldPic1, oldPic2, oldPic3;
	private RelativeLayout newLayout1, newLayout2, newLayout3, oldLayout1,
			oldLayout2, oldLayout3;
	private ImageView clearBtn, oldClear1, oldClear2, oldClear3;
	private LinearLayout oldPicLayout;
	private DisplayImageOptions displayOptions; // DisplayImageOptions是用于设置图片显示的类
	private ImageLoader imageLoader;
	LinearLayout addLayout;
	TextView addText;
	/**
	 * picCount starts at 1 and goes up each time slot 0 or 1 receives a picture; selectedIndex is
	 * set to 0, 1 or 2 by Select_image and indexes bitmaps and imagePaths.
	 */
	int screenWidth, screenHeight, picCount = 1, selectedIndex;
	PopupWindow picSelectPopup, picDeletePopup, verifyPopup;
	LinearLayout.LayoutParams picLayoutParams;
	private String zjhm;
	String relationId;
	/**
	 * thumbUrls and fjIds are rewritten by fillDetail into thumbnail and full-image URLs, while
	 * fjIdsCopy keeps the raw attachment ids from the same list.
	 */
	private String[] thumbUrls;// 图片路径列表
	String fjIds[], fjIdsCopy[];// 图片路径列表-后台
	/**
	 * The shown code only uses indexes 0 to 2 of bitmaps and imagePaths; uploadPics reads those
	 * three paths.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	private String[] imagePaths = new String[5];

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean hasNewPicture = false;
		if (resultCode == Activity.RESULT_OK) {// 当resultCode == -1 时
			// This result marks the floating-population list for refresh and finishes, but the
			// rest of this method still runs for the same call.
			if (requestCode == 10000) {
				FloatingPopulationListActivity.needRefresh = 1;
				finish();
			}
			switch (requestCode) {
			case 2:
				// 相册选图
				if (requestCode == 2 && resultCode == Activity.RESULT_OK
						&& data != null) {
					// The image's file path is read from the DATA column of the returned URI; if
					// the cursor, the column or the first row is missing, imgPath stays null and
					// the next step resolves it.
					Uri original = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(original, proj,
							null, null, null);
					String imgPath = null;
					// Without a cursor or a path, the path is resolved through
					// MyApp.getRealPathFromUri instead.
					if (cursor != null) {
						int indexOfData = cursor
								.getColumnIndex(MediaStore.Images.Media.DATA);
						if (cursor.moveToFirst() && indexOfData >= 0) {
							imgPath = cursor.getString(indexOfData);
						}
						cursor.close();
					}
					if (imgPath == null) {
						imgPath = MyApp.getRealPathFromUri(context, original);
					}
					// The decoded bitmap is sampled down toward 500 by 600, and saveTempBitmap
					// returns the path that uploadPics later reads from imagePaths.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(
							imgPath, 500, 600);

					if (bitmaps[selectedIndex] != null) {
						imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(
								data, bitmaps[selectedIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							currentPicView.setVisibility(View.VISIBLE);
							currentPicView
									.setImageBitmap(bitmaps[selectedIndex]);
							// Tag 1 marks the slot as holding a picture; the reveal step below and
							// Clear_image both read this tag.
							currentPicView.setTag(1);
							if (clearBtn != null) {
								clearBtn.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				// hasNewPicture is set whenever this case runs, including when data was null or
				// decoding returned null.
				hasNewPicture = true;
				break;
			case 3:
				// 拍照
				try {
					// The camera photo is read from a fixed file under external storage, not from
					// the returned intent, and any decoding exception leaves the slot's bitmap
					// unchanged.
					bitmaps[selectedIndex] = BitmapUtil
							.decodeSampledBitmap(
									Environment
											.getExternalStorageDirectory()
											+ "/images/workupload.jpg",
									500, 600);

				} catch (Exception e) {
				}

				if (bitmaps[selectedIndex] != null) {
					imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,
							bitmaps[selectedIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentPicView.setVisibility(View.VISIBLE);
						currentPicView.setImageBitmap(bitmaps[selectedIndex]);
						currentPicView.setTag(1);
						if (clearBtn != null) {
							clearBtn.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}

				}
				hasNewPicture = true;
				break;
			}

			if (hasNewPicture) {

				// Filling a slot reveals the next one. Slot 0 opens slot 1, slot 1 opens slot 2,
				// and slot 2 opens nothing, so at most three new pictures are shown. The revealed
				// slot is tagged "" as empty unless it already shows a photo.
				switch (selectedIndex) {
				case 0:
					picCount++;
					newLayout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(newPic2.getTag())) {
						newPic2.setTag("");
					}
					break;
				case 1:
					picCount++;
					newLayout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(newPic3.getTag())) {
						newPic3.setTag("");
					}
					break;
				}
			}

			// Request 1000000 returns an ID card read as GBK-encoded text; if the character 15
			// positions after the start of the Num" key is a quote, the number is taken as empty
			// and the user is told to hold the card's front side to the frame.
			if (requestCode == 1000000 && data != null) {
				IdCardInfo idCardInfo = (IdCardInfo) data
						.getSerializableExtra("idcardinfo");

				try {
					String info = new String(idCardInfo.getCharInfo(), "gbk");
					info = info.trim();
					// If the key is missing, indexOf gives -1 and the substring reads the
					// character at position 14 instead; a too-short string throws, which the catch
					// below only logs.
					int numIndex = info.indexOf("Num\"");
					String numbeginChar = info.substring(numIndex + 15,
							numIndex + 16);
					if (numbeginChar.equals("\"")) {
						ToastUtil.showToast("请身份证正面对准识别框");
					} else {

						fillIdCard(idCardInfo);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// A non-OK result with request 190 and result code 111111 carries JSON under
			// "cardinfo"; its name, cardNo and ethnicity fill three fields in that order, and a
			// missing key stops at that field and leaves the rest unchanged.
			if (requestCode == 190 && resultCode == 111111) {
				if (data != null) {
					String cardinfo = data.getStringExtra("cardinfo");
					if (cardinfo != null) {
						JSONObject cardinfoJson;
						try {
							cardinfoJson = new JSONObject(cardinfo);
							if (cardinfoJson != null) {
								TextView name = (TextView) findViewById(R.id.name);
								name.setText(cardinfoJson.getString("name"));
								TextView cardid = (TextView) findViewById(R.id.cardid);
								cardid.setText(cardinfoJson
										.getString("cardNo"));
								TextView nation = (TextView) findViewById(R.id.nation);
								nation.setText(cardinfoJson
										.getString("ethnicity"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Every image load shows the same placeholder while loading, for an empty URI and on failure;
	 * results are cached in memory and on disk, scaled exactly to the view and decoded as RGB_565,
	 * which uses two bytes per pixel.
	 */
	private void initImageOptions(Context context) {
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ldrk_pic)
				.showImageForEmptyUri(R.drawable.ldrk_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ldrk_pic).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public void initLayout() {
		// The layout must be set before any findViewById call below; the two popups are built next
		// so the identify button and the slot clicks can show them.
		setContentView(R.layout.jiaoyi_yinshua_register);
		id = getIntent().getStringExtra("id");
		actionFlag = getIntent().getStringExtra("flag");
		transType = MyApp.getPref("jylx");
		dwlx = MyApp.getPref("dwlx");
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
		initVerifyDialog();
		initPicSelectDialog();
		contentScroll = (ScrollView) findViewById(R.id.content);
		identifyBtn = (TextView) findViewById(R.id.shibie);
		// The identify button opens the verify popup centred over the scroll view.
		identifyBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				verifyPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
			}
		});
		oldPicLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		// Each old-picture clear button gets its own listener, one per attachment slot.
		oldClear1.setOnClickListener(new FirstImageClickListener6(this));
		oldClear2.setOnClickListener(new SecondImageClickListener6(this));
		oldClear3.setOnClickListener(new ThirdImageClickListener6(this));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// Each slot is a square a quarter of the screen width minus 10 px with a 30 px left
		// margin; for example a 1080 px wide screen gives 1080 / 4 - 10 = 260 px. One params
		// object is shared by the six layouts and the add button.
		picLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		picLayoutParams.setMargins(30, 0, 0, 0);

		newLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
		newLayout1.setLayoutParams(picLayoutParams);

		newLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
		newLayout2.setLayoutParams(picLayoutParams);

		newLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
		newLayout3.setLayoutParams(picLayoutParams);

		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(picLayoutParams);

		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(picLayoutParams);

		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(picLayoutParams);

		// A second square of the same size is shared by all six image views, as RelativeLayout
		// params because they sit inside the RelativeLayout slots.
		RelativeLayout.LayoutParams picParams = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);

		newPic1 = (ImageView) findViewById(R.id.image_1);
		newPic2 = (ImageView) findViewById(R.id.image_2);
		newPic3 = (ImageView) findViewById(R.id.image_3);

		oldPic1 = (ImageView) findViewById(R.id.image_1old);
		oldPic2 = (ImageView) findViewById(R.id.image_2old);
		oldPic3 = (ImageView) findViewById(R.id.image_3old);

		newPic1.setLayoutParams(picParams);
		newPic2.setLayoutParams(picParams);
		newPic3.setLayoutParams(picParams);

		oldPic1.setLayoutParams(picParams);
		oldPic2.setLayoutParams(picParams);
		oldPic3.setLayoutParams(picParams);

		// Tapping an old picture opens its detail through a separate listener per slot.
		oldPic1.setOnClickListener(new OpenFirstImageDetailClickListener(this));
		oldPic2.setOnClickListener(new OpenSecondImageDetailClickListener(this));
		oldPic3.setOnClickListener(new OpenThirdImageDetailClickListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPic = (ImageView) findViewById(R.id.addpic);
		addPic.setLayoutParams(picLayoutParams);
		// The add button passes its tap to newPic1, so it starts a pick for slot 0 through
		// whatever click handling that view has.
		addPic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				newPic1.performClick();
			}

		});

	}

	@Override
	public void initViews() {
		buyDateText = (TextView) findViewById(R.id.buy_date);
		jhrqText = (TextView) findViewById(R.id.jhrq);
		headBackBtn = (ImageButton) findViewById(R.id.head_back);
		confirmBtn = (Button) findViewById(R.id.qs);
		rightBtn = (Button) findViewById(R.id.right_Btn);
		// Outside change mode the right button reads "历史"; in change mode it becomes "删除", the
		// confirm button is hidden and the stored record is requested. Both modes attach the same
		// right-button listener in initListeners.
		rightBtn.setText("历史");
		rightBtn.setVisibility(View.VISIBLE);
		headTitle = (TextView) findViewById(R.id.head_title);
		headTitle.setText("印刷业");
		if (actionFlag != null && actionFlag.equals("bg")) {
			headTitle.setText("印刷交易信息变更");
			rightBtn.setText("删除");
			rightBtn.setVisibility(View.VISIBLE);
			confirmBtn.setVisibility(View.GONE);
			loadDetail();
		} else {
			headTitle.setText("印刷交易信息申报");
		}

	}

	@Override
	public void initListeners() {
		// Confirm submits through its own listener, and each date row opens a picker for its date
		// field.
		confirmBtn.setOnClickListener(new SubmitTradeClickListener2(this));
		headBackBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		findViewById(R.id.buy_date_layout).setOnClickListener(
				new YinshuaDatePickClickListener(this));
		findViewById(R.id.jhrq_layout).setOnClickListener(
				new YinshuaEndDatePickClickListener(this));
		rightBtn.setOnClickListener(new YinshuaSubmitClickListener(this));
	}

	final void loadDetail() {
		// Every network method in this class registers this activity as the current one before
		// sending its request.
		MyApp.setCurrentActivity(this);

		JSONObject resultObj = new JSONObject();

		try {
			resultObj.put("ywlsh", URLEncoder.encode(id+"", "utf-8"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String url = null;
		try {
			// Only userId is URL-encoded here; transType, dwlx and the raw id are appended as they
			// are, and the response goes to SessionAwareJsonHandler.
			url = AppConfig.URL + "mobile/jy/jyxxdetail.do?jylx=" + transType
					+ "&dwlx=" + dwlx + "&ywlsh=" + id + "&userId="
					+ URLEncoder.encode(MyApp.getPref("logincode"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.get(url, new SessionAwareJsonHandler(this));
	}

	/**
	 * 调用接口删除要素素材
	 * 
	 * @param pkid
	 */
	final void logoffFloatingPic(String pkid) {

		// Deleting a server attachment also marks the floating-population list for refresh, and
		// sends the attachment's pkid with the same type and txlb values that fillDetail uses to
		// build its image URLs.
		MyApp.setCurrentActivity(this);
		FloatingPopulationListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		params.put("txlb", "rx");
		try {
			params.put("userId","" +
					URLEncoder.encode(
							MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);

		MyApp.httpClient.post(url, params, new SuccessCallbackHandler(this));
	}

	/**
	 * 调用接口注销交易信息
	 */
	final void logoffTransaction() {
		MyApp.setCurrentActivity(this);
		// The trade list is flagged for refresh before the request is sent, and the record is
		// identified by ywlsh and dwlx.
		JiaoyiListActivity.refreshFlag = 1;
		String url = AppConfig.URL + "mobile/jy/logoffjyxx.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("ywlsh", id);
		params.put("dwlx", dwlx);
		MyApp.httpClient.post(url, params, new FinishOnSuccessHandler3(this));
	}

	/**
	 * 显示删除要素图片确认对话框
	 * 
	 * @param pkid
	 */
	final void showDeletePicDialog(String pkid) {
		// A new popup is built on every call and replaces picDeletePopup; only its confirm button
		// receives the pkid.
		View detailDialog = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);
		TextView okButton, cancelButton;
		okButton = (TextView) detailDialog.findViewById(R.id.button01);
		cancelButton = (TextView) detailDialog.findViewById(R.id.button02);
		okButton.setOnClickListener(new ItemSelectClickListener2(
				this, pkid));
		cancelButton.setOnClickListener(new DismissClickListener4(this));
		picDeletePopup = new PopupWindow(detailDialog,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
		picDeletePopup.setFocusable(true);
		picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * The caller builds all request fields; this method only posts them to the save endpoint and
	 * passes the reply to YinshuaResponseHandler.
	 */
	void saveTransaction(final RequestParams recordMap) {
		String url = AppConfig.URL + "mobile/jy/savejyxx.do";
		MyApp.setCurrentActivity(this);
		MyApp.httpClient.post(url, recordMap, new YinshuaResponseHandler(this));
	}

	private void fillIdCard(IdCardInfo idCardInfo) {
		String info;
		try {
			// The card text is parsed as JSON, and the value fields of Num and Name fill the
			// buyer's ID number and name; a missing key stops before the name is set.
			info = new String(idCardInfo.getCharInfo(), "gbk");
			info = info.trim();
			JSONObject json = new JSONObject(info);

			TextView cardid = (TextView) findViewById(R.id.goumai_shenfenzheng);
			cardid = (TextView) findViewById(R.id.goumai_shenfenzheng);
			cardid.setText(json.getJSONObject("Num").getString("value"));
			TextView name = (TextView) findViewById(R.id.goumairen);
			name.setText(json.getJSONObject("Name").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	void fillDetail(JSONObject json) {
		try {
			// fjlist is a comma-separated list of attachment ids, split three times so that each
			// array can be changed on its own; for example "a,b" gives two entries in each.
			String fjlist = json.getString("fjlist");
			thumbUrls = fjlist.split(",");
			fjIdsCopy = fjlist.split(",");
			fjIds = fjlist.split(",");
			// An empty fjlist still splits into one "" entry, so the test on the first element,
			// not the length, is what hides the old-picture row.
			if (fjIds.length > 0) {
				if (fjIds[0].equals("")) {
					oldPicLayout.setVisibility(View.GONE);
				} else {
					oldPicLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldPicLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < fjIds.length; i++) {
				try {
					// Each id becomes a full-image URL in fjIds and a 200-size thumbnail URL in
					// thumbUrls, with the same userId, type and txlb values.
					fjIds[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(
									MyApp.getPref("logincode"), "utf-8")
							+ "&pkid=" + fjIds[i] + "&txlb=" + "rx";
					thumbUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(
									MyApp.getPref("logincode"), "utf-8")
							+ "&pkid=" + thumbUrls[i] + "&txlb=" + "rx";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three old slots are hidden first, then one is shown for each of the first three
			// entries; entries past the third keep their URLs but get no slot.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < fjIds.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldPic1,
							displayOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldPic2,
							displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldPic3,
							displayOptions);
				}
			}

			TextView jyrZjhm = (TextView) findViewById(R.id.cardid);
			TextView goumairen = (TextView) findViewById(R.id.goumairen);
			TextView goumai_shenfenzheng = (TextView) findViewById(R.id.goumai_shenfenzheng);
			TextView goumai_quality = (TextView) findViewById(R.id.goumai_quality);
			TextView miaoshu = (TextView) findViewById(R.id.miaoshu);
			TextView yongtu = (TextView) findViewById(R.id.yongtu);
			TextView wpmc = (TextView) findViewById(R.id.wpmc);
			TextView goumai_dianhua = (TextView) findViewById(R.id.goumai_dianhua);
			TextView cyrXm = (TextView) findViewById(R.id.cyrXm);
			TextView wtysdw = (TextView) findViewById(R.id.wtysdw);
			TextView wyrXm = (TextView) findViewById(R.id.wyrXm);
			TextView wyrZz = (TextView) findViewById(R.id.wyrZz);
			TextView shr = (TextView) findViewById(R.id.shr);
            TextView buyDate=(TextView)findViewById(R.id.buy_date);
            TextView jhrq=(TextView)findViewById(R.id.jhrq);
			goumairen.setText(json.getString("jyrXm"));
			// Spaces are stripped from the stored ID number, and any missing key throws, leaving
			// every field after it in this list unfilled.
			goumai_shenfenzheng.setText(json.getString("jyrZjhm").replace(" ",
					""));
			goumai_quality.setText(json.getString("wpsl"));
			miaoshu.setText(json.getString("wpnr"));
			yongtu.setText(json.getString("wpyt"));
			wpmc.setText(json.getString("wpmc"));
			goumai_dianhua.setText(json.getString("jyrLxfs"));
			cyrXm.setText(json.getString("cyrXm"));
			wtysdw.setText(json.getString("wtysdw"));
			wyrXm.setText(json.getString("wyrXm"));
			wyrZz.setText(json.getString("wyrZz"));
			shr.setText(json.getString("shr"));
            // Dates keep their first 10 characters when at least that long, so "YYYY-MM-DD
            // hh:mm:ss" shows as "YYYY-MM-DD"; a shorter value is shown as is.
            buyDate.setText(json.getString("jyrq").length()>=10?json.getString("jyrq").substring(0, 10): json.getString("jyrq"));
            jhrq.setText(json.getString("jhrq").length()>=10?json.getString("jhrq").substring(0, 10): json.getString("jhrq"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	final void uploadPics() {
		MyApp.setCurrentActivity(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		params.put("txlb", "rx");
		// The ID number is read from the form at upload time, and relationId is sent with whatever
		// value it holds when this runs.
		zjhm = ((TextView) findViewById(R.id.goumai_shenfenzheng)).getText().toString();
		params.put("zjhm", zjhm);
		try {
			params.put("userId","" +
					URLEncoder.encode(
							MyApp.getPref("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", relationId);

		ArrayList<String> pics = new ArrayList<String>();
		// A path is uploaded only when it is not null, not empty and not the text "null", so
		// cleared slots holding "" are skipped.
		if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
			pics.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
			pics.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
			pics.add(imagePaths[2]);
		}

		JSONArray picsObj = new JSONArray();
		for (int i = 0; i < pics.size(); i++) {
			JSONObject tempObject = new JSONObject();
			try {
				// Each file is sent as an object holding its local path, the type image/png and
				// the file content in base64.
				tempObject.put("fileName", pics.get(i));
				tempObject.put("type", "image/png");
				tempObject.put("affix", MyApp.fileToBase64(pics.get(i)));
				picsObj.put(tempObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The JSON array is URL-encoded first and then passed through ParamEncoder, and the
			// reply goes to FinishActivityHandler.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(picsObj.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new FinishActivityHandler(this));
	}

	/**
	 * This popup is built once and shown by Select_image; its first button starts photo capture
	 * and its second runs CancelSavePicListener.
	 */
	private void initPicSelectDialog() {
		View detailDialog = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView okButton, cancelButton;
		okButton = (TextView) detailDialog.findViewById(R.id.button01);
		cancelButton = (TextView) detailDialog.findViewById(R.id.button02);
		okButton.setOnClickListener(new TakePhotoClickListener(this));
		cancelButton.setOnClickListener(new CancelSavePicListener(this));
		picSelectPopup = new PopupWindow(detailDialog,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		picSelectPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picSelectPopup.setAnimationStyle(R.style.AppBaseTheme);
		picSelectPopup.setFocusable(true);
	}

	/**
	 * Shown from the identify button, this popup's two buttons run ScanVideoClickListener and
	 * NfcMainClickListener2.
	 */
	private void initVerifyDialog() {
		View detailDialog = LayoutInflater.from(context).inflate(
				R.layout.dialog_yzm, null);
		TextView okButton, cancelButton;
		okButton = (TextView) detailDialog.findViewById(R.id.button01);
		cancelButton = (TextView) detailDialog.findViewById(R.id.button02);
		okButton.setOnClickListener(new ScanVideoClickListener(this));
		cancelButton.setOnClickListener(new NfcMainClickListener2(this));
		verifyPopup = new PopupWindow(detailDialog,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup.setFocusable(true);
	}

	/**
	 * Only the three new-picture slots set selectedIndex and clearBtn; for any other view both
	 * keep their earlier values while currentPicView still changes.
	 */
	public void Select_image(View v) {

		currentPicView = (ImageView) v;
		switch (v.getId()) {
		case R.id.image_1:
			((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
			selectedIndex = 0;
			clearBtn = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			selectedIndex = 1;
			clearBtn = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedIndex = 2;
			clearBtn = (ImageView) findViewById(R.id.image_clear3);
			break;

		}
		picSelectPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	public void Clear_image(View view) {
		switch (view.getId()) {
		case R.id.image_clear1:
			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1))
					.setImageResource(R.drawable.addimage);
			// Paths shift down one slot, so [a, b, c] becomes [b, c, ""], matching the drawables
			// moved below.
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";

			// Tags mark slot state: "" means the slot is empty and 1 means it holds a picture. The
			// == test works only because every empty marker is set from the literal "", which Java
			// interns. A tag built at runtime will not match; newPic3's test takes null as empty too.
			if (newPic2.getTag() == "") {
				// If slot 1 was empty, slot 0 is now empty too and the add row returns; otherwise
				// slot 1's picture moves into slot 0 and slot 1 is marked empty.
				addLayout.setVisibility(View.VISIBLE);
			} else {
				newPic2.setTag("");
				newPic1.setImageDrawable(newPic2.getDrawable());
				newLayout1.setVisibility(View.VISIBLE);
			}
			// If slot 2 was empty, slot 1 goes back to the placeholder, its clear button is hidden
			// and slot 2's container is hidden; otherwise slot 2's picture moves to slot 1, which
			// is marked filled, and slot 2 is reset.
			if (newPic3.getTag() == null || newPic3.getTag() == "") {
				clearBtn = (ImageView) findViewById(R.id.image_clear2);
				clearBtn.setVisibility(View.INVISIBLE);
				newPic2.setImageResource(R.drawable.addimage);
				newPic2.setTag("");
				newLayout3.setVisibility(View.INVISIBLE);
			} else {
				newPic3.setTag("");
				newPic2.setImageDrawable(newPic3.getDrawable());
				newPic2.setTag(1);
				newPic3.setImageResource(R.drawable.addimage);
				clearBtn = (ImageView) findViewById(R.id.image_clear3);
				clearBtn.setVisibility(View.INVISIBLE);
			}

			break;
		case R.id.image_clear2:
			// Removing slot 1 turns [a, b, c] into [a, c, ""], and slot 0 is left as it is.
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";

			if (newPic3.getTag() == "") {
				clearBtn = (ImageView) findViewById(R.id.image_clear2);
				clearBtn.setVisibility(View.INVISIBLE);
				newPic2.setImageResource(R.drawable.addimage);
				newPic2.setTag("");
				newLayout3.setVisibility(View.INVISIBLE);
			} else {
				newPic2.setImageDrawable(newPic3.getDrawable());
				newPic2.setTag(1);
				newPic3.setImageResource(R.drawable.addimage);
				newPic3.setTag("");
				clearBtn = (ImageView) findViewById(R.id.image_clear3);
				clearBtn.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.image_clear3:
			// Clearing the last slot needs no shift: its path is emptied, its placeholder
			// restored, its clear button hidden and its tag set to empty.
			imagePaths[2] = "";
			((ImageView) findViewById(R.id.image_3))
					.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			newPic3.setTag("");
			break;
		}
	}
}
