/*
 * Rewraps an existing activity layout, so build must run after setContentView and after activity
 * and menu are set; a lateinit left unset throws. It takes the first child of the content frame,
 * moves it into a new DrawerLayout as the main view and adds the menu as the drawer. DrawerLayout
 * tells the two apart by the gravity in the menu's layout params.
 */
package navigationdrawer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/** Puts the activity's content view into a DrawerLayout, with the menu as the drawer on the given side. */
class NavigationDrawerBuilder {

    private var gravity = GravityCompat.START
    private lateinit var activity: Activity
    private lateinit var menu: View

    fun gravity(gravity: Int) = apply { this.gravity = gravity }

    fun activity(activity: Activity) = apply { this.activity = activity }

    fun menu(menu: View) = apply { this.menu = menu }

    fun build(): NavigationDrawer {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val content = root.getChildAt(0)
        root.removeView(content)
        val layout = DrawerLayout(activity)
        layout.addView(content, DrawerLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        layout.addView(menu, DrawerLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, gravity))
        root.addView(layout)
        return NavigationDrawer(layout, gravity)
    }
}
