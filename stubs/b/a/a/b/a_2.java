package b.a.a.b;

/** A StringUtils (isEmpty) under its obfuscated name: hands on to the JDK. */
public final class a_2 {
	/** isEmpty: null or "" */
	public static boolean a(String s) {
		return s == null || s.isEmpty();
	}
}
