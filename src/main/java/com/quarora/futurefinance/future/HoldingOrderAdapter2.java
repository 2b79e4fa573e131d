/*
 * Shows holding rows for an OrderFragment and opens a detail screen when a row is clicked. getView
 * inflates holding_list_item only when no recycled view is passed, and otherwise returns
 * convertView unchanged. onClick reads the row index from the view's tag and clears the two shared
 * change flags in AppConstants. It then starts HoldingOrderActivity with the order and the
 * fragment's checksum.
 */
package com.quarora.futurefinance.future;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.mycount.HoldingOrderActivity;
import com.quarora.futurefinance.mycount.bean.HoldingOrder;
import com.quarora.fututefinance.R;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.utils.common.Logger;

final class HoldingOrderAdapter2 extends BaseListAdapter<HoldingOrder> implements View.OnClickListener {
    final OrderFragment fragment;

    HoldingOrderAdapter2(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        View result = convertView;
        if(convertView == null) {
            result = LayoutInflater.from(this.fragment.activity).inflate(R.layout.holding_list_item, parent, false);
        }

        return result;
    }

    @Override
    public final void onClick(View view) {
        // The tag must hold an Integer index into getList(). A view without a tag fails on
        // unboxing.
        int index = (int) view.getTag();
        AppConstants.holdingChanged = false;
        AppConstants.orderChanged = false;

        // An index outside the list throws here, after the flags above are already cleared.
        HoldingOrder order = (HoldingOrder) getList().get(index);
        Logger.log(this.fragment.logTag, order.toString());
        Intent intent;
        (intent = new Intent(this.fragment.getActivity(), HoldingOrderActivity.class)).putExtra("order", order);
        // The checksum is the one HoldingListCallback2 stored from the latest HoldingListRes.
        intent.putExtra("checksum", this.fragment.checksum);
        this.fragment.startActivity(intent);
        ActivityTransition.enter(this.fragment.getActivity());
    }
}
