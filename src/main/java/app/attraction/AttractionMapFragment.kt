/*
 * Shows attractions as markers on a Google map hosted in a MapView, along with a marker for the
 * user's location and a search view with category filters. The lifecycle callbacks pass each event
 * on to the MapView. Once onMapReady runs, the fragment creates the marker factory, sets the map
 * listeners, observes two view models shared with the activity, loads attractions and starts
 * location handling. Tapping an attraction marker highlights it and animates the camera; when the
 * camera stops, a details sheet opens, and closing the sheet restores the marker icon and
 * reapplies the filter. A denied location permission sets a flag that shows a dialog on the next
 * resume.
 */
package app.attraction

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import app.log.AppLog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import no.syrorix.visitoslo.oslopass.android.R
import app.attraction.viewmodel.AttractionsViewModel
import app.attraction.viewmodel.LocationViewModel
import app.attraction.viewmodel.ConsumableEvent
import app.base.ErrorFragment
import app.binding.MapSearchBinding
import app.ext.centerCameraOn
import app.ext.createMarkers
import app.ext.makeInvisible
import app.ext.observeEventInFragment
import app.ext.observeInFragment
import app.ext.show
import android.Manifest
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory
import no.syrorix.visitoslo.oslopass.android.view.SearchableView
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttractionMapFragment : ErrorFragment(), OnMapReadyCallback, EasyPermissions.PermissionCallbacks, SearchableView.SearchResultSelectedListener, GoogleMap.OnMarkerClickListener, SearchableView.CategoriesSelectedListener {
    /**
     * Set by onPermissionsDenied. onResume shows the dialog once, then clears the flag, so the
     * dialog waits until the fragment is resumed.
     */
    private var pendingLocationDialog = false

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! in this class
     * depends on being called inside that window.
     */
    private var binding: MapSearchBinding? = null
    /**
     * Both lateinit fields are assigned only in onMapReady, so code that uses them must run after
     * the map is ready.
     */
    private lateinit var googleMap: GoogleMap
    private lateinit var markerCreator: AttractionMarkers

    /**
     * Created on the first location event and only moved afterwards. It is cleared in
     * onDestroyView so that a recreated view builds a new marker on its new map.
     */
    private var myLocationMarker: Marker? = null
    /**
     * The marker currently showing the selected icon. highlightMarker sets it and
     * resetSelectedMarker clears it.
     */
    private var selectedMarker: Marker? = null
    /**
     * The markers from the last update, kept so they can be removed before the next set is drawn.
     */
    private var attractionMarkers: List<Marker> = emptyList()

    /**
     * Scoped to the activity, so this state outlives the fragment's view and is shared with other
     * fragments of the same activity.
     */
    private val locationViewModel: LocationViewModel by viewModel(ownerProducer = { requireActivity() })
    private val mapViewModel: AttractionsViewModel by viewModel(ownerProducer = { requireActivity() })

    /**
     * Only read in enableLocation, where it decides whether continuous location updates are
     * requested.
     */
    private var shouldRequestLocationUpdates = true

    /**
     * Used as the tag of the user's location marker, so onMarkerClick can tell it apart from
     * attraction markers, which carry an Attraction tag.
     */
    object PlaceholderMarker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MapSearchBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding!!.mapView.onDestroy()
        binding = null
        myLocationMarker = null
        super.onDestroyView()
    }

    override fun onPause() {
        binding!!.mapView.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        binding!!.mapView.onResume()
        if (pendingLocationDialog) {
            activity?.let {
                AlertDialog.Builder(it).apply {
                    setPositiveButton(R.string.ok, null)
                    setMessage(R.string.location_services_disabled_message)
                    create()
                    show()
                }
            }
            pendingLocationDialog = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding!!.mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding!!.mapView.onStart()
    }

    override fun onStop() {
        binding!!.mapView.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The MapView needs onCreate before getMapAsync. The map is then delivered to onMapReady.
        binding!!.mapView.onCreate(savedInstanceState)
        binding!!.mapView.getMapAsync(this)

        binding!!.imageView.setOnClickListener {
            locationViewModel.requestLastLocation()
        }

        binding!!.searchView.setOnSearchTextChangeListener { term ->
            mapViewModel.searchAttractions(term)
        }
        binding!!.searchView.setOnSearchResultSelected(this)
        binding!!.searchView.setOnCategoriesSelected(this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        pendingLocationDialog = true
        binding!!.imageView.makeInvisible()
    }

    override fun onSearchResultSelected(attraction: Attraction) {
        // Zooms to 16 on the chosen result, which is closer than the 15 used when centering on the
        // user's location.
        val latLng = LatLng(attraction.contact.address.geolocation.latitude, attraction.contact.address.geolocation.longitude)
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    override fun onMarkerClick(clickedMarker: Marker): Boolean {
        // Branches on the marker's tag. Tags of any other type get no action but still consume the
        // click.
        when (val data = clickedMarker.tag) {
            is PlaceholderMarker -> googleMap.centerCameraOn(clickedMarker)
            is Attraction -> {
                highlightMarker(clickedMarker)
                centerMapOnMarker(clickedMarker)
                // Waits until the camera animation from centerMapOnMarker ends before opening the
                // sheet. The listener then removes itself, so later camera moves do not open the
                // sheet again.
                googleMap.setOnCameraIdleListener {
                    val attraction = clickedMarker.tag
                    if (attraction is Attraction) showAttractionTile(attraction)
                    googleMap.setOnCameraIdleListener(null)
                }
            }
        }

        // Returning true tells the map the click is handled, so its default marker behaviour does
        // not run.
        return true
    }

    override fun onCategoriesSelected(categories: List<AttractionCategory>) {
        mapViewModel.setCategories(categories)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) = Unit

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        markerCreator = AttractionMarkers(requireActivity())

        // Tapping empty map clears the current selection.
        googleMap.setOnMapClickListener { resetSelectedMarker() }

        googleMap.setOnMarkerClickListener(this)

        // The observers are registered here, not in onViewCreated, because their handlers use
        // googleMap and markerCreator, which exist only from this point.
        observeEventInFragment(locationViewModel.events) { handleLocationState(it) }
        observeInFragment(mapViewModel.getFilteredAttractions()) { updateAttractionMarkers(it!!) }
        observeInFragment(mapViewModel.getCategories()) { showCategories(it!!) }
        observeInFragment(mapViewModel.getSearchResults()) { observeAttractions(it!!) }
        observeInFragment(mapViewModel.errors, ::observeErrors)
        observeInFragment(locationViewModel.errors, ::observeErrors)

        mapViewModel.loadAttractions()

        // Must come before enableLocation, which may ask the view model for location updates right
        // away.
        locationViewModel.createLocationCallback(requireContext())

        enableLocation()
    }

    override fun onLowMemory() {
        binding!!.mapView.onLowMemory()
        super.onLowMemory()
    }

    /**
     * The 1 must stay equal to the request code passed to EasyPermissions.requestPermissions below.
     */
    @AfterPermissionGranted(1)
    private fun enableLocation() {
        // enableLocation can also be invoked by EasyPermissions after a permission result, when
        // the fragment may no longer be attached.
        if (activity == null) return
        if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            try {
                // Turns off the map's built-in location layer. The user's position is drawn by
                // this fragment's own marker instead.
                googleMap.isMyLocationEnabled = false
            } catch (e: SecurityException) {
                AppLog.error("Lost location permission. Could not request updates. $e")
            }
            googleMap.uiSettings.setMyLocationButtonEnabled(false)
            googleMap.uiSettings.isMapToolbarEnabled = false
            if (shouldRequestLocationUpdates) {
                locationViewModel.requestLocationUpdates()
            }
        } else {
            // If the user grants the permission, EasyPermissions calls enableLocation again
            // through the @AfterPermissionGranted(1) annotation. This only works while both
            // request codes match.
            EasyPermissions.requestPermissions(this, getString(R.string.location_rationale_message), 1, Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun preloadImages(list: List<Attraction>) {
        for (item in list) {
            // Loads each attraction's first image into Glide's cache ahead of time, so the details
            // sheet can show it without waiting.
            Glide.with(requireContext()).load(item.images.first()).preload()
        }
    }

    private fun centerMapOnMarker(marker: Marker) {
        // Shifts the camera target below the marker by 30% of the view height. For example, with a
        // view 1000 px tall and the marker at y = 400, the new center is y = 700. The marker then
        // sits 300 px above the center, in the upper part of the screen.
        val markerCoordinates = googleMap.projection.toScreenLocation(marker.position)
        val centerCoordinates = Point(
                markerCoordinates.x,
                (markerCoordinates.y.toDouble() + (view?.height!! * 0.3)).toInt()
        )

        // Animates for 500 ms. onMarkerClick's idle listener fires when this animation ends.
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(googleMap.projection.fromScreenLocation(centerCoordinates)), 500, null)
    }

    private fun highlightMarker(marker: Marker) {
        selectedMarker = marker

        // The cast holds because highlightMarker is only called from the Attraction branch of
        // onMarkerClick.
        val attraction = marker.tag as Attraction
        marker.setIcon(markerCreator.getSelectedIcon(attraction.category))
    }

    private fun observeAttractions(newAttractions: ConsumableEvent<out List<Attraction>>) {
        newAttractions.consume {
            binding!!.searchView.setSearchResults(it)
        }
    }

    private fun newLocation(location: Location, zoom: Boolean = false) {
        val latLng = LatLng(location.latitude, location.longitude)

        // The marker is added once, then the same instance is moved on every later location.
        if (myLocationMarker == null) {
            myLocationMarker = markerCreator.addMarker(
                    googleMap,
                    latLng
            )

            myLocationMarker?.tag = PlaceholderMarker
        }

        myLocationMarker?.let {
            markerCreator.animateMarker(
                    googleMap,
                    it,
                    latLng,
                    false
            )
        }

        // Only LocationRequest passes zoom = true. Plain updates move the marker without moving the
        // camera.
        if (zoom) {
            googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, 15f)
            )
        }
    }

    /**
     * Updates the attraction markers and preloads images into glide cache.
     *
     * @param attractions List of attractions that will be displayed on the map
     */
    private fun updateAttractionMarkers(attractions: List<Attraction>) {
        // Removes the old markers first, so refiltering does not leave stale or duplicate markers
        // on the map.
        attractionMarkers.forEach { it.remove() }

        attractionMarkers = googleMap.createMarkers(
                attractions,
                markerCreator
        )

        preloadImages(attractions)
    }

    private fun handleLocationState(locationState: LocationViewModel.LocationState) =
            when (locationState) {
                is LocationViewModel.LocationState.LocationRequest -> {
                    // Shows the location button again after a location request.
                    // onPermissionsDenied hides it.
                    binding!!.imageView.show()
                    // Only this branch passes zoom = true, so the camera jumps just for explicit
                    // requests.
                    newLocation(locationState.location, zoom = true)
                }
                is LocationViewModel.LocationState.LocationUpdate -> {
                    newLocation(locationState.location)
                }
                is LocationViewModel.LocationState.LocationError -> {
                    AppLog.error("Location update error ${locationState.error}")
                }
                is LocationViewModel.LocationState.LocationGeneralError -> {
                    showToast(R.string.location_handling_failed_message)
                    AppLog.error("Location general error")
                }
            }

    private fun showCategories(categories: List<AttractionCategory>) {
        binding!!.searchView.setCategories(categories)
    }

    private fun showAttractionTile(attraction: Attraction) {
        val attractionInfo = AttractionInfo(
                attraction.id,
                attraction.category,
                attraction.generalInfo.title,
                attraction.generalInfo.shortInfo,
                attraction.images.first(),
                attraction.benefit.logoImagesUrl
        )

        val attractionDetailsSheet = AttractionDetailsSheet.newInstance(attractionInfo).also {
            // Shown on the parent fragment manager with a fixed tag.
            it.show(parentFragmentManager, "fragment_attraction_tile")
        }

        // Closing the sheet restores the unselected icon and asks the view model to reapply the
        // current filter.
        attractionDetailsSheet.setDismissHandler {
            resetSelectedMarker()

            mapViewModel.reapplyFilter()
        }
    }

    private fun resetSelectedMarker() {
        selectedMarker?.let {
            // Only highlightMarker sets selectedMarker, and only with an Attraction-tagged marker,
            // so this cast matches. The selection is cleared even when the tag is null.
            it.tag?.let { tag ->
                val attraction = tag as Attraction

                it.setIcon(markerCreator.getUnselectedIcon(attraction.category))
            }
            selectedMarker = null
        }
    }

    companion object
}
