/*
 * Runs a voucher redemption form. The setters store the typed voucher and email and post events
 * that turn the submit button on or off. submitForm posts ShowLoading and checks the values it is
 * given, then either starts redemption or posts error events followed by HideLoading. Redemption
 * runs the use case on the background dispatcher, then posts NavigateToPasses, or reports the
 * error and posts ShowFailedRedeem.
 */
package app.attraction.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.ErrorReporter
import passes.RedeemVoucherUseCase
import app.ext.EMPTY
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.syrorix.visitoslo.oslopass.android.domain.model.Error

class RedeemViewModel(
    private val redeemVoucherUseCase: RedeemVoucherUseCase,
    private val analyticsErrorHandler: ErrorReporter,
    private val backgroundDispatcher: CoroutineDispatcher
) : EventViewModel<RedeemViewModel.ViewState>() {

    private val emailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,8}".toRegex()

    /**
     * These fields only drive the button state; submitForm checks its own arguments, not these
     * fields.
     */
    private var voucher = String.EMPTY
    private var email = String.EMPTY

    private fun isFormValid() = voucher.isNotEmpty() && (email.isNotEmpty() && email.matches(emailPattern))

    /**
     * All checks run, so one submit can post several error events. An empty email posts only
     * EmailVerificationError, because the format check skips empty input.
     */
    private fun validateInputs(orderId: String, email: String) {
        var isValid = true

        if(orderId.isEmpty()) {
            postEvent(ViewState.OrderIdVerificationError)
            isValid = false
        }

        if(email.isEmpty()) {
            postEvent(ViewState.EmailVerificationError)
            isValid = false
        }

        if (email.isNotEmpty() && !email.matches(emailPattern)) {
            postEvent(ViewState.EmailVerificationFormatError)
            isValid = false
        }

        if(isValid) {
            redeemVoucher(orderId, email)
        } else {
            // Undoes ShowLoading; on the valid path the redeem result events come in its place.
            postEvent(ViewState.HideLoading)
        }
    }

    private fun redeemVoucher(orderId: String, email: String) {
        viewModelScope.launch {
            withContext(backgroundDispatcher) {
                // fold runs after withContext returns, so postEvent is called in viewModelScope's
                // context, not on the background dispatcher.
                redeemVoucherUseCase.execute(RedeemVoucherUseCase.RedeemVoucherParams(orderId, email))
            }.fold(onSuccess = {
                postEvent(ViewState.NavigateToPasses)
            }, onFailure = {
                analyticsErrorHandler.reportError(it)
                postEvent(ViewState.ShowFailedRedeem(it))
            })
        }
    }

    private fun updateButtonState() {
        if(isFormValid()) {
            postEvent(ViewState.MakeButtonActive)
        } else {
            postEvent(ViewState.MakeButtonInactive)
        }
    }

    fun setEmail(email: String) {
        this.email = email
        updateButtonState()
    }

    fun setVoucher(voucher: String) {
        this.voucher = voucher
        updateButtonState()
    }

    fun submitForm(orderReference: String, email: String) {
        postEvent(ViewState.ShowLoading)
        validateInputs(orderReference, email)
    }

    sealed class ViewState {
        data object OrderIdVerificationError : ViewState()
        data object EmailVerificationError : ViewState()
        data object EmailVerificationFormatError : ViewState()
        data object ShowLoading : ViewState()
        data class ShowFailedRedeem(val error: Error) : ViewState()
        data object NavigateToPasses : ViewState()
        data object HideLoading : ViewState()
        data object MakeButtonActive : ViewState()
        data object MakeButtonInactive : ViewState()
    }

}
