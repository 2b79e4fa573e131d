/*
 * Creates the pub_cant table the first time the database file is opened and fills it line by line
 * from a raw CSV resource. The version is fixed at 1 and onUpgrade is empty, so a database file
 * that already exists keeps its rows as they are.
 */
package com.quarora.futurefinance.utils.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quarora.fututefinance.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 城市数据库: 首次打开时由 res/raw/pub_cant.csv (cant_code,cant_name,super_code) 建表, 省份的 super_code 为 "CN"
 */
final class CityDatabaseOpenHelper extends SQLiteOpenHelper {
	private final Context context;

	CityDatabaseOpenHelper(CityDataManager manager, Context context, String name) {
		super(context, name, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table pub_cant(cant_code text primary key, cant_name text, super_code text)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getResources().openRawResource(R.raw.pub_cant), "UTF-8"));
			// Every line is inserted, so the resource has no header; splitting on commas must
			// yield the three columns, and a repeated cant_code breaks the primary key.
			for (String line; (line = reader.readLine()) != null;) {
				db.execSQL("insert into pub_cant(cant_code,cant_name,super_code) values(?,?,?)", line.split(","));
			}
			reader.close();
		} catch (IOException e) {
			// The IOException is rethrown unchecked; SQLiteOpenHelper runs onCreate inside a
			// transaction, so a failure does not leave a half-filled table committed.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
