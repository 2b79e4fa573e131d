package a;

import java.util.Base64;

/** A Base64 encoder (BASE64Encoder.encode shape) under its obfuscated name: hands on to the JDK. */
public class b_2 {
	public String a(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
