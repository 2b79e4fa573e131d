/*
 * Shows a paged list of profit-share records that can be filtered by date range. loadData() sets
 * the title, adds a query icon and loads the first page. loadData(int) builds a RequestBuyPeople
 * from the mode, the adapter's item count and the current startDate/endDate, and hands it to
 * ProfitDivideListCallback to fill the XListView. The query icon opens a reusable popup with start
 * and end fields, and each field opens a date-picker dialog. The popup's query button validates
 * the range and reloads from page one. Pull-to-refresh, load-more, title taps and a fresh login
 * all go through loadData(int), using the stored pageType to repeat the last kind of load.
 */
package com.quarora.futurefinance.mycount;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.ProfitDivideListResponse;
import com.quarora.futurefinance.mycount.bean.RequestBuyPeople;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 收益列表
 *
 */
public class ProfitDivideListActivity extends BaseActivity implements XListViewListener {

    private XListView listView;
    private ProfitDivideListAdapter adapter;
    /**
     * Last load mode (1 first load, 2 refresh, 3 load more), kept so onLoginSuccess can repeat the
     * same kind of load.
     */
    private int pageType;
    /**
     * Created on the first load and reused; it receives the list view and adapter on every call.
     */
    private PagedListLoader<ProfitDivideListResponse> loader;

    PopupWindow queryPopup;
    Dialog datePickerDialog;
    TextView startTimeView, endTimeView;
    String selectedDate;
    /**
     * Empty strings mean no date filter. The values persist after a query, so later refreshes and
     * load-more calls keep the same range.
     */
    private String startDate = "", endDate = "";
    TextView leftCountView, rightCountView;
    private ImageView queryIcon;
    private TextView leftMarkView, rightMarkView;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.partner_data_list);
    }

    @Override
    protected void initViews() {
        leftCountView = (TextView) findViewById(R.id.tv_left_count);
        rightCountView = (TextView) findViewById(R.id.tv_right_count);
        leftMarkView = (TextView) findViewById(R.id.tv_left_mark);
        rightMarkView = (TextView) findViewById(R.id.tv_right_mark);
        leftMarkView.setText("乐买人收益(元)");
        rightMarkView.setText("合伙人收益(元)");
        listView = (XListView) findViewById(R.id.lv_partner_data_list);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        adapter = new ProfitDivideListAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_title_right:
                //日期查询
                View popupView = queryPopup != null ? queryPopup.getContentView() : LayoutInflater.from(getApplicationContext()).inflate(R.layout.date_query_dialog, null);
                if (queryPopup == null) {
                    queryPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
                }
                queryPopup.setFocusable(true);
                queryPopup.setBackgroundDrawable(new BitmapDrawable());
                queryPopup.setOutsideTouchable(true);// 设置这个才能够dismiss popupWindow
                queryPopup.update();
                queryPopup.setAnimationStyle(R.style.PopupAnimation);
                // Anchored under the query icon's parent, so loadData() must already have created
                // queryIcon before this case can run.
                queryPopup.showAsDropDown((View) queryIcon.getParent(), 0, 0);
                popupView.setOnTouchListener(new ProfitDivideTouchListener(this));
                queryPopup.setOnDismissListener(new ProfitDivideDismissListener(this));

                popupView.findViewById(R.id.ll_start_time).setOnClickListener(this);
                popupView.findViewById(R.id.ll_end_time).setOnClickListener(this);
                startTimeView = (TextView) popupView.findViewById(R.id.tv_query_start_time);
                endTimeView = (TextView) popupView.findViewById(R.id.tv_query_end_time);

                Button queryBtn = (Button) popupView.findViewById(R.id.bt_date_query);
                queryBtn.setOnClickListener(this);
                break;
            case R.id.ll_start_time:
                showDatePicker(startTimeView);
                break;
            case R.id.ll_end_time:
                showDatePicker(endTimeView);
                break;
            case R.id.bt_date_query:
                startDate = startTimeView.getText().toString().trim();
                endDate = endTimeView.getText().toString().trim();
                // Exactly one filled date is rejected; both empty means an unfiltered query, and
                // both filled goes on to the checks below.
                if ((TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) || (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate))) {
                    showToastAlways("请选择正确的时间范围");
                    break;
                }
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                // A start date later than now is rejected. If a date fails to parse, the exception
                // is only printed and the query still runs with the raw text.
                if (!TextUtils.isEmpty(startDate)) {
                    try {
                        Date date = formatter.parse(startDate);
                        if (date.getTime() > System.currentTimeMillis() || TextUtils.isEmpty(endDate)) {
                            showToastAlways("请选择正确的时间范围");
                            break;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                    try {
                        Date date = formatter.parse(startDate);
                        Date dateTwo = formatter.parse(endDate);
                        // Equal start and end dates pass, since only a start strictly after the
                        // end is rejected.
                        if (date.getTime() > dateTwo.getTime()) {
                            showToastAlways("请选择正确的时间范围");
                            break;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                showLoading();
                // A new range always reloads from page 1; loadData(int) also closes the popup.
                loadData(1);
                break;
        }
    }

    @Override
    protected void loadData() {
        setTitleText("利润分成记录");
        // The title's right image becomes the date-query icon, and its clicks come back to
        // onViewClicked as bt_title_right.
        queryIcon = getTitleView().setRightImage(getResources().getDrawable(R.drawable.query_sel));
        queryIcon.setVisibility(View.VISIBLE);
        queryIcon.setOnClickListener(this);
        showLoading();
        loadData(1);
    }

    // mode: 1 首次加载, 2 下拉刷新, 3 加载更多
    private void loadData(int mode) {
        pageType = mode;
        if (loader == null) {
            loader = new ProfitDivideListCallback(this, appContext);
        }
        if (queryPopup != null && queryPopup.isShowing()) {
            queryPopup.dismiss();
        }
        RequestBuyPeople param = new RequestBuyPeople();
        if (mode == 3) {
            // Load-more derives the next page from the rows already shown with 20 per page. For
            // example, 40 rows gives 40/20+1 = 3, and 45 rows also gives page 3 because of integer
            // division.
            param.setPage(String.valueOf(adapter.getCount() / 20 + 1));
            param.setLimit("20");
        } else {
            // Modes 1 and 2 always restart at page 1.
            param.setPage(String.valueOf(1));
            param.setLimit("20");
        }
        // Only non-empty dates are sent, so an empty range leaves both time fields unset in the
        // request.
        if (!TextUtils.isEmpty(startDate)) {
            param.setStart_time(startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            param.setEnd_time(endDate);
        }
        EncryptedRequest request = new EncryptedRequest<>(R.string.profit_divide_list, ProfitDivideListResponse.class, appContext, param);
        // How the page is merged into or replaces the adapter's rows is decided by the loader from
        // the mode.
        loader.loadPage(mode, request, listView, adapter);
    }

    //选择日期
    private void showDatePicker(final TextView view) {
        // A new dialog is built on every pick; the previous one is only replaced in the field.
        datePickerDialog = new Dialog(this, R.style.MyDialogStyle);
        Window window = datePickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupAnimation);
        // The window layout and content view are applied after show(), so the full-width bottom
        // sheet uses the window that show() created.
        datePickerDialog.show();
        datePickerDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.getWindow().setContentView(R.layout.query_date_picker);

        DatePicker datePicker = (DatePicker) datePickerDialog.getWindow().findViewById(R.id.date_picker);
        //禁止子控件获取焦点，避免弹出输入法
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        Calendar c = Calendar.getInstance();
        // The picker starts on today; if the target field already holds a date, that date replaces
        // it. Calendar and DatePicker both count months from 0, so the values pass straight
        // through.
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        if (!TextUtils.isEmpty(view.getText().toString())) {
            selectedDate = view.getText().toString();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Calendar c1 = Calendar.getInstance();
                Date date = format.parse(selectedDate);
                c1.setTime(date);
                datePicker.updateDate(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        TextView cancelText = (TextView) datePickerDialog.getWindow().findViewById(R.id.tv_quxiao);
        TextView okText = (TextView) datePickerDialog.getWindow().findViewById(R.id.tv_queding);
        // The confirm listener gets the picker and the field that opened it, so the same dialog
        // code serves both the start and end fields.
        okText.setOnClickListener(new ProfitDividePickDateListener(this, datePicker, view));
        cancelText.setOnClickListener(new ProfitDivideCancelListener(this));
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        loadData(2);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        loadData(3);
    }

    //刷新数据
    @Override
    protected void onTitleClick() {
        super.onTitleClick();
        // A title tap reloads the first page with the current date filter.
        loadData(1);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onReset() {

    }

    @Override
    protected void onLoginSuccess() {
        // After a login, the last load mode is repeated so the interrupted load is retried.
        loadData(pageType);
    }
}
