package crypto;

/** The XOR step's holder that StringDecoder keeps; StringDecoder does the XOR itself. */
public final class XorHelper {
}
