/*
 * Collects a trade-detail query, made of a trade type plus a start and end date, and returns it to
 * the launching activity. The type is chosen with three mutually exclusive check boxes, each also
 * selectable through its surrounding row. Dates come from a bottom-aligned DatePicker dialog bound
 * to the tapped date TextView. On confirm the dates are read from the two TextViews and validated.
 * They are then sent back with result code 6 under "tradeType", "startTime" and "endTime" before
 * the activity closes with its exit animation.
 */
package com.quarora.futurefinance.mycount;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.fututefinance.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 操盘明细查询页面
 *
 */
public class SettleQueryActivity extends BaseActivity {
	private CheckBox goldCheckBox,silverCheckBox,allCheckBox;
	private TextView startTimeView,endTimeView;
	private String pageTitle;
	/**
	 * tradeType starts as "3" to match the gold box that initViews checks; gold sends "3", silver
	 * "2" and all an empty string.
	 */
	private String tradeType="3",startDate="",endDate="";


	@Override
	protected final void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.ll_settle_query_gold:
		case R.id.cb_settle_query_gold:
			goldCheckBox.setChecked(true);
			silverCheckBox.setChecked(false);
			allCheckBox.setChecked(false);
			tradeType="3";
			break;
		case R.id.ll_settle_query_sliver:
		case R.id.cb_settle_query_sliver:
			silverCheckBox.setChecked(true);
			goldCheckBox.setChecked(false);
			allCheckBox.setChecked(false);
			tradeType="2";
			break;
		case R.id.cb_settle_query_all:
		case R.id.ll_settle_query_all:
			allCheckBox.setChecked(true);
			goldCheckBox.setChecked(false);
			silverCheckBox.setChecked(false);
			tradeType="";
			break;
		case R.id.ll_settle_query_start_time:
			showDatePicker(startTimeView);
			break;
		case R.id.ll_settle_query_end_time:
			showDatePicker(endTimeView);
			break;
		case R.id.bt_settle_query_ok:
			// startDate and endDate are assigned only here, so validateQuery always sees what the
			// views currently display.
			startDate=startTimeView.getText().toString().trim();
			endDate=endTimeView.getText().toString().trim();
			if(validateQuery()){
				Intent i = new Intent();
				i.putExtra("tradeType",tradeType);
				i.putExtra("startTime", startDate);
				i.putExtra("endTime",endDate );
				setResult(6,i);
				finish();
				ActivityTransition.finishAnimation(this);
			}
			break;
		default:
			break;
		}
	}

	Dialog dateDialog;
	String selectedDate;
	/**
	 * Each call builds a new dialog and stores it in dateDialog, replacing the earlier reference.
	 * The picker starts at today. If the target view already holds a yyyy-MM-dd date it moves
	 * there instead, and an unparseable value is logged and leaves today selected.
	 */
	private void showDatePicker(TextView tv) {
		dateDialog = new Dialog(SettleQueryActivity.this,R.style.MyDialogStyle);
		Window window = dateDialog.getWindow();
		window.setGravity(Gravity.BOTTOM); 
		window.setWindowAnimations(R.style.PopupAnimation);  
		dateDialog.show();
		dateDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		dateDialog.setCanceledOnTouchOutside(true);
		dateDialog.getWindow().setContentView(R.layout.query_date_picker);
		DatePicker picker = (DatePicker)dateDialog.getWindow().findViewById(R.id.date_picker);
		// Blocking descendant focus keeps the picker's inner fields from taking focus, so dates
		// are picked rather than typed.
		picker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		Calendar c = Calendar.getInstance();
		picker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
		if(!TextUtils.isEmpty(tv.getText().toString())){
			selectedDate = tv.getText().toString();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(sdf.parse(selectedDate));
				picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		TextView cancelText = (TextView) dateDialog.getWindow().findViewById(R.id.tv_quxiao);
		TextView pickDateText = (TextView) dateDialog.getWindow().findViewById(R.id.tv_queding);
		// The confirm handler is handed the picker and the target view, so one dialog layout
		// serves both the start and end dates.
		pickDateText.setOnClickListener(new SettleQueryPickDateListener(
				SettleQueryActivity.this, picker, tv));
		cancelText.setOnClickListener(new SettleQueryCancelListener(
				SettleQueryActivity.this));
	}
	
	
	/**
	 * Checks run in order and stop at the first failure, each showing its own message. A type must
	 * be checked, the start date must be set and not later than now, the end date must be set, and
	 * start must not be after end. Parsing uses yyyy-MM-dd, so a start date of today parses to
	 * local midnight and passes the now check. Any parse failure returns false with no message.
	 */
	private boolean validateQuery(){
		if(!allCheckBox.isChecked() && !goldCheckBox.isChecked() && !silverCheckBox.isChecked()){
			Toast.makeText(appContext, "请选择查询类型", Toast.LENGTH_SHORT).show();
			return false;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		if(TextUtils.isEmpty(startDate)){
			Toast.makeText(appContext, "请选择查询开始日期", Toast.LENGTH_SHORT).show();
			return false;
		}
		try {
			if(sdf.parse(startDate).getTime()>System.currentTimeMillis()){
				showToastAlways("请选择正确的时间范围");
				return false;
			}
		} catch (ParseException e1) {
			e1.printStackTrace();
			return false;
		}
		if(TextUtils.isEmpty(endDate)){
			Toast.makeText(appContext, "请选择查询结束日期", Toast.LENGTH_SHORT).show();
			return false;
		}
		try {
			Date startD = sdf.parse(startDate);
			Date endD = sdf.parse(endDate);
			if(startD.getTime() > endD.getTime()){
				showToastAlways("请选择正确的时间范围");
				return false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	

	@Override
	protected final void initViews() {
		// The title comes from the launching intent and is applied later in loadData.
		pageTitle = getIntent().getStringExtra("title");
		findViewById(R.id.ll_settle_query_gold).setOnClickListener(this);
		findViewById(R.id.ll_settle_query_sliver).setOnClickListener(this);
		findViewById(R.id.ll_settle_query_all).setOnClickListener(this);
		findViewById(R.id.ll_settle_query_start_time).setOnClickListener(this);
		findViewById(R.id.ll_settle_query_end_time).setOnClickListener(this);
		goldCheckBox = (CheckBox) findViewById(R.id.cb_settle_query_gold);
		silverCheckBox = (CheckBox) findViewById(R.id.cb_settle_query_sliver);
		allCheckBox = (CheckBox) findViewById(R.id.cb_settle_query_all);
		startTimeView = (TextView) findViewById(R.id.tv_settle_query_start_time);
		endTimeView = (TextView) findViewById(R.id.tv_settle_query_end_time);
		Button okBt = (Button)findViewById(R.id.bt_settle_query_ok);
		okBt.setOnClickListener(this);
		goldCheckBox.setChecked(true);
		silverCheckBox.setChecked(false);
		allCheckBox.setChecked(false);
		goldCheckBox.setOnClickListener(this);
		silverCheckBox.setOnClickListener(this);
		allCheckBox.setOnClickListener(this);
	}

	@Override
	protected final void initListeners() {
		
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.ac_settle_query);
	}

	@Override
	protected final void loadData() {
		setTitleText(pageTitle);
	}

	@Override
	protected final void onReset() {
		
	}

	@Override
	protected final void onLoginSuccess() {
		
	}

}
