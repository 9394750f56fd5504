package consent

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.content.ConsentRepository
import app.storage.ConsentStore
import app.storage.SharedPreferencesStorage
import kotlinx.coroutines.runBlocking
import no.syrorix.visitoslo.oslopass.android.domain.model.ConsentState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Result

@RunWith(RobolectricTestRunner::class)

class ConsentStateTest {

    private val repository = ConsentRepository(
        ConsentStore(SharedPreferencesStorage(PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())))
    )

    @Test
    fun consentIsUndefinedUntilSavedThenReadBack() = runBlocking {
        assertEquals(Result.success(ConsentState.Undefined), GetConsentUseCase(repository)(params.NoParams))

        SetConsentState(repository)(ConsentState.NotGiven)

        assertEquals(Result.success(ConsentState.NotGiven), GetConsentUseCase(repository)(params.NoParams))
    }
}
