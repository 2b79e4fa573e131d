/*
 * Drives the trading screen for market 2. It loads contract terms from the server and keeps the
 * hand-count, stop-loss and direction choices as the selected state of buttons. From these it
 * builds the margin and fee labels and the buy order. initViews must run before any other method
 * reads the buttons. Socket messages of type 2 then enable or disable quick trade and supply the
 * time range for the cutoff text. Quick trade opens TradingCenter with request code 389, and
 * onActivityResult sends the order. The owning SliverActivity sits in a static field shared by
 * every instance.
 */
package com.quarora.futurefinance.future;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.TradeType;
import com.quarora.futurefinance.base.TradingCenter;
import com.quarora.futurefinance.base.WebViewActivity;
import com.quarora.futurefinance.base.bean.Result;
import com.quarora.futurefinance.future.bean.BuyOrder;
import com.quarora.futurefinance.future.bean.FutureInfo;
import com.quarora.futurefinance.future.bean.RequestFuture;
import com.quarora.futurefinance.mycount.LoginActivity;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.response.HistoryQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.DialogUtils;
import com.quarora.futurefinance.utils.common.FutureConfig;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.fututefinance.R;

/**
 * 白银分时页面
 */
public class SliverFragment extends BaseTimeFragment {

  static String TAG = "SliverFragment";

  private CheckBox agreementCheck;
  private Button quickTradeButton;
  private Button standardButton;
  private Button oneHandButton;
  private Button threeHandButton;
  private Button fiveHandButton;
  //手数
  private int handMultiplier = 1;
  //止损系数
  private int stopMultiplier = 1;

  Button stop1Button;
  private Button stop2Button;
  TextView bondText;
  TextView feeText;
  private Button riseButton;
  private Button dropButton;
  private ImageView chartView;
  //交易手数
  private String amount = "1";

  /**
   * Set only by markPendingRefresh; when true, onStart calls subscribeAction again.
   */
  boolean pendingRefresh = false;

  /**
   * Defaults match the labels initViews writes; onFutureInfoLoaded replaces them only when the
   * server values parse as integers.
   */
  int margin = 198;
  int fee = 36;

  private TextView stopTimeText;

  static TouchEventListener futureArgs;
  FutureInfo futureInfo;
  static SliverActivity sliverActivity;

  FragmentResultCallback<FutureInfo> futureInfoListener =
          new FutureInfoCallback2(this);

  /**
   * Asks the server for the terms of product "2", the same id used by getMarketType and the socket
   * type checks. The reply goes to futureInfoListener, which was built with this fragment.
   */
  private void loadFutureInfo() {
    showLoading();
    RequestFuture bean = new RequestFuture();
    bean.setPid(2 + "");
    final EncryptedRequest<FutureInfo> request =
            new EncryptedRequest<FutureInfo>(R.string.web_future_info,
                    FutureInfo.class, activity, bean);
    sendRequest(request, futureInfoListener, false);
  }


  /**
   * -1 means no history message of type 2 has arrived yet; updateCutoffText then shows its fixed
   * fallback.
   */
  private int startTimeStamp = -1;
  private int endTimeStamp3 = -1;
  //从服务器取得的封盘时间
  String stopTime = "";


  /**
   * Scans the comma-separated stop times in order and keeps the first one whose integer value lies
   * inside the closed range [startTimeStamp, endTimeStamp3]. For example, with "100,200", start
   * 150 and end 300, it picks "200". Missing data, a non-numeric entry or no match all leave
   * result empty, so the fixed fallback text is shown.
   */
  final void updateCutoffText() {
    String result ="";

    try {
      if (TextUtils.isEmpty(stopTime) || startTimeStamp==-1 || endTimeStamp3==-1)
        throw new Exception();
      String[] stopTimes = stopTime.split("\\,");

      for (int i = 0; i < stopTimes.length; i++) {

        if (startTimeStamp <= Integer.parseInt(stopTimes[i]) && Integer.parseInt(stopTimes[i]) <= endTimeStamp3) {
          result = stopTimes[i];
          break;
        }
      }

    } catch (Exception e) {
    }
    if (!TextUtils.isEmpty(result)) {
      stopTimeText.setText("截止至今日" + ActivityTransition.formatTime(result));
    } else {
      stopTimeText.setText("截止至今日10:12:59");
    }
  }


  /**
   * Both factories store their arguments in static fields, so a newer call replaces the listener
   * and activity seen by every existing instance.
   */
  public static final SliverFragment newInstance(TouchEventListener args) {
    SliverFragment fragment = new SliverFragment();
    futureArgs = args;
    return fragment;
  }

  /**
   * onCreate and onFutureInfoLoaded use sliverActivity, set here or by onAttach.
   */
  public static final SliverFragment newInstance(TouchEventListener args, SliverActivity activity) {
    SliverFragment fragment = new SliverFragment();
    futureArgs = args;
    sliverActivity = activity;
    return fragment;
  }

  void markPendingRefresh() {
    pendingRefresh = true;
  }

  //服务器返回白银合约信息后刷新保证金、手续费与封盘时间
  void onFutureInfoLoaded(FutureInfo info) {
    futureInfo = info;
    try {
      margin = Integer.parseInt(futureInfo.getMargin());
      fee = Integer.parseInt(futureInfo.getFee());
    } catch (Exception e) {
    }
    setFutureId(info.getId());
    stop1Button.setSelected(true);
    stop2Button.setSelected(false);
    riseButton.setSelected(true);
    dropButton.setSelected(false);
    // The labels follow the hand count that stays selected.
    bondText.setText("履约保证金" + computeAmount(margin) + "元");
    feeText.setText("交易综合费" + fee * Integer.parseInt(amount) + "元");
    // Publishes the per-hand margin as a static value that other code reads.
    FutureConfig.margin = margin;
    sliverActivity.setLeftTitle(info.getName());
    stopTime = info.getStop_time();
    updateCutoffText();
  }

  void showMessage(String message) {
    showToast(message, 0);
  }

  /**
   * Rereads the selected buttons on each call, so it must run after the selection has changed. The
   * hand factors are 1, 5 and 10, and the stop factors are 1 and 3. For example, margin 198 with
   * the "time_five_hand" button and stop 2 selected gives 10 × 198 × 3 = 5940. If no button in a
   * group is selected, the last stored factor is used.
   */
  private int computeAmount(int margin) {
    if (oneHandButton.isSelected())
      handMultiplier = 1;
    else if (threeHandButton.isSelected())
      handMultiplier = 5;
    else if (fiveHandButton.isSelected())
      handMultiplier = 10;

    if (stop1Button.isSelected())
      stopMultiplier = 1;
    else if (stop2Button.isSelected())
      stopMultiplier = 3;

    return handMultiplier * margin * stopMultiplier;
  }

  //余额不足时提示前往充值
  void showRechargeDialog() {
    // The OK button gets its own listener, and the dismiss callback is attached after the dialog
    // is shown.
    Dialog dialog = DialogFactory.createDialog(activity, "温馨提示",
            "余额不足，前往充值", "确定", "取消", true, null);
    dialog.findViewById(R.id.tv_ok).setOnClickListener(new RechargeDialogClickListener2(this, dialog));
    dialog.show();
    dialog.setOnDismissListener(new DialogDismissCallback(this));
  }

  @Override
  protected final View createView(LayoutInflater inflater) {
    return inflater.inflate(R.layout.fg_gold, null, false);
  }

  @Override
  protected final void onViewClicked(View v) {
    // Each hand button sets amount and the fee label together, with the fee equal to fee × hands
    // (36 × 5 = 180 for the "time_three_hand" button). The margin label is recomputed only after
    // the selection flags change.
    switch (v.getId()) {
      case R.id.time_bt_rise:
        riseButton.setSelected(true);
        dropButton.setSelected(false);
        break;
      case R.id.time_bt_drop:
        riseButton.setSelected(false);
        dropButton.setSelected(true);
        break;
      case R.id.time_one_hand:
        amount = "1";
        oneHandButton.setSelected(true);
        threeHandButton.setSelected(false);
        fiveHandButton.setSelected(false);
        feeText.setText("交易综合费" + fee + "元");
        bondText.setText("履约保证金" + computeAmount(margin) + "元");
        break;
      case R.id.time_three_hand:
        amount = "5";
        threeHandButton.setSelected(true);
        oneHandButton.setSelected(false);
        fiveHandButton.setSelected(false);
        feeText.setText("交易综合费" + fee * 5 + "元");
        bondText.setText("履约保证金" + computeAmount(margin) + "元");
        break;
      case R.id.time_five_hand:
        amount = "10";
        fiveHandButton.setSelected(true);
        oneHandButton.setSelected(false);
        threeHandButton.setSelected(false);
        feeText.setText("交易综合费" + fee * 10 + "元");
        bondText.setText("履约保证金" + computeAmount(margin) + "元");
        break;
      case R.id.times_bt_stop1:
        stop2Button.setSelected(false);
        stop1Button.setSelected(true);
        bondText.setText("履约保证金" + computeAmount(margin) + "元");
        break;
      case R.id.times_bt_stop2:
        stop2Button.setSelected(true);
        stop1Button.setSelected(false);
        bondText.setText("履约保证金" + computeAmount(margin) + "元");
        break;
      case R.id.tv_inner_agreement: {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("tiltle", "合约交易合作协议");
        intent.putExtra("url", "http://www.futures.example/protocol/tradeagreement.html");
        activity.startActivity(intent);
        ActivityTransition.startTransition(getActivity());
      }
      break;
      case R.id.time_quick_trade:
        // Trading needs the agreement box checked. The result returns through onActivityResult
        // with code 389.
        if (agreementCheck.isChecked()) {
          Intent intent = new Intent(getActivity(), TradingCenter.class);
          intent.putExtra("trade_type", TradeType.TRADETYPE_BUY.ordinal());
          Logger.log(TAG, "即使买入点击");
          startActivityForResult(intent, 389);
        } else Toast.makeText(activity, "请选择交易协议", Toast.LENGTH_SHORT).show();
        break;
      case R.id.times_bt_standard:
        // Users who are not logged in are sent to the login screen instead of the trigger-price
        // dialog.
        if (MyApplication.getInstance().getLoginUser() == null) {
          startActivity(new Intent(getActivity(), LoginActivity.class));
          getActivity().overridePendingTransition(R.anim.activity_push_in, 0);
        } else {
          Dialog dialog = DialogUtils.createTriggerPriceDialog(getActivity(), getActivity().getWindowManager());
          dialog.findViewById(R.id.dialog_et_price);
          Button cancelButton = (Button) dialog.findViewById(R.id.dialog_bt_cancel);
          Button sureButton = (Button) dialog.findViewById(R.id.dialog_bt_sure);
          cancelButton.setOnClickListener(new DialogCancelClickListener2(this, dialog));
          sureButton.setOnClickListener(new DialogCloseClickListener(this, dialog));
          dialog.show();
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected final void handleMessage(BaseScoketMsg baseScoketMsg) {

    // Message 0 carries quotes for several markets, and only entries of type 2 change the
    // quick-trade button. If several such entries arrive, the last one decides. Message 1 supplies
    // the day's time range and then rechecks the cutoff text.
    switch (baseScoketMsg.getNo()) {
      case 0:
        for (TimeQuotation quotation : ((TimeQuotationRes) baseScoketMsg).getQtn()) {
          if (2 == quotation.getType()) {
            if (quotation.isAllowBuy()) {
              quickTradeButton.setText("乐买交易");
              quickTradeButton.setSelected(true);
              quickTradeButton.setClickable(true);
            } else {
              quickTradeButton.setText("非买入时段");
              quickTradeButton.setSelected(false);
              quickTradeButton.setClickable(false);
            }
          }
        }
        break;
      case 1:
        HistoryQuotationRes res = (HistoryQuotationRes) baseScoketMsg;
        if (2 == res.getType()) {
          startTimeStamp = res.getStartTimeStamp();
          endTimeStamp3 = res.getEndTimeStamp();
          updateCutoffText();
        }

        break;
    }
  }

  @Override
  protected final void initViews(View v) {
    // super.initViews runs first because the touch listeners below are attached to the inherited
    // timesView and candleView.
    super.initViews(v);
    quickTradeButton = (Button) v.findViewById(R.id.time_quick_trade);
    standardButton = (Button) v.findViewById(R.id.times_bt_standard);
    stop1Button = (Button) v.findViewById(R.id.times_bt_stop1);
    // These labels show the per-hand loss limits that getStopLoss sends: 180 and 540. 540 is three
    // times 180, which matches the stop factor of 3 in computeAmount.
    stop1Button.setText("-180/手");
    v.findViewById(R.id.ll_stop_button2).setVisibility(View.VISIBLE);
    stop2Button = (Button) v.findViewById(R.id.times_bt_stop2);
    stop2Button.setText("-540/手");
    stop2Button.setClickable(true);
    feeText = (TextView) v.findViewById(R.id.times_tv_fee);
    bondText = (TextView) v.findViewById(R.id.times_tv_bond);
    //白银
    bondText.setText("履约保证金" + 198 + "元");
    feeText.setText("交易综合费" + 36 + "元");
    dropButton = (Button) v.findViewById(R.id.time_bt_drop);
    riseButton = (Button) v.findViewById(R.id.time_bt_rise);
    riseButton.setSelected(true);
    stopTimeText = (TextView) v.findViewById(R.id.tv_stop_time);
    TextView tvInnerAgreement = (TextView) v.findViewById(R.id.tv_inner_agreement);
    tvInnerAgreement.setOnClickListener(this);
    timesView.setOnTouchListener(new SliverFragmentTouchListener(this));
    candleView.setOnTouchListener(new SliverFragmentTouchInterceptor(this));
    quickTradeButton.setOnClickListener(this);
    standardButton.setOnClickListener(this);
    stop1Button.setOnClickListener(this);
    stop2Button.setOnClickListener(this);
    riseButton.setOnClickListener(this);
    dropButton.setOnClickListener(this);
    oneHandButton = (Button) v.findViewById(R.id.time_one_hand);
    oneHandButton.setText("1手");
    threeHandButton = (Button) v.findViewById(R.id.time_three_hand);
    threeHandButton.setText("5手");
    fiveHandButton = (Button) v.findViewById(R.id.time_five_hand);
    fiveHandButton.setText("10手");
    oneHandButton.setOnClickListener(this);
    threeHandButton.setOnClickListener(this);
    fiveHandButton.setOnClickListener(this);
    // The starting selection is 1 hand, stop 1 and rise, so the first computeAmount gives 1 ×
    // margin × 1.
    oneHandButton.setSelected(true);
    threeHandButton.setSelected(false);
    fiveHandButton.setSelected(false);
    stop1Button.setSelected(true);
    stop2Button.setSelected(false);
    //合约协议
    agreementCheck = (CheckBox) v.findViewById(R.id.cb_agreement);
    agreementCheck.setChecked(false);
    agreementCheck.setOnClickListener(this);
  }

  @Override
  protected final void onLoginSuccess() {

  }

  @Override
  protected final void loadData() {

  }

  /**
   * Contract terms are requested here rather than in loadData, which does nothing.
   */
  @Override
  protected final void initListeners() {
    showLoading();
    loadFutureInfo();
  }

  @Override
  protected final void onReset() {
    // A reset fetches the terms again, which also resets stop loss and direction in
    // onFutureInfoLoaded.
    loadFutureInfo();
  }

  @Override
  public final ImageView getRefreshView() {
    // On a restore onCreate runs before SliverActivity has built its title bar, so look again.
    if (chartView == null) {
      chartView = sliverActivity.getRightButton();
    }
    return chartView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK return from the quick-trade request places an order.
    if (Activity.RESULT_OK == resultCode)
      switch (requestCode) {
        case 389:
          // If "first_pass" is missing, it counts as true, so the order is sent.
          boolean needPass = data.getBooleanExtra("first_pass", true);

          if (needPass) {
            Logger.log(TAG, "TradingCenter back");
            // Market order at price "0": the buy method is "1" for drop and "0" for rise, and the
            // stop loss, amount and product id come from the current selections.
            BuyOrder bean = new BuyOrder();
            bean.setOrder_price_type("1");
            bean.setPrice("0");
            bean.setBuyMethod(refreshLoadingState() + "");
            bean.setStopLoss(getStopLoss());
            bean.setAmount(amount);
            bean.setPid(2 + "");
            EncryptedRequest<Result> request =
                    new EncryptedRequest<Result>(
                            R.string.web_future_buy,
                            Result.class, activity, bean);
            Logger.log(TAG, "sendOrder request");
            sendRequest(request, orderListener, true);
          }
          break;
      }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fills the static activity reference when the fragment is attached, so it is set before
    // onCreate reads it.
    if (activity instanceof SliverActivity) sliverActivity = (SliverActivity) activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needs sliverActivity set first, either by the two-argument factory or by onAttach.
    chartView = sliverActivity.getRightButton();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStart() {
    Logger.log(TAG, "sliverfragment onStart()");
    super.onStart();
    if (pendingRefresh) subscribeAction();
  }

  @Override
  public void onStop() {
    Logger.log(TAG, "sliverfragment onStart()");
    super.onStop();
  }

  @Override
  protected final int getMarketType() {
    return 2;
  }

  FragmentResultCallback<Result> orderListener =
          new SliverFragmentResultCallback(this);

  /**
   * Returns the trade direction: "1" when drop is selected, otherwise "0".
   */
  final public String refreshLoadingState() {
    return dropButton.isSelected() ? "1" : "0";
  }

  /**
   * Any state other than stop 1 selected gives 540.
   */
  final public String getStopLoss() {
    return stop1Button.isSelected() ?
            180 + "" :
            540 + "";
  }

  /**
   * Returns the hand count as a string: "1", "5" or "10", matching the selected hand button.
   */
  final public String getAmount() {
    return amount;

  }
}
