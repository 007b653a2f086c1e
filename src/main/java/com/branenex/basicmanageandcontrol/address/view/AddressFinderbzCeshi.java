/*
 * Runs an address-picking screen that sends its result back to the caller with result code 102.
 * initLayout copies the caller's extras (mode in resultType, isXq, preset names and codes) into
 * fields and sets the layout. initViews binds the views against that layout, and initListeners
 * wires the clicks, so the three must run in that order. openSelector launches AddressFinderbzxx
 * for one row level, and its result arrives in onActivityResult, which fills the row and calls
 * loadList for the item's children. onAddressSelected applies a code and name to the next row or
 * ends the screen, and the submit button ends it through ConfirmDetailClickListener.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.util.ArrayList;

public class AddressFinderbzCeshi extends BaseActivity {

    private TextView xianTab;
    TextView pcsTab, xxdzTab, xianTitleView, pcsTitleView, xxdzTitleView;
    ListView xianListView, pcsListView;

    ArrayList<XingzhengquhuaBean> xianList, pcsList;

    private RegionAdapterOne xianAdapter;
    SelectableParamListAdapter pcsAdapter;

    /**
     * Set by loadDictionary to the dictionary type it last requested (1 or 2 in its switch); stays
     * -1 until then.
     */
    int dictType = -1;
    /**
     * onAddressSelected compares this with "2" to "5" and with the empty, "null" and null cases to
     * choose which row opens next or whether the screen finishes. The initial empty value takes
     * the finishing branch.
     */
    String stage = "";
    /**
     * Mode from the "result" extra, checked against "02", "55", "66" and "88" to choose the tabs,
     * the selector parameters and whether a pick ends the screen. openSelector calls equals on it
     * directly, so it must be non-null there.
     */
    String resultType;
    /**
     * Code (dm) of the latest item returned by AddressFinderbzxx.
     */
    String selectedCode="";

    LinearLayout jlxLayout;//街路巷布局
    TextView jlxView, mphView, lphView, dyhView, fjhView, srkView;
    TextView jlxValueView;
    private TextView mphValueView, lphValueView, dyhValueView, fjhValueView;
    private LinearLayout mphLayout, lphLayout, dyhLayout, fjhLayout;
    private RelativeLayout srkLayout;

    private int category;
    private String jlxdm = "" ;
    private String jlxmc = "" ;
    private String mphName = "";
    private String mphCode = "";
    private String lphName = "";
    private String lphCode = "";
    private String dyhName = "";
    private String dyhCode = "";
    private String fjhName = "";
    private String fjhCode = "";
    /**
     * From the "isxq" extra. "Y" pre-fills the rows in initListeners, sends sspcs as pcscode, and
     * uses jlxdm as the mph parent code. Several places call isXq.equals directly, so the extra
     * has to be present.
     */
    String isXq ;

    /**
     * The "sspcs" extra. The submit listener always returns it as pcscode, and onAddressSelected
     * does so when isXq is "Y".
     */
    String sspcs = "";

    /**
     * Applies one chosen item at the level held in stage. For stages "2" to "5", that level's row
     * becomes visible and deeper rows are hidden. The code goes into that row's value-view tag,
     * and the text and tag of that row and every deeper row are blanked, so an old deeper pick
     * can't outlive a new parent. Example: stage "3" shows lph, hides dyh and fjh, and blanks lph,
     * dyh and fjh.
     */
    protected void onAddressSelected(String code, String name) {
        if (stage != null && stage.equals("2")) {
            mphLayout.setVisibility(View.VISIBLE);//门楼牌
            lphLayout.setVisibility(View.GONE);//楼牌
            dyhLayout.setVisibility(View.GONE);//单元
            fjhLayout.setVisibility(View.GONE);//房间
            mphValueView.setTag(code);
            mphView.setTag("");
            mphView.setText("");
            lphView.setTag("");
            lphView.setText("");
            dyhView.setTag("");
            dyhView.setText("");
            fjhView.setTag("");
            fjhView.setText("");

        } else if (stage != null && stage.equals("3")) {
            lphLayout.setVisibility(View.VISIBLE);//楼牌
            dyhLayout.setVisibility(View.GONE);//单元
            fjhLayout.setVisibility(View.GONE);//房间
            lphValueView.setTag(code);
            lphView.setTag("");
            lphView.setText("");
            dyhView.setTag("");
            dyhView.setText("");
            fjhView.setTag("");
            fjhView.setText("");
        } else if (stage != null && stage.equals("4")) {
            dyhLayout.setVisibility(View.VISIBLE);//单元
            fjhLayout.setVisibility(View.GONE);//房间
            dyhValueView.setTag(code);
            dyhView.setTag("");
            dyhView.setText("");
            fjhView.setTag("");
            fjhView.setText("");
            // In mode "55" a pick at this level ends the screen. The current names and codes, plus
            // name and code as xxdzvalue and xxdzcode, go into the launching intent's extras and
            // are returned with code 102.
            if (resultType != null && resultType.equals("55")) {
                Intent intent = getIntent();
                Bundle bundle = intent.getExtras();
                bundle.putString("jlxmc", jlxmc);
                bundle.putString("mphmc", mphName);
                bundle.putString("lphmc", lphName);
                bundle.putString("dyhmc", dyhName);
                bundle.putString("fjhmc", fjhName);
                bundle.putString("jlxdm", jlxdm);
                bundle.putString("mphdm", mphCode);
                bundle.putString("xxdzvalue", name);
                bundle.putString("xxdzcode", code);
                intent.putExtras(bundle);
                setResult(102, intent);
                finish();
            }
        } else if (stage != null && stage.equals("5")) {
            // Same as stage "4", one level deeper. Here too, mode "55" returns at once.
            fjhLayout.setVisibility(View.VISIBLE);//房间
            fjhValueView.setTag(code);
            fjhView.setTag("");
            fjhView.setText("");
            if (resultType != null && resultType.equals("55")) {
                Intent intent = getIntent();
                Bundle bundle = intent.getExtras();
                bundle.putString("jlxmc", jlxmc);
                bundle.putString("mphmc", mphName);
                bundle.putString("lphmc", lphName);
                bundle.putString("dyhmc", dyhName);
                bundle.putString("fjhmc", fjhName);
                bundle.putString("jlxdm", jlxdm);
                bundle.putString("mphdm", mphCode);
                bundle.putString("xxdzvalue", name);
                bundle.putString("xxdzcode", code);
                intent.putExtras(bundle);
                setResult(102, intent);
                finish();
            }
        } else if (stage == null || stage.equals("") || stage.equals("null")) {
            // An empty stage (the initial value), the literal "null" or null makes this pick the
            // final address.
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // xianvalue and pcscode are added only when resultType is set and is neither "66" nor
            // "55". In that case pcscode is sspcs when isXq is "Y"; otherwise it is the pcs
            // title's tag, which must then be set.
            if (resultType != null && !resultType.equals("66") && !resultType.equals("55")) {
                bundle.putString("xianvalue", xianTitleView.getText().toString());
                if (isXq.equals("Y")) {
                    bundle.putString("pcscode", sspcs);
                } else {
                    bundle.putString("pcscode", pcsTitleView.getTag().toString());
                }
            }
            bundle.putString("jlxmc", jlxmc);
            bundle.putString("mphmc", mphName);
            bundle.putString("lphmc", lphName);
            bundle.putString("dyhmc", dyhName);
            bundle.putString("fjhmc", fjhName);
            bundle.putString("jlxdm", jlxdm);
            bundle.putString("mphdm", mphCode);
            bundle.putString("xxdzvalue", name);
            bundle.putString("xxdzcode", code);
            intent.putExtras(bundle);
            // In mode "88" or with a null resultType, the extras are written into the intent but
            // the screen stays open. Every other mode returns 102 and finishes.
            if ((resultType != null && !resultType.equals("88"))){
                setResult(102, intent);
                finish();
            }
        }
    }

    /**
     * Modes "02" and "88" show all three tabs, and "66" and "55" show only the xxdz tab, each with
     * the same background color. Any other mode leaves the tabs as the layout defines them.
     */
    final void updateTabVisibility() {
        if (resultType!= null && resultType.equals("02")) {
            xianTab.setVisibility(View.VISIBLE);
            xianTab.setBackgroundColor(Color.parseColor("#66f0f0f0"));
            pcsTab.setVisibility(View.VISIBLE);
            pcsTab.setBackgroundColor(Color.parseColor("#66f0f0f0"));
            xxdzTab.setVisibility(View.VISIBLE);
            xxdzTab.setBackgroundColor(Color.parseColor("#66f0f0f0"));
        } else if (resultType!= null && resultType.equals("88")) {
            xianTab.setVisibility(View.VISIBLE);
            xianTab.setBackgroundColor(Color.parseColor("#66f0f0f0"));
            pcsTab.setVisibility(View.VISIBLE);
            pcsTab.setBackgroundColor(Color.parseColor("#66f0f0f0"));
            xxdzTab.setVisibility(View.VISIBLE);
            xxdzTab.setBackgroundColor(Color.parseColor("#66f0f0f0"));
        } else if (resultType!= null && resultType.equals("66")) {
            xxdzTab.setVisibility(View.VISIBLE);
            xxdzTab.setBackgroundColor(Color.parseColor("#66f0f0f0"));
        } else if (resultType!= null && resultType.equals("55")) {
            xxdzTab.setVisibility(View.VISIBLE);
            xxdzTab.setBackgroundColor(Color.parseColor("#66f0f0f0"));
        }
    }

    /**
     * Requests the first page of 20 children of a chosen item. lx "-1" asks getMphList with the
     * code as jlxCode, and lx "2" to "5" asks getLhList with it as mphCode. Any other lx, null
     * included, returns without a request. The response goes to TestAddressCodeHandler together
     * with the code and name.
     */
    private void loadList(String addressCode, String addressName, String lx) {

        RequestParams params = new RequestParams();
        params.put("curPageNum", "1");
        params.put("rowOfPage", "20");
        String uri = "";
        if (lx != null && lx.equals("-1")) {
            params.put("jlxCode", addressCode);
            uri = "mobile/dz/getMphList.do?";

        } else if (lx != null && (lx.equals("2") || lx.equals("3") || lx.equals("4") || lx.equals("5"))) {
            params.put("mphCode", addressCode);
            uri = "mobile/dz/getLhList.do?";
        } else{
            return;
        }

        String requestURI = AppConfig.URL + uri;
        MyApp.httpClient.post(requestURI, params, new TestAddressCodeHandler(this,addressCode, addressName));
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_addressfinderbz);
        // getExtras is used without a null check, so the caller must send extras. getString gives
        // null for each absent key, so preset names can be null, and initListeners uses that to
        // decide which rows to pre-fill. getInt gives 0 when category is missing.
        Bundle bundle = getIntent().getExtras();
        resultType = bundle.getString("result");
        category = bundle.getInt("category");
        isXq = bundle.getString("isxq");
        jlxmc = bundle.getString("jlxmc");
        mphName = bundle.getString("mphmc");
        lphName = bundle.getString("lphmc");
        dyhName = bundle.getString("dyhmc");
        fjhName = bundle.getString("fjhmc");
        jlxdm = bundle.getString("jlxdm");
        mphCode = bundle.getString("mphdm");
        sspcs = bundle.getString("sspcs");
    }

    @Override
    public void initViews() {

        xianTab = (TextView) findViewById(R.id.tv_xian);
        pcsTab = (TextView) findViewById(R.id.tv_pcs);
        xxdzTab = (TextView) findViewById(R.id.tv_xxdz);

        xianTitleView = (TextView) findViewById(R.id.ttv_xian);
        pcsTitleView = (TextView) findViewById(R.id.ttv_pcs);
        xxdzTitleView = (TextView) findViewById(R.id.ttv_xxdz);

        xianListView = (ListView) findViewById(R.id.lv_xian);
        pcsListView = (ListView) findViewById(R.id.lv_pcs);

        jlxView = (TextView) findViewById(R.id.tv_jlx);
        mphView = (TextView) findViewById(R.id.tv_mph);
        lphView = (TextView) findViewById(R.id.tv_lph);
        dyhView = (TextView) findViewById(R.id.tv_dyh);
        fjhView = (TextView) findViewById(R.id.tv_fjh);
        srkView = (TextView) findViewById(R.id.tv_srk);

        jlxValueView = (TextView) findViewById(R.id.tvv_jlx);
        mphValueView = (TextView) findViewById(R.id.tvv_mph);
        lphValueView = (TextView) findViewById(R.id.tvv_lph);
        dyhValueView = (TextView) findViewById(R.id.tvv_dyh);
        fjhValueView = (TextView) findViewById(R.id.tvv_fjh);

        jlxLayout = (LinearLayout) findViewById(R.id.lay_jlx);
        mphLayout = (LinearLayout) findViewById(R.id.lay_mph);
        lphLayout = (LinearLayout) findViewById(R.id.lay_lph);
        dyhLayout = (LinearLayout) findViewById(R.id.lay_dyh);
        fjhLayout = (LinearLayout) findViewById(R.id.lay_fjh);
        srkLayout = (RelativeLayout) findViewById(R.id.lay_srk);

        // These lists are created once and handed to the adapters. showList changes their contents
        // in place and notifies, so they must not be replaced by new lists.
        xianList = new ArrayList<XingzhengquhuaBean>();
        pcsList = new ArrayList<XingzhengquhuaBean>();

        xianAdapter = new RegionAdapterOne(this, xianList,"xian");
        xianListView.setAdapter(xianAdapter);
        pcsAdapter = new SelectableParamListAdapter(this, pcsList,"pcs");
        pcsListView.setAdapter(pcsAdapter);

        // Needs resultType from initLayout and the tab views bound just above.
        updateTabVisibility();
    }

    /**
     * 切换不同的级别显示不同的内容
     *
     * @param type  行政级别
     * @param list  行政列表
     * @param initAdapter  是否需要初始化适配器
     */
    protected void showList(int type , ArrayList<XingzhengquhuaBean> list, boolean initAdapter) {
        // The lists and the xxdz panel are hidden first. After this, exactly one list is visible
        // for type 1 or 2, and none for any other type.
        xianListView.setVisibility(View.GONE);
        pcsListView.setVisibility(View.GONE);
        findViewById(R.id.lay_xxdz).setVisibility(View.GONE);
        switch(type){
            case 1:
                // With initAdapter false, the list keeps its current items and is only redrawn.
                if (initAdapter) {
                    xianList.clear();
                    xianList.addAll(list);
                }
                xianAdapter.notifyDataSetChanged();
                // Case 1 also refreshes the pcs adapter, although only the xian list is shown.
                pcsAdapter.notifyDataSetChanged();
                xianListView.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (initAdapter) {
                    pcsList.clear();
                    pcsList.addAll(list);
                }
                pcsAdapter.notifyDataSetChanged();
                pcsListView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Starts AddressFinderbzxx with request code 1 for the level named by dzlx ("jlx", "mph",
     * "lph", "dyh" or "fjh") and passes the parent code to search under. The tvv_ value-view tags
     * hold those parent codes, and getTag().toString() needs the tag set. resultType and isXq must
     * be non-null wherever the jlx and mph paths read them. Any other dzlx sends only flag and
     * category.
     */
    protected void openSelector(String dzlx) {
        Intent i = new Intent();
        i.setClass(this, AddressFinderbzxx.class);
        Bundle bundle = new Bundle();
        bundle.putString("flag", dzlx);
        bundle.putInt("category", category);

        // Outside modes "66" and "55", the jlx search is scoped by the jlx value-view tag, sent
        // with type "pcs".
        if (dzlx.equals("jlx") && (!resultType.equals("66") && !resultType.equals("55"))) {
            bundle.putString("code", ((TextView)findViewById(R.id.tvv_jlx)).getTag().toString());
            bundle.putString("type", "pcs");
        }else if (dzlx.equals("jlx") && (resultType.equals("66") || resultType.equals("55"))) {
            // In modes "66" and "55", the scope comes from the stored sspcs preference. With isXq
            // "Y" no type is sent, and AddressFinderbzxx then adds neither a scope code nor the
            // search text to its jlx request.
            bundle.putString("code", MyApp.getPreference("sspcs"));
            if (!isXq.equals("Y")) {
                bundle.putString("type", "pcs");
            }
        }  else if (dzlx.equals("mph")) {
            // codepcs travels with the mph search as pcsdm. code is the street the door plates
            // belong to: jlxdm when isXq is "Y", otherwise the mph value-view tag that
            // onAddressSelected sets at stage "2".
            if (resultType.equals("66") || resultType.equals("55")) {
                bundle.putString("codepcs", MyApp.getPreference("sspcs"));
            } else {
                bundle.putString("codepcs", ((TextView) findViewById(R.id.tvv_jlx)).getTag().toString()); //派出所编码
            }
            if (!isXq.equals("Y")) {
                bundle.putString("code", ((TextView) findViewById(R.id.tvv_mph)).getTag().toString());
            } else {
                bundle.putString("code", jlxdm);
            }
        } else if (dzlx.equals("lph")) {
            bundle.putString("code", ((TextView)findViewById(R.id.tvv_lph)).getTag().toString());
        } else if (dzlx.equals("dyh")) {
            bundle.putString("code", ((TextView)findViewById(R.id.tvv_dyh)).getTag().toString());
        } else if (dzlx.equals("fjh")) {
            bundle.putString("code", ((TextView)findViewById(R.id.tvv_fjh)).getTag().toString());
        }

        i.putExtras(bundle);
        startActivityForResult(i, 1);
    }

    /**
     * Only result code 111 is handled, so any other result leaves the screen unchanged. The extras
     * carry flag as the level, mc as the row text, dm as the row code, and qdzmc and dzxxcd as
     * loadList's name and lx.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        switch (resultCode) {
            case 111:
                Bundle bundle = data.getExtras();
                String flag = bundle.getString("flag");
                TextView selectedField=null;
                // Picking a jlx hides the srk layout. Picking lph, dyh or fjh shows it, and so
                // does mph, but only in mode "88".
                if (flag != null && flag.equals("jlx")) {
                    selectedField = (TextView) findViewById(R.id.tv_jlx);
                    srkLayout.setVisibility(View.GONE);
                    jlxmc = bundle.getString("mc");
                    jlxdm = bundle.getString("dm");
                } else if (flag != null && flag.equals("mph")) {
                    selectedField = (TextView) findViewById(R.id.tv_mph);
                    // mphName and mphCode change only in mode "88". In other modes they keep the
                    // launch values, which the return bundles still send.
                    if (resultType != null && resultType.equals("88")) {
                        srkLayout.setVisibility(View.VISIBLE);
                        mphName = bundle.getString("mc");
                        mphCode = bundle.getString("dm");
                    }
                } else if (flag != null && flag.equals("lph")) {
                    selectedField = (TextView) findViewById(R.id.tv_lph);
                    srkLayout.setVisibility(View.VISIBLE);
                    lphName = bundle.getString("mc");
                } else if (flag != null && flag.equals("dyh")) {
                    selectedField = (TextView) findViewById(R.id.tv_dyh);
                    srkLayout.setVisibility(View.VISIBLE);
                    dyhName = bundle.getString("mc");
                } else if (flag != null && flag.equals("fjh")) {
                    selectedField = (TextView) findViewById(R.id.tv_fjh);
                    srkLayout.setVisibility(View.VISIBLE);
                    fjhName = bundle.getString("mc");
                }
                // The picked name and code go onto the tv_ row, not its tvv_ value view;
                // onAddressSelected sets the tvv_ tags.
                selectedField.setText(bundle.getString("mc"));
                selectedField.setTag(bundle.getString("dm"));
                selectedCode=bundle.getString("dm");
                // dzxxcd picks the endpoint in loadList, and qdzmc travels with the request to its
                // handler.
                loadList(bundle.getString("dm") , bundle.getString("qdzmc"), bundle.getString("dzxxcd"));
                break;

            default:
                break;
        }
    }

    /**
     * Reads views bound in initViews and fields set in initLayout, so it must run after both.
     */
    @Override
    public void initListeners() {
        xianTab.setOnClickListener(new CityClickListener(this));
        pcsTab.setOnClickListener(new TestCountyClickListener(this));
        xxdzTab.setOnClickListener(new TestDetailFormClickListener(this));
        xianListView.setOnItemClickListener(new TestCountyItemClickListener(this));
        pcsListView.setOnItemClickListener(new TestTownItemClickListener(this));

        findViewById(R.id.lay_jlx).setOnClickListener(new TestNeighborhoodClickListener(this));
        findViewById(R.id.lay_mph).setOnClickListener(new TestDoorNumberClickListener(this));
        findViewById(R.id.lay_lph).setOnClickListener(new TabLphClickListener(this));
        findViewById(R.id.lay_dyh).setOnClickListener(new TabDyhClickListener(this));
        findViewById(R.id.lay_fjh).setOnClickListener(new RoomNumberClickListener(this));
        findViewById(R.id.submit).setOnClickListener(new ConfirmDetailClickListener());


        // Modes "66" and "02" seed the jlx value-view tag with the stored sspcs preference, which
        // gives openSelector a scope for jlx. They also open the xxdz tab at once, as if it were
        // tapped.
        if (resultType != null &&
                (resultType.equals("66") || resultType.equals("02"))) {
            jlxValueView.setTag(MyApp.getPreference("sspcs"));
            xxdzTab.performClick();
        }
        // With isXq "Y", the jlx row shows the preset jlxmc, and each deeper row is shown only
        // when its preset name extra was present. Only the mph row also gets its code as a
        // value-view tag.
        if (isXq.equals("Y")) {
            srkLayout.setVisibility(View.GONE);
            jlxLayout.setVisibility(View.VISIBLE);
            jlxView.setText(jlxmc);
            if (mphName != null) {
                mphLayout.setVisibility(View.VISIBLE);
                mphView.setText(mphName);
                mphValueView.setTag(mphCode);
            }
            if (lphName != null) {
                lphLayout.setVisibility(View.VISIBLE);
                lphView.setText(lphName);
            }

            if (dyhName != null) {
                dyhLayout.setVisibility(View.VISIBLE);
                dyhView.setText(dyhName);
            }

            if (fjhName != null) {
                fjhLayout.setVisibility(View.VISIBLE);
                fjhView.setText(fjhName);
            }
        }
    }

    /**
     * Every visible row adds its text and its value-view tag, in jlx, mph, lph, dyh, fjh order,
     * with no separator. Take a visible jlx row "A路" tagged "01" and an mph row "5号" tagged "02":
     * xxdzvalue is "A路5号" and xxdzcode is "0102". A pre-filled lph, dyh or fjh row without a tag adds
     * no code.
     */
    class ConfirmDetailClickListener implements OnClickListener {

        public void onClick(View v) {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();

            // Names and codes come from the fields, which hold the launch extras as updated by
            // later selector results.
            bundle.putString("pcscode", sspcs);
            bundle.putString("jlxmc", jlxmc);
            bundle.putString("mphmc", mphName);
            bundle.putString("lphmc", lphName);
            bundle.putString("dyhmc", dyhName);
            bundle.putString("fjhmc", fjhName);
            bundle.putString("jlxdm", jlxdm);
            bundle.putString("mphdm", mphCode);

            // The value built from the visible rows below overwrites this concatenation.
            bundle.putString("xxdzvalue", jlxmc+mphName+lphName+dyhName+fjhName);
            String strValue = "";
            String strCode = "";
            if (jlxLayout.getVisibility() == View.VISIBLE) {
                strValue = jlxView.getText().toString();
                // A visible jlx or mph row needs a tag on its value view, because getTag is
                // dereferenced here. Deeper rows treat a missing tag as empty.
                strCode = jlxValueView.getTag().toString();
            }
            if (mphLayout.getVisibility() == View.VISIBLE) {
                strValue = strValue + mphView.getText().toString();
                strCode = strCode+mphValueView.getTag().toString();
            }
            if (lphLayout.getVisibility() == View.VISIBLE) {
                strValue = strValue + lphView.getText().toString();
                strCode = strCode+(lphValueView.getTag() == null ? "" : lphValueView.getTag().toString());
            }
            if (dyhLayout.getVisibility() == View.VISIBLE) {
                strValue = strValue + dyhView.getText().toString();
                strCode = strCode+(dyhValueView.getTag() == null ? "" : dyhValueView.getTag().toString());
            }
            if (fjhLayout.getVisibility() == View.VISIBLE) {
                strValue = strValue + fjhView.getText().toString();
                strCode = strCode+(fjhValueView.getTag() == null ? "" : fjhValueView.getTag().toString());
            }
            bundle.putString("xxdzvalue", strValue);
            bundle.putString("xxdzcode", strCode);
            intent.putExtras(bundle);
            setResult(102, intent);
            finish();
        }
    }

    /**
     * Fetches a dictionary dropdown by GET: type 1 asks for SQJW_SSXQ and type 2 for
     * ORG.SQJW_SSPCS, with filter appended to the query string as given. dictType keeps the type
     * requested, and the response goes to TestRegionListHandler.
     */
    final void loadDictionary(int type, String filter) {
        dictType = type;
        String action=null;
        switch (dictType) {
            case 1:
                action="dictionary.do?action=getDrop&dropname=SQJW_SSXQ&filter=" + filter;
                break;
            case 2:
                action="dictionary.do?action=getDrop&dropname=ORG.SQJW_SSPCS&filter=" + filter;
                break;
        }

        String requestURI = AppConfig.URL + "api/" + action;
        MyApp.httpClient.get(requestURI, new TestRegionListHandler(this));
    }
}
