package no.syrorix.visitoslo.oslopass.android.domain.model

/// State of the user's consent
enum class ConsentState{
    /// Consent has been given
    Given,
    /// Consent has not been given
    NotGiven,
    /// No consent decision is known
    Undefined
}
