/*
 * Reads and writes maps as a flat run of alternating key and value elements, using serializer a
 * for keys and b for values. f decodes one entry starting at the key's index, and serialize emits
 * each entry as two consecutive indices.
 */
package kotlinx.serialization.internal

@kotlinx.serialization.i_2
public sealed class k1_2<Key, Value, Collection, Builder : MutableMap<Key, Value>>(
  public val a: kotlinx.serialization.j_2<Key>,
  public val b: kotlinx.serialization.j_2<Value>,
) : a_2<Map.Entry<Key, Value>, Collection, Builder>() {

  final override fun f(
    decoder: ba.c_2,
    index: Int,
    builder: Builder,
    checkIndex: Boolean,
  ) {
    val key: Key = decoder.A(descriptor, index, a, null)
    val vIndex: Int
    if (checkIndex) {
      vIndex = decoder.o(descriptor)
      // A value index that does not equal the key index plus one throws IllegalArgumentException.
      require(vIndex == index + 1) { "Value must follow key in a map, index for key: $index, returned index for value: $vIndex" }
    } else {
      vIndex = index + 1
    }
    val isDuplicatedKey = builder.containsKey(key)
    // For a repeated key, the earlier value is passed to the decoder as the starting value, unless
    // the value kind is e_2. Either way put replaces the stored value.
    builder.put(key, if (isDuplicatedKey && b.descriptor.kind !is kotlinx.serialization.descriptors.e_2) {
      decoder.A(descriptor, vIndex, b, builder.getValue(key))
    } else {
      decoder.A(descriptor, vIndex, b, null)
    })
  }

  final override fun serialize(encoder: ba.g_2, collection: Collection) {
    d(collection)
    val descriptor: kotlinx.serialization.descriptors.f_2 = descriptor
    val composite: ba.d_2 = encoder.D(descriptor)
    val iterator = c(collection)
    // Example: two entries are written at indices 0 and 1, then 2 and 3.
    var i = 0
    while (iterator.hasNext()) {
      val element = iterator.next()
      composite.C(this.descriptor, i++, a, element.key)
      composite.C(this.descriptor, i++, b, element.value)
    }
    composite.c(descriptor)
  }

  public abstract override val descriptor: kotlinx.serialization.descriptors.f_2
}
