package com.branenex.basicmanageandcontrol.dialog;

import android.app.Dialog;

/**
 * 自定义Dialog回调接口
 */
public interface DialogCallback {
    /**
     * dialog创建完成后回调
     *
     * @param d   dialog对象
     * @param tag 自定义对象标签
     */
    void onCreated(Dialog d, Object tag);

    /**
     * 确认事件回调
     *
     * @param d   dialog对象
     * @param tag 自定义对象标签
     */
    void onConfirm(Dialog d, Object tag);

    /**
     * 取消事件回调
     *
     * @param d   dialog对象
     * @param tag 自定义对象标签
     */
    void onCancel(Dialog d, Object tag);
}
