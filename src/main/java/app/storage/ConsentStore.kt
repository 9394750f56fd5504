package app.storage

import no.syrorix.visitoslo.oslopass.android.domain.model.ConsentState

class ConsentStore (private val storage: ConsentStorage) {

    /**
     * Retrieves the last stored consent state
     * If no consent state is stored, [ConsentState.Undefined] is returned instead.
     *
     * @return the last stored consent state
     */
    fun getConsentState(): ConsentState {
        return storage.read().let{
            if (it.isEmpty()) {
                ConsentState.Undefined
            } else {
                // Stored text is a ConsentState name from setConsentState. Any other text makes
                // valueOf throw IllegalArgumentException.
                ConsentState.valueOf(it)
            }
        }

    }

    fun setConsentState(value: ConsentState) {
        storage.write(value.name)
    }
}
