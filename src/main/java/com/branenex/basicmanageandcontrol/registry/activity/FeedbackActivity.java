/*
 * Runs the feedback form, which has a title, content, a category picker, a public picker and up to
 * three pictures, or shows an existing entry read-only when the intent carries a "data" extra.
 * Select_image records the tapped slot in currentImageIndex, currentImageView and
 * currentClearButton, then opens the popup for camera or gallery. onActivityResult reads those
 * same fields to put the decoded picture and its temp file path into that slot and to reveal the
 * next slot. Clear_image shifts the later pictures forward so the filled slots stay contiguous.
 * submitFeedback posts requestJson, and uploadImages posts the slots' files for the relationId it
 * is given.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.IdeaBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {
    private ImageButton backButton;
    private TextView titleText;
    private LinearLayout addImagePlaceholder;
    /**
     * Written by Select_image and read by onActivityResult, so a picture result always lands in
     * the slot that was tapped last.
     */
    ImageView currentImageView;
    PopupWindow imageSelectPopup;
    /**
     * Slot index from 0 to 2 as set by Select_image; when the screen is opened with flag "xq" it
     * starts at the intent's "position" value instead.
     */
    int currentImageIndex;
    private RelativeLayout firstSlotLayout;
    private RelativeLayout secondSlotLayout;
    private RelativeLayout thirdSlotLayout;
    private ImageView firstImageView;
    private ImageView currentClearButton;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private Button submitButton;
    private EditText titleInput;
    private EditText contentInput;
    private ImageView secondImageView;
    private ImageView thirdImageView;
    /**
     * Non-null only when the intent passed an existing entry; initViews and initListeners use that
     * to make the form read-only and leave the pickers unwired.
     */
    private IdeaBean.BackMessage feedbackItem;
    /**
     * Must be non-null before submitFeedback runs, because that method calls toString on it with
     * no check.
     */
    JSONObject requestJson;
    private String id;
    private String entryFlag = "";
    private Bitmap[] selectedBitmaps = new Bitmap[4];
    /**
     * Temp file paths indexed by slot, kept in step with selectedBitmaps; null, "" or "null" mean
     * an empty slot to uploadImages, which reads only indices 0 to 2.
     */
    private String[] selectedImagePaths = new String[5];
    /**
     * Starts at 1 and grows by one each time a result fills slot 0 or 1.
     */
    int imageCount = 1;

    /**
     * Posts the new entry: userId is the stored "logincode", and jsonstr is requestJson
     * URL-encoded as UTF-8 and then passed through ParamEncoder.encode. MyApp.init(this) runs
     * before getValue reads the login code, and FeedbackResponseHandler receives the reply.
     */
    final void submitFeedback(RequestParams params) {
        MyApp.init(this);
        params.put("userId", MyApp.getValue("logincode"));
        try {
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(requestJson.toString(),
                "utf-8")));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this branch is not expected
            // to run; if it did, the post would still go out without jsonstr.
            e.printStackTrace();
        }
        String url = AppConfig.URL + "mobile/feedback/addFeedback.do";
        MyApp.httpClient.post(url, params, new FeedbackResponseHandler(this));
    }

    /**
     * Sends the chosen pictures for the entry that the reply named (relationId), as 随手拍 sends its
     * own (mobile/zp/add.do); the slots are emptied once sent. False when there was none to send.
     */
    final boolean uploadImages(String relationId) {
        RequestParams params = new RequestParams();
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < 3; i++) {
                // Empty slots are skipped but still cleared below. For example, paths ["a.png",
                // "", "b.png"] give two array entries and a true result.
                if (!(selectedImagePaths[i] == null || selectedImagePaths[i].equals("") || selectedImagePaths[i].equals("null"))) {
                    array.put(new JSONObject().put("fileName", selectedImagePaths[i]).put("type", "image/png")
                        .put("affix", MyApp.encodeFile(selectedImagePaths[i])));
                }
                // Every slot is reset after it is read, so a second call with no new picks finds
                // nothing and returns false.
                selectedImagePaths[i] = "";
            }
            params.put("type", "fjxx");
            // Unlike submitFeedback, the userId sent here is URL-encoded first.
            params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
            params.put("relationId", relationId);
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(array.toString(), "utf-8")));
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Nothing is posted when no slot held a path.
        if (array.length() == 0)
            return false;
        MyApp.httpClient.post(AppConfig.URL + "mobile/zp/add.do", params, new FeedbackResponseHandler(this));
        return true;
    }

    /**
     * The context argument is not read; the options show ssp_pic while loading and for empty or
     * failed URIs, cache in memory and on disk, and decode as RGB_565, which uses two bytes per
     * pixel.
     */
    private void initDisplayOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ssp_pic)
            .showImageForEmptyUri(R.drawable.ssp_pic)
            .imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.ssp_pic)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    }

    // Removes the image of the clicked slot and shifts the remaining images forward
    public void Clear_image(View v) {
        // Slot views are tagged 1 when filled, as onActivityResult sets them, and "" when empty;
        // each case below uses these tags to decide which pictures move forward.
        switch (v.getId()) {
            case R.id.image_clear1:
                selectedImagePaths[0] = "";
                ((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
                // The paths move forward with the pictures: [a, b, c] becomes [b, c, ""].
                selectedImagePaths[0] = selectedImagePaths[1];
                selectedImagePaths[1] = selectedImagePaths[2];
                selectedImagePaths[2] = "";

                // If slot 2 was empty, no picture is left, so the add placeholder comes back;
                // otherwise the second picture moves into the first view.
                if (secondImageView.getTag() == "") {
                    addImagePlaceholder.setVisibility(View.VISIBLE);
                } else {
                    secondImageView.setTag("");
                    firstImageView.setImageDrawable(secondImageView.getDrawable());
                    firstSlotLayout.setVisibility(View.VISIBLE);
                }

                // Without a third picture, slot 2 becomes the empty add slot and layout 3 is
                // hidden; with one, the third picture moves into slot 2 and slot 3 is reset.
                if (thirdImageView.getTag() == "") {
                    currentClearButton = (ImageView) findViewById(R.id.image_clear2);
                    currentClearButton.setVisibility(View.INVISIBLE);
                    secondImageView.setImageResource(R.drawable.addimage);
                    secondImageView.setTag("");
                    thirdSlotLayout.setVisibility(View.INVISIBLE);
                } else {
                    thirdImageView.setTag("");
                    secondImageView.setImageDrawable(thirdImageView.getDrawable());
                    secondImageView.setTag(1);
                    thirdImageView.setImageResource(R.drawable.addimage);
                    currentClearButton = (ImageView) findViewById(R.id.image_clear3);
                    currentClearButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear2:
                // Clearing slot 2 pulls slot 3's path into it, for example [a, b, c] becomes [a,
                // c, ""].
                selectedImagePaths[1] = selectedImagePaths[2];
                selectedImagePaths[2] = "";

                if (thirdImageView.getTag() == "") {
                    currentClearButton = (ImageView) findViewById(R.id.image_clear2);
                    currentClearButton.setVisibility(View.INVISIBLE);
                    secondImageView.setImageResource(R.drawable.addimage);
                    secondImageView.setTag("");
                    thirdSlotLayout.setVisibility(View.INVISIBLE);
                } else {
                    secondImageView.setImageDrawable(thirdImageView.getDrawable());
                    secondImageView.setTag(1);
                    thirdImageView.setImageResource(R.drawable.addimage);
                    thirdImageView.setTag("");
                    currentClearButton = (ImageView) findViewById(R.id.image_clear3);
                    currentClearButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear3:
                selectedImagePaths[2] = "";
                ((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
                // Here v is slot 3's own clear button, so it is removed from layout with GONE
                // instead of hidden with INVISIBLE.
                v.setVisibility(View.GONE);
                thirdImageView.setTag("");
                break;
        }
    }

    public void Select_image(View v) {
        ToastUtil.show("Select_image");
        // Records the tapped slot so the later onActivityResult knows where to place the picture;
        // the clear button found here becomes visible once a picture arrives.
        this.currentImageView = (ImageView) v;
        switch (v.getId()) {
            case R.id.image_1:
                ((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
                this.currentImageIndex = 0;
                this.currentClearButton = (ImageView) findViewById(R.id.image_clear1);
                ToastUtil.show("cur_position");
                break;
            case R.id.image_2:
                this.currentImageIndex = 1;
                this.currentClearButton = (ImageView) findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:
                this.currentImageIndex = 2;
                this.currentClearButton = (ImageView) findViewById(R.id.image_clear3);
                break;
        }
        // imageSelectPopup must already exist, which initViews ensures by calling createPickPopup
        // first.
        this.imageSelectPopup.showAtLocation(contentInput, Gravity.CENTER, 0, 0);
    }

    @Override
    public void initLayout() {
        // The form layout is wrapped in a HelpView, given this screen's name and a label.
        setContentView(new HelpView(context,R.layout.activity_feed_back,"FeedbackActivity","小助手"));
        this.imageLoader = ImageLoader.getInstance();
        initDisplayOptions(this);
        this.feedbackItem = (IdeaBean.BackMessage) getIntent().getSerializableExtra("data");
        this.entryFlag = getIntent().getStringExtra("flag");
        this.id = getIntent().getStringExtra("id");

        // Missing flag and id extras become "", so later string checks never meet null.
        if (this.entryFlag == null)
            this.entryFlag = "";

        if (this.id == null)
            this.id = "";

        if ("xq".equals(this.entryFlag))
            this.currentImageIndex = getIntent().getIntExtra("position", 0);
    }

    /** The picture source popup that Select_image opens: camera (request 3) or gallery (request 2). */
    private void createPickPopup() {
        // Button 1 is tied to request code 3 (camera) and button 2 to request code 2 (gallery),
        // which are the codes that onActivityResult switches on.
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_picsc, null);
        popupView.findViewById(R.id.button01).setOnClickListener(new FeedbackPictureClickListener(this, 3));
        popupView.findViewById(R.id.button02).setOnClickListener(new FeedbackPictureClickListener(this, 2));
        imageSelectPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets the popup close on an outside touch or the back key on older
        // Android releases; the transparent colour keeps the inflated layout's own look.
        imageSelectPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imageSelectPopup.setAnimationStyle(R.style.AppBaseTheme);
        imageSelectPopup.setFocusable(true);
    }

    @Override
    public void initViews() {
        // Builds the popup before any view lookup, so Select_image can show it as soon as the
        // slots are clickable.
        createPickPopup();
        addImagePlaceholder = (LinearLayout) findViewById(R.id.addli);
        firstSlotLayout = (RelativeLayout) findViewById(R.id.layout_1);
        secondSlotLayout = (RelativeLayout) findViewById(R.id.layout_2);
        thirdSlotLayout = (RelativeLayout) findViewById(R.id.layout_3);
        firstImageView = (ImageView) findViewById(R.id.image_1);
        secondImageView = (ImageView) findViewById(R.id.image_2);
        thirdImageView = (ImageView) findViewById(R.id.image_3);
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleText = (TextView) findViewById(R.id.head_title);
        titleText.setText("意见反馈");
        submitButton = (Button) findViewById(R.id.submit);
        titleInput = (EditText) findViewById(R.id.title);
        contentInput = (EditText) findViewById(R.id.neirong);

        // For an existing entry, submit and the picture rows are hidden. setKeyListener(null)
        // stops editing while the text stays visible.
        if (feedbackItem != null) {
            submitButton.setVisibility(View.GONE);
            addImagePlaceholder.setVisibility(View.GONE);
            firstSlotLayout.setVisibility(View.GONE);
            titleInput.setText(feedbackItem.bt);
            titleInput.setKeyListener(null);
            contentInput.setText(feedbackItem.nr);
            contentInput.setKeyListener(null);
            ((TextView) findViewById(R.id.leibie)).setText(feedbackItem.lx_droplb);
            ((TextView) findViewById(R.id.gongkai)).setText(feedbackItem.sfgk_droplb);
        }
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new FeedbackCloseListener(this));

        // Only a new entry gets the category and public pickers; each one is given its target
        // TextView, a title, a code table name and a key ("lx" or "sfgk").
        if (this.feedbackItem == null) {
            findViewById(R.id.leibie_layout).setOnClickListener(new PoliceRegionPickerListener(
                    this, R.id.leibie, "信息类型", new String[] {
                    "SQJW_YJFK_LX"
            }, "lx"));

            findViewById(R.id.gongkai_layout).setOnClickListener(new PoliceRegionPickerListener(
                            this, R.id.gongkai, "是否公开",
                            new String[] { "MOBILE_YN" }, "sfgk"));
        }

        // Attached even in read-only mode, where initViews has already hidden the button.
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));
    }

    // requestCode 2: image picked from the gallery, 3: image taken with the camera
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change nothing here but still reach super below.
        if (resultCode == RESULT_OK) {
            boolean flag = false;
            switch (requestCode) {
                case 2:
                    if ((requestCode == 2) && (resultCode == RESULT_OK) && (data != null)) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {
                            MediaStore.Images.Media.DATA
                        };
                        // Asks the content resolver for the file path; if the cursor is null, has
                        // no row or lacks the column, MyApp.getPathFromUri resolves the URI
                        // instead.
                        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn,
                            null, null, null);

                        String picturePath;
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.moveToFirst() && columnIndex >= 0
                                ? cursor.getString(columnIndex)
                                : MyApp.getPathFromUri(this.context, selectedImage);
                            cursor.close();
                        } else {
                            picturePath = MyApp.getPathFromUri(this.context, selectedImage);
                        }
                        // The picture is decoded with a 500 by 600 bound passed to BitmapUtil; a
                        // null result leaves the slot as it was.
                        this.selectedBitmaps[this.currentImageIndex] = BitmapUtil.decodeSampledBitmap(picturePath,
                            500, 600);

                        if (this.selectedBitmaps[this.currentImageIndex] != null) {
                            // The saved temp path goes into the same index as the bitmap, and
                            // uploadImages later reads it from there.
                            this.selectedImagePaths[this.currentImageIndex] = BitmapUtil.saveTempBitmap(data,
                                this.selectedBitmaps[this.currentImageIndex]);
                            flag = true;
                            try {
                                this.addImagePlaceholder.setVisibility(View.GONE);
                                this.currentImageView.setVisibility(View.VISIBLE);
                                this.currentImageView
                                        .setImageBitmap(this.selectedBitmaps[this.currentImageIndex]);
                                // Tag 1 marks the slot as filled for Clear_image and for the
                                // next-slot check below.
                                this.currentImageView.setTag(1);
                                if (this.currentClearButton != null)
                                    this.currentClearButton.setVisibility(View.VISIBLE);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    flag = true;
                    break;
                case 3:
                    try {
                        // Camera output is read from the fixed file images/workupload.jpg under
                        // external storage; any decode error is swallowed.
                        this.selectedBitmaps[this.currentImageIndex] = BitmapUtil.decodeSampledBitmap(
                                Environment.getExternalStorageDirectory()
                                        + "/images/workupload.jpg", 500, 600);
                    } catch (Exception ignored) {
                    }
                    if (this.selectedBitmaps[this.currentImageIndex] != null) {
                        this.selectedImagePaths[this.currentImageIndex] = BitmapUtil.saveTempBitmap(data,
                            this.selectedBitmaps[this.currentImageIndex]);
                        flag = true;
                        try {
                            this.addImagePlaceholder.setVisibility(View.GONE);
                            this.currentImageView.setVisibility(View.VISIBLE);
                            this.currentImageView
                                    .setImageBitmap(this.selectedBitmaps[this.currentImageIndex]);
                            this.currentImageView.setTag(1);
                            if (this.currentClearButton != null)
                                this.currentClearButton.setVisibility(View.VISIBLE);
                        } catch (Exception ignored) {
                        }
                    }
                    flag = true;
                    break;
                default:
                    flag = false;
                    break;
            }
            // Filling slot 0 or 1 shows the next slot as empty, with tag "", unless it already
            // shows a photo. Slot 2 is the last, so nothing more is shown.
            if (flag)
                switch (this.currentImageIndex) {
                    case 0:
                        this.imageCount += 1;
                        this.secondSlotLayout.setVisibility(View.VISIBLE);
                        // Integer.valueOf(1).equals matches a boxed tag of 1 by value, so a slot
                        // that already holds a photo keeps its tag. For example, filling slot 0
                        // shows layout 2 with tag "" and raises imageCount from 1 to 2.
                        if (!Integer.valueOf(1).equals(this.secondImageView.getTag())) {
                            this.secondImageView.setTag("");
                        }
                        break;
                    case 1:
                        this.imageCount += 1;
                        this.thirdSlotLayout.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(this.thirdImageView.getTag())) {
                            this.thirdImageView.setTag("");
                        }
                        break;
                }
        }

        // super is called for every result code, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
