package com.branenex.basicmanageandcontrol.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/**
 * 用于通过View触发一个区域选择框的事件监听器
 */
public class HouseholdRegionListener extends BaseClickListener implements ItemSelectCallback{
	/**
	 * 此对话框从哪个控件触发
	 */
	private int viewId;
	/**
	 * 监听器所属的Activity
	 */
	private Activity activity;
	/**
	 * 对话框显示的标题
	 */
	private String title = "";
	/**
	 * 选中项的序号
	 */
	private int selectedIndex = -1;
	/**
	 * 此选择框的参数列表
	 */
	private String[] params;
	/**
	 * 触发控件对应的文本视图
	 */
	TextView textView;
	/**
	 * 监听器触发后应当搜索数据字典 regionType
	 */
	private String regionType;
	/**
	 *用于特殊附加所需参数信息
	 */
	private String extraInfo = "";
	/**
	 * 
	 * @param txtViewId
	 *            此监听器绑定的view的Id
	 * @param title
	 *            对话框标题
	 * @param params
	 *            请求字典列表时使用的参数
	 * @param regionType   数据字典的key
	 */
	public HouseholdRegionListener(Activity activity, int txtViewId, String title,
			String[] params,String regionType) {
		super(activity);
		this.activity = activity;
		this.viewId = txtViewId;
		this.title = title;
		this.params = params;
		this.regionType = regionType;
		initViews();
	}

	private void initViews() {
		textView = (TextView) activity.findViewById(viewId);
	}

	@Override
	public void onCreated(Dialog dialog, Object arg) {
	}

	@Override
	public void onItemSelected(Dialog dialog, String regionId, int position) {
		selectedIndex = position;
		// Each choice moves regionType down one level, from hjsss to hjssshi to hjssx. The next
		// dialog opens with the chosen id as its parent. A choice at the last level opens nothing.
		// doClick resets regionType to hjsss, so each click starts again from the constructor's
		// params.
		if(regionType.equals("hjsss")){
			//选择结束第一步
			regionType = "hjssshi";
			new SelectorDialog(activity, viewId, this, "户籍所属市", regionType, extraInfo, new String[]{"SQJW_SSXQ",regionId,"shi"}).show();
		}else if(regionType.equals("hjssshi")){
			regionType = "hjssx";
			new SelectorDialog(activity, viewId, this, "户籍所属县区", regionType, extraInfo, new String[]{"SQJW_SSXQ",regionId,"xian"}).show();
		}
	}

	@Override
	public void onConfirm(Dialog dialog, Object data) {
	}

	@Override
	public void onCancel(Dialog dialog, Object arg) {
	}

	@Override
	protected void doClick() {
		regionType = "hjsss";
		new SelectorDialog(activity, viewId, this, title, regionType, extraInfo, params)
				.show();
	}

	@Override
	protected void beforeClick() {
	}
	
	
}
