// Stand-in for the Firebase Sessions datastore owner f0_2 is made with (firebase-sessions not served): only held.
package com.google.firebase.sessions

class i0_2
