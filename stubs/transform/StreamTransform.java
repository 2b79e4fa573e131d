package transform;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A stream decoder type (BASE64Decoder.decodeBuffer shape) under the name Decryptor uses. */
public interface StreamTransform {
	void transform(InputStream in, OutputStream out) throws IOException;
}
