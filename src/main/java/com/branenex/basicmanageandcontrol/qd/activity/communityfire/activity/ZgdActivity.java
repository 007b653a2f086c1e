/*
 * Drives an Android form screen for one record: it reads a "type" and "id" from the launching
 * Intent, wires up pickers, the address chooser and the submit button, and can fetch and display
 * an existing record from the server. loadDetail builds a GET URL from the login code plus either
 * id or dzbm and hands the reply to LoadHandler. fillDetail copies the fields of a detail JSON
 * object into the form's TextViews, with display text and codes kept apart. saveDetail serialises
 * a ZgdBean to JSON and sends it by GET with SaveHandler. Choosing an address clears id and
 * reloads the record by that address code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.GcjzListActivity;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ZgdActivity extends BaseActivity {

    private ImageButton backButton;
    private TextView titleView;
    private Button submitButton;
    private Button rightButton;
    private LinearLayout addressLayout;
    public static int sharedFlag = 0;
    /**
     * Address code and name mirrored from the detail JSON or from the address picker's result;
     * loadDetail sends dzbm only when id is empty.
     */
    String dzbm;
    String dzmc;
    /**
     * Intent extra; the value "bg" makes initViews fetch the record at once.
     */
    String type;
    /**
     * Kept non-null so that the string concatenation in saveDetail yields "&id=" rather than
     * "&id=null" when no record id was passed.
     */
    String id;
    ZgdBean zgdBean = new ZgdBean();

    Gson gson = new Gson();


    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.activity_zgd_layout, "GcjzActivity", "小助手"));
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        if (id == null) {
            id = "";
        }


    }

    @Override
    public void initViews() {
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("删除");

        backButton = (ImageButton) findViewById(R.id.head_back);
        titleView = (TextView) findViewById(R.id.head_title);
        submitButton = (Button) findViewById(R.id.submit);

        // Both branches set the same title, text and visibility; they differ only in the listener
        // class and in whether loadDetail runs now.
        if (TextUtils.equals(type, "bg")) {
            titleView.setText("制高点信息");
            rightButton.setText("层户图");
            // Hidden until fillDetail finds ylpb equal to "Y".
            rightButton.setVisibility(View.GONE);
            loadDetail();
            rightButton.setOnClickListener(new ZgdDetailFirstListener(this));

        } else {
            titleView.setText("制高点信息");
            rightButton.setText("层户图");
            rightButton.setVisibility(View.GONE);
            rightButton.setOnClickListener(new ZgdDetailSecondListener(this));

        }

        // initListeners attaches a listener to this view and to backButton, so both must be
        // assigned before it runs.
        addressLayout = (LinearLayout) findViewById(R.id.address_layout);

    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new ZgdCloseListener(this));
        addressLayout.setOnClickListener(new ZgdAddressListListener(this));


        // The six views fed by these pickers (jzlx, gclx, dwlx, jzwsx, ldlx, wz) are the same ones
        // fillDetail fills with a "_droplb" label as text and a code as tag.
        findViewById(R.id.jzlx_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.jzlx, "建筑类型", new String[]{"SQJW_JZLX"}, "jzlx"));
        findViewById(R.id.gclx_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.gclx, "高层类型", new String[]{"SQJW_GCLX"}, "gclx"));
        findViewById(R.id.dwlx_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.dwlx, "单位类型", new String[]{"SQJW_XFDWLX"}, "dwlx"));

        findViewById(R.id.jzwsx_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.jzwsx, "建筑物属性", new String[]{
                "SQJW_ZGDGL_JZWSX"
        }, "jzwsx"));
        findViewById(R.id.ldlx_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.ldlx, "楼顶类型", new String[]{
                "SQJW_ZGDGL_LDLX"
        }, "ldlx"));
        findViewById(R.id.wz_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.wz, "位置", new String[]{
                "SQJW_ZGDGL_WZ"
        }, "wz"));
        submitButton.setOnClickListener(new SubmitClickListener2(this));

    }


    // The server sends the literal string "null" for empty fields
    void fillDetail(JSONObject json) {
        // Each field maps "null" to "", e.g. {"jzgd":"null"} shows an empty box while
        // {"jzgd":"30"} shows 30. getString throws JSONException on a missing key, which jumps to
        // the catch and leaves every later view unfilled.
        try {
            TextView addressTextView = (TextView) this.findViewById(R.id.address);
            addressTextView.setText(json.getString("dzmc").equals("null") ? "" : json.getString("dzmc"));
            // The code goes into the tag and the readable name into the text, the same split used
            // for the picker fields below.
            addressTextView.setTag(json.getString("dzbm").equals("null") ? "" : json.getString("dzbm"));
            // Mirrored into the fields so that a later loadDetail without an id can fall back to
            // this address code.
            dzbm = json.getString("dzbm").equals("null") ? "" : json.getString("dzbm");
            dzmc = json.getString("dzmc").equals("null") ? "" : json.getString("dzmc");

            TextView jzmcView = (TextView) this.findViewById(R.id.jzmc);
            jzmcView.setText(json.getString("jzwmc").equals("null") ? "" : json.getString("jzwmc"));

            TextView xqmcView = (TextView) this.findViewById(R.id.xqmc);
            xqmcView.setText(json.getString("xqmc").equals("null") ? "" : json.getString("xqmc"));

            TextView jzgdView = (TextView) this.findViewById(R.id.jzgd);
            jzgdView.setText(json.getString("jzgd").equals("null") ? "" : json.getString("jzgd"));

            TextView rzdwsView = (TextView) this.findViewById(R.id.rzdws);
            rzdwsView.setText(json.getString("rzdws").equals("null") ? "" : json.getString("rzdws"));

            TextView jzcsDsText = (TextView) this.findViewById(R.id.jzcsDs);
            jzcsDsText.setText(json.getString("jzcsDs").equals("null") ? "" : json.getString("jzcsDs"));

            TextView jzcsDxText = (TextView) this.findViewById(R.id.jzcsDx);
            jzcsDxText.setText(json.getString("jzcsDx").equals("null") ? "" : json.getString("jzcsDx"));

            TextView jzmjDsText = (TextView) this.findViewById(R.id.jzmjDs);
            jzmjDsText.setText(json.getString("jzmjDs").equals("null") ? "" : json.getString("jzmjDs"));

            TextView jzmjDxText = (TextView) this.findViewById(R.id.jzmjDx);
            jzmjDxText.setText(json.getString("jzmjDx").equals("null") ? "" : json.getString("jzmjDx"));

            TextView jzlxView = (TextView) this.findViewById(R.id.jzlx);
            // The "_droplb" key holds the label shown to the user, and the plain key holds the
            // code stored in the tag.
            jzlxView.setText(json.getString("jzlx_droplb").equals("null") ? "" : json.getString("jzlx_droplb"));
            jzlxView.setTag(json.getString("jzlx").equals("null") ? "" : json.getString("jzlx"));

            TextView gclxView = (TextView) this.findViewById(R.id.gclx);
            gclxView.setText(json.getString("gclx_droplb").equals("null") ? "" : json.getString("gclx_droplb"));
            gclxView.setTag(json.getString("gclx").equals("null") ? "" : json.getString("gclx"));

            TextView dwlxView = (TextView) this.findViewById(R.id.dwlx);
            dwlxView.setText(json.getString("dwlx_droplb").equals("null") ? "" : json.getString("dwlx_droplb"));
            dwlxView.setTag(json.getString("dwlx").equals("null") ? "" : json.getString("dwlx"));

            TextView rksView = (TextView) this.findViewById(R.id.rks);
            rksView.setText(json.getString("rks").equals("null") ? "" : json.getString("rks"));
            TextView jjwmbjlView = (TextView) this.findViewById(R.id.jjwmbjl);
            jjwmbjlView.setText(json.getString("jjwmbjl").equals("null") ? "" : json.getString("jjwmbjl"));
            TextView kslcsqView = (TextView) this.findViewById(R.id.kslcsq);
            // The view ids and JSON keys don't match name-for-name here: kslcsq reads "kscsxx" and
            // kslcsz reads "kscssx".
            kslcsqView.setText(json.getString("kscsxx").equals("null") ? "" : json.getString("kscsxx"));
            TextView kslcszView = (TextView) this.findViewById(R.id.kslcsz);
            kslcszView.setText(json.getString("kscssx").equals("null") ? "" : json.getString("kscssx"));
            TextView kscsView = (TextView) this.findViewById(R.id.kscs);
            kscsView.setText(json.getString("kscs").equals("null") ? "" : json.getString("kscs"));

            TextView ksytsView = (TextView) this.findViewById(R.id.ksyts);
            ksytsView.setText(json.getString("ksyts").equals("null") ? "" : json.getString("ksyts"));
            TextView ldkscsView = (TextView) this.findViewById(R.id.ldkscs);
            ldkscsView.setText(json.getString("ldkscs").equals("null") ? "" : json.getString("ldkscs"));
            TextView ldksytsView = (TextView) this.findViewById(R.id.ldksyts);
            ldksytsView.setText(json.getString("ldksyts").equals("null") ? "" : json.getString("ldksyts"));


            TextView jzwsxView = (TextView) this.findViewById(R.id.jzwsx);
            jzwsxView.setText(json.getString("jzwsx_droplb").equals("null") ? "" : json.getString("jzwsx_droplb"));
            jzwsxView.setTag(json.getString("jzwsx").equals("null") ? "" : json.getString("jzwsx"));

            TextView ldlxView = (TextView) this.findViewById(R.id.ldlx);
            ldlxView.setText(json.getString("ldlx_droplb").equals("null") ? "" : json.getString("ldlx_droplb"));
            ldlxView.setTag(json.getString("ldlx").equals("null") ? "" : json.getString("ldlx"));

            TextView wzView = (TextView) this.findViewById(R.id.wz);
            wzView.setText(json.getString("wz_droplb").equals("null") ? "" : json.getString("wz_droplb"));
            wzView.setTag(json.getString("wz").equals("null") ? "" : json.getString("wz"));

            // Only the exact string "Y" shows the right button; any other value, including "null",
            // hides it.
            if (TextUtils.equals("Y", json.getString("ylpb"))) {
                rightButton.setVisibility(View.VISIBLE);
            } else {
                rightButton.setVisibility(View.GONE);
            }


        } catch (JSONException e) {
            // The exception is only printed, so views filled before the failing key keep their new
            // values and the rest keep their old ones.
            e.printStackTrace();
        }

    }


    void loadDetail() {
        MyApp.showProgress(this);
        // Stays null only if the encoding throws, which cannot happen for "utf-8" since every Java
        // platform supports it.
        String loadStr = null;
        try {

            loadStr = AppConfig.URL + "mobile/zhiGaoDian/getDetail.do?userId=" + URLEncoder.encode(MyApp.getValueByKey("logincode"), "utf-8");
            // id wins over dzbm. For example, id "42" gives "...&id=42", while an empty id gives
            // "...&dzbm=" followed by the current address code.
            if (!TextUtils.isEmpty(id)) {
                loadStr += "&id=" + id;
            } else {
                loadStr += "&dzbm=" + dzbm;
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The request is asynchronous; the reply goes to LoadHandler with this activity passed in.
        MyApp.httpClient.get(loadStr, new LoadHandler(this));
    }

    void saveDetail(ZgdBean bean) {
        String jsonStr = gson.toJson(bean, ZgdBean.class);
        // Set before the request is sent, so it is set whatever the outcome of the save.
        GcjzListActivity.refreshFlag = 1;
        MyApp.showProgress(this);
        String saveUrl = "";
        try {
            // The JSON is URL-encoded first and then passed through ParamEncoder.encode. id is ""
            // for a record that was never loaded by id or was reset by an address choice.
            saveUrl = AppConfig.URL + "mobile/zhiGaoDian/saveDetail.do?userId=" + URLEncoder.encode(MyApp.getValueByKey("logincode"), "utf-8") + "&jsonstr=" + ParamEncoder.encode(URLEncoder.encode(jsonStr, "utf-8")) + "&id=" + id;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // saveUrl stays "" only if the encoding above threw.
        MyApp.httpClient.get(saveUrl, new SaveHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request/result code pair is handled. The extras are read without a null check,
        // so a matching result must carry data.
        if (requestCode == 654321 && resultCode == 123456) {
            Bundle b = data.getExtras();
            TextView addressText = (TextView) findViewById(R.id.address);
            addressText.setText(b.getString("dzmc"));
            addressText.setTag(b.getString("dzbm"));
            // With an empty address code, the text and tag still change but nothing is reloaded
            // and id is kept.
            if (!TextUtils.isEmpty(b.getString("dzbm"))) {
                // Clearing id makes loadDetail look the record up by the new dzbm. It also makes a
                // later saveDetail send an empty id.
                id = "";
                dzbm = b.getString("dzbm");
                dzmc = b.getString("dzmc");
                loadDetail();
            }

        }
        // Called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
