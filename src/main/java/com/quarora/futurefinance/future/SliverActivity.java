/*
 * Hosts the silver screen as an activity: two pages in a MyViewPager, the market page
 * SliverFragment and the holdings page SliverOrderFragment, switched by two title tabs. Tab clicks
 * move the pager, and selectTab updates tab highlighting and currentTab. Selecting tab 1 asks the
 * order fragment to refresh its loading state. When the activity is destroyed, the shared K-line
 * period in Constans is reset to 1.
 */
package com.quarora.futurefinance.future;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.net.socket.bean.Constans;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.MyViewPager;
import com.quarora.fututefinance.R;

import java.util.ArrayList;

public class SliverActivity extends BaseActivity {
    private ImageView rightButton;
    private TextView titleLeftView;
    private TextView titleRightView;
    private String tag3 = "SliverActivity";
    MyViewPager viewPager;
    private SliverOrderFragment sliverOrderFragment;
    private SliverFragment sliverFragment;
    /**
     * Index of the shown page, 0 or 1; it chooses the starting page in initViews.
     */
    private int currentTab = 0;

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.future_finance_content);
    }

    protected final void setLeftTitle(String title) {
        titleLeftView.setText(title);
    }

    @Override
    protected final void loadData() {

    }

    @Override
    protected final void initListeners() {

    }

    @Override
    protected final void initViews() {
        // Hides the default title parts and shows the two-tab bar in their place.
        findViewById(R.id.title_center).setVisibility(View.GONE);
        findViewById(R.id.bt_title_left).setVisibility(View.GONE);
        findViewById(R.id.ll_future_finance_tab).setVisibility(View.VISIBLE);
        rightButton = (ImageView) findViewById(R.id.bt_title_right);
        titleLeftView = (TextView) findViewById(R.id.tv_future_finance_left);
        titleLeftView.setOnClickListener(this);
        titleRightView = (TextView) findViewById(R.id.tv_future_finance_right);
        titleRightView.setText("持仓");
        titleLeftView.setText("白银");
        titleRightView.setOnClickListener(this);

        viewPager = (MyViewPager) findViewById(R.id.viewpage);
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        // Both fragments are created once here, and the activity passes itself plus a touch
        // handler. selectTab and refreshOrders call sliverOrderFragment directly, so they need
        // initViews to have run first.
        sliverFragment = SliverFragment.newInstance(new SliverActivityTouchListener(this), this);
        fragmentList.add(sliverFragment);
        sliverOrderFragment = SliverOrderFragment.newInstance(new SliverActivityTouchInterceptor(this), this);
        fragmentList.add(sliverOrderFragment);
        SliverActivityPagerAdapter adapter = new SliverActivityPagerAdapter(this, getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive when they are off screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(currentTab);
        // selectTab is called directly because the page listener is attached only afterwards, so
        // the setCurrentItem above notifies no listener.
        selectTab(currentTab);
        viewPager.setOnPageChangeListener(new SliverActivityPageListener(this));
    }

    @Override
    protected final void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_future_finance_left:
                // The pager moves only if the tapped tab is not already shown.
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_future_finance_right:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        Logger.debug(tag3, "SliverContentFragment onStart()");
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.debug(tag3, "SliverContentFragment onStart()");
        super.onStop();
    }

    /**
     * Highlights the chosen tab and records it in currentTab. Ids other than 0 and 1 change
     * nothing.
     */
    void selectTab(int id) {
        switch (id) {
            case 0:
                currentTab = 0;
                titleLeftView.setSelected(true);
                titleRightView.setSelected(false);
                titleLeftView.setTextColor(getResources().getColor(R.color.blue_text_color));
                titleRightView.setTextColor(getResources().getColor(R.color.white));

                break;
            case 1:
                currentTab = 1;
                titleLeftView.setSelected(false);
                titleRightView.setSelected(true);
                titleLeftView.setTextColor(getResources().getColor(R.color.white));
                titleRightView.setTextColor(getResources().getColor(R.color.blue_text_color));
                // Showing the holdings tab asks the order fragment to refresh its loading state.
                sliverOrderFragment.refreshLoadingState();
                break;
            default:
                break;
        }

    }

    public final void switchToOrders() {
        // Moves the pager to the holdings page.
        viewPager.setCurrentItem(1);
    }

    public final ImageView getRightButton() {
        return rightButton;
    }

    @Override
    protected final void onLoginSuccess() {

    }

    @Override
    protected final void onReset() {

    }

    public final void refreshOrders() {
        // Asks the holdings fragment to reload.
        sliverOrderFragment.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Constans.KCurrentMin is static and shared, so it is set back to a one-minute period when
        // this screen is destroyed.
        Constans.KCurrentMin = 1;

    }
}
