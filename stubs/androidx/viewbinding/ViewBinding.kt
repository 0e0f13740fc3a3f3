// Stand-in for androidx.viewbinding (not served).
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
