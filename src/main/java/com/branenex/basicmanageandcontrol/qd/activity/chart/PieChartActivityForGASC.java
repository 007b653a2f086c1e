/*
 * Shows server statistics for one region and one category as a hellocharts pie chart, with a
 * matching grid of names and counts. loadStatistics posts the region code and category type, and
 * StatisticsResponseHandler fills the shared pieDataList, notifies gridAdapter and calls
 * buildPieChart. A grid tap drills into a sub-region, the refresh button and a long press on the
 * title reset the region, and the header menu switches category through onItemChosen. initViews
 * must run before initListeners, because the loadStatistics call at the end of initListeners needs
 * statType, regionCode, pieDataList and gridAdapter already set.
 */
package com.branenex.basicmanageandcontrol.qd.activity.chart;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.PieDataBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.address.view.SpinnerAdapter;
import com.branenex.basicmanageandcontrol.address.view.SpinnerPopupWindow;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Implements OnItemChosenListener so the menu popup can report the chosen position back to this
 * activity.
 */
public class PieChartActivityForGASC extends BaseActivity implements SpinnerAdapter.OnItemChosenListener {

    private TextView resetButton;
    private GridView gridView;

    /**
     * Package-visible so the listeners and the response handler can set it. It is sent as
     * groupCode and is replaced by the server's dm after each successful load.
     */
    String regionCode;
    String chartTitle;
    /**
     * Kept as the server's string. It appears in the chart's center text and is parsed as the
     * divisor for slice percentages.
     */
    String totalNum;
    /**
     * The number of slices buildPieChart draws. The response handler sets it to the size of the
     * freshly parsed list.
     */
    int itemCount;
    private ImageButton backButton;
    private TextView titleView;
    private Button moreButton;
    private SpinnerPopupWindow menuPopup;          // 菜单弹窗
    private SpinnerAdapter menuAdapter;          // 菜单适配器
    private PieChartView pieChartView;
    private PieChartData pieChartData;

    private boolean wideSlicesSpacing=false;
    private boolean hasLabels = true;
    private boolean hasLabelsOutside =false;
    private boolean hasCenterCircle = true;
    private boolean hasLabelsOnlyForSelected =false;
    private boolean hasCenterText1 = true;
    private boolean hasCenterText2 = true;

    /**
     * Sent as the request's type. The menu position indexes both this array and categoryNames, so
     * the string array resource must list its names in this same order.
     */
    private String[] categoryCodes = {"SYRK", "SYFW", "XFS", "JKTT", "DWXX"};
    private String statType;


    /**
     * Shared by reference with gridAdapter, so the response handler fills it in place with clear
     * and addAll. Assigning a new list here would leave the grid showing the old one.
     */
    ArrayList<PieDataBean> pieDataList = null;
    private List<String> categoryNames = new ArrayList<String>();

    PieDataAdapter gridAdapter;

    // 加载总数和统计数据
    final void loadStatistics() {
        // Posts the stored login code, the current region code and the category type. The reply is
        // handled later by StatisticsResponseHandler, so nothing here waits for the result.
        RequestParams params = new RequestParams();
        params.put("userId", MyApp.getStoredValue("logincode"));
        params.put("groupCode", this.regionCode);
        params.put("type", this.statType);
        MyApp.httpClient.post(new StringBuilder(String.valueOf(AppConfig.URL)).append("mobile/tj/").append("tj.do").toString(), params, new StatisticsResponseHandler(this));

    }

    // 显示更多菜单
    final void showMoreMenu() {
        // Makes the popup half again as wide as the button, using integer math, so a 120-pixel
        // button gives a 180-pixel menu. The menu then drops down under the button.
        this.menuPopup.setWidth(this.moreButton.getWidth() * 3 / 2);
        this.menuPopup.showAsDropDown(this.moreButton);
    }

    final void buildPieChart() {
        int size = this.itemCount;

        List<SliceValue> values = new ArrayList<SliceValue>();
        for (int i = 0; i < size; ++i) {
            // Each num string is parsed as an int for the slice value. The color comes from
            // colorAt(i), the same call the grid adapter makes for the cell at that position.
            SliceValue value = new SliceValue(Integer.parseInt(this.pieDataList.get(i).getNum()), ChartColors.colorAt(i));
            values.add(value);
        }

        this.pieChartData = new PieChartData(values);
        this.pieChartData.setHasLabels(this.hasLabels);
        this.pieChartData.setHasLabelsOnlyForSelected(this.hasLabelsOnlyForSelected);
        this.pieChartData.setHasLabelsOutside(this.hasLabelsOutside);
        this.pieChartData.setHasCenterCircle(this.hasCenterCircle);
        if (this.wideSlicesSpacing) {
            this.pieChartData.setSlicesSpacing(18);
        }
        if (this.hasCenterText1) {
            this.pieChartData.setCenterText1("共计" + this.totalNum + "条");
            this.pieChartData.setCenterText1FontSize(15);
            this.pieChartData.setCenterText1Color(Color.RED);
        }
        if (this.hasCenterText2) {
            this.pieChartData.setCenterText2FontSize(14);
            this.pieChartData.setCenterText2(this.chartTitle);
        }
        this.pieChartView.setPieChartData(this.pieChartData);
    }


    // 菜单项选择回调
    @Override
    public void onItemChosen(int position) {
        if (position < 0 || position > this.categoryNames.size()) {
            return;
        } else {
            // The chosen name becomes the title with 统计 appended, and the same position picks the
            // type code before the reload.
            String name = this.categoryNames.get(position);
            this.titleView.setText(name.toString() + "统计");

            this.statType = this.categoryCodes[position];
            this.loadStatistics();
        }
    }

    // 初始化布局
    @Override
    public void initLayout() {
        setContentView(new HelpView(this.context, R.layout.activity_pie_chart, "PieChartActivityForGASC", "小助手"));
    }

    // 初始化视图
    @Override
    public void initViews() {

        // Defaults to the first category, matching the menu selection at position 0 that is set
        // below.
        this.statType = this.categoryCodes[0];

        this.backButton = (ImageButton) super.findViewById(R.id.head_back);
        this.backButton.setVisibility(View.VISIBLE);
        //设置title
        this.titleView = (TextView) super.findViewById(R.id.head_title);
        this.titleView.setText("实有人口统计");

        this.moreButton = (Button) super.findViewById(R.id.right_Btn);
        this.moreButton.setVisibility(View.VISIBLE);
        this.moreButton.setText("其他");

        // 刷新按钮
        this.resetButton = (TextView) super.findViewById(R.id.reset);



        String[] array_vals = this.getResources().getStringArray(R.array.array_tongji);
        for (int i = 0; i < array_vals.length; i++) {
            categoryNames.add(array_vals[i]);
        }
        // 菜单
        this.menuAdapter = new SpinnerAdapter(this, this.categoryNames);
        this.menuAdapter.setItems(this.categoryNames, 0);
        this.menuPopup = new SpinnerPopupWindow(this);
        this.menuPopup.setAdapter(this.menuAdapter);
        this.menuPopup.setOnItemChosenListener(this);

        this.pieChartView = (PieChartView) super.findViewById(R.id.pcv_main);

        // The stored sspcs value is the starting region, the same value RefreshClickListener
        // restores.
        this.regionCode = MyApp.getStoredValue("sspcs");
        this.pieDataList = new ArrayList<PieDataBean>();
        this.gridAdapter = new PieDataAdapter(this, this.pieDataList);
        this.gridView = (GridView) super.findViewById(R.id.gv);
        this.gridView.setAdapter(this.gridAdapter);
    }

    // 初始化监听器
    @Override
    public void initListeners() {


        // 刷新按钮点击监听器
        this.resetButton.setOnClickListener(new RefreshClickListener(this));

        // 标题长按监听器
        this.titleView.setOnLongClickListener(new RegionLongClickListener(this));

        // 列表项点击监听器，点击后更新当前区域并重新加载统计数据
        this.gridView.setOnItemClickListener(new ListItemClickListener(this));
        // 返回按钮点击监听器，设置为finish掉当前activity
        this.backButton.setOnClickListener(new FinishClickListener(this));

        // 更多按钮点击监听器，显示选项菜单
        this.moreButton.setOnClickListener(new MenuClickListener(this));

        this.pieChartView.setOnValueTouchListener(new PieValueTouchListener());

        // 加载数据 页面开始
        loadStatistics();
    }


    // Pie 点击监听器
    private class PieValueTouchListener implements PieChartOnValueSelectListener {

        @Override
        public void onValueSelected(int arcIndex, SliceValue value) {
            // Only getValue is cast to int before the multiplication, so the share comes from
            // integer division: a slice of 37 out of a total of 200 gives 3700 / 200 = 18 %.
            // arcIndex lines up with pieDataList because buildPieChart adds the slices in list
            // order.
            Toast.makeText(PieChartActivityForGASC.this, pieDataList.get(arcIndex).getMc() + "约占: " + (int) value.getValue() * 100 / Integer.parseInt(totalNum) +  " %", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueDeselected() {
        }
    }




    // 统计数据列表适配器类
    class PieDataAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        /**
         * The same list object as the activity's pieDataList, so the response handler's changes
         * appear here after notifyDataSetChanged.
         */
        private ArrayList<PieDataBean> pieDataList; //保存正在显示的数据
        private Context context;

        public PieDataAdapter(Context ctx,  ArrayList<PieDataBean> list) {
            this.context = ctx;
            this.pieDataList = list;
            this.inflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getCount() {
            return pieDataList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the bean. ListItemClickListener reads the bean from
            // pieDataList directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Inflates a row only when no recycled view is passed in, and caches its text views in
            // a ViewHolder tag so recycled rows can skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = this.inflater.inflate(R.layout.caiji_gv_listitem, null);

                viewHolder.label = (TextView) convertView.findViewById(R.id.cjzl);
                viewHolder.count = (TextView) convertView.findViewById(R.id.cjsl);
                viewHolder.container = (LinearLayout) convertView.findViewById(R.id.iteams);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            PieDataBean pd = pieDataList.get(index);

            viewHolder.label.setText(pd.getMc());
            viewHolder.count.setText(pd.getNum());
            // Uses the same colorAt index as the chart slice at this position, so each cell shares
            // its slice's color.
            viewHolder.count.setBackgroundColor(ChartColors.colorAt(index));

            return convertView;
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            // Null observers are skipped instead of being passed to the base class.
            if (observer != null) {
                super.unregisterDataSetObserver(observer);
            }
        }

        // ViewHolder类
        private class ViewHolder {
            LinearLayout container;
            TextView count;
            TextView label;
        }
    }


}
