/*
 * Renders each profit-share record of ProfitDivideListActivity as one list row showing the user
 * id, the formatted creation time and the income amount. Rows are inflated from
 * partner_list_data_item only when no recycled view is offered, and the three TextViews are looked
 * up through ViewFinder on every call.
 */
package com.quarora.futurefinance.mycount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.mycount.bean.ProfitDivideItem;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.ViewFinder;
import com.quarora.fututefinance.R;

final class ProfitDivideListAdapter extends BaseListAdapter<ProfitDivideItem> {
    final ProfitDivideListActivity activity;

    ProfitDivideListAdapter(ProfitDivideListActivity profitDivideListActivity) {
        activity = profitDivideListActivity;
    }

	@Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled rows are reused as they are. Inflating with attachToRoot false leaves it to the
        // list to attach the row.
        if (view == null) {
            view = LayoutInflater.from(activity.appContext).inflate(R.layout.partner_list_data_item, viewGroup, false);
        }
        TextView account = (TextView) ViewFinder.findView(view, R.id.tv_partner_item_name);
        TextView time = (TextView) ViewFinder.findView(view, R.id.tv_partner_item_time);
        TextView count = (TextView) ViewFinder.findView(view, R.id.tv_income_divided);
        // Position i indexes straight into the items held by BaseListAdapter, so it must be below
        // the current item count.
        ProfitDivideItem profitDivideItem = getItems().get(i);
        account.setText(profitDivideItem.getUser_id());
        time.setText(ActivityTransition.formatDate(profitDivideItem.getCreated()));
        // The income is prefixed with a fixed label; for example, income "12.5" is shown as
        // 利润分成:12.5.
        count.setText("利润分成:" + profitDivideItem.getIncome());
        return view;
    }
}
