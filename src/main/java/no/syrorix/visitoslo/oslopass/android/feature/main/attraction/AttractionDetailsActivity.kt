/*
 * Shows the details of one attraction. The activity reads an id and a category from its launch
 * intent, passes them to the view model, and renders the events the view model emits. Render
 * events fill text views, a Compose image pager and benefit logos. A map marker is added once both
 * the attraction and the asynchronously loaded map exist, whichever comes first. The MapView gets
 * its create, start, resume, pause, stop and destroy calls forwarded from the activity.
 */
package no.syrorix.visitoslo.oslopass.android.feature.main.attraction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.widget.ImageView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.base.BaseErrorActivity
import app.base.ErrorReporter
import com.google.android.gms.maps.GoogleMap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.binding.AttractionDetailBinding
import app.ext.centerCameraOn
import app.ext.EMPTY
import app.ext.hide
import app.ext.htmlToSpanned
import app.ext.loadImageTarget
import app.ext.observeEventInLifecycleOwner
import app.ext.observeInLifecycleOwner
import app.ext.openUrl
import app.ext.show
import app.attraction.AttractionMarkers
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.attraction.ui.ImagePager
import app.attraction.viewmodel.AttractionDetailsViewModel
import app.attraction.viewmodel.AttractionDetailsViewModel.ViewEvent

class AttractionDetailsActivity : BaseErrorActivity() {

    private lateinit var binding: AttractionDetailBinding
    private val viewModel: AttractionDetailsViewModel by viewModel()
    private val analytics: ErrorReporter by inject()

    private var map: GoogleMap? = null
    /**
     * Holds the last rendered attraction so the map-ready callback can place the marker if the
     * attraction arrived before the map.
     */
    private var attraction: Attraction? = null
    /**
     * Assigned only inside the getMapAsync callback, just after map. showMarker touches it only
     * when map is non-null, so it is never read before it is set.
     */
    private lateinit var markerCreator: AttractionMarkers

    /**
     * RenderAttraction stores the attraction before binding it, so a map that becomes ready later
     * can still add its marker. A plain benefit header passes an empty subtitle with singleHeader
     * true, and the header-and-subtitle variant passes false.
     */
    private fun handleViewState(event: ViewEvent) =
        when (event) {
            is ViewEvent.RenderAttraction ->
                event.attraction
                    .also { attraction = it }
                    .run(::bindAttraction)
            is ViewEvent.RenderBenefitHeader ->
                showBenefits(event.header, String.EMPTY, event.logos, true)
            is ViewEvent.RenderBenefitHeaderAndSubtitle ->
                showBenefits(event.header, event.subtitle, event.logos, false)
            is ViewEvent.OpenUrl -> openUrl(event.url)
            is ViewEvent.ShowAttractionNotFoundMessage ->
                showToast("Attraction with id '${event.attractionId}' not found.")
            is ViewEvent.CloseScreen -> finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AttractionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        initMap(savedInstanceState)
        // Events drive the UI. Errors go to the base class's observeErrors handler.
        observeEventInLifecycleOwner(viewModel.events) { handleViewState(it) }
        observeInLifecycleOwner(viewModel.errors, ::observeErrors)

        val attractionId = intent.getStringExtra(ATTRACTION_ID_KEY)
        // The category travels as a Serializable extra and is cast back to AttractionCategory.
        val attractionCategory = intent.getSerializableExtra(ATTRACTION_CATEGORY_KEY) as AttractionCategory
        // Without an id, initialize is never called, so no render events arrive and the views stay
        // unfilled.
        attractionId?.let { id ->
            viewModel.initialize(attractionCategory, id)
            analytics.logMessage("Showing details for $id of $attractionCategory category")
            logAttractionId(id)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes the screen. The super result is still returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // The MapView is paused and stopped before super, which mirrors start and resume, where
        // super runs first.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    private fun initMap(savedInstanceState: Bundle?) {
        binding.mapView.apply {
            onCreate(savedInstanceState)
            // This callback can run before or after RenderAttraction. The next lines cover the
            // case where the attraction came first, and bindAttraction covers the case where the
            // map came first.
            getMapAsync { googleMap ->
                map = googleMap
                markerCreator = AttractionMarkers(this@AttractionDetailsActivity)
                map?.apply {
                    // Turns off the map toolbar that Google Maps shows for a tapped marker.
                    uiSettings?.isMapToolbarEnabled = false
                }
                attraction?.let(::showMarker)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun bindAttraction(attraction: Attraction) {
        showImages(attraction)
        binding.openingHoursView.setOpeningHourItems(attraction.openingInfo.openingHours)
        binding.descriptionText.text = attraction.generalInfo.title
        binding.priceText.text = attraction.generalInfo.shortInfo
        val address = attraction.contact.address
        binding.durationText.text = address.getFullAddress()
        binding.websiteText.text = attraction.contact.webUrl
        binding.addressText.text = attraction.generalInfo.title
        // Makes links inside the spanned HTML text respond to taps.
        binding.headingText.movementMethod = LinkMovementMethod.getInstance()
        binding.headingText.text = attraction.generalInfo.about.htmlToSpanned()
        // The tap goes through the view model, which answers with an OpenUrl event.
        binding.websiteText.setOnClickListener { viewModel.openWebUrl() }
        showMarker(attraction)
    }

    // Shows either a single header or a header with subtitle, followed by the benefit logos.
    private fun showBenefits(header: String, subtitle: String, logos: List<String>, singleHeader: Boolean) {
        binding.apply {
            contentLayout.show()
            // In single-header mode only locationText is shown. Otherwise infoText holds the
            // header and titleText holds the subtitle.
            if (singleHeader) {
                locationText.show()
                locationText.text = header
                infoText.hide()
                titleText.hide()
            } else {
                locationText.hide()
                infoText.show()
                titleText.show()
                infoText.text = header
                titleText.text = subtitle
            }
            detailsLayout.show()
            // Each logo URL inflates a new ImageView and appends it to detailsLayout. Children
            // that are already there are not removed.
            logos.forEach { url ->
                (layoutInflater.inflate(R.layout.attraction_detail_icon, binding.detailsLayout, false) as ImageView).apply {
                    binding.detailsLayout.addView(this)
                    loadImageTarget(url)
                }
            }
        }
    }

    private fun showImages(attraction: Attraction) {
        binding.composeView.apply {
            // The pager's composition is disposed when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                ImagePager(
                    images = attraction.images,
                )
            }
        }
    }

    private fun showMarker(attraction: Attraction) {
        map?.apply {
            // The marker comes from the attraction's category and its address geolocation.
            addMarker(
                markerCreator.markerOptions(
                    attraction.category,
                    attraction.contact.address.geolocation
                )
            )?.also {
                // The camera is centered only when addMarker returns a marker.
                centerCameraOn(it)
            }
        }
    }

    private fun logAttractionId(attractionId: String) {
        // Attaches the attraction id as a custom key on later Crashlytics reports.
        FirebaseCrashlytics.getInstance().setCustomKey("attraction_id", attractionId)
    }

    companion object {
        private const val ATTRACTION_ID_KEY = "attraction_id"
        private const val ATTRACTION_CATEGORY_KEY = "attraction_category"

        /**
         * Builds the intent with the same keys that onCreate reads. The category is put in as a
         * Serializable extra.
         */
        fun start(
            context: Context,
            attractionId: String,
            attractionCategory: AttractionCategory
        ) {
            context.startActivity(
                Intent(context, AttractionDetailsActivity::class.java)
                    .putExtra(ATTRACTION_ID_KEY, attractionId)
                    .putExtra(ATTRACTION_CATEGORY_KEY, attractionCategory)
            )
        }
    }
}
