package viewmodel

/** Model of the leftovers screen: the package whose leftovers are cleaned. */
class ScanViewModel : BaseViewModel() {
    var scanSource: String? = null
}
