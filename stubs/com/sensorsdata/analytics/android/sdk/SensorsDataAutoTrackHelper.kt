// Stand-in for the Sensors Analytics click tracking, which logs each click, and its method marker.
package com.sensorsdata.analytics.android.sdk

import android.util.Log
import android.view.View

object SensorsDataAutoTrackHelper {
    /**
     * Only logs the click and sends no analytics event.
     */
    fun trackViewOnClick(view: View?) = Log.i("SensorsData", "click ${view?.id}")
}

annotation class SensorsDataInstrumented
