// Stand-in for androidx's DialogFragment: the framework's, plus requireView.
package androidx.fragment.app

import android.view.View

/**
 * This extends the framework DialogFragment; androidx's extends androidx Fragment.
 */
open class DialogFragment : android.app.DialogFragment() {

    fun requireView(): View = checkNotNull(view)
}
