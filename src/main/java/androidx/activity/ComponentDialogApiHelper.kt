package androidx.activity

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/**
 * Outlined calls to platform APIs that may be missing on older devices.
 */
object ComponentDialogApiHelper {

    fun getOnBackInvokedDispatcher(dialog: ComponentDialog): OnBackInvokedDispatcher = dialog.onBackInvokedDispatcher

    /**
     * Throws ClassCastException if the argument is not an OnBackInvokedCallback.
     */
    fun asOnBackInvokedCallback(o: Any) = o as OnBackInvokedCallback

    /**
     * ClassValue.get computes and stores the value on first call for a class, then returns that
     * stored value.
     */
    fun getCachedValue(o: ClassValue<*>, c: Class<*>): Any? = o.get(c)
}
