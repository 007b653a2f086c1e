/*
 * Opens a SingleChoiceDialog when its view is clicked, with this object as the dialog's callback.
 * When params has three entries, params[2] names the level, and doClick requires the parent-level
 * view at cascadeViewId to carry an id in its tag. Without an id it shows a toast and returns;
 * with one it copies the id into params[1]. A pick stores SingleChoiceDialog's static selectedId
 * in extraInfo, which the next opening passes on, and cancelling resets extraInfo to an empty
 * string.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * 用于通过View触发一个区域选择框的事件监听器
 */
public class RegionPickerListener extends BaseClickListener implements ItemSelectCallback{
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
	public RegionPickerListener(Activity activity, int txtViewId, String title,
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
		// The static field is read right after the pick, so it holds this dialog's choice.
		extraInfo = SingleChoiceDialog.selectedId;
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
		// After a cancel, the next dialog opens with an empty extraInfo, even if an earlier pick
		// had set it.
		extraInfo = "";
	}

	@Override
	protected void doClick() {
		// The levels shi, xian, jiedao, juweihui and paichusuo need a parent id. Any other
		// params[2] or array length skips the check.
		if(params.length==3){
			if(params[2].equals("shi")){
				// A missing tag, an empty string or the text "null" all mean no parent was picked,
				// so the toast shows and no dialog opens.
				TextView cascadeView = (TextView) activity.findViewById(cascadeViewId);
				//把上级地区ID放到params[1]中
				if(cascadeView.getTag()==null||cascadeView.getTag().toString().equals("") || cascadeView.getTag().toString().equals("null")){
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
				if(cascadeView.getTag()==null||cascadeView.getTag().toString().equals("") || cascadeView.getTag().toString().equals("null")){
					ToastUtil.show("请先选择市");
					return ;
				}else {
					this.params[1] = cascadeView.getTag().toString();
				}
			}else if(params[2].equals("jiedao")){
				TextView cascadeView = (TextView) activity.findViewById(cascadeViewId);
				//把上级地区ID放到params[1]中
				if(cascadeView.getTag()==null||cascadeView.getTag().toString().equals("") || cascadeView.getTag().toString().equals("null")){
					ToastUtil.show("请先选择县区");
					return ;
				}else {
					this.params[1] = cascadeView.getTag().toString();
				}
			}else if(params[2].equals("juweihui")){
				TextView cascadeView = (TextView) activity.findViewById(cascadeViewId);
				//把上级地区ID放到params[1]中
				if(cascadeView.getTag()==null||cascadeView.getTag().toString().equals("") || cascadeView.getTag().toString().equals("null")){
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
				if(cascadeView.getTag()==null||cascadeView.getTag().toString().equals("") || cascadeView.getTag().toString().equals("null")){
					ToastUtil.show("请先选择县区");
					return ;
				}else {
					this.params[1] = cascadeView.getTag().toString();
				}
			}
			
		}
		// extraInfo is empty on the first click and after a cancel; otherwise it is the id from
		// the last pick.
		new SingleChoiceDialog(activity, viewId, this, title, regionType,
				extraInfo, params).show();
	}

	@Override
	protected void beforeClick() {
	}

	
	
}
