/*
 * Collects or edits one unit record through a long form, then saves it to the server, with up to
 * three attached photos. initLayout reads the intent extras, and the "flag" extra decides the
 * mode: "bg" edits an existing record identified by id, and anything else creates a new one.
 * initViews and initListeners wire the views, start the task-list request and, in "bg" mode, the
 * detail request; fillDetail maps a detail JSON object onto the form. submitForm validates the
 * fields in order and hands one JSON object to saveCompany, which sends it as a GET query. For
 * photos, Select_image records the target slot in selectedIndex, currentImageView and clearButton.
 * onActivityResult then decodes the picked or captured picture into bitmaps and imagePaths at that
 * slot, and uploadAttachments posts the non-empty paths.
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
 * 单位信息采集
 */
public class RegisterNopersonDanweiActivity extends BaseActivity implements OnItemChosenListener {


    TextView addText;
    LinearLayout addLayout;// 添加图片布局
    private RelativeLayout oldLayout1, oldLayout2, oldLayout3;// 已上传图片布局
    private RelativeLayout layout1, layout2, layout3;// 添加图片布局
    private ImageView oldImage1, oldImage2, oldImage3;// 已上传图片展示
    private ImageView oldClear1, oldClear2, oldClear3;// 已上传图片清空
    ImageView image1;// 添加图片展示
    private ImageView image2, image3;// 添加图片展示
    private ImageView clearButton;// 添加图片清空

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * Thumbnail URLs for already uploaded attachments, built by fillDetail and kept index-aligned
     * with imageIds, so entry i of both arrays refers to the same attachment id.
     */
    private String[] thumbUrls;
    private TextView recognizeButton, recognizeButton2;// 识别
    /**
     * Decoded preview bitmaps, indexed by selectedIndex; the shown code writes only slots 0 to 2,
     * each holding the picture last picked or captured for that slot.
     */
    private Bitmap[] bitmaps = new Bitmap[4];
    /**
     * Local file paths of newly picked pictures, one per slot, where "" marks an empty slot.
     * clearImagePaths resets entries 0 to 3, Clear_image shifts them left, and uploadAttachments
     * reads entries 0 to 2 and skips any that are null, "" or "null".
     */
    private String[] imagePaths = new String[5];

    /**
     * After fillDetail, imageIds holds full-size download URLs, while fileList keeps the raw
     * comma-separated attachment ids unchanged.
     */
    String[] imageIds, fileList;
    private LinearLayout oldImagesLayout;// 已上传图片布局
    private String pendingText;

    private ImageButton backButton;
    private TextView titleText;
    private RelativeLayout staffLayout;
    private Button cancelButton, submitButton, submitNextButton;
    LinearLayout taskLayout;// 任务编号
    private TextView taskText;// 任务编号
    boolean openEmployeeList;
    SpinnerAdapter taskAdapter;
    /** 存放任务列表bean */
    List<TaskBean.Task> taskBeans = new ArrayList<TaskBean.Task>();
    /** 存放任务列表 */
    List<String> taskNames = new ArrayList<String>();
    /** 下拉框的popWin. */
    private SpinnerPopupWindow taskPopup;

    /** 点击拍照、相册的popWin */
    PopupWindow pickPopup;

    /** 拍照标示 */
    final static int FLAG_PHOTO = 3;
    /** 相册标示 */
    final static int FLAG_GALLERY = 2;
    /** 屏幕宽高 */
    int screenWidth, screenHeight;
    /** 图片布局参数 */
    LinearLayout.LayoutParams imageLayoutParams;
    /** 记录图片位置 */
    int selectedIndex;
    /** 滚动视图 */
    ScrollView contentScroll;
    /**
     * Display text of the unit address, kept in step with the address_qiye view. It is set from
     * the intent in initViews, from the detail response in fillDetail, and from the address picker
     * result (result code 102).
     */
    private String addressValue = "";
    private String paramCode;
    private String displayName;
    /**
     * type holds the "flag" extra; "bg" switches on the edit mode, and id is only read from the
     * intent in that mode, otherwise it is "".
     */
    String type, id;
    private String name;

    /**
     * Passed as the relationId parameter of every upload request made by uploadAttachments.
     */
    String relationId = "";

    /**
     * Called by taskPopup when the user picks a row. The position indexes taskNames and taskBeans
     * together, so the two lists must be filled in the same order. The chosen name goes to
     * taskText's text and the task's xxid to its tag, which submitForm later sends as ssrwbh.
     */
    @Override
    public void onItemChosen(int position) {
        if (position < 0 || position > taskNames.size()) {
            return;
        }
        // The name is taken from taskNames, but the tag comes from taskBeans at the same position;
        // if the lists drift apart, the shown name and the submitted id no longer match.
        String name = taskNames.get(position);
        taskText.setText(name.toString());
        taskText.setTag(taskBeans.get(position).xxid.toString());
    }

    /**
     * Runs before initViews needs the loader: imageLoader and displayOptions must be ready before
     * fillDetail asks them to show thumbnails.
     */
    @Override
    public void initLayout() {
        // The form layout is wrapped in a HelpView, which also receives a tag string and a title
        // for its helper.
        setContentView(new HelpView(context, R.layout.activity_registernopersondanwei, "RegisterSqxfzActivity", "小助手"));

        // 获取加载图片的ImageLoader对象
        imageLoader = ImageLoader.getInstance();

        // 设置图片加载显示相关属性
        initImageOptions(this);

        openEmployeeList = false;
        // type.equals is called without a null check here and in initViews, so the launching
        // intent must carry a "flag" extra or this throws.
        type = getIntent().getStringExtra("flag");
        paramCode = getIntent().getStringExtra("paramCode");
        name = getIntent().getStringExtra("name");
        // Only the edit mode needs the record id; a new record leaves id as "", and saveCompany
        // then omits zagldwbm from the URL.
        if (type.equals("bg")) {
            id = getIntent().getStringExtra("id");
        } else {
            id = "";
        }

        if (name == null) {
            displayName = "";
        }

    }

    @Override
    public void initViews() {
        // The popups are built before any listener that shows them is attached, so the fields
        // yzmPopup, yzmPopup2 and pickPopup are non-null once the screen is interactive.
        initYzmPopup();
        initFireYzmPopup();

        initPhotoPopup();

        // Both recognize buttons get listeners constructed with this activity; what they start is
        // defined in those listener classes.
        recognizeButton = (TextView) findViewById(R.id.shibie);
        recognizeButton.setOnClickListener(new RecognizeClickListener(this));

        recognizeButton2 = (TextView) findViewById(R.id.shibie2);
        recognizeButton2.setOnClickListener(new RecognizeFireClickListener(this));

        TextView address = (TextView) findViewById(R.id.address_qiye);

        // The address picked on the previous screen arrives as two extras: xxdzvalue is the
        // readable text and xxdzcode the address code. submitForm needs both, reading the text
        // from the view and the code from its tag.
        addressValue = getIntent().getStringExtra("xxdzvalue");
        address.setText(addressValue);
        address.setTag(getIntent().getStringExtra("xxdzcode"));
        // contentScroll is the anchor view used to centre the delete, photo-source and other
        // popups on screen.
        contentScroll = (ScrollView) findViewById(R.id.content);
        cancelButton = (Button) findViewById(R.id.right_Btn);
        cancelButton.setText("注销");
        submitButton = (Button) findViewById(R.id.submit);

        backButton = (ImageButton) findViewById(R.id.head_back);
        titleText = (TextView) findViewById(R.id.head_title);
        staffLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
        // Edit mode shows the cancel button and the staff row, titles the screen as a change of
        // the given name, and starts the detail request. Create mode hides both and titles it as
        // collection.
        if (type.equals("bg")) {
            cancelButton.setVisibility(View.VISIBLE);
            staffLayout.setVisibility(View.VISIBLE);
            titleText.setText(name + "信息变更");
            loadDetail();
        } else {
            cancelButton.setVisibility(View.GONE);
            staffLayout.setVisibility(View.GONE);
            titleText.setText(name + "信息采集");
        }

        // 任务编号
        taskLayout = (LinearLayout) findViewById(R.id.task_layout);
        taskText = (TextView) findViewById(R.id.task);
        // loadTaskList only starts an asynchronous request; the adapter below is built at once
        // from taskNames, which is still whatever the list held at this moment.
        loadTaskList();
        taskAdapter = new SpinnerAdapter(this, taskNames);
        taskAdapter.setItems(taskNames, 0);

        // The dropdown reports selections back through onItemChosen, since this activity
        // implements OnItemChosenListener.
        taskPopup = new SpinnerPopupWindow(this);
        taskPopup.setAdapter(taskAdapter);
        taskPopup.setOnItemChosenListener(this);

        submitNextButton = (Button) findViewById(R.id.submitandgonext);

        // 获取图片元素
        oldImagesLayout = (LinearLayout) findViewById(R.id.imgliold);
        // Clear buttons for the three already uploaded pictures; each gets its own listener
        // instance bound to this activity.
        oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
        oldClear1.setOnClickListener(new OldClearListener1(this));
        oldClear2.setOnClickListener(new DanweiPickImageOneClickListener(this));
        oldClear3.setOnClickListener(new DanweiPickImageTwoClickListener(this));
        // 计算图片尺寸
        DisplayMetrics dm = new DisplayMetrics();
        // Screen size drives the picture tiles: each tile is a square of screenWidth / 4 - 10
        // pixels, e.g. 1080 px wide gives 1080 / 4 - 10 = 260 px.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
        // A 30 px left margin separates the tiles; all six tile layouts share this one params
        // object.
        imageLayoutParams.setMargins(30, 0, 0, 0);
        layout1 = (RelativeLayout) findViewById(R.id.layout_1);
        layout1.setLayoutParams(imageLayoutParams);
        layout2 = (RelativeLayout) findViewById(R.id.layout_2);
        layout2.setLayoutParams(imageLayoutParams);
        layout3 = (RelativeLayout) findViewById(R.id.layout_3);
        layout3.setLayoutParams(imageLayoutParams);
        oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(imageLayoutParams);
        oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(imageLayoutParams);
        oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(imageLayoutParams);
        // The image views sit inside RelativeLayouts, so they get RelativeLayout params of the
        // same square size rather than the LinearLayout params used for the tiles.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
        image1 = (ImageView) findViewById(R.id.image_1);
        image2 = (ImageView) findViewById(R.id.image_2);
        image3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        // New-picture and uploaded-picture views are sized identically, so both rows line up.
        image1.setLayoutParams(params2);
        image2.setLayoutParams(params2);
        image3.setLayoutParams(params2);
        oldImage1.setLayoutParams(params2);
        oldImage2.setLayoutParams(params2);
        oldImage3.setLayoutParams(params2);
        /** 已上传的图片点击监听 */
        oldImage1.setOnClickListener(new DanweiImageDetailsZeroClickListener(this));
        oldImage2.setOnClickListener(new DanweiImageDetailsOneClickListener(this));
        oldImage3.setOnClickListener(new DanweiImageDetailsTwoClickListener(this));

        // The add button uses the tile params too and is given its own click listener.
        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addPicImage = (ImageView) findViewById(R.id.addpic);
        addPicImage.setLayoutParams(imageLayoutParams);
        addPicImage.setOnClickListener(new DanweiProxyClickListener2(this));

        // 九小场所分类
        nineCategoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
        // The nine-category row and the three fire-safety rows are shown or hidden together by
        // fillDetail, depending on the "是" (yes) answer.
        fireOfficerLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
        fireCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
        firePhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
        fireOfficerName = (TextView) findViewById(R.id.xiaofangren);
        fireOfficerCard = (TextView) findViewById(R.id.card_xfr);
        legalCardText = (TextView) findViewById(R.id.cardid_faren);
        fireOfficerPhone = (TextView) findViewById(R.id.phone_xfr);
        nineCategoryText = (TextView) findViewById(R.id.fenlei_nine);

        // The address row is the click target for changing the unit address; the text view inside
        // it keeps the code in its tag.
        addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);

        // Without this reset, imagePaths entries would start as null instead of "".
        clearImagePaths();

    }

    /**
     * Uses views assigned in initViews (taskLayout, fireOfficerCard, legalCardText, addressLayout,
     * staffLayout, the buttons), so it must run after initViews.
     */
    @Override
    public void initListeners() {
        taskLayout.setOnClickListener(new DanweiRefreshClickListener2(this));
        // Focus listeners sit on the two ID card fields, the fire-safety officer's and the legal
        // person's.
        fireOfficerCard.setOnFocusChangeListener(new DanweiFieldOneFocusListener(this));
        legalCardText.setOnFocusChangeListener(new DanweiFieldTwoFocusListener(this));
        addressLayout.setOnClickListener(new AddressFinderClickListener4(this));
        backButton.setOnClickListener(new DanweiCloseClickListener2(this));
        cancelButton.setOnClickListener(new CancelTezhongClickListener5(this));
        // A text watcher on the yes/no field lets code react whenever the picker writes a new
        // answer.
        TextView changeTextView = ((TextView) findViewById(R.id.changsuo_nine));

        changeTextView.addTextChangedListener(new ChangSuoTextWatcher2(this));

        // Each picker listener receives the target view id, a dialog title, an array of dictionary
        // codes and a key; the chosen value is written into the view with that id.
        findViewById(R.id.fenlei_nine_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类", new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
        findViewById(R.id.changsuo_nine_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所", new String[] { "MOBILE_YN" }, "changsuo"));
        findViewById(R.id.gljb_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.gljb, "管理级别", new String[] { "SQJW_DWGLJB" }, "gljb"));
        // The staff row is only visible in edit mode, but its listener is attached in both modes.
        staffLayout.setOnClickListener(new StaffClickListener(this));
        // Both submit buttons get their own listeners; the validating path is submitForm.
        submitButton.setOnClickListener(new SubmitClickListener3(this));
        submitNextButton.setOnClickListener(new SubmitNextClickListener(this));

    }

    /**
     * 删除图片的网络请求
     *
     * @param pkid
     */
    final void deleteAttachment(String pkid) {
        // Shows the loading indicator before the request; it stays up until the response handler
        // runs.
        MyApp.showLoading(this);
        // Marks the rental house list for refresh before the delete request is even answered.
        RentalHouseListActivity.needRefresh = 1;
        String url = AppConfig.URL + "mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            // UTF-8 support is required on every Java platform, so this catch does not run in
            // practice.
            params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // pkid identifies the attachment to remove; the type "fjxx" matches the type used for
        // queryOne, queryThumbnail and add.
        params.put("pkid", pkid);
        MyApp.httpClient.post(url, params, new DeleteAttachmentHandler(this));
    }

    /**
     * Set anew on every showDeleteDialog call, so it always refers to the dialog most recently
     * shown.
     */
    PopupWindow deletePopup;

    @SuppressLint("InflateParams")
    final void showDeleteDialog(final String pkid) {
        // A new dialog view and popup are inflated on each call; the pkid is captured by
        // ConfirmDeleteListener for that one dialog.
        View menuView = LayoutInflater.from(context).inflate(R.layout.dialog_picdel, null);
        TextView button01 = (TextView) menuView.findViewById(R.id.button01);
        TextView button02 = (TextView) menuView.findViewById(R.id.button02);
        button01.setOnClickListener(new ConfirmDeleteListener(this, pkid));
        button02.setOnClickListener(new CancelDeleteListener(this));
        // The transparent background drawable plus setFocusable(true) make the wrap-content popup
        // take touch and key input while it is open.
        deletePopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deletePopup.setAnimationStyle(R.style.AppBaseTheme);
        deletePopup.setFocusable(true);
        deletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * Fills the whole form from one detail object. getString throws JSONException for any missing
     * key, and the catch at the end then stops filling, so every field after the missing one keeps
     * its old value.
     */
    void fillDetail(JSONObject data) {
        try {
            // fjlist is a comma-separated list of attachment ids. Splitting it three times gives
            // three separate arrays: two are rewritten into URLs, while fileList keeps the raw
            // ids.
            String fileString = data.getString("fjlist");
            // An empty fjlist splits into one empty string, so the length is 1, not 0; that is why
            // the first entry is compared with "" below.
            thumbUrls = fileString.split(",");
            fileList = fileString.split(",");
            imageIds = fileString.split(",");
            if (imageIds.length > 0) {
                if (imageIds[0].equals("")) {
                    oldImagesLayout.setVisibility(View.GONE);
                } else {
                    oldImagesLayout.setVisibility(View.VISIBLE);
                }
            } else {
                oldImagesLayout.setVisibility(View.GONE);
            }
            // Each id is turned into two URLs. For example, id "a1" gives imageIds[0] ending
            // "queryOne.do?type=fjxx&userId=<encoded login>&pkid=a1" and thumbUrls[0] ending
            // "queryThumbnail.do?size=200&...&pkid=a1".
            for (int i = 0; i < imageIds.length; i++) {
                try {
                    imageIds[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + imageIds[i];
                    thumbUrls[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid=" + thumbUrls[i];
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // All three uploaded-picture tiles are hidden first, and the loop below then reveals
            // one tile per id.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);
            // Only indices 0 to 2 have tiles, so ids beyond the third are kept in the arrays but
            // never displayed.
            for (int i = 0; i < imageIds.length; i++) {
                if (i == 0) {
                    oldLayout1.setVisibility(View.VISIBLE);
                    oldClear1.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i],
                            oldImage1, displayOptions);
                }
                if (i == 1) {
                    oldLayout2.setVisibility(View.VISIBLE);
                    oldClear2.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i],
                            oldImage2, displayOptions);
                }
                if (i == 2) {
                    oldLayout3.setVisibility(View.VISIBLE);
                    oldClear3.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i],
                            oldImage3, displayOptions);
                }
            }


            // qiyeName
            TextView qiyeName = (TextView) findViewById(R.id.name_qiye);
            ((TextView) findViewById(R.id.name_qiye)).setText(data
                    .getString("dwmc"));
            // shijiName
            ((TextView) findViewById(R.id.name_shiji)).setText(data
                    .getString("sjmc"));
            // qiyeAddress
            TextView qiyeAddress = (TextView) findViewById(R.id.address_qiye);
            // The address text goes to the view and the trimmed address code to its tag, matching
            // the text/tag pair that submitForm requires.
            qiyeAddress.setText(data.getString("dwdzQhnxxdz"));
            qiyeAddress.setTag(data.getString("dwdzDzbm").trim());
            // addressValue is kept equal to the displayed address text.
            addressValue = data.getString("dwdzQhnxxdz");
            // faName
            ((TextView) findViewById(R.id.name_fa)).setText("null".equals(data
                    .getString("fzr")) ? "" : (data.getString("fzr")));
            // faren cardid
            ((TextView) findViewById(R.id.cardid_faren)).setText("null".equals(data
                    .getString("sfzh")) ? "" : (data.getString("sfzh")));
            // feixingzhizhao
            ((TextView) findViewById(R.id.feixingzhizhao)).setText("null".equals(data
                    .getString("fxzz")) ? "" : (data.getString("fxzz")));
            // address
            ((TextView) findViewById(R.id.address)).setText("null".equals(data
                    .getString("hjdxxdz")) ? "" : (data.getString("hjdxxdz")));
            // nowAddress
            ((TextView) findViewById(R.id.now_address)).setText("null".equals(data
                    .getString("xjdxxdz")) ? "" : (data.getString("xjdxxdz")));
            // phone_faren
            ((TextView) findViewById(R.id.phone_faren)).setText("null".equals(data
                    .getString("lxfs")) ? "" : (data.getString("lxfs")));
            // lianxiren
            ((TextView) findViewById(R.id.name_lxr)).setText("null".equals(data
                    .getString("lxr")) ? "" : (data.getString("lxr")));
            // qiye_phone
            ((TextView) findViewById(R.id.phone_qiye)).setText("null".equals(data
                    .getString("lxdh")) ? "" : (data.getString("lxdh")));
            // clubName
            ((TextView) findViewById(R.id.club_name)).setText("null".equals(data
                    .getString("mc")) ? "" : (data.getString("mc")));
            // wurenji
            ((TextView) findViewById(R.id.wurenji)).setText("null".equals(data
                    .getString("wrjsl")) ? "" : (data.getString("wrjsl")));
            // hangkongmoxing
            ((TextView) findViewById(R.id.hangkongmoxing)).setText("null".equals(data
                    .getString("hkmxsl")) ? "" : (data.getString("hkmxsl")));
            // id_zhizhao
            ((TextView) findViewById(R.id.id_zhizhao)).setText("null".equals(data
                    .getString("yyzzh")) ? "" : (data.getString("yyzzh")));

            // The yes/no answer decides whether the nine-category and fire-safety rows show. Only
            // for "是" (yes) are their values and the category code (tag) filled in; any other
            // value hides the rows and leaves them untouched.
            if ("是".equals(data.getString("sfjxcs_droplb"))) {
                nineCategoryLayout.setVisibility(View.VISIBLE);
                fireOfficerLayout.setVisibility(View.VISIBLE);
                fireCardLayout.setVisibility(View.VISIBLE);
                firePhoneLayout.setVisibility(View.VISIBLE);
                nineCategoryText.setText(data.getString("jxcsfl_droplb"));
                nineCategoryText.setTag(data.getString("jxcsfl"));

                fireOfficerName.setText(data.getString("xfaqzrrXm"));
                fireOfficerCard.setText(data.getString("xfaqzrrGmsfhm"));
                fireOfficerPhone.setText(data.getString("xfaqzrrLxdh"));
            } else {
                nineCategoryLayout.setVisibility(View.GONE);
                fireOfficerLayout.setVisibility(View.GONE);
                fireCardLayout.setVisibility(View.GONE);
                firePhoneLayout.setVisibility(View.GONE);
            }
            // The yes/no view gets the readable answer as text and the code as tag; submitForm
            // requires the tag and compares the text with "是".
            TextView changNineText = (TextView) findViewById(R.id.changsuo_nine);
            changNineText.setText(data.getString("sfjxcs_droplb"));
            changNineText.setTag(data.getString("sfjxcs"));

            // The task row is hidden when the record has no task number, counting "" and the text
            // "null" as none. Otherwise the readable task name goes to the text and the number to
            // the tag.
            if (data.getString("ssrwbh") == null || data.getString("ssrwbh").equals("") || data.getString("ssrwbh").equals("null")) {
                taskLayout.setVisibility(View.GONE);
            } else {
                taskText.setText(data.getString("ssrwbh_droplb"));
                taskText.setTag(data.getString("ssrwbh"));
                taskLayout.setVisibility(View.VISIBLE);
            }

            // For the management level, the text "null" (which getString returns for a JSON null)
            // is blanked in both the text and the tag.
            TextView gljb = (TextView) findViewById(R.id.gljb);
            gljb.setText(data
                    .getString("dwgljb_droplb").equals("null") ? "" : data
                    .getString("dwgljb_droplb"));
            gljb.setTag(data
                    .getString("dwgljb").equals("null") ? "" : data
                    .getString("dwgljb"));

            // huzhuName
            ((TextView) findViewById(R.id.name_ower)).setText("null".equals(data
                    .getString("fzXm")) ? "" : (data.getString("fzXm")));
            // huzhu cardid
            ((TextView) findViewById(R.id.cardid_ower)).setText("null".equals(data
                    .getString("fzGmsfhm")) ? "" : (data
                    .getString("fzGmsfhm")));
            // huzh_phone
            ((TextView) findViewById(R.id.phone_ower)).setText("null".equals(data
                    .getString("fzLxdh")) ? "" : (data.getString("fzLxdh")));

        } catch (JSONException e) {
            // A JSONException only prints its stack trace; the form stays partly filled with no
            // message to the user.
            e.printStackTrace();
        }
    }

    /**
     * Nine-category and fire-safety views, assigned in initViews and filled either by fillDetail
     * or from ID card results.
     */
    private TextView nineCategoryText;// 九小场所分类
    TextView legalCardText;// 法人身份证

    LinearLayout nineCategoryLayout;
    LinearLayout fireOfficerLayout;// 消防安全责任人
    LinearLayout fireCardLayout;// 消防安全责任人身份证
    LinearLayout firePhoneLayout;// 消防安全责任人联系电话
    private TextView fireOfficerName;// 消防安全责任人姓名
    TextView fireOfficerCard;// 消防安全责任人身份证
    private TextView fireOfficerPhone;// 消防安全责任人联系电话

    /**
     * Second popup built from the same dialog_yzm layout as yzmPopup, but with its own set of
     * three listeners.
     */
    PopupWindow yzmPopup2;

    /**
     * Builds yzmPopup2 but does not show it; the buttons button01, button02 and button03 each get
     * a listener bound to this activity.
     */
    private void initFireYzmPopup() {
        View yzmview = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
        TextView button01 = (TextView) yzmview.findViewById(R.id.button01);
        TextView button02 = (TextView) yzmview.findViewById(R.id.button02);
        TextView button03 = (TextView) yzmview.findViewById(R.id.button03);
        button03.setOnClickListener(new FireYzmRefreshListener(this));
        button01.setOnClickListener(new FireYzmConfirmListener(this));
        button02.setOnClickListener(new FireYzmCloseListener(this));
        // Wrap-content size with a transparent background and focus, the same setup as the other
        // popups in this screen.
        yzmPopup2 = new PopupWindow(yzmview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        yzmPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        yzmPopup2.setAnimationStyle(R.style.AppBaseTheme);
        yzmPopup2.setFocusable(true);
    }

    private LinearLayout addressLayout;// 企业地址
    /**
     * First popup built from dialog_yzm, with listeners different from those of yzmPopup2.
     */
    PopupWindow yzmPopup;

    private void initYzmPopup() {
        View yzmview = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
        TextView button01 = (TextView) yzmview
                .findViewById(R.id.button01);
        TextView button02 = (TextView) yzmview
                .findViewById(R.id.button02);
        TextView button03 = (TextView) yzmview
                .findViewById(R.id.button03);
        // Only button03, button01 and button02 of the inflated layout are wired; the popup is
        // built here and shown elsewhere.
        button03.setOnClickListener(new DanweiFaceAlignClickListener2(this));
        button01.setOnClickListener(new DanweiVideoOcrClickListener(this));
        button02.setOnClickListener(new YzmCloseListener(this));
        yzmPopup = new PopupWindow(yzmview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        yzmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        yzmPopup.setAnimationStyle(R.style.AppBaseTheme);
        yzmPopup.setFocusable(true);
    }

    /** 清空已选图片 */
    private void clearImagePaths() {
        // Resets slots 0 to 3; imagePaths has five entries, so index 4 keeps its initial null,
        // which uploadAttachments never reads.
        for (int i = 0; i < 4; i++) {
            imagePaths[i] = "";
        }
        pendingText = "";

    }

    /** 获取企业详细信息 */
    final void loadDetail() {
        // Requests the record's details with GET; DetailHandler receives the response.
        MyApp.showLoading(this);
        JSONObject j = new JSONObject();
        try {
            j.put("zagldwbm", URLEncoder.encode(id + "", "utf-8"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = null;
        // The URL carries the URL-encoded login code as userId and the raw id as zagldwbm.
        try {
            url = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
                    + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&zagldwbm=" + id;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Log.i is called with url, which is still null if the encoding above had thrown.
        Log.i("urlurl", url);
        // 发送网络请求
        MyApp.httpClient.get(url, new DetailHandler(this));
    }

    /** 查看任务列表 */
    final void showTaskDropdown() {
        // The dropdown is two thirds as wide as the task row, e.g. a 900 px row gives a 600 px
        // popup, anchored just below the task text view.
        taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
        taskPopup.showAsDropDown(taskText);
    }

    /** 加载任务列表 */
    private void loadTaskList() {

        // Asks for the user's task list with a POST; TaskListHandler4 handles the response.
        RequestParams params = new RequestParams();

        // The same login code is sent both as userId and as slr, unencoded here, unlike the other
        // requests that URL-encode it.
        params.put("userId", MyApp.getPreference("logincode"));
        params.put("slr", MyApp.getPreference("logincode"));
        params.put("xxycl", "2");

        String url = AppConfig.URL + "mobile/rw/queryRwList.do?";
        // 发送网络请求
        MyApp.httpClient.post(url, params, new TaskListHandler4(
                this));
    }

    /** 设置图片加载显示相关属性 */
    private void initImageOptions(Context context) {
        // The same placeholder drawable is used while loading, for an empty URI and on failure.
        // Images are cached in memory and on disk, scaled exactly, rotated by EXIF data and
        // decoded as RGB_565.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ssp_pic)
                .showImageForEmptyUri(R.drawable.ssp_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)// 使用RGB_565以节省内存
                .build();
    }

    // 添加图片按钮
    private ImageView addPicImage;

    /** 清除图片 */
    public void Clear_image(View v) {
        // Branches on the clicked view's id. Removing a picture shifts the later paths one slot
        // left, e.g. paths [A, B, C] become [B, C, ""] when slot 0 is cleared and [A, C, ""] when
        // slot 1 is cleared.
        switch (v.getId()) {
            // 清除第一张图片
            case R.id.image_clear1:
                // Slot 0 is emptied and then immediately overwritten by slot 1's path in the shift
                // below.
                imagePaths[0] = "";
                ImageView iamge1 = (ImageView) findViewById(R.id.image_1);
                iamge1.setImageResource(R.drawable.addimage);
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                // If the second tile holds no picture, the add button comes back; otherwise the
                // second tile's picture moves into the first tile.
                if (image2.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    image2.setTag("");
                    image1.setImageDrawable(image2.getDrawable());
                    layout1.setVisibility(View.VISIBLE);
                }
                // Moves the third tile's picture into the second, or, when the third tile is
                // empty, resets the second tile and hides the third.
                if (image3.getTag() == "") {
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
            // 清除第二张图片
            case R.id.image_clear2:
                // Clearing slot 1 does not reset slot 0; it only pulls slot 2 forward and empties
                // slot 2.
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
            // 清除第三张图片
            case R.id.image_clear3:
                // Slot 2 has nothing after it, so only its own path, picture and tag are reset,
                // and the clicked clear button is hidden.
                imagePaths[2] = "";
                ImageView photo3 = (ImageView) findViewById(R.id.image_3);
                photo3.setImageResource(R.drawable.addimage);
                v.setVisibility(View.GONE);
                image3.setTag("");
                break;
            default:
                break;
        }
    }

    /**
     * The image view that receives the next picked or captured bitmap in onActivityResult.
     */
    ImageView currentImageView;

    /** 选择图片 */
    public void Select_image(View v) {
        // Records which tile was tapped before the source popup opens: the view itself, its slot
        // in selectedIndex, and the clear button that should reappear once a picture arrives.
        currentImageView = (ImageView) v;
        switch (v.getId()) {
            case R.id.image_1:
                // Only the first tile makes its parent layout visible; the other tiles are
                // revealed by onActivityResult after the previous slot has been filled.
                RelativeLayout layout = (RelativeLayout) v.getParent();
                layout.setVisibility(View.VISIBLE);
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
            default:
                break;
        }
        // For an id outside the three tiles, selectedIndex and clearButton keep their earlier
        // values, but currentImageView is still replaced with the clicked view.
        pickPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

    }

    /** 初始化拍照、相册弹窗 */
    @SuppressLint("InflateParams")
    private void initPhotoPopup() {
        // The photo-source popup has two choices; their listeners are bound to this activity and
        // start the camera or the gallery.
        View menuView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
        TextView button01 = (TextView) menuView
                .findViewById(R.id.button01);
        TextView button02 = (TextView) menuView
                .findViewById(R.id.button02);
        button01.setOnClickListener(new TakePhotoListener3(
                this));
        button02.setOnClickListener(new PickGalleryListener(
                this));

        // Built once here and reused by every Select_image call.
        pickPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickPopup.setAnimationStyle(R.style.AppBaseTheme);
        pickPopup.setFocusable(true);
    }

    /**
     * Decode bounds for picked and captured pictures, passed to BitmapUtil.decodeSampledBitmap as
     * width 500 and height 600.
     */
    final private static int PICTURE_DEFAULT_WIDTH = 500;
    final private static int PICTURE_DEFAULT_HEIGHT = 600;

    /** 校验并提交单位信息 */
    protected void submitForm() {
        // The change-list flag is set before any validation, so in edit mode it is set even when
        // the submit is then rejected.
        if (type.equals("bg")) {
            ChangSuoListActivity.resumeFlag = 1;
        }
        // 准备参数
        JSONObject parameter = new JSONObject();
        // Fields are checked in a fixed order and the first failing required field shows a toast
        // and returns, so nothing is sent. Optional fields send "" when their text is empty or the
        // text "null".
        try {
            // 坐标
            parameter.put("xzb", AppConfig.xCoordinate);
            // The coordinates come from AppConfig's current values, whatever they hold at submit
            // time.
            parameter.put("yzb", AppConfig.yCoordinate);

            // The owner's name is optional, but the owner's phone further down is required.
            TextView huzhuNameView = (TextView) findViewById(R.id.name_ower);
            if (huzhuNameView.getText() == null
                    || huzhuNameView.getText().toString().equals("") || huzhuNameView.getText().toString().equals("null")) {
                parameter.put("fzXm", "");
            } else {
                parameter.put("fzXm", huzhuNameView.getText().toString());
            }

            TextView huzhuCardView = (TextView) findViewById(R.id.cardid_ower);
            if (huzhuCardView.getText() == null
                    || huzhuCardView.getText().toString().equals("") || huzhuCardView.getText().toString().equals("null")) {
                parameter.put("fzGmsfhm", "");
            } else {
                // A non-empty owner ID must be exactly 18 characters and pass IdCardUtil.validate,
                // which returns "" when valid and a message otherwise. For example, 17 characters
                // shows the length toast and returns before validate is called.
                if (huzhuCardView.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else if (!IdCardUtil.validate(huzhuCardView
                        .getText().toString()).equals("")) {
                    ToastUtil.show(IdCardUtil.validate(huzhuCardView
                            .getText().toString()));
                    return;
                } else {
                    parameter.put("fzGmsfhm", huzhuCardView.getText().toString());
                }
            }

            // The owner's phone is the first required field checked; an empty value stops the
            // submit here.
            TextView huzhusPhoneView = (TextView) findViewById(R.id.phone_ower);
            if (huzhusPhoneView.getText() == null
                    || huzhusPhoneView.getText().toString().equals("") || huzhusPhoneView.getText().toString().equals("null")) {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            } else {
                parameter.put("fzLxdh", huzhusPhoneView.getText().toString());
            }

            // 企业名称
            TextView qiyeNameView = (TextView) findViewById(R.id.name_qiye);
            // Unit name, actual name, person in charge, that person's phone and the unit phone are
            // all required, each with its own message.
            if (qiyeNameView.getText() == null
                    || qiyeNameView.getText().toString().equals("") || qiyeNameView.getText().toString().equals("null")) {
                ToastUtil.show("企业名不能为空！");
                return;
            } else {
                parameter.put("dwmc", qiyeNameView.getText().toString());
            }
            // 营业执照
            TextView ideNumberView = (TextView) findViewById(R.id.id_zhizhao);
            if (ideNumberView.getText() == null
                    || ideNumberView.getText().toString().equals("") || ideNumberView.getText().toString().equals("null")) {
                parameter.put("yyzzh", "");
            } else {
                parameter.put("yyzzh", ideNumberView.getText().toString());
            }
            TextView gljbView = (TextView) findViewById(R.id.gljb);

            // The management level is read from the tag (the code set by the picker), not from the
            // visible text.
            if (gljbView.getTag() == null
                    || gljbView.getTag().toString().equals("") || gljbView.getTag().toString().equals("null")) {
                parameter.put("dwgljb", "");
            } else {
                parameter.put("dwgljb", gljbView.getTag().toString());
            }

            TextView shijiNameView = (TextView) findViewById(R.id.name_shiji);
            if (shijiNameView.getText() == null
                    || shijiNameView.getText().toString().equals("") || shijiNameView.getText().toString().equals("null")) {
                ToastUtil.show("实际名称不能为空！");
                return;
            } else {
                parameter.put("sjmc", shijiNameView.getText().toString());
            }

            TextView faNameView = (TextView) findViewById(R.id.name_fa);
            if (faNameView.getText() == null
                    || faNameView.getText().toString().equals("") || faNameView.getText().toString().equals("null")) {
                ToastUtil.show("负责人名称不能为空！");
                return;
            } else {
                parameter.put("fzr", faNameView.getText().toString());
            }
            TextView faRenCardIdView = (TextView) findViewById(R.id.cardid_faren);
            // The legal person's ID is sent as typed; unlike the owner's ID it is not
            // length-checked or validated here.
            if (faRenCardIdView.getText() == null
                    || faRenCardIdView.getText().toString().equals("") || faRenCardIdView.getText().toString().equals("null")) {
                parameter.put("sfzh", "");
            } else {
                parameter.put("sfzh", faRenCardIdView.getText()
                        .toString());
            }
            TextView feiXingZhizhaoView = (TextView) findViewById(R.id.feixingzhizhao);
            if (feiXingZhizhaoView.getText() == null
                    || feiXingZhizhaoView.getText().toString().equals("") || feiXingZhizhaoView.getText().toString().equals("null")) {
                parameter.put("fxzz", "");
            } else {
                parameter.put("fxzz", feiXingZhizhaoView.getText()
                        .toString());
            }
            TextView addressView = (TextView) findViewById(R.id.address);
            if (addressView.getText() == null
                    || addressView.getText().toString().equals("") || addressView.getText().toString().equals("null")) {
                parameter.put("hjdxxdz", "");
            } else {
                parameter.put("hjdxxdz", addressView.getText()
                        .toString());
            }
            TextView nowAddressView = (TextView) findViewById(R.id.now_address);
            if (nowAddressView.getText() == null
                    || nowAddressView.getText().toString().equals("") || nowAddressView.getText().toString().equals("null")) {
                parameter.put("xjdxxdz", "");
            } else {
                parameter.put("xjdxxdz", nowAddressView.getText()
                        .toString());
            }

            TextView faRenPhoneView = (TextView) findViewById(R.id.phone_faren);
            if (faRenPhoneView.getText() == null
                    || faRenPhoneView.getText().toString().equals("") || faRenPhoneView.getText().toString().equals("null")) {
                ToastUtil.show("负责人联系方式不能为空！");
                return;
            } else {
                parameter.put("lxfs", faRenPhoneView.getText()
                        .toString());
            }

            // 联系人
            TextView lianxirenView = (TextView) findViewById(R.id.name_lxr);
            if (lianxirenView.getText() == null
                    || lianxirenView.getText().toString().equals("") || lianxirenView.getText().toString().equals("null")) {
                parameter.put("lxr", "");
            }

            parameter.put("lxr", lianxirenView.getText()
                    .toString());

            // 企业联系方式
            TextView disputePhoneView = (TextView) findViewById(R.id.phone_qiye);
            if (disputePhoneView.getText() == null
                    || disputePhoneView.getText().toString().equals("") || disputePhoneView.getText().toString().equals("null")) {
                ToastUtil.show("联系电话不能为空！");
                return;
            } else {
                parameter.put("lxdh", disputePhoneView.getText()
                        .toString());
            }

            // The unit address needs both text and tag. Text without a tag code means the address
            // was typed rather than picked, and the submit stops with the not-recorded message.
            TextView addressqyView = (TextView) findViewById(R.id.address_qiye);
            if (addressqyView.getText() == null
                    || addressqyView.getText().toString().equals("") || addressqyView.getText().toString().equals("null")) {
                ToastUtil.show("详细地址不能为空！");
                return;
            } else {
                if (addressqyView.getTag() == null
                        || addressqyView.getTag().toString().equals("") || addressqyView.getTag().toString().equals("null")) {
                    ToastUtil.show("该地址未收录请仔细核对！");
                    return;
                } else {
                    parameter.put("dwdzQhnxxdz", addressqyView.getText()
                            .toString());
                    parameter.put("dwdzDzbm", addressqyView.getTag()
                            .toString());
                }

            }

            TextView clubNameView = (TextView) findViewById(R.id.club_name);
            if (clubNameView.getText() == null
                    || clubNameView.getText().toString().equals("") || clubNameView.getText().toString().equals("null")) {
                parameter.put("mc", "");
            } else {
                parameter.put("mc", clubNameView.getText()
                        .toString());
            }
            TextView wurenjiView = (TextView) findViewById(R.id.wurenji);
            if (wurenjiView.getText() == null
                    || wurenjiView.getText().toString().equals("") || wurenjiView.getText().toString().equals("null")) {
                parameter.put("wrjsl", "");
            } else {
                parameter.put("wrjsl", wurenjiView.getText().toString());
            }
            TextView hangkongmoxingView = (TextView) findViewById(R.id.hangkongmoxing);
            if (hangkongmoxingView.getText() == null
                    || hangkongmoxingView.getText().toString().equals("") || hangkongmoxingView.getText().toString().equals("null")) {
                parameter.put("hkmxsl", "");
            } else {
                parameter.put("hkmxsl", hangkongmoxingView.getText()
                        .toString());
            }
            // The yes/no tag is required. Only when the visible text is "是" (yes) are the
            // nine-category fields read; sfjxcs is added in both cases.
            TextView changsuonineView = (TextView) findViewById(R.id.changsuo_nine);
            if (changsuonineView.getTag() == null
                    || changsuonineView.getTag().toString().equals("") || changsuonineView.getTag().toString().equals("null")) {
                ToastUtil.show("请选择是否");
                return;
            } else {
                // The check looks at the category's text, but the code sent is its tag, so the
                // text and tag must have been set together by the picker or fillDetail.
                if (changsuonineView.getText().toString().equals("是")) {

                    if (nineCategoryText.getText() == null
                            || nineCategoryText.getText().toString().equals("") || nineCategoryText.getText().toString().equals("null")) {
                        ToastUtil.show("请选择九小场所分类");
                        return;
                    } else {
                        parameter.put("jxcsfl", nineCategoryText.getTag()
                                .toString());
                    }
                    if (fireOfficerName.getText() == null
                            || fireOfficerName.getText().toString().equals("") || fireOfficerName.getText().toString().equals("null")) {
                        parameter.put("xfaqzrrXm", "");
                    } else {
                        parameter.put("xfaqzrrXm", fireOfficerName
                                .getText().toString());
                    }

                    if (fireOfficerCard.getText() == null
                            || fireOfficerCard.getText().toString().equals("") || fireOfficerCard.getText().toString().equals("null")) {
                        parameter.put("xfaqzrrGmsfhm", "");
                    } else {
                        // A non-empty fire-safety officer ID gets the same 18-character and
                        // IdCardUtil.validate checks as the owner's ID.
                        if (fireOfficerCard.getText().toString()
                                .length() != 18) {
                            ToastUtil.show("请输入18位消防责任人身份证号！");
                            return;
                        } else if (!IdCardUtil.validate(fireOfficerCard
                                .getText().toString()).equals("")) {
                            ToastUtil.show(IdCardUtil
                                    .validate(fireOfficerCard.getText().toString()));
                            return;
                        } else {
                            parameter.put("xfaqzrrGmsfhm", fireOfficerCard
                                    .getText().toString());
                        }
                    }

                    if (fireOfficerPhone.getText() == null
                            || fireOfficerPhone.getText().toString().equals("") || fireOfficerPhone.getText().toString().equals("null")) {
                        parameter.put("xfaqzrrLxdh", "");
                    } else {
                        parameter.put("xfaqzrrLxdh", fireOfficerPhone
                                .getText().toString());
                    }
                }
                parameter.put("sfjxcs", changsuonineView.getTag()
                        .toString());
            }

            // The task number is optional; ssrwbh is added only when the task view's tag holds a
            // real value.
            TextView taskNametextView = (TextView) findViewById(R.id.task);
            if (taskNametextView.getTag() != null
                    && !taskNametextView.getTag().toString().equals("") && !taskNametextView.getTag().toString().equals("null")) {
                parameter.put("ssrwbh", taskNametextView
                        .getTag().toString());
            }
            // Edit mode also puts the record id into the JSON; both modes send the unit type code
            // paramCode.
            if (type.equals("bg")) {
                parameter.put("zagldwbm", id);
                parameter.put("dwlxdm", paramCode);
            } else {
                parameter.put("dwlxdm", paramCode);
            }

        } catch (Exception e) {
            return;
        }

        // Reached only when every check above has passed.
        saveCompany(parameter);

    }

    /** 保存单位信息 */
    private void saveCompany(JSONObject params) {

        // Loading is shown before the request and is left for SaveCompanyHandler.
        MyApp.showLoading(this);
        String url = "";
        try {
            // The JSON is URL-encoded, then passed through ParamEncoder.encode, and placed in the
            // query as jsonstr. Edit mode also appends zagldwbm=id; paramCode and id are appended
            // without encoding.
            if (type.equals("bg")) {
                url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
                        + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
                        + ParamEncoder.encode(URLEncoder.encode(params.toString(), "utf-8")) + "&dwlxdm="
                        + paramCode + "&zagldwbm=" + id;
            } else {
                url = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
                        + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
                        + ParamEncoder.encode(URLEncoder.encode(params.toString(), "utf-8")) + "&dwlxdm="
                        + paramCode;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The save goes out as a GET, so the whole encoded form travels in the URL.
        MyApp.httpClient.get(url, new SaveCompanyHandler(
                this));

    }

    /**
     * Starts at 1 and grows by one each time a picture lands in slot 0 or 1.
     */
    int imageCount = 1;

    /** 上传图片到服务器 */
    final void uploadAttachments() {
        // Posts the new pictures as one JSON array to add.do, tagged with relationId;
        // UploadHandler receives the response.
        MyApp.showLoading(this);
        String url = AppConfig.URL + "mobile/zp/add.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        params.put("relationId", relationId);
        // Non-empty paths are kept in slot order, e.g. slots [A, "", C] give the list [A, C], so
        // the array has no gaps.
        ArrayList<String> paths = new ArrayList<String>();
        if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].toString().equals("null")) {
            paths.add(imagePaths[0]);
        }
        if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].toString().equals("null")) {
            paths.add(imagePaths[1]);
        }
        if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].toString().equals("null")) {
            paths.add(imagePaths[2]);
        }
        JSONArray jsonArray = new JSONArray();
        JSONObject picture = new JSONObject();
        // Each picture becomes an object holding its file path as fileName, the fixed type
        // "image/png", and the file content from MyApp.encodeFile as affix.
        for (int j = 0; j < paths.size(); j++) {
            try {
                picture = new JSONObject();
                picture.put("fileName", paths.get(j));
                picture.put("type", "image/png");// 设置图片类型
                picture.put("affix", MyApp.encodeFile(paths.get(j)));
                jsonArray.put(picture);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // With no pictures the array is "[]" and the request is still sent.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonArray.toString(),
                    "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        /** 发送网络请求 */
        MyApp.httpClient.post(url, params, new UploadHandler(this));
    }

    /** 拍摄或选择结束后回调 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // needUpload becomes true only in the gallery and camera branches and triggers the slot
        // reveal further down.
        boolean needUpload = false;
        // RESULT_OK results go by request code. Any other result code leads to the else-if chain
        // below: result code 102 for the address, then request codes 190 and 20000 with result
        // code 111111.
        if (resultCode == RESULT_OK) {

            // finish() does not return from this method, so the checks below still run for this
            // request code.
            if (requestCode == 1000) {
                RentalHouseListActivity.needRefresh = 1;
                finish();
            }
            // Owner fields are overwritten only with non-empty extras, so a missing name or number
            // keeps what was already on the form.
            if (requestCode == 666666) {
                if (data != null) {
                    String huzhuCard = data.getStringExtra("sfzh");
                    String huzhuName = data.getStringExtra("xm");
                    String photoId = data.getStringExtra("xp");
                    TextView huzhummName = (TextView) findViewById(R.id.name_ower);
                    if (huzhuName != null && !huzhuName.equals("")) {
                        ((TextView) findViewById(R.id.name_ower)).setText(huzhuName);
                    }
                    if (huzhuCard != null && !huzhuCard.equals("")) {
                        ((TextView) findViewById(R.id.cardid_ower)).setText(huzhuCard);
                    }
                }
            } else if (requestCode == 777777) {
                // Same rule for the chuzu_name and cardid_chuzu views: only non-empty extras
                // replace the current text.
                if (data != null) {
                    String chuzuCard = data.getStringExtra("sfzh");
                    String chuzuName = data.getStringExtra("xm");
                    String photoId = data.getStringExtra("xp");
                    TextView chuzuNameView = (TextView) findViewById(R.id.chuzu_name);
                    if (chuzuName != null && !chuzuName.equals("")) {
                        ((TextView) findViewById(R.id.chuzu_name)).setText(chuzuName);
                    }
                    if (chuzuCard != null && !chuzuCard.equals("")) {
                        ((TextView) findViewById(R.id.cardid_chuzu)).setText(chuzuCard);
                    }
                }

            }
            // The camera and gallery use request codes 3 and 2; the picture always goes into the
            // slot chosen last in Select_image.
            switch (requestCode) {
                case FLAG_GALLERY:// 相册选择
                    // The inner check repeats the case conditions and adds the null check on data;
                    // without data nothing is decoded, but needUpload is still set below.
                    if (requestCode == FLAG_GALLERY && resultCode == RESULT_OK && null != data) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // Looks up the file path in MediaStore's DATA column and falls back to
                        // MyApp.getPathFromUri when the cursor is null, the column is missing or
                        // the cursor is empty.
                        Cursor cursor = getContentResolver().query(
                                selectedImage, filePathColumn, null, null, null);
                        String picturePath = null;
                        // The cursor is closed in finally, so it is released even if reading the
                        // column throws.
                        if (cursor != null) {
                            try {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                if (columnIndex >= 0 && cursor.moveToFirst()) {
                                    picturePath = cursor.getString(columnIndex);
                                } else {
                                    picturePath = MyApp.getPathFromUri(context,
                                            selectedImage);
                                }
                            } finally {
                                cursor.close();
                            }
                        } else {
                            picturePath = MyApp.getPathFromUri(context,
                                    selectedImage);
                        }
                        /** 显示图片 */
                        bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(picturePath,
                                PICTURE_DEFAULT_WIDTH, PICTURE_DEFAULT_HEIGHT);
                        // Only a successful decode stores a path, shows the bitmap and tags the
                        // view with 1, the tag value the reveal code below tests for.
                        if (bitmaps[selectedIndex] != null) {
                            // saveTempBitmap's return value becomes the slot's path, so
                            // uploadAttachments later reads the saved temporary file rather than
                            // the gallery file.
                            imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,
                                    bitmaps[selectedIndex]);
                            try {
                                addLayout.setVisibility(View.GONE);
                                currentImageView.setVisibility(View.VISIBLE);
                                currentImageView.setImageBitmap(bitmaps[selectedIndex]);
                                currentImageView.setTag(1);
                                if (clearButton != null) {
                                    clearButton.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                    needUpload = true;
                    break;
                case FLAG_PHOTO:
                    try {
                        // The camera result is read from one fixed file under external storage, so
                        // each capture replaces the previous one at that path.
                        String path = Environment.getExternalStorageDirectory()
                                + "/images/workupload.jpg";
                        /** 显示图片 */
                        bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(path,
                                PICTURE_DEFAULT_WIDTH, PICTURE_DEFAULT_HEIGHT);

                    } catch (Exception e) {

                    }
                    // Same display steps as the gallery branch: store the path, hide the add
                    // button, show the bitmap, set tag 1 and reveal the slot's clear button.
                    if (bitmaps[selectedIndex] != null) {
                        imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,
                                bitmaps[selectedIndex]);
                        try {
                            addLayout.setVisibility(View.GONE);
                            currentImageView.setVisibility(View.VISIBLE);
                            currentImageView.setImageBitmap(bitmaps[selectedIndex]);
                            currentImageView.setTag(1);
                            if (clearButton != null) {
                                clearButton.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {

                        }
                    }
                    needUpload = true;
                    break;
            }
            // After slot 0 or 1 receives a picture, the next slot is revealed with an empty tag
            // unless it already shows a photo, so pictures fill in left to right. Slot 2 is the
            // last one and reveals nothing. For example, picking into slot 0 shows layout2 and
            // raises imageCount from 1 to 2.
            if (needUpload) {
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
                }
            }

            // Request code 100000 carries an ID card scan for the owner. A double quote at the
            // checked position shows the align prompt; otherwise fillOwnerFromIdCard fills the
            // owner fields.
            if (requestCode == 100000) {
                if (data != null) {
                    IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                    try {
                        // The card data bytes are decoded as GBK text and trimmed before the Num
                        // key is looked up.
                        String jsonStr = new String(idCardInfo.getCharInfo(), "gbk");
                        jsonStr = jsonStr.trim();
                        int numBegin = jsonStr.indexOf("Num\"");
                        // Takes the single character 15 positions after the start of the Num key.
                        // If the key is missing, indexOf gives -1 and the range becomes 14 to 15;
                        // text that is too short throws, and the catch below only prints it.
                        String judgeStr = jsonStr.substring(numBegin + 15, numBegin + 16);
                        if (judgeStr.equals("\"")) {
                            ToastUtil.show("请身份证正面对准识别框");
                        } else {
                            fillOwnerFromIdCard(idCardInfo);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

            } else if (requestCode == 20000) {
                // 消防安全责任人
                if (data != null) {
                    // Same scan check as for the owner, but a good scan fills the fire-safety
                    // officer fields through fillFireOfficerFromIdCard.
                    IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                    try {
                        String jsonStr = new String(idCardInfo.getCharInfo(), "gbk");
                        jsonStr = jsonStr.trim();
                        int numBegin = jsonStr.indexOf("Num\"");
                        String judgeStr = jsonStr.substring(numBegin + 15, numBegin + 16);
                        if (judgeStr.equals("\"")) {
                            ToastUtil.show("请身份证正面对准识别框");
                        } else {
                            fillFireOfficerFromIdCard(idCardInfo);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

            }

        } else if (resultCode == 102) {// 企业地址
            // Result code 102 is matched whatever the request code was. The address text,
            // addressValue and the code in the tag are updated together, keeping the text/tag pair
            // that submitForm checks.
            Bundle bundle = data.getExtras();
            TextView tvaddress = (TextView) findViewById(R.id.address_qiye);
            tvaddress.setText(bundle.getString("xxdzvalue"));
            addressValue = bundle.getString("xxdzvalue");
            tvaddress.setTag(bundle.getString("xxdzcode"));

        } else if (requestCode == 190) {
            // Request code 190 with result code 111111 carries a JSON string in the cardinfo
            // extra; its name and cardNo fill the owner fields.
            if (resultCode == 111111) {
                if (data != null) {
                    String cardInfoString = data.getStringExtra("cardinfo");
                    if (cardInfoString != null) {
                        JSONObject j;
                        try {
                            // Invalid JSON or a missing name or cardNo key throws JSONException,
                            // which is printed; if cardNo is missing, the name has already been
                            // set.
                            j = new JSONObject(cardInfoString);
                            if (j != null) {
                                TextView huzhuName = (TextView) findViewById(R.id.name_ower);
                                ((TextView) findViewById(R.id.name_ower)).setText(j
                                        .getString("name"));
                                ((TextView) findViewById(R.id.cardid_ower)).setText(j
                                        .getString("cardNo"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (requestCode == 20000) {
            // Request code 20000 is handled in two places: with RESULT_OK it holds an IdCardInfo,
            // and with result code 111111 it holds a cardinfo JSON string that fills the
            // fire-safety officer's name and ID.
            if (resultCode == 111111) {
                if (data != null) {
                    String cardInfoString = data.getStringExtra("cardinfo");
                    if (cardInfoString != null) {
                        JSONObject j;
                        try {
                            j = new JSONObject(cardInfoString);
                            if (j != null) {
                                TextView xiaofangren = (TextView) findViewById(R.id.xiaofangren);
                                ((TextView) findViewById(R.id.xiaofangren)).setText(j.getString("name"));
                                ((TextView) findViewById(R.id.card_xfr)).setText(j.getString("cardNo"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // The base class is called last, after every branch above, whatever the request and result
        // codes were.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Parses the GBK-decoded card text as JSON and copies Name.value to the fire-safety officer's
     * name and Num.value to the officer's ID field. A missing Num key throws after the name has
     * already been written, so the name changes while the ID keeps its old value.
     */
    private void fillFireOfficerFromIdCard(IdCardInfo idCardInfo) {
        JSONObject j;
        try {
            String jsonStr = new String(idCardInfo.getCharInfo(), "gbk");
            jsonStr = jsonStr.trim();
            // The text must be a full JSON object; the Num position check in onActivityResult
            // looks at a single character only and does not guarantee this.
            j = new JSONObject(jsonStr);
            TextView xiaofangren = (TextView) findViewById(R.id.xiaofangren);
            ((TextView) findViewById(R.id.xiaofangren)).setText(j.getJSONObject("Name").getString(
                    "value"));
            ((TextView) findViewById(R.id.card_xfr)).setText(j.getJSONObject("Num").getString(
                    "value"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as fillFireOfficerFromIdCard, but it writes Name.value and Num.value into the
     * owner's name and ID views. Errors are printed and leave the fields that were not yet reached
     * unchanged.
     */
    private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
        JSONObject j;
        try {
            String jsonStr = new String(idCardInfo.getCharInfo(), "gbk");
            jsonStr = jsonStr.trim();
            // A JSONException here, such as from invalid JSON or a missing Name key, is printed by
            // the catch below and no owner field changes.
            j = new JSONObject(jsonStr);
            TextView huzhuName = (TextView) findViewById(R.id.name_ower);
            ((TextView) findViewById(R.id.name_ower)).setText(j.getJSONObject("Name").getString(
                    "value"));
            ((TextView) findViewById(R.id.cardid_ower)).setText(j.getJSONObject("Num").getString(
                    "value"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
