/*
 * Static helpers that each create a CommonAlertDialog, call builder() before any setter, chain the
 * title, message or custom view and buttons, then show the dialog and return it so the caller
 * keeps a handle for closing it. The overloads differ in whether the dialog is cancelable, whether
 * button labels come from the caller or are fixed, and whether a default button only cancels the
 * dialog. Those default buttons use anonymous listeners that capture the final local dialog and
 * call cancle() on it.
 */
package com.dralatec.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.View.OnClickListener;

import com.dralatec.widget.CommonAlertDialog;

/**
 * Dialog汇总工具类
 */

public class DialogUtil {
    /**
     * Shows one button with the caller's text and listener on a cancelable dialog; any closing
     * after the click is left to CommonAlertDialog or to that listener.
     */
    public static CommonAlertDialog showAlertDialogHideCancle(Context context, String title,
                                                              String msg, String okText, OnClickListener onClickListener) {
        final CommonAlertDialog builder = new CommonAlertDialog(context);
        builder.builder()
                .setCancelable(true)
                .setTitle(title)
                .setMsg(msg)
                .setCancelable(true)
                .setPositiveButton(okText, onClickListener).show();
        return builder;
    }

    /**
     * Shows two buttons, each with the caller's text and listener, on a dialog set as not
     * cancelable.
     */
    public static CommonAlertDialog showAlertDialog(Context context, String title, String msg,
                                                    String cancleText, OnClickListener cancleOnClick,
                                                    String okText, OnClickListener okOnClick) {
        final CommonAlertDialog builder = new CommonAlertDialog(context);
        builder.builder()
                .setCancelable(false)
                .setTitle(title)
                .setMsg(msg)
                .setNegativeButton(cancleText, cancleOnClick)
                .setPositiveButton(okText, okOnClick).show();
        return builder;
    }

    /**
     * Shows one fixed 确定 button whose listener only cancels this dialog; the local must be final
     * so that the anonymous listener can reach it.
     */
    public static CommonAlertDialog showAlertDialogHideCancle(Context context, String title, String msg) {
        final CommonAlertDialog builder = new CommonAlertDialog(context);
        builder.builder()
                .setCancelable(true)
                .setTitle(title)
                .setMsg(msg)
                .setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.cancle();
                    }
                }).show();
        return builder;
    }

    /**
     * Shows the caller's confirm button plus a fixed 取消 button that cancels the dialog, on a
     * dialog that is not cancelable.
     */
    public static CommonAlertDialog showAlertDialog(Context context, String title, String msg,
                                                    String okText, OnClickListener okOnClick) {
        final CommonAlertDialog builder = new CommonAlertDialog(context);
        builder.builder()
                .setCancelable(false)
                .setTitle(title)
                .setMsg(msg)
                .setPositiveButton(okText, okOnClick)
                .setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.cancle();
                    }
                })
                .show();
        return builder;
    }

    /**
     * Same as the caller-listener variant above, but with the fixed labels 确定 and 取消 and a
     * cancelable dialog.
     */
    public static CommonAlertDialog showAlertDialog(Context context, String title, String msg,
                                                    OnClickListener onClickListener) {
        final CommonAlertDialog builder = new CommonAlertDialog(context);
        builder.builder()
                .setCancelable(true)
                .setTitle(title)
                .setMsg(msg)
                .setCancelable(true)
                .setPositiveButton("确定", onClickListener)
                .setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.cancle();
                    }
                })
                .show();
        return builder;
    }

    /**
     * Uses the fixed title 提示; MapUtil calls this overload for its install prompts.
     */
    public static CommonAlertDialog showAlertDialog(Context context, String msg,
                                                    OnClickListener onClickListener) {
        final CommonAlertDialog builder = new CommonAlertDialog(context);
        builder.builder()
                .setCancelable(true)
                .setTitle("提示")
                .setMsg(msg)
                .setCancelable(true)
                .setPositiveButton("确定", onClickListener)
                .setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.cancle();
                    }
                })
                .show();
        return builder;
    }

    /**
     * Shows a custom view with no buttons on a dialog that is not cancelable, so the returned
     * dialog is the way to close it.
     */
    public static CommonAlertDialog showAlertAddDialogHideButton(Context context, View view, String title) {
        final CommonAlertDialog builder = new CommonAlertDialog(context);
        builder.builder()
                .setCancelable(false)
                .setView(view)
                .setTitle(title)
                .hideButton()
                .show();
        return builder;
    }

    /**
     * Shows a custom view with no buttons, like the method above, but on a cancelable dialog.
     */
    public static CommonAlertDialog showAlertDialog(Context context, View view, String title) {
        final CommonAlertDialog builder = new CommonAlertDialog(context);
        builder.builder()
                .setCancelable(true)
                .setView(view)
                .setTitle(title)
                .hideButton()
                .show();
        return builder;
    }

    /**
     * Shows a custom view whose two buttons are each optional; the setters are called on the
     * builder after the chain so that each button can be added conditionally.
     */
    public static CommonAlertDialog showAlertDialog(Context context, View view, String title,
                                                    @Nullable String leftBtnText, @Nullable OnClickListener leftClickListener,
                                                    @Nullable String rightBtnText, @Nullable OnClickListener rightClickListener) {
        final CommonAlertDialog builder = new CommonAlertDialog(context);
        builder.builder()
                .setCancelable(false)
                .setView(view)
                .setTitle(title);
        // The left button is added only when its text is non-blank by StringUtil.isEmpty and its
        // listener is non-null.
        if (!StringUtil.isEmpty(leftBtnText) && null != leftClickListener) {
            builder.setNegativeButton(leftBtnText, leftClickListener);
        }

        // The right button is added whenever its text is non-blank; its listener may still be
        // null.
        if (!StringUtil.isEmpty(rightBtnText) && null != rightBtnText) {
            builder.setPositiveButton(rightBtnText, rightClickListener);
        }

        // The button area is hidden only when the right text is exactly null, the left text is
        // blank and the left listener is null. For example, a right text of "" with everything
        // else empty adds no button and does not hide the area.
        if (StringUtil.isEmpty(leftBtnText) && null == leftClickListener
                && StringUtil.isEmpty(rightBtnText) && null == rightBtnText) {
            builder.hideButton();
        }

        builder.show();
        return builder;
    }

}
