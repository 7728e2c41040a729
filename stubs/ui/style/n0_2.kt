// Stand-in for DivKit's Div (obfuscated): the node type each Div kind extends.
package ui.style

abstract class n0_2
