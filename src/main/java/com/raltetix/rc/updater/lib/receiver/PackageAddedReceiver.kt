/*
 * Receives package broadcasts, logs the action with the package name and its installed version
 * code, and passes both to the constructor's listener only for ACTION_PACKAGE_ADDED; the default
 * listener does nothing.
 */
package com.raltetix.rc.updater.lib.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import shared.lib.logging.core.Logger
import shared.lib.updater.core.util.pkg.PackageUtil

class PackageAddedReceiver(
    private val packageAddedListener: (packageName: String, versionCode: Int) -> Unit = { _, _ -> }
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val data = intent.data ?: return
        val action = intent.action
        // For a package: URI, the scheme-specific part is the bare package name.
        val packageName = data.schemeSpecificPart
        val versionCode = PackageUtil.getVersionCode(context, packageName)
        Logger.log(toString(), "onReceive() action : $action, packageName : $packageName, versionCode : $versionCode")

        when (action) {
            Intent.ACTION_PACKAGE_ADDED -> packageAddedListener.invoke(packageName, versionCode)
        }
    }
}
