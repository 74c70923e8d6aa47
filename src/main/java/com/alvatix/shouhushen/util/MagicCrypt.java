/*
 * Decrypts Base64 text with AES in CBC mode, using a key derived once in the constructor and
 * reused by each decrypt call.
 */
package com.alvatix.shouhushen.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256/CBC 解密：密钥取 SHA-256(key)，IV 全 0，密文为 Base64
 */
public class MagicCrypt {

    private final SecretKeySpec keySpec;

    public MagicCrypt(String key) {
        try {
            // SHA-256 gives 32 bytes, so the derived key is always AES-256 whatever the length of
            // the input; a null key throws.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            keySpec = new SecretKeySpec(hash, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String decrypt(String base64) {
        try {
            // A fresh Cipher is made per call, so one instance can decrypt several strings in
            // turn.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(new byte[16]));
            // Bad Base64, a wrong key or bad padding surfaces as IllegalStateException wrapping
            // the cause.
            return new String(cipher.doFinal(Base64.decode(base64, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
