/*
 * Displays license text from an HTML file bundled in the app's assets inside a WebView; callers
 * open it through launch with any Context.
 */
package no.syrorix.visitoslo.oslopass.android.feature.main.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseErrorActivity
import app.binding.WebViewBinding

class AppLicensesActivity : BaseErrorActivity() {
    private lateinit var binding: WebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // WebView resolves the android_asset path to the packaged assets folder, so the page loads
        // without network access.
        binding.webView.loadUrl("file:///android_asset/android_license.html")
    }

    companion object Starter {
        fun launch(context: Context) {
            val intent = Intent(context, AppLicensesActivity::class.java)
            context.startActivity(intent)
        }
    }
}
