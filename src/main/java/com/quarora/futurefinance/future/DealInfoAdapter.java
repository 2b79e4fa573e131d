/*
 * Binds each trade record in the adapter's data list to one row of a list. getView inflates the
 * row layout when no recycled view is passed and looks up its eight text views. It then fills them
 * with instrument, direction and lot count, currency, order id, exchange, open/close label, fee,
 * formatted trade time and price. The stored context is used only to get a LayoutInflater.
 */
package com.quarora.futurefinance.future;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.future.bean.DealInfoBean;
import com.quarora.futurefinance.utils.common.Utils;
import com.quarora.futurefinance.utils.common.ViewFinder;
import com.quarora.fututefinance.R;

/**
 * 成交查询页面适配器
 */
public final class DealInfoAdapter extends BaseListAdapter<DealInfoBean> {

	/**
	 * Supplies the LayoutInflater for new rows and is set once in the constructor.
	 */
	private Context context;

	public DealInfoAdapter(Context context) {
		this.context = context;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is built on every call and is never stored on the view, so all eight
		// lookups run for every bind, whether the row is recycled or not.
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.deal_info_lv_item, null);
		}

		holder = new ViewHolder();

		holder.name_action_count = ViewFinder.findView(convertView, R.id.tv_deal_info_name_action_count);
		holder.currency = ViewFinder.findView(convertView, R.id.tv_deal_info_currency);
		holder.trend = ViewFinder.findView(convertView, R.id.tv_deal_info_open_close);
		holder.fee = ViewFinder.findView(convertView, R.id.tv_deal_info_fee);
		holder.time = ViewFinder.findView(convertView, R.id.tv_deal_info_time);
		holder.price = ViewFinder.findView(convertView, R.id.tv_deal_info_price);
		holder.order_num = ViewFinder.findView(convertView, R.id.tv_deal_info_order_id);
		holder.pit = ViewFinder.findView(convertView, R.id.tv_deal_info_bourse);

		DealInfoBean result = getData().get(position);

		// Name, direction and balance are joined with slashes, followed by the lot unit; for
		// example name A, direction B and balance 3 give "A/B/3手".
		holder.name_action_count.setText(result.getInstrument_name()+"/"+
							result.getDirection()+"/"+result.getBalance()+"手");

		holder.currency.setText("交易币种:  "+result.getCurrency());
		holder.order_num.setText("订单编号:  "+result.getOrder_id());
		holder.pit.setText("交易所: "+result.getExchangeid());

		String trend = "";
		// The flag must be decimal integer text, because parseInt throws otherwise. The values 0,
		// 1 and 2 map to open, close and cancel labels; any other number leaves the text after the
		// prefix empty.
		int temp = Integer.parseInt(result.getOpen_close_flag());
		if (temp == 0) {
			trend = "开仓";
		} else if (temp == 1) {
			trend = "平仓";
		} else if (temp == 2) {
			trend = "撤单";
		}
		holder.trend.setText("开平方向:  "+trend);
		
		holder.fee.setText("交易综合费:  "+result.getFee());
		// Trade time goes through Utils.formatTime and, unlike the other fields, is shown without
		// a prefix label.
		holder.time.setText(Utils.formatTime(result.getTrade_time()));
		holder.price.setText("成交价格:  "+result.getPrice());

		return convertView;
	}

	private class ViewHolder {
		TextView name_action_count;//合约名称+交易方向+合约数量 
		TextView currency;//交易币种
		TextView trend;//开平方向
		TextView fee;//交易综合费
		TextView time;//成交日期
		TextView price;//成交价格
		TextView order_num;//订单编号
		TextView pit;//交易所
	}

}
