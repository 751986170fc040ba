/*
 * Draws a twelve-column line card on a 661-by-86 image and ties each drawn part to keys built from
 * the line card number. The constructor runs preInit, jbInit and postInit in that order. initParts
 * fills the part arrays with addParts, and the set*Action methods later read those arrays to
 * attach PartsAction lists and context menus. open registers every action list before it calls
 * startPolling. close clears the arrays after super.close.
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
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class ATMCFSlot2012LC1 extends ModuleTemplate {

	/**
	 * Each part array is filled by initParts from an addParts call and set back to null by close.
	 */
	PartsFoil fxPorts[];
	PartsRJ45 txPorts[];
	PartsLED duplexLEDsCopper[];	
	PartsLED duplexLEDsFiber[];
	PartsRect mode[];
	PartsLED ltLED[];
	PartsLED mlLED[];
	PartsLED smlLED[];
	/**
	 * Used as basePortCount in defineModule.
	 */
	public static final int ports_Per_Card = 24;		// Graphical Ports_Per_Card
	/**
	 * Every key built in the set*Action methods starts from this number; for line card 3 the
	 * prefix is "3.$".
	 */
	private int lineCardNumber;
	/**
	 * Passed to setPartsAction for the port and duplex LED arrays, but not for the LT, ML and SML
	 * LEDs.
	 */
	private int portIfIndex;

	public ATMCFSlot2012LC1( int portIfIndex, int lineCardNumber ) {
		this.portIfIndex = portIfIndex;
		this.lineCardNumber = lineCardNumber;
		// A failure in any of the three init steps is printed and swallowed, so the constructor
		// still returns an object, possibly only partly built.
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
		// Uses imageWidth and imageHeight, the values that defineModule assigns.
		this.setSize( new Dimension(imageWidth,imageHeight) );
	}

	protected void defineModule() {
		moduleName   = "AT-MCF2012LC/1";
		basePortCount = ports_Per_Card;
		imageName   = "/com/fenvetec/nms/ncl/module/image/at-mcf2012lc1.gif";
		imageWidth  = 661;
		imageHeight = 86;	}

	protected void initParts() {
		// Each row holds four numbers. The first value steps by 50 from 54 to 604, which gives
		// twelve RJ45 parts; only the first row has 21 as its third value.
		txPorts = addParts(new PartsRJ45()  ,
				new int[][] {{  54,20,21,16},{104,20,20,16},{154,20,20,16},{204,20,20,16},{254,20,20,16},{304,20,20,16},{354,20,20,16},{404,20,20,16},
							 {454,20,20,16},{504,20,20,16},{554,20,20,16},{604,20,20,16},});
	// Every RJ45 part is flagged reversed before any action is attached to it.
	for( int i=0;i<txPorts.length;i++ ) 
		txPorts[i].setReverse(true);

	// The fiber rows sit 5 to the left of the RJ45 rows (49 against 54) and lower down (41 against
	// 20), with the same step of 50.
	fxPorts = addParts(new PartsFoil()  ,
			new int[][] {{  49,41,32,11},{99,41,32,11},{149,41,32,11},{199,41,32,11},{249,41,32,11},{299,41,32,11},{349,41,32,11},{399,41,32,11},
						 {449,41,32,11},{499,41,32,11},{549,41,32,11},{599,41,32,11},});
	for( int i=0;i<fxPorts.length;i++ ) 
		fxPorts[i].setReverse(true);

	// The copper duplex LEDs sit at a second value of 28 and the fiber duplex LEDs at 44, with the
	// same first values of 40 to 590.
	duplexLEDsCopper = addParts(new PartsLED(),
			new int[][] {{ 40,28,5,5},{ 90,28,5,5},{140,28,5,5},{190,28,5,5},{240,28,5,5},{290,28,5,5},{340,28,5,5},{390,28,5,5},
						 {440,28,5,5},{490,28,5,5},{540,28,5,5},{590,28,5,5},});

	duplexLEDsFiber = addParts(new PartsLED(),
			new int[][] {{ 40,44,5,5},{ 90,44,5,5},{140,44,5,5},{190,44,5,5},{240,44,5,5},{290,44,5,5},{340,44,5,5},{390,44,5,5},
						 {440,44,5,5},{490,44,5,5},{540,44,5,5},{590,44,5,5},});

	// The LT, ML and SML LEDs share a second value of 64 and sit side by side in each column: 43,
	// 56 and 70 in the first column.
	ltLED = addParts(new PartsLED(),
			new int[][] {{ 43,64,5,5},{ 93,64,5,5},{143,64,5,5},{193,64,5,5},{243,64,5,5},{293,64,5,5},{343,64,5,5},{393,64,5,5},
						 {443,64,5,5},{493,64,5,5},{543,64,5,5},{593,64,5,5},});

	mlLED = addParts(new PartsLED(),
			new int[][] {{ 56,64,5,5},{106,64,5,5},{156,64,5,5},{206,64,5,5},{256,64,5,5},{306,64,5,5},{356,64,5,5},{406,64,5,5},
						 {456,64,5,5},{506,64,5,5},{556,64,5,5},{606,64,5,5},});

	smlLED = addParts(new PartsLED(),
			new int[][] {{ 70,64,5,5},{120,64,5,5},{170,64,5,5},{220,64,5,5},{270,64,5,5},{320,64,5,5},{370,64,5,5},{420,64,5,5},
						 {470,64,5,5},{520,64,5,5},{570,64,5,5},{620,64,5,5},});
	// Mode LEDs
	mode = addParts(new PartsRect()  ,
			new int[][] {{  48,56,5,5},{ 98,56,5,5},{148,56,5,5},{198,56,5,5},{248,56,5,5},{298,56,5,5},{348,56,5,5},{398,56,5,5},
						 {448,56,5,5},{498,56,5,5},{548,56,5,5},{598,56,5,5},});
	}

	// Tx Ports PartsRJ45's actions
	void setTxPortsAction() {

			// With lineCardNumber 3 the first key becomes "MConvPortSpeed.0.3.$.1". RJ45 keys end
			// in .1, while the keys in setFxPortsAction end in .2.
			String moduleNumber = lineCardNumber + ".$";

			// The two speed entries read the same key and differ only in the third argument: 0
			// selects turnOnGreen_10 and 1 selects turnOnGreen_100.
			PartsAction[] partsAction = {
					new PartsAction("MConvPortSpeed"     	 + ".0."+ moduleNumber + ".1", 0, 0L, "turnOnGreen_10" ),
					new PartsAction("MConvPortSpeed"     	 + ".0."+ moduleNumber + ".1", 0, 1L, "turnOnGreen_100" ),
					new PartsAction("MConvPortLinkStatus"     + ".0."+ moduleNumber + ".1", 0, 0L, "portLinkDown" ),
					new PartsAction("MConvPortState"   	   + ".0."+ moduleNumber + ".1", 0, 0L, "portDisable" ),
			};

			// The same count of 1 goes to setContextMenu for these parts.
			setPartsAction( txPorts, partsAction, 1, portIfIndex );
			setContextMenu( txPorts, 1 );

	}

	// Fiber Ports PartsFoil's actions
	void setFxPortsAction() {

			String moduleNumber = lineCardNumber + ".$";

			// There is a single speed entry here, on value 1, with a plain turnOnGreen.
			PartsAction[] partsAction = {
					new PartsAction( "MConvPortSpeed"     	   + ".0."+ moduleNumber + ".2",  0, 1L, "turnOnGreen" ),
					new PartsAction( "MConvPortLinkStatus"    + ".0."+ moduleNumber + ".2",  0, 0L, "portLinkDown" ),
					new PartsAction( "MConvPortState"  	   + ".0."+ moduleNumber + ".2", 0, 0L, "portDisable" ),
			};

			setPartsAction( fxPorts, partsAction, 1, portIfIndex );
			setContextMenu( fxPorts, 1 );
	}

	// Copper duplex Leds actions
	void setTxDupLEDsAction() 
	{
			// The .1 suffix is folded into moduleNumber, so these keys match the RJ45 keys, for
			// example "MConvPortDuplex.0.3.$.1".
			String moduleNumber = lineCardNumber +".$"+ ".1";
			// Duplex value 1 maps to turnOnGreen and 0 to turnOnOrange. Link status 0 and state 0
			// both map to turnOff.
			PartsAction [] partsAction = 
			{
					new PartsAction( "MConvPortDuplex"         + ".0."+ moduleNumber, 0, 1L, "turnOnGreen" ),
					new PartsAction( "MConvPortLinkStatus"     + ".0."+ moduleNumber, 0, 0L, "turnOff"  ),
					new PartsAction( "MConvPortDuplex"         + ".0."+ moduleNumber, 0, 0L, "turnOnOrange"), 
					new PartsAction( "MConvPortState"          + ".0."+ moduleNumber, 0, 0L, "turnOff"), 
			};
			setPartsAction( duplexLEDsCopper, partsAction, 1,  portIfIndex);
	}

	// Fiber duplex Leds actions
	void setFxDupLEDsAction() 
	{
			// The .2 suffix selects the same keys that setFxPortsAction uses.
			String moduleNumber = lineCardNumber +".$"+ ".2";
			PartsAction [] partsAction = 
			{
					new PartsAction( "MConvPortDuplex"         + ".0."+ moduleNumber, 0, 1L, "turnOnGreen"    ),
					new PartsAction( "MConvPortLinkStatus"     + ".0."+ moduleNumber, 0, 0L, "turnOff"  ),
					new PartsAction( "MConvPortDuplex"         + ".0."+ moduleNumber, 0, 0L, "turnOnOrange" ), 
					new PartsAction( "MConvPortState"          + ".0."+ moduleNumber, 0, 0L, "turnOff"), 
			};
			setPartsAction( duplexLEDsFiber, partsAction, 1,  portIfIndex);
	}

	// LT LED actions
	void setLtLEDsAction() {
	

			String moduleNumber = lineCardNumber + ".$";


			// MConvInterfaceOpMode is read with no port suffix. LT lights on value 4, ML on 1 and
			// SML on 0, each paired as second argument 0 for turnOnGreen and 1 for turnOff.
			PartsAction [] partsAction = 
			{

				new PartsAction( "MConvInterfaceOpMode"+ ".0."+ moduleNumber, 0,  4L , "turnOnGreen" ), 
				new PartsAction( "MConvInterfaceOpMode"+ ".0."+ moduleNumber, 1,  4L , "turnOff" ), 

			};

			// Called without portIfIndex, unlike the calls for the port and duplex arrays.
			setPartsAction( ltLED, partsAction, 1 );
	}

	// Managed + LED actions
	void setMlLEDsAction() {
	
			String moduleNumber = lineCardNumber + ".$";

			PartsAction [] partsAction = 
			{
				new PartsAction( "MConvInterfaceOpMode"+ ".0."+ moduleNumber, 0,  1L , "turnOnGreen" ), 
				new PartsAction( "MConvInterfaceOpMode"+ ".0."+ moduleNumber, 1,  1L , "turnOff" ), 
			};
			setPartsAction( mlLED, partsAction, 1 );
	}

	// Smart Managed + LED actions
	void setSmlLEDsAction() {


			String moduleNumber = lineCardNumber + ".$";
			PartsAction [] partsAction = 
			{
				new PartsAction( "MConvInterfaceOpMode"+ ".0."+ moduleNumber, 0,  0L , "turnOnGreen" ), 
				new PartsAction( "MConvInterfaceOpMode"+ ".0."+ moduleNumber, 1,  0L , "turnOff" ), 
			};
			setPartsAction( smlLED, partsAction, 1 );
	}


	// Operation mode context menu
	void setOpModeAction() {
		// The mode parts get only a context menu and no PartsAction list.
		setContextMenu(mode, 1);
	}

	protected MenuHelper createMenuHelper( SnmpStack snmpStack , int maxPortCount )
	{
		// Passes lineCardNumber through, so the helper receives the same card number used in every
		// key.
		return new MenuHelperATMCF2000( snmpStack, maxPortCount , lineCardNumber );
	}


	/**
	 * Each set*Action call writes to its own parts, so their order among themselves does not
	 * matter here. startPolling comes last, once every list is registered.
	 */
	public void open() {

		setFxPortsAction();
		setTxDupLEDsAction();
		setFxDupLEDsAction();
		setTxPortsAction();
		setOpModeAction();
		setLtLEDsAction();
		setMlLEDsAction();
		setSmlLEDsAction();
		startPolling();
	}


	/**
	 * Clears every part array and imageName once super.close has run.
	 */
	public void close() {
		super.close();
		mode		 = null;
		smlLED		 = null;
		mlLED        = null;
		ltLED        = null;
		duplexLEDsFiber  = null;
		duplexLEDsCopper = null;
		fxPorts      = null;
		txPorts      = null;
		imageName    = null;
	}
}
