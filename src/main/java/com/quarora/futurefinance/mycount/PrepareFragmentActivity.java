/*
 * Hosts the security-settings flow as a three-page ViewPager: real-name verification, adding a
 * bank card, and setting the withdrawal password. The first two fragments report back to this
 * activity, which they receive through setCallback and which implements RealNameFragListener. The
 * pages are built in loadData and handed to PrepareFragmentPagerAdapter, so initViews must already
 * have found the pager. The three tab TextViews are looked up here but get no listeners in this
 * class.
 */
package com.quarora.futurefinance.mycount;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.fututefinance.R;

import java.util.ArrayList;

public class PrepareFragmentActivity extends BaseActivity implements MyCountMarker,RealNameFragListener {

    private TextView firstTab;

    private TextView secondTab;

    private TextView thirdTab;

    private ViewPager viewPager;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.preparefragment);
    }

    @Override
    protected void initViews() {
        firstTab = (TextView) findViewById(R.id.tv_prepare_first);
        secondTab = (TextView) findViewById(R.id.tv_prepare_second);
        thirdTab = (TextView) findViewById(R.id.tv_prepare_third);
        viewPager = (ViewPager) findViewById(R.id.prepare_viewpage);
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void loadData() {
        setTitleText("安全设置");

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        RealNameAuthenticationFrag fragmentOne = new RealNameAuthenticationFrag();
        // The first two pages get this activity as their callback; the password page needs none
        // because it sends its own request.
        fragmentOne.setCallback(this);
        AddBankFragment fragmentTwo = new AddBankFragment();
        fragmentTwo.setCallback(this);
        PayPwdFragment fragmentFour = new PayPwdFragment();
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        // List order sets page order: real name, bank card, pay password.
        fragments.add(fragmentFour);

        PrepareFragmentPagerAdapter adapter = new PrepareFragmentPagerAdapter(this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 3 is at least the two neighbours that any page in a three-page pager can
        // have, so all pages stay alive and text typed on one page survives swiping to another.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onReset() {

    }

    @Override
    protected void onLoginSuccess() {

    }
}
