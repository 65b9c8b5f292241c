package extra

/** Extra start-up settings, set up once; the application reads [state] on attach and on create. */
class ExtraConfig private constructor() {
    /** True once the settings are set up. */
    val state: Boolean = true

    companion object {
        @JvmStatic
        val instance: ExtraConfig by lazy { ExtraConfig() }
    }
}
