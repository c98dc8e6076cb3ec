/*
 * Publishes the fixed device id, wrapped in an Event, to idLiveData observers each time
 * postDeviceId is called.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event

class DeviceViewModel(
    private val deviceId: String
) : BaseViewModel() {

    private val deviceIdLiveData = MutableLiveData<Event<String>>()

    val idLiveData: MutableLiveData<Event<String>>
        get() = deviceIdLiveData

    fun postDeviceId() {
        // postValue can be called from any thread; observers receive the value later on the main
        // thread.
        deviceIdLiveData.postValue(Event(deviceId))
    }
}
