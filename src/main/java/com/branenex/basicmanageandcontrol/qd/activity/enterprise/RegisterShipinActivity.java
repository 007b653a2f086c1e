/*
 * Collects or edits one registered unit's record and sends it to the server: company details, the
 * responsible person, licence answers, address, small-venue fire-safety contact, an optional task
 * and new photos. initLayout reads the intent extras, initViews builds the popups and finds the
 * views, and initListeners wires the rows; it uses fields that initViews assigns, so initViews
 * must run first. With the "bg" flag, loadDetail requests the existing record, and showDetail maps
 * such a record into the form. onActivityResult receives ID-card recognition, address and photo
 * results, and photo results land in the slot that Select_image chose beforehand. submitForm
 * validates the form, builds the JSON and passes it to saveCompany.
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
 * Implements the spinner listener so that the task popup created in initViews reports the picked
 * row back through onItemChosen.
 */
@SuppressLint("InflateParams")
public class RegisterShipinActivity extends BaseActivity implements
		SpinnerAdapter.OnItemChosenListener {

	private TextView recognizeText;
	private TextView recognizeText2;

	/**
	 * Sent as the relationId form field by uploadImages; this class never assigns it, so it stays
	 * "" unless it is set from outside.
	 */
	String relationId = "";

	ScrollView contentScroll;

	private Button rightButton;
	private Button submitButton, submitNextButton;
	private ImageButton backButton;
	private TextView titleText;

	private String paramCode;

	private String name;
	private String nameHolder;

	/**
	 * Holds the "flag" intent extra. The value "bg" switches on change mode: the cancel button and
	 * staff row are shown, the existing record is loaded, and the unit id goes into the save
	 * request.
	 */
	String type;
	/**
	 * Unit code used for the detail query and the save. It is read from the intent only in "bg"
	 * mode and is "" otherwise.
	 */
	String id;

	private ImageView clearOld1, clearOld2, clearOld3;
	ImageView image1;
	private ImageView image2, image3;
	private ImageView oldImage1, oldImage2, oldImage3;

	/**
	 * Parallel arrays built by showDetail from the same comma-split attachment list. fileNames
	 * keeps the raw pkids, while fileUrls and thumbUrls are rewritten in place into full and
	 * thumbnail download URLs.
	 */
	String[] fileNames;
	private String[] thumbUrls;
	String[] fileUrls;

	boolean openEmployeeList = false;
	ImageView currentImage;

	/**
	 * Per-slot photo state indexed by currentIndex. The photo flow uses only indexes 0 to 2,
	 * resetImages clears paths 0 to 3, and imagePaths[4] is never written.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];
	private String[] imagePaths = new String[5];

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	PopupWindow verifyDialog1;
	PopupWindow verifyDialog2;
	PopupWindow picDialog;
	PopupWindow picDelDialog;

	private RelativeLayout layout1, layout2, layout3;

	LinearLayout addLayout;
	TextView addText;
	private ImageView addPic;

	private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
	private LinearLayout oldImageLayout;
	private LinearLayout jyxkzLayout;
	private LinearLayout ywxkzLayout;

	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
	SpinnerAdapter taskAdapter;
	private SpinnerPopupWindow taskPopup;
	LinearLayout taskLayout;

	LinearLayout classifyLayout;
	LinearLayout xfrLayout;
	LinearLayout xfrCardLayout;
	LinearLayout xfrPhoneLayout;

	private TextView label1;
	private TextView label2;
	private TextView label3;
	private TextView label4;

	private RelativeLayout staffLayout;

	int screenWidth;
	int screenHeight;
	/**
	 * Slot index, 0 to 2, set by Select_image. onActivityResult uses it to decide which bitmaps
	 * and imagePaths entry receives the returned photo.
	 */
	int currentIndex;
	/**
	 * Starts at 1 and grows by one each time slot 0 or 1 receives a photo.
	 */
	int photoCount = 1;
	/**
	 * Square size shared by the photo containers and the add button. On a 1080-pixel-wide screen
	 * it works out to 1080 / 4 - 10 = 260 pixels, with a 30-pixel left margin set in initViews.
	 */
	LinearLayout.LayoutParams imageParams;

	private String addressValue = "";
	private TextView pwxkzText;
	private TextView classifyText;
	private TextView scxkzText;
	private TextView jyxkzText;
	private TextView xfrName;
	private TextView xfrPhone;
	private TextView taskText;
	TextView xfrCard;
	private LinearLayout addressLayout;

	/**
	 * Handles every sub-screen result. The RESULT_OK branch runs several independent checks in a
	 * row: a finish request, two name/ID fill requests, the photo switch and then two
	 * card-recognition codes. Result code 102 is treated as an address pick whatever the request
	 * was, and result code 111111 carries card details as JSON.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {

			// A successful result for request 1000 flags the rental-house list for a refresh and
			// closes this screen.
			if (requestCode == 1000) {
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}
			// Fills the owner name and ID from the "xm" and "sfzh" extras. A missing or blank
			// extra leaves the current text as it is, and request 777777 does the same for the
			// rental-person fields.
			if (requestCode == 666666) {

				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					String xp = data.getStringExtra("xp");
					TextView nameText = (TextView) findViewById(R.id.name_ower);
					if (xm != null && !xm.equals("")) {
						((TextView) findViewById(R.id.name_ower)).setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {
						((TextView) findViewById(R.id.cardid_ower)).setText(sfzh);
					}
				}
			} else if (requestCode == 777777) {

				if (data != null) {
					String sfzh = data.getStringExtra("sfzh");
					String xm = data.getStringExtra("xm");
					String xp = data.getStringExtra("xp");
					TextView nameText = (TextView) findViewById(R.id.chuzu_name);
					if (xm != null && !xm.equals("")) {
						((TextView) findViewById(R.id.chuzu_name)).setText(xm);
					}
					if (sfzh != null && !sfzh.equals("")) {
						((TextView) findViewById(R.id.cardid_chuzu)).setText(sfzh);
					}
				}
			}

			boolean isExisted = false;

			// Requests 2 (picked content) and 3 (fixed camera file) both decode at most 500 by 600
			// and keep the saved path in imagePaths[currentIndex]. They then show the bitmap in
			// the slot chosen by Select_image, and tag 1 marks that slot as filled for
			// Clear_image.
			switch (requestCode) {
			case 2:
				if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
					Uri selectedImage = data.getData();
					String imagePath;
					// The MediaStore DATA column gives a file path for the picked content. When
					// the resolver returns no cursor, no row or no such column, MyApp.getPathFromUri
					// is used instead.
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor c = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					if (c != null) {
						int columnIndex = c.getColumnIndex(filePathColumn[0]);
						imagePath = c.moveToFirst() && columnIndex >= 0 ? c.getString(columnIndex)
								: MyApp.getPathFromUri(context, selectedImage);
						c.close();
					} else {
						imagePath = MyApp.getPathFromUri(context,
								selectedImage);
					}
					// When decoding returns null, the slot keeps its previous contents, but
					// isExisted is still set below, so the next slot is revealed anyway.
					bitmaps[currentIndex] = BitmapUtil.decodeFile(imagePath, 500,
							600);
					if (bitmaps[currentIndex] != null) {
						imagePaths[currentIndex] = BitmapUtil
								.saveBitmap(data, bitmaps[currentIndex]);
						try {
							// Hides the add button once any photo is placed, then shows the chosen
							// ImageView with the new bitmap.
							addLayout.setVisibility(View.GONE);
							currentImage.setVisibility(View.VISIBLE);
							currentImage.setImageBitmap(bitmaps[currentIndex]);
							currentImage.setTag(1);
							if (clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
						}
					}
				}
				isExisted = true;
				break;
			case 3:

				// Reads the photo from a fixed file under external storage. A decoding exception
				// is swallowed and leaves bitmaps[currentIndex] as it was, so a bitmap already in
				// that entry is saved and shown again.
				try {
					bitmaps[currentIndex] = BitmapUtil
							.decodeFile(Environment
									.getExternalStorageDirectory()
									+ "/images/workupload.jpg", 500,
									600);
				} catch (Exception e) {

				}
				if (bitmaps[currentIndex] != null) {
					imagePaths[currentIndex] = BitmapUtil
							.saveBitmap(data, bitmaps[currentIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImage.setVisibility(View.VISIBLE);
						currentImage.setImageBitmap(bitmaps[currentIndex]);
						currentImage.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {

					}
				}
				isExisted = true;
				break;
			default:
				break;
			}

			// Filling slot 0 or 1 reveals the next slot with an empty "" tag unless it already
			// shows a photo. Filling slot 2 reveals nothing, which caps new photos at three.
			// Starting from 1, photoCount reaches 3 once slots 0 and 1 are filled.
			if (isExisted) {
				switch (currentIndex) {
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
				default:
					break;
				}
			}

			// Both recognition codes decode the card text as GBK and look at the single character
			// 15 positions after the start of the first "Num\"" match. If that character is a
			// double quote, the user is asked to hold the card's front side to the frame, and no
			// field is filled. If the text has no match, indexOf returns -1 and characters 14 to
			// 15 are taken instead. A text too short for that throws, and the exception is only
			// printed.
			if (requestCode == 100000) {
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");

					try {
						String idInfoAll = new String(idCardInfo.getCharInfo(),
								"gbk").trim();
						int xag = idInfoAll.indexOf("Num\"");
						String sb = idInfoAll.substring(xag + 15, xag + 16);

						if (sb.equals("\"")) {

							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillOwnerFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			} else if (requestCode == 20000) {
				if (data != null) {
					IdCardInfo idCardInfo = (IdCardInfo) data
							.getSerializableExtra("idcardinfo");

					try {
						String idInfoAll = new String(idCardInfo.getCharInfo(),
								"gbk").trim();
						int xag = idInfoAll.indexOf("Num\"");
						String sb = idInfoAll.substring(xag + 15, xag + 16);

						if (sb.equals("\"")) {

							ToastUtil.show("请身份证正面对准识别框");
						} else {
							fillXfrFromIdCard(idCardInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		} else if (resultCode == 102) {

			// The address text goes into the view and the address code into its tag. submitForm
			// rejects an address that has text but no code.
			Bundle bundle = data.getExtras();
			TextView address = (TextView) findViewById(R.id.address_qiye);
			address.setText(bundle.getString("xxdzvalue"));
			addressValue = bundle.getString("xxdzvalue");
			address.setTag(bundle.getString("xxdzcode"));
		} else if (requestCode == 190 && resultCode == 111111) {
			if (data != null) {
				String cardInfo = data.getStringExtra("cardinfo");
				if (cardInfo != null) {
					JSONObject jsonObj;
					try {
						jsonObj = new JSONObject(cardInfo);
						if (jsonObj != null) {
							TextView nameText = (TextView) findViewById(R.id.name_ower);
							((TextView) findViewById(R.id.name_ower))
									.setText(jsonObj.getString("name"));
							((TextView) findViewById(R.id.cardid_ower))
									.setText(jsonObj.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} else if (requestCode == 20000 && resultCode == 111111) {
			if (data != null) {
				String cardInfo = data.getStringExtra("cardinfo");
				if (cardInfo != null) {
					JSONObject jsonObj;
					try {
						jsonObj = new JSONObject(cardInfo);
						if (jsonObj != null) {
							TextView nameText = (TextView) findViewById(R.id.xiaofangren);
							((TextView) findViewById(R.id.xiaofangren))
									.setText(jsonObj.getString("name"));
							((TextView) findViewById(R.id.card_xfr))
									.setText(jsonObj.getString("cardNo"));
						}
					} catch (JSONException e) {

						e.printStackTrace();
					}
				}
			}
		}

		// The base class receives every result after the local handling, including the cases that
		// finish the activity.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Clear icon of the slot being edited. Select_image sets it, onActivityResult shows it after a
	 * photo is placed, and Clear_image reassigns it while shifting photos.
	 */
	private ImageView clearButton;

	/**
	 * 用身份证识别结果填写负责人姓名和身份证号
	 * 
	 * @param idCardInfo
	 */
	private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
		// Parses the whole GBK card text as JSON and copies Name.value and Num.value into the
		// owner name and ID fields. If Num is missing, the name has already been set when the
		// exception is printed.
		String idInfoAll;
		try {
			idInfoAll = new String(idCardInfo.getCharInfo(), "gbk");
			JSONObject jsonObj = new JSONObject(idInfoAll.trim());
			TextView nameText = (TextView) findViewById(R.id.name_ower);
			((TextView) findViewById(R.id.name_ower)).setText(jsonObj
					.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.cardid_ower)).setText(jsonObj
					.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 用身份证识别结果填写消防责任人姓名和身份证号
	 * 
	 * @param idCardInfo
	 */
	private void fillXfrFromIdCard(IdCardInfo idCardInfo) {
		// Same parsing as fillOwnerFromIdCard, but it writes to the fire-safety person's name and
		// ID fields.
		String idInfoAll;
		try {
			idInfoAll = new String(idCardInfo.getCharInfo(), "gbk");
			JSONObject jsonObj = new JSONObject(idInfoAll.trim());
			TextView nameText = (TextView) findViewById(R.id.xiaofangren);
			((TextView) findViewById(R.id.xiaofangren)).setText(jsonObj
					.getJSONObject("Name").getString("value"));
			((TextView) findViewById(R.id.card_xfr)).setText(jsonObj
					.getJSONObject("Num").getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用查询到的单位详情填写表单和已上传的图片
	 */
	void showDetail(JSONObject json) {
		// A missing key makes getString throw JSONException, which stops the filling at that
		// point. Fields set before the failure keep their new values, and the rest keep what they
		// held before.
		try {
			// The attachment list is comma-separated. "a,b" gives two entries, and an empty string
			// splits into a single "" entry, so the check below hides the old-photo row.
			String fjlist = json.getString("fjlist");
			thumbUrls = fjlist.split(",");
			fileNames = fjlist.split(",");
			fileUrls = fjlist.split(",");
			if (fileUrls.length > 0) {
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
					// Each pkid becomes a full-image URL and a 200-size thumbnail URL, each
					// carrying the URL-encoded login code.
					fileUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8")
							+ "&pkid=" + fileUrls[i];
					thumbUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8")
							+ "&pkid=" + thumbUrls[i];
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// Only the first three attachments get a visible slot. Any further entries stay in the
			// arrays without a view.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < fileUrls.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					clearOld1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage1, displayOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					clearOld2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage2, displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					clearOld3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbUrls[i], oldImage3, displayOptions);
				}
			}
			TextView qiyeText = (TextView) findViewById(R.id.name_qiye);
			((TextView) findViewById(R.id.name_qiye)).setText(json.getString("dwmc"));
			((TextView) findViewById(R.id.name_shiji)).setText(json.getString("sjmc"));
			TextView address = (TextView) findViewById(R.id.address_qiye);
			address.setText(json.getString("dwdzQhnxxdz"));
			address.setTag(json.getString("dwdzDzbm").trim());
			addressValue = json.getString("dwdzQhnxxdz");
			((TextView) findViewById(R.id.tyshxydm))
					.setText(json.getString("yyzzh").equals("null") ? "" : json.getString("yyzzh"));
			((TextView) findViewById(R.id.lxr))
					.setText(json.getString("lxr").equals("null") ? "" : json.getString("lxr"));
			((TextView) findViewById(R.id.lxdh))
					.setText(json.getString("lxdh").equals("null") ? "" : json.getString("lxdh"));
			TextView dwgljb = (TextView) findViewById(R.id.dwgljb);
			dwgljb.setText(json.getString("dwgljb_droplb").equals("null") ? "" : json.getString("dwgljb_droplb"));
			dwgljb.setTag(json.getString("dwgljb").equals("null") ? "" : json.getString("dwgljb"));
			((TextView) findViewById(R.id.jyfwzy))
					.setText(json.getString("jyfwzy").equals("null") ? "" : json.getString("jyfwzy"));
			((TextView) findViewById(R.id.sjjyrXm))
					.setText(json.getString("sjjyrXm").equals("null") ? "" : json.getString("sjjyrXm"));
			((TextView) findViewById(R.id.sjjyrDh))
					.setText(json.getString("sjjyrDh").equals("null") ? "" : json.getString("sjjyrDh"));
			TextView ywxkz = (TextView) findViewById(R.id.ywxkz);
			ywxkz.setText(json.getString("ywxkz_droplb").equals("null") ? "" : json.getString("ywxkz_droplb"));
			ywxkz.setTag(json.getString("ywxkz").equals("null") ? "" : json.getString("ywxkz"));
			TextView jyxkz = (TextView) findViewById(R.id.jyxkz);
			jyxkz.setText(json.getString("ywjyxkz_droplb").equals("null") ? "" : json.getString("ywjyxkz_droplb"));
			jyxkz.setTag(json.getString("ywjyxkz").equals("null") ? "" : json.getString("ywjyxkz"));
			TextView sfyhbspsxText = (TextView) findViewById(R.id.sfyhbspsx);
			sfyhbspsxText.setText(json.getString("sfyhbspsx_droplb").equals("null") ? ""
					: json.getString("sfyhbspsx_droplb"));
			sfyhbspsxText.setTag(json.getString("sfyhbspsx").equals("null") ? "" : json.getString("sfyhbspsx"));
			TextView sfypfwrxkzText = (TextView) findViewById(R.id.sfypfwrxkz);
			sfypfwrxkzText.setText(json.getString("sfypfwrxkz_droplb").equals("null") ? ""
					: json.getString("sfypfwrxkz_droplb"));
			sfypfwrxkzText.setTag(json.getString("sfypfwrxkz").equals("null") ? "" : json.getString("sfypfwrxkz"));
			scxkzText.setText(json.getString("scxkz").equals("null") ? "" : json.getString("scxkz"));
			jyxkzText.setText(json.getString("jyxkz").equals("null") ? "" : json.getString("jyxkz"));
			pwxkzText.setText(json.getString("pwxkzbh").equals("null") ? "" : json.getString("pwxkzbh"));
			// The fire-safety group is shown only when the venue answer reads "是" (yes). Its four
			// values are copied without the "null" mapping used elsewhere.
			if ("是".equals(json.getString("sfjxcs_droplb"))) {
				classifyLayout.setVisibility(View.VISIBLE);
				xfrLayout.setVisibility(View.VISIBLE);
				xfrCardLayout.setVisibility(View.VISIBLE);
				xfrPhoneLayout.setVisibility(View.VISIBLE);
				classifyText.setText(json.getString("jxcsfl_droplb"));
				classifyText.setTag(json.getString("jxcsfl"));
				xfrName.setText(json.getString("xfaqzrrXm"));
				xfrCard.setText(json.getString("xfaqzrrGmsfhm"));
				xfrPhone.setText(json.getString("xfaqzrrLxdh"));
			} else {
				classifyLayout.setVisibility(View.GONE);
				xfrLayout.setVisibility(View.GONE);
				xfrCardLayout.setVisibility(View.GONE);
				xfrPhoneLayout.setVisibility(View.GONE);
			}
			TextView changsuo = (TextView) findViewById(R.id.changsuo_nine);
			changsuo.setText(json.getString("sfjxcs_droplb"));
			changsuo.setTag(json.getString("sfjxcs"));
			// The task row appears only for a real task number, and the number is stored in the
			// tag for submitForm.
			if (json.getString("ssrwbh") != null && !json.getString("ssrwbh").equals("")
					&& !json.getString("ssrwbh").equals("null")) {
				taskText.setText(json.getString("ssrwbh_droplb"));
				taskText.setTag(json.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			} else {
				taskLayout.setVisibility(View.GONE);
			}
			((TextView) findViewById(R.id.name_ower))
					.setText(json.getString("fzXm").equals("null") ? "" : json.getString("fzXm"));
			((TextView) findViewById(R.id.cardid_ower))
					.setText(json.getString("fzGmsfhm").equals("null") ? "" : json.getString("fzGmsfhm"));
			((TextView) findViewById(R.id.phone_ower))
					.setText(json.getString("fzLxdh").equals("null") ? "" : json.getString("fzLxdh"));
			return;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initLayout() {
		// Wraps the form layout in a HelpView that adds a helper entry titled "小助手".
		setContentView(new HelpView(context, R.layout.activity_registershipin,
				"RegisterSqxfzActivity", "小助手"));

		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
		openEmployeeList = false;

		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");

		name = getIntent().getStringExtra("name");
		if (type.equals("bg")) {
			id = getIntent().getStringExtra("id");
		} else {
			id = "";
		}
		if (name == null) {
			nameHolder = "";
		}

	}

	@Override
	public void initViews() {
		initVerifyDialog1();
		initVerifyDialog2();
		initPicDialog();

		recognizeText = (TextView) findViewById(R.id.shibie);
		recognizeText.setOnClickListener(new ShowVerifyDialog1Listener(this));

		recognizeText2 = (TextView) findViewById(R.id.shibie2);
		recognizeText2.setOnClickListener(new ShowVerifyDialog2Listener(this));

		TextView address = (TextView) findViewById(R.id.address_qiye);
		// Prefills the address text and code from the intent. Either may be null, in which case
		// submitForm asks for an address.
		addressValue = getIntent().getStringExtra("xxdzvalue");
		address.setText(addressValue);
		address.setTag(getIntent().getStringExtra("xxdzcode"));

		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		submitButton = (Button) findViewById(R.id.submit);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		staffLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		// Change mode titles the screen with the name plus "信息变更" (information change) and starts
		// the detail request. New-record mode uses "信息采集" (information collection) and hides the
		// cancel button.
		if (type.equals("bg")) {
			rightButton.setVisibility(View.VISIBLE);
			staffLayout.setVisibility(View.VISIBLE);
			titleText.setText(name + "信息变更");
			loadDetail();

		} else {

			staffLayout.setVisibility(View.GONE);
			titleText.setText(name + "信息采集");
			rightButton.setVisibility(View.GONE);

		}

		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskText = (TextView) findViewById(R.id.task);

		// The task request starts before the adapter exists. The adapter wraps the same taskNames
		// list, and onItemChosen reads taskNames and taskList by the same index.
		loadTasks();

		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);

		taskPopup = new SpinnerPopupWindow(this);

		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);

		submitNextButton = (Button) findViewById(R.id.submitandgonext);
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);

		clearOld1 = (ImageView) findViewById(R.id.image_clear1old);
		clearOld2 = (ImageView) findViewById(R.id.image_clear2old);
		clearOld3 = (ImageView) findViewById(R.id.image_clear3old);
		clearOld1.setOnClickListener(new RegisterShipinPickImageListener(this));
		clearOld2.setOnClickListener(new SelectSecondOptionListener(this));
		clearOld3.setOnClickListener(new SelectThirdOptionListener(this));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		imageParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		imageParams.setMargins(30, 0, 0, 0);

		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(imageParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(imageParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(imageParams);
		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageParams);
		// A separate RelativeLayout parameter object with the same square size is used for the
		// ImageViews themselves, because they sit inside RelativeLayouts.
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
				screenWidth / 4 - 10, screenWidth / 4 - 10);

		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(rp);
		image2.setLayoutParams(rp);
		image3.setLayoutParams(rp);
		oldImage1.setLayoutParams(rp);
		oldImage2.setLayoutParams(rp);
		oldImage3.setLayoutParams(rp);
		oldImage1.setOnClickListener(new ViewFirstImageListener(this));
		oldImage2.setOnClickListener(new ViewSecondImageListener(this));
		oldImage3.setOnClickListener(new ViewThirdImageListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPic = (ImageView) findViewById(R.id.addpic);
		addPic.setLayoutParams(imageParams);
		addPic.setOnClickListener(new TriggerButtonClickListener2(this));

		classifyLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		xfrLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		xfrCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		xfrPhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		xfrName = (TextView) findViewById(R.id.xiaofangren);
		xfrCard = (TextView) findViewById(R.id.card_xfr);
		xfrPhone = (TextView) findViewById(R.id.phone_xfr);
		classifyText = (TextView) findViewById(R.id.fenlei_nine);
		label2 = (TextView) findViewById(R.id.gai2);
		label1 = (TextView) findViewById(R.id.gai1);
		scxkzText = (TextView) findViewById(R.id.scxkz);
		jyxkzText = (TextView) findViewById(R.id.jyxkz2);
		pwxkzText = (TextView) findViewById(R.id.pwxkzbh);
		label3 = (TextView) findViewById(R.id.bianhao1);
		label4 = (TextView) findViewById(R.id.bianhao2);
		jyxkzLayout = (LinearLayout) findViewById(R.id.jyxkz_layout);
		ywxkzLayout = (LinearLayout) findViewById(R.id.ywxkz_layout);
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		// Clears the photo paths so that uploadImages skips every slot until a photo is placed.
		resetImages();
	}

	@Override
	public void initListeners() {
		if (paramCode.equals("E03")) {
			jyxkzLayout.setVisibility(View.GONE);
			ywxkzLayout.setVisibility(View.GONE);
		} else if (paramCode.equals("E01")) {
			jyxkzLayout.setVisibility(View.VISIBLE);
			ywxkzLayout.setVisibility(View.VISIBLE);
			label1.setText("是否有食品生产许可证");
			label2.setText("是否有食品经营许可证");
			label3.setText("食品生产许可证编号");
			label4.setText("食品经营许可证编号");
		} else if (paramCode.equals("E02")) {
			jyxkzLayout.setVisibility(View.VISIBLE);
			ywxkzLayout.setVisibility(View.VISIBLE);
			label1.setText("是否有药品生产许可证");
			label2.setText("是否有药品经营许可证");
			label3.setText("药品生产许可证编号");
			label4.setText("药品经营许可证编号");
		}

		xfrCard.setOnFocusChangeListener(new FormatTextOnFocusLostListener(this));

		((TextView) findViewById(R.id.ywxkz))
				.addTextChangedListener(new ShipinYwxkzTextWatcher(this));

		((TextView) findViewById(R.id.jyxkz))
				.addTextChangedListener(new ShipinJyxkzTextWatcher(this));

		((TextView) findViewById(R.id.sfypfwrxkz))
				.addTextChangedListener(new ShipinSfypfwrxkzTextWatcher(this));

		taskLayout.setOnClickListener(new ShowTaskPopupClickListener3(this));
		addressLayout.setOnClickListener(new OpenAddressFinderListener4(this));

		backButton.setOnClickListener(new CloseActivityClickListener(this));
		rightButton.setOnClickListener(new OpenCancelSpecialListener(this));

		((TextView) findViewById(R.id.changsuo_nine))
				.addTextChangedListener(new ToggleFieldsTextWatcher(this));

		// Each choice row gets a PoliceRegionPickerListener with the id of the TextView next to
		// it, a title, a dictionary code array and a key. submitForm later reads those TextViews'
		// tags.
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.fenlei_nine,
						"九小场所分类", new String[] { "SQJW_JXCSFL" }, "jxcsfl"));

		findViewById(R.id.changsuo_nine_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.changsuo_nine,
						"是否九小场所", new String[] { "MOBILE_YN" }, "changsuo"));

		findViewById(R.id.gljb_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.dwgljb, "管理级别",
						new String[] { "SQJW_DWGLJB" }, "gljb"));

		findViewById(R.id.ywxkz_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.ywxkz,
						"是否有食品生产许可证", new String[] { "UEP.YES_OR_NO" }, "ywxkz"));

		findViewById(R.id.jyxkz_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.jyxkz,
						"是否有食品经营许可证", new String[] { "UEP.YES_OR_NO" }, "jyxkz"));

		findViewById(R.id.sfyhbspsx_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfyhbspsx,
						"是否有环保审批验收手续", new String[] { "UEP.YES_OR_NO" },
						"sfyhbspsx"));

		findViewById(R.id.sfypfwrxkz_layout).setOnClickListener(
				new PoliceRegionPickerListener(this, R.id.sfypfwrxkz,
						"是否有排放污染许可证", new String[] { "UEP.YES_OR_NO" }, "sfypfwrxkz"));

		staffLayout.setOnClickListener(new OpenEmployeeListListener5(this));
		submitButton.setOnClickListener(new ClearFlagAndRefreshListener2(this));
		submitNextButton
				.setOnClickListener(new SetFlagAndRefreshListener2(this));
	}

	/**
	 * Posts the new photos as form fields: type, URL-encoded userId, relationId and jsonstr.
	 */
	final void uploadImages() {

		MyApp.showLoading(this);

		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");

		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		params.put("relationId", relationId);

		List<String> imageList = new ArrayList<String>();

		// Only slots 0 to 2 are read, and empty or "null" paths are skipped while order is kept.
		// For example, paths ["a", "", "c"] give two entries, a then c.
		if (imagePaths[0] != null && !imagePaths[0].equals("")
				&& !imagePaths[0].equals("null")) {
			imageList.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("")
				&& !imagePaths[1].equals("null")) {
			imageList.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("")
				&& !imagePaths[2].equals("null")) {
			imageList.add(imagePaths[2]);
		}

		JSONArray imageArray = new JSONArray();
		for (int i = 0; i < imageList.size(); i++) {
			JSONObject imageJson = new JSONObject();
			try {
				imageJson.put("fileName", imageList.get(i));
				imageJson.put("type", "image/png");
				// Each entry carries the file name, a fixed image/png type and the file contents
				// encoded by MyApp.encodeFile.
				imageJson.put("affix", MyApp.encodeFile(imageList.get(i)));
				imageArray.put(imageJson);
			} catch (JSONException e) {
				e.printStackTrace();

			}
		}

		try {
			// The array text is URL-encoded and then passed through ParamEncoder, the same two
			// steps saveCompany applies to the form JSON.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder
					.encode(imageArray.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params,
				new SubmitResponseHandler6(this));

	}

	/**
	 * Builds a new confirmation popup on each call. The first button confirms the deletion through
	 * ConfirmOptionListener with the given pkid, and the second dismisses the popup.
	 */
	final void showDeleteDialog(final String pkid) {
		View popView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picdel, null);
		TextView choicePicButton = (TextView) popView
				.findViewById(R.id.button01);
		TextView takePictureButton = (TextView) popView
				.findViewById(R.id.button02);
		choicePicButton
				.setOnClickListener(new ConfirmOptionListener(this, pkid));
		takePictureButton.setOnClickListener(new DismissDialogClickListener5(
				this));
		picDelDialog = new PopupWindow(popView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		picDelDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDelDialog.setAnimationStyle(R.style.AppBaseTheme);
		picDelDialog.setFocusable(true);
		picDelDialog.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * Flags the rental-house list for a refresh before the request is sent, then posts the
	 * attachment pkid to the logoff endpoint.
	 */
	final void deleteAttachment(final String pkid) {
		MyApp.showLoading(this);
		RentalHouseListActivity.needRefresh = 1;

		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", pkid);

		MyApp.httpClient.post(url, params,
				new RefreshAfterSaveResponseHandler(this));
	}

	/**
	 * Builds a GET URL with the URL-encoded login code and the raw unit id, and hands the reply to
	 * LoadDetailResponseHandler2.
	 */
	final void loadDetail() {
		MyApp.showLoading(this);
		JSONObject json = new JSONObject();

		try {
			json.put("zagldwbm", URLEncoder.encode(id + "", "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String url = null;

		try {
			url = AppConfig.URL + "mobile/dw/dwxxDetail.do" + "?userId="
					+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8")
					+ "&zagldwbm=" + id;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace(); 
		}

		Log.i("urlurl", url);
		MyApp.httpClient.get(url,
				new LoadDetailResponseHandler2(this));

	}

	/**
	 * Validates fields in a fixed order. The first failure shows a toast and returns without
	 * saving, and any exception also returns silently. Text equal to "null" counts as empty,
	 * matching the mapping in showDetail. In change mode, resumeFlag is set before validation, so
	 * it is set even if a check fails.
	 */
	protected void submitForm() {
		if (type.equals("bg")) {
			ChangSuoListActivity.resumeFlag = 1;
		}

		JSONObject json = new JSONObject();
		try {

			json.put("xzb", AppConfig.xCoordinate);
			json.put("yzb", AppConfig.yCoordinate);

			TextView nameText = (TextView) findViewById(R.id.name_ower);
			if (nameText.getText() != null
					&& !nameText.getText().toString().equals("")
					&& !nameText.getText().toString().equals("null")) {
				json.put("fzXm", nameText.getText().toString());
			} else {
				json.put("fzXm", "");
			}

			TextView cardText = (TextView) findViewById(R.id.cardid_ower);
			if (cardText.getText() != null
					&& !cardText.getText().toString().equals("")
					&& !cardText.getText().toString().equals("null")) {
				// The owner ID is optional, but when present it must be 18 characters and pass
				// IdCardUtil.validate, which returns "" for a valid number. "12345" stops here
				// with the 18-digit message.
				if (cardText.getText().toString().length() != 18) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				}
				if (!IdCardUtil.validate(cardText.getText().toString())
						.equals("")) {
					ToastUtil.show(IdCardUtil
							.validate(cardText.getText().toString()));

					return;
				} else {
					json.put("fzGmsfhm", cardText.getText().toString());

				}
			} else {
				json.put("fzGmsfhm", "");
			}

			// The owner phone is required, and so are the company name, the contact phone and the
			// actual name below.
			TextView phoneText = (TextView) findViewById(R.id.phone_ower);
			if (phoneText.getText() != null
					&& !phoneText.getText().toString().equals("")
					&& !phoneText.getText().toString().equals("null")) {
				json.put("fzLxdh", phoneText.getText().toString());
			} else {
				ToastUtil.show("房主联系方式不能为空！");

				return;
			}

			TextView qiyeText = (TextView) findViewById(R.id.name_qiye);
			if (qiyeText.getText() != null
					&& !qiyeText.getText().toString().equals("")
					&& !qiyeText.getText().toString().equals("null")) {
				json.put("dwmc", qiyeText.getText().toString());
			} else {
				ToastUtil.show("企业名不能为空！");

				return;
			}

			TextView tyshxydmText = (TextView) findViewById(R.id.tyshxydm);
			if (tyshxydmText.getText() != null
					&& !tyshxydmText.getText().toString().equals("")
					&& !tyshxydmText.getText().toString().equals("null")) {
				json.put("yyzzh", tyshxydmText.getText().toString());
			} else {
				json.put("yyzzh", "");
			}

			TextView lxrText = (TextView) findViewById(R.id.lxr);
			if (lxrText.getText() != null
					&& !lxrText.getText().toString().equals("")
					&& !lxrText.getText().toString().equals("null")) {
				json.put("lxr", lxrText.getText().toString());
			} else {
				json.put("lxr", "");
			}

			TextView lxdhText = (TextView) findViewById(R.id.lxdh);
			if (lxdhText.getText() != null
					&& !lxdhText.getText().toString().equals("")
					&& !lxdhText.getText().toString().equals("null")) {
				json.put("lxdh", lxdhText.getText().toString());
			} else {
				ToastUtil.show("联系电话不能为空！");

				return;
			}

			TextView nameShiji = (TextView) findViewById(R.id.name_shiji);
			if (nameShiji.getText() != null
					&& !nameShiji.getText().toString().equals("")
					&& !nameShiji.getText().toString().equals("null")) {
				json.put("sjmc", nameShiji.getText().toString());
			} else {
				ToastUtil.show("实际名称不能为空！");

				return;
			}

			// For choice fields the code is read from the tag, not from the shown text, so only a
			// value picked in the picker, or loaded by showDetail, is sent.
			TextView dwgljb = (TextView) findViewById(R.id.dwgljb);
			if (dwgljb.getTag() != null
					&& !dwgljb.getTag().toString()
							.equals("")
					&& !dwgljb.getTag().toString().equals("null")) {
				json.put("dwgljb", dwgljb.getTag().toString());
			} else {
				json.put("dwgljb", "");
			}
			TextView jyfwTextView = (TextView) findViewById(R.id.jyfwzy);
			if (jyfwTextView.getText() != null
					&& !jyfwTextView.getText().toString()
							.equals("")
					&& !jyfwTextView.getText().toString().equals("null")) {
				json.put("jyfwzy", jyfwTextView.getText().toString());
			} else {
				json.put("jyfwzy", "");
			}
			TextView sjjyrXm = (TextView) findViewById(R.id.sjjyrXm);
			if (sjjyrXm.getText() != null
					&& !sjjyrXm.getText().toString()
							.equals("")
					&& !sjjyrXm.getText().toString().equals("null")) {
				json.put("sjjyrXm", sjjyrXm.getText().toString());
			} else {
				json.put("sjjyrXm", "");
			}
			TextView sjjyrDh = (TextView) findViewById(R.id.sjjyrDh);
			if (sjjyrDh.getText() != null
					&& !sjjyrDh.getText().toString()
							.equals("")
					&& !sjjyrDh.getText().toString().equals("null")) {
				json.put("sjjyrDh", sjjyrDh.getText().toString());
			} else {
				json.put("sjjyrDh", "");
			}

			// The licence answers are optional. If one is chosen and its text is "否" (no), only
			// the code is sent. Any other answer also requires the licence number, and the number
			// is sent together with the code.
			TextView ywxkz = (TextView) findViewById(R.id.ywxkz);
			if (ywxkz.getTag() != null
					&& !ywxkz.getTag().toString()
							.equals("")
					&& !ywxkz.getTag().toString().equals("null")) {
				if (ywxkz.getText().toString().equals("否")) {
					json.put("ywxkz", ywxkz.getTag().toString());
				} else {
					if (scxkzText.getText() != null
							&& !scxkzText.getText().toString()
									.equals("")
							&& !scxkzText.getText().toString()
									.equals("null")) {
						json.put("ywxkz", ywxkz.getTag().toString());
						json.put("scxkz", scxkzText.getText()
								.toString());
					} else {
						ToastUtil.show("生产许可证编号不能为空！");

						return;
					}
				}
			}

			TextView jyxkz = (TextView) findViewById(R.id.jyxkz);
			if (jyxkz.getTag() != null
					&& !jyxkz.getTag().toString()
							.equals("")
					&& !jyxkz.getTag().toString().equals("null")) {
				if (jyxkz.getText().toString().equals("否")) {
					json.put("ywjyxkz", jyxkz.getTag().toString());
				} else {
					if (jyxkzText.getText() != null
							&& !jyxkzText.getText().toString()
									.equals("")
							&& !jyxkzText.getText().toString()
									.equals("null")) {
						json.put("ywjyxkz", jyxkz.getTag().toString());
						json.put("jyxkz", jyxkzText.getText()
								.toString());
					} else {
						ToastUtil.show("经营许可证编号不能为空！");

						return;
					}
				}
			}

			// The environmental-approval answer is required. The emission-permit answer is also
			// required, and it needs a permit number unless it reads "否".
			TextView sfyhbspsxText = (TextView) findViewById(R.id.sfyhbspsx);
			if (sfyhbspsxText.getTag() != null
					&& !sfyhbspsxText.getTag().toString()
							.equals("")
					&& !sfyhbspsxText.getTag().toString()
							.equals("null")) {
				json.put("sfyhbspsx", sfyhbspsxText.getTag().toString());

			} else {
				ToastUtil.show("请选择是否有环保审批验收手续！");

				return;
			}

			TextView sfypfwrxkzText = (TextView) findViewById(R.id.sfypfwrxkz);
			if (sfypfwrxkzText.getTag() != null
					&& !sfypfwrxkzText.getTag().toString()
							.equals("")
					&& !sfypfwrxkzText.getTag().toString()
							.equals("null")) {
				if (sfypfwrxkzText.getText().toString().equals("否")) {
					json.put("sfypfwrxkz", sfypfwrxkzText.getTag()
							.toString());
				} else {
					if (pwxkzText.getText() != null
							&& !pwxkzText.getText().toString().equals("")
							&& !pwxkzText.getText().toString()
									.equals("null")) {
						json.put("sfypfwrxkz", sfypfwrxkzText.getTag()
								.toString());
						json.put("pwxkzbh", pwxkzText.getText()
								.toString());
					} else {
						ToastUtil.show("排放污染许可证编号不能为空！");

						return;
					}
				}

			} else {

				ToastUtil.show("请选择是否有排放污染许可证！");

				return;
			}

			// The address needs both the text and the code tag, which only the address picker, the
			// intent or showDetail supply. Typed text alone gives the "not recorded" message.
			TextView address = (TextView) findViewById(R.id.address_qiye);
			if (address.getText() != null
					&& !address.getText().toString().equals("")
					&& !address.getText().toString().equals("null")) {
				if (address.getTag() != null
						&& !address.getTag().toString().equals("")
						&& !address.getTag().toString().equals("null")) {
					json.put("dwdzQhnxxdz", address.getText().toString());
					json.put("dwdzDzbm", address.getTag().toString());
				} else {
					ToastUtil.show("该地址未收录请仔细核对！");

					return;
				}
			} else {
				ToastUtil.show("详细地址不能为空！");

				return;
			}

			TextView changsuo = (TextView) findViewById(R.id.changsuo_nine);
			if (changsuo.getTag() != null
					&& !changsuo.getTag().toString().equals("")
					&& !changsuo.getTag().toString().equals("null")) {
				// When the venue answer is "是", a classification text is required and its tag is
				// sent. A null tag throws there and ends the submission silently. The fire-safety
				// person's name and phone are optional, and the ID is checked the same way as the
				// owner's.
				if (changsuo.getText().toString().equals("是")) {
					if (classifyText.getText() != null
							&& !classifyText.getText().toString()
									.equals("")
							&& !classifyText.getText().toString()
									.equals("null")) {
						json.put("jxcsfl", classifyText.getTag()
								.toString());

						if (xfrName.getText() != null
								&& !xfrName.getText().toString()
										.equals("")
								&& !xfrName.getText().toString().equals(
										"null")) {
							json.put("xfaqzrrXm", xfrName.getText()
									.toString());
						} else {
							json.put("xfaqzrrXm", "");
						}

						if (xfrCard.getText() != null
								&& !xfrCard.getText().toString()
										.equals("")
								&& !xfrCard.getText().toString()
										.equals("null")) {
							if (xfrCard.getText().toString().length() != 18) {
								ToastUtil.show("请输入18位消防责任人身份证号！");
								return;
							}
							if (!IdCardUtil.validate(
									xfrCard.getText().toString())
									.equals("")) {
								ToastUtil.show(IdCardUtil
										.validate(xfrCard.getText()
												.toString()));

								return;
							} else {
								json.put("xfaqzrrGmsfhm", xfrCard
										.getText().toString());

							}
						} else {
							json.put("xfaqzrrGmsfhm", "");
						}

						if (xfrPhone.getText() != null
								&& !xfrPhone.getText().toString()
										.equals("")
								&& !xfrPhone.getText().toString()
										.equals("null")) {
							json.put("xfaqzrrLxdh", xfrPhone.getText()
									.toString());
						} else {
							json.put("xfaqzrrLxdh", "");
						}
					} else {
						ToastUtil.show("请选择九小场所分类");

						return;
					}
				}
				json.put("sfjxcs", changsuo.getTag().toString());

				TextView taskText = (TextView) findViewById(R.id.task);

				if (taskText.getTag() != null
						&& !taskText.getTag().toString().equals("")
						&& !taskText.getTag().toString().equals("null")) {
					json.put("ssrwbh", taskText.getTag().toString());
				}

				// dwlxdm is always sent. zagldwbm is added only in change mode, so that the save
				// targets the existing unit.
				if (type.equals("bg")) {
					json.put("zagldwbm", id);
					json.put("dwlxdm", paramCode);

				} else {
					json.put("dwlxdm", paramCode);
				}
			} else {
				ToastUtil.show("请选择是否");

				return;
			}
		} catch (Exception e) {
			return;
		}

		saveCompany(json);

	}

	/**
	 * Sends the record as a GET request with the JSON in the query string: URL-encoded, then
	 * passed through ParamEncoder. Change mode also appends the unit id. If encoding throws, the
	 * empty URL is passed to the client.
	 */
	private void saveCompany(JSONObject json) {
		MyApp.showLoading(this);
		String url = "";
		try {
			if (type.equals("bg")) {
				url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8")
						+ "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode + "&zagldwbm=" + id;

			} else {
				url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
						+ URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8")
						+ "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8"))
						+ "&dwlxdm=" + paramCode;

			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url,
				new SaveResultResponseHandler(this));

	}

	/**
	 * Builds the first recognition popup from dialog_yzm and attaches one listener to each of its
	 * three buttons. The transparent background and focus setting are shared with every popup in
	 * this class.
	 */
	private void initVerifyDialog1() {
		View popView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,
				null);
		TextView choicePicButton = (TextView) popView
				.findViewById(R.id.button01);
		TextView takePictureButton = (TextView) popView
				.findViewById(R.id.button02);
		TextView faceAlign = (TextView) popView.findViewById(R.id.button03);
		faceAlign.setOnClickListener(new OpenFaceAlignClickListener(this));
		choicePicButton.setOnClickListener(new OpenVideoRecordListener(this));
		takePictureButton.setOnClickListener(new OpenNfcScanListener2(this));
		verifyDialog1 = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		verifyDialog1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyDialog1.setAnimationStyle(R.style.AppBaseTheme);
		verifyDialog1.setFocusable(true);
	}

	/**
	 * Same layout as initVerifyDialog1, but with a separate set of listeners, so the two
	 * recognition popups act independently.
	 */
	private void initVerifyDialog2() {
		View popView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,
				null);
		TextView choicePicButton = (TextView) popView
				.findViewById(R.id.button01);
		TextView takePictureButton = (TextView) popView
				.findViewById(R.id.button02);
		TextView faceAlign = (TextView) popView.findViewById(R.id.button03);
		faceAlign.setOnClickListener(new RegisterShipinFaceListener(this));

		choicePicButton.setOnClickListener(new RegisterShipinVideoListener(this));
		takePictureButton.setOnClickListener(new RegisterShipinMainListener(
				this));
		verifyDialog2 = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		verifyDialog2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		verifyDialog2.setAnimationStyle(R.style.AppBaseTheme);
		verifyDialog2.setFocusable(true);
	}

	@SuppressLint("InflateParams")
	private void initPicDialog() {
		View popView = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView choicePicButton = (TextView) popView
				.findViewById(R.id.button01);
		TextView takePictureButton = (TextView) popView
				.findViewById(R.id.button02);
		choicePicButton.setOnClickListener(new TakePhotoListener4(this));
		takePictureButton.setOnClickListener(new ShipinAlbumClickListener(this));
		picDialog = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		picDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		picDialog.setAnimationStyle(R.style.AppBaseTheme);
		picDialog.setFocusable(true);
	}

	private void resetImages() {
		// Clears the path entries so that uploadImages treats those slots as empty.
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}

		lastTag = "";
	}

	/**
	 * Only ever reset to "" by resetImages.
	 */
	private String lastTag;

	final void showTaskPopup() {
		// Sizes the dropdown to two thirds of the task row. For example, a 900-pixel row gives a
		// 600-pixel popup anchored under the task text.
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskText);
	}

	/**
	 * Layout click handler for the three photo slots. It records the tapped view, its index and
	 * its clear icon, then opens the source popup. For any other view id, currentIndex and
	 * clearButton keep their previous values.
	 */
	public void Select_image(View view) {
		currentImage = (ImageView) view;

		switch (view.getId()) {
		case R.id.image_1:
			((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
			currentIndex = 0;
			clearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			currentIndex = 1;
			clearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			currentIndex = 2;
			clearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		default:
			break;
		}

		picDialog.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * Removing a photo shifts later paths down one place so that the filled slots stay contiguous.
	 * Tag "" means an empty revealed slot and tag 1 means a filled one. The == "" tests compare
	 * references and match only because every "" tag is set from a string literal, which Java
	 * interns.
	 */
	public void Clear_image(View view) {
		switch (view.getId()) {
		case R.id.image_clear1:

			imagePaths[0] = "";
			((ImageView) findViewById(R.id.image_1))
					.setImageResource(R.drawable.addimage);

			// Clearing slot 0 with paths ["a", "b", "c"] leaves ["b", "c", ""], and the drawables
			// are then moved to match.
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
			// If slot 2 is empty, slot 1 becomes the add placeholder and slot 3 is hidden.
			// Otherwise the third photo moves into slot 1, and slot 2 is reset.
			if (image3.getTag() == null || image3.getTag() == "") {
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

			// Clearing slot 1 pulls slot 2's path and drawable forward in the same way. Clearing
			// slot 2 only resets it.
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
			((ImageView) findViewById(R.id.image_3))
					.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);

			image3.setTag("");
			break;
		default:
			break;
		}
	}

	/**
	 * Posts the task-list query with the login code as both userId and slr and with xxycl set to
	 * "2". TaskListResponseHandler12 receives the reply.
	 */
	private void loadTasks() {
		RequestParams params = new RequestParams();

		params.put("userId", MyApp.getStoredValue("logincode"));
		params.put("slr", MyApp.getStoredValue("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";

		MyApp.httpClient.post(url, params,
				new TaskListResponseHandler12(this));
	}

	/**
	 * Thumbnails show ssp_pic while loading, for an empty URL and on failure. They are cached in
	 * memory and on disk, and RGB_565 stores 2 bytes per pixel instead of 4.
	 */
	private void initImageOptions(Context context) {
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ssp_pic).showImageForEmptyUri(R.drawable.ssp_pic)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ssp_pic)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Shows the picked task name and stores that task's xxid in the tag, which submitForm sends as
	 * ssrwbh. This depends on taskNames and taskList having the same order.
	 */
	@Override
	public void onItemChosen(int index) {
		if (index < 0 || index > taskNames.size()) {
			return;
		}

		String pickedCategory = taskNames.get(index);

		taskText.setText(pickedCategory.toString());
		taskText.setTag(taskList.get(index).xxid.toString());
	}

}
