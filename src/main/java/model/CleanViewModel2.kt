package model

import viewmodel.BaseViewModel

/** Model of the video clean screen; the screen keeps its data in its presenter. */
class CleanViewModel2 : BaseViewModel()
