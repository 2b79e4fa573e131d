/*
 * Handles a tap on a bank card row, with bankListFlag choosing the mode. Flag 2 opens the edit
 * screen for that card and waits for a result under request code 456. Flag 3 hands the card back
 * to the withdrawal screen as result code 3 and closes this list. Any other flag value does
 * nothing.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quarora.futurefinance.mycount.bean.BankBeanItem;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.Logger;

final class BankCardItemClickListener implements AdapterView.OnItemClickListener {
    final BindBankCardActivity activity;

    BankCardItemClickListener(BindBankCardActivity bindBankCardActivity) {
        this.activity = bindBankCardActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter index is one less than the tapped position, so row 1 selects item 0.
        BankBeanItem bankBean = ((BankBeanItem) activity.adapter.getItem(position - 1));
        if (activity.bankListFlag == 2) {

            Logger.debug("bankBean", bankBean.toString());
            Intent intent = new Intent(activity.appContext, EditBindBankCardActivity.class);
            intent.putExtra("bankBean", bankBean);
            intent.putExtra("flag", 1);
            activity.startActivityForResult(intent, 456);
            ActivityTransition.animateForward(activity);
        }
        if (activity.bankListFlag == 3) {

            Intent curIntent = new Intent(activity, TakeCashActivity.class);
            // Takes the last four characters of the card number, so the card number needs at least
            // four characters. A 16-character number yields characters 12 to 15.
            String card_num = bankBean.getCard_num();
            int length = card_num.length();
            String cardNum = bankBean.getCard_num().substring(length - 4, length);
            // Builds the bank name followed by "(尾号" plus the four digits, meaning "ending in".
            curIntent.putExtra("bankName", bankBean.getBank_name() + "(尾号" + cardNum + ")");
            curIntent.putExtra("bankId", bankBean.getId());
            // The result is set before finish so the caller receives code 3 with the display name
            // and bank id.
            activity.setResult(3, curIntent);
            activity.finish();
            ActivityTransition.animateForward(activity);
        }
    }
}
