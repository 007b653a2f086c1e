/*
 * Android activity that either opens a blank entry form or, when the "type" extra is "bg", loads
 * an existing record by its "id" extra and offers to delete it. New photos go into three slots.
 * Select_image records the target slot in selectedIndex, selectedImage and currentClearButton and
 * opens a camera/gallery popup. onActivityResult then decodes the result into that slot and
 * reveals the next one. Clear_image removes a photo and shifts later ones down. View tags mark
 * each slot: Integer 1 means filled and "" means empty. Previously uploaded attachments arrive as
 * a comma list that loadAttachments turns into URLs for up to three thumbnail slots. Server calls
 * go through MyApp.httpClient, and their responses go to handler classes that receive this
 * activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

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
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.XfsListActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initViews branches on type, which is read in initLayout, so initLayout must run first.
 * initListeners attaches to buttons found in initViews, so it must run after initViews.
 */
public class YcmxxActivity extends BaseActivity {

    private ScrollView contentScroll;
    private ImageButton backButton;
    private Button submitButton;
    private LinearLayout headerLayout;
    private TextView titleView;
    private Button rightButton;
    TextView addText;
    LinearLayout addLayout;
    private ImageView addPicView;
    ImageView image1;
    /**
     * 数值0~2分别表示3张图片
     */
    int selectedIndex;
    private RelativeLayout layout1;
    private RelativeLayout layout2;
    private RelativeLayout layout3;
    private ImageView image2;
    private ImageView image3;
    /**
     * 当前选中的图片控件
     */
    ImageView selectedImage;
    /**
     * 当前图片序列
     */
    int imageCount = 1;
    private String tempPath;
    /**
     * 选中的图片
     */
    private Bitmap[] selectedBitmaps = new Bitmap[4];
    /**
     * Temporary file paths for the new photos, one per slot. resetImagePaths blanks entries 0 to
     * 3, Clear_image shifts entries 0 to 2 down to close gaps, and entry 4 is never written, so it
     * stays null.
     */
    private String[] imagePaths = new String[5];
    /**
     * 当前清除的图片
     */
    private ImageView currentClearButton;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private String type;
    private String id;
    /**
     * Square size shared by the new-photo, old-photo and add-button slots, computed in initViews
     * from a quarter of the screen width.
     */
    LinearLayout.LayoutParams imageParams;
    private RelativeLayout oldLayout1;
    private RelativeLayout oldLayout2;
    private RelativeLayout oldLayout3;
    private ImageView oldImage1;
    private ImageView oldImage2;
    private ImageView oldImage3;
    private ImageView oldClear1;
    private ImageView oldClear2;
    private ImageView oldClear3;
    private LinearLayout oldImageLayout;
    /**
     * These three arrays are parallel, all built from one comma-split fjlist. attachmentList keeps
     * the raw entries, attachmentIds becomes full-size URLs and thumbnailUrls becomes 200-size
     * thumbnail URLs, at the same index for each attachment.
     */
    private String[] thumbnailUrls;
    String[] attachmentIds;
    String[] attachmentList;

    @Override
    public void initLayout() {
        // The content view is a HelpView wrapping the form layout, and later findViewById calls
        // search inside it.
        HelpView helpView = new HelpView(
                context, R.layout.kzcj_ycmxx_layout, "RegisterWbwpActivity",
                "小助手");
        setContentView(helpView);
        imageLoader = ImageLoader.getInstance();
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // An absent id becomes empty so that the URL concatenation in loadDetail never inserts the
        // text "null".
        if (id == null) {
            id = "";
        }
        initImageOptions(this);
    }

    @Override
    public void initViews() {
        initPopupWindow();
        contentScroll = (ScrollView) findViewById(R.id.content);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("删除");
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleView = (TextView) findViewById(R.id.head_title);
        submitButton = (Button) findViewById(R.id.submit);
        headerLayout = (LinearLayout) findViewById(R.id.address_layout);

        // Only "bg" loads a record and makes the right button a delete action. Any other value,
        // including a missing extra (equals on null is false), opens the blank form with a history
        // button.
        if ("bg".equals(type)) {
            titleView.setText("渔船民信息");
            rightButton.setVisibility(View.VISIBLE);
            loadDetail();
            rightButton.setOnClickListener(new YcmxxRefreshListener(this));
        } else {
            rightButton.setText("历史");
            rightButton.setVisibility(View.VISIBLE);
            titleView.setText("渔船民信息登记");
            rightButton.setOnClickListener(new YcmxxGoodsListListener(this));
        }
        oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
        oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
        oldClear1.setOnClickListener(new YcmxxOption0Listener(this));
        oldClear2.setOnClickListener(new YcmxxOption1Listener(this));
        oldClear3.setOnClickListener(new YcmxxOption2Listener(this));
        // Slot size comes from screen width. On a 1080-pixel-wide screen each slot is 1080 / 4 -
        // 10 = 260 pixels square, with a 30-pixel left margin.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        imageParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth
                / 4 - 10);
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
        // The images sit inside RelativeLayout containers, so they need RelativeLayout params of
        // the same size rather than the LinearLayout ones.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                screenWidth / 4 - 10, screenWidth / 4 - 10);
        image1 = (ImageView) findViewById(R.id.image_1);
        image2 = (ImageView) findViewById(R.id.image_2);
        image3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        image1.setLayoutParams(relativeParams);
        image2.setLayoutParams(relativeParams);
        image3.setLayoutParams(relativeParams);
        oldImage1.setLayoutParams(relativeParams);
        oldImage2.setLayoutParams(relativeParams);
        oldImage3.setLayoutParams(relativeParams);
        oldImage1.setOnClickListener(new YcmxxImage0Listener(this));
        oldImage2.setOnClickListener(new YcmxxImage1Listener(this));
        oldImage3.setOnClickListener(new YcmxxImage2Listener(this));
        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addPicView = (ImageView) findViewById(R.id.addpic);
        addPicView.setLayoutParams(imageParams);
        addPicView.setOnClickListener(new YcmxxSubmitListener(this));
        // Blanks the paths so a slot that was never picked holds an empty string rather than null.
        resetImagePaths();
    }

    /**
     * Fills the old-photo row from the response's "fjlist" value. Each entry becomes a download
     * URL and a thumbnail URL keyed by the login code, and entries 0 to 2 are shown in the three
     * old slots through the image loader.
     */
    final void loadAttachments(JSONObject jsonObject) {
        try {
            String fjliststr = jsonObject.getString("fjlist");
            // split returns a new array on each call, so rewriting attachmentIds and thumbnailUrls
            // below leaves attachmentList with the raw entries.
            attachmentList = fjliststr.split(",");
            thumbnailUrls = fjliststr.split(",");
            attachmentIds = fjliststr.split(",");
            // An empty fjlist splits to one empty string, not to an empty array, so this
            // first-element check is what hides the row. A value such as "," splits to length zero
            // and takes the else branch.
            if (attachmentIds.length > 0) {
                if (attachmentIds[0].equals("")) {
                    oldImageLayout.setVisibility(View.GONE);
                } else {
                    oldImageLayout.setVisibility(View.VISIBLE);
                }
            } else {
                oldImageLayout.setVisibility(View.GONE);
            }
            for (int size = 0; size < attachmentIds.length; ++size) {
                try {
                    // UTF-8 is a charset every Java platform must support, so the catch is not
                    // expected to run. An entry "abc" becomes a queryOne URL ending in
                    // "&pkid=abc".
                    attachmentIds[size] = AppConfig.URL
                            + "mobile/zp/queryOne.do?type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
                            + "&pkid="
                            + attachmentIds[size];
                    thumbnailUrls[size] = AppConfig.URL
                            + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
                            + "&pkid="
                            + thumbnailUrls[size];
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
            // All three old slots are hidden first, then one is shown per entry, up to three.
            // Entries after the third still get URLs but have no slot. For "a,b", slots one and
            // two show thumbnails and slot three stays hidden.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);

            for (int i = 0; i < attachmentIds.length; ++i) {
                if (i == 0) {
                    oldLayout1.setVisibility(View.VISIBLE);
                    oldClear1.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i],
                            oldImage1, displayOptions);
                }
                if (i == 1) {
                    oldLayout2.setVisibility(View.VISIBLE);
                    oldClear2.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i],
                            oldImage2, displayOptions);
                }
                if (i == 2) {
                    oldLayout3.setVisibility(View.VISIBLE);
                    oldClear3.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i],
                            oldImage3, displayOptions);
                }
            }

        } catch (JSONException e) {
            // A missing fjlist key makes getString throw. The exception is caught here, and the
            // slots and arrays are left as they were.
            e.printStackTrace();
        }
    }

    /**
     * Built once in initPopupWindow and reused. Select_image shows it centred over the scroll view
     * after choosing the target slot.
     */
    PopupWindow pickerPopup;

    /**
     * 初始化弹出拍照选择图片窗口
     */
    private void initPopupWindow() {
        // The first option is handled by the camera listener and the second by the gallery
        // listener. Each listener is constructed with this activity.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_picsc, null);
        TextView uploadTypeC = (TextView) contentView
                .findViewById(R.id.button01);
        TextView uploadTypeA = (TextView) contentView
                .findViewById(R.id.button02);
        uploadTypeC.setOnClickListener(new YcmxxCameraListener(this));
        uploadTypeA.setOnClickListener(new YcmxxGalleryClickListener(
                this));
        // A background drawable is set so the focusable popup can be dismissed by touching
        // outside.
        pickerPopup = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        pickerPopup
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickerPopup.setAnimationStyle(R.style.AppBaseTheme);
        pickerPopup.setFocusable(true);
    }

    private void resetImagePaths() {
        for (int i = 0; i < 4; i++) {
            imagePaths[i] = "";
        }
        tempPath = "";

    }

    int screenWidth;
    int screenHeight;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // flag decides whether the next empty slot is revealed after the result is handled.
        boolean flag = false;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Gallery result. The file path comes from the MediaStore DATA column when the
                    // provider returns one; otherwise it comes from MyApp.getPathFromUri.
                    if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
                        Uri uri = data.getData();
                        String filename = null;
                        String[] proj = { MediaStore.Images.Media.DATA };
                        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(proj[0]);
                            if (columnIndex >= 0 && cursor.moveToFirst()) {
                                filename = cursor.getString(columnIndex);
                            }
                            cursor.close();
                        }
                        if (filename == null) {
                            filename = MyApp.getPathFromUri(context, uri);
                        }
                        // The image is decoded scaled toward 500 by 600. If the bitmap is null,
                        // the slot is left unchanged, but flag is still set below, so the next
                        // slot is revealed anyway.
                        selectedBitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(filename, 500, 600);
                        if (selectedBitmaps[selectedIndex] != null) {
                            imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, selectedBitmaps[selectedIndex]);
                            flag = true;
                            try {
                                addLayout.setVisibility(View.GONE);
                                selectedImage.setVisibility(View.VISIBLE);
                                selectedImage.setImageBitmap(selectedBitmaps[selectedIndex]);
                                // Tag Integer 1 marks the slot as filled. The reveal step below
                                // and Clear_image read this tag.
                                selectedImage.setTag(1);
                                if (currentClearButton != null) {
                                    currentClearButton.setVisibility(View.VISIBLE);
                                    flag = true;
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    flag = true;
                    break;
                case 3:
                    // Camera result. The photo is read from a fixed file under external storage,
                    // not from the intent. If decoding throws, the exception is swallowed and any
                    // earlier bitmap for this slot is reused.
                    try {
                        selectedBitmaps[selectedIndex] = BitmapUtil
                                .decodeSampledBitmap(Environment
                                                .getExternalStorageDirectory()
                                                + "/images/workupload.jpg", 500,
                                        600);
                    } catch (Exception e) {
                    }
                    if (selectedBitmaps[selectedIndex] != null) {
                        imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,
                                selectedBitmaps[selectedIndex]);
                        flag = true;
                        try {
                            addLayout.setVisibility(View.GONE);
                            selectedImage.setVisibility(View.VISIBLE);
                            selectedImage.setImageBitmap(selectedBitmaps[selectedIndex]);
                            selectedImage.setTag(1);
                            if (currentClearButton != null) {
                                currentClearButton.setVisibility(View.VISIBLE);
                                flag = true;
                            }
                        } catch (Exception e) {
                        }
                    }
                    flag = true;
                    break;
                default:
                    break;
            }
            // A pick into slot 0 reveals slot 1, and a pick into slot 1 reveals slot 2. Slot 2 has
            // no successor, which caps new photos at three. A successor already tagged 1 keeps its
            // tag; otherwise it is tagged "" as empty.
            if (flag) {
                switch (selectedIndex) {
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
        } else if (resultCode == 102) {
            // Result code 102 carries an address. Its display text goes into the address view and
            // its code into that view's tag.
            Bundle bundle = data.getExtras();
            TextView textView = (TextView) findViewById(R.id.address);
            textView.setText(bundle.getString("xxdzvalue"));
            textView.setTag(bundle.getString("xxdzcode"));
        }

        // The superclass handler is called for every result code, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Records which new-photo slot the next camera or gallery result fills (its view, index and
     * clear button), then opens the picker. onActivityResult reads these fields, so they must be
     * set before the picker is shown.
     */
    public void Select_image(View view) {
        selectedImage = (ImageView) view;
        switch (view.getId()) {
            case R.id.image_1:
                ((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
                selectedIndex = 0;
                currentClearButton = (ImageView) findViewById(R.id.image_clear1);
                break;
            case R.id.image_2:
                selectedIndex = 1;
                currentClearButton = (ImageView) findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:
                selectedIndex = 2;
                currentClearButton = (ImageView) findViewById(R.id.image_clear3);
                break;

            default:
                break;
        }
        pickerPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * Removes a new photo and shifts later ones down so filled slots stay contiguous. Empty slots
     * are detected with == against "", which matches because every empty tag is set from the same
     * interned literal.
     */
    public void Clear_image(View view) {
        switch (view.getId()) {
            case R.id.image_clear1:
                imagePaths[0] = "";
                ((ImageView) findViewById(R.id.image_1))
                        .setImageResource(R.drawable.addimage);
                // With photos A, B and C, clearing slot one leaves paths B, C, "". Slot one then
                // shows B, slot two shows C, and slot three is reset to the placeholder with its
                // clear button hidden.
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
                    currentClearButton = (ImageView) findViewById(R.id.image_clear2);
                    currentClearButton.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    // INVISIBLE rather than GONE, so slot three keeps its space in the row.
                    layout3.setVisibility(View.INVISIBLE);
                } else {
                    image3.setTag("");
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    currentClearButton = (ImageView) findViewById(R.id.image_clear3);
                    currentClearButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear2:
                // Clearing slot two pulls slot three's path and picture into it when slot three is
                // filled. Otherwise slot two goes back to the placeholder and slot three is
                // hidden.
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                if (image3.getTag() == "") {
                    currentClearButton = (ImageView) findViewById(R.id.image_clear2);
                    currentClearButton.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                } else {
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    image3.setTag("");
                    currentClearButton = (ImageView) findViewById(R.id.image_clear3);
                    currentClearButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear3:
                // Slot three has nothing after it, so only its own path, picture, tag and clear
                // button (the clicked view) are reset.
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
     * Sends a GET for the record whose key is id, with the URL-encoded login code as userId.
     * YcmxxLoadHandler receives the response. The progress indicator shown here is not hidden in
     * this method.
     */
    final void loadDetail() {
        MyApp.showProgress(this);
        String url = null;
        try {
            url = AppConfig.URL + "mobile/wp/queryXfs.do?userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + this.id;
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        MyApp.httpClient.get(url, new YcmxxLoadHandler(this));
    }

    final void deleteDetail() {
        MyApp.showProgress(this);
        // The list screen's static refresh flag is set before the request is sent, whatever its
        // outcome.
        XfsListActivity.refreshFlag = 1;
        final String url = AppConfig.URL + "mobile/wp/logoffXfs.do";

        // 添加请求参数
        RequestParams requestParams = new RequestParams();
        try {
            requestParams.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        requestParams.put("pkid", this.id);

        MyApp.httpClient.post(url, requestParams,
                new YcmxxFinishHandler(this));
    }

    /**
     * Same request shape as deleteDetail, but sent to the attachment endpoint with type fjxx. pkid
     * takes the same raw value that loadAttachments places after "&pkid=". YcmxxSaveHandler
     * receives the response.
     */
    final void deleteAttachment(String pkid) {
        MyApp.showProgress(this);
        XfsListActivity.refreshFlag = 1;
        final String url = AppConfig.URL + "mobile/zp/logoff.do";

        // 添加请求参数
        RequestParams requestParams = new RequestParams();
        requestParams.put("type", "fjxx");
        try {
            requestParams.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        requestParams.put("pkid", pkid);
        MyApp.httpClient.post(url, requestParams,
                new YcmxxSaveHandler(this));
    }

    /**
     * Options for the old-photo thumbnails. xfs_pic is shown while loading, for an empty URL and
     * on failure. Images are cached in memory and on disk, EXIF orientation is honoured, and
     * RGB_565 stores two bytes per pixel instead of four.
     */
    private void initImageOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.xfs_pic)
                .showImageForEmptyUri(R.drawable.xfs_pic)
                .imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.xfs_pic)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public void initListeners() {
        // Each listener class is given this activity. The buttons and header row must already have
        // been found by initViews.
        backButton.setOnClickListener(new YcmxxCloseListener(this));
        headerLayout.setOnClickListener(new YcmxxAddressPickerListener(this));
        submitButton.setOnClickListener(new YcmxxSaveAddressListener(this));
    }
}
