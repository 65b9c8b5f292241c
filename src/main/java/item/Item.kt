package item

// A row of the device-info list; itemType picks its layout (0 summary, 1 header, 2 label and value).
interface Item {
    val itemType: Int
}
