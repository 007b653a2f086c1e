/*
 * Lets a user register a new Trsy record, or view, edit and delete an existing one, and attach up
 * to three new photos from the camera or the gallery. The intent extras type and id choose the
 * mode. When type is "bg", the record is fetched and shown through showDetail, with up to three
 * server photos as thumbnails; otherwise a task list is requested for the task dropdown. A photo
 * pick runs in two steps that share state: Select_image records the target slot in selectedSlot,
 * selectedImageView and selectedClearButton, then onActivityResult decodes the returned picture
 * into that slot and stores its temp file path in imagePaths. Clear_image shifts the remaining
 * paths and previews left, uploadImages posts the non-empty paths as Base64 JSON, and saveTrsy
 * sends the Gson-serialized TrsyBean in a GET query string.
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
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.TrsyListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.qd.bean.TrsyBean;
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
 * 天然水源类型信息登记Activity 同时负责调用相机，拍摄照片
 */
public class TrsyActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {
    // 天然水源类型信息信息
    TrsyBean trsyData = new TrsyBean();
    private Button rightButton, submitButton;
    private LinearLayout addressLayout;
    LinearLayout taskLayout;
    private TextView headTitleView, taskTextView;
    private ScrollView contentScrollView;
    private ImageButton headBackButton;
    LinearLayout.LayoutParams imageLayoutParams;
    int screenWidth, screenHeight;
    PopupWindow pickerPopup;
    /**
     * type selects the mode: "bg" loads and edits the record named by id, and any other value
     * registers a new one. initLayout turns a missing id into "", so URLs never carry the text
     * "null".
     */
    String type, id;
    Gson gson = new Gson();
    private RelativeLayout imageLayout1, imageLayout2, imageLayout3;
    private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
    private ImageView oldImage1, oldImage2, oldImage3;
    LinearLayout addImageLayout;
    private LinearLayout oldImageLayout;
    TextView addTextView;
    ImageView imageView1, selectedImageView;
    private ImageView addPicView, imageView2, imageView3;
    private ImageView oldClearButton1, oldClearButton2, oldClearButton3;
    private ImageView selectedClearButton;
    // 本地新增照片uri
    private String[] imagePaths = new String[5];
    // 新增照片Bitmap
    private Bitmap[] selectedBitmaps = new Bitmap[4];
    // 旧照片Id
    String[] attachmentIds;
    // 旧照片缩略图url
    private String[] thumbnailUrls;
    // 旧照片url
    String[] attachmentUrls;
    // 图片加载器
    private ImageLoader imageLoader;
    /**
     * Built once in initImageOptions and passed to every thumbnail load in showDetail.
     */
    private DisplayImageOptions displayOptions;
    // 页面初始照片数
    int imageCount = 1;
    // 选中的照片索引
    int selectedSlot;
    /**
     * The adapter and the popup for the task dropdown both work on the taskNames list.
     */
    SpinnerAdapter taskAdapter;
    private SpinnerPopupWindow taskPopup;
    /**
     * onItemChosen reads taskNames and taskList at the same index, so entry i of one must describe
     * entry i of the other.
     */
    List<String> taskNames = new ArrayList<String>();
    List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
    public static int pendingRequest = 0;

    /**
     * Reads the intent extras and prepares image loading. initViews reads type and showDetail uses
     * the loader and options, so this must already have run by then.
     */
    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.kzcj_trsy_layout, "TrsyActivity", "小助手"));

        type = getIntent().getStringExtra("type");
        imageLoader = ImageLoader.getInstance();
        id = getIntent().getStringExtra("id");
        // Without this, a missing extra would be concatenated as the text "null" into loadDetail's
        // "&id=" and saveTrsy's query.
        if (id == null)
            id = "";
        initImageOptions(this);
    }

    /**
     * Binds the views and wires the photo slots. The chooser popup is built first so that
     * Select_image can show it.
     */
    @Override
    public void initViews() {
        initPhotoPopup();
        contentScrollView = (ScrollView) findViewById(R.id.content);
        rightButton = (Button) findViewById(R.id.right_Btn);
        // The right button starts as delete and is relabelled history in the branch that is not
        // "bg".
        rightButton.setText("删除");
        headBackButton = (ImageButton) findViewById(R.id.head_back);
        headTitleView = (TextView) findViewById(R.id.head_title);
        submitButton = (Button) findViewById(R.id.submit);
        taskLayout = (LinearLayout) findViewById(R.id.task_layout);
        taskTextView = (TextView) findViewById(R.id.task);
        // 判断是编辑还是新增，编辑就读取信息
        if (type.equals("bg")) {
            headTitleView.setText("天然水源信息");
            rightButton.setVisibility(View.VISIBLE);
            loadDetail();
            rightButton.setOnClickListener(new TrsyRefreshClickListener(this));
        } else {
            rightButton.setText("历史");
            rightButton.setVisibility(View.VISIBLE);
            headTitleView.setText("天然水源信息登记");
            loadTaskList();
            rightButton.setOnClickListener(new OpenListClickListener(this));
        }
        addressLayout = (LinearLayout) findViewById(R.id.address_layout);
        // 对任务列表添加装载器
        taskAdapter = new SpinnerAdapter(this, taskNames);
        taskAdapter.setItems(taskNames, 0);
        taskPopup = new SpinnerPopupWindow(this);
        taskPopup.setAdapter(taskAdapter);
        taskPopup.setOnItemChosenListener(this);
        oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
        oldClearButton1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClearButton2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClearButton3 = (ImageView) findViewById(R.id.image_clear3old);
        oldClearButton1.setOnClickListener(new FirstPhotoClickListener(this));
        oldClearButton2.setOnClickListener(new SecondPhotoClickListener(this));
        oldClearButton3.setOnClickListener(new ThirdPhotoClickListener(this));
        // Slot size comes from the screen width: each preview is screenWidth / 4 - 10 pixels
        // square, so a 1080-pixel-wide screen gives 260-pixel slots with a 30-pixel left margin.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // One LayoutParams instance is shared by the new-photo slots, the server-photo slots and
        // the add button, so all of them get the same size.
        imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
                screenWidth / 4 - 10);
        imageLayoutParams.setMargins(30, 0, 0, 0);
        imageLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
        imageLayout1.setLayoutParams(imageLayoutParams);
        imageLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
        imageLayout2.setLayoutParams(imageLayoutParams);
        imageLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
        imageLayout3.setLayoutParams(imageLayoutParams);
        // 服务端已有照片的预览控件
        oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(imageLayoutParams);
        oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(imageLayoutParams);
        oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(imageLayoutParams);
        // The image views sit inside RelativeLayouts, so they need RelativeLayout params of the
        // same size as their parent slots.
        RelativeLayout.LayoutParams iparams2 = new RelativeLayout.LayoutParams(
                screenWidth / 4 - 10, screenWidth / 4 - 10);
        imageView1 = (ImageView) findViewById(R.id.image_1);
        imageView2 = (ImageView) findViewById(R.id.image_2);
        imageView3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        imageView1.setLayoutParams(iparams2);
        imageView2.setLayoutParams(iparams2);
        imageView3.setLayoutParams(iparams2);
        oldImage1.setLayoutParams(iparams2);
        oldImage2.setLayoutParams(iparams2);
        oldImage3.setLayoutParams(iparams2);
        oldImage1.setOnClickListener(new FirstImageDetailClickListener(this));
        oldImage2.setOnClickListener(new SecondImageDetailClickListener(this));
        oldImage3.setOnClickListener(new ThirdImageDetailClickListener(this));
        addImageLayout = (LinearLayout) findViewById(R.id.addli);
        addTextView = (TextView) findViewById(R.id.add);
        addPicView = (ImageView) findViewById(R.id.addpic);
        addPicView.setLayoutParams(imageLayoutParams);
        addPicView.setOnClickListener(new TriggerPerformClickListener(this));
        // Blank paths mark empty slots. uploadImages skips "" entries, so a slot is uploaded only
        // after onActivityResult stores a path in it.
        clearImagePaths();
    }

    /**
     * Builds the camera/gallery chooser that Select_image shows; button01 and button02 each get
     * one of the two choice listeners.
     */
    @SuppressLint("InflateParams")
    private void initPhotoPopup() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View popupMenu = layoutInflater.inflate(R.layout.dialog_picsc, null);
        TextView button01 = (TextView) popupMenu.findViewById(R.id.button01);
        TextView button02 = (TextView) popupMenu.findViewById(R.id.button02);
        button01.setOnClickListener(new PhotoCaptureClickListener(this));
        button02.setOnClickListener(new TrsyGalleryClickListener(this));
        pickerPopup = new PopupWindow(popupMenu, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The transparent background together with setFocusable(true) lets the popup take focus
        // and be dismissed by an outside touch or the back key.
        pickerPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickerPopup.setAnimationStyle(R.style.AppBaseTheme);
        pickerPopup.setFocusable(true);
    }

    @Override
    public void initListeners() {
        taskLayout.setOnClickListener(new TrsyReloadClickListener(this));
        headBackButton.setOnClickListener(new TrsyCloseClickListener(this));
        addressLayout.setOnClickListener(new TrsyAddressPickClickListener(this));
        submitButton.setOnClickListener(new TrsySaveClickListener(this));
    }

    /**
     * Both photo branches write into selectedSlot and selectedImageView, so Select_image must have
     * run first. Result code 102 is checked only when the result is not RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Boolean isSuccess = false;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 选择相册
                case 2:
                    if (requestCode == 2 && resultCode == RESULT_OK
                            && null != data) {
                        // The gallery URI is resolved to a file path through the MediaStore DATA
                        // column. An empty cursor or a missing column gives a null path, and a
                        // null cursor falls back to MyApp.getRealPathFromUri.
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        String picturePath;
                        if(cursor!=null){
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.moveToFirst() && columnIndex >= 0
                                    ? cursor.getString(columnIndex) : null;
                            cursor.close();
                        }else{
                            picturePath=MyApp.getRealPathFromUri(context,selectedImage);
                        }
                        // decodeSampledBitmap receives 500 and 600 as its size arguments. A null
                        // result leaves the slot's path and preview untouched.
                        selectedBitmaps[selectedSlot] = BitmapUtil
                                .decodeSampledBitmap(picturePath, 500, 600);
                        if (selectedBitmaps[selectedSlot] != null) {
                            // The path returned by saveTempBitmap is what uploadImages later reads
                            // for this slot; the bitmap array only backs the preview shown here.
                            imagePaths[selectedSlot] = BitmapUtil.saveTempBitmap(
                                    data, selectedBitmaps[selectedSlot]);
                            isSuccess = true;
                            try {
                                addImageLayout.setVisibility(View.GONE);
                                selectedImageView.setVisibility(View.VISIBLE);
                                selectedImageView
                                        .setImageBitmap(selectedBitmaps[selectedSlot]);
                                // Tag 1 marks the slot as filled. The slot-reveal switch below and
                                // Clear_image test the tags to tell filled slots from empty ones.
                                selectedImageView.setTag(1);
                                if (selectedClearButton != null) {
                                    selectedClearButton.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                    isSuccess = true;
                    break;
                //拍摄照片
                case 3:
                    try {
                        // The camera branch reads a fixed file, images/workupload.jpg under
                        // external storage, rather than anything in the returned intent. Any
                        // exception while decoding is swallowed.
                        selectedBitmaps[selectedSlot] = BitmapUtil.decodeSampledBitmap(
                                Environment.getExternalStorageDirectory()
                                        + "/images/workupload.jpg", 500, 600);
                    } catch (Exception e) {

                    }
                    if (selectedBitmaps[selectedSlot] != null) {
                        imagePaths[selectedSlot] = BitmapUtil.saveTempBitmap(data,
                                selectedBitmaps[selectedSlot]);
                        isSuccess = true;
                        try {
                            addImageLayout.setVisibility(View.GONE);
                            selectedImageView.setVisibility(View.VISIBLE);
                            selectedImageView
                                    .setImageBitmap(selectedBitmaps[selectedSlot]);
                            selectedImageView.setTag(1);
                            if (selectedClearButton != null) {
                                selectedClearButton.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {

                        }
                    }
                    isSuccess = true;
                    break;
                default:
                    break;
            }
            // After slot 0 or 1 is filled, the next slot's layout is revealed and tagged "" as
            // empty unless it already holds a picture. Slot 2 is the last one, so nothing further is opened.
            if (isSuccess)
                switch (selectedSlot) {
                    // imageCount grows by one per slot opened, starting from the 1 set at its
                    // declaration.
                    case 0:
                        imageCount++;
                        imageLayout2.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(imageView2.getTag())) imageView2.setTag("");
                        break;
                    case 1:
                        imageCount++;
                        imageLayout3.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(imageView3.getTag())) imageView3.setTag("");
                        break;
                    default:
                        break;
                }
        } else if (resultCode == 102) {
            // The address picker returns the display text under xxdzvalue and the code under
            // xxdzcode. The code is kept as the TextView tag, the same pairing showDetail sets
            // from dzmc and dzbm.
            Bundle bundle = data.getExtras();
            TextView address = (TextView) this.findViewById(R.id.address);
            address.setText(bundle.getString("xxdzvalue"));
            address.setTag(bundle.getString("xxdzcode"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Thumbnails show wupin_pic while loading, for an empty URI and on failure. They are cached in
     * memory and on disk, honour EXIF orientation, and use RGB_565, which takes 2 bytes per pixel
     * instead of the 4 of ARGB_8888.
     */
    private void initImageOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.wupin_pic)
                .showImageForEmptyUri(R.drawable.wupin_pic).imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.wupin_pic).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Removes a picked photo and closes the gap by shifting later slots left. With paths [a, b,
     * c], the first clear button gives [b, c, ""], the second gives [a, c, ""] and the third gives
     * [a, b, ""]. Previews and tags move the same way, and the clear button of the slot that
     * becomes empty is hidden.
     */
    public void Clear_image(View view) {
        switch (view.getId()) {
            case R.id.image_clear1:
                imagePaths[0] = "";
                ((ImageView) this.findViewById(R.id.image_1))
                        .setImageResource(R.drawable.addimage);
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                // An empty second slot means nothing is left after the removal, so the add button
                // comes back; otherwise the second preview moves into the first slot.
                if (imageView2.getTag() == "") {
                    addImageLayout.setVisibility(View.VISIBLE);
                } else {
                    imageView2.setTag("");
                    imageView1.setImageDrawable(imageView2.getDrawable());
                    imageLayout1.setVisibility(View.VISIBLE);
                }
                // If the third slot is empty, the second slot becomes the new empty slot and the
                // third layout is hidden. Otherwise the third preview moves into the second slot,
                // which is tagged filled, and the third is reset.
                if (imageView3.getTag() == "") {
                    selectedClearButton = (ImageView) this
                            .findViewById(R.id.image_clear2);
                    selectedClearButton.setVisibility(View.INVISIBLE);
                    imageView2.setImageResource(R.drawable.addimage);
                    imageView2.setTag("");
                    imageLayout3.setVisibility(View.INVISIBLE);
                } else {
                    imageView3.setTag("");
                    imageView2.setImageDrawable(imageView3.getDrawable());
                    imageView2.setTag(1);
                    imageView3.setImageResource(R.drawable.addimage);
                    selectedClearButton = (ImageView) this
                            .findViewById(R.id.image_clear3);
                    selectedClearButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear2:
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                // Same shift one slot later: an empty third slot leaves the second one empty,
                // otherwise the third preview moves up and the third slot is reset.
                if (imageView3.getTag() == "") {
                    selectedClearButton = (ImageView) this
                            .findViewById(R.id.image_clear2);
                    selectedClearButton.setVisibility(View.INVISIBLE);
                    imageView2.setImageResource(R.drawable.addimage);
                    imageView2.setTag("");
                    imageLayout3.setVisibility(View.INVISIBLE);
                } else {
                    imageView2.setImageDrawable(imageView3.getDrawable());
                    imageView2.setTag(1);
                    imageView3.setImageResource(R.drawable.addimage);
                    imageView3.setTag("");
                    selectedClearButton = (ImageView) this
                            .findViewById(R.id.image_clear3);
                    selectedClearButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear3:
                // The third slot is the last one, so only it is reset and nothing shifts.
                imagePaths[2] = "";
                ((ImageView) this.findViewById(R.id.image_3))
                        .setImageResource(R.drawable.addimage);
                view.setVisibility(View.GONE);
                imageView3.setTag("");
                break;
            default:
                break;
        }
    }

    /**
     * Records which slot the next camera or gallery result fills, then opens the chooser centred
     * over the content. onActivityResult reads selectedSlot, selectedImageView and
     * selectedClearButton; an unknown view id leaves selectedSlot at its previous value.
     */
    public void Select_image(View view) {
        selectedImageView = (ImageView) view;
        switch (view.getId()) {
            case R.id.image_1:
                ((RelativeLayout) view.getParent())
                        .setVisibility(View.VISIBLE);
                selectedSlot = 0;
                selectedClearButton = (ImageView) this
                        .findViewById(R.id.image_clear1);
                break;
            case R.id.image_2:
                selectedSlot = 1;
                selectedClearButton = (ImageView) this
                        .findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:
                selectedSlot = 2;
                selectedClearButton = (ImageView) this
                        .findViewById(R.id.image_clear3);
                break;
            default:
                break;
        }
        pickerPopup.showAtLocation(contentScrollView, Gravity.CENTER, 0, 0);
    }
    // 从服务器的到编辑信息并输出
    void showDetail(JSONObject jsonObject) {
        try {
            // fjlist is a comma-separated list of attachment ids. It is split three times so that
            // attachmentIds keeps the raw ids while the two URL arrays are rewritten in place. An
            // empty fjlist splits into one empty element, which the check below treats as no
            // photos.
            String fjlist = jsonObject.getString("fjlist");
            attachmentIds = fjlist.split(",");
            thumbnailUrls = fjlist.split(",");
            attachmentUrls = fjlist.split(",");
            if (attachmentUrls.length > 0) {
                if (attachmentUrls[0].equals("")) {
                    oldImageLayout.setVisibility(View.GONE);
                } else {
                    oldImageLayout.setVisibility(View.VISIBLE);
                }
            } else {
                oldImageLayout.setVisibility(View.GONE);
            }
            // Each id becomes two URLs with the URL-encoded login code. For id a1 the thumbnail is
            // AppConfig.URL +
            // "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=<code>&pkid=a1", and the full
            // picture uses queryOne.do with the same parameters minus size.
            for (int i = 0; i < attachmentUrls.length; i++) {
                try {
                    attachmentUrls[i] = AppConfig.URL + "mobile/zp/queryOne.do?" + "type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8") + "&pkid=" + attachmentUrls[i];
                    thumbnailUrls[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?" + "size=200&type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8") + "&pkid=" + thumbnailUrls[i];
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // All three server slots are hidden first and then one is revealed per id. At most
            // three thumbnails show, and ids past the third are only kept in the arrays.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);
            for (int i = 0; i < attachmentUrls.length; i++) {
                if (i == 0) {
                    oldLayout1.setVisibility(View.VISIBLE);
                    oldClearButton1.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i],
                            oldImage1, displayOptions);
                }
                if (i == 1) {
                    oldLayout2.setVisibility(View.VISIBLE);
                    oldClearButton2.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i],
                            oldImage2, displayOptions);
                }
                if (i == 2) {
                    oldLayout3.setVisibility(View.VISIBLE);
                    oldClearButton3.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i],oldImage3, displayOptions);
                }
            }
            ((TextView) this.findViewById(R.id.trsymc))
                    .setText(jsonObject.getString("mc").equals("null") ? "" :
                            jsonObject.getString("mc"));
            ((TextView) this.findViewById(R.id.trsywz))
                    .setText(jsonObject.getString("wz").equals("null") ? "" :
                            jsonObject.getString("wz"));
            ((TextView) this.findViewById(R.id.trsylx))
                    .setText(jsonObject.getString("trsylx").equals("null") ? "" :
                            jsonObject.getString("trsylx"));
            ((TextView) this.findViewById(R.id.rl))
                    .setText(jsonObject.getString("rl").equals("null") ? "" :
                            jsonObject.getString("rl"));
            ((TextView) this.findViewById(R.id.ksq))
                    .setText(jsonObject.getString("ywksq").equals("null") ? "" :
                            jsonObject.getString("ywksq"));
            ((TextView) this.findViewById(R.id.mj))
                    .setText(jsonObject.getString("mj").equals("null") ? "" :
                            jsonObject.getString("mj"));
            ((TextView) this.findViewById(R.id.sz))
                    .setText(jsonObject.getString("sz").equals("null") ? "" :
                            jsonObject.getString("sz"));
            ((TextView) this.findViewById(R.id.sjbh))
                    .setText(jsonObject.getString("sjbh").equals("null") ? "" :
                            jsonObject.getString("sjbh"));
            ((TextView) this.findViewById(R.id.bz))
                    .setText(jsonObject.getString("bz").equals("null") ? "" :
                            jsonObject.getString("bz"));
            // The text fields above treat the literal string "null" as empty. The task row is
            // hidden when ssrwbh is empty or "null"; otherwise it shows ssrwbh_droplb and keeps
            // ssrwbh as the tag, the same tag onItemChosen fills with xxid.
            if (jsonObject.getString("ssrwbh") == null ||
                    jsonObject.getString("ssrwbh").equals("") ||
                    jsonObject.getString("ssrwbh").equals("null")) {
                taskLayout.setVisibility(View.GONE);
            } else {
                taskTextView.setText(jsonObject.getString("ssrwbh_droplb"));
                taskTextView.setTag(jsonObject.getString("ssrwbh"));
                taskLayout.setVisibility(View.VISIBLE);
            }
            TextView address = (TextView) this.findViewById(R.id.address);
            address.setText(jsonObject.getString("dzmc"));
            address.setTag(jsonObject.getString("dzbm"));
        } catch (JSONException e1) {
            // A missing key throws JSONException and stops filling here, leaving every later field
            // as it was.
            e1.printStackTrace();
        }
    }

    /**
     * Requests the record by id with a GET carrying the URL-encoded login code. The
     * UnsupportedEncodingException branch cannot fire for utf-8, which every Java platform must
     * support.
     */
    final void loadDetail() {
        MyApp.prepareRequest(this);
        String apiUrl = null;
        try {
            apiUrl = AppConfig.URL
                    + "mobile/collectionManage/getTrsyDetail.do?userId="
                    + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
                    + "&id=" + id;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MyApp.httpClient.get(apiUrl, new TrsyDetailResponseHandler(this));
    }

    //删除天然水源
    final void deleteTrsy() {
        MyApp.prepareRequest(this);
        // TrsyListActivity.refreshFlag is set before the request is sent, whatever its outcome.
        TrsyListActivity.refreshFlag = 1;
        String apiUrl = AppConfig.URL + "mobile/collectionManage/delTrsyDetail.do";
        RequestParams rp = new RequestParams();
        try {
            rp.put("userId",
                    URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // The record id goes as a POST form field here, unlike loadDetail, which puts it in the
        // query string.
        rp.put("id", id);

        MyApp.httpClient.post(apiUrl, rp,new FinishOnSuccessHandler(this));
    }

    // 删除服务端的照片
    final void deleteAttachment(String imgId) {
        MyApp.prepareRequest(this);
        TrsyListActivity.refreshFlag = 1;
        String apiUrl = AppConfig.URL + "mobile/zp/logoff.do";
        RequestParams rp = new RequestParams();
        rp.put("type", "fjxx");
        try {
            rp.put("userId",
                    URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // imgId is a server attachment id of the kind showDetail keeps in attachmentIds, and type
        // fjxx matches the type used when the thumbnail URLs were built.
        rp.put("pkid", imgId);

        MyApp.httpClient.post(apiUrl, rp,
                new SaveResultHandler(this));
    }

    /**
     * Posts every non-empty new photo of the first three slots as one JSON array tied to the
     * record through relationId. Each entry holds the temp path as fileName, the fixed type
     * image/png and the file's Base64 content as affix; with slots ["/t/a.jpg", "", ""] the array
     * has one entry.
     */
    final void uploadImages() {
        MyApp.prepareRequest(this);
        String apiUrl = AppConfig.URL + "mobile/zp/add.do";
        RequestParams rp = new RequestParams();
        rp.put("type", "fjxx");
        try {
            rp.put("userId",
                    URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        rp.put("relationId", id);
        ArrayList<String> selectedImages = new ArrayList<String>();
        // Null, "" and the text "null" all count as an empty slot.
        if (imagePaths[0] != null && !imagePaths[0].equals("")
                && !imagePaths[0].equals("null"))
            selectedImages.add(imagePaths[0]);
        if (imagePaths[1] != null && !imagePaths[1].equals("")
                && !imagePaths[1].equals("null"))
            selectedImages.add(imagePaths[1]);
        if (imagePaths[2] != null && !imagePaths[2].equals("")
                && !imagePaths[2].equals("null"))
            selectedImages.add(imagePaths[2]);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectedImages.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("fileName", selectedImages.get(i));
                jsonObject.put("type", "image/png");
                jsonObject.put("affix",
                        MyApp.readFileAsBase64(selectedImages.get(i)));
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // The array text is URL-encoded first and then passed through ParamEncoder.encode, the
            // same two steps saveTrsy applies to its jsonstr.
            rp.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(
                    jsonArray.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MyApp.httpClient.post(apiUrl, rp,
                new NavigateAfterSaveHandler(this));
    }

    /**
     * Blanks indices 0 to 3. Index 4 stays null, and uploadImages reads only indices 0 to 2.
     */
    private void clearImagePaths() {
        for (int i = 0; i < 4; i++) {
            imagePaths[i] = "";
        }
    }

    //在服务端保存天然水源信息
    void saveTrsy(TrsyBean trsyData) {
        // The whole bean travels in the query string of a GET, as jsonstr after URL encoding and
        // ParamEncoder.encode. Only type "bg" appends &id, so in the other mode no id is sent.
        String jsonStr = gson.toJson(trsyData, TrsyBean.class);
        TrsyListActivity.refreshFlag = 1;
        MyApp.prepareRequest(this);
        String apiUrl = "";
        try {
            if (type.equals("bg"))
                apiUrl = AppConfig.URL
                        + "mobile/collectionManage/saveTrsyDetail.do?userId="
                        + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
                        + "&jsonstr="
                        + ParamEncoder.encode(URLEncoder.encode(jsonStr, "utf-8")) + "&id=" + id;

            else
                apiUrl = AppConfig.URL
                        + "mobile/collectionManage/saveTrsyDetail.do?userId="
                        + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
                        + "&jsonstr="
                        + ParamEncoder.encode(URLEncoder.encode(jsonStr, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MyApp.httpClient.get(apiUrl, new TrsyLoginResponseHandler(this));
    }

    // 加载选择的任务列表
    private void loadTaskList() {
        // 请求任务列表
        RequestParams rp = new RequestParams();
        // userId and slr both carry the login code without URL encoding, and xxycl is fixed at
        // "2". This request goes out without the MyApp.prepareRequest call that the other requests
        // make.
        rp.put("userId", MyApp.getPref("logincode"));
        rp.put("slr", MyApp.getPref("logincode"));
        rp.put("xxycl", "2");
        String apiUrl = AppConfig.URL + "mobile/rw" + "/queryRwList.do?";

        MyApp.httpClient.post(apiUrl, rp, new LoadTaskHandler(this));
    }

    //显示任务下拉列表
    final void showTaskDropdown() {
        // The dropdown is two thirds as wide as the task row, so a 900-pixel row gives a 600-pixel
        // list, and it opens under taskTextView.
        taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
        taskPopup.showAsDropDown(taskTextView);
    }

    // 接口：完成选择
    @Override
    public void onItemChosen(int index) {
        // The chosen name is shown as text and the matching task's xxid is kept as the tag, the
        // same tag showDetail fills from ssrwbh.
        if (index >= 0 && index <= taskNames.size()) {
            String taskName = taskNames.get(index);
            taskTextView.setText(taskName.toString());
            taskTextView.setTag(taskList.get(index).xxid.toString());
        }
    }
}
