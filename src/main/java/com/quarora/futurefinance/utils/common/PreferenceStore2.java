/*
 * Boolean get and put on the private "mydata" preferences file. One editor is held for the
 * instance's lifetime, and each put commits it.
 */
package com.quarora.futurefinance.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore2 {
	
	   private SharedPreferences.Editor editor;
	    private SharedPreferences prefs;

		public PreferenceStore2(Context context) {
			 prefs = context.getSharedPreferences("mydata", Context.MODE_PRIVATE);
			 editor =prefs.edit();
		}
	    public boolean getBoolean(String key) {
			// A missing key reads as false here and as true in getBooleanDefaultTrue.
			return prefs.getBoolean(key, false);
		}
		public boolean putBoolean(String key, boolean b){	
			editor.putBoolean(key, b);
			return editor.commit();
		}

		public boolean getBooleanDefaultTrue(String Update) {
			return prefs.getBoolean(Update, true);
		}
	    
}
