// Stand-in for DivKit's parsing histogram reporter (obfuscated).
package n8

interface i_2
