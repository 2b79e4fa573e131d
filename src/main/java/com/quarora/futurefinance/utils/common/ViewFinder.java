package com.quarora.futurefinance.utils.common;

import android.util.SparseArray;
import android.view.View;

public final class ViewFinder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(View parent, int id) {
		SparseArray<View> holder = (SparseArray<View>) parent.getTag();
		if (holder == null) {
			holder = new SparseArray<View>();
			parent.setTag(holder);
		}

		View target = holder.get(id);
		if (target == null) {
			target = parent.findViewById(id);
			holder.put(id, target);
		}

		return (T) target;
	}

}
