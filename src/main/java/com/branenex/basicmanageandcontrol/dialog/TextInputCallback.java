package com.branenex.basicmanageandcontrol.dialog;

import android.app.Dialog;

/**
 * 文本输入Dialog回调接口
 */
public interface TextInputCallback extends DialogCallback {
    /**
     * 输入完成事件回调
     * @param d dialog
     * @param text 输入的文本内容
     */
    void onTextConfirmed(Dialog d, String text);  
}
