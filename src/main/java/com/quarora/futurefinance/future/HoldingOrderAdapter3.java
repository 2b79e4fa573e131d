/*
 * Shows each holding order as an expandable list row and handles clicks on that row. getView reads
 * the live buy and sell prices held by the fragment, works out the order's profit or loss, and
 * sets the row's colours and arrow. It also switches the sell button between an active state and a
 * status label, depending on the order status. A click on a row toggles which single order is
 * expanded, the two stop areas open the fragment's stop popup, and the sell button builds a sell
 * request that is passed to the fragment. Each bind also writes its row's stop-loss and
 * stop-profit views into the fragment's priceView2 and amountView, so those fields point at the
 * row bound last.
 */
package com.quarora.futurefinance.future;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.mycount.bean.HoldingOrder;
import com.quarora.futurefinance.mycount.bean.SellReq;
import com.quarora.futurefinance.utils.common.Utils;
import com.quarora.futurefinance.utils.common.ViewFinder;
import com.quarora.fututefinance.R;

import java.text.DecimalFormat;

final class HoldingOrderAdapter3 extends BaseListAdapter<HoldingOrder> implements View.OnClickListener{
	/**
	 * One field is shared by all rows and overwritten on every bind, so it refers to the arrow of
	 * the row bound last.
	 */
	private ImageView arrowView;
	final SliverOrderFragment fragment;
	
	HoldingOrderAdapter3(SliverOrderFragment fragment){
		this.fragment = fragment;
	}
		
	@Override
	public final View getView(int position, View convertView,ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null) {
			// The row is inflated against the parent without being attached, so its layout
			// parameters come from the list.
			convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.order_list_item, parent, false);
		}
		
		holder = new ViewHolder();
		final HoldingOrder item = getData().get(position);

		holder.rl_hidden_content = ViewFinder.findView(convertView, R.id.rl_hidden_content);
		holder.ll_content = ViewFinder.findView(convertView, R.id.ll_content);
		holder.type = ViewFinder.findView(convertView, R.id.tv_order_item_type);
		holder.profit_loss_count = ViewFinder.findView(convertView, R.id.tv_profit_loss_count);
		holder.time = ViewFinder.findView(convertView, R.id.tv_order_item_time);
		holder.buy_price = ViewFinder.findView(convertView, R.id.tv_order_item_buy_price);
		holder.now_price = ViewFinder.findView(convertView, R.id.tv_order_item_now_price);
		holder.loss_price = ViewFinder.findView(convertView, R.id.tv_default_stop_loss);
		holder.profit_price = ViewFinder.findView(convertView, R.id.tv_dynamic_stop_profit);
		holder.sell_button = ViewFinder.findView(convertView, R.id.bt_order_item_sell);
		arrowView = ViewFinder.findView(convertView, R.id.iv_arrow);
		holder.ll_right_info = ViewFinder.findView(convertView, R.id.ll_right_info);
		
		// The position tag lets onClick find the order. The two stop areas and the sell button are
		// tagged the same way.
		holder.ll_content.setTag(position);
		holder.ll_content.setOnClickListener(this);
		holder.right_status = ViewFinder.findView(convertView, R.id.tv_right_status);
		
		fragment.priceView2 = holder.loss_price;
		fragment.amountView = holder.profit_price;
			
		holder.loss_price.setText(item.getLoss_point());
		holder.profit_price.setText(item.getProfit_point());
		
		holder.ll_stop_loss_down = ViewFinder.findView(convertView, R.id.ll_stop_loss_down);
		holder.ll_stop_loss_down.setTag(position);
		holder.ll_stop_loss_down.setOnClickListener(this);
		
		holder.ll_stop_profit_down = ViewFinder.findView(convertView, R.id.ll_stop_profit_down);
		holder.ll_stop_profit_down.setTag(position);
		holder.ll_stop_profit_down.setOnClickListener(this);
			
		// With autoRefresh on, until the last row is first bound, every bind forces only the
		// first row expanded.
		if(fragment.autoRefresh){
			if(position == 0){
				item.setExpand(true);
			}else{
				item.setExpand(false);
			}
			
			// When the last row of the current data is bound, the fragment is notified through
			// onOrderListChanged.
			if(position == getCount() - 1){
				fragment.onOrderListChanged();
			}
		}
		
		// The row expands according to the order's flag, but the status branch below hides the
		// expanded area again for any order whose status is not "6".
		if(item.isExpand()){
			holder.rl_hidden_content.setVisibility(View.VISIBLE);
		}else{
			holder.rl_hidden_content.setVisibility(View.GONE);
		}
			
		holder.sell_button.setTag(position);
		// Direction "0" gets the rise label. Any other value, including null, gets the fall label.
		String direction = "0".equals(item.getDirection()) ? "买涨/" : "买跌/";
		holder.type.setText(direction + item.getFutures_amount()+"手");
			
		double coast;
		double openingPrice;
		double openingCount;
		double profitLoss;
		
		if("0".equals(item.getDirection())){
			coast = Utils.toDouble(fragment.buyPrice);
		}else{
			coast = Utils.toDouble(fragment.sellPrice);
		}
		
		String ordePrice = item.getPrice();
		openingPrice = Utils.toDouble(ordePrice);
		
		// The price gain is current minus opening for a rise order and opening minus current for a
		// fall order, so a gain is positive in both cases.
		if("0".equals(item.getDirection())){//买涨
			profitLoss = coast - openingPrice;
		}else{
			profitLoss = openingPrice - coast;
		}
		
		openingCount = Utils.toDouble(item.getPoint_price());
		// The gain is scaled by point value and lot count. For example, a rise order opened at 100
		// with a current price of 102, point value 10 and 3 lots gives (102-100)*10*3 = 60. The
		// lot count must be numeric text, because Double.parseDouble throws otherwise.
		profitLoss = profitLoss * openingCount * Double.parseDouble(item.getFutures_amount());
		
		// A positive result colours the amount and the current price red; zero or a loss colours
		// them green.
		if(profitLoss>0){
			holder.profit_loss_count.setTextColor(fragment.getResources().getColor(R.color.time_price_red));
			holder.now_price.setTextColor(fragment.getResources().getColor(R.color.time_price_red));
		}else{
			holder.profit_loss_count.setTextColor(fragment.getResources().getColor(R.color.time_price_green));
			holder.now_price.setTextColor(fragment.getResources().getColor(R.color.time_price_green));
		}
			
		Drawable drawable;
			
		// The arrow compares prices only, not direction, so a fall order whose price has risen
		// shows an up arrow even while it is losing.
		if(coast >= openingPrice){
			drawable = fragment.getResources().getDrawable(R.drawable.right_up_arrow);
		}else{
			drawable = fragment.getResources().getDrawable(R.drawable.right_down_arrow);
		}
			
		arrowView.setImageDrawable(drawable);
			
		// Utils.formatAmount receives the double's default string form, for example "60.0".
		holder.profit_loss_count.setText(Utils.formatAmount(String.valueOf(profitLoss)));
		holder.time.setText(item.getCreated());
		
		// Prices are shown with thousand separators and two decimals, so 12345.6 becomes
		// "12,345.60".
		DecimalFormat df = new DecimalFormat("###,##0.00");
		holder.buy_price.setText(df.format(openingPrice));
		holder.now_price.setText(df.format(coast));
			
		holder.sell_button.setTag(position);
		holder.sell_button.setOnClickListener(this);
		
		// Only status "6" leaves the sell button enabled and the row clickable. Any other status
		// disables both, hides the right-hand info and the expanded area, and shows a label from
		// the fragment's statusMap. When the map has no text for the status, the raw status code
		// is shown instead.
		if ("6".equals(item.getStatus())) {
			holder.sell_button.setEnabled(true);
			holder.sell_button.setText("即时卖出");
			holder.sell_button.setBackgroundColor(fragment.activity.getResources().getColor(R.color.blue_text_color));
			holder.ll_right_info.setVisibility(View.VISIBLE);
			holder.ll_content.setClickable(true);
			holder.right_status.setVisibility(View.GONE);
		} else {
			holder.sell_button.setEnabled(false);
			String status = fragment.statusMap.get(item.getStatus());
			if (TextUtils.isEmpty(status))
				status = item.getStatus();
				
			holder.sell_button.setBackgroundColor(fragment.activity.getResources().getColor(R.color.green_text_color));
			holder.sell_button.setText(status);
			holder.ll_right_info.setVisibility(View.GONE);
			holder.ll_content.setClickable(false);
			holder.right_status.setVisibility(View.VISIBLE);
			holder.right_status.setText(status);
			holder.rl_hidden_content.setVisibility(View.GONE);
		}
			
		return convertView;
	}

	private class ViewHolder{
		TextView type;//买涨/买跌
		TextView profit_loss_count;//盈亏数量
		LinearLayout ll_right_info;//右侧信息
		TextView right_status;//右侧状态
		TextView time;//时间
		TextView buy_price;//开仓价
		TextView now_price;//即时价
		TextView profit_price;//止盈
		TextView loss_price;//止损
		LinearLayout ll_content;//点击是否扩展
		RelativeLayout rl_hidden_content;//可扩展部分
		Button sell_button;//卖出
		LinearLayout ll_stop_loss_down;//拖动止损
		LinearLayout ll_stop_profit_down;//拖动止盈
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_content:
			// The fragment is notified before any expansion flag changes.
			fragment.onOrderListChanged();
			int position = (Integer) v.getTag();
			HoldingOrder order = (HoldingOrder) getData().get(position);
			boolean isExpand = order.isExpand();
			
			// Every order is collapsed first, so at most one stays expanded. The clicked order is
			// then set to the opposite of its earlier state, so a second click on an open row
			// closes it.
			for(int i = 0 ; i < getData().size(); i ++){
				getData().get(i).setExpand(false);
			}
	
			order.setExpand(isExpand ? false : true);
			
			// The redraw is requested through the adapter the fragment holds, and the rebind then
			// applies the new flags.
			fragment.adapter.notifyDataSetChanged();
			
			break;

		// Both stop areas open the same popup for the order at the tagged position.
		case R.id.ll_stop_loss_down://拖动止损
			int position2 = (Integer) v.getTag();
			fragment.showStopPopup(getData().get(position2));
			break;
			
		case R.id.ll_stop_profit_down: // 拖动止盈
			position2 = (Integer) v.getTag();
			fragment.showStopPopup(getData().get(position2));
			break;
			
		case R.id.bt_order_item_sell:
			position = (Integer) v.getTag();
			order = getData().get(position);
			
			// The request carries the order id plus fixed values: price type "1", price "0" and
			// pid "2".
			SellReq req = new SellReq();
			req.setOrder_id(order.getOrder_id());
			req.setOrder_price_type("1");
			req.setPrice("0");
			req.setPid("2");
			
			fragment.sellOrder(req);
			break;
			
		default:
			break;
		}

	}
}
