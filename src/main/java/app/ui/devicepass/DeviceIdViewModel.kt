/*
 * Exposes the device id passed in at construction as a read-only StateFlow whose first value is
 * that id.
 */
package app.ui.devicepass

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DeviceIdViewModel(private val deviceId: String) : ViewModel() {

    private val _deviceIdFlow = MutableStateFlow(deviceId)
    val deviceIdFlow: StateFlow<String> = _deviceIdFlow.asStateFlow()
}
