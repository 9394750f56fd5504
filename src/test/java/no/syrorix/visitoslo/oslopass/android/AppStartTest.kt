/*
 * Checks what the app's start leaves behind: every Koin definition can be built, the cards
 * notification channel exists with its localised name, and a device id is registered.
 */
package no.syrorix.visitoslo.oslopass.android

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun startSetsUpEveryDefinitionTheChannelAndTheDeviceId() {
        val app = ApplicationProvider.getApplicationContext<AndroidApp>()
        val koin = GlobalContext.get()

        // distinct is needed because one definition may be registered under several keys in the
        // registry.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 60)
        // Resolving each definition by its primary type and qualifier fails the test if any
        // dependency is missing.
        definitions.forEach { assertNotNull(it.toString(), koin.get<Any>(it.primaryType, it.qualifier)) }

        val channel = app.getSystemService(NotificationManager::class.java)
            .getNotificationChannel("no.syrorix.visitoslo.oslopass.android.cards")
        assertEquals(app.getString(R.string.channel_name), channel.name)
        val deviceId = koin.get<String>(named("device_id"))
        assertEquals(36, deviceId.length)
    }
}
