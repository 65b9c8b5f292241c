package clean

/** Another name of the duplicate-file screen's presenter. */
typealias RepeatFilePresenter = app.clean.flow.ClearPresenter
