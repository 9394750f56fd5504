/*
 * Runs the redeem form: two text fields and a submit button whose input goes to RedeemViewModel,
 * which answers with view-state events that restyle the button, show field errors, toggle loading,
 * or leave the screen. Text watchers pass each edit to the view model as it happens, while the
 * submit click reads both fields again and sends them together. The binding has to be inflated and
 * set as content before the observers and watchers are registered, because every handler writes
 * into it.
 */
package no.syrorix.visitoslo.oslopass.android.feature.redeem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import app.base.BaseErrorActivity
import app.binding.LoginBinding
import app.ext.getColor
import app.ext.makeInvisible
import app.ext.observeEventInLifecycleOwner
import app.ext.observeInLifecycleOwner
import app.ext.show
import navigation.Destination
import no.syrorix.visitoslo.oslopass.android.R
import app.attraction.viewmodel.RedeemViewModel
import no.syrorix.visitoslo.oslopass.android.feature.error.ErrorActivity
import no.syrorix.visitoslo.oslopass.android.feature.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.CheckoutFragment.SimpleTextWatcher

class RedeemActivity : BaseErrorActivity() {

    private val viewModel: RedeemViewModel by viewModel()

    private lateinit var binding: LoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Each state event goes through handleState and each error goes to observeErrors from the
        // base activity, both tied to this activity's lifecycle.
        observeEventInLifecycleOwner(viewModel.events) { handleState(it) }
        observeInLifecycleOwner(viewModel.errors, ::observeErrors)
        setupTextWatchers()
    }

    /**
     * The home arrow enabled in setupToolbar closes this screen, and the superclass result is
     * still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupTextWatchers() {
        binding.submitButton.setOnClickListener {
            viewModel.submitForm(
                binding.emailField.text.toString(),
                binding.passwordField.text.toString()
            )
        }

        // Starting an edit clears the layout's error, so an error set by handleState stays visible
        // only until the user types again; text in emailField is passed on as the voucher.
        binding.emailField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                binding.emailLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable) {
                viewModel.setVoucher(s.toString())
            }
        })

        // Text in passwordField is passed on as the email, and editing it clears the error on
        // passwordLayout.
        binding.passwordField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                binding.passwordLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable) {
                viewModel.setEmail(s.toString())
            }
        })
    }

    /**
     * OrderIdVerificationError marks emailLayout, while both email errors mark passwordLayout with
     * the same message.
     */
    private fun handleState(viewState: RedeemViewModel.ViewState) {
        when (viewState) {
            is RedeemViewModel.ViewState.MakeButtonActive -> {
                binding.submitButton.setStrokeColorResource(android.R.color.white)
                binding.submitButton.setTextColor(binding.submitButton.getColor(android.R.color.white))
            }

            is RedeemViewModel.ViewState.MakeButtonInactive -> {
                // The inactive style makes the outline and text transparent, so the button keeps
                // its place in the layout but is not seen.
                binding.submitButton.setStrokeColorResource(R.color.transparent)
                binding.submitButton.setTextColor(binding.submitButton.getColor(R.color.transparent))
            }

            is RedeemViewModel.ViewState.OrderIdVerificationError -> {
                binding.emailLayout.error = getString(R.string.error_order_id)
                binding.emailLayout.isErrorEnabled = true
            }

            is RedeemViewModel.ViewState.EmailVerificationError -> {
                binding.passwordLayout.error = getString(R.string.login_error_email)
                binding.passwordLayout.isErrorEnabled = true
            }

            is RedeemViewModel.ViewState.EmailVerificationFormatError -> {
                binding.passwordLayout.error = getString(R.string.login_error_email)
                binding.passwordLayout.isErrorEnabled = true
            }

            is RedeemViewModel.ViewState.HideLoading -> {
                hideLoading()
            }

            is RedeemViewModel.ViewState.ShowLoading -> {
                showLoading()
            }

            is RedeemViewModel.ViewState.NavigateToPasses -> {
                navigateHome()
            }

            is RedeemViewModel.ViewState.ShowFailedRedeem -> {
                // The button is shown again before the error screen opens, so the form can be
                // submitted again on return.
                hideLoading()
                ErrorActivity.start(this, null, viewState.error)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Loading swaps the progress bar and the submit button in place, so only one of them shows at
     * a time.
     */
    private fun hideLoading() {
        binding.progressBar.makeInvisible()
        binding.submitButton.show()
    }

    private fun showLoading() {
        binding.progressBar.show()
        binding.submitButton.makeInvisible()
    }

    /**
     * Finishing takes this screen off the back stack once the home destination has been opened.
     */
    private fun navigateHome() {
        MainActivity.startScreen(this, Destination.Home)
        finish()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RedeemActivity::class.java)
            context.startActivity(intent)
        }
    }
}
