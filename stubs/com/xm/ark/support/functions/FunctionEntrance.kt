// Stand-in for the ad SDK's pages: the user agreement and privacy policy open as view intents.
package com.xm.ark.support.functions

import android.content.Context
import android.content.Intent
import android.net.Uri

object FunctionEntrance {
    fun launchAgreementPage(context: Context) = open(context, "agreement")

    fun launchPolicyPage(context: Context) = open(context, "policy")

    private fun open(context: Context, page: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/$page.html")))
}
