/*
 * Throws NumberFormatException quoting the input; its Nothing return type lets callers use it as
 * an expression.
 */
package kotlin.text

internal open class k0_2 : j0_2() {
  public companion object {
    @JvmStatic
    public fun a(input: String): Nothing {
      throw NumberFormatException("Invalid number format: '$input'")
    }
  }
}
