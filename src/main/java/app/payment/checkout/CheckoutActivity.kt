/*
 * Runs a checkout page in a WebView and connects its toolbar, progress overlay and lifecycle to a
 * CheckoutPresenter through the CheckoutView contract. onCreate secures the window, inflates the
 * layout and creates the presenter. initViews wires the toolbar clicks and hands the WebView to
 * the presenter. onResume re-attaches the view and performs one reload if a subclass flagged it.
 * Subclasses supply closing, reloading and the return and redirect URLs.
 */
package app.payment.checkout

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

abstract class CheckoutActivity : AppCompatActivity(), CheckoutView {

    /**
     * Assigned in onCreate; any listener or lifecycle call that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CheckoutPresenter
    /**
     * Set only by startCheckout, so a pending reload handled in onResume before startCheckout has
     * run would throw.
     */
    private lateinit var checkoutUrl: String
    private lateinit var checkoutPaymentId: String
    /**
     * Set by subclasses through setReloadPending and consumed once in onResume.
     */
    private var reloadPending = false

    abstract fun closeCheckout()
    abstract fun reloadPage()

    abstract fun buildRedirectUrl(): String
    abstract fun buildReturnUrl(): String

    override fun setActionIcon(iconResId: Int) {
        // SRC_IN keeps the drawable's shape but paints it in the theme colour; a missing resource
        // leaves the icon cleared.
        val drawable = ContextCompat.getDrawable(this, iconResId)
        drawable?.setColorFilter(
            ContextCompat.getColor(this, R.color.centroTextIconColor),
            PorterDuff.Mode.SRC_IN
        )
        findViewById<ImageView>(R.id.checkoutActionIcon).setImageDrawable(drawable)
    }

    override fun setBackEnabled(enabled: Boolean) {
        findViewById<ImageView>(R.id.actionBack).apply {
            isEnabled = enabled
            // Disabled buttons ignore clicks and fade to 30% opacity.
            alpha = if (enabled) 1.0f else 0.3f
        }
    }

    override fun setForwardEnabled(enabled: Boolean) {
        findViewById<ImageView>(R.id.actionForward).apply {
            isEnabled = enabled
            alpha = if (enabled) 1.0f else 0.3f
        }
    }

    /**
     * Throws if read before startCheckout has stored an id.
     */
    override val paymentId: String
        get() = checkoutPaymentId

    override val baseLayout: FrameLayout
        get() = findViewById(R.id.baseFrameLayout)

    override fun onCloseRequested() {
        closeCheckout()
    }

    /**
     * The URL is kept so that loadCheckoutPage can load the same page again later.
     */
    open fun startCheckout(url: String, paymentId: String) {
        checkoutUrl = url
        checkoutPaymentId = paymentId
        findViewById<WebView>(R.id.checkoutWebView).loadUrl(checkoutUrl)
    }

    override fun onReloadRequested() {
        reloadPage()
    }

    protected fun setReloadPending(pending: Boolean) {
        reloadPending = pending
    }

    override fun initViews(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.actionBack).setOnClickListener {
            presenter.onBackClicked()
        }

        findViewById<ImageView>(R.id.actionForward).setOnClickListener {
            presenter.onForwardClicked()
        }

        // While the presenter holds a WebView, the action icon acts as back; otherwise it closes
        // the checkout, the same as hardware back.
        findViewById<ImageView>(R.id.checkoutActionIcon).setOnClickListener {
            if (presenter.webView != null) {
                presenter.goBack()
            } else {
                onCloseRequested()
            }
        }

        presenter.bindWebView(findViewById(R.id.checkoutWebView))
    }

    /**
     * super is never called, so system back does not finish the activity directly; closing always
     * goes through closeCheckout.
     */
    override fun onBackPressed() {
        if (presenter.webView != null) {
            presenter.goBack()
        } else {
            onCloseRequested()
        }
    }

    /**
     * Recomputed by the subclass on every read.
     */
    override val returnUrl: String
        get() = buildReturnUrl()

    override val redirectUrl: String
        get() = buildRedirectUrl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the payment screen out of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.activity_checkout)

        presenter = CheckoutPresenterImpl(this)
        presenter.onCreated(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPaused()
    }

    override fun onResume() {
        super.onResume()
        // Re-attached on every resume, so the presenter always refers to the current instance
        // after a pause.
        presenter.attachView(this)

        if (reloadPending) {
            // The flag is cleared before loading, so each request causes one reload only.
            reloadPending = false
            loadCheckoutPage()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStopped()
    }

    override fun setProgressVisible(visible: Boolean) {
        findViewById<RelativeLayout>(R.id.progressView).visibility =
            if (visible) View.VISIBLE else View.GONE

        // A new blocker replaces the old one on each call; it consumes touches while the overlay
        // is visible and passes them on when it is hidden.
        findViewById<WebView>(R.id.checkoutWebView).setOnTouchListener(TouchBlocker(visible))
    }

    private fun loadCheckoutPage() {
        findViewById<WebView>(R.id.checkoutWebView).loadUrl(checkoutUrl)
    }

    // Swallows touches on the web view while the progress overlay is shown.
    private class TouchBlocker(private val blocked: Boolean) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Returning true consumes the event, so the WebView never receives it.
            return blocked
        }
    }
}
