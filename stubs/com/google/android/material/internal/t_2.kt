// Stand-in for an obfuscated Material internal that g_2.Z hands to the DivKit storage as its dispatcher.
package com.google.android.material.internal

class t_2
