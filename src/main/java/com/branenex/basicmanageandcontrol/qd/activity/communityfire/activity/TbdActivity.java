/*
 * Drives a form screen for registering a new record or viewing an existing one, with up to three
 * new photos and up to three server-stored attachment thumbnails. initLayout reads the "type" and
 * "id" extras, and initViews then branches on type: for "bg" it sends a detail request through
 * loadXfs, otherwise it sets up the 历史 button. Select_image records which slot was tapped and
 * opens the camera/gallery popup. onActivityResult decodes the returned picture into that same
 * slot, stores a temp file path and reveals the next slot. Clear_image shifts the later slots down
 * when one is removed.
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
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.XfsListActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渔船民信息登记界面
 */
public class TbdActivity extends BaseActivity {

    /**
     * Its label and listener depend on type: 删除 with TbdRefreshListener when type is "bg",
     * otherwise 历史 with GoodsListClickListener.
     */
    private Button   rightButton;//右边按钮
    private TextView titleView;
    private Button   submitButton;//提交按钮

    /**
     * Only the exact value "bg" selects the existing-record branch; null or any other value
     * selects registration.
     */
    private String   type;

    private ScrollView contentScroll;



    /**
     * Set by Select_image to the clear icon of the tapped slot and made visible in
     * onActivityResult once a picture lands; Clear_image reassigns it to hide the icon of
     * whichever slot becomes empty.
     */
    private ImageView currentClearButton;

    private ImageView addPicButton;

    private LinearLayout bottomLayout;


    /** 选取的图片集合 **/
    private Bitmap[] bitmaps = new Bitmap[4];

    /** 图片显示加载框架 **/
    private ImageLoader imageLoader;
    /** 图片加载参数设置 **/
    private DisplayImageOptions imageOptions;

    /** 弹框相关信息 **/
    PopupWindow pickPopup;

    /**
     * Record key sent as pkid by loadXfs and logoffXfs; it is never null after initLayout.
     */
    private String id;

    private ImageButton backButton;
    /**
     * Temp file path per new-photo slot, indexed by selectedSlot (0 to 2); an empty string marks
     * an empty slot.
     */
    private String[] imagePaths = new String[5];


    /**
     * Starts at 1 and grows by one each time a picture is placed in slot 0 or 1.
     */
    int imageCount = 1;

    @Override
    public void initLayout() {
        setContentView(new HelpView(context,R.layout.kzcj_ycmxx_layout, "RegisterWbwpActivity", "小助手"));
        imageLoader = ImageLoader.getInstance();

        // Read here because initViews branches on type and loadXfs builds its URL from id.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // A missing extra becomes "", so the request URLs end in "pkid=" rather than "pkid=null".
        if(id==null){
            id = "";
        }
        // Must be built before loadAttachments passes imageOptions to displayImage.
        initImageOptions(this);
    }


    /**
     * 初始化布局信息
     */
    @Override
    public void initViews() {

        // Built first so the popup already exists when Select_image shows it; its two rows get the
        // camera and gallery listeners.
        initPickDialog();

        contentScroll = (ScrollView)findViewById(R.id.content);

        rightButton = (Button)findViewById(R.id.right_Btn);
        rightButton.setText("删除");
        backButton = (ImageButton)findViewById(R.id.head_back);
        titleView = (TextView)findViewById(R.id.head_title);
        submitButton = (Button)findViewById(R.id.submit);
        bottomLayout = (LinearLayout) findViewById(R.id.address_layout);

        // Calling equals on the literal is null-safe, so a missing type extra falls to the else
        // branch.
        if("bg".equals(type)){
            titleView.setText("渔船民信息");

            rightButton.setVisibility(View.VISIBLE);
            // The request is asynchronous, so its response arrives after the views found below
            // have been bound.
            loadXfs();//加载详情
            rightButton.setOnClickListener(new TbdRefreshListener(this));
        }else{
            rightButton.setText("历史");
            rightButton.setVisibility(View.VISIBLE);
            titleView.setText("渔船民信息登记");
            rightButton.setOnClickListener(new GoodsListClickListener(this));
        }


        oldImagesLayout = (LinearLayout)findViewById(R.id.imgliold);

        oldClearButton1 = (ImageView)findViewById(R.id.image_clear1old);
        oldClearButton2 = (ImageView)findViewById(R.id.image_clear2old);
        oldClearButton3 = (ImageView)findViewById(R.id.image_clear3old);

        // Each stored-attachment clear icon gets its own listener for its index.
        oldClearButton1.setOnClickListener(new PickFirstImageClickListener(this));
        oldClearButton2.setOnClickListener(new PickSecondImageClickListener(this));
        oldClearButton3.setOnClickListener(new PickThirdImageClickListener(this));

        // 初始化屏幕信息
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Screen width in pixels drives the size of every thumbnail slot below.
        screenWidth = metric.widthPixels; // 屏幕宽度（像素）
        screenHeight = metric.heightPixels; // 屏幕高度（像素）

        // 创建布局参数
        thumbLayoutParams = new LinearLayout.LayoutParams(
                (screenWidth / 4 - 10), (screenWidth / 4 - 10));

        // Example: on a 1080 px wide screen each slot is 1080 / 4 - 10 = 260 px square, with a 30
        // px left margin.
        thumbLayoutParams.setMargins(30, 0, 0, 0);

        layout1 = (RelativeLayout) findViewById(R.id.layout_1);
        // One LayoutParams instance is shared by all six slot containers and the add button, so
        // changing it resizes all of them.
        layout1.setLayoutParams(thumbLayoutParams);

        layout2 = (RelativeLayout) findViewById(R.id.layout_2);
        layout2.setLayoutParams(thumbLayoutParams);

        layout3 = (RelativeLayout) findViewById(R.id.layout_3);
        layout3.setLayoutParams(thumbLayoutParams);

        oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(thumbLayoutParams);

        oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(thumbLayoutParams);

        oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(thumbLayoutParams);

        // 创建图标布局参数
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                (screenWidth / 4 - 10), (screenWidth / 4 - 10));

        // These three images are the new-photo slots filled through Select_image and
        // onActivityResult.
        image1 = (ImageView) findViewById(R.id.image_1);
        image2 = (ImageView) findViewById(R.id.image_2);
        image3 = (ImageView) findViewById(R.id.image_3);



        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);


        // RelativeLayout params of the same size are used here because the images sit inside the
        // RelativeLayout slots, as the parent cast in Select_image shows.
        image1.setLayoutParams(imageLayoutParams);
        image2.setLayoutParams(imageLayoutParams);
        image3.setLayoutParams(imageLayoutParams);


        oldImage1.setLayoutParams(imageLayoutParams);
        oldImage2.setLayoutParams(imageLayoutParams);
        oldImage3.setLayoutParams(imageLayoutParams);


        // Tapping a stored thumbnail goes to a per-index listener, separate from its clear icon.
        oldImage1.setOnClickListener(new ViewFirstImageClickListener(this));
        oldImage2.setOnClickListener(new ViewSecondImageClickListener(this));
        oldImage3.setOnClickListener(new ViewThirdImageClickListener(this));


        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);

        addPicButton = (ImageView) findViewById(R.id.addpic);
        addPicButton.setLayoutParams(thumbLayoutParams);
        addPicButton.setOnClickListener(new ProxyClickListener(this));
        // Clears the path slots so the form starts with no new pictures.
        resetImages();
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListeners() {

        // Attached here, after initViews has bound backButton, bottomLayout and submitButton.
        backButton.setOnClickListener(new FinishClickListener(this));

        bottomLayout.setOnClickListener(new AddressPickClickListener(this));
        submitButton.setOnClickListener(new AddressValidateClickListener(this));
    }



    /**
     * 初始化弹框
     */
    private void initPickDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_picsc, null);
        TextView pickCamera = (TextView) view.findViewById(R.id.button01);
        TextView pickGallery = (TextView) view.findViewById(R.id.button02);
        pickCamera.setOnClickListener(new CameraCaptureClickListener(this));
        pickGallery.setOnClickListener(new TbdGalleryClickListener(this));
        // The popup wraps its content; setting it focusable lets it take focus while shown.
        pickPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pickPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickPopup.setAnimationStyle(R.style.AppBaseTheme);
        pickPopup.setFocusable(true);
    }

    private void resetImages() {

        // Only indices 0 to 3 are reset; tempPath is cleared too.
        for (int i = 0; i < 4; i++) {
            imagePaths[i] = "";
        }
        tempPath = "";
    }


    /**
     * 删除原有附件
     * **/
    final void deleteAttachment(String pkid){
        MyApp.showLoading(this);

        // The static flag on XfsListActivity is set to 1 before the request is sent, whatever the
        // outcome.
        XfsListActivity.refreshFlag = 1;

        String url = AppConfig.URL+"mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            // The login code is URL-encoded as UTF-8; Java guarantees UTF-8, so the catch is not
            // reached in practice, and the request is still sent if it were.
            params.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Sends the caller-supplied attachment key together with type fjxx.
        params.put("pkid", pkid);

        MyApp.httpClient.post(url, params, new SubmitResponseHandler(this));
    }


    /**
     * 调用接口加载详情
     * **/
    final void  loadXfs(){
        MyApp.showLoading(this);

        String url = null;
        try {
            // The URL is built by hand: userId is encoded, while id is appended as it stands.
            url = AppConfig.URL+"mobile/wp/queryXfs.do?userId="+ URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8")+"&pkid="+id;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url,new LoadDetailResponseHandler(this));

    }


    /**
     * 作废
     * **/
    final void logoffXfs(){
        MyApp.showLoading(this);

        // Sets the same list flag as deleteAttachment before sending.
        XfsListActivity.refreshFlag  = 1;

        String url = AppConfig.URL+"mobile/wp/logoffXfs.do";
        RequestParams params = new RequestParams();
        try {
            params.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Uses the record key from the intent rather than an attachment key.
        params.put("pkid",id);

        MyApp.httpClient.post(url, params, new FinishResponseHandler2(this));
    }

    /**
     * 初始化图片加载参数
     * option参数
     * @param context
     */
    private void initImageOptions(Context context){

        // xfs_pic is the placeholder while loading, for an empty URI and on failure; RGB_565 uses
        // 2 bytes per pixel instead of 4, halving thumbnail memory.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.xfs_pic).showImageForEmptyUri(R.drawable.xfs_pic)
                .imageScaleType(ImageScaleType.EXACTLY)// 图片载入型
                .showImageOnFail(R.drawable.xfs_pic)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }



    /** 选取照片点击事件（已经选定照片 时进行删除或添加） */
    public void Clear_image(View view) {
        // Removing a slot shifts the later ones down: clearing slot 0 turns paths ["a","b","c"]
        // into ["b","c",""].
        switch (view.getId()) {

            case R.id.image_clear1:
                imagePaths[0] = "";

                ImageView iamge = (ImageView) findViewById(R.id.image_1);
                iamge.setImageResource(R.drawable.addimage);

                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";


                // A tag of "" marks an open but empty slot 1, so only the add row is shown again;
                // otherwise slot 1's drawable moves into slot 0.
                if (image2.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    image2.setTag("");
                    image1.setImageDrawable(image2.getDrawable());
                    layout1.setVisibility(View.VISIBLE);
                }
                // A null tag also counts as empty, covering a slot 2 that was never revealed.
                if (image3.getTag() == null || image3.getTag() == "") {

                    currentClearButton = (ImageView) findViewById(R.id.image_clear2);
                    currentClearButton.setVisibility(View.INVISIBLE);

                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");

                    layout3.setVisibility(View.INVISIBLE);

                } else {
                    // Slot 2's picture moves down into slot 1, which is tagged 1 as filled; slot 2
                    // returns to the placeholder and its clear icon is hidden.
                    image3.setTag("");
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);

                    currentClearButton = (ImageView) findViewById(R.id.image_clear3);
                    currentClearButton.setVisibility(View.INVISIBLE);

                }

                break;
            case R.id.image_clear2:


                // Clearing slot 1 only pulls slot 2's path down; slot 0 is untouched.
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";

                // If slot 2 is empty, slot 1 is reset to the placeholder and slot 2's container is
                // hidden.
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
                // The last slot has nothing behind it, so it is reset without any shifting.
                imagePaths[2] = "";

                iamge = (ImageView) findViewById(R.id.image_3);
                iamge.setImageResource(R.drawable.addimage);
                // view is the clicked clear icon itself, hidden here with GONE.
                view.setVisibility(View.GONE);

                image3.setTag("");
                break;

        }
    }

    /** 添加照片点击事件（出现弹框） */
    public void Select_image(View view) {
        // The tapped view, slot index and clear icon are kept in fields because onActivityResult
        // gets no reference to which slot started the pick.
        selectedImage = (ImageView) view;
        switch (view.getId()) {
            case R.id.image_1:
                ((RelativeLayout) view.getParent()).setVisibility(View.VISIBLE);
                selectedSlot = 0;
                currentClearButton = (ImageView) findViewById(R.id.image_clear1);
                break;
            case R.id.image_2:
                selectedSlot = 1;
                currentClearButton = (ImageView) findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:
                selectedSlot = 2;
                currentClearButton = (ImageView) findViewById(R.id.image_clear3);
                break;
        }
        // The popup is centred over the scroll view.
        pickPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

    }


    /** 屏幕宽度 **/
    int screenWidth;
    /** 屏幕高度 **/
    int screenHeight;
    /** 缩略图布局参数 **/
    LinearLayout.LayoutParams thumbLayoutParams;

    /** 照片布局集合 **/
    private RelativeLayout layout1, layout2, layout3;

    /**
     * Containers for attachments already stored on the server, filled by loadAttachments.
     */
    private RelativeLayout oldLayout1, oldLayout2, oldLayout3;

    /** 照片容器 **/
    ImageView image1;

    private ImageView image2, image3;

    private ImageView oldImage1, oldImage2, oldImage3;

    private ImageView oldClearButton1, oldClearButton2, oldClearButton3;


    private LinearLayout oldImagesLayout;

    /** 当前选择的图片容器 **/
    ImageView  selectedImage;


    /** 当前选择的位置 **/
    int selectedSlot;


    /**
     * The three arrays run in parallel: index i holds the full-image URL, the raw attachment id
     * and the 200-size thumbnail URL of the same attachment.
     */
    String[] attachmentUrls;
    String[] attachmentIds;
    private String[] thumbnailUrls;

    /** 原有图片数据
     *
     * "fjlist":"fjId1,fjId2,fjId3"
     *
     * **/
    final void loadAttachments(JSONObject jsonObject){

        try {
            // getString throws JSONException when fjlist is missing; the catch below then leaves
            // every view unchanged.
            String ids=jsonObject.getString("fjlist");
            // Three separate splits give three independent arrays, so rewriting the URL arrays
            // leaves attachmentIds as raw ids. Example: "a,b" gives ids ["a","b"] and full URLs
            // ending in "pkid=a" and "pkid=b".
            attachmentIds= ids.split(",");
            thumbnailUrls = ids.split(",");
            attachmentUrls = ids.split(",");
            if(attachmentUrls.length>0){
                // Splitting "" yields [""], with length 1, so an empty list shows up as an empty
                // first element.
                if(attachmentUrls[0].equals("")){
                    oldImagesLayout.setVisibility(View.GONE);
                }else{
                    oldImagesLayout.setVisibility(View.VISIBLE);
                }
            }else{
                oldImagesLayout.setVisibility(View.GONE);
            }

            for (int i = 0; i < attachmentUrls.length; i++) {
                try {
                    // The login code is encoded again for every id.
                    attachmentUrls[i] = AppConfig.URL+"mobile/zp/queryOne.do?type=fjxx&userId="+ URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8")+"&pkid="+attachmentUrls[i];

                    thumbnailUrls[i] =AppConfig.URL+"mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="+ URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8")+"&pkid="+thumbnailUrls[i];

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // All three are hidden first and only the first three ids are shown again; with five
            // ids, the fourth and fifth are never displayed.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);
            for (int i = 0; i < attachmentUrls.length; i++) {
                if (i == 0) {
                    oldLayout1.setVisibility(View.VISIBLE);
                    oldClearButton1.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], oldImage1, imageOptions);
                }
                if (i == 1) {
                    oldLayout2.setVisibility(View.VISIBLE);
                    oldClearButton2.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], oldImage2, imageOptions);
                }
                if (i == 2) {
                    oldLayout3.setVisibility(View.VISIBLE);
                    oldClearButton3.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], oldImage3, imageOptions);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /** 当前图片 **/
    private String tempPath;
    LinearLayout addLayout;
    TextView addText;

    /** 处理选图、拍照及地址选择的返回结果 **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Set only when codes 2 or 3 place a picture; otherwise it stays false.
            boolean shouldAddLayout = false;
            switch (requestCode) {
                case 2:
                    // Repeats the outer checks and adds the null check on data, since a gallery
                    // result with no intent carries no URI.
                    if (requestCode ==2 && resultCode == Activity.RESULT_OK && null != data) {
                        Uri imageUri = data.getData();
                        String[] filePathColumn = { MediaStore.Images.Media.DATA };

                        // Looks up the file path in the MediaStore DATA column; a null cursor
                        // falls back to MyApp.getPathFromUri, while a cursor with no row or no
                        // such column leaves the path as "".
                        Cursor cursor = getContentResolver().query(imageUri,
                                filePathColumn, null, null, null);
                        String picturePath = "";
                        if(cursor!=null){
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                if (columnIndex >= 0) {
                                    picturePath = cursor.getString(columnIndex);//获取到图片路径
                                }
                            }
                            cursor.close();
                        }else{
                            picturePath =   MyApp.getPathFromUri(context, imageUri);
                        }

                        // Decodes with 500 and 600 as the requested size; a null result leaves the
                        // slot's path unchanged and shouldAddLayout false.
                        bitmaps[selectedSlot] = BitmapUtil.decodeSampledBitmap(picturePath, 500, 600);


                        if (bitmaps[selectedSlot] != null) {
                            // The saved temp file path, not the picked file, is stored for this
                            // slot.
                            imagePaths[selectedSlot] = BitmapUtil.saveTempBitmap(
                                    data, bitmaps[selectedSlot]);
                            try {
                                // Errors in these view updates are swallowed, so shouldAddLayout
                                // is still set even if one of them fails.
                                addLayout.setVisibility(View.GONE);
                                selectedImage.setVisibility(View.VISIBLE);
                                selectedImage.setImageBitmap(bitmaps[selectedSlot]);
                                selectedImage.setTag(1);
                                if (currentClearButton != null) {
                                    currentClearButton.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                            }
                            shouldAddLayout = true;
                        }
                    }
                    break;
                case 3:
                    try {
                        // The camera result is read from a fixed file under external storage, not
                        // from data.
                        bitmaps[selectedSlot] = BitmapUtil.decodeSampledBitmap(
                                Environment.getExternalStorageDirectory()
                                        + "/images/workupload.jpg", 500, 600);
                    } catch (Exception ex) {
                    }
                    if (bitmaps[selectedSlot] != null) {
                        imagePaths[selectedSlot] = BitmapUtil.saveTempBitmap(
                                data, bitmaps[selectedSlot]);
                        try {
                            addLayout.setVisibility(View.GONE);
                            selectedImage.setVisibility(View.VISIBLE);
                            selectedImage.setImageBitmap(bitmaps[selectedSlot]);
                            selectedImage.setTag(1);
                            if (currentClearButton != null) {
                                currentClearButton.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }
                        shouldAddLayout = true;
                    }
                    break;
            }
            // A picture placed in slot 0 reveals slot 1, and one placed in slot 1 reveals slot 2,
            // each with an empty tag unless it already holds a picture. Slot 2 has no follow-up,
            // so at most three new pictures can be added.
            if (shouldAddLayout) {
                // Example: a picture placed in slot 0 makes imageCount 2 and shows layout2, with
                // image2 tagged "" unless it already holds a picture.
                switch (selectedSlot) {
                    case 0:
                        imageCount += 1;
                        layout2.setVisibility(View.VISIBLE);
                        // Comparing against Integer 1 with equals keeps a filled slot's tag from
                        // being overwritten with "".
                        if (!Integer.valueOf(1).equals(image2.getTag())) {
                            image2.setTag("");
                        }
                        break;
                    case 1:
                        imageCount += 1;
                        layout3.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(image3.getTag())) {
                            image3.setTag("");
                        }
                        break;
                }
            }

        }else if(resultCode == 102){
            /** 获取地址 **/
            Bundle bundle = data.getExtras();
            TextView addressView = (TextView)findViewById(R.id.address);
            addressView.setText(bundle.getString("xxdzvalue"));
            addressView.setTag(bundle.getString("xxdzcode"));
        }
        // Runs for every result code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
