/*
 * Lists sub-accounts with their balances and runs a bottom popup for moving money into or out of
 * the chosen one. Each row's transfer-in and transfer-out buttons carry their position as a tag.
 * onClick uses that tag to pick the bean and records the direction in operateType, and
 * showTurnPopup builds the popup and keeps its amount field in amountEdit. The popup's confirm
 * button returns to the same onClick, which checks the amount against the bean, builds a request
 * and hands it to the activity with a TurnMoneyCallback. A transfer button must therefore be
 * pressed before confirm, and the callback reads popupWindow, context and activity from this
 * adapter.
 */
package com.quarora.futurefinance.mycount;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.mycount.bean.ChildAccountBean;
import com.quarora.futurefinance.mycount.bean.ChildAccountTurnMoneyReqest;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.utils.common.ViewFinder;
import com.quarora.fututefinance.R;

public final class ChildAccountAdapter extends
        BaseListAdapter<ChildAccountBean> implements View.OnClickListener {
    /**
     * Package-visible, like popupWindow and activity, so TurnMoneyCallback can read it.
     */
    Context context;
    /**
     * Holds only the latest popup; showTurnPopup replaces it on each call, and both the close icon
     * and TurnMoneyCallback dismiss whatever is held here.
     */
    PopupWindow popupWindow;
    /**
     * Sends the transfer requests and gets onTitleClick after a successful one.
     */
    ChildAccountActivity activity;
    private int operateType;//0:转入   1:转出
    /**
     * Set on every transfer-button click and read by the confirm branch, so it refers to the row
     * whose popup was opened last.
     */
    private ChildAccountBean selectedBean;
    /**
     * Assigned only in showTurnPopup, and the confirm branch of onClick dereferences it, so
     * confirm works only after a popup has been shown.
     */
    private EditText amountEdit;

    public ChildAccountAdapter(Context context, ChildAccountActivity callbackActivity) {
        this.context = context;
        this.activity = callbackActivity;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        // Rows are recycled, and every bind below rewrites all labels and both button tags, so
        // nothing from the earlier row survives.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.child_account_list_item, null);
        }
        TextView tv_child_account_id = ViewFinder.findView(convertView,
                R.id.tv_child_account_id);
        TextView tv_initial_equity_money = ViewFinder.findView(convertView,
                R.id.tv_initial_equity_money);
        TextView tv_child_account_currency = ViewFinder.findView(convertView,
                R.id.tv_child_account_currency);
        TextView tv_child_account_total_money = ViewFinder.findView(convertView,
                R.id.tv_child_account_total_money);
        TextView tv_close_profit_loss = ViewFinder.findView(convertView,
                R.id.tv_close_profit_loss);
        TextView tv_freeze_promise_money = ViewFinder.findView(convertView,
                R.id.tv_freeze_promise_money);
        TextView tv_child_account_available_money = ViewFinder.findView(convertView,
                R.id.tv_child_account_available_money);
        TextView tv_child_account_name = ViewFinder.findView(convertView,
                R.id.tv_child_account_name);
        TextView tv_static_equity_money=ViewFinder.findView(convertView,
                R.id.tv_child_account_static_equity_money);
        Button bt_child_account_turn_in=ViewFinder.findView(convertView,
                R.id.bt_child_account_turn_in);
        Button bt_child_account_turn_out=ViewFinder.findView(convertView,
                R.id.bt_child_account_turn_out);
        // The tag carries the row position to onClick, which looks the bean up again by that
        // index; resetting it on every bind keeps recycled buttons pointing at their current row.
        bt_child_account_turn_in.setTag(position);
        bt_child_account_turn_in.setOnClickListener(this);
        bt_child_account_turn_out.setTag(position);
        bt_child_account_turn_out.setOnClickListener(this);
        ChildAccountBean childAccountBean = getItems().get(position);
        Logger.debug("childAccountBean", childAccountBean.toString());
        // Each label is a fixed Chinese caption followed by the raw bean value, with no number
        // formatting.
        tv_child_account_id.setText("账户ID:" + childAccountBean.getAccount_id());
        tv_child_account_name.setText("账户名称:" + childAccountBean.getAccount_name());
        tv_initial_equity_money.setText("初始权益金:" + childAccountBean.getEquity_money());
        tv_static_equity_money.setText("静态权益金:"+childAccountBean.getStatic_equity());
        tv_child_account_currency.setText("币种:" + childAccountBean.getCurrency());
        tv_child_account_total_money.setText("操盘总金额:" + childAccountBean.getTrade_money());
        tv_close_profit_loss.setText("平仓盈亏:" + childAccountBean.getRealized());
        tv_freeze_promise_money.setText("冻结保证金:" + childAccountBean.getFreeze_money());
        tv_child_account_available_money.setText("可用资金:" + childAccountBean.getAvail_money());
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // One dispatcher for the row buttons and for the popup's close icon and confirm button,
        // which are all wired to this adapter.
        switch (v.getId()) {
            case R.id.bt_child_account_turn_in:
                // Integer set as the tag in getView; it indexes getItems() directly.
                int tag = (Integer) v.getTag();
                selectedBean = getItems().get(tag);
                this.operateType = 0;
                showTurnPopup(v, operateType, selectedBean);
                break;
            case R.id.bt_child_account_turn_out:
                this.operateType = 1;
                int tag_position = (Integer) v.getTag();
                selectedBean = getItems().get(tag_position);
                showTurnPopup(v, operateType, selectedBean);
                break;
            case R.id.iv_turn_money_dismiss:
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                break;
            case R.id.bt_trun_money_ok:
                // A string resource id chosen by direction and passed as EncryptedRequest's first
                // argument; it stays 0 if operateType is neither 0 nor 1.
                int request_type = 0;
                String moneyCount = amountEdit.getText().toString();
                if (operateType == 0) {
                    request_type = R.string.child_account_turn_in;
                    // The text must parse with Double.parseDouble; a non-numeric string throws
                    // here instead of showing a toast.
                    if (TextUtils.isEmpty(moneyCount) || Double.parseDouble(moneyCount) <= 0) {
                        Toast.makeText(context, "转入金额需大于零", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Transfer-in may not exceed the bean's money; for example, money "1000" with
                    // input "1200" shows the current-cash toast and stops.
                    if (Double.parseDouble(selectedBean.getMoney()) < Double.parseDouble(amountEdit.getText().toString())) {
                        Toast.makeText(context, "对不起，你当前现金为:" + selectedBean.getMoney() + "元", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (operateType == 1) {
                    request_type = R.string.child_account_turn_out;
                    // Together with the next check, this requires the input to equal static equity
                    // exactly. With static equity "500.00", 300 gives the full-transfer-only
                    // toast, 600 gives the maximum-amount toast, and 500 goes through.
                    if (TextUtils.isEmpty(moneyCount) || Double.parseDouble(moneyCount)
                            < Double.parseDouble(selectedBean.getStatic_equity())) {
                        Toast.makeText(context, "子账户只支持全额转出", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Double.parseDouble(moneyCount) > Double.parseDouble(selectedBean.getStatic_equity())) {
                        Toast.makeText(context, "对不起,当前可转出金额为" + selectedBean.getStatic_equity(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                ChildAccountTurnMoneyReqest childReqest = new ChildAccountTurnMoneyReqest();
                childReqest.setAccount_id(selectedBean.getAccount_id());
                // The raw input text is sent as the money value, not a reformatted number.
                childReqest.setMoney(moneyCount);
                TurnMoneyCallback callback = new TurnMoneyCallback(this);
                EncryptedRequest request = new EncryptedRequest<>(request_type,
                        ResultRes.class,context,childReqest);
                // The popup stays open here; TurnMoneyCallback closes it on success.
                activity.sendRequest(request, callback, true);
                break;
        }

    }

    /**
     * Inflates a fresh popup layout on each call, shows it at the bottom of the clicked button's
     * window, then wires its views to this adapter and fills the texts by direction.
     */
    private void showTurnPopup(View parent, int operateType, ChildAccountBean selectedBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.popu_child_accout_turn_money, null);
        // always build a new popup around the freshly inflated content view
        popupWindow = null;
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // Focusable with keyboard input so the amount field can be typed into, and resized for the
        // keyboard; outside touches are set not to dismiss it.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        ImageView iv_turn_money_dismiss = (ImageView) view.findViewById(R.id.iv_turn_money_dismiss);
        iv_turn_money_dismiss.setOnClickListener(this);
        TextView tv_turn_method = (TextView) view.findViewById(R.id.tv_turn_method);
        TextView tv_money_turn_info = (TextView) view.findViewById(R.id.tv_money_turn_info);
        TextView tv_turn_direction_tip = (TextView) view.findViewById(R.id.tv_turn_direction_tip);
        TextView tv_can_turn_money = (TextView) view.findViewById(R.id.tv_can_turn_money);
        // Kept in the field so the confirm branch of onClick can read the entered amount.
        amountEdit = (EditText) view.findViewById(R.id.et_turn_money_count);
        amountEdit.addTextChangedListener(new DecimalTextWatcher(amountEdit));
        Button bt_turn_money_ok = (Button) view.findViewById(R.id.bt_trun_money_ok);
        bt_turn_money_ok.setTag(selectedBean);
        bt_turn_money_ok.setOnClickListener(this);
        if (operateType == 0) {
            tv_turn_method.setText("转入");
            tv_money_turn_info.setText("总账户现金余额");
            tv_turn_direction_tip.setText("输入您需转入金额");
            // Transfer-in shows the bean's money as the available cash in yuan and leaves the
            // field empty.
            tv_can_turn_money.setText(selectedBean.getMoney() + "元");
        } else if (operateType == 1) {
            tv_turn_method.setText("转出");
            tv_money_turn_info.setText("可转出余额");
            tv_turn_direction_tip.setText("输入您需转出金额");
            tv_can_turn_money.setText(selectedBean.getStatic_equity() + selectedBean.getCurrency());
            // Transfer-out pre-fills the full static equity, the only amount the confirm checks
            // accept.
            amountEdit.setText(selectedBean.getStatic_equity());
        }
    }
}
