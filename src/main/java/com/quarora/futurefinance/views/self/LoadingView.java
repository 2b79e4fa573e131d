/*
 * Overlay that inflates loading_view into itself and shows either its loading panel or its failure
 * panel, picked by the numeric state of a LoadingState, and hides itself entirely on success.
 * Callers put a retry handler on the failure panel with setRetryListener and drive the display
 * through setState or setLoadState.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quarora.fututefinance.R;

public class LoadingView extends FrameLayout {


    private MyLinearLayout loadingLayout;
    private LinearLayout loadFailLayout;

    public LoadingView(Context context) {
        super(context);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so both panels are looked up before any state call. The cast
     * requires the layout to give ll_loading the MyLinearLayout type.
     */
    private void initView(Context context) {
        inflate(context, R.layout.loading_view, this);
        loadingLayout = (MyLinearLayout) findViewById(R.id.ll_loading);
        loadFailLayout = (LinearLayout) findViewById(R.id.ll_load_fail);
    }

    /**
     * 重新加载
     */
    public final void setRetryListener(OnClickListener listener) {
        // findViewById returns null when the layout lacks ll_load_fail, and then the listener is
        // silently dropped.
        if (loadFailLayout != null)
            loadFailLayout.setOnClickListener(listener);

    }

    public final void setState(LoadingState state) {
        setLoadState(state);
    }

    public final void setLoadState(LoadingState viewState) {
        // State values other than 2, 3 and 5 fall to default and leave all visibility as it was.
        switch (viewState.getState()) {
            case 2:   // 正在加载数据
                this.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadFailLayout.setVisibility(View.GONE);
                break;
            case 3:   // 加载数据失败
                this.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadFailLayout.setVisibility(View.VISIBLE);
                break;
            case 5:   // 加载数据成功
                // Only the outer view is hidden here; both panels keep their previous visibility
                // until the next loading or failure state sets them again.
                this.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }
}
