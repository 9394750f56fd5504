/*
 * Runs the purchase flow: a two-page pager for product selection and checkout, a basket header
 * that opens a basket sheet, and the hand-off to the payment SDK. All four view models share the
 * activity's scope. The basket model is handed to the checkout and selection models, so every step
 * works on the same basket. Basket events switch pages, toggle loading or start payment. The SDK's
 * result returns through onActivityResult to the payment model, whose events end the flow by
 * opening the passes.
 */
package no.syrorix.visitoslo.oslopass.android.feature.purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.attraction.viewmodel.BasketViewModel
import app.attraction.viewmodel.CheckoutViewModel
import app.attraction.viewmodel.PaymentViewModel
import app.attraction.viewmodel.SelectProductViewModel
import app.base.BaseErrorActivity
import app.binding.PurchaseBinding
import app.ext.makeInvisible
import app.ext.observeEventInLifecycleOwner
import app.ext.observeInLifecycleOwner
import app.ext.paymentErrorMessage
import app.ext.show
import app.payment.CheckoutFragment
import basket.view.BasketFragment
import basket.view.BasketListItem
import eu.nets.mia.MiAPaymentInfo
import eu.nets.mia.MiAResult
import eu.nets.mia.MiAResultCode
import eu.nets.mia.MiASDK
import feature.purchase.select.ProductSelectionFragment
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.PaymentData
import no.syrorix.visitoslo.oslopass.android.feature.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Buying passes in two steps on one pager: choose passes into the basket, then check out. The
 * basket sheet opens when passes are added; paying goes through the payment provider's screen, and
 * a committed order opens the passes.
 */
class PurchaseActivity : BaseErrorActivity() {

    private val selectProductViewModel by viewModel<SelectProductViewModel>()
    private val basketViewModel by viewModel<BasketViewModel>()
    private val checkoutViewModel by viewModel<CheckoutViewModel>()
    private val paymentViewModel by viewModel<PaymentViewModel>()

    private lateinit var binding: PurchaseBinding
    /**
     * The number of product rows last seen, used to tell when the basket has grown.
     */
    private var basketSize = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.purchase_title)

        // Created here so that the pages share the activity's instance.
        checkoutViewModel.setBasketViewModel(basketViewModel)
        binding.pager.adapter = StepsAdapter()
        binding.header.root.setOnClickListener { showBasket() }

        observeInLifecycleOwner(basketViewModel.basketItems(), ::onBasketChanged)
        observeEventInLifecycleOwner(basketViewModel.events, ::onBasketEvent)
        observeEventInLifecycleOwner(paymentViewModel.events, ::onPaymentEvent)
        observeInLifecycleOwner(paymentViewModel.errors, ::observeErrors)

        selectProductViewModel.basketViewModel = basketViewModel
        selectProductViewModel.initialize()
    }

    private fun onBasketChanged(items: List<BasketListItem>) {
        // Counts product rows, not quantities, and takes the sum from the first total row. With no
        // total row the header shows the empty-basket text. For example, two product rows and a
        // total of "500" fill the summary with 2 and "500".
        val products = items.count { it is BasketListItem.ProductItem }
        val total = items.filterIsInstance<BasketListItem.TotalItem>().firstOrNull()?.sum
        binding.header.title.text = getString(R.string.purchase_basket)
        binding.header.subtitle.text = if (total == null) getString(R.string.purchase_basket_empty)
            else getString(R.string.purchase_basket_summary, products, total)
        // The sheet opens only when the product count rises above the previous one. Removing an
        // item or getting the same list again does not reopen it.
        if (products > basketSize) showBasket()
        basketSize = products
    }

    private fun onBasketEvent(event: BasketViewModel.Event) {
        when (event) {
            is BasketViewModel.Event.BasketClosed -> binding.pager.currentItem = STEP_CHECKOUT
            is BasketViewModel.Event.BackToSelection -> binding.pager.currentItem = STEP_SELECTION
            is BasketViewModel.Event.StartPayment -> startPayment(event.paymentData)
            is BasketViewModel.Event.Loading ->
                if (event.isLoading) binding.loadingBar.show() else binding.loadingBar.makeInvisible()
        }
    }

    private fun onPaymentEvent(event: PaymentViewModel.Event) {
        when (event) {
            is PaymentViewModel.Event.OrderCommitted -> {
                MainActivity.startPasses(this)
                finish()
            }
            is PaymentViewModel.Event.PaymentCancelled -> basketViewModel.showLoading(false)
        }
    }

    private fun showBasket() {
        // The tag lookup stops a second sheet from stacking when the header is tapped, or products
        // are added, while one is already shown.
        if (supportFragmentManager.findFragmentByTag(BASKET_TAG) == null) {
            BasketFragment().show(supportFragmentManager, BASKET_TAG)
        }
    }

    private fun startPayment(paymentData: PaymentData) {
        // Hands the transaction id, checkout URL and return URL to the payment SDK, which opens
        // its own screen. The outcome arrives later in onActivityResult.
        MiASDK.getInstance().startSDK(
            this,
            MiAPaymentInfo(paymentData.dibsTransactionId, paymentData.checkoutUrl, paymentData.returnUrl)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes go to the default handling untouched.
        if (requestCode != MiASDK.EASY_SDK_REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        // A missing extra, or one that is not an MiAResult, gives a null code. That falls to the
        // else branch and counts as a cancellation.
        val result = data?.getSerializableExtra(MiASDK.BUNDLE_COMPLETE_RESULT) as? MiAResult
        when (result?.miaResultCode) {
            MiAResultCode.RESULT_PAYMENT_COMPLETED -> paymentViewModel.onPaymentCompleted()
            MiAResultCode.RESULT_PAYMENT_FAILED -> {
                // On failure the loading bar is cleared here, before the error message goes to the
                // payment model.
                basketViewModel.showLoading(false)
                paymentViewModel.onPaymentFailed(result.miaError.paymentErrorMessage)
            }
            else -> paymentViewModel.onPaymentCancelled()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the activity, and the call still passes on to the default handling.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the visible page is resumed. Position 0 builds the selection page and position 1 the
     * checkout page.
     */
    private inner class StepsAdapter : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = 2

        override fun getItem(position: Int): Fragment =
            if (position == STEP_SELECTION) ProductSelectionFragment() else CheckoutFragment()
    }

    companion object {
        private const val STEP_SELECTION = 0
        private const val STEP_CHECKOUT = 1
        private const val BASKET_TAG = "basket"

        fun start(context: Context) {
            context.startActivity(Intent(context, PurchaseActivity::class.java))
        }
    }
}
