/*
 * Shows the details of one address code passed in through the Intent, with a summary line, unit
 * labels and a list of floors and their entries. initViews sends the first query, and the request
 * is answered asynchronously by ZgdDetailResponseHandler. The fields floorFws, basementFws and
 * menTouFws hold three categories (above-ground floors, basement and shop-front), and type decides
 * which one refreshList copies into the shared list that the adapter displays. The adapter reports
 * the clicked row and entry through onPositionChanged. When the entry broadcast arrives,
 * FwReceiver uses those indexes to flag that entry. Every resume after the first queries again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.LpbDyBean;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdBqBean;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdFws;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.FlowLayout;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZgdDetailActivity extends BaseActivity implements View.OnClickListener, ZgdDetailsListParentsAdapter.OnPositionChangeListener {
    private FlowLayout zgdFlowLayout;
    private FlowLayout jcgkFlowLayout;
    private TextView louCengTv;
    private TextView diXiaTv;
    private TextView menTouFangTv;
    private FlowLayout flowLayout;
    private LinearLayout dyLayout;
    private List<TextView> dyViews;
    private ImageButton backButton;
    private TextView countView;
    private Button bqButton;
    private ZgdDetailsListParentsAdapter listAdapter;
    private ListView parentListView;
    private List<ZgdFws> list;
    // 1 楼层，-1 地下，0 门头房
    private int type = 1;
    /**
     * Floor row and entry indexes from the last onPositionChanged call; FwReceiver uses them to
     * find the entry to update.
     */
    private int parentPosition;
    private int childPosition;
    private FwReceiver fwReceiver;
    String dzbm;
    String dzmc;

    List<LpbDyBean> lpbDyBeans;
    /**
     * Category lists that refreshList copies into list according to type; the list for the current
     * type must be non-null when refreshList runs, since addAll rejects null.
     */
    List<ZgdFws> floorFws;
    List<ZgdFws> basementFws;
    List<ZgdFws> menTouFws;
    /**
     * Unit code; when it is non-empty, queryData(null) queries by it, and onResume prefers it over
     * dzbm.
     */
    String dyhdzbm = null;
    //标识是否首次加载
    private boolean firstResume = true;
    /**
     * Records which key the last request used: true for dzbm, false for dyhdzbm.
     */
    boolean isDzbmQuery = true;
    private ArrayList<ZgdBqBean> bqBeansFirst = new ArrayList<>();
    private ArrayList<ZgdBqBean> bqBeansSecond = new ArrayList<>();
    private ArrayList<ZgdBqBean> bqBeansThird = new ArrayList<>();

    /**
     * 加载服务信息
     *
     * @param dzbm 地址编码，为null时按单元查询
     */
    void queryData(String dzbm) {
        MyApp.showProgress(this);
        RequestParams params = new RequestParams();
        // A non-null dzbm takes precedence: queryData with both codes set sends only dzbm, while
        // queryData(null) with dyhdzbm set sends dyhdzbm.
        if (dzbm != null) {
            params.put("dzbm", dzbm);
            isDzbmQuery = true;
        } else if (dyhdzbm != null && !"".equals(dyhdzbm)) {
            params.put("dyhdzbm", dyhdzbm);
            isDzbmQuery = false;
        } else {
            // The progress indicator was already shown, so this branch, which sends nothing, must
            // dismiss it before returning.
            MyApp.dismissProgress();
            return;
        }
        String url = AppConfig.URL + "mobile/xqbj/queryZgdksh.do?";
        // The reply is handled asynchronously by ZgdDetailResponseHandler, which is given this
        // activity.
        MyApp.httpClient.post(url, params, new ZgdDetailResponseHandler(this));
    }

    /**
     * setCompoundDrawables draws nothing unless bounds are set, so the bounds come from the
     * drawable's minimum size; the drawable sits below the text and marks a tab as selected or
     * not.
     */
    private void setBottomDrawable(TextView v, int resId) {
        Drawable topDrawable = getResources().getDrawable(resId);
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        v.setCompoundDrawables(null, null, null, topDrawable);
    }

    /**
     * 显示有数据的分类，并选定默认类型
     *
     * @param floorFws    地上楼层
     * @param basementFws 地下楼层
     * @param menTouFws   门头房
     */
    void updateTabVisibility(List<ZgdFws> floorFws, List<ZgdFws> basementFws, List<ZgdFws> menTouFws) {
        // 更新楼层方面的视图
        if (floorFws != null && floorFws.size() > 0) {
            louCengTv.setVisibility(View.VISIBLE);
        }
        if (basementFws != null && basementFws.size() > 0) {
            diXiaTv.setVisibility(View.VISIBLE);
        }
        if (menTouFws != null && menTouFws.size() > 0) {
            menTouFangTv.setVisibility(View.VISIBLE);
        }
        // Tabs are only ever made visible here, never hidden. The default type checks floors
        // first, then basement, then shop-front. With floors empty, a basement list of 2 and a
        // shop-front list of 1, both lower tabs show and type becomes -1. If all three lists are
        // empty, type keeps its previous value.
        if (floorFws != null && floorFws.size() > 0) {
            type = 1;
        } else if (basementFws != null && basementFws.size() > 0) {
            type = -1;
        } else if (menTouFws != null && menTouFws.size() > 0) {
            type = 0;
        }
    }

    /**
     * 根据单元列表，创建一个标签按钮布局
     *
     * @param lpbDyBeans
     */
    void buildDyButtons(List<LpbDyBean> lpbDyBeans) {
        if (lpbDyBeans != null) {
            dyViews = new ArrayList<>();
            for (LpbDyBean dy : lpbDyBeans) {
                // Each unit becomes a label whose tag holds its unit code, so a shared click
                // listener can read the code from the clicked view.
                TextView tvDy = new TextView(ZgdDetailActivity.this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                lp.setMargins(0, 0, 20, 0);
                tvDy.setLayoutParams(lp);
                tvDy.setText(dy.getBmjc());
                tvDy.setTag(dy.getDyhdzbm());
                tvDy.setBackgroundResource(R.drawable.dy_focused_false);
                tvDy.setTextColor(getResources().getColor(android.R.color.black));
                String dyhdzbm = dy.getDyhdzbm();
                tvDy.setOnClickListener(new DyTagClickListener(this));
                // 添加
                dyLayout.addView(tvDy);
                dyViews.add(tvDy);
            }
            // 默认选中第一个
            View viewAt = dyLayout.getChildAt(0);
            // The first child of dyLayout is marked as selected; with an empty unit list,
            // getChildAt returns null and nothing is highlighted.
            if (viewAt != null) {
                TextView tv = (TextView) viewAt;
                tv.setBackgroundResource(R.drawable.dy_focused_true);
                tv.setTextColor(getResources().getColor(android.R.color.white));
            }
        }
    }

    /**
     * 根据不同的类型，更新listview中的显示内容
     */
    void refreshList() {
        // 刷新
        list.clear();
        // list is the same instance the adapter holds, so clearing and refilling it in place and
        // then notifying updates the display without a new adapter.
        switch (type) {
            case 0:
                list.addAll(menTouFws);
                setBottomDrawable(louCengTv, R.drawable.lpb_louceng_select_false);
                setBottomDrawable(diXiaTv, R.drawable.lpb_louceng_select_false);
                setBottomDrawable(menTouFangTv, R.drawable.lpb_louceng_select_true);
                break;
            case -1:
                list.addAll(basementFws);
                setBottomDrawable(louCengTv, R.drawable.lpb_louceng_select_false);
                setBottomDrawable(diXiaTv, R.drawable.lpb_louceng_select_true);
                setBottomDrawable(menTouFangTv, R.drawable.lpb_louceng_select_false);
                break;
            case 1:
                list.addAll(floorFws);
                setBottomDrawable(louCengTv, R.drawable.lpb_louceng_select_true);
                setBottomDrawable(diXiaTv, R.drawable.lpb_louceng_select_false);
                setBottomDrawable(menTouFangTv, R.drawable.lpb_louceng_select_false);
                break;
        }
        // The adapter needs the type to put a minus sign before basement floor numbers.
        listAdapter.setType(type);
        // 更改数据
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 复原所有标签点击状态
     */
    void reset() {
        // dyViews is created only by buildDyButtons, so this must run after it.
        for (TextView tv : dyViews) {
            tv.setBackgroundResource(R.drawable.dy_tv_bg);
            tv.setTextColor(getResources().getColor(android.R.color.black));
        }
    }

    /**
     * 初始化顶部信息，重点人员，流动人员，总户数，可视窗户数
     */
    protected void showSummary(JSONObject saData) throws JSONException {
        // getString throws JSONException if any of these nine keys is missing, so the summary text
        // is set only when all of them are present.
        String dslczdrkAllsl = saData.getString("dslczdrkAllsl");
        String ryAll = saData.getString("ryAll");
        String dslcldrkAllsl = saData.getString("dslcldrkAllsl");
        String hsAll = saData.getString("hsAll");
        String kshsAll = saData.getString("kshsAll");
        String kscsAll = saData.getString("kscsAll");
        String ksytsAll = saData.getString("ksytsAll");
        String kscsxx = saData.getString("kscsxx");
        String kscssx = saData.getString("kscssx");

        // Example: hsAll 12, ryAll 30, dslcldrkAllsl 5, dslczdrkAllsl 1, kscsxx 3 and kscssx 8
        // give text beginning 共有12户，30人，流动5人，重点人员1人，可视楼层3-8层.
        String summary = "共有" + hsAll + "户，" + ryAll + "人，流动" + dslcldrkAllsl + "人，重点人员" + dslczdrkAllsl + "人，可视楼层"
                        + kscsxx + "-" + kscssx + "层，可视户数" + kshsAll + "户，可视窗数" + kscsAll +
                        "，可视阳台数" + ksytsAll + "。";

        countView.setText(summary);
    }

    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.activity_zgd_details, "LpbDetailActivity", "小助手"));
        // 获取楼栋标识和楼栋名称
        Intent intent = getIntent();
        if (intent != null) {
            // initViews reads dzmc for the title and dzbm for the first query, so these extras are
            // read here.
            dzbm = intent.getStringExtra("dzbm");
            dzmc = intent.getStringExtra("dzmc");
        }
        // 注册广播接收器
        fwReceiver = new FwReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.branenex.basicmanageandcontrol.qd.activity.lpb.fwlr");
        // Registered here and unregistered in onDestroy; only broadcasts carrying exactly this
        // action string reach the receiver.
        registerReceiver(fwReceiver, filter);
    }

    @Override
    public void initViews() {
        TextView title = (TextView) findViewById(R.id.head_title);
        title.setText(dzmc);
        // 楼层，地下，门头房
        louCengTv = (TextView) findViewById(R.id.louceng);
        diXiaTv = (TextView) findViewById(R.id.dixia);
        menTouFangTv = (TextView) findViewById(R.id.mentoufang);
        flowLayout = (FlowLayout) findViewById(R.id.mFlowLayout);
        zgdFlowLayout = (FlowLayout) findViewById(R.id.zgdFlowLayout);
        jcgkFlowLayout = (FlowLayout) findViewById(R.id.jcgkFlowLayout);

        bqButton = (Button) findViewById(R.id.plzjbq);
        bqButton.setVisibility(View.VISIBLE);

        // 存放标签的布局
        dyLayout = (LinearLayout) findViewById(R.id.dy_ly);
        // 返回按钮
        backButton = (ImageButton) findViewById(R.id.head_back);
        // 初始化listView
        parentListView = (ListView) findViewById(R.id.list_parent);
        countView = (TextView) findViewById(R.id.count);
        // This list is shared by reference with the adapter, refreshList and FwReceiver.
        list = new ArrayList<ZgdFws>();
        listAdapter = new ZgdDetailsListParentsAdapter(this, list, this);
        // 设置Adapter
        parentListView.setAdapter(listAdapter);
        // 请求数据
        if (!TextUtils.isEmpty(dzbm)) {
            queryData(dzbm);
        }
    }

    @Override
    public void initListeners() {
        louCengTv.setOnClickListener(this);
        diXiaTv.setOnClickListener(this);
        menTouFangTv.setOnClickListener(this);
        backButton.setOnClickListener(this);
        parentListView.setOnItemClickListener(new ZgdDetailItemClickListener(this));
        bqButton.setOnClickListener(new OpenSelectClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Each tab sets type and rebuilds the list; the back button closes the activity.
        switch (v.getId()) {
            case R.id.louceng:
                type = 1;
                refreshList();
                break;
            case R.id.dixia:
                type = -1;
                refreshList();
                break;
            case R.id.mentoufang:
                type = 0;
                refreshList();
                break;
            case R.id.head_back:
                finish();
            default:
                break;
        }
    }

    /**
     * 接收服务录入完成的广播
     */
    private class FwReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 若接收到消息，则修改对应服务实体类的exsitfw=Y
            if (intent.getAction().equals("com.branenex.basicmanageandcontrol.qd.activity.lpb.fwlr")) {
                // The indexes come from the last onPositionChanged call. The matched entry is
                // flagged Y, and the adapter then redraws, rebinding the nested rows from the
                // updated objects.
                if (list != null && list.get(parentPosition) != null && list.get(parentPosition).getLcfjlist
                        () != null
                        && list.get(parentPosition).getLcfjlist().get(childPosition) != null) {
                    list.get(parentPosition).getLcfjlist().get(childPosition).setExsitfw("Y");
                    listAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解绑
        unregisterReceiver(fwReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 1、首次直接跳过 2、之后重新查询
         */
        if (firstResume) {
            firstResume = false;
        } else if (dyhdzbm != null && !"".equals(dyhdzbm)) {
            queryData(null);
        } else {
            queryData(dzbm);
        }
    }

    @Override
    public void onPositionChanged(int parentPosition, int childPosition) {
        // Only stores the indexes; nothing is refreshed until FwReceiver uses them.
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
    }

}
