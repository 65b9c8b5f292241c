package com.torteren.batman.app.fc.folder

sealed class CleanState {
    data object Idle : CleanState()
    data object Scanning : CleanState()

    /**
     * @param paths entries listed in the bundle of the found scan item
     */
    class Found(paths: ArrayList<String>) : CleanState() {
        val paths: List<String> = paths
    }
    data object NothingFound : CleanState()
    class Cleaned(val count: Int) : CleanState()
}
