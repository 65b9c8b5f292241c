package app.clean.flow

/** Other name of the video screen's dialog back-key listener. */
typealias DialogKeyListener2 = DialogBackKeyListener
