/*
 * Single-method callback interface; onDone is called to report that some work has finished.
 */
package com.quarora.futurefinance.future;

public interface DoneCallback {
	void onDone();
}
