/*
 * Decodes MIME-style Base64, which skips line breaks and other characters outside the alphabet.
 */
package com.dranero.yydh.retrofit.base64;

import java.util.Base64;

public class BASE64Decoder {
    public byte[] decodeBuffer(String str) {
        return Base64.getMimeDecoder().decode(str);
    }
}
