/*
 * Lists the user's buyers in pages of 20 and can filter them by a date range. The title icon opens
 * a full-screen popup with start and end rows and a query button. Each row opens a bottom
 * date-picker dialog, and its confirm listener writes the chosen date into that row's TextView.
 * The query button checks the range, copies it into startTime and endTime, and reloads page 1.
 * Because the range lives in fields, later pages, refreshes and the login replay all send the same
 * filter.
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
import com.quarora.futurefinance.mycount.bean.BuyPeopleListResponse;
import com.quarora.futurefinance.mycount.bean.RequestBuyPeople;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BuyPeopleManageListActivity extends BaseActivity implements
		XListViewListener {
	/**
	 * Count views for the two totals, labelled in initViews and left for other classes in the
	 * package to fill.
	 */
	TextView leftCountView;
	TextView rightCountView;
	private TextView leftMarkView;
	private TextView rightMarkView;
	private XListView listView;
	private PagedListLoader<BuyPeopleListResponse> pageLoader;
	private BuyPeopleListAdapter adapter;
	private int loadMode;
	PopupWindow dateQueryPopup;
	private ImageView rightTitleIcon;
	TextView startTimeView;
	TextView endTimeView;
	Dialog datePickerDialog;
	/**
	 * An empty start or end means no bound; loadList sends only bounds that are not empty.
	 */
	private String startTime="";
	private String endTime="";
	/**
	 * Text of the field last opened in the picker, kept as it was read before parsing.
	 */
	String selectedDate;

	private void loadList(int mode) {
		loadMode = mode;
		if (pageLoader == null) {
			pageLoader = new BuyPeopleListRequestCallback(this, appContext);
		}
		// Closes the filter popup if it is open, so the results are not hidden behind it.
		if(dateQueryPopup!=null&&dateQueryPopup.isShowing())
		dateQueryPopup.dismiss();
		RequestBuyPeople req = new RequestBuyPeople();
		if (mode == 3) {
			// Same page rule as the other lists: with 20 rows shown, page 2 is asked for next.
			req.setPage(String.valueOf(adapter.getCount() / 20 + 1));
			req.setLimit("20");

		} else {
			req.setPage("1");
			req.setLimit("20");
		}
		if(!TextUtils.isEmpty(startTime))
		req.setStart_time(startTime);
		if(!TextUtils.isEmpty(endTime))
		req.setEnd_time(endTime);

		EncryptedRequest<BuyPeopleListResponse> request = new EncryptedRequest<BuyPeopleListResponse>(
				R.string.buy_people_list, BuyPeopleListResponse.class,
				appContext, req);
		pageLoader.loadPage(mode, request, listView, adapter);
	}
	
	/**
	 * Builds a new bottom dialog on every call and binds it to the TextView that will receive the
	 * chosen date.
	 */
	private void showDatePicker(final TextView textView) {
		datePickerDialog = new Dialog(this, R.style.MyDialogStyle);
		Window window = datePickerDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.PopupAnimation);
		datePickerDialog.show();
		datePickerDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		datePickerDialog.setCanceledOnTouchOutside(true);
		datePickerDialog.getWindow().setContentView(R.layout.query_date_picker);
		final DatePicker picker = (DatePicker) datePickerDialog.getWindow()
				.findViewById(R.id.date_picker);
		// Keeps focus out of the picker's child fields, so the keyboard does not open for typed
		// input.
		picker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		Calendar c=Calendar.getInstance();
		// The picker starts on today. Calendar months are zero-based, as DatePicker expects.
		picker.init(c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DATE), null);
		// A field that already holds a yyyy-MM-dd date moves the picker to that date. If parsing
		// fails, the picker stays on today.
		if(!TextUtils.isEmpty(textView.getText().toString())){
			selectedDate=textView.getText().toString();
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date date=sdf.parse(selectedDate);
				Calendar calendar=Calendar.getInstance();
				calendar.setTime(date);
				picker.updateDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH) );
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		TextView quxiao = (TextView) datePickerDialog.getWindow()
				.findViewById(R.id.tv_quxiao);
		TextView queding = (TextView) datePickerDialog.getWindow()
				.findViewById(R.id.tv_queding);
		queding.setOnClickListener(new DatePickerConfirmListener(this, picker, textView));
		quxiao.setOnClickListener(new PopupCancelClickListener(this));
	}

	@Override
	protected void onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.bt_title_right:
			// The popup view is inflated only the first time and reused after that, so dates
			// already chosen stay when the popup is reopened.
			View popupView = dateQueryPopup != null ? dateQueryPopup.getContentView() : LayoutInflater.from(getApplicationContext()).inflate(R.layout.date_query_dialog, null);
			if(dateQueryPopup==null)
			dateQueryPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT, true);
			dateQueryPopup.setFocusable(true);
			// PopupWindow needs a background drawable before touches outside it, or the back key,
			// can close it.
			dateQueryPopup.setBackgroundDrawable(new BitmapDrawable());
			dateQueryPopup.setOutsideTouchable(true);
			dateQueryPopup.update();
			dateQueryPopup.setAnimationStyle(R.style.PopupAnimation);
			dateQueryPopup.showAsDropDown((View) rightTitleIcon.getParent(), 0, 0);
			// Listeners and view lookups are renewed on each open. startTimeView and endTimeView
			// point into the popup, so the date rows can only be clicked once it has been shown.
			popupView.setOnTouchListener(new BuyPeopleManageTouchListener(this));
			dateQueryPopup.setOnDismissListener(new BuyPeopleDismissListener(this));
			popupView.findViewById(R.id.ll_start_time).setOnClickListener(this);
			popupView.findViewById(R.id.ll_end_time).setOnClickListener(this);
			startTimeView = ((TextView) popupView.findViewById(R.id.tv_query_start_time));
			endTimeView = ((TextView) popupView.findViewById(R.id.tv_query_end_time));
			((Button) popupView.findViewById(R.id.bt_date_query)).setOnClickListener(this);
			break;
		case R.id.ll_start_time:			
			showDatePicker(startTimeView);
			break;
		case R.id.ll_end_time:
			showDatePicker(endTimeView);
			break;
		case R.id.bt_date_query:
			startTime = startTimeView.getText().toString().trim();
			endTime = endTimeView.getText().toString().trim();
			// Rejects a range with exactly one end filled. With both ends empty the check passes
			// and the list loads with no filter.
			if(TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)||!TextUtils.isEmpty(startTime)&&TextUtils.isEmpty(endTime)){
				showToastAlways("请选择正确的时间范围");
				break;
			}
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			try {
				if(!TextUtils.isEmpty(startTime)) {
					// A start date later than the current time is rejected.
					if(sdf.parse(startTime).getTime()>System.currentTimeMillis()||TextUtils.isEmpty(endTime)){
						showToastAlways("请选择正确的时间范围");
						break;
					}
				}
				if(!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
					Date start=sdf.parse(startTime);
					Date end=sdf.parse(endTime);
					// Rejects a start after the end. The same day on both ends passes.
					if(start.getTime()>end.getTime()){
						showToastAlways("请选择正确的时间范围");
						break;
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Shows the loading indicator before page 1 is requested again with the new range.
			showLoading();
			loadList(1);
			break;
		default:
			break;
		}

	}

	@Override
	protected void initViews() {
		leftCountView = (TextView) findViewById(R.id.tv_left_count);
		rightCountView = (TextView) findViewById(R.id.tv_right_count);
		leftMarkView = (TextView) findViewById(R.id.tv_left_mark);
		rightMarkView = (TextView) findViewById(R.id.tv_right_mark);
		leftMarkView.setText("乐买人总数");
		rightMarkView.setText("已交易总数");
		listView = (XListView) findViewById(R.id.lv_partner_data_list);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		adapter = new BuyPeopleListAdapter(this);
		listView.setAdapter(adapter);

	}

	@Override
	public void onLoadMore() {
		loadList(3);

	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.partner_data_list);

	}

	@Override
	protected void onTitleClick() {
		super.onTitleClick();
		loadList(1);
	}

	@Override
	protected void loadData() {
		setTitleText("乐买人管理");
		// The returned icon view is kept so that the popup can be anchored under the icon's
		// parent.
		rightTitleIcon = getTitleView().setRightImage(getResources().getDrawable(R.drawable.query_sel));
		rightTitleIcon.setVisibility(View.VISIBLE);
		rightTitleIcon.setOnClickListener(this);
		showLoading();
		loadList(1);
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void onReset() {

	}

	@Override
	protected void onLoginSuccess() {
		loadList(loadMode);
	}

	@Override
	public void onRefresh() {
		loadList(2);
	}

}
