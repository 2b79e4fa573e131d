/*
 * Inflates fg_my_choose as the third page of MarketCenterFragment's pager and leaves every other
 * lifecycle hook empty.
 */
package com.quarora.futurefinance.future;

import android.view.LayoutInflater;
import android.view.View;

import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.fututefinance.R;

public class MyChooseFragment extends BaseFragment {
    @Override
    protected final View createView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.fg_my_choose, null);
    }

    @Override
    protected final void initViews(View paramView) {

    }

    @Override
    protected final void onViewClicked(View paramView) {

    }

    @Override
    protected final void onLoginSuccess() {

    }

    @Override
    protected final void loadData() {

    }

    @Override
    protected final void initListeners() {

    }
    /**
     * Takes no arguments and builds a new instance on every call.
     */
    public static final MyChooseFragment newInstance(){
        return new MyChooseFragment();

    }
}
