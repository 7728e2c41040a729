// Stand-in for DivKit's connecting transition set (obfuscated): handed to the slide transition.
package ui.style

class th
