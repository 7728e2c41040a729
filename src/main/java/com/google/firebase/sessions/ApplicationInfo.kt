/*
 * Data class that ties the app id, device model, SDK and OS versions and log environment to the
 * Android app info. sessionSdkVersion and logEnvironment have defaults, so callers may omit them.
 */
package com.google.firebase.sessions

data class ApplicationInfo (
    val appId: String,
    val deviceModel: String,
    val sessionSdkVersion: String = "2.0.0",
    val osVersion: String,
    val logEnvironment: u_2 = u_2.LOG_ENVIRONMENT_PROD,
    val androidAppInfo: AndroidApplicationInfo,
) {
    override fun toString(): String =
        "ApplicationInfo(appId=$appId, deviceModel=$deviceModel, sessionSdkVersion=$sessionSdkVersion, osVersion=$osVersion, logEnvironment=$logEnvironment, androidAppInfo=$androidAppInfo)"
}
