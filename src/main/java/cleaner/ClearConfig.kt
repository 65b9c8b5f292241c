package cleaner

/** The cleaning engine's environment the application sets at start; none is set (the engine's default). */
object ClearConfig {
    @JvmStatic
    val env: String? = null
}
