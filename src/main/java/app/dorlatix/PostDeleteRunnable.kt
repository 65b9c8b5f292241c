package app.dorlatix

/** Runs on the main thread once DeleteTask is done: recounts the selection and tells the screens. */
class PostDeleteRunnable(val manager: SimilarManager) : Runnable {
    override fun run() {
        manager.deleting = false
        manager.recountSelected()
        for (callback in manager.callbacks) {
            callback.onDeleteCompleted(true)
        }
    }
}
