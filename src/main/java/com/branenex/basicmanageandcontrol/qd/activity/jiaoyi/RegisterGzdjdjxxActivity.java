/*
 * Runs a form for one registration record, which is either a new entry or, when the "flag" extra
 * is "bg", an edit of an existing record that is loaded by the "id" extra. The user fills up to
 * three photo slots through a picker popup. Select_image records which slot was tapped, and
 * onActivityResult decodes the gallery or camera image into that slot and reveals the next one.
 * Clear_image shifts the later photos left when one is removed. The listener and response-handler
 * classes are built with this activity and call back into its package-level methods to load, save,
 * upload photos or log off the record or a photo, each request going through the shared client in
 * MyApp.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.app.Activity;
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
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterGzdjdjxxActivity extends BaseActivity {

    private TextView headTitleView;
    private Button rightButton;
    private Button submitButton;
    private ImageButton headBackButton;

    /**
     * Record key from the "id" extra; sent as pkid by loadDetail and logoffRegistration.
     */
    String id;
    /**
     * Value of the "flag" extra; only "bg" switches initViews into edit mode.
     */
    String mode;
    String belongingUnit;

    private LinearLayout oldImageLayout;
    LinearLayout.LayoutParams imageLayoutParams;
    /**
     * Slot chosen in Select_image (0, 1 or 2, starting at 0); indexes selectedBitmaps and
     * imagePaths in onActivityResult.
     */
    int selectedIndex;

    private ImageView clearImageView;
    private ImageView oldClearButton1;
    private ImageView oldClearButton2;
    private ImageView oldClearButton3;


    private RelativeLayout imageLayout1;
    private RelativeLayout imageLayout2;
    private RelativeLayout imageLayout3;
    private RelativeLayout oldLayout1;
    private RelativeLayout oldLayout2;
    private RelativeLayout oldLayout3;
    ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;

    private ImageView oldImage1;
    private ImageView oldImage2;
    private ImageView oldImage3;

    /**
     * Only indexes 0 to 2 are written, since selectedIndex never leaves that range.
     */
    private Bitmap[] selectedBitmaps = new Bitmap[4];
    /**
     * Local file paths per slot, filled in onActivityResult and read by uploadPhotos. An entry of
     * "" marks a cleared slot, and null marks one never filled.
     */
    private String[] imagePaths = new String[5];

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * The slot view last tapped in Select_image; onActivityResult puts the decoded bitmap on it.
     */
    ImageView selectedImageView;
    LinearLayout addLayout;
    TextView addTextView;
    private ImageView addPicView;

    private ScrollView contentScroll;


    /**
     * The picker popup is built once in initLayout, while the delete popup is rebuilt on each
     * showDeleteDialog call.
     */
    PopupWindow picSelectPopup;
    PopupWindow picDeletePopup;
    /**
     * Sent as relationId by uploadPhotos exactly as it stands, so it must be set before that call.
     */
    String relationId;

    int screenWidth;
    int screenHeight;
    /**
     * Starts at 1 and rises on each result in slot one or two, including a repeat pick in the same
     * slot.
     */
    int photoCount = 1;

    String[] pendingPaths;
    String[] pendingNames;

    /**
     * Reads the intent extras and sizes every photo slot. It must run before initViews, which
     * reads mode.
     */
    @Override
    public void initLayout() {
        setContentView(R.layout.daojuxinxi_register);
        id = getIntent().getStringExtra("id");
        mode = getIntent().getStringExtra("flag");
        belongingUnit = MyApp.getStoredValue("ssdw");
        imageLoader = ImageLoader.getInstance();
        initImageOptions(this);
        initPicSelectPopup();
        contentScroll = (ScrollView) findViewById(R.id.content);
        oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
        oldClearButton1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClearButton2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClearButton3 = (ImageView) findViewById(R.id.image_clear3old);
        oldClearButton1.setOnClickListener(new GzdjdjxxFirstImageClickListener(this));
        oldClearButton2.setOnClickListener(new GzdjdjxxSecondImageClickListener(this));
        oldClearButton3.setOnClickListener(new GzdjdjxxThirdImageClickListener(this));

        // Screen width in pixels drives every slot size below.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Each slot is a square a quarter of the screen wide less 10 px, with a 30 px left margin.
        // For a 1080 px screen that is 260 by 260 px. This one params object is shared by all the
        // slots and the add button, so changing it resizes all of them.
        imageLayoutParams = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
        imageLayoutParams.setMargins(30, 0, 0, 0);

        imageLayout1 = (RelativeLayout) findViewById(R.id.layout_1);
        imageLayout1.setLayoutParams(imageLayoutParams);
        imageLayout2 = (RelativeLayout) findViewById(R.id.layout_2);
        imageLayout2.setLayoutParams(imageLayoutParams);
        imageLayout3 = (RelativeLayout) findViewById(R.id.layout_3);
        imageLayout3.setLayoutParams(imageLayoutParams);

        oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(imageLayoutParams);
        oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(imageLayoutParams);
        oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(imageLayoutParams);

        // The images sit inside RelativeLayouts, as the casts show, so they need RelativeLayout
        // params of the same square size rather than the LinearLayout ones.
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(screenWidth / 4 - 10,
                screenWidth / 4 - 10);

        imageView1 = (ImageView) findViewById(R.id.image_1);
        imageView2 = (ImageView) findViewById(R.id.image_2);
        imageView3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);

        imageView1.setLayoutParams(imageViewParams);
        imageView2.setLayoutParams(imageViewParams);
        imageView3.setLayoutParams(imageViewParams);
        oldImage1.setLayoutParams(imageViewParams);
        oldImage2.setLayoutParams(imageViewParams);
        oldImage3.setLayoutParams(imageViewParams);
        // The older-photo images open a preview listener, while their clear buttons above take
        // separate listeners.
        oldImage1.setOnClickListener(new GzdjdjxxFirstImagePreviewListener(this));
        oldImage2.setOnClickListener(new GzdjdjxxSecondImagePreviewListener(this));
        oldImage3.setOnClickListener(new GzdjdjxxThirdImagePreviewListener(this));

        addLayout = (LinearLayout) findViewById(R.id.addli);
        addTextView = (TextView) findViewById(R.id.add);

        addPicView = (ImageView) findViewById(R.id.addpic);
        addPicView.setLayoutParams(imageLayoutParams);
        addPicView.setOnClickListener(new GzdjdjxxProxyClickListener(this));
    }

    /**
     * A "bg" mode switches to edit: the right button becomes delete, submit is hidden and the
     * record is fetched. Any other mode, or a null one, keeps the new-entry title and the history
     * button.
     */
    @Override
    public void initViews() {
        headBackButton = (ImageButton) findViewById(R.id.head_back);
        submitButton = (Button) findViewById(R.id.qs);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("历史");
        rightButton.setVisibility(View.VISIBLE);

        headTitleView = (TextView) findViewById(R.id.head_title);
        headTitleView.setText("管制刀具信息");
        // The null check is needed because the extra may be absent.
        if (mode != null && mode.equals("bg")) {
            headTitleView.setText("管制刀具信息变更");
            rightButton.setText("删除");
            rightButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            loadDetail();
        } else {
            headTitleView.setText("管制刀具信息申报");
        }
    }

    /**
     * One listener serves the right button under both labels set in initViews.
     */
    @Override
    public void initListeners() {
        submitButton.setOnClickListener(new SubmitClickListener(this));
        headBackButton.setOnClickListener(new CloseClickListener(this));
        rightButton.setOnClickListener(new GzdjdjxxNextStepClickListener(this));
    }

    /**
     * Request 10000 flags the population list for refresh and finishes. Codes 2 (gallery) and 3
     * (camera) decode the image into the current slot and reveal the next one. Any result other
     * than RESULT_OK is passed straight to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 10000) {
                FloatingPopulationListActivity.needRefresh = 1;
                // finish() does not return, so the code below still runs for this result.
                this.finish();
            }
            // Drives the slot reveal at the end. It is set true for codes 2 and 3 even when no
            // bitmap was decoded.
            boolean uploadFlag = false;
            switch (requestCode) {
                case 2:
                    // image picked from the gallery
                    if (requestCode == 2 && resultCode == Activity.RESULT_OK && null != data) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // The DATA column holds the file path for media-store URIs.
                        Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        String imgPath = null;

                        // If the media query returns no cursor or no path, the path is resolved
                        // from the URI instead.
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (cursor.moveToFirst() && columnIndex >= 0) {
                                imgPath = cursor.getString(columnIndex);
                            }
                            cursor.close();
                        }
                        if (imgPath == null) {
                            imgPath = MyApp.getPathFromUri(context, selectedImage);
                        }

                        // Decoding is sampled to a 500 by 600 target to bound the memory used. A
                        // null result leaves the slot as it was.
                        selectedBitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(imgPath, 500, 600);

                        if (selectedBitmaps[selectedIndex] != null) {
                            // Stores the path of the saved bitmap, which is what uploadPhotos
                            // later reads and sends.
                            imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, selectedBitmaps[selectedIndex]);
                            uploadFlag = true;
                            try {
                                addLayout.setVisibility(View.GONE);
                                selectedImageView.setVisibility(View.VISIBLE);
                                selectedImageView.setImageBitmap(selectedBitmaps[selectedIndex]);
                                // Tag 1 marks the slot as filled; Clear_image and the reveal
                                // switch below test for it.
                                selectedImageView.setTag(1);
                                if (clearImageView != null) {
                                    clearImageView.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                    uploadFlag = true;
                    break;
                case 3:
                    // photo taken by the camera into a fixed file
                    try {
                        // The camera writes to this fixed file on external storage, so the capture
                        // step must save there for the result to be read.
                        selectedBitmaps[selectedIndex] = BitmapUtil.decodeSampledBitmap(Environment
                                .getExternalStorageDirectory()
                                + "/images/workupload.jpg", 500, 600);
                    } catch (Exception e) {

                    }
                    if (selectedBitmaps[selectedIndex] != null) {
                        imagePaths[selectedIndex] = BitmapUtil.saveTempBitmap(data, selectedBitmaps[selectedIndex]);
                        uploadFlag = true;
                        try {
                            addLayout.setVisibility(View.GONE);
                            selectedImageView.setVisibility(View.VISIBLE);
                            selectedImageView.setImageBitmap(selectedBitmaps[selectedIndex]);
                            selectedImageView.setTag(1);
                            if (clearImageView != null) {
                                clearImageView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {

                        }
                    }
                    uploadFlag = true;
            }
            // A pick in slot one reveals slot two, and a pick in slot two reveals slot three. The
            // new slot is tagged "" as empty unless it already shows a photo. A pick in slot three
            // reveals nothing, which caps the form at three photos.
            if (uploadFlag) {
                switch (selectedIndex) {
                    case 0:
                        photoCount++;
                        imageLayout2.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(imageView2.getTag())) {
                            imageView2.setTag("");
                        }
                        break;
                    case 1:
                        photoCount++;
                        imageLayout3.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(imageView3.getTag())) {
                            imageView3.setTag("");
                        }
                        break;
                }
            }
        }
        // Every result, handled or not, reaches super.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes the tapped View so that it can act as a click handler. It stores the slot's view,
     * index and clear button for onActivityResult, then opens the picker. An id not listed leaves
     * the index and clear button from the previous tap.
     */
    public void Select_image(View view) {
        selectedImageView = (ImageView) view;
        switch (view.getId()) {
            case R.id.image_1:
                // Only slot one makes its parent visible. Slots two and three are revealed by
                // onActivityResult.
                RelativeLayout selectedLayout = (RelativeLayout) view.getParent();
                selectedLayout.setVisibility(View.VISIBLE);
                selectedIndex = 0;
                clearImageView = (ImageView) findViewById(R.id.image_clear1);
                break;
            case R.id.image_2:
                selectedIndex = 1;
                clearImageView = (ImageView) findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:
                selectedIndex = 2;
                clearImageView = (ImageView) findViewById(R.id.image_clear3);
                break;
        }
        // The picker is centred over the scroll view.
        picSelectPopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * Removes a photo and shifts the later slots left, both in imagePaths and on screen. Tags mark
     * each slot: "" for empty, 1 for filled, null for never set. The == "" tests work because
     * setTag("") stores the interned literal, which is the same instance as the "" compared here.
     */
    public void Clear_image(View view) {
        switch (view.getId()) {
            case R.id.image_clear1:
                imagePaths[0] = "";

                ImageView imageView1 = (ImageView) findViewById(R.id.image_1);
                imageView1.setImageResource(R.drawable.addimage);
                // Paths shift left. For example, [a, b, c] becomes [b, c, ""].
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";


                // An empty slot two means slot one was the only photo, so the add control is shown
                // again.
                if (imageView2.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    imageView2.setTag("");
                    // The drawable of slot two is copied into slot one rather than reloaded from
                    // its path.
                    imageView1.setImageDrawable(imageView2.getDrawable());
                    imageLayout1.setVisibility(View.VISIBLE);
                }


                // With slot three empty, slot two is reset to the add image and slot three is
                // hidden. Otherwise slot three's picture moves into slot two and slot three is
                // reset.
                if (imageView3.getTag() == null || imageView3.getTag() == "") {
                    clearImageView = (ImageView) findViewById(R.id.image_clear2);
                    clearImageView.setVisibility(View.INVISIBLE);
                    imageView2.setImageResource(R.drawable.addimage);
                    imageView2.setTag("");
                    imageLayout3.setVisibility(View.INVISIBLE);
                } else {
                    imageView3.setTag("");
                    imageView2.setImageDrawable(imageView3.getDrawable());
                    imageView2.setTag(1);
                    imageView3.setImageResource(R.drawable.addimage);
                    clearImageView = (ImageView) findViewById(R.id.image_clear3);
                    clearImageView.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.image_clear2:
                // Clearing slot two shifts only the tail. For example, [a, b, c] becomes [a, c,
                // ""].
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";

                // The same two cases as for slot one. An empty slot three resets slot two; a
                // filled one moves its picture into slot two.
                if (imageView3.getTag() == "") {
                    clearImageView = (ImageView) findViewById(R.id.image_clear2);
                    clearImageView.setVisibility(View.INVISIBLE);
                    imageView2.setImageResource(R.drawable.addimage);
                    imageView2.setTag("");
                    imageLayout3.setVisibility(View.INVISIBLE);
                } else {
                    imageView2.setImageDrawable(imageView3.getDrawable());
                    imageView2.setTag(1);
                    imageView3.setImageResource(R.drawable.addimage);
                    imageView3.setTag("");
                    clearImageView = (ImageView) findViewById(R.id.image_clear3);
                    clearImageView.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.image_clear3:
                // The last slot has nothing after it, so it is only reset and its clear button
                // hidden.
                imagePaths[2] = "";
                ImageView imageView5 = (ImageView) findViewById(R.id.image_3);
                imageView5.setImageResource(R.drawable.addimage);
                view.setVisibility(View.GONE);
                imageView3.setTag("");
                break;
        }
    }

    /**
     * Shows one placeholder while loading, for an empty URI and on failure. It caches in memory
     * and on disk, honours the EXIF orientation, and decodes as RGB_565, which uses 2 bytes per
     * pixel instead of the 4 of ARGB_8888.
     */
    private void initImageOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ldrk_pic)
                .showImageForEmptyUri(R.drawable.ldrk_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ldrk_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Fills the four text fields from the record JSON. getString throws on a missing key, so the
     * fields before it stay filled and those after it stay unchanged.
     */
    void showDetails(JSONObject data) {
        try {
            TextView nameTextView = (TextView) findViewById(R.id.name);
            nameTextView = (TextView) findViewById(R.id.name);
            nameTextView.setText(data.getString("djmc"));

            TextView typeTextView = (TextView) findViewById(R.id.type);
            typeTextView.setText(data.getString("djpz"));

            TextView xinghaoTextView = (TextView) findViewById(R.id.xinghao);
            xinghaoTextView.setText(data.getString("djxh"));

            TextView guigeTextView = (TextView) findViewById(R.id.guige);
            guigeTextView.setText(data.getString("zyggcc"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built once per activity. The first option starts the photo choice and the second cancels.
     */
    private void initPicSelectPopup() {
        View picSelectView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
        TextView button01 = (TextView) picSelectView.findViewById(R.id.button01);
        TextView button02 = (TextView) picSelectView.findViewById(R.id.button02);

        button01.setOnClickListener(new GzdjdjxxTakePhotoClickListener(this));
        button02.setOnClickListener(new PicSelectCancelClickListener(this));

        picSelectPopup = new PopupWindow(picSelectView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        picSelectPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picSelectPopup.setAnimationStyle(R.style.AppBaseTheme);
        picSelectPopup.setFocusable(true);
    }

    /**
     * Fetches the record with a GET request that carries pkid and the login code, the code
     * URL-encoded as UTF-8. The reply goes to the detail response handler bound to this activity.
     */
    final void loadDetail() {
        MyApp.showLoading(this);
        JSONObject obj = new JSONObject();
        try {
            obj.put("pkid", URLEncoder.encode("" + id, "utf-8"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = null;
        try {
            // UTF-8 is always a supported charset, so url is not left null by this catch in
            // practice.
            url = AppConfig.URL + "mobile/dw/queryDjxx.do?" + "&pkid=" + id + "&userId=" + URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url, new GzdjdjxxDetailResponseHandler(this));
    }

    /**
     * Posts the record id and the login code to the logoff endpoint. The job list is flagged for
     * refresh before the request, so the flag is set even if the request fails.
     */
    final void logoffRegistration() {
        MyApp.showLoading(this);
        JiaoyiListActivity.refreshFlag = 1;
        String url = AppConfig.URL + "mobile/dw/logoffDjxx.do?";
        RequestParams params = new RequestParams();
        try {
            params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("pkid", id);

        MyApp.httpClient.post(url, params, new GzdjdjxxSubmitResponseHandler(this));
    }

    /**
     * A new popup is built on every call and replaces the previous reference. The pkid is passed on
     * to the confirm listener.
     */
    final void showDeleteDialog(final String pkid) {
        View popContentView = LayoutInflater.from(context).inflate(R.layout.dialog_picdel, null);
        TextView button01 = (TextView) popContentView.findViewById(R.id.button01);
        TextView button02 = (TextView) popContentView.findViewById(R.id.button02);

        button01.setOnClickListener(new GzdjdjxxDialogOptionClickListener(this, pkid));
        button02.setOnClickListener(new GzdjdjxxDialogCancelClickListener(this));

        picDeletePopup = new PopupWindow(popContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        picDeletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picDeletePopup.setAnimationStyle(R.style.AppBaseTheme);
        picDeletePopup.setFocusable(true);
        picDeletePopup.showAtLocation(contentScroll, Gravity.CENTER, 0, 0);
    }

    /**
     * Collects the filled slots in order 0 to 2 and sends them in one POST together with
     * relationId.
     */
    final void uploadPhotos() {
        MyApp.showLoading(this);
        String uploadPhotoURL = AppConfig.URL + "mobile/zp/add.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        try {
            params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("relationId", relationId);

        ArrayList<String> pathList = new ArrayList<String>();
        // A slot is skipped when it is null, "", or the literal text "null".
        if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
            pathList.add(imagePaths[0]);
        }
        if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
            pathList.add(imagePaths[1]);
        }
        if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
            pathList.add(imagePaths[2]);
        }

        // Each kept path becomes an object with the path as fileName, a fixed "image/png" type,
        // and the file content from MyApp.encodeFile. For example, slots [a, "", c] give two
        // objects, and no filled slot gives "[]".
        JSONArray jsonReturn = new JSONArray();
        for (int i = 0; i < pathList.size(); i++) {
            JSONObject temp = new JSONObject();
            try {
                temp.put("fileName", pathList.get(i));
                temp.put("type", "image/png");
                temp.put("affix", MyApp.encodeFile(pathList.get(i)));
                jsonReturn.put(temp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // The JSON text is URL-encoded first and then passed through ParamEncoder, so the
            // receiver has to undo both steps in reverse order.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonReturn.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.post(uploadPhotoURL, params, new GzdjdjxxFinishResponseHandler(this));
    }

    /**
     * Logs off one photo by its own pkid, with fixed type and txlb values. The population list is
     * flagged for refresh before the request is sent.
     */
    final void logoffPhoto(String pkid) {
        MyApp.showLoading(this);
        FloatingPopulationListActivity.needRefresh = 1;
        String url = AppConfig.URL + "mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");
        params.put("txlb", "rx");
        try {
            params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        params.put("pkid", pkid);

        MyApp.httpClient.post(url, params, new GzdjdjxxConfirmResponseHandler(this));
    }

    /**
     * The caller builds all the params. This method only shows the loading indicator and posts
     * them to the save endpoint.
     */
    void saveRegisterInfo(RequestParams params) {
        String saveURL = AppConfig.URL + "mobile/dw/saveDjxx.do?";
        MyApp.showLoading(this);
        MyApp.httpClient.post(saveURL, params, new GzdjdjxxSaveResponseHandler(this));
    }
}
