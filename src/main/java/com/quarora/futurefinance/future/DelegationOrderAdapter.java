/*
 * Binds each delegated order in the adapter's data list to a list row and handles taps on the
 * row's cancel control. getView fills the row's text views from the bean, styles the cancel
 * control from the order's status and stores the row index in the control's tag. onClick reads
 * that index back, puts the order's id into a RevokeOrderReq and sends it through the owning
 * fragment. The result goes to a RevokeOrderCallback. That callback holds this adapter, for its
 * context and fragment, and the tapped TextView, so it can grey the button out on success.
 */
package com.quarora.futurefinance.future;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.future.bean.DelegationOrderBean;
import com.quarora.futurefinance.future.bean.RevokeOrderReq;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.ViewFinder;
import com.quarora.fututefinance.R;

/**
 * 交易-委托界面委托订单的适配器
 */
public final class DelegationOrderAdapter extends BaseListAdapter<DelegationOrderBean> implements View.OnClickListener {
	/**
	 * Owning fragment. onClick sends revoke requests through it, and RevokeOrderCallback reaches
	 * that fragment's parent through this field.
	 */
	DelegationOrderFragment fragment;
	/**
	 * Used to inflate rows and load drawables and colours. RevokeOrderCallback also reads it for
	 * its toast.
	 */
	Context context;

	public DelegationOrderAdapter(Context context, DelegationOrderFragment fragment) {
		this.context = context;
		this.fragment = fragment;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so every text, state, style, tag and listener below is set on each
		// call, not only when a row is first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.delegation_order_lv_item, null);
		}

		TextView tv_name = ViewFinder.findView(convertView, R.id.tv_delegation_order_name);
		TextView tv_action_count = ViewFinder.findView(convertView, R.id.tv_delegation_order_action_count);
		TextView tv_price = ViewFinder.findView(convertView, R.id.tv_delegation_order_price);
		TextView tv_operation = ViewFinder.findView(convertView, R.id.tv_delegation_order_operation);
		TextView tv_order_time = ViewFinder.findView(convertView, R.id.tv_delegation_order_time);

		DelegationOrderBean bean = getData().get(position);
		tv_name.setText(bean.getName());
		// Direction and total quantity are joined with a slash. For example, direction "B" and
		// quantity "10" show as "B/10".
		tv_action_count.setText(bean.getDirection() + "/" + bean.getTotal_quantity());
		tv_price.setText(bean.getLmt_price());
		tv_order_time.setText(ActivityTransition.formatTime(bean.getCreated()));

		// 根据订单状态显示可点击的撤单按钮或置灰的已撤单
		int status = Integer.parseInt(bean.getStatus());
		// A status that is null or not a decimal integer throws NumberFormatException from the
		// parseInt above. Statuses 0, 2, 3 and 11 get an enabled cancel button, any other the grey one.
		if ((status >= 0 && status <= 3 && 1 != status) || 11 == status) {
			tv_operation.setText("撤    单");
			tv_operation.setEnabled(true);
			tv_operation.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.common_corner_blue));
			tv_operation.setTextColor(context.getResources().getColor(R.color.blue_text_color));
		} else {
			tv_operation.setText("已撤单");
			tv_operation.setEnabled(false);
			tv_operation.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.common_corner_grey));
			tv_operation.setTextColor(context.getResources().getColor(R.color.grey_text_color));
		}
		// The row index travels to onClick in the tag.
		tv_operation.setTag(position);
		tv_operation.setOnClickListener(this);
		return convertView;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_delegation_order_operation:
			int position = (Integer) v.getTag();
			TextView tv = (TextView) v;
			// 进行撤单操作
			String order_id = getData().get(position).getOrder_id();
			RevokeOrderCallback callback = new RevokeOrderCallback(this, tv);
			RevokeOrderReq req = new RevokeOrderReq();
			req.setOrder_id(order_id);
			EncryptedRequest<ResultRes> request = new EncryptedRequest<ResultRes>(R.string.revoke_order, ResultRes.class, context, req);
			fragment.sendRequest(request, callback, true);
			break;
		}
	}
}
