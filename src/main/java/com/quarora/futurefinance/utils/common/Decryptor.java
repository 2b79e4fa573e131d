/*
 * DES encryption and decryption with a key built from the constructor's string. decrypt takes a
 * String, turns it into bytes through StreamTransformer and decrypts those bytes, while encrypt
 * works on raw bytes both ways. Each call builds a fresh DES key and cipher, using the provider's
 * default mode and padding for "DES".
 */
package com.quarora.futurefinance.utils.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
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

import transform.StreamTransform;
import transform.StreamTransformer;

public final class Decryptor {

	private byte[] keyBytes;

	public Decryptor(String key) {
		// Uses the platform default charset. DESKeySpec needs at least 8 bytes here and uses only
		// the first 8; a shorter key makes decrypt and encrypt throw InvalidKeyException.
		this.keyBytes = key.getBytes();
	}

	public String decrypt(String input) throws IOException,
			InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		byte[] byteNewUser = null;
		if (input == null) {
			byteNewUser = null;
		} else {
			// Convert the input through the stream transform before decrypting
			StreamTransform transform = new StreamTransformer();
			byte[] byData = new byte[input.length()];
			// This deprecated overload keeps only the low 8 bits of each char: 'A' (0x41) gives
			// byte 0x41, while U+4E2D gives 0x2D.
			input.getBytes(0, input.length(), byData, 0);
			ByteArrayInputStream bais = new ByteArrayInputStream(byData);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			transform.transform(bais, baos);

			byteNewUser = baos.toByteArray();
		}

		SecureRandom sr = new SecureRandom();
		DESKeySpec dks = new DESKeySpec(keyBytes);
		SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");

		SecretKey desKey = skf.generateSecret(dks);
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.DECRYPT_MODE, desKey, sr);

		byte[] temp = cipher.doFinal(byteNewUser);

		// Decoded with the platform default charset.
		String tempstr = new String(temp);
		return tempstr;
	}

	public byte[] encrypt(byte[] input) throws InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		SecureRandom sr = new SecureRandom();
		DESKeySpec dks = new DESKeySpec(keyBytes);
		SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");

		SecretKey desKey = skf.generateSecret(dks);
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.ENCRYPT_MODE, desKey, sr);

		return cipher.doFinal(input);
	}

}
