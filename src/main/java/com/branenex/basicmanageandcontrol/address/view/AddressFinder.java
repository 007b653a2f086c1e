/*
 * Runs an address-picking screen where the launch extra "result" decides which tappable fields
 * appear and what opens first. Five levels, numbered 1 to 5, each own a list, an adapter over that
 * list and a ListView. loadOptions records the level and sends a GET to a dictionary endpoint
 * chosen by it. showList copies given data into one level's list, refreshes adapters and leaves
 * only that level's ListView shown. A sixth ListView shows addressList through AddressAdapter, and
 * submitSearch posts the typed text for it. initLayout, initViews and initListeners must run in
 * that order, since each relies on fields the one before sets.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.AddressBean;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AddressFinder extends BaseActivity {

  private TextView tvXian;

  TextView tvPcs, tvZrq, tvXxdz;

  TextView tvXzjd;

  TextView tvJwh;

  /**
   * Of these, only ttvPcs is read in the code here, through its tag, which submitSearch sends as
   * sspcs for codes 02 and 88.
   */
  TextView ttvXian, ttvPcs, ttvZrq, ttvXxdz;

  TextView ttvXzjd;

  TextView ttvJwh;

  ListView lvXian;

  ListView lvPcs;

  ListView lvZrq;

  private ListView lvXxdz;

  ListView lvXzjd;

  ListView lvJwh;

  EditText addressInput;

  /**
   * Each of the five level lists is created once in initViews and handed to its adapter, so later
   * changes must be made in place, as showList does, for the adapter to see them.
   */
  ArrayList<XingzhengquhuaBean> xianList;

  ArrayList<XingzhengquhuaBean> pcsList;

  ArrayList<XingzhengquhuaBean> zrqList;

  ArrayList<XingzhengquhuaBean> xzjdList;

  ArrayList<XingzhengquhuaBean> jwhList;

  private RegionAdapterOne xianAdapter;

  SelectableParamListAdapter pcsAdapter;

  private RegionAdapterThree zrqAdapter;

  private RegionAdapterTwo xzjdAdapter;

  private SelectableParamAdapter jwhAdapter;

  AddressAdapter addressAdapter;

  private Button searchButton;

  /**
   * Launch code read from the "result" extra; null or an unlisted code leaves the fields as the
   * layout set them and opens nothing at start.
   */
  String resultCode;

  /**
   * Last level passed to loadOptions; -1 until the first call.
   */
  int level = -1;

  /**
   * Replaced by a fresh list in initViews; AddressAdapter reads this field on every call, so it
   * shows whatever list the field holds at that moment.
   */
  List<AddressBean> addressList = new ArrayList<AddressBean>();

  /**
   * Hides all five level lists and the lay_xxdz block first, so at most one level list is visible
   * afterwards, and a level outside 1 to 5 leaves them all hidden. With replaceData false the
   * level's current data is only refreshed and shown again; e.g. showList(3, data, true) clears
   * zrqList, copies data into it, refreshes zrqAdapter and shows lvZrq.
   */
  protected void showList(int level, ArrayList<XingzhengquhuaBean> listData, boolean replaceData) {
    lvXian.setVisibility(View.GONE);
    lvPcs.setVisibility(View.GONE);
    lvZrq.setVisibility(View.GONE);
    lvXzjd.setVisibility(View.GONE);
    lvJwh.setVisibility(View.GONE);
    this.findViewById(R.id.lay_xxdz).setVisibility(View.GONE);
    switch (level) {
    case 1:
      if (replaceData) {
        xianList.clear();
        xianList.addAll(listData);
      }
      // Level 1 refreshes every level adapter, levels 2 and 4 also refresh the zrq and jwh
      // adapters respectively, and levels 3 and 5 refresh only their own.
      xianAdapter.notifyDataSetChanged();
      pcsAdapter.notifyDataSetChanged();
      zrqAdapter.notifyDataSetChanged();
      xzjdAdapter.notifyDataSetChanged();
      jwhAdapter.notifyDataSetChanged();
      lvXian.setVisibility(View.VISIBLE);
      break;
    case 2:
      if (replaceData) {
        pcsList.clear();
        pcsList.addAll(listData);
      }
      pcsAdapter.notifyDataSetChanged();
      zrqAdapter.notifyDataSetChanged();
      lvPcs.setVisibility(View.VISIBLE);
      break;
    case 3:
      if (replaceData) {
        zrqList.clear();
        zrqList.addAll(listData);
      }
      zrqAdapter.notifyDataSetChanged();
      lvZrq.setVisibility(View.VISIBLE);
      break;
    case 4:
      if (replaceData) {
        xzjdList.clear();
        xzjdList.addAll(listData);
      }
      xzjdAdapter.notifyDataSetChanged();
      jwhAdapter.notifyDataSetChanged();
      lvXzjd.setVisibility(View.VISIBLE);
      break;
    case 5:
      if (replaceData) {
        jwhList.clear();
        jwhList.addAll(listData);
      }
      jwhAdapter.notifyDataSetChanged();
      lvJwh.setVisibility(View.VISIBLE);
      break;
    }
  }

  // 根据传入的结果码显示可选择的字段
  final void updateFieldVisibility() {
    // Each code shows a fixed set of fields with the same background: 02 and 88 show tvXian, tvPcs
    // and tvXxdz; 01 and 04 show tvXian, tvPcs and tvZrq; 03 shows tvXian, tvPcs and tvXzjd; 66
    // shows only tvXxdz. This method never changes tvJwh.
    if (resultCode != null && resultCode.equals("02")) {
      tvXian.setVisibility(View.VISIBLE);
      tvXian.setBackgroundColor(Color.parseColor("#66f0f0f0"));
      tvPcs.setVisibility(View.VISIBLE);
      tvPcs.setBackgroundColor(Color.parseColor("#66f0f0f0"));
      tvXxdz.setVisibility(View.VISIBLE);
      tvXxdz.setBackgroundColor(Color.parseColor("#66f0f0f0"));
    } else if (resultCode != null && resultCode.equals("01")) {
      tvXian.setVisibility(View.VISIBLE);
      tvXian.setBackgroundColor(Color.parseColor("#66f0f0f0"));
      tvPcs.setVisibility(View.VISIBLE);
      tvPcs.setBackgroundColor(Color.parseColor("#66f0f0f0"));
      tvZrq.setVisibility(View.VISIBLE);
      tvZrq.setBackgroundColor(Color.parseColor("#66f0f0f0"));
    } else if (resultCode != null && resultCode.equals("03")) {
      tvXian.setVisibility(View.VISIBLE);
      tvXian.setBackgroundColor(Color.parseColor("#66f0f0f0"));
      tvPcs.setVisibility(View.VISIBLE);
      tvPcs.setBackgroundColor(Color.parseColor("#66f0f0f0"));
      tvXzjd.setVisibility(View.VISIBLE);
      tvXzjd.setBackgroundColor(Color.parseColor("#66f0f0f0"));
    } else if (resultCode != null && resultCode.equals("04")) {
      tvXian.setVisibility(View.VISIBLE);
      tvXian.setBackgroundColor(Color.parseColor("#66f0f0f0"));
      tvPcs.setVisibility(View.VISIBLE);
      tvPcs.setBackgroundColor(Color.parseColor("#66f0f0f0"));
      tvZrq.setVisibility(View.VISIBLE);
      tvZrq.setBackgroundColor(Color.parseColor("#66f0f0f0"));
    } else if (resultCode != null && resultCode.equals("88")) {
      tvXian.setVisibility(View.VISIBLE);
      tvXian.setBackgroundColor(Color.parseColor("#66f0f0f0"));
      tvPcs.setVisibility(View.VISIBLE);
      tvPcs.setBackgroundColor(Color.parseColor("#66f0f0f0"));
      tvXxdz.setVisibility(View.VISIBLE);
      tvXxdz.setBackgroundColor(Color.parseColor("#66f0f0f0"));
    } else if (resultCode != null && resultCode.equals("66")) {
      tvXxdz.setVisibility(View.VISIBLE);
      tvXxdz.setBackgroundColor(Color.parseColor("#66f0f0f0"));
    }
  }

  @Override
  public void initLayout() {
    setContentView(R.layout.activity_addressfinder);
    // Throws if the launching Intent carries no extras; a missing "result" key gives null, which
    // every later check treats as no code.
    resultCode = getIntent().getExtras().getString("result");
  }

  @Override
  public void initViews() {
    tvXian = (TextView) findViewById(R.id.tv_xian);
    tvPcs = (TextView) findViewById(R.id.tv_pcs);
    tvZrq = (TextView) findViewById(R.id.tv_zrq);
    tvXxdz = (TextView) findViewById(R.id.tv_xxdz);
    tvXzjd = (TextView) findViewById(R.id.tv_xzjd);
    tvJwh = (TextView) findViewById(R.id.tv_jwh);
    ttvXian = (TextView) findViewById(R.id.ttv_xian);
    ttvPcs = (TextView) findViewById(R.id.ttv_pcs);
    ttvZrq = (TextView) findViewById(R.id.ttv_zrq);
    ttvXxdz = (TextView) findViewById(R.id.ttv_xxdz);
    ttvXzjd = (TextView) findViewById(R.id.ttv_xzjd);
    ttvJwh = (TextView) findViewById(R.id.ttv_jwh);
    lvXian = (ListView) findViewById(R.id.lv_xian);
    lvPcs = (ListView) findViewById(R.id.lv_pcs);
    lvZrq = (ListView) findViewById(R.id.lv_zrq);
    lvXxdz = (ListView) findViewById(R.id.lv_xxdz);
    lvXzjd = (ListView) findViewById(R.id.lv_xzjd);
    lvJwh = (ListView) findViewById(R.id.lv_jwh);
    addressInput = (EditText) findViewById(R.id.et_address);
    searchButton = (Button) findViewById(R.id.pipei);
    // The level lists are made before their adapters so each adapter wraps the same instance that
    // showList later clears and refills.
    xianList = new ArrayList<XingzhengquhuaBean>();
    pcsList = new ArrayList<XingzhengquhuaBean>();
    zrqList = new ArrayList<XingzhengquhuaBean>();
    xzjdList = new ArrayList<XingzhengquhuaBean>();
    jwhList = new ArrayList<XingzhengquhuaBean>();
    addressList = new ArrayList<AddressBean>();
    xianAdapter = new RegionAdapterOne(this, xianList, "xian");
    lvXian.setAdapter(xianAdapter);
    pcsAdapter = new SelectableParamListAdapter(this, pcsList, "pcs");
    lvPcs.setAdapter(pcsAdapter);
    zrqAdapter = new RegionAdapterThree(this, zrqList, "zrq");
    lvZrq.setAdapter(zrqAdapter);
    xzjdAdapter = new RegionAdapterTwo(this, xzjdList, "xzjd");
    lvXzjd.setAdapter(xzjdAdapter);
    jwhAdapter = new SelectableParamAdapter(this, jwhList, "jwh");
    lvJwh.setAdapter(jwhAdapter);
    addressAdapter = new AddressAdapter();
    lvXxdz.setAdapter(addressAdapter);
    // Runs last because it needs the text views found above and resultCode from initLayout.
    this.updateFieldVisibility();
  }

  @Override
  public void initListeners() {
    // Each field and list gets its own listener, built with this activity.
    tvXian.setOnClickListener(new AddressFinderSearchListener(this));
    tvPcs.setOnClickListener(new PoliceStationClickListener2(this));
    tvZrq.setOnClickListener(new CommunityClickListener(this));
    tvXzjd.setOnClickListener(new SubdistrictClickListener(this));
    tvJwh.setOnClickListener(new StreetClickListener(this));
    tvXxdz.setOnClickListener(new DetailAddressClickListener(this));
    searchButton.setOnClickListener(new SearchClickListener(this));
    lvXian.setOnItemClickListener(new CountyItemClickListener3(this));
    lvPcs.setOnItemClickListener(new PoliceStationItemClickListener(this));
    lvZrq.setOnItemClickListener(new StreetItemClickListener(this));
    lvXzjd.setOnItemClickListener(new ProvinceItemClickListener(this));
    lvJwh.setOnItemClickListener(new CommitteeItemClickListener(this));
    lvXxdz.setOnItemClickListener(new AddressItemClickListener2(this));
    // Codes 02, 01, 03, 04 and 88 open the first level by simulating a tap on tvXian, and 66
    // simulates a tap on tvXxdz; any other code, or null, waits for the user.
    if (resultCode != null && (resultCode.equals("02") || resultCode.equals("01")
        || resultCode.equals("03") || resultCode.equals("04")
        || resultCode.equals("88"))) {
      // selectedPosition is static, so it keeps the value left by any earlier instance of this
      // screen; setting it to -1 here clears that before the tap.
      RegionAdapterOne.selectedPosition = -1;
      tvXian.performClick();
    } else if (resultCode != null && resultCode.equals("66")) {
      tvXxdz.performClick();
    }
  }

  final void loadOptions(int level, String filter) {
    // The field is set before the request goes out, so it names the level of the request in
    // flight.
    this.level = level;
    String url = null;
    // Levels 1 to 5 each pick a dropname, and the filter is appended to the query as given.
    switch (this.level) {
    case 1:
      url = "dictionary.do?action=getDrop&dropname=SQJW_SSXQ&filter=" + filter;
      break;
    case 2:
      url = "dictionary.do?action=getDrop&dropname=ORG.SQJW_SSPCS&filter=" + filter;
      break;
    case 3:
      url = "dictionary.do?action=getDrop&dropname=ORG.SQJW_SSZRQ&filter=" + filter;
      break;
    case 4:
      url = "dictionary.do?action=getDrop&dropname=ORG.SQJW_SSJDXZ&filter=" + filter;
      break;
    case 5:
      url = "dictionary.do?action=getDrop&dropname=ORG.SQJW_SSSQJWC&filter=" + filter;
      break;
    }
    // The relative path is joined to AppConfig.URL plus "api/", and the reply goes to a
    // RegionResponseHandler2 built with this activity.
    MyApp.httpClient.get(AppConfig.URL + "api/" + url, new RegionResponseHandler2(this));
  }

  /**
   * Builds a POST for the typed address with one scoping parameter chosen by the code: 02 and 88
   * need the value in ttvPcs's tag, 66 uses the stored "sszrq" value, and any other code,
   * including null, returns without a request.
   */
  protected void submitSearch() {
    com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
    if (resultCode != null
        && (resultCode.equals("02") 
        		|| resultCode.equals("88"))
        ) {
      // A null or empty tag shows a prompt, clears the input and stops before any request.
      if (ttvPcs.getTag() == null || ttvPcs.getTag().equals("")) {
        ToastUtil.showToast("请先选择派出所");
        addressInput.setText("");
        return;
      } else {
        params.put("sspcs", ttvPcs.getTag().toString());
      }
    } else if (resultCode != null && resultCode.equals("66")) {
      params.put("sszrq", MyApp.getStoredValue("sszrq"));
    } else {
      return;
    }
    String content = "";
    // An empty box sends an empty dzmc, so the query is then scoped only by sspcs or sszrq.
    if (addressInput.getText().toString() != null && !addressInput.getText().toString().equals("")) {
      content = addressInput.getText().toString();
    }
    try {
      // The text is URL-encoded as UTF-8 before going into the params; if that encoding failed,
      // dzmc would be left out and the request still sent.
      params.put("dzmc", URLEncoder.encode(content, "utf-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    MyApp.httpClient.post(AppConfig.URL + "api/dz/query.do", params, new AddressResponseHandler(this));

  }

  /**
   * Non-static inner adapter, so it reads the activity's addressList field directly; callers must
   * notify it after changing that list.
   */
  public class AddressAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      return addressList.size();
    }

    @Override
    public Object getItem(int position) {
      return null;
    }

    @Override
    public long getItemId(int position) {
      return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder = null;
      // Rows are recycled: a row is inflated only when none is passed in, and its TextView is
      // cached in a ViewHolder tag so reuse skips findViewById.
      if (convertView == null) {
        holder = new ViewHolder();
        convertView = LayoutInflater.from(AddressFinder.this).inflate(R.layout.item_addressfinder, null);
        holder.nameText = (TextView) convertView.findViewById(R.id.name_address);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      // Each row shows only the dzmc of the address at its position.
      holder.nameText.setText(addressList.get(position).getDzmc());
      return convertView;
    }

    class ViewHolder {
      TextView nameText;
    }
  }
}
