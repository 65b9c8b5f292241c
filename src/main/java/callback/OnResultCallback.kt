package callback

/** Work handed a result (a state or a summary) to act on; it gives back what it made. */
interface OnResultCallback : (Any?) -> Any?
