/*
 * Renders market contracts as rows with name, current price, price change and change percentage.
 * The quote data comes from a shared map of TimeQuotation values. A quote belongs to a row when
 * its type equals the row's pid read as an int. The colour is red when the current price is above
 * the previous price, green when below and black when equal. The map is held by reference, so
 * entries the caller adds later are picked up on the next getView.
 */
package com.quarora.futurefinance.future;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.future.bean.MarketDiscBean;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.fututefinance.R;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.ViewFinder;

import java.util.Map;

public final class MarketDiscAdapter extends BaseListAdapter<MarketDiscBean> {

    /**
     * This is the caller's map, not a copy; its keys are never read here.
     */
    private Map<String,TimeQuotation> timeQuotes;

    private Context context;

    public MarketDiscAdapter(Context context,Map<String,TimeQuotation> timeQuotes) {
        this.context = context;
        this.timeQuotes = timeQuotes;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.inner_market_disc_lv_item, null);
        }
        TextView nameTextView = (TextView) ViewFinder.findView(convertView, R.id.tv_market_disc_item_name);
        TextView priceTextView = (TextView) ViewFinder.findView(convertView, R.id.tv_market_disc_item_new_price);
        TextView riseTextView = (TextView) ViewFinder.findView(convertView, R.id.tv_market_disc_item_rise);
        TextView changeRateTextView = (TextView) ViewFinder.findView(convertView, R.id.tv_market_disc_item_count);
        MarketDiscBean marketDiscBean = (MarketDiscBean) getItems().get(position);
        nameTextView.setText(marketDiscBean.getName());
        // The price texts are cleared first, so a reused view shows nothing until a quote for this
        // contract fills them.
        priceTextView.setText("");
        riseTextView.setText("");
        changeRateTextView.setText("");

        // With no quotes only the name is set.
        if (timeQuotes==null || timeQuotes.size()<=0){
            return convertView;
        }

        // Every entry is scanned. If several quotes share the row's type, the last one in the
        // map's iteration order decides the texts and colours.
        for (Map.Entry<String,TimeQuotation> entry : timeQuotes.entrySet()){
            String key = entry.getKey();
            TimeQuotation value = entry.getValue();

            // Integer.parseInt throws NumberFormatException when pid is null or not numeric.
            if (Integer.parseInt(marketDiscBean.getPid())==value.getType()){
                // Both prices are strings and are parsed again for each comparison.
                if (Double.parseDouble(value.getCurPrice()) > Double.parseDouble(value.getPrePrice())){
                    priceTextView.setTextColor(context.getResources().getColor(R.color.time_price_red));
                    riseTextView.setTextColor(context.getResources().getColor(R.color.time_price_red));
                    changeRateTextView.setTextColor(context.getResources().getColor(R.color.time_price_red));
                }else if (Double.parseDouble(value.getCurPrice()) < Double.parseDouble(value.getPrePrice())){
                    priceTextView.setTextColor(context.getResources().getColor(R.color.time_price_green));
                    riseTextView.setTextColor(context.getResources().getColor(R.color.time_price_green));
                    changeRateTextView.setTextColor(context.getResources().getColor(R.color.time_price_green));
                }else {
                    priceTextView.setTextColor(context.getResources().getColor(R.color.black_text_color));
                    riseTextView.setTextColor(context.getResources().getColor(R.color.black_text_color));
                    changeRateTextView.setTextColor(context.getResources().getColor(R.color.black_text_color));
                }
                priceTextView.setText(value.getCurPrice());
                riseTextView.setText(ActivityTransition.formatDecimal(value.getPriceDistance()));
                // The change rate is a fraction scaled by 100 before formatting; for example,
                // 0.0123 becomes 1.23, which is then given a "%" suffix.
                changeRateTextView.setText(ActivityTransition.formatDecimal(value.getPecent() * 100) + "%");
            }
        }
        return convertView;

    }

}
