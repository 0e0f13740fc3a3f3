// Stand-in for the ad SDK's toast: one at a time, a new one replacing the one showing.
package com.xm.ark.base.utils.toast

import android.content.Context
import android.widget.Toast

object ToastUtils {
    private var toast: Toast? = null

    fun showSingleToast(context: Context, text: String) {
        toast?.cancel()
        toast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).apply { show() }
    }
}
