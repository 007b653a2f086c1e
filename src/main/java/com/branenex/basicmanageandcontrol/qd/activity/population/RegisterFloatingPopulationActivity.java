/*
 * Android form screen that collects a new population record, or changes, declares or reviews an
 * existing one, and manages the record's photos. initLayout reads the mode and address values from
 * Intent extras, and initViews and initListeners use those fields, so initLayout must run first.
 * In change mode (flag "bg") loadRecord queries the server, and fillFormFromJson fills the rows
 * from a record JSON; saveRecord, uploadPhotos, approveRecord and deletePhoto post to the server
 * with response handlers. New photos live in slots 0 to 2, with temp file paths in photoPaths,
 * filled by onActivityResult and shifted left by Clear_image.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.AddressBean;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;
import com.branenex.basicmanageandcontrol.dialog.HouseholdRegionListener;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.dialog.StreetPickerListener;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives the index chosen in the task dropdown through onItemChosen, because initViews
 * registers this activity as the SpinnerPopupWindow's listener.
 */
public class RegisterFloatingPopulationActivity extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {

    public static int pageState = 0;
    /**
     * Value of the "flag" extra. "bg" loads the existing record, shows the cancel button and makes
     * saveRecord post to changesyrk.do instead of addsyrk.do. initViews and saveRecord call equals
     * on it directly, so the extra must be present.
     */
    String operationFlag;
    /**
     * Value of the "typee" extra. initViews knows four values: "shrk", "sbrk" and "cjrk" show the
     * address row, and "cjrk" and "cjrkfw" start loadTaskList. In change mode "shrk" also swaps
     * submit for the review button and "sbrk" does the reverse.
     */
    String operationType;
    /**
     * Record key from the "rkbm" extra, replaced by "" when absent. Sent as pkid by loadRecord and
     * approveRecord, and as relationId by uploadPhotos.
     */
    String recordId;
    /**
     * Sent as the zjhm parameter of the photo upload in uploadPhotos.
     */
    String idNumber;
    LinearLayout addLayout;
    PopupWindow verifyCodePopup;
    /**
     * Full-size photo URLs for the record's existing photos, built by fillFormFromJson from the
     * comma-separated fjlist ids.
     */
    String[] photoUrls;
    /**
     * Parallel to taskList: onItemChosen reads both lists at the same index, so they must keep the
     * same length and order. spinnerAdapter is handed this same list object.
     */
    List<String> taskNames = new ArrayList<String>();
    List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
    private SpinnerPopupWindow taskPopup;
    private TextView taskNameView;
    private TextView gotimeView;
    private TextView identifyButton;

    /**
     * Posts the login code as both userId and slr, with xxycl fixed at "2", to the task list
     * endpoint. The call returns at once and TaskListLoadHandler receives the reply later, so the
     * task lists are still empty when initViews builds the adapter right after this call.
     */
    private void loadTaskList() {
        RequestParams params = new RequestParams();
        params.put("userId", MyApp.getPref("logincode"));
        params.put("slr", MyApp.getPref("logincode"));
        params.put("xxycl", "2");
        String url = AppConfig.URL + "mobile/rw/queryRwList.do?";

        MyApp.httpClient.post(url, params, new TaskListLoadHandler(this));
    }

    /**
     * Household province, city and county rows. Their tags hold region codes, and initListeners
     * reads the province and city tags as parent codes for the next picker down.
     */
    private TextView hjshengView;
    private TextView hjshiView;
    private TextView hjxianView;

    LinearLayout addressLayout;
    private Button cancelButton, shenheButton;
    Button submitButton;
    private ImageButton headBackButton;
    private TextView headTitleView;
    /**
     * New photo tiles for slots 0 to 2, and below them the tiles showing photos already stored on
     * the server.
     */
    private RelativeLayout photoLayout1, photoLayout2, photoLayout3;
    private RelativeLayout oldPhotoLayout1, oldPhotoLayout2, oldPhotoLayout3;
    ImageView photoView1;
    private ImageView photoView2, photoView3;
    /**
     * Delete icon of the slot being filled. Select_image sets it, and onActivityResult shows it
     * after a photo is placed. Clear_image also reuses the field as a temporary.
     */
    private ImageView currentClearView;
    private ImageView addPhotoView;
    /**
     * Thumbnail URLs for the existing photos (size=200), parallel to photoUrls and photoIds.
     */
    private String[] thumbnailUrls;

    TextView starView, starView1, starView2, starView3, starView4;
    TextView peopleView, zanzhuView;
    TextView bothdayView, cometimeView;
    LinearLayout peopleLayout, zanzhuLayout;
    private LinearLayout people1Layout;
    LinearLayout hujidiLayout, abodeLayout, landscapeLayout, educationLayout, maritalLayout, whyzzLayout;
    LinearLayout gotimeLayout, cometimeLayout, gjLayout, wwxLayout, wwmLayout, zjzlLayout, shenlingLayout;
    LinearLayout cardIdLayout, textLayout;
    LinearLayout nameLayout, sexLayout, birthdayLayout, nationLayout;
    LinearLayout passportLayout, visaLayout, permitLayout, stayLayout;
    private LinearLayout bottomLayout;
    LinearLayout renhufenliLayout;
    LinearLayout xiangxidizhiLayout;
    private LinearLayout jiedaoLayout, zhenjiedaoLayout, xianLayout;
    private LinearLayout numberPeopleLayout;
    private TextView numberPeopleView;
    LinearLayout taskLayout;
    private LinearLayout oldPhotosLayout;
    private LinearLayout renyuanteshuleixingLayout;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private ImageView oldPhotoView1, oldPhotoView2, oldPhotoView3, oldClearView1, oldClearView2, oldClearView3;
    /**
     * Square size for every photo tile: screenWidth / 4 - 10 per side with a 30 px left margin. On
     * a 1080 px wide screen each side is 1080 / 4 - 10 = 260 px.
     */
    LinearLayout.LayoutParams photoLayoutParams;
    int screenWidth;
    int screenHeight;
    /**
     * Raw photo ids from fjlist. Each of the three arrays comes from its own split call, so
     * rewriting photoUrls and thumbnailUrls into URLs leaves these ids untouched.
     */
    String[] photoIds;
    /**
     * Current address code and name. They start from the "dzbm" and "dzmc" extras and are
     * overwritten from xjzdDzbm and xjzdDzmc when fillFormFromJson runs.
     */
    String addressCode = "";
    String addressName = "";
    TextView cardIdView;
    /**
     * Slot index 0 to 2 chosen by Select_image. It indexes photoBitmaps and photoPaths and selects
     * which next tile onActivityResult reveals.
     */
    int currentImageIndex;

    /**
     * Image view tapped in Select_image; gallery and camera results are drawn into it.
     */
    ImageView currentImageView;
    ScrollView contentScrollView;
    /**
     * Value of the "sfbzrq" extra, kept as given, so it may be null.
     */
    private String sfbzrq;
    private static final String emptyValue = null;
    private List<AddressBean> addressList = new ArrayList<AddressBean>();
    /**
     * Indexed by slot number. Across this class only indices 0 to 2 of either array are read or
     * written.
     */
    private Bitmap[] photoBitmaps = new Bitmap[4];
    /**
     * Temp file paths of the new photos, one per slot. uploadPhotos skips entries that are null,
     * "" or "null", so Clear_image blanks a removed slot with "".
     */
    private String[] photoPaths = new String[5];
    PopupWindow picChoosePopup;
    PopupWindow picDeletePopup;
    /**
     * Starts at 1 and is incremented by onActivityResult each time slot 0 or 1 is filled.
     */
    int photoCount = 1;
    /**
     * Value of the "rhflbz" extra, replaced by "" when absent.
     */
    String houseHoldFlag = "";

    /**
     * Builds the camera/gallery chooser once. Select_image shows it centred over the scroll view
     * for the tapped slot.
     */
    private void initPicChoosePopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
        TextView photoButton = (TextView) contentView.findViewById(R.id.button01);
        TextView galleryButton = (TextView) contentView.findViewById(R.id.button02);
        photoButton.setOnClickListener(new CameraCaptureClickListener(this));
        galleryButton.setOnClickListener(new PickFromGalleryListener(this));

        picChoosePopup = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Setting a background drawable and focusable lets the popup receive key and outside-touch
        // events instead of passing them to the form beneath.
        picChoosePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 加载动画
        picChoosePopup.setAnimationStyle(R.style.AppBaseTheme);
        // 设置PopupWindow可获得焦点
        picChoosePopup.setFocusable(true);
    }

    /**
     * Popup with video, card-reader and face-alignment buttons, each wired to its own listener.
     */
    private void initVerifyPopup() {
        // Built once from initViews and stored in verifyCodePopup. This method only wires and
        // configures it and does not show it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_yzm, null);
        TextView photoButton = (TextView) contentView.findViewById(R.id.button01);
        TextView cancelButton = (TextView) contentView.findViewById(R.id.button02);
        TextView refreshCodeButton = (TextView) contentView.findViewById(R.id.button03);
        refreshCodeButton.setOnClickListener(new FaceAlignmentClickListener(this));
        photoButton.setOnClickListener(new VideoCaptureClickListener(this));
        cancelButton.setOnClickListener(new MainActivityClickListener(this));

        verifyCodePopup = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        verifyCodePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 加载动画
        verifyCodePopup.setAnimationStyle(R.style.AppBaseTheme);
        // 设置PopupWindow可获得焦点
        verifyCodePopup.setFocusable(true);
    }

    /**
     * Display options for the existing-photo thumbnails: the ldrk_pic drawable appears while
     * loading, for an empty URI and on failure. Images are cached in memory and on disk, and
     * RGB_565 stores 2 bytes per pixel instead of 4. The context argument is not read.
     */
    private void initImageOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ldrk_pic)
                .showImageForEmptyUri(R.drawable.ldrk_pic).imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ldrk_pic).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    SpinnerAdapter spinnerAdapter;

    /**
     * Wraps the form layout in a HelpView and copies the Intent extras into fields. "rkbm",
     * "glfw", "dzmc", "dzbm" and "rhflbz" fall back to "" when absent, while "flag", "typee" and
     * "sfbzrq" are kept as given.
     */
    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.activity_registerfloatingpopulation,
                "RegisterFloatingPopulationActivity", "小助手"));
        operationFlag = this.getIntent().getStringExtra("flag");
        operationType = this.getIntent().getStringExtra("typee");
        recordId = this.getIntent().getStringExtra("rkbm");
        sfbzrq = this.getIntent().getStringExtra("sfbzrq");
        addressList = new ArrayList<AddressBean>();
        if (recordId == null) {
            recordId = "";
        }

        jurisdiction = this.getIntent().getStringExtra("glfw");
        if (jurisdiction == null) {
            jurisdiction = "";
        }
        addressName = this.getIntent().getStringExtra("dzmc");
        if (addressName == null) {
            addressName = "";
        }
        addressCode = this.getIntent().getStringExtra("dzbm");
        if (addressCode == null) {
            addressCode = "";
        }
        houseHoldFlag = this.getIntent().getStringExtra("rhflbz");
        if (houseHoldFlag == null) {
            houseHoldFlag = "";
        }
        // Universal Image Loader requires its singleton to have been initialised with a
        // configuration before displayImage is called in fillFormFromJson.
        imageLoader = ImageLoader.getInstance();
        initImageOptions(this);
    }

    /**
     * Looks up the form rows, sizes the photo tiles from the screen width, sets the title and
     * buttons by mode, and in change mode starts loadRecord. The popups are built first because
     * later handlers show them.
     */
    @Override
    public void initViews() {
        initVerifyPopup();
        initPicChoosePopup();
        TextView cityView = (TextView) this.findViewById(R.id.city);
        // The city row is fixed, and its tag code becomes the parent value for the county picker
        // that initListeners attaches with R.id.city as its parent row.
        cityView.setText("青岛市");
        cityView.setTag("370200");
        shenlingLayout = (LinearLayout) this.findViewById(R.id.shenling_layout);
        renhufenliLayout = (LinearLayout) this.findViewById(R.id.renhufenli_layout);
        renyuanteshuleixingLayout = (LinearLayout) this.findViewById(R.id.renyuanteshuleixing_layout);
        gotimeLayout = (LinearLayout) this.findViewById(R.id.gotime_layout);
        cometimeLayout = (LinearLayout) this.findViewById(R.id.cometime_layout);
        whyzzLayout = (LinearLayout) this.findViewById(R.id.whyzz_layout);
        maritalLayout = (LinearLayout) this.findViewById(R.id.marital_layout);
        educationLayout = (LinearLayout) this.findViewById(R.id.education_layout);
        landscapeLayout = (LinearLayout) this.findViewById(R.id.landscape_layout);
        abodeLayout = (LinearLayout) this.findViewById(R.id.abode_layout);
        hujidiLayout = (LinearLayout) this.findViewById(R.id.hujidi_layout);
        xiangxidizhiLayout = (LinearLayout) this.findViewById(R.id.xiangxidizhi_layout);
        xianLayout = (LinearLayout) this.findViewById(R.id.xian_layout);
        zhenjiedaoLayout = (LinearLayout) this.findViewById(R.id.zhenjiedao_layout);
        jiedaoLayout = (LinearLayout) this.findViewById(R.id.jiedao_layout);
        taskLayout = (LinearLayout) this.findViewById(R.id.task_layout);

        bottomLayout = (LinearLayout) this.findViewById(R.id.bottom_layout);

        contentScrollView = (ScrollView) this.findViewById(R.id.content);
        taskNameView = (TextView) this.findViewById(R.id.task);
        addressLayout = (LinearLayout) this.findViewById(R.id.address_layout);
        starView = (TextView) this.findViewById(R.id.star);
        starView1 = (TextView) this.findViewById(R.id.star1);
        starView2 = (TextView) this.findViewById(R.id.star2);
        starView3 = (TextView) this.findViewById(R.id.star3);
        starView4 = (TextView) this.findViewById(R.id.star4);
        zjzlLayout = (LinearLayout) this.findViewById(R.id.zjzl_layout);
        cardIdLayout = (LinearLayout) this.findViewById(R.id.zjhm_layout);
        gjLayout = (LinearLayout) this.findViewById(R.id.gj_layout);
        wwxLayout = (LinearLayout) this.findViewById(R.id.wwx_layout);
        wwmLayout = (LinearLayout) this.findViewById(R.id.wwm_layout);

        textLayout = (LinearLayout) this.findViewById(R.id.text_layout);
        // the foreign-only rows, which PopulationTypeWatcher shows for 境外 and hides for the other types
        nameLayout = wwxLayout;
        sexLayout = wwmLayout;
        birthdayLayout = zjzlLayout;
        nationLayout = gjLayout;
        passportLayout = (LinearLayout) this.findViewById(R.id.passport_layout);
        visaLayout = (LinearLayout) this.findViewById(R.id.visa_layout);
        permitLayout = (LinearLayout) this.findViewById(R.id.permit_layout);
        stayLayout = (LinearLayout) this.findViewById(R.id.stay_layout);
        // Values other than the four listed leave the address row as the layout defines it and
        // load no tasks.
        if (operationType != null && operationType.equals("shrk")) {
            addressLayout.setVisibility(View.VISIBLE);
        } else if (operationType != null && operationType.equals("sbrk")) {
            addressLayout.setVisibility(View.VISIBLE);
        } else if (operationType != null && operationType.equals("cjrk")) {
            addressLayout.setVisibility(View.VISIBLE);
            loadTaskList();
        } else if (operationType != null && operationType.equals("cjrkfw")) {
            loadTaskList();
        }

        // The adapter starts with the still-empty taskNames list. Selecting item 0 here happens
        // before any tasks have arrived.
        spinnerAdapter = new SpinnerAdapter(RegisterFloatingPopulationActivity.this, taskNames);
        spinnerAdapter.setItems(taskNames, 0);
        taskPopup = new SpinnerPopupWindow(RegisterFloatingPopulationActivity.this);
        taskPopup.setAdapter(spinnerAdapter);
        taskPopup.setOnItemChosenListener(this);
        identifyButton = (TextView) this.findViewById(R.id.shibie);
        identifyButton.setOnClickListener(new ShowPopupClickListener(RegisterFloatingPopulationActivity.this));

        oldPhotosLayout = (LinearLayout) this.findViewById(R.id.imgliold);
        oldClearView1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClearView2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClearView3 = (ImageView) findViewById(R.id.image_clear3old);
        oldClearView1.setOnClickListener(new PhotoPreviewListener(this));
        oldClearView2.setOnClickListener(new SecondOptionClickListener(this));

        oldClearView3.setOnClickListener(new ThirdOptionClickListener(this));
        // Reads the full display size once. Only the width is used for sizing, in the tile
        // parameters below.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        photoLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
        photoLayoutParams.setMargins(30, 0, 0, 0);
        photoLayout1 = (RelativeLayout) this.findViewById(R.id.layout_1);
        photoLayout1.setLayoutParams(photoLayoutParams);
        photoLayout2 = (RelativeLayout) this.findViewById(R.id.layout_2);
        photoLayout2.setLayoutParams(photoLayoutParams);
        photoLayout3 = (RelativeLayout) this.findViewById(R.id.layout_3);
        photoLayout3.setLayoutParams(photoLayoutParams);
        oldPhotoLayout1 = (RelativeLayout) this.findViewById(R.id.layout_1old);
        oldPhotoLayout1.setLayoutParams(photoLayoutParams);
        oldPhotoLayout2 = (RelativeLayout) this.findViewById(R.id.layout_2old);
        oldPhotoLayout2.setLayoutParams(photoLayoutParams);
        oldPhotoLayout3 = (RelativeLayout) this.findViewById(R.id.layout_3old);
        oldPhotoLayout3.setLayoutParams(photoLayoutParams);
        // The image views sit inside RelativeLayout tiles, so they need
        // RelativeLayout.LayoutParams of the same size rather than the LinearLayout params used
        // for the tiles themselves.
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 4 - 10,
                screenWidth / 4 - 10);
        photoView1 = (ImageView) findViewById(R.id.image_1);
        photoView2 = (ImageView) findViewById(R.id.image_2);
        photoView3 = (ImageView) findViewById(R.id.image_3);
        oldPhotoView1 = (ImageView) findViewById(R.id.image_1old);
        oldPhotoView2 = (ImageView) findViewById(R.id.image_2old);
        oldPhotoView3 = (ImageView) findViewById(R.id.image_3old);
        photoView1.setLayoutParams(imageLayoutParams);
        photoView2.setLayoutParams(imageLayoutParams);
        photoView3.setLayoutParams(imageLayoutParams);
        oldPhotoView1.setLayoutParams(imageLayoutParams);
        oldPhotoView2.setLayoutParams(imageLayoutParams);
        oldPhotoView3.setLayoutParams(imageLayoutParams);
        // Each old-photo image gets its own listener, parallel to the three delete icons wired
        // above.
        oldPhotoView1.setOnClickListener(new FirstImageClickListener(this));
        oldPhotoView2.setOnClickListener(new SecondImageClickListener(this));
        oldPhotoView3.setOnClickListener(new ThirdImageClickListener(this));
        addLayout = (LinearLayout) this.findViewById(R.id.addli);
        addLabel = (TextView) this.findViewById(R.id.add);

        addPhotoView = (ImageView) this.findViewById(R.id.addpic);
        addPhotoView.setLayoutParams(photoLayoutParams);
        // The add tile shares the tile size so it lines up with the photo slots.
        addPhotoView.setOnClickListener(new ForwardClickListener(this));
        numberPeopleLayout = (LinearLayout) this.findViewById(R.id.number_people_layout);
        numberPeopleView = (TextView) this.findViewById(R.id.number_people);

        contentScrollView = (ScrollView) this.findViewById(R.id.content);
        headBackButton = (ImageButton) this.findViewById(R.id.head_back);
        headTitleView = (TextView) this.findViewById(R.id.head_title);
        // The right header button is labelled for cancelling the record. The branch below shows it
        // only in change mode, and not when reviewing.
        cancelButton = (Button) this.findViewById(R.id.right_Btn);
        cancelButton.setText("注销");
        submitButton = (Button) this.findViewById(R.id.submit);
        shenheButton = (Button) this.findViewById(R.id.shenhe);

        peopleView = (TextView) this.findViewById(R.id.people);
        zanzhuView = (TextView) this.findViewById(R.id.zanzhu);
        peopleLayout = (LinearLayout) this.findViewById(R.id.people_layout);
        people1Layout = (LinearLayout) this.findViewById(R.id.people1_layout);
        zanzhuLayout = (LinearLayout) this.findViewById(R.id.zanzhu_layout);
        bothdayView = (TextView) this.findViewById(R.id.bothday);
        cometimeView = (TextView) this.findViewById(R.id.cometime);
        gotimeView = (TextView) this.findViewById(R.id.gotime);

        hjshengView = (TextView) this.findViewById(R.id.hjsheng);
        hjshiView = (TextView) this.findViewById(R.id.hjshi);
        hjxianView = (TextView) this.findViewById(R.id.hjxian);

        cardIdView = (TextView) this.findViewById(R.id.cardid);

        // Change mode: the title and buttons depend on operationType, and the stored record is
        // requested. Any other flag value means collection mode, with the cancel button hidden.
        if (operationFlag.equals("bg")) {
            cancelButton.setVisibility(View.VISIBLE);
            headTitleView.setText("实有人口信息变更");
            if (operationType != null && operationType.equals("shrk")) {
                headTitleView.setText("实有人口信息审核");
                cancelButton.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                shenheButton.setVisibility(View.VISIBLE);
            } else if (operationType != null && operationType.equals("sbrk")) {
                headTitleView.setText("人口信息申报");
                submitButton.setVisibility(View.VISIBLE);
                shenheButton.setVisibility(View.GONE);
            }
            // Runs after the title and buttons are set, so the screen has its final layout when
            // the record's reply arrives.
            loadRecord();
        } else {
            headTitleView.setText("实有人口信息采集");
            cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches a listener to every row. Most coded rows use a PoliceRegionPickerListener with the
     * target view id, a dialog title, a query array whose first entry names the code table, and a
     * parameter key.
     */
    @Override
    public void initListeners() {
        // Here cardIdView is still the field set in initViews. The local declared below shadows it
        // but finds the same R.id.cardid view.
        cardIdView.setOnFocusChangeListener(new TextTrimFocusListener(this));

        taskLayout.setOnClickListener(new SubmitClickListener(this));
        final TextView renkouleiView = (TextView) this.findViewById(R.id.renkoulei);
        // setText also fires TextWatchers, so when fillFormFromJson writes the population category
        // this watcher runs as if the user had picked it.
        renkouleiView.addTextChangedListener(new PopulationTypeWatcher(this, renkouleiView));
        final EditText cardIdView = (EditText) this.findViewById(R.id.cardid);
        cardIdView.addTextChangedListener(new IdCardTextWatcher(this, cardIdView));
        addressLayout.setOnClickListener(new AddressPickerClickListener(this));
        shenheButton.setOnClickListener(new ConfirmClickListener(this));
        submitButton.setOnClickListener(new RegisterSubmitListener(this, renkouleiView));
        headBackButton.setOnClickListener(new CloseActivityListener(this));
        peopleView.setOnClickListener(new FirstSelectListener(this));
        zanzhuView.setOnClickListener(new SecondSelectListener(this));
        cancelButton.setOnClickListener(new CancelRegistrationListener(this));

        findViewById(R.id.bothday_layout).setOnClickListener(new BirthdayClickListener(this));
        findViewById(R.id.sex_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.sex, "性别", new String[] { "SQJW_XB" }, "xb"));
        findViewById(R.id.nationality_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.nationality, "国籍", new String[] { "SQJW_GJDQ" }, "gj"));
        findViewById(R.id.nation_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.nation, "民族", new String[] { "SQJW_MZ" }, "mz"));
        findViewById(R.id.landscape_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.landscape, "政治面貌", new String[] { "SQJW_ZZMM_LDRK" }, "zzmm"));
        findViewById(R.id.abode_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.abode, "暂居处所", new String[] { "SQJW_ZZCS_SDLK" },
                        "zjzcsfldm"));
        findViewById(R.id.education_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.education, "学历", new String[] { "SQJW_WHCD_LDRK" }, "whcd"));
        findViewById(R.id.gotime_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.gotime, "拟居住期限", new String[] { "SQJW_NJZQX_LDRK" }, "njzqx"));
        findViewById(R.id.marital_layout)
        .setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.marital, "婚姻状况", new String[] { "SQJW_HYZK" }, "hyzk"));
        findViewById(R.id.occupationlb_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.occupationlb, "职业类别", new String[] { "INTE_CAREER" },
                        "zylb"));
        findViewById(R.id.hkszdxz_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.hkszdxz, "户口所在地类型", new String[] { "SQJWH_DYCXSX" },
                        "hkszdlx"));

        // The province row alone uses HouseholdRegionListener, with query parent "0" as the top
        // level of the region table.
        findViewById(R.id.hjsheng_layout).setOnClickListener(
                new HouseholdRegionListener(this, R.id.hjsheng, "户籍所属省",
                        new String[] { "SQJW_SSXQ", "0", "sheng" }, "hjsss"));
        // The province tag is read once, when this listener is built, not when the row is tapped.
        // The parent code passed is whatever tag hjshengView has at this moment, or "" if it has
        // none.
        findViewById(R.id.hjshi_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.hjshi, "户籍所属市", new String[] { "SQJW_SSXQ",
                        hjshengView.getTag() == null ? "" : hjshengView.getTag().toString(), "shi" }, "hjssshi",
                        new int[] { R.id.hjxian }, R.id.hjsheng));
        // Same pattern as the city row: the city tag is captured now, and R.id.hjshi is passed as
        // the parent row.
        findViewById(R.id.hjxian_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.hjxian, "户籍所属县区", new String[] { "SQJW_SSXQ",
                        hjshiView.getTag() == null ? "" : hjshiView.getTag().toString(), "xian" }, "hjssx",
                        new int[] {}, R.id.hjshi));
        findViewById(R.id.addressnature_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.addressnature, "暂住处所性质", new String[] { "SQJW_ZZCS" },
                        "zzcsxz"));

        findViewById(R.id.whyzz_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.whyzz, "暂住事由", new String[] { "SQJW_QYYY_LDRK" }, "zzsy"));
        findViewById(R.id.renyuanteshuleixing_layout).setOnClickListener(
                new StreetPickerListener(this, R.id.renyuanteshuleixing, "人口特殊类型", new String[] { "SQJW_SYRKRYSX" },
                        "rytslx"));
        findViewById(R.id.renkoulei_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.renkoulei, "人口类别", new String[] { "SQJW_SYRKGLLB" }, "rklb"));

        findViewById(R.id.zjzl_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.zjzl, "证件种类", new String[] { "DIC_CARD_TYPE" }, "zjzl"));
        findViewById(R.id.gj_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.gj, "国籍", new String[] { "SQJW_GJDQ" }, "gj"));
        findViewById(R.id.shenling_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.shenling, "是否申领居住证", new String[] { "MOBILE_YNS" },
                        "sljzzheng"));
        // Region rows chain by passing the row above as the last argument: city to county, county
        // to street and to police station, street to neighbourhood committee. Their query arrays
        // carry "" as the parent code at construction.
        findViewById(R.id.xian_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.xian, "所属县区", new String[] { "SQJW_SSXQ", "", "xian" }, "ssx",
                        new int[] { R.id.jiedao }, R.id.city));

        findViewById(R.id.zhenjiedao_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.zhenjiedao, "所属乡镇街道",
                        new String[] { "ORG.SQJW_SSJDXZ", "", "jiedao" }, "xzjd", new int[] { R.id.juweihui },
                        R.id.xian));
        findViewById(R.id.juweihui_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.juweihui, "所属居委会", new String[] { "ORG.SQJW_SSSQJWC", "",
                        "juweihui" }, "jwh", new int[] {}, R.id.zhenjiedao));
        findViewById(R.id.jiedao_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.jiedao, "所属派出所", new String[] { "ORG.SQJW_SSPCS", "",
                        "paichusuo" }, "sspcs", new int[] {}, R.id.xian));
        findViewById(R.id.cometime_layout).setOnClickListener(new ArrivalDatePickerListener(this));
        // Scrolls 20 px down from the top when the form opens.
        contentScrollView.smoothScrollTo(0, 20);

    }

    /**
     * Posts the photo removal for one stored photo id to logoff.do. The list screen's static
     * needRefresh flag is set before the request is sent, so it is set even if the request later
     * fails.
     */
    final void deletePhoto(String pkid) {
        MyApp.prepare(this);
        FloatingPopulationListActivity.needRefresh = 1;
        String url = AppConfig.URL + "mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        params.put("txlb", "rx");
        // UTF-8 is a charset every Java platform must support, so this catch only satisfies the
        // checked exception of URLEncoder.encode.
        try {
            params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("pkid", pkid);
        MyApp.httpClient.post(url, params, new RefreshAfterSuccessHandler(this));
    }

    /**
     * Builds a new delete-confirmation popup on every call and stores it in picDeletePopup,
     * replacing any earlier one. The photo id is carried into the delete button's listener.
     */
    final void showDeletePhotoDialog(String pkid) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_picdel, null);
        TextView deleteButton = (TextView) contentView.findViewById(R.id.button01);
        TextView cancelButton = (TextView) contentView.findViewById(R.id.button02);
        deleteButton.setOnClickListener(new ItemSelectClickListener(this, pkid));
        cancelButton.setOnClickListener(new DismissClickListener(this));

        picDeletePopup = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 加载动画
        picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
        // 设置PopupWindow可获得焦点
        picDeletePopup.setFocusable(true);
        picDeletePopup.showAtLocation(contentScrollView, Gravity.CENTER, 0, 0);
    }

    /**
     * Resets both tabs to the white background and hides both panels, then highlights and shows
     * only the pair passed in. The caller must pass a matching tab and panel.
     */
    final void switchTab(TextView activeTab, LinearLayout activeTabLayout) {
        peopleView.setBackgroundResource(R.drawable.shop_z_bottom_bai);
        zanzhuView.setBackgroundResource(R.drawable.shop_z_bottom_bai);

        peopleLayout.setVisibility(View.GONE);
        zanzhuLayout.setVisibility(View.GONE);

        activeTab.setBackgroundResource(R.drawable.shop_z_bottom_hui);
        activeTabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Takes parameters built by the caller and adds txlb=rx. Change mode (flag "bg") posts to
     * changesyrk.do, anything else to addsyrk.do, and the reply goes to
     * FloatingPopulationSaveHandler.
     */
    void saveRecord(RequestParams params) {
        MyApp.prepare(this);
        params.put("txlb", "rx");
        String url = "";
        if (operationFlag.equals("bg")) {
            url = AppConfig.URL + "mobile/rk/changesyrk.do?";
        } else {
            url = AppConfig.URL + "mobile/rk/addsyrk.do?";
        }
        MyApp.httpClient.post(url, params, new FloatingPopulationSaveHandler(this));
    }

    /**
     * Decodes the card reader's GBK bytes as JSON with Name, Num and Folk objects that each hold a
     * "value". Name is set before the card number, so a JSONException on a later key leaves the
     * earlier fields filled.
     */
    private void fillFromIdCard(IdCardInfo idCardInfo) {

        try {
            String inforString = new String(idCardInfo.getCharInfo(), "gbk");

            JSONObject jsonObject = new JSONObject(inforString.trim());
            TextView nameView = (TextView) this.findViewById(R.id.name);

            ((TextView) this.findViewById(R.id.name)).setText(jsonObject.getJSONObject("Name").getString("value"));

            ((TextView) this.findViewById(R.id.cardid)).setText(jsonObject.getJSONObject("Num").getString("value"));

            TextView nationView = (TextView) this.findViewById(R.id.nation);
            // The stored ethnicity list is a JSON array of paramValue/paramCode pairs. The first
            // entry whose paramValue contains the card's Folk text wins, and its name and code go
            // into the row.
            String mzdatas = MyApp.getPref("minzudatas");
            JSONArray mzdatasArray = new JSONArray(mzdatas);
            for (int i = 0; i < mzdatasArray.length(); i++) {
                JSONObject tempJsonObject = mzdatasArray.getJSONObject(i);
                if (tempJsonObject.getString("paramValue").contains(
                        jsonObject.getJSONObject("Folk").getString("value"))) {
                    nationView.setText(tempJsonObject.getString("paramValue"));
                    nationView.setTag(tempJsonObject.getString("paramCode"));
                    break;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 填充表单
    void fillFormFromJson(JSONObject data) {
        // 照片信息
        try {
            TextView nameView;

            String fjlist = data.getString("fjlist");
            // Java's split drops trailing empty strings, so "" gives [""] (length 1) while ","
            // gives an empty array. Both cases hide the old-photo row through the checks below.
            thumbnailUrls = fjlist.split(",");
            photoIds = fjlist.split(",");
            photoUrls = fjlist.split(",");
            if (photoUrls.length > 0) {
                if (photoUrls[0].equals("")) {
                    oldPhotosLayout.setVisibility(View.GONE);
                } else {
                    oldPhotosLayout.setVisibility(View.VISIBLE);
                }
            } else {
                oldPhotosLayout.setVisibility(View.GONE);
            }

            for (int i = 0; i < photoUrls.length; i++) {
                try {
                    // For id "a" this gives AppConfig.URL +
                    // "mobile/zp/queryOne.do?type=fjxx&userId=<encoded login>&pkid=a&txlb=rx", and
                    // the thumbnail URL adds size=200.
                    photoUrls[i] = AppConfig.URL + "mobile/zp/queryOne.do?type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8") + "&pkid=" + photoUrls[i]
                                    + "&txlb=rx";
                    thumbnailUrls[i] = AppConfig.URL + "mobile/zp/queryThumbnail.do?size=200&type=fjxx"
                            + "&userId=" + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8") + "&pkid="
                            + thumbnailUrls[i] + "&txlb=rx";

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            oldPhotoLayout1.setVisibility(View.GONE);
            oldPhotoLayout2.setVisibility(View.GONE);
            oldPhotoLayout3.setVisibility(View.GONE);
            // Only the first three ids get a visible tile. With fjlist empty, tile 1 is still set
            // visible here, but its parent row was hidden above.
            for (int i = 0; i < photoUrls.length; i++) {
                if (i == 0) {
                    oldPhotoLayout1.setVisibility(View.VISIBLE);
                    oldClearView1.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], oldPhotoView1, displayOptions);

                }
                if (i == 1) {
                    oldPhotoLayout2.setVisibility(View.VISIBLE);
                    oldClearView2.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], oldPhotoView2, displayOptions);
                }
                if (i == 2) {
                    oldPhotoLayout3.setVisibility(View.VISIBLE);
                    oldClearView3.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[i], oldPhotoView3, displayOptions);
                }
            }
            // These overwrite the values initLayout took from the Intent, so a saved record's own
            // address wins.
            jurisdiction = data.getString("glfw");
            addressName = data.getString("xjzdDzmc");
            addressCode = data.getString("xjzdDzbm");

            // A task reference shows the task row with its label as text and the task id as tag.
            // Otherwise the row is hidden.
            if (data.getString("ssrwbh") != null && !data.getString("ssrwbh").equals("")
                    && !data.getString("ssrwbh").equals("null")) {
                taskNameView.setText(data.getString("ssrwbh_droplb"));
                taskNameView.setTag(data.getString("ssrwbh"));
                taskLayout.setVisibility(View.VISIBLE);
            } else {
                taskLayout.setVisibility(View.GONE);
            }
            // 证件号码
            TextView cardIdView = (TextView) this.findViewById(R.id.cardid);
            if (data.getString("gmsfhm") != null && !data.getString("gmsfhm").equals("")
                    && !data.getString("gmsfhm").equals("null")) {
                // Spaces are stripped from the ID number, so "3702 ..." style spacing never
                // reaches the field.
                cardIdView.setText(data.getString("gmsfhm").replace(" ", ""));
            } else {
                cardIdView.setText("");
            }

            // 现居住地址
            TextView currentAddressView = (TextView) this.findViewById(R.id.address);
            currentAddressView.setText(data.getString("xjzdDzmc").replace(" ", ""));
            currentAddressView.setTag(data.getString("xjzdDzbm").replace(" ", ""));
            // 姓名
            nameView = (TextView) this.findViewById(R.id.name);
            nameView.setText(data.getString("xm"));

            TextView addressView = (TextView) this.findViewById(R.id.address);

            // 性别
            TextView sexView = (TextView) this.findViewById(R.id.sex);
            sexView.setText(data.getString("xbdm_droplb"));
            sexView.setTag(data.getString("xbdm"));

            // 出生日期
            TextView bothdayView = (TextView) this.findViewById(R.id.bothday);
            if (data.getString("csrq") != null && !data.getString("csrq").equals("")
                    && !data.getString("csrq").equals("null")) {
                // Dates keep only their first 10 characters, for example "1990-01-01 00:00:00"
                // becomes "1990-01-01". Shorter values are shown as they are.
                bothdayView.setText(data.getString("csrq").length() >= 10 ? data.getString("csrq").substring(0, 10)
                        : data.getString("csrq"));
            }

            // 联系电话
            ((TextView) this.findViewById(R.id.phonenum)).setText(data.getString("lxdh").equals("null") ? ""
                    : data.getString("lxdh"));
            // 民族
            TextView nationView = (TextView) this.findViewById(R.id.nation);
            nationView.setText(data.getString("mzdm_droplb"));
            nationView.setTag(data.getString("mzdm"));

            // 特殊类型
            TextView renyuanteshuleixingView;
            renyuanteshuleixingView = (TextView) this.findViewById(R.id.renyuanteshuleixing);
            if (data.getString("rytslx_droplb") != null && !data.getString("rytslx_droplb").equals("")
                    && !data.getString("rytslx_droplb").equals("null")) {
                renyuanteshuleixingView.setText(data.getString("rytslx_droplb"));
            } else {
                renyuanteshuleixingView.setText("");
            }
            // The tag is set even when the text is blanked, so it may hold "" or "null".
            renyuanteshuleixingView.setTag(data.getString("rytslx"));
            // 人口类别
            TextView renkouleiView = (TextView) this.findViewById(R.id.renkoulei);
            renkouleiView.setText(data.getString("syrkgllbdm_droplb"));
            renkouleiView.setTag(data.getString("syrkgllbdm"));

            // The category code picks which extra rows to fill: "12" fills the residence rows,
            // "11" sets a radio button, "20" fills the foreign-document rows. Other codes fill
            // none of them.
            if (data.getString("syrkgllbdm").equals("12")) {
                // 暂居处所分类
                TextView abodeView = (TextView) this.findViewById(R.id.abode);
                abodeView.setText(data.getString("zjzcsfldm_droplb"));
                abodeView.setTag(data.getString("zjzcsfldm"));

                // 户籍地址
                TextView hujidiView = (TextView) this.findViewById(R.id.hujidi);
                hujidiView.setText(data.getString("hjdzQhnxxdz"));

                // 政治面貌
                TextView landscapeView = (TextView) this.findViewById(R.id.landscape);
                landscapeView.setText(data.getString("zzmmdm_droplb"));
                landscapeView.setTag(data.getString("zzmmdm"));

                // 学历
                TextView educationView = (TextView) this.findViewById(R.id.education);
                educationView.setText(data.getString("xldm_droplb"));
                educationView.setTag(data.getString("xldm"));

                // 婚姻状况
                TextView maritalView = (TextView) this.findViewById(R.id.marital);
                maritalView.setText(data.getString("hyzkdm_droplb"));
                maritalView.setTag(data.getString("hyzkdm"));

                // 暂住事由
                TextView whyzzView = (TextView) this.findViewById(R.id.whyzz);
                whyzzView.setText(data.getString("zjzsydm_droplb"));
                whyzzView.setTag(data.getString("zjzsydm"));

                // 来留时间
                ((TextView) this.findViewById(R.id.cometime)).setText(data.getString("lbsqkQlrrq").length() >= 10 ? data
                        .getString("lbsqkQlrrq").substring(0, 10) : data.getString("lbsqkQlrrq"));

                // 居住期限
                TextView gotimeView = (TextView) this.findViewById(R.id.gotime);
                gotimeView.setText(data.getString("jzqx_droplb"));
                gotimeView.setTag(data.getString("jzqx"));
                // 是否申领居住证
                TextView shenlingView = (TextView) this.findViewById(R.id.shenling);
                shenlingView.setText(data.getString("sfsljzz_droplb"));
                shenlingView.setTag(data.getString("sfsljzz"));

            } else if (data.getString("syrkgllbdm").equals("11")) {
                // "0" checks rb_1 and "2" checks rb_2. Any other value checks neither and unchecks
                // nothing.
                String rkclfsdm = data.getString("rhflbz");
                RadioButton rb1 = (RadioButton) this.findViewById(R.id.rb_1);
                RadioButton rb2 = (RadioButton) this.findViewById(R.id.rb_2);
                if (rkclfsdm != null && rkclfsdm.equals("0")) {
                    rb1.setChecked(true);
                } else if (rkclfsdm != null && rkclfsdm.equals("2")) {
                    rb2.setChecked(true);
                }

            } else if (data.getString("syrkgllbdm").equals("20")) {
                // 所属国家
                TextView gjView = (TextView) this.findViewById(R.id.gj);
                // Each foreign-document value turns the text "null" into "" for both text and tag.
                gjView.setText(data.getString("gj_droplb").equals("null") ? "" : data.getString("gj_droplb"));
                gjView.setTag(data.getString("gj").equals("null") ? "" : data.getString("gj"));

                // 证件种类
                TextView zjzlView = (TextView) this.findViewById(R.id.zjzl);
                zjzlView.setText(data.getString("cyzjdm_droplb").equals("null") ? "" : data
                        .getString("cyzjdm_droplb"));
                zjzlView.setTag(data.getString("cyzjdm").equals("null") ? "" : data.getString("cyzjdm"));
                // 证件号码
                ((TextView) this.findViewById(R.id.zjhm)).setText(data.getString("zjhm").equals("null") ? ""
                        : data.getString("zjhm"));

                // 护照上-外文姓
                ((TextView) this.findViewById(R.id.wwx)).setText(data.getString("wwx").equals("null") ? "" : data
                        .getString("wwx"));

                // 护照上-外文名
                ((TextView) this.findViewById(R.id.wwm)).setText(data.getString("wwm").equals("null") ? "" : data
                        .getString("wwm"));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the new photos as a JSON array tied to recordId. Slots are taken in order 0, 1, 2,
     * skipping empty ones, so [a, "", c] sends a then c. With no photos the array "[]" is still
     * sent, and FinishOnSuccessHandler handles the reply.
     */
    final void uploadPhotos() {
        MyApp.prepare(this);
        String url = AppConfig.URL + "mobile/zp/add.do?";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        params.put("txlb", "rx");

        params.put("zjhm", this.idNumber);
        try {
            params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("relationId", recordId);

        ArrayList<String> list1 = new ArrayList<String>();
        if (photoPaths[0] != null && !photoPaths[0].equals("") && !photoPaths[0].equals("null")) {
            list1.add(photoPaths[0]);
        }
        if (photoPaths[1] != null && !photoPaths[1].equals("") && !photoPaths[1].equals("null")) {
            list1.add(photoPaths[1]);
        }
        if (photoPaths[2] != null && !photoPaths[2].equals("") && !photoPaths[2].equals("null")) {
            list1.add(photoPaths[2]);
        }
        // Each entry carries the temp path as fileName, a fixed "image/png" type, and the file
        // content produced by MyApp.encodeAffix.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list1.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("fileName", list1.get(i));
                object.put("type", "image/png");
                object.put("affix", MyApp.encodeAffix(list1.get(i)));
                jsonArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // The array text is URL-encoded first and then passed through ParamEncoder, and that
            // order is the form the server receives.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonArray.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.post(url, params, new FinishOnSuccessHandler(this));
    }

    // 重新获取信息
    final void loadRecord() {
        MyApp.prepare(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // Appending "" turns the key into a String before encoding.
            jsonObject.put("rkbm", URLEncoder.encode(this.recordId + "", "utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        try {
            params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("type", "syrkxx");
        params.put("pkid", recordId);
        try {
            params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("queryCon", jsonObject.toString());
        String url = AppConfig.URL + "mobile/rk/querysyrk.do";
        MyApp.httpClient.get(url, params, new DetailLoadHandler(this));
    }

    // 审批通过
    final void approveRecord() {
        MyApp.prepare(this);
        String url = AppConfig.URL + "mobile/rk/approveGzyhSyrk.do";
        RequestParams params = new RequestParams();
        try {
            params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sjshbj", "Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("pkid", recordId);
        try {
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.post(url, params, new ConfirmClickHandler(this));
    }

    /**
     * The dropdown is two thirds of the task row's width, for example 900 * 2 / 3 = 600 px, and
     * opens under the task name.
     */
    final void showTaskDropdown() {
        taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
        taskPopup.showAsDropDown(taskNameView);
    }

    /**
     * Removes one new photo and moves later slots left so filled slots stay contiguous. A tag of
     * Integer 1 marks a tile holding a photo and "" marks an empty tile. The == "" tests match
     * only tags set from the literal "", since literals are interned; a null or Integer tag goes
     * to the else branch.
     */
    public void Clear_image(View v) {
        switch (v.getId()) {
        case R.id.image_clear1:
            // Cleared and then overwritten two lines later: paths [a, b, c] become [b, c, ""].
            photoPaths[0] = "";
            ((ImageView) RegisterFloatingPopulationActivity.this.findViewById(R.id.image_1))
            .setImageResource(R.drawable.addimage);
            photoPaths[0] = photoPaths[1];

            photoPaths[1] = photoPaths[2];

            photoPaths[2] = "";
            // No second photo means no photo is left, so the add tile comes back. Otherwise the
            // second image moves into tile 1.
            if (photoView2.getTag() == "") {
                addLayout.setVisibility(View.VISIBLE);
            } else {
                photoView2.setTag("");
                photoView1.setImageDrawable(photoView2.getDrawable());
                photoLayout1.setVisibility(View.VISIBLE);
            }

            // With no third photo, tile 2 becomes the empty add tile and tile 3 hides. Otherwise
            // the third image moves into tile 2 and tile 3 resets.
            if (photoView3.getTag() == "") {
                currentClearView = (ImageView) this.findViewById(R.id.image_clear2);
                currentClearView.setVisibility(View.INVISIBLE);
                photoView2.setImageResource(R.drawable.addimage);
                photoView2.setTag("");
                photoLayout3.setVisibility(View.INVISIBLE);
            } else {
                photoView3.setTag("");
                photoView2.setImageDrawable(photoView3.getDrawable());
                photoView2.setTag(1);
                photoView3.setImageResource(R.drawable.addimage);
                currentClearView = (ImageView) this.findViewById(R.id.image_clear3);
                currentClearView.setVisibility(View.INVISIBLE);
            }
            break;
        case R.id.image_clear2:
            // Paths [a, b, c] become [a, c, ""]. The image views are then shifted the same way as
            // in the first case.
            photoPaths[1] = photoPaths[2];
            photoPaths[2] = "";

            if (photoView3.getTag() == "") {
                currentClearView = (ImageView) this.findViewById(R.id.image_clear2);
                currentClearView.setVisibility(View.INVISIBLE);
                photoView2.setImageResource(R.drawable.addimage);
                photoView2.setTag("");
                photoLayout3.setVisibility(View.INVISIBLE);
            } else {
                photoView2.setImageDrawable(photoView3.getDrawable());
                photoView2.setTag(1);
                photoView3.setImageResource(R.drawable.addimage);
                photoView3.setTag("");
                currentClearView = (ImageView) this.findViewById(R.id.image_clear3);
                currentClearView.setVisibility(View.INVISIBLE);
            }
            break;
        case R.id.image_clear3:
            // The last slot has nothing after it to move, so it is only blanked and its delete
            // icon hidden.
            photoPaths[2] = "";

            ((ImageView) RegisterFloatingPopulationActivity.this.findViewById(R.id.image_3))
            .setImageResource(R.drawable.addimage);
            v.setVisibility(View.GONE);
            photoView3.setTag("");
            break;
        default:
            break;
        }
    }

    /**
     * Records which slot is being filled, then shows the camera/gallery chooser. An id outside the
     * three slots keeps the previous index and delete icon, but still opens the chooser.
     */
    public void Select_image(View v) {
        currentImageView = (ImageView) v;
        switch (v.getId()) {
        case R.id.image_1:
            // Slot 0's tile may still be hidden while the add tile shows, so it is made visible
            // first.
            RelativeLayout rl = (RelativeLayout) v.getParent();
            rl.setVisibility(View.VISIBLE);
            currentImageIndex = 0;
            currentClearView = (ImageView) this.findViewById(R.id.image_clear1);
            break;
        case R.id.image_2:
            currentImageIndex = 1;
            currentClearView = (ImageView) this.findViewById(R.id.image_clear2);
            break;
        case R.id.image_3:
            currentImageIndex = 2;
            currentClearView = (ImageView) this.findViewById(R.id.image_clear3);
            break;
        default:
            break;
        }
        picChoosePopup.showAtLocation(contentScrollView, Gravity.CENTER, 0, 0);
    }

    /**
     * Request codes are tested by separate ifs plus a switch, not one chain. The 666666 branch
     * sets refreshImageInfo, so the tile-reveal step below also runs for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean refreshImageInfo = false;
        if (resultCode == Activity.RESULT_OK) {
            // finish() does not return from this method, so the checks below still run for this
            // result.
            if (requestCode == 10000) {
                FloatingPopulationListActivity.needRefresh = 1;
                this.finish();
            }
            // Identity reader result: number, name, ethnicity and a Base64 photo. Name and number
            // replace the fields only when non-empty, but the ethnicity text is always written.
            if (requestCode == 666666 && data != null) {
                String sfzh = data.getStringExtra("sfzh");
                String xm = data.getStringExtra("xm");
                String xp = data.getStringExtra("xp");
                String mz = data.getStringExtra("mz");
                TextView nameView = (TextView) this.findViewById(R.id.name);

                if (xm != null && !xm.equals("")) {
                    ((TextView) this.findViewById(R.id.name)).setText(xm);
                }

                if (sfzh != null && !sfzh.equals("")) {
                    ((TextView) this.findViewById(R.id.cardid)).setText(sfzh);
                }
                TextView nationView = (TextView) this.findViewById(R.id.nation);
                nationView.setText(mz);
                try {
                    JSONArray mzdatasArray = new JSONArray(MyApp.getPref("minzudatas"));
                    for (int i = 0; i < mzdatasArray.length(); i++) {
                        JSONObject dataObject = mzdatasArray.getJSONObject(i);
                        if (dataObject.getString("paramValue").contains(mz)) {
                            nationView.setTag(dataObject.getString("paramCode"));
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The reader's photo always goes into slot 0, replacing any photo there, and
                // currentImageIndex becomes 0 so the next step reveals slot 1.
                ImageView imageView = (ImageView) this.findViewById(R.id.image_1);

                RelativeLayout rl = (RelativeLayout) imageView.getParent();
                rl.setVisibility(View.VISIBLE);
                currentImageIndex = 0;
                ImageView clearView = (ImageView) this.findViewById(R.id.image_clear1);
                byte[] b = Base64.decode(xp, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                LinearLayout addLayout = (LinearLayout) this.findViewById(R.id.addli);
                addLayout.setVisibility(View.GONE);
                RelativeLayout rl1 = (RelativeLayout) imageView.getParent();
                rl1.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(bitmap);
                imageView.setTag(1);
                photoBitmaps[0] = bitmap;
                // BitmapFactory returns null for bytes it cannot decode. The temp file, and so the
                // upload path, is written only when decoding produced a bitmap.
                if (bitmap != null) {
                    photoPaths[0] = BitmapUtil.saveTempBitmap(data, bitmap);
                }
                clearView.setVisibility(View.VISIBLE);
                refreshImageInfo = true;
            }

            switch (requestCode) {
            // 从相册选择图片
            case 2:
                // Gallery pick: the file path comes from the media store, or from
                // MyApp.getPathFromUri when the query gives no cursor, row or path column.
                if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    String picturePath;
                    if (cursor != null) {
                        try {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = (cursor.moveToFirst() && columnIndex >= 0) ? cursor.getString(columnIndex)
                                    : MyApp.getPathFromUri(this.context, selectedImage);
                        } finally {
                            cursor.close();
                        }
                    } else {
                        picturePath = MyApp.getPathFromUri(this.context, selectedImage);
                    }
                    // 500 and 600 are passed as the requested size. On null the slot is left
                    // unchanged, but refreshImageInfo is still set below.
                    photoBitmaps[currentImageIndex] = BitmapUtil.decodeSampledBitmap(picturePath, 500, 600);
                    if (photoBitmaps[currentImageIndex] != null) {
                        // The sampled bitmap is saved to a temp file, whose path is what
                        // uploadPhotos later sends.
                        photoPaths[currentImageIndex] = BitmapUtil.saveTempBitmap(data,
                                photoBitmaps[currentImageIndex]);
                        try {
                            addLayout.setVisibility(View.GONE);

                            currentImageView.setVisibility(View.VISIBLE);
                            currentImageView.setImageBitmap(photoBitmaps[currentImageIndex]);
                            currentImageView.setTag(1);
                            if (currentClearView != null) {
                                currentClearView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                refreshImageInfo = true;
                break;
            // 拍照
            case 3:
                try {
                    // The camera photo is read back from a fixed file under external storage, so
                    // the capture must have been written to that exact path.
                    photoBitmaps[currentImageIndex] = BitmapUtil.decodeSampledBitmap(
                            Environment.getExternalStorageDirectory() + "/images/workupload.jpg", 500, 600);
                } catch (Exception e) {

                }
                if (photoBitmaps[currentImageIndex] != null) {
                    photoPaths[currentImageIndex] = BitmapUtil.saveTempBitmap(data, photoBitmaps[currentImageIndex]);
                    try {
                        addLayout.setVisibility(View.GONE);
                        currentImageView.setVisibility(View.VISIBLE);
                        currentImageView.setImageBitmap(photoBitmaps[currentImageIndex]);
                        currentImageView.setTag(1);
                        if (currentClearView != null) {
                            currentClearView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {

                    }
                }
                refreshImageInfo = true;
                break;
            }

            // Filling slot 0 or 1 reveals the next slot as an empty tile unless it already shows a
            // photo. Slot 2 is the last, so nothing follows it.
            if (refreshImageInfo == true) {
                switch (currentImageIndex) {
                case 0:
                    // Setting "" gives a tile the empty marker that Clear_image's == "" checks
                    // look for, while a tile already tagged 1 keeps its photo.
                    photoCount++;
                    photoLayout2.setVisibility(View.VISIBLE);
                    if (!Integer.valueOf(1).equals(photoView2.getTag())) {
                        photoView2.setTag("");
                    }
                    break;
                case 1:
                    photoCount++;
                    photoLayout3.setVisibility(View.VISIBLE);
                    if (!Integer.valueOf(1).equals(photoView3.getTag())) {
                        photoView3.setTag("");
                    }
                    break;
                }
            }

            // 身份证识别结果
            if (requestCode == 1000000 && data != null) {
                // The card reader returns GBK bytes. The character 15 positions after the start of
                // the Num" key is taken: a double quote there is treated as an empty number and
                // only a hint is shown, otherwise fillFromIdCard fills the form.
                IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                try {
                    String inforString = new String(idCardInfo.getCharInfo(), "gbk").trim();
                    int index = inforString.indexOf("Num\"");
                    String sfzhoutput = inforString.substring(index + 15, index + 16);
                    if (sfzhoutput.equals("\"")) {
                        ToastUtil.showMessage("请身份证正面对准识别框");
                    } else {
                        fillFromIdCard(idCardInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (resultCode == 102) {
            Bundle bundle = data.getExtras();
            TextView addressView = (TextView) this.findViewById(R.id.address);
            addressView.setText(bundle.getString("xxdzvalue"));
            addressView.setTag(bundle.getString("xxdzcode"));

        } else if (requestCode == 190 && resultCode == 111111 && data != null) {

            String resultString = data.getStringExtra("cardinfo");
            if (resultString != null) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    if (jsonObject != null) {
                        TextView nameView = (TextView) this.findViewById(R.id.name);

                        ((TextView) this.findViewById(R.id.name)).setText(jsonObject.getString("name"));

                        ((TextView) this.findViewById(R.id.cardid)).setText(jsonObject.getString("cardNo"));

                        TextView nationView = (TextView) this.findViewById(R.id.nation);
                        String mzdatas = MyApp.getPref("minzudatas");
                        JSONArray mzdatasArray = new JSONArray(mzdatas);
                        for (int i = 0; i < mzdatasArray.length(); i++) {
                            JSONObject dataObject = mzdatasArray.getJSONObject(i);
                            if (dataObject.getString("paramValue").contains(jsonObject.getString("ethnicity"))) {
                                nationView.setText(dataObject.getString("paramValue"));
                                nationView.setTag(dataObject.getString("paramCode"));
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The base class sees every result after this class has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Management scope from the "glfw" extra, replaced by the record's glfw value in
     * fillFormFromJson.
     */
    String jurisdiction = "";

    /**
     * Shows the chosen task's name and stores its xxid as the row's tag, both read at the same
     * index of the two parallel lists. Negative indices are ignored.
     */
    @Override
    public void onItemChosen(int index) {
        if (index >= 0 && index <= taskNames.size()) {
            String tmpString = taskNames.get(index);
            taskNameView.setText(tmpString.toString());
            taskNameView.setTag(taskList.get(index).xxid.toString());
        }
    }

    /**
     * Label view inside the add-photo row, looked up in initViews.
     */
    TextView addLabel;
}
