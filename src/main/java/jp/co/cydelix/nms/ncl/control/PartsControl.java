/*
 * Base of the panel parts: a transparent Swing component that hands every SnmpControl call on to
 * its own SnmpControlSupport and shows its popup menu on a right-click. The support is built with
 * this part as its control, so response actions receive the part itself and can call its methods
 * by name. Call setParent and setUsePolling before initPolling, because initPolling builds a
 * Polling from the session only when none was given. startPolling and stopPolling do nothing until
 * a Polling exists.
 */
package jp.co.cydelix.nms.ncl.control;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.snmp.ResponseAction;
import jp.co.cydelix.nms.ncl.snmp.SnmpControl;
import jp.co.cydelix.nms.snmpapi.Polling;
import jp.co.cydelix.nms.snmpapi.SnmpSession;

/**
 * The base of every front-panel part: a component placed by XY constraints that polls MIB
 * values (SnmpControl), carries a part id and shows its popup menu on a right-click. It draws
 * itself with plain shapes and colours.
 */
public class PartsControl extends JComponent implements SnmpControl {
	private final SnmpControlSupport snmpControl = new SnmpControlSupport(this);
	private final JPopupMenu popupMenu = new JPopupMenu();
	private int partsID = 0;

	public PartsControl() {
		setOpaque(false);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// Both press and release are checked because AWT platforms differ on which of the
				// two reports isPopupTrigger.
				showPopup(e);
			}

			public void mouseReleased(MouseEvent e) {
				showPopup(e);
			}
		});
	}

	private void showPopup(MouseEvent e) {
		// A menu with no items is never shown, so parts without menu entries ignore right-clicks.
		if (e.isPopupTrigger() && popupMenu.getComponentCount() > 0) {
			popupMenu.show(this, e.getX(), e.getY());
		}
	}

	public JPopupMenu getPopupMenu() {
		return popupMenu;
	}

	public int getPartsID() {
		return partsID;
	}

	public void setPartsID(int partsID) {
		this.partsID = partsID;
	}

	public Dimension getPreferredSize() {
		// A part is 16 by 16 unless setPreferredSize was called on it.
		return isPreferredSizeSet() ? super.getPreferredSize() : new Dimension(16, 16);
	}

	protected void paintComponent(Graphics g) {
		g.setColor(Color.darkGray);
		// The size is reduced by one so that the outline's right and bottom edges fall inside the
		// component.
		g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
	}

	// ---------------------------------------------------------------- SnmpControl

	public void setUsePolling(boolean usePolling) {
		snmpControl.setUsePolling(usePolling);
	}

	public void setMibVariableName(String[] names) {
		snmpControl.setMibVariableName(names);
	}

	public void setResponseAction(ResponseAction action) {
		snmpControl.setResponseAction(action);
	}

	public void setParent(SnmpSession session) {
		snmpControl.setParent(session);
	}

	public void setParent(Polling polling) {
		snmpControl.setParent(polling);
	}

	public void initPolling() {
		snmpControl.initPolling();
	}

	public Polling getPolling() {
		return snmpControl.getPolling();
	}

	public void startPolling() {
		snmpControl.startPolling();
	}

	public void stopPolling() {
		snmpControl.stopPolling();
	}
}
