/*
 * Shows a transaction form in declaration mode, or in change mode when the "flag" extra is "bg".
 * In change mode it requests the record named by the "id" extra, hides submit and relabels the
 * header's right button. Two picker rows and fillForm fill coded fields by storing the code in a
 * view's tag and a display label in its text. A popup built in initLayout holds two option views
 * with their own listeners. onActivityResult takes data back from other screens: a serialized
 * IdCardInfo goes through fillFromIdCard, and a JSON string fills the name, number and ethnicity
 * views. Saving posts params to savejyxx.do.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterQczljyActivity extends BaseActivity {

    private ImageButton backButton;
    private Button submitButton;
    private TextView recognizeButton;
    private TextView titleView;

    PopupWindow popupWindow;
    ScrollView contentScroll;

    String businessType;
    String id;
    String flag;

    String dwlx;
    private Button historyButton;
    private int registerStep = 0;

    /**
     * Shows the loading indicator, then posts asynchronously. QczljyRegisterHandler receives this
     * activity for handling the response.
     */
    void saveRecord(com.loopj.android.http.RequestParams params){
        String url = AppConfig.URL + "mobile/jy/savejyxx.do";
        MyApp.showLoading(this);
        MyApp.httpClient.post(url, params, new QczljyRegisterHandler(this));
    }

    /**
     * Decodes the card's character bytes as GBK, trims them and parses the text as JSON, then
     * copies Num.value into the goumai_shenfenzheng view and Name.value into the goumairen view.
     * The ID is set first, so a missing Name leaves only the ID filled. Decoding and JSON failures
     * are only logged.
     */
    private void fillFromIdCard(IdCardInfo idCardInfo){
        try {
            String textInfo = new String(idCardInfo.getCharInfo(), "gbk");
            JSONObject personalInfo = new JSONObject(textInfo.trim());
            TextView cardId = (TextView)this.findViewById(R.id.goumai_shenfenzheng);
            ((TextView)this.findViewById(R.id.goumai_shenfenzheng)).setText(personalInfo.getJSONObject("Num").getString("value"));
            ((TextView)this.findViewById(R.id.goumairen)).setText(personalInfo.getJSONObject("Name").getString("value"));
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }catch (JSONException e){
            e.printStackTrace();
        }
    }



    /**
     * Copies a loaded record into the form. getString throws on the first missing key, and the
     * single catch then skips every later view, so key order matters when the server omits fields.
     */
    void fillForm(JSONObject record){
        try {
            TextView cardId = (TextView)this.findViewById(R.id.cardid);
            ((TextView)this.findViewById(R.id.goumairen)).setText(record.getString("jyrXm"));
            ((TextView)this.findViewById(R.id.goumai_shenfenzheng)).setText(record.getString("jyrZjhm").replace(" ",""));
            ((TextView)this.findViewById(R.id.goumai_dianhua)).setText(record.getString("jyrLxfs"));

            // For clbh and cllx the raw code goes into the view's tag and the matching _droplb
            // value into its text. The view shows the label while code that reads the tag gets the
            // code.
            TextView bmView =  (TextView)this.findViewById(R.id.bianhao);
            bmView.setTag(record.getString("clbh"));
            bmView.setText(record.getString("clbh_droplb"));

            TextView lxView =  (TextView)this.findViewById(R.id.zcheliangleixing);

            lxView.setTag(record.getString("cllx"));
            lxView.setText(record.getString("cllx_droplb"));

            ((TextView)this.findViewById(R.id.zcheliangpinpai)).setText(record.getString("cpcx"));
            ((TextView)this.findViewById(R.id.paihao)).setText(record.getString("ph"));
            ((TextView)this.findViewById(R.id.fadongjihao)).setText(record.getString("fdjh"));

            ((TextView)this.findViewById(R.id.zcyy)).setText(record.getString("zcyy"));
            ((TextView)this.findViewById(R.id.hdfw)).setText(record.getString("hdfw"));
            ((TextView)this.findViewById(R.id.mdd)).setText(record.getString("mdd"));

            ((TextView)this.findViewById(R.id.jbrXm)).setText(record.getString("jbrXm"));
            ((TextView)this.findViewById(R.id.jbrZjhn)).setText(record.getString("jbrZjhm"));
            ((TextView)this.findViewById(R.id.jbrZz)).setText(record.getString("jbrZz"));
            ((TextView)this.findViewById(R.id.jbrLxdh)).setText(record.getString("jbrLxdh"));

            ((TextView)this.findViewById(R.id.qizu)).setText(record.getString("qzrq").length() >= 10 ?  record.getString("qzrq").substring(0,10) : record.getString("qzrq") );
            ((TextView)this.findViewById(R.id.tingzu)).setText(record.getString("tzrq").length() >= 10 ?  record.getString("tzrq").substring(0,10) : record.getString("tzrq") );

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Inflates dialog_yzm with no parent using the inherited context, wires its two option views,
     * and wraps it in a PopupWindow sized to its content. The transparent background gives the
     * window a drawable, which older Android versions need before a touch outside can dismiss a
     * focusable popup. The window is only built here; popupWindow is package-private so classes in
     * this package can reach it.
     */
    private void createVerifyPopup(){

        //PopupWindow配置
        LayoutInflater inflater = LayoutInflater.from(context);
        //引入窗口配置文件
        View view = inflater.inflate(R.layout.dialog_yzm, null);

        //设置各个控件的点击响应
        TextView btnPic = (TextView)view.findViewById(R.id.button01);
        TextView btnNFC = (TextView)view.findViewById(R.id.button02);

        btnPic.setOnClickListener(new QczljyVideoClickListener(this));
        btnNFC.setOnClickListener(new QczljyNfcClickListener(this));

        //创建PopupWindow对象
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.AppBaseTheme);
        popupWindow.setFocusable(true);
    }

    /**
     * Same detail request as the declaration flow: the jylx and dwlx preferences, the raw id and
     * the URL-encoded logincode form the query of an asynchronous GET. QczljyDetailHandler gets
     * this activity for the reply.
     */
    private void loadRecordDetail(){
        MyApp.showLoading(this);
        String url = null;
        JSONObject requsetJson = new JSONObject();
        try {
            requsetJson.put("ywlsh", URLEncoder.encode(""+id, "utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            url = AppConfig.URL + "mobile/jy/jyxxdetail.do?jylx="
                    + businessType + "&dwlx=" +dwlx+"&ywlsh="+id+"&userId="+URLEncoder.encode( MyApp.getPreference("logincode"),"utf-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MyApp.httpClient.get(url, new QczljyDetailHandler(this));

    }

    /**
     * Besides storing the intent extras and preferences, builds the popup and wires the recognize
     * view here, after setContentView, because findViewById returns null until the layout is
     * inflated.
     */
    @Override
    public void initLayout() {
        setContentView(R.layout.jiaoyi_qczl_register);
        id = getIntent().getStringExtra("id");
        flag = getIntent().getStringExtra("flag");
        businessType =  MyApp.getPreference("jylx");
        dwlx = MyApp.getPreference("dwlx");
        createVerifyPopup();

        contentScroll = (ScrollView)findViewById(R.id.content);

        recognizeButton = (TextView)findViewById(R.id.shibie);
        recognizeButton.setOnClickListener(new QczljyPopupShowListener(this));
    }

    /**
     * Package-private, so other classes in this package can reach the two date views.
     */
    TextView startDateView;
    TextView endDateView;

    @Override
    public void initViews() {
        startDateView = (TextView)findViewById(R.id.qizu);
        endDateView = (TextView)findViewById(R.id.tingzu);

        backButton = (ImageButton)findViewById(R.id.head_back);
        submitButton = (Button)findViewById(R.id.qs);

        historyButton = (Button)findViewById(R.id.right_Btn);
        historyButton.setText("历史");
        historyButton.setVisibility(View.VISIBLE);

        //设置Title
        titleView = (TextView)findViewById(R.id.head_title);
        titleView.setText("汽车租赁");

        // In change mode submit is hidden, so the right header button, whose listener is
        // QczljyNextClickListener, is the remaining action besides back.
        if (flag!= null &&  flag.equals("bg")) {
            titleView.setText("汽车租赁信息变更");
            historyButton.setText("归还");
            historyButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);

            loadRecordDetail();
        } else {
            titleView.setText("汽车租赁信息申报");

        }

    }

    @Override
    public void initListeners() {
        submitButton.setOnClickListener(new QczljySubmitClickListener(this));
        backButton.setOnClickListener(new QczljyCancelClickListener(this));

        // Each picker gets the target view id, a dialog title, a string array and a key. The
        // plate-number picker also passes the ssdw preference as the array's second element.
        findViewById(R.id.cheliangleixing_layout).setOnClickListener(

                new PoliceRegionPickerListener(this, R.id.zcheliangleixing, "车辆类型", new  String[]{"SQJW_WY_CLLX"},"lx")
        );
        findViewById(R.id.bianhao_layout).setOnClickListener(

                new PoliceRegionPickerListener(this,R.id.bianhao,"车牌号码",new String[]{"DROP_JYXX_CLBH",MyApp.getPreference("ssdw")},"bm")
        );
        findViewById(R.id.qizu_layout).setOnClickListener(
                new QczljyStartDateClickListener(this)
        );

        findViewById(R.id.tingzu_layout).setOnClickListener(
                new QczljyEndDateClickListener(this)
        );

        historyButton.setOnClickListener(new QczljyNextClickListener(this));
    }



    /**
     * Handles two results. With RESULT_OK and request code 1000000 it takes a serialized
     * IdCardInfo. With request code 190 and result code 111111 it takes a JSON string under
     * "cardinfo"; this branch runs only when the result is not RESULT_OK. super is called in every
     * case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if( resultCode== Activity.RESULT_OK ){
            if (requestCode == 1000000 && data != null) {

                IdCardInfo idCardinfo = (IdCardInfo)data.getSerializableExtra("idcardinfo");

                String textInfo = null;
                try {
                    textInfo = new String(idCardinfo.getCharInfo(), "gbk").trim();
                    // Tests one character at a fixed offset from the key: if Num" starts at i = 2,
                    // the character at index 17 is checked. A double quote there shows a toast
                    // instead of filling the form. A missing key gives i = -1, so index 14 is
                    // tested. Text too short for the offset throws
                    // StringIndexOutOfBoundsException, which the broad catch logs.
                    int i = textInfo.indexOf("Num\"");
                    String index =textInfo.substring(i+15, i+16);
                    if (index.equals("\"" )){
                        ToastUtil.showToast("请身份证正面对准识别框");
                    }else {
                        fillFromIdCard(idCardinfo);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        } else if(requestCode == 190 && resultCode==111111 && data!=null){
            // The JSON needs name, cardNo and ethnicity keys, and a missing one stops the later
            // setText calls. These results go to the name, cardid and nation views, not the views
            // fillFromIdCard fills.
            String cardInfo = data.getStringExtra("cardinfo");
            if(cardInfo!=null){
                try {
                    JSONObject object = new JSONObject(cardInfo);
                    if(object!=null){
                        TextView name = (TextView)this.findViewById(R.id.name);
                        ((TextView)this.findViewById(R.id.name)).setText(object.getString("name"));
                        ((TextView)this.findViewById(R.id.cardid)).setText(object.getString("cardNo"));
                        ((TextView)this.findViewById(R.id.nation)).setText(object.getString("ethnicity"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
