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
 * Module class of the AT-MCF06SC.
 */

public class ModuleMCF06SC extends ModuleTemplate
{
	// RJ45 (AT-MCF06) Ports
	PartsRJ45[] networkPorts;
	// Terminal port button (AT-MCF06)
	PartsTransparent terminalPort = new PartsTransparent();
	// LEDs (power) logic module (AT-MCF06)
	PartsLED[] mainLED;
	PartsLED[] bckpLED;

	// Network RJ45 Port 1 (AT-MCF06)
	PartsRJ45 networkPort1 = new PartsRJ45();

	// LED on LinkTest port A for channels 1 - 6
	PartsLED LkTestALed = new PartsLED();
	// LED on LinkTest port B for channels 1 - 6
	PartsLED LkTestBLed = new PartsLED();
	// LinkTest port B button
	PartsRect LinkTestB = new PartsRect();
	
	// Fiber (AT-MCF06)
	PartsFoil[] fiberPortFX;
	
	/**
	 * Runs preInit, jbInit and postInit in that order. Any exception is only printed, so a failing
	 * step leaves a partly built module instead of failing construction.
	 */
	public ModuleMCF06SC()// constructor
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
		// Must stay equal to imageWidth and imageHeight in defineModule (688 x 98), or the panel
		// and the front-panel image disagree in size.
		setSize(new Dimension(688, 98));
	}
	
	protected void defineModule()
	{
		moduleName = "AT-MCF06";
		imageName = "/com/fenvetec/nms/ncl/module/image/at-mcf06.gif";
		imageWidth = 688;
		imageHeight = 98;
	}

	protected void initParts()
	{
		{
			// Each row is {x, y, width, height} in image pixels, and array index follows row
			// order. Ports sit 85 px apart: 38 + 5 * 85 = 463.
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
		{
			// Each fiber box sits 33 px right of and 3 px below its RJ45 port (38 -> 71, 43 ->
			// 46), with the same 85 px pitch.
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

		{ // Add the terminal port
			addParts(terminalPort, 606, 64, 21, 21);
			terminalPort.setPartsID(100);
		}
		{ // Network RJ45 Port 1
			addParts(networkPort1, 568, 65, 20, 16);
		}
		{ // LED power Main and backup		
			// A one-row table, so mainLED and bckpLED come back as one-element arrays, unlike the
			// single parts added below.
			mainLED = addParts(new PartsLED(), new int[][]
			{{ 643, 76, 5, 5 }
			});
			bckpLED = addParts(new PartsLED(), new int[][]
			{{ 643, 66, 5, 5 }
			});
		}
		{ // LED on LinkTest port A
			addParts(LkTestALed, 575, 30, 5, 5);
		}
		{ // LED on LinkTest port B
			addParts(LkTestBLed, 575, 40, 5, 5);
		}
		{ // Add the linkTestB	
			addParts(LinkTestB, 610, 31, 7, 14);
		}
	}
	
	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
	{
		// maxPortCount is ignored; this module always passes six channels.
		return new MenuHelperMCF06SC(snmpStack, 6);
	}

	void setNetworkPortAction()
	{
		// Both entries watch the same variable with the value 1L. They differ only in the second
		// argument and the action name.
		PartsAction[] partsAction =
		{
		new PartsAction("chTPLink06.$", 0 /* stat */,
				1L /* port state up */, "turnOnGreen"),
		new PartsAction("chTPLink06.$", 1 /* stat */,
				1L/* port state down */, "portLinkDown") };

		setPartsAction(networkPorts, partsAction, 1);
		setContextMenu(networkPorts, 1);
	}

	void setNetworkFiberAction()
	{
		PartsAction[] partsAction =
		{
		new PartsAction("chFOLink06.$", 0 /* stat */,
				1L /* port state up */, "turnOnGreen"),
		new PartsAction("chFOLink06.$", 1 /* stat */,
				1L/* port state down */, "portLinkDown") };

		setPartsAction(fiberPortFX, partsAction, 1);
		setContextMenu(fiberPortFX, 1);
	}

	void setTerminalPortAction()
	{
		setContextMenu(terminalPort);
	}

	void setMainLEDAction()
	{
		PartsAction[] partsAction =
		{ new PartsAction("mainPSUStatus.0", 0, /* main power working */1L,
				"turnOnGreen") };
		setPartsAction(mainLED, partsAction, 1); // Working Main Power Supply -
		// LED Green
	}

	void setBckpLEDAction()
	{
		PartsAction[] partsAction =
		{ new PartsAction("backupPSUStatus.0", 0, /* backup power working */1L,
				"turnOnGreen") };
		setPartsAction(bckpLED, partsAction, 1); // Working Backup Power Supply -
		// LED Green
	}

	/* LinkTest LED for ports A */
	void setLkTestALedAction()
	{
		getStackNumber();
		PartsAction[] partsAction =
		{ new PartsAction("channels1To6Mode.0", 1, 1L,
				"turnOnGreen") };
		// odd LED ON - Green
		setPartsAction(LkTestALed, partsAction, 1);
	}

	/* LinkTest LED for ports B */
	void setLkTestBLedAction()
	{
		getStackNumber();
		// Same variable as LED A but matches 0L instead of 1L, so no single value turns both LEDs
		// green.
		PartsAction[] partsAction =
		{ new PartsAction("channels1To6Mode.0", 1, 0L,
				"turnOnGreen") };
		// Even LED ON - Green
		setPartsAction(LkTestBLed, partsAction, 1);
	}

	/* LinkTest Status of ports */
	void setLinkTestBButtonAction()
	{
		setContextMenu(LinkTestB); // set context menu with right click on button
	}

	void setNetworkPort1Action()
	{
		PartsAction partsAction[] =
		{ new PartsAction("ifOperStatus.13", 0/* ifOperation status */, 1L,
				"turnOnGreen") }; // port state up
		setPartsAction(networkPort1, partsAction, 1);
		// 7 is one past the six channel ports.
		setContextMenu(networkPort1, 7);
	}
	
	/**
	 * Registers every part's actions and menus first and starts polling last, so the first poll
	 * finds all parts wired.
	 */
	public void open()
	{
		setNetworkFiberAction();
		setNetworkPortAction();
		setTerminalPortAction();
		setNetworkPort1Action();
		setMainLEDAction();
		setBckpLEDAction();
		setLkTestALedAction();
		setLkTestBLedAction();
		setLinkTestBButtonAction(); // for linkTestB
		startPolling();
	}
}
