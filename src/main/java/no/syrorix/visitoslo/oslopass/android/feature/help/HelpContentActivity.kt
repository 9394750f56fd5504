/*
 * Shows one help text, picked by a content tag passed in the launching intent. onCreate reads the
 * tag and closes the screen if it is missing. Otherwise it builds the toolbar layout, subscribes
 * to the view model's event and error streams, and asks the view model to load that tag. Progress
 * events show or hide the spinner. Render events fill the header and an HTML-converted body.
 * Errors go to the base class's observeErrors.
 */
package no.syrorix.visitoslo.oslopass.android.feature.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.base.BaseErrorActivity
import app.binding.ProgressToolbarBinding
import app.ext.htmlToSpanned
import app.ext.makeInvisible
import app.ext.observeEventInLifecycleOwner
import app.ext.observeInLifecycleOwner
import app.ext.show
import app.log.AppLog
import app.attraction.viewmodel.HandledEvent
import app.attraction.viewmodel.HelpContentViewModel
import app.attraction.viewmodel.HelpContentViewModel.HelpContentViewEvent
import no.syrorix.visitoslo.oslopass.android.domain.model.Content
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import org.koin.androidx.viewmodel.ext.android.viewModel

class HelpContentActivity : BaseErrorActivity() {

    private val viewModel: HelpContentViewModel by viewModel()
    private lateinit var binding: ProgressToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentTag = intent.getStringExtra(EXTRA_CONTENT_TAG)

        // A null or empty tag logs and finishes, returning before binding is assigned, so nothing
        // later touches the uninitialized lateinit property.
        if (contentTag.isNullOrEmpty()) {
            AppLog.error("To use HelpContentActivity you need to pass proper firebase content tag")
            finish()
            return
        }

        binding = ProgressToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        loadContent(contentTag)
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setSupportActionBar(this)
        // The action bar title is blanked because the content header is shown in titleText
        // instead.
        this@HelpContentActivity.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation closes this screen, but the item still passes to super, and the method
            // returns whatever super returns.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun loadContent(contentTag: String) {
        // Observers are attached before initialize so they are in place when loading starts.
        observeEventInLifecycleOwner(viewModel.events, ::handleState)
        observeInLifecycleOwner(viewModel.errors, ::handleFailure)

        viewModel.initialize(contentTag)
    }

    private fun handleState(event: HelpContentViewEvent) {
        when (event) {
            is HelpContentViewEvent.ShowProgress -> binding.progressBar.show()
            is HelpContentViewEvent.HideProgress -> binding.progressBar.makeInvisible()
            is HelpContentViewEvent.RenderContent -> showContent(event.content)
        }
    }

    private fun showContent(content: Content) {
        binding.titleText.text = content.header
        binding.subtitleText.text = content.content.htmlToSpanned()
    }

    private fun handleFailure(event: HandledEvent<Error>) {
        observeErrors(event)
    }

    companion object {

        /**
         * The same key is written by start and read in onCreate, so both must keep using this
         * constant.
         */
        private const val EXTRA_CONTENT_TAG = "content_tag_key"

        /**
         * Callers launch the screen through this method so the tag lands under the expected extra
         * key.
         */
        fun start(context: Context, contentTag: String) {
            val intent = Intent(context, HelpContentActivity::class.java).apply {
                putExtra(EXTRA_CONTENT_TAG, contentTag)
            }

            context.startActivity(intent)
        }
    }
}
