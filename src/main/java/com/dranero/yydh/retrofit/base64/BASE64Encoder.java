/*
 * Encodes bytes as basic Base64 on one line, padded, without line breaks.
 */
package com.dranero.yydh.retrofit.base64;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
