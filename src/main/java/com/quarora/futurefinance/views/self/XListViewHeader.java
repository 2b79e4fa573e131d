/*
 * The pull-down header for XListView; its open size is the height of an inner container, which
 * starts at 0. XListView sets that height during drags and in its Scroller animation. XListView
 * also moves setState between normal, ready and refreshing. Each state change swaps the arrow and
 * the progress bar, rotates the arrow, and changes the hint text.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarora.fututefinance.R;

/**
 * XListView的刷新控件使用
 * 
 * 
 */
public class XListViewHeader extends LinearLayout {

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	private LinearLayout container;
	private ImageView arrow;
	private TextView hintText;
	private ProgressBar progressBar;
	/**
	 * The previous state. setState compares against it before overwriting it, to choose the arrow
	 * animation.
	 */
	private int state = STATE_NORMAL;

	private Animation rotateUp;
	private Animation rotateDown;

	/**
	 * Arrow rotation time in milliseconds, used in both directions.
	 */
	private final int rotateDuration = 180;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// Height 0, so the header starts fully closed.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		// 初始化view
		container = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, null);
		addView(container, lp);
		setGravity(Gravity.BOTTOM);

		// 初始化其它视图
		arrow = (ImageView) findViewById(R.id.xlistview_header_arrow);
		hintText = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
		// 向上旋转
		rotateUp = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateUp.setDuration(rotateDuration);
		// Fill-after keeps the arrow in its end pose: pointing up after rotateUp and back down
		// after rotateDown.
		rotateUp.setFillAfter(true);
		// 向下旋转
		rotateDown = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDown.setDuration(rotateDuration);
		rotateDown.setFillAfter(true);
	}

	public final int getState() {
		return state;
	}

	public final void setState(int state) {
		// Setting the same state does nothing, so XListView can call this on every move without
		// restarting animations.
		if (state == this.state) {
			return;
		}
		// 加载状态
		if (state == STATE_REFRESHING) {
			// Refreshing swaps the arrow for the progress bar; every other state shows the arrow
			// again.
			arrow.clearAnimation();
			arrow.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrow.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (state) {
		case STATE_NORMAL:
			// Only a change from READY to NORMAL rotates the arrow back down; coming from
			// REFRESHING, its pose is cleared instead.
			if (this.state == STATE_READY) {
				arrow.startAnimation(rotateDown);
			}
			if (this.state == STATE_REFRESHING) {
				arrow.clearAnimation();
			}
			hintText.setText(R.string.xlistview_header_hint_normal);
			break;
		case STATE_READY:
			if (this.state != STATE_READY) {
				arrow.clearAnimation();
				arrow.startAnimation(rotateUp);
				hintText.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		case STATE_REFRESHING:
			hintText
					.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
		}
		// Updated last because the branches above compare with the old state.
		this.state = state;
	}

	/**
	 * Returns the height from the last layout pass, so right after setVisibleHeight it can still
	 * return the earlier value.
	 */
	public final int getVisibleHeight() {
		return container.getHeight();
	}

	public final void setVisibleHeight(int height) {
		// Negative heights clamp to 0, so dragging up past closed keeps the header closed.
		if (height < 0) {
			height = 0;
		}
		LayoutParams lp = (LayoutParams) container
				.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

}
