/*
 * Holds the device id, set once at construction and read through deviceId().
 */
package network

/** Values that every backend call carries: this device's id. */
class CommonRequestParams(private val deviceId: String) {
    fun deviceId(): String = deviceId
}
