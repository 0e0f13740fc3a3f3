// Stand-in for the Sensors Analytics push-open tracking: it logs each intent.
package com.sensorsdata.analytics.android.sdk.aop.push

import android.app.Activity
import android.content.Intent
import android.util.Log

object PushAutoTrackHelper {
    fun onNewIntent(activity: Activity, intent: Intent) = Log.i("SensorsData", "push open ${activity.localClassName} $intent")
}
