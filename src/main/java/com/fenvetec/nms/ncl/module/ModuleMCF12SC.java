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
 * Module class of the AT-MCF12SC.
 */

public class ModuleMCF12SC extends ModuleTemplate
{
	// RJ45 (AT-MCF12)Ports
	PartsRJ45[] chPorts;
	//Fiber (AT-MCF12SC)
	PartsFoil[] chFiber;
	//LinkTest button B 
	PartsRect linkTestB = new PartsRect();
	//Parts for LinkTest button A
	PartsTransparent linkTestA = new PartsTransparent();
	//LED's of LinkTest button A  
	PartsLED lkTestALed = new PartsLED(); //LED next to the linkTestA button
	PartsLED lkTestBLed = new PartsLED();
	//LED's of LinkTest Button B 
	PartsLED lkTestCLed = new PartsLED();//LED next to the linkTestB button     
	PartsLED lkTestDLed = new PartsLED();
	//RJ45 Management port(AT-MCF12)
	PartsRJ45 mgtPort = new PartsRJ45();
	//Terminal Port (AT-MCF12)
	PartsTransparent terminalPort = new PartsTransparent(); //Terminal port
	//Main and Backup LED's logic module (AT-MCF12) 
	PartsLED MainLED = new PartsLED();   // Main LED
	PartsLED BackLED = new PartsLED();	// BACKUP LED    	

	/**
	 * Runs preInit, jbInit and postInit in that order. Exceptions are only printed, so
	 * construction never throws even when a step fails.
	 */
	public ModuleMCF12SC() // constructor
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
		// Keep equal to imageWidth and imageHeight in defineModule (688 x 138). The height leaves
		// room for two port rows.
		setSize(new Dimension(688, 138));
	}

	protected void defineModule()
	{
		moduleName =  "AT-MCF12";
		imageName =  "/com/fenvetec/nms/ncl/module/image/at-mcf12.gif";
		imageWidth = 688;
		imageHeight = 138;
	}

	protected void initParts()
	{
		{//---------------------------------------
			// Rows are {x, y, width, height}. Indices 0-5 are the top row (y 38) and 6-11 the
			// bottom row (y 87). Columns step 85 px: 36 + 5 * 85 = 461.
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
			chPorts = addParts(new PartsRJ45(), pos);
		}
		{ //---------------------------------------				
			// Same index order as chPorts. Each fiber box is offset 33 px right and 3 px down from
			// its RJ45 port (36 -> 69, 87 -> 90).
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

			chFiber = addParts(new PartsFoil(), pos);
		}
		{ // Add the terminal port	
			addParts(terminalPort, 608, 97, 21, 21);
			terminalPort.setPartsID(100);
		}						//---------------------------------------

		{ // Add the Management port
			addParts(mgtPort, 569, 98, 20, 16);
		}
		{ // Add the linkTestA button  	
			addParts(linkTestA, 602, 46, 7, 14);
		}
		{ // add the linkTestB button  	
			addParts(linkTestB, 659, 46, 7, 14);
		}	
		{	// for lkTestALed LED LinkTest button A
			// A and B stack 10 px apart beside linkTestA. C and D repeat the pair 57 px to the
			// right (565 -> 622), beside linkTestB.
			addParts(lkTestALed, 565, 44, 5, 5);    	
			// for lkTestBLed LED LinkTest button A
			addParts(lkTestBLed, 565, 54, 5, 5);    	
			// for lkTestCLed LED for LinkTest Button B
			addParts(lkTestCLed, 622, 44, 5, 5);    	
			// for lkTestDLed LED for LinkTest Button B 
			addParts(lkTestDLed, 622, 54, 5, 5);
		}
		{ // Main and Backup LEDs   	
			// Main LED		
			addParts(MainLED, 644, 116, 5, 5);
			// Back LED
			addParts(BackLED, 644, 106, 5, 5);
		}

	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
	{
		// maxPortCount is ignored; the helper always gets twelve channels.
		return new MenuHelperMCF12SC(snmpStack, 12);
	}

	void setNetworkPortAction()
	{
		getStackNumber();
		// Both entries read the same variable and the value 1L. Only the second argument and the
		// action name differ.
		PartsAction[] partsAction =
		{
		new PartsAction("chTPLink12.$", 0 /* stat */,
				1L /* port state up */, "turnOnGreen"),
		new PartsAction("chTPLink12.$", 1 /* stat */,
				1L/* port state down */, "portLinkDown") };
		setPartsAction(chPorts, partsAction, 1);
		setContextMenu(chPorts, 1);      	
	}

	void setNetworkFiberAction()
	{
		getStackNumber();
		PartsAction[] partsAction =
		{
		new PartsAction("chFOLink12.$",
				0 /* stat */, 1L /* port state up */, "turnOnGreen"),
		new PartsAction("chFOLink12.$",
				1 /* stat */, 1L/* port state down */, "portLinkDown") };

		setPartsAction(chFiber, partsAction, 1);
		setContextMenu(chFiber, 1);
	}

	void setTerminalPortAction()
	{
		setContextMenu(terminalPort);  // configure terminal port              
	}

	/* LinkTest LED for ports A */
	void setLkTestALedAction()
	{
		getStackNumber();
		PartsAction[] partsAction =
		{ new PartsAction("channels1To6Mode.0", 1, 1L,
				"turnOnGreen") };
		setPartsAction(lkTestALed, partsAction, 1); // odd LED ( upper one on the PIC) ON
	}    

	/* LinkTest LED for ports B */
	void setLkTestBLedAction()
	{
		getStackNumber();
		// Same variable as LED A but matches 0L instead of 1L, so the two LEDs never turn green
		// for the same value.
		PartsAction[] partsAction =
		{ new PartsAction("channels1To6Mode.0", 1, 0L,
				"turnOnGreen") };
		setPartsAction(lkTestBLed, partsAction, 1); //even LED ON
	}    

	/* LinkTest LED for ports C */
	void setLkTestCLedAction()
	{
		getStackNumber();
		// C and D use channels7To12Mode.0 with the same 1L/0L split that A and B use on channels
		// 1-6.
		PartsAction[] partsAction =
		{ new PartsAction("channels7To12Mode.0", 1, 1L,
				"turnOnGreen") };
		setPartsAction(lkTestCLed, partsAction, 1); // odd LED ( upper one on the PIC) ON
	}    

	/* LinkTest LED for ports D */
	void setLkTestDLedAction()
	{
		getStackNumber();
		PartsAction[] partsAction =
		{ new PartsAction("channels7To12Mode.0", 1, 0L,
				"turnOnGreen") };
		setPartsAction(lkTestDLed, partsAction, 1); //even LED ON
	}    

	/* LinkTest Status of ports A(0, 1, 2, 3, 4, 5,) */
	void setLinkTestAButtonAction()
	{
		// set context menu for the first linkTest button namely linkTestA
		setContextMenu(linkTestA);  
	}

	/* LinkTest Status of ports B (6, 7, 8, 9, 10, 11)*/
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
		setPartsAction(MainLED, partsAction, 1);	
	}

	void setBackLedAction()
	{
		getStackNumber();
		PartsAction[] partsAction =
		{ new PartsAction("backupPSUStatus.0", 0, /* backup power working */1L,
				"turnOnGreen") };
		setPartsAction(BackLED, partsAction, 1);    
	}

	void setManagementPortAction()
	{
		PartsAction[] partsAction =
		{ new PartsAction("ifOperStatus.25", 0/* ifOperation status */, 1L,
				"turnOnGreen") }; // port state up
		setPartsAction(mgtPort, partsAction, 1);    // management port       
		// 13 is one past the twelve channel ports.
		setContextMenu(mgtPort, 13);     
	}

	/**
	 * Wires every part's actions and menus, then starts polling last so no poll runs before the
	 * parts are configured.
	 */
	public void open()
	{
		setNetworkPortAction();
		setNetworkFiberAction();
		setManagementPortAction();
		setTerminalPortAction();
		setLkTestALedAction(); // For LinkTest Ports(0, 1, 2, 3, 4, 5)
		setLkTestBLedAction();           	
		setLkTestCLedAction(); // For Linktest Ports(6, 7, 8, 9, 10, 11)
		setLkTestDLedAction();
		setLinkTestAButtonAction(); // for linkTestA ports (0, 1, 2, 3, 4, 5)
		setLinkTestBButtonAction(); // for linkTestB ports( 6, 7, 8, 9, 10, 11)
		setMainLedAction();
		setBackLedAction();
		startPolling();
	}
}
