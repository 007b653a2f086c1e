/*
 * Runs a form for declaring or editing a vehicle recycling-and-dismantling trade. It collects
 * buyer identity, vehicle type, model, condition and trade date, plus up to three new photos, and
 * shows already uploaded attachments. initLayout reads intent extras and stored session values and
 * builds the views and popups. initViews switches to edit mode when flag is "bg" and fetches the
 * record, and initListeners wires the buttons, so the three must run in that order. New photos go
 * from Select_image, which records the target slot, to onActivityResult, which fills bitmaps and
 * imagePaths. Clear_image shifts slots left, and submitTrade uploads the filled paths.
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
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Many members are package-private, so the listener and handler classes constructed with this
 * activity in this package can reach them.
 */
public class RegisterBaofeijyActivity extends BaseActivity {

    /**
     * Trade serial number from the intent, sent as ywlsh by loadTradeDetail and logoffTrade.
     */
    String id;

    private TextView titleText;
    TextView addText;

    private ImageButton backButton;
    LinearLayout addLayout;

    private RelativeLayout layout1, layout2, layout3,oldLayout1,oldLayout2,oldLayout3;

    /**
     * Starts at 1 for the first cell and goes up by one each time onActivityResult reveals the
     * next cell.
     */
    int imageCount = 1;
    /**
     * currentImage is the cell last tapped in Select_image, and onActivityResult draws the picked
     * bitmap into it.
     */
    ImageView image1, currentImage;
    private ImageView image2, image3, oldImage1, oldImage2, oldImage3, oldClear1, oldClear2, oldClear3, addPic;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    PopupWindow picScPopup, picDelPopup;

    int screenWidth, screenHeight;


    /**
     * Square size for photo cells: a quarter of the screen width less 10 px, set in initLayout.
     */
    LinearLayout.LayoutParams imageParams;

    /**
     * A value of "bg" puts the screen in edit mode (see initViews); null or any other value means
     * a new declaration.
     */
    String flag;
    /**
     * tradeType and dwlx come from values stored by MyApp under jylx and dwlx, and are sent with
     * the detail and logoff requests.
     */
    String tradeType;
    String dwlx;

    ScrollView contentScroll;
    private ImageView clearButton;
    private Button rightButton, submitButton;
    private LinearLayout oldImgLayout;
    private String zjhm;

    @Override
    public void initLayout() {
        setContentView(R.layout.jiaoyi_baofei);
        id = getIntent().getStringExtra("id");
        flag = getIntent().getStringExtra("flag");
        tradeType = MyApp.getStoredValue("jylx");
        dwlx = MyApp.getStoredValue("dwlx");
        imageLoader = ImageLoader.getInstance();
        initImageOptions(this);
        // The popups are built once here, and Select_image shows picScPopup assuming it already
        // exists.
        initYzmPopup();
        initPicPopup();

        contentScroll = (ScrollView) findViewById(R.id.content);
        recognizeText = (TextView) findViewById(R.id.shibie);
        recognizeText.setOnClickListener(new ShowPopupListener(this));
        oldImgLayout= (LinearLayout) findViewById(R.id.imgliold);
        oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClear3 = (ImageView) findViewById(R.id.image_clear3old);


        // The clear buttons and thumbnails of already uploaded attachments each get their own
        // listener object, and fillTradeDetail fills these cells.
        oldClear1.setOnClickListener(new FirstImageListener(this));
        oldClear2.setOnClickListener(new SecondImageListener(this));
        oldClear3.setOnClickListener(new ThirdImageListener(this));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Example: on a 1080 px wide screen each cell is 1080 / 4 - 10 = 260 px square, with a 30
        // px left margin.
        imageParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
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
        // This local RelativeLayout.LayoutParams shadows the field of the same name for the rest
        // of the method. The images therefore get square params without margins, while addPic
        // below reaches the LinearLayout field through this.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
        image1 = (ImageView) findViewById(R.id.image_1);
        image2 = (ImageView) findViewById(R.id.image_2);
        image3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        image1.setLayoutParams(imageParams);
        image2.setLayoutParams(imageParams);
        image3.setLayoutParams(imageParams);
        oldImage1.setLayoutParams(imageParams);
        oldImage2.setLayoutParams(imageParams);
        oldImage3.setLayoutParams(imageParams);

        oldImage1.setOnClickListener(new FirstImageClickListener2(this));
        oldImage2.setOnClickListener(new SecondImageClickListener2(this));
        oldImage3.setOnClickListener(new ThirdImageClickListener2(this));

        // addLayout holds the add button; onActivityResult hides it once a photo is set, and
        // Clear_image shows it again when clearing slot 0 leaves no photo after it.
        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addPic = (ImageView) findViewById(R.id.addpic);
        addPic.setLayoutParams(this.imageParams);
        addPic.setOnClickListener(new DelegateClickListener(this));

    }

    @Override
    public void initViews() {
        buyDateText = (TextView) findViewById(R.id.buy_date);

        backButton = (ImageButton) findViewById(R.id.head_back);
        submitButton = (Button) findViewById(R.id.qs);
        rightButton = (Button) findViewById(R.id.right_Btn);

        // Outside edit mode the right button reads 历史. initViews relabels it in edit mode, and
        // initListeners attaches the same NavigateToListListener in both cases.
        rightButton.setText("历史");
        rightButton.setVisibility(View.VISIBLE);

        titleText = (TextView) findViewById(R.id.head_title);

        titleText.setText("机动车回收拆解业");

        // Edit mode: the right button is relabelled 删除, submit is hidden and the existing record
        // is requested. This relies on initLayout having read flag first.
        if (flag != null && flag.equals("bg")) {
            titleText.setText("回收拆解交易信息变更");
            rightButton.setText("删除");
            rightButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            loadTradeDetail();

        } else {
            titleText.setText("回收拆解交易信息申报");
        }
        backButton = (ImageButton) findViewById(R.id.head_back);
        submitButton = (Button) findViewById(R.id.qs);
    }

    @Override
    public void initListeners() {
        // submitButton and backButton must already have been found by initViews, or these calls
        // throw NullPointerException.
        submitButton.setOnClickListener(new BaofeijySubmitListener(this));
        backButton.setOnClickListener(new FinishActivityListener(this));

        // The picker gets the leixing view id, the dictionary code SQJW_WY_CLLX and the key cllx;
        // fillTradeDetail later stores the cllx code in the same view's tag.
        findViewById(R.id.leixing_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.leixing, "车辆类型",
                        new String[] { "SQJW_WY_CLLX" }, "cllx"));
        findViewById(R.id.buy_date_layout).setOnClickListener(new DatePickerOpenListener(this));
        rightButton.setOnClickListener(new NavigateToListListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // RESULT_OK covers request 10000, the gallery (2), the camera (3) and the ID card scan
        // (1000000). The other card reader replies to request 190 with code 111111, which the else
        // branch handles.
        if (resultCode == this.RESULT_OK) {
            // Request 10000 flags the floating population list for refresh and finishes the
            // screen. There is no return, so the rest of the method still runs for this result.
            if (requestCode == 10000) {
                FloatingPopulationListActivity.needRefresh = 1;
                finish();
            }
            // Set when a photo slot result was handled; it triggers the reveal of the next slot
            // below the switch.
            boolean f = false;
            switch (requestCode) {
                // Gallery pick. The path comes from the MediaStore DATA column, or from
                // MyApp.getPath when the provider returns no cursor or no path.
                case 2:
                    if (requestCode == 2 && resultCode == RegisterBaofeijyActivity.RESULT_OK
                            && null != data) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        String filePath = null;
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn,
                                null, null, null);

                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (cursor.moveToFirst() && columnIndex >= 0) {
                                filePath = cursor.getString(columnIndex);
                            }
                            cursor.close();
                        }
                        if (filePath == null) {
                            filePath = MyApp.getPath(context, selectedImage);
                        }
                        // Decodes with the arguments 500 and 600 into the slot chosen by
                        // Select_image. A null bitmap leaves that slot's path unchanged.
                        bitmaps[selectedIndex] = BitmapUtil.decodeFile(filePath, 500, 600);
                        if (bitmaps[selectedIndex] != null) {
                            // The returned path is what submitTrade later uploads for this slot.
                            imagePaths[selectedIndex] = BitmapUtil.saveBitmap(data,
                                    bitmaps[selectedIndex]);


                            f = true;
                            try {
                                addLayout.setVisibility(View.GONE);
                                currentImage.setVisibility(View.VISIBLE);
                                currentImage.setImageBitmap(bitmaps[selectedIndex]);
                                // A tag of Integer 1 marks the cell as holding a photo; the reveal
                                // step below and Clear_image both test it.
                                currentImage.setTag(1);
                                if (clearButton != null) {
                                    clearButton.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                            }
                            // Leaves the switch at once, skipping the f = true below, which is
                            // already set.
                            break;
                        }
                    }
                    f = true;
                    break;
                // Camera result: the picture is read back from a fixed file under external storage
                // instead of from the intent.
                case 3:
                    try {
                        // Decode errors are swallowed, so the null check below decides what
                        // happens next.
                        bitmaps[selectedIndex] = BitmapUtil.decodeFile(
                                Environment.getExternalStorageDirectory() + "/images"
                                        + "/workupload.jpg", 500, 600);

                    } catch (Exception e) {
                    }
                    if (bitmaps[selectedIndex] != null) {
                        imagePaths[selectedIndex] = BitmapUtil.saveBitmap(data,
                                bitmaps[selectedIndex]);

                        f = true;
                        try {
                            addLayout.setVisibility(View.GONE);
                            currentImage.setVisibility(View.VISIBLE);
                            currentImage.setImageBitmap(bitmaps[selectedIndex]);
                            currentImage.setTag(1);
                            if (clearButton != null) {
                                clearButton.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {

                        }
                        break;
                    }
                    f = true;
                    break;
            }
            // When f is set, the cell after the one just filled is revealed and marked empty unless
            // it already shows a photo. Slot 2 is the last, so nothing follows it.
            if (f) {
                switch (selectedIndex) {
                    case 0:
                        // Example: after a photo goes into slot 0, imageCount goes from 1 to 2 and
                        // layout2 appears. An Integer 1 tag already on image2 is kept, so a photo
                        // Clear_image moved there stays marked.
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
                    case 2:
                        break;
                }
            }
            // ID card scanner result: the scanner's character payload is decoded as GBK text.
            if (requestCode == 1000000) {
                if (data != null) {
                    IdCardInfo reSult = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                    try {
                        String result = new String(reSult.getCharInfo(), "gbk");

                        result = result.trim();
                        // Front-side check: if the character 15 positions after the Num" key is a
                        // double quote, the user is asked to face the card front to the frame. If
                        // the key is absent, indexOf gives -1 and the substring reads positions 14
                        // to 15. An out-of-range index throws and is caught below.
                        int pic = result.indexOf("Num\"");
                        String testStr = result.substring(pic + 15, pic + 16);
                        if (testStr.equals("\"")) {
                            ToastUtil.show("请身份证正面对准识别框");
                        } else {
                            fillIdCardInfo(reSult);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == 190 && resultCode == 111111) {
            if (data != null) {
                String idCardInfo = data.getStringExtra("cardinfo");
                if (idCardInfo != null) {
                    JSONObject cardinfoJson;
                    try {
                        cardinfoJson = new JSONObject(idCardInfo);
                        if (cardinfoJson != null) {
                            TextView p_name = (TextView) findViewById(R.id.name);
                            p_name.setText(cardinfoJson.getString("name"));
                            ((TextView) findViewById(R.id.cardid)).setText(cardinfoJson.getString("cardNo"));
                            ((TextView) findViewById(R.id.nation)).setText(cardinfoJson.getString("ethnicity"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Runs for every result, including after finish() above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removes one uploaded attachment on the server by its pkid, using the same type fjxx and txlb
     * rx as the upload and fetch URLs. The floating population list is flagged for refresh before
     * the request returns, and ReloadResponseHandler takes the reply.
     */
    final void deleteAttachment(String pkid) {
        MyApp.showProgress(this);
        FloatingPopulationListActivity.needRefresh = 1;
        String url = AppConfig.URL + "mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        params.put("txlb", "rx");
        try {
            // Every Java platform must support UTF-8, so this catch does not run in practice; the
            // same holds for each UTF-8 encode in this class.
            params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
        params.put("pkid", pkid);

        MyApp.httpClient.post(url, params, new ReloadResponseHandler(this));

    }

    /**
     * ldrk_pic shows while loading, for an empty URI and on failure. RGB_565 uses 2 bytes per
     * pixel against 4 for ARGB_8888, halving thumbnail memory.
     */
    private void initImageOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ldrk_pic).showImageForEmptyUri(R.drawable.ldrk_pic)
                .imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ldrk_pic).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Slot arrays indexed by selectedIndex, which Select_image sets to 0, 1 or 2. bitmaps holds
     * each decoded picture and imagePaths each saved file path, with "" meaning empty.
     */
    private Bitmap[] bitmaps = new Bitmap[4];
    private String[] imagePaths = new String[5];
    /**
     * Thumbnail URLs of existing attachments, built by fillTradeDetail.
     */
    private String[] thumbUrls;
    TextView buyDateText;
    private TextView recognizeText;
    /**
     * Removes a new photo and shifts later slots left so filled slots stay contiguous from slot 0.
     * Example for image_clear1 with paths [a, b, c]: the paths become [b, c, ""] and image2's
     * picture moves to image1. image3's picture moves to image2, and image3 returns to the add
     * placeholder with its clear button hidden.
     */
    public void Clear_image(View view) {
        switch (view.getId()) {
            case R.id.image_clear1:

                imagePaths[0]="";
                ((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);

                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                // Tags in this class are set with the same empty-string literal, so this reference
                // comparison matches them. Otherwise image2 held a photo, and its picture moves
                // into slot 0.
                if (image2.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);
                }else{
                    image2.setTag("");
                    image1.setImageDrawable(image2.getDrawable());
                    layout1.setVisibility(View.VISIBLE);
                }
                // A null tag means slot 3 was never revealed, so it is treated like an empty one.
                if (image3.getTag() == null || image3.getTag() == "") {
                    clearButton = (ImageView) findViewById(R.id.image_clear2);
                    clearButton.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");

                    layout3.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    image3.setTag("");
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);

                    image3.setImageResource(R.drawable.addimage);
                    clearButton = (ImageView) findViewById(R.id.image_clear3);
                    clearButton.setVisibility(View.INVISIBLE);

                }
                break;
            // With paths [a, b, c] this gives [a, c, ""]: image3's picture moves up and slot 3
            // returns to the placeholder.
            case R.id.image_clear2:

                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                if (image3.getTag() == "") {
                    clearButton = (ImageView) findViewById(R.id.image_clear2);
                    clearButton.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");

                    layout3.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);

                    image3.setImageResource(R.drawable.addimage);
                    image3.setTag("");
                    clearButton = (ImageView) findViewById(R.id.image_clear3);
                    clearButton.setVisibility(View.INVISIBLE);
                }
                break;
            // The last slot has nothing after it to shift, so only its own path, picture, tag and
            // clear button are reset.
            case R.id.image_clear3:
                imagePaths[2] = "";
                ((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);

                view.setVisibility(View.GONE);
                image3.setTag("");
                break;
            default:
                break;
        }
    }

    /**
     * onActivityResult writes the picked photo into this index, so Select_image must run before
     * the picker result arrives.
     */
    int selectedIndex;

    /**
     * Records the tapped cell, its index and its clear button, then opens the capture popup;
     * onActivityResult relies on all three.
     */
    public void Select_image(View view) {
        currentImage = (ImageView) view;
        switch (view.getId()) {
            case R.id.image_1:
                ((RelativeLayout) view.getParent())
                        .setVisibility(View.VISIBLE);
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
        }
        picScPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * After fillTradeDetail, pkids holds a queryOne.do URL for each existing attachment, while
     * fileIdList keeps the raw ids from fjlist.
     */
    String[] pkids;
    String[] fileIdList;

    /**
     * 填充交易信息详情
     */
    void fillTradeDetail(JSONObject data) {
        // fjlist is a comma-separated list of attachment ids. It is split three times into
        // separate arrays because two of them are rewritten in place into URLs. Any missing key
        // makes getString throw, and the catch below leaves the remaining fields unfilled.
        try {
            String fjlist = data.getString("fjlist");
            thumbUrls = fjlist.split(",");
            fileIdList = fjlist.split(",");
            pkids = fjlist.split(",");
            // An empty fjlist splits into one empty string, so the empty case is caught by the
            // first element, not by the length.
            if (pkids.length > 0) {

                if (pkids[0].equals("")) {
                    oldImgLayout.setVisibility(View.GONE);
                } else {
                    oldImgLayout.setVisibility(View.VISIBLE);
                }
            } else {
                oldImgLayout.setVisibility(View.GONE);
            }
            // Example: id X becomes AppConfig.URL +
            // mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId=...&pkid=X&txlb=rx in
            // thumbUrls, with the matching queryOne.do URL in pkids.
            for (int i = 0; i < pkids.length; i++) {
                try {
                    pkids[i] = AppConfig.URL
                            + "mobile/zp/queryOne.do?type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8") + "&pkid=" + pkids[i]
                            + "&txlb=" + "rx";

                    thumbUrls[i] = AppConfig.URL
                            + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8") + "&pkid="
                            + thumbUrls[i] + "&txlb=" + "rx";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // All three old cells are hidden first, then one is shown per id. Ids past the third
            // still get URLs but have no cell.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);

            for (int i = 0; i < pkids.length; i++) {
                if (i == 0) {
                    oldLayout1.setVisibility(View.VISIBLE);
                    oldClear1.setVisibility(View.VISIBLE);
                    imageLoader
                            .displayImage(thumbUrls[i], oldImage1, displayOptions);
                }
                if (i == 1) {
                    oldLayout2.setVisibility(View.VISIBLE);
                    oldClear2.setVisibility(View.VISIBLE);
                    imageLoader
                            .displayImage(thumbUrls[i], oldImage2, displayOptions);
                }
                if (i == 2) {
                    oldLayout3.setVisibility(View.VISIBLE);
                    oldClear3.setVisibility(View.VISIBLE);
                    imageLoader
                            .displayImage(thumbUrls[i], oldImage3, displayOptions);
                }
            }


            TextView cardIdText = (TextView) findViewById(R.id.cardid);

            ((TextView) findViewById(R.id.goumairen)).setText(data
                    .getString("jyrXm"));
            ((TextView) findViewById(R.id.goumai_shenfenzheng)).setText(data
                    .getString("jyrZjhm").replace(" ", ""));
            ((TextView) findViewById(R.id.goumai_dianhua)).setText(data
                    .getString("jyrLxfs"));

            // The vehicle type view keeps the code in its tag and the display label as text, as
            // the picker wired in initListeners expects.
            TextView leixing = (TextView) findViewById(R.id.leixing);
            leixing.setTag(data.getString("cllx"));
            leixing.setText(data.getString("cllx_droplb"));
            ((TextView) findViewById(R.id.chexing)).setText(data
                    .getString("cpcx"));
            ((TextView) findViewById(R.id.gaikuang)).setText(data
                    .getString("clgk"));
            ((TextView) findViewById(R.id.buy_date)).setText(data
                    .getString("jyrq").length() >= 10 ? data.getString(
                    "jyrq").substring(0, 10) : data.getString("jyrq"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * submitTrade sends this as relationId. Nothing in this class assigns it, so its value at
     * upload time is set from outside this class or is null.
     */
    String relationId;

    /**
     * 上传交易附件图片
     */
    final void submitTrade() {
        // Uploads the new photos as attachments of type fjxx. The buyer ID number read from the
        // form is sent as zjhm and also kept in the zjhm field.
        MyApp.showProgress(this);
        String url = AppConfig.URL + "mobile/zp/add.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        params.put("txlb", "rx");
        this.zjhm = ((TextView) findViewById(R.id.goumai_shenfenzheng)).getText().toString();
        params.put("zjhm",this.zjhm);
        try {
            params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("relationId", relationId);

        // Slots are added in order 0 to 2, skipping null, empty and the literal string "null".
        // Example: paths [p1, "", p3] send two files, p1 then p3.
        List<String> files = new ArrayList<String>();
        if (imagePaths[0] != null && !imagePaths[0].equals("")
                && !imagePaths[0].equals("null")) {
            files.add(imagePaths[0]);
        }

        if (imagePaths[1] != null && !imagePaths[1].equals("")
                && !imagePaths[1].equals("null")) {
            files.add(imagePaths[1]);
        }
        if (imagePaths[2] != null && !imagePaths[2].equals("")
                && !imagePaths[2].equals("null")) {
            files.add(imagePaths[2]);
        }

        JSONArray jsonArray = new JSONArray();
        JSONObject jo;
        for (int i = 0; i < files.size(); i++) {
            jo = new JSONObject();
            try {
                jo.put("fileName", files.get(i));
                jo.put("type", "image/png");
                // Each file goes inline: affix holds MyApp.encodeFile's encoding of the file, and
                // every entry is declared as image/png.
                jo.put("affix", MyApp.encodeFile(files.get(i)));
                jsonArray.put(jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // Two layers are applied to the JSON array: UTF-8 URL encoding first, then
            // ParamEncoder.encode on the result.
            params.put("jsonstr",
                    ParamEncoder.encode(URLEncoder.encode(jsonArray.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        MyApp.httpClient.post(url, params, new CloseOnSuccessHandler(this));
    }

    /**
     * Builds the capture popup that Select_image shows, with PhotoCaptureListener on button01 and
     * ScCancelListener on button02.
     */
    private void initPicPopup() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_picsc, null);
        TextView b1, b2;
        b1 = (TextView) view.findViewById(R.id.button01);
        b2 = (TextView) view.findViewById(R.id.button02);
        b1.setOnClickListener(new PhotoCaptureListener(this));
        b2.setOnClickListener(new ScCancelListener(this));

        picScPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // A background drawable, here transparent, lets a focusable PopupWindow be dismissed by
        // touching outside it or pressing back.
        picScPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picScPopup.setAnimationStyle(R.style.AppBaseTheme);
        picScPopup.setFocusable(true);
    }

    /**
     * Same popup setup for the dialog_yzm layout, with VideoScanListener on button01 and
     * NfcScanListener on button02.
     */
    private void initYzmPopup() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_yzm, null);
        TextView b1, b2;
        b1 = (TextView) view.findViewById(R.id.button01);
        b2 = (TextView) view.findViewById(R.id.button02);
        b1.setOnClickListener(new VideoScanListener(this));
        b2.setOnClickListener(new NfcScanListener(this));

        yzmPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        yzmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        yzmPopup.setAnimationStyle(R.style.AppBaseTheme);
        yzmPopup.setFocusable(true);
    }

    PopupWindow yzmPopup;

    /**
     * 根据传递过来的id去请求交易详细信息
     */
    final void loadTradeDetail() {

        MyApp.showProgress(this);
        JSONObject jo = new JSONObject();
        try {
            jo.put("ywlsh", URLEncoder.encode(id + "", "utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The record is requested by GET: ywlsh is appended as is while userId is URL-encoded, and
        // DetailResponseHandler takes the reply.
        String url = null;
        try {
            url = AppConfig.URL + "mobile/jy/jyxxdetail.do?"
                    + "jylx=" + tradeType + "&dwlx=" + dwlx + "&ywlsh=" + id + "&userId="
                    + URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url, new DetailResponseHandler(this));
    }

    /**
     * 通过网络将交易信息注销
     *
     */
    final void logoffTrade() {
        // Cancels the whole trade record on the server, identified by ywlsh and dwlx. The trade
        // list is flagged for refresh before the request is sent, and FinishOnSuccessHandler takes
        // the reply.
        MyApp.showProgress(this);
        JiaoyiListActivity.refreshFlag = 1;
        String url = AppConfig.URL + "mobile/jy/logoffjyxx.do";
        RequestParams params = new RequestParams();
        try {
            params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        params.put("ywlsh", id);
        params.put("dwlx", dwlx);

        MyApp.httpClient.post(url, params, new FinishOnSuccessHandler(this));
    }

    /**
     * Builds a new popup on each call, replacing picDelPopup. The pkid is bound to button01's
     * ItemSelectListener, so each dialog acts on the attachment it was opened for.
     */
    final void showDeleteDialog(String pkid) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_picdel, null);
        TextView b1, b2;
        b1 = (TextView) view.findViewById(R.id.button01);
        b2 = (TextView) view.findViewById(R.id.button02);
        b1.setOnClickListener(new ItemSelectListener(this, pkid));
        b2.setOnClickListener(new CancelDialogListener(this));

        picDelPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        picDelPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picDelPopup.setAnimationStyle(R.style.AppBaseTheme);
        picDelPopup.setFocusable(true);
        picDelPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * Posts form fields already prepared by the caller to savejyxx.do; ObjResponseHandler takes
     * the reply.
     */
    void saveTrade(RequestParams params) {
        String url = AppConfig.URL + "mobile/jy/savejyxx.do";
        MyApp.showProgress(this);
        MyApp.httpClient.post(url, params, new ObjResponseHandler(this));
    }

    /**
     * Parses the scanner payload as GBK JSON, then copies Num.value into the buyer ID field and
     * Name.value into the buyer name. Bad JSON or a missing key throws JSONException, which is
     * printed and leaves the later field unset.
     */
    private void fillIdCardInfo(IdCardInfo cardInfo) {
        try {
            String result = new String(cardInfo.getCharInfo(), "gbk");
            result = result.trim();
            JSONObject resultJson = new JSONObject(result);
            TextView tv_test = (TextView) findViewById(R.id.goumai_shenfenzheng);
            String cardNo = resultJson.getJSONObject("Num")
                    .getString("value");
            ((TextView) findViewById(R.id.goumai_shenfenzheng))
                    .setText(cardNo);
            ((TextView) findViewById(R.id.goumairen)).setText(resultJson.getJSONObject("Name").getString("value"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
