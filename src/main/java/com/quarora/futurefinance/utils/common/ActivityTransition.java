/*
 * Static helpers used across screens: slide-in and slide-out activity animations, hiding the soft
 * keyboard, a progress dialog that cannot be cancelled, checks for phone numbers, letter-and-digit
 * mixes and ID card numbers, lenient number parsing, and formatting of amounts and second-based
 * timestamps. Many methods are plain aliases that forward to one implementation, so any change in
 * behaviour belongs in the target method. The string parsers and formatters catch their own
 * exceptions and fall back to 0 or to the input string rather than throwing.
 */
package com.quarora.futurefinance.utils.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quarora.fututefinance.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 界面切换动画、加载框、输入校验与数值/时间格式化
 */
public final class ActivityTransition {

	/** startActivity 之后: 新界面从右侧推入 */
	public static void startTransition(Activity a) {
		// Passing 0 as the exit animation keeps the old screen still while the new one slides in;
		// the call only takes effect right after startActivity.
		a.overridePendingTransition(R.anim.activity_push_in, 0);
	}

	/** finish 之后: 当前界面向右推出 */
	public static void finishAnimation(Activity a) {
		// Passing 0 as the enter animation keeps the revealed screen static; the call must come
		// right after finish().
		a.overridePendingTransition(0, R.anim.activity_push_out);
	}

	/**
	 * Every method from here through startAnimation forwards to startTransition, and the four
	 * after it forward to finishAnimation.
	 */
	public static void animateForward(Activity a) { startTransition(a); }
	public static void animateIn(Activity a) { startTransition(a); }
	public static void apply(Activity a) { startTransition(a); }
	public static void applyEnterTransition(Activity a) { startTransition(a); }
	public static void applyOpenAnimation(Activity a) { startTransition(a); }
	public static void applySlideTransition(Activity a) { startTransition(a); }
	public static void applyStartTransition(Activity a) { startTransition(a); }
	public static void applyTransition(Activity a) { startTransition(a); }
	public static void enter(Activity a) { startTransition(a); }
	public static void enterTransition(Activity a) { startTransition(a); }
	public static void forward(Activity a) { startTransition(a); }
	public static void open(Activity a) { startTransition(a); }
	public static void playEnterAnimation(Activity a) { startTransition(a); }
	public static void startAnimation(Activity a) { startTransition(a); }
	public static void animateBack(Activity a) { finishAnimation(a); }
	public static void applyExitTransition(Activity a) { finishAnimation(a); }
	public static void finishWithAnimation(Activity a) { finishAnimation(a); }
	public static void playExitAnimation(Activity a) { finishAnimation(a); }

	public static void hideKeyboard(Activity a) {
		// Only a focused view supplies the window token needed to hide the keyboard; with nothing
		// focused the call is skipped.
		View v = a.getCurrentFocus();
		if (v != null) {
			((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
	/**
	 * hideSoftKeyboard and prepareFinish both forward to hideKeyboard.
	 */
	public static void hideSoftKeyboard(Activity a) { hideKeyboard(a); }
	public static void prepareFinish(Activity a) { hideKeyboard(a); }

	public static Dialog createLoadingDialog(Context context, String msg) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(msg);
		// Back presses cannot dismiss it, so the caller must dismiss it; the dialog is returned
		// without being shown.
		dialog.setCancelable(false);
		return dialog;
	}

	/** 手机号: 1开头的11位数字 */
	public static boolean isMobileNumber(String s) {
		// Requires exactly 11 digits, a leading 1 and a second digit from 3 to 9: "13812345678"
		// passes, while "12812345678" and "1381234567" fail; null gives false.
		return s != null && s.matches("1[3-9]\\d{9}");
	}
	public static boolean isPhoneNumber(String s) { return isMobileNumber(s); }

	/** 同时含有字母和数字 */
	public static boolean containsLetterAndDigit(String s) {
		// Each pattern must match the whole string, so "abc123" passes, while "abcdef" and
		// "123456" fail; null gives false.
		return s != null && s.matches(".*[A-Za-z].*") && s.matches(".*\\d.*");
	}
	public static boolean containsLettersAndDigits(String s) { return containsLetterAndDigit(s); }
	public static boolean hasLettersAndDigits(String s) { return containsLetterAndDigit(s); }

	/** 身份证号校验: 合法返回空串, 否则返回错误提示 */
	public static String validateIdCard(String s) {
		// Accepts 15 digits, or 17 digits followed by a digit, X or x; only the length and the
		// characters are checked. A valid number gives "", and anything else gives the error text.
		return s != null && s.matches("\\d{15}|\\d{17}[\\dXx]") ? "" : "身份证号码格式不正确";
	}

	public static double parseDouble(String s) {
		try {
			// Trims first, so " 12.5 " gives 12.5; null or unparsable text such as "abc" gives 0,
			// which cannot be told apart from a real zero.
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
	public static double parseNumber(String s) { return parseDouble(s); }
	/**
	 * Truncates toward zero through the double: "3.9" gives 3, "-3.9" gives -3, and bad input
	 * gives 0.
	 */
	public static int parseInt(String s) { return (int) parseDouble(s); }

	/**
	 * Works with null: two nulls count as equal, and null never equals a non-null string.
	 */
	public static boolean equal(String a, String b) { return TextUtils.equals(a, b); }

	/** 两位小数 */
	public static String formatDecimal(double d) {
		// Locale.US keeps the decimal separator a dot whatever the device locale, so 3 gives
		// "3.00" and 1.5 gives "1.50".
		return String.format(Locale.US, "%.2f", d);
	}
	public static String formatDecimal(String s) {
		// Unparsable or null input comes back unchanged, so "--" stays "--" while "12.3" becomes
		// "12.30".
		try {
			return formatDecimal(Double.parseDouble(s.trim()));
		} catch (Exception e) {
			return s;
		}
	}
	/**
	 * formatMoney, formatAmount and formatPrice are aliases of formatDecimal.
	 */
	public static String formatMoney(double d) { return formatDecimal(d); }
	public static String formatMoney(String s) { return formatDecimal(s); }
	public static String formatAmount(String s) { return formatDecimal(s); }
	public static String formatPrice(String s) { return formatDecimal(s); }

	/** 去掉多余的0, 如 "200.0" -> "200" */
	public static String formatNumber(String s) {
		try {
			// toPlainString avoids exponent notation after stripping, so "1.500" gives "1.5" and
			// "100" stays "100" rather than "1E+2"; bad input comes back unchanged.
			return new BigDecimal(s.trim()).stripTrailingZeros().toPlainString();
		} catch (Exception e) {
			return s;
		}
	}
	public static String formatVolume(String s) { return formatNumber(s); }

	/** 时间戳(秒, 取前10位)按 pattern 格式化; 非时间戳原样返回 */
	public static String formatTimestamp(String time, String pattern) {
		try {
			// Keeps only the first 10 characters, so a 13-digit millisecond value loses its last
			// three digits and is read as seconds; shorter strings are parsed whole, and null or
			// non-numeric input is returned unchanged.
			long sec = Long.parseLong(time.length() > 10 ? time.substring(0, 10) : time);
			// Formats in the device's default time zone, with a new SimpleDateFormat on each call,
			// since that class is not thread-safe.
			return new SimpleDateFormat(pattern, Locale.US).format(new Date(sec * 1000));
		} catch (Exception e) {
			return time;
		}
	}
	/** "HH:mm:ss" */
	public static String formatTime(String t) { return formatTimestamp(t, "HH:mm:ss"); }
	/**
	 * formatStopTime and formatValue are aliases of formatTime.
	 */
	public static String formatStopTime(String t) { return formatTime(t); }
	public static String formatValue(String t) { return formatTime(t); }
	/** "HH:mm" */
	public static String formatHourMinute(String t) { return formatTimestamp(t, "HH:mm"); }
	/**
	 * Alias of formatHourMinute.
	 */
	public static String toHourMinute(String t) { return formatHourMinute(t); }
	/** 分钟K线的键, "yyyy-MM-dd HH:mm" */
	public static String formatMinuteKey(String t) { return formatTimestamp(t, "yyyy-MM-dd HH:mm"); }
	/**
	 * formatKLineTime and formatDate both return the full minute key, with the time included, not
	 * a bare date.
	 */
	public static String formatKLineTime(String t) { return formatMinuteKey(t); }
	public static String formatDate(String t) { return formatMinuteKey(t); }

	public static boolean isSameDay(String a, String b) {
		// Compares calendar days in the default time zone; input that is not a timestamp is
		// compared as raw text, so two identical invalid strings, or two nulls, count as the same
		// day.
		return TextUtils.equals(formatTimestamp(a, "yyyyMMdd"), formatTimestamp(b, "yyyyMMdd"));
	}
}
