/*
 * Hosts the full-screen chart. onCreate reads the contract name, symbol and pid from the launching
 * Intent and sets the ac_full_screen layout, and FullScreenFragment reads the name and symbol
 * through the getters.
 */
package com.quarora.futurefinance.future;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.fututefinance.R;

/**
 * 期货全屏 分时 k线
 */
public class FullScreenMarketActivity extends FragmentActivity {

	private String name;
	private String symbol;
	private int pid;
     public final String getName(){
    	return name;
    }public final String getSymbol(){
    	return symbol;
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		// The symbol extra must be present, because FullScreenFragment calls equals on
		// getSymbol().
		symbol = intent.getStringExtra("symbol");
        // pid defaults to 0 and is used only in the log line.
        pid = intent.getIntExtra("pid", 0);
        Logger.log("name + oid", name+"***"+pid);
		setContentView(R.layout.ac_full_screen);
	}
	
}
