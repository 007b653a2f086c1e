/*
 * Shows a form for one record with address, name, phone, related task and up to three new
 * pictures, and sends it to the server. When the intent's type extra is "bg", it loads the saved
 * record by id, fills the fields and shows up to three saved thumbnails that can be deleted;
 * otherwise it loads a task list for the task spinner. Select_image stores the tapped slot, its
 * view and its clear button in shared fields, then opens a camera-or-gallery popup.
 * onActivityResult reads those fields to decode the picture into that slot, record its file path
 * and reveal the next slot. initLayout must run before initViews, which reads type and needs the
 * popup and views in place before any listener fires.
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
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.GcjzListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消防中队驻地信息登记与详情
 *
 */
public class XfzdzdActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {
    LinearLayout taskLayout;
    private TextView taskText;
    private LinearLayout addressLayout;
    private ScrollView contentScroll;
    private ImageView clearView;
    ImageView currentImageView;
    private Button submitButton;
    private RelativeLayout layout1;
    private RelativeLayout layout2;
    private RelativeLayout layout3;
    ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private ImageView oldImage1;
    private ImageView oldImage2;
    private ImageView oldImage3;

    private ImageView oldClear1;
    private ImageView oldClear2;
    private ImageView oldClear3;
    private RelativeLayout oldLayout1;
    private RelativeLayout oldLayout2;
    private RelativeLayout oldLayout3;
    private LinearLayout oldImageLayout; //老图片组小组件
    /**
     * Filled by fillDetail from the comma-separated fjlist: fileIdList keeps the raw ids, while
     * fileIds and thumbUrls are split again and then overwritten in place with full-image and
     * thumbnail URLs for the same ids.
     */
    String[] fileIds;
    private String[] thumbUrls; //缩略图URL
    String[] fileIdList;
    LinearLayout addLayout; //添加图片组小组件
    TextView addText; //添加图片组文字提示
    private ImageView addPicView; //添加图片组图片
    LinearLayout.LayoutParams imageParams;
    private Button rightButton;
    private ImageButton backButton;
    private TextView titleView;

    /**
     * Indexed by currentSlot, which only takes 0, 1 or 2, so the fourth entry is never written
     * here.
     */
    private Bitmap[] bitmaps = new Bitmap[4];
    int screenWidth;
    int screenHeight;
    PopupWindow popupWindow;
    /**
     * Set by Select_image before the picker opens and read by onActivityResult to choose the
     * bitmaps and imagePaths index and which next slot to reveal; a tap on an unknown view leaves
     * the previous value.
     */
    int currentSlot;
    String type;
    /**
     * Record id, forced to "" when absent; it goes into the detail URL, the upload's relationId
     * and the delete request.
     */
    String id;
    SpinnerAdapter spinnerAdapter;
    private SpinnerPopupWindow spinnerPopup;

    /**
     * spinnerItems holds the labels and taskList the matching tasks; onItemChosen reads both at
     * the same position, so the two must be filled in the same order.
     */
    List<String> spinnerItems = new ArrayList<String>();
    List<TaskBean.Task> taskList=new ArrayList<TaskBean.Task>();
    private DisplayImageOptions imageOptions;


    /**
     * Loading, empty-URI and failure states all show the same placeholder; images are cached in
     * memory and on disk, and RGB_565 stores two bytes per pixel instead of four, at the cost of
     * transparency.
     */
    private void initImageOptions(Context context){
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.wupin_pic)
                .showImageForEmptyUri(R.drawable.wupin_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.wupin_pic)
                .cacheInMemory(true
                 ).cacheOnDisk(true
                ).considerExifParams(true
                )
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }


    // 选择图片规则
    public void Select_image(View view) {
        // Kept so onActivityResult can draw the chosen picture into the view that was tapped.
        currentImageView = (ImageView) view;
        switch (view.getId()) {
            case R.id.image_1:
                ((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
                currentSlot = 0;
                clearView = (ImageView) findViewById(R.id.image_clear1);
                break;
            case R.id.image_2:
                currentSlot = 1;
                clearView = (ImageView) findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:
                currentSlot = 2;
                clearView = (ImageView) findViewById(R.id.image_clear3);
                break;


            default:
                break;
        }

        // Both popup choices dismiss it and start a picker, so the slot fields above must already
        // be set.
        popupWindow.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    // 清空规则
    public void Clear_image(View view) {
        // Removes one picture and shifts later ones left so filled slots stay contiguous. Example:
        // slots A, B, C and clear 1 pressed gives paths B, C, "" and image1 shows B's drawable,
        // image2 shows C's. A tag of 1 marks a filled slot and "" an empty one.
        switch (view.getId()) {
            case R.id.image_clear1:

                imagePaths[0] = "";
                ImageView image1View = (ImageView) findViewById(R.id.image_1);
                image1View.setImageResource(R.drawable.addimage);
                // The first path is overwritten at once by the shift, so only the views are reset
                // above.
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                // No second picture means nothing is left to show, so the add group comes back.
                if (image2.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);

                } else {
                    image2.setTag("");
                    layout1.setVisibility(View.VISIBLE);
                    image1.setImageDrawable(image2.getDrawable());

                }

                // With no third picture, slot 2 becomes empty and slot 3's container is hidden;
                // otherwise slot 3's picture moves into slot 2 and slot 3 is reset.
                if (image3.getTag() == "") {
                    clearView = (ImageView) findViewById(R.id.image_clear2);
                    clearView.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                } else {
                    image3.setTag("");
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    clearView = (ImageView) findViewById(R.id.image_clear3);
                    clearView.setVisibility(View.INVISIBLE);

                }

                break;

            case R.id.image_clear2:

                // Clearing the second slot only needs slot 3 pulled one place left; slot 1 is
                // untouched.
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                if (image3.getTag() == "") {
                    clearView = (ImageView) findViewById(R.id.image_clear2);
                    clearView.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);

                } else {
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    image3.setTag("");
                    clearView = (ImageView) findViewById(R.id.image_clear3);
                    clearView.setVisibility(View.INVISIBLE);

                }
                break;
            case R.id.image_clear3:

                // The last slot has nothing after it, so it is reset and its clear button removed
                // without any shifting.
                imagePaths[2] = "";
                ImageView image3View = (ImageView) findViewById(R.id.image_3);
                image3View.setImageResource(R.drawable.addimage);
                view.setVisibility(View.GONE);
                image3.setTag("");
                break;

            default:
                break;
        }
    }

    // 统计图片数
    int imageCount = 1;
    /**
     * Five entries; clearImagePaths blanks the first four and uploadImages reads only the first
     * three, skipping null, "" and "null".
     */
    private String[] imagePaths = new String[5];

    @SuppressLint("InflateParams")
    private void createPopup() {
        // Builds the camera-or-gallery chooser once; initViews calls it first so popupWindow
        // exists before Select_image can show it.
        LayoutInflater inflater1 = LayoutInflater.from(context);
        // Inflate a custom view using layout inflater
        View view = inflater1.inflate(R.layout.dialog_picsc, null);

        TextView button01 = (TextView) view.findViewById(R.id.button01);

        TextView button02 = (TextView) view.findViewById(R.id.button02);
        button01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用照相机Intent
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera always writes to the one fixed file of getUploadImageUri, and the
                // request-code-3 branch of onActivityResult decodes the same path, so both must
                // match. Each capture overwrites the previous file.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getUploadImageUri());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Request code 3 selects the camera branch of onActivityResult; the gallery below
                // uses 2.
                startActivityForResult(intent, 3);
                popupWindow.dismiss();

            }
        });
        button02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                // 设置Intent的类型
                intent.setType("image/*");

                // 设置Intent的动作
                intent.setAction(Intent.ACTION_PICK);
                // The popup is closed before the picker starts, so it is gone when the activity
                // returns.
                popupWindow.dismiss();
                startActivityForResult(intent, 2);
            }
        });

        // Sized to its content; with a background drawable set and focusable true, a back press or
        // outside touch can close it.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Set a drawable to popup window background
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Set an animation style to popup window
        popupWindow.setAnimationStyle(R.style.AppBaseTheme);

        // Focus lets the popup take key events such as back.
        popupWindow.setFocusable(true);
    }

    // 清空图片地址数组
    private void clearImagePaths() {
        // Blanks slots 0 to 3 so uploadImages sees "" rather than null for slots never filled.
        for (int i = 0; i < 4; i++) {

            imagePaths[i] = "";

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Marks that a picture result arrived, which drives the next-slot reveal below; it is set
        // even when decoding gave no bitmap.
        boolean imported = false;
        if (requestCode == 3
                && resultCode == RESULT_OK) {
            try {

                // Decodes the fixed camera output file with a 500 by 600 target; a failure is
                // caught and the picture is only shown when the slot holds a bitmap.
                bitmaps[currentSlot] = BitmapUtil
                        .decodeSampledBitmap(
                                Environment.getExternalStorageDirectory()
                                       + "/images/workupload.jpg", 500,
                                600);
            } catch (Exception e) {
            }

            // 加入图片地址
            if (bitmaps[currentSlot] != null) {
                // The path returned by BitmapUtil.saveTempBitmap is what uploadImages later
                // encodes and sends.
                imagePaths[currentSlot] = BitmapUtil.saveTempBitmap(data,
                        bitmaps[currentSlot]);

                // 设置显示组件为可见
                try {
                    // Hides the add group, shows the picture in the tapped view and tags it 1 so
                    // Clear_image and the reveal step treat the slot as filled.
                    addLayout.setVisibility(View.GONE);
                    currentImageView.setVisibility(View.VISIBLE);
                    currentImageView.setImageBitmap(bitmaps[currentSlot]);
                    currentImageView.setTag(1);

                    if (clearView != null) {

                        clearView.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                }
            }
            imported = true;

        } else if (requestCode == 2 && resultCode == RESULT_OK) {

            // Repeats the outer test and adds a null check on data, since a pick result without an
            // intent has no URI to query.
            if (requestCode == 2

                    && resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                String imagePath = null;

                // Asks the media store only for the file path column of the picked item.
                String[] proj = {MediaStore.Images.Media.DATA};

                // 查询多媒体数据库中所选图片的文件路径
                Cursor cursor = getContentResolver().query(uri, proj, null,
                        null, null);

                // When the media store gives no cursor, no row or no such column, the file path
                // falls back to MyApp.getPathFromUri.
                if (cursor != null) {

                    // 将光标移至开头，否则读取会越界
                    // 根据列名取图片路径
                    int columnIndex = cursor.getColumnIndex(proj[0]);
                    String path = cursor.moveToFirst() && columnIndex >= 0
                            ? cursor.getString(columnIndex) : MyApp.getPathFromUri(context, uri);

                    imagePath = path;
                    cursor.close();
                } else {

                    imagePath = MyApp.getPathFromUri(context, uri);

                }


                // Decoded with the same 500 by 600 target as camera pictures so both sources yield
                // bitmaps of similar size.
                bitmaps[currentSlot] = BitmapUtil.decodeSampledBitmap(imagePath,
                        500, 600);
                if (bitmaps[currentSlot] != null) {
                    imagePaths[currentSlot] = BitmapUtil.saveTempBitmap(data,
                            bitmaps[currentSlot]);
                    // 设置显示组件为可见
                    try{
                        addLayout.setVisibility(View.GONE);
                        currentImageView.setVisibility(View.VISIBLE);
                        currentImageView.setImageBitmap(bitmaps[currentSlot]);
                        currentImageView.setTag(1);

                        if (clearView != null) {

                            clearView.setVisibility(View.VISIBLE);

                        }}catch (Exception e){}
                }


            }
            imported = true;

        } else if (resultCode == 102) {
            Bundle extras = data.getExtras();
            TextView addressText = (TextView) findViewById(R.id.address);
            addressText.setText(extras.getString("xxdzvalue"));
            addressText.setTag(extras.getString("xxdzcode"));
        }


        // After a picture lands in slot 0 or 1, the next slot is shown and tagged empty so it can
        // be tapped, unless it already holds a picture. Slot 2 is the last one, so it reveals nothing.
        if (imported) {
            // Example: a picture landing in slot 0 shows layout2 and tags image2 "" so it reads as
            // empty, unless image2 is already tagged 1.
            switch (currentSlot) {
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

                default:
                    break;
            }
        }
        // Passed on to the base class after this activity's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initLayout() {
        // The content view is the layout wrapped by HelpView together with this screen's name and
        // a label.
        setContentView(new HelpView(context, R.layout.activity_xfzdzd_layout,
                "XfzdzdActivity", "小助手"));
        // initViews calls type.equals, so the launching intent has to supply a type extra.
        type = this.getIntent().getStringExtra("type");
        imageLoader = ImageLoader.getInstance();
        id = this.getIntent().getStringExtra("id");
        // An absent id becomes "" so URLs and parameters get an empty value instead of null.
        if (id==null){
            id="";
        }
        initImageOptions(this);
    }

    private ImageLoader imageLoader;

    @Override
    public void initViews() {

        // Must come first: the popup has to exist before any image slot can be tapped.
        createPopup(); // 创建图片选择PopupWindow
        taskLayout = (LinearLayout) findViewById(R.id.task_layout);
        taskText = (TextView) findViewById(R.id.task);
        contentScroll = (ScrollView) findViewById(R.id.content);

        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("删除");
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleView = (TextView) findViewById(R.id.head_title);
        submitButton = (Button) findViewById(R.id.submit);
        // "bg" opens an existing record with a delete button; any other type opens an empty form
        // whose right button reads history.
        if (type.equals("bg")) {
            titleView.setText("消防中队驻地信息");

            rightButton.setVisibility(View.VISIBLE);
            // fillDetail writes to views assigned further down in this method, so they have to
            // exist by the time the detail is filled.
            loadDetail();

            rightButton.setOnClickListener(new DeleteDetailClickListener(this))
            ;

        } else {

            rightButton.setText("历史");
            rightButton.setVisibility(View.VISIBLE);
            titleView.setText("消防中队驻地信息登记");
            loadTaskList();


            rightButton.setOnClickListener(new OpenXfzdzdListClickListener(this));

        }

        addressLayout = (LinearLayout) findViewById(R.id.address_layout);

        // The adapter and popup share spinnerItems, so filling that list changes what the dropdown
        // offers.
        spinnerAdapter = new SpinnerAdapter(this, spinnerItems);
        spinnerAdapter.setItems(spinnerItems, 0);
        spinnerPopup = new SpinnerPopupWindow(this);
        spinnerPopup.setAdapter(spinnerAdapter);
        spinnerPopup.setOnItemChosenListener(this);

        oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
        oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
        oldClear1.setOnClickListener(new XfzdzdFirstImageListener(this));
        oldClear2.setOnClickListener(new XfzdzdSecondImageListener(this));
        oldClear3.setOnClickListener(new XfzdzdThirdImageListener(this));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // 每张图片约占屏幕宽度的四分之一
        imageParams = new LinearLayout.LayoutParams(
                screenWidth / 4 - 10,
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
        // Pictures use the same square size inside their RelativeLayout containers as the
        // containers themselves.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                screenWidth / 4 - 10,
                screenWidth / 4 - 10);

        image1 = (ImageView) findViewById(R.id.image_1);
        image2 = (ImageView) findViewById(R.id.image_2);
        image3 = (ImageView) findViewById(R.id.image_3);

        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);

        image1.setLayoutParams(params);
        image2.setLayoutParams(params);
        image3.setLayoutParams(params);
        oldImage1.setLayoutParams(params);
        oldImage2.setLayoutParams(params);
        oldImage3.setLayoutParams(params);
        oldImage1.setOnClickListener(new XfzdzdOpenFirstImageListener(this));
        oldImage2.setOnClickListener(new XfzdzdOpenSecondImageListener(this));
        oldImage3.setOnClickListener(new XfzdzdOpenThirdImageListener(this));

        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addPicView = (ImageView) findViewById(R.id.addpic);
        addPicView.setLayoutParams(imageParams);
        addPicView.setOnClickListener(new XfzdzdForwardClickListener(this));

        // Runs last, so every slot starts as "" before any picture result arrives.
        clearImagePaths();

    }

    // 加载任务列表

    private void loadTaskList() {
        // Sends the login code both as userId and as slr, plus xxycl set to "2", and hands the
        // response to XfzdzdTaskCallback.
        RequestParams params = new RequestParams();
        params.put("userId", MyApp.getPreference("logincode"));
        params.put("slr", MyApp.getPreference("logincode"));
        params.put("xxycl","2");
        String url = AppConfig.URL + "mobile/rw/queryRwList.do?";

        MyApp.httpClient.post(url, params, new XfzdzdTaskCallback(
                XfzdzdActivity.this));

    }



    //从服务器上取出详细信息
    final void loadDetail() {
        // The login code is URL-encoded but id is appended as it is; UTF-8 is always supported by
        // Java, so the catch does not run in practice.
        MyApp.showProgress(XfzdzdActivity.this);

        String url = null;
        try {
            url = AppConfig.URL
                    + "mobile/collectionManage/getXfzdzdDetail.do?userId="
                    + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&id="
                    + id;
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        MyApp.httpClient.get(url, new DetailLoadHandler(this));
    }

    //填充详细信息
    final void fillDetail(JSONObject detail) {
        try {
            String fileUploadId = detail.getString("fjlist");
            fileIdList = fileUploadId.split(",");
            thumbUrls = fileUploadId.split(",");
            fileIds = fileUploadId.split(",");

            if (fileIds.length > 0) {
                if (fileIds[0].equals(""))
                    oldImageLayout.setVisibility(View.GONE);
                else
                    oldImageLayout.setVisibility(View.VISIBLE);
            } else {
                oldImageLayout.setVisibility(View.GONE);
            }

            for (int i = 0; i < fileIds.length; i++) {
                try {
                    fileIds[i] = (AppConfig.URL
                            + "mobile/zp/queryOne.do?" + "type=fjxx"
                            + "&userId="
                            + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
                            + "&pkid=" + fileIds[i]);
                    thumbUrls[i] = AppConfig.URL
                            + "mobile/zp/queryThumbnail.do?size=200&type=fjxx"
                            + "&userId="
                            + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8")
                            + "&pkid=" + thumbUrls[i];
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }


            // All three old slots start hidden, and only indexes 0 to 2 are shown again; any
            // fourth id gets URLs but no view.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);
            for (int i = 0; i < fileIds.length; i++) {
                if (i == 0) {
                    oldLayout1.setVisibility(View.VISIBLE);

                    oldClear1.setVisibility(View.VISIBLE);


                    imageLoader.displayImage(thumbUrls[i], oldImage1, imageOptions);


                }
                if (i == 1) {
                    oldLayout2.setVisibility(View.VISIBLE);
                    oldClear2.setVisibility(View.VISIBLE);

                    imageLoader.displayImage(thumbUrls[i], oldImage2, imageOptions);

                }
                if (i == 2) {
                    oldLayout3.setVisibility(View.VISIBLE);
                    oldClear3.setVisibility(View.VISIBLE);


                    imageLoader.displayImage(thumbUrls[i], oldImage3, imageOptions);

                }
            }

            TextView address = (TextView) findViewById(R.id.address);
            // A text value of "null" is shown as empty instead of the word itself.
            address.setText(detail.getString("dz").equals("null") ? "" : detail
                    .getString("dz"));
            TextView xfzdmc = (TextView) findViewById(R.id.xfzdmc);
            xfzdmc.setText(detail.getString("xfzdmc")
                    .equals("null") ? "" : detail
                    .getString("xfzdmc"));
            TextView xfzddh = (TextView) findViewById(R.id.xfzddh);
            xfzddh.setText(detail.getString("xfzddh")
                    .equals("null") ? "" : detail
                    .getString("xfzddh"));

            // A linked task shows its label from ssrwbh_droplb and keeps its code from ssrwbh as
            // the tag; otherwise the task row is hidden.
            if (detail.getString("ssrwbh") != null && !detail.getString("ssrwbh").equals("") && !detail.getString("ssrwbh").equals("null")) {
                taskLayout.setVisibility(View.VISIBLE);
                taskText.setText(detail.getString("ssrwbh_droplb"));

                taskText.setTag(detail
                        .getString("ssrwbh"));
            } else {
                // The hide is posted to the UI thread so it takes effect there whichever thread
                // fills the detail.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        taskLayout.setVisibility(View.GONE);
                    }
                });

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //上传图片
    final void uploadImages() {

        MyApp.showProgress(this);

        String url = AppConfig.URL + "mobile/zp/add.do";


        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("relationId", id);

        ArrayList<String> paths = new ArrayList<String>();

        if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {

            paths.add(imagePaths[0]);
        }
        if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {

            paths.add(imagePaths[1]);
        }
        if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {

            paths.add(imagePaths[2]);
        }
        JSONArray files = new JSONArray();
        for (int i = 0; i < paths.size(); i++) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("fileName",paths.get(i));
                obj.put("type", "image/png");
                obj.put("affix", MyApp.encodeFile(paths.get(i)));
                files.put(obj);

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
        try {
            params.put("jsonstr",ParamEncoder.encode(URLEncoder.encode(files.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MyApp.httpClient.post(url, params, new SaveResultHandler2(this));

    }

    @Override
    public void initListeners() {
        // Wires the task row, back button, address row and submit button; initViews must have
        // assigned these views first.
        taskLayout.setOnClickListener(new ShowAddressDropDownClickListener(this));
        backButton.setOnClickListener(new CancelClickListener(this));
        addressLayout.setOnClickListener(new AddressPickClickListener2(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));

    }




    /**
     * Shows the task spinner under taskText at two thirds of the task row's width, for example 600
     * px for a 900 px row.
     */
    final void showAddressDropdown() {
        spinnerPopup.setWidth(taskLayout.getWidth() * 2 / 3);
        spinnerPopup.showAsDropDown(taskText);
    }

    //上传详细信息
    final void saveDetail(JSONObject detail) {
        // Set before the request is sent, so GcjzListActivity.refreshFlag is 1 even if the save
        // fails. deleteDetail and deleteAttachment do the same.
        GcjzListActivity.refreshFlag = 1;
        MyApp.showProgress(this);
        String url = "";
        try {
            url = AppConfig.URL
                    + "mobile/collectionManage/saveXfzdzdDetail.do?userId="
                    + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
                    + ParamEncoder.encode(URLEncoder.encode(detail.toString(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MyApp.httpClient.get(url,
                new LoginCheckHandler(XfzdzdActivity.this));

    }

    @Override
    public void onItemChosen(int position) {
        // Negative positions are ignored; a valid position sets the shown label and stores the
        // matching task's xxid as the tag.
        if (position < 0 || position > spinnerItems.size()) {
            return;
        }
        String text = spinnerItems.get(position);
        taskText.setText(text.toString());
        taskText.setTag(taskList.get(position).xxid.toString());
        return;
    }

    public static int sequence = 0;

    //删除
    final void deleteDetail() {
        MyApp.showProgress(this);
        GcjzListActivity.refreshFlag = 1;
        String url = AppConfig.URL + "mobile/collectionManage/delXfzdzdDetail.do";
        RequestParams params = new RequestParams();
        try {
            params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("id", id);

        MyApp.httpClient.post(url, params,
                new FinishHandler(this));
    }

    //删除照片
    final void deleteAttachment(String fileId) {
        MyApp.showProgress(this);
        GcjzListActivity.refreshFlag = 1;

        String url = AppConfig.URL + "mobile/zp/logoff.do";

        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("pkid", fileId);

        MyApp.httpClient.post(url, params,
                new ReloadHandler(XfzdzdActivity.this));
    }



}
