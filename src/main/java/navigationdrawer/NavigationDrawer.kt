package navigationdrawer

import androidx.drawerlayout.widget.DrawerLayout

/**
 * A drawer on one side of an activity's content. It opens and closes at once, without the slide,
 * so isOpen is right as soon as either call returns.
 */
class NavigationDrawer(val layout: DrawerLayout, private val gravity: Int) {

    fun isOpen() = layout.isDrawerOpen(gravity)

    fun open() = layout.openDrawer(gravity, false)

    fun close() = layout.closeDrawer(gravity, false)
}
