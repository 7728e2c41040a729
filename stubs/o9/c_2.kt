// Stand-in for DivKit's Div visitor base type (obfuscated); g_2 declares its visit hooks itself.
package o9

interface c_2
