/*
 * Encrypts a password with RSA under the public key of an X.509 certificate read from the app's
 * assets, and returns the encoded ciphertext behind a random prefix. DESAndRSAEncrypt turns the
 * password into UTF-8 bytes and passes them to RSAEncrypt, which needs the base application to be
 * an AlretraDroneApplication before it can open the asset.
 */
package com.alretra.drone.alretraDrone.api

import Decoder.BASE64Encoder

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication

import java.nio.charset.Charset
import java.security.cert.CertificateFactory
import java.util.Arrays

import javax.crypto.Cipher

object RSAsecurity {
    internal var encoder: BASE64Encoder = BASE64Encoder()
    internal var DES = "DES"
    internal var RSA = "RSA"
    internal var encode = "UTF-8"

    internal var publicFile = "rsacert.der"
    fun DESAndRSAEncrypt(pwd: String): String {
        try {
            val charset = Charset.forName(encode)
            val encryPass = RSAEncrypt(pwd.toByteArray(charset))
            // Random 20-character prefix followed by the RSA ciphertext
            val data = Utils.getRandomString(20)
            // A null from RSAEncrypt makes the !! throw, and the catch below then gives an empty
            // string.
            return data + encryPass!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun RSAEncrypt(plainText: ByteArray): String? {
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val app = AlretraApplication.baseApp as AlretraDroneApplication
            val inputStream = app.resources.assets.open(publicFile)
            val certificate = certificateFactory.generateCertificate(inputStream)
            inputStream.close()
            val publicKey = certificate.publicKey
            // PKCS#1 padding caps the plaintext at the key size minus 11 bytes, for example 245
            // bytes for a 2048-bit key.
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.PUBLIC_KEY, publicKey)
            cipher.update(plainText)
            val cipherText = cipher.doFinal()
            println("加密结果：${Arrays.toString(cipherText)}")
            return encoder.encode(cipherText)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any failure, including a missing asset, ends here with null.
        return null
    }

}
