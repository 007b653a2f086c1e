/*
 * Shows and edits one unit's detail record. initViews finds the views, builds two popup menus and
 * calls loadCompanyDetail last. fillCompanyFields turns a JSON record into view contents: display
 * text goes into each view and the matching code into its tag. Pickers, a yes/no text watcher and
 * an address finder change those views, and saveCompany posts the RequestParams it is given.
 * onActivityResult feeds results from ID-card reading, card scanning and address lookup back into
 * the owner, person and address fields.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单位信息详情页
 */
public class DetaileBafwActivity extends BaseActivity {
    private Button rightButton;// 右上角按钮
    private ImageButton backButton;
    private TextView titleView;// 标题
    LinearLayout fireFighterLayout;
    LinearLayout fireCardLayout;
    LinearLayout firePhoneLayout;
    LinearLayout categoryLayout;
    TextView fireFighterName;
    TextView fireFighterCard;
    TextView fireFighterPhone;
    TextView categoryView;
    private LinearLayout addressLayout;
    private Button submitButton;
    PopupWindow captchaPopup;
    PopupWindow photoPopup;
    ScrollView contentScroll;
    private TextView identifyView;
    
    private Bitmap[] photoBitmaps = new Bitmap[4];
    private String[] dataValues = new String[5];
    
    /**
     * Shows the progress indicator, then posts the given parameters to the save endpoint under
     * AppConfig.URL. The reply goes to a BafwSubmitResponseHandler built around this activity. The
     * method is package-private, so callers in the same package can reach it.
     */
    void saveCompany(RequestParams paramsVal) {
        String urlPath = AppConfig.URL + "mobile/dw/saveDwxx.do?";
        MyApp.showProgress(this);
        MyApp.httpClient.post(urlPath, paramsVal, new BafwSubmitResponseHandler(this));
    }
    
	/**
	 * Decodes the card's character bytes as GBK, trims them and parses them as JSON. It then
	 * copies the value field of the Name object into the owner-name view and the value field of
	 * Num into the owner ID view. Bad JSON or a missing key is only printed. Name is written
	 * first, so a record lacking Num leaves the name updated and the ID view unchanged.
	 */
	private void fillOwnerFromIdCard(IdCardInfo idCardInfo) {
        try {
            String result = new String(idCardInfo.getCharInfo(), "gbk");
            JSONObject jsonObj = new JSONObject(result.trim());
            TextView nameOwer = (TextView) findViewById(R.id.name_ower);
            nameOwer= (TextView) findViewById(R.id.name_ower);
            nameOwer.setText(jsonObj.getJSONObject("Name").getString("value"));
            TextView cardiOwerd = (TextView) findViewById(R.id.cardid_ower);
            cardiOwerd.setText(jsonObj.getJSONObject("Num").getString("value"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Fills the form from one record. Keys with a _droplb partner follow a pair rule: the _droplb
	 * string is shown as text and the plain key's code goes into the tag. For example, guanlijibie
	 * gets dwgljb_droplb as text and dwgljb as tag. Android's org.json getString returns the text
	 * "null" for a JSON null, so the checked fields show an empty string instead. Any missing key
	 * throws JSONException, which is only printed, so every view after the failing one keeps its
	 * old content.
	 */
	void fillCompanyFields(JSONObject jsonObj) {
	    try {
	        TextView nameQiye = (TextView) findViewById(R.id.name_qiye);
	        nameQiye = (TextView) findViewById(R.id.name_qiye);
	        nameQiye.setText(jsonObj.getString("dwmc"));
	        TextView nameShiji = (TextView) findViewById(R.id.name_shiji);
	        nameShiji.setText(jsonObj.getString("sjmc"));
	        TextView phoneQiye = (TextView) findViewById(R.id.phone_qiye);
	        phoneQiye.setText(jsonObj.getString("lxdh").equals("null") ? "" : jsonObj.getString("lxdh"));
	        TextView yyzzh = (TextView) findViewById(R.id.yyzzh);
	        yyzzh.setText(jsonObj.getString("yyzzh"));
	        TextView guanlijibie = (TextView) findViewById(R.id.guanlijibie);
	        guanlijibie.setText(jsonObj.getString("dwgljb_droplb"));
	        guanlijibie.setTag(jsonObj.getString("dwgljb"));
	        TextView addressQiye = (TextView) findViewById(R.id.address_qiye);
	        addressQiye.setText(jsonObj.getString("dwdzQhnxxdz"));
	        // The code is trimmed before it becomes the tag, so surrounding spaces in dwdzDzbm do
	        // not stay in the stored code.
	        addressQiye.setTag(jsonObj.getString("dwdzDzbm").trim());
	        TextView sspcs = (TextView) findViewById(R.id.sspcs);
	        sspcs.setText(jsonObj.getString("sspcs_droplb"));
	        sspcs.setTag(jsonObj.getString("sspcs"));
	        TextView ssxqmc = (TextView) findViewById(R.id.sszrq);
	        ssxqmc.setText(jsonObj.getString("sszrq_droplb"));
	        ssxqmc.setTag(jsonObj.getString("sszrq"));
	        TextView sqzrmj = (TextView) findViewById(R.id.sqzrmj);
	        sqzrmj.setText(jsonObj.getString("sqzrmj"));
	        TextView mjlxdh = (TextView) findViewById(R.id.mjlxdh);
	        mjlxdh.setText(jsonObj.getString("mjlxdh"));
	        TextView nameLxr = (TextView) findViewById(R.id.name_lxr);
	        nameLxr.setText(jsonObj.getString("lxr"));
	        TextView fanweiQiyeBz = (TextView) findViewById(R.id.fanwei_qiye_bz);
	        fanweiQiyeBz.setText(jsonObj.getString("jyfwzy"));
	        TextView nameOwer = (TextView) findViewById(R.id.name_ower);
	        nameOwer = (TextView) findViewById(R.id.name_ower);
	        nameOwer.setText(jsonObj.getString("fzXm").equals("null") ? "" : jsonObj.getString("fzXm"));
	        TextView cardIdOwer = (TextView) findViewById(R.id.cardid_ower);
	        cardIdOwer.setText(jsonObj.getString("fzGmsfhm").equals("null") ? "" : jsonObj.getString("fzGmsfhm"));
	        TextView phoneOwer = (TextView) findViewById(R.id.phone_ower);
	        phoneOwer.setText(jsonObj.getString("fzLxdh").equals("null") ? "" : jsonObj.getString("fzLxdh"));
	        TextView xingzhiDanwei = (TextView) findViewById(R.id.xingzhi_danwei);
	        xingzhiDanwei.setText(jsonObj.getString("jjlxdm_droplb"));
	        xingzhiDanwei.setTag(jsonObj.getString("jjlxdm"));
	        TextView fwmj = (TextView) findViewById(R.id.fwmj);
	        fwmj.setText(jsonObj.getString("fwmjMjpfm").equals("null") ? "" : jsonObj.getString("fwmjMjpfm"));
	        TextView zczj = (TextView) findViewById(R.id.zczj);
	        zczj.setText(jsonObj.getString("zczb").equals("null") ? "" : jsonObj.getString("zczb"));
	        TextView bayrs = (TextView) findViewById(R.id.bayrs);
	        bayrs.setText(jsonObj.getString("qyCyrs").equals("null") ? "" : jsonObj.getString("qyCyrs"));
	        TextView changsuoNine = (TextView) findViewById(R.id.changsuo_nine);
	        changsuoNine.setText(jsonObj.getString("sfjxcs_droplb"));
	        changsuoNine.setTag(jsonObj.getString("sfjxcs"));
	        // Only the literal 是 as sfjxcs_droplb shows and fills the category row and the three
	        // fireFighter rows. Any other value, including "null", hides them but leaves their
	        // previous text in place.
	        if ("是".equals(jsonObj.getString("sfjxcs_droplb"))) {
	            categoryLayout.setVisibility(View.VISIBLE);
	            fireFighterLayout.setVisibility(View.VISIBLE);
	            fireCardLayout.setVisibility(View.VISIBLE);
	            firePhoneLayout.setVisibility(View.VISIBLE);
	            categoryView.setText(jsonObj.getString("jxcsfl_droplb"));
	            categoryView.setTag(jsonObj.getString("jxcsfl"));
	            fireFighterName.setText(jsonObj.getString("xfaqzrrXm"));
	            fireFighterCard.setText(jsonObj.getString("xfaqzrrGmsfhm"));
	            fireFighterPhone.setText(jsonObj.getString("xfaqzrrLxdh"));
	        } else {
	            categoryLayout.setVisibility(View.GONE);
	            fireFighterLayout.setVisibility(View.GONE);
	            fireCardLayout.setVisibility(View.GONE);
	            firePhoneLayout.setVisibility(View.GONE);
	        }
	    } catch (JSONException e) {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * Builds the photo popup from dialog_picsc. button01 gets a CameraCaptureListener and button02
	 * an AlbumPickListener, both built around this activity. The popup wraps its content and is
	 * focusable, so it takes key input. The transparent drawable gives it a background without a
	 * visible frame, which a focusable popup needs to close on back or an outside touch.
	 */
	private void initPhotoPopup() {
        View popupContent = LayoutInflater.from(this.context).inflate(
                R.layout.dialog_picsc, null);
        TextView captureBtn = (TextView) popupContent.findViewById(R.id.button01);
        TextView galleryBtn = (TextView) popupContent.findViewById(R.id.button02);
        captureBtn.setOnClickListener(new CameraCaptureListener(this));
        galleryBtn.setOnClickListener(new AlbumPickListener(this));
        photoPopup = new PopupWindow(popupContent, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        photoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        photoPopup.setAnimationStyle(R.style.AppBaseTheme);
        photoPopup.setFocusable(true);
    }
	
	/**
	 * Built the same way from dialog_yzm: button01 gets OpenVideoListener and button02 gets
	 * NfcMainOpenListenerBafw. Both popups use the same button ids, but each lookup searches only
	 * its own inflated view, so the listeners do not mix.
	 */
	private void initCaptchaPopup() {
        View popupContent = LayoutInflater.from(this).inflate(
                R.layout.dialog_yzm, null);
        TextView scanBtn = (TextView) popupContent.findViewById(R.id.button01);
        TextView readCardBtn = (TextView) popupContent.findViewById(R.id.button02);
        scanBtn.setOnClickListener(new OpenVideoListener(this));
        readCardBtn.setOnClickListener(new NfcMainOpenListenerBafw(this));
        captchaPopup = new PopupWindow(popupContent, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        captchaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        captchaPopup.setAnimationStyle(R.style.AppBaseTheme);
        captchaPopup.setFocusable(true);
    }
    
    /**
     * Shows progress, then requests the detail record. logincode from MyApp preferences is
     * URL-encoded as UTF-8, so "a b" becomes userId=a+b. ssdw is appended exactly as stored.
     */
    private void loadCompanyDetail() { 
        MyApp.showProgress(this);
        String urlPath = null;
        try {
            urlPath = AppConfig.URL + "mobile/dw/dwxxDetail.do?"
                    + "userId=" + URLEncoder.encode(MyApp.getPref("logincode"), "utf-8")
                    + "&zagldwbm=" + MyApp.getPref("ssdw");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(urlPath, new DetailResponseHandler(this));
    }
    
	@Override
	public void initLayout() {
		// Wraps activity_bafwgsdetaile in a HelpView with a string key and a helper label. The
		// later findViewById calls search the whole hierarchy, so they still find the layout's
		// views inside the wrapper.
		setContentView(new HelpView(context, R.layout.activity_bafwgsdetaile, "DetaileQtdwActivity", "小助手"));
	}

	/**
	 * Every lookup here needs the content view set by initLayout. The popups are built first, then
	 * the header, the category and fireFighter fields are assigned. loadCompanyDetail runs last,
	 * so fillCompanyFields finds those fields already set whenever the record arrives.
	 */
	@Override
	public void initViews() {
		initCaptchaPopup();
		initPhotoPopup();
		backButton = (ImageButton) findViewById(R.id.head_back);
		submitButton = (Button) findViewById(R.id.submit);
		titleView = (TextView) findViewById(R.id.head_title);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("分公司列表");
		contentScroll = (ScrollView) findViewById(R.id.content);
		identifyView = (TextView) findViewById(R.id.shibie);
		categoryLayout = (LinearLayout) findViewById(R.id.fenlei_nine_layout);
		fireFighterLayout = (LinearLayout) findViewById(R.id.xiaofangren_layout);
		fireCardLayout = (LinearLayout) findViewById(R.id.card_xiaofang_layout);
		firePhoneLayout = (LinearLayout) findViewById(R.id.phone_xfr_layout);
		fireFighterName = (TextView) findViewById(R.id.xiaofangren);
		fireFighterCard = (TextView) findViewById(R.id.card_xfr);
		fireFighterPhone = (TextView) findViewById(R.id.phone_xfr);
		categoryView = (TextView) findViewById(R.id.fenlei_nine);
		addressLayout = (LinearLayout) findViewById(R.id.address_qiye_layout);
		identifyView.setOnClickListener(new ShowPopupBafwListener(this));
		titleView.setText("单位信息");
		loadCompanyDetail();
	}

	@Override
	public void initListeners() {
		// Each PoliceRegionPickerListener receives the id of the view it targets, a dialog title,
		// a one-element code array and a key string.
		rightButton.setOnClickListener(new OpenBranchListListener(this));
		backButton.setOnClickListener(new FinishBafwListener(this));
		TextView changsuoNine = (TextView) findViewById(R.id.changsuo_nine);
		// The watcher fires on every text change of changsuo_nine, including the setText that
		// fillCompanyFields makes with sfjxcs_droplb, not only on picker choices.
		changsuoNine.addTextChangedListener(new YesNoBafwWatcher(this));
		findViewById(R.id.fenlei_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.fenlei_nine, "九小场所分类", new String[] { "SQJW_JXCSFL" }, "jxcsfl"));
		findViewById(R.id.changsuo_nine_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.changsuo_nine, "是否九小场所", new String[] { "MOBILE_YN" }, "changsuo"));
		findViewById(R.id.xingzhi_danwei_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.xingzhi_danwei, "经济类型", new String[] { "SQJW_JJLX" }, "jjlxdm"));
		findViewById(R.id.guanlijibie_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.guanlijibie, "管理级别", new String[] { "SQJW_DWGLJB" }, "dwgljb"));
		findViewById(R.id.address_qiye_layout).setOnClickListener(new BafwAddressFinderListener(this));
		submitButton.setOnClickListener(new BafwSubmitClickListener(this));
	}
	    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Results are dispatched through an else-if chain. requestCode 100000 is tested first,
    	// then any result with resultCode 102, then requestCode 190 together with resultCode
    	// 111111. Because of this order, a 100000 request never reaches the address branch even if
    	// it returns 102.
    	if (requestCode == 100000) {
    		if (data != null) {
                IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
                try {
                    String result;
                    result = new String(idCardInfo.getCharInfo(), "gbk");
                    result = result.trim();
                    // Finds where the text Num" starts and takes the single character 15 places
                    // after it; for example, index 10 tests the character at 25. If that character
                    // is a quote, a toast asks for the card's front side and nothing is filled.
                    // Otherwise fillOwnerFromIdCard parses the whole record. A string too short
                    // for that position throws StringIndexOutOfBoundsException, which the catch
                    // below prints.
                    int index = result.indexOf("Num\"");
                    String position = result.substring(index + 15, index + 16); 
                    if (position.equals("\"")) {
                        ToastUtil.show("请身份证正面对准识别框");
                    } else {
                        fillOwnerFromIdCard(idCardInfo);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
    	} else if (resultCode == 102) {
    		// Any other request that returns 102 is an address pick. The xxdzvalue text goes into
    		// address_qiye and the xxdzcode code into its tag, the same text/tag pair that
    		// fillCompanyFields sets from dwdzQhnxxdz and dwdzDzbm.
    		Bundle bund = data.getExtras();
    			TextView addressQiye = (TextView) findViewById(R.id.address_qiye);
    			addressQiye.setText(bund.getString("xxdzvalue"));
    			addressQiye.setTag(bund.getString("xxdzcode"));
    	} else if (requestCode == 190 && resultCode == 111111) {
    		// 身份证扫描返回值
            if (data != null) {
                // The cardinfo extra is JSON whose name, cardNo and ethnicity go to the name,
                // cardid and nation views in that order. A missing key stops at that point and
                // leaves the later views unchanged.
                String cardInfo = data.getStringExtra("cardinfo");
                if (cardInfo != null) {
                    try {
                        JSONObject cardObj = new JSONObject(cardInfo);
                        if (cardObj != null) {
                            TextView name = (TextView) findViewById(R.id.name);
                            name.setText(cardObj.getString("name"));
                            TextView cardid = (TextView) findViewById(R.id.cardid);
                            cardid.setText(cardObj.getString("cardNo"));
                            TextView nation = (TextView) findViewById(R.id.nation);
                            nation.setText(cardObj.getString("ethnicity"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
