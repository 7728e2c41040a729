// Stand-in for the Kotlin stdlib's platform version probe: the running Android SDK level.
package platform

object SdkVersionHolder {
    @JvmField
    val sdkVersion: Int? = android.os.Build.VERSION.SDK_INT
}
