/*
 * Shows a transaction form in one of two modes, chosen by the "flag" intent extra. With "bg", the
 * form requests the record named by the "id" extra from jyxxdetail.do and passes this activity to
 * LvguanLoadResponseHandler, and fillForm copies such a record into the form. Otherwise the form
 * starts empty, apart from today's date. Submitting posts request params to savejyxx.do through
 * saveRecord. initLayout must run before initViews, because the mode test and the detail request
 * read the values it stores.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterLvguanActivity extends BaseActivity {

    private ImageButton backButton;
    private Button submitButton;

    private TextView titleView;

    String businessType;
    String id;

    private String dwlx;
    private Button historyButton;
    String flag;

    /**
     * Shows the loading indicator before the asynchronous POST. LvguanSubmitResponseHandler is
     * given this activity as its only link back to the screen.
     */
    void saveRecord(com.loopj.android.http.RequestParams params){
        String url = AppConfig.URL + "mobile/jy/savejyxx.do";
        MyApp.showLoading(this);
        MyApp.httpClient.post(url, params, new LvguanSubmitResponseHandler(this));
    }


    /**
     * Copies the buyer name, the ID number with every space removed, the quantity and the phone
     * into the form. getString throws on a missing key, so the first absent key ends the copy and
     * later views keep their old text.
     */
    void fillForm(JSONObject record){
        try {
            TextView cardId = (TextView)this.findViewById(R.id.cardid);
            ((TextView)this.findViewById(R.id.goumairen)).setText(record.getString("jyrXm"));
            ((TextView)this.findViewById(R.id.goumai_shenfenzheng)).setText(record.getString("jyrZjhm").replace(" ",""));
            ((TextView)this.findViewById(R.id.goumai_quality)).setText(record.getString("wpsl"));
            ((TextView)this.findViewById(R.id.goumai_dianhua)).setText(record.getString("jyrLxfs"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the query from the jylx and dwlx preferences, the raw record id and the URL-encoded
     * logincode preference, then sends an asynchronous GET after showing the loading indicator.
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
        MyApp.httpClient.get(url,
                new LvguanLoadResponseHandler(this));
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.jiaoyi_lvguan_register);

        id = getIntent().getStringExtra("id");
        flag = getIntent().getStringExtra("flag");
        businessType =  MyApp.getPreference("jylx");
        dwlx = MyApp.getPreference("dwlx");
    }

    @Override
    public void initViews() {
        historyButton = (Button)findViewById(R.id.right_Btn);
        historyButton.setText("历史");
        historyButton.setVisibility(View.VISIBLE);

        //设置Title
        titleView = (TextView)findViewById(R.id.head_title);
        titleView.setText("入住信息");

        // Only the exact string "bg" selects change mode; a null or any other flag selects the
        // declaration title and loads nothing.
        if (flag!= null &&  flag.equals("bg")) {
            titleView.setText("入住信息变更");
            loadRecordDetail();
        } else {
            titleView.setText("入住信息申报");
        }

        backButton = (ImageButton)findViewById(R.id.head_back);
        submitButton = (Button)findViewById(R.id.qs);

        // Prefills the date view with today's date as a ten-character year-month-day string.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        ((TextView)this.findViewById(R.id.buy_date)).setText(simpleDateFormat.format(new Date()));
    }

    @Override
    public void initListeners() {
        submitButton.setOnClickListener(new LvguanRegisterSubmitListener(this));
        backButton.setOnClickListener(new LvguanCancelClickListener(this));
        historyButton.setOnClickListener(new LvguanOpenListClickListener(this));
    }
}
