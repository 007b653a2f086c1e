/*
 * Android screen for entering a new house record or changing a stored one, with owner and rental
 * fields, up to three new photos and a task choice. initLayout reads the intent extras flag,
 * typee, id, dzbm and gzyh, and initViews and initListeners then consult them; flag "bg" means
 * change mode, where queryHouseInfo fetches the record and fillHouseInfo maps its JSON onto the
 * views. Camera, gallery, ID card readers and the address picker all report back through
 * onActivityResult. That method writes into the picture slot chosen by Select_image through the
 * shared currentSlot, imagePaths, bitmaps and ImageView tags. submitHouseInfo, uploadImages,
 * approveHouse and deleteAttachment post to the server through MyApp.httpClient, each with its own
 * response handler class.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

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
import android.os.Handler;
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
import com.branenex.basicmanageandcontrol.qd.bean.AddressBean;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.BitmapUtil;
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
 * Implements SpinnerAdapter.OnItemChosenListener so the task popup built in initViews reports the
 * chosen row back through onItemChosen. Most state is held in fields shared between the request
 * methods, onActivityResult and the picture-slot methods rather than passed as arguments.
 */
public class RegisterRentalHouseActivity extends BaseActivity implements
        SpinnerAdapter.OnItemChosenListener {
    public static int pageFlag = 0;
    private Button right_Btn, submitNextButton, shenheButton;
    Button submitButton;
    private RelativeLayout layout1, layout2, layout3;
    ImageView image1;
    private ImageView image2, image3, currentClear, addPicView;
    /**
     * Slot index (0, 1 or 2) set by Select_image before the picture dialog opens. onActivityResult
     * writes the returned picture into bitmaps and imagePaths at this index and uses it to decide
     * which following slot to reveal.
     */
    int currentSlot;
    /**
     * Decoded pictures indexed by currentSlot. Only indices 0 to 2 are written by the gallery and
     * camera cases in onActivityResult, and each bitmap stays referenced here while its ImageView
     * shows it.
     */
    private Bitmap[] bitmaps = new Bitmap[4];
    /**
     * Temp-file paths of newly picked pictures, by slot. An empty string marks an empty slot;
     * Clear_image shifts later entries down so filled slots stay packed from index 0, and
     * uploadImages sends those of indices 0 to 2 that are not null, empty or the text "null".
     */
    private String[] imagePaths = new String[5];
    private String lastTask, typeFlag, sfbzrq, dzbmCode;
    String flag, houseId;
    String addressName = "";
    LinearLayout.LayoutParams itemParams;
    int screenWidth, screenHeight;
    // 添加图片位置，未添加状态
    LinearLayout addLayout;
    TextView addText, jiezuText, chengzuText, fwlxText, isDailiText,
            cardidOwnerText, gljbText, sfcqText, sfbldhText, sfblxmText, sfblText,
            sfdjbaText;
    private TextView cardidChuzuText;
    /**
     * Thumbnail URLs for attachments already stored on the server. fillHouseInfo builds them from
     * the same comma-separated list as picIds and picUrls, so the three arrays share indices.
     */
    private String[] thumbUrls;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private LinearLayout oldImageLayout;
    private RelativeLayout oldLayout1, oldLayout2, oldLayout3;
    private ImageView oldImage1, oldImage2, oldImage3, oldClear1, oldClear2, oldClear3;

    private TextView titleText;
    TextView fangwuText, fangzhuText, zulinText, qizuText;
    private String selectedName = "";
    private String selectedCode = "";
    String jlxdm = "", jlxmc = "", mphName = "", mphCode = "", lphName = "";
    private String lastAddressCode = "";
    String dyhName = "";
    private String lastAddressName = "";
    // 房间号
    String roomNo = "";
    private String lastRoomCode = "";
    String sspcs = "";
    private ImageButton backButton;
    public Handler handler = new ProgressHandler(RegisterRentalHouseActivity.this);
    LinearLayout fangwuLayout, fangzhuLayout, zulinLayout, dailiLayout;
    private LinearLayout addressLayout;
    private TextView taskText;
    TextView addressText;
    private RelativeLayout peopleLayout, wupinLayout;
    private List<AddressBean> addressList = new ArrayList<AddressBean>();
    ScrollView scrollContent;
    PopupWindow picOptionDialog, captchaDialog, secondMenuDialog, picDeleteDialog;
    String dzbm, dzmc;
    private String agentType;
    private TextView shibieButton, shibieButton2;
    LinearLayout chengzuLayout, qizuLayout, jiezuLayout, fwszdLayout, sfcqLayout,
            gljbLayout, sfdjbaLayout, fwlxLayout, fwlx2Layout, fwxzLayout, chuzuNameLayout,
            chuzuPhoneLayout, cardidChuzuLayout;
    /**
     * Count string from the record's "rks" key; fillHouseInfo replaces an empty value or the text
     * "null" with "0", so it starts and stays at a numeric string.
     */
    String rks = "0";
    String syxsName = "";
    boolean openPopulationList = false;
    /**
     * taskNames and taskList are parallel: the adapter shows taskNames and onItemChosen reads
     * taskList at the same index for the tag, so both must be filled in the same order.
     */
    List<String> taskNames = new ArrayList<String>();
    SpinnerAdapter taskAdapter;
    LinearLayout taskLayout;
    private SpinnerPopupWindow taskPopup;
    List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();
    String[] picUrls; //照片的链接
    String[] picIds; //照片的id

    /*查询房屋详细信息 */
    final void queryHouseInfo() {
        // GET request for the stored record. pkid carries houseId and dzbm carries dzbmCode as
        // received, while userId is the URL-encoded login code. RentalHouseDetailHandler receives
        // the reply; fillHouseInfo is the method in this class that maps such a record JSON onto
        // the form.
        MyApp.showLoading(this);

        JSONObject jsonstr = new JSONObject();
        try {
            jsonstr.put("ywlsh", URLEncoder.encode(houseId + "", "utf-8"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
        String url = null;
        try {
            // UTF-8 is a charset every Java platform must support, so the
            // UnsupportedEncodingException branch does not run in practice and url is always
            // assigned here.
            url = AppConfig.URL + "mobile/fw/queryfw.do?type=shiyoufangwu&pkid="
                    + houseId + "&dzbm=" + dzbmCode + "&userId=" + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url, new RentalHouseDetailHandler(RegisterRentalHouseActivity.this));

    }
    /**
     * Marks the record with sjshbj set to "Y". The JSON is first URL-encoded and then passed
     * through ParamEncoder.encode, the same two-step wrapping that submitHouseInfo and
     * uploadImages use for jsonstr. pkid is houseId, so this needs the id that came in with the
     * intent.
     */
    final void approveHouse(){
        MyApp.showLoading(this);

        String url = AppConfig.URL + "mobile/fw/approveGzysSyfw.do";
        RequestParams params = new RequestParams();
        try {
            params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        JSONObject jsonstr = new JSONObject();
        try {
            jsonstr.put("sjshbj", "Y");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonstr.toString(), "utf-8")));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("pkid", houseId);
        // SaveSuccessHandler receives the reply; this method itself changes no fields or views
        // apart from showing the loading indicator.
        MyApp.httpClient.post(url, params, new SaveSuccessHandler(RegisterRentalHouseActivity.this));
    }
    /**
     * Builds, without showing, a three-button popup from dialog_yzm whose buttons start
     * VideoRecordClickListener, ScanNfcClickListener and FaceAlignClickListener2 with this
     * activity. It is created once from initViews and kept in captchaDialog for reuse on every
     * later showing.
     */
    private void initMenuDialog() {
        View menuDiaView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
        TextView person = (TextView) menuDiaView.findViewById(R.id.button01);
        TextView flow = (TextView) menuDiaView.findViewById(R.id.button02);
        TextView delete = (TextView) menuDiaView.findViewById(R.id.button03);
        person.setOnClickListener(new VideoRecordClickListener(this));

        flow.setOnClickListener(new ScanNfcClickListener(this));
        delete.setOnClickListener(new FaceAlignClickListener2(this));
        captchaDialog = new PopupWindow(menuDiaView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with setFocusable(true) lets a PopupWindow close on a tap
        // outside it or on the back key; without the background that dismissal does not happen on
        // older Android versions.
        captchaDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置SelectPicPopupWindow弹出窗体动画效果
        captchaDialog.setAnimationStyle(R.style.AppBaseTheme);
        captchaDialog.setFocusable(true);
    }
    /**
     * Same dialog_yzm layout as initMenuDialog but a separate PopupWindow whose three buttons use
     * VideoCaptureClickListener, NfcScanClickListener and FaceAlignClickListener, so the two
     * popups can be shown independently with different actions.
     */
    private void initSecondMenuDialog() {
        View menuDiaView = LayoutInflater.from(this).inflate(R.layout.dialog_yzm, null);
        TextView person = (TextView) menuDiaView.findViewById(R.id.button01);
        TextView flow = (TextView) menuDiaView.findViewById(R.id.button02);
        TextView delete = (TextView) menuDiaView.findViewById(R.id.button03);


        person.setOnClickListener(new VideoCaptureClickListener(this));


        flow.setOnClickListener(new NfcScanClickListener(this));
        delete.setOnClickListener(new FaceAlignClickListener(this));
        secondMenuDialog = new PopupWindow(menuDiaView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        secondMenuDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置SelectPicPopupWindow弹出窗体动画效果
        secondMenuDialog.setAnimationStyle(R.style.AppBaseTheme);
        secondMenuDialog.setFocusable(true);
    }
    /**
     * Two-option popup opened by Select_image: button01 goes to TakePhotoClickListener and
     * button02 to PickPhotoClickListener. onActivityResult handles request code 3 by reading a
     * fixed camera file and code 2 by resolving a gallery Uri.
     */
    private void initPicOptionDialog() {
        View queding = LayoutInflater.from(this).inflate(R.layout.dialog_picsc, null);
        TextView bdzp = (TextView) queding.findViewById(R.id.button01);
        TextView dltzp = (TextView) queding.findViewById(R.id.button02);

        bdzp.setOnClickListener(new TakePhotoClickListener(this));

        dltzp.setOnClickListener(new PickPhotoClickListener(this));
        picOptionDialog = new PopupWindow(queding,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        picOptionDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置SelectPicPopupWindow弹出窗体动画效果
        picOptionDialog.setAnimationStyle(R.style.AppBaseTheme);
        picOptionDialog.setFocusable(true);
    }



    /**
     * Marks indices 0 to 3 of imagePaths empty with "" rather than null; index 4 keeps its default
     * null. It runs at the end of initViews so a screen starts with no pending uploads, and also
     * clears lastTask.
     */
    private void resetImages() {
        for (int k = 0; k < 4; k++) {
            imagePaths[k] = "";
        }
        lastTask = "";
    }

    // 显示照片在指定的位置
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only RESULT_OK results are handled in this block; resultCode 102 and the 111111 card
        // results are matched by the else-if branches further down.
        if (resultCode == Activity.RESULT_OK) {
            // Request 1000 sets the list screen's static needRefresh to 1 and finishes. finish()
            // does not return from this method, so the checks below still run for this code but
            // match none of their cases.
            if (requestCode == 1000) {
                RentalHouseListActivity.needRefresh = 1;
                finish();
            }
            // Requests 666666 and 777777 differ only in target views: the first writes the extras
            // xm and sfzh into name_ower and cardid_ower, the second into chuzu_name and
            // cardid_chuzu. A null or empty extra leaves that view's current text.
            if(requestCode==666666){

                String xm = "";
                String sfzh = "";

                if (result != null) {
                    sfzh = result.getStringExtra("sfzh");
                    xm = result.getStringExtra("xm");
                    result.getStringExtra("xp");
                    TextView xmTextView = (TextView) findViewById(R.id.name_ower);
                    if(xm!=null&&!xm.equals("")){
                    xmTextView.setText(xm);
                    }
                    if(sfzh!=null&&!sfzh.equals("")){
                    ((TextView) findViewById(R.id.cardid_ower)).setText(sfzh);
                    }

                }
            }else if(requestCode==777777){
                String xm = "";
                String sfzh = "";

                if (result != null) {
                    sfzh = result.getStringExtra("sfzh");
                    xm = result.getStringExtra("xm");
                    result.getStringExtra("xp");
                    TextView xmTextView = (TextView) findViewById(R.id.chuzu_name);
                    if(xm!=null&&!xm.equals("")){
                        xmTextView.setText(xm);
                    }
                    if(sfzh!=null&&!sfzh.equals("")){
                        ((TextView) findViewById(R.id.cardid_chuzu)).setText(sfzh);
                    }
                }
            }
            // bitChanged decides whether the next picture slot is revealed after the switch. Cases
            // 2 and 3 set it at their end whatever the decode outcome, so any OK result for those
            // codes runs the reveal step.
            boolean bitChanged = false;
            switch (requestCode) {
                case 2: // 图片库相片
                    // A gallery result without an Intent skips loading entirely; the MediaStore
                    // DATA column is asked for first because it gives a file path the decoder can
                    // open directly.
                    if (requestCode == 2 && resultCode == RESULT_OK && null != result) {
                        Uri selectedImage = result.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        Cursor cursor = this.getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        String picturePath;
                        // If the media query yields no cursor, row or path column, the path comes
                        // from MyApp.getPathFromUri instead.
                        if (cursor != null) {
                            try {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                picturePath = (cursor.moveToFirst() && columnIndex >= 0) ? cursor.getString(columnIndex)
                                        : MyApp.getPathFromUri(context, selectedImage);
                            } finally {
                                cursor.close();
                            }
                        } else {
                            picturePath = MyApp.getPathFromUri(context, selectedImage);
                        }
                        // Decodes with 500 and 600 as the sampling arguments to BitmapUtil. A null
                        // bitmap leaves the slot's path and view unchanged, so a failed decode
                        // keeps whatever the slot held before.
                        bitmaps[currentSlot] = BitmapUtil.decodeSampledBitmap(picturePath, 500, 600);
                        if (bitmaps[currentSlot] != null) {
                            // imagePaths receives saveTempBitmap's return value, so uploadImages
                            // later sends that file rather than the gallery file at picturePath.
                            imagePaths[currentSlot] = BitmapUtil.saveTempBitmap(result,
                                    bitmaps[currentSlot]);
                            bitChanged = true;
                            // Hides the add prompt and shows the chosen ImageView with tag 1; tag
                            // 1 is how Clear_image and the reveal step tell a filled slot from an
                            // empty one tagged "". Exceptions here are swallowed, leaving the path
                            // stored even if the view update fails.
                            try {
                                addLayout.setVisibility(View.GONE);
                                currentImageView.setVisibility(View.VISIBLE);
                                currentImageView.setImageBitmap(bitmaps[currentSlot]);
                                currentImageView.setTag(1);
                                if (currentClear != null)
                                    currentClear.setVisibility(View.VISIBLE);
                            } catch (Exception ex) {
                            }
                        }

                    }
                    bitChanged = true;
                    break;
                // The camera case ignores the Intent's data and reads a fixed workupload.jpg under
                // external storage, so result may be null here; it is still handed to
                // saveTempBitmap as its first argument.
                case 3: // 相机相片
                    try {
                        bitmaps[currentSlot] = BitmapUtil.decodeSampledBitmap(Environment
                                .getExternalStorageDirectory()
                                + "/images/workupload.jpg", 500, 600);
                    } catch (Exception ex) {
                    }
                    if (bitmaps[currentSlot] != null) {
                        imagePaths[currentSlot] = BitmapUtil.saveTempBitmap(result,
                                bitmaps[currentSlot]);
                        bitChanged = true;
                        try {
                            addLayout.setVisibility(View.GONE);
                            currentImageView.setVisibility(View.VISIBLE);
                            currentImageView.setImageBitmap(bitmaps[currentSlot]);
                            currentImageView.setTag(1);
                            if (currentClear != null)
                                currentClear.setVisibility(View.VISIBLE);
                        } catch (Exception ex) {
                        }
                    }
                    bitChanged = true;
                    break;
                default:
                    break;
            }
            // After a picture lands in slot 0 or 1 the next slot's layout is shown and imageCount
            // grows; a next slot not already holding tag 1 is tagged "". Slot 2 reveals nothing,
            // capping new pictures at three. Example: filling slot 0 shows layout2 and makes
            // imageCount 2.
            if (bitChanged == true)
                switch (currentSlot) {
                    case 0: // 第二张图片
                        imageCount++;
                        layout2.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(image2.getTag())) {
                            image2.setTag("");
                        }
                        break;
                    case 1: // 第三张图片
                        imageCount++;
                        layout3.setVisibility(View.VISIBLE);
                        if (!Integer.valueOf(1).equals(image3.getTag())) {
                            image3.setTag("");
                        }
                        break;
                    default:
                        break;
                }
            // Request 1000000 fills the owner fields from an IdCardInfo and 20000 fills the chuzu
            // fields. Both decode getCharInfo as GBK, find the text Num" and take the single
            // character 15 positions after its start; a double quote there gives the toast,
            // anything else passes ic on. Exceptions, including a missing extra or a short string,
            // are printed and ignored.
            if (requestCode == 1000000) {
                if (result != null) {
                    IdCardInfo ic = (IdCardInfo) result
                            .getSerializableExtra("idcardinfo");
                    try {
                        String strInfo = new String(ic.getCharInfo(), "gbk").trim();
                        int ind = strInfo.indexOf("Num\"");
                        String str = strInfo.substring(ind + 15, ind + 16);
                        if (str.equals("\"")) {

                            ToastUtil.show("请身份证正面对准识别框");
                        } else {
                            fillOwnerFromIdCard(ic);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }else if(requestCode==20000){
                if (result != null) {
                    IdCardInfo ic = (IdCardInfo) result
                            .getSerializableExtra("idcardinfo");
                    try {
                        String strInfo = new String(ic.getCharInfo(), "gbk").trim();
                        int ind = strInfo.indexOf("Num\"");
                        String str = strInfo.substring(ind + 15, ind + 16);
                        if (str.equals("\"")) {

                            ToastUtil.show("请身份证正面对准识别框");
                        } else {
                            fillChuzuFromIdCard(ic);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } else if (resultCode == 102) {
            String xxdzvalue = "";
            Bundle extras = result.getExtras();
            jlxmc = extras.getString("jlxmc");
            mphName = extras.getString("mphmc");
            lphName = extras.getString("lphmc");
            dyhName = extras.getString("dyhmc");
            roomNo = extras.getString("fjhmc");
            jlxdm = extras.getString("jlxdm");
            mphCode = extras.getString("mphdm");

            sspcs = extras.getString("pcscode");
            TextView addressTextView = (TextView) findViewById(R.id.address_house);
            xxdzvalue = extras.getString("xxdzvalue");
            addressTextView.setText(xxdzvalue);
            addressName=xxdzvalue;
            addressTextView.setTag(extras.getString("xxdzcode"));
            dzmc = xxdzvalue;
            dzbm = extras.getString("xxdzcode");
            // Outside "bg" mode wupinLayout is shown only when the address text is non-empty, not
            // the text "null", and agentType is not "gzyh"; in "bg" mode its visibility is left as
            // initListeners set it.
            if(!flag.equals("bg")) {
                if(addressTextView.getText()!=null&&!addressTextView.getText().toString().equals("")
                        &&!addressTextView.getText().toString().equals("null")&&!agentType.equals("gzyh")){
                    wupinLayout.setVisibility(View.VISIBLE);
                }else{
                    wupinLayout.setVisibility(View.GONE);
                }
            }
        }else if(requestCode==190&&resultCode==111111){
            if(result!=null){
                String cardinfo=	result.getStringExtra("cardinfo");
                if(cardinfo!=null){
                    try {


                        JSONObject jsonObject=	new JSONObject(cardinfo);
                        if(jsonObject!=null){
                            TextView xmTextView = (TextView) findViewById(R.id.name_ower);

                            xmTextView.setText(jsonObject.getString("name"));
                            ((TextView) findViewById(R.id.cardid_ower)).setText(jsonObject.getString("cardNo"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else if(requestCode==20000&&resultCode==111111){
            if(result!=null){
                String cardinfo=	result.getStringExtra("cardinfo");
                if(cardinfo!=null){
                    try {


                        JSONObject jsonObject=	new JSONObject(cardinfo);
                        if(jsonObject!=null){
                            TextView xmTextView = (TextView) findViewById(R.id.chuzu_name);

                            xmTextView.setText(jsonObject.getString("name"));
                            ((TextView) findViewById(R.id.cardid_chuzu)).setText(jsonObject.getString("cardNo"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Forwarded to the superclass after local handling whichever branch ran, so BaseActivity
        // sees every result too.
        super.onActivityResult(requestCode, resultCode, result);
    }

    // 当前选中的图片
    ImageView currentImageView;
    /**
     * Counts picture slots shown: starts at 1 for the first slot and is increased by the reveal
     * step in onActivityResult; Clear_image does not decrease it.
     */
    int imageCount = 1;

    /**
     * 删除附件信息
     *
     * @param afpkid 附件id
     */
    final void deleteAttachment(String afpkid) {
        // needRefresh is set before the request, so the list screen is flagged even when the
        // delete later fails. The call sends type fjxx, the encoded login code and the
        // attachment's pkid; RefreshAfterSaveHandler handles the reply.
        MyApp.showLoading(this);
        RentalHouseListActivity.needRefresh = 1;

        String url = AppConfig.URL + "mobile/zp/logoff.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");

        try {
            params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        params.put("pkid", afpkid);


        MyApp.httpClient.post(url, params, new RefreshAfterSaveHandler(
                RegisterRentalHouseActivity.this));
    }

    /**
     * 显示删除图片的确认框
     *
     * @param pkid
     */
    final void showDeletePicDialog(final String pkid) {

        // A new PopupWindow is inflated on every call and stored in picDeleteDialog, replacing the
        // previous reference. The delete button carries pkid into ApplyStringClickListener and the
        // cancel button uses DismissDialogClickListener; the popup is centred over scrollContent.
        View deletePicView = LayoutInflater.from(context).inflate(R.layout.dialog_picdel, null);
        TextView deleteButton = (TextView) deletePicView.findViewById(R.id.button01);
        TextView cancelButton = (TextView) deletePicView.findViewById(R.id.button02);
        deleteButton.setOnClickListener(new ApplyStringClickListener(this, pkid));
        cancelButton.setOnClickListener(new DismissDialogClickListener(this));
        picDeleteDialog = new PopupWindow(deletePicView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        picDeleteDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置SelectPicPopupWindow弹出窗体动画效果
        picDeleteDialog.setAnimationStyle(R.style.AppBaseTheme);
        picDeleteDialog.setFocusable(true);
        picDeleteDialog.showAtLocation(scrollContent, Gravity.CENTER, 0, 0);
    }

    /**
     * Click handler for the three new-picture ImageViews: it records the tapped view, its slot
     * index and its clear button, then opens picOptionDialog. onActivityResult writes into these
     * fields, so they must be set before the picture result arrives. An id other than image_1 to
     * image_3 keeps the previous slot and clear button, and picOptionDialog must already exist
     * from initViews.
     */
    public void Select_image(View v) {
        currentImageView = (ImageView) v;
        switch (v.getId()) {

            case R.id.image_1:
                ((RelativeLayout) v.getParent()).setVisibility(View.VISIBLE);
                currentSlot = 0;
                currentClear = (ImageView) findViewById(R.id.image_clear1);
                break;
            case R.id.image_2:

                currentSlot = 1;

                currentClear = (ImageView) findViewById(R.id.image_clear2);
                break;
            case R.id.image_3:

                currentSlot = 2;

                currentClear = (ImageView) findViewById(R.id.image_clear3);
                break;
        }

        picOptionDialog.showAtLocation(scrollContent, Gravity.CENTER, 0, 0);
    }
    /**
     * One shared option set for server thumbnails: czfw_pic shows while loading, for an empty URI
     * and on failure. Memory and disk caching avoid refetching a thumbnail, EXIF orientation is
     * applied, and RGB_565 stores two bytes per pixel instead of the four of ARGB_8888.
     */
    private void initImageOptions(Context context){
        displayOptions=new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.czfw_pic)
                .showImageForEmptyUri(R.drawable.czfw_pic)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.czfw_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
    /**
     * 删除新添加的照片，后面的照片依次前移
     *
     * @param v
     */

    public void Clear_image(View v) {

        // Removes one new picture and shifts later ones left so filled slots stay packed from slot
        // 0. Tags mark state: Integer 1 for filled, "" for empty. The == "" tests compare
        // references and match because every empty tag here comes from the same interned literal;
        // a null tag does not match.
        switch (v.getId()) {
            case R.id.image_clear1:
                // Clearing slot 1 moves the paths down one, e.g. [a, b, c] becomes [b, c, ""].
                // Then if slot 2 was empty the add prompt returns; otherwise slot 2's drawable is
                // copied into slot 1 and slot 2 is tagged empty.
                imagePaths[0] = "";

                ((ImageView) findViewById(R.id.image_1)).setImageResource(R.drawable.addimage);
                imagePaths[0] = imagePaths[1];
                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                if (image2.getTag() == "") {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    image2.setTag("");
                    image1.setImageDrawable(image2.getDrawable());

                    layout1.setVisibility(View.VISIBLE);
                }

                // Second step of the shift: with no third picture, slot 2 reverts to the add image
                // and layout3 is hidden; with one, its drawable moves into slot 2 with tag 1 and
                // slot 3 reverts to the add image.
                if (image3.getTag() == null || image3.getTag() == "") {
                    currentClear = (ImageView) findViewById(R.id.image_clear2);
                    currentClear.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                } else {

                    image3.setTag("");
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    currentClear = (ImageView) findViewById(R.id.image_clear3);
                    currentClear.setVisibility(View.INVISIBLE);
                }
                break;
            // Clearing slot 2 pulls the path and drawable from slot 3 when slot 3 is filled;
            // otherwise slot 2 shows the add image again and layout3 hides.
            case R.id.image_clear2:

                imagePaths[1] = imagePaths[2];
                imagePaths[2] = "";
                if (image3.getTag() == "") {
                    currentClear = (ImageView) findViewById(R.id.image_clear2);
                    currentClear.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.addimage);
                    image2.setTag("");
                    layout3.setVisibility(View.INVISIBLE);
                } else {
                    image2.setImageDrawable(image3.getDrawable());
                    image2.setTag(1);
                    image3.setImageResource(R.drawable.addimage);
                    image3.setTag("");
                    currentClear = (ImageView) findViewById(R.id.image_clear3);
                    currentClear.setVisibility(View.INVISIBLE);

                }
                break;
            // Clearing slot 3 has nothing to shift; it resets the image, empties the path and tag,
            // and hides the tapped clear button itself.
            case R.id.image_clear3:
                imagePaths[2] = "";
                ((ImageView) findViewById(R.id.image_3)).setImageResource(R.drawable.addimage);
                v.setVisibility(View.GONE);
                image3.setTag("");
                break;
        }

    }
    /**
     * Maps a stored record JSON onto the form. getString throws JSONException for a missing key
     * and the single outer catch then abandons the rest, so keys read earlier take effect even
     * when a later one is absent. Server nulls arrive as the text "null" and are mostly shown as
     * empty strings.
     */
    void fillHouseInfo(JSONObject jsonObject) {
        try {
            rks = jsonObject.getString("rks");
            if (rks.equals("") || rks.equals("null")) {
                rks = "0";
            }
            // fjlist is a comma-separated list of attachment ids. Splitting it three times gives
            // three separate arrays with equal indices: ids, full-image URLs and thumbnail URLs.
            // Example: "a,b" gives picUrls[1] ending in pkid=b.
            String fjlist = jsonObject.getString("fjlist");
            thumbUrls = fjlist.split(",");
            picIds = fjlist.split(",");
            picUrls = fjlist.split(",");
            if (picUrls.length > 0) {
                if (picUrls[0].equals("")) {
                    oldImageLayout.setVisibility(View.GONE);
                } else {
                    oldImageLayout.setVisibility(View.VISIBLE);
                }
            } else {
                oldImageLayout.setVisibility(View.GONE);
            }
            // Each id becomes a queryOne.do URL for the full image and a queryThumbnail.do URL
            // with size=200 for the preview, both carrying the encoded login code, and overwrites
            // its own array entry in place.
            for (int i = 0; i < picUrls.length; i++) {
                try {
                    picUrls[i] = AppConfig.URL
                            + "mobile/zp/queryOne.do?type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid="
                            + picUrls[i];
                    thumbUrls[i] = AppConfig.URL
                            + "mobile/zp/queryThumbnail.do?size=200&type=fjxx&userId="
                            + URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&pkid="
                            + thumbUrls[i];

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // All three stored-picture frames are hidden first, then entry i shows frame i+1 with
            // its clear button and thumbnail; entries past the third get no frame.
            oldLayout1.setVisibility(View.GONE);
            oldLayout2.setVisibility(View.GONE);
            oldLayout3.setVisibility(View.GONE);
            for (int i = 0; i < picUrls.length; i++) {

                if (i == 0) {
                    oldLayout1.setVisibility(View.VISIBLE);
                    oldClear1.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i], oldImage1, displayOptions);
                }
                if (i == 1) {
                    oldLayout2.setVisibility(View.VISIBLE);
                    oldClear2.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i], oldImage2, displayOptions);
                }
                if (i == 2) {
                    oldLayout3.setVisibility(View.VISIBLE);
                    oldClear3.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(thumbUrls[i], oldImage3, displayOptions);
                }

            }

            TextView oweName = (TextView) findViewById(R.id.name_ower);

            ((TextView) findViewById(R.id.name_ower)).setText((jsonObject
                    .getString("fzXm")!=null && !jsonObject.getString("fzXm").toString().equals("") && !jsonObject.getString("fzXm").toString().equals("null"))
                    ? jsonObject.getString("fzXm") : "");

            ((TextView) findViewById(R.id.cardid_ower)).setText(jsonObject
                    .getString(("fzGmsfhm")).equals("null") ? "" : jsonObject
                    .getString(("fzGmsfhm")));

            ((TextView) findViewById(R.id.phone_ower)).setText(jsonObject
                    .getString(("fzLxdh")).equals("null") ? "" : jsonObject
                    .getString(("fzLxdh")));

            TextView addressText = (TextView) findViewById(R.id.address_house);
            addressText.setText(jsonObject.getString(("dzmc")));
            addressText.setTag(jsonObject.getString(("dzbm")));
            dzmc = jsonObject.getString(("dzmc"));
            dzbm = jsonObject.getString(("dzbm"));
            addressName = jsonObject.getString(("dzmc"));
            // The task row shows only when ssrwbh is set and not the text "null"; its label then
            // comes from ssrwbh_droplb and its id is kept as the tag, matching what onItemChosen
            // writes.
            if(jsonObject.getString(("ssrwbh"))!=null&&!jsonObject.getString(("ssrwbh")).equals("")&&!jsonObject.getString(("ssrwbh")).equals("null")){

            taskText.setText(jsonObject.getString(("ssrwbh_droplb")));
            taskText.setTag(jsonObject.getString(("ssrwbh")));
            taskLayout.setVisibility(View.VISIBLE);}else {
                taskLayout.setVisibility(View.GONE);
            }
            // Picker fields follow one pattern: the key ending in _droplb gives the visible label
            // and the plain key gives the code stored in the view's tag.
            TextView useText = (TextView) findViewById(R.id.use_house);
            useText.setText(jsonObject.getString(("syxs_droplb")));
            useText.setTag(jsonObject.getString(("syxs")));

            TextView bzText = (TextView) findViewById(R.id.address_house_bz);
            bzText.setText(jsonObject.getString(("dzxzms")).equals("null") ? "" : jsonObject
                    .getString(("dzxzms")));

            TextView ddwText = (TextView) findViewById(R.id.danwei_house);
            if (jsonObject.getString(("fwssdw"))!=null&&!jsonObject.getString(("fwssdw")).toString().equals("")&&!jsonObject.getString(("fwssdw")).toString().equals("null")) {
                ddwText.setText(jsonObject.getString(("fwssdw")));
            }
            TextView mjText = (TextView) findViewById(R.id.area_house);
            if (jsonObject.getString(("fwmjMjpfm"))!=null&&!jsonObject.getString(("fwmjMjpfm")).toString().equals("")&&!jsonObject.getString(("fwmjMjpfm")).toString().equals("null")) {
                mjText.setText(jsonObject.getString(("fwmjMjpfm")));
            }
            // syxs_droplb decides which field groups exist: "出租" shows and fills the rental
            // fields, "自用" shows the fwlx2, fwxz and sfcq rows and hides the rental rows, and any
            // other value hides them all.
            if ("出租".equals(jsonObject.getString(("syxs_droplb")))) {
                chengzuLayout.setVisibility(View.VISIBLE);
                qizuLayout.setVisibility(View.VISIBLE);
                jiezuLayout.setVisibility(View.VISIBLE);
                sfdjbaLayout.setVisibility(View.VISIBLE);
                fwlxLayout.setVisibility(View.VISIBLE);
                fwlx2Layout.setVisibility(View.GONE);
                fwxzLayout.setVisibility(View.VISIBLE);
                sfblText.setVisibility(View.GONE);
                sfblxmText.setVisibility(View.VISIBLE);
                sfbldhText.setVisibility(View.VISIBLE);
                chuzuNameLayout.setVisibility(View.VISIBLE);
                chuzuPhoneLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.chuzu_name)).setText(jsonObject
                        .getString(("czurXm")).equals("null") ? "" : jsonObject
                        .getString(("czurXm")));

                ((TextView) findViewById(R.id.chuzu_phone)).setText(jsonObject
                        .getString(("czurLxdh")).equals("null") ? "" : jsonObject
                        .getString(("czurLxdh")));
                ((TextView) findViewById(R.id.cardid_chuzu)).setText(jsonObject
                        .getString(("czurGmsfhm")).equals("null") ? "" : jsonObject
                        .getString(("czurGmsfhm")));

                TextView fwxzText = (TextView) findViewById(R.id.fwxz);
                fwxzText.setText(jsonObject
                        .getString(("fwcqxzzldm_droplb")).equals("null") ? ""
                        : jsonObject.getString(("fwcqxzzldm_droplb")));
                fwxzText.setTag(jsonObject
                        .getString(("fwcqxzzldm")).equals("null") ? ""
                        : jsonObject.getString(("fwcqxzzldm")));

                TextView sfcqText = (TextView) findViewById(R.id.sfcq);
                sfcqText.setText(jsonObject
                        .getString(("sfcq_droplb")).equals("null") ? ""
                        : jsonObject.getString(("sfcq_droplb")));
                sfcqText.setTag(jsonObject
                        .getString(("sfcq")).equals("null") ? ""
                        : jsonObject.getString(("sfcq")));

                TextView gljbText = (TextView) findViewById(R.id.gljb);
                gljbText.setText(jsonObject
                        .getString(("gljb_droplb")).equals("null") ? ""
                        : jsonObject.getString(("gljb_droplb")));
                gljbText.setTag(jsonObject
                        .getString(("gljb")).equals("null") ? ""
                        : jsonObject.getString(("gljb")));

                chengzuText.setText(jsonObject.getString(("fwczqkdm_droplb")));
                chengzuText.setTag(jsonObject.getString(("fwczqkdm")));

                sfdjbaText.setText(jsonObject.getString(("sfdjba_droplb")));
                sfdjbaText.setTag(jsonObject.getString(("sfdjba")));

                //房屋类别编码
                fwlxText.setText(jsonObject.getString(("fwlbdm_droplb")));
                fwlxText.setTag(jsonObject.getString(("fwlbdm")));

                // Dates are cut to their first 10 characters when at least that long; a
                // 19-character value keeps characters 0 to 9, a shorter one is shown whole, and
                // empty or "null" leaves the view untouched.
                if(jsonObject.getString(("qzrq"))!=null&&!jsonObject.getString(("qzrq")).toString().equals("")&&!jsonObject.getString(("qzrq")).toString().equals("null")) {
                  qizuText.setText(jsonObject.getString(("qzrq")).length() >= 10 ? jsonObject.getString(("qzrq")).substring(0, 10) : jsonObject.getString(("qzrq")));
              }
              if(jsonObject.getString(("tzrq"))!=null&&!jsonObject.getString(("tzrq")).toString().equals("")&&!jsonObject.getString(("tzrq")).toString().equals("null")){
              jiezuText.setText(jsonObject.getString(("tzrq")).length()>=10?jsonObject.getString(("tzrq")).substring(0, 10):jsonObject.getString(("tzrq")));}

            }else if("自用".equals(jsonObject.getString(("syxs_droplb")))){
                TextView fwxzText = (TextView) findViewById(R.id.fwxz);
                fwxzText.setText(jsonObject.getString(("fwcqxzzldm_droplb")).equals("null") ? "" : jsonObject.getString(("fwcqxzzldm_droplb")));
                fwxzText.setTag(jsonObject.getString(("fwcqxzzldm")).equals("null") ? "" : jsonObject.getString(("fwcqxzzldm")));
                TextView fwlxText = (TextView) findViewById(R.id.fwlx2);
                fwlxText.setText(jsonObject.getString(("fwlbdm_droplb")).equals("null") ? "" : jsonObject.getString(("fwlbdm_droplb")));
                fwlxText.setTag(jsonObject.getString(("fwlbdm")).equals("null") ? "" : jsonObject.getString(("fwlbdm")));
                chengzuLayout.setVisibility(View.GONE);
                qizuLayout.setVisibility(View.GONE);
                jiezuLayout.setVisibility(View.GONE);
                sfdjbaLayout.setVisibility(View.GONE);
                fwlxLayout.setVisibility(View.GONE);
                fwlx2Layout.setVisibility(View.VISIBLE);
                fwxzLayout.setVisibility(View.VISIBLE);
                sfblText.setVisibility(View.GONE);
                sfblxmText.setVisibility(View.VISIBLE);
                sfbldhText.setVisibility(View.VISIBLE);
                chuzuNameLayout.setVisibility(View.GONE);
                chuzuPhoneLayout.setVisibility(View.GONE);
                fwszdLayout.setVisibility(View.GONE);
                gljbLayout.setVisibility(View.GONE);
                sfcqLayout.setVisibility(View.VISIBLE);
                cardidChuzuLayout.setVisibility(View.GONE);
                TextView sfcqText = (TextView) findViewById(R.id.sfcq);
                sfcqText.setText(jsonObject.getString(("sfcq_droplb")).equals("null") ? "" : jsonObject.getString(("sfcq_droplb")));
                sfcqText.setTag(jsonObject.getString(("sfcq")).equals("null") ? "" : jsonObject.getString(("sfcq")));
            } else if ("出租".equals(jsonObject.getString(("syxs_droplb")))) {
                chuzuNameLayout.setVisibility(View.GONE);
                chuzuPhoneLayout.setVisibility(View.GONE);
                chengzuLayout.setVisibility(View.GONE);
                qizuLayout.setVisibility(View.GONE);
                jiezuLayout.setVisibility(View.GONE);
                sfdjbaLayout.setVisibility(View.GONE);
                fwlxLayout.setVisibility(View.GONE);
                fwlx2Layout.setVisibility(View.GONE);
                fwxzLayout.setVisibility(View.GONE);
                sfblText.setVisibility(View.GONE);
                sfblxmText.setVisibility(View.GONE);
                sfbldhText.setVisibility(View.GONE);
                fwszdLayout.setVisibility(View.GONE);
                sfcqLayout.setVisibility(View.VISIBLE);
                gljbLayout.setVisibility(View.VISIBLE);
                cardidChuzuLayout.setVisibility(View.VISIBLE);
            } else {
                chuzuNameLayout.setVisibility(View.GONE);
                chuzuPhoneLayout.setVisibility(View.GONE);
                chengzuLayout.setVisibility(View.GONE);
                qizuLayout.setVisibility(View.GONE);
                jiezuLayout.setVisibility(View.GONE);
                sfdjbaLayout.setVisibility(View.GONE);
                fwlxLayout.setVisibility(View.GONE);
                fwlx2Layout.setVisibility(View.GONE);
                fwxzLayout.setVisibility(View.GONE);
                sfblText.setVisibility(View.GONE);
                sfblxmText.setVisibility(View.GONE);
                sfbldhText.setVisibility(View.GONE);
                fwszdLayout.setVisibility(View.GONE);
                sfcqLayout.setVisibility(View.GONE);
                gljbLayout.setVisibility(View.GONE);
                cardidChuzuLayout.setVisibility(View.GONE);
                }

            // Records the usage label that chose the branch above; it is read last, so an
            // exception in any earlier key leaves syxsName unchanged.
            syxsName = jsonObject.getString(("syxs_droplb"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the card's GBK character data as JSON and copies Name.value and Num.value into
     * name_ower and cardid_ower. A missing key prints the error and leaves any field already set.
     */
    private void fillOwnerFromIdCard(IdCardInfo ic) {

        try {
            String strInfo = new String(ic.getCharInfo(), "gbk").trim();
            try {
                JSONObject jsonObject = new JSONObject(strInfo);
                TextView oweName = (TextView) findViewById(R.id.name_ower);

                ((TextView) findViewById(R.id.name_ower)).setText(jsonObject
                        .getJSONObject("Name").getString("value"));

                ((TextView) findViewById(R.id.cardid_ower)).setText(jsonObject
                        .getJSONObject("Num").getString("value"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Same parsing as fillOwnerFromIdCard, but Name.value and Num.value go into chuzu_name and
     * cardid_chuzu.
     */
    private void fillChuzuFromIdCard(IdCardInfo ic) {

        try {
            String strInfo = new String(ic.getCharInfo(), "gbk").trim();
            try {
                JSONObject jsonObject = new JSONObject(strInfo);
                TextView czName = (TextView) findViewById(R.id.chuzu_name);

                ((TextView) findViewById(R.id.chuzu_name)).setText(jsonObject
                        .getJSONObject("Name").getString("value"));

                ((TextView) findViewById(R.id.cardid_chuzu)).setText(jsonObject
                        .getJSONObject("Num").getString("value"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 提交房屋信息，变更时调用changefw，否则调用addfw
     *
     * @param jsonObject
     */
    final void submitHouseInfo(JSONObject jsonObject) {


        // flag "bg" sends to changefw.do and anything else to addfw.do; both carry userId,
        // jsonstr, type shiyoufangwu and pkid. jsonstr is the form JSON URL-encoded and then
        // passed through ParamEncoder.encode. RentalHouseSaveHandler receives the reply.
        MyApp.showLoading(this);


        String url = "";
        RequestParams params = new RequestParams();

        try {
            if (flag.equals("bg")) {

                url = AppConfig.URL + "mobile/fw/changefw.do?";
                params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));

                params.put("jsonstr",
                        ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(),
                                "utf-8")));
                ParamEncoder.decode(ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(),
                        "utf-8")));
                params.put("type", "shiyoufangwu");
                params.put("pkid", houseId);
            } else {
                url = AppConfig.URL + "mobile/fw/addfw.do?";
                params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
                params.put("jsonstr",
                        ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(),
                                "utf-8")));
                params.put("type", "shiyoufangwu");
                // houseId is "" for a new record, because initLayout replaces a missing id extra
                // with an empty string.
                params.put("pkid", houseId);

            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MyApp.httpClient.post(url, params,
                new RentalHouseSaveHandler(RegisterRentalHouseActivity.this));

    }



    /**
     * 上传附件信息
     */

    final void uploadImages() {
        // Sends the new pictures linked to houseId. Each usable path in slots 0 to 2 becomes a
        // JSON object with fileName, a fixed image/png type and affix from MyApp.encodeFile.
        // Example: paths ["/x.jpg", "", ""] give a one-element array; with no pictures an empty
        // array is sent.
        MyApp.showLoading(this);

        String url = AppConfig.URL + "mobile/zp/add.do";
        RequestParams params = new RequestParams();
        params.put("type", "fjxx");

        try {
            params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // relationId is houseId as it is when this runs, so the pictures are tied to whatever id
        // the screen holds at that moment.
        params.put("relationId", houseId);


        List<String> fileNames = new ArrayList<String>();

        if (imagePaths[0] != null && !imagePaths[0].equals("") && !imagePaths[0].equals("null")) {
            fileNames.add(imagePaths[0]);
        }

        if (imagePaths[1] != null && !imagePaths[1].equals("") && !imagePaths[1].equals("null")) {
            fileNames.add(imagePaths[1]);
        }
        if (imagePaths[2] != null && !imagePaths[2].equals("") && !imagePaths[2].equals("null")) {
            fileNames.add(imagePaths[2]);
        }


        JSONArray jsonArray = new JSONArray();
        JSONObject jsob;
        for (int ii = 0; ii < fileNames.size(); ii++) {
            jsob = new JSONObject();
            try {
                jsob.put("fileName", fileNames.get(ii));
                jsob.put("type", "image/png");
                jsob.put("affix", MyApp.encodeFile(fileNames.get(ii)));
                jsonArray.put(jsob);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            params.put("jsonstr",
                    ParamEncoder.encode(URLEncoder.encode(jsonArray.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MyApp.httpClient.post(url, params, new SubmitSuccessHandler(this));
    }
    /**
     * The popup is two thirds of the task row's current width, e.g. 900 px gives 600; integer
     * division drops any fraction, and the row must be laid out or getWidth returns 0.
     */
    final void showTaskDropDown(){

        taskPopup.setWidth(taskLayout.getWidth()*2/3);
        taskPopup.showAsDropDown(taskText);
    }
    /**
     * Fetches the task list with the login code as both userId and slr and xxycl fixed to "2";
     * RentalHouseTaskResponseHandler handles the reply. No loading indicator is shown. initViews
     * calls this unless typeFlag is "shfw".
     */
    private void queryTaskList(){

        RequestParams params = new RequestParams();
        params.put("userId", MyApp.getPreference("logincode"));
        params.put("slr", MyApp.getPreference("logincode"));
        params.put("xxycl", "2");
        String url = AppConfig.URL + "mobile/rw/queryRwList.do?";

        MyApp.httpClient.post(url, params, new RentalHouseTaskResponseHandler(RegisterRentalHouseActivity.this));

    }
    /**
     * labelRes indexes both taskNames and taskList: the label goes to taskText and the matching
     * task's xxid to its tag.
     */
    @Override
    public void onItemChosen(int labelRes) {
        if (labelRes >= 0&&labelRes<=taskNames.size()) {

            String taskName=taskNames.get(labelRes);
            taskText.setText(taskName.toString());
            taskText.setTag(taskList.get(labelRes).xxid.toString());
        }

    }
    /**
     * Sets the content view inside a HelpView and reads the intent extras every later step depends
     * on. houseId and agentType fall back to "" so later equals calls work; flag has no fallback
     * and initViews and initListeners call equals on it, so the starter must pass flag.
     */
    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.activity_registerrentalhouse2,
                "RegisterRentalHouseActivity", "小助手"));


        openPopulationList=false;

        addressList = new ArrayList<AddressBean>();
        Intent intent=getIntent();
        if(intent!=null){
            dzbmCode=intent.getStringExtra("dzbm");
            flag=intent.getStringExtra("flag");
            typeFlag=intent.getStringExtra("typee");
            houseId=intent.getStringExtra("id");
            agentType=intent.getStringExtra("gzyh");
            sfbzrq=intent.getStringExtra("sfbzrq");
        }
        if(houseId==null){
            houseId="";

        }
        if(agentType==null){
            agentType="";
        }
        // Universal Image Loader's shared instance; it must have been configured with init before
        // fillHouseInfo calls displayImage.
        imageLoader=ImageLoader.getInstance();
        initImageOptions(this);
    }

    /**
     * Finds views, builds the three reusable popups first because Select_image needs
     * picOptionDialog, sizes the picture frames from the screen width, then chooses create or
     * change mode by flag. In "bg" mode it starts queryHouseInfo, so the fields fill in after the
     * reply arrives.
     */
    @Override
    public void initViews() {
        initMenuDialog();
        initSecondMenuDialog();
        initPicOptionDialog();

        addressText=(TextView)findViewById(R.id.address_house);
        TextView address = (TextView) findViewById(R.id.address_house);
        Intent intent=getIntent();
        if(intent!=null)
         {

         // Intent extras xxdzvalue and xxdzcode preset the address text and tag; initListeners
         // later reads this text to decide whether wupinLayout is shown in create mode.
         addressName = intent.getStringExtra("xxdzvalue");

         addressText.setText(addressName
        );

             addressText.setTag(intent.getStringExtra("xxdzcode"));
        }


        scrollContent = (ScrollView) findViewById(R.id.content);
        shibieButton = (TextView) findViewById(R.id.shibie);
        shibieButton2 = (TextView) findViewById(R.id.shibie2);
        shibieButton.setOnClickListener(new ShowPopupClickListener2(this));
        shibieButton2.setOnClickListener(new ShowPopupClickListener(this));
        submitNextButton=(Button) findViewById(R.id.submitandgonext);

        taskLayout=(LinearLayout)findViewById(R.id.task_layout);
        taskText=(TextView) findViewById(R.id.task);
        if(typeFlag==null||!typeFlag.equals("shfw")){
            queryTaskList();
        }
        taskAdapter=new SpinnerAdapter(this, taskNames);
        taskAdapter.setItems(taskNames,0);
        taskPopup=new SpinnerPopupWindow(this);
        taskPopup.setAdapter(taskAdapter);
        taskPopup.setOnItemChosenListener(this);
        oldImageLayout = (LinearLayout) findViewById(R.id.imgliold);
        oldClear1 = (ImageView) findViewById(R.id.image_clear1old);
        oldClear2 = (ImageView) findViewById(R.id.image_clear2old);
        oldClear3 = (ImageView) findViewById(R.id.image_clear3old);
        oldClear1.setOnClickListener(new SelectFirstOptionClickListener(this));
        oldClear2.setOnClickListener(new SecondImageClickListener(this));
        oldClear3.setOnClickListener(new ThirdImageClickListener(this));

        DisplayMetrics metric = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels; // 屏幕宽度（像素）
        screenHeight = metric.heightPixels; // 屏幕高度（像素）
        // Frames are square, a quarter of the screen width minus 10 px, with a 30 px left margin:
        // on a 1080 px wide screen each is 260 x 260. One LayoutParams object is shared by all six
        // containers and addPicView.
        itemParams  = new LinearLayout.LayoutParams(screenWidth / 4 - 10, screenWidth / 4 - 10);
        itemParams.setMargins(30, 0, 0, 0);
        layout1 = (RelativeLayout) findViewById(R.id.layout_1);
        layout1.setLayoutParams(itemParams);
        layout2 = (RelativeLayout) findViewById(R.id.layout_2);
        layout2.setLayoutParams(itemParams);
        layout3 = (RelativeLayout) findViewById(R.id.layout_3);
        layout3.setLayoutParams(itemParams);
        oldLayout1 = (RelativeLayout) findViewById(R.id.layout_1old);
        oldLayout1.setLayoutParams(itemParams);
        oldLayout2 = (RelativeLayout) findViewById(R.id.layout_2old);
        oldLayout2.setLayoutParams(itemParams);
        oldLayout3 = (RelativeLayout) findViewById(R.id.layout_3old);
        oldLayout3.setLayoutParams(itemParams);

        // The ImageViews sit inside RelativeLayouts, so they need RelativeLayout.LayoutParams of
        // the same size rather than the LinearLayout params above.
        RelativeLayout.LayoutParams itemParams2 = new RelativeLayout.LayoutParams(
                screenWidth / 4 - 10, screenWidth / 4 - 10);
        image1 = (ImageView) findViewById(R.id.image_1);
        image2 = (ImageView) findViewById(R.id.image_2);
        image3 = (ImageView) findViewById(R.id.image_3);
        oldImage1 = (ImageView) findViewById(R.id.image_1old);
        oldImage2 = (ImageView) findViewById(R.id.image_2old);
        oldImage3 = (ImageView) findViewById(R.id.image_3old);
        image1.setLayoutParams(itemParams2);
        image2.setLayoutParams(itemParams2);
        image3.setLayoutParams(itemParams2);
        oldImage1.setLayoutParams(itemParams2);
        oldImage2.setLayoutParams(itemParams2);
        oldImage3.setLayoutParams(itemParams2);

        oldImage1.setOnClickListener(new FirstImageDetailClickListener(this));
        oldImage2.setOnClickListener(new SecondImageDetailClickListener(this));
        oldImage3.setOnClickListener(new ThirdImageDetailClickListener(this));
        addLayout = (LinearLayout) findViewById(R.id.addli);
        addText = (TextView) findViewById(R.id.add);
        addPicView = (ImageView) findViewById(R.id.addpic);
        addPicView.setLayoutParams(itemParams);
        addPicView.setOnClickListener(new PerformClickListener(this));
        addressLayout=(LinearLayout) findViewById(R.id.address_house_layout);
        peopleLayout = (RelativeLayout) findViewById(R.id.peoplemessage_layout);
        wupinLayout = (RelativeLayout) findViewById(R.id.wupincaiji_layout);
        chengzuLayout = (LinearLayout) findViewById(R.id.chengzu_layout);
        qizuLayout = (LinearLayout) findViewById(R.id.qizu_layout);
        jiezuLayout = (LinearLayout) findViewById(R.id.jiezu_layout);
        fwszdLayout = (LinearLayout) findViewById(R.id.fwszd_layout);
        sfcqLayout = (LinearLayout) findViewById(R.id.sfcq_layout);
        gljbLayout = (LinearLayout) findViewById(R.id.gljb_layout);
        cardidChuzuLayout=(LinearLayout) findViewById(R.id.cardid_chuzu_layout);
        sfdjbaLayout = (LinearLayout) findViewById(R.id.sfdjba_layout);
        fwlxLayout = (LinearLayout) findViewById(R.id.fwlx_layout);
        fwlx2Layout = (LinearLayout) findViewById(R.id.fwlx2_layout);
        fwxzLayout = (LinearLayout) findViewById(R.id.fwxz_layout);
        chuzuNameLayout=(LinearLayout) findViewById(R.id.chuzu_name_layout);
        chuzuPhoneLayout=(LinearLayout) findViewById(R.id.chuzu_phone_layout);
        cardidChuzuText=(TextView) findViewById(R.id.cardid_chuzu);
        gljbText = (TextView) findViewById(R.id.gljb);
        sfcqText = (TextView) findViewById(R.id.sfcq);
        sfblText = (TextView) findViewById(R.id.sfbl);
        sfblxmText = (TextView) findViewById(R.id.sfblxm);
        sfbldhText = (TextView) findViewById(R.id.sfbldh);
        qizuText = (TextView) findViewById(R.id.qizu);
        jiezuText = (TextView) findViewById(R.id.jiezu);
        chengzuText = (TextView) findViewById(R.id.chengzu);
        sfdjbaText = (TextView) findViewById(R.id.sfdjba);
        fwlxText = (TextView) findViewById(R.id.fwlx);

        backButton = (ImageButton) findViewById(R.id.head_back);
        titleText=(TextView) findViewById(R.id.head_title);
        right_Btn = (Button) findViewById(R.id.right_Btn);
        submitButton = (Button) findViewById(R.id.submit);
        shenheButton = (Button) findViewById(R.id.shenhe);
        right_Btn.setText("注销");
        fangwuText = (TextView) findViewById(R.id.fangwu);
        fangzhuText = (TextView) findViewById(R.id.fangzhu);
        zulinText = (TextView) findViewById(R.id.zulin);
        // 标签
        fangwuLayout = (LinearLayout) findViewById(R.id.fangwu_layout);
        fangzhuLayout = (LinearLayout) findViewById(R.id.fangzhu_layout);
        zulinLayout = (LinearLayout) findViewById(R.id.zulin_layout);
        dailiLayout = (LinearLayout) findViewById(R.id.dailirenmsg);
        isDailiText = (TextView) findViewById(R.id.isdaili);
        cardidOwnerText=(TextView) findViewById(R.id.cardid_ower);

        // The agent section starts hidden, with isdaili showing "否" and tag "0".
        isDailiText.setText("否");
        isDailiText.setTag("0");
        dailiLayout.setVisibility(View.GONE);

        // switchTab runs before the mode check, so the title set just below replaces any title
        // switchTab wrote for sbfw or shfw.
        switchTab(fangwuText, fangwuLayout);

        if(flag.equals("bg")){

            right_Btn.setVisibility(View.VISIBLE);
            wupinLayout.setVisibility(View.VISIBLE);
            peopleLayout.setVisibility(View.VISIBLE);
            titleText.setText("房屋信息变更");
            queryHouseInfo();
        }else{

            peopleLayout.setVisibility(View.GONE);
            titleText.setText("房屋信息采集");
            right_Btn.setVisibility(View.GONE);
            wupinLayout.setVisibility(View.GONE);
        }


        // Runs last so no stale picture path is pending when the screen first shows.
        resetImages();
    }

    /**
     * Sets wupinLayout: hidden for agentType "gzyh", otherwise shown in "bg" mode, and in create
     * mode shown only when the preset address text is non-empty. Then attaches the click, focus
     * and text listeners. It reads views found in initViews, so initViews must run first.
     */
    @Override
    public void initListeners() {
        if(flag.equals("bg")){
            if(agentType.equals("gzyh")){
                wupinLayout.setVisibility(View.GONE);
            }else{
            wupinLayout.setVisibility(View.VISIBLE);}
        }else{
            if(agentType.equals("gzyh")){
                wupinLayout.setVisibility(View.GONE);
            }else{
                if(!addressText.getText().toString().equals("")){
                    wupinLayout.setVisibility(View.VISIBLE);}else{
                    wupinLayout.setVisibility(View.GONE);
                }

            }
        }
        cardidOwnerText.setOnFocusChangeListener(new IdCardFocusListener(RegisterRentalHouseActivity.this));
        wupinLayout.setOnClickListener(new AddressPickListener(RegisterRentalHouseActivity.this));
        taskLayout.setOnClickListener(new ConfirmClickListener(RegisterRentalHouseActivity.this));
        backButton.setOnClickListener(new CloseClickListener(RegisterRentalHouseActivity.this));
        fangwuText.setOnClickListener(new FirstPickerClickListener(RegisterRentalHouseActivity.this));
        fangzhuText.setOnClickListener(new SecondPickerClickListener(RegisterRentalHouseActivity.this));
        zulinText.setOnClickListener(new ThirdPickerClickListener(RegisterRentalHouseActivity.this));
        right_Btn.setOnClickListener(new CancelRequestClickListener(RegisterRentalHouseActivity.this));
        TextView use = (TextView) findViewById(R.id.use_house);
        use.addTextChangedListener(new RentalTypeWatcher(RegisterRentalHouseActivity.this));

        // The usage picker depends on agentType: "gzyh" offers two code tables, "wgy" one; any
        // other type gets no click listener on this row.
        if(agentType.equals("gzyh")){
            findViewById(R.id.use_house_layout).setOnClickListener(
                    new PoliceRegionPickerListener(this, R.id.use_house, "使用形式",
                            new String[] { "SQJW_SYXS", "gzyhfwyt" }, "fwyt"));

        }else if(agentType.equals("wgy")){

            findViewById(R.id.use_house_layout).setOnClickListener(
                    new PoliceRegionPickerListener(this, R.id.use_house, "使用形式",
                            new String[] { "SQJW_SYXS" }, "fwyt"));


        }
        // Each remaining picker row gets a PoliceRegionPickerListener with its target view id, a
        // dialog title, the code table names and a key string.
        findViewById(R.id.chengzu_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.chengzu, "租赁形式",
                        new String[] { "SQJW_CZQK" }, "zlxs"));
        findViewById(R.id.sfdjba_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.sfdjba, "是否登记备案",
                        new String[] { "MOBILE_YN" }, "sfdjba"));
        findViewById(R.id.fwlx_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.fwlx, "房屋类别",
                        new String[] { "SQJW_FWLB_CZF" }, "fwlx"));
        findViewById(R.id.fwlx2_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.fwlx2, "房屋类别",
                        new String[] { "SQJW_FWLB" }, "fwlx2"));
        findViewById(R.id.fwxz_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.fwxz, "房屋性质",
                        new String[] { "SQJW_FWXZ" }, "fwxz"));
        findViewById(R.id.sfcq_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.sfcq, "是否拆迁",
                        new String[] { "UEP.YES_OR_NO" }, "sfcq"));
        findViewById(R.id.gljb_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.gljb, "管理级别",
                        new String[] { "SQJW_GLJB_NEW" }, "gljb"));

        // Start and end dates use their own listeners rather than the code-table picker.
        findViewById(R.id.qizu_layout).setOnClickListener(
                new StartDatePickClickListener(this));
        findViewById(R.id.jiezu_layout).setOnClickListener(
                new EndDatePickClickListener(this));

       // Review, save and save-and-next each get their own listener; peopleLayout and
       // addressLayout open the population and address flows.
       shenheButton.setOnClickListener(new SubmitClickListener(RegisterRentalHouseActivity.this));
        submitButton.setOnClickListener(new SaveRentalHouseClickListener(RegisterRentalHouseActivity.this));
        submitNextButton.setOnClickListener(new SubmitRentalHouseClickListener(RegisterRentalHouseActivity.this));
        peopleLayout.setOnClickListener(new AddPopulationClickListener(RegisterRentalHouseActivity.this));
        addressLayout.setOnClickListener(new AddressSearchClickListener(RegisterRentalHouseActivity.this));
    }

    /**
     * 房屋切换
     *
     * @param v
     * @param layout
     */
    final void switchTab(TextView v, LinearLayout layout) {
        // Resets all three tab labels and hides all three sections before highlighting v and
        // showing layout, so exactly one section is visible after each call. typeFlag "sbfw" then
        // shows both submit buttons and the people row; "shfw" hides them and right_Btn and shows
        // the review button; other values leave them as they are.
        fangwuText.setBackgroundResource(R.drawable.shop_z_bottom_bai);

        fangzhuText.setBackgroundResource(R.drawable.shop_z_bottom_bai);
        zulinText.setBackgroundResource(R.drawable.shop_z_bottom_bai);
        fangwuLayout.setVisibility(View.GONE);
        fangzhuLayout.setVisibility(View.GONE);

        zulinLayout.setVisibility(View.GONE);
        v.setBackgroundResource(R.drawable.shop_z_bottom_hui);
        layout.setVisibility(View.VISIBLE);
        if(typeFlag!=null&&typeFlag.equals("sbfw")){
            titleText.setText("房屋信息申报");
            submitButton.setVisibility(View.VISIBLE);
            submitNextButton.setVisibility(View.VISIBLE);
            peopleLayout.setVisibility(View.VISIBLE);
        }else if(typeFlag!=null&&typeFlag.equals("shfw")){
            titleText.setText("房屋信息审核");
            peopleLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            submitNextButton.setVisibility(View.GONE);
            right_Btn.setVisibility(View.GONE);
            shenheButton.setVisibility(View.VISIBLE);
        }
    }

}
