/*
 * A button that disables itself for a timed countdown after a verification request. startCountdown
 * disables it and sends the first COUNTDOWN message to a CountdownHandler. That handler lowers
 * remainSeconds once per second, writes the retry text, and re-enables the button with the normal
 * text at 0. normalText and againText hold string resource ids that the handler reads directly.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.quarora.fututefinance.R;

/**
 * 频繁点击
 * 
 */
public class VerifyButton extends Button {
	// 总时间
	private int total_sec = 121;
	// 剩余
	int remainSeconds = total_sec;
	// 文字
	int normalText, againText;

	/**
	 * Must equal the message code that CountdownHandler switches on.
	 */
	private final int COUNTDOWN = 888;

	/**
	 * Package-visible because CountdownHandler reschedules and cancels ticks through this field.
	 */
	Handler handler = new CountdownHandler(this);

	public VerifyButton(Context context) {
		super(context);

	}

	public VerifyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerifyButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void setAgainText() {
		this.againText = R.string.verify_phone_getCodeAgain;
	}

	public final void startCountdown() {
		// Starting from 121, the first tick runs immediately and shows 120. The button therefore
		// stays disabled for 120 ticks, about two minutes.
		remainSeconds = total_sec;
		VerifyButton.this.setEnabled(false);
		VerifyButton.this.setClickable(false);
		handler.sendEmptyMessage(COUNTDOWN);

	}

	/**
	 * Removes pending ticks, then sends one tick with remainSeconds at 0. The handler's restore
	 * branch then re-enables the button and puts back the normal text straight away.
	 */
	public final void stopCountdown() {
		handler.removeMessages(COUNTDOWN);
		remainSeconds=0;
		handler.sendEmptyMessage(COUNTDOWN);
	}

	/**
	 * Call this before startCountdown: the handler resolves normalText and againText as string
	 * resources, and both stay 0 until they are set here.
	 */
	public final void init() {
		setNormalText();
		setAgainText();
	}

	public final void reset() {
		stopCountdown();
	}

	public final void setNormalText() {
		this.normalText = R.string.verify_phone_getCode;
	}

	@Override
	public void setOnClickListener(View.OnClickListener l) {
		super.setOnClickListener(l);
	}

}
