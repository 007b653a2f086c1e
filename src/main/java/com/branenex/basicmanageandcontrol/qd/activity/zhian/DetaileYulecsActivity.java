/*
 * Loads one unit's record from the server and lets it be changed and sent back. initLayout reads
 * the intent extras. initViews binds the views and shows or hides the licence and area sections by
 * unit type code, then starts the detail request. fillUnitDetail copies the returned JSON into the
 * views, with display labels as text and codes as view tags. initListeners attaches the picker
 * rows and the submit button. onActivityResult fills fields from an ID-card scan, an address pick
 * or card JSON, and saveUnitInfo posts a parameter set to the save endpoint.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.AddressBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View fields stay null until initViews has assigned them. The listeners set in initListeners and
 * the lookups in onActivityResult therefore depend on initViews having already run.
 */
public class DetaileYulecsActivity extends BaseActivity {
    private TextView titleView;
    private Button submitButton;
    private ImageButton backButton;
    private TextView identifyView;

    private List<AddressBean> addressList = new ArrayList<AddressBean>();
    private String cachedTag = "";
    private String cachedCode = "";
    private String cachedText = "";
    /**
     * True only when initViews matched paramCode against one of the listed J codes. It is
     * package-visible, so other classes in this package can read it.
     */
    boolean sectionVisible = false;
    private String type;
    private String name;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private boolean photoChanged = false;
    private Bitmap[] photoBitmaps = new Bitmap[4];
    private String[] photoPaths = new String[5];

    ScrollView contentScroll;
    TextView xiaofangrenView;
    TextView cardXfrView;
    TextView cardJyrView;
    TextView phoneXfrView;
    TextView fenleiNineView;
    LinearLayout fenleiNineLayout;
    LinearLayout xiaofangrenLayout;
    LinearLayout cardXiaofangLayout;
    LinearLayout phoneXfrLayout;
    private Button rightButton;
    PopupWindow picPopup;
    PopupWindow yzmPopup;
    private LinearLayout addressQiyeLayout;
    private TextView dzyxjslXhView;
    private TextView dzyxjjxXhView;
    /**
     * Set from the "paramCode" extra in initLayout, then overwritten in initViews with the "dwlx"
     * extra. From that point on, the J-code checks test the unit type code.
     */
    String paramCode;
    private LinearLayout dzyxjslLayout;
    private LinearLayout dzyxjjxLayout;
    private LinearLayout idXukeLayout;
    /**
     * Starts empty but is replaced by the "dwlx" extra in initLayout. initViews compares it
     * against the H codes, so initLayout must run first.
     */
    String dwlx = "";

    @Override
    public void initLayout() {
        // HelpView wraps activity_ylcsdetaile together with a key string and a label. Because the
        // content view is set here, the ids looked up later in initViews resolve against that
        // layout.
        setContentView(new HelpView(context,
                R.layout.activity_ylcsdetaile, "DetaileGzdjActivity", "小助手"));
        dwlx = getIntent().getStringExtra("dwlx");
        imageLoader = ImageLoader.getInstance();
        // The image options are built once, before anything else in the screen can request an
        // image through imageLoader.
        initDisplayOptions(this);
        photoChanged = false;
        type = getIntent().getStringExtra("flag");
        paramCode = getIntent().getStringExtra("paramCode");
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void initViews() {
        // Both popups are built and their buttons wired here, but neither is shown. Showing them
        // is left to click handlers such as the one attached to identifyView below.
        showYzmPopup();
        showPicPopup();
        contentScroll = (ScrollView) findViewById(R.id.content);
        identifyView = (TextView) findViewById(R.id.shibie);
        rightButton = ((Button) findViewById(R.id.right_Btn));
        rightButton.setText("分公司列表");
        fenleiNineLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
        xiaofangrenLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
        cardXiaofangLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
        phoneXfrLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
        xiaofangrenView = (TextView) findViewById(R.id.xiaofangren);
        cardXfrView = (TextView) findViewById(R.id.card_xfr);
        cardJyrView = (TextView) findViewById(R.id.card_jyr);
        phoneXfrView = (TextView) findViewById(R.id.phone_xfr);
        fenleiNineView = (TextView) findViewById(R.id.fenlei_nine);
        addressQiyeLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
        // The click on the recognise label is handled by PopupShowListener, which receives this
        // activity so it can reach the popup fields built above.
        identifyView.setOnClickListener(new PopupShowListener(this));

        // From here on, paramCode carries the unit type code, not the value read from the
        // "paramCode" extra in initLayout.
        paramCode = getIntent().getStringExtra("dwlx");

        dzyxjslLayout = (LinearLayout) findViewById(R.id.dzyxjsl_layout);
        dzyxjjxLayout = (LinearLayout) findViewById(R.id.dzyxjjx_layout);
        idXukeLayout = (LinearLayout) findViewById(R.id.id_xuke_layout);
        dzyxjjxXhView = (TextView) findViewById(R.id.dzyxjjx_xh);
        dzyxjslXhView = (TextView) findViewById(R.id.dzyxjsl_xh);

        // When the code matches, the two device-count rows and the licence row are shown and
        // sectionVisible is set. The two "_xh" views are visible only for J02 and hidden for the
        // other listed codes.
        if (paramCode.equals("J02") || paramCode.equals("J02") || paramCode.equals("J11")
                || paramCode.equals("J12") || paramCode.equals("J99")) {
            dzyxjslLayout.setVisibility(View.VISIBLE);
            dzyxjjxLayout.setVisibility(View.VISIBLE);
            idXukeLayout.setVisibility(View.VISIBLE);
            sectionVisible = true;

            if (paramCode.equals("J02")) {
                dzyxjjxXhView.setVisibility(View.VISIBLE);
                dzyxjslXhView.setVisibility(View.VISIBLE);
            } else {
                dzyxjjxXhView.setVisibility(View.GONE);
                dzyxjslXhView.setVisibility(View.GONE);
            }
        } else {
            dzyxjslLayout.setVisibility(View.GONE);
            dzyxjjxLayout.setVisibility(View.GONE);
            idXukeLayout.setVisibility(View.GONE);
            sectionVisible = false;
        }

        // This check runs after the J-code block and sets the final visibility of the same three
        // layouts. Any H01 to H06 or H99 code hides them, and every other code shows them. Of the
        // earlier block's effects, only sectionVisible and the two "_xh" views keep what it set.
        if (dwlx.equals("H01") || dwlx.equals("H02") || dwlx.equals("H03")
                || dwlx.equals("H04") || dwlx.equals("H05") || dwlx.equals("H06") || dwlx.equals("H99")) {
            idXukeLayout.setVisibility(View.GONE);
            dzyxjjxLayout.setVisibility(View.GONE);
            dzyxjslLayout.setVisibility(View.GONE);
        } else {
            idXukeLayout.setVisibility(View.VISIBLE);
            dzyxjjxLayout.setVisibility(View.VISIBLE);
            dzyxjslLayout.setVisibility(View.VISIBLE);
        }
        backButton = (ImageButton) findViewById(R.id.head_back);
        submitButton = (Button) findViewById(R.id.submit);
        titleView = (TextView) findViewById(R.id.head_title);
        addressQiyeLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
        dzyxjjxXhView = (TextView) findViewById(R.id.dzyxjjx_xh);
        dzyxjslXhView = (TextView) findViewById(R.id.dzyxjsl_xh);
        
        titleView.setText("单位信息");

        // The detail request starts last, after every view used by the screen has been looked up.
        loadUnitDetail();
    }

    @Override
    public void initListeners() {
        // The branch-list button, the back button and the focus listener all go onto views bound
        // in initViews. This method must therefore run after it.
        rightButton.setOnClickListener(new BranchClickListener(this));
        backButton.setOnClickListener(new FinishClickListener6(this));
        cardJyrView.setOnFocusChangeListener(new TextFocusListener(this));

        // The text watcher on the "nine small places" field gets this activity, so whatever it
        // does on a change can reach the section layouts held in fields.
        TextView changsuo = (TextView) findViewById(R.id.changsuo_nine);
        changsuo.addTextChangedListener(new VisibilityTextWatcher(this));

        // Each picker row gets the same argument pattern: the id of the TextView to fill, a dialog
        // title, a one-element string array and a short key string. The fenlei row is wired even
        // while its layout is hidden.
        findViewById(R.id.fenlei_nine_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类", new String[]{"SQJW_JXCSFL"}, "jxcsfl"));

        findViewById(R.id.changsuo_nine_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所", new String[]{"MOBILE_YN"}, "changsuo"));

        findViewById(R.id.sfcq_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.sfcq, "是否拆迁", new String[]{"UEP.YES_OR_NO"}, "sfcq"));

        findViewById(R.id.zhuangtai_qiye_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.zhuangtai_qiye_bz, "经营状态", new String[]{"SQJW_JYZT"}, "jyzt"));

        findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.xingzhi_danwei, "经济类型", new String[]{"SQJW_JJLX"}, "jjlx"));

        findViewById(R.id.gljb_layout).setOnClickListener(
                new PoliceRegionPickerListener(this, R.id.gljb, "管理级别", new String[]{"SQJW_DWGLJB"}, "gljb"));

        // The address row opens through AddressClickListener. Its result comes back through
        // onActivityResult with resultCode 102.
        findViewById(R.id.address_qiye_layout).setOnClickListener(new AddressClickListener(this));
        // The submit listener receives this activity, so it can reach saveUnitInfo, which is
        // package-visible.
        submitButton.setOnClickListener(new DetailYulecsSubmitListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100000 carries an IdCardInfo whose character data is decoded as GBK text. The
        // result is only checked for null data; the result code is not examined.
        if (requestCode == 100000) {
            if (data != null) {
                IdCardInfo info = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                try {
                    String mc = new String(info.getCharInfo(), "gbk");
                    mc = mc.trim();
                    // The substring below reads the single character 15 places after the start of
                    // the "Num\"" marker. If that character is a quote, a toast asks for the card
                    // front; otherwise the owner fields are filled. Any exception, including a
                    // missing marker, is caught and only logged.
                    int starNum = mc.indexOf("Num\"");
                    // an empty "Num" value means the card was not recognized from the front side
                    String str1 = mc.substring(starNum + 15, starNum + 16);
                    if (str1.equals("\"")) {
                        ToastUtil.showToast("请身份证正面对准识别框");
                    } else {
                        fillIdCardInfo(info);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else if (resultCode == 102) {
            // This branch is chosen by resultCode 102 alone, whatever the request code. The
            // address text goes into the view's text and the address code into its tag, matching
            // how fillUnitDetail stores them.
            Bundle bundle = data.getExtras();
            TextView tv = (TextView) findViewById(R.id.address_qiye);
            tv.setText(bundle.getString("xxdzvalue"));
            tv.setTag(bundle.getString("xxdzcode"));
        } else if (requestCode == 190 && resultCode == 111111) {
            if (data != null) {
                String cardInfo = data.getStringExtra("cardinfo");
                if (cardInfo != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(cardInfo);
                        if (jsonObject != null) {
                            TextView nameView = (TextView) findViewById(R.id.name);
                            nameView.setText(jsonObject.getString("name"));
                            ((TextView) findViewById(R.id.cardid)).setText(jsonObject.getString("cardNo"));
                            ((TextView) findViewById(R.id.nation)).setText(jsonObject.getString("ethnicity"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Shows the progress indicator, then posts the caller's RequestParams to mobile/dw/saveDwxx.do
     * under AppConfig.URL. The reply goes to QiyeResponseHandler. Nothing is checked or added to
     * params here.
     */
    void saveUnitInfo(RequestParams params) {
        StringBuffer sb = new StringBuffer();
        sb.append(AppConfig.URL);
        sb.append("mobile/dw/saveDwxx.do?");
        MyApp.showProgress(this);
        MyApp.httpClient.post(sb.toString(), params, new QiyeResponseHandler(this));
    }

    /**
     * The GBK-decoded card text is parsed as JSON. The "value" fields of its "Name" and "Num"
     * objects go into the owner name and owner card id views. On a decoding or JSON error both
     * views keep their previous text.
     */
    private void fillIdCardInfo(IdCardInfo info) {
        String mc = "";
        try {
            mc = new String(info.getCharInfo(), "gbk");

            JSONObject obj = new JSONObject(mc.trim());
            TextView fzName = (TextView) findViewById(R.id.name_ower);
            fzName.setText(obj.getJSONObject("Name").getString("value"));
            TextView cardId = (TextView) findViewById(R.id.cardid_ower);
            cardId.setText(obj.getJSONObject("Num").getString("value"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the unit record into the form. A single missing key throws JSONException, which skips
     * every field after it, so the views filled so far keep their new values and the rest keep
     * their old ones.
     */
    void fillUnitDetail(JSONObject info) {
        try {
            TextView qyName = (TextView) findViewById(R.id.name_qiye);
            qyName.setText(info.getString("dwmc"));

            TextView phone = (TextView) findViewById(R.id.phone_qiye);
            // For a JSON null, getString returns the text "null". Fields written with this ternary
            // show an empty string instead; fields set without it will display "null".
            phone.setText(info.getString("lxdh").equals("null") ? "" : info.getString("lxdh"));

            TextView phone_jbr = (TextView) findViewById(R.id.sjjyr_xm);
            phone_jbr.setText(info.getString("sjjyrXm"));

            TextView phone_sjjyr = (TextView) findViewById(R.id.sjjyr_dh);
            phone_sjjyr.setText(info.getString("sjjyrDh"));

            TextView yyzzh = (TextView) findViewById(R.id.yyzzh);
            yyzzh.setText(info.getString("yyzzh"));

            TextView id_xuke = (TextView) findViewById(R.id.id_xuke);
            id_xuke.setText(info.getString("yljyxkzh").equals("null") ? "" : info.getString("yljyxkzh"));

            TextView id_mianji = (TextView) findViewById(R.id.id_mianji);
            id_mianji.setText(info.getString("jymjMjpfm").equals("null") ? "" : info.getString("jymjMjpfm"));

            TextView mianji_max = (TextView) findViewById(R.id.mianji_max);
            mianji_max.setText(info.getString("zddjmj").equals("null") ? "" : info.getString("zddjmj"));

            TextView mianji_min = (TextView) findViewById(R.id.mianji_min);
            mianji_min.setText(info.getString("zxdjmj").equals("null") ? "" : info.getString("zxdjmj"));

            TextView mianji_all = (TextView) findViewById(R.id.mianji_all);
            mianji_all.setText(info.getString("zmj").equals("null") ? "" : info.getString("zmj"));

            TextView dzyxjjx = (TextView) findViewById(R.id.dzyxjjx);
            dzyxjjx.setText(info.getString("dzyxjjx").equals("null") ? "" : info.getString("dzyxjjx"));

            TextView dzyxjsl = (TextView) findViewById(R.id.dzyxjsl);
            dzyxjsl.setText(info.getString("dzyxjsl").equals("null") ? "" : info.getString("dzyxjsl"));

            TextView cyrs = (TextView) findViewById(R.id.cyrs);
            cyrs.setText(info.getString("cyrs").equals("null") ? "" : info.getString("cyrs"));

            TextView zhdrs = (TextView) findViewById(R.id.zhdrs);
            zhdrs.setText(info.getString("zhdrs").equals("null") ? "" : info.getString("zhdrs"));

            TextView bars = (TextView) findViewById(R.id.bars);
            bars.setText(info.getString("bars").equals("null") ? "" : info.getString("bars"));


            TextView addrQiye = (TextView) findViewById(R.id.address_qiye);
            addrQiye.setText(info.getString("dwdzQhnxxdz"));
            // Coded fields keep the display text in the view text and the code in the tag. For
            // example, if dwdzDzbm is " 123 ", it is trimmed to "123" before being stored as the
            // tag.
            addrQiye.setTag(info.getString("dwdzDzbm").trim());

            TextView sspcs = (TextView) findViewById(R.id.sspcs);
            // Keys ending in "_droplb" hold the label shown to the user, and the matching key
            // without the suffix holds the code kept as the tag.
            sspcs.setText(info.getString("sspcs_droplb"));
            sspcs.setTag(info.getString("sspcs"));

            TextView sszrq = (TextView) findViewById(R.id.sszrq);
            sszrq.setText(info.getString("sszrq_droplb"));
            sszrq.setTag(info.getString("sszrq"));

            TextView sqzrmj = (TextView) findViewById(R.id.sqzrmj);
            sqzrmj.setText(info.getString("sqzrmj"));

            TextView mjlxdh = (TextView) findViewById(R.id.mjlxdh);
            mjlxdh.setText(info.getString("mjlxdh"));

            TextView fz_name = (TextView) findViewById(R.id.name_ower);
            fz_name.setText(info.getString("fzXm").equals("null") ? "" : info.getString("fzXm"));

            TextView fz_cardid = (TextView) findViewById(R.id.cardid_ower);
            fz_cardid.setText(info.getString("fzGmsfhm").equals("null") ? "" : info.getString("fzGmsfhm"));

            TextView fz_phone = (TextView) findViewById(R.id.phone_ower);
            fz_phone.setText(info.getString("fzLxdh").equals("null") ? "" : info.getString("fzLxdh"));

            TextView fwmjMjpfm = (TextView) findViewById(R.id.fwmjMjpfm);
            fwmjMjpfm.setText(info.getString("fwmjMjpfm").equals("null") ? "" : info.getString("fwmjMjpfm"));

            TextView sjmcView = (TextView) findViewById(R.id.name_shiji);
            sjmcView.setText(info.getString("sjmc"));
            TextView lxrView = (TextView) findViewById(R.id.name_lxr);
            lxrView.setText(info.getString("lxr"));

            TextView xingzhiDw = (TextView) findViewById(R.id.xingzhi_danwei);
            xingzhiDw.setText(info.getString("jjlxdm_droplb"));
            xingzhiDw.setTag(info.getString("jjlxdm"));

            // This local variable hides the field of the same name, but both resolve to
            // R.id.card_jyr, the view that the focus listener watches.
            TextView cardJyrView = (TextView) findViewById(R.id.card_jyr);
            cardJyrView.setText(info.getString("sjjyrSfzh").equals("null") ? "" : info.getString("sjjyrSfzh"));

            TextView fanweiQiye = (TextView) findViewById(R.id.fanwei_qiye_bz);
            fanweiQiye.setText(info.getString("jyfwzy"));

            TextView zhuangtai = (TextView) findViewById(R.id.zhuangtai_qiye_bz);
            zhuangtai.setText(info.getString("jyzt_droplb"));
            zhuangtai.setTag(info.getString("jyzt"));

            TextView huodedanxinfeng = (TextView) findViewById(R.id.hddxfrs);
            huodedanxinfeng.setText(info.getString("hddxfrs").equals("null") ? "" : info.getString("hddxfrs"));

            TextView xfyshgzmh = (TextView) findViewById(R.id.xfyshgzmh);
            xfyshgzmh.setText(info.getString("xfyshgzmh").equals("null") ? "" : info.getString("xfyshgzmh"));

            TextView gljb = (TextView) findViewById(R.id.gljb);
            gljb.setText(info.getString("dwgljb_droplb").equals("null") ? "" : info.getString("dwgljb_droplb"));
            gljb.setTag(info.getString("dwgljb").equals("null") ? "" : info.getString("dwgljb"));

            TextView sfcq = (TextView) findViewById(R.id.sfcq);
            sfcq.setText(info.getString("sfcq_droplb").equals("null") ? "" : info.getString("sfcq_droplb"));
            sfcq.setTag(info.getString("sfcq").equals("null") ? "" : info.getString("sfcq"));

            TextView changsuo = (TextView) findViewById(R.id.changsuo_nine);
            changsuo.setText(info.getString("sfjxcs_droplb"));
            changsuo.setTag(info.getString("sfjxcs"));
            // The four fire-safety layouts are shown and filled only when the label equals "是".
            // For any other value, including a null shown as "null", they are hidden and their
            // views are left unchanged.
            if ("是".equals(info.getString("sfjxcs_droplb"))) {
                fenleiNineLayout.setVisibility(View.VISIBLE);
                xiaofangrenLayout.setVisibility(View.VISIBLE);
                cardXiaofangLayout.setVisibility(View.VISIBLE);
                phoneXfrLayout.setVisibility(View.VISIBLE);
                fenleiNineView.setText(info.getString("jxcsfl_droplb"));
                fenleiNineView.setTag(info.getString("jxcsfl"));
                xiaofangrenView.setText(info.getString("xfaqzrrXm"));
                cardXfrView.setText(info.getString("xfaqzrrGmsfhm"));
                phoneXfrView.setText(info.getString("xfaqzrrLxdh"));
            } else {
                fenleiNineLayout.setVisibility(View.GONE);
                xiaofangrenLayout.setVisibility(View.GONE);
                cardXiaofangLayout.setVisibility(View.GONE);
                phoneXfrLayout.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // Bitmap缓存显示类
    private void initDisplayOptions(Context context) {
        // Loading, empty-URI and failed images all use the ssp_pic drawable. Images are cached in
        // memory and on disk and decoded as RGB_565, which uses 2 bytes per pixel. A 1000×1000
        // image therefore takes about 2 MB instead of about 4 MB with ARGB_8888.
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ssp_pic)
                .showImageForEmptyUri(R.drawable.ssp_pic).imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ssp_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    private void showPicPopup() {
        // The popup holds two choices. button01 goes to CameraClickListener3 and button02 to
        // PhotoPickClickListener, and both receive this activity.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_picsc, null);
        TextView camera = (TextView) contentView.findViewById(R.id.button01);
        TextView gallery = (TextView) contentView.findViewById(R.id.button02);
        camera.setOnClickListener(new CameraClickListener3(this));
        gallery.setOnClickListener(new PhotoPickClickListener(this));
        this.picPopup = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Giving the PopupWindow a non-null background lets it close on a touch outside it. Being
        // focusable lets it take the back key.
        picPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        picPopup.setAnimationStyle(R.style.AppBaseTheme);
        picPopup.setFocusable(true);
    }

    private void showYzmPopup() {
        // Built the same way as the picture popup, but from dialog_yzm. Its two buttons go to
        // VideoClickListener and NfcClickListener2.
        View contentView = LayoutInflater.from(DetaileYulecsActivity.this)
                .inflate(R.layout.dialog_yzm, null);
        TextView btnTakePhoto = (TextView) contentView.findViewById(R.id.button01);
        TextView btnPickPhoto = (TextView) contentView.findViewById(R.id.button02);
        btnTakePhoto.setOnClickListener(new VideoClickListener(DetaileYulecsActivity.this));
        btnPickPhoto.setOnClickListener(new NfcClickListener2(DetaileYulecsActivity.this));
        yzmPopup = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        yzmPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        yzmPopup.setAnimationStyle(R.style.AppBaseTheme);
        yzmPopup.setFocusable(true);
    }

    /**
     * Shows the progress indicator, then requests mobile/dw/dwxxDetail.do with the user and unit
     * codes read from preferences. The reply goes to DetailResponseHandler3.
     */
    private void loadUnitDetail() {
        MyApp.showProgress(this);
        String url = null;
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(AppConfig.URL);
            sb.append("mobile/dw/dwxxDetail.do?");
            sb.append("userId=");
            // Only the login code is URL-encoded. The "ssdw" preference is appended as stored, so
            // the request depends on it containing no characters that are reserved in a query
            // string.
            sb.append(URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
            sb.append("&");
            sb.append("zagldwbm=");
            sb.append(MyApp.getPreference("ssdw"));
            url = sb.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The GET is issued outside the try block, so it runs with whatever url holds after the
        // builder.
        MyApp.httpClient.get(url, new DetailResponseHandler3(this));
    }
}
