package callback

/** A piece of work handed to another part to run later; it gives back what it made. */
interface Callback<out R> : () -> R
