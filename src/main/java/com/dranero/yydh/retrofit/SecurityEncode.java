/*
 * Static helpers for DES encryption and decryption with a string key, hex and Base64 text
 * encoding, and MD5 digests. encoderByDES runs UTF-8 bytes through coderByDES and then
 * byteArr2HexStr. decoderByDES reverses this with hexStr2ByteArr, coderByDES and UTF-8 decoding.
 * Both derive the 8-byte DES key from the string through makeKey, so the same string must be used
 * in both directions. The String wrappers catch every failure and return an empty string.
 */
package com.dranero.yydh.retrofit;

import android.text.TextUtils;

import com.dranero.yydh.retrofit.base64.BASE64Decoder;
import com.dranero.yydh.retrofit.base64.BASE64Encoder;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 加密工具类
 */
public class SecurityEncode {
    /**
     * Round-trip demo: encrypts "123" with key "123", decrypts the hex result, and prints the
     * plain text, the cipher text and the decrypted text for comparison.
     */
    public static void main(String[] args) {
        //加密
        String pwdDES = SecurityEncode.encoderByDES("123", "123");
        //解密
        String decoderDES = SecurityEncode.decoderByDES(pwdDES, "123");
        System.out.println("123");
        System.out.println(pwdDES);
        System.out.println(decoderDES);
    }

    /**
     * Shared worker for both directions: mode is Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE. Any
     * key or cipher failure is thrown to the caller.
     */
    public static byte[] coderByDES(byte[] src, String key, int mode) throws InvalidKeyException,
            InvalidKeySpecException, NoSuchAlgorithmException, NoSuchPaddingException,
            BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {
        SecureRandom sr = new SecureRandom();
        byte[] keyByte = makeKey(key);
        DESKeySpec desKeySpec = new DESKeySpec(keyByte);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(desKeySpec);
        // 实例化Cipher对象，它用于完成实际的加密操作
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(mode, securekey, sr);
        return cipher.doFinal(src);
    }

    /**
     * Always yields exactly 8 bytes. The UTF-8 bytes of the key are copied in order, and a shorter
     * key leaves the remaining bytes zero. For example, "123" gives three key bytes followed by
     * five zeros. Bytes past the eighth are dropped, so keys that share their first 8 bytes
     * produce the same cipher.
     */
    private static byte[] makeKey(String key) throws UnsupportedEncodingException {
        byte[] bytes = new byte[8];
        byte[] keyByte = key.getBytes("UTF-8");
        for (int i = 0; i < bytes.length && i < keyByte.length; i++) {
            bytes[i] = keyByte[i];
        }
        return bytes;
    }

    /**
     * Returns lowercase hex, two characters per encrypted byte. On any exception it prints the
     * stack trace and returns an empty string, so callers cannot tell a failure from empty output.
     */
    public static String encoderByDES(String src, String key) {
        try {
            return byteArr2HexStr(coderByDES(src.getBytes("UTF-8"), key, Cipher.ENCRYPT_MODE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Expects hex produced by encoderByDES with the same key. A wrong key, bad hex or bad padding
     * all end in the catch block and return an empty string.
     */
    public static String decoderByDES(String src, String key) {
        try {
            byte[] byteArr = coderByDES(hexStr2ByteArr(src), key, Cipher.DECRYPT_MODE);
            return new String(byteArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Example: bytes {10, -1} become "0a" and "ff", so the result is "0aff". The output is
     * lowercase with no separators.
     */
    public static String byteArr2HexStr(byte[] arrB) {
        int iLen = arrB.length;
        // 每个byte用两个字符才能表示，所以字符串的长度是数组长度的两倍
        StringBuffer sb = new StringBuffer(iLen * 2);
        for (int i = 0; i < iLen; i++) {
            int intTmp = arrB[i];
            // 把负数转换为正数
            while (intTmp < 0) {
                // Java bytes are signed, so -1 becomes 255 here. One pass is enough for any byte,
                // because the smallest value is -128.
                intTmp = intTmp + 256;
            }
            // 小于0F的数需要在前面补0
            if (intTmp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(intTmp, 16));
        }
        return sb.toString();
    }

    /**
     * Reads the input two characters at a time. An odd length makes the last new String call run
     * past the end and throw. A non-hex pair throws NumberFormatException.
     */
    private static byte[] hexStr2ByteArr(String strIn) throws NumberFormatException {
        byte[] arrB = strIn.getBytes();
        int iLen = arrB.length;
        byte[] arrOut = new byte[iLen / 2];
        // 两个字符表示一个字节
        for (int i = 0; i < iLen; i = i + 2) {
            // Each pair is parsed as 0 to 255 and cast to byte, so "ff" comes back as -1. This
            // exactly reverses byteArr2HexStr.
            String strTmp = new String(arrB, i, 2);
            arrOut[i / 2] = (byte) Integer.parseInt(strTmp, 16);
        }
        return arrOut;
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the message, or null if anything throws.
     * getBytes() uses the platform default charset, so non-ASCII input hashes according to that
     * charset.
     */
    public static final String MD5(String message) {
        try {
            byte[] unencodeMessage = message.getBytes();
            // 声明使用Md5算法,获得MessageDigest对象
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // 使用指定的byte数组更新摘要
            messageDigest.update(unencodeMessage);
            // 通过执行诸如填充之类的最终操作完成哈希计算
            byte[] encodeMessage = messageDigest.digest();
            // 生成具体的md5密码
            StringBuffer buf = new StringBuffer();
            for (int offset = 0; offset < encodeMessage.length; offset++) {
                // Masking with 255 turns a signed byte into 0 to 255. The zero pad below keeps
                // every byte at two hex digits, so the result is always 32 characters long.
                int i = encodeMessage[offset] & 255;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String base64Encode(byte[] bytes) {
        return new BASE64Encoder().encode(bytes);
    }

    /**
     * Returns null for null or empty input instead of an empty array. Decoder errors are thrown to
     * the caller.
     */
    public static byte[] base64Decode(String inputStr) throws Exception {
        if (TextUtils.isEmpty(inputStr)) {
            return null;
        } else {
            return new BASE64Decoder().decodeBuffer(inputStr);
        }
    }
}
