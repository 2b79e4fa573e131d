/*
 * Click listener that calls onReset on its fragment whenever the attached view is clicked.
 */
package com.quarora.futurefinance.base;

import android.view.View;

/**
 * 单击时重置Fragment的单击事件监听 */
final class FragmentClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    FragmentClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    public final void onClick(View view) {
        fragment.onReset();
    }
}
