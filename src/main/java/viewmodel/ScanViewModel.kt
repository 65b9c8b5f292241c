package viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Model of the leftovers screen (the package whose leftovers are cleaned) and of the virus scan screen
 * (its message, progress in percent and end).
 */
class ScanViewModel : BaseViewModel() {
    var scanSource: String? = null
    val scanMessage = MutableLiveData<String>()
    val scanProgress = MutableLiveData<Int>()
    val scanFinished = MutableLiveData<Boolean>()
}
