package no.syrorix.visitoslo.oslopass.android.domain.model

enum class Currency(val id: String, val currencySymbol: String) {
    /**
     * The symbol is the text "NOK", so a sum of 250 formats as "250 NOK".
     */
    NOK("NOK", "NOK");

    /// Light formatting of a sum using the current currency's symbol
    fun totalSumString(sum: Int) = "$sum $currencySymbol"
}
