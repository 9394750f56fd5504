// Stand-in for the session timer the consent screen switches on; the code does not name its
// library. It keeps whether it is on.
package session

class SessionTimer private constructor() {
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        private val instance = SessionTimer()

        @JvmStatic
        fun getInstance(): SessionTimer = instance
    }
}
