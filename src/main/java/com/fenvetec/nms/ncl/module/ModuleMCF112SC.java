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
 * Module view of the AT-MCF112: twelve RJ45 and twelve fiber channel ports in two rows of six,
 * management and terminal ports, two LinkTest buttons with two LEDs each, and main and backup
 * power LEDs.
 */
public class ModuleMCF112SC extends ModuleTemplate
{
	PartsRJ45[] networkPorts; // all the RJ45 ports
	PartsFoil[] fiberPortFX; // all the fiber ports
	// LinkTest button B
	PartsRect linkTestB = new PartsRect();
	// LinkTest button A
	PartsTransparent linkTestA = new PartsTransparent();
	PartsLED lkTestALed = new PartsLED(); // LEDs for LinkTest button A
	PartsLED lkTestBLed = new PartsLED();
	PartsLED lkTestCLed = new PartsLED(); // LEDs for LinkTest button B
	PartsLED lkTestDLed = new PartsLED();
	PartsRJ45 mgtPort = new PartsRJ45(); // Management port
	PartsTransparent terminalPort = new PartsTransparent(); // Terminal port button
	PartsLED mainLED = new PartsLED(); // Main and Backup LEDs logic module
	PartsLED bckpLED = new PartsLED();

	/**
	 * Runs preInit, jbInit and postInit in that order. Exceptions are only printed, so a failed
	 * step leaves a partly built module.
	 */
	public ModuleMCF112SC() // constructor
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
		// Keep equal to imageWidth and imageHeight in defineModule (688 x 138). This is taller
		// than the single-row modules because there are two rows of ports.
		setSize(new Dimension(688, 138));
	}

	protected void defineModule()
	{
		moduleName = "AT-MCF112";
		imageName = "/com/fenvetec/nms/ncl/module/image/at-mcf112.gif";
		imageWidth = 688;
		imageHeight = 138;
	}

	protected void initParts()
	{
		{// ---------------------------------------
			// Rows are {x, y, width, height}. Indices 0-5 form the top row at y 38 and indices
			// 6-11 the bottom row at y 87, 49 px lower. Columns repeat every 85 px: 36 + 5 * 85 =
			// 461.
			final int[][] pos =
			{
			{ 36, 38, 20, 16 },
			{ 121, 38, 20, 16 },
			{ 206, 38, 20, 16 },
			{ 291, 38, 20, 16 },
			{ 376, 38, 20, 16 },
			{ 461, 38, 20, 16 },
			{ 36, 87, 20, 16 },
			{ 121, 87, 20, 16 },
			{ 206, 87, 20, 16 },
			{ 291, 87, 20, 16 },
			{ 376, 87, 20, 16 },
			{ 461, 87, 20, 16 } };
			networkPorts = addParts(new PartsRJ45(), pos);
		}
		{ // ---------------------------------------
			// Each fiber box is 33 px right of and 3 px below its RJ45 port (36 -> 69, 38 -> 41),
			// and keeps the same index order.
			final int[][] pos =
			{
			{ 69, 41, 32, 10 },
			{ 154, 41, 32, 10 },
			{ 239, 41, 32, 10 },
			{ 324, 41, 32, 10 },
			{ 409, 41, 32, 10 },
			{ 494, 41, 32, 10 },
			{ 69, 90, 32, 10 },
			{ 154, 90, 32, 10 },
			{ 239, 90, 32, 10 },
			{ 324, 90, 32, 10 },
			{ 409, 90, 32, 10 },
			{ 494, 90, 32, 10 } };
			fiberPortFX = addParts(new PartsFoil(), pos);
		}

		{
			// add the terminal port
			addParts(terminalPort, 608, 97, 21, 21);
			terminalPort.setPartsID(100);
		} // ---------------------------------------
		{
			addParts(mgtPort, 569, 98, 20, 16); // add management RJ45 port
		}
		{
			// add the linkTestA
			addParts(linkTestA, 602, 46, 7, 14);
		}
		{ // add the linkTestB	
			addParts(linkTestB, 659, 46, 7, 14);
		} // -----------------------------------------------
		{ // for lkTestALed LED LinkTest button A
			// LEDs A and B stack 10 px apart (44, 54) left of linkTestA. C and D repeat this 57 px
			// further right, next to linkTestB.
			addParts(lkTestALed, 565, 44, 5, 5);
		}
		{ // for lkTestBLed LED LinkTest button A
			addParts(lkTestBLed, 565, 54, 5, 5);
		}
		{ // for lkTestCLed LED for LinkTest Button B
			addParts(lkTestCLed, 622, 44, 5, 5);
		}
		{ // for lkTestDLed LED for LinkTest Button B 
			addParts(lkTestDLed, 622, 54, 5, 5);
		}
		{ // mainLed LED MAIN
			addParts(mainLED, 644, 116, 5, 5);
		}
		{ // backLed LED BACK
			addParts(bckpLED, 644, 106, 5, 5);
		}
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
	{
		// maxPortCount is ignored; the helper always gets twelve channels.
		return new MenuHelperMCF112SC(snmpStack, 12);
	}

	// context menu for network port (AT-MCF112)
	void setNetworkPortAction()
	{
		// Both entries watch the same variable with the value 1L. They differ only in the second
		// argument and the action name.
		PartsAction[] partsAction =
		{
		new PartsAction("chTPLink112vII.$", 0 /* stat */,
				1L /* port state up */, "turnOnGreen"),
		new PartsAction("chTPLink112vII.$", 1 /* stat */,
				1L/* port state down */, "portLinkDown") };
		setPartsAction(networkPorts, partsAction, 1);
		setContextMenu(networkPorts, 1);
	}

	// context menu for fiber port (AT-MCF112)
	void setNetworkFiberAction()
	{
		PartsAction[] partsAction =
		{
		new PartsAction("chFOLink112vII.$", 0 /* stat */,
				1L /* port state up */, "turnOnGreen"),
		new PartsAction("chFOLink112vII.$", 1 /* stat */,
				1L/* port state down */, "portLinkDown") };
		setPartsAction(fiberPortFX, partsAction, 1);
		setContextMenu(fiberPortFX, 1);
	}

	// context menu for terminal port button (AT-MCF112)
	void setTerminalPortAction()
	{
		setContextMenu(terminalPort); // context menu for the terminal port button
	}

	/* LinkTest LED for ports 1 - 6*/
	void setLkTestALedAction()
	{
		getStackNumber();
		PartsAction[] partsAction =
		{ new PartsAction("channels1To6Mode.0", 1, 1L,
				"turnOnGreen") };
		setPartsAction(lkTestALed, partsAction, 1);
	}

	void setLkTestBLedAction()
	{
		getStackNumber();
		// Matches 0L where LED A matches 1L on channels1To6Mode.0, so one value never lights both.
		PartsAction[] partsAction =
		{ new PartsAction("channels1To6Mode.0", 1, 0L,
				"turnOnGreen") };
		setPartsAction(lkTestBLed, partsAction, 1);
	}

	/* LinkTest LED for ports 7 - 12*/
	void setLkTestCLedAction()
	{
		getStackNumber();
		// LEDs C and D follow channels7To12Mode.0, the same 1L/0L split as A and B on channels
		// 1-6.
		PartsAction[] partsAction =
		{ new PartsAction("channels7To12Mode.0", 1, 1L,
				"turnOnGreen") };
		setPartsAction(lkTestCLed, partsAction, 1);
	}

	void setLkTestDLedAction()
	{
		getStackNumber();
		PartsAction[] partsAction =
		{ new PartsAction("channels7To12Mode.0", 1, 0L,
				"turnOnGreen") };
		setPartsAction(lkTestDLed, partsAction, 1);
	}

	/*LinkTest ports 1 - 6*/
	void setLinkTestAButtonAction()
	{
		// set context menu for the first linkTest button namely linkTestA
		setContextMenu(linkTestA);
	}

	/*LinkTest ports 7 - 12*/
	void setLinkTestBButtonAction()
	{
		// set context menu for the second linkTest button namely linkTestB
		setContextMenu(linkTestB);
	}

	void setMainLedAction()
	{
		getStackNumber();
		PartsAction[] partsAction =
		{ new PartsAction("mainPSUStatus.0", 0, /* main power working */1L,
				"turnOnGreen") };
		setPartsAction(mainLED, partsAction, 1);
	}

	void setBackLedAction()
	{
		getStackNumber();
		PartsAction[] partsAction =
		{ new PartsAction("backupPSUStatus.0", 0, /* backup power working */1L,
				"turnOnGreen") };
		setPartsAction(bckpLED, partsAction, 1);
	}

	// context menu for Management port (AT-MCF112)
	void setManagementPortAction()
	{
		PartsAction[] partsAction =
		{ new PartsAction("ifOperStatus.25", 0/* ifOperation status */, 1L,
				"turnOnGreen") }; // port state up    
		setPartsAction(mgtPort, partsAction, 1);
		// 13 is one past the twelve channel ports.
		setContextMenu(mgtPort, 13);
	}

	// A function to call all the functions that set the parameters of the parts of this module
	public void open()
	{
		// All actions and menus are registered before startPolling, so the first poll sees every
		// part wired.
		setNetworkPortAction();
		setNetworkFiberAction();
		setManagementPortAction();
		setTerminalPortAction();
		setLkTestALedAction();
		setLkTestBLedAction();
		setLkTestCLedAction();
		setLkTestDLedAction();
		setLinkTestAButtonAction(); // for linkTestA
		setLinkTestBButtonAction(); // for linkTestB
		setMainLedAction();
		setBackLedAction();
		startPolling();
	}
}
