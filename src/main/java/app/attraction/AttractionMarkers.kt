/*
 * Builds Google Maps marker icons for attraction categories, scaled to the screen density, and
 * moves markers smoothly between positions. The init block renders a selected and an unselected
 * bitmap for every MarkerStyle into the icons map, keyed by that style's names. markerOptions,
 * getSelectedIcon and getUnselectedIcon map a category to its style with toMarkerStyle and then
 * read the icon through cachedIcon. animateMarker and addMarker do not use the cache: one moves an
 * existing marker, the other places a generic pin.
 */
package app.attraction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Handler
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.HashMap
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory
import no.syrorix.visitoslo.oslopass.android.domain.model.Geolocation

class AttractionMarkers(private val context: Context) {

    /**
     * Only init writes to this map, and it stores two icons per style under selectedName and
     * unselectedName, so every later lookup finds its key.
     */
    private val icons = HashMap<String, BitmapDescriptor>()

    /**
     * This block runs after the icons initializer above because Kotlin runs initializers in
     * declaration order; moving it higher would leave icons null while it fills the map.
     */
    init {
        MarkerStyle.ArtDesign.apply {
            icons.put(selectedName, createIcon(this, true))
            icons.put(unselectedName, createIcon(this, false))
        }
        MarkerStyle.FamilyFun.apply {
            icons.put(selectedName, createIcon(this, true))
            icons.put(unselectedName, createIcon(this, false))
        }
        MarkerStyle.Food.apply {
            icons.put(selectedName, createIcon(this, true))
            icons.put(unselectedName, createIcon(this, false))
        }
        MarkerStyle.HistoryCulture.apply {
            icons.put(selectedName, createIcon(this, true))
            icons.put(unselectedName, createIcon(this, false))
        }
        MarkerStyle.SightSeeing.apply {
            icons.put(selectedName, createIcon(this, true))
            icons.put(unselectedName, createIcon(this, false))
        }
        MarkerStyle.Shops.apply {
            icons.put(selectedName, createIcon(this, true))
            icons.put(unselectedName, createIcon(this, false))
        }
        MarkerStyle.Transport.apply {
            icons.put(selectedName, createIcon(this, true))
            icons.put(unselectedName, createIcon(this, false))
        }
    }

    /**
     * The !! throws only if a style's name was never stored, and init loads both names for every
     * style.
     */
    private fun cachedIcon(style: MarkerStyle, selected: Boolean) =
        icons[if (selected) style.selectedName else style.unselectedName]!!

    private fun density() = context.resources.displayMetrics.density

    /**
     * Each selectedName and unselectedName must differ from all other names, because a repeated
     * name would overwrite another style's icon in the shared map.
     */
    enum class MarkerStyle(
        private val category: AttractionCategory,
        @DrawableRes val iconRes: Int,
        val selectedName: String,
        val unselectedName: String
    ) {
        ArtDesign(AttractionCategory.ArtDesign, R.drawable.ic_poi_art_design, "art-design-selected", "art-design"),
        FamilyFun(AttractionCategory.FamilyFun, R.drawable.ic_poi_family_fun, "family-fun-selected", "family-fun"),
        Food(AttractionCategory.Food, R.drawable.ic_poi_food, "food-selected", "food"),
        HistoryCulture(AttractionCategory.HistoryCulture, R.drawable.ic_poi_history_culture,  "history-culture-selected", "history-culture"),
        SightSeeing(AttractionCategory.SightSeeing, R.drawable.ic_poi_sight_seeing, "sight-seeing-selected", "sight-seeing"),
        Shops(AttractionCategory.Shops, R.drawable.ic_poi_shops, "shops-selected", "shops"),
        Transport(AttractionCategory.Transport, R.drawable.ic_poi_transport,"transport-selected", "transport"),
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 500L
    }

    /**
     * The base size is 28 by 36 dp, enlarged 1.2 times when selected, and toInt truncates; at
     * density 2.0 that gives 56x72 px unselected and 67x86 px selected (67.2 and 86.4 truncated).
     */
    private fun createIcon(style: MarkerStyle, selected: Boolean): BitmapDescriptor {
        val factor = if (selected) 1.2 else 1.0
        return loadScaledIcon(
            (28 * density() * factor).toInt(),
            (36 * density() * factor).toInt(),
            style.iconRes)
    }

    /**
     * The drawable is decoded at full size and then resized with filtering off, so no smoothing is
     * applied while scaling.
     */
    private fun loadScaledIcon(width: Int, height: Int, @DrawableRes resId: Int): BitmapDescriptor {
        val scaledMarker = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(context.resources, resId), width, height, false)
        return BitmapDescriptorFactory.fromBitmap(scaledMarker)
    }

    fun animateMarker(
        googleMap: GoogleMap, marker:
        Marker,
        toPosition: LatLng,
        hideMarker: Boolean
    ) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, normally the main thread.
        val handler = Handler()
        val start = SystemClock.uptimeMillis()
        // Converting to a screen point and back makes the start position the marker's position
        // snapped to screen-pixel precision.
        val startPoint: Point = googleMap.projection.toScreenLocation(marker.position)
        val startLatLng: LatLng = googleMap.projection.fromScreenLocation(startPoint)
        val interpolator: LinearInterpolator = LinearInterpolator()
        handler.post(object : Runnable {
            override fun run() {

                val elapsed: Long = SystemClock.uptimeMillis() - start
                // Progress is the elapsed time over 500 ms, capped at 1; after 250 ms, t is 0.5,
                // and LinearInterpolator returns it unchanged.
                val t: Float = interpolator.getInterpolation((elapsed.toFloat() / ANIMATION_DURATION_MS).coerceAtMost(1f))
                // This is a linear blend: at t = 0.5 the marker sits halfway between the start and
                // toPosition.
                val lng: Double = t * toPosition.longitude + (1 - t) * startLatLng.longitude
                val lat: Double = t * toPosition.latitude + (1 - t) * startLatLng.latitude

                marker.position = LatLng(lat, lng)

                // Reposting every 20 ms gives about 25 steps; because t is capped, the last step
                // lands exactly on toPosition before this branch ends.
                if (t < 1.0) {
                    // Post again 20ms later.
                    handler.postDelayed(this, 20)
                }
                else {
                    // Visibility changes only once the marker has arrived, so a hidden marker
                    // stays visible for the whole move.
                    marker.isVisible = !hideMarker
                }
            }
        })
    }

    /**
     * Anchoring at bottom-center puts the icon's tip on the location; new markers start
     * unselected, and callers swap icons with getSelectedIcon.
     */
    fun markerOptions(category: AttractionCategory, location: Geolocation): MarkerOptions {
        return MarkerOptions()
            .anchor(0.5f, 1.0f)
            .position(LatLng(location.latitude, location.longitude))
            .icon(cachedIcon(category.toMarkerStyle(), false))
    }

    /**
     * The when has no else branch, so adding an AttractionCategory value stops compilation until
     * it is mapped here.
     */
    private fun AttractionCategory.toMarkerStyle(): MarkerStyle {
        return when(this) {
            AttractionCategory.ArtDesign -> MarkerStyle.ArtDesign
            AttractionCategory.FamilyFun -> MarkerStyle.FamilyFun
            AttractionCategory.Food -> MarkerStyle.Food
            AttractionCategory.HistoryCulture -> MarkerStyle.HistoryCulture
            AttractionCategory.SightSeeing -> MarkerStyle.SightSeeing
            AttractionCategory.Shops -> MarkerStyle.Shops
            AttractionCategory.Transport -> MarkerStyle.Transport
        }
    }

    /**
     * The pin is decoded from resources on every call, not cached, and the result is whatever
     * GoogleMap.addMarker returns.
     */
    fun addMarker(googleMap: GoogleMap, latLng: LatLng): Marker? {
        return googleMap.addMarker(MarkerOptions()
            .position(latLng)
            .anchor(0.5f, 1.0f) // Anchor to bottom-center of image
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin)))
    }

    /**
     * Every call returns the same cached descriptor for a given category.
     */
    fun getSelectedIcon(category: AttractionCategory) = cachedIcon(category.toMarkerStyle(), true)

    fun getUnselectedIcon(category: AttractionCategory) = cachedIcon(category.toMarkerStyle(), false)
}
