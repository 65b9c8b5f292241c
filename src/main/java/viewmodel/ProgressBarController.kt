package viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Model of the junk clean screen: the selected size (what a clean frees) and the screen state.
 */
class ProgressBarController : BaseViewModel() {
    val totalSize = MutableLiveData<Long>(0L)
    val state = MutableLiveData<Int>()

    fun setSelectedSize(size: Long) {
        totalSize.value = size
    }

    fun updateState(state: Int) {
        this.state.value = state
    }
}
