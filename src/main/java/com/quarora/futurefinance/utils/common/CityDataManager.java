/*
 * Process-wide holder that reads child regions from the pub_cant table of citydatabase.db.
 * getInstance must be called before any query. It must be called again after close(), since
 * close() drops the helper that queries depend on.
 */
package com.quarora.futurefinance.utils.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarora.futurefinance.mycount.bean.CityInfo;

import java.util.ArrayList;
import java.util.List;

public final class CityDataManager {
	private CityDatabaseOpenHelper dbHelper;
	private static CityDataManager instance;

	private CityDataManager() {
	}

	/**
	 * 取得单例对象
	 *
	 * @return
	 */
	public static CityDataManager getInstance(Context context) {
		if (instance == null) {
			instance = new CityDataManager();
		}
		// Runs on every call, so the helper is rebuilt with the latest context even when the
		// instance already exists.
		instance.dbHelper = new CityDatabaseOpenHelper(instance, context, "citydatabase.db");
		return instance;
	}

	public List<CityInfo> getCitiesBySuperCode(String superCode) {
		List<CityInfo> result = new ArrayList<CityInfo>();

		SQLiteDatabase db = this.dbHelper.getWritableDatabase();

		Cursor cursor = db.rawQuery(
				"select cant_code,cant_name,super_code from pub_cant where super_code = ? order by cant_code",
				new String[] { superCode });
		// Rows come back ordered by cant_code; a code with no children yields an empty list.
		while (cursor.moveToNext()) {
			CityInfo ci = new CityInfo();
			ci.cant_code = cursor.getString(0);
			ci.cant_name = cursor.getString(1);
			ci.super_code = cursor.getString(2);

			result.add(ci);
		}
		cursor.close();
		// The database is closed after each query, and the next call reopens it through the
		// helper.
		db.close();
		return result;
	}

	public void close() {
		if (this.dbHelper != null) {
			this.dbHelper.close();
			this.dbHelper = null;
		}
	}

}
