/*
 * Market center screen with a pager of the inner market list, the outer market list and a
 * MyChooseFragment page, plus a two-tab strip for the first two pages. initViews builds the tabs
 * and pager and passes the title bar's right image to both list fragments as their refresh view.
 * Tab clicks in onViewClicked move the pager, and selectTab keeps currentPage and tab colours in
 * step. Results from another activity may carry a BuyRequest, which submitBuy sends as an
 * encrypted order request.
 */
package com.quarora.futurefinance.future;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.future.bean.BuyRequest;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.MyViewPager;
import com.quarora.fututefinance.R;

import java.util.ArrayList;

/**
 * 行情中心fragment
 */
public class MarketCenterFragment extends BaseFragment {
    private TextView leftTab;//内盘
    private TextView rightTab;//外盘
    OutterDiscFragment outterDiscFragment;//外盘fragment
    private MyViewPager viewPager;
    private InnerDiscFragment innerDiscFragment;//内盘fragment
    /**
     * 0 inner, 1 outer, 2 the third page; it only seeds the pager and is rewritten by selectTab.
     */
    private int currentPage = 0;//当前选择页

    @Override
    protected final View createView(LayoutInflater layoutInflater) {

        return layoutInflater.inflate(R.layout.fg_market_cener, null);
    }

    @Override
    protected final void initViews(View paramView) {
        paramView.findViewById(R.id.bt_title_left).setVisibility(View.GONE);
        paramView.findViewById(R.id.tv_title_right).setVisibility(View.GONE);
        paramView.findViewById(R.id.ll_future_finance_tab).setVisibility(View.VISIBLE);
        // This one title-bar image goes to both list fragments as their refresh view.
        ImageView imageView= (ImageView) paramView.findViewById(R.id.bt_title_right);
        leftTab = (TextView) paramView.findViewById(R.id.tv_future_finance_left);
        ((LinearLayout) paramView.findViewById(R.id.ll_future_finance_tab)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.change_double_white));
        // The center tab is hidden, so the third pager page has no tab.
        paramView.findViewById(R.id.tv_future_finance_center).setVisibility(View.GONE);
        rightTab = (TextView) paramView.findViewById(R.id.tv_future_finance_right);
        rightTab.setText("外盘");
        leftTab.setText("内盘");
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        viewPager = (MyViewPager) paramView.findViewById(R.id.vp_market_center);
        ArrayList fragments = new ArrayList();
        innerDiscFragment = InnerDiscFragment.newInstance(imageView);
        fragments.add(innerDiscFragment);
        // Both list fragments get showLoading2 right after creation, before the pager has created
        // their views.
        innerDiscFragment.showLoading2();
        outterDiscFragment = OutterDiscFragment.newInstance(imageView);
        fragments.add(outterDiscFragment);
        outterDiscFragment.showLoading2();
        fragments.add(MyChooseFragment.newInstance());
        MarketPagerAdapter adapter=new MarketPagerAdapter(this, getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(currentPage);
        selectTab(currentPage);
        viewPager.setOnPageChangeListener(new MarketPageChangeListener(this));

    }

    @Override
    protected final void onViewClicked(View paramView) {
        switch (paramView.getId()) {
            case R.id.tv_future_finance_left://内盘
                // The pager moves only when the page changes; switching to the outer tab also
                // calls notifyRefresh on the outer fragment, while the inner tab makes no such
                // call.
                if (viewPager.getCurrentItem()!=0){
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_future_finance_right://外盘
                if (viewPager.getCurrentItem()!=1){
                    viewPager.setCurrentItem(1);
                    outterDiscFragment.notifyRefresh();
                }
                break;
        }


    }

    @Override
    protected final void onLoginSuccess() {

    }

    @Override
    protected final void loadData() {

    }

    @Override
    protected final void initListeners() {
        setTitleText("行情中心");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled and other request codes fall through. Both codes act
        // alike: first_pass counts as true when the extra is absent, and when true the serialized
        // BuyRequest is submitted; 2066 also logs it first.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 2065:
                    boolean bool = data.getBooleanExtra("first_pass", true);
                    if (bool) {
                        BuyRequest buyRequest = (BuyRequest) data.getSerializableExtra("buyRequest");
                        submitBuy(buyRequest);

                    }

                    break;
                case 2066:
                    boolean first_pass = data.getBooleanExtra("first_pass", true);
                    if (first_pass) {
                        BuyRequest buyRequest = (BuyRequest) data.getSerializableExtra("buyRequest");
                        Logger.log("buyRequestBean",buyRequest.toString());
                        submitBuy(buyRequest);
                    }
                    break;

            }
        }
    }

    /**
     * 根据选中的index
     * 将tab设置选择状态
     *
     * @param index 选中的index
     */
    void selectTab(int index) {
        switch (index) {
            case 0:
                currentPage = 0;
                leftTab.setSelected(true);
                rightTab.setSelected(false);
                leftTab.setTextColor(getResources().getColor(R.color.blue_text_color));
                rightTab.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                currentPage = 1;
                leftTab.setSelected(false);
                rightTab.setSelected(true);
                leftTab.setTextColor(getResources().getColor(R.color.white));
                rightTab.setTextColor(getResources().getColor(R.color.blue_text_color));
                break;
            // Page 2 has no tab, so only currentPage changes and both tab highlights stay as they
            // were.
            case 2:
                currentPage = 2;
                break;
            default:
                break;
        }
    }

    /**
     * 发送交易请求
     *
     * @param buyRequest 交易请求的数据对象
     */
    private void submitBuy(BuyRequest buyRequest) {
        // The order type is handed to IndentureCallback with this fragment, and the request goes
        // out under the outter_buy resource string with sendRequest's flag set to true.
        String order_type = buyRequest.getOrder_type();
        IndentureCallback callback = new IndentureCallback(this, order_type);
        EncryptedRequest<ResultRes> request = new EncryptedRequest(R.string.outter_buy, ResultRes.class, activity, buyRequest);
        sendRequest(request, callback, true);
    }
}
