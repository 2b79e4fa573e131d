/*
 * A compound LinearLayout that inflates a quote panel and fills it from a TimeQuotation: current
 * price, price change, percent change, and the first sell and buy price with volume. setQuotation
 * formats each value through ActivityTransition, then colors the main texts by comparing the
 * current price with the previous price. While the market is open the colors are red above, green
 * below and black when equal; when it is closed they are gray. It also picks a matching arrow
 * image. The sell and buy prices get the same comparison against the previous price. Every
 * constructor runs initViews first, so the text views are bound before setQuotation can use them.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.fututefinance.R;

public class FuturePriceView extends LinearLayout {

	private TimeQuotation quotation;

	/**
	 * These four hold color resource ids, not color values; each is resolved through
	 * getResources().getColor where it is applied.
	 */
	private final int grayColor = R.color.time_price_gray;
	private final int redColor = R.color.time_price_red;
	private final int greenColor = R.color.time_price_green;
	private final int blackColor = android.R.color.black;

	/**
	 * Keeps the arrow chosen by the last successful parse. If parsing throws, the image shows the
	 * previous call's arrow, or 0 on the first call.
	 */
	private int arrowRes;

	// 当前价格
	private TextView curPriceText;
	// 价格变化
	private TextView priceChangeText;
	// 涨跌幅度
	private TextView changePercentText;

	// 卖价
	private TextView sellPriceText;
	// 卖单量
	private TextView sellVolumeText;
	// 买价
	private TextView buyPriceText;
	// 买单量
	private TextView buyVolumeText;

	private ImageView arrowImage;

	public FuturePriceView(Context context) {
		super(context);
		initViews();
	}

	public FuturePriceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public FuturePriceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		View view = View.inflate(getContext(), R.layout.future_price, null);
		// The inflated layout must be added before the findViewById calls below, because they
		// search this view's children.
		addView(view);

		curPriceText = (TextView) findViewById(R.id.future_tv_price);
		priceChangeText = (TextView) findViewById(R.id.future_tv_change_price);
		changePercentText = (TextView) findViewById(R.id.future_tv_change_precent);

		sellPriceText = (TextView) findViewById(R.id.future_tv_sell_price);
		sellVolumeText = (TextView) findViewById(R.id.future_tv_sell_price_num);
		buyPriceText = (TextView) findViewById(R.id.future_tv_buy_price);
		buyVolumeText = (TextView) findViewById(R.id.future_tv_buy_num);

		arrowImage = (ImageView) findViewById(R.id.future_tv_arrow);
	}

	public final void setQuotation(TimeQuotation quotation) {
		this.quotation = quotation;
		curPriceText.setText(ActivityTransition.formatPrice(quotation.getCurPrice()));
		priceChangeText.setText(ActivityTransition.formatDecimal(quotation
				.getPriceDistance()));
		// getPecent is treated as a fraction and scaled by 100 before formatting. For example,
		// 0.0123 becomes 1.23, and then "%" is appended.
		changePercentText.setText(ActivityTransition.formatDecimal(quotation.getPecent() * 100) + "%");

		sellPriceText.setText(ActivityTransition.formatPrice(quotation.getSell1Price()));
		sellVolumeText.setText(ActivityTransition.formatVolume(quotation.getSell1Volume()));
		buyPriceText.setText(ActivityTransition.formatPrice(quotation.getBuy1Price()));
		buyVolumeText.setText(ActivityTransition.formatVolume(quotation.getBuy1Volume()));

		// update color
		int color = grayColor;
		// p is declared outside the try so that the sell/buy coloring below compares against the
		// same previous price. If parsing fails, p stays 0.
		double p = 0;

		try {
			// Prices arrive as strings. A malformed or null value throws here, and the catch falls
			// back to black text without changing the arrow.
			p = Double.parseDouble(quotation.getPrePrice());
			double p1 = Double.parseDouble(quotation.getCurPrice());
			if (quotation.isOpen()) {
				if (p1 > p) {
					// 涨
					color = redColor;
					arrowRes = R.drawable.time_arrow_red;
				} else if (p1 < p) {
					// 跌
					color = greenColor;
					arrowRes = R.drawable.time_arrow_green;
				} else {
					// 不涨不跌
					color = blackColor;
					// An unchanged price while open gets black text but the red arrow.
					arrowRes = R.drawable.time_arrow_red;
				}// end if...else
			} else {
				// 非开盘状态, 统一为灰色
				color = grayColor;
				// When closed, the down arrow is used only if the current price is below the
				// previous one; an equal price gets the up arrow.
				arrowRes = p1 < p ? R.drawable.time_arrow_gray_down
						: R.drawable.time_arrow_gray_up;
			}// end if...else
		} catch (Exception e) {
			color = blackColor;
			e.printStackTrace();
		}

		// 处理颜色逻辑
		curPriceText.setTextColor(getResources().getColor(color));
		priceChangeText.setTextColor(getResources().getColor(color));
		changePercentText.setTextColor(getResources().getColor(color));
		priceChangeText.setTextColor(getResources().getColor(color));

		arrowImage.setImageResource(arrowRes);

		// 卖、买价格颜色
		try {
			if (!quotation.isOpen()) {
				// 非开盘状态, 统一为灰色
				sellPriceText.setTextColor(getResources().getColor(grayColor));
				buyPriceText.setTextColor(getResources().getColor(grayColor));
			} else {
				// If either price fails to parse, neither sell nor buy text is recolored, and both
				// keep their earlier colors.
				double sellP = Double.parseDouble(quotation.getSell1Price());
				double byP = Double.parseDouble(quotation.getBuy1Price());

				if (sellP > p) {
					// 卖价 > 前价格
					sellPriceText.setTextColor(getResources().getColor(redColor));
				} else if (sellP < p) {
					// 卖价 < 前价格
					sellPriceText.setTextColor(getResources().getColor(
							greenColor));
				} else {
					// 卖价 = 前价格
					sellPriceText.setTextColor(getResources().getColor(blackColor));
				}

				if (byP > p) {
					// 买价 > 前价格
					buyPriceText.setTextColor(getResources().getColor(redColor));
				} else if (byP < p) {
					// 买价 < 前价格
					buyPriceText.setTextColor(getResources().getColor(greenColor));
				} else {
					// 买价 = 前价格
					buyPriceText.setTextColor(getResources().getColor(blackColor));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}// end FuturePriceView
