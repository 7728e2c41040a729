// Stand-in for Firebase Sessions' process details (firebase-sessions not served): only held by AndroidApplicationInfo.
package com.google.firebase.sessions

class v_2
