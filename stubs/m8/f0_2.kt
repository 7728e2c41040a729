// Stand-in for DivKit's expression operator token (obfuscated): printed into error messages.
package m8

interface f0_2
