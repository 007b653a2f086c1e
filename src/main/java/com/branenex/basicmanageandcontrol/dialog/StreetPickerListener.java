/*
 * Opens a MultiChoiceDialog when its view is clicked, with this object as the dialog's callback.
 * When params has three entries, params[2] names the level, and doClick looks up the parent-level
 * view at cascadeViewId. If that view is absent or its tag holds no id, it shows a toast and
 * returns; otherwise it copies the id into params[1]. After a pick, MultiChoiceDialog's static
 * selectedId is kept in extraInfo and passed to every later opening, because cancelling leaves it
 * in place.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * 用于通过View触发一个区域选择框的事件监听器
 */
public class StreetPickerListener extends BaseClickListener implements ItemSelectCallback{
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
	private int[] tagViewIds;
	private int cascadeViewId;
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
	public StreetPickerListener(Activity activity, int txtViewId, String title,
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
	public void onItemSelected(Dialog dialog, String regionName, int position) {
		// The static field is read right after the pick, so it reflects this dialog's selection.
		extraInfo = MultiChoiceDialog.selectedId;
		selectedIndex = position;
		if(params.length == 3 && tagViewIds != null){
			for(int i = 0; i < tagViewIds.length; i++){
				TextView view = (TextView) activity.findViewById(tagViewIds[i]);
				view.setText("");
				view.setTag(null);
			}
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
		// The levels shi, xian, jiedao, juweihui, paichusuo and zerenqu need a parent id. Other
		// array lengths or params[2] values open the dialog with params unchanged.
		if(params.length==3){
			if(params[2].equals("shi")){
				// A null view, a missing tag, an empty string or the text "null" all lead to the
				// toast and an early return.
				TextView cascadeView = (TextView) activity.findViewById(cascadeViewId);
				//把上级地区ID放到params[1]中
				if(cascadeView == null || cascadeView.getTag()==null||cascadeView.getTag().toString().equals("") || cascadeView.getTag().toString().equals("null")){
					ToastUtil.show("请先选择省");
					return ;
				}else {
					// params was stored by reference, so this writes into the caller's array. For
					// example, a tag "P" turns {"A", "", "shi"} into {"A", "P", "shi"}.
					this.params[1] = cascadeView.getTag().toString();
				}
			}else if(params[2].equals("xian")){
				TextView cascadeView = (TextView) activity.findViewById(cascadeViewId);
				//把上级地区ID放到params[1]中
				if(cascadeView == null || cascadeView.getTag()==null||cascadeView.getTag().toString().equals("") || cascadeView.getTag().toString().equals("null")){
					ToastUtil.show("请先选择市");
					return ;
				}else {
					this.params[1] = cascadeView.getTag().toString();
				}
			}else if(params[2].equals("jiedao")){
				TextView cascadeView = (TextView) activity.findViewById(cascadeViewId);
				//把上级地区ID放到params[1]中
				if(cascadeView == null || cascadeView.getTag()==null||cascadeView.getTag().toString().equals("") || cascadeView.getTag().toString().equals("null")){
					ToastUtil.show("请先选择县区");
					return ;
				}else {
					this.params[1] = cascadeView.getTag().toString();
				}
			}else if(params[2].equals("juweihui")){
				TextView cascadeView = (TextView) activity.findViewById(cascadeViewId);
				//把上级地区ID放到params[1]中
				if(cascadeView == null || cascadeView.getTag()==null||cascadeView.getTag().toString().equals("") || cascadeView.getTag().toString().equals("null")){
					ToastUtil.show("请先选择街道");
					return ;
				}else {
					this.params[1] = cascadeView.getTag().toString();
				}
			}
			else if(params[2].equals("paichusuo")){
				// paichusuo shows the same county prompt as jiedao.
				TextView cascadeView = (TextView) activity.findViewById(cascadeViewId);
				//把上级地区ID放到params[1]中
				if(cascadeView == null || cascadeView.getTag()==null||cascadeView.getTag().toString().equals("") || cascadeView.getTag().toString().equals("null")){
					ToastUtil.show("请先选择县区");
					return ;
				}else {
					this.params[1] = cascadeView.getTag().toString();
				}
			}
			else if(params[2].equals("zerenqu")){
				// zerenqu requires a paichusuo-level pick in its parent view first.
				TextView cascadeView = (TextView) activity.findViewById(cascadeViewId);
				//把上级地区ID放到params[1]中
				if(cascadeView == null || cascadeView.getTag()==null||cascadeView.getTag().toString().equals("") || cascadeView.getTag().toString().equals("null")){
					ToastUtil.show("请先选择派出所");
					return ;
				}else {
					this.params[1] = cascadeView.getTag().toString();
				}
			}
		}
		// extraInfo is empty on the first click and holds the last picked id afterwards.
		new MultiChoiceDialog(activity, viewId, this, title, regionType, extraInfo, params)
				.show();
	}

	@Override
	protected void beforeClick() {
	}
	
	
}
