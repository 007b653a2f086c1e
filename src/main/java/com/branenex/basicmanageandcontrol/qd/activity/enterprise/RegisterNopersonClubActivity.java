/*
 * Drives a form that either collects a new club-type unit record or, when the "flag" extra is
 * "bg", changes an existing one named by the "id" extra. initLayout reads the intent extras into
 * type, id, paramCode and name; initViews reads type to pick the mode, sizes the photo slots and
 * starts the task-list request (and, in "bg" mode, the detail request); initListeners attaches
 * handlers to views that initViews looked up, so the three must run in that order. Results from
 * ID-card readers, the area picker and the camera or album return through onActivityResult, which
 * writes into the form views and, for photos, into bitmaps and imagePaths at the slot Select_image
 * chose. submitForm checks the fields, builds a JSONObject and hands it to submitCompany, which
 * sends it in the query string of a GET to saveDwxx.do. uploadImages posts the picked photos as
 * Base64 JSON tagged with relationId, while stored attachments from the detail reply's fjlist
 * appear as thumbnails in three separate slots.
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
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SpinnerAdapter.OnItemChosenListener because initViews registers this activity with
 * taskPopup, so a choice in the task drop-down is reported to onItemChosen.
 */
public class RegisterNopersonClubActivity
        extends BaseActivity
        implements  SpinnerAdapter.OnItemChosenListener{

    private ImageButton backButton;

    private TextView titleView;

    /**
     * Written from the intent in initViews, from the area picker result in onActivityResult and
     * from dwdzQhnxxdz in fillDetail; submitForm reads the address_qiye view instead, so changing
     * this field alone does not change what is sent.
     */
    private String addressValue = "";//选择地址时保存值

    private Button rightButton;

    private Button submitButton;

    ScrollView contentScroll;
    private TextView shibieView;
    /**
     * Built once by initYzmDialog from dialog_yzm; yzmPopup2 is a second, separately inflated copy
     * of the same layout with its own listeners.
     */
    PopupWindow yzmPopup;

    /**
     * initLayout and initViews call equals on this without a null check, so the "flag" extra must
     * be present when the activity starts.
     */
    String type;//flag为bg表示变更，否则表示采集

    /**
     * Sent as zagldwbm by loadDetail, submitForm and submitCompany, and only in "bg" mode; in
     * collect mode initLayout sets it to "".
     */
    String id;//变更时才需要id

    private String name;//在哪个菜单项中更新或者采集信息

    /**
     * Taken from the "paramCode" extra and sent as dwlxdm in both modes, in the JSON body and
     * again in the saveDwxx.do query string.
     */
    String paramCode;

    private String nameHint;

    /**
     * Square cell size shared by the six photo cells and the add button; see initViews for how the
     * side length comes from the screen width.
     */
    LinearLayout.LayoutParams imgParams;

    ImageView image1;

    private ImageView image2;

    private ImageView image3;

    int screenWidth;

    int screenHeight;

    /**
     * Slot of the photo being picked, 0, 1 or 2 as set by Select_image; onActivityResult uses it
     * to index bitmaps and imagePaths and to decide which next slot to reveal.
     */
    int selectedIndex;

    /**
     * The image view tapped in Select_image; the decoded picture from the camera or album is drawn
     * into it once the result arrives.
     */
    ImageView currentImageView;

    /**
     * Clear button belonging to the current slot; onActivityResult makes it visible after a
     * picture lands, and Clear_image repoints it while it shifts pictures down.
     */
    private ImageView currentClearButton;

    /**
     * Camera-or-album chooser built by initPicScDialog and shown centred over contentScroll by
     * Select_image.
     */
    PopupWindow picScPopup;

    private ImageView oldImage1;

    private ImageView oldImage2;

    private ImageView oldImage3;

    private RelativeLayout layout1;

    private RelativeLayout layout2;

    private RelativeLayout layout3;

    private RelativeLayout oldLayout1;

    private RelativeLayout oldLayout2;

    private RelativeLayout oldLayout3;

    private ImageView oldClear1;

    private ImageView oldClear2;

    private ImageView oldClear3;

    /**
     * Decoded bitmaps indexed by selectedIndex, so only entries 0 to 2 are written by the code
     * here.
     */
    private Bitmap[] bitmaps = new Bitmap[4];//本地图片的bitmap信息

    /**
     * resetImagePaths sets entries 0 to 3 to "", uploadImages reads entries 0 to 2, and
     * Clear_image shifts later entries down when a slot is cleared.
     */
    private String[] imagePaths = new String[5];//本地图片的路径

    boolean openEmployeeList = false;

    /**
     * thumbnailUrls, attachmentIds and attachmentUrls each come from their own split of fjlist in
     * fillDetail, so they are separate arrays; attachmentIds keeps the raw pkids while the other
     * two are rewritten into full URLs.
     */
    private String[] thumbnailUrls;

    String[] attachmentUrls;//网络图片的路径

    String[] attachmentIds;

    LinearLayout addLayout;

    PopupWindow yzmPopup2;

    TextView addTextView;

    private RelativeLayout yuangongLayout;

    private LinearLayout oldImageLayout;

    private ImageView addPicView;
    private LinearLayout addressLayout;
    LinearLayout taskLayout;
    private Button submitNextButton;
    /**
     * Parallel to taskBeans: onItemChosen reads the same position from both lists, so their
     * entries must stay in the same order and count. The same list instance is handed to
     * taskAdapter.
     */
    List<String> taskNames = new ArrayList<String>();

    /**
     * Sent as the relationId parameter by uploadImages; it starts empty, and nothing among the
     * shown methods assigns it.
     */
    String relationId = "";

    List<TaskBean.Task> taskBeans = new ArrayList<TaskBean.Task>();

    private TextView taskView;

    private TextView shibie2View;

    /**
     * Built in initViews over taskNames and placed in taskPopup, which showTaskPopup opens under
     * the task view.
     */
    SpinnerAdapter taskAdapter;

    private SpinnerPopupWindow taskPopup;

    private ImageLoader imageLoader;

    /**
     * Built by initImageOptions in initLayout, before fillDetail can use it to draw stored
     * thumbnails.
     */
    private DisplayImageOptions displayOptions;

    /**
     * These four rows belong to the nine-small-venue section; fillDetail shows them when
     * sfjxcs_droplb is "是" and hides them otherwise, and submitForm reads their values only in the
     * "是" case.
     */
    LinearLayout xiaofangLayout;
    LinearLayout cardXiaofangLayout;
    LinearLayout phoneXfrLayout;
    LinearLayout fenleiLayout;
    private TextView xiaofangrenView;
    TextView cardXfrView;
    private TextView phoneXfrView;
    private TextView fenleiNineView;
    private RelativeLayout memberLayout;

    TextView cardidFarenView;

    /**
     * The RESULT_OK branch handles finishing after request 1000, name and ID lookups 666666 and
     * 777777, photos 2 and 3 and card recognition 100000 and 20000. A result code of 102 from any
     * request means an area was picked, while 190 or 20000 paired with result code 111111 carry
     * card JSON. super.onActivityResult runs last in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (resultCode == RESULT_OK) {
            // finish() does not return, so the code below still runs for request 1000, but no
            // later check matches that request code.
            if (requestCode == 1000) {
                RentalHouseListActivity.needRefresh = 1;// 更新刷新标记
                finish();
            }
            // Set by both photo cases so the next-slot reveal after the switch runs whether the
            // picture came from the album or the camera.
            boolean isAddImage = false;
            if(requestCode==666666){//业主身份信息

                // Missing or empty "xm" and "sfzh" extras leave the matching owner field as it was
                // rather than clearing it.
                if (data != null) {
                    String gmsfhm = data.getStringExtra("sfzh");
                    String name = data.getStringExtra("xm");
                    String portrait = data.getStringExtra("xp");
                    TextView nameText = (TextView)findViewById(R.id.name_ower);
                    if(name!=null&&!name.equals(""))
                        ((TextView)findViewById(R.id.name_ower)).setText(name);
                    if(gmsfhm!=null&&!gmsfhm.equals("")){
                        ((TextView)findViewById(R.id.cardid_ower)).setText(gmsfhm);
                    }

                }
            }else

            if(requestCode==777777){//出租人身份信息

                // Same handling as the owner lookup above, but the values go into the chuzu_name
                // and cardid_chuzu fields.
                if (data != null) {
                    String gmsfhm = data.getStringExtra("sfzh");
                    String name = data.getStringExtra("xm");
                    String portrait = data.getStringExtra("xp");
                    TextView nameText = (TextView)findViewById(R.id.chuzu_name);
                    if(name!=null&&!name.equals(""))
                        ((TextView)findViewById(R.id.chuzu_name)).setText(name);
                    if(gmsfhm!=null&&!gmsfhm.equals("")){
                        ((TextView)findViewById(R.id.cardid_chuzu)).setText(gmsfhm);


                    }

                }
            }

            switch (requestCode) {
                case 2:
                    if (requestCode == 2 && resultCode == RESULT_OK
                            && null != data) {

                        Uri originalUri = data.getData();// 获得用户选择图片的url

                        // Asks the media content provider for the DATA column of the picked URI to
                        // obtain a file path for decoding.
                        String[] pro = {MediaStore.Images.Media.DATA};// 使用ContentProvider通过url查询路径

                        Cursor cursor = getContentResolver().query(originalUri,
                                pro, null, null, null);

                        String imagePath;
                        if (cursor != null) {

                            // The finally block closes the cursor even if reading the column
                            // throws; a missing column or an empty cursor yields a null path here.
                            try {
                                int column = cursor.getColumnIndex(pro[0]);
                                // 获取图片的路径
                                imagePath = cursor.moveToFirst() && column >= 0
                                        ? cursor.getString(column) : null;
                            } finally {
                                cursor.close();
                            }
                            // When the provider gives no path, MyApp.getPathFromUri is tried on
                            // the same URI, as it is when the query returns no cursor at all.
                            if (imagePath == null) {
                                imagePath = MyApp.getPathFromUri(context, originalUri);
                            }

                        } else {
                            imagePath = MyApp.getPathFromUri(context, originalUri);
                        }
                        // Decodes the picture with a requested bound of 500 by 600 and stores it
                        // in the current slot.
                        bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(
                                imagePath, 500, 600);
                        if (bitmaps[selectedIndex] != null) {
                            // The temporary file path returned here is what uploadImages later
                            // reads and Base64-encodes, so a slot counts as filled for upload only
                            // once this is set.
                            imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,
                                    bitmaps[selectedIndex]);

                            // Exceptions from these view updates are swallowed, so a failure here
                            // still leaves bitmaps and imagePaths updated for the slot.
                            try {
                                addLayout.setVisibility(View.GONE);
                                currentImageView.setVisibility(View.VISIBLE);
                                currentImageView.setImageBitmap(bitmaps[selectedIndex]);
                                // Tag 1 marks the cell as holding a picture; the slot-reveal step
                                // below and Clear_image both test for it.
                                currentImageView.setTag(1);
                                if (currentClearButton != null) {
                                    currentClearButton.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                    isAddImage = true;
                    break;
                // The camera result is read from the fixed workupload.jpg file under external
                // storage rather than from the returned intent.
                case 3:
                    try {
                        bitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(
                                Environment.getExternalStorageDirectory()
                                        + "/images/workupload.jpg", 500, 600);
                    } catch (Exception e) {

                    }
                    // Same view update as the album case, with the same swallowed exceptions and
                    // tag 1 marker.
                    if (bitmaps[selectedIndex] != null) {
                        imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data,
                                bitmaps[selectedIndex]);

                        try {
                            addLayout.setVisibility(View.GONE);
                            currentImageView.setVisibility(View.VISIBLE);
                            currentImageView.setImageBitmap(bitmaps[selectedIndex]);
                            currentImageView.setTag(1);
                            if (currentClearButton != null) {
                                currentClearButton.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {

                        }
                    }
                    isAddImage = true;
                    break;

                default:
                    break;
            }

            if (isAddImage) {
                // A new picture in slot 0 reveals slot 1, and one in slot 1 reveals slot 2. Slot 2
                // reveals nothing, so at most three new pictures are shown. The "" tag marks the
                // revealed cell as empty for Clear_image, unless it already shows a photo.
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
            // Card recognition for the owner: the reader returns an IdCardInfo whose character
            // bytes are GBK text holding JSON.
            if(requestCode==100000){//业主信息--身份证识别
                if (data != null) {
                    IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                    try {
                        String json = new String(idCardInfo.getCharInfo(), "gbk").trim();// 拿到身份证信息
                        //判断是否是正反面
                        int num = json.indexOf("Num\"");
                        // Checks the character fifteen places after the "Num\"" marker; when it is
                        // a quote the side is rejected with a toast asking for the front side,
                        // otherwise the owner fields are filled. A string too short for this
                        // substring throws and lands in the catch below.
                        if(json.substring(num+15,num+16).equals("\"")){
                            ToastUtil.show("请身份证正面对准识别框");
                        }else{
                            fillOwnerFromIdCard(idCardInfo);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else
            if(requestCode==20000){//消防责任人--身份证识别
                if (data != null) {
                    IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                    try {
                        String json = new String(idCardInfo.getCharInfo(), "gbk").trim();// 拿到身份证信息
                        //判断是否是正反面
                        int num = json.indexOf("Num\"");
                        if(json.substring(num+15,num+16).equals("\"")){
                            ToastUtil.show("请身份证正面对准识别框");
                        }else{
                            fillXfrFromIdCard(idCardInfo);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }else if(resultCode==102){//选择地区回退
            Bundle locData = data.getExtras();
            TextView areaText = (TextView)findViewById(R.id.address_qiye);

            // The label goes into the text and the code into the tag; submitForm needs both and
            // rejects an address whose tag is empty.
            areaText.setText(locData.getString("xxdzvalue"));


            addressValue = locData.getString("xxdzvalue");
            areaText.setTag(locData.getString("xxdzcode"));

        }else if(requestCode==190&&resultCode==111111&&data!=null){//业主证件信息

            // Expects a JSON object with "name" and "cardNo"; the name is set first, so if
            // "cardNo" is missing the name is still filled before the JSONException is printed.
            String infoJson = data.getStringExtra("cardinfo");
            if(infoJson!=null){
                JSONObject jsonOBj = null;
                try {
                    jsonOBj = new JSONObject(infoJson);
                    if(jsonOBj!=null){
                        TextView ownerNameText = (TextView)findViewById(R.id.name_ower);
                        ((TextView)findViewById(R.id.name_ower)).setText(jsonOBj.getString("name"));
                        ((TextView)findViewById(R.id.cardid_ower)).setText(jsonOBj.getString("cardNo"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if(requestCode==20000&&resultCode==111111&&data!=null){//消防责任人证件信息

            // Same card JSON handling as the owner branch, writing into the xiaofangren and
            // card_xfr views.
            String infoJson = data.getStringExtra("cardinfo");
            if(infoJson!=null){
                JSONObject jsonOBj = null;
                try {
                    jsonOBj = new JSONObject(infoJson);
                    if(jsonOBj!=null){
                        TextView ownerNameText = (TextView)findViewById(R.id.xiaofangren);
                        ((TextView)findViewById(R.id.xiaofangren)).setText(jsonOBj.getString("name"));
                        ((TextView)findViewById(R.id.card_xfr)).setText(jsonOBj.getString("cardNo"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the card bytes as GBK, parses the trimmed text as JSON and copies Name.value and
     * Num.value into the fire-safety person fields; the name is set before Num is read, so a
     * missing Num leaves the name filled.
     */
    private void fillXfrFromIdCard(IdCardInfo idCardInfo){
        try {

            String json = new String(idCardInfo.getCharInfo(), "gbk");
            JSONObject jb = new JSONObject(json.trim());
            TextView ownerNameText = (TextView)findViewById(R.id.xiaofangren);

                ((TextView)findViewById(R.id.xiaofangren)).setText(jb.getJSONObject("Name").getString("value"));
                ((TextView)findViewById(R.id.card_xfr)).setText(jb.getJSONObject("Num").getString("value"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as fillXfrFromIdCard, but the values go into the owner name and owner ID
     * fields.
     */
    private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
        try {

            String json = new String(idCardInfo.getCharInfo(), "gbk");
            JSONObject jb = new JSONObject(json.trim());
            TextView ownerNameText = (TextView)findViewById(R.id.name_ower);

                ((TextView)findViewById(R.id.name_ower)).setText(jb.getJSONObject("Name").getString("value"));
                ((TextView)findViewById(R.id.cardid_ower)).setText(jb.getJSONObject("Num").getString("value"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the content view wrapped in HelpView and reads the intent extras that initViews and
     * submitForm depend on, so it must run before initViews.
     */
    @Override
    public void initLayout() {

        setContentView(new HelpView(context, R.layout.activity_registernopersonclub, "RegisterSqxfzActivity", "小助手"));


        imageLoader = ImageLoader.getInstance();
        // Builds displayOptions here so the options exist before fillDetail uses them for stored
        // thumbnails.
        initImageOptions(this);
        openEmployeeList = false;
        type = getIntent().getStringExtra("flag");// bg表示变更
        paramCode = getIntent().getStringExtra("paramCode");
        name = getIntent().getStringExtra("name");



        // In collect mode id becomes "" so later string building and the JSON body never see a
        // null id.
        if (type.equals("bg")) {
            id = getIntent().getStringExtra("id");
        }else {
            id = "";

        }

        // nameHint is set only when name is null; otherwise it stays null.
        if(name==null){
            nameHint = "";
        }
    }

    PopupWindow picDelPopup;

    /**
     * Builds the three popups first, then looks up the views, chooses the mode from type, starts
     * the task-list request and sizes the photo cells; it ends by clearing imagePaths.
     */
    @Override
    public void initViews() {
        initYzmDialog();
        initYzmDialog2();
        initPicScDialog();
        shibieView = (TextView)findViewById(R.id.shibie);

        shibieView.setOnClickListener(new ShowPopupClickListener6(this));


        shibie2View = (TextView)findViewById(R.id.shibie2);

        shibie2View.setOnClickListener(new ShowSecondPopupClickListener3(this));



        TextView areaText = (TextView)findViewById(R.id.address_qiye);
        // Prefills the unit address from the intent's xxdzvalue text and xxdzcode tag; in "bg"
        // mode fillDetail can overwrite both with the stored address.
        addressValue = getIntent().getStringExtra("xxdzvalue");
        areaText.setText(addressValue);
        areaText.setTag(getIntent().getStringExtra("xxdzcode"));

        contentScroll = (ScrollView)findViewById(R.id.content);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("注销");
        submitButton = (Button) findViewById(R.id.submit);
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleView = (TextView) findViewById(R.id.head_title);
        yuangongLayout = (RelativeLayout) findViewById(R.id.yuangongmessage_layout);
        memberLayout = (RelativeLayout)findViewById(R.id.membermessage_layout);
        // Change mode shows the "注销" button and the employee and member rows and requests the
        // stored record; collect mode hides them.
        if (type.equals("bg")) {
            // bg表示变更
            rightButton.setVisibility(View.VISIBLE);
            yuangongLayout.setVisibility(View.VISIBLE);
            memberLayout.setVisibility(View.VISIBLE);
            // String.valueOf turns a missing name into the text "null", so the title then reads
            // "null信息变更".
            titleView.setText(new StringBuilder(String.valueOf(name)).append("信息变更").toString());
            loadDetail();//从详情中加载详细信息
        } else {
            rightButton.setVisibility(View.GONE);
            yuangongLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.GONE);
            titleView.setText(new StringBuilder(String.valueOf(name)).append("信息采集")
                    .toString());

        }

        taskLayout = (LinearLayout)findViewById(R.id.task_layout);
        taskView = (TextView)findViewById(R.id.task);
        // The request is asynchronous, so the adapter and popup below are built before its reply
        // arrives; the adapter receives the same taskNames list instance.
        loadTaskList();

        taskAdapter = new SpinnerAdapter(this, taskNames);
        taskAdapter.setItems(taskNames, 0);


        taskPopup = new SpinnerPopupWindow(this);
        taskPopup.setAdapter(taskAdapter);
        taskPopup.setOnItemChosenListener(this);
        addressLayout = (LinearLayout)findViewById(R.id.address_qiye_layout);

        submitNextButton = (Button)findViewById(R.id.submitandgonext);


        //图片加载相关
        oldImageLayout = (LinearLayout)findViewById(R.id.imgliold);

        oldClear1 = (ImageView)findViewById(R.id.image_clear1old);
        oldClear2 = (ImageView)findViewById(R.id.image_clear2old);
        oldClear3 = (ImageView)findViewById(R.id.image_clear3old);
        oldClear1.setOnClickListener(new PickImageZeroClickListener(this));
        oldClear2.setOnClickListener(new NopersonSecondOptionClickListener(this));
        oldClear3.setOnClickListener(new NopersonThirdOptionClickListener(this));

        // Reads the display size so the photo cells scale with the screen; for example, a width of
        // 1080 pixels gives cells 1080/4-10 = 260 pixels on each side.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        imgParams = new LinearLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);
        // Each cell also gets a 30-pixel left margin, which spaces the cells in their row.
        imgParams.setMargins(30,0,0,0);

        layout1 = (RelativeLayout)findViewById(R.id.layout_1);
        layout1.setLayoutParams(imgParams);
        layout2 = (RelativeLayout)findViewById(R.id.layout_2);
        layout2.setLayoutParams(imgParams);

        layout3 = (RelativeLayout)findViewById(R.id.layout_3);
        layout3.setLayoutParams(imgParams);

        oldLayout1 = (RelativeLayout)findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(imgParams);
        oldLayout2 = (RelativeLayout)findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(imgParams);
        oldLayout3 = (RelativeLayout)findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(imgParams);

        // The image views sit inside RelativeLayout cells, so they need
        // RelativeLayout.LayoutParams of the same 260-style size rather than the LinearLayout
        // params used for the cells.
        RelativeLayout.LayoutParams dvParams = new RelativeLayout.LayoutParams(screenWidth/4-10, screenWidth/4-10);

        image1 = (ImageView)findViewById(R.id.image_1);
        image2 = (ImageView)findViewById(R.id.image_2);
        image3 = (ImageView)findViewById(R.id.image_3);
        oldImage1 = (ImageView)findViewById(R.id.image_1old);
        oldImage2 = (ImageView)findViewById(R.id.image_2old);
        oldImage3 = (ImageView)findViewById(R.id.image_3old);

        image1.setLayoutParams(dvParams);
        image2.setLayoutParams(dvParams);
        image3.setLayoutParams(dvParams);
        oldImage1.setLayoutParams(dvParams);
        oldImage2.setLayoutParams(dvParams);
        oldImage3.setLayoutParams(dvParams);

        // Stored thumbnails get their own click listeners, separate from the clear buttons wired
        // above.
        oldImage1.setOnClickListener(new NopersonImageFirstClickListener(this));
        oldImage2.setOnClickListener(new NopersonImageSecondClickListener(this));
        oldImage3.setOnClickListener(new NopersonImageThirdClickListener(this));
        addLayout = (LinearLayout)findViewById(R.id.addli);
        addTextView = (TextView)findViewById(R.id.add);
        addPicView = (ImageView)findViewById(R.id.addpic);
        addPicView.setLayoutParams(imgParams);
        addPicView.setOnClickListener(new NopersonProxyClickListener(this));

        fenleiLayout = (LinearLayout)findViewById(R.id.fenlei_nine_layout);
        xiaofangLayout = (LinearLayout)findViewById(R.id.xiaofangren_layout);
        cardXiaofangLayout = (LinearLayout)findViewById(R.id.card_xiaofang_layout);
        phoneXfrLayout = (LinearLayout)findViewById(R.id.phone_xfr_layout);
        xiaofangrenView = (TextView)findViewById(R.id.xiaofangren);
        cardXfrView = (TextView)findViewById(R.id.card_xfr);
        cardidFarenView = (TextView)findViewById(R.id.cardid_faren);
        phoneXfrView = (TextView)findViewById(R.id.phone_xfr);
        fenleiNineView = (TextView)findViewById(R.id.fenlei_nine);
        // Runs last so the upload paths start empty whatever the earlier setup did.
        resetImagePaths();
    }



    /**
     * Sets entries 0 to 3 of the five-entry array to "", leaving entry 4 null; uploadImages treats
     * "" as an empty slot.
     */
    private void resetImagePaths() {
        for (int i = 0; i < 4; i++) {
            imagePaths[i] = "";
        }
        taskTag = "";
    }

    /**
     * Every view used here was looked up in initViews, so this must run after it.
     */
    @Override
    public void initListeners() {
        taskLayout.setOnClickListener(new NopersonRefreshClickListener(this));
        // Focus listeners sit on the two ID-number fields, the fire-safety person ID and the legal
        // person ID.
        cardXfrView.setOnFocusChangeListener(new NopersonFieldAFocusListener(this));
        cardidFarenView.setOnFocusChangeListener(new NopersonFieldBFocusListener(this));

        addressLayout.setOnClickListener(new NopersonAddressPickClickListener(this));
        backButton.setOnClickListener(new NopersonCloseClickListener(this));


        rightButton.setOnClickListener(new CancelTezhongClickListener4(this));


        TextView fenleiEditNine = (TextView)findViewById(R.id.changsuo_nine);
        fenleiEditNine.addTextChangedListener(new ToggleVisibilityTextWatcher2(this));

        // Each picker is given the id of the view to fill; submitForm sends the tags of gljb,
        // changsuo_nine and fenlei_nine, so a choice has to land in the view's tag to be
        // submitted.
        findViewById(R.id.fenlei_nine_layout).setOnClickListener(
                new PoliceRegionPickerListener(this,
                        R.id.fenlei_nine, "九小场所分类",
                        new String[]{"SQJW_JXCSFL"}, "jxcsfl"));
        findViewById(R.id.changsuo_nine_layout).setOnClickListener(
                new PoliceRegionPickerListener(this,
                        R.id.changsuo_nine, "是否九小场所",
                        new String[]{"MOBILE_YN"}, "changsuo"));
        findViewById(R.id.gljb_layout).setOnClickListener(
                new PoliceRegionPickerListener(this,
                        R.id.gljb, "管理级别",
                        new String[]{"SQJW_DWGLJB"}, "gljb"));

        // The employee and member rows are visible only in "bg" mode, where initViews shows them.
        yuangongLayout.setOnClickListener(new YuangongListClickListener5(this));

        memberLayout.setOnClickListener(new MemberListClickListener2(this));

        submitButton.setOnClickListener(new KpwDisableModeClickListener(this));

        submitNextButton.setOnClickListener(new KpwEnableModeClickListener(this));
    }

    /**
     * Fields are checked in a fixed order and the first failing required check shows a toast and
     * returns without sending. A field counts as empty when its text is "" or the literal "null";
     * for example "null" in phone_ower stops the form with "房主联系方式不能为空！".
     * ChangSuoListActivity.resumeFlag is set before the checks, so it stays set even when
     * validation stops the submit.
     */
    protected void submitForm() {
        if (type.equals("bg")){
            // bg表示变更
            ChangSuoListActivity.resumeFlag = 1;

        }

        JSONObject json = new JSONObject();
        try {
            // The coordinates come from the shared AppConfig values and are sent in both modes.
            json.put("xzb", AppConfig.xCoordinate);//X坐标
            json.put("yzb", AppConfig.yCoordinate);//Y坐标

            TextView ownerNameText = (TextView)findViewById(R.id.name_ower);
            if(ownerNameText.getText()!=null&&!ownerNameText.getText().toString().equals("")&&!ownerNameText.getText().toString().equals("null")){

                json.put("fzXm", ownerNameText.getText().toString());//房主姓名
            }else{

                json.put("fzXm", "");//房主姓名
            }

            TextView ownercardTypeText = (TextView)findViewById(R.id.cardid_ower);
            if(ownercardTypeText.getText()!=null&&!ownercardTypeText.getText().toString().equals("")&&!ownercardTypeText.getText().toString().equals("null")){
                // The owner ID is optional, but a filled one must be exactly 18 characters and
                // pass IdCardUtil.validate, which returns "" for a valid number and an error
                // message otherwise; a 17-character entry stops here with the 18-digit toast.
                if(ownercardTypeText.getText().toString().length()!=18){
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }
                String ownerGmsfhType = IdCardUtil.validate(ownercardTypeText.getText().toString());

                if(!ownerGmsfhType.equals("")){

                    ToastUtil.show(IdCardUtil.validate(ownercardTypeText.getText().toString()));
                    return;
                }else{
                    json.put("fzGmsfhm", ownercardTypeText.getText().toString());//证件号码
                }
            }else{

                json.put("fzGmsfhm", "");//证件号码
            }

            TextView phoneOwerText = (TextView)findViewById(R.id.phone_ower);
            if(phoneOwerText.getText()!=null&&!phoneOwerText.getText().toString().equals("")&&!phoneOwerText.getText().toString().equals("null")){

                json.put("fzLxdh", phoneOwerText.getText().toString());//房主联系电话
            }else{
                ToastUtil.show("房主联系方式不能为空！");
                return;
            }

            TextView qiyeNameText = (TextView)findViewById(R.id.name_qiye);
            if(qiyeNameText.getText()!=null&&!qiyeNameText.getText().toString().equals("")&&!qiyeNameText.getText().toString().equals("null")){

                json.put("dwmc", qiyeNameText.getText().toString());//企业名
            }else{
                ToastUtil.show("企业名不能为空！");
                return;
            }

            TextView faNameText = (TextView)findViewById(R.id.name_fa);
            if(faNameText.getText()!=null&&!faNameText.getText().toString().equals("")&&!faNameText.getText().toString().equals("null")){

                json.put("fzrxm", faNameText.getText().toString());//法人名称
            }else{
                ToastUtil.show("法人名称不能为空！");
                return;
            }

            TextView shijiNameText = (TextView)findViewById(R.id.name_shiji);
            if(shijiNameText.getText()!=null&&!shijiNameText.getText().toString().equals("")&&!shijiNameText.getText().toString().equals("null")){

                json.put("sjmc", shijiNameText.getText().toString());//实际名称
            }else{
                ToastUtil.show("实际名称不能为空！");
                return;
            }

            TextView idZhizhaoText = (TextView)findViewById(R.id.id_zhizhao);
            if(idZhizhaoText.getText()!=null&&!idZhizhaoText.getText().toString().equals("")&&!idZhizhaoText.getText().toString().equals("null")){

                // Optional fields such as this one are sent as "" when empty, so the key is
                // present in the JSON either way.
                json.put("yyzzh", idZhizhaoText.getText().toString());//营业执照号
            }else{
                json.put("yyzzh", "");
            }

            TextView gljbText = (TextView)findViewById(R.id.gljb);
            if(gljbText.getTag()!=null&&!gljbText.getTag().toString().equals("")&&!gljbText.getTag().toString().equals("null")){

                // The management level is sent as the tag set by its picker, not the label shown
                // in the view.
                json.put("dwgljb", gljbText.getTag().toString());//管理级别
            }else{
                json.put("dwgljb", "");
            }

            TextView cardidFarenText = (TextView)findViewById(R.id.cardid_faren);
            if(cardidFarenText.getText()!=null&&!cardidFarenText.getText().toString().equals("")&&!cardidFarenText.getText().toString().equals("null")){

                json.put("sfzh", cardidFarenText.getText().toString());
            }else{
                json.put("sfzh", "");
            }

            TextView zhuceZhText = (TextView)findViewById(R.id.zhucezhenghao);
            if(zhuceZhText.getText()!=null&&!zhuceZhText.getText().toString().equals("")&&!zhuceZhText.getText().toString().equals("null")){

                json.put("zczh", zhuceZhText.getText().toString());
            }else{
                json.put("zczh", "");
            }

            TextView addressText = (TextView)findViewById(R.id.address);
            if(addressText.getText()!=null&&!addressText.getText().toString().equals("")&&!addressText.getText().toString().equals("null")){

                json.put("hjdxxdz", addressText.getText().toString());
            }else{
                json.put("hjdxxdz", "");
            }

            TextView nowAddressText = (TextView)findViewById(R.id.now_address);
            if(nowAddressText.getText()!=null&&!nowAddressText.getText().toString().equals("")&&!nowAddressText.getText().toString().equals("null")){

                json.put("xjdxxdz", nowAddressText.getText().toString());
            }else{
                json.put("xjdxxdz", "");
            }

            TextView phoneFarenText = (TextView)findViewById(R.id.phone_faren);
            if(phoneFarenText.getText()!=null&&!phoneFarenText.getText().toString().equals("")&&!phoneFarenText.getText().toString().equals("null")){

                json.put("lxfssj", phoneFarenText.getText().toString());
            }else{
                ToastUtil.show("负责人联系方式不能为空！");
                return;
            }

            TextView nameLxrText = (TextView)findViewById(R.id.name_lxr);
            if(nameLxrText.getText()==null||nameLxrText.getText().toString().equals("")||nameLxrText.getText().toString().equals("null")){

                json.put("lxr", "");
            }
            json.put("lxr", nameLxrText.getText().toString());

            TextView phoneQiyeText = (TextView)findViewById(R.id.phone_qiye);
            if(phoneQiyeText.getText()!=null&&!phoneQiyeText.getText().toString().equals("")&&!phoneQiyeText.getText().toString().equals("null")){

                json.put("lxdh", phoneQiyeText.getText().toString());
            }else{
                ToastUtil.show("联系电话不能为空！");
                return;
            }


            // The address needs both a label and a code in the tag; typed text with no code from
            // the picker stops with "该地址未收录请仔细核对！".
            TextView addressQiyeText = (TextView)findViewById(R.id.address_qiye);
            if(addressQiyeText.getText()!=null&&!addressQiyeText.getText().toString().equals("")&&!addressQiyeText.getText().toString().equals("null")){
                if(addressQiyeText.getTag()!=null&&!addressQiyeText.getTag().toString().equals("")&&!addressQiyeText.getTag().toString().equals("null")){
                    json.put("dwdzQhnxxdz", addressQiyeText.getText().toString());
                    json.put("dwdzDzbm", addressQiyeText.getTag().toString());
                }else{
                    ToastUtil.show("该地址未收录请仔细核对！");
                    return;
                }

            }else{
                ToastUtil.show("详细地址不能为空！");
                return;
            }

            TextView clubNameText = (TextView)findViewById(R.id.club_name);
            if(clubNameText.getText()!=null&&!clubNameText.getText().toString().equals("")&&!clubNameText.getText().toString().equals("null")){

                json.put("jlbmc", clubNameText.getText().toString());//俱乐部名称
            }
            else{
                json.put("jlbmc", "");
            }

            TextView wurenjiText = (TextView)findViewById(R.id.wurenji);
            if(wurenjiText.getText()!=null&&!wurenjiText.getText().toString().equals("")&&!wurenjiText.getText().toString().equals("null")){

                json.put("wrjsl", wurenjiText.getText().toString());//无人机数量
            }else{
                json.put("wrjsl", "");
            }

            TextView hangkongmoxingText = (TextView)findViewById(R.id.hangkongmoxing);
            if(hangkongmoxingText.getText()!=null&&!hangkongmoxingText.getText().toString().equals("")&&!hangkongmoxingText.getText().toString().equals("null")){

                json.put("hkmxsl", hangkongmoxingText.getText().toString());//航空模型数量
            }else{
                json.put("hkmxsl", "");
            }


            // Whether the venue is a nine-small venue must be chosen, otherwise the form stops
            // with "请选择是否". When the chosen text is "是", a category is required, the fire-safety
            // person's name and phone are optional, and a filled ID must pass the same
            // 18-character and IdCardUtil checks as the owner ID.
            TextView changsuoNineText = (TextView)findViewById(R.id.changsuo_nine);
            if(changsuoNineText.getTag()!=null&&!changsuoNineText.getTag().toString().equals("")&&!changsuoNineText.getTag().toString().equals("null")){

                if(changsuoNineText.getText().toString().equals("是")){
                    if(fenleiNineView.getText()!=null&&!fenleiNineView.getText().toString().equals("")&&!fenleiNineView.getText().toString().equals("null")){

                        json.put("jxcsfl", fenleiNineView.getTag().toString());//九小场所分类
                    }
                    else{

                        ToastUtil.show("请选择九小场所分类");
                        return;
                    }

                    if(xiaofangrenView.getText()!=null&&!xiaofangrenView.getText().toString().equals("")&&!xiaofangrenView.getText().toString().equals("null")){

                        json.put("xfaqzrrXm", xiaofangrenView.getText().toString());
                    }else{
                        json.put("xfaqzrrXm", "");
                    }

                    if(cardXfrView.getText()!=null&&!cardXfrView.getText().toString().equals("")&&!cardXfrView.getText().toString().equals("null")){
                        if(cardXfrView.getText().toString().length()!=18){
                            ToastUtil.show("请输入18位消防责任人身份证号！");
                            return;
                        }
                        String xfrGmsfhType = IdCardUtil.validate(cardXfrView.getText().toString());

                        if(!xfrGmsfhType.equals("")){

                            ToastUtil.show(IdCardUtil.validate(cardXfrView.getText().toString()));
                            return;
                        }else{
                            json.put("xfaqzrrGmsfhm", cardXfrView.getText().toString());//证件号码
                        }
                    }else{
                        json.put("xfaqzrrGmsfhm", "");//证件号码
                    }

                    if(phoneXfrView.getText()!=null&&!phoneXfrView.getText().toString().equals("")&&!phoneXfrView.getText().toString().equals("null")){

                        json.put("xfaqzrrLxdh", phoneXfrView.getText().toString());
                    }else{
                        json.put("xfaqzrrLxdh", "");
                    }
                }

                // The yes-or-no code from the tag is sent whatever the answer, after any "是"-only
                // fields above.
                json.put("sfjxcs", changsuoNineText.getTag().toString());
            }else{

                ToastUtil.show("请选择是否");
                return;
            }

            // Unlike the optional fields above, ssrwbh is left out of the JSON entirely when no
            // task has been chosen.
            TextView taskText = (TextView)findViewById(R.id.task);
            if(taskText.getTag()!=null&&!taskText.getTag().toString().equals("")&&!taskText.getTag().toString().equals("null")){
                json.put("ssrwbh", taskText.getTag().toString());
            }

            // Change mode adds the record id as zagldwbm; dwlxdm is sent in both modes.
            if(type.equals("bg")){
                // bg表示变更
                json.put("zagldwbm", id);
                json.put("dwlxdm", paramCode);
            }else{
                json.put("dwlxdm", paramCode);
            }
        } catch (Exception e) {
            return;
        }
        submitCompany(json);//提交企业信息
    }


    /**
     * Requests the stored record for id. userId is URL-encoded, while id is appended as is. The
     * reply goes to ClubDetailHandler.
     */
    final void loadDetail() {
        // Registers this activity with MyApp before the request, as the other network methods here
        // do.
        MyApp.setCurrentActivity(this);

        JSONObject json = new JSONObject();
        try {
            json.put("zagldwbm", URLEncoder.encode("" + id, "utf-8"));//单位编码
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = null;
        try {
            // The request goes to dwxxDetail.do with the URL-encoded login code as userId and the
            // id as zagldwbm; ClubDetailHandler receives the reply.
            url = new StringBuilder(
                    String.valueOf(AppConfig.URL))
                    .append("mobile/dw/dwxxDetail.do?userId=")
                    .append(URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"))
                    .append("&zagldwbm=").append(id).toString();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        MyApp.httpClient.get(url, new ClubDetailHandler(this));
    }

    /**
     * Builds the camera-or-album chooser once; Select_image shows it after recording which slot is
     * being filled.
     */
    @SuppressLint("InflateParams")
    private void initPicScDialog() {

        View popView = LayoutInflater.from(context).inflate(
                R.layout.dialog_picsc, null);
        TextView camera = (TextView) popView
                .findViewById(R.id.button01);

        TextView photoAlbum = (TextView) popView
                .findViewById(R.id.button02);
        camera.setOnClickListener(new CameraCaptureClickListener4(this));

        photoAlbum.setOnClickListener(new PhotoAlbumClickListener(this));

        // The transparent background drawable together with setFocusable(true) lets the popup take
        // focus and be dismissed by touches outside it.
        picScPopup = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT,

                LinearLayout.LayoutParams.WRAP_CONTENT);
        picScPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picScPopup.setAnimationStyle(R.style.AppBaseTheme);
        picScPopup.setFocusable(true);
    }
    /**
     * Starts at 1 and goes up by one when a new picture lands in slot 0 or slot 1.
     */
    int imageCount = 1;

    /**
     * Inflates dialog_yzm and wires its three buttons to one set of listeners; initYzmDialog2
     * inflates the layout again because a view can belong to only one popup.
     */
    private void initYzmDialog() {

        View popView = LayoutInflater.from(this).inflate(
                R.layout.dialog_yzm, null);

        TextView sjbutton = (TextView) popView
                .findViewById(R.id.button01);

        TextView zxbutton = (TextView) popView
                .findViewById(R.id.button02);
        TextView myyzmbutton = (TextView) popView
                .findViewById(R.id.button03);

        myyzmbutton.setOnClickListener(new NopersonFaceAlignClickListener(this));

        sjbutton.setOnClickListener(new NopersonVideoClickListener(this));
        zxbutton.setOnClickListener(new NfcScanClickListener2(this));


        yzmPopup = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT,

                LinearLayout.LayoutParams.WRAP_CONTENT);
        yzmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        yzmPopup.setAnimationStyle(R.style.AppBaseTheme);
        yzmPopup.setFocusable(true);
    }

    /**
     * Second copy of the same dialog with a different set of listeners, so the two shibie entries
     * can send their results to different places.
     */
    private void initYzmDialog2() {

        View popView = LayoutInflater.from(this).inflate(
                R.layout.dialog_yzm, null);

        TextView sjbutton = (TextView) popView
                .findViewById(R.id.button01);

        TextView zxbutton = (TextView) popView
                .findViewById(R.id.button02);
        TextView myyzmbutton = (TextView) popView
                .findViewById(R.id.button03);

        myyzmbutton.setOnClickListener(new FaceAlignClickListener5(this));

        sjbutton.setOnClickListener(new VideoOcrClickListener(this));
        zxbutton.setOnClickListener(new NfcScanFromPopupClickListener(this));


        yzmPopup2 = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT,

                LinearLayout.LayoutParams.WRAP_CONTENT);
        yzmPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        yzmPopup2.setAnimationStyle(R.style.AppBaseTheme);
        yzmPopup2.setFocusable(true);
    }

    /**
     * Fills the form from the detail JSON, first the stored attachments and then the text fields.
     * getString throws JSONException for a missing key, which ends the method there; fields filled
     * before that point keep their new values.
     */
    void fillDetail(JSONObject jsonObject){
        try {
            String fjlist = null;
            fjlist = jsonObject.getString("fjlist");

            // Splitting "11,12" gives ["11","12"], while an empty fjlist gives [""] of length 1,
            // which the check below treats as no attachments and hides the old-image row.
            thumbnailUrls = fjlist.split(",");
            attachmentIds = fjlist.split(",");
            attachmentUrls = fjlist.split(",");
            if(attachmentUrls.length>0){

                if(attachmentUrls[0].equals("")){

                    oldImageLayout.setVisibility(View.GONE);
                }else{
                    oldImageLayout.setVisibility(View.VISIBLE);
                }
            }else{

                oldImageLayout.setVisibility(View.GONE);
            }


            // Example: with fjlist "11,12", entry 0 becomes URL plus
            // mobile/zp/queryOne.do?... ending in &pkid=11. Its thumbnail URL asks for size 200 of
            // the same pkid.
            for(int i=0;i<attachmentUrls.length;i++){
                try {
                    attachmentUrls[i] = AppConfig.URL+"mobile/zp/queryOne.do?type=fjxx&userId="+URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
                            +"&pkid=" + attachmentUrls[i];
                    thumbnailUrls[i] = AppConfig.URL+"mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="+URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
                            +"&pkid=" + thumbnailUrls[i];

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // All three stored-image cells are hidden first and then shown one per entry, so
            // entries after the third are not displayed.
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
            TextView qiyeNameText = (TextView)findViewById(R.id.name_qiye);
            ((TextView)findViewById(R.id.name_qiye)).setText(jsonObject.getString("dwmc"));//企业名称

            ((TextView)findViewById(R.id.name_shiji)).setText(jsonObject.getString("sjmc"));//实际名称

            TextView addressQiyeText = (TextView)findViewById(R.id.address_qiye);
            addressQiyeText.setText(jsonObject.getString("dwdzQhnxxdz"));
            // The address code is trimmed before going into the tag that submitForm checks and
            // sends as dwdzDzbm.
            addressQiyeText.setTag(jsonObject.getString("dwdzDzbm").trim());//地址编码
            addressValue =  jsonObject.getString("dwdzQhnxxdz");
            TextView gljbText = (TextView)findViewById(R.id.gljb);
            // The server sends missing values as the text "null", so this and the following fields
            // map it to "" before display.
            gljbText.setText(jsonObject.getString("dwgljb_droplb").equals("null")?"":jsonObject.getString("dwgljb_droplb"));
            gljbText.setTag(jsonObject.getString("dwgljb").equals("null")?"":jsonObject.getString("dwgljb"));//管理级别
            ((TextView)findViewById(R.id.name_fa)).setText(jsonObject.getString("fzrxm").equals("null")?"":jsonObject.getString("fzrxm"));
            ((TextView)findViewById(R.id.cardid_faren)).setText(jsonObject.getString("sfzh").equals("null")?"":jsonObject.getString("sfzh"));
            ((TextView)findViewById(R.id.zhucezhenghao)).setText(jsonObject.getString("zczh").equals("null")?"":jsonObject.getString("zczh"));

            ((TextView)findViewById(R.id.address)).setText(jsonObject.getString("hjdxxdz").equals("null")?"":jsonObject.getString("hjdxxdz"));

            ((TextView)findViewById(R.id.now_address)).setText(jsonObject.getString("xjdxxdz").equals("null")?"":jsonObject.getString("xjdxxdz"));

            ((TextView)findViewById(R.id.phone_faren)).setText(jsonObject.getString("lxfssj").equals("null")?"":jsonObject.getString("lxfssj"));

            ((TextView)findViewById(R.id.name_lxr)).setText(jsonObject.getString("lxr").equals("null")?"":jsonObject.getString("lxr"));

            ((TextView)findViewById(R.id.phone_qiye)).setText(jsonObject.getString("lxdh").equals("null")?"":jsonObject.getString("lxdh"));


            ((TextView)findViewById(R.id.club_name)).setText(jsonObject.getString("jlbmc").equals("null")?"":jsonObject.getString("jlbmc"));

            ((TextView)findViewById(R.id.wurenji)).setText(jsonObject.getString("wrjsl").equals("null")?"":jsonObject.getString("wrjsl"));

            ((TextView)findViewById(R.id.hangkongmoxing)).setText(jsonObject.getString("hkmxsl").equals("null")?"":jsonObject.getString("hkmxsl"));

            ((TextView)findViewById(R.id.id_zhizhao)).setText(jsonObject.getString("yyzzh").equals("null")?"":jsonObject.getString("yyzzh"));

            // "是" shows the nine-small-venue rows and fills the category and fire-safety person
            // fields; any other value hides those rows and leaves their contents as they were.
            if("是".equals(jsonObject.getString("sfjxcs_droplb"))){
                fenleiLayout.setVisibility(View.VISIBLE);
                xiaofangLayout.setVisibility(View.VISIBLE);
                cardXiaofangLayout.setVisibility(View.VISIBLE);
                phoneXfrLayout.setVisibility(View.VISIBLE);

                fenleiNineView.setText(jsonObject.getString("jxcsfl_droplb"));
                fenleiNineView.setTag(jsonObject.getString("jxcsfl"));//九小场所分类

                xiaofangrenView.setText(jsonObject.getString("xfaqzrrXm"));//消防安全责任人姓名
                cardXfrView.setText(jsonObject.getString("xfaqzrrGmsfhm"));
                phoneXfrView.setText(jsonObject.getString("xfaqzrrLxdh"));


            }else{
                fenleiLayout.setVisibility(View.GONE);
                xiaofangLayout.setVisibility(View.GONE);
                cardXiaofangLayout.setVisibility(View.GONE);
                phoneXfrLayout.setVisibility(View.GONE);
            }




            TextView changsuoNineText = (TextView)findViewById(R.id.changsuo_nine);
            changsuoNineText.setText(jsonObject.getString("sfjxcs_droplb"));
            changsuoNineText.setTag(jsonObject.getString("sfjxcs"));

            // With no stored task number the task row is hidden; otherwise its label and number
            // are shown, and the number goes back out as ssrwbh on submit.
            if(jsonObject.getString("ssrwbh")==null||jsonObject.getString("ssrwbh").equals("")||jsonObject.getString("ssrwbh").equals("null")){
                taskLayout.setVisibility(View.GONE);
            }else{
                taskView.setText(jsonObject.getString("ssrwbh_droplb"));//所属任务
                taskView.setTag(jsonObject.getString("ssrwbh"));//所属任务编号
                taskLayout.setVisibility(View.VISIBLE);
            }

            ((TextView)findViewById(R.id.name_ower)).setText(jsonObject.getString("fzXm").equals("null")?"":jsonObject.getString("fzXm"));//房主姓名
            ((TextView)findViewById(R.id.cardid_ower)).setText(jsonObject.getString("fzGmsfhm").equals("null")?"":jsonObject.getString("fzGmsfhm"));
            ((TextView)findViewById(R.id.phone_ower)).setText(jsonObject.getString("fzLxdh").equals("null")?"":jsonObject.getString("fzLxdh"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new delete-or-cancel popup on each call and passes the given attachment id to the
     * delete listener; the parameter hides the id field inside this method.
     */
    @SuppressLint("InflateParams")
    final void showDeletePicDialog(String id){




        View popView = LayoutInflater.from(context).inflate(
                R.layout.dialog_picdel, null);
        TextView delpic = (TextView) popView.findViewById(R.id.button01);

        TextView cancel = (TextView) popView.findViewById(R.id.button02);
        delpic.setOnClickListener(new ClubOptionClickListener(this, id));

        cancel.setOnClickListener(new DismissDialogClickListener4(this));

        picDelPopup = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        picDelPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picDelPopup.setAnimationStyle(R.style.AppBaseTheme);
        picDelPopup.setFocusable(true);
        picDelPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);

    }
    /**
     * Posts type fjxx, the URL-encoded login code and the pkid to logoff.do;
     * RentalHouseListActivity.needRefresh is set before any reply, and ClubRefreshHandler receives
     * the result.
     */
    final void deleteAttachment(String fjId) {
        MyApp.setCurrentActivity(this);
        RentalHouseListActivity.needRefresh = 1;
        String url = new StringBuilder(String.valueOf(AppConfig.URL)).append(
                "mobile/zp/logoff.do").toString();
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId",
                    URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("pkid", fjId);
        MyApp.httpClient.post(url, params, new ClubRefreshHandler(this));
    }

    /**
     * Posts the picked photos to add.do under relationId; ClubSubmitHandler receives the reply.
     */
    final void uploadImages() {
        MyApp.setCurrentActivity(this);
        String url = new StringBuilder(String.valueOf(AppConfig.URL)).append(
                "mobile/zp/add.do").toString();// 图片上传
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId",
                    URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("relationId", relationId);

        List<String> filePaths = new ArrayList<String>();

        // Slots are collected in order 0, 1, 2 and empty ones are skipped; for example, paths "a",
        // "" and "c" give two file entries, for "a" then "c".
        if (imagePaths[0] != null && !imagePaths[0].equals("")
                && !imagePaths[0].equals("null")) {
            filePaths.add(imagePaths[0]);
        }

        if (imagePaths[1] != null && !imagePaths[1].equals("")
                && !imagePaths[1].equals("null")) {
            filePaths.add(imagePaths[1]);
        }

        if (imagePaths[2] != null && !imagePaths[2].equals("")
                && !imagePaths[2].equals("null")) {
            filePaths.add(imagePaths[2]);
        }

        // Each entry carries the file path as fileName, the fixed "image/png" type and the file
        // contents as Base64 in affix; an entry whose put throws is left out.
        JSONArray files = new JSONArray();
        for (int i = 0; i < filePaths.size(); i++) {
            JSONObject file = new JSONObject();
            try {
                file.put("fileName", filePaths.get(i));
                file.put("type", "image/png");
                file.put("affix", MyApp.readFileBase64(filePaths.get(i)));
                files.put(file);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // The array is URL-encoded and then passed through ParamEncoder.encode; with no photos
            // the array is "[]" and the request is still sent.
            params.put("jsonstr",ParamEncoder.encode(URLEncoder.
                    encode(files.toString(),"utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.post(url, params, new ClubSubmitHandler(this));
    }

    /**
     * The whole JSON goes into the query string of a GET: URL-encoded, then passed through
     * ParamEncoder.encode, with dwlxdm and, in "bg" mode, zagldwbm appended. If encoding throws,
     * url stays "" and the request is made with it. ClubLookupHandler handles the reply.
     */
    private void submitCompany(final JSONObject json) {
        MyApp.setCurrentActivity(this);

        String url = "";
        try {
            if(type.equals("bg")){
                // bg表示变更
                url = new StringBuilder(String.valueOf(AppConfig.URL))
                                .append("mobile/dw/saveDwxx.do?userId=")
                                .append(URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"))
                                .append("&jsonstr=").append(ParamEncoder.encode(URLEncoder.encode(json.toString(),"utf-8")))
                                .append("&dwlxdm=").append(paramCode).append("&zagldwbm=").append(id).toString();
            }else{
                url = new StringBuilder(String.valueOf(AppConfig.URL))
                                .append("mobile/dw/saveDwxx.do?userId=")
                                .append(URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"))
                                .append("&jsonstr=").append(ParamEncoder.encode(URLEncoder.encode(json.toString(),"utf-8")))
                                .append("&dwlxdm=").append(paramCode).toString();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url, new ClubLookupHandler(this));



    }

    /**
     * Shows the chosen task name and stores that task's xxid in the view tag, which submitForm
     * sends as ssrwbh.
     */
    @Override
    public void onItemChosen(int pos) {
        if(pos>=0&&pos<=taskNames.size()){
            String taskName = taskNames.get(pos);
            taskView.setText(taskName.toString());
            taskView.setTag(taskBeans.get(pos).xxid.toString());
        }


    }

    /**
     * The drop-down is two thirds of the task row's width in integer math; a 900-pixel row gives
     * 900*2/3 = 600 pixels.
     */
    final void showTaskPopup() {
        taskPopup.setWidth(taskLayout.getWidth() * 2 / 3);

        taskPopup.showAsDropDown(taskView);
    }

    private String taskTag;

    /**
     * Sends the login code as both userId and slr without URL-encoding, plus xxycl "2";
     * TaskListHandler3 receives the task list.
     */
    private void loadTaskList(){

        RequestParams params = new RequestParams();

        params.put("userId",
                MyApp.getPref("logincode"));
        params.put("slr",
                MyApp.getPref("logincode"));
        params.put("xxycl","2");//信息已处理

        String url = new StringBuilder(String.valueOf(AppConfig.URL))
                .append("mobile/rw/queryRwList.do?")
                .toString();

        MyApp.httpClient.post(url, params, new TaskListHandler3(this));
    }

    /**
     * The same placeholder is shown while loading, for an empty URI and on failure; images are
     * cached in memory and on disk, and RGB_565 stores 2 bytes per pixel instead of the 4 of
     * ARGB_8888.
     */
    private void initImageOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ssp_pic).showImageForEmptyUri(R.drawable.ssp_pic)
                .imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ssp_pic)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Clears one of the three new-photo slots and moves later pictures down to close the gap. For
     * example, clearing slot 0 with paths "a", "b" and "c" leaves "b", "c" and "".
     */
    public void Clear_image(View v) {
        switch (v.getId()) {
            case R.id.image_clear1:
                imagePaths[0] = "";

                ((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
                // 后面的图片依次前移
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";

                // The second cell's tag decides what happens: the "" marker brings back the add
                // button, and any other tag copies the second picture into the first cell.
                if(image2.getTag()==""){
                    addLayout.setVisibility(View.VISIBLE);
                }else{

                    image2.setTag("");
                    image1.setImageDrawable(image2.getDrawable());
                    layout1.setVisibility(View.VISIBLE);
                }
                // If the third cell holds a picture it moves into the second cell, which takes tag
                // 1; otherwise the second cell is reset to the add image and the third cell is
                // hidden.
                if(image3.getTag()!=null && image3.getTag()!=""){

                    image3.setTag("");
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    currentClearButton = (ImageView)findViewById(R.id.image_clear3);
                    currentClearButton.setVisibility(View.INVISIBLE);
                }else{

                    currentClearButton = (ImageView)findViewById(R.id.image_clear2);
                    currentClearButton.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                }

                break;
            // Clearing slot 1 moves slot 2's path into it; the third cell's tag decides whether
            // its picture moves up or the second cell is reset.
            case R.id.image_clear2:
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";

                if(image3.getTag()==""){
                    currentClearButton = (ImageView)findViewById(R.id.image_clear2);
                    currentClearButton.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                }else{

                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    image3.setTag("");
                    currentClearButton = (ImageView)findViewById(R.id.image_clear3);
                    currentClearButton.setVisibility(View.INVISIBLE);

                }
                break;
            // The last slot has nothing after it, so it is reset in place and its clear button is
            // hidden.
            case R.id.image_clear3:
                imagePaths[2] = "";

                ((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
                v.setVisibility(View.GONE);
                image3.setTag("");
                break;
        }
    }

    /**
     * Records the tapped view, the slot index and the clear button that onActivityResult will use,
     * then opens the chooser. Another view id leaves selectedIndex and the clear button as they
     * were but still opens it.
     */
    public void Select_image(View v) {
        currentImageView = (ImageView)v;

        switch (v.getId()) {
            case R.id.image_1:
                // For slot 0 the enclosing cell is made visible before the chooser opens.
                RelativeLayout layout = (RelativeLayout)v.getParent();
                layout.setVisibility(View.VISIBLE);
                selectedIndex = 0;
                currentClearButton = (ImageView)findViewById(R.id.image_clear1);
                break;
            case R.id.image_2:
                selectedIndex = 1;
                currentClearButton = (ImageView)findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:
                selectedIndex = 2;
                currentClearButton = (ImageView)findViewById(R.id.image_clear3);
                break;
        }
        picScPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }
}
