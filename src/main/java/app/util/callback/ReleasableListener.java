/*
 * Holds a listener together with its key and payload until clear hands them to onRelease once.
 */
package app.util.callback;

public final class ReleasableListener implements Clearable {
     public  Callback  key;
     public  Object  payload;
     public  Listener  listener;

     /**
      * The fields are nulled after the call, so repeated clears do nothing.
      */
     public   synchronized   void    clear () {
        if ( this.listener != null) {
             this.listener.onRelease(this.key, this.payload);
             this.listener = null;
             this.key = null;
             this.payload = null;
        }

    }



}
