/*
 * Restores the last saved home-page reply when the fragment starts, so the screen has content
 * before the network answers. The saved JSON string is read from the "MYDATA" preferences on a
 * background thread. Then, on the UI thread, it is stored as fragment.lastJson and, if not empty,
 * parsed with Gson and applied to the same views that BannerResponseCallback fills. Setting
 * lastJson here lets the network callback skip a reply identical to the cached one. It also sets
 * AppConstants.rateFee from the cached fee, which the network callback does not.
 */
package com.quarora.futurefinance.home;

import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quarora.futurefinance.home.bean.Banner;
import com.quarora.futurefinance.home.bean.BannerRes;
import com.quarora.futurefinance.home.bean.HomeContractBean;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.autoviewpager.BannerPagerAdapter;

import java.util.List;

final class CacheLoadTask extends AsyncTask<Object, Object, Object> {
    CacheLoadTask(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
	protected final Object doInBackground(Object[] params) {
        // fragment.prefs must be assigned before execute is called, as initListeners does; a
        // missing key yields "" and so no UI update.
        return this.fragment.prefs.getString("MYDATA", "");
    }

    @Override
	protected final void onPostExecute(Object result) {
        // onPostExecute runs on the UI thread, which is why the view updates below are done here
        // and not in doInBackground.
        this.fragment.lastJson = (String)result;
        Logger.debug("home", "lastJson " + this.fragment.lastJson);
        if(!TextUtils.isEmpty(this.fragment.lastJson)) {
            BannerRes res = new Gson().fromJson(this.fragment.lastJson, BannerRes.class);
            // The label is set before the emptiness check, so an empty fee shows as "支付元" and a
            // null one as "支付null元".
            this.fragment.payFeeText.setText("支付"+res.getRate_fee()+"元");
            if(!TextUtils.isEmpty(res.getRate_fee())) {
                // A fee that is not a plain integer, such as "1.5", is logged and leaves rateFee
                // as it was.
                try {
                    // For example, a cached fee of "20" sets rateFee to 20.
                    AppConstants.rateFee = Integer.parseInt(res.getRate_fee());
                } catch (NumberFormatException e) {
                    Logger.debug("home", "rate_fee not an integer " + res.getRate_fee());
                }
            }

            List<Banner> banners = res.getData();
            if(banners != null && banners.size() > 0) {
                // Same build-once-then-reuse adapter logic as the network callback, again with
                // this fragment as the banner click listener.
                if(this.fragment.viewPager.getAdapter() == null) {
                    BannerPagerAdapter adapter = new BannerPagerAdapter(this.fragment.getActivity(), banners);
                    adapter.init();
                    adapter.setOnBannerClickListener(this.fragment);
                    this.fragment.viewPager.setAdapter(adapter);
                }
                else {
                    ((BannerPagerAdapter)this.fragment.viewPager.getAdapter()).setBanners(banners);
                    ((BannerPagerAdapter)this.fragment.viewPager.getAdapter()).notifyDataSetChanged();
                }

                this.fragment.viewPager.refresh();
                this.fragment.indicator.setViewPager(this.fragment.viewPager, banners.size());
                this.fragment.indicator.setInterval(5000);
            }

            this.fragment.headlineText.setText(Html.fromHtml("<font  color=\"red\">"+res.getNumber()+"</font>人参与,我要上头条"));
            String[] notices = res.getBuyInfoNotices();
            if(notices != null && notices.length > 0) {
                if(this.fragment.wheelView != null) {
                    this.fragment.wheelView.setItems(notices);
                    this.fragment.wheelView.startScroll();
                }
            }

            List<HomeContractBean> contractList = res.getContract();
            if(contractList != null && contractList.size() > 0) {
                // Refilling the shared list in place keeps ContractAdapter, which holds the same
                // list object, in step with it.
                this.fragment.contracts.clear();
                this.fragment.contracts.addAll(contractList);
                this.fragment.contractAdapter.notifyDataSetChanged();
            }
        }
    }

    final HomeFragment fragment;
}
