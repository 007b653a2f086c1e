/*
 * Detail screen for one user record passed in through the intent, with two action buttons whose
 * labels and effects depend on the record's state code. initLayout must run first to set the
 * layout and read the bean. initViews then binds the views, reads type and state, and fills the
 * fields. initListeners creates the confirmation popup that the button listeners share. Each
 * action ends in a POST to the approve, state-change or edit endpoint, answered by
 * UserApproveCallback, which closes this screen on success.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.UserApprovalBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 用户授权
 *
 */
public class UserApprovalActivity extends BaseActivity {
    private ImageButton backButton;
    private TextView titleText;
    /**
     * Package-visible because the right button's listener anchors the popup to it.
     */
    ScrollView contentScroll;

    private LinearLayout dwmcLayout;
    private LinearLayout typeLayout;
    private LinearLayout dwdzLayout;
    private LinearLayout xxjdLayout;
    private LinearLayout jcwhLayout;

    private Button leftButton;
    private Button rightButton;

    /**
     * State code taken from the bean; the button listeners read it to choose a request, and null
     * means no action.
     */
    String userState;
    private String userType;
    private String sspcs;
    private TextView nameLabel;
    private UserApprovalBean userBean;
    /**
     * Created in initListeners and shared by both popup buttons and the right action button, so it
     * must exist before any of them is clicked.
     */
    PopupWindow popupWindow;
    private TextView zrqText;
    /**
     * Package-visible for the focus listener, which rewrites a 15-digit entry in place.
     */
    TextView idCardText;

    /**
     * Shows the loading indicator before posting; UserApproveCallback hides it when a successful
     * response arrives.
     */
    private void postRequest(String url, RequestParams params) {
        MyApp.showLoading(this);
        MyApp.httpClient.post(url, params, new UserApproveCallback(this));
    }

    // Converts a 15-digit ID card number to the 18-digit form; returns null for any other input
    public static String upgradeIdCard15To18(String idCardStr) {
        if (idCardStr == null || idCardStr.length() != 15) {
            return null;
        }
        // Inserts "19" after the first six digits, which gives 17 digits for the weighted sum.
        String idCard17 = idCardStr.substring(0, 6) + "19" + idCardStr.substring(6);
        int[] weighting = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checkCodes = new char[]{'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int i = 0;
        for (int j = 0; j < 17; j++) {
            i += weighting[j] * Character.getNumericValue(idCard17.charAt(j));
        }
        // Example: 123456780101001 becomes 12345619780101001, whose weighted sum is 232; 232 % 11
        // = 1 selects '0', giving 123456197801010010.
        return idCard17 + checkCodes[Math.abs(i % 11)];
    }

    /**
     * Builds the confirmation popup from the dialog layout. button01 only closes it; button02
     * closes it and sends the state-dependent request.
     */
    @SuppressLint("InflateParams")
    private void createPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // 弹出popwindow显示的区域
        View popupWindow_view = inflater.inflate(R.layout.dialog_jiancha, null);
        TextView button01 = (TextView) popupWindow_view.findViewById(R.id.button01);
        TextView button02 = (TextView) popupWindow_view.findViewById(R.id.button02);
        button01.setOnClickListener(new DismissListener(this));

        button02.setOnClickListener(new ConfirmApproveListener(this));

        popupWindow = new PopupWindow(popupWindow_view, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.AppBaseTheme);// 设置动画
        popupWindow.setFocusable(true);// 使其聚焦

    }

    /**
     * Copies the bean into the form. Each coded field keeps its display name as text and its code
     * as tag, and approveUser and submitEdit later read those tags.
     */
    private void fillUserInfo() {
        TextView dwmcText = (TextView) findViewById(R.id.dwmc);
        TextView dwlxText = (TextView) findViewById(R.id.dwlx);
        TextView dwdzText = (TextView) findViewById(R.id.dwdz);
        TextView logincodeText = (TextView) findViewById(R.id.logincode);
        TextView passwordText = (TextView) findViewById(R.id.password);
        TextView nameText = (TextView) findViewById(R.id.name);
        TextView phoneText = (TextView) findViewById(R.id.phone);
        TextView sfzhText = (TextView) findViewById(R.id.sfzh);
        TextView ssxqText = (TextView) findViewById(R.id.ssxq);
        TextView xxjdText = (TextView) findViewById(R.id.xxjd);
        TextView jcwhText = (TextView) findViewById(R.id.jcwh);
        TextView pcsText = (TextView) findViewById(R.id.pcs);
        TextView zrqText = (TextView) findViewById(R.id.zrq);
        TextView mjText = (TextView) findViewById(R.id.zrqmj);
        logincodeText.setText(userBean.getLoginCode());
        passwordText.setText(userBean.getPassword());
        dwmcText.setText(userBean.getDwmc());
        dwlxText.setText(userBean.getDwlx_droplb());
        dwlxText.setTag(userBean.getDwlx());
        dwdzText.setText(userBean.getJzdzQhnxxdz());
        dwdzText.setTag(userBean.getJzdzDzbm());
        nameText.setText(userBean.getName());
        phoneText.setText(userBean.getLxdh());
        sfzhText.setText(userBean.getIdCard());
        ssxqText.setText(userBean.getSsxq());
        xxjdText.setText(userBean.getSsjdName());
        xxjdText.setTag(userBean.getSsjd());
        jcwhText.setText(userBean.getSssqjwhName());
        jcwhText.setTag(userBean.getSssqjwh());
        pcsText.setText(userBean.getSspcs_droplb());
        pcsText.setTag(userBean.getSspcs());
        zrqText.setText(userBean.getSszrqName());
        zrqText.setTag(userBean.getSszrq());
        mjText.setText(userBean.getZrqmjxm());
        mjText.setTag(userBean.getZrqmjjh());
    }

    /**
     * Type 02 shows the dwmc, type and dwdz rows and hides xxjd and jcwh. Type 01 or 03 does the
     * reverse. Any other type keeps the layout's defaults.
     */
    private void updateViewState() {
        if (userType != null && "02".equals(userType)) {
            dwmcLayout.setVisibility(View.VISIBLE);
            typeLayout.setVisibility(View.VISIBLE);
            dwdzLayout.setVisibility(View.VISIBLE);
            xxjdLayout.setVisibility(View.GONE);
            jcwhLayout.setVisibility(View.GONE);
            nameLabel.setText("负责人姓名");
        } else if (userType != null && ("01".equals(userType) || "03".equals(userType))) {
            dwmcLayout.setVisibility(View.GONE);
            typeLayout.setVisibility(View.GONE);
            dwdzLayout.setVisibility(View.GONE);
            xxjdLayout.setVisibility(View.VISIBLE);
            jcwhLayout.setVisibility(View.VISIBLE);
            nameLabel.setText("姓名");
        }
        // Button labels follow the same state codes the listeners check, and states 3 and 5 share
        // labels and actions. Any other state, null included, hides both buttons, so no action can
        // start.
        if (userState != null && "1".equals(userState)) {
            leftButton.setText("通过");
            rightButton.setText("不通过");
        } else if (userState != null && "2".equals(userState)) {
            leftButton.setText("停用");
            rightButton.setText("修改");
        } else if (userState != null && "3".equals(userState)) {
            leftButton.setText("启用");
            rightButton.setText("注销");
        }else if (userState != null && "5".equals(userState)) {
            leftButton.setText("启用");
            rightButton.setText("注销");

        } else {
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        }


    }

    /**
     * Posts the target state (2, 3 or 4, as chosen by the listeners) for this one record,
     * identified by its id, with the stored login code as userId.
     */
    protected void changeUserState(int state) {
        String url = AppConfig.URL + "mobile/userInfo/startOrStop.do?";
        RequestParams params = new RequestParams();
        params.put("userState", state);
        params.put("selections", userBean.getId());
        params.put("userId", MyApp.getPref("logincode"));
        postRequest(url, params);

    }

    /**
     * Posts an approval decision: 1 approves and 0 rejects. Approval needs both the region and the
     * officer field set. A rejection sends whichever of them is set.
     */
    protected void approveUser(int state) {
        String url = AppConfig.URL + "mobile/userInfo/userApprove.do?";
        RequestParams params = new RequestParams();
        params.put("userId", MyApp.getPref("logincode"));
        params.put("approve", state);
        params.put("pkid", userBean.getId());
        TextView zrqText = (TextView) findViewById(R.id.zrq);
        if(zrqText.getText()!=null &&!"".equals(zrqText.getText())){
            // The tag (the code stored by fillUserInfo) is sent, not the displayed name.
            params.put("sszrq", zrqText.getTag());
        }else if(state==1){
            ToastUtil.show("所属责任区不能为空！");
            return;
        }
        TextView mjText = (TextView) findViewById(R.id.zrqmj);
        if(mjText.getText()!=null&&!"".equals(mjText.getText())){
            params.put("zrqmjjh", mjText.getTag());
        }else if(state==1) {
            ToastUtil.show("责任区民警不能为空！");
            return;
        }

        postRequest(url, params);

    }

    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.activity_userapproval, "UserApprovaActivity", "小助手"));
        // The extras must hold the bean under "bean"; if the intent has no extras, getExtras()
        // returns null and this line throws.
        userBean = (UserApprovalBean) getIntent().getExtras().get("bean");
    }

    @Override
    public void initViews() {
        contentScroll = (ScrollView) findViewById(R.id.content);
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleText = (TextView) findViewById(R.id.head_title);
        titleText.setText("用户详情");
        dwmcLayout = (LinearLayout) findViewById(R.id.dwmc_layout);
        typeLayout = (LinearLayout) findViewById(R.id.dwlx_layout);
        dwdzLayout = (LinearLayout) findViewById(R.id.dwdz_layout);
        xxjdLayout = (LinearLayout) findViewById(R.id.xxjd_layout);
        jcwhLayout = (LinearLayout) findViewById(R.id.jcwh_layout);

        leftButton = (Button) findViewById(R.id.btnleft);
        rightButton = (Button) findViewById(R.id.btnright);
        nameLabel = (TextView) findViewById(R.id.name_t);
        zrqText=(TextView) findViewById(R.id.zrq);
        idCardText = (TextView)findViewById(R.id.sfzh);

        // Type and state are read here because updateViewState depends on both.
        userType = userBean.getYhlx();
        userState = userBean.getUserStat();
        sspcs = userBean.getSspcs();

        updateViewState();

        // 填充用户信息
        if (userBean != null) {
            fillUserInfo();
        }
    }

    @Override
    public void initListeners() {

        idCardText.setOnFocusChangeListener(new IdCardFocusListener(this));

        // Must run before the action buttons can be clicked, because their listeners show or
        // dismiss this popup.
        createPopupWindow();
        findViewById(R.id.zrq_layout)
                .setOnClickListener(
                        new PoliceRegionPickerListener(this,R.id.zrq, "所属责任区", new String[]{
                                "ORG.SQJW_SSZRQ", "", "zerenqu"}, "sszrq", new int[]{R.id.zrqmj},R.id.pcs));
		findViewById(R.id.zrqmj_layout)
				.setOnClickListener(
						new PoliceRegionPickerListener(this,R.id.zrqmj, "责任区民警", new String[]{
								"SQJW_WY_XQMJ", "", "minjing"}, "zrqmj", new int[]{},R.id.zrq));



        backButton.setOnClickListener(new ApprovalBackListener(this));


        // The left button acts at once; the right button either submits an edit (state 2) or asks
        // for confirmation first.
        leftButton.setOnClickListener(new ApproveActionListener(this));
        rightButton.setOnClickListener(new EditOrShowDialogListener(this));


    }

    /**
     * Validates the editable fields in order and stops at the first failure with a toast; the bean
     * is posted only when all checks pass. Fields are written into the bean as their checks pass,
     * so a failed attempt can leave earlier edits (name, ID card) in the bean.
     */
    protected void submitEdit() {
        TextView nameText = (TextView) findViewById(R.id.name);
        userBean.setName(nameText.getText().toString());

        TextView sfzhText = (TextView) findViewById(R.id.sfzh);
        // Empty text or a literal "null" counts as missing. The length must be exactly 18, so a
        // 15-digit entry passes only after the focus listener has upgraded it.
        if (sfzhText.getText() != null && !sfzhText.getText().toString().equals("") && !sfzhText.getText().toString().equals("null")) {
            if (sfzhText.getText().toString().length() != 18) {
                ToastUtil.show("请输入18位身份证号！");
                sfzhText.requestFocus();
                return;
            }else if(!IdCardUtil.checkIdCard(sfzhText.getText().toString()).equals("")){
                ToastUtil.show(IdCardUtil.checkIdCard(sfzhText.getText().toString()));
                sfzhText.requestFocus();
                return;
            }
            userBean.setIdCard(sfzhText.getText().toString());
        } else {
            ToastUtil.show("身份证号不能为空！");
            sfzhText.requestFocus();
            return;
        }
        TextView phoneText = (TextView) findViewById(R.id.phone);
        userBean.setLxdh(phoneText.getText().toString());

        TextView zrqText = (TextView) findViewById(R.id.zrq);
        // Region and officer are required for every edit. Their tags are copied with toString, so
        // each field must carry a tag.
        if(zrqText.getText()!=null&&!"".equals(zrqText.getText())){
            userBean.setSszrqName(zrqText.getText().toString());
            userBean.setSszrq(zrqText.getTag().toString());
        }else{
            ToastUtil.show("请选择责任区");
            return;
        }
        TextView mjText = (TextView) findViewById(R.id.zrqmj);
        if(mjText.getText()!=null&&!"".equals(mjText.getText())){
            userBean.setZrqmjjh(mjText.getTag().toString());
            userBean.setZrqmjxm(mjText.getText().toString());
        }else{
            ToastUtil.show("请选择责任区民警");
            return;
        }
        String url = AppConfig.URL + "mobile/userInfo/userEdit.do?";
        RequestParams params = new RequestParams();
        // The whole bean is serialized to JSON, URL-encoded as UTF-8, then passed through
        // ParamEncoder before being sent.
        String json = new Gson().toJson(userBean);
        try {
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(json, "utf-8")));
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        params.put("userId", MyApp.getPref("logincode"));
        postRequest(url, params);
    }


}
