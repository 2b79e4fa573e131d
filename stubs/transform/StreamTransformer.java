package transform;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

/** The Base64 stream decoder matching a.b_2 (line breaks allowed): hands on to the JDK. */
public class StreamTransformer implements StreamTransform {
	@Override
	public void transform(InputStream in, OutputStream out) throws IOException {
		try (InputStream decoded = Base64.getMimeDecoder().wrap(in)) {
			decoded.transferTo(out);
		}
	}
}
