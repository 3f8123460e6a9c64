/*
 * Reacts to an Unauthorized failure of a Retrofit call by checking whether the rejected request
 * carried the token saved in Prefs, and if so offers a new sign-in. Confirming clears the stored
 * session except the e-mail, opens LoginActivity and finishes the calling activity. Any exception
 * inside is only logged.
 */
package sa.com.galvaren.vzool.aseel.ui.dry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import es.dmoral.prefs.Prefs;

import java.util.Set;

import okhttp3.Headers;

import retrofit2.Call;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ui.activity.auth.LoginActivity;

public class UnauthorizedHandler<T> {
    private final String TAG = UnauthorizedHandler.class.getSimpleName();
    private static final String keyword = "Unauthorized";

    public void handle(final Context mContext, Call<?> mCall, String message) {
        try {
            // Acts only on an exact, case-sensitive match with keyword; a null message throws here
            // and ends in the catch, so no dialog appears.
            if (message.equals(keyword) && mContext != null && mCall != null) {
                // The header name is read only for logging; the check below compares values alone.
                final String key = Prefs.with(mContext).read("AUTH_TOKEN_HEADER");
                final String value_local_saved = Prefs.with(mContext).read("AUTH_TOKEN");
                Log.e(TAG, "Local Saved Token Key: " + key);
                Log.e(TAG, "Local Saved Token Value: " + (value_local_saved != null ? "[hidden]" : "null"));
                // Set once any header value equals the saved token, whatever that header is
                // called.
                boolean flog_block = false;
                Headers mHeaders = null;
                mHeaders = mCall.request().headers();
                Log.e(TAG, "Request headers count: "+mHeaders.size());
                Set<String> keySetValue = null;
                keySetValue = mHeaders.names();
                // Only react when the rejected request carried the locally saved token
                for(String headerName:keySetValue){
                    String headerValue = null;
                    headerValue = mHeaders.get(headerName);
                    Log.d(TAG, headerName + ": [hidden]");
                    // Comparing with the current saved token means a request sent with an older
                    // token, replaced since, is ignored instead of forcing a sign-in.
                    if(headerValue.equals(value_local_saved)){
                        flog_block = true;
                        break;
                    }
                }
                if (flog_block) {
                    SweetAlertDialog sds_dialog_fault_session = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(mContext.getString(R.string.server_refuses_your_requests_title))
                            .setContentText(mContext.getString(R.string.server_refuses_your_requests_message))
                            .setConfirmText(mContext.getString(R.string.action_sign_in))
                            .setConfirmClickListener(sweetAlertDialog -> {
                                sweetAlertDialog.dismissWithAnimation();
                                // Keep the e-mail so the login form can be prefilled after clearing the session
                                String mail = Prefs.with(mContext).read("AUTH_PERSON_EMAIL");
                                // clear() wipes every stored preference, tokens included, so the
                                // write after it restores only the e-mail.
                                Prefs.with(mContext).clear();
                                Prefs.with(mContext).write("AUTH_PERSON_EMAIL",mail);
                                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                                // The cast on the next line needs mContext to be an Activity;
                                // finishing it drops the screen that got the rejection.
                                mContext.startActivity(loginIntent);
                                ((Activity) mContext).finish();
                            })
                            .setCancelText(mContext.getString(R.string.cancel))
                            .setCancelClickListener(sweetAlertDialog -> {
                                sweetAlertDialog.cancel();
                            });
                    sds_dialog_fault_session.setCancelable(true);
                    sds_dialog_fault_session.show();
                } else {
                    Log.e(TAG, "Request Token is NOT EQUAL local Token. [Action Ignored]");

                }
            }
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

}
