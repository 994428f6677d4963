package com.privivel.obrao.pay.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the health-report query: the ID number goes to the report server encrypted with AES-128,
 * ECB mode, PKCS5 padding, UTF-8 text, Base64 without line breaks. The report server decrypts with
 * the same key.
 */
public class AESUtil {

    /** 16 字节密钥, shared with the report server */
    private static final String KEY = "ObraoPayReport16";

    public static String aesEncrypt1(String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
