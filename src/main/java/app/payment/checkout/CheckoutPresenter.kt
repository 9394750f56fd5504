/*
 * Contract the checkout activity drives: lifecycle and toolbar events go in, and webView reports
 * whether a page is bound.
 */
package app.payment.checkout

import android.os.Bundle
import android.webkit.WebView

interface CheckoutPresenter {
    fun onCreated(savedInstanceState: Bundle?)
    fun attachView(view: CheckoutView)
    fun bindWebView(webView: WebView)

    fun onBackClicked()
    fun onForwardClicked()

    fun goBack()
    fun onPaused()
    fun onStopped()

    val webView : WebView?
}
