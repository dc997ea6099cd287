// Stand-in for an androidx view-animation listener under its obfuscated name: the two members
// app/util/AppUtils implements.
package g3

import android.view.View

interface b1_2 {
    fun y(view: View)

    fun c(view: View)
}
