/*
 * Exposes one shared dispatcher instance; interface fields are implicitly public static final.
 */
package com.quarora.futurefinance.future.listener;

import de.a.a.f;

public interface SocketDispatcherHolder {
	de.a.a.d dispatcher = new f();
}
