/*
 * Pager adapter that builds a new stretched ImageView for each banner when the pager asks for a
 * page, loads its img_url through the image loader, and removes the view when the page is
 * destroyed. A tap forwards that page's banner to the registered listener. init should run before
 * pages are built, so that the memory- and disk-caching options are in place.
 */
package com.quarora.futurefinance.views.autoviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quarora.futurefinance.home.bean.Banner;

import java.util.List;

/**
 * One ImageView per Banner, its img_url shown through the image loader; a tap reports the Banner.
 */
public class BannerPagerAdapter extends PagerAdapter {

	private final Context context;
	private List<Banner> banners;
	/**
	 * Read when the tap happens, so a listener set after the pages exist still receives clicks.
	 */
	private BannerClickListener listener;
	private DisplayImageOptions options;

	public BannerPagerAdapter(Context context, List<Banner> banners) {
		this.context = context;
		this.banners = banners;
	}

	public void init() {
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	public void setOnBannerClickListener(BannerClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Does not notify the pager; the caller must call notifyDataSetChanged, after which every page
	 * is rebuilt, because getItemPosition returns POSITION_NONE.
	 */
	public void setBanners(List<Banner> banners) {
		this.banners = banners;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return banners == null ? 0 : banners.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page's view itself, so comparing identities is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Captured as final, so the click listener reports this page's banner.
		final Banner banner = banners.get(position);
		ImageView image = new ImageView(context);
		// FIT_XY stretches the image to fill the page and ignores its aspect ratio.
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoader.getInstance().displayImage(banner.getImg_url(), image, options);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onBannerClick(banner);
				}
			}
		});
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// Marks every page as stale, so notifyDataSetChanged drops and re-creates all the views
		// instead of keeping images from the old list.
		return POSITION_NONE;
	}
}
