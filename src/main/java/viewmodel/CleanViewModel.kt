package viewmodel

import androidx.lifecycle.MutableLiveData
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory

/**
 * Model of the chat-app clean screen: the scanned categories, their total size, the selected size and the
 * screen state.
 */
class CleanViewModel : BaseViewModel() {
    val categoryData = MutableLiveData<List<ProfessionalCategory>>()
    val totalSize = MutableLiveData<Long>()
    val selectedSize = MutableLiveData<Long>()
    val state = MutableLiveData<Int>()

    // Other name the screen uses for categoryData
    val categories: MutableLiveData<List<ProfessionalCategory>> get() = categoryData

    fun loadedCategories(): MutableList<ProfessionalCategory>? = categoryData.value as MutableList<ProfessionalCategory>?

    fun currentCategories(): MutableList<ProfessionalCategory> = loadedCategories() ?: ArrayList()

    fun currentSelectedSize(): Long = selectedSize.value ?: 0L

    fun updateState(state: Int) {
        this.state.postValue(state)
    }
}
