/*
 * Resolves the app's ApiWrapper from Koin and calls it against the backend that Host started. It
 * checks that a valid discount returns its percentage, that refused codes throw DiscountException
 * with the backend's phrase, and that a transfer of an unknown card throws HttpResponseException
 * with code 404.
 */
package network

import exception.DiscountException
import kotlinx.coroutines.runBlocking
import no.syrorix.visitoslo.oslopass.android.data.entity.HttpResponseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The app's own client against the backend stand-in: each refusal comes back as the app tells it apart. */
@RunWith(RobolectricTestRunner::class)
class ApiWrapperTest {

    @Test
    fun refusalsMapToTheirExceptions() = runBlocking<Unit> {
        val api = GlobalContext.get().get<ApiWrapper>()
        assertEquals(10, api.redeemDiscount("WINTER10").percentage)
        assertEquals("The code has expired", assertThrows(DiscountException::class.java) { runBlocking { api.redeemDiscount("SPRING20") } }.errorPhrase)
        assertEquals("Unknown code", assertThrows(DiscountException::class.java) { runBlocking { api.redeemDiscount("NOPE") } }.errorPhrase)

        assertEquals(404, assertThrows(HttpResponseException::class.java) { runBlocking { api.transferCard(12345, "other-device") } }.responseCode)
    }
}
