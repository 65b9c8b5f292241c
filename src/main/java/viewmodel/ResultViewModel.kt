package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.advertising.AdSlot

/** Model of the result page: where it was opened from, its ad slots and the data its cards observe. */
class ResultViewModel : ViewModel() {
    var source: String = ""
    var primaryAdSlot: AdSlot? = null
    var secondaryAdSlot: AdSlot? = null
    val dataLiveData = MutableLiveData<Any?>()
}
