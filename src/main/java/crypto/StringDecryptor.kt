/*
 * Turns a Base64 string into plain text with AES/CBC decryption using a fixed key and IV. It
 * returns the input unchanged when decryption is switched off, when the input is not Base64-shaped
 * with a length that is a multiple of 4, or when any step throws.
 */
package crypto

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object StringDecryptor {
    @JvmField
    var enabled = true

    @JvmStatic
    fun decrypt(cypherBase64: String): String {
        if (!enabled) return cypherBase64

        // ✅ Kiểm tra nội dung có phải base64 không (pattern + độ dài padding 4)
        if (!Regex("^[A-Za-z0-9+/]*={0,2}$").matches(cypherBase64) || cypherBase64.length % 4 != 0) {
            return cypherBase64
        }

        return try {
            val result = Base64.decode(cypherBase64, Base64.DEFAULT)

            val keySpec = SecretKeySpec(
                "2eeee9ff10e81634".toByteArray(StandardCharsets.UTF_8),
                "AES"
            )
            val ivSpec = IvParameterSpec("165c52d2df62f783".toByteArray(StandardCharsets.UTF_8))
            Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
                init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            }.doFinal(result).toString(StandardCharsets.UTF_8)
        } catch (e: Exception) {
            // A wrong key, bad padding or malformed data all end here, so callers never get an
            // exception.
            cypherBase64
        }
    }
}
