/*
 * Draws a two-port slot on a 291-by-36 image, using single parts instead of arrays, and binds each
 * part to cv-prefixed keys built from the line card number. Port and duplex parts use keys with a
 * "$" segment plus portIfIndex. The six mode LEDs read cvModuleOperModeConfig for the card, and
 * each one lights for a different value from 1 to 6. createMenuHelper calls managementPresent to
 * read cvModuleType and picks one of two helpers, or none. open registers all actions before
 * startPolling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoilSt;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

//CV1200 slot for the AT-CM201x card
public class CV1200SlotCM201 extends ModuleTemplate {
	/**
	 * Each part is a single instance created here; initParts places it with addParts.
	 */
	PartsFoilSt netfiberA = new PartsFoilSt();
	PartsFoilSt netfiberB = new PartsFoilSt();
	PartsLED txDupLED = new PartsLED();
	PartsRJ45 txPorts = new PartsRJ45();
	PartsRect mode = new PartsRect();
	PartsLED smlLED = new PartsLED();
	PartsLED mlLED = new PartsLED();
	PartsLED obLED = new PartsLED();
	PartsLED ovLED = new PartsLED();
	PartsLED ltLED = new PartsLED();
	PartsLED lcmLED = new PartsLED();
	/**
	 * Serves as basePortCount and as the loop bound in managementPresent, which therefore reads
	 * cvModuleType.1 and cvModuleType.2.
	 */
	public static final int ports_Per_Card = 2;		// Graphical Ports_Per_Card
	private int lineCardNumber;
	private int portIfIndex;

	public CV1200SlotCM201( int portIfIndex, int lineCardNumber ) {
		this.portIfIndex=portIfIndex;
		this.lineCardNumber = lineCardNumber;
		// Any exception from the three init steps is printed and swallowed, so the constructor
		// still returns.
		try {
			preInit();
			jbInit();
			postInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception	{
		this.setSize( new Dimension(imageWidth,imageHeight) );
	}

	protected void defineModule() {
		moduleName ="AT-CM201x";
		basePortCount = ports_Per_Card;
		imageName    ="/com/fenvetec/nms/ncl/module/image/at-cm201h.gif";
		imageWidth   =291;
		imageHeight  =36;
	}

	protected void initParts() {
		// Each call gives four numbers after the part. The LT, SML and ML LEDs stack at 192 with
		// second values 11, 19 and 27, and the OB, OV and LCM LEDs stack the same way at 219.
		addParts(netfiberA ,71, 14,28,7);
		addParts(txPorts ,143, 8,20,16);
		addParts(txDupLED ,128, 11, 5,5);
		addParts(mode ,204, 2,6,7);
		addParts(ltLED ,192, 11, 5,5);
		addParts(smlLED ,192, 19, 5,5);
		addParts(mlLED ,192, 27, 5,5);
		addParts(obLED ,219, 11, 5,5);
		addParts(ovLED ,219, 19, 5,5);
		addParts(lcmLED ,219, 27, 5,5);
	}

	// Fiber Ports PartsFoilSt's actions
	void setFxPortsAction() {
		// For line card 3 the key is "cvPortLinkStatus.3.$". Unlike the MConv keys, it has no .0
		// segment and no port suffix.
		String moduleNumber = lineCardNumber + ".$";

		// Link status 2 gives turnOnGreen with second argument 0 and portLinkDown with second
		// argument 1.
		PartsAction[] partsAction = {
				new PartsAction( "cvPortLinkStatus."+ moduleNumber, 0,  2L, "turnOnGreen" ),
				new PartsAction( "cvPortLinkStatus."+ moduleNumber,	1,	2L, "portLinkDown" ),
				new PartsAction( "cvPortStatus."+ moduleNumber,		0,	1L, "portDisable" ),
		};
		setPartsAction( netfiberA, partsAction, 1,portIfIndex );
		setContextMenu( netfiberA, 1 );
	}

	// Tx Ports PartsRJ45's actions
	void setTxPortsAction() {
		String moduleNumber = lineCardNumber + ".$";

		// cvOamAdminState 2 also yields portDisable, alongside cvPortStatus 1.
		PartsAction[] partsAction = {
				new PartsAction( "cvPortSpeed."+ moduleNumber,			0,	1L, "turnOnGreen_10" ),
				new PartsAction( "cvPortSpeed."+ moduleNumber,			0,	2L, "turnOnGreen_100" ),
				new PartsAction( "cvPortLinkStatus."+ moduleNumber,		0,	1L, "portLinkDown" ),
				new PartsAction( "cvPortStatus."+ moduleNumber,			0,	1L, "portDisable" ),
				new PartsAction( "cvOamAdminState."+ moduleNumber,		0,	2L, "portDisable" ),
		};
		// Uses a count of 2 here, while the fiber port uses 1.
		setPartsAction( txPorts, partsAction, 2,portIfIndex );
		setContextMenu( txPorts, 2 );
	}

	// Tx Duplex Leds actions
	void setTxDupLEDsAction() {
		String moduleNumber = lineCardNumber + ".$";

		// Duplex 2 maps to green and duplex 1 to orange. Link status 1, port status 1 and OAM
		// admin state 2 each turn the LED off.
		PartsAction[] partsAction = {
				new PartsAction( "cvPortDuplex." + moduleNumber,		0,	2L, "turnOnGreen" ),
				new PartsAction( "cvPortLinkStatus."+ moduleNumber,		0,	1L, "turnOff" ),
				new PartsAction( "cvPortDuplex." + moduleNumber,		0,	1L, "turnOnOrange" ),
				new PartsAction( "cvPortStatus."+ moduleNumber,			0,	1L, "turnOff" ),
				new PartsAction( "cvOamAdminState."+ moduleNumber,		0,	2L, "turnOff" ),
		};
		setPartsAction( txDupLED, partsAction, 2, portIfIndex );
	}
	
	// Mode button actions
	void setModeButtonAction() {
		// The mode part gets only a context menu, and this call passes no count.
		setContextMenu(mode);
	}

	// Smart Managed + LED actions
	void setSmlLEDsAction() {
		//					type		nval   val     actionype		param(gif name)
		PartsAction[] partsAction = {
				new PartsAction( "cvModuleOperModeConfig."+ lineCardNumber,	0, 1L , "turnOnGreen" ),
				new PartsAction( "cvModuleOperModeConfig."+ lineCardNumber,	1, 1L , "turnOff" ),
		};
		setPartsAction( smlLED, partsAction, 1 );
	}

	// Managed + LED actions
	void setMlLEDsAction() {
		//					type			nval	val	action type		param(gif name)
		PartsAction[] partsAction = {
				new PartsAction( "cvModuleOperModeConfig."+ lineCardNumber,	0, 2L , "turnOnGreen" ),
				new PartsAction( "cvModuleOperModeConfig."+ lineCardNumber,	1, 2L , "turnOff" ),
		};
		setPartsAction( mlLED, partsAction, 1 );
	}

	// OB LED actions
	void setObLEDsAction() {
		//					 type			nval	val	action type		param(gif name)
		PartsAction[] partsAction = {
				new PartsAction( "cvModuleOperModeConfig."+ lineCardNumber,	0, 3L , "turnOnGreen" ),
				new PartsAction( "cvModuleOperModeConfig."+ lineCardNumber,	1, 3L , "turnOff" ),
		};
		setPartsAction( obLED, partsAction, 1 );
	}

	// OV LED actions
	void setOvLEDsAction() {
		//					 type			nval	val	action type		param(gif name)
		PartsAction[] partsAction = {
				new PartsAction( "cvModuleOperModeConfig."+ lineCardNumber,	0, 4L , "turnOnGreen" ),
				new PartsAction( "cvModuleOperModeConfig."+ lineCardNumber,	1, 4L , "turnOff" ),
		};
		setPartsAction( ovLED, partsAction, 1 );
	}

	// LT LED actions
	void setLtLEDsAction() {
		//					 type			nval	val	action type		param(gif name)
		PartsAction[] partsAction = {
				new PartsAction( "cvModuleOperModeConfig."+ lineCardNumber,	0, 5L , "turnOnGreen" ),
				new PartsAction( "cvModuleOperModeConfig."+ lineCardNumber,	1, 5L , "turnOff" ),
		};
		setPartsAction( ltLED, partsAction, 1 );
	}

	// LCM LED actions
	void setLcmLEDsAction() {
		//					 type			nval	val	action type		param(gif name)
		PartsAction[] partsAction = {
				new PartsAction( "cvModuleOperModeConfig."+ lineCardNumber,	0, 6L , "turnOnGreen" ),
				new PartsAction( "cvModuleOperModeConfig."+ lineCardNumber,	1, 6L , "turnOff" ),
		};
		setPartsAction( lcmLED, partsAction, 1 );

	}
	/**
	 * Returns the last cvModuleType string that contains "cv5m0" at an index above 0, or the empty
	 * literal if none does. A null reply is skipped. "at-cv5m01" matches, because the text starts
	 * at index 3.
	 */
	public String managementPresent() {
		String modulePresent =""; 
		String moduleType=null;
		for(int i=1;i<=ports_Per_Card;i++) {
			String key = "cvModuleType."+i;
			SnmpVariable v = SnmpAccess.snmpGet( key );
			if(v!=null) {
				moduleType = v.getStringValue();
				if(moduleType.indexOf("cv5m0")>0) {
					modulePresent=moduleType;
				}
			}
		}
		return modulePresent;
	}
	protected MenuHelper createMenuHelper( SnmpStack snmpStack , int maxPortCount )
	{
		MenuHelper menuHelper = null;
		String mgmt = managementPresent();
		// When nothing matched, managementPresent returns the same interned empty literal, so this
		// reference test skips both helpers and null is returned.
		if(mgmt!="") {
			// Only the exact name at-cv5m01 gets MenuHelperCV1200; any other match gets
			// MenuHelperCV1203.
			if(mgmt.equals("at-cv5m01")) 
				menuHelper = new MenuHelperCV1200( snmpStack, maxPortCount , lineCardNumber);
			else
				menuHelper = new MenuHelperCV1203( snmpStack, maxPortCount , lineCardNumber);
		}
		return menuHelper;
	}
	/**
	 * All ten action sets are registered before startPolling is called.
	 */
	public void open() {
		setFxPortsAction();
		setTxPortsAction();
		setTxDupLEDsAction(); 
		setModeButtonAction(); 
		setSmlLEDsAction();
		setMlLEDsAction();
		setObLEDsAction();
		setOvLEDsAction();
		setLtLEDsAction();
		setLcmLEDsAction();
		startPolling();
	}


	/**
	 * Clears the parts and imageName once super.close has run.
	 */
	public void close() {
		super.close();
		mode	 		= null;
		smlLED			= null;
		mlLED			= null;
		ltLED			= null;
		obLED			= null;
		ovLED			= null;
		lcmLED			= null;
		txDupLED		= null;
		txPorts			= null;
		imageName       = null;
	}
}
