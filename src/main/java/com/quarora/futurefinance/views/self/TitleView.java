/*
 * A title bar built by inflating the title layout into this RelativeLayout. Each constructor calls
 * initView once to cache the child views, and every method after that works on those cached views.
 * The right button does several jobs: it can take an image, the reconnect icon, or a rotation
 * animation. Several accessors return that same view under different names.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarora.fututefinance.R;

/**
 * 标题栏
 * 
 */
public class TitleView extends RelativeLayout {

	private ImageView leftButton, rightButton;
	private TextView rightText;
	private TextView titleText;
	private TextView leftText;
	/**
	 * Loaded on the first startRotateRightButton and reused on later calls.
	 */
	private Animation rotateAnimation;

	public TitleView(Context context) {
		super(context);
		initView(context);
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Inflating with this view as root makes the layout's children children of this view, which is
	 * why findViewById below finds them.
	 */
	private void initView(Context context) {
		inflate(context, R.layout.title, this);
		leftButton = (ImageView) findViewById(R.id.bt_title_left);
		leftText = (TextView) findViewById(R.id.tv_title_left);
		rightText = (TextView) findViewById(R.id.tv_title_right);
		rightButton = (ImageView) findViewById(R.id.bt_title_right);
		titleText = (TextView) findViewById(R.id.tv_title);

	}

	/**
	 * 设置右上角图标图片
	 * 
	 * @param drawable
	 * @return
	 */
	public final ImageView setRightImage(Drawable drawable) {
		rightButton.setImageDrawable(drawable);
		// The view is returned so the caller can keep configuring the same view.
		return rightButton;
	}

	/**
	 * 设置右上角是否可见
	 * 
	 * @param visibility
	 * @return
	 */
	public final TextView setRightTextVisibility(int visibility) {
		rightText.setVisibility(visibility);
		return rightText;
	}

	/**
	 * 设置文字内容
	 * 
	 * @param text
	 * @return
	 */
	public final TextView setRightText(String text) {
		rightText.setText(text);
		return rightText;
	}

	/**
	 * 隐藏左侧按钮
	 */
	public final void hideLeftButton() {
		leftButton.setVisibility(GONE);
	}

	public final ImageView hideRightButton() {
		rightButton.setVisibility(GONE);
		return rightButton;
	}

	/**
	 * 设置标题Title
	 * 
	 * @param text
	 */
	public final TextView setTitle(String text) {
		titleText.setText(text);
		return titleText;
	}

	public final ImageView getLeftButton() {
		return leftButton;
	}

	public final ImageView getRightButton() {
		return rightButton;
	}

	public final TextView getRightText() {
		return rightText;
	}

	/**
	 * Has the same effect as setRightTextVisibility: it changes only the right text, not the right
	 * button.
	 */
	public final TextView setRightVisibility(int visibility) {
		return setRightTextVisibility(visibility);
	}

	/**
	 * getActionView, getReconnectView, getView and getTipView all return the same view as
	 * getRightButton.
	 */
	public final ImageView getActionView() {
		return rightButton;
	}

	public final ImageView getReconnectView() {
		return rightButton;
	}

	public final ImageView getView() {
		return rightButton;
	}

	public final ImageView getTipView() {
		return rightButton;
	}

	/**
	 * 右上角显示重连图标
	 */
	public final ImageView prepareActionView() {
		rightButton.setImageResource(R.drawable.title_reconnect);
		return rightButton;
	}

	/**
	 * Only starts the rotation; it neither sets an icon nor makes the button visible.
	 */
	public final void showConnecting() {
		startRotateRightButton();
	}

	/**
	 * 开始旋转动画
	 */
	public final void startRotateRightButton() {
		if (rotateAnimation == null) {
			rotateAnimation = AnimationUtils.loadAnimation(getContext(),
					R.anim.rotate);
		}
		rightButton.startAnimation(rotateAnimation);
	}

	/**
	 * 停止旋转动画
	 */
	public final void stopRotateRightButton() {
		rightButton.clearAnimation();
		// Stopping also hides the button. A later startRotateRightButton then animates an
		// invisible view until its visibility is set back to VISIBLE.
		rightButton.setVisibility(View.GONE);
	}

}
