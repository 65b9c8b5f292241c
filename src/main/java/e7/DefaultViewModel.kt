package e7

import viewmodel.BaseViewModel

/** Model of the duplicate-file screen; the screen keeps its data in its presenter. */
class DefaultViewModel : BaseViewModel()
