/*
 * Data class holding package, version, build, manufacturer and process details for the app.
 */
package com.google.firebase.sessions

data class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val deviceManufacturer: String,
    val currentProcessDetails: v_2,
    val appProcessDetails: List<v_2>,
)
