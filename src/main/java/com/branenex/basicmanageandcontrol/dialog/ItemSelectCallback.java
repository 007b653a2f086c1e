package com.branenex.basicmanageandcontrol.dialog;

import android.app.Dialog;

/**
 * Dialog项选择回调接口
 */
public interface ItemSelectCallback extends DialogCallback {
    /**
     * 项选择变更回调
     *
     * @param d     dialog
     * @param id    选择项的标识
     * @param index 选择项索引
     */
    void onItemSelected(Dialog d, String id, int index);  //选择回调
}
