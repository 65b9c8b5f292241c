package listener

/** Told when a dialog or a loading screen has gone away. */
fun interface DismissListener {
    fun onDismiss()
}
