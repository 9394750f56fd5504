/*
 * Drives the attractions feature through its activities under Robolectric: helpers start
 * MainActivity on a chosen screen or the details activity for one attraction, and Host.waitFor
 * runs the app until the backend's data shows. Assertions read the dumped screen text or the
 * intent recorded as the next started activity, and the map test reads private marker fields by
 * reflection.
 */
package attractions

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.attraction.AttractionMapFragment
import com.google.android.gms.maps.model.Marker
import host.Host
import navigation.Destination
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory
import no.syrorix.visitoslo.oslopass.android.feature.main.MainActivity
import no.syrorix.visitoslo.oslopass.android.feature.main.attraction.AttractionDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AttractionsTest {

    /**
     * The destination travels in the navigate_to_screen extra; setup() takes the activity through
     * create, start and resume before it is returned.
     */
    private fun main(destination: Destination) = Robolectric.buildActivity(
        MainActivity::class.java, Intent(Host.app, MainActivity::class.java).putExtra("navigate_to_screen", destination)
    ).setup().get()

    private fun details(id: String, category: AttractionCategory) = Robolectric.buildActivity(
        AttractionDetailsActivity::class.java,
        Intent(Host.app, AttractionDetailsActivity::class.java).putExtra("attraction_id", id).putExtra("attraction_category", category)
    ).setup().get()

    /**
     * A very tall window lets the list lay out every section at once; rows off screen would have
     * no views for Host.screen to read.
     */
    @Config(qualifiers = "w411dp-h2400dp")
    @Test
    fun listShowsASectionPerCategoryWithAttractionsAndATapOpensTheDetails() {
        val main = main(Destination.Attractions)
        Host.waitFor(main) { Host.screen(main).contains("Ship Museum") }
        val screen = Host.screen(main)
        listOf("Art and design", "Family fun", "Food and drink", "History and culture", "Sightseeing", "Transport", "Harbour Gallery", "Old Fortress")
            .forEach { assertTrue(it, screen.contains(it)) }
        // As the test's name says, only categories that have attractions get a section, so this
        // one must be absent.
        assertFalse(screen.contains("Shops"))
        Host.tap(main, "Ship Museum")
        // Robolectric records the intent instead of starting the activity, and reading it here
        // pops it.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("hist-ship-museum", intent.getStringExtra("attraction_id"))
        assertEquals(AttractionCategory.HistoryCulture, intent.getSerializableExtra("attraction_category"))
    }

    @Test
    fun detailsShowTextsHoursAndOpenTheWebsiteAndAnUnknownOneCloses() {
        val details = details("art-design-house", AttractionCategory.ArtDesign)
        Host.waitFor(details) { Host.screen(details).contains("Design House") }
        val screen = Host.screen(details)
        listOf("Chairs, lamps and posters.", "Form Road 12, 0150 Oslo", "Mon–Sun 10:00–17:00 (01.01 – 31.12)", "Free entry with the pass", "Guided tour at noon")
            .forEach { assertTrue(it, screen.contains(it)) }
        Host.tap(details, "https://art-design-house.example")
        assertEquals("https://art-design-house.example", shadowOf(details).nextStartedActivity.dataString)

        val unknown = details("no-such-place", AttractionCategory.Food)
        // An unknown id makes the activity finish itself and show a toast with the message checked
        // below.
        Host.waitFor { unknown.isFinishing }
        assertEquals("Attraction with id 'no-such-place' not found.", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Reads the fragment's private marker list by reflection, so renaming that field breaks these
     * tests.
     */
    @Suppress("UNCHECKED_CAST")
    private fun markers(fragment: AttractionMapFragment) =
        AttractionMapFragment::class.java.getDeclaredField("attractionMarkers").apply { isAccessible = true }.get(fragment) as List<Marker>

    @Test
    fun mapShowsMarkersFiltersSearchesOpensATileAndFindsMe() {
        // Permission is granted before the activity starts, so the map can use location when its
        // find-me button is pressed.
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = main(Destination.Maps)
        Host.waitFor { main.supportFragmentManager.fragments.any { it is AttractionMapFragment } }
        val map = main.supportFragmentManager.fragments.first { it is AttractionMapFragment } as AttractionMapFragment
        Host.waitFor(main) { markers(map).size == 8 }
        // The main screen and the map both asked for the attractions; the later answer lands now.
        Host.pause()

        Host.tap(main, "Categories")
        // Choosing a category leaves only its marker; the chosen entry then shows a check mark
        // before its name, and tapping it again clears the filter back to eight.
        Host.tap(main, "Food and drink")
        Host.waitFor { markers(map).size == 1 }
        Host.tap(main, "✓ Food and drink")
        Host.waitFor { markers(map).size == 8 }

        val search = main.findViewById<android.widget.EditText>(no.syrorix.visitoslo.oslopass.android.R.id.inputField)
        // A query that matches nothing shows the empty message; a matching one brings the
        // attraction back into the screen text.
        search.setText("zzz")
        Host.waitFor(main) { Host.screen(main).contains("No attractions match your search.") }
        search.setText("ship")
        Host.waitFor(main) { Host.screen(main).contains("Ship Museum") }

        // Each marker's tag holds its Attraction, which is how the test finds the fish market's
        // marker.
        val fish = markers(map).first { (it.tag as no.syrorix.visitoslo.oslopass.android.domain.model.Attraction).id == "food-fish-market" }
        map.onMarkerClick(fish)
        Host.waitFor { main.supportFragmentManager.findFragmentByTag("fragment_attraction_tile") != null }
        val tile = main.supportFragmentManager.findFragmentByTag("fragment_attraction_tile") as DialogFragment
        tile.requireView().findViewById<android.view.View>(no.syrorix.visitoslo.oslopass.android.R.id.dividerTop).performClick()
        assertEquals("food-fish-market", shadowOf(main).nextStartedActivity.getStringExtra("attraction_id"))

        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 59.91; longitude = 10.75; time = System.currentTimeMillis() }
        // The shadow LocationManager delivers the fix as if the GPS provider had reported it.
        shadowOf(Host.app.getSystemService(LocationManager::class.java)).simulateLocation(here)
        main.findViewById<android.view.View>(no.syrorix.visitoslo.oslopass.android.R.id.imageView3).performClick()
        val me = AttractionMapFragment::class.java.getDeclaredField("myLocationMarker").apply { isAccessible = true }
        // The location marker is read by reflection and accepted within 0.1 degrees of the
        // simulated fix in each direction.
        Host.waitFor { (me.get(map) as Marker?)?.position?.let { Math.abs(it.latitude - 59.91) < 0.1 && Math.abs(it.longitude - 10.75) < 0.1 } == true }
    }
}
