/*
 * Runs a record form whose title the code sets to car repair, in an add mode or an edit mode
 * chosen by the "flag" extra. initLayout, initViews and initListeners run as BaseActivity hooks
 * that set up views, popups and listeners; in edit mode loadDetail asks the server for the record,
 * and fillDetail writes a JSON record into the fields and up to three server thumbnails. New
 * photos use three local slots: Select_image records the tapped slot and opens a chooser,
 * onActivityResult decodes the returned picture into that slot and reveals the next one, and
 * Clear_image shifts later slots left. uploadPhotos, submitTransaction, deleteAttachment and
 * cancelTransaction each post one request and pass the reply to a separate handler object.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page state lives in fields shared by the lifecycle hooks, the popup builders and many listener
 * objects that receive this activity. The three new-photo slots are indexed 0 to 2 in parallel
 * through newImageN, bitmaps and imagePaths. The three old slots show attachments already on the
 * server.
 */
public class RegisterXiulijyActivity extends BaseActivity {
    private String zjhm;
    TextView songxiuView;
    TextView quCheView;
    private ImageButton backButton;
    private Button submitButton;
    private TextView titleView;
    LinearLayout zjhmLayout;
    LinearLayout idCardLayout;
    private TextView identifyView;
    private Button rightButton;
    String id;
    String intentFlag;
    String transactionType;
    String dwlx;
    LinearLayout addLayout;
    TextView addText;
    /**
     * Empty until fillDetail copies the record's jyrZjzl_droplb label into it; uploadPhotos then
     * sends this value under the zjhm key.
     */
    String cardTypeName = "";// 证件种类的名字
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
    private ImageView oldImage1, oldImage2, oldImage3, oldClearButton1, oldClearButton2, oldClearButton3;
    /**
     * fillDetail fills this with thumbnail URLs, one per entry of the record's comma-separated
     * fjlist, in the same order as pkIds.
     */
    private String[] thumbnailUrls;
    /**
     * Set by Select_image to the tapped slot view. onActivityResult puts the decoded picture into
     * this view, so a slot must be selected before a picture result arrives.
     */
    ImageView selectedImage;
    PopupWindow picDeletePopup, captchaPopup, picChoosePopup;
    /**
     * Shared square size for every slot container and the add button. initLayout computes it from
     * the screen width.
     */
    LinearLayout.LayoutParams imageLayoutParams;
    int screenWidth, screenHeight;
    private RelativeLayout newLayout1, newLayout2, newLayout3;
    ImageView newImage1;
    private ImageView newImage2, newImage3, currentClearButton;
    /**
     * Slot 0, 1 or 2, set by Select_image. onActivityResult uses it to index bitmaps and
     * imagePaths and to pick which next slot to reveal.
     */
    int currentImageIndex;
    private ImageView addPicView;
    String relationId;
    /**
     * Only indexes 0 to 2 are ever written, through currentImageIndex.
     */
    private Bitmap[] bitmaps = new Bitmap[4];
    /**
     * uploadPhotos reads indexes 0 to 2 and treats null, "" and the text "null" as an empty slot.
     * Clear_image shifts entries left when a slot is cleared.
     */
    private String[] imagePaths = new String[5];// 需要新增的图片
    private LinearLayout oldImageLayout;
    int imageCount = 1;
    /**
     * After fillDetail, fileNames holds the raw fjlist entries. pkIds has been rewritten in place
     * into full-image URLs, so it no longer holds bare ids.
     */
    String[] fileNames, pkIds;
    ScrollView contentScroll;

    @Override
    public void initLayout() {
        setContentView(R.layout.jiaoyi_xiuli);
        id = getIntent().getStringExtra("id");
        intentFlag = getIntent().getStringExtra("flag");
        transactionType = MyApp.getPreference("jylx");
        dwlx = MyApp.getPreference("dwlx");
        imageLoader = ImageLoader.getInstance();
        // The display options must exist before fillDetail hands them to imageLoader.displayImage.
        initDisplayOptions(this);
        initCaptchaDialog();
        initPicChooseDialog();
        // contentScroll is the anchor that showDeleteDialog and Select_image use for their popups,
        // so those must not run before this lookup.
        contentScroll = (ScrollView) findViewById(R.id.content);
        identifyView = (TextView) findViewById(R.id.shibie);
        identifyView.setOnClickListener(new ShowPopupClickListener3(this));
        oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
        oldClearButton1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClearButton2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClearButton3 = (ImageView) findViewById(R.id.image_clear3old);
        // Each old-slot clear button and old image gets its own listener object built on this
        // activity. These are separate from Clear_image and Select_image, which serve only the new
        // slots.
        oldClearButton1.setOnClickListener(new FirstItemClickListener3(this));
        oldClearButton2.setOnClickListener(new XiulijyTab1ClickListener(this));
        oldClearButton3.setOnClickListener(new XiulijyTab2ClickListener(this));
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Each slot is a square of a quarter screen width minus 10 px, with a 30 px left margin.
        // On a 1080 px wide screen that gives 1080 / 4 - 10 = 260 px per side.
        imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
        imageLayoutParams.setMargins(30, 0, 0, 0);
        newLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
        newLayout1.setLayoutParams(imageLayoutParams);
        newLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
        newLayout2.setLayoutParams(imageLayoutParams);
        newLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
        newLayout3.setLayoutParams(imageLayoutParams);
        oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(imageLayoutParams);
        oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(imageLayoutParams);
        oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(imageLayoutParams);
        // The images get their own RelativeLayout params of the same side length but no margin,
        // because their parents are RelativeLayouts while the containers sit in a LinearLayout.
        RelativeLayout.LayoutParams imgLP = new RelativeLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
        newImage1 = (ImageView) findViewById(R.id.image_1);
        newImage2 = (ImageView) findViewById(R.id.image_2);
        newImage3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        newImage1.setLayoutParams(imgLP);
        newImage2.setLayoutParams(imgLP);
        newImage3.setLayoutParams(imgLP);
        oldImage1.setLayoutParams(imgLP);
        oldImage2.setLayoutParams(imgLP);
        oldImage3.setLayoutParams(imgLP);
        oldImage1.setOnClickListener(new XiulijyImage0ClickListener(this));
        oldImage2.setOnClickListener(new XiulijyImage1ClickListener(this));
        oldImage3.setOnClickListener(new XiulijyImage2ClickListener(this));
        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addPicView = (ImageView) findViewById(R.id.addpic);
        addPicView.setLayoutParams(imageLayoutParams);
        addPicView.setOnClickListener(new XiulijyPerformClickListener(this));
    }

    @Override
    public void initViews() {
        zjhmLayout = (LinearLayout) findViewById(R.id.goumai_zjhm_layout);
        idCardLayout = (LinearLayout) findViewById(R.id.goumai_shenfenzheng_layout);
        songxiuView = (TextView) findViewById(R.id.songxiu);
        quCheView = (TextView) findViewById(R.id.quche);
        backButton = (ImageButton) findViewById(R.id.head_back);
        submitButton = (Button) findViewById(R.id.qs);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("历史");
        rightButton.setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.head_title);
        titleView.setText("汽车修理");
        // intentFlag is read in initLayout, so this check depends on initLayout having run first.
        // A null or any other flag falls to the add branch.
        if (intentFlag != null && intentFlag.equals("bg")) {
            // 编辑
            titleView.setText("汽车修理信息变更");
            rightButton.setText("删除");
            rightButton.setVisibility(View.VISIBLE);
            // In edit mode the submit button is hidden and the right button is relabelled, and
            // loadDetail starts the server fetch right away.
            submitButton.setVisibility(View.GONE);
            // 加载此条记录的详情
            loadDetail();
        } else {
            // 新增
            titleView.setText("汽车修理信息申报");
        }
    }

    @Override
    public void initListeners() {
        TextView cardName = (TextView) findViewById(R.id.zjzl);
        cardName.addTextChangedListener(new IdCardTextWatcher(this));
        // 证件种类布局
        findViewById(R.id.zjzl_layout).setOnClickListener(
            new PoliceRegionPickerListener(this, R.id.zjzl, "证件种类",
                new String[]{"DIC_CARD_TYPE2"}, "zjzl"));
        // 车辆颜色布局
        findViewById(R.id.color_layout).setOnClickListener(
            new PoliceRegionPickerListener(this, R.id.color, "车辆颜色",
                new String[]{"SQJW_CSYS"}, "ys"));
        findViewById(R.id.leixing_layout).setOnClickListener(
            new PoliceRegionPickerListener(this, R.id.leixing, "车辆类型",
                new String[]{"SQJW_WY_CLLX"}, "lx"));
        // 送修时间
        findViewById(R.id.songxiu_layout).setOnClickListener(
            new OpenDatePickerListener(this));
        // 取车时间
        findViewById(R.id.quche_layout).setOnClickListener(
            new OpenDatePickerTwoListener(this));
        // The same listener objects are attached in both modes; only the labels and the visibility
        // set in initViews differ.
        submitButton.setOnClickListener(new SubmitRecordClickListener(this));
        backButton.setOnClickListener(new FinishClickListener4(this));
        rightButton.setOnClickListener(new NavigateToListClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isChanged = false;
        if (resultCode == RESULT_OK) {
            // For request 10000 the list page is flagged for refresh and the activity finishes.
            // finish() does not return, so the rest of this method still runs for that result.
            if (requestCode == 10000) {
                FloatingPopulationListActivity.needRefresh = 1;
                finish();
            }
            switch (requestCode) {
                case 2:
                    if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
                        // For a gallery pick, the file path is read from the media DATA column.
                        // When the provider returns no cursor or no path, the path is resolved
                        // from the URI instead.
                        Uri imageUri = data.getData();
                        // The cursor is closed in finally even if getString throws, and
                        // moveToFirst must succeed before the column is read.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cs = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                        String picturePath = null;
                        if (cs != null) {
                            try {
                                int columnIndex = cs.getColumnIndex(filePathColumn[0]);
                                if (cs.moveToFirst() && columnIndex >= 0)
                                    picturePath = cs.getString(columnIndex);
                            } finally {
                                cs.close();
                            }
                        }
                        if (picturePath == null)
                            picturePath = MyApp.getPathFromUri(context, imageUri);
                        // Passes 500 and 600 to BitmapUtil.decodeSampledBitmap. A null result
                        // leaves the slot view unchanged, but the next slot is still revealed
                        // below.
                        bitmaps[currentImageIndex] =
                            BitmapUtil.decodeSampledBitmap(picturePath, 500, 600);
                        if (bitmaps[currentImageIndex] != null) {
                            // The path from saveTempBitmap is what uploadPhotos later sends; the
                            // bitmap itself is only used for display here.
                            imagePaths[currentImageIndex] =
                                BitmapUtil.saveTempBitmap(data,
                                    bitmaps[currentImageIndex]);
                            isChanged = true;
                            try {
                                addLayout.setVisibility(View.GONE);
                                selectedImage.setVisibility(View.VISIBLE);
                                selectedImage.setImageBitmap(bitmaps[currentImageIndex]);
                                // Tag Integer 1 marks a slot that holds a picked photo, "" marks a
                                // slot that is shown but empty, and null means the slot was never
                                // revealed. Clear_image and the reveal code below check these
                                // tags.
                                selectedImage.setTag(1);
                                if (currentClearButton != null) {
                                    currentClearButton.setVisibility(View.VISIBLE);
                                    isChanged = true;
                                    // This break leaves the whole switch with isChanged already
                                    // true. The catch below does the same if an exception occurs,
                                    // including a null selectedImage.
                                    break;
                                }
                            } catch (Exception e) {
                                break;
                            }
                        }
                    }
                    // Every path through cases 2 and 3 ends with isChanged true, whether or not a
                    // bitmap was decoded, so the next-slot reveal below runs after any such
                    // result.
                    isChanged = true;
                    break;
                case 3:
                    try {
                        // A camera result is read from the fixed file images/workupload.jpg under
                        // external storage, not from the returned intent. If decoding throws, the
                        // slot keeps whatever bitmap it held before.
                        bitmaps[currentImageIndex] =
                            BitmapUtil.decodeSampledBitmap(Environment
                                .getExternalStorageDirectory() + "/images/workupload.jpg", 500, 600);
                    } catch (Exception e) {
                    }

                    if (bitmaps[currentImageIndex] != null) {
                        imagePaths[currentImageIndex] =
                            BitmapUtil.saveTempBitmap(data,
                                bitmaps[currentImageIndex]);
                        isChanged = true;
                        try {
                            addLayout.setVisibility(View.GONE);
                            selectedImage.setVisibility(View.VISIBLE);
                            selectedImage.setImageBitmap(bitmaps[currentImageIndex]);
                            selectedImage.setTag(1);
                            if (currentClearButton != null) {
                                currentClearButton.setVisibility(View.VISIBLE);
                                isChanged = true;
                                break;
                            }
                        } catch (Exception e) {
                            break;
                        }
                    }
                    isChanged = true;
                    break;
            }
            if (isChanged) {
                // After a slot gets a picture, the next slot is shown: filling slot 0 reveals slot
                // 1, and filling slot 1 reveals slot 2. Slot 2 is the last, so nothing further
                // opens. The revealed slot is tagged "" to mark it empty unless it already shows a
                // photo.
                switch (currentImageIndex) {
                    case 0:
                        imageCount++;
                        newLayout2.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(newImage2.getTag())) {
                            newImage2.setTag("");
                        }
                        break;
                    case 1:
                        imageCount++;
                        newLayout3.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(newImage3.getTag())) {
                            newImage3.setTag("");
                        }
                        break;
                }
            }
            // The same GBK-decoded text is checked first. It finds the Num" marker and reads the
            // single character 15 positions after its index. If that character is a double quote,
            // a toast is shown instead of filling the form. Any failure is caught and printed,
            // including a null extra or text too short for the offset.
            if (requestCode == 1000000) {
                if (data != null) {
                    IdCardInfo info =
                        (IdCardInfo) data
                            .getSerializableExtra("idcardinfo");
                    try {
                        String s =
                            new String(info.getCharInfo(), "gbk").trim();
                        int idx = s.indexOf("Num\"");
                        String cha = s.substring(idx + 15, idx + 16);
                        if (cha.equals("\"")) {
                            ToastUtil
                                .show(
                                    "请身份证正面对准识别框");
                        } else {
                            fillIdCardInfo(info);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } else {
            // This branch runs only when resultCode is not RESULT_OK, which is where request 190
            // delivers its own code 111111 with a JSON "cardinfo" extra.
            if (requestCode == 190) {
                if (resultCode == 111111) {
                    if (data != null) {
                        String cardinfo = data.getStringExtra("cardinfo");
                        if(cardinfo != null){
                            try {
                                // getString throws JSONException if the name, cardNo or ethnicity
                                // key is missing. Fields set before the failing key keep their new
                                // text.
                                JSONObject jsonObject = new JSONObject(cardinfo);
                                if(jsonObject != null){
                                    TextView goumairen = (TextView) findViewById(R.id.name);
                                    goumairen = (TextView) findViewById(R.id.name);
                                    goumairen.setText(jsonObject.getString("name"));
                                    goumairen = (TextView) findViewById(R.id.cardid);
                                    goumairen.setText(jsonObject.getString("cardNo"));
                                    goumairen = (TextView) findViewById(R.id.nation);
                                    goumairen.setText(jsonObject.getString("ethnicity"));

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Parses the same GBK bytes as a JSON object and copies Num.value and Name.value into the
     * ID-number and name fields. An exception is printed, and fields not yet reached keep their
     * old text.
     */
    private void fillIdCardInfo(IdCardInfo info) {
        try {
            // 此处处理转码
            String json = new String(info.getCharInfo(), "gbk");
            JSONObject jsStr = new JSONObject(json.trim());
            TextView goumairen = (TextView) findViewById(R.id.goumai_shenfenzheng);
            goumairen = (TextView) findViewById(R.id.goumai_shenfenzheng);
            goumairen.setText(jsStr.getJSONObject("Num").getString("value"));
            goumairen = (TextView) findViewById(R.id.goumairen);
            goumairen.setText(jsStr.getJSONObject("Name").getString("value"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Spreads one detail JSON object over the form. Every key is read with getString, so the first
     * missing key throws, is printed, and leaves every later field untouched.
     */
    void fillDetail(JSONObject msg) {
        try {
            String temp = msg.getString("fjlist");
            // split drops trailing empty strings but returns one empty element for an empty input.
            // For example, "a,b," gives two entries and "" gives one entry equal to "". That
            // one-entry case is why the first element is tested below.
            thumbnailUrls = temp.split(",");
            fileNames = temp.split(",");
            pkIds = temp.split(",");
            if (pkIds.length > 0) {
                if (pkIds[0].equals("")) {
                    oldImageLayout.setVisibility(View.GONE);
                } else {
                    oldImageLayout.setVisibility(View.VISIBLE);
                }
            } else {
                oldImageLayout.setVisibility(View.GONE);
            }

            // Each entry becomes a URL carrying the URL-encoded login code. pkIds gets the
            // queryOne.do full-image URL and thumbnailUrls gets the queryThumbnail.do URL with
            // size=200. An encoding failure is printed and leaves that entry as the raw value.
            for (int m = 0; m < pkIds.length; m++) {
                try {
                    pkIds[m] = AppConfig.URL + "mobile/zp/queryOne.do?"
                        + "type=fjxx&userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid="
                        + pkIds[m]
                        + "&txlb=rx";
                    thumbnailUrls[m] =
                        AppConfig.URL
                            + "mobile/zp/queryThumbnail.do?size=200&type="
                            + "fjxx&userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid="
                            + thumbnailUrls[m]
                            + "&txlb=rx";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // All three old slots are hidden first. The loop then reveals one slot per entry in
            // order, and entries after the third are ignored. For example, two entries show old
            // slots 1 and 2 and keep slot 3 hidden.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);

            for (int k = 0; k < pkIds.length; k++) {
                if (k == 0) {
                    oldLayout1.setVisibility(View.VISIBLE);
                    oldClearButton1.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[k],
                        oldImage1, displayOptions);
                }
                if (k == 1) {
                    oldLayout2.setVisibility(View.VISIBLE);
                    oldClearButton2.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[k],
                        oldImage2, displayOptions);
                }
                if (k == 2) {
                    oldLayout3.setVisibility(View.VISIBLE);
                    oldClearButton3.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbnailUrls[k],
                        oldImage3, displayOptions);
                }
            }

            TextView goumairen;// 姓名
            TextView goumai_zjhm;// 证件号码
            TextView dianhua;// 电话
            TextView leixing;// 车辆类型
            TextView chexing;// 车型
            TextView paihao;// 牌号
            TextView shibiema;// 识别码
            TextView fadongjihao;// 发动机号
            TextView pinnpai;// 品牌
            TextView xiangmu;// 维修项目
            TextView songxiu;// 送修时间
            TextView quche;// 取车时间
            TextView buwei;// 维修部位
            TextView color;// 颜色
            TextView zjzl;// 证件种类
            TextView cardid = (TextView) findViewById(R.id.cardid);// 证号
            goumairen = (TextView) findViewById(R.id.goumairen);
            goumairen.setText(msg.getString("jyrXm"));
            dianhua = (TextView) findViewById(R.id.goumai_dianhua);
            dianhua.setText(msg.getString("jyrLxfs"));
            paihao = (TextView) findViewById(R.id.paihao);
            paihao.setText(msg.getString("ph"));
            shibiema = (TextView) findViewById(R.id.shibiema);
            shibiema.setText(msg.getString("clsbdm"));
            fadongjihao = (TextView) findViewById(R.id.fadongjihao);
            fadongjihao.setText(msg.getString("fdjh"));
            pinnpai = (TextView) findViewById(R.id.pinnpai);
            pinnpai.setText(msg.getString("clpp"));
            xiangmu = (TextView) findViewById(R.id.xiangmu);
            xiangmu.setText(msg.getString("xlxm"));// 维修项目
            buwei = (TextView) findViewById(R.id.buwei);
            buwei.setText(msg.getString("wxbw"));// 维修部位
            leixing = (TextView) findViewById(R.id.leixing);
            // Dropdown fields keep the server code in the view tag and show the matching *_droplb
            // label as text. Code that reads the tag gets the code, not the label.
            leixing.setTag(msg.getString("cllx"));
            leixing.setText(msg.getString("cllx_droplb"));
            chexing = (TextView) findViewById(R.id.chexing);
            chexing.setText(msg.getString("cpcx"));// 车牌车型
            color = (TextView) findViewById(R.id.color);
            color.setTag(msg.getString("ys"));
            color.setText(msg.getString("ys_droplb"));// 颜色
            zjzl = (TextView) findViewById(R.id.zjzl);
            zjzl.setTag(msg.getString("jyrZjzl"));
            zjzl.setText(msg.getString("jyrZjzl_droplb"));// 证件种类
            // The number goes to one of two different fields depending on the stored card-type
            // label. Only the branch for this label strips spaces from the number.
            if ("身份证".equals(msg.getString("jyrZjzl_droplb"))) {
                goumai_zjhm = (TextView) findViewById(R.id.goumai_shenfenzheng);
                goumai_zjhm.setText(msg.getString("jyrZjhm").replace(" ", ""));// 证件号码
            } else {
                goumai_zjhm = (TextView) findViewById(R.id.goumai_zjhm);
                goumai_zjhm.setText(msg.getString("jyrZjhm"));// 证件号码
            }
            cardTypeName = msg.getString("jyrZjzl_droplb");
            songxiu = (TextView) findViewById(R.id.songxiu);
            // Times are cut to their first 10 characters when long enough. A 19-character value
            // keeps characters 0 to 9, and an 8-character value is shown whole.
            songxiu.setText((msg.getString("sxsj").length() >= 10) ? msg.getString("sxsj")
                    .substring(0, 10)
                : msg.getString("sxsj"));// 送修时间
            quche = (TextView) findViewById(R.id.quche);
            quche.setText((msg.getString("qcsj").length() >= 10) ? msg.getString("qcsj")
                    .substring(0, 10)
                : msg.getString("qcsj"));// 取车时间
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Starts the edit-mode fetch: the loading indicator is shown, then a GET goes out with jylx
     * and dwlx from preferences, the raw id as ywlsh and the encoded login code.
     * DetailResponseHandler6 handles the reply.
     */
    final void loadDetail() {
        MyApp.showLoading(this);
        JSONObject data = new JSONObject();
        try {
            // This local JSON object is built but not used to build the request below.
            data.put("ywlsh", URLEncoder.encode(id + "", "utf-8"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String url = null;
        try {
            // If encoding the login code throws, url stays null and the GET is still issued with
            // it.
            url = AppConfig.URL + "mobile/jy/jyxxdetail.do?"
                + "jylx=" + transactionType + "&dwlx="
                + dwlx +
                "&ywlsh=" + id + "&userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(
            url,
            new DetailResponseHandler6(this));
    }

    /**
     * 提交申报信息
     */
    void submitTransaction(RequestParams params) {
        // Posts caller-built params to savejyxx.do after showing the loading indicator.
        // ExpiredSessionResponseHandler handles the reply.
        String url = AppConfig.URL + "mobile/jy/savejyxx.do";
        MyApp.showLoading(this);
        MyApp.httpClient
            .post(
                url,
                params, new ExpiredSessionResponseHandler(this));
    }

    private void initDisplayOptions(Context context) {
        // The same placeholder drawable covers loading, empty URI and failure. Images are scaled
        // exactly, cached in memory and on disk, rotated by EXIF data, and decoded as RGB_565,
        // which uses 2 bytes per pixel instead of 4.
        displayOptions =
            new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ldrk_pic)
                .showImageForEmptyUri(R.drawable.ldrk_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ldrk_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    final void showDeleteDialog(final String pkid) {
        // A new popup is inflated on each call and replaces the picDeletePopup reference. The pkid
        // given here is handed to the confirm listener.
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_picdel, null);
        TextView confirmButton = (TextView) popupView.findViewById(R.id.button01);
        TextView cancelButton = (TextView) popupView.findViewById(R.id.button02);
        confirmButton.setOnClickListener(new OptionSelectClickListener(this, pkid));
        cancelButton.setOnClickListener(new DismissClickListener3(this));
        // The transparent background drawable together with
        // focusable lets the popup close on an outside touch or the back key.
        picDeletePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
        picDeletePopup.setFocusable(true);
        picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    final void deleteAttachment(String pkid) {
        // needRefresh is set before the post, so the list is flagged for refresh even if the
        // deletion request fails. The request sends the same type and txlb pair used when photos
        // are added.
        MyApp.showLoading(this);
        FloatingPopulationListActivity.needRefresh = 1;
        String url = AppConfig.URL + "mobile/zp/logoff.do";
        RequestParams prms = new RequestParams();
        prms.put("type", "fjxx");
        prms.put("txlb", "rx");
        try {
            prms.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        prms.put("pkid", pkid);
        MyApp.httpClient.post(
            url, prms, new ReloadResponseHandler2(this));
    }

    /**
     * 作废这条交易
     */
    final void cancelTransaction() {
        // refreshFlag is set before the request is sent. The post carries the encoded login code,
        // the record id as ywlsh and dwlx; FinishOnSuccessResponseHandler handles the reply.
        MyApp.showLoading(this);
        JiaoyiListActivity.refreshFlag = 1;
        String url = AppConfig.URL + "mobile/jy/logoffjyxx.do";
        RequestParams p = new RequestParams();
        try {
            p.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        p.put("ywlsh", id);
        p.put("dwlx", dwlx);
        MyApp.httpClient.post(
            url, p, new FinishOnSuccessResponseHandler(this));
    }

    /**
     * 选择图片popup
     */
    private void initPicChooseDialog() {
        // Built once in initLayout and only shown later by Select_image, so the same popup
        // instance is reused for every slot.
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
        TextView capture = (TextView) popupView.findViewById(R.id.button01);
        TextView gallery = (TextView) popupView.findViewById(R.id.button02);
        // The button01 and button02 views each get a listener object built on this activity.
        capture.setOnClickListener(new CameraCaptureClickListener3(this));
        gallery.setOnClickListener(new PicChooseCancelClickListener(this));
        picChoosePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        picChoosePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picChoosePopup.setAnimationStyle(R.style.AppBaseTheme);
        picChoosePopup.setFocusable(true);
    }

    /**
     * Uploads the new slots in one post to add.do. It sends the same type and txlb pair as
     * deleteAttachment, the current relationId field as is, and a jsonstr array of the photos.
     * CloseOnSuccessResponseHandler handles the reply.
     */
    final void uploadPhotos() {
        MyApp.showLoading(this);
        String url = AppConfig.URL + "mobile/zp/add.do";
        RequestParams p = new RequestParams();
        p.put("type", "fjxx");
        p.put("txlb", "rx");
        zjhm = cardTypeName;
        p.put("zjhm", zjhm);
        try {
            p.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        p.put("relationId", relationId);

        // Only slots 0 to 2 are checked, in order, and empty ones are skipped. For example, paths
        // [p0, "", "null"] produce a one-item list with p0.
        ArrayList<String> urlList = new ArrayList<String>();
        if (imagePaths[0] != null && !imagePaths[0].equals("")
            && !imagePaths[0].equals("null")) {
            urlList.add(imagePaths[0]);
        }
        if (imagePaths[1] != null && !imagePaths[1].equals("")
            && !imagePaths[1].equals("null")) {
            urlList.add(imagePaths[1]);
        }
        if (imagePaths[2] != null && !imagePaths[2].equals("")
            && !imagePaths[2].equals("null")) {
            urlList.add(imagePaths[2]);
        }
        // Each item holds the path as fileName, a fixed image/png type and the file contents from
        // MyApp.encodeFile. An item whose put throws is left out of the array.
        JSONArray jsr = new JSONArray();
        JSONObject item;
        for (int i = 0; i < urlList.size(); i++) {
            item = new JSONObject();
            try {
                item.put("fileName", urlList.get(i));
                item.put("type", "image/png");
                item.put("affix",
                    MyApp.encodeFile(urlList
                        .get(i)));
                jsr.put(item);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        try {
            // The array text is URL-encoded as UTF-8 first and then passed through
            // ParamEncoder.encode, so the receiver must undo both steps in reverse order.
            p.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsr.toString(),
                "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.post(
            url, p, new CloseOnSuccessResponseHandler(this));
    }

    /**
     * 初始化验证码popup dialog
     */
    private void initCaptchaDialog() {
        // Built once like the chooser popup. Its two buttons get their own listener objects, and
        // nothing in this code shows it.
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_yzm, null);
        TextView confirmButton = (TextView) popupView.findViewById(R.id.button01);
        TextView cancelButton = (TextView) popupView.findViewById(R.id.button02);
        confirmButton.setOnClickListener(new VideoCaptureClickListener2(this));
        cancelButton.setOnClickListener(new NfcScanClickListener3(this));
        captchaPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        captchaPopup.setAnimationStyle(R.style.AppBaseTheme);
        captchaPopup.setFocusable(true);
    }

    /**
     * Clears one new slot by shifting later slots left, so filled slots stay contiguous from slot
     * 0. It moves drawables, tags and paths together, and it compares tags by reference with the
     * "" literal set elsewhere in this class.
     */
    public void Clear_image(View v) {
        switch (v.getId()) {
            case R.id.image_clear1:
                imagePaths[0] = "";
                ((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
                // After slot 0's path is wiped, paths shift down: [a, b, c] becomes [b, c, ""].
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                // If slot 2 is still empty there is nothing to move into slot 1, so the add button
                // is shown again. Otherwise slot 2's picture is copied into slot 1.
                if (newImage2.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    newImage2.setTag("");
                    newImage1.setImageDrawable(newImage2.getDrawable());
                    newLayout1.setVisibility(View.VISIBLE);
                }
                // If slot 3 is empty, slot 2 becomes the trailing empty slot and slot 3 is hidden.
                // Otherwise slot 3's picture moves into slot 2, which is tagged as filled, and
                // slot 3 becomes empty.
                if (newImage3.getTag() == null || newImage3.getTag() == "") {
                    currentClearButton = (ImageView) findViewById(R.id.image_clear2);
                    currentClearButton.setVisibility(View.INVISIBLE);
                    newImage2.setImageResource(R.drawable.addimage);
                    newImage2.setTag("");
                    newLayout3.setVisibility(View.INVISIBLE);
                } else {
                    newImage3.setTag("");
                    newImage2.setImageDrawable(newImage3.getDrawable());
                    newImage2.setTag(1);
                    newImage3.setImageResource(R.drawable.addimage);
                    currentClearButton = (ImageView) findViewById(R.id.image_clear3);
                    currentClearButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear2:
                // Clearing slot 2 pulls slot 3's path and picture down when slot 3 is filled. It
                // hides slot 3's container only when slot 3 is still tagged empty.
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                if (newImage3.getTag() == "") {
                    currentClearButton = (ImageView) findViewById(R.id.image_clear2);
                    currentClearButton.setVisibility(View.INVISIBLE);
                    newImage2.setImageResource(R.drawable.addimage);
                    newImage2.setTag("");
                    newLayout3.setVisibility(View.INVISIBLE);
                } else {
                    newImage2.setImageDrawable(newImage3.getDrawable());
                    newImage2.setTag(1);
                    newImage3.setImageResource(R.drawable.addimage);
                    newImage3.setTag("");
                    currentClearButton = (ImageView) findViewById(R.id.image_clear3);
                    currentClearButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear3:
                // The last slot has nothing after it, so it is reset in place and its clear button
                // is hidden.
                imagePaths[2] = "";
                ((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
                v.setVisibility(View.GONE);
                newImage3.setTag("");
                break;
        }
    }

    /**
     * Must run before a picture result arrives: onActivityResult writes into the view, index and
     * clear button saved here. An id outside the three slots still stores the view but keeps the
     * previous index.
     */
    public void Select_image(View v) {
        selectedImage = (ImageView) v;
        switch (v.getId()) {
            case R.id.image_1:
                ((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
                currentImageIndex = 0;
                currentClearButton = (ImageView) findViewById(R.id.image_clear1);
                break;
            case R.id.image_2:
                currentImageIndex = 1;
                currentClearButton = (ImageView) findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:
                currentImageIndex = 2;
                currentClearButton = (ImageView) findViewById(R.id.image_clear3);
                break;
        }
        // The same chooser popup opens for every slot, centred over the scroll view.
        picChoosePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }
}
