/*
 * Callback that BannerPagerAdapter fires with the tapped Banner, passed as an Object.
 */
package com.quarora.futurefinance.views.autoviewpager;

public interface BannerClickListener {
	void onBannerClick(Object banner);
}
