/*
 * Applies a fresh home-page reply from the network to the HomeFragment's views and keeps a copy of
 * it for the next start-up. The reply is turned back into JSON and compared with
 * fragment.lastJson. Only a changed reply is saved to the "MYDATA" preferences and pushed into the
 * fee label, banner pager, headline, notice wheel and contract grid. It reads and writes the
 * fragment's fields directly, so it relies on initViews having bound the views and initListeners
 * having set prefs.
 */
package com.quarora.futurefinance.home;

import android.content.SharedPreferences;
import android.text.Html;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.home.bean.Banner;
import com.quarora.futurefinance.home.bean.BannerRes;
import com.quarora.futurefinance.home.bean.HomeContractBean;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.autoviewpager.BannerPagerAdapter;

import java.util.List;

final class BannerResponseCallback implements FragmentResultCallback {
    BannerResponseCallback(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result, boolean isSuccess, int errCode) {
        // The cast runs before isSuccess is checked, so result must be a BannerRes or null even on
        // failure; errCode is not read.
        BannerRes res = (BannerRes) result;
        if(isSuccess) {
            // getObjJson re-serializes the parsed reply, so the comparison below is between two
            // Gson outputs of the same class, not raw server text.
            String newJson = res.getObjJson();
            Logger.debug("HomeFragment", "newJson " + newJson);
            // lastJson is updated once the reply is saved, so later replies are compared against
            // the latest saved copy.
            if(!this.fragment.lastJson.equals(newJson)) {
                SharedPreferences.Editor editor = this.fragment.prefs.edit();
                editor.putString("MYDATA", newJson);
                // commit writes synchronously on the calling thread, so the copy is stored before
                // the views change.
                editor.commit();
                this.fragment.lastJson = newJson;
                // A rate_fee of "8" becomes "支付8元"; a null one is shown as "支付null元".
                this.fragment.payFeeText.setText("支付"+res.getRate_fee()+"元");
                List<Banner> banners = res.getData();
                // A null or empty banner list leaves the pager and indicator showing whatever they
                // had before.
                if(banners != null && banners.size() > 0) {
                    // The adapter is built once, with this fragment as banner click listener;
                    // later replies swap its list and notify it instead.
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
                    // wheelView is nulled in onDestroy, so a reply arriving after that skips the
                    // notice wheel.
                    if(this.fragment.wheelView != null) {
                        this.fragment.wheelView.setItems(notices);
                        this.fragment.wheelView.startScroll();
                    }
                }

                List<HomeContractBean> contractList = res.getContract();
                if(contractList != null && contractList.size() > 0) {
                    // The list is cleared and refilled in place because ContractAdapter holds this
                    // same list object; an empty or null contract list keeps the old contracts.
                    this.fragment.contracts.clear();
                    this.fragment.contracts.addAll(contractList);
                    this.fragment.contractAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    final HomeFragment fragment;
}
