/*
 * Shows the splash layout, stops Firebase in-app messages from appearing, and lets SplashViewModel
 * decide where to go next. The activity subscribes to the view model's events and errors, then
 * calls initialize. handleState maps each SplashEvent to the error screen, the consent screen or
 * home. A result with request code 5 asks the view model to navigate home.
 */
package no.syrorix.visitoslo.oslopass.android.feature.splash

import android.content.Intent
import android.os.Bundle
import app.base.BaseErrorActivity
import app.binding.GuidelinesBinding
import app.ext.identity
import app.ext.observeEventInLifecycleOwner
import app.ext.observeInLifecycleOwner
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import navigation.Destination
import app.attraction.viewmodel.SplashViewModel
import app.attraction.viewmodel.SplashViewModel.SplashEvent
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import no.syrorix.visitoslo.oslopass.android.feature.consent.ConsentActivity
import no.syrorix.visitoslo.oslopass.android.feature.error.ErrorActivity
import no.syrorix.visitoslo.oslopass.android.feature.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseErrorActivity() {
  private lateinit var binding: GuidelinesBinding

  private val viewModel by viewModel<SplashViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Nothing in this activity turns suppression back off.
    FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)

    binding = GuidelinesBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Both observers are registered before initialize, so anything the view model emits once it
    // starts already has a subscriber.
    observeEventInLifecycleOwner(viewModel.events, ::handleState)
    observeInLifecycleOwner(viewModel.errors, ::observeErrors)

    viewModel.initialize()
  }

  private fun handleState(event: SplashEvent) {
    // The when is the receiver of identity, so it is an expression and must cover every
    // SplashEvent. GeneralError does nothing here.
    when (event) {
      is SplashEvent.ShowErrorScreen -> {
        // ErrorActivity receives an Intent that targets this activity, along with
        // NoNetworkConnection, and then the splash finishes.
        ErrorActivity.start(this, Intent(this, SplashActivity::class.java), Error.NoNetworkConnection)
        finish()
      }
      is SplashEvent.ShowConsentScreen -> {
        // Unlike the other branches, this one leaves the splash open.
        ConsentActivity.start(this)
      }
      is SplashEvent.MoveToHomeScreen -> {
        MainActivity.startScreen(this, Destination.Home)

        finish()
      }
      is SplashEvent.GeneralError -> Unit
    }.identity()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Request code 5 is the only result handled here, and all other codes go to the base class.
    if (requestCode == 5) {
      viewModel.navigateToHome()
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }
}
