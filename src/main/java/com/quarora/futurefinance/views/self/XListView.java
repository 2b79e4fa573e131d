/*
 * A ListView with pull-down-to-refresh and pull-up-to-load-more. A touch drag stretches the
 * header's visible height or the footer's bottom margin by the drag distance divided by 1.8. On
 * release, a stretch past its threshold fires XListViewListener.onRefresh or startLoadMore. A
 * Scroller then animates the stretch back over 400 ms through computeScroll, and scrollBack picks
 * the header (0) or the footer (1). The list registers itself as its own scroll listener to learn
 * totalItemCount, and forwards each event to the listener given to setOnScrollListener. The caller
 * ends each round with stopRefresh, stopLoadMore, setNoMoreData or setLoadFailed.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.quarora.fututefinance.R;

/**
 * 这个ListView支持两个功能
 * 
 * 1、可以下拉刷新
 * 
 * 2、可以上拉加载更多
 * 
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	// 滑动距离及坐标
	private float lastY = -1;
	// 滚动器
	private Scroller scroller;
	// 滚动监听器
	private OnScrollListener scrollListener;
	// 公开的接口
	private XListViewListener listener;

	// -- header view
	private XListViewHeader header;
	// header view 内容高度
	RelativeLayout headerContent;
	/**
	 * The pull threshold in pixels, 0 until HeaderHeightListener measures the header content after
	 * the first layout. A header released beyond it starts a refresh and is held at this height
	 * while refreshing.
	 */
	int headerHeight;
	private TextView headerTime;

	// -- footer view
	private XListViewFooter footer;
	// 记录可用和正在加载状态
	private boolean pullRefreshEnabled = true;
	/**
	 * False until setPullLoadEnabled(true), setNoMoreData or setLoadFailed. While false, releasing
	 * a footer drag never starts a load.
	 */
	private boolean pullLoadEnabled;
	/**
	 * True from a release that starts a refresh until stopRefresh. Meanwhile resetHeaderHeight
	 * keeps the header open at headerHeight and drags leave the header state alone.
	 */
	private boolean pullRefreshing = false;
	/**
	 * Set by startLoadMore and cleared by stopLoadMore and the footer setters. While true,
	 * dragging does not change the footer state.
	 */
	private boolean pullLoading;
	private boolean footerAdded = false;
	// 是否为加载到最后一项
	private boolean noMoreData = false;
	// 是否加载失败
	boolean loadFailed = false;
	// 总item数量
	private int totalItemCount;

	/**
	 * Tells computeScroll which stretch the running Scroller drives: 0 for the header height, 1
	 * for the footer bottom margin.
	 */
	private int scrollBack;

	public XListView(Context context) {
		super(context);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		// 初始化滚动器
		scroller = new Scroller(context, new DecelerateInterpolator());

		// The overridden setOnScrollListener only stores the caller's listener, so super is called
		// here to register this list itself.
		super.setOnScrollListener(this);

		// init header view
		header = new XListViewHeader(context);
		headerContent = (RelativeLayout) header
				.findViewById(R.id.xlistview_header_content);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		// The header is added during construction, so it comes before any adapter. The footer
		// waits for the first setAdapter.
		addHeaderView(header);

		// init footer view
		footer = new XListViewFooter(context);

		// init header height
		header.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeaderHeightListener(this));
	}

	private void checkScrollListener() {
		if (scrollListener instanceof XListViewScrollListener) {
			@SuppressWarnings("unused")
			XListViewScrollListener l = (XListViewScrollListener) scrollListener;
		}
	}

	/**
	 * Animates the header back after a release or stopRefresh. Example with headerHeight 120:
	 * while refreshing, a header at 200 scrolls by -80 to 120. When not refreshing, it scrolls by
	 * -200 to 0. While refreshing at 90, it stays where it is.
	 */
	private void resetHeaderHeight() {
		int height = header.getVisibleHeight();
		if (height == 0) {
			return;
		}

		// 是否需要回弹
		if (pullRefreshing && height <= headerHeight) {
			return;
		}

		int finalHeight = 0;
		if (pullRefreshing && height > headerHeight) {
			finalHeight = headerHeight;
		}

		scrollBack = 0;
		scroller.startScroll(0, height, 0, finalHeight - height, 400);
		invalidate();
	}

	/**
	 * Called on a release past 50 px of footer margin and by the three footer click listeners.
	 * pullLoading is set every time, but onLoadMore fires only when the footer is not already
	 * loading, so repeated taps during a load request only once.
	 */
	final void startLoadMore() {
		pullLoading = true;
		if (footer.getState() != XListViewFooter.STATE_LOADING) {
			footer.setState(XListViewFooter.STATE_LOADING);
			if (listener != null) {
				listener.onLoadMore();
			}
		}
	}

	/**
	 * 设置下拉刷新是否可用
	 */
	public final void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		// 如果不想显示刷新控件
		if (!pullRefreshEnabled) {
			// INVISIBLE keeps the header's space. The header can still be dragged open, but with
			// refresh disabled its state never changes and a release never refreshes.
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置XListView监听器
	 * 
	 * @param listener
	 */
	public final void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置刷新控件时间
	 * 
	 * @param time
	 */
	public final void setHeaderTime(String time) {
		headerTime.setText(time);
	}

	/**
	 * 设置上拉加载可否可用
	 * 
	 * @param dropLoadEnabled
	 */
	public final void setPullLoadEnabled(boolean dropLoadEnabled) {
		// Both flags are cleared so stopLoadMore and drags fall back to the normal footer state.
		noMoreData = false;
		loadFailed = false;
		this.pullLoadEnabled = dropLoadEnabled;
		if (!this.pullLoadEnabled) {
			// Disabling collapses the footer content to height 0 and removes its tap handler; the
			// footer row itself stays in the list.
			footer.hideContent();
			footer.setOnClickListener(null);
		} else {
			// Enabling clears pullLoading and resets the footer, so the next drag or tap can start
			// a load.
			pullLoading = false;
			footer.showContent();
			footer.setState(XListViewFooter.STATE_NORMAL);
			footer.setOnClickListener(new FooterClickListener(this));
		}
	}

	/**
	 * setPullLoadEnable and setPullEnabled only call setPullLoadEnabled; setRefreshEnabled only
	 * calls setPullRefreshEnable.
	 */
	public final void setPullLoadEnable(boolean enable) {
		setPullLoadEnabled(enable);
	}

	public final void setPullEnabled(boolean enable) {
		setPullLoadEnabled(enable);
	}

	public final void setRefreshEnabled(boolean enable) {
		setPullRefreshEnable(enable);
	}

	public final void removeFooter() {
		// footerAdded stays true, so a later setAdapter does not add the footer back.
		removeFooterView(footer);
	}

	/**
	 * 没有可供加载的数据，
	 */
	public final void setNoMoreData() {
		// Clears pullLoading itself, so a stopLoadMore afterwards changes nothing. The footer
		// shows the no-data hint, and a tap still starts a load.
		loadFailed = false;
		noMoreData = true;
		pullLoadEnabled = true;
		pullLoading = false;
		footer.showContent();
		footer.setState(XListViewFooter.STATE_NODATA);
		footer.setOnClickListener(new FooterRetryClickListener(this));
	}

	/**
	 * 加载失败，进行重试加载
	 */
	public final void setLoadFailed() {
		// Works like setNoMoreData but shows the failure hint. loadFailed makes later drags and
		// stopLoadMore return to that hint.
		noMoreData = false;
		loadFailed = true;
		pullLoadEnabled = true;
		pullLoading = false;
		footer.showContent();
		footer.setState(XListViewFooter.STATE_FAIL);
		footer.setOnClickListener(new FooterRefreshClickListener(this));
	}

	@Override
	public void computeScroll() {
		// Called on each draw. While the Scroller runs, its current Y goes to the chosen stretch
		// and postInvalidate asks for the next frame; for example, 200 falls to 120 over 400 ms.
		if (scroller.computeScrollOffset()) {
			// scrollBack == 0 滚动头部，否则为底部
			if (scrollBack == 0) {
				header.setVisibleHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			checkScrollListener();
		}
		super.computeScroll();
	}

	/**
	 * end pull refresh
	 */
	public final void stopRefresh() {
		// pullRefreshing is cleared first so resetHeaderHeight collapses the header to 0 instead
		// of holding it at headerHeight. The header keeps its refreshing look until the next drag
		// sets a new state.
		if (pullRefreshing == true) {
			pullRefreshing = false;
			resetHeaderHeight();
		}
	}

	/**
	 * 结束拉取更多
	 */
	public final void stopLoadMore() {
		// Acts only while a load is pending. The footer returns to the no-data hint, the failure
		// hint, or the normal hint, in that priority.
		if (pullLoading == true) {
			pullLoading = false;
			// 是否已经加载到最后一项
			if (noMoreData) {
				footer.setState(XListViewFooter.STATE_NODATA);
			} else if (loadFailed) {
				footer.setState(XListViewFooter.STATE_FAIL);
			} else {
				footer.setState(XListViewFooter.STATE_NORMAL);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The count includes the header and footer rows. After setAdapter adds the footer,
		// totalItemCount - 1 in onTouchEvent is therefore the footer's position.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// -1 means no touch is being tracked. If a gesture's ACTION_DOWN never reached this view,
		// the first move then gives a delta of 0.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Positive when the finger moves down.
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Header branch: the header row is first on screen and the header is either already
			// open or being pulled down.
			if (getFirstVisiblePosition() == 0
					&& (header.getVisibleHeight() > 0 || deltaY > 0)) {
				// 最上面
				float offset = deltaY / 1.8f;
				// Dividing by 1.8 resists the drag: a 90 px pull opens the header by 50 px.
				int newHeight = (int) offset + header.getVisibleHeight();
				header.setVisibleHeight(newHeight);

				// 刷新有效
				if (pullRefreshEnabled && !pullRefreshing) {
					// 是否可下拉刷新
					if (header.getVisibleHeight() > headerHeight) {
						header.setState(XListViewHeader.STATE_READY);
					} else {
						header.setState(XListViewHeader.STATE_NORMAL);
					}
				}
				// Keeps the header row at the top of the list while it grows.
				setSelection(0); // 滚到头部

				checkScrollListener();
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
				// 拉到最低端
				float offset = -deltaY / 1.8f;

				// Footer branch, with the direction reversed: dragging up 108 px adds 60 px of
				// margin, past the 50 px needed for READY. setBottomMargin drops a negative
				// result, which leaves the previous margin.
				int margin = (int) offset + footer.getBottomMargin();
				// 加载有效
				if (pullLoadEnabled && !pullLoading) {
					// 大于指定高度可上拉加载
					if (margin > 50) {
						footer.setState(XListViewFooter.STATE_READY);
					} else if (noMoreData) {
						footer.setState(XListViewFooter.STATE_NODATA);
					} else if (loadFailed) {
						footer.setState(XListViewFooter.STATE_FAIL);
					} else {
						footer.setState(XListViewFooter.STATE_NORMAL);
					}
				}
				footer.setBottomMargin(margin);
			}
			break;
		default:
			// Any action other than down or move ends the drag, including up and cancel.
			lastY = -1; // reset
			if (getFirstVisiblePosition() == 0) {
				// 刷新有效和可刷新
				if (pullRefreshEnabled
						&& header.getVisibleHeight() > headerHeight) {
					// Set even if a refresh is already running; onRefresh fires only on the change
					// into STATE_REFRESHING, so it is not called twice.
					pullRefreshing = true;
					if (header.getState() != XListViewHeader.STATE_REFRESHING) {
						header.setState(XListViewHeader.STATE_REFRESHING);
						if (listener != null) {
							listener.onRefresh();
						}
					}
				}
				// Runs after the state change, so a triggered refresh holds the header at
				// headerHeight; otherwise the header collapses to 0.
				resetHeaderHeight();
			}
			// When header and footer rows are both on screen, the same release can also reach this
			// footer check.
			if (getLastVisiblePosition() == totalItemCount - 1) {
				// 加载有效和高度大于指定高度
				if (pullLoadEnabled && footer.getBottomMargin() > 50) {
					startLoadMore();
				}
				resetBottomMargin();
			}
			break;
		}
		// Every event is still passed on to ListView's own touch handling.
		return super.onTouchEvent(ev);
	}

	/**
	 * Animates the footer margin back to 0 over 400 ms; a margin already at 0 starts nothing.
	 */
	private void resetBottomMargin() {
		int bottomMargin = footer.getBottomMargin();
		if (bottomMargin > 0) {
			scrollBack = 1;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
			invalidate();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// footer只添加一次
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Only stored. This list stays the registered listener and forwards every onScroll and
		// onScrollStateChanged call to it.
		this.scrollListener = l;
	}
}
