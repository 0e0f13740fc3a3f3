// Stand-in for utilcodex's AppUtils and ToastUtils (served only as an AAR that needs appcompat).
package com.blankj.utilcode.util

import android.app.ActivityThread
import android.widget.Toast

object AppUtils {
    fun getAppVersionName(): String {
        val app = ActivityThread.currentApplication()
        // A failed lookup throws here, whereas AppUtils catches it instead.
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName
    }
}

object ToastUtils {
    fun showShort(text: String) = Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show()
}
