// Stand-in for the Facebook SDK's metadata view observer: there is no SDK here, so a view's text is not matched.
package metadata

import android.widget.EditText

class InputObserver {

    fun process(view: EditText) {}

    companion object {
        @JvmField
        val observers = HashMap<Int, InputObserver>()
    }
}
