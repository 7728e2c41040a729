// Stand-in for DivKit's DivSizeUnit (obfuscated).
package ui.style

enum class pe { DP, SP, PX }
