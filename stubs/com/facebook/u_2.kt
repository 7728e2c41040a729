// Stand-in for the Facebook SDK's batch callback type (obfuscated).
package com.facebook

interface u_2
