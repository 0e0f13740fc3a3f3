/*
 * Shows the app's about screen with the version name, back, agreement and privacy entries, and a
 * hidden panel of channel, activity channel, device id and ad SDK version that appears after the
 * app name is tapped enough times. onCreate sets the layout, then showAppVersion fills the version
 * and calls setClickListeners, so listeners are attached only after the content view exists.
 * Tapping the revealed panel copies its text to the clipboard. Each click handler ends by
 * reporting the click to the analytics helper.
 */
package com.solvotor.shortvideo.greathit.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.xm.ark.base.services.IModuleSceneAdService
import com.xm.ark.base.services.ModuleService
import com.xm.ark.support.functions.FunctionEntrance
import com.solvotor.shortvideo.greathit.R
import com.xmiles.tool.utils.ClipboardUtil

import unnamed.ActivityChannelUtils
import unnamed.ChannelUtils
import unnamed.DeviceUtils

class AboutActivity :  Activity() {
    // Remaining taps on the app name before the device info is shown
    private var clickCount = 8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        showAppVersion()
    }

    fun showAppVersion() {
        val version = findViewById<TextView>(R.id.about_app_version)
        version.text = String.format("Version %s", AppUtils.getAppVersionName())
        setClickListeners()
    }


    fun setClickListeners() {
        findViewById<ImageView>(R.id.about_back).setOnClickListener { v: View? ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        findViewById<LinearLayout>(R.id.about_proto).setOnClickListener { v: View? ->
            FunctionEntrance.launchAgreementPage(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        findViewById<LinearLayout>(R.id.about_privacy).setOnClickListener { v: View? ->
            FunctionEntrance.launchPolicyPage(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        findViewById<TextView>(R.id.about_app_name).setOnClickListener { v: View? ->
            if (clickCount == 0) {
                findViewById<TextView>(R.id.app_info).visibility = View.VISIBLE
                val moduleSceneAdService = ModuleService.getService(IModuleSceneAdService::class.java)
                findViewById<TextView>(R.id.app_info).text = String.format("渠道：%s===%s 活动渠道：%s 设备:%s sdk版本:%s ",
                        ChannelUtils.getChannel(this),
                        ChannelUtils.getOriginalChannel(this),
                        ActivityChannelUtils.getActivityChannel(),
                        DeviceUtils.getDeviceId(this),
                        moduleSceneAdService.sdkVersionName)
            } else {
                clickCount--
                if (clickCount <= 3) {
                    ToastUtils.showShort(String.format("还有%s展示设备信息", clickCount))
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        findViewById<TextView>(R.id.app_info).setOnClickListener { v: View? ->
            copyText(findViewById(R.id.app_info))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun copyText(tv: TextView?) {
        // A TextView with no text copies nothing and shows no toast.
        if (tv == null || TextUtils.isEmpty(tv.text)) return
        ClipboardUtil.copyText(this, tv.text.toString())
        ToastUtils.showShort("复制成功")
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
