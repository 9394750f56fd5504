/*
 * Wraps an activity's existing content view in a DrawerLayout at runtime and controls the side
 * drawer placed in it. The builder collects the host, the navigation view and the side. build then
 * rewires the view tree once and returns a controller bound to that layout and side.
 */
package drawer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/** Opens and closes, at once, the side drawer that holds the navigation view. */
class DrawerController internal constructor(val drawerLayout: DrawerLayout, private val gravity: Int) {

    val isOpen: Boolean
        get() = drawerLayout.isDrawerOpen(gravity)

    fun open() = drawerLayout.openDrawer(gravity, false)

    fun close() = drawerLayout.closeDrawer(gravity, false)
}

/**
 * Puts the host's content view into a DrawerLayout, with the navigation view as the drawer on the
 * given side.
 */
class DrawerControllerBuilder {
    /**
     * START follows the layout direction, so the drawer sits on the left in left-to-right locales
     * unless gravity() sets another side.
     */
    private var gravity = GravityCompat.START
    private lateinit var host: Activity
    private lateinit var navigationView: View

    fun gravity(gravity: Int) = apply { this.gravity = gravity }

    fun host(host: Activity) = apply { this.host = host }

    fun navigationView(navigationView: View) = apply { this.navigationView = navigationView }

    /**
     * host and navigationView must be set before build, or reading the lateinit fields throws.
     * setContentView must already have run, so the content parent has a first child to move.
     */
    fun build(): DrawerController {
        val contentParent = host.findViewById<ViewGroup>(android.R.id.content)
        val content = contentParent.getChildAt(0)
        contentParent.removeView(content)
        val drawerLayout = DrawerLayout(host)
        drawerLayout.addView(content, DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.MATCH_PARENT))
        drawerLayout.addView(navigationView, DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.WRAP_CONTENT, DrawerLayout.LayoutParams.MATCH_PARENT, gravity))
        contentParent.addView(drawerLayout)
        return DrawerController(drawerLayout, gravity)
    }
}
