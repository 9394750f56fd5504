/*
 * Hosts PassesFragment under a toolbar titled from a string resource. launch puts the chosen pass
 * index into the intent, and onCreate reads it back and passes it to the fragment as an argument.
 * The up arrow closes the screen.
 */
package no.syrorix.visitoslo.oslopass.android.feature.main.pass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.commit
import app.base.BaseErrorActivity
import app.binding.LinearToolbarBinding
import no.syrorix.visitoslo.oslopass.android.R

class PassesActivity : BaseErrorActivity() {
    private lateinit var binding: LinearToolbarBinding

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        title = resources.getString(R.string.guide_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LinearToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // Determine which pass was selected
        val position = intent.getIntExtra(PASS_POSITION, 0)
        val fragment = PassesFragment.newInstance(position = position)

        // After recreation the fragment manager restores the earlier fragment, so adding it only
        // on a fresh start avoids a second copy in the frame.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(binding.frame.id, fragment)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object Starter {
        // Pass position
        const val PASS_POSITION = "pass_position"

        fun launch(context: Context, selectedPassIndex: Int) {
            val intent = Intent(context, PassesActivity::class.java).apply {
                putExtra(PASS_POSITION, selectedPassIndex)
            }
            context.startActivity(intent)
        }
    }
}
