/*
 * Runs a form screen with up to three new photo slots and up to three earlier attachments loaded
 * from server URLs. The intent's "type" extra sets the mode: "bg" fetches one record by its "id"
 * and offers deletion, and any other value offers a history list instead. Select_image stores the
 * tapped slot's view, index and clear button, then opens a photo popup. onActivityResult reads
 * those same fields to draw the returned picture, save its path and reveal the next slot.
 * Clear_image shifts later photos down so filled slots stay at the front, and server calls send
 * the logged-in user's code URL-encoded through MyApp.httpClient.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.XfsListActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tap handlers, the photo popup and onActivityResult share the fields below, so a result lands in
 * whichever slot Select_image chose last.
 */
public class CbxxActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleText;
	private Button submitButton;
	private Button rightButton;
	/**
	 * A null extra also selects the non-"bg" mode, because "bg".equals(type) is checked with the
	 * literal first.
	 */
	private String type;
	/**
	 * Replaced by "" when the extra is absent, so built URLs never end in the text "null".
	 */
	private String id;
	private String pendingPath;

	/**
	 * onActivityResult draws the new bitmap into this view, so Select_image must set it before a
	 * photo result arrives.
	 */
	ImageView currentImage;
	LinearLayout addLayout;
	TextView addText;
	/**
	 * Starts at 1 and rises by one for each camera or gallery result on slot 0 or 1; clearing a
	 * photo never lowers it.
	 */
	int imageCount = 1;
	/**
	 * Each entry is a size=200 thumbnail URL, at the same index as its full-size URL in
	 * originalUrls.
	 */
	private String[] thumbnailUrls;
	String[] originalUrls;
	/**
	 * Built by its own split of fjlist and never rewritten, so it keeps the raw ids while the
	 * other two arrays become URLs.
	 */
	String[] attachmentUrls;
	private ScrollView contentScroll;
	PopupWindow photoPopup;
	LinearLayout.LayoutParams itemLayoutParams;

	int screenWidth;
	int screenHeight;

	/**
	 * Ranges 0 to 2 as set in Select_image, and indexes photoBitmaps and imagePaths in
	 * onActivityResult.
	 */
	int selectedIndex;
	private Bitmap[] photoBitmaps = new Bitmap[4];
	/**
	 * "" marks an empty slot, and Clear_image moves entries 1 and 2 down so filled paths stay at
	 * the front.
	 */
	private String[] imagePaths = new String[5];

	private RelativeLayout layout1;
	private RelativeLayout layout2;
	private RelativeLayout layout3;
	private RelativeLayout oldLayout1;
	private RelativeLayout oldLayout2;
	private RelativeLayout oldLayout3;

	ImageView image1;
	private LinearLayout oldImagesLayout;
	private ImageView image2;
	private ImageView image3;
	private ImageView oldImage1;
	private ImageView oldImage2;
	private ImageView oldImage3;
	private ImageView addPicImage;
	private ImageView oldClear1;
	private ImageView oldClear2;
	private ImageView oldClear3;
	/**
	 * Looked up again in Select_image and Clear_image, and shown once a picture has loaded into
	 * the current slot.
	 */
	private ImageView clearButton;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	/**
	 * The loading indicator is shown and XfsListActivity.refreshFlag set to 1 before the post is
	 * sent, so the flag is set whatever the reply. CbxxResponseHandler handles the reply.
	 */
	final void deleteAttachment(String pkid) {
		MyApp.showLoading(CbxxActivity.this);
		XfsListActivity.refreshFlag = 1;
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			// If encoding throws, userId is left out and the request is still sent.
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		params.put("pkid", pkid);
		MyApp.httpClient.post(url,
				params, new CbxxResponseHandler(this));
	}

	/**
	 * A missing "fjlist" key throws at once, so the JSONException is printed and no view changes.
	 */
	final void showAttachments(JSONObject proveInfo) {
		try {
			String fjlist = proveInfo.getString("fjlist");
			CbxxActivity.this.attachmentUrls = fjlist.split(",");
			CbxxActivity.this.thumbnailUrls = fjlist.split(",");
			CbxxActivity.this.originalUrls = fjlist.split(",");
			// String.split on "" returns a single empty element, so an empty list comes back as
			// [""] and is caught by the first-element check. For example, "a,b" gives two ids and
			// shows old slots 1 and 2.
			if (originalUrls.length > 0) {
				if (originalUrls[0].equals("")) {
					oldImagesLayout.setVisibility(View.GONE);
				} else {
					oldImagesLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImagesLayout.setVisibility(View.GONE);
			}

			// Every id gets both URLs, but only indices 0 to 2 have slots below, so a fourth or
			// later id is not shown.
			for (int i = 0; i < originalUrls.length; i++) {
				try {
					originalUrls[i] = AppConfig.URL
							+ "mobile/zp/queryOne.do?type=fjxx&userId="
							+ URLEncoder.encode(
									MyApp.getPreference("logincode"),
									"utf-8") + "&pkid=" + originalUrls[i];
					thumbnailUrls[i] = AppConfig.URL
							+ "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
							+ URLEncoder.encode(
									MyApp.getPreference("logincode"),
									"utf-8") + "&pkid=" + thumbnailUrls[i];
				} catch (UnsupportedEncodingException e) {

					e.printStackTrace();
				}
			}
			// All three old slots are hidden first, so a shorter list does not leave earlier
			// thumbnails on screen.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < originalUrls.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i],
							oldImage1,displayOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader
							.displayImage(thumbnailUrls[i],
									oldImage2,displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(
							thumbnailUrls[i], oldImage3,displayOptions);
				}
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	/**
	 * The two menu entries get their own listener classes, and the popup is sized to its content
	 * and made focusable so it takes input while shown.
	 */
	private void initPhotoPopup() {
		View photoMenu = LayoutInflater.from(context).inflate(
				R.layout.dialog_picsc, null);
		TextView pickPhoto = (TextView) photoMenu.findViewById(R.id.button02);
		TextView takePhoto = (TextView) photoMenu.findViewById(R.id.button01);
		pickPhoto.setOnClickListener(new CbxxGalleryClickListener(this));
		takePhoto.setOnClickListener(new CbxxPhotoClickListener(this));
		photoPopup = new PopupWindow(photoMenu, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		photoPopup.setAnimationStyle(R.style.AppBaseTheme);
		photoPopup.setFocusable(true);
	}

	/**
	 * Only indices 0 to 3 are reset, and index 4 is left as it was.
	 */
	private void clearImagePaths() {
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
		pendingPath = "";
	}

	/**
	 * The user code and id go in the query string of a GET, and CbxxLoadResponseHandler handles
	 * the reply.
	 */
	final void loadShip() {
		MyApp.showLoading(this);
		String url = null;
		try {
			url = AppConfig.URL + "mobile/wp/queryXfs.do?userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + id;
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		MyApp.httpClient.get(url, new CbxxLoadResponseHandler(this));
	}

	/**
	 * As in deleteAttachment, refreshFlag is set before the reply is known, and
	 * CbxxFinishResponseHandler handles the outcome.
	 */
	final void deleteShip() {

		MyApp.showLoading(this);
		XfsListActivity.refreshFlag = 1;
		String url = AppConfig.URL + "mobile/wp/logoffXfs.do";
		RequestParams params = new RequestParams();
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", id);
		MyApp.httpClient.post(url,
				params,new CbxxFinishResponseHandler(this));
	}

	/**
	 * One placeholder drawable covers loading, an empty URI and failure. Images are cached in
	 * memory and on disk, EXIF orientation is applied, and RGB_565 uses 2 bytes per pixel rather
	 * than 4.
	 */
	private void initImageOptions(Context ctx) {
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.xfs_pic)
				.showImageForEmptyUri(R.drawable.xfs_pic)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.xfs_pic)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Empty slots must carry the literal "" tag, because the checks compare with == by reference,
	 * and filled slots carry Integer 1. These tags decide what gets shifted.
	 */
	public void Clear_image(View view) {
		switch (view.getId()) {
		// Clearing slot 1 moves slot 2 into slot 1 and slot 3 into slot 2. With photos A, B and C
		// the result is B, C and an empty third slot with its clear button hidden.
		case R.id.image_clear1:
			imagePaths[0] = "";
			ImageView image1View = (ImageView) findViewById(R.id.image_1);
			image1View.setImageResource(R.drawable.addimage);
			imagePaths[0] = imagePaths[1];
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image2.getTag() == "") {
				addLayout.setVisibility(View.VISIBLE);
			} else {
				image2.setTag("");
				image1.setImageDrawable(this.image2.getDrawable());
				layout1.setVisibility(View.VISIBLE);
			}
			if (image3.getTag() == "") {
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				this.image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				image3.setTag("");
				image2.setImageDrawable(this.image3.getDrawable());
				image2.setTag(1);
				image3.setImageResource(R.drawable.addimage);
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
		// When slot 3 is filled it moves into slot 2; otherwise slot 2 is reset and slot 3's
		// layout is hidden.
		case R.id.image_clear2:
			imagePaths[1] = imagePaths[2];
			imagePaths[2] = "";
			if (image3.getTag() == "") {
				clearButton = (ImageView) findViewById(R.id.image_clear2);
				clearButton.setVisibility(View.INVISIBLE);
				this.image2.setImageResource(R.drawable.addimage);
				image2.setTag("");
				layout3.setVisibility(View.INVISIBLE);
			} else {
				this.image2.setImageDrawable(this.image3.getDrawable());
				image2.setTag(1);
				this.image3.setImageResource(R.drawable.addimage);
				image3.setTag("");
				clearButton = (ImageView) findViewById(R.id.image_clear3);
				clearButton.setVisibility(View.INVISIBLE);
			}
			break;
		// Only the last slot is emptied and nothing shifts; its own clear button is removed with
		// GONE.
		case R.id.image_clear3:
			imagePaths[2] = "";
			ImageView image3View = (ImageView) findViewById(R.id.image_3);
			image3View.setImageResource(R.drawable.addimage);
			view.setVisibility(View.GONE);
			image3.setTag("");
			break;
		}
	}

	/**
	 * Tapping another slot before the result arrives changes where the photo lands, because
	 * onActivityResult reads the fields set here.
	 */
	public void Select_image(View view) {
		currentImage = (ImageView) view;
		switch (view.getId()) {
		case R.id.image_1:
			((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
			selectedIndex = 0;
			clearButton = (ImageView) findViewById(R.id.image_clear1);
			break;
		case R.id.image_2:
			selectedIndex = 1;
			clearButton = (ImageView) findViewById(R.id.image_clear2);
			break;
		case R.id.image_3:
			selectedIndex = 2;
			clearButton = (ImageView) findViewById(R.id.image_clear3);
			break;
		}
		// contentScroll is found in initViews, so that method must run before any slot can be
		// tapped.
		photoPopup.showAtLocation(
				contentScroll, Gravity.CENTER, 0, 0);
	}

	/**
	 * initViews reads type, and the thumbnails need imageLoader and displayOptions, so this method
	 * must run before them.
	 */
	@Override
	public void initLayout() {
		this.setContentView(new HelpView(context,
				R.layout.kzcj_cbxx_layout, "TrsyActivity", "小助手"));// 加载布局
		imageLoader = ImageLoader.getInstance();
		this.type = getIntent().getStringExtra("type");
		this.id = getIntent().getStringExtra("id");
		if (id == null) {
			id = "";
		}
		initImageOptions(this);
	}

	@Override
	public void initViews() {
		initPhotoPopup();
		contentScroll = (ScrollView) findViewById(R.id.content);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("删除");
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		submitButton = (Button) findViewById(R.id.submit);
		// "bg" mode requests the record at once and wires the right button to CbxxClickListener;
		// the other mode relabels it and opens a list.
		if ("bg".equals(type)) {
			titleText.setText("船舶信息");
			rightButton.setVisibility(View.VISIBLE);
			loadShip();
			this.rightButton.setOnClickListener(new CbxxClickListener(this));

		} else {
			rightButton.setText("历史");
			rightButton.setVisibility(View.VISIBLE);
			titleText.setText("船舶信息登记");
			rightButton.setOnClickListener(new GoodsListClickListener2(this));
		}

		oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);

		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new CbxxFirstImageListener(this));
		oldClear2.setOnClickListener(new CbxxOption1Listener(this));
		oldClear3.setOnClickListener(new CbxxClickListener2(this));
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		// Each tile is a square a quarter of the screen width less 10 px; a 1080 px wide screen
		// gives 1080/4 − 10 = 260 px, with a 30 px left margin. One params object is shared by six
		// tile layouts and the add button, so changing its fields affects all of them.
		itemLayoutParams = new LinearLayout.LayoutParams((screenWidth / 4) - 10,
				(screenWidth / 4) - 10);
		itemLayoutParams.setMargins(30, 0, 0, 0);

		layout1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout1.setLayoutParams(itemLayoutParams);
		layout2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout2.setLayoutParams(itemLayoutParams);
		layout3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout3.setLayoutParams(itemLayoutParams);

		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(itemLayoutParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(itemLayoutParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(itemLayoutParams);
		// The images sit inside RelativeLayout parents, so they need RelativeLayout params of the
		// same square size.
		RelativeLayout.LayoutParams imgrp = new RelativeLayout.LayoutParams((screenWidth / 4) - 10,
				(screenWidth / 4) - 10);

		image1 = (ImageView) findViewById(R.id.image_1);
		image2 = (ImageView) findViewById(R.id.image_2);
		image3 = (ImageView) findViewById(R.id.image_3);

		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);

		image1.setLayoutParams(imgrp);
		image2.setLayoutParams(imgrp);
		image3.setLayoutParams(imgrp);

		oldImage1.setLayoutParams(imgrp);
		oldImage2.setLayoutParams(imgrp);
		oldImage3.setLayoutParams(imgrp);

		oldImage1.setOnClickListener(new CbxxImageDetailsFirstClickListener(this));
		oldImage2.setOnClickListener(new CbxxImageDetailsSecondClickListener(this));
		oldImage3.setOnClickListener(new CbxxImageDetailsThirdClickListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addText = (TextView) findViewById(R.id.add);
		addPicImage = (ImageView) findViewById(R.id.addpic);
		addPicImage.setLayoutParams(this.itemLayoutParams);
		addPicImage.setOnClickListener(new CbxxPerformClickListener(this));

		// Slot paths start as "" rather than null.
		clearImagePaths();
	}

	/**
	 * backButton and submitButton are found in initViews, which must therefore run first.
	 */
	@Override
	public void initListeners() {
		this.backButton.setOnClickListener(new CbxxFinishListener(this));
		this.submitButton.setOnClickListener(new AddressSubmitClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean flag = false;
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 3:
				// photo taken with the camera into a fixed file
				try {
					// The picture comes from a fixed file, images/workupload.jpg, in external
					// storage. A load failure is swallowed, and only the null check below guards
					// the view update.
					photoBitmaps[selectedIndex] = BitmapUtil.loadScaledBitmap(
							Environment.getExternalStorageDirectory()
									+ "/images/workupload.jpg", 500, 600);
				} catch (Exception e) {
				}
				if (photoBitmaps[selectedIndex] != null) {
					imagePaths[selectedIndex] = BitmapUtil
							.saveBitmap(data, photoBitmaps[selectedIndex]);
					try {
						addLayout.setVisibility(View.GONE);
						currentImage.setVisibility(View.VISIBLE);
						currentImage.setImageBitmap(
								photoBitmaps[selectedIndex]);
						// Tag 1 marks the slot as filled for Clear_image and for the next-slot
						// reveal below.
						currentImage.setTag(1);
						if (clearButton != null) {
							clearButton.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
					}
				}
				flag = true;
				break;
			case 2:
				// image picked from the gallery
				if ((requestCode == 2) && (data != null)) {
					String path;
					Uri selectedImage = data.getData();
					// Gallery URIs are resolved to a file path through the media DATA column. When
					// the resolver returns no cursor, no row or no such column, MyApp.getPath is
					// used instead.
					String[] filePath2 = { MediaStore.Images.Media.DATA };
					Cursor c = getContentResolver().query(selectedImage,
							filePath2, null, null, null);
					if (c != null) {
						try {
							int columnIndex = c.getColumnIndex(filePath2[0]);
							if (c.moveToFirst() && columnIndex >= 0) {
								path = c.getString(columnIndex);
							} else {
								path = MyApp.getPath(context, selectedImage);
							}
						} finally {
							c.close();
						}
					} else {
						path = MyApp.getPath(context, selectedImage);
					}
					photoBitmaps[selectedIndex] = BitmapUtil.loadScaledBitmap(path,
							500, 600);
					if (photoBitmaps[selectedIndex] != null) {
						imagePaths[selectedIndex] = BitmapUtil
								.saveBitmap(data, photoBitmaps[selectedIndex]);
						try {
							addLayout.setVisibility(View.GONE);
							currentImage.setVisibility(View.VISIBLE);
							currentImage.setImageBitmap(
									photoBitmaps[selectedIndex]);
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
			}

			// After a camera or gallery result the next slot is revealed and, unless it holds a picture, tagged "" as empty,
			// even when no bitmap was loaded. Index 2 reveals nothing, so at most three new photos
			// can be added.
			if (flag) {
				switch (selectedIndex) {
				case 0:
					imageCount++;
					layout2.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image2.getTag())) image2.setTag("");
					break;
				case 1:
					imageCount++;
					layout3.setVisibility(View.VISIBLE);
					if (!Integer.valueOf(1).equals(image3.getTag())) image3.setTag("");
					break;
				}
			}
		} else if (resultCode == 102) {
			Bundle bundle = data.getExtras();
			TextView tv_xxdz = (TextView) findViewById(R.id.address);
			tv_xxdz.setText(bundle.getString("xxdzvalue"));
			tv_xxdz.setTag(bundle.getString("xxdzcode"));
		}
		// super runs last, after this screen has applied the result.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
