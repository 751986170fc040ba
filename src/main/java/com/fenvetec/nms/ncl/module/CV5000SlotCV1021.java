/*
 * Draws one AT-CV102/1 card as a 36 by 291 panel and binds its parts to SNMP objects of its line
 * card. The constructor stores the interface index and card number, then runs preInit, jbInit and
 * postInit in that order. initParts places a fiber port, a copper port, a mode button and four
 * LEDs. open attaches polled rules: the ports follow cvPortSpeed and cvPortLinkStatus under the
 * card number, each LED follows one value of cvModuleOperModeConfig, and the mode button gets a
 * context menu. createMenuHelper picks a menu helper class by scanning slots for a management
 * module type.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class CV5000SlotCV1021 extends ModuleTemplate {

	PartsFoil fxPorts = new PartsFoil();
	PartsRJ45 txPorts = new PartsRJ45();
	PartsRect mode = new PartsRect();
	PartsLED smlLED = new PartsLED();
	PartsLED mlLED = new PartsLED();
	PartsLED ltLED = new PartsLED();
	PartsLED lcmLED = new PartsLED();
	public static final int ports_Per_Card = 2;
	/**
	 * Card number appended to every OID this card builds, e.g. 3 gives "cvModuleOperModeConfig.3".
	 */
	private int lineCardNumber;
	/**
	 * Interface index passed with both port parts to setPartsAction; the LEDs and mode button do
	 * not use it.
	 */
	private int portIfIndex;

	public CV5000SlotCV1021(int portIfIndex, int lineCardNumber) {

		this.portIfIndex = portIfIndex;
		this.lineCardNumber = lineCardNumber;
		try {

			// Any exception from these three steps is printed and swallowed, so the constructor
			// still returns an object that may be only partly set up.
			preInit();

			jbInit();

			postInit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {

		// Sizes the panel from imageWidth and imageHeight, so those fields must already hold the
		// 36 and 291 that defineModule assigns.
		this.setSize(new Dimension(imageWidth, imageHeight));

	}

	protected void defineModule() {

		moduleName = "AT-CV102/1";

		basePortCount = 2;

		imageName = "/com/fenvetec/nms/ncl/module/image/at-cv102_1vertical.gif";

		imageWidth = 36;
		imageHeight = 291;

	}

	protected void initParts() {
		// FX Port
		addParts(fxPorts, 12, 68, 11, 31);
		fxPorts.setDirection(3);
		// TX Port
		addParts(txPorts, 12, 143, 16, 20);
		txPorts.setDirection(1);

		// Front panel button
		addParts(mode, 8, 210, 6, 7);
		addParts(ltLED, 8, 220, 5, 5);
		addParts(smlLED, 8, 230, 5, 5);
		addParts(mlLED, 8, 240, 5, 5);
		addParts(lcmLED, 8, 250, 5, 5);
	}

	void setFxPortsAction() {
		// Card number followed by ".$"; with lineCardNumber 3 the speed OID becomes
		// "cvPortSpeed.3.$".
		String moduleNumber = new StringBuffer().append(lineCardNumber)
				.append(".$").toString();
		PartsAction[] partsAction = {
				new PartsAction(new StringBuffer().append("cvPortSpeed.").append(
						moduleNumber).toString(), 0, 2L, "turnOnGreen"),
				new PartsAction(new StringBuffer().append("cvPortLinkStatus.")
						.append(moduleNumber).toString(), 0, 1L, "portLinkDown") };
		// Two rules drive the fiber port: speed value 2 maps to "turnOnGreen" and link status
		// value 1 maps to "portLinkDown". The argument 1 here is 2 for the copper port.
		setPartsAction(fxPorts, partsAction, 1, portIfIndex);
	}

	void setTxPortsAction() {
		String moduleNumber = new StringBuffer().append(lineCardNumber)
				.append(".$").toString();
		PartsAction[] partsAction = {
				new PartsAction(new StringBuffer().append("cvPortSpeed.").append(
						moduleNumber).toString(), 0, 2L, "turnOnGreen_100"),
				new PartsAction(new StringBuffer().append("cvPortLinkStatus.")
						.append(moduleNumber).toString(), 0, 1L, "portLinkDown") };
		// Uses the same OIDs and link rule as the fiber port, but speed value 2 maps to
		// "turnOnGreen_100" and the argument is 2 instead of 1.
		setPartsAction(txPorts, partsAction, 2, portIfIndex);
	}

	void setModeButtonAction() {
		setContextMenu(mode);
	}

	void setSmlLEDsAction() {
		// Every LED reads the same cvModuleOperModeConfig.<card> object and is tied to one of its
		// values: 1 here, 2 for mlLED, 5 for ltLED, 6 for lcmLED. Each pair matches flag 0 with
		// "turnOnGreen" and flag 1 with "turnOff" for that value.
		PartsAction[] partsAction = {
				new PartsAction(new StringBuffer().append(
						"cvModuleOperModeConfig.").append(lineCardNumber)
						.toString(), 0, 1L, "turnOnGreen"),
				new PartsAction(new StringBuffer().append(
						"cvModuleOperModeConfig.").append(lineCardNumber)
						.toString(), 1, 1L, "turnOff") };

		setPartsAction(smlLED, partsAction, 1);
	}

	void setMlLEDsAction() {
		PartsAction[] partsAction = {
				new PartsAction(new StringBuffer().append(
						"cvModuleOperModeConfig.").append(lineCardNumber)
						.toString(), 0, 2L, "turnOnGreen"),
				new PartsAction(new StringBuffer().append(
						"cvModuleOperModeConfig.").append(lineCardNumber)
						.toString(), 1, 2L, "turnOff") };

		setPartsAction(mlLED, partsAction, 1);
	}

	void setLtLEDsAction() {
		PartsAction[] partsAction = {
				new PartsAction(new StringBuffer().append(
						"cvModuleOperModeConfig.").append(lineCardNumber)
						.toString(), 0, 5L, "turnOnGreen"),
				new PartsAction(new StringBuffer().append(
						"cvModuleOperModeConfig.").append(lineCardNumber)
						.toString(), 1, 5L, "turnOff") };

		setPartsAction(ltLED, partsAction, 1);
	}

	void setLcmLEDsAction() {
		PartsAction[] partsAction = {
				new PartsAction(new StringBuffer().append(
						"cvModuleOperModeConfig.").append(lineCardNumber)
						.toString(), 0, 6L, "turnOnGreen"),
				new PartsAction(new StringBuffer().append(
						"cvModuleOperModeConfig.").append(lineCardNumber)
						.toString(), 1, 6L, "turnOff") };

		setPartsAction(lcmLED, partsAction, 1);
	}

	public String managementPresent() 
	{
		String modulePresent = "";
		String moduleType = null;

		SnmpVariable v;
		// Reads cvModuleType for slots 1 to 18 and keeps the type of the last slot whose text
		// holds "cv5m0" after its first character, as "at-cv5m01" does at index 2. Null replies
		// are skipped, and no match leaves the empty string.
		for (int i = 1; i <= 18; i++) {
			v = SnmpAccess.snmpGet(new StringBuffer().append(
					"cvModuleType.").append(i).toString());
			if (v != null)
			{
				moduleType = v.getStringValue();
				if(moduleType.indexOf("cv5m0") > 0)
				{
					modulePresent = moduleType;
				}
			}
		}

		return modulePresent;
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {

		MenuHelper menuHelper = null;

		String mgmt = managementPresent();

		// When nothing matched, managementPresent returns the same interned "" literal, so this
		// reference test catches that case and the method returns null.
		if (mgmt != "") {

			// Only the exact type "at-cv5m01" selects MenuHelperCV5000; any other matching type
			// selects MenuHelperCV5000M02.
			if (mgmt.equals("at-cv5m01")) {

				menuHelper = new MenuHelperCV5000(snmpStack, maxPortCount,
						lineCardNumber);
			} else {

				menuHelper = new MenuHelperCV5000M02(snmpStack, maxPortCount,
						lineCardNumber);

			}

		}

		return menuHelper;

	}

	public void open() {
		// Every part gets its rules before startPolling, so polling begins with all of them
		// registered.
		setFxPortsAction();
		setTxPortsAction();
		setModeButtonAction();
		setSmlLEDsAction();
		setMlLEDsAction();
		setLtLEDsAction();
		setLcmLEDsAction();
		startPolling();
	}
}
