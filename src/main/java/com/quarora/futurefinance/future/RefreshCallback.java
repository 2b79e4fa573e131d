/*
 * A callback interface with a single method, onRefresh, which takes no arguments and returns
 * nothing.
 */
package com.quarora.futurefinance.future;

public abstract interface RefreshCallback {

	public abstract void onRefresh();
}
