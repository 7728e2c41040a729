// Stand-in for Firebase Sessions' stored-session record (firebase-sessions not served): the session id read from DataStore.
package com.google.firebase.sessions

class p_2(@JvmField val a: String?)
