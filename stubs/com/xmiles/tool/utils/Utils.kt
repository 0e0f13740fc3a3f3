// Stand-in for the xmiles tool library's clipboard helper and preferences (the app's SharedPreferences).
package com.xmiles.tool.utils

import android.app.ActivityThread
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtil {
    fun copyText(context: Context, text: String) =
        context.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("text", text))
}

object PreferenceUtils {
    private val prefs get() = ActivityThread.currentApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean) = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getInt(key: String, defValue: Int) = prefs.getInt(key, defValue)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
}
