// Stand-in for an obfuscated Facebook SDK internal: a type only here.
package com.facebook.internal

interface b0_2
