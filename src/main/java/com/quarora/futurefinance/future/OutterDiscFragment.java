/*
 * Shows a paged list of market quotes for market type 1 and feeds live socket pushes into that
 * list and into charts for the symbol the adapter has selected. requestDiscList builds a
 * MarketDiscReq and passes it to a PagedListLoader together with the list view and adapter.
 * Initial load, pull-to-refresh and load-more differ only in the request type they pass.
 * handleUpdate dispatches on the message number: 300 brings real-time quotes, 301 time-share
 * history and 305 K-line history. The live branch adds chart points only after the matching
 * history list is non-empty, and it reads the chart view fields and quotesReady, which this class
 * never assigns.
 */
package com.quarora.futurefinance.future;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.future.bean.MarketDiscBean;
import com.quarora.futurefinance.future.bean.MarketDiscReq;
import com.quarora.futurefinance.future.bean.MarketDiscRes;
import com.quarora.futurefinance.kline.KlineEntity;
import com.quarora.futurefinance.kline.TimeEntity;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.Constans;
import com.quarora.futurefinance.net.socket.bean.response.HistoryQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.KQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.LoadingState;
import com.quarora.futurefinance.views.self.LoadingView;
import com.quarora.futurefinance.views.self.NewFutureTimesView;
import com.quarora.futurefinance.views.self.NewKView;
import com.quarora.futurefinance.views.self.RightTimesInfoView;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class OutterDiscFragment extends BaseMarketDiscFragment implements XListViewListener {
    List<MarketDiscBean> discBeans = new ArrayList<MarketDiscBean>();
    /**
     * Static, so every instance shares one image: newInstance overwrites it and getRefreshView
     * returns whichever image was stored last.
     */
    private static ImageView headerImage;
    List<TimeEntity> timesItems = new ArrayList<>();
    boolean quotesReady = false;
    /**
     * End time taken from the latest 301 history reply for the selected symbol; it is passed along
     * with every live time-share point and K-line point.
     */
    private int endTimeStamp = 0;
    MarketDiscAdapter2 adapter;
    private XListView listView;
    private PagedListLoader<MarketDiscRes> requestLoader;
    List<TimeEntity> timesEntities = new ArrayList<>();
    /**
     * Running high and low of the candle being built; -1 and Integer.MAX_VALUE act as sentinels so
     * the first price of a candle replaces both.
     */
    double maxPriceSeen = -1;
    double minPriceSeen = Integer.MAX_VALUE;

    /**
     * True when the next quote opens a new candle; that quote then supplies firstPrice and
     * firstTime.
     */
    private boolean firstTick = true;
    private double firstPrice;
    private double lastPrice;
    private double highPrice;
    private double lowPrice;
    private int dealCount;
    private String timeText;
    /**
     * Quote time of the quote that opened the current candle; each later quote is compared with it
     * to detect a period boundary.
     */
    private int firstTime = 0;
    /**
     * Keyed by quotation name, so a newer quote for the same name replaces the older one; the
     * adapter is given this same map, so entries written here appear in the list on
     * notifyDataSetChanged.
     */
    private Map<String, TimeQuotation> quoteMap = new HashMap<String, TimeQuotation>();
    List<KlineEntity> kEntities = new ArrayList<>();
    private List<TimeQuotation> quotations3 = new ArrayList<TimeQuotation>();
    private KlineEntity currentPoint;
    private double initialValue = 0.0;
    NewKView kView;
    NewFutureTimesView timesView;
    RightTimesInfoView rightInfoView;
    LoadingView loadingView7;

    /**
     * The header image is kept in a static field rather than on the new instance, so the last call
     * decides the image for all instances.
     */
    public static final OutterDiscFragment newInstance(ImageView headerImage) {
        OutterDiscFragment f2 = new OutterDiscFragment();
        OutterDiscFragment.headerImage = headerImage;
        return f2;
    }

    @Override
    protected final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fg_outter_disc, null);
    }

    @Override
    public final void sendRequest(EncryptedRequest request, FragmentResultCallback callback,
                                     boolean loading) {
        super.sendRequest(request, callback, loading);
    }

    /**
     * 请求行情列表
     *
     * @param requestType
     */
    private void requestDiscList(int requestType) {
        // The loader is created on first use and then reused for every later page request.
        if (requestLoader == null) {
            requestLoader = new MarketDiscListCallback(this, activity);
        }
        MarketDiscReq reqInfo = new MarketDiscReq();
        reqInfo.setType("1");
        // Type 3 is load-more, and the next page is computed from the rows already shown using
        // integer division: 40 rows give page 40/20+1 = 3, and 45 rows also give page 3. Other
        // types always ask for page 1.
        if (requestType == 3) {
            reqInfo.setPage(String.valueOf((adapter.getCount() / 20) + 1));
            reqInfo.setLimit("20");
        } else {
            reqInfo.setPage("1");
            reqInfo.setLimit("20");
        }
        EncryptedRequest<MarketDiscRes> req = new EncryptedRequest<MarketDiscRes>(R.string.disc_list,
                MarketDiscRes.class, activity, reqInfo);
        // The request type is passed through so the loader can tell a first load, a refresh and a
        // load-more apart when it fills the adapter.
        requestLoader.loadPage(requestType, req, listView, adapter);
    }

    @Override
    protected final void initViews(View rootView) {
        super.initViews(rootView);
        listView = (XListView) rootView.findViewById(R.id.lv_outter_disc);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        View headerView = LayoutInflater.from(activity).inflate(R.layout.market_disc_header, null);
        // The header is added as not selectable, so taps on it produce no item click.
        listView.addHeaderView(headerView, null, false);
        OutterDiscRefreshCallback resultCallback = new OutterDiscRefreshCallback(this);
        // The adapter gets quoteMap and this fragment, so it reads live quotes from the shared map
        // and reports its selected symbol through getSymbol.
        adapter = new MarketDiscAdapter2(activity, quoteMap, resultCallback, this);

        listView.setAdapter(adapter);
    }

    @Override
    protected final void handleMessage(BaseScoketMsg mesInfo) {
    }

    @Override
    public final void onLoadMore() {
        requestDiscList(3);
    }

    @Override
    protected final void onLoginSuccess() {
    }

    @Override
    protected final void initListeners() {
        // The first load shows the loading state before requesting page 1 with type 1.
        showLoading();
        requestDiscList(1);
    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void onViewClicked(View v) {
    }

    @Override
    protected final void onReset() {
        super.onReset();
        // A reset reloads the first page and then runs the reconnect handling from the base class.
        requestDiscList(1);
        onReconnected();
    }

    @Override
    public final ImageView getRefreshView() {
        return headerImage;
    }

    @Override
    public final void onRefresh() {
        requestDiscList(2);
    }

    @Override
    protected final void handleUpdate(BaseScoketMsg message) {
        switch (message.getNo()) {

            case 300:
                // Message 300 carries a batch of real-time quotations for several names.
                TimeQuotationRes realTimer = (TimeQuotationRes) message;
                Logger.debug("外盘实时数据", String.valueOf(realTimer.getNo()) + ":" + realTimer.toString());

                this.quotations3.clear();
                quotations3 = realTimer.getQtn();
                for (int i = 0; i < quotations3.size(); i++) {
                    // Each quotation is stored under its name, so the map always holds the newest
                    // quote per name.
                    this.quoteMap.put(quotations3.get(i).getName(), quotations3.get(i));
                }
                // Charts update only when quotesReady is set; otherwise only the list refresh at
                // the end of this case runs.
                if (quotesReady && quoteMap != null && quoteMap.size() > 0) {
                    Iterator<Entry<String, TimeQuotation>> iterator = this.quoteMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, TimeQuotation> entry = (Map.Entry<String, TimeQuotation>) iterator.next();
                        String basisCode = entry.getKey();
                        TimeQuotation quotation = entry.getValue();
                        // All entries are scanned, but only the one whose name equals the
                        // adapter's selected symbol drives the side panel and the charts.
                        if (adapter.getSymbol().equals(quotation.getName())) {
                            rightInfoView.bindQuotation(quotation);
                            // A live time-share point is added only after history has filled
                            // timesItems, so no point is drawn on an empty chart.
                            if (timesView != null && timesItems != null && timesItems.size() > 0) {
                                timesView.addTimePoint(quotation.getTimesEntity(), endTimeStamp);
                            }
                            if (kView != null && kEntities != null && kEntities.size() > 0) {
                                timeText = String.valueOf(quotation.getTm());
                                // On the first quote of a candle the extremes are reset. Otherwise
                                // the code below decides whether this quote starts a new candle.
                                if (firstTick) {
                                    firstTick = true;
                                    maxPriceSeen = -1;
                                    minPriceSeen = Integer.MAX_VALUE;
                                } else {
                                    // 判断当前报价是否进入新的K线周期
                                    boolean flag = true;
                                    int currentTime = firstTime;
                                    // Takes the minute from the formatted hour:minute of the quote
                                    // time, for example "10:15" gives 15.
                                    int minute = Integer.parseInt(ActivityTransition.formatHourMinute(String.valueOf(timeText)).split("\\:")[1]);
                                    String currentHour = ActivityTransition.formatMinuteKey(String.valueOf(currentTime));
                                    String nextHour = ActivityTransition.formatMinuteKey(timeText);
                                    // Period in minutes. For 1, a new candle starts whenever the
                                    // minute key differs from that of firstTime. For 3, 5 and 15
                                    // the minute must also be a multiple of the period. With 5, a
                                    // candle opened at 10:02 rolls over at 10:05 (5 % 5 == 0), but
                                    // not at 10:04. Any other value leaves flag true, so every
                                    // quote starts a new candle.
                                    switch (Constans.OutterKCurrentMin) {
                                        case 1:
                                            if (!currentHour.equals(nextHour)) {
                                                flag = true;
                                            } else {
                                                flag = false;
                                            }
                                            break;
                                        case 3:
                                            if (minute % 3 == 0 && !currentHour.equals(nextHour)) {
                                                flag = true;
                                            } else {
                                                flag = false;
                                            }
                                            break;
                                        case 5:
                                            if (minute % 5 == 0 && !currentHour.equals(nextHour)) {
                                                flag = true;
                                            } else {
                                                flag = false;
                                            }
                                            break;
                                        case 15:
                                            if (minute % 15 == 0 && !currentHour.equals(nextHour)) {
                                                flag = true;
                                            } else {
                                                flag = false;
                                            }
                                            break;
                                    }
                                    if (flag) {
                                        firstTick = true;
                                        maxPriceSeen = -1;
                                        minPriceSeen = Integer.MAX_VALUE;
                                    }
                                }
                                // The quote that opens a candle sets its open price and its start
                                // time.
                                if (firstTick) {
                                    firstPrice = Double.parseDouble(quotation.getCurPrice());
                                    firstTick = false;
                                    firstTime = quotation.getTm();
                                }

                                lastPrice = Double.parseDouble(quotation.getCurPrice());
                                // The candle's high and low widen with each quote; for prices
                                // 10.0, 10.4, 9.8 they end at 10.4 and 9.8.
                                maxPriceSeen = maxPriceSeen > Double.parseDouble(quotation.getCurPrice()) ? maxPriceSeen
                                        : Double.parseDouble(quotation.getCurPrice());
                                minPriceSeen = minPriceSeen < Double.parseDouble(quotation.getCurPrice()) ? minPriceSeen
                                        : Double.parseDouble(quotation.getCurPrice());
                                // The quote's own highest and lowest prices are stored separately,
                                // as maxPrice and minPrice, apart from the candle's high and low.
                                highPrice = Double.parseDouble(quotation.getHighestPrice());
                                lowPrice = Double.parseDouble(quotation.getlowestPrice());
                                dealCount = Integer.parseInt(quotation.getDealCount());
                                // A new entity is built for every quote and holds the current
                                // candle so far: open from its first quote, close from this quote.
                                currentPoint = new KlineEntity();
                                currentPoint.setClose(lastPrice);
                                currentPoint.setHigh(maxPriceSeen);
                                currentPoint.setLow(minPriceSeen);
                                currentPoint.setOpen(firstPrice);
                                currentPoint.setTime(timeText);
                                currentPoint.setMaxPrice(highPrice);
                                currentPoint.setMinPrice(lowPrice);
                                currentPoint.setDealCount(dealCount);
                                kView.addKLine(currentPoint, endTimeStamp);
                            }
                        }
                    }
                }
                // Runs for every 300 message, even when the charts were skipped, so the list shows
                // the quotes just stored in quoteMap.
                adapter.notifyDataSetChanged();
                break;

            case 301:
                HistoryQuotationRes historyQuote = (HistoryQuotationRes) message;
                Logger.debug("外盘历史行情数据", String.valueOf(historyQuote.getName())
                        + ":" + historyQuote.toString());
                // The history list is replaced whatever the name. endTimeStamp and the chart follow
                // only a message for the selected name, so a late reply for another row does not
                // overwrite them.
                timesItems.clear();
                timesItems = historyQuote.geTimesEntities();
                if (historyQuote.getName() != null && historyQuote.getName().equals(adapter.getSymbol())) {
                    endTimeStamp = historyQuote.getEndTimeStamp();
                }
                // The total point count and the received point count are set on the time-share
                // chart together with the points.
                int totalNum = historyQuote.getTotalPointCount();
                if (timesView != null && adapter.getSymbol().equals(historyQuote.getName())) {
                    timesView.setTotalPointCount(totalNum);
                    timesView.setPointCount(timesItems.size());
                    timesView.setTimesEntities(timesItems);
                    // The loading view switches to success only when the selected symbol's history
                    // reaches the chart.
                    loadingView7.setLoadState(LoadingState.SUCCESS);
                }
                if (rightInfoView != null && adapter.getSymbol().equals(historyQuote.getName())) {
                    rightInfoView.setOpenPrice(historyQuote.getTov());
                }
                break;

            case 305:
                KQuotationRes kRealTimer = (KQuotationRes) message;
                // kEntities is replaced whatever the name, and the live branch uses only its
                // non-emptiness as a gate.
                this.kEntities.clear();
                this.kEntities = kRealTimer.getKEntities();
                Logger.debug("外盘k线数据", String.valueOf(kRealTimer.getNo()) + ":" + kRealTimer.toString());
                int totalCount = kRealTimer.getTotalPointCount();
                // The K-line chart and the loading state change only when the reply is for the
                // adapter's selected symbol.
                if (kView != null && adapter.getSymbol().equals(kRealTimer.getName())) {

                    kView.setVisibleCount(totalCount);
                    kView.setKLines(kEntities);
                    loadingView7.setLoadState(LoadingState.SUCCESS);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:

                switch (requestCode) {
                    case 2065:
                        boolean isSelect = data.getBooleanExtra("first_pass", true);

                        break;
                    case 2066:
                        boolean isSelect2 = data.getBooleanExtra("first_pass", true);

                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected final int getMarketType() {
        // Market type reported to the base class.
        return 1;
    }

    public final void showLoading2() {
        // Runs the base class reconnect handling.
        onReconnected();
    }

    public final void notifyRefresh() {
        // Subscribes to the socket again through the base class.
        this.subscribeSocket();
    }

    public final void refreshAdapter() {
        // Closes the adapter's buy popup.
        adapter.dismissBuyPopup();
    }

}
