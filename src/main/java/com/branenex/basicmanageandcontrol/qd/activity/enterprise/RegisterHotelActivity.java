/*
 * Activity form that collects a hotel-type unit's details and sends them to the server, as a new
 * record or, when the flag extra is "bg", as a change to the record whose code comes in the id
 * extra. initLayout reads the extras, initViews builds popups and photo slots and starts the
 * task-list request and, in change mode, the detail request, and initListeners wires pickers and
 * buttons. submitCompanyInfo validates fields into JSON and saveCompanyInfo sends it by GET.
 * Select_image sets currentImageIndex, currentImageView and clearButton before a picker opens, and
 * onActivityResult writes the chosen photo through them into bitmaps and imagePaths.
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
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemChosenListener so that a choice in the task dropdown comes back through
 * onItemChosen, which copies the task's label and id into the task row.
 */
public class RegisterHotelActivity extends BaseActivity implements
        SpinnerAdapter.OnItemChosenListener {
    private TextView titleText;
    private ImageButton backButton;

    /**
     * The Old views show photos already stored on the server. fillCompanyInfo fills them from the
     * record's fjlist, and only the first three ids get a visible slot.
     */
    private RelativeLayout layout1Old, layout2Old, layout3Old;
    private ImageView image1Old, image2Old, image3Old;
    private ImageView clearOld1, clearOld2, clearOld3;

    /**
     * The slot ImageView last tapped in Select_image. onActivityResult shows the decoded photo in
     * it and tags it with 1, so it must be set before the picker result arrives.
     */
    ImageView currentImageView;

    // 拍照和选择图片
    PopupWindow menuWindow;

    /**
     * Both popups inflate the same three-button layout, but each wires its own listener classes.
     * initYzmPopup builds yzmPopup and initYzmPopup2 builds yzmPopup2.
     */
    PopupWindow yzmPopup, yzmPopup2;
    /**
     * Thumbnail URLs built in fillCompanyInfo from the fjlist ids with size=200. Position i
     * matches position i of oldDetailUrls and oldFileIds.
     */
    private String[] imageThumbUrl;
    private LinearLayout oldImageLayout;
    /**
     * Read from the display metrics in initViews. Only screenWidth is used, to size every photo
     * slot as a square of a quarter of the width.
     */
    int screenWidth, screenHeight;
    /**
     * Slot index 0, 1 or 2 set by Select_image. It picks the entry in bitmaps and imagePaths that
     * a picker result fills, and which next slot is revealed afterwards.
     */
    int currentImageIndex;
    private RelativeLayout layout1, layout2, layout3;
    ImageView image1;
    private ImageView image2, image3;
    private ImageView clearButton;
    private String nameFallback;

    /**
     * Holds the decoded bitmap per slot. Select_image only sets currentImageIndex to 0, 1 or 2, so
     * the last entry is not written by the shown code.
     */
    private Bitmap bitmaps[] = new Bitmap[4];
    /**
     * Temp file path per new-photo slot. An empty string marks an empty slot. uploadImages sends
     * entries 0 to 2 that are neither empty nor the text "null", and Clear_image shifts later
     * entries down when a slot is removed.
     */
    private String[] imagePaths = new String[5];
    private Button submitButton;
    ScrollView contentScroll;
    private TextView taskText;
    LinearLayout taskLayout;
    SpinnerAdapter taskAdapter;
    private SpinnerPopupWindow taskPopup;
    private LinearLayout addressLayout;
    private TextView shibie2Text;
    /**
     * Starts empty and is sent as relationId with the photos. uploadImages uses whatever value it
     * holds when called.
     */
    String relationId = "";

    private TextView xfrNameText, xfrPhoneText;
    TextView xfrCardText;

    private RelativeLayout yuangongLayout;

    /**
     * Reset to false every time initLayout runs.
     */
    boolean openEmployeeList = false;
    /**
     * taskNames and tasks are read at the same position by onItemChosen, so entry i of one must
     * describe entry i of the other.
     */
    List<String> taskNames = new ArrayList<String>();
    List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>(); // 可关联的任务
    /**
     * Starts at 1 and grows by one whenever a picked photo lands in slot 0 or 1, the cases where a
     * further slot is revealed.
     */
    int imageCount = 1;

    LinearLayout addLayout; // 添加图片布局
    TextView addText; // 添加图片时的文本描述
    private ImageView addPicImage;
    private TextView shibieButton;
    LinearLayout fenleiLayout, xfrLayout, xfrCardLayout, xfrPhoneLayout;
    private TextView fenleiText;
    /**
     * type is the "flag" extra, and "bg" selects change mode throughout the class. id holds the
     * unit code in change mode and is empty otherwise.
     */
    String type, id;
    private String name, paramCode;
    private Button rightButton;
    private Button submitNextButton;

    /**
     * Mirrors the address text. It is set from the xxdzvalue extra, from the loaded record and
     * from an address picker result.
     */
    private String addressValue = "";
    private TextView addressText;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * Cleared by resetImagePaths together with the photo paths.
     */
    private String tempText;

    // 删除线上图片
    PopupWindow deletePopup;
    /**
     * oldDetailUrls is rewritten into full-image URLs, while oldFileIds keeps the raw ids from
     * fjlist. Each comes from its own split call, so changing one array leaves the other
     * untouched.
     */
    String oldDetailUrls[];
    String oldFileIds[];
    /**
     * Shared by the photo containers and the add button: a square of screenWidth / 4 - 10 pixels
     * with a 30-pixel left margin.
     */
    LinearLayout.LayoutParams imageLayoutParams;

    /**
     * Runs before initViews and reads the intent extras that later methods rely on. The flag extra
     * must be present, because equals is called on type here and again in initViews,
     * submitCompanyInfo and saveCompanyInfo. The image display options are built here, before
     * fillCompanyInfo needs them for thumbnails.
     */
    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.activity_registerhotel,
                "RegisterSqxfzActivity", "小助手"));
        imageLoader = ImageLoader.getInstance();
        initImageOptions(this);
        openEmployeeList = false;
        type = getIntent().getStringExtra("flag");
        paramCode = getIntent().getStringExtra("paramCode");

        name = getIntent().getStringExtra("name");
        // Only change mode reads the id extra. In new mode id is "", which keeps zagldwbm out of
        // the saved record.
        if (type.equals("bg")) {
            id = getIntent().getStringExtra("id");
        } else {
            id = "";
        }
        if (name == null) {
            nameFallback = "";
        }

    }

    /**
     * Builds the three popups first so the recognition buttons and photo slots can show them on
     * the first tap. The task-list request and, in change mode, the detail request are
     * asynchronous, so their results reach this activity later through their response handlers.
     */
    @Override
    public void initViews() {
        initYzmPopup();
        initYzmPopup2();
        initPickPopup();
        shibieButton = (TextView) findViewById(R.id.shibie);
        shibieButton.setOnClickListener(new RegisterHotelShowPopupClickListener(this));
        shibie2Text = (TextView) findViewById(R.id.shibie2);
        shibie2Text.setOnClickListener(new RegisterHotelShowDialogClickListener(this));

        TextView addressView = (TextView) findViewById(R.id.address_qiye);
        // Prefills the address from the caller. The code goes into the view's tag, because
        // submitCompanyInfo refuses an address whose tag is empty even when the text is filled.
        addressValue = getIntent().getStringExtra("xxdzvalue");
        addressView.setText(addressValue);
        addressView.setTag(getIntent().getStringExtra("xxdzcode"));

        contentScroll = (ScrollView) findViewById(R.id.content);

        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("注销");
        submitButton = (Button) findViewById(R.id.submit);
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleText = (TextView) findViewById(R.id.head_title);
        yuangongLayout = (RelativeLayout) this.findViewById(R.id.yuangongmessage_layout);
        // Change mode shows the right-hand button (labelled for cancelling the record) and the
        // employee row, and starts loading the current record. New mode hides both.
        if (type.equals("bg")) {
            rightButton.setVisibility(View.VISIBLE);
            yuangongLayout.setVisibility(View.VISIBLE);
            titleText.setText(name + "信息变更");
            loadCompanyDetail();
        } else {
            rightButton.setVisibility(View.GONE);
            yuangongLayout.setVisibility(View.GONE);
            titleText.setText(name + "信息采集");
        }
        taskLayout = (LinearLayout) findViewById(R.id.task_layout);
        taskText = (TextView) findViewById(R.id.task);

        // 可关联的任务
        loadTaskList();
        // The adapter gets the same taskNames list that onItemChosen reads, so a dropdown position
        // lines up with the same position in both lists.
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

        clearOld1.setOnClickListener(new RegisterHotelFirstPhotoClickListener(this));
        clearOld2.setOnClickListener(new HotelPhotoSlotTwoClickListener(this));
        clearOld3.setOnClickListener(new HotelPhotoSlotThreeClickListener(this));

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Integer division gives the slot size. For example, a 1080-pixel-wide screen gives 1080 /
        // 4 - 10 = 260, so each slot is 260 by 260 pixels.
        imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10,
                screenWidth / 4 - 10);
        imageLayoutParams.setMargins(30, 0, 0, 0);
        layout1 = (RelativeLayout) findViewById(R.id.layout_1);
        layout1.setLayoutParams(imageLayoutParams);
        layout2 = (RelativeLayout) findViewById(R.id.layout_2);
        layout2.setLayoutParams(imageLayoutParams);
        layout3 = (RelativeLayout) findViewById(R.id.layout_3);
        layout3.setLayoutParams(imageLayoutParams);
        layout1Old = (RelativeLayout) findViewById(R.id.layout_1old);
        layout1Old.setLayoutParams(imageLayoutParams);
        layout2Old = (RelativeLayout) findViewById(R.id.layout_2old);
        layout2Old.setLayoutParams(imageLayoutParams);
        layout3Old = (RelativeLayout) findViewById(R.id.layout_3old);
        layout3Old.setLayoutParams(imageLayoutParams);

        // The inner ImageViews sit in RelativeLayouts, so they need RelativeLayout params of the
        // same square size, without the left margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth / 4 - 10,
                screenWidth / 4 - 10);
        image1 = (ImageView) findViewById(R.id.image_1);
        image2 = (ImageView) findViewById(R.id.image_2);
        image3 = (ImageView) findViewById(R.id.image_3);

        image1Old = (ImageView) findViewById(R.id.image_1old);
        image2Old = (ImageView) findViewById(R.id.image_2old);
        image3Old = (ImageView) findViewById(R.id.image_3old);

        image1.setLayoutParams(layoutParams);
        image2.setLayoutParams(layoutParams);
        image3.setLayoutParams(layoutParams);

        image1Old.setLayoutParams(layoutParams);
        image2Old.setLayoutParams(layoutParams);
        image3Old.setLayoutParams(layoutParams);

        // Tapping an existing photo goes to a per-slot listener bound to that slot's position,
        // while the clear buttons above get their own per-slot listeners.
        image1Old.setOnClickListener(new HotelImagePreviewFirstListener(this));
        image2Old.setOnClickListener(new HotelImagePreviewSecondListener(this));
        image3Old.setOnClickListener(new HotelImagePreviewThirdListener(this));

        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addPicImage = (ImageView) findViewById(R.id.addpic);
        addPicImage.setLayoutParams(imageLayoutParams);
        addPicImage.setOnClickListener(new HotelTriggerClickListener(this));

        fenleiLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
        xfrLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
        xfrCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
        xfrPhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);

        xfrNameText = (TextView) findViewById(R.id.xiaofangren);
        xfrCardText = (TextView) findViewById(R.id.card_xfr);
        xfrPhoneText = (TextView) findViewById(R.id.phone_xfr);

        fenleiText = (TextView) findViewById(R.id.fenlei_nine);
        addressText = (TextView) findViewById(R.id.address_qiye);
        addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
        // Starts every new-photo slot as "", the value uploadImages skips and Clear_image writes
        // when it frees a slot.
        resetImagePaths();
    }

    /**
     * Wires rows and buttons to their handler classes, all of which get this activity. Each
     * PoliceRegionPickerListener gets the id of the TextView it fills, a title, a key array and a
     * short name. submitCompanyInfo reads the tag, not the text, of the level, status, yes/no and
     * category views these pickers fill.
     */
    @Override
    public void initListeners() {

        // 关联任务
        taskLayout.setOnClickListener(new HotelActionClickListener(this));

        // The consumer card field gets a focus listener rather than a click listener, so its
        // handler runs when focus enters or leaves the field.
        xfrCardText.setOnFocusChangeListener(new HotelAddressFocusListener(this));
        addressLayout.setOnClickListener(new HotelAddressFinderClickListener(this));
        backButton.setOnClickListener(new HotelCloseClickListener(this));
        rightButton.setOnClickListener(new HotelCancelSpecialClickListener(this));

        TextView yesno = (TextView) this.findViewById(R.id.changsuo_nine);
        // Watches the yes/no text of the small-venue field. Its text also decides, in
        // submitCompanyInfo, whether the category and fire-safety fields are sent.
        yesno.addTextChangedListener(new YesNoTextWatcher(this));
        this.findViewById(R.id.fenlei_nine_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类",
                        new String[]{"SQJW_JXCSFL"}, "jxcsfl"));
        this.findViewById(R.id.changsuo_nine_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所", new String[]{"MOBILE_YN"}, "changsuo"));
        this.findViewById(R.id.gljb_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.gljb, "管理级别", new String[]{"SQJW_DWGLJB"}, "gljb"));
        this.findViewById(R.id.jyzt_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.jyzt, "经营状态", new String[]{"SQJW_JYZT"}, "jyzt"));
        yuangongLayout.setOnClickListener(new HotelEmployeeListClickListener(this));
        // The two submit buttons use different listener classes, so any difference between plain
        // submit and submit-and-continue lives in those classes.
        submitButton.setOnClickListener(new RegisterHotelFlagOffClickListener(this));
        submitNextButton.setOnClickListener(new RegisterHotelFlagOnClickListener(this));
    }

    /**
     * Reads every field, checks it and builds the record JSON. It stops at the first failed check
     * after showing a toast, and then nothing is sent. Required fields are the owner phone, unit
     * name, contact phone, actual name, special-trade licence and address with its code. Optional
     * fields are sent as "" when empty. A JSON error ends the method silently, and only a complete
     * object is passed to saveCompanyInfo.
     */
    protected void submitCompanyInfo() {
        if (type.equals("bg")) {
            // Runs before any check, so in change mode the list's resume flag stays set even when
            // validation later stops the submit.
            ChangSuoListActivity.resumeFlag = 1;
        }
        JSONObject company = new JSONObject();
        try {
            // The coordinates come from the shared AppConfig values, not from this form.
            company.put("xzb", AppConfig.xCoordinate);
            company.put("yzb", AppConfig.yCoordinate);
            TextView nameOwner = (TextView) findViewById(R.id.name_ower);
            // A missing text, an empty string and the literal text "null" all count as empty in
            // this form's checks.
            if (nameOwner.getText() == null
                    || nameOwner.getText().toString().equals("")
                    || nameOwner.getText().toString().equals("null")) {
                company.put("fzXm", "");
            } else {
                company.put("fzXm", nameOwner.getText().toString());
            }
            TextView cardIdOwner = (TextView) findViewById(R.id.cardid_ower);
            if (cardIdOwner.getText() == null
                    || cardIdOwner.getText().toString().equals("")
                    || cardIdOwner.getText().toString().equals("null")) {
                company.put("fzGmsfhm", "");
            } else {

                // The owner id number is optional, but when present it must be 18 characters and
                // pass IdCardUtil.checkIdCard. That check returns "" for a valid number and an
                // error message otherwise, and the message is shown as the toast.
                if (cardIdOwner.getText().toString().length() != 18) {
                    ToastUtil.showToast("请输入18位身份证号！");
                    return;
                }
                if (!IdCardUtil.checkIdCard(cardIdOwner.getText().toString()).equals("")) {
                    ToastUtil.showToast(IdCardUtil.checkIdCard(cardIdOwner.getText().toString()));
                    return;
                }

                company.put("fzGmsfhm", cardIdOwner.getText().toString());
            }
            TextView phoneOwner = (TextView) findViewById(R.id.phone_ower);
            if (phoneOwner.getText() == null
                    || phoneOwner.getText().toString().equals("")
                    || phoneOwner.getText().toString().equals("null")) {
                ToastUtil.showToast("房主联系方式不能为空！");
                return;
            }
            company.put("fzLxdh", phoneOwner.getText().toString());
            TextView nameCompany = (TextView) findViewById(R.id.name_qiye);
            if (nameCompany.getText() == null
                    || nameCompany.getText().toString().equals("")
                    || nameCompany.getText().toString().equals("null")) {
                ToastUtil.showToast("企业名不能为空！");
                return;
            }
            company.put("dwmc", nameCompany.getText().toString());
            TextView taxCode = (TextView) findViewById(R.id.tyshxydm);
            if (taxCode.getText() == null
                    || taxCode.getText().toString().equals("")
                    || taxCode.getText().toString().equals("null")) {
                company.put("yyzzh", "");
            } else {
                company.put("yyzzh", taxCode.getText().toString());
            }
            TextView contactName = (TextView) findViewById(R.id.name_fuzeren);
            if (contactName.getText() == null
                    || contactName.getText().toString().equals("")
                    || contactName.getText().toString().equals("null")) {
                company.put("lxr", "");
            } else {
                company.put("lxr", contactName.getText().toString());
            }
            TextView contactPhone = (TextView) findViewById(R.id.phone_lianxi);
            if (contactPhone.getText() == null
                    || contactPhone.getText().toString().equals("")
                    || contactPhone.getText().toString().equals("null")) {
                ToastUtil.showToast("联系电话不能为空！");
                return;
            }
            company.put("lxdh", contactPhone.getText().toString());
            TextView actualName = (TextView) findViewById(R.id.name_shiji);
            if (actualName.getText() == null
                    || actualName.getText().toString().equals("")
                    || actualName.getText().toString().equals("null")) {
                ToastUtil.showToast("实际名称不能为空！");
                return;
            }
            company.put("sjmc", actualName.getText().toString());
            TextView companyLevel = (TextView) findViewById(R.id.gljb);
            // Level and status come from picker views, so their codes are read from the tag, while
            // the label in the text is ignored.
            if (companyLevel.getTag() == null
                    || companyLevel.getTag().toString().equals("")
                    || companyLevel.getTag().toString().equals("null")) {
                company.put("dwgljb", "");
            } else {
                company.put("dwgljb", companyLevel.getTag().toString());
            }
            TextView businessScope = (TextView) findViewById(R.id.jyfw);
            if (businessScope.getText() == null
                    || businessScope.getText().toString().equals("")
                    || businessScope.getText().toString().equals("null")) {
                company.put("jyfwzy", "");
            } else {
                company.put("jyfwzy", businessScope.getText().toString());
            }
            TextView departmentCode = (TextView) findViewById(R.id.lgbm);
            if (departmentCode.getText() == null
                    || departmentCode.getText().toString().equals("")
                    || departmentCode.getText().toString().equals("null")) {
                company.put("lgbm", "");
            } else {
                company.put("lgbm", departmentCode.getText().toString());
            }
            TextView specialLicense = (TextView) findViewById(R.id.tzhyxkz);
            if (specialLicense.getText() == null
                    || specialLicense.getText().toString().equals("")
                    || specialLicense.getText().toString().equals("null")) {
                ToastUtil.showToast("特种行业许可证不能为空！");
                return;
            }
            company.put("tzhyxkz", specialLicense.getText().toString());
            TextView businessPerson = (TextView) findViewById(R.id.sjjyr);
            if (businessPerson.getText() == null
                    || businessPerson.getText().toString().equals("")
                    || businessPerson.getText().toString().equals("null")) {
                company.put("sjjyrXm", "");
            } else {
                company.put("sjjyrXm", businessPerson.getText().toString());
            }
            TextView businessPhone = (TextView) findViewById(R.id.sjjyrlxdh);
            if (businessPhone.getText() == null
                    || businessPhone.getText().toString().equals("")
                    || businessPhone.getText().toString().equals("null")) {
                company.put("sjjyrDh", "");
            } else {
                company.put("sjjyrDh", businessPhone.getText().toString());
            }
            TextView businessStatus = (TextView) findViewById(R.id.jyzt);
            if (businessStatus.getTag() == null
                    || businessStatus.getTag().toString().equals("")
                    || businessStatus.getTag().toString().equals("null")) {
                company.put("jyzt", "");
            } else {
                company.put("jyzt", businessStatus.getTag().toString());
            }
            TextView floorArea = (TextView) findViewById(R.id.fwmj);
            if (floorArea.getText() == null
                    || floorArea.getText().toString().equals("")
                    || floorArea.getText().toString().equals("null")) {
                company.put("fwmjMjpfm", "");
            } else {
                company.put("fwmjMjpfm", floorArea.getText().toString());
            }
            TextView roomCount = (TextView) findViewById(R.id.kfs);
            if (roomCount.getText() == null
                    || roomCount.getText().toString().equals("")
                    || roomCount.getText().toString().equals("null")) {
                company.put("kfs", "");
            } else {
                company.put("kfs", roomCount.getText().toString());
            }
            TextView bedCount = (TextView) findViewById(R.id.cws);
            if (bedCount.getText() == null
                    || bedCount.getText().toString().equals("")
                    || bedCount.getText().toString().equals("null")) {
                company.put("cws", "");
            } else {
                company.put("cws", bedCount.getText().toString());
            }
            TextView cameraCount = (TextView) findViewById(R.id.sxt);
            if (cameraCount.getText() == null
                    || cameraCount.getText().toString().equals("")
                    || cameraCount.getText().toString().equals("null")) {
                company.put("sxt", "");
            } else {
                company.put("sxt", cameraCount.getText().toString());
            }
            TextView addressView = (TextView) findViewById(R.id.address_qiye);
            if (addressView.getText() == null
                    || addressView.getText().toString().equals("")
                    || addressView.getText().toString().equals("null")) {
                ToastUtil.showToast("详细地址不能为空！");
                return;
            }
            // A typed address is not enough. The tag must hold the address code, set by the
            // caller's extra, the loaded record or the address picker result.
            if (addressView.getTag() == null || addressView.getTag().toString().equals("")
                    || addressView.getTag().toString().equals("null")) {
                ToastUtil.showToast("该地址未收录请仔细核对！");
                return;
            }

            company.put("dwdzQhnxxdz", addressView.getText().toString());
            company.put("dwdzDzbm", addressView.getTag().toString());

            TextView changsuoNine = (TextView) findViewById(R.id.changsuo_nine);
            // The category and fire-safety fields are sent only when the yes/no view has a code
            // tag and its text is exactly "是". The check looks at fenleiText's text, but the value
            // sent is its tag.
            if (changsuoNine.getTag() != null
                    && !changsuoNine.getTag().toString().equals("")
                    && !changsuoNine.getTag().toString().equals("null") && changsuoNine.getText().toString().equals("是")) {
                if (fenleiText.getText() == null
                        || fenleiText.getText().toString().equals("")
                        || fenleiText.getText().toString().equals("null")) {
                    ToastUtil.showToast("请选择九小场所分类");
                    return;
                }
                company.put("jxcsfl", fenleiText.getTag().toString());
                if (xfrNameText.getText() == null
                        || xfrNameText.getText().toString().equals("")
                        || xfrNameText.getText().toString().equals("null")) {
                    company.put("xfaqzrrXm", "");
                } else {
                    company.put("xfaqzrrXm", xfrNameText.getText().toString());
                }
                if (xfrCardText.getText() == null
                        || xfrCardText.getText().toString().equals("")
                        || xfrCardText.getText().toString().equals("null")) {
                    company.put("xfaqzrrGmsfhm", "");
                } else {

                    // Same rule as the owner's id number: optional, but if present it must be 18
                    // characters and pass IdCardUtil.checkIdCard.
                    if (xfrCardText.getText().toString().length() != 18) {
                        ToastUtil.showToast("请输入18位消防责任人身份证号！");
                        return;
                    }
                    if (!IdCardUtil.checkIdCard(xfrCardText.getText().toString()).equals("")) {
                        ToastUtil.showToast(IdCardUtil.checkIdCard(xfrCardText.getText().toString()));
                        return;
                    }
                    company.put("xfaqzrrGmsfhm", xfrCardText.getText().toString());
                }
                if (xfrPhoneText.getText() == null
                        || xfrPhoneText.getText().toString().equals("")
                        || xfrPhoneText.getText().toString().equals("null")) {
                    company.put("xfaqzrrLxdh", "");
                } else {
                    company.put("xfaqzrrLxdh", xfrPhoneText.getText()
                            .toString());
                }
            }
            // The yes/no code is sent whenever the tag is set, whatever the answer, so a "no"
            // answer is also stored.
            if (changsuoNine.getTag() != null) {
                company.put("sfjxcs", changsuoNine.getTag().toString());
            }
            TextView task = (TextView) findViewById(R.id.task);
            // The task link is optional and is only added when the task view carries a non-empty
            // id tag.
            if (task.getTag() != null && !task.getTag().toString().equals("")
                    && !task.getTag().toString().equals("null")) {
                company.put("ssrwbh", task.getTag().toString());
            }

            // Change mode also puts the unit code into the JSON, and both modes send the unit type
            // code given by the paramCode extra.
            if (type.equals("bg"))// 变更
            {
                company.put("zagldwbm", id);
                company.put("dwlxdm", paramCode);
            } else {
                company.put("dwlxdm", paramCode);
            }
        } catch (Exception e) {
            return;
        }
        saveCompanyInfo(company);
    }

    /**
     * Decodes the card reader's character bytes as GBK, parses them as JSON and copies Name.value
     * and Num.value into the owner name and id fields. Parse or encoding errors are only printed,
     * which leaves the fields as they were.
     */
    private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
        try {
            String json = new String(idCardInfo.getCharInfo(), "gbk");
            try {
                JSONObject jsonObject = new JSONObject(json.trim());
                TextView nameOwner = (TextView) findViewById(R.id.name_ower);
                nameOwner.setText(jsonObject.getJSONObject("Name").getString(
                        "value"));
                TextView cardIdOwner = (TextView) findViewById(R.id.cardid_ower);
                cardIdOwner.setText(jsonObject.getJSONObject("Num").getString(
                        "value"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * 上传图片
     */
    final void uploadImages() {
        // Posts the new photos: type fjxx, the URL-encoded login code, relationId and jsonstr.
        // jsonstr is the JSON array of photos, URL-encoded and then passed through ParamEncoder.
        // Each photo is an object with its file path, a content type and the file content from
        // MyApp.encodeFileToBase64. For example, paths ["a.png", "", "b.png"] give a two-object
        // array for a.png and b.png. The reply goes to RegisterHotelSuccessResponseHandler.
        MyApp.checkLogin(RegisterHotelActivity.this);
        String urlString = AppConfig.URL + "mobile/zp/add.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId",
                    URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("relationId", relationId);
        JSONArray images = new JSONArray();
        List<String> pathList = new ArrayList<String>();
        // Only slots 0 to 2 are read, in order, so the upload order matches the slot order after
        // Clear_image has shifted paths down.
        if (imagePaths[0] != null && !imagePaths[0].equals("")
                && !imagePaths[0].equals("null")) {
            pathList.add(imagePaths[0]);
        }
        if (imagePaths[1] != null && !imagePaths[1].equals("")
                && !imagePaths[1].equals("null")) {
            pathList.add(imagePaths[1]);
        }
        if (imagePaths[2] != null && !imagePaths[2].equals("")
                && !imagePaths[2].equals("null")) {
            pathList.add(imagePaths[2]);
        }
        for (int i = 0; i < pathList.size(); i++) {
            JSONObject serializedImage = new JSONObject();
            try {
                serializedImage.put("fileName", pathList.get(i));
                // The content type is "image/png" for every photo, whatever format the temp file
                // has.
                serializedImage.put("type", "image/png");
                serializedImage.put("affix",
                        MyApp.encodeFileToBase64(pathList.get(i)));
                images.put(serializedImage);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            params.put("jsonstr", ParamEncoder.encodeParam(URLEncoder.encode(
                    images.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.post(urlString, params,
                new RegisterHotelSuccessResponseHandler(
                        RegisterHotelActivity.this));
    }

    /**
     * Builds the two-choice photo popup once. Select_image shows it centered over the form. The
     * transparent background together with focusable lets it take focus and close on an outside
     * touch. button01 goes to the camera listener and button02 to the album listener.
     */
    @SuppressLint("InflateParams")
    private void initPickPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_picsc,
                null);

        TextView xztp = (TextView) view.findViewById(R.id.button01);
        TextView sxtp = (TextView) view.findViewById(R.id.button02);

        xztp.setOnClickListener(new RegisterHotelCameraClickListener(this));
        sxtp.setOnClickListener(new HotelAlbumClickListener(this));
        menuWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuWindow.setAnimationStyle(R.style.AppBaseTheme);
        menuWindow.setFocusable(true);
    }

    /**
     * Builds the first recognition popup: button01, button02 and button03 each get their own
     * listener class, all bound to this activity.
     */
    private void initYzmPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,
                null);

        TextView xztp = (TextView) view.findViewById(R.id.button01);
        TextView face = (TextView) view.findViewById(R.id.button03);

        TextView video = (TextView) view.findViewById(R.id.button02);

        face.setOnClickListener(new HotelFaceAlignClickListener(this));

        xztp.setOnClickListener(new HotelVideoOcrClickListener(this));
        video.setOnClickListener(new RegisterHotelNfcClickListener(this));
        yzmPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        yzmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        yzmPopup.setAnimationStyle(R.style.AppBaseTheme);
        yzmPopup.setFocusable(true);
    }

    /**
     * A second instance of the same layout with different listener classes, so the same three
     * buttons can start different flows than yzmPopup does.
     */
    private void initYzmPopup2() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_yzm,
                null);

        TextView xztp = (TextView) view.findViewById(R.id.button01);
        TextView face = (TextView) view.findViewById(R.id.button03);

        TextView video = (TextView) view.findViewById(R.id.button02);

        face.setOnClickListener(new RegisterHotelFaceClickListener(this));
        xztp.setOnClickListener(new RegisterHotelVideoClickListener(this));
        video.setOnClickListener(new RegisterHotelScanClickListener(this));

        yzmPopup2 = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        yzmPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        yzmPopup2.setAnimationStyle(R.style.AppBaseTheme);
        yzmPopup2.setFocusable(true);
    }

    /**
     * Sends the record as a GET query string: userId is the URL-encoded login code, and jsonstr is
     * the record JSON URL-encoded and then passed through ParamEncoder. dwlxdm and, in change
     * mode, zagldwbm are appended as they are, without URL encoding. The reply goes to
     * RegisterHotelSaveResponseHandler.
     */
    private void saveCompanyInfo(JSONObject company) {
        MyApp.checkLogin(RegisterHotelActivity.this);
        String urlString = "";
        try {
            if (type.equals("bg")) { // 变更
                urlString = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
                        + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
                        + "&jsonstr="
                        + ParamEncoder.encodeParam(URLEncoder.encode(company.toString(), "utf-8"))
                        + "&dwlxdm=" + paramCode + "&zagldwbm=" + id;
            } else {
                urlString = AppConfig.URL + "mobile/dw/saveDwxx.do?userId="
                        + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
                        + "&jsonstr="
                        + ParamEncoder.encodeParam(URLEncoder.encode(company.toString(), "utf-8"))
                        + "&dwlxdm=" + paramCode;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(urlString, new RegisterHotelSaveResponseHandler(this));
    }

    /**
     * 删除图片
     *
     * @param pkid
     */
    final void deleteImage(final String pkid) {
        // Posts a delete for one stored photo by its pkid, with type fjxx and the encoded login
        // code. The rental list's refresh flag is set before the request, so it stays set whatever
        // the reply. The reply goes to RegisterHotelNextStepResponseHandler.
        MyApp.checkLogin(RegisterHotelActivity.this);
        RentalHouseListActivity.needRefresh = 1;
        String urlString = AppConfig.URL + "mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId",
                    URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("pkid", pkid);
        MyApp.httpClient.post(urlString, params,
                new RegisterHotelNextStepResponseHandler(RegisterHotelActivity.this));
    }

    @SuppressLint("InflateParams")
    final void showDeleteImageDialog(final String pkid) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_picdel,
                null);

        TextView delete = (TextView) view.findViewById(R.id.button01);
        TextView cancel = (TextView) view.findViewById(R.id.button02);

        delete.setOnClickListener(new RegisterHotelDialogItemClickListener(this, pkid));
        cancel.setOnClickListener(new RegisterHotelDialogDismissClickListener(this));
        deletePopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deletePopup.setAnimationStyle(R.style.AppBaseTheme);
        deletePopup.setFocusable(true);
        deletePopup
                .showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * Fills the form from a loaded record. fjlist is a comma-separated list of stored photo ids.
     * Every getString call throws when its key is missing, and the single catch at the end then
     * skips all the remaining fields, so a missing key leaves the fields below it unfilled.
     */
    void fillCompanyInfo(JSONObject company) {
        try {

            // For example, "p1,p2" gives ["p1", "p2"] in all three arrays. An empty fjlist splits
            // into [""], one empty element, which hides the stored-photo row.
            String fjlist = company.getString("fjlist");
            oldDetailUrls = fjlist.split(",");
            imageThumbUrl = fjlist.split(",");
            oldFileIds = fjlist.split(",");
            if (oldDetailUrls.length > 0) {
                if (oldDetailUrls[0].equals("")) {
                    oldImageLayout.setVisibility(View.GONE);
                } else {
                    oldImageLayout.setVisibility(View.VISIBLE);
                }
            } else {
                oldImageLayout.setVisibility(View.GONE);
            }
            for (int i = 0; i < oldDetailUrls.length; i++) {
                try {
                    // Turns each id into a full-image URL and a 200-size thumbnail URL, both
                    // carrying the encoded login code and the id as pkid. Entries past the third
                    // are converted but never shown.
                    oldDetailUrls[i] = AppConfig.URL
                            + "mobile/zp/queryOne.do?type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPref("logincode"),
                            "utf-8") + "&pkid=" + oldDetailUrls[i];

                    imageThumbUrl[i] = AppConfig.URL
                            + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPref("logincode"),
                            "utf-8") + "&pkid=" + imageThumbUrl[i];
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            // All three stored slots are hidden first, then one is shown per id up to three. With
            // an empty fjlist, slot 1 is still set visible, inside the row that was hidden above.
            layout1Old.setVisibility(View.GONE);
            layout2Old.setVisibility(View.GONE);
            layout3Old.setVisibility(View.GONE);
            for (int i = 0; i < oldDetailUrls.length; i++) {
                if (i == 0) {
                    layout1Old.setVisibility(View.VISIBLE);
                    clearOld1.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(this.imageThumbUrl[i], image1Old, displayOptions);
                }
                if (i == 1) {
                    layout2Old.setVisibility(View.VISIBLE);
                    clearOld2.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(this.imageThumbUrl[i], image2Old, displayOptions);
                }
                if (i == 2) {
                    layout3Old.setVisibility(View.VISIBLE);
                    clearOld3.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(this.imageThumbUrl[i], image3Old, displayOptions);
                }
            }

            TextView nameCompany = (TextView) findViewById(R.id.name_qiye);
            nameCompany.setText(company.getString("dwmc"));
            TextView addressView = (TextView) findViewById(R.id.address_qiye);
            addressView.setText(company.getString("dwdzQhnxxdz"));
            // The address code is trimmed before it becomes the tag that submitCompanyInfo
            // requires.
            addressView.setTag(company.getString("dwdzDzbm").trim());
            addressValue = company.getString("dwdzQhnxxdz");
            TextView taxCode = (TextView) findViewById(R.id.tyshxydm);
            taxCode.setText(company.getString("yyzzh").equals("null") ? ""
                    : company.getString("yyzzh"));
            TextView contactName = (TextView) findViewById(R.id.name_fuzeren);
            contactName
                    .setText(company.getString("lxr").equals("null") ? "" : company
                            .getString("lxr"));
            TextView contactPhone = (TextView) findViewById(R.id.phone_lianxi);
            contactPhone
                    .setText(company.getString("lxdh").equals("null") ? "" : company
                            .getString("lxdh"));
            TextView actualName = (TextView) findViewById(R.id.name_shiji);
            actualName.setText(company.getString("sjmc"));
            TextView companyLevel = (TextView) findViewById(R.id.gljb);
            // Fields ending in _droplb hold the display label, and the plain key holds the code.
            // The label goes into the text and the code into the tag, matching how
            // submitCompanyInfo reads these views back.
            companyLevel.setText(company.getString("dwgljb_droplb").equals(
                    "null") ? "" : company.getString("dwgljb_droplb"));
            companyLevel.setTag(company.getString("dwgljb").equals("null") ? ""
                    : company.getString("dwgljb"));
            TextView businessScope = (TextView) findViewById(R.id.jyfw);
            businessScope.setText(company.getString("jyfwzy").equals("null") ? ""
                    : company.getString("jyfwzy"));
            TextView departmentCode = (TextView) findViewById(R.id.lgbm);
            departmentCode.setText(company.getString("lgbm").equals("null") ? ""
                    : company.getString("lgbm"));
            TextView specialLicense = (TextView) findViewById(R.id.tzhyxkz);
            specialLicense.setText(company.getString("tzhyxkz").equals("null") ? ""
                    : company.getString("tzhyxkz"));
            TextView businessPerson = (TextView) findViewById(R.id.sjjyr);
            businessPerson
                    .setText(company.getString("sjjyrXm").equals("null") ? ""
                            : company.getString("sjjyrXm"));
            TextView businessPhone = (TextView) findViewById(R.id.sjjyrlxdh);
            businessPhone.setText(company.getString("sjjyrDh").equals("null") ? ""
                    : company.getString("sjjyrDh"));
            TextView businessStatus = (TextView) findViewById(R.id.jyzt);
            businessStatus.setText(company.getString("jyzt_droplb").equals(
                    "null") ? "" : company.getString("jyzt_droplb"));
            businessStatus.setTag(company.getString("jyzt").equals("null") ? ""
                    : company.getString("jyzt"));
            TextView floorArea = (TextView) findViewById(R.id.fwmj);
            floorArea.setText(company.getString("fwmjMjpfm").equals("null") ? ""
                    : company.getString("fwmjMjpfm"));
            TextView roomCount = (TextView) findViewById(R.id.kfs);
            roomCount
                    .setText(company.getString("kfs").equals("null") ? "" : company
                            .getString("kfs"));
            TextView bedCount = (TextView) findViewById(R.id.cws);
            bedCount.setText(company.getString("cws").equals("null") ? "" : company
                    .getString("cws"));
            TextView cameraCount = (TextView) findViewById(R.id.sxt);
            cameraCount
                    .setText(company.getString("sxt").equals("null") ? "" : company
                            .getString("sxt"));

            // The category and fire-safety rows are shown only when the yes/no label is exactly
            // "是". They are hidden in every other case, including an empty label.
            if ("是".equals(company.getString("sfjxcs_droplb"))) {
                fenleiLayout.setVisibility(View.VISIBLE);
                xfrLayout.setVisibility(View.VISIBLE);
                xfrCardLayout.setVisibility(View.VISIBLE);
                xfrPhoneLayout.setVisibility(View.VISIBLE);
                fenleiText.setText(company.getString("jxcsfl_droplb"));
                fenleiText.setTag(company.getString("jxcsfl"));
                xfrNameText.setText(company.getString("xfaqzrrXm"));
                xfrCardText.setText(company.getString("xfaqzrrGmsfhm"));
                xfrPhoneText.setText(company.getString("xfaqzrrLxdh"));
            } else {
                fenleiLayout.setVisibility(View.GONE);
                xfrLayout.setVisibility(View.GONE);
                xfrCardLayout.setVisibility(View.GONE);
                xfrPhoneLayout.setVisibility(View.GONE);
            }

            TextView changsuoNine = (TextView) findViewById(R.id.changsuo_nine);
            changsuoNine.setText(company.getString("sfjxcs_droplb"));
            changsuoNine.setTag(company.getString("sfjxcs"));

            // With no linked task, the whole task row is hidden, so a record saved without a task
            // offers no dropdown in change mode.
            if (company.getString("ssrwbh") == null
                    || company.getString("ssrwbh").equals("")
                    || company.getString("ssrwbh").equals("null")) {
                taskLayout.setVisibility(View.GONE);
            } else {
                taskText.setText(company.getString("ssrwbh_droplb"));
                taskText.setTag(company.getString("ssrwbh"));
                taskLayout.setVisibility(View.VISIBLE);
            }

            TextView nameOwner = (TextView) findViewById(R.id.name_ower);
            nameOwner
                    .setText(company.getString("fzXm").equals("null") ? "" : company
                            .getString("fzXm"));
            TextView cardIdOwner = (TextView) findViewById(R.id.cardid_ower);
            cardIdOwner.setText(company.getString("fzGmsfhm").equals("null") ? ""
                    : company.getString("fzGmsfhm"));
            TextView phoneOwner = (TextView) findViewById(R.id.phone_ower);
            phoneOwner.setText(company.getString("fzLxdh").equals("null") ? ""
                    : company.getString("fzLxdh"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 消防负责人身份证识别
    private void fillXfrFromIdCard(IdCardInfo idCardInfo) {
        // Same steps as fillOwnerFromIdCard, but the card's name and number go into the
        // fire-safety person fields.
        try {
            String json = new String(idCardInfo.getCharInfo(), "gbk");
            try {
                JSONObject jsonObject = new JSONObject(json.trim());
                TextView xfr = (TextView) findViewById(R.id.xiaofangren);
                xfr.setText(jsonObject.getJSONObject("Name").getString("value"));
                TextView cardXfr = (TextView) findViewById(R.id.card_xfr);
                cardXfr.setText(jsonObject.getJSONObject("Num").getString(
                        "value"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    // 获取企业信息
    final void loadCompanyDetail() {
        // Requests the current record by unit code. The reply goes to
        // RegisterHotelDetailResponseHandler, which this activity's fields must be ready for,
        // since initViews calls this before it finds the later views.
        MyApp.checkLogin(RegisterHotelActivity.this);
        JSONObject param = new JSONObject();
        try {
            param.put("zagldwbm", URLEncoder.encode(id + "", "utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String urlString = null;
        try {
            // The login code is URL-encoded, while the unit code is appended to the query as it
            // is.
            urlString = AppConfig.URL + "mobile/dw/dwxxDetail.do?userId="
                    + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
                    + "&zagldwbm=" + id;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i("urlurl",urlString);
        MyApp.httpClient.get(urlString, new RegisterHotelDetailResponseHandler(
                RegisterHotelActivity.this));
    }

    final void showTaskPopup() {
        // The popup is two thirds of the row's current width, multiplied before dividing. For
        // example, 900 * 2 / 3 = 600 pixels. It opens below the task text.
        taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);
        taskPopup.showAsDropDown(taskText);
    }

    // 加载当前用户的任务
    private void loadTaskList() {
        // Posts the login code as both userId and slr, plus xxycl "2". The reply goes to
        // RegisterHotelTaskListResponseHandler.
        RequestParams params = new RequestParams();
        params.put("userId", MyApp.getPref("logincode"));
        params.put("slr", MyApp.getPref("logincode"));
        params.put("xxycl", "2");
        String urlString = AppConfig.URL + "mobile/rw/queryRwList.do?";
        MyApp.httpClient.post(urlString, params,
                new RegisterHotelTaskListResponseHandler(
                        RegisterHotelActivity.this));
    }

    // 初始化图片加载配置
    private void initImageOptions(Context context) {
        // Loading, empty-URI and failure all show the same placeholder drawable. Images are cached
        // in memory and on disk, rotated by their EXIF data and decoded as RGB_565, which stores a
        // pixel in 2 bytes instead of ARGB_8888's 4.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ssp_pic)
                .showImageForEmptyUri(R.drawable.ssp_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Removes one new-photo slot and shifts the later slots down. A slot view tagged Integer 1
     * holds a photo, and a "" tag marks it empty. For example, paths ["a", "b", "c"] and tapping
     * the first clear button give ["b", "c", ""], with the second slot's image moved into the
     * first and the third's into the second.
     */
    public void Clear_image(View v) {

        switch (v.getId()) {
            case R.id.image_clear1:

                imagePaths[0] = "";
                ((ImageView) findViewById(R.id.image_1))
                        .setImageResource(R.drawable.addimage);
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                // When the second slot holds no photo, the add layout reappears. Otherwise the
                // second image is copied into the first slot and the second slot is marked empty.
                if (image2.getTag() == "") {

                    addLayout.setVisibility(View.VISIBLE);

                } else {
                    image2.setTag("");
                    image1.setImageDrawable(image2.getDrawable());
                    layout1.setVisibility(View.VISIBLE);

                }
                // When the third slot is empty, the second slot goes back to the placeholder,
                // loses its clear button and the third container is hidden. Otherwise the third
                // image moves into the second slot, which is tagged 1, and the third slot is
                // reset.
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
            // Removing the second photo shifts the third path down and reuses the same two cases
            // as above for the views.
            case R.id.image_clear2:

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

            // The last slot has nothing after it, so it is just emptied and the tapped clear
            // button is hidden.
            case R.id.image_clear3:
                imagePaths[2] = "";
                ((ImageView) findViewById(R.id.image_3))
                        .setImageResource(R.drawable.addimage);
                v.setVisibility(View.GONE);
                image3.setTag("");
                break;
        }
    }


    /**
     * Sets indices 0 to 3 of imagePaths to "" and clears tempText.
     */
    private void resetImagePaths() {
        for (int i = 0; i < 4; i++) {
            imagePaths[i] = "";
        }
        tempText = "";
    }


    /**
     * Copies the chosen task's label into the text and its xxid into the tag. submitCompanyInfo
     * sends that tag as ssrwbh.
     */
    @Override
    public void onItemChosen(int chosenPosition) {
        if (chosenPosition >= 0 && chosenPosition <= taskNames.size()) {
            String chosenString = taskNames.get(chosenPosition);
            taskText.setText(chosenString.toString());
            taskText.setTag(tasks.get(chosenPosition).xxid.toString());
        }
    }

    /**
     * Records which slot the next picker result belongs to, then shows the camera/album popup. For
     * example, tapping image_2 sets index 1 and the second clear button, so a result later goes to
     * bitmaps[1], imagePaths[1] and image2.
     */
    public void Select_image(View v) {
        currentImageView = (ImageView) v;
        switch (v.getId()) {
            case R.id.image_1:

                ((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
                currentImageIndex = 0;
                clearButton = (ImageView) findViewById(R.id.image_clear1);
                break;

            case R.id.image_2:
                currentImageIndex = 1;
                clearButton = (ImageView) findViewById(R.id.image_clear2);
                break;

            case R.id.image_3:
                currentImageIndex = 2;
                clearButton = (ImageView) findViewById(R.id.image_clear3);
                break;
        }
        menuWindow.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * Routes every returned result by request and result code. With RESULT_OK: 1000 closes the
     * form, 666666 and 777777 copy a name and id number, 2 and 3 load a photo, and 100000 and
     * 20000 read a card. Other result codes are checked after: 102 for the address, and 111111 for
     * identity results. The super call runs last for all of them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            // A confirmed follow-up screen closes this form and flags the rental list for refresh.
            if (requestCode == 1000) {
                RentalHouseListActivity.needRefresh = 1;
                finish();
            }
            if (requestCode == 666666) {

                if (intent != null) {
                    String sfzh = intent.getStringExtra("sfzh");
                    String xm = intent.getStringExtra("xm");
                    String image = intent.getStringExtra("xp");
                    TextView chuzu_name = (TextView) findViewById(R.id.name_ower);
                    if (xm != null && !xm.equals("")) {

                        ((TextView) findViewById(R.id.name_ower)).setText(xm);
                    }
                    if (sfzh != null && !sfzh.equals("")) {
                        ((TextView) findViewById(R.id.cardid_ower))
                                .setText(sfzh);
                    }
                }
            } else if (requestCode == 777777) {

                if (intent != null) {
                    String sfzh = intent.getStringExtra("sfzh");
                    String xm = intent.getStringExtra("xm");
                    String image = intent.getStringExtra("xp");
                    TextView chuzu_name = (TextView) findViewById(R.id.chuzu_name);
                    if (xm != null && !xm.equals("")) {

                        ((TextView) findViewById(R.id.chuzu_name)).setText(xm);
                    }
                    if (sfzh != null && !sfzh.equals("")) {
                        ((TextView) findViewById(R.id.cardid_chuzu))
                                .setText(sfzh);
                    }
                }
            }

            // 接收来自相机或文件中的图片
            boolean flag = false;
            switch (requestCode) {
                case 2:

                    if (requestCode == 2 && resultCode == RESULT_OK
                            && null != intent) {
                        // Gallery result: the image URI is turned into a file path through the
                        // MediaStore DATA column, when the query can provide it.
                        Uri selectedImage = intent.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        Cursor cursor = getContentResolver().query(
                                selectedImage, filePathColumn, null, null, null);
                        String picturePath = "";
                        // When the query gives no cursor, no row or no such column, the path is
                        // resolved through MyApp.getPathFromUri instead.
                        if (cursor != null) {
                            int columnIndex = cursor
                                    .getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor
                                    .getString(columnIndex) : MyApp.getPathFromUri(context, selectedImage);
                            cursor.close();
                        } else {
                            picturePath = MyApp.getPathFromUri(context,
                                    selectedImage);
                        }

                        bitmaps[currentImageIndex] = BitmapUtil
                                .decodeSampledBitmap(picturePath, 500, 600);
                        if (bitmaps[currentImageIndex] != null) {

                            // saveTempBitmap returns the path stored as this slot's upload path,
                            // and uploadImages later reads and encodes that file.
                            imagePaths[currentImageIndex] = BitmapUtil
                                    .saveTempBitmap(intent,
                                            bitmaps[currentImageIndex]);

                            flag = true;
                            try {

                                addLayout.setVisibility(View.GONE);
                                currentImageView.setVisibility(View.VISIBLE);
                                currentImageView
                                        .setImageBitmap(bitmaps[currentImageIndex]);
                                // setTag(1) stores a boxed Integer. This is the value that the
                                // reveal code below and Clear_image check to tell a filled slot
                                // from an empty one.
                                currentImageView.setTag(1);
                                if (clearButton != null) {
                                    clearButton.setVisibility(View.VISIBLE);
                                }

                            } catch (Exception e) {
                            }
                        }

                    }
                    flag = true;
                    break;
                case 3:
                    String path = "";
                    try {
                        // Camera result: the photo is read from a fixed file under external
                        // storage, not from the intent, so the camera step must have written that
                        // file.
                        path = Environment.getExternalStorageDirectory()
                                + "/images/workupload.jpg";
                        bitmaps[currentImageIndex] = BitmapUtil
                                .decodeSampledBitmap(path, 500, 600);

                    } catch (Exception e) {
                    }
                    if (bitmaps[currentImageIndex] != null) {
                        imagePaths[currentImageIndex] = BitmapUtil
                                .saveTempBitmap(intent,
                                        bitmaps[currentImageIndex]);
                        flag = true;
                        try {

                            addLayout.setVisibility(View.GONE);
                            currentImageView.setVisibility(View.VISIBLE);
                            currentImageView
                                    .setImageBitmap(bitmaps[currentImageIndex]);
                            currentImageView.setTag(1);
                            if (clearButton != null) {
                                clearButton.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                        }
                    }
                    flag = true;
                    break;
            }
            // After a pick, the next slot is shown with an empty tag unless it already shows a
            // photo. Index 0 shows layout2, index 1 shows layout3, and index 2 shows nothing more.
            if (flag) {
                // 显示下一个添加图片位置
                switch (currentImageIndex) {

                    case 0:
                        imageCount++;
                        layout2.setVisibility(View.VISIBLE);
                        // The stored tag is an Integer 1, so equals against Integer.valueOf(1)
                        // matches a filled slot, while a String tag or null does not.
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

                }
            }

            if (requestCode == 100000) {
                if (intent != null) {
                    IdCardInfo idCardInfo = (IdCardInfo) intent
                            .getSerializableExtra("idcardinfo");
                    try {
                        String json = new String(idCardInfo.getCharInfo(),
                                "gbk").trim();
                        // Looks for Num" and takes the one character that starts 15 characters
                        // after the match. If that character is a double quote, the user is asked
                        // to face the card front to the frame and nothing is filled. Errors, such
                        // as an out-of-range substring, are caught and printed.
                        int startIndex = json.indexOf("Num\"");
                        String s = json.substring(startIndex + 15,
                                startIndex + 16);
                        if (s.equals("\"")) {
                            ToastUtil.showToast("请身份证正面对准识别框");
                        } else {
                            fillOwnerFromIdCard(idCardInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else if (requestCode == 20000) {
                if (intent != null) {
                    IdCardInfo idCardInfo = (IdCardInfo) intent
                            .getSerializableExtra("idcardinfo");
                    try {
                        String json = new String(idCardInfo.getCharInfo(),
                                "gbk").trim();
                        int startIndex = json.indexOf("Num\"");
                        String s = json.substring(startIndex + 15,
                                startIndex + 16);
                        if (s.equals("\"")) {
                            ToastUtil.showToast("请身份证正面对准识别框");
                        } else {
                            fillXfrFromIdCard(idCardInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        } else if (resultCode == 102) {
            Bundle bundle = intent.getExtras();
            TextView addressView = (TextView) findViewById(R.id.address_qiye);
            addressView.setText(bundle.getString("xxdzvalue"));
            addressValue = bundle.getString("xxdzvalue");
            addressView.setTag(bundle.getString("xxdzcode"));

        } else if (requestCode == 190 && resultCode == 111111
                && null != intent) {// 房主身份信息返回结果
            String info = intent.getStringExtra("cardinfo");

            if (info != null) {
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    if (jsonObject != null) {
                        TextView nameOwner = (TextView) findViewById(R.id.name_ower);
                        nameOwner.setText(jsonObject.getString("name"));
                        TextView cardIdOwner = (TextView) findViewById(R.id.cardid_ower);
                        cardIdOwner.setText(jsonObject.getString("cardNo"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 20000 && resultCode == 111111
                && null != intent) {// 消防责任人身份信息返回结果
            String info = intent.getStringExtra("cardinfo");
            if (info != null) {
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    if (jsonObject != null) {
                        TextView xiaofangren = (TextView) findViewById(R.id.xiaofangren);
                        xiaofangren.setText(jsonObject.getString("name"));
                        TextView cardXfr = (TextView) findViewById(R.id.card_xfr);
                        cardXfr.setText(jsonObject.getString("cardNo"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs after every branch, including finish(), so the base activity also sees each result.
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
