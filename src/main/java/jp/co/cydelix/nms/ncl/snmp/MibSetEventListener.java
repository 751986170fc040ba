/*
 * Receives a MibSetEvent, which holds the written variable and its value.
 */
package jp.co.cydelix.nms.ncl.snmp;

import java.util.EventListener;

public interface MibSetEventListener extends EventListener {
	void mibSet(MibSetEvent e);
}
