/*
 * Finds child views by id and caches them in a SparseArray stored as the parent's tag, so repeated
 * lookups on the same parent skip findViewById; find and get both delegate to findView.
 */
package com.quarora.futurefinance.utils.common;

import android.util.SparseArray;
import android.view.View;

public final class ViewFinder {

	public static <T extends View> T find(View parent, int id) {
		return findView(parent, id);
	}

	public static <T extends View> T get(View parent, int id) {
		return findView(parent, id);
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(View parent, int id) {
		// The parent's tag must be unset or this cache; any other tag object throws
		// ClassCastException.
		SparseArray<View> holder = (SparseArray<View>) parent.getTag();
		if (holder == null) {
			holder = new SparseArray<View>();
			parent.setTag(holder);
		}

		View target = holder.get(id);
		// A null from findViewById is stored but still fails this check, so a missing id is
		// searched again on every call.
		if (target == null) {
			target = parent.findViewById(id);
			holder.put(id, target);
		}

		// Unchecked cast: asking for the wrong view subtype throws ClassCastException where the
		// caller assigns the result.
		return (T) target;
	}

}
