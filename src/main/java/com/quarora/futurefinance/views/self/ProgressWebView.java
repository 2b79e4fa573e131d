/*
 * WebView with a 3 px horizontal ProgressBar laid over its top edge as a child view. The
 * constructor styles the bar, adds it and installs a ProgressChromeClient that is handed this
 * view. On each scroll, onScrollChanged moves the bar to the scroll offset so that it stays at the
 * visible top. The only constructor takes an AttributeSet.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.quarora.fututefinance.R;

/**
 * webview
 */
public class ProgressWebView extends WebView {

    ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //加载进度条
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        //设置进度条样式
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_style));
        // AbsoluteLayout params are (width, height, x, y): full width, 3 px tall, at the origin.
        android.widget.AbsoluteLayout.LayoutParams layoutParams = new android.widget.AbsoluteLayout.LayoutParams(android.widget.AbsoluteLayout.LayoutParams.MATCH_PARENT,
                3, 0, 0);
        progressBar.setLayoutParams(layoutParams);
        //添加进度条
        addView(progressBar);
        //设置加载进度条
        setWebChromeClient(new ProgressChromeClient(this));

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The cast relies on the params set in the constructor; the bar's x and y follow the
        // content scroll.
        android.widget.AbsoluteLayout.LayoutParams layoutParams = (android.widget.AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        layoutParams.x = l;
        layoutParams.y = t;
        progressBar.setLayoutParams(layoutParams);
        super.onScrollChanged(l, t, oldl, oldt);
    }


}
