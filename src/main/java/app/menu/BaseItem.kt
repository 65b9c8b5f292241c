package app.menu

/** A row of the permission detail list; [viewType] 1 is a group header, 2 a permission. */
abstract class BaseItem(val viewType: Int)
