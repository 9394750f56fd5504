/*
 * Hosts the app's main screens in one content frame and a right-side drawer menu, acting on view
 * model events rather than on clicks directly. Header items and drawer items call the navigation
 * and side menu view models. Their events come back through observeEventInLifecycleOwner:
 * navigation states swap the fragment and highlight a header item, and menu events launch other
 * activities. The starting screen arrives as a serializable Destination extra, read in onCreate
 * and again in onNewIntent. The drawer is a lateinit built during onCreate, so it exists before
 * any event can open or close it.
 */
package no.syrorix.visitoslo.oslopass.android.feature.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.attraction.AttractionMapFragment
import app.base.BaseErrorActivity
import app.base.ErrorFragment
import com.bumptech.glide.Glide
import app.binding.IncludedHeaderFrameBinding
import drawer.DrawerController
import drawer.DrawerControllerBuilder
import app.ext.deselect
import app.ext.observeEventInLifecycleOwner
import app.ext.select
import menu.NavigationMenuView
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.ConsentState
import no.syrorix.visitoslo.oslopass.android.feature.consent.ConsentActivity
import no.syrorix.visitoslo.oslopass.android.feature.help.HelpContentActivity
import no.syrorix.visitoslo.oslopass.android.feature.main.attraction.AttractionFragment
import no.syrorix.visitoslo.oslopass.android.feature.main.info.AppInfoActivity
import no.syrorix.visitoslo.oslopass.android.feature.main.pass.PassesFragment
import no.syrorix.visitoslo.oslopass.android.feature.main.receive.ReceiveCardActivity
import no.syrorix.visitoslo.oslopass.android.feature.purchase.PurchaseActivity
import no.syrorix.visitoslo.oslopass.android.feature.redeem.RedeemActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.passes.PurchasedPassesFragment
import navigation.Destination
import app.attraction.viewmodel.AttractionsViewModel
import app.attraction.viewmodel.ScreenNavViewModel
import app.attraction.viewmodel.SideMenuViewModel

/**
 * Consent results come back through onActivityResult and are passed to the side menu view model,
 * which refreshes menu state from them.
 */
class MainActivity : BaseErrorActivity() {
    /**
     * All three view models are resolved lazily through Koin's viewModel delegate, so they are
     * first created when onCreate touches them.
     */
    private val navigationViewModel by viewModel<ScreenNavViewModel>()
    private val menuViewModel by viewModel<SideMenuViewModel>()
    private val imageViewModel by viewModel<AttractionsViewModel>()

    private lateinit var binding: IncludedHeaderFrameBinding
    /**
     * Assigned only in setupDrawer; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var drawer: DrawerController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IncludedHeaderFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before observeViewModels, because it builds the drawer that ShowMenu and menu
        // events use.
        setupNavigationClicks()
        observeViewModels()

        // This is a hard cast, so a launch without the extra fails here; the companion helpers
        // always put it.
        val destination = intent.getSerializableExtra(NAVIGATE_TO_SCREEN) as Destination
        imageViewModel.loadAttractions()
        // onCreate goes through navigateTo, while onNewIntent uses openScreen.
        navigationViewModel.navigateTo(destination)
        menuViewModel.startObservingPasses()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This is a safe cast, so a re-delivered intent without a Destination is ignored and the
        // current screen stays.
        val event = intent.getSerializableExtra(NAVIGATE_TO_SCREEN) as? Destination
        event?.let { navigationViewModel.openScreen(it) }
    }

    private fun observeViewModels() {
        observeEventInLifecycleOwner(navigationViewModel.events) { state ->
            handleNavigationState(state)
        }
        observeEventInLifecycleOwner(menuViewModel.events) {
            handleMenuAction(it)
        }
        observeEventInLifecycleOwner(imageViewModel.events) {
            when (it) {
                is AttractionsViewModel.CacheEvent.CacheImages -> preloadImages(it.images)
            }
        }
    }

    /**
     * Each state maps to one Destination; ShowCards swaps the fragment without changing the header
     * highlight, so the previous item stays selected.
     */
    private fun handleNavigationState(state: ScreenNavViewModel.ScreenState) = when (state) {
        is ScreenNavViewModel.ScreenState.ShowHome -> {
            showScreen(Destination.Home)
            updateNavigationSelection(binding.includedHeader.secondItem)
        }
        is ScreenNavViewModel.ScreenState.ShowAttractions -> {
            showScreen(Destination.Attractions)
            updateNavigationSelection(binding.includedHeader.firstItem)
        }
        is ScreenNavViewModel.ScreenState.ShowCards ->
            showScreen(Destination.Passes)
        is ScreenNavViewModel.ScreenState.ShowMaps -> {
            showScreen(Destination.Maps)
            updateNavigationSelection(binding.includedHeader.thirdItem)
        }
        // ShowMenu only opens the drawer; the fragment in the content frame is left as it is.
        ScreenNavViewModel.ScreenState.ShowMenu ->
            drawer.open()
    }

    private fun handleMenuAction(event: SideMenuViewModel.NavigationEvent) {
        when (event) {
            is SideMenuViewModel.NavigationEvent.OpenHelpSection -> HelpContentActivity.start(
                this,
                event.contentTag
            )
            // The drawer is already closed by DrawerItemListener before this event arrives.
            SideMenuViewModel.NavigationEvent.OpenAppInfoScreen -> AppInfoActivity.launch(this)
            SideMenuViewModel.NavigationEvent.OpenPurchaseScreen -> {
                PurchaseActivity.start(this)
                drawer.close()
            }
            SideMenuViewModel.NavigationEvent.OpenRedeemVoucherScreen -> {
                RedeemActivity.start(this)
                drawer.close()
            }
            // startPasses relaunches this activity with CLEAR_TOP and SINGLE_TOP, so a running
            // instance gets the Passes destination through onNewIntent.
            SideMenuViewModel.NavigationEvent.OpenMyPassesScreen -> startPasses(this)
            SideMenuViewModel.NavigationEvent.OpenReceiveScreen -> ReceiveCardActivity.start(this)
            SideMenuViewModel.NavigationEvent.ShowConsentView -> {
                drawer.close()
                ConsentActivity.start(this)
            }
        }
    }

    private fun setupNavigationClicks() {
        binding.includedHeader.secondItem.setOnClickListener {
            navigationViewModel.showHome()
        }
        binding.includedHeader.thirdItem.setOnClickListener {
            navigationViewModel.showMaps()
        }
        binding.includedHeader.firstItem.setOnClickListener {
            navigationViewModel.showAttractions()
        }
        binding.includedHeader.fourthItem.setOnClickListener {
            navigationViewModel.showMenu()
        }

        setupDrawer()
    }

    /**
     * All four items are cleared first, so at most one stays selected; passing null leaves none
     * selected.
     */
    private fun updateNavigationSelection(view: View?) {
        val binding = binding.includedHeader
        binding.secondItem.deselect()
        binding.thirdItem.deselect()
        binding.firstItem.deselect()
        binding.fourthItem.deselect()
        view?.select()
    }

    private fun setupDrawer() {
        // The menu view and its click listener are created together, so every menu click goes
        // through DrawerItemListener.
        val navigationView = NavigationMenuView(this@MainActivity)
        drawer = DrawerControllerBuilder()
            .gravity(GravityCompat.END)
            .host(this@MainActivity)
            .navigationView(navigationView)
            .build()

        // Locking it closed blocks swipe gestures, so in this activity the drawer opens through
        // the ShowMenu state from the fourth header item.
        drawer.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawer.drawerLayout.isFocusableInTouchMode = false
        navigationView.setOnMenuItemsClickListener(DrawerItemListener())
    }

    /**
     * replace is used without addToBackStack, so switching tabs adds no back entries and back
     * leaves the activity once the drawer is closed.
     */
    private fun showScreen(destination: Destination) {
        val screenFragment = createScreenFragment(destination)
        supportFragmentManager.beginTransaction()
            .replace(binding.contentFrame.id, screenFragment)
            .commit()
    }

    private fun preloadImages(images: List<String>) {
        // Glide uses the application context, so these preloads are not tied to this activity's
        // lifecycle and can fill the cache for later screens.
        for (image in images) Glide.with(applicationContext).load(image).preload()
    }

    /**
     * Only four destinations have a fragment; any other value reaching here throws.
     */
    private fun createScreenFragment(destination: Destination): ErrorFragment = when (destination) {
        Destination.Home -> PurchasedPassesFragment()
        Destination.Attractions -> AttractionFragment()
        Destination.Passes -> PassesFragment()
        Destination.Maps -> AttractionMapFragment()
        else -> throw IllegalArgumentException("Screen '$destination' is not supported.")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 5 is handled here. Result 1 maps to Given and 2 to NotGiven. Any other
        // code, such as Activity.RESULT_CANCELED (0), maps to Undefined.
        if (requestCode == 5) {
            val consentState = when (resultCode) {
                1 -> ConsentState.Given
                2 -> ConsentState.NotGiven
                else -> ConsentState.Undefined
            }
            menuViewModel.onConsentStateChanged(consentState)
        } else {
            // Other request codes go to the superclass so fragments and other handlers still
            // receive them.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // An open drawer takes the first back press; only a second press reaches the default
        // handling.
        if (drawer.isOpen) {
            drawer.close()
            return
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * This is the single key used both to write the Destination extra and to read it in
         * onCreate and onNewIntent.
         */
        private const val NAVIGATE_TO_SCREEN = "navigate_to_screen"

        /**
         * With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has the activities
         * above it removed and receives onNewIntent instead of being recreated.
         */
        internal fun startHome(context: Context) {
            val intent = createIntent(context, Destination.Home)

            context.startActivity(intent)
        }

        internal fun startPasses(context: Context) {
            val intent = createIntent(context, Destination.Passes)

            context.startActivity(intent)
        }

        /**
         * No flags are set here, so whether a new instance is created depends on the activity's
         * declared launch mode.
         */
        fun startScreen(context: Context, screen: Destination) {
            val intent = Intent(context, MainActivity::class.java)
                .putExtra(NAVIGATE_TO_SCREEN, screen)
            context.startActivity(intent)
        }

        private fun createIntent(context: Context, destination: Destination): Intent {
            return Intent(context, MainActivity::class.java)
                .putExtra(NAVIGATE_TO_SCREEN, destination)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }

    /**
     * It forwards each drawer click to the side menu view model. Most handlers close the drawer
     * here. Redeem does not; its drawer closes when OpenRedeemVoucherScreen is handled. Purchase
     * closes it both here and in handleMenuAction.
     */
    inner class DrawerItemListener : NavigationMenuView.OnMenuItemsClickListener {
        override fun onPrivacyPolicyClicked() {
            menuViewModel.openPrivacyPolicy()
            drawer.close()
        }

        override fun onRedeemVoucherClicked() {
            menuViewModel.onRedeemVoucherClicked()
        }

        override fun onTermsClicked() {
            menuViewModel.openTerms()
            drawer.close()
        }

        override fun onMyPassesClicked() {
            menuViewModel.onMyPassesClicked()
            drawer.close()
        }

        override fun onHowItWorksClicked() {
            menuViewModel.openHowItWorks()
            drawer.close()
        }

        override fun onReceiveClicked() {
            menuViewModel.openReceive()
            drawer.close()
        }

        override fun onAppInfoClicked() {
            // The drawer is closed before the event is requested, which is the reverse of the
            // order used by the other handlers.
            drawer.close()
            menuViewModel.openAppInfo()
        }

        override fun onPurchaseClicked() {
            drawer.close()
            menuViewModel.onPurchaseClicked()
        }

        override fun onFaqClicked() {
            menuViewModel.openFaq()
            drawer.close()
        }
    }
}
