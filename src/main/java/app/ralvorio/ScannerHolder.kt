package app.ralvorio

import com.trustlook.sdk.ralvorio.c_2

/** Holds the scan client that RalvoRioConfig builds. */
class ScannerHolder {
    lateinit var scanner: c_2
}
