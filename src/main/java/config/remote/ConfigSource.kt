package config.remote

/** A source of the remote configuration (RemoteConfigFetcher). */
interface ConfigSource
