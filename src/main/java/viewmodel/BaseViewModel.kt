package viewmodel

import androidx.lifecycle.ViewModel

/**
 * View model of a function screen (the MODEL of BaseFunctionActivity).
 */
abstract class BaseViewModel : ViewModel()
