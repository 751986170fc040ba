/*
 * Draws one AT-CV102/2 card on a 36 by 291 panel and ties its fiber port, copper port, mode button
 * and four LEDs to SNMP objects of its line card. The constructor saves the interface index and
 * card number and then runs preInit, jbInit and postInit. open attaches polled rules: the ports
 * follow cvPortSpeed and cvPortLinkStatus under the card number, each LED follows one value of
 * cvModuleOperModeConfig, and the mode button gets a context menu. createMenuHelper scans the
 * slots for a management module type to choose which menu helper class to build.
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

public class CV5000SlotCV1022 extends ModuleTemplate {

	PartsFoil fxPorts = new PartsFoil();
	PartsRJ45 txPorts = new PartsRJ45();
	PartsRect mode = new PartsRect();
	PartsLED smlLED = new PartsLED();
	PartsLED mlLED = new PartsLED();
	PartsLED ltLED = new PartsLED();
	PartsLED lcmLED = new PartsLED();
	public static final int ports_Per_Card = 2;
	/**
	 * Used to build every OID of this card, e.g. card 5 reads "cvModuleOperModeConfig.5".
	 */
	private int lineCardNumber;
	/**
	 * Given to setPartsAction for both ports only.
	 */
	private int portIfIndex;

	public CV5000SlotCV1022(int portIfIndex, int lineCardNumber) {

		this.portIfIndex = portIfIndex;
		this.lineCardNumber = lineCardNumber;
		try {

			// An exception in any of these steps is printed and not rethrown, so the new object
			// can be left partly initialized.
			preInit();

			jbInit();

			postInit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {

		// Needs imageWidth and imageHeight to already carry defineModule's 36 and 291, or the
		// panel gets the wrong size.
		this.setSize(new Dimension(imageWidth, imageHeight));

	}

	protected void defineModule() {

		moduleName = "AT-CV102/2";

		basePortCount = 2;

		imageName = "/com/fenvetec/nms/ncl/module/image/at-cv102_2vertical.gif";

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
		// For card 5 this yields "5.$", so the rules below read "cvPortSpeed.5.$" and
		// "cvPortLinkStatus.5.$".
		String moduleNumber = new StringBuffer().append(lineCardNumber)
				.append(".$").toString();
		PartsAction[] partsAction = {
				new PartsAction(new StringBuffer().append("cvPortSpeed.").append(
						moduleNumber).toString(), 0, 2L, "turnOnGreen"),
				new PartsAction(new StringBuffer().append("cvPortLinkStatus.")
						.append(moduleNumber).toString(), 0, 1L, "portLinkDown") };
		// Speed value 2 maps to "turnOnGreen" and link status value 1 maps to "portLinkDown"; the
		// copper port passes 2 where this passes 1.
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
		// Identical OIDs to the fiber port; only the speed action name "turnOnGreen_100" and the
		// argument 2 differ.
		setPartsAction(txPorts, partsAction, 2, portIfIndex);
	}

	void setModeButtonAction() {
		setContextMenu(mode);
	}

	void setSmlLEDsAction() {
		// The four LEDs watch one object, cvModuleOperModeConfig.<card>, each bound to a single
		// value: smlLED 1, mlLED 2, ltLED 5, lcmLED 6. Flag 0 maps that value to "turnOnGreen" and
		// flag 1 maps it to "turnOff".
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
		// Polls cvModuleType.1 to cvModuleType.18 and keeps the last type containing "cv5m0" at an
		// index above 0 ("at-cv5m01" matches at 2). Slots with no reply are skipped, and no match
		// returns "".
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

		// The empty result is the interned "" literal itself, so this reference comparison detects
		// it, and no menu helper is built.
		if (mgmt != "") {

			// Exact "at-cv5m01" builds MenuHelperCV5000; every other matching type builds
			// MenuHelperCV5000M02.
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
		// The rules are all registered first, and startPolling runs last.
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
