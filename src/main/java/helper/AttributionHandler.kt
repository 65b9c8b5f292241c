package helper

/**
 * Called after the install attribution was stored (CaseDispatchFunction case 0). Its callers name no
 * further work: the stored value is read where it is needed (InstallSourceUtils.getInstallSource).
 */
object AttributionHandler {
    @JvmStatic
    fun sync() {
    }
}
