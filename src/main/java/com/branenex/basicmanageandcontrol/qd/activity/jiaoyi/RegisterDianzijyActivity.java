/*
 * Runs a form screen for declaring, or changing, an electronic entertainment trade record.
 * initLayout reads the "id" and "flag" intent extras and the stored "jylx" and "dwlx" preferences.
 * initViews uses flag, so it depends on initLayout having run first. When flag is "bg", initViews
 * also requests the stored record through loadDetail. Separate listener and response-handler
 * classes receive this activity and can call its package-private postSave and showDetail methods.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * @类说明：电子娱乐业交易登记
 *
 */
public class RegisterDianzijyActivity extends BaseActivity {

    /** 返回键 */
    private ImageButton backButton;

    private TextView titleView;

    /** 确认按钮 */
    private Button submitButton;

    /** 历史按钮 */
    private Button historyButton;

    /**
     * A value of "bg" selects change mode; any other value, including null when the extra is
     * absent, selects a new declaration.
     */
    String flag;
    String tradeType;
    String id;

    /**
     * Read from the "dwlx" preference and sent as the dwlx query parameter when the detail is
     * loaded.
     */
    private String dwlx;

    @Override
    public void initLayout() {
        setContentView(R.layout.jiaoyi_dianzi_register);
        this.id = getIntent().getStringExtra("id");
        this.flag = getIntent().getStringExtra("flag");
        this.tradeType = MyApp.getPreference("jylx");
        this.dwlx = MyApp.getPreference("dwlx");
    }

    @Override
    public void initViews() {
        this.historyButton = ((Button) findViewById(R.id.right_Btn));
        this.historyButton.setText("历史");
        this.historyButton.setVisibility(View.VISIBLE);

        titleView = (TextView) findViewById(R.id.head_title);
        titleView.setText("电子娱乐业交易信息");
        // The null check comes first so that calling equals cannot throw when no flag was passed.
        if ((this.flag != null) && (this.flag.equals("bg"))) {
            titleView.setText("电子娱乐业交易信息变更");

            loadDetail();
        } else {
            titleView.setText("电子娱乐业交易信息申报");
        }
        backButton = (ImageButton) findViewById(R.id.head_back);
        submitButton = (Button) findViewById(R.id.qs);

        // Fills the buy date with today's date, formatted as a four-digit year followed by a
        // two-digit month and day, separated by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        ((TextView) findViewById(R.id.buy_date)).setText(format
                .format(new Date()));
    }

    @Override
    public void initListeners() {
        submitButton.setOnClickListener(new DianzijySubmitListener(this));

        backButton.setOnClickListener(new DianzijyCloseListener(this));

        // Tapping the row opens a picker that fills the R.id.yongtu view from the SQJW_JYZ_WPYT
        // code list, with "用途" as its label.
        findViewById(R.id.yongtu_layout)
                .setOnClickListener(new PoliceRegionPickerListener(this,
                        R.id.yongtu, "用途",
                        new String[]{"SQJW_JYZ_WPYT"},"yt"));

        this.historyButton.setOnClickListener(new DianzijyOpenListListener(
                this));
    }

    private void loadDetail() {
        MyApp.showProgress(this);
        JSONObject params = new JSONObject();
        try {
            params.put("ywlsh", URLEncoder.encode("" + this.id, "utf-8"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = null;
        try {
            // Only userId is URL-encoded here; jylx, dwlx and ywlsh are appended exactly as they
            // are stored.
            url = new StringBuilder(String.valueOf(AppConfig.URL))
                    .append("mobile/jy/jyxxdetail.do?").append("jylx=")
                    .append(this.tradeType).append("&dwlx=")
                    .append(this.dwlx).append("&ywlsh=").append(this.id)
                    .append("&userId=")
                    .append(URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"))
                    .toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The loopj client sends the GET asynchronously, and the reply goes to a handler that
        // holds this activity.
        MyApp.httpClient.get(url, new DianzijyDetailResponseHandler(this
        ));
    }

    /**
     * Package-private so that the submit listener in this package can hand it the form fields. The
     * progress indicator is shown before the POST starts.
     */
    void postSave(RequestParams params) {
        String url = new StringBuilder(String.valueOf(AppConfig.URL))
                .append("mobile/jy/savejyxx.do").toString();
        MyApp.showProgress(this);
        MyApp.httpClient.post(url, params, new DianzijyRegisterResponseHandler(this));
    }

    /**
     * A missing key makes getString throw, which stops the rest of the fill, while fields already
     * set keep their values. All spaces are removed from the ID number, so "1101 01" becomes
     * "110101".
     */
    void showDetail(JSONObject obj) {
        try {
            TextView cardId = (TextView) findViewById(R.id.cardid);
            ((TextView) findViewById(R.id.goumairen)).setText(obj
                    .getString("jyrXm"));
            ((TextView) findViewById(R.id.goumai_shenfenzheng)).setText(obj
                    .getString("jyrZjhm").replace(" ", ""));
            ((TextView) findViewById(R.id.goumai_quality)).setText(obj
                    .getString("wpsl"));
            ((TextView) findViewById(R.id.wupin)).setText(obj
                    .getString("wpmc"));
            ((TextView) findViewById(R.id.goumai_dianhua)).setText(obj
                    .getString("jyrLxfs"));
            ((TextView) findViewById(R.id.wupin_gujia)).setText(obj
                    .getString("wpgj"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
