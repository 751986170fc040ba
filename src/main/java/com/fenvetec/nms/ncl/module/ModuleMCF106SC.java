package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * Module class of the AT-MCF106SC.
 */
public class ModuleMCF106SC extends ModuleTemplate
{
	PartsRJ45[] networkPorts; // RJ45 (MCF106) Ports
	PartsFoil[] fiberPortFX; // Fiber (MCF106SC)
	PartsRJ45 networkPort1 = new PartsRJ45(); // Network RJ45 Port 1

	// Terminal port and LEDs (power) logic module (MCF106)
	PartsTransparent terminalPort = new PartsTransparent();
	PartsLED mainLED = new PartsLED();
	PartsLED bckpLED = new PartsLED();
	PartsRect linkTest = new PartsRect(); // LinkTest button
	// LEDs on LinkTest Port
	PartsLED lkTestALed = new PartsLED(); // LinkTest port A for channels 1 -6
	PartsLED lkTestBLed = new PartsLED(); // LinkTest port B for channels 1 -6

	/**
	 * Runs preInit, jbInit and postInit in that order. An exception is only printed, so
	 * construction completes even when a step fails partway.
	 */
	public ModuleMCF106SC() // constructor
	{
		try
		{
			preInit();
			jbInit();
			postInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		// Keep equal to imageWidth and imageHeight in defineModule (688 x 98).
		setSize(new Dimension(688, 98));
	}

	protected void defineModule()
	{
		moduleName = "AT-MCF106";
		imageName = "/com/fenvetec/nms/ncl/module/image/at-mcf106.gif";
		imageWidth = 688;
		imageHeight = 98;
	}

	protected void initParts()
	{
		{// ---------------------------------------
			// Rows are {x, y, width, height}; array index follows row order. Ports repeat every 85
			// px: 38 + 5 * 85 = 463.
			final int[][] pos =
			{
			{ 38, 43, 20, 16 },
			{ 123, 43, 20, 16 },
			{ 208, 43, 20, 16 },
			{ 293, 43, 20, 16 },
			{ 378, 43, 20, 16 },
			{ 463, 43, 20, 16 } };
			networkPorts = addParts(new PartsRJ45(), pos);
		}
		{ // fiberOptic SC port
			// Each SC box is 33 px right of and 3 px below its RJ45 port (38 -> 71, 43 -> 46), at
			// the same 85 px pitch.
			final int[][] pos =
			{
			{ 71, 46, 32, 10 },
			{ 156, 46, 32, 10 },
			{ 241, 46, 32, 10 },
			{ 326, 46, 32, 10 },
			{ 411, 46, 32, 10 },
			{ 496, 46, 32, 10 } };
			fiberPortFX = addParts(new PartsFoil(), pos);
		}
		{ // Network RJ45 Port 1
			addParts(networkPort1, 569, 65, 20, 16);
		}
		{ // Terminal port
			addParts(terminalPort, 606, 64, 21, 21);
			terminalPort.setPartsID(100);
		} // ---------------------------------------
		{ // LED power Main and backup
			// Backup LED sits 10 px above main (66 vs 76) at the same x.
			addParts(mainLED, 644, 76, 5, 5);
			addParts(bckpLED, 644, 66, 5, 5);
		} // -----------------------------------------------
		{ // Link Test Button
			addParts(linkTest, 610, 31, 7, 14);
		}
		{ // LEDs for LinkTest Ports A and B
			addParts(lkTestALed, 576, 30, 5, 5);
			addParts(lkTestBLed, 576, 40, 5, 5);
		}
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
	{
		// maxPortCount is ignored; the helper always gets six channels.
		return new MenuHelperMCF106SC(snmpStack, 6);
	}

	void setNetworkPortAction()
	{
		// Both entries read the same variable and the value 1L. Only the second argument and the
		// action name tell them apart.
		PartsAction[] partsAction =
		{
		new PartsAction("chTPLink106vII.$", 0 /* stat */,
				1L /* port state up */, "turnOnGreen"),
		new PartsAction("chTPLink106vII.$", 1 /* stat */,
				1L/* port state down */, "portLinkDown") };
		setPartsAction(networkPorts, partsAction, 1);
		setContextMenu(networkPorts, 1);

	}

	void setNetworkFiberAction()
	{
		PartsAction[] partsAction =
		{
		new PartsAction("chFOLink106vII.$", 0 /* stat */,
				1L /* port state up */, "turnOnGreen"),
		new PartsAction("chFOLink106vII.$", 1 /* stat */,
				1L/* port state down */, "portLinkDown") };
		setPartsAction(fiberPortFX, partsAction, 1);
		setContextMenu(fiberPortFX, 1);

	}

	void setnetworkPort1Action()
	{
		PartsAction partsAction[] =
		{ new PartsAction("ifOperStatus.13", 0/* ifOperation status */, 1L,
				"turnOnGreen") }; // port state up

		setPartsAction(networkPort1, partsAction, 1);
		// 7 is one past the six channel ports.
		setContextMenu(networkPort1, 7);
	}

	void setTerminalPortAction()
	{
		setContextMenu(terminalPort);
	}

	void setBckpLEDAction()
	{ // LED power backup
		PartsAction[] partsAction =
		{ new PartsAction("backupPSUStatus.0", 0, /* backup power working */1L,
				"turnOnGreen") };
		setPartsAction(bckpLED, partsAction, 1); // Working backup Power Supply LED
	}

	void setMainLEDAction()
	{ // LED power Main
		PartsAction[] partsAction =
		{ new PartsAction("mainPSUStatus.0", 0, /* main power working */1L,
				"turnOnGreen") };
		setPartsAction(mainLED, partsAction, 1); // Working main Power Supply LED
	}

	/* LinkTest LED for ports A */
	void setLkTestALedAction()
	{
		getStackNumber();
		PartsAction[] partsAction =
		{ new PartsAction("channels1To6Mode.0", 1, 1L,
				"turnOnGreen") };
		// odd LED ( upper one on the PIC) ON
		setPartsAction(lkTestALed, partsAction, 1);
	}

	/* LinkTest LED for ports B */
	void setLkTestBLedAction()
	{
		getStackNumber();
		// Matches 0L where LED A matches 1L on the same variable, so the two LEDs never light for
		// the same value.
		PartsAction[] partsAction =
		{ new PartsAction("channels1To6Mode.0", 1, 0L,
				"turnOnGreen") };
		// Even LED ON
		setPartsAction(lkTestBLed, partsAction, 1);
	}

	/* LinkTest button */
	void setLinkTestButtonAction()
	{
		setContextMenu(linkTest); // set context menu with right click on the button
	}

	/**
	 * Every part gets its actions and menus before startPolling, so polling never runs against an
	 * unwired part.
	 */
	public void open()
	{
		setNetworkFiberAction();
		setNetworkPortAction();
		setTerminalPortAction();
		setnetworkPort1Action();
		setMainLEDAction(); // main power
		setBckpLEDAction(); // backup power
		setLinkTestButtonAction(); // for linkTest
		setLkTestALedAction();
		setLkTestBLedAction();
		startPolling();
	}
}
