/*
 * Holds one shared handler instance in an implicitly public static final interface field.
 */
package com.quarora.futurefinance.future.listener;

import de.a.a.f;

public interface SocketHandlerHolder {
	de.a.a.d handler = new f();
}
