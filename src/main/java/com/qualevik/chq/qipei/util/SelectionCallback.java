/*
 * Receives a chosen or typed string plus either a list index or a button id.
 */
package com.qualevik.chq.qipei.util;

public interface SelectionCallback {

    /**
     * 返回选中或输入的内容
     *
     * @param content  内容
     * @param position 选中项的位置或按钮编号
     */
    public void onResult(String content, int position);
}
