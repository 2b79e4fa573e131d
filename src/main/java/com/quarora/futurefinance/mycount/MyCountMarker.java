/*
 * Empty public interface in this package with no members.
 */
package com.quarora.futurefinance.mycount;

public interface MyCountMarker {
}
