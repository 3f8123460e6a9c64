/*
 * Shows a warning SweetAlert dialog with the no-internet title, message and an OK button,
 * resolving every text through the Context the caller passes.
 */
package sa.com.galvaren.vzool.aseel.ui.dry;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import sa.com.galvaren.vzool.aseel.R;

public class NoInternetHandler {

    public static void handle(Context mContext) {
        new SweetAlertDialog(mContext,SweetAlertDialog.WARNING_TYPE)
                .setTitleText(mContext.getString(R.string.no_internet_title))
                .setContentText(mContext.getString(R.string.no_internet_message))
                .setConfirmText(mContext.getString(R.string.ok))
                .show();
    }
}
