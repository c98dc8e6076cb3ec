package config

object AppConfig {
    /** Minimum seconds between Remote Config fetches; -1 leaves Firebase's default. */
    const val REMOTE_CONFIG_INTERVAL = 3600L
}
