/*
 * Builds the trigger-price input dialog without showing it: the input_trigger_price layout in the
 * dialog style, sized to most of the screen width.
 */
package com.quarora.futurefinance.utils.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.quarora.fututefinance.R;

/**
 * 对话框工具类
 *
 */
public final class DialogUtils {

	/**
	 * 初始化对话框
	 *
	 * @param context
	 * @param priorWindowManager
	 */
	public static Dialog createTriggerPriceDialog(Context context,
			WindowManager priorWindowManager) {
		Dialog dg = new Dialog(context, R.style.dialog);
		Display d = priorWindowManager.getDefaultDisplay(); // 获取屏幕宽、高
		// For example, a 1080-pixel-wide display gives (int)(1080 * 0.9) = 972 pixels of width,
		// and the height wraps the content.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		/* 设置弹出框的高度 */
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		/* 设置弹出框的宽度为90%的屏幕宽 */
		lp.width = (int) (d.getWidth() * 0.9);
		/* 设置窗口的透明度 */
		lp.alpha = 1.0f;
		/* 设置窗口的背景颜色深浅程度 */
		lp.dimAmount = 0.6f;
		View view = View.inflate(context, R.layout.input_trigger_price, null);
		dg.setContentView(view, lp);
		// Touching outside does not dismiss the dialog, so the caller must both show and dismiss
		// it.
		dg.setCanceledOnTouchOutside(false);

		return dg;

	}

}
