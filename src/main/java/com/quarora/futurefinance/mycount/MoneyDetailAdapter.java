/*
 * Binds MoneyDetail entries into money_detail_item rows for InnerMoneyInfoFragment, inflating from
 * the fragment's activity field when no recycled row is given. Each row shows the product and
 * change type, the formatted creation time, the change amount and the remark.
 */
package com.quarora.futurefinance.mycount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.mycount.bean.MoneyDetail;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.ViewFinder;
import com.quarora.fututefinance.R;

final class MoneyDetailAdapter extends BaseListAdapter<MoneyDetail> {
    final InnerMoneyInfoFragment fragment;

    MoneyDetailAdapter(InnerMoneyInfoFragment fragment) { this.fragment = fragment; }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.money_detail_item, parent, false);
        TextView typeView = ViewFinder.find(convertView, R.id.tv_moneydetail_product_type);
        TextView timeView = ViewFinder.find(convertView, R.id.tv_moneydetail_time);
        TextView moneyView = ViewFinder.find(convertView, R.id.tv_moneydetail_money);
        TextView depictView = ViewFinder.find(convertView, R.id.tv_moneydetail_remark);

        MoneyDetail detail = getItems().get(position);
        // Product and change type are joined with a hyphen, so product "AU" with change type
        // "deposit" displays as "AU-deposit".
        typeView.setText(detail.getProduct() + "-" + detail.getChange_type());
        // Only the creation time goes through ActivityTransition.formatDate; the amount and remark
        // are shown as given.
        timeView.setText(ActivityTransition.formatDate(detail.getCreated()));
        moneyView.setText(detail.getChange_money());
        depictView.setText(detail.getRemark());
        return convertView;
    }
}
