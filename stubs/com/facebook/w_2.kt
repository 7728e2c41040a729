// Stand-in for the Facebook SDK's GraphResponse (obfuscated).
package com.facebook

class w_2
