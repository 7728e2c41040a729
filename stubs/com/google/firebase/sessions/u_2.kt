// Stand-in for Firebase Sessions' log environment (firebase-sessions not served): the value ApplicationInfo defaults to.
package com.google.firebase.sessions

enum class u_2 { LOG_ENVIRONMENT_PROD }
