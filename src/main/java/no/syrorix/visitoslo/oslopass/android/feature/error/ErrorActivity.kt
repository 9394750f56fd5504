/*
 * Shows an order-related Error that was passed in the launching intent, and can then forward to a
 * follow-up screen. start() packs an optional Intent and the Error into extras. onCreate reads
 * them back, sets up the toolbar and maps the error to text. The main button launches the
 * forwarded Intent if there is one and always finishes. The toolbar's up arrow finishes without
 * forwarding.
 */
package no.syrorix.visitoslo.oslopass.android.feature.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.base.BaseErrorActivity
import app.binding.ToolbarFormBinding
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.Error

/**
 * ErrorActivity helps us with displaying order specific errors.
 */
class ErrorActivity : BaseErrorActivity() {

    private lateinit var binding: ToolbarFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This local name hides Activity.intent, which is why the next line uses this.intent. A
        // null value here means the button only closes the screen.
        val intent = intent.getParcelableExtra<Intent>(INTENT_DATA_KEY)
        // ERROR_KEY must hold an Error; the cast throws if the extra is missing.
        val error = this.intent.getSerializableExtra(ERROR_KEY) as Error

        setupToolbar()
        showError(error)

        binding.button.setOnClickListener {
            if (intent != null) {
                startActivity(intent)
            }
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the screen, but the item is still passed on to super, whose result is
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // An empty title leaves only the up arrow in the toolbar.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showError(error: Error) {
        // Every branch uses the same headline and only the subtitle differs. UserEmailAlreadyInUse
        // and VoucherCodeNotFound share the generic failure text, and any other Error subtype
        // falls through to the unknown-error text.
        when (error) {
            is Error.UserEmailAlreadyInUse -> {
                with(binding) {
                    titleText.setText(R.string.order_error_order_failed_headline)
                    subtitleText.setText(R.string.order_error_order_failed_text)
                }
            }
            is Error.VoucherCodeNotFound -> {
                with(binding) {
                    titleText.setText(R.string.order_error_order_failed_headline)
                    subtitleText.setText(R.string.order_error_order_failed_text)
                }
            }
            is Error.OrderAlreadyRedeemed -> {
                with(binding) {
                    titleText.setText(R.string.order_error_order_failed_headline)
                    subtitleText.setText(R.string.order_error_already_redeemed_text)
                }
            }
            is Error.RedeemServiceNotAvailable -> {
                with(binding) {
                    titleText.setText(R.string.order_error_order_failed_headline)
                    subtitleText.setText(R.string.redeem_service_error_text)
                }
            }
            else -> {
                with(binding) {
                    titleText.setText(R.string.order_error_order_failed_headline)
                    subtitleText.setText(R.string.order_error_order_failed_unknown_text)
                }
            }
        }
    }

    companion object {

        internal const val INTENT_DATA_KEY = "intent_data_key"
        internal const val ERROR_KEY = "error_key"

        /**
         * Error has to be Serializable, since it is read back with getSerializableExtra. A null
         * intent is stored as a null extra and skipped when the button is pressed.
         */
        fun start(context: Context, intent: Intent?, error: Error) {
            context.startActivity(Intent(context, ErrorActivity::class.java)
                .putExtra(INTENT_DATA_KEY, intent)
                .putExtra(ERROR_KEY, error))
        }
    }
}
