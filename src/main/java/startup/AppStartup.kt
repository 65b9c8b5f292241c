package startup

/** Start-up marker the application touches at the end of its set-up. */
object AppStartup
