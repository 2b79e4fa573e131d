/*
 * Checks the server for a newer app build and prompts the user to install it. checkUpgrade sends
 * an encrypted request whose result reaches UpdateCallback, which stores it in data and calls
 * showUpdateTip. That method compares version codes, saves the new-version flag in preferences and
 * opens a notice dialog whose OK button is a PositiveClick. PositiveClick hands the stored URL,
 * size and version to UpgradeUtils.downAndInstallApk. The checkUpdate flag gates repeat checks: it
 * is cleared once a response is shown and stays set only after a forced prompt.
 */
package com.quarora.futurefinance.utils.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.quarora.futurefinance.base.RequestLauncher;
import com.quarora.futurefinance.base.ResultListener;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.utils.common.PreferenceStore2;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.fututefinance.R;

public class UpgradeManager {

	private final String TAG = "UpgradeManager";
	
	private static final String newVersion = "new_version";
	private boolean isForce;
	private boolean checkUpdate = true;
	Context mContext;
	private Handler mHandler;
	Dialog dialog;
	UpdateRes data;
	/**
	 * UpdateCallback shows its failure toast only when this is true.
	 */
	boolean showTips;
	RequestLauncher server;
	ResultListener<UpdateRes> callback = new UpdateCallback(this);

	public static boolean isHasNewVersion(Context context) {
		return new PreferenceStore2(context)
				.getBoolean(newVersion);
	}

	/**
	 * Called from PositiveClick. After a forced prompt checks stay enabled so the next
	 * checkUpgrade asks the server again; otherwise they stop.
	 */
	final void resetCheckUpdate() {
		if(isForce){
			checkUpdate = true;
		}else{
			checkUpdate = false;
		}
	}

	private void setHasNewVersion(boolean hasNewVersion) {
		new PreferenceStore2(mContext)
		.putBoolean(newVersion, hasNewVersion);
	}

	private Dialog showNoticeDialog(View.OnClickListener okListener,
			boolean isforce, boolean isDownloading, String okText,
			String message) {
		Dialog localDialog = DialogFactory.createDialog(mContext);
		TextView tv_ok = (TextView)localDialog.findViewById(R.id.tv_ok);
		tv_ok.setTextColor(mContext.getResources().getColor(R.color.upgrade_blue));
		TextView tv_cancle = (TextView)localDialog.findViewById(R.id.tv_cancle);
		tv_cancle.setTextColor(mContext.getResources().getColor(R.color.gray_line));
		TextView dialog_title_msg_text = (TextView)localDialog.findViewById(R.id.dialog_title_msg_text);
		dialog_title_msg_text.setText(message);
		tv_cancle.setVisibility(View.VISIBLE);

		// Forced prompts hide cancel and install BackKeyListener, so Back runs its
		// return-to-MainActivity path.
		if (isforce) {
			tv_cancle.setVisibility(View.GONE);
			localDialog.setOnKeyListener(new BackKeyListener(this));
		}

		tv_cancle.setOnClickListener(new DismissClickListener(this, localDialog));

		// While a download runs OK is disabled and relabelled, though the listener is still
		// attached below.
		if (isDownloading) {
			tv_ok.setEnabled(false);
			tv_ok.setClickable(false);
			tv_ok.setText("正在下载");
		} else {
			tv_ok.setText(okText);
		}

		tv_ok.setOnClickListener(okListener);
		localDialog.setCanceledOnTouchOutside(false);
		localDialog.show();

		return localDialog;
	}

	public UpgradeManager(Context mContext){
		this.mContext = mContext;
	}

	public UpgradeManager(Context mContext ,Handler mHandler) {
		this.mContext = mContext;
		this.mHandler = mHandler;
	}
	/**
	 * Example: local versionCode 10, server version "12", isforce "5": the flag is saved true, a
	 * dialog without cancel opens and checkUpdate becomes true. With server version "10" the
	 * method returns early and the saved flag keeps its old value. isforce "0" or an unlisted code
	 * ends by saving the flag false.
	 */
	final void showUpdateTip(UpdateRes updateRes) {
		checkUpdate = false;
		// isforce: "0" 无更新, "1"/"2" 可选升级, "5" 强制升级
		if ("0".equals(updateRes.getIsforce())) {
			Logger.info(TAG, "no update");
		}else if (UpgradeUtils.getVerCode(mContext) >= ActivityTransition.parseInt(updateRes.getVersion())){
			Logger.info(TAG, "version code local " +UpgradeUtils.getVerCode(mContext)+"is no equal to server "+ updateRes.getVersion());
			return;
		} else{
			setHasNewVersion(true);
			isForce = false;
			if ("1".equals(updateRes.getIsforce())) {
				this.dialog = showNoticeDialog(new PositiveClick(this, mContext), false,
						UpgradeUtils.isDownLoading(), "现在升级",
						updateRes.getContent());
				return;
			} 
			else if ("2".equals(updateRes.getIsforce())) {
				this.dialog = showNoticeDialog(new PositiveClick(this, mContext), false,
						UpgradeUtils.isDownLoading(), "马上升级",
						updateRes.getContent());
				return;
			} 
			else if ("5".equals(updateRes.getIsforce())) {
				isForce = true;
				this.dialog = showNoticeDialog(new PositiveClick(this, mContext), true,
						UpgradeUtils.isDownLoading(), "必须升级",
						updateRes.getContent());
				this.dialog.setCanceledOnTouchOutside(false);
				
				checkUpdate = isForce;
				return;
			}
		}
		setHasNewVersion(false);
	}

    public void checkUpgrade(boolean showTips, boolean showLoading) {
		if (!checkUpdate) {
			return;
		}
		// Each check builds a fresh launcher and keeps it in server so UpdateCallback can toast
		// through it.
		EncryptedRequest<UpdateRes> request = new EncryptedRequest<UpdateRes>(R.string.index_update, UpdateRes.class, mContext, null);
		this.server = new RequestLauncher(mContext, showTips, showLoading);
		this.server.sendRequest(request, this.callback);
		this.showTips = showTips;
	}

	public static class PositiveClick implements View.OnClickListener {
		
		final UpgradeManager manager;
		Context mContext;
		
		public PositiveClick(UpgradeManager manager, Context mContext){
			this.manager = manager;
			this.mContext = mContext;
		}
		
		@Override
		public void onClick(View view) {
			// Reads the isForce left by the last showUpdateTip to decide whether later checks run.
			manager.resetCheckUpdate();
			if(manager.dialog != null){
				manager.dialog.dismiss();
			}
			// data stays null until a response arrives. Size and version are parsed from strings
			// here, and false selects the open-URL path of downAndInstallApk.
			if(manager.data != null){
				UpgradeUtils.downAndInstallApk(mContext, manager.data.getUrl(), ActivityTransition.parseInt(manager.data.getFilesize()), ActivityTransition.parseInt(manager.data.getVersion()), false);
			}
		}
	}
}
