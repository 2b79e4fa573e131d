/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.quarora.futurefinance.views.self;

public interface OnClearListener {
}
