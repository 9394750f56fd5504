/*
 * Shows a consent screen whose content and exit are driven by events from ConsentViewModel.
 * onCreate enables the shared SessionTimer, inflates the layout, and subscribes to the view
 * model's events and errors before calling initialize(), so whatever initialize() triggers already
 * has a listener. handleState then fills in the text, hides the spinner, or ends the screen. The
 * caller gets the view model's response code as the activity result.
 */
package no.syrorix.visitoslo.oslopass.android.feature.consent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.BaseErrorActivity
import app.binding.DoubleButtonProgressBinding
import app.ext.htmlToSpanned
import app.ext.makeInvisible
import app.ext.observeEventInLifecycleOwner
import app.ext.observeInLifecycleOwner
import app.ext.show
import app.attraction.viewmodel.ConsentViewModel
import no.syrorix.visitoslo.oslopass.android.domain.model.Content
import org.koin.androidx.viewmodel.ext.android.viewModel
import session.SessionTimer

class ConsentActivity : BaseErrorActivity() {

    private lateinit var binding: DoubleButtonProgressBinding
    private val viewModel by viewModel<ConsentViewModel>()

    /**
     * Swallowing back means the screen ends through a CloseScreen event rather than through back
     * navigation.
     */
    override fun onBackPressed() {
        // Back press is ignored on this screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SessionTimer.getInstance().setEnabled(true)

        binding = DoubleButtonProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeEventInLifecycleOwner(viewModel.events) { handleState(it) }
        observeInLifecycleOwner(viewModel.errors, ::observeErrors)
        viewModel.initialize()
    }

    /**
     * Each event type maps to one UI action. CloseScreen is the only one that ends the activity.
     */
    private fun handleState(state: ConsentViewModel.ConsentViewEvent) {
        when (state) {
            is ConsentViewModel.ConsentViewEvent.RenderConsentContent -> {
                bindContent(state.consentContent)
            }
            is ConsentViewModel.ConsentViewEvent.HideProgress -> {
                binding.progressBar.makeInvisible()
            }
            is ConsentViewModel.ConsentViewEvent.CloseScreen -> {
                // The caller receives this code in onActivityResult together with request code 5
                // from start().
                setResult(state.responseCode)
                finish()
            }
        }
    }

    private fun bindContent(content: Content) {
        binding.apply {
            // The body arrives as HTML and is converted to styled text. The header is set as plain
            // text.
            subtitleText.text = content.content.htmlToSpanned()
            titleText.text = content.header

            // Both buttons only report the choice. Any close or result is left to the view model's
            // later events.
            button.setOnClickListener { viewModel.onUserGivesConsent() }
            secondButton.setOnClickListener { viewModel.onUserDoesntGiveConsent() }

            subtitleText.show()
            titleText.show()
            button.show()
            secondButton.show()
            image.show()
        }
    }

    companion object {
        fun start(activity: Activity) {
            // The caller must match request code 5 when handling the result.
            activity.startActivityForResult(Intent(activity, ConsentActivity::class.java), 5)
        }
    }
}
