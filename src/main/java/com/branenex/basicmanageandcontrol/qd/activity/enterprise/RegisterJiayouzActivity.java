/*
 * Drives a form for collecting or changing a business unit's registration record. The form holds
 * unit fields, up to three new photos, thumbnails of attachments already stored, an ID-card
 * fill-in for two person sections, and a task dropdown. initLayout reads the intent extras, and
 * initViews wires the views and builds the popups. In "bg" mode initViews also calls
 * loadCompanyDetail, and fillFormFromJson writes a detail JSON object into the form.
 * onActivityResult is the single entry for gallery, camera, ID-card and address results. It shares
 * currentIndex, currentImageView, imagePaths and bitmaps with Select_image and Clear_image, and
 * Select_image must run first so a returned photo lands in the right slot. saveCompanyInfo sends
 * the form JSON, and uploadImages posts the collected photo files under relationId.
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
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter.OnItemChosenListener;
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
 * Photo slots are tracked by view tags: Integer 1 marks a slot holding a picked photo, and the
 * literal "" marks an empty one. Clear_image compares against "" with ==, which only matches
 * because every empty tag is set from the same interned literal.
 */
@SuppressWarnings("deprecation")
public class RegisterJiayouzActivity extends BaseActivity implements
OnItemChosenListener
{
	private TextView titleView;
	private ImageButton backButton;
	private Button rightButton;
	ImageView image1;
	private ImageView image2;
	private ImageView image3;
	private ImageView addPicView;

	private ImageView oldImage1;
	private ImageView oldImage2;
	private ImageView oldImage3;
	private ImageLoader imageLoader;
	ScrollView contentScroll;
	PopupWindow photoPopup;
	PopupWindow captchaPopup;
	private Button submitButton;
	private Button submitNextButton;
	/**
	 * After fillFormFromJson these are queryThumbnail.do URLs with size=200, one per attachment id
	 * in fjlist, in the same order.
	 */
	private String[] thumbnailUrls;
	String type;
	String paramCode;
	private String name;
	/**
	 * Holds the raw attachment ids from fjlist exactly as split, without the URL prefix that
	 * attachmentIds2 and thumbnailUrls receive.
	 */
	String[] attachmentTokens;
	private RelativeLayout layout1, layout2, layout3;
	private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
	LinearLayout addLayout;
	int screenHeight;
	TextView addText;
	LinearLayout.LayoutParams imageParams;
	private LinearLayout picLayout;
	private LinearLayout oldImageLayout;
	/**
	 * Set by Select_image to the slot view that was tapped; onActivityResult draws the decoded
	 * photo into it.
	 */
	ImageView currentImageView;
	private ImageView currentClearView;
	/**
	 * Slot 0 to 2, chosen in Select_image, that indexes bitmaps and imagePaths when a photo result
	 * arrives.
	 */
	int currentIndex;
	String id;
	private String defaultName;
	private ImageView oldClear1;
	private ImageView oldClear2;
	private ImageView oldClear3;
	private TextView taskView;
	LinearLayout taskLayout;
	SpinnerAdapter taskAdapter;
	private SpinnerPopupWindow taskPopup;
	private TextView identifyButton;
	private LinearLayout addressLayout;
	private TextView addressView;
	private DisplayImageOptions displayOptions;
	LinearLayout personLayout;
	LinearLayout cardLayout;
	LinearLayout phoneLayout;
	LinearLayout categoryLayout;
	TextView personNameView;
	TextView personCardView;
	TextView personPhoneView;
	TextView categoryView;
	TextView legalCardView;
	private RelativeLayout employeeLayout;
	/**
	 * Starts at 1 and is raised each time a photo lands in slot 0 or 1, because that reveals one
	 * more slot.
	 */
	int imageCount = 1;
	/**
	 * 屏幕的宽度
	 */
	int screenWidth;

	/**
	 * Only indexes 0 to 2 are written and read here; uploadImages skips entries that are null, ""
	 * or the text "null".
	 */
	private String[] imagePaths = new String[5];
	PopupWindow deletePopup;
	boolean openEmployeeList = false;
	/**
	 * taskNames and tasks must stay parallel, because onItemChosen reads both with the same
	 * position.
	 */
	List<String> taskNames = new ArrayList<String>();
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	/**
	 * Mirrors the address text; set from the intent, from the address picker result (resultCode
	 * 102) and from the detail JSON.
	 */
	private String addressValue = "";

	/**
	 * Posts a removal of one stored attachment to logoff.do with type fjxx, the URL-encoded login
	 * code and the given pkid; RegisterFinishHandler receives the response.
	 */
	final void deleteAttachment(String pkid)
	{
		MyApp.showLoading(RegisterJiayouzActivity.this);
		// The list screen's refresh flag is raised before the request is sent, so it is set even
		// if the request later fails.
		RentalHouseListActivity.needRefresh = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try
		{
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"),
			"utf-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url, params, new RegisterFinishHandler(
		this));
	}

	/**
	 * Sent as the relationId form field by uploadImages; it stays empty unless assigned elsewhere.
	 */
	String relationId = "";
	/**
	 * Indexed by currentIndex, so only slots 0 to 2 are written.
	 */
	private Bitmap[] bitmaps = new Bitmap[4];

	/**
	 * Builds a new confirm popup on every call and replaces deletePopup. button01 gets the pkid
	 * through DialogOptionClickListener, and button02 gets a dismiss listener.
	 */
	final void showDeletePicDialog(final String pkid)
	{
		// 创建对话框
		View textEntryView = LayoutInflater.from(context).inflate(
		R.layout.dialog_picdel, null);
		TextView button1 = (TextView) textEntryView
		.findViewById(R.id.button01);
		TextView button2 = (TextView) textEntryView
		.findViewById(R.id.button02);
		button1.setOnClickListener(new DialogOptionClickListener(
		this, pkid));
		button2.setOnClickListener(new DialogDismissClickListener2(
		this));
		deletePopup = new PopupWindow(textEntryView,
		ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A transparent background drawable is set, as in the other popups, so taps outside can
		// close it; focusable lets the popup take touch and key input.
		deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		deletePopup.setAnimationStyle(R.style.AppBaseTheme);
		deletePopup.setFocusable(true);
		// Anchored on contentScroll, so this must not run before initViews has assigned that
		// field.
		deletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * A RESULT_OK result is routed by requestCode: 1000, 666666, 777777, 2, 3, 100000 and 20000.
	 * resultCode 102 is taken as an address result whatever the requestCode. Other result codes
	 * are checked against requestCode 190 and 20000 with resultCode 111111. For example,
	 * requestCode 20000 with RESULT_OK goes to the OCR branch, while 20000 with 111111 reaches the
	 * JSON "cardinfo" branch near the end.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		if (resultCode == RESULT_OK)
		{
			if (requestCode == 1000)
			{
				// 需要刷新
				RentalHouseListActivity.needRefresh = 1;
				finish();
			}
			// This is a separate if, not an else-if, so after request 1000 calls finish() the rest
			// of the method still runs.
			if (requestCode == 666666)
			{
				if (null != data)
				{
					// 根据上面发送过去的请求码来区别
					// 获取身份证号码
					String cardid = data.getStringExtra("sfzh");
					// 获取姓名
					String name = data.getStringExtra("xm");
					// 获取照片路径
					String headimg = data.getStringExtra("xp");
					// Requests 666666 and 777777 read the same extras (sfzh for the number, xm for
					// the name) but fill different fields. An empty or missing value leaves the
					// field unchanged; the photo path in xp is read but not used.
					TextView snameTextView = (TextView) findViewById(R.id.name_ower);
					if (name != null && !name.equals(""))
					{
						snameTextView = (TextView) findViewById(R.id.name_ower);
						snameTextView.setText(name);
					}
					if (cardid != null && !cardid.equals(""))
					{
						snameTextView = (TextView) findViewById(R.id.cardid_ower);
						snameTextView.setText(cardid);
					}
				}
			}
			else if (requestCode == 777777)
			{
				if (null != data)
				{
					// 根据上面发送过去的请求码来区别
					// 获取身份证号码
					String cardid = data.getStringExtra("sfzh");
					// 获取姓名
					String name = data.getStringExtra("xm");
					// 获取照片路径
					String headimg = data.getStringExtra("xp");
					TextView snameTextView = (TextView) findViewById(R.id.chuzu_name);
					if (name != null && !name.equals(""))
					{
						snameTextView = (TextView) findViewById(R.id.chuzu_name);
						snameTextView.setText(name);
					}
					if (cardid != null && !cardid.equals(""))
					{
						snameTextView = (TextView) findViewById(R.id.cardid_chuzu);
						snameTextView.setText(cardid);
					}
				}
			}
			// imageVisible decides, after the switch, whether the slot after currentIndex is
			// revealed.
			Uri uri;
			String cursorString = null;
			boolean imageVisible = false;
			switch (requestCode)
			{
			// Gallery result: the chosen Uri is resolved to a file path, decoded into
			// bitmaps[currentIndex], and its saved copy's path goes to imagePaths.
			case 2:
				if (requestCode == 2 && resultCode == RESULT_OK && null != data)
				{
					uri = data.getData();
					String[] filePathColumn =
					{ MediaStore.Images.Media.DATA };

					// Resolve the picked Uri to a file path through the MediaStore DATA column. A
					// null or empty cursor, or one without that column, falls back to
					// MyApp.getPathFromUri.
					Cursor cursor = getContentResolver().query(uri,
					filePathColumn, null, null, null);
					if (cursor != null)
					{
						try
						{
							int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
							if (cursor.moveToFirst() && columnIndex >= 0)
							{
								cursorString = cursor.getString(columnIndex);
							}
						}
						finally
						{
							cursor.close();
						}
					}
					if (cursorString == null)
					{
						cursorString = MyApp.getPathFromUri(context, uri);
					}
					// Decoded through BitmapUtil with the bounds 500 and 600. A null result leaves
					// imagePaths and the slot view untouched.
					bitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(
					cursorString, 500, 600);
					if (bitmaps[currentIndex] != null)
					{
						// The path returned here is what uploadImages later reads and encodes for
						// upload.
						imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(
						data, bitmaps[currentIndex]);
						imageVisible = true;
						try
						{
							addLayout.setVisibility(View.GONE);
							currentImageView.setVisibility(View.VISIBLE);
							currentImageView.setImageBitmap(bitmaps[currentIndex]);
							// The Integer 1 tag marks this slot as filled, which the reveal step
							// below and Clear_image check.
							currentImageView.setTag(1);
							if (currentClearView != null)
							{
								currentClearView.setVisibility(View.VISIBLE);
							}
						}
						catch (Exception e)
						{
						}
					}
				}
				// Set even when data was null or decoding gave null, so any RESULT_OK from the
				// gallery request reveals the next slot.
				imageVisible = true;
				break;
			// Camera result: the photo is read from the fixed file images/workupload.jpg on
			// external storage, not from the returned Intent. A decode exception is swallowed.
			case 3:
				try
				{
					bitmaps[currentIndex] = BitmapUtil.decodeSampledBitmap(
					Environment.getExternalStorageDirectory()
					+ "/images/workupload.jpg", 500, 600);
				}
				catch (Exception e)
				{
				}
				if (bitmaps[currentIndex] != null)
				{
					imagePaths[currentIndex] = BitmapUtil.saveTempBitmap(data,
					bitmaps[currentIndex]);
					imageVisible = true;
					try
					{
						addLayout.setVisibility(View.GONE);
						currentImageView.setVisibility(View.VISIBLE);
						currentImageView.setImageBitmap(bitmaps[currentIndex]);
						currentImageView.setTag(1);
						if (currentClearView != null)
						{
							currentClearView.setVisibility(View.VISIBLE);
						}
					}
					catch (Exception e)
					{
					}
				}
				imageVisible = true;
				break;
			}
			// Filling slot 0 shows layout2, and filling slot 1 shows layout3; slot 2 is the last,
			// so nothing more is shown. The next image is tagged "" only if it is not already
			// tagged 1, so a photo already there keeps its tag.
			if (imageVisible)
			{
				switch (currentIndex)
				{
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
				}
			}
			// OCR result: the card's character data is decoded as GBK and trimmed. The character
			// 15 positions after the start of the first "Num\"" is tested. A double quote there
			// shows a toast asking to aim at the front of the card; anything else fills the owner
			// fields. A missing marker or a short string throws and is only logged.
			if (requestCode == 100000)
			{
				if (data != null)
				{
					IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					String jsonString;
					try
					{
						// idCardInfo is not null-checked; a missing "idcardinfo" extra throws
						// inside the try and is only logged.
						jsonString = new String(idCardInfo.getCharInfo(), "gbk").trim();
						int index = jsonString.indexOf("Num\"");
						String meaninglessChar = jsonString.substring(
						index + 15, index + 16);
						if (meaninglessChar.equals("\""))
						{
							ToastUtil.show(
							"请身份证正面对准识别框");
						}
						else
						{
							fillOwnerFromIdCard(idCardInfo);
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			else if (requestCode == 20000)
			{
				if (data != null)
				{
					IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
					String jsonString;
					try
					{
						jsonString = new String(idCardInfo.getCharInfo(), "gbk").trim();
						int index = jsonString.indexOf("Num\"");
						String meaninglessChar = jsonString.substring(
						index + 15, index + 16);
						if (meaninglessChar.equals("\""))
						{
							ToastUtil.show(
							"请身份证正面对准识别框");
						}
						else
						{
							fillPersonFromIdCard(idCardInfo);
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		else if (resultCode == 102)
		{
			Bundle bundle = data.getExtras();
			TextView address_qiye = (TextView) findViewById(R.id.address_qiye);
			address_qiye.setText(bundle.getString("xxdzvalue"));
			addressValue = bundle.getString("xxdzvalue");
			address_qiye.setTag(bundle.getString("xxdzcode"));
		}
		else if (requestCode == 190)
		{
			// The "cardinfo" extra is a JSON string; its "name" and "cardNo" go into the owner
			// name and ID fields. A missing key throws a JSONException that is logged, after any
			// earlier field was already set.
			if (resultCode == 111111 && data != null)
			{
				String cardMessage = data.getStringExtra("cardinfo");
				if (cardMessage != null)
				{
					try
					{
						JSONObject jsonObject = new JSONObject(cardMessage);
						if (jsonObject != null)
						{
							TextView tw = (TextView) findViewById(R.id.name_ower);
							tw = (TextView) findViewById(R.id.name_ower);
							tw.setText(jsonObject.getString("name"));
							tw = (TextView) findViewById(R.id.cardid_ower);
							tw.setText(jsonObject.getString("cardNo"));
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		else if (requestCode == 20000)
		{
			if (resultCode == 111111 && data != null)
			{
				String cardMessage = data.getStringExtra("cardinfo");
				if (cardMessage != null)
				{
					try
					{
						JSONObject jsonObject = new JSONObject(cardMessage);
						if (jsonObject != null)
						{
							TextView tw = (TextView) findViewById(R.id.xiaofangren);
							tw = (TextView) findViewById(R.id.xiaofangren);
							tw.setText(jsonObject.getString("name"));
							tw = (TextView) findViewById(R.id.card_xfr);
							tw.setText(jsonObject.getString("cardNo"));
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		// Runs for every result, after this activity's own handling.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Parses the GBK-decoded card data as JSON and copies Name.value and Num.value into the owner
	 * fields. If Num is missing, the name has already been written when the exception is logged.
	 */
	private void fillOwnerFromIdCard(IdCardInfo idCardInfo)
	{
		TextView tw;
		try
		{
			String jsonString = new String(idCardInfo.getCharInfo(), "gbk");
			jsonString = jsonString.trim();
			JSONObject result = new JSONObject(jsonString);
			tw = (TextView) findViewById(R.id.name_ower);
			tw = (TextView) findViewById(R.id.name_ower);
			tw.setText(result.getJSONObject("Name").getString("value"));
			tw = (TextView) findViewById(R.id.cardid_ower);
			tw.setText(result.getJSONObject("Num").getString("value"));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same parsing as fillOwnerFromIdCard, but targets the xiaofangren and card_xfr views.
	 */
	private void fillPersonFromIdCard(IdCardInfo idCardInfo)
	{
		TextView tw;
		try
		{
			String jsonString = new String(idCardInfo.getCharInfo(), "gbk");
			jsonString = jsonString.trim();
			JSONObject result = new JSONObject(jsonString);
			tw = (TextView) findViewById(R.id.xiaofangren);
			tw = (TextView) findViewById(R.id.xiaofangren);
			tw.setText(result.getJSONObject("Name").getString("value"));
			tw = (TextView) findViewById(R.id.card_xfr);
			tw.setText(result.getJSONObject("Num").getString("value"));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * After fillFormFromJson each entry is a full-size queryOne.do URL for one stored attachment,
	 * in fjlist order.
	 */
	String[] attachmentIds2;

	/**
	 * Clearing a slot shifts later photos forward, so filled slots stay contiguous from slot 0.
	 * With imagePaths [A, B, C], clear1 gives [B, C, ""] and clear2 gives [A, C, ""]; clear3 only
	 * empties slot 2. Drawables and tags move with the paths.
	 */
	public void Clear_image(View v)
	{
		switch (v.getId())
		{
		case R.id.image_clear1:
			// This empty value is overwritten at once by the shift below; slot 0's path comes from
			// slot 1.
			imagePaths[0] = "";
			ImageView iv_1 = (ImageView) findViewById(R.id.image_1);
			iv_1.setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			// An empty second slot means no photo remains, so the add button comes back; otherwise
			// the second picture moves into the first view.
			if (image2.getTag() == "")
			{
				addLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				image2.setTag("");
				image1.setImageDrawable(image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			// With no third photo, slot 2 is reset to the add image and its layout hidden.
			// Otherwise the third picture moves into slot 2, which is re-tagged 1, and slot 3 is
			// reset.
			if (image3.getTag() == "")
			{
				currentClearView = (ImageView) findViewById(R.id.image_clear2);
				currentClearView.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}
			else
			{
				image3.setTag("");
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				currentClearView = (ImageView) findViewById(R.id.image_clear3);
				currentClearView.setVisibility(View.INVISIBLE);
			}
			break;
		// Same shift as the tail of clear1: slot 3's photo, if any, moves into slot 2, and slot 3
		// is reset.
		case R.id.image_clear2:
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "")
			{
				currentClearView = (ImageView) findViewById(R.id.image_clear2);
				currentClearView.setVisibility(View.INVISIBLE);
				image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			}
			else
			{
				image2.setImageDrawable(image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				currentClearView = (ImageView) findViewById(R.id.image_clear3);
				currentClearView.setVisibility(View.INVISIBLE);
			}
			break;
		// The last slot has nothing after it, so only its path, image and tag are reset and its
		// clear button is removed with GONE.
		case R.id.image_clear3:
			imagePaths[2] = "";
			ImageView iv_2 = (ImageView) findViewById(R.id.image_3);
			iv_2.setImageResource(R.drawable.addimage);
			v.setVisibility(View.GONE);
			image3.setTag("");
			break;
		}
	}

	/**
	 * Records which slot was tapped (view, index 0 to 2 and matching clear button) before opening
	 * the photo source popup. onActivityResult relies on these fields. An unlisted view id keeps
	 * the previous index and clear button.
	 */
	public void Select_image(View v)
	{
		currentImageView = (ImageView) v;
		switch (v.getId())
		{
		case R.id.image_1:
			((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
			currentIndex = 0;
			currentClearView = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			currentIndex = 1;
			currentClearView = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			currentIndex = 2;
			currentClearView = (ImageView) findViewById(R.id.image_clear3);
			break;
		}
		photoPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * Takes the task at the chosen position: its name becomes the text and its xxid becomes the
	 * tag of taskView.
	 */
	@Override
	public void onItemChosen(int position)
	{
		// The upper bound allows position equal to size, and get would then throw.
		if (position >= 0 && position <= taskNames.size())
		{
			String taskName = taskNames.get(position);
			taskView.setText(taskName.toString());
			taskView.setTag(tasks.get(position).xxid.toString());
		}
	}

	/**
	 * Wraps the form layout in a HelpView, sets up the image loader options, and reads the intent
	 * extras. The "flag" extra is required, since type.equals runs on it directly.
	 */
	@SuppressWarnings("unused")
	@Override
	public void initLayout()
	{
		setContentView(new HelpView(context, R.layout.activity_registerjyz,
		"RegisterJiayouzActivity", "小助手"));
		// 取得ImageLoader的实例
		imageLoader = ImageLoader.getInstance();
		initImageOptions(this);
		openEmployeeList = false;
		// type "bg" selects change mode. Any other value means new collection, and id is then
		// forced to "".
		type = getIntent().getStringExtra("flag");
		paramCode = getIntent().getStringExtra("paramCode");
		name = getIntent().getStringExtra("name");
		// 如果是变更则必须传入id
		if (type.equals("bg"))
		{
			id = getIntent().getStringExtra("id");
		}
		else
		{
			id = "";
		}
		// defaultName is only assigned when no name extra was passed.
		if (name == null)
		{
			defaultName = "";
		}
	}

	/**
	 * Builds the popups before anything can open them, then binds the views. Change mode ("bg")
	 * shows the right-hand button and the employee section and loads the existing record.
	 * Collection mode hides both.
	 */
	@Override
	public void initViews()
	{
		initCaptchaDialog();
		initCaptchaDialog2();
		initPhotoDialog();
		TextView xxdzTextView = (TextView) findViewById(R.id.address_qiye);
		// The address text and its code come from the intent first; the detail response or the
		// address picker may replace them later.
		addressValue = getIntent().getStringExtra("xxdzvalue");
		xxdzTextView.setText(addressValue);
		xxdzTextView.setTag(getIntent().getStringExtra("xxdzcode"));
		contentScroll = (ScrollView) findViewById(R.id.content);
		employeeLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("注销");
		picLayout = (LinearLayout) findViewById(R.id.layout_pic);
		submitButton = (Button) findViewById(R.id.submit);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		if (this.type.equals("bg"))// 如果是变更
		{
			rightButton.setVisibility(View.VISIBLE);
			employeeLayout.setVisibility(View.VISIBLE);
			titleView.setText(name + "信息变更");
			this.loadCompanyDetail();
		}
		else
		{
			employeeLayout.setVisibility(View.GONE);
			titleView.setText(name + "信息采集");
			rightButton.setVisibility(View.GONE);
		}
		identifyButton = (TextView) findViewById(R.id.shibie);
		identifyButton.setOnClickListener(new ShowPopupClickListener5(this));
		identifyButton2 = (TextView) findViewById(R.id.shibie2);
		identifyButton2.setOnClickListener(new SecondPopupShowListener(this));
		submitNextButton = (Button) findViewById(R.id.submitandgonext);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskView = (TextView) findViewById(R.id.task);
		// The task list request is sent before the adapter is built on the same taskNames list.
		loadTaskList();
		taskAdapter = new SpinnerAdapter(this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(this);
		taskPopup.setAdapter(taskAdapter);
		// 监听下拉框选择事件
		taskPopup.setOnItemChosenListener(this);
		oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new FirstPhotoClickListener(this));
		oldClear2.setOnClickListener(new SecondPhotoClickListener(this));
		oldClear3.setOnClickListener(new ThirdPhotoClickListener(this));
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 获取屏幕宽度
		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels;
		// Each slot box is a square of screenWidth / 4 − 10 pixels with a 30 pixel left margin;
		// for example, a 1080 pixel wide screen gives 260 pixel squares.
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
		// The same square size is applied to the new-photo views and to the three views that show
		// stored attachments.
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
		screenWidth / 4 - 10, screenWidth / 4 - 10);
		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);
		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);
		image1.setLayoutParams(layout);
		image2.setLayoutParams(layout);
		image3.setLayoutParams(layout);
		oldImage1.setLayoutParams(layout);
		oldImage2.setLayoutParams(layout);
		oldImage3.setLayoutParams(layout);
		oldImage1.setOnClickListener(new FirstImageClickListener5(
		this));
		oldImage2.setOnClickListener(new SecondImageClickListener5(
		this));
		oldImage3.setOnClickListener(new RegisterJiayouzImage2Listener(
		this));
		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(imageParams);
		addPicView.setOnClickListener(new RegisterJiayouzPerformClickListener(
		this));
		categoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		personLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		cardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		phoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		personNameView = (TextView) findViewById(R.id.xiaofangren);
		personCardView = (TextView) findViewById(R.id.card_xfr);
		legalCardView = (TextView) findViewById(R.id.cardid_faren);
		personPhoneView = (TextView) findViewById(R.id.phone_xfr);
		categoryView = (TextView) findViewById(R.id.fenlei_nine);
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		addressView = (TextView) findViewById(R.id.address_qiye);
	}

	/**
	 * Attaches listeners to fields set in initViews, so it depends on that method having run
	 * first.
	 */
	@Override
	public void initListeners()
	{
		// 下拉框
		taskLayout.setOnClickListener(new SubmitClickListener2(this));
		// 【单位】身份证失去焦点
		personCardView.setOnFocusChangeListener(new FireSafetyIdCardFocusListener(
		this));
		// 【变更单位】法人身份证失去焦点
		legalCardView.setOnFocusChangeListener(new TextNormalizeFocusListener(
		this));
		// 地址
		addressLayout.setOnClickListener(new AddressSelectClickListener(
		this));
		backButton.setOnClickListener(new FinishClickListener7(
		this));
		rightButton.setOnClickListener(new CancelJiayouzClickListener(
		this));
		((TextView) findViewById(R.id.changsuo_nine)).addTextChangedListener(new YesNoVisibilityWatcher4(
		this));
		// Each picker is given the target text view id, a dialog title, a dictionary code array
		// and a key string.
		findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(new PoliceRegionPickerListener(
		this, R.id.xingzhi_danwei, "经济类型", new String[]
		{ "SQJW_JJLX" }, "jjlx"));
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(new PoliceRegionPickerListener(
		this, R.id.fenlei_nine, "九小场所分类", new String[]
		{ "SQJW_JXCSFL" }, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(new PoliceRegionPickerListener(
		this, R.id.changsuo_nine, "是否九小场所", new String[]
		{ "MOBILE_YN" }, "changsuo"));
		// 前往员工信息列表界面
		this.employeeLayout.setOnClickListener(new YuangongListClickListener4(
		this));
		// 提交
		this.submitButton.setOnClickListener(new SubmitJiayouzClickListener(
		this));
		// ~提交
		this.submitNextButton.setOnClickListener(new RegisterSubmitClickListener3(
		this));
	}

	private TextView identifyButton2;

	PopupWindow captchaPopup2;

	/**
	 * Builds a second popup from the same dialog_yzm layout as initCaptchaDialog; the two differ
	 * only in the listener objects on button01 to button03.
	 */
	private void initCaptchaDialog2()
	{
		// 图片黑框弹出框
		View textEntryView = LayoutInflater.from(this).inflate(
		R.layout.dialog_yzm, null);
		TextView cancelButton = (TextView) textEntryView
		.findViewById(R.id.button01);
		TextView confirmButton = (TextView) textEntryView
		.findViewById(R.id.button02);
		TextView confirmButton3 = (TextView) textEntryView
		.findViewById(R.id.button03);
		confirmButton3.setOnClickListener(new FaceAlignFromSecondPopupListener(
		this));
		cancelButton.setOnClickListener(new VideoStartFromSecondPopupListener(
		this));
		confirmButton.setOnClickListener(new MainFromSecondPopupListener(
		this));
		// Created here but not shown; showing it is left to the listener set on identifyButton2.
		captchaPopup2 = new PopupWindow(textEntryView,
		ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 需要设置一下此参数，点击外边可消失
		captchaPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		captchaPopup2.setAnimationStyle(R.style.AppBaseTheme);// 添加动画
		captchaPopup2.setFocusable(true);
	}

	private void initCaptchaDialog()
	{
		// 图片黑框弹出框
		View textEntryView = LayoutInflater.from(this).inflate(
		R.layout.dialog_yzm, null);
		TextView cancelButton = (TextView) textEntryView
		.findViewById(R.id.button01);
		TextView confirmButton = (TextView) textEntryView
		.findViewById(R.id.button02);
		TextView confirmButton3 = (TextView) textEntryView
		.findViewById(R.id.button03);
		confirmButton3.setOnClickListener(new FaceAlignStartClickListener(
		this));
		cancelButton.setOnClickListener(new OcrVideoStartClickListener(
		this));
		confirmButton.setOnClickListener(new MainActivityOpenClickListener(
		this));
		// Built once and reused; showing it is left to the listener set on identifyButton.
		captchaPopup = new PopupWindow(textEntryView,
		ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 需要设置一下此参数，点击外边可消失
		captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		captchaPopup.setAnimationStyle(R.style.AppBaseTheme);// 添加动画
		captchaPopup.setFocusable(true);
	}

	/**
	 * Builds the photo source popup that Select_image shows. button01 and button02 get
	 * CameraCaptureClickListener3 and JiayouzAlbumClickListener.
	 */
	private void initPhotoDialog()
	{
		// 图片黑框弹出框
		View textEntryView = LayoutInflater.from(context).inflate(
		R.layout.dialog_picsc, null);
		TextView button1 = (TextView) textEntryView
		.findViewById(R.id.button01);
		TextView button2 = (TextView) textEntryView
		.findViewById(R.id.button02);
		button1.setOnClickListener(new CameraCaptureClickListener3(
		this));
		button2.setOnClickListener(new JiayouzAlbumClickListener(this));
		photoPopup = new PopupWindow(textEntryView,
		ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 需要设置一下此参数，点击外边可消失
		photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		photoPopup.setAnimationStyle(R.style.AppBaseTheme);// 添加动画
		photoPopup.setFocusable(true);
	}

	/**
	 * Sends the form as a GET to saveDwxx.do. jsonstr is the JSON URL-encoded and then passed
	 * through ParamEncoder. dwlxdm is paramCode. Only in change mode is zagldwbm=id appended, so
	 * the server gets the record key only when changing.
	 */
	final void saveCompanyInfo(JSONObject param)
	{
		MyApp.showLoading(RegisterJiayouzActivity.this);
		String url = "";
		try
		{
			// If encoding throws, url stays "" and the request below is still made with it.
			url = type.equals("bg") ? AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
			+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
			+ "&jsonstr="
			+ ParamEncoder.encode(URLEncoder.encode(param.toString(),
			"utf-8")) + "&dwlxdm=" + paramCode + "&zagldwbm=" + id
			: AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
			+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
			+ "&jsonstr="
			+ ParamEncoder.encode(URLEncoder.encode(param.toString(),
			"utf-8")) + "&dwlxdm=" + paramCode;
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		// RegisterSubmitHandler receives the save response.
		MyApp.httpClient.get(url, new RegisterSubmitHandler(
		this));
	}

	/**
	 * Posts the new photos to add.do with type fjxx, the URL-encoded login code and relationId.
	 * Each non-empty path in slots 0 to 2 becomes one JSON entry, so imagePaths [p1, "", p3]
	 * yields two entries.
	 */
	final void uploadImages()
	{
		MyApp.showLoading(RegisterJiayouzActivity.this);
		String url = AppConfig.URL + "mobile/zp/add.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try
		{
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"),
			"utf-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		params.put("relationId", relationId);
		List<String> fileName = new ArrayList<String>();
		// The text "null" is excluded along with null and "", so a path stored as that text is
		// never uploaded.
		if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null"))
		{
			fileName.add(imagePaths[0]);
		}
		if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null"))
		{
			fileName.add(imagePaths[1]);
		}
		if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null"))
		{
			fileName.add(imagePaths[2]);
		}
		JSONArray tempJsons = new JSONArray();
		for (int i = 0; i < fileName.size(); i++)
		{
			JSONObject json = new JSONObject();
			try
			{
				json.put("fileName", fileName.get(i));
				json.put("type", "image/png");
				// Every entry is labelled image/png whatever the file holds; affix carries the
				// content MyApp.encodeFile returns for the path.
				json.put("affix", MyApp.encodeFile(fileName.get(i)));
				tempJsons.put(json);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		try
		{
			// The array goes through the same URL-encode then ParamEncoder step as the form JSON
			// in saveCompanyInfo.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(tempJsons.toString(),
			"utf-8")));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		MyApp.httpClient.post(url, params, new EmployeeListJumpHandler(
		this));
	}

	/**
	 * Requests the stored record for id from dwxxDetail.do; RegisterDetailHandler receives the
	 * response.
	 */
	final void loadCompanyDetail()
	{
		MyApp.showLoading(RegisterJiayouzActivity.this);
		JSONObject obj = new JSONObject();
		try
		{
			obj.put("zagldwbm", URLEncoder.encode("" + id, "utf-8"));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		// id is put into the URL as is; the encoded JSON built above is not sent.
		String url = AppConfig.URL + "mobile/dw/dwxxDetail.do?" + "&zagldwbm=" + id;
		MyApp.httpClient.get(url, new RegisterDetailHandler(
		this));
	}

	/**
	 * Fills the form from a detail record. Any missing key makes getString throw, which is logged
	 * and leaves every later field unset.
	 */
	final void fillFormFromJson(JSONObject json)
	{
		try
		{
			// 附件id group
			String attachment = json.getString("fjlist");
			// fjlist is split three times so each array can be rewritten independently. For "a,b",
			// thumbnailUrls becomes two queryThumbnail URLs, attachmentIds2 two queryOne URLs, and
			// attachmentTokens stays {"a","b"}.
			thumbnailUrls = attachment.split(",");
			attachmentTokens = attachment.split(",");
			attachmentIds2 = attachment.split(",");
			// An empty fjlist splits to a single "" element, so length is 1 and the first-element
			// test is what hides the section.
			if (attachmentIds2.length > 0)
			{
				if (attachmentIds2[0].equals(""))
				{
					oldImageLayout.setVisibility(View.GONE);
				}
				else
				{
					oldImageLayout.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				oldImageLayout.setVisibility(View.GONE);
			}
			// Ids are appended to the URLs unencoded; only the login code is URL-encoded.
			for (int i = 0; i < attachmentIds2.length; i++)
			{
				try
				{
					attachmentIds2[i] = AppConfig.URL
					+ "mobile/zp/queryOne.do?type=fjxx&userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid="
					+ attachmentIds2[i];
					thumbnailUrls[i] = AppConfig.URL
					+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + thumbnailUrls[i];
				}
				catch (UnsupportedEncodingException e)
				{
					e.printStackTrace();
				}
			}
			// All three stored-attachment slots are hidden first, then one is shown per id. Ids
			// past the third are not displayed. With an empty fjlist slot 1 is still shown, but
			// its parent layout is already GONE.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < attachmentIds2.length; i++)
			{
				if (i == 0)
				{
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage1,
					displayOptions);
				}
				if (i == 1)
				{
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2,
					displayOptions);
				}
				if (i == 2)
				{
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3,
					displayOptions);
				}
			}
			// 单位名称
			TextView nameText = (TextView) findViewById(R.id.name_qiye);
			nameText.setText(json.getString("dwmc"));
			// 法定代表人姓名
			TextView legalNameText = (TextView) findViewById(R.id.name_faren);
			legalNameText.setText(json.getString("fddbrXm"));
			// 法定代表人身份证
			TextView legalCardText = (TextView) findViewById(R.id.cardid_faren);
			// The server may send the text "null"; such fields are shown as empty instead.
			legalCardText.setText(json.getString("fddbrGmsfhm").equals("null") ? "" : json.getString("fddbrGmsfhm"));
			// 法定代表人联系电话
			TextView legalPhoneText = (TextView) findViewById(R.id.phone_faren);
			legalPhoneText.setText(json.getString("fddbrLxdh").equals("null") ? "" : json.getString("fddbrLxdh"));
			// 组织机构代码
			TextView codeText = (TextView) findViewById(R.id.daima_qiye);
			codeText.setText(json.getString("zzjgdm").equals("null") ? "" : json.getString("zzjgdm"));
			// 联系电话
			TextView phoneText = (TextView) findViewById(R.id.phone_qiye);
			phoneText.setText(json.getString("lxdh").equals("null") ? "" : json.getString("lxdh"));
			// 经济类型
			TextView typeText = (TextView) findViewById(R.id.xingzhi_danwei);
			typeText.setText(json.getString("jjlxdm_droplb"));
			typeText.setTag(json.getString("jjlxdm"));
			// 详细地址
			TextView addressText = (TextView) findViewById(R.id.address_qiye);
			addressText.setText(json.getString("dwdzQhnxxdz"));
			// The address code is trimmed before it is stored as the tag.
			addressText.setTag(json.getString("dwdzDzbm").trim());
			addressValue = json.getString("dwdzQhnxxdz");
			TextView marketText = (TextView) findViewById(R.id.shijiming_qy_bz);
			marketText.setText(json.getString("sjmc"));
			// 经营范围
			TextView levelText = (TextView) findViewById(R.id.xiangmu_qiye_bz);
			levelText.setText(json.getString("jyfwzy"));
			// Only when the "是否九小场所" label is exactly "是" are the category and person fields shown
			// and filled. Any other value hides them without clearing them.
			if ("是".equals(json.getString("sfjxcs_droplb")))
			{
				categoryLayout.setVisibility(View.VISIBLE);
				personLayout.setVisibility(View.VISIBLE);
				cardLayout.setVisibility(View.VISIBLE);
				phoneLayout.setVisibility(View.VISIBLE);
				categoryView.setText(json.getString("jxcsfl_droplb"));
				categoryView.setTag(json.getString("jxcsfl"));
				personNameView.setText(json.getString("xfaqzrrXm"));
				personCardView.setText(json.getString("xfaqzrrGmsfhm"));
				personPhoneView.setText(json.getString("xfaqzrrLxdh"));
			}
			else
			{
				categoryLayout.setVisibility(View.GONE);
				personLayout.setVisibility(View.GONE);
				cardLayout.setVisibility(View.GONE);
				phoneLayout.setVisibility(View.GONE);
			}
			// 是否九小场所
			TextView isliteText = (TextView) findViewById(R.id.changsuo_nine);
			isliteText.setText(json.getString("sfjxcs_droplb"));
			isliteText.setTag(json.getString("sfjxcs"));
			// A task is shown only when ssrwbh is neither "" nor the text "null"; otherwise the
			// task row is hidden.
			if (json.getString("ssrwbh") != null
			&& !json.getString("ssrwbh").equals("")
			&& !json.getString("ssrwbh").equals("null"))
			{
				// 所属任务编号
				this.taskView.setText(json.getString("ssrwbh_droplb"));
				this.taskView.setTag(json.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				taskLayout.setVisibility(View.GONE);
			}
			// The owner name, ID and phone are filled last, each turning the text "null" into an
			// empty field.
			TextView managerNameText = (TextView) findViewById(R.id.name_ower);
			managerNameText.setText(json.getString("fzXm").equals("null") ? "" : json.getString("fzXm"));
			TextView managerCardText = (TextView) findViewById(R.id.cardid_ower);
			managerCardText.setText(json.getString("fzGmsfhm").equals("null") ? "" : json.getString("fzGmsfhm"));
			TextView managerPhoneText = (TextView) findViewById(R.id.phone_ower);
			managerPhoneText.setText(json.getString("fzLxdh").equals("null") ? "" : json.getString("fzLxdh"));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	private void initImageOptions(Context context)
	{
		// Stored attachment thumbnails use ssp_pic while loading and for empty or failed URIs.
		// They are cached in memory and on disk and decoded as RGB_565.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ssp_pic).showImageForEmptyUri(R.drawable.ssp_pic).imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	final void showTaskDropdown()
	{
		// The dropdown is two thirds of the task row's width, for example 600 pixels for a 900
		// pixel row. Before layout getWidth returns 0, so this must run after the row is measured.
		this.taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		this.taskPopup.showAsDropDown(taskView);
	}

	// 加载任务列表
	private void loadTaskList()
	{
		// userId and slr both carry the unencoded login code, and xxycl is fixed at "2";
		// TaskListHandler2 receives the response.
		RequestParams params = new RequestParams();
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("slr", MyApp.getPreference("logincode"));
		params.put("xxycl", "2");
		String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		MyApp.httpClient.post(url, params,
		new TaskListHandler2(this));
	}
}
