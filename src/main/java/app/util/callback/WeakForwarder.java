/*
 * Forwards events to a Callback held only through a weak reference. Once the target has been
 * collected, the next event clears the attached cleaner instead.
 */
package app.util.callback;

import java.lang.ref.WeakReference;

public final class WeakForwarder implements Callback, Disposable {
     public final   WeakReference targetRef;
     public  Clearable cleaner;

     public    WeakForwarder (Callback target) {
         this.targetRef = new WeakReference(target);
     }

     public   void  onEvent (Object event) {
         Callback target =  (Callback )this.targetRef.get();
         // If the target is gone, cleaner must be a non-null ReleasableListener, or the cast or
         // the call throws.
         if (target != null) {
             target.onEvent(event);
         } else {
             ((ReleasableListener)this.cleaner).clear();
         }

     }


     @Override
     public boolean equals(Object o) {
         if (o instanceof WeakForwarder){
             Callback  target  = (Callback)this.targetRef.get();
             return  target != null &&  target == ((WeakForwarder)o).targetRef.get() ||  super.equals(o );

         }
         return false;
     }

     /**
      * Uses the target's hash while the target lives and the identity hash after, so the value can
      * change once the target is collected.
      */
     public  int  hashCode() {
         Callback  target  = (Callback)this.targetRef.get();
         return  target  != null ? ((Object) target).hashCode() :  super.hashCode();
     }

}
