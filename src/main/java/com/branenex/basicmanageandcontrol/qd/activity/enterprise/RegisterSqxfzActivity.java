/*
 * Runs a form screen that records or edits a unit's details: an owner, a unit name and phone, a
 * coded address, a yes/no choice that reveals extra category and responsible-person fields, an
 * optional task, and up to three new photos next to up to three saved ones. The "flag" extra picks
 * the mode: with "bg" the screen loads an existing record, and fillFormFromJson fills the fields
 * from a detail JSON object; any other value starts an empty entry. Select_image records a target
 * slot, and onActivityResult later places the returned picture into it. onActivityResult also
 * routes ID-card scans, person picks and address picks into their fields. submitForm checks the
 * fields and builds a JSON object that saveCompany sends. uploadImages and deleteAttachment post
 * new photos and attachment removals. initLayout has to run before initViews, and initViews before
 * initListeners, because each reads state the one before it sets.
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
 * Implements OnItemChosenListener so the task dropdown built in initViews reports each pick to
 * onItemChosen.
 */
public class RegisterSqxfzActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {
	private ImageButton headBackButton;
	private TextView headTitle;

	/**
	 * Slots for attachments already saved on the server; fillFormFromJson shows one slot per entry
	 * in the record's "fjlist".
	 */
	private RelativeLayout layout1Old, layout2Old, layout3Old;
	private ImageView image1Old, image2Old, image3Old;
	private ImageView image1ClearOld, image2ClearOld, image3ClearOld;
	/**
	 * Built in fillFormFromJson from the same comma-separated id list: fileList keeps the raw ids,
	 * and fileUrls is rewritten into full-size image URLs.
	 */
	String[] fileUrls, fileList;
	private LinearLayout oldImageLayout;

	/**
	 * selectImagePopup is built once in initDeleteImageDialog and offers camera or gallery;
	 * deleteImagePopup is rebuilt on every showDeleteImageDialog call.
	 */
	PopupWindow selectImagePopup, deleteImagePopup;
	LinearLayout.LayoutParams imageLayoutParams;
	int screenWidth,screenHeight;
	/**
	 * Set by Select_image to the slot the user tapped; onActivityResult draws the returned bitmap
	 * into it.
	 */
	ImageView currentImageView;
	private ImageView addPicView;
	/**
	 * Slot index 0 to 2, set by Select_image; it indexes both bitmaps and imagePaths when a
	 * picture comes back.
	 */
	int selectedIndex;
	private RelativeLayout layout1, layout2, layout3;
	ImageView image1;
	/**
	 * Clear button of the current slot; made visible once that slot holds a photo.
	 */
	private ImageView currentClearView;
	private String addressValue = "";
	/**
	 * Sent as relationId by uploadImages; it starts out empty.
	 */
	String relationId = "";
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Only indexes 0 to 2 are written by the photo flow; resetImagePaths blanks imagePaths 0 to 3
	 * to "".
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	private String[] imagePaths = new String[5];
	private String tempFileName;
	/**
	 * Thumbnail URLs built in fillFormFromJson, one per saved attachment, in the same order as
	 * fileUrls.
	 */
	private String[] thumbnailUrls;
	private TextView taskText, identifyButton, xiaofangrenText,
			phoneXfrText, nineCategoryText;
	TextView cardXfrText;
	private Button rightButton, submitButton, submitNextButton;
	private ImageView image2;
	private ImageView image3;
	private String title;
	private String name;
	LinearLayout addLayout, taskLayout, xiaofangrenLayout, cardXiaofangLayout,
			phoneXfrLayout, fenleiNineLayout;
	TextView addText;
	private String paramCode;
	/**
	 * "bg" selects change mode, which loads, edits and resubmits an existing record; any other
	 * value collects a new one.
	 */
	String type;
	ScrollView contentScroll;
	private TextView identifyButton2;
	PopupWindow verifyPopup;
	PopupWindow verifyPopup2;
	/**
	 * Record key sent as zagldwbm in change mode; initLayout sets it to "" otherwise.
	 */
	String id;
	private LinearLayout addressLayout;
	private RelativeLayout ownerLayout;
	boolean openEmployeeList = false;
	/**
	 * 任务ID和名称集合
	 */
	List<String> taskNames = new ArrayList<String>();
	/**
	 * Parallel to taskNames: onItemChosen reads both lists with the same index, so they must stay
	 * the same length and order.
	 */
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	private SpinnerPopupWindow taskPopup;
	SpinnerAdapter taskAdapter;

	/**
	 * Dispatches on request and result codes. With RESULT_OK: 1000 closes the screen, 666666 and
	 * 777777 copy a picked person, 2 and 3 load a photo, and 100000 and 20000 read an ID-card
	 * scan. Result 102 carries an address. Request 190 or 20000 with result 111111 carries card
	 * JSON. Because the first branch catches every RESULT_OK, the later branches run only for
	 * other result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			if (requestCode == 1000) {
				// Flags the rental-house list to reload before this screen closes.
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}
			// Copies the picked person's name and ID number into the owner fields; a missing or
			// empty extra leaves that field as it was.
			if (requestCode == 666666) {
				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					String xp = data.getStringExtra("xp");
					TextView name_ower = ((TextView) findViewById(R.id.name_ower));
					if (null != xm && !xm.equals("")) {
						((TextView) findViewById(R.id.name_ower)).setText(xm);
					}
					if (null != sfzh && !sfzh.equals("")) {
						((TextView) findViewById(R.id.cardid_ower))
								.setText(sfzh);
					}
				}
			}
			// Same copy as above, but into the chuzu name and ID fields.
			if (requestCode == 777777) {
				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					String xp = data.getStringExtra("xp");
					TextView name_ower = ((TextView) findViewById(R.id.chuzu_name));
					if (null != xm && !xm.equals("")) {
						((TextView) findViewById(R.id.chuzu_name)).setText(xm);
					}
					if (null != sfzh && !sfzh.equals("")) {
						((TextView) findViewById(R.id.cardid_chuzu))
								.setText(sfzh);
					}
				}
			}

			// Both picture cases set this true at the end even when decoding gave null, so any
			// request 2 or 3 reveals the next slot below.
			boolean camera = false;

			switch (requestCode) {
			// Gallery result: it resolves the picked Uri to a file path before decoding.
			case 2:
				if (requestCode == 2
						&& resultCode == RESULT_OK && null != data) {
					Uri selectedImage = data.getData();
					// The DATA column gives a file path. When the query yields no path,
					// MyApp.getPathFromUri is used on the Uri instead.
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					String picPath = null;
					if (cursor != null) {
						try {
							if (cursor.moveToFirst()) {
								int columnIndex = cursor
										.getColumnIndex(filePathColumn[0]);
								if (columnIndex >= 0) {
									picPath = cursor.getString(columnIndex);
								}
							}
						} finally {
							// Closing in finally releases the cursor even if reading the column
							// throws.
							cursor.close();
						}
					}
					if (picPath == null) {
						picPath = MyApp.getPathFromUri(context, selectedImage);
					}
					// Decodes into the slot chosen by Select_image, passing 500 and 600 as the
					// size limits to BitmapUtil.
					bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(
							picPath, 500, 600);
					if (bitmaps[selectedIndex] != null) {
						// The saved temp path is what uploadImages reads later, so a slot counts
						// as filled for upload only once this is stored.
						imagePaths[selectedIndex] = BitmapUtil
								.saveTempBitmap(data,
										bitmaps[selectedIndex]);
						camera = true;
						try {
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView
									.setImageBitmap(bitmaps[selectedIndex]);
							// Tag 1 marks a slot as holding a photo; Clear_image and the reveal
							// step below treat "" as empty.
							currentImageView.setTag(1);

							if (currentClearView != null) {
								currentClearView.setVisibility(View.VISIBLE);
								camera = true;
							}

						} catch (Exception e) {

						}
					}
				}
				camera = true;
				break;
			// Camera result: the picture is read back from a fixed file under external storage,
			// not from the returned Intent.
			case 3:
				try {
					bitmaps[selectedIndex] = BitmapUtil
							.decodeSampledBitmap(Environment.getExternalStorageDirectory()
									+ "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (bitmaps[selectedIndex] != null) {
					imagePaths[selectedIndex] = BitmapUtil
							.saveTempBitmap(data, bitmaps[selectedIndex]);
					camera = true;
					try {
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView.setImageBitmap(bitmaps[selectedIndex]);
						currentImageView.setTag(1);

						if (currentClearView != null) {
							currentClearView.setVisibility(View.VISIBLE);
							camera = true;
						}

					} catch (Exception e) {

					}
				}
				camera = true;
				break;
			}

			// Filling slot 0 or 1 reveals the next slot and marks it empty unless it holds a photo.
			// Slot 2 is the last one, so nothing further is revealed after it.
			if (camera) {
				// Example: photoCount starts at 1, so filling slot 0 makes it 2 and shows layout2;
				// image2 keeps tag 1 if it already holds a photo, otherwise it is set to "".
				switch (selectedIndex) {
				case 0:
					photoCount++;
					layout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) {
						image2.setTag("");
					}
					break;
				case 1:
					photoCount++;
					layout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) {
						image3.setTag("");
					}
					break;
				}
			}
			// 身份证拍照
			if (requestCode == 100000) {
				if (data != null) {
					IdCardInfo idCardinfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					try {
						String test = new String(idCardinfo.getCharInfo(),
								"gbk").trim();
						int start = test.indexOf("Num\"");
						String end = test.substring(start + 15, start + 15 + 1);
						if (end.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillOwnerFromIdCard(idCardinfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// 身份证拍照
			} else if (requestCode == 20000) {
				if (data != null) {
					IdCardInfo idCardinfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");
					try {
						String test = new String(idCardinfo.getCharInfo(),
								"gbk").trim();
						int start = test.indexOf("Num\"");
						String end = test.substring(start + 15, start + 15 + 1);
						if (end.equals("\"")) {
							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillXfrFromIdCard(idCardinfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else if (resultCode == 102) {
			// The picker returns both the display address and its code; the code goes into the tag
			// because submitForm rejects an address with no tag.
			Bundle bundle = data.getExtras();
			TextView xxdzvalue = ((TextView) findViewById(R.id.address_qiye));
			xxdzvalue.setText(bundle.getString("xxdzvalue"));
			addressValue = bundle.getString("xxdzvalue");
			xxdzvalue.setTag(bundle.getString("xxdzcode"));
		} else if (requestCode == 190 && resultCode == 111111) {
			if (data != null) {
				String data2 = data.getStringExtra("cardinfo");
				if (data2 != null) {
					try {
						JSONObject obj = new JSONObject(data2);
						if (null != obj) {
							TextView name_ower = ((TextView) findViewById(R.id.name_ower));
							((TextView) findViewById(R.id.name_ower))
									.setText(obj.getString("name"));
							((TextView) findViewById(R.id.cardid_ower))
									.setText(obj.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} else if (requestCode == 20000 && resultCode == 111111) {
			if (data != null) {
				String data2 = data.getStringExtra("cardinfo");
				if (data2 != null) {
					try {
						JSONObject obj = new JSONObject(data2);
						if (null != obj) {
							TextView xiaofangren = ((TextView) findViewById(R.id.xiaofangren));
							((TextView) findViewById(R.id.xiaofangren))
									.setText(obj.getString("name"));
							((TextView) findViewById(R.id.card_xfr))
									.setText(obj.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Passed on after all local handling, so the base class sees every result too.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Starts at 1 and grows each time slot 0 or 1 receives a photo.
	 */
	int photoCount = 1;

	// 辅助手机显示dialog删除指定照片
	@SuppressLint("InflateParams")
	final void showDeleteImageDialog(final String id) {

		View promptDialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);
		TextView btn01 = (TextView) promptDialogView
				.findViewById(R.id.button01);
		TextView btn02 = (TextView) promptDialogView
				.findViewById(R.id.button02);
		btn01.setOnClickListener(new ConfirmTextClickListener(this, id));
		btn02.setOnClickListener(new DeletePopupDismissClickListener(this));

		deleteImagePopup = new PopupWindow(promptDialogView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		deleteImagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		deleteImagePopup.setAnimationStyle(R.style.AppBaseTheme);
		deleteImagePopup.setFocusable(true);
		deleteImagePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

	}

	/**
	 * 用身份证识别结果填写房主姓名和身份证号
	 */
	private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
		try {
			String test = new String(idCardInfo.getCharInfo(), "gbk").trim();
			JSONObject jsonObject = new JSONObject(test);
			TextView ownername = ((TextView) findViewById(R.id.name_ower));
			((TextView) findViewById(R.id.name_ower)).setText(jsonObject
					.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.cardid_ower)).setText(jsonObject
					.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用身份证识别结果填写消防责任人姓名和身份证号
	 */
	private void fillXfrFromIdCard(IdCardInfo idCardInfo) {
		try {
			String test = new String(idCardInfo.getCharInfo(), "gbk").trim();
			JSONObject jsonObject = new JSONObject(test);
			TextView xfrname = ((TextView) findViewById(R.id.xiaofangren));
			((TextView) findViewById(R.id.xiaofangren)).setText(jsonObject
					.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.card_xfr)).setText(jsonObject
					.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除图片
	 */
	final void deleteAttachment(final String pkid) {
		// The loading indicator is shown before the request; the response handler receives this
		// activity for the follow-up.
		MyApp.showLoading(this);
		// The list refresh flag is set before the server answers, so the list reloads even if the
		// removal fails.
		RentalHouseListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			// If encoding throws, the request goes out without userId; the same pattern appears in
			// every request builder below.
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params, new RegisterSqxfzResponseHandler(this));
	}

	/**
	 * 上传新选择的图片
	 */
	final void uploadImages() {
		MyApp.showLoading(this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("relationId", relationId);
		List<String> paths = new ArrayList<String>();
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			paths.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")
				&& !imagePaths[1].equals("null")) {
			paths.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")
				&& !imagePaths[2].equals("null")) {
			paths.add(imagePaths[2]);
		}
		JSONArray files = new JSONArray();
		for (int i = 0; i < paths.size(); i++) {
			JSONObject file = new JSONObject();
			try {
				file.put("fileName", paths.get(i));
				file.put("type", "image/png");
				file.put("affix", MyApp.encodeFile(paths.get(i)));
				files.put(file);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// The array text is URL-encoded first and then passed through ParamEncoder;
			// saveCompany wraps its JSON the same way.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(
					files.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new RegisterSqxfzSaveHandler(this));
	}

	/**
	 * Fills the form from a detail JSON object. Any missing key throws JSONException, which stops
	 * filling at that point; fields set before it keep their new values.
	 */
	void fillFormFromJson(JSONObject obj) {
		try {
			// 下载修改时的图片
			String fjlist = obj.getString("fjlist");
			// Three separate splits give three arrays, so rewriting fileUrls and thumbnailUrls
			// into URLs leaves fileList holding the raw ids.
			thumbnailUrls = fjlist.split(",");
			fileList = fjlist.split(",");
			fileUrls = fjlist.split(",");
			if (fileUrls.length > 0) {
				// An empty "fjlist" splits into one empty entry, so length alone cannot detect no
				// attachments and the first entry is checked.
				if (fileUrls[0].equals("")) {
					oldImageLayout.setVisibility(View.GONE);
				} else {
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImageLayout.setVisibility(View.GONE);
			}

			for (int i = 0; i < fileUrls.length; i++) {
				try {
					// Full-size URL via queryOne.do and thumbnail URL via queryThumbnail.do with
					// size=200; the login code is URL-encoded, but the id is appended as is.
					fileUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?"
							+ "type="
							+ "fjxx"
							+ "&userId="
							+ URLEncoder.encode(
									MyApp.getPreference("logincode"), "utf-8")
							+ "&pkid="
							+ fileUrls[i];
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?"
							+ "size=200"
							+ "&type="
							+ "fjxx"
							+ "&userId="
							+ URLEncoder.encode(
									MyApp.getPreference("logincode"), "utf-8")
							+ "&pkid="
							+ thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// All three saved slots are hidden first, then one is shown per entry; entries past
			// the third are not displayed.
			layout1Old.setVisibility(View.GONE);
			layout2Old.setVisibility(View.GONE);
			layout3Old.setVisibility(View.GONE);
			for (int i = 0; i < fileUrls.length; i++) {
				if (i == 0) {
					layout1Old.setVisibility(View.VISIBLE);
					image1ClearOld.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image1Old,
							displayOptions);
				}
				if (i == 1) {
					layout2Old.setVisibility(View.VISIBLE);
					image2ClearOld.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image2Old,
							displayOptions);
				}
				if (i == 2) {
					layout3Old.setVisibility(View.VISIBLE);
					image3ClearOld.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], image3Old,
							displayOptions);
				}
			}

			TextView count = ((TextView) findViewById(R.id.name_qiye));
			((TextView) findViewById(R.id.name_qiye)).setText(obj
					.getString("dwmc"));
			TextView address = ((TextView) findViewById(R.id.address_qiye));
			address.setText(obj.getString("dwdzQhnxxdz"));
			// The address code is trimmed into the tag; submitForm sends the tag as dwdzDzbm and
			// refuses to submit without it.
			address.setTag(obj.getString("dwdzDzbm").trim());
			addressValue = obj.getString("dwdzQhnxxdz");
			((TextView) findViewById(R.id.daima_qiye)).setText(obj.getString(
					"yyzzh").equals("null") ? "" : obj.getString("yyzzh"));

			((TextView) findViewById(R.id.xfzrs)).setText(obj
					.getString("xfzrs").equals("null") ? "" : obj
					.getString("xfzrs"));
			((TextView) findViewById(R.id.zbqc)).setText(obj.getString("zbqc")
					.equals("null") ? "" : obj.getString("zbqc"));
			((TextView) findViewById(R.id.name_lxr)).setText(obj.getString(
					"lxr").equals("null") ? "" : obj.getString("lxr"));
			((TextView) findViewById(R.id.phone_qiye)).setText(obj.getString(
					"lxdh").equals("null") ? "" : obj.getString("lxdh"));
			// The "是" answer shows the four extra fields and fills them; any other answer hides
			// them, and their old values stay in the views.
			if ("是".equals(obj.getString("sfjxcs_droplb"))) {
				fenleiNineLayout.setVisibility(View.VISIBLE);
				xiaofangrenLayout.setVisibility(View.VISIBLE);
				cardXiaofangLayout.setVisibility(View.VISIBLE);
				phoneXfrLayout.setVisibility(View.VISIBLE);
				nineCategoryText.setText(obj.getString("jxcsfl_droplb"));
				// The category code goes into the tag, and submitForm sends the tag, not the
				// displayed text.
				nineCategoryText.setTag(obj.getString("jxcsfl"));
				xiaofangrenText.setText(obj.getString("xfaqzrrXm"));
				cardXfrText.setText(obj.getString("xfaqzrrGmsfhm"));
				phoneXfrText.setText(obj.getString("xfaqzrrLxdh"));
			} else {
				fenleiNineLayout.setVisibility(View.GONE);
				xiaofangrenLayout.setVisibility(View.GONE);
				cardXiaofangLayout.setVisibility(View.GONE);
				phoneXfrLayout.setVisibility(View.GONE);
			}
			TextView count2 = ((TextView) findViewById(R.id.changsuo_nine));
			// Setting this text also fires the watcher attached in initListeners, if that has
			// already run.
			count2.setText(obj.getString("sfjxcs_droplb"));
			count2.setTag(obj.getString("sfjxcs"));

			TextView count3 = ((TextView) findViewById(R.id.fenlei_yinshu));
			// The category field is filled only when the unit type code is "220".
			if ("220".equals(paramCode)) {
				count3.setText(obj.getString("ysyfl_droplb"));
				count3.setTag(obj.getString("ysyfl"));
			}
			// A JSON null comes back from getString as the text "null", so that text counts as no
			// task along with "".
			if (null != obj.getString("ssrwbh")
					&& !obj.getString("ssrwbh").equals("")
					&& !obj.getString("ssrwbh").equals("null")) {
				taskText.setText(obj.getString("ssrwbh_droplb"));
				taskText.setTag(obj.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			} else {
				taskLayout.setVisibility(View.GONE);
			}

			((TextView) findViewById(R.id.name_ower)).setText(obj.getString(
					"fzXm").equals("null") ? "" : obj.getString("fzXm"));
			((TextView) findViewById(R.id.cardid_ower)).setText(obj.getString(
					"fzGmsfhm").equals("null") ? "" : obj
					.getString("fzGmsfhm"));
			((TextView) findViewById(R.id.phone_ower)).setText(obj.getString(
					"fzLxdh").equals("null") ? "" : obj.getString("fzLxdh"));

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 保存单位信息
	 */
	private void saveCompany(JSONObject j) {
		// Sends the whole form as query parameters of a GET. In change mode the URL also carries
		// zagldwbm=id, and paramCode and id are appended without encoding. If encoding throws, url
		// stays "" and the request still goes out.
		MyApp.showLoading(this);
		String url = "";
		try {
			if (type.equals("bg")) {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?"
						+ "userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"),
								"utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(j.toString(),
								"utf-8"))
						+ "&dwlxdm=" + paramCode + "&zagldwbm=" + id;
			} else {
				url = AppConfig.URL
						+ "mobile/dw/saveDwxx.do?"
						+ "userId="
						+ URLEncoder.encode(MyApp.getPreference("logincode"),
								"utf-8") + "&jsonstr="
						+ ParamEncoder.encode(URLEncoder.encode(j.toString(),
								"utf-8"))
						+ "&dwlxdm=" + paramCode;
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new RegisterSqxfzSubmitHandler(this));
	}

	/**
	 * Fields are checked in form order, and the first failure shows a toast and returns without
	 * sending anything. The owner phone, unit name, unit phone, coded address and the yes/no
	 * choice are required. Empty optional fields are sent as "". Any exception inside the block is
	 * logged, and nothing is sent.
	 */
	protected void submitForm() {
		// Set before any check, so in change mode the list's resume flag is raised even when
		// validation stops the submit.
		if (type.equals("bg")) {
			ChangSuoListActivity.resumeFlag = 1;
		}
		JSONObject param = new JSONObject();
		try {
			// The saved coordinates from AppConfig are sent with every submit.
			param.put("xzb", AppConfig.xCoordinate);
			param.put("yzb", AppConfig.yCoordinate);

			TextView name = ((TextView) findViewById(R.id.name_ower));
			// 房主姓名
			if (name.getText() != null
					&& !name.getText().toString().equals("")
					&& !name.getText().toString().equals("null")) {
				param.put("fzXm", name.getText().toString());
			} else {
				param.put("fzXm", "");
			}

			TextView cardid = ((TextView) findViewById(R.id.cardid_ower));
			if (cardid.getText() != null
					&& !cardid.getText().toString().equals("")
					&& !cardid.getText().toString().equals("null")) {
				// The owner ID is optional, but if given it must have 18 characters and pass
				// IdCardUtil.validate, which returns "" on success. Example: a 17-character entry
				// shows the length toast and returns.
				if (cardid.getText().toString().length() != 18) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				} else {
					if (!IdCardUtil.validate(
							cardid.getText().toString()).equals("")) {
						ToastUtil.show(IdCardUtil.validate(cardid.getText()
								.toString()));
						return;
					}
				}
				param.put("fzGmsfhm", cardid.getText().toString());
			} else {
				param.put("fzGmsfhm", "");
			}

			// The owner phone is required; empty or "null" stops the submit with a toast.
			TextView fzLxdh = ((TextView) findViewById(R.id.phone_ower));
			// 房主联系电话
			if (fzLxdh.getText() == null
					|| fzLxdh.getText().toString().equals("")
					|| fzLxdh.getText().toString().equals("null")) {
				ToastUtil.show("房主联系方式不能为空！");
				return;
			} else {
				param.put("fzLxdh", fzLxdh.getText().toString());
			}

			// 企业名称
			TextView count_qiye = ((TextView) findViewById(R.id.name_qiye));
			if (count_qiye.getText() == null
					|| count_qiye.getText().toString().equals("")
					|| count_qiye.getText().toString().equals("null")) {
				ToastUtil.show("企业名不能为空！");
				return;
			} else {
				param.put("dwmc", count_qiye.getText().toString());
			}
			
			TextView xfzrsText = ((TextView) findViewById(R.id.xfzrs));
			if (xfzrsText.getText() == null
					|| xfzrsText.getText().toString().equals("")
					|| xfzrsText.getText().toString().equals("null")) {
				param.put("xfzrs", "");
			}
			param.put("xfzrs", xfzrsText.getText().toString());
			
			TextView zbqcText = ((TextView) findViewById(R.id.zbqc));
			if (zbqcText.getText() == null
					|| zbqcText.getText().toString().equals("")
					|| zbqcText.getText().toString().equals("null")) {
				param.put("zbqc", "");
			}
			param.put("zbqc", zbqcText.getText().toString());
			// 营业执照号
			TextView count_qiye_daima = ((TextView) findViewById(R.id.daima_qiye));
			if (count_qiye_daima.getText() != null
					&& !count_qiye_daima.getText().toString().equals("")
					&& !count_qiye_daima.getText().toString().equals("null")) {
				param.put("yyzzh", count_qiye_daima.getText().toString());
			} else {
				param.put("yyzzh", "");
			}

			// 联系人
			TextView name_lxr = ((TextView) findViewById(R.id.name_lxr));
			if (name_lxr.getText() != null
					&& !name_lxr.getText().toString().equals("")
					&& !name_lxr.getText().toString().equals("null")) {
				param.put("lxr", name_lxr.getText().toString());
			} else {
				param.put("lxr", "");
			}

			// 联系电话
			TextView phone_qiye = ((TextView) findViewById(R.id.phone_qiye));
			if (phone_qiye.getText() != null
					&& !phone_qiye.getText().toString().equals("")
					&& !phone_qiye.getText().toString().equals("null")) {
				param.put("lxdh", phone_qiye.getText().toString());
			} else {
				ToastUtil.show("联系电话不能为空");
				return;
			}

			// 企业地址检查
			TextView address_qiye = ((TextView) findViewById(R.id.address_qiye));
			// Both the visible address and a code in its tag are required; a typed address with no
			// code from the picker is rejected.
			if (address_qiye.getText() != null
					&& !address_qiye.getText().toString().equals("")
					&& !address_qiye.getText().toString().equals("null")) {
				// 查看是否有详细地址编码
				if (address_qiye.getTag() != null
						&& !address_qiye.getTag().toString().equals("")
						&& !address_qiye.getTag().toString().equals("null")) {
					param.put("dwdzQhnxxdz", address_qiye.getText().toString());
					param.put("dwdzDzbm", address_qiye.getTag().toString());
				} else {
					ToastUtil.show("该地址未收录请仔细核对！");
					return;
				}
			} else {
				ToastUtil.show("详细地址不能为空！");
				return;
			}

			// The yes/no choice is read from the tag set by its picker; a missing tag stops the
			// submit.
			TextView count6 = ((TextView) findViewById(R.id.changsuo_nine));
			if (count6.getTag() == null
					|| count6.getTag().toString().equals("")
					|| count6.getTag().toString().equals("null")) {
				ToastUtil.show("请选择是否");
				return;
			}
			// Only for a "是" answer: the category is required, while the responsible person's
			// name, ID and phone are optional, with the same 18-character check on the ID.
			if (count6.getText().toString().equals("是")) {
				if (nineCategoryText.getText() != null
						&& !nineCategoryText.getText().toString()
								.equals("")
						&& !nineCategoryText.getText().toString()
								.equals("null")) {
					// The check is on the text, but the tag is sent; if the tag is null, the
					// NullPointerException lands in the catch below and nothing is sent.
					param.put("jxcsfl", nineCategoryText.getTag()
							.toString());
				} else {
					ToastUtil.show("请选择九小场所分类");
					return;
				}
				if (xiaofangrenText.getText() != null
						&& !xiaofangrenText.getText().toString()
								.equals("")
						&& !xiaofangrenText.getText().toString()
								.equals("null")) {
					param.put("xfaqzrrXm", xiaofangrenText.getText()
							.toString());
				} else {
					param.put("xfaqzrrXm", "");
				}
				if (cardXfrText.getText() != null
						&& !cardXfrText.getText().toString().equals("")
						&& !cardXfrText.getText().toString().equals("null")) {
					if (cardXfrText.getText().toString().length() != 18) {
						ToastUtil.show("请输入18位消防责任人身份证号！");
						return;
					} else {
						if (!IdCardUtil.validate(
								cardXfrText.getText().toString()).equals("")) {
							ToastUtil.show(IdCardUtil
									.validate(cardXfrText.getText()
											.toString()));
							return;
						}
					}
					param.put("xfaqzrrGmsfhm", cardXfrText.getText()
							.toString());
				} else {
					param.put("xfaqzrrGmsfhm", "");
				}
				if (phoneXfrText.getText() != null
						&& !phoneXfrText.getText().toString().equals("")
						&& !phoneXfrText.getText().toString().equals("null")) {
					param.put("xfaqzrrLxdh", phoneXfrText.getText()
							.toString());
				} else {
					param.put("xfaqzrrLxdh", "");
				}
			}
			param.put("sfjxcs", count6.getTag().toString());
			
			// The task is optional; its id from the tag is added only when one was chosen.
			TextView taskTextView = ((TextView) findViewById(R.id.task));
			if (taskTextView.getTag() != null
					&& !taskTextView.getTag().toString().equals("")
					&& !taskTextView.getTag().toString().equals("null")) {
				param.put("ssrwbh", taskTextView.getTag().toString());
			}

			if (type.equals("bg")) {
				param.put("zagldwbm", id);
				param.put("dwlxdm", paramCode);
			} else {
				param.put("dwlxdm", paramCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		saveCompany(param);
	}

	@SuppressLint("InflateParams")
	private void initDeleteImageDialog() {
		// 获取布局
		View promptDialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView btn01 = (TextView) promptDialogView
				.findViewById(R.id.button01);
		TextView btn02 = (TextView) promptDialogView
				.findViewById(R.id.button02);

		btn01.setOnClickListener(new RegisterSqxfzCameraListener(this));
		btn02.setOnClickListener(new RegisterSqxfzGalleryListener(this));

		selectImagePopup = new PopupWindow(promptDialogView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		selectImagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		selectImagePopup.setAnimationStyle(R.style.AppBaseTheme);
		selectImagePopup.setFocusable(true);
	}

	/**
	 * 初始化实名认证方式选择框
	 */
	private void initVerifyDialog() {
		View verifyDialogView = LayoutInflater.from(this).inflate(
				R.layout.dialog_yzm, null);
		TextView main = (TextView) verifyDialogView
				.findViewById(R.id.button01);
		TextView video = (TextView) verifyDialogView
				.findViewById(R.id.button02);
		TextView cancle = (TextView) verifyDialogView
				.findViewById(R.id.button03);
		cancle.setOnClickListener(new RegisterSqxfzFaceListener(this));
		main.setOnClickListener(new RegisterSqxfzVideoListener(this));
		video.setOnClickListener(new RegisterSqxfzMainListener(this));
		verifyPopup = new PopupWindow(verifyDialogView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		verifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup.setFocusable(true);
	}

	/**
	 * 初始化消防责任人实名认证方式选择框
	 */
	private void initVerifyDialog2() {
		View verifyDialogView = LayoutInflater.from(this).inflate(
				R.layout.dialog_yzm, null);
		TextView main = (TextView) verifyDialogView
				.findViewById(R.id.button01);
		TextView video = (TextView) verifyDialogView
				.findViewById(R.id.button02);
		TextView cancle = (TextView) verifyDialogView
				.findViewById(R.id.button03);
		cancle.setOnClickListener(new SqxfzFaceAlignClickListener(this));
		main.setOnClickListener(new SqxfzVideoPluginClickListener(this));
		video.setOnClickListener(new SqxfzMainActivityClickListener(this));
		verifyPopup2 = new PopupWindow(verifyDialogView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		verifyPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyPopup2.setAnimationStyle(R.style.AppBaseTheme);
		verifyPopup2.setFocusable(true);
	}

	/**
	 * A placeholder image covers loading, empty URIs and failures; images are cached in memory and
	 * on disk, and RGB_565 uses half the bytes per pixel of ARGB_8888.
	 */
	private void initImageOptions(Context context) {
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic)
				.showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Blanks slots 0 to 3 to "" so the empty checks in uploadImages skip them.
	 */
	private void resetImagePaths() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		tempFileName = "";
	}

	// 加载单位信息
	final void loadCompanyDetail() {
		// Requests the record's details by zagldwbm and hands the response to
		// RegisterSqxfzDetailHandler; this activity is passed to it.
		MyApp.showLoading(this);
		JSONObject json = new JSONObject();
		try {
			json.put("zagldwbm", URLEncoder.encode("" + id, "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = null;
		try {
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do?" + "userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
					+ "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new RegisterSqxfzDetailHandler(this));
	}

	/**
	 * The dropdown gets two thirds of the task row's width, for example 900 px gives 600 px, and
	 * opens under the task text.
	 */
	final void showTaskDropdown() {
		taskPopup.setWidth((taskLayout.getWidth() * 2) / 3);
		taskPopup.showAsDropDown(taskText);
	}

	private void loadTaskList() {
		RequestParams paramsa = new RequestParams();
		// The login code goes in plain here, and RequestParams form-encodes it, unlike the other
		// requests that URL-encode it themselves.
		paramsa.put("userId", MyApp.getPreference("logincode"));
		paramsa.put("slr", MyApp.getPreference("logincode"));
		paramsa.put("xxycl", "2");
		String loadTaskUrl = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(loadTaskUrl, paramsa,
				new TaskListResponseHandler13(this));
	}

	/**
	 * Removes one new photo and shifts later ones left so the filled slots stay packed from the
	 * start. Example: imagePaths [a, b, c] after clearing slot 0 becomes [b, c, ""], and the
	 * drawables move the same way; an emptied slot shows the add image again, and its tag becomes
	 * "".
	 */
	public void Clear_image(View view) {
		switch (view.getId()) {
		case R.id.image_clear1:
			// The first path is blanked and then overwritten by the shift below.
			imagePaths[0] = "";
			((ImageView) findViewById((R.id.image_1)))
					.setImageResource(R.drawable.addimage);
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
			if (image3.getTag() == "") {
				currentClearView = ((ImageView) findViewById((R.id.image_clear2)));
				currentClearView.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(Integer.valueOf(1));
				image3.setImageResource(R.drawable.addimage);
				currentClearView = ((ImageView) findViewById((R.id.image_clear3)));
				currentClearView.setVisibility(View.INVISIBLE);
			}
			break;
		// Clearing slot 1 pulls slot 2's path and picture down into slot 1 and empties slot 2.
		case R.id.image_clear2:
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "") {
				currentClearView = ((ImageView) findViewById((R.id.image_clear2)));
				currentClearView.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(Integer.valueOf(1));
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				currentClearView = ((ImageView) findViewById((R.id.image_clear3)));
				currentClearView.setVisibility(View.INVISIBLE);
			}
			break;
		// The last slot has nothing after it, so it is only emptied and its clear button hidden.
		case R.id.image_clear3:
			imagePaths[2] = "";
			((ImageView) findViewById((R.id.image_3)))
					.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;
		}
	}

	/**
	 * Stores the tapped slot, its index and its clear button before opening the chooser, because
	 * onActivityResult uses them when the picture returns. A view with another id keeps the
	 * previous index and clear button.
	 */
	public void Select_image(View view) {
		currentImageView = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
			selectedIndex = 0;
			currentClearView = (ImageView) findViewById((R.id.image_clear1));
			break;
		case R.id.image_2:
			selectedIndex = 1;
			currentClearView = (ImageView) findViewById((R.id.image_clear2));
			break;
		case R.id.image_3:
			selectedIndex = 2;
			currentClearView = (ImageView) findViewById((R.id.image_clear3));
			break;
		}
		selectImagePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

	}

	@Override
	public void onItemChosen(int pos) {
		// The same position picks the display name and the task whose xxid goes into the tag that
		// submitForm sends as ssrwbh.
		if (pos >= 0 && pos <= taskNames.size()) {
			String taskName = taskNames.get(pos);
			taskText.setText(taskName.toString());
			taskText.setTag(tasks.get(pos).xxid.toString());
		}
	}

	@Override
	public void initLayout() {
		// The layout is wrapped in HelpView along with a screen key and a title.
		setContentView(new HelpView(context,
				R.layout.activity_registersqxfz, "RegisterSqxfzActivity",
				"小助手"));
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
		openEmployeeList = false;
		// A missing "flag" extra makes type null, and the equals call below then throws.
		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
		} else {
			id = "";
		}
		if (name == null) {
			title = "";
		}
	}

	@Override
	public void initViews() {
		// Popups are built first so the listeners attached below can refer to them.
		initVerifyDialog();// 实名认证
		initVerifyDialog2();// 实名认证
		initDeleteImageDialog();
		identifyButton = (TextView) findViewById(R.id.shibie);
		identifyButton.setOnClickListener(new SqxfzShowPopupClickListener(this));
		
		identifyButton2 = (TextView) findViewById(R.id.shibie2);
		identifyButton2.setOnClickListener(new SqxfzShowDialogClickListener(this));
		
		TextView address = (TextView) findViewById(R.id.address_qiye);
		// A new entry starts with the address and code passed in the Intent; in change mode
		// fillFormFromJson replaces them.
		addressValue = getIntent().getStringExtra("xxdzvalue");
		address.setText(addressValue);
		address.setTag(getIntent().getStringExtra("xxdzcode"));

		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		submitButton = (Button) findViewById(R.id.submit);
		headBackButton = (ImageButton) findViewById(R.id.head_back);
		headTitle = (TextView) findViewById(R.id.head_title);
		ownerLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);

		// Change mode shows the cancel button and owner row and starts loading the record; the
		// title is the passed name plus a suffix for either mode.
		if (type.equals("bg")) { 
			rightButton.setVisibility(View.VISIBLE);
			ownerLayout.setVisibility(View.VISIBLE);
			headTitle.setText(name + "信息变更");
			loadCompanyDetail();
		} else {
			ownerLayout.setVisibility(View.GONE);
			headTitle.setText(name + "信息采集");
			rightButton.setVisibility(View.GONE);
		}

		// 选择任务
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);
		// The request is asynchronous; the adapter created next wraps the same taskNames list.
		loadTaskList();
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);

		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);

		submitNextButton = (Button) findViewById(R.id.submitandgonext);
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		image1ClearOld = (ImageView) findViewById(R.id.image_clear1old);
		image2ClearOld = (ImageView) findViewById(R.id.image_clear2old);
		image3ClearOld = (ImageView) findViewById(R.id.image_clear3old);
		// Each saved-slot clear button has its own listener for removing that saved photo.
		image1ClearOld.setOnClickListener(new SqxfzPhotoClickListener(this));// 删除老图片
		image2ClearOld
				.setOnClickListener(new RegisterSqxfzPhotoTwoListener(this));// 删除老图片
		image3ClearOld
				.setOnClickListener(new RegisterSqxfzPhotoThreeListener(this));// 删除老图片

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// Slots are square at a quarter of the screen width minus 10; for example 1080 px gives
		// 260 px, with a 30 px left margin.
		imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		imageLayoutParams.setMargins(30, 0, 0, 0);

		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(imageLayoutParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(imageLayoutParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(imageLayoutParams);

		layout1Old = (RelativeLayout) findViewById(R.id.layout_1old);
		layout1Old.setLayoutParams(imageLayoutParams);
		layout2Old = (RelativeLayout) findViewById(R.id.layout_2old);
		layout2Old.setLayoutParams(imageLayoutParams);
		layout3Old = (RelativeLayout) findViewById(R.id.layout_3old);
		layout3Old.setLayoutParams(imageLayoutParams);

		RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById((R.id.image_3));

		image1Old = (ImageView) findViewById(R.id.image_1old);
		image2Old = (ImageView) findViewById(R.id.image_2old);
		image3Old = (ImageView) findViewById((R.id.image_3old));

		image1.setLayoutParams(imgParams);
		image2.setLayoutParams(imgParams);
		image3.setLayoutParams(imgParams);

		image1Old.setLayoutParams(imgParams);
		image2Old.setLayoutParams(imgParams);
		image3Old.setLayoutParams(imgParams);

		// Tapping a saved thumbnail opens its preview through that slot's own listener.
		image1Old.setOnClickListener(new RegisterSqxfzPreviewOneListener(this));
		image2Old.setOnClickListener(new RegisterSqxfzPreviewTwoListener(this));
		image3Old.setOnClickListener(new RegisterSqxfzPreviewThreeListener(
				this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(imageLayoutParams);

		addPicView.setOnClickListener(new RegisterSqxfzProxyClickListener(this));
		
		
		// 九小场所
		fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xiaofangrenLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		xiaofangrenText = (TextView) findViewById(R.id.xiaofangren);
		cardXfrText = (TextView) findViewById(R.id.card_xfr);
		phoneXfrText = (TextView) findViewById(R.id.phone_xfr);
		nineCategoryText = (TextView) findViewById(R.id.fenlei_nine);
	
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);

		// Runs last so every new slot starts as "" before any photo arrives.
		resetImagePaths();
	}

	@Override
	public void initListeners() {
		taskLayout.setOnClickListener(new RegisterSqxfzRefreshListener(this));
		cardXfrText.setOnFocusChangeListener(new RegisterSqxfzAddressFocusListener(this));
		addressLayout.setOnClickListener(new RegisterSqxfzAddressPickerListener(this));
		headBackButton.setOnClickListener(new RegisterSqxfzFinishListener(this));

		// 注销
		rightButton.setOnClickListener(new RegisterSqxfzCancelTezhongListener(this));

		//判断是否是九小场所
		((TextView)findViewById(R.id.changsuo_nine)).addTextChangedListener(new RegisterSqxfzYesNoWatcher(this));
		
		// Each picker writes its result into the view id it is given, using the code list and key
		// passed with it.
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this,R.id.fenlei_nine,"九小场所分类",new String[]{"SQJW_JXCSFL"},"jxcsfl"));

		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this,R.id.changsuo_nine,"是否九小场所",new String[]{"MOBILE_YN"},"changsuo"));

		ownerLayout.setOnClickListener(new RegisterSqxfzEmployeeListListener(this));

		// 提交
		submitButton.setOnClickListener(new RegisterSqxfzSetFlagFalseListener(this));

		// 提交并下一步
		submitNextButton.setOnClickListener(new RegisterSqxfzSetFlagTrueListener(this));

	}

}
