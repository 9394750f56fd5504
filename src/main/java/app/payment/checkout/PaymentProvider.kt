/*
 * Lists the supported payment providers, each with a host string.
 */
package app.payment.checkout

enum class PaymentProvider(val host: String) {
    MOBILEPAY("mobilepayonline"),
    VIPPS_TEST("apitest.vipps"),
    VIPPS("vipps")
}
