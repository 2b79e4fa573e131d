/*
 * Receives the update-check response for UpgradeManager. A successful non-null result is stored on
 * the manager and passed to showUpdateTip. A failure is logged, and it is shown as a toast when
 * tips were requested and a launcher exists.
 */
package com.quarora.futurefinance.utils.upgrade;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.ResultListener;
import com.quarora.futurefinance.utils.common.Logger;

final class UpdateCallback implements ResultListener<UpdateRes> {
	
	final UpgradeManager manager;

	UpdateCallback(UpgradeManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onResult(UpdateRes updateRes,
			boolean getDataSuccess) {
		if ((getDataSuccess) && (updateRes != null)) {
			this.manager.data = updateRes;
			this.manager.showUpdateTip(updateRes);
			// The outer websocket URL is saved only when the primary URL changed, so the two are
			// replaced together.
			if(!MyApplication.websocketUrl.equals(updateRes.getWebsocket())){
				MyApplication.getInstance().saveWebSocketUrl(updateRes.getWebsocket());
				MyApplication.getInstance().saveOutterWebSocketUrl(updateRes.getWebsocketout());
			}
		} else {
			Logger.info("UpgradeManager", "get upgrade error!! getDataSuccess " + getDataSuccess);
			if (this.manager.showTips && this.manager.server != null)
				this.manager.server.showToast("请求失败，请稍后再试");
		}
	}

	@Override
	public final boolean canLoad() {
		return false;
	}
}
