/*
 * Shows an info screen with a toolbar whose up arrow closes it and a button that opens the
 * licenses screen. The title text gets a fixed suffix appended once at creation, and callers open
 * the screen through launch with any Context.
 */
package no.syrorix.visitoslo.oslopass.android.feature.main.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.base.BaseErrorActivity
import app.binding.ToolbarButtonBinding

class AppInfoActivity : BaseErrorActivity() {
    private lateinit var binding: ToolbarButtonBinding

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // Clears the activity title so the action bar shows no text beside the up arrow.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        binding.apply {
            // Appending rather than assigning keeps the text already set by the layout.
            titleText.append(" v3.1.9")
            actionButton.setOnClickListener { AppLicensesActivity.launch(this@AppInfoActivity) }
        }
    }

    companion object Starter {
        fun launch(context: Context) {
            val intent = Intent(context, AppInfoActivity::class.java)
            context.startActivity(intent)
        }
    }
}
