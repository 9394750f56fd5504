/*
 * Two classes that only keep a ConsentRepository reference and define no methods.
 */
package consentcheck

import app.content.ConsentRepository

// Registered in featureModule; no screen asks for them.
class CheckConsentUseCase(private val repository: ConsentRepository)

class SaveConsentUseCase(private val repository: ConsentRepository)
