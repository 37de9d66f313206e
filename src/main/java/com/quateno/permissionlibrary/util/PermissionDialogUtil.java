/*
 * Builds and shows a two-button alert dialog that cannot be cancelled, in one static call, with a
 * listener on each button.
 */
package com.quateno.permissionlibrary.util;

import android.content.Context;
import android.view.View;

import com.dralatec.widget.CommonAlertDialog;

public class PermissionDialogUtil {

    public static CommonAlertDialog showAlertDialog(Context context, String title, String message,
                                                    String negativeButton, View.OnClickListener leftOnClickListener, String positiveButton,
                                                    View.OnClickListener rightOnClickListener) {
        CommonAlertDialog builder = new CommonAlertDialog(context);
        // The setters chain off builder() and end in show(), so the dialog is already visible when
        // this returns. The caller gets the constructed instance back and can keep it to close the
        // dialog later.
        builder.builder()
                .setCancelable(false)
                .setTitle(title)
                .setMsg(message)
                .setNegativeButton(negativeButton, leftOnClickListener)
                .setPositiveButton(positiveButton, rightOnClickListener)
                .show();
        return builder;
    }

}
