package actions

/** The tool tab's name for its cards. */
typealias ToolCard = CleanItem
