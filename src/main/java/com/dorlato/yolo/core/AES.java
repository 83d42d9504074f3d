/*
 * Turns strings into Base64 ciphertext and back with one injected key; AESCryptoInterceptor calls
 * encrypt on request bodies and decrypt on response data. A new Cipher is taken on every call and
 * only the key and the SecureRandom are shared, so the single instance can serve several threads
 * at once.
 */
package com.dorlato.yolo.core;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * AES-128/CBC/PKCS5Padding with a fresh random IV per message. Encoded text is Base64 (no line
 * breaks) of the IV followed by the ciphertext.
 */
@Singleton
public class AES {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Matches the AES block size; decrypt reads exactly this many leading bytes as the IV, so both
     * ends must agree on it.
     */
    private static final int IV_LENGTH = 16;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final SecretKeySpec keySpec;
    private final SecureRandom random = new SecureRandom();

    @Inject
    public AES(@Named("aes-key") String key) {
        // The key is the UTF-8 bytes of the string, which must come to 16, 24 or 32 bytes; any
        // other length does not fail here but later, when cipher.init throws InvalidKeyException.
        this.keySpec = new SecretKeySpec(key.getBytes(UTF_8), "AES");
    }

    public String encrypt(String plainText) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // A new IV for each message makes two equal plaintexts encode to different text.
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plainText.getBytes(UTF_8));
        // PKCS5 pads to the next full block: a 5-byte text gives 16 cipher bytes, a 32-byte
        // message and 44 Base64 characters; a 16-byte text gets a whole extra block, 48 bytes and
        // 64 characters.
        byte[] message = new byte[IV_LENGTH + cipherText.length];
        System.arraycopy(iv, 0, message, 0, IV_LENGTH);
        System.arraycopy(cipherText, 0, message, IV_LENGTH, cipherText.length);
        return Base64.encodeToString(message, Base64.NO_WRAP);
    }

    public String decrypt(String encodedText) throws GeneralSecurityException {
        byte[] message = Base64.decode(encodedText, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first 16 decoded bytes are taken as the IV; a message shorter than that makes this
        // line throw.
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(message, 0, IV_LENGTH));
        // The remaining bytes must form whole blocks; a wrong key or damaged text usually shows up
        // as BadPaddingException, which is a GeneralSecurityException for the caller.
        return new String(cipher.doFinal(message, IV_LENGTH, message.length - IV_LENGTH), UTF_8);
    }
}
