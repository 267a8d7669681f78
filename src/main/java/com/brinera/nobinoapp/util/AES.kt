/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and turns Base64 image
 * data into bitmaps for Compose.
 */
package com.brinera.nobinoapp.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AES {
     /**
      * Key and IV are used as their UTF-8 bytes, so the key must encode to 16, 24 or 32 bytes and
      * the IV to exactly 16, or cipher.init throws; the ciphertext is returned as Base64 with
      * DEFAULT flags, which insert line breaks.
      */
     fun encryptAES(
        value: String,
        key: String,
        iv: String
    ): String {
        val ENCRYPTION_ALGORITHM = "AES/CBC/PKCS5Padding"
        val cipher = Cipher.getInstance (ENCRYPTION_ALGORITHM)
        val secretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
        val initialVector = IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, initialVector)
        return Base64.encodeToString(cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.DEFAULT)
    }
    /**
     * Reverses encryptAES given the same key and IV; a wrong key or IV, or changed ciphertext,
     * makes doFinal or Base64.decode throw, and nothing here catches it.
     */
    fun decryptAES(
        value: String,
        key: String,
        iv: String,
    ): String {
        val ENCRYPTION_ALGORITHM = "AES/CBC/PKCS5Padding"
        val cipher = Cipher.getInstance (ENCRYPTION_ALGORITHM)
        val secretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
        val initivec  = IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
        cipher.init(Cipher.DECRYPT_MODE, secretKey, initivec )

        return String(cipher.doFinal(Base64.decode(value,Base64.DEFAULT)),Charsets.UTF_8)
    }

    /**
     * Returns null both when Base64 decoding throws and when the bytes are not an image
     * BitmapFactory can read.
     */
    fun base64ToBitmap(base64Str : String) : Bitmap? {

        try {
            val decodeString = Base64.decode(base64Str , Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(decodeString, 0 , decodeString.size)
        } catch (e : Exception) {
            Log.e("image", e.toString())
            e.printStackTrace()
            return null
        }
    }
    fun base64ToImageBitmap(base64Str: String) : ImageBitmap?{
        val bitmap = base64ToBitmap(base64Str)
        return bitmap?.asImageBitmap()
    }






}
