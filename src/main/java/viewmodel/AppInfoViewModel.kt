/*
 * load posts the app-info text, built from the app name and the installed versionName, and then
 * the device id given at construction. A failed package lookup goes to handleFailure, and the
 * device id is still posted. The licences button only posts OpenLicenses.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.Error
import com.ralnetor.copenhagencard.feature.base.viewmodel.BaseViewModel
import com.ralnetor.copenhagencard.feature.base.viewmodel.Event

/**
 * App info: the app's name and version as text, this device's id, and the way to the licences.
 */
class AppInfoViewModel(
    private val context: Context,
    private val id: String
) : BaseViewModel() {

    sealed class ViewModelEvent {
        data class ShowText(val text: String) : ViewModelEvent()
        object OpenLicenses : ViewModelEvent()
    }

    val events = MutableLiveData<Event<ViewModelEvent>>()

    val deviceId = MutableLiveData<Event<String>>()

    fun load() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not found; the catch
            // turns that into GeneralError.
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            events.value = Event(ViewModelEvent.ShowText(
                context.getString(R.string.app_info_text, context.getString(R.string.app_name), info.versionName)))
        } catch (e: Exception) {
            handleFailure(Error.GeneralError(e))
        }
        deviceId.value = Event(id)
    }

    fun onLicenseButtonClicked() {
        events.value = Event(ViewModelEvent.OpenLicenses)
    }
}
