package app.menu

// A row of the permission detail list; viewType 1 is a group, 2 a permission.
open class BaseItem(val viewType: Int)
