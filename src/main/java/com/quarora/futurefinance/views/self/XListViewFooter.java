/*
 * The footer row for XListView. It inflates the footer layout and shows its state through either a
 * hint text or a progress bar. Its pull stretch is the bottom margin of the content view, which
 * XListView reads and writes during drags and in its Scroller animation. hideContent and
 * showContent collapse or restore that content's height.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarora.fututefinance.R;

/**
 * XListView的底部变化控件
 * 
 * 
 */
public class XListViewFooter extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;
	/**
	 * 失败
	 */
	public final static int STATE_FAIL = 4;
	/**
	 * 没有数据了
	 */
	public final static int STATE_NODATA = 5;
	private Context context;
	// 状态
	private int state = STATE_NORMAL;
	// 内容View
	private View contentView;
	// 读取view
	private View progressBar;
	// 提示文字
	private TextView hintText;

	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// inflate view
		LinearLayout view = (LinearLayout) LayoutInflater.from(this.context)
				.inflate(R.layout.xlistview_footer, null);
		addView(view);
		// The layout is inflated with a null root, which drops its root params, so width
		// MATCH_PARENT and height WRAP_CONTENT are set here instead.
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// 获得内容view
		contentView = view.findViewById(R.id.xlistview_footer_content);
		// 获得加载view
		progressBar = view.findViewById(R.id.xlistview_footer_progressbar);
		// 获得现实TextView
		hintText = (TextView) view
				.findViewById(R.id.xlistview_footer_hint_textview);
	}

	public final int getState() {
		return state;
	}

	/**
	 * Stores the state, hides the hint and the progress bar, then shows one of them: the progress
	 * bar alone for STATE_LOADING, otherwise the hint with the READY, FAIL or NODATA text. Any
	 * other value, STATE_NORMAL included, gets the normal hint. Repeating the current state is not
	 * skipped, so each call redraws the hint.
	 */
	public final void setState(int state) {
		this.state = state;
		// 隐藏所有view
		hintText.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		hintText.setVisibility(View.INVISIBLE);
		if (state == STATE_READY) {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == STATE_LOADING) {
			progressBar.setVisibility(View.VISIBLE);
		} else if (state == STATE_FAIL) {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_fail);
		} else if (state == STATE_NODATA) {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_nodata);
		} else {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	/**
	 * 返回底部高度
	 * 
	 * @return
	 */
	public final int getBottomMargin() {
		// The cast assumes contentView's parent is a LinearLayout. The margin is the footer's pull
		// distance in pixels.
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * 设置底部高度
	 * 
	 * @param height
	 */
	public final void setBottomMargin(int height) {
		// Negative heights are ignored, so the margin never drops below 0 and the return animation
		// ends exactly at 0.
		if (height < 0) {
			return;
		}
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	/**
	 * 隐藏footer
	 */
	public final void hideContent() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		// Height 0 hides the content while the footer row stays in the list, so showContent can
		// restore it without re-adding the row.
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	/**
	 * 显示内容View
	 */
	public final void showContent() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}
}
