// Stand-in for DivKit's stored-value provider (obfuscated, under this package name).
package androidx.navigation.ui

interface c_2
