/*
 * Builds three intro pages by inflating guide_page once per text, shows them in the pager through
 * GuidePagerAdapter, and wires GuideStartListener to the start button on the last page only.
 */
package com.quarora.futurefinance;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quarora.fututefinance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: 首次启动时的几页介绍, 最后一页的按钮进入主界面
 */
public class GuideActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		String[] texts = { "实时行情", "轻松交易", "安全便捷" };
		List<View> pages = new ArrayList<View>();
		for (String text : texts) {
			View page = getLayoutInflater().inflate(R.layout.guide_page, null);
			((TextView) page.findViewById(R.id.guide_text)).setText(text);
			pages.add(page);
		}
		// Only the final page's start button is made visible and clickable; taking index size() -
		// 1 relies on texts never being empty.
		View start = pages.get(pages.size() - 1).findViewById(R.id.guide_start);
		start.setVisibility(View.VISIBLE);
		start.setOnClickListener(new GuideStartListener(this));
		((ViewPager) findViewById(R.id.guide_pager)).setAdapter(new GuidePagerAdapter(this, pages));
	}
}
