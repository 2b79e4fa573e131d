package com.quarora.futurefinance.mycount;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final EditBindBankCardActivity activity;

    DialogDismissClickListener(EditBindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View v) {
		// The dialog may never have been created. The card is deleted either way.
		if(activity.dialog!=null){
			activity.dialog.dismiss();
		}
		EditBindBankCardActivity.deleteBankCard(activity);
		
	}
}
