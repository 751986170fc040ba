/*
 * Draws a line card of twelve copper/fiber port pairs and binds each part to per-port SNMP values.
 * initParts lays out seven rows of twelve parts at a fixed 50-pixel pitch. open registers
 * OID-based actions for the ports and LEDs, attaches context menus, and starts polling last. The
 * constructor stores portIfIndex and lineCardNumber before any init step, so every OID built later
 * and the menu helper see this card's number. close releases the part arrays after the base class
 * has closed.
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

public class ATMCFSlot2012LC extends ModuleTemplate
{
    PartsFoil[] fxPorts;
    PartsRJ45[] txPorts;
    PartsLED[] duplexLEDsCopper;
    PartsLED[] duplexLEDsFiber;
    PartsRect[] mode;
    PartsLED [] ltLED ,mlLED ,smlLED;
    /**
     * Twelve RJ45 ports plus twelve fiber ports give the 24 reported as the card's base port
     * count.
     */
    public final static int ports_Per_Card = 24;
    private int lineCardNumber;
    private int portIfIndex;

    public ATMCFSlot2012LC( int portIfIndex, int lineCardNumber )
    {
        // These are assigned before preInit so the init hooks and the later action setup can use
        // them. lineCardNumber follows the ".0." in every per-card OID.
        this.portIfIndex 	   = portIfIndex;
	      this.lineCardNumber   = lineCardNumber;
        
        try {
        		// An exception in any step skips the remaining steps and is only printed.
        		this.preInit();
            this.jbInit();
            this.postInit();
          }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        // With the values from defineModule the component is 661 by 86.
        this.setSize(new Dimension( imageWidth, imageHeight));
    }

    protected void defineModule(){
        moduleName = "AT-MCF2012LC";
        basePortCount = ports_Per_Card;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-mcf2012lc.gif";
        imageWidth = 661;
        imageHeight = 86;
    }

    protected void initParts(){
        
        // Each inner array holds four numbers for one part. The first column steps by 50, so part
        // i of a row starts at its row's base plus 50*i; for example RJ45 index 11 starts at 54 +
        // 550 = 604. Array order therefore runs left to right across the panel.
        txPorts = addParts(new PartsRJ45(),
                                         new int[][] { { 54, 19, 20, 16 },
                                                       { 104, 19, 20, 16 }, 
                                                       { 154, 19, 20, 16 },
                                                       { 204, 19, 20, 16 }, 
                                                       { 254, 19, 20, 16 },
                                                       { 304, 19, 20, 16 }, 
                                                       { 354, 19, 20, 16 },
                                                       { 404, 19, 20, 16 }, 
                                                       { 454, 19, 20, 16 },
                                                       { 504, 19, 20, 16 },
                                                       { 554, 19, 20, 16 },
                                                       { 604, 19, 20, 16 } });
        // All twelve copper ports, and below them all twelve fiber ports, are set reversed right
        // after creation, before any action is attached.
        for( int i = 0; i < txPorts.length; i++ ) txPorts[ i ].setReverse( true );

        fxPorts = addParts(new PartsFoil(),
                                         new int[][] { { 49, 40, 32, 11 },
                                                       { 99, 40, 32, 11 }, 
                                                       { 149, 40, 32, 11 },
                                                       { 199, 40, 32, 11 }, 
                                                       { 249, 40, 32, 11 },
                                                       { 299, 40, 32, 11 }, 
                                                       { 349, 40, 32, 11 },
                                                       { 399, 40, 32, 11 }, 
                                                       { 449, 40, 32, 11 },
                                                       { 499, 40, 32, 11 },
                                                       { 549, 40, 32, 11 },
                                                       { 599, 40, 32, 11 } });
        for( int i = 0; i < fxPorts.length; i++ ) fxPorts[ i ].setReverse( true );

        // Copper duplex LEDs sit at y 27 and fiber ones at y 43. Both rows sit 14 pixels left of
        // each RJ45's x, for example 54 - 14 = 40.
        duplexLEDsCopper = addParts(new PartsLED(),
                                                 new int[][] { { 40, 27, 5, 5 },
                                                               { 90, 27, 5, 5 },
                                                               { 140, 27, 5, 5 },
                                                               { 190, 27, 5, 5 },
                                                               { 240, 27, 5, 5 },
                                                               { 290, 27, 5, 5 },
                                                               { 340, 27, 5, 5 },
                                                               { 390, 27, 5, 5 },
                                                               { 440, 27, 5, 5 },
                                                               { 490, 27, 5, 5 },
                                                               { 540, 27, 5, 5 },
                                                               { 590, 27, 5, 5 } });

        duplexLEDsFiber = addParts(new PartsLED(),
                                                new int[][] { { 40, 43, 5, 5 },
                                                              { 90, 43, 5, 5 },
                                                              { 140, 43, 5, 5 },
                                                              { 190, 43, 5, 5 },
                                                              { 240, 43, 5, 5 },
                                                              { 290, 43, 5, 5 },
                                                              { 340, 43, 5, 5 },
                                                              { 390, 43, 5, 5 },
                                                              { 440, 43, 5, 5 },
                                                              { 490, 43, 5, 5 },
                                                              { 540, 43, 5, 5 },
                                                              { 590, 43, 5, 5 } });

        // The three mode LED rows share y 63 and sit at offsets 43, 56 and 70 within each 50-pixel
        // group; for example, the last group gives 593, 606 and 620.
        ltLED = addParts(new PartsLED(), new int[][]{
        																			    { 43, 63, 5, 5 },
        																			    { 93, 63, 5, 5 },
        																			    { 143, 63, 5, 5 },
        																			    { 193, 63, 5, 5 },
        																			    { 243, 63, 5, 5 },
        																			    { 293, 63, 5, 5 },
        																			    { 343, 63, 5, 5 },
        																			    { 393, 63, 5, 5 },
        																			    { 443, 63, 5, 5 },
        																			    { 493, 63, 5, 5 },
        																			    { 543, 63, 5, 5 },
        																			    { 593, 63, 5, 5 } });

        mlLED = addParts(new PartsLED(), new int[][]{
        																			    { 56, 63, 5, 5 },
        																			    { 106, 63, 5, 5 },
        																			    { 156, 63, 5, 5 },
        																			    { 206, 63, 5, 5 },
        																			    { 256, 63, 5, 5 },
        																			    { 306, 63, 5, 5 },
        																			    { 356, 63, 5, 5 },
        																			    { 406, 63, 5, 5 },
        																			    { 456, 63, 5, 5 },
        																			    { 506, 63, 5, 5 },
        																			    { 556, 63, 5, 5 },
        																			    { 606, 63, 5, 5 } });

        smlLED = addParts(new PartsLED(), new int[][]{
        																			    { 70, 63, 5, 5 },
        																			    { 120, 63, 5, 5 },
        																			    { 170, 63, 5, 5 },
        																			    { 220, 63, 5, 5 },
        																			    { 270, 63, 5, 5 },
        																			    { 320, 63, 5, 5 },
        																			    { 370, 63, 5, 5 },
        																			    { 420, 63, 5, 5 },
        																			    { 470, 63, 5, 5 },
        																			    { 520, 63, 5, 5 },
        																			    { 570, 63, 5, 5 },
        																			    { 620, 63, 5, 5 } });
        
        // Mode rectangles get no SNMP action, only a context menu in setOpModeAction.
        mode = addParts(new PartsRect(), new int[][]{
        																			    { 48, 56, 5, 5 },
        																			    { 98, 56, 5, 5 },
        																			    { 148, 56, 5, 5 },
        																			    { 198, 56, 5, 5 },
        																			    { 248, 56, 5, 5 },
        																			    { 298, 56, 5, 5 },
        																			    { 348, 56, 5, 5 },
        																			    { 398, 56, 5, 5 },
        																			    { 448, 56, 5, 5 },
        																			    { 498, 56, 5, 5 },
        																			    { 548, 56, 5, 5 },
        																			    { 598, 56, 5, 5 } });

    }

    void setTxPortsAction(){

        // With lineCardNumber 3 this yields "3.$", so the first OID is "MConvPortSpeed.0.3.$.1".
        // The "$" segment is passed unchanged to setPartsAction. The trailing .1 is the suffix
        // shared with the copper duplex LEDs, while the fiber methods use .2.
        String slotNumSub = lineCardNumber + ".$";

        PartsAction[] action1 = new PartsAction[4];
        // Speed value 0 picks turnOnGreen_10 and 1 picks turnOnGreen_100. Link-down and disabled
        // are separate entries on other OIDs of the same port.
        action1[0] = new PartsAction("MConvPortSpeed.0." +
                                     slotNumSub + ".1", 0, 0L,
                                     "turnOnGreen_10");
        action1[1] = new PartsAction("MConvPortSpeed.0." +
                                     slotNumSub + ".1", 0, 1L,
                                     "turnOnGreen_100");
        action1[2] = new PartsAction("MConvPortLinkStatus.0." +
                                     slotNumSub + ".1", 0, 0L, "portLinkDown");
        action1[3] = new PartsAction("MConvPortState.0." +
                                     slotNumSub + ".1", 0, 0L, "portDisable");

        // Port and duplex LED actions get portIfIndex as an extra argument, while the lt, ml and
        // sml rows do not.
        setPartsAction(txPorts, action1, 1, portIfIndex);
        setContextMenu(txPorts, 1);
    }

    void setFxPortsAction(){

        String slotNumSub = lineCardNumber + ".$";

        PartsAction[] action2 = new PartsAction[3];
        // Fiber ports have one speed entry, where value 1 turns them green, instead of the two
        // copper speed cases.
        action2[0] = new PartsAction("MConvPortSpeed.0." +
                                     slotNumSub+ ".2", 0, 1L, "turnOnGreen");
        action2[1] = new PartsAction("MConvPortLinkStatus.0." +
                                     slotNumSub+ ".2", 0, 0L, "portLinkDown");
        action2[2] = new PartsAction("MConvPortState.0." +
                                     slotNumSub+ ".2", 0, 0L, "portDisable");

        setPartsAction(fxPorts, action2, 1, portIfIndex);
        setContextMenu(fxPorts, 1);
    }

    void setTxDupLEDsAction(){

        // The .1 suffix is built into slotNumSub here, so every OID below reads the copper side.
        // setFxDupLEDsAction is the same apart from .2.
        String slotNumSub = lineCardNumber + ".$.1";

        PartsAction[] action3 = new PartsAction[4];
        // Duplex 1 lights green and duplex 0 lights orange; link status 0 and port state 0 each
        // map to turnOff.
        action3[0] = new PartsAction("MConvPortDuplex.0." +
                                     slotNumSub, 0, 1L, "turnOnGreen");
        action3[1] = new PartsAction("MConvPortLinkStatus.0." +
                                     slotNumSub, 0, 0L, "turnOff");
        action3[2] = new PartsAction("MConvPortDuplex.0." +
                                     slotNumSub, 0, 0L, "turnOnOrange");
        action3[3] = new PartsAction("MConvPortState.0." +
                                     slotNumSub, 0, 0L, "turnOff");
        
        setPartsAction(duplexLEDsCopper, action3, 1, portIfIndex);
    }

    void setFxDupLEDsAction(){

        String slotNumSub = lineCardNumber + ".$.2";

        PartsAction[] action4 = new PartsAction[4];
        action4[0] = new PartsAction("MConvPortDuplex.0." +
                                     slotNumSub, 0, 1L, "turnOnGreen");
        action4[1] = new PartsAction("MConvPortLinkStatus.0." +
                                     slotNumSub, 0, 0L, "turnOff");
        action4[2] = new PartsAction("MConvPortDuplex.0." +
                                     slotNumSub, 0, 0L, "turnOnOrange");
        action4[3] = new PartsAction("MConvPortState.0." +
                                     slotNumSub, 0, 0L, "turnOff");

        setPartsAction(duplexLEDsFiber, action4, 1, portIfIndex);
    }

	void setLtLEDsAction(){

	    String slotNumSub = lineCardNumber + ".$";	
        PartsAction[] action5 = new PartsAction[2];
        // The three mode LED rows read the same MConvInterfaceOpMode OID without a .1 or .2
        // suffix, each keyed to one value: 4 here, 1 for ml and 0 for sml. Each row pairs a
        // turnOnGreen entry with a turnOff entry on the same value but with the int flag changed
        // from 0 to 1.
        action5[0] = new PartsAction("MConvInterfaceOpMode.0." +
                                     slotNumSub, 0 , 4L, "turnOnGreen");
        action5[1] = new PartsAction("MConvInterfaceOpMode.0." +
                                     slotNumSub, 1, 4L, "turnOff");
        setPartsAction(ltLED, action5, 1);
	}

	void setMlLEDsAction(){

	    String slotNumSub = lineCardNumber + ".$";
	    PartsAction[] action6 = new PartsAction[2];
        action6[0] = new PartsAction("MConvInterfaceOpMode.0." +
                                     slotNumSub, 0, 1L, "turnOnGreen");
        action6[1] = new PartsAction("MConvInterfaceOpMode.0." +
                                     slotNumSub, 1, 1L, "turnOff");
        setPartsAction(mlLED, action6, 1);
	}

	void setSmlLEDsAction(){

		String slotNumSub = lineCardNumber + ".$";
		PartsAction[] action7 = new PartsAction[2];
        action7[0] = new PartsAction("MConvInterfaceOpMode.0." +
                                     slotNumSub, 0, 0L, "turnOnGreen");
        action7[1] = new PartsAction("MConvInterfaceOpMode.0." +
                                     slotNumSub, 1, 0L, "turnOff");
        setPartsAction(smlLED, action7, 1);
	}

    void setOpModeAction(){
        setContextMenu(mode, 1);
    }
    
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount){
        // Unlike the management module, which passes 0, this passes the card's own number to the
        // menu helper.
        return new MenuHelperATMCF2000( snmpStack, maxPortCount, lineCardNumber );
        
    }


    /**
     * Every action and menu is registered first, and startPolling comes last, so polling begins
     * with all port, LED and menu bindings in place.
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
    
    public void close(){
    	// The base close runs first, then the part arrays and imageName are set to null. Calling
    	// open afterwards would hand these null arrays to setPartsAction and setContextMenu.
    	super.close();
    	mode=null;
    	smlLED=null;
    	mlLED=null;
    	ltLED=null;
    	duplexLEDsFiber=null;
    	duplexLEDsCopper=null;
    	fxPorts=null;
    	txPorts=null;
    	imageName=null;
    }
}
