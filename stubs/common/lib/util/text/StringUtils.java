package common.lib.util.text;

/** A text StringUtils (isEmpty) under the name ForgetPasswordActivity imports: hands on to the JDK. */
public final class StringUtils {
	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
