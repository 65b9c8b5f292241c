package config.remote

/** Told when a remote-configuration fetch has finished (RemoteConfigHandler). */
interface CompletionListener {
    fun onComplete()
}
