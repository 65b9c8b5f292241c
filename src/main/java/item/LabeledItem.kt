/*
 * A label and value row with itemType 2, whose kind selects its padding and background in
 * ScanItemAdapter.
 */
package item

data class LabeledItem(val label: String, val value: String, val kind: Int) : Item {

    override val itemType: Int
        get() = 2
}
