/*
 * Fills each buyer row from a BuyPeopleItem, showing its user id, its formatted creation time and
 * its trade amount. A row is inflated only when convertView is null, so recycled rows come back
 * with old values and every label must be overwritten on each call.
 */
package com.quarora.futurefinance.mycount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.mycount.bean.BuyPeopleItem;
import com.quarora.fututefinance.R;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.ViewFinder;

final class BuyPeopleListAdapter extends BaseListAdapter<BuyPeopleItem> {
    final BuyPeopleManageListActivity activity;

    BuyPeopleListAdapter(BuyPeopleManageListActivity buyPeopleManageListActivity) {
        this.activity = buyPeopleManageListActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with false gives the row the parent's layout params without attaching
            // it, because the list view attaches rows itself.
            convertView = LayoutInflater.from(activity.appContext)
                    .inflate(R.layout.partner_list_data_item, parent, false);
        }
        TextView nickNameView = (TextView) ViewFinder
                .findView(convertView, R.id.tv_partner_item_name);
        TextView createTimeView = (TextView) ViewFinder
                .findView(convertView, R.id.tv_partner_item_time);
        TextView cashView = (TextView) ViewFinder
                .findView(convertView, R.id.tv_income_divided);
        BuyPeopleItem item = getList().get(position);
        // The name label shows getUser_id as it stands.
        nickNameView.setText(item.getUser_id());
        createTimeView.setText(ActivityTransition
                .formatDate(item.getCreated()));
        // The prefix "交易金额:" means "trade amount:".
        cashView.setText("交易金额:" + item.getTrade_account());
        return convertView;
    }
}
