/*
 * Drives a data-entry screen for one person record (在青密切接触人员信息). Records are created when the
 * intent type is anything else, and are pre-filled from a passed bean, edited and deleted when the
 * type is "bg". initLayout reads the intent extras, initViews binds and sizes three new-photo
 * slots and three existing-attachment slots, and initListeners wires the pickers, the ID-card
 * lookup and submit. Photo picking is a two-step handshake: Select_image records the target slot
 * in currentImageIndex, selectedImageView and currentClearButton, and onActivityResult later
 * writes the decoded bitmap and its temp path into that slot. Save, delete and attachment removal
 * go through the shared HTTP client, and each first sets the list screen's needRefresh flag.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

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
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter.OnItemChosenListener;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.DateUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.ZqmqjcryListActivit;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.qd.bean.ZqmqjcryBean;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** 在青密切接触人员信息 */
public class ZqmqjcryActivity extends BaseActivity implements OnItemChosenListener {
	public static int flag = 0;
	/** 图片索引 */
	int currentImageIndex;
	/** 图片加载选项 */
	private DisplayImageOptions displayOptions;
	/** 图片加载工具 */
	private ImageLoader imageLoader;
	/** type值 列表标示 */
	String type;
	/** id */
	String id;
	/** 识别 */
	private TextView identifyView;
	/** 弹出框 */
	private SpinnerPopupWindow taskPopup;
	/** 弹出适配 */
	private SpinnerAdapter taskAdapter;
	/** 任务名称 */
	private List<String> taskNames = new ArrayList<String>();
	/** 任务信息 */
	private List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	/**
	 * Shows the chosen task name; its tag holds the task's xxid, set by onItemChosen or by
	 * fillForm.
	 */
	private TextView taskView;
	/**
	 * Task row; fillForm hides it when the record has no task, and its width sizes the task
	 * dropdown.
	 */
	private LinearLayout taskLayout;
	/** 屏幕的宽度 */
	int screenWidth;
	/** 屏幕的高度 */
	int screenHeight;
	/** 日期 */
	private LinearLayout dateLayout;
	/** 日期 */
	TextView dateView;
	/** 地址 */
	private LinearLayout addressLayout;
	/**
	 * Anchor view used to center photoPopup on screen.
	 */
	ScrollView contentScrollView;
	ZqmqjcryBean formBean = new ZqmqjcryBean();
	/**
	 * Serializer used by saveBean to turn the bean into the jsonstr request parameter.
	 */
	Gson gson = new Gson();
	/** 新的图片对象 */
	private Bitmap bitmaps[] = new Bitmap[4];
	/**
	 * Built in fillForm from the same comma split as attachmentIds, with each entry rewritten to a
	 * 200-size thumbnail URL for the old image slots.
	 */
	private String[] thumbnailUrls;
	/** 旧的图片的id */
	String[] attachmentIds;
	/** 旧的图片信息 */
	String[] attachmentUrls;
	/** 旧图片的列表 */
	private LinearLayout oldImagesLayout;
	/**
	 * Containers for existing attachments; fillForm shows one per attachment entry, at most three.
	 */
	private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
	private ImageView oldImage1, oldImage2, oldImage3;
	/**
	 * Per-slot remove buttons for existing attachments, each with its own listener.
	 */
	private ImageView oldClear1, oldClear2, oldClear3;
	/**
	 * 新图片的路径
	 */
	private String[] imagePaths = new String[5];
	/** 弹出框管理 */
	PopupWindow photoPopup, codePopup;
	/** 布局参数 */
	LinearLayout.LayoutParams imageLayoutParams;
	/** 在这里定义布局变量 添加图片,显示图片，删除按照，添加图片的响应区域 */
	private ImageView imageView2, imageView3, addPicView, currentClearButton;
	/**
	 * First new-photo slot; a tag of 1 marks a slot holding a picked image, and "" marks an empty
	 * one.
	 */
	ImageView imageView1;
	/**
	 * Slot last tapped in Select_image; onActivityResult paints the loaded bitmap here, so it must
	 * be set before a photo result arrives.
	 */
	ImageView selectedImageView;
	private RelativeLayout imageLayout1, imageLayout2, imageLayout3;
	/**
	 * Text of the add-picture row, which is hidden once a picture lands in a slot.
	 */
	TextView addTextView;
	/**
	 * Add-picture row, shown again by Clear_image when slot 2 is empty after the first picture is
	 * removed.
	 */
	LinearLayout addLayout;
	private Button deleteButton, submitButton;// 删除、提交
	private TextView headTitleView;// 标题
	private ImageButton headBackButton;// 返回按钮
	/**
	 * Record passed in the intent; "bg" mode needs it, because fillViews, saveBean and
	 * deleteRecord all read it.
	 */
	private ZqmqjcryBean bean;

	@Override
	public void initLayout() {
		// Wraps the form layout in a HelpView before any findViewById, so every later lookup
		// resolves inside that wrapper.
		HelpView helpView = new HelpView(context, R.layout.activity_zqmqjcry_layout,
				"ZqmqjcryActivity", "小助手");
		setContentView(helpView);

		// type is dereferenced in initViews and saveBean with no null check, so callers must
		// always pass it.
		type = getIntent().getStringExtra("type");
		imageLoader = ImageLoader.getInstance();
		id = getIntent().getStringExtra("id");
		bean = (ZqmqjcryBean) getIntent().getSerializableExtra("bean");
		// A missing id becomes "", so loadDetail's URL ends in "&id=" rather than the text null
		// that StringBuilder would append.
		if (id == null) {
			id = "";
		}
		// Builds the display options once here; every imageLoader call in fillForm reuses them.
		initImageOptions(ZqmqjcryActivity.this);
	}

	@Override
	public void initViews() 
	{
		identifyView = (TextView)findViewById(R.id.shibie);
		// Popups are built before any listener can open them.
		initCodePopup();
		initPhotoPopup();
		dateLayout = (LinearLayout) findViewById(R.id.yqzbljcrq_layout);
		dateView = (TextView) findViewById(R.id.yqzbljcrq);

		contentScrollView = (ScrollView) findViewById(R.id.content);
		deleteButton = (Button) findViewById(R.id.right_Btn);
		deleteButton.setText("删除");
		headBackButton = (ImageButton) findViewById(R.id.head_back);
		headTitleView = (TextView) findViewById(R.id.head_title);

		submitButton = (Button) findViewById(R.id.submit);
		taskLayout = (LinearLayout) findViewById(R.id.task_layout);
		taskView = (TextView) findViewById(R.id.task);
		// In "bg" mode the delete button is shown, the form is pre-filled from bean, and the
		// delete listener is attached only here; otherwise delete is hidden. Both branches set the
		// same title.
		if (type.equals("bg")) {
			headTitleView.setText("在青密切接触人员信息");
			deleteButton.setVisibility(View.VISIBLE);
			fillViews();
			deleteButton.setOnClickListener(new DeleteRecordClickListener(this));
		} else {
			headTitleView.setText("在青密切接触人员信息");
			deleteButton.setVisibility(View.GONE);
		}
		addressLayout = (LinearLayout) findViewById(R.id.address_layout);

		// The adapter shows taskNames, while onItemChosen indexes both taskNames and tasks with
		// one index, so the two lists must stay in the same order.
		taskAdapter = new SpinnerAdapter(ZqmqjcryActivity.this, taskNames);
		taskAdapter.setItems(taskNames, 0);
		taskPopup = new SpinnerPopupWindow(ZqmqjcryActivity.this);
		taskPopup.setAdapter(taskAdapter);
		taskPopup.setOnItemChosenListener(this);

		oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);
		oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
		oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
		oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
		oldClear1.setOnClickListener(new FirstImageClickListener(this));
		oldClear2.setOnClickListener(new SecondImageClickListener(this));
		oldClear3.setOnClickListener(new ThirdImageClickListener(this));

		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		// Screen width in pixels drives the size of every image slot below.
		screenWidth = outMetrics.widthPixels;
		screenHeight = outMetrics.heightPixels;

		// Each slot is a square of side screenWidth/4 - 10 with a 30 px left margin; for a 1080 px
		// wide screen that is 260 px. This single params object is shared by the six slot
		// containers and the add button.
		imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
		imageLayoutParams.setMargins(30, 0, 0, 0);
		imageLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
		imageLayout1.setLayoutParams(imageLayoutParams);
		imageLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
		imageLayout2.setLayoutParams(imageLayoutParams);
		imageLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
		imageLayout3.setLayoutParams(imageLayoutParams);

		oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
		oldLayout1.setLayoutParams(imageLayoutParams);
		oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
		oldLayout2.setLayoutParams(imageLayoutParams);
		oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
		oldLayout3.setLayoutParams(imageLayoutParams);

		// The inner image views get the same square size, so a picture fills its container.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 4 - 10,
				screenWidth / 4 - 10);
		imageView1 = (ImageView) findViewById(R.id.image_1);
		imageView2 = (ImageView) findViewById(R.id.image_2);
		imageView3 = (ImageView) findViewById(R.id.image_3);

		oldImage1 = (ImageView) findViewById(R.id.image_1old);
		oldImage2 = (ImageView) findViewById(R.id.image_2old);
		oldImage3 = (ImageView) findViewById(R.id.image_3old);

		imageView1.setLayoutParams(params);
		imageView2.setLayoutParams(params);
		imageView3.setLayoutParams(params);

		oldImage1.setLayoutParams(params);
		oldImage2.setLayoutParams(params);
		oldImage3.setLayoutParams(params);

		// Tapping an existing thumbnail opens a detail listener, while the clear icons above take
		// removal.
		oldImage1.setOnClickListener(new ImageDetailsFirstClickListener(this));
		oldImage2.setOnClickListener(new ImageDetailsSecondClickListener(this));
		oldImage3.setOnClickListener(new ImageDetailsClickListener(this));

		addLayout = (LinearLayout) findViewById(R.id.addli);
		addTextView = (TextView) findViewById(R.id.add);
		addPicView = (ImageView) findViewById(R.id.addpic);
		addPicView.setLayoutParams(imageLayoutParams);
		// The add button opens the photo flow through its own listener, separate from
		// Select_image.
		addPicView.setOnClickListener(new PerformClickListener(this));

		// 清空图片路径
		clearImagePaths();
	}

	@Override
	public void initListeners() 
	{
		identifyView.setOnClickListener(new PopupShowClickListener(this));
		taskLayout.setOnClickListener(new ZqmqjcryIhClickListener(this));
		headBackButton.setOnClickListener(new CloseClickListener2(this));
		addressLayout.setOnClickListener(new AddressPickClickListener3(this));
		// The ID-number field gets a watcher given both the activity and the field.
		EditText editText = (EditText)findViewById(R.id.sfzhm);
		editText.addTextChangedListener(new IdCardTextWatcher2(this, editText));
		submitButton.setOnClickListener(new SaveClickListener(this));
		// Each PoliceRegionPickerListener receives the target view id, a dialog title, an array
		// holding one dictionary key and the field name; this one fills xb, and the next fills
		// yqzblgx.
		findViewById(R.id.xb_layout).setOnClickListener(new PoliceRegionPickerListener(ZqmqjcryActivity.this, R.id.xb, "性别", new String[] { "SQJW_XB" }, "xb"));
		// 与确诊(疑似)病例关系
		findViewById(R.id.yqzblgx_layout).setOnClickListener(new PoliceRegionPickerListener(ZqmqjcryActivity.this, R.id.yqzblgx, "与确诊(疑似)病例关系", new String[] { "SQJW_FY_YQZBLGX" }, "yqzblgx"));
		// The date row opens a date picker that writes into dateView.
		findViewById(R.id.yqzbljcrq_layout).setOnClickListener(new DatePickerOpenListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Set by both photo cases even when decoding yields no bitmap, so the next slot is
			// still revealed.
			boolean isLoaded = false;
			switch (requestCode) {
				case 2: {
					if (requestCode == 2 && resultCode == RESULT_OK && null != data) {// 相册

						Uri selectedImage = data.getData();
						// Asks the content resolver for the DATA column to get a file path. If no
						// cursor comes back, MyApp.getPathFromUri is used instead; if the cursor
						// is empty or lacks the column, imagePath stays null.
						String[] filePathColumns = { MediaStore.Images.Media.DATA };
						Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
						String imagePath = null;
						if (c != null) {
							int columnIndex = c.getColumnIndex(filePathColumns[0]);
							if (c.moveToFirst() && columnIndex >= 0)
								imagePath = c.getString(columnIndex);
							c.close();
						} else {
							imagePath = MyApp.getPathFromUri(context, selectedImage);
						}
						// Decodes a subsampled bitmap within 500 by 600 into the slot Select_image
						// chose; a null result skips every view update.
						bitmaps[currentImageIndex] = BitmapUtil.decodeSampledBitmap(imagePath, 500, 600);

						if (null != bitmaps[currentImageIndex]) {

							// Keeps the temp file path for the slot so the picture can be uploaded
							// later.
							String filePath = BitmapUtil.saveTempBitmap(data, bitmaps[currentImageIndex]);
							imagePaths[currentImageIndex] = filePath;
							try {
								addLayout.setVisibility(View.GONE);
								selectedImageView.setVisibility(View.VISIBLE);

								selectedImageView.setImageBitmap(bitmaps[currentImageIndex]);
								// Tag 1 marks the slot as filled; Clear_image and the reveal step
								// below both test these tags.
								selectedImageView.setTag(1);
								if (null != currentClearButton) {
									currentClearButton.setVisibility(View.VISIBLE);
								}

							} catch (Exception e) {
							}

						}
					}
					// 无论是否取得图片，都显示下一个图片位置
					isLoaded = true;
				}
					break;
				case 3: {
					try {
						// The camera case reads the fixed file workupload.jpg under the external
						// storage images folder, so the capture step must write there. Any decode
						// exception is swallowed and leaves the bitmap null.
						bitmaps[currentImageIndex] = BitmapUtil.decodeSampledBitmap(Environment.getExternalStorageDirectory() + "/images" + "/workupload.jpg", 500, 600);
					} catch (Exception e) {
					}
					if (null != bitmaps[currentImageIndex]) {
						String filePath = BitmapUtil.saveTempBitmap(data, bitmaps[currentImageIndex]);
						imagePaths[currentImageIndex] = filePath;
						try {
							addLayout.setVisibility(View.GONE);
							selectedImageView.setVisibility(View.VISIBLE);

							selectedImageView.setImageBitmap(bitmaps[currentImageIndex]);
							selectedImageView.setTag(1);

							if (null != currentClearButton) {
								currentClearButton.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {

						}
					}
					isLoaded = true;
				}
					break;
				case 100000://身份证
					if(data != null)
					{
						IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
						try {
							// Decodes the card's char info as GBK, finds the text Num" and looks
							// at the single character 15 positions after where the match starts.
							// For a match at index 40 it reads index 55: a quote there shows the
							// toast, and anything else fills the form via fillFromIdCard. Any
							// exception is only printed.
							String dataStr = new String(idCardInfo.getCharInfo(), "gbk").trim();
							int index = dataStr.indexOf("Num\"");
							String str=dataStr.substring(index+15, index+16);
							if(str.equals("\"")){
								ToastUtil.show("请身份证正面对准识别框");
							}else{
								fillFromIdCard(idCardInfo);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				case 300000:
					if (data != null)
					{
						// Fills the name and ID number only when the lookup returns them
						// non-empty; the xp extra is read and not used. This case has no break and
						// falls into default, which breaks.
						String sfzhm = data.getStringExtra("sfzh");
						String xm = data.getStringExtra("xm");
						data.getStringExtra("xp");
						TextView xmView = (TextView) findViewById(R.id.mqjcryxm);
						if(null != xm && !xm.equals(""))
						{
							TextView nameView = (TextView) findViewById(R.id.mqjcryxm);
							nameView.setText(xm);
						}
						if(null != sfzhm && !sfzhm.equals(""))
						{
							TextView cardView = (TextView) findViewById(R.id.sfzhm);
							cardView.setText(sfzhm);
						}
					}
				default:
					break;
			}
			// Reveals the next slot after a load. Index 0 shows slot 2, index 1 shows slot 3, and
			// index 2 reveals nothing. The newly shown slot is tagged "" unless it already holds a
			// picture, which is tag 1.
			if (isLoaded) {
				switch (currentImageIndex) {
					case 0: {
						imageCount++;
						imageLayout2.setVisibility(View.VISIBLE);
						if (!Integer.valueOf(1).equals(imageView2.getTag())) imageView2.setTag("");
					}
						break;
					case 1:
						imageCount++;
						imageLayout3.setVisibility(View.VISIBLE);
						if (!Integer.valueOf(1).equals(imageView3.getTag())) imageView3.setTag("");
						break;
					default:
						break;
				}
			}
		} else if (resultCode == 102) {
			// Result 102 carries xxdzvalue as the address text and xxdzcode as its tag; data must
			// be non-null here.
			Bundle bundle = data.getExtras();

			TextView addressTextView = (TextView) findViewById(R.id.address);
			addressTextView.setText(bundle.getString("xxdzvalue"));
			addressTextView.setTag(bundle.getString("xxdzcode"));
		}
		// Parses cardinfo as JSON and copies name and cardNo. A missing cardNo throws after the
		// name is already set, and the exception is only printed.
		if (requestCode == 190 && resultCode == 111111) {
			if (data != null) {
				String cardInfo = data.getStringExtra("cardinfo");
				if (cardInfo != null) {
					JSONObject jobj = null;
					try {
						jobj = new JSONObject(cardInfo);
						if (jobj != null) {
							TextView edtname = (TextView) findViewById(R.id.mqjcryxm);
							edtname.setText(jobj.getString("name"));
							TextView sfzhm = (TextView) findViewById(R.id.sfzhm);
							sfzhm.setText(jobj.getString("cardNo"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Posts type fjxx, the URL-encoded login code and pkid to remove one attachment;
	 * ZqmqjcryRefreshHandler gets the reply. needRefresh is set before the request, so the list
	 * reloads even if the call fails.
	 */
	final void deleteAttachment(String fileId) {
		MyApp.showProgress(ZqmqjcryActivity.this);
		ZqmqjcryListActivit.needRefresh = 1;// 需要刷新
		String url = AppConfig.URL + "mobile/zp/logoff.do";
		RequestParams params = new RequestParams();
		params.put("type", "fjxx");
		try {
			params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("pkid", fileId);
		MyApp.httpClient.post(url, params, new ZqmqjcryRefreshHandler(this));
	}

	/** 保存在青密切接触人员信息 */
	void saveBean(ZqmqjcryBean bean) {
		// The bean is serialized with Gson, URL-encoded as UTF-8, passed through
		// ParamEncoder.encode and sent as the jsonstr query parameter of a GET. In "bg" mode &id=
		// is appended from this.bean, not from the parameter.
		String json = gson.toJson(bean, ZqmqjcryBean.class);
		ZqmqjcryListActivit.needRefresh = 1;

		MyApp.showProgress(ZqmqjcryActivity.this);
		String url2 = "";
		try {
			if (type.equals("bg")) {
				url2 = new StringBuilder().append(AppConfig.URL).append("mobile/fy/saveMqjcry.do").append("?userId=")
						.append(URLEncoder.encode(MyApp.getValue("logincode"), "utf-8")).append("&jsonstr=").append(ParamEncoder.encode(URLEncoder.encode(json, "utf-8"))).append("&id=").append(this.bean.getId())
						.toString();
			} else {
				url2 = new StringBuilder().append(AppConfig.URL).append("mobile/fy/saveMqjcry.do").append("?userId=")
						.append(URLEncoder.encode(MyApp.getValue("logincode"), "utf-8")).append("&jsonstr=").append(ParamEncoder.encode(URLEncoder.encode(json, "utf-8"))).toString();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url2, new SaveResponseHandler(this));
	}

	/**
	 * Starts at 1 for the first visible slot and is incremented in onActivityResult each time a
	 * load into slot 0 or 1 reveals another slot.
	 */
	int imageCount = 1;

	/**
	 * GET with the login code and id; ZqmqjcryLoadHandler receives the reply. id is "" when the
	 * intent had none.
	 */
	final void loadDetail() {
		MyApp.showProgress(ZqmqjcryActivity.this);
		String url2 = null;
		try {
			url2 = new StringBuilder().append(AppConfig.URL).append("mobile/collectionManage/getGcjzDetail.do").append("?userId=")
					.append(URLEncoder.encode(MyApp.getValue("logincode"), "utf-8")).append("&id=").append(id).toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(url2, new ZqmqjcryLoadHandler(this));
	}

	final void showTaskDropdown() {
		// Integer arithmetic: a 900 px task row gives a 600 px dropdown, anchored below taskView.
		taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
		taskPopup.showAsDropDown(taskView);
	}

	// 删除
	final void deleteRecord() {
		// Posts the login code and bean.getId(), so it needs the intent bean; the delete button is
		// only shown in "bg" mode. ZqmqjcryFinishHandler receives the reply.
		MyApp.showProgress(ZqmqjcryActivity.this);
		ZqmqjcryListActivit.needRefresh = 1;// 需要刷新
		String url2 = new StringBuilder().append(AppConfig.URL).append("mobile/fy/delMqjcry.do").toString();
		RequestParams params = new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("id", bean.getId());
		MyApp.httpClient.post(url2, params, new ZqmqjcryFinishHandler(this));

	}

	/**
	 * Copies the intent bean into the views. Coded fields get the display label as text and the
	 * code as tag, and any null becomes "".
	 */
	private void fillViews() {
		((TextView) findViewById(R.id.mqjcryxm)).setText(bean.getZqmqjcryxm() != null ? bean.getZqmqjcryxm() : "");
		TextView xbView = (TextView) findViewById(R.id.xb);
		xbView.setText(bean.getXb_droplb() != null ? bean.getXb_droplb() : "");
		xbView.setTag(bean.getXb() != null ? bean.getXb() : "");
		((TextView) findViewById(R.id.sfzhm)).setText(bean.getSfzh() != null ? bean.getSfzh() : "");
		((TextView) findViewById(R.id.jcdd)).setText(bean.getJcdd() != null ? bean.getJcdd() : "");
		((TextView) findViewById(R.id.qtxxxx)).setText(bean.getQtxxxx() != null ? bean.getQtxxxx() : "");
		// 与确诊(疑似)病例关系
		TextView yqzblgxView = (TextView) findViewById(R.id.yqzblgx);
		yqzblgxView.setText(bean.getYqzblgx_droplb() != null ? bean.getYqzblgx_droplb() : "");
		yqzblgxView.setTag(bean.getYqzblgx() != null ? bean.getYqzblgx() : "");
		TextView yqzbljcrqView = (TextView) findViewById(R.id.yqzbljcrq);
		try {
			// A stored value of 0 shows as an empty date; anything else is formatted by
			// DateUtil.formatTimestamp. A format error is printed and leaves the view unchanged.
			yqzbljcrqView.setText(0 == bean.getYqzbljcrq() ? "" : DateUtil.formatTimestamp(Long.valueOf(bean.getYqzbljcrq())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TextView xxdzView = (TextView) findViewById(R.id.address);
		xxdzView.setText(bean.getSjzzmc() != null ? bean.getSjzzmc() : "");
		xxdzView.setTag(bean.getSjzzbm() != null ? bean.getSjzzbm() : "");
	}

	/**
	 * Parses the same GBK char info as JSON and copies Name.value and Num.value. It runs only
	 * after onActivityResult's quote check passes.
	 */
	private void fillFromIdCard(IdCardInfo idCardInfo) {
		try {
			String dataStr = new String(idCardInfo.getCharInfo(), "gbk");
			JSONObject jsonObj = new JSONObject(dataStr.trim());
			TextView nameView = (TextView) findViewById(R.id.mqjcryxm);
			JSONObject name = jsonObj.getJSONObject("Name");
			((TextView) findViewById(R.id.mqjcryxm)).setText(name.getString("value"));

			JSONObject num = jsonObj.getJSONObject("Num");
			TextView sfzhm = (TextView) findViewById(R.id.sfzhm);
			sfzhm.setText(num.getString("value"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the form from the server detail object. fjlist is split on commas three times:
	 * attachmentIds keeps the raw ids, and the other two arrays are rewritten into URLs. An empty
	 * fjlist splits to one "" entry, which hides the old-images list; "7,9" gives two entries.
	 */
	void fillForm(JSONObject object) {
		try {
			String fjlist = object.getString("fjlist");
			attachmentIds = fjlist.split(",");
			thumbnailUrls = fjlist.split(",");
			attachmentUrls = fjlist.split(",");
			if (attachmentUrls.length > 0) {
				if (attachmentUrls[0].equals("")) {
					oldImagesLayout.setVisibility(View.GONE);
				} else {
					oldImagesLayout.setVisibility(View.VISIBLE);
				}
			} else {
				oldImagesLayout.setVisibility(View.GONE);
			}

			for (int i = 0; i < attachmentUrls.length; i++) {
				try {
					// Each raw id becomes the pkid of a full-image queryOne URL and a size-200
					// queryThumbnail URL, both carrying the URL-encoded login code.
					attachmentUrls[i] = new StringBuilder().append(AppConfig.URL).append("mobile/zp/queryOne.do").append("?type=fjxx").append("&userId=")
							.append(URLEncoder.encode(MyApp.getValue("logincode"), "utf-8")).append("&pkid=").append(attachmentUrls[i]).toString();

					thumbnailUrls[i] = new StringBuilder().append(AppConfig.URL).append("mobile/zp/queryThumbnail.do").append("?size=200&").append("type=fjxx").append("&userId=")
							.append(URLEncoder.encode(MyApp.getValue("logincode"), "utf-8")).append("&pkid=").append(thumbnailUrls[i]).toString();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// All three old slots are hidden first, then the loop shows one slot per entry.
			// Entries past the third get URLs but no slot.
			oldLayout1.setVisibility(View.GONE);
			oldLayout2.setVisibility(View.GONE);
			oldLayout3.setVisibility(View.GONE);
			for (int i = 0; i < attachmentUrls.length; i++) {
				if (i == 0) {
					oldLayout1.setVisibility(View.VISIBLE);
					oldClear1.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage1, displayOptions);
				}
				if (i == 1) {
					oldLayout2.setVisibility(View.VISIBLE);
					oldClear2.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage2, displayOptions);
				}
				if (i == 2) {
					oldLayout3.setVisibility(View.VISIBLE);
					oldClear3.setVisibility(View.VISIBLE);
					imageLoader.displayImage(thumbnailUrls[i], oldImage3, displayOptions);
				}
			}
			//数据回显
			TextView address = (TextView) findViewById(R.id.address);
			// A value the server returns as the text null is shown as empty. A missing key throws
			// JSONException, and because one catch wraps the whole method, every later field stays
			// unfilled.
			address.setText(object.getString("dzmc").equals("null") ? "" : object.getString("dzmc"));
			address.setTag(object.getString("dzbm").equals("null") ? "" : object.getString("dzbm"));

			TextView jzwmc = (TextView) findViewById(R.id.jzwmc);
			jzwmc.setText(object.getString("jzwmc").equals("null") ? "" : object.getString("jzwmc"));

			TextView jzmjDs = (TextView) findViewById(R.id.jzmjDs);
			jzmjDs.setText(object.getString("jzmjDs").equals("null") ? "" : object.getString("jzmjDs"));

			TextView jzcsDs = (TextView) findViewById(R.id.jzcsDs);
			jzcsDs.setText(object.getString("jzcsDs").equals("null") ? "" : object.getString("jzcsDs"));

			TextView jzmjDx = (TextView) findViewById(R.id.jzmjDx);
			jzmjDx.setText(object.getString("jzmjDx").equals("null") ? "" : object.getString("jzmjDx"));

			TextView jzcsDx = (TextView) findViewById(R.id.jzcsDx);
			jzcsDx.setText(object.getString("jzcsDx").equals("null") ? "" : object.getString("jzcsDx"));

			TextView jzgd = (TextView) findViewById(R.id.jzgd);
			jzgd.setText(object.getString("jzgd").equals("null") ? "" : object.getString("jzgd"));

			TextView jzlx = (TextView) findViewById(R.id.jzlx);
			jzlx.setText(object.getString("jzlx_droplb").equals("null") ? "" : object.getString("jzlx_droplb"));
			jzlx.setTag(object.getString("jzlx").equals("null") ? "" : object.getString("jzlx"));

			TextView gclx = (TextView) findViewById(R.id.gclx);
			gclx.setText(object.getString("gclx_droplb").equals("null") ? "" : object.getString("gclx_droplb"));
			gclx.setTag(object.getString("gclx").equals("null") ? "" : object.getString("gclx"));

			TextView cqqk = (TextView) findViewById(R.id.cqqk);
			cqqk.setText(object.getString("cqqk_droplb").equals("null") ? "" : object.getString("cqqk_droplb"));
			cqqk.setTag(object.getString("cqqk").equals("null") ? "" : object.getString("cqqk"));

			((TextView) findViewById(R.id.cqdw)).setText(object.getString("cqdw").equals("null") ? "" : object.getString("cqdw"));
			((TextView) findViewById(R.id.cqLxr)).setText(object.getString("cqLxr").equals("null") ? "" : object.getString("cqLxr"));
			((TextView) findViewById(R.id.cqLxdh)).setText(object.getString("cqLxdh").equals("null") ? "" : object.getString("cqLxdh"));
			((TextView) findViewById(R.id.wydw)).setText(object.getString("wydw").equals("null") ? "" : object.getString("wydw"));
			((TextView) findViewById(R.id.wyLxr)).setText(object.getString("wyLxr").equals("null") ? "" : object.getString("wyLxr"));
			((TextView) findViewById(R.id.wyLxdh)).setText(object.getString("wyLxdh").equals("null") ? "" : object.getString("wyLxdh"));
			TextView sfwxbl = (TextView) findViewById(R.id.sfwxbl);
			sfwxbl.setText(object.getString("sfwxbl_droplb").equals("null") ? "" : object.getString("sfwxbl_droplb"));
			sfwxbl.setTag(object.getString("sfwxbl").equals("null") ? "" : object.getString("sfwxbl"));

			TextView sftgxfsjsh = (TextView) findViewById(R.id.sftgxfsjsh);
			sftgxfsjsh.setText(object.getString("sftgxfsjsh_droplb").equals("null") ? "" : object.getString("sftgxfsjsh_droplb"));
			sftgxfsjsh.setTag(object.getString("sftgxfsjsh").equals("null") ? "" : object.getString("sftgxfsjsh"));

			TextView sftgxfys = (TextView) findViewById(R.id.sftgxfys);
			sftgxfys.setText(object.getString("sftgxfys_droplb").equals("null") ? "" : object.getString("sftgxfys_droplb"));
			sftgxfys.setTag(object.getString("sftgxfys").equals("null") ? "" : object.getString("sftgxfys"));

			TextView sftgxfsjba = (TextView) findViewById(R.id.sftgxfsjba);
			sftgxfsjba.setText(object.getString("sftgxfsjba_droplb").equals("null") ? "" : object.getString("sftgxfsjba_droplb"));
			sftgxfsjba.setTag(object.getString("sftgxfsjba").equals("null") ? "" : object.getString("sftgxfsjba"));

			TextView sftgjgysxfba = (TextView) findViewById(R.id.sftgjgysxfba);
			sftgjgysxfba.setText(object.getString("sftgjgysxfba_droplb").equals("null") ? "" : object.getString("sftgjgysxfba_droplb"));
			sftgjgysxfba.setTag(object.getString("sftgjgysxfba").equals("null") ? "" : object.getString("sftgjgysxfba"));
			// 处理任务名称的回显
			if (object.getString("ssrwbh") == null || object.getString("ssrwbh").equals("") || object.getString("ssrwbh").equals("null")) {
				taskLayout.setVisibility(View.GONE);
			} else {
				taskView.setText(object.getString("ssrwbh_droplb"));
				taskView.setTag(object.getString("ssrwbh"));
				taskLayout.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("InflateParams")
	private void initPhotoPopup() {
		// Popup offering take-photo and pick-from-gallery, sized to its content.
		View popView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
		TextView takePhotoTextView = (TextView) popView.findViewById(R.id.button01);
		TextView selectPictureTextView = (TextView) popView.findViewById(R.id.button02);
		// 添加监听事件
		takePhotoTextView.setOnClickListener(new TakePhotoClickListener(this));
		selectPictureTextView.setOnClickListener(new ZqmqjcryGalleryClickListener(this));
		photoPopup = new PopupWindow(popView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// 设置pop的背景颜色
		photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		photoPopup.setAnimationStyle(R.style.AppBaseTheme);
		photoPopup.setFocusable(true);
	}

	private void initCodePopup() {
		// Three-button popup; each button gets its own listener, and the popup uses the same
		// background and focus setup as photoPopup.
		View popView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
		TextView iconTextView = (TextView) popView.findViewById(R.id.button01);
		TextView printTextView = (TextView) popView.findViewById(R.id.button02);
		TextView faceAlignTextView = (TextView) popView.findViewById(R.id.button03);
		faceAlignTextView.setOnClickListener(new FaceAlignClickListener(this));
		iconTextView.setOnClickListener(new VideoClickListener(this));
		printTextView.setOnClickListener(new OpenMainClickListener2(this));
		codePopup = new PopupWindow(popView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// 设置pop的背景颜色
		codePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		codePopup.setAnimationStyle(R.style.AppBaseTheme);
		codePopup.setFocusable(true);
	}

	private void clearImagePaths() {
		// Sets indexes 0 to 3 to "", so the shifts in Clear_image move empty strings and not
		// nulls.
		for (int i = 0; i < 4; i++) {
			imagePaths[i] = "";
		}
	}

	private void initImageOptions(Context ctx) {
		// One placeholder drawable covers loading, empty URI and failure. Images are cached in
		// memory and on disk, rotated by EXIF and decoded as RGB_565, which uses 2 bytes per
		// pixel.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.wupin_pic)
				.showImageForEmptyUri(R.drawable.wupin_pic).imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.wupin_pic)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public void Clear_image(View view) {
		// Removes a new photo and packs the remaining ones to the left, keeping imagePaths aligned
		// with the slots.
		switch (view.getId()) {
			case R.id.image_clear1:
				// Paths [a,b,c] become [b,c,""]. If slot 2 is empty the add row returns; otherwise
				// slot 2's picture moves into slot 1.
				imagePaths[0] = "";
				ImageView imageView1_1 = (ImageView) findViewById(R.id.image_1);
				imageView1_1.setImageResource(R.drawable.addimage);
				imagePaths[0] = imagePaths[1];
				imagePaths[1] = imagePaths[2];
				imagePaths[2] = "";

				if (imageView2.getTag() == "") {
					addLayout.setVisibility(View.VISIBLE);
				} else {
					imageView2.setTag("");
					imageView1.setImageDrawable(imageView2.getDrawable());
					imageLayout1.setVisibility(View.VISIBLE);
				}
				// If slot 3 is empty, slot 2 is reset, its clear button hidden and slot 3's
				// container hidden. Otherwise slot 3's picture moves into slot 2, which is tagged
				// 1, and slot 3 is reset.
				if (imageView3.getTag() == "") {
					ImageView imageView1_2 = (ImageView) findViewById(R.id.image_clear2);
					currentClearButton = imageView1_2;
					imageView1_2.setVisibility(View.INVISIBLE);
					imageView2.setImageResource(R.drawable.addimage);
					imageView2.setTag("");
					imageLayout3.setVisibility(View.INVISIBLE);

				} else {
					imageView3.setTag("");
					imageView2.setImageDrawable(imageView3.getDrawable());
					imageView2.setTag(1);

					imageView3.setImageResource(R.drawable.addimage);
					ImageView imageView1_2 = (ImageView) findViewById(R.id.image_clear3);
					currentClearButton = imageView1_2;
					imageView1_2.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.image_clear2:
				// Paths [a,b,c] become [a,c,""], and slot 3's picture, if any, shifts into slot 2.
				imagePaths[1] = imagePaths[2];
				imagePaths[2] = "";
				if (imageView3.getTag() == "") {
					ImageView imageView1_2 = (ImageView) findViewById(R.id.image_clear2);
					currentClearButton = imageView1_2;
					imageView1_2.setVisibility(View.INVISIBLE);
					imageView2.setImageResource(R.drawable.addimage);
					imageView2.setTag("");
					imageLayout3.setVisibility(View.INVISIBLE);

				} else {
					imageView2.setImageDrawable(imageView3.getDrawable());
					imageView2.setTag(1);
					imageView3.setImageResource(R.drawable.addimage);
					imageView3.setTag("");
					ImageView imageView1_2 = (ImageView) findViewById(R.id.image_clear3);
					currentClearButton = imageView1_2;
					imageView1_2.setVisibility(View.INVISIBLE);
				}
				break;

			case R.id.image_clear3:

				// The last slot only resets its own image, path and tag and hides the tapped
				// button.
				imagePaths[2] = "";
				ImageView imageView1_3 = (ImageView) findViewById(R.id.image_3);
				imageView1_3.setImageResource(R.drawable.addimage);
				view.setVisibility(View.GONE);
				imageView3.setTag("");
				break;
			default:
				break;
		}
	}

	public void Select_image(View view) {
		// Records which slot is being filled so onActivityResult knows where to write, then opens
		// the photo popup centered over the content.
		selectedImageView = (ImageView) view;
		switch (view.getId()) {
			case R.id.image_1:
				// Slot 1's container is forced visible, since it may have been hidden.
				RelativeLayout rl = (RelativeLayout) view.getParent();
				rl.setVisibility(View.VISIBLE);
				currentImageIndex = 0;
				ImageView imageView1_1 = (ImageView) findViewById(R.id.image_clear1);
				currentClearButton = imageView1_1;
				break;
			case R.id.image_2:
				currentImageIndex = 1;
				ImageView imageView1_2 = (ImageView) findViewById(R.id.image_clear2);
				currentClearButton = imageView1_2;

				break;
			case R.id.image_3:
				currentImageIndex = 2;
				ImageView imageView1_3 = (ImageView) findViewById(R.id.image_clear3);
				currentClearButton = imageView1_3;
				break;
			default:
				break;
		}
		photoPopup.showAtLocation(contentScrollView, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onItemChosen(int index) {
		// Copies the chosen name to taskView and that task's xxid to its tag; one index addresses
		// both lists.
		if (index >= 0 && index <= taskNames.size()) {
			String name = taskNames.get(index);
			taskView.setText(name.toString());
			taskView.setTag(tasks.get(index).xxid.toString());
		}
	}
}
