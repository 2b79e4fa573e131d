/*
 * Shows one picker list whose content depends on the "flag" extra: bank names from a string array
 * for 1, provinces stored under "CN" in CityDataManager for 2, and cities under the "cantCode"
 * extra for 3. For any other value the list is empty. loadData clears and refills the shared names
 * list and then sets a new adapter. Taps go to CityItemClickListener, which is given this
 * activity. The data manager opened for modes 2 and 3 is closed in onDestroy.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.adapter.StringListAdapter;
import com.quarora.futurefinance.mycount.bean.CityInfo;
import com.quarora.futurefinance.utils.common.CityDataManager;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.fututefinance.R;

import java.util.ArrayList;
import java.util.List;

public class EditBankCardCommonActivity extends BaseActivity {
	private ListView listView;

	/** 当前显示是银行列表/省份列表/城市列表 */
	int mode;

	/*** 默认银行类型 */
	private String[] bankTypes;

	private StringListAdapter adapter;
	private CityDataManager cityDataManager;
	List<CityInfo> provinces;
	private List<CityInfo> cities;
	List<String> names = new ArrayList<String>();

	@Override
	protected void onViewClicked(View v) {
	}

	@Override
	protected void initViews() {
		mode = getIntent().getIntExtra("flag", 0);
		listView = (ListView) findViewById(R.id.lv_bank_list);
		listView.setOnItemClickListener(new CityItemClickListener(this));
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.ac_choose_bank);
	}

	@Override
	protected void loadData() {

		if (mode == 1) {
			setTitleText("选择开户行");
			if (bankTypes == null)
				bankTypes = getResources().getStringArray(R.array.bank_type);
			names.clear();
			for (int i = 0; i < bankTypes.length; i++)
				names.add(bankTypes[i]);
		}
		if (mode == 2) {
			setTitleText("选择省份");
			if (provinces == null) {

				cityDataManager = CityDataManager
						.getInstance(this);
				provinces = cityDataManager
						.getCitiesBySuperCode("CN");
			}
			names.clear();
			for (int i = 0; i < provinces.size(); i++) {
				names.add(provinces.get(i).getCant_name());
				Logger.debug("datas", names.size() + "");
			}
		}
		if (mode == 3) {
			setTitleText("选择城市");

			String stringExtra = getIntent().getStringExtra("cantCode");
			// If cantCode is missing or empty, cities stays null and the loop below, which checks
			// for null, leaves the list empty.
			if (!TextUtils.isEmpty(stringExtra)) {

				cityDataManager = CityDataManager
						.getInstance(this);
				cities = cityDataManager.getCitiesBySuperCode(stringExtra);
			}
			names.clear();
			for (int i = 0; cities != null && i < cities.size(); i++) {
				names.add(cities.get(i).getCant_name());
				Logger.debug("datas", names.size() + "");
			}

		}
		Logger.debug("bankNameSize", names.size() + "");
		// A new adapter is built on each load, over the same names list.
		adapter = new StringListAdapter(getApplicationContext(), names);
		listView.setAdapter(adapter);

	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void onReset() {

	}

	@Override
	protected void onLoginSuccess() {

	}

	@Override
	protected void onDestroy() {
		// The manager is never opened in mode 1, so it may still be null here.
		if (cityDataManager != null)
			cityDataManager.close();
		super.onDestroy();
	}
}
