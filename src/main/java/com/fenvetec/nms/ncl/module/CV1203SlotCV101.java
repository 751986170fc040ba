/*
 * Draws and monitors one AT-CV101 card in a CV1203 slot, using the same constructor sequence and
 * open sequence as the other slot classes here. initParts places one fiber part (netfiberA), an
 * RJ45 port, a mode area and four mode LEDs. open binds SNMP rules to netfiberA, netfiberB, the
 * RJ45 port and the LEDs, then starts polling. The port rules read objects built from
 * lineCardNumber with portIfIndex passed alongside, and createMenuHelper chooses a menu class from
 * the management type that managementPresent finds.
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

public class CV1203SlotCV101 extends ModuleTemplate {
    PartsFoilSt netfiberA = new PartsFoilSt();
    PartsFoilSt netfiberB = new PartsFoilSt();
    PartsRJ45 txPorts = new PartsRJ45();
    
    PartsRect mode = new PartsRect();
    PartsLED smlLED = new PartsLED();
    PartsLED mlLED = new PartsLED();
    PartsLED ltLED = new PartsLED();
    PartsLED lcmLED = new PartsLED();
    
    /**
     * Card slot number used in every SNMP object name below; for example, 2 gives
     * "cvPortStatus.2.$".
     */
    private int lineCardNumber;
    private int portIfIndex;
    
    public static final int ports_Per_Card = 2;
    
    /**
     * The fields are set before preInit, jbInit and postInit run; any exception from those calls
     * is printed and swallowed.
     */
    public CV1203SlotCV101(int portIfIndex, int lineCardNumber) {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
   }
    
    private void jbInit() throws Exception {
        setSize(new Dimension(imageWidth, imageHeight));
    }
    
    protected void defineModule() {
        moduleName = "AT-CV101";
        basePortCount = 2;
        
        imageName = "/com/fenvetec/nms/ncl/module/image/at-cv101h.gif";
        imageWidth = 291;
        imageHeight = 36;
    }
    
    protected void initParts() {
    	addParts(netfiberA, 71, 15, 28, 7);
    	addParts(txPorts, 143, 8, 20, 16);
    	
    	
    	// The four mode LEDs form two columns (215 and 242) of two rows (14 and 22), with the mode
    	// area above them at 228.
    	addParts(mode, 228, 5, 6, 7);
    	addParts(ltLED, 215, 14, 5, 5);
    	addParts(smlLED, 215, 22, 5, 5);
    	addParts(mlLED, 242, 14, 5, 5);
    	addParts(lcmLED, 242, 22, 5, 5);
    }
    
    void setFxPortsActionA() {
    	String moduleNumber = lineCardNumber + ".$";
    	// Port status 1 shows the part as disabled, and link status 2 turns it green.
    	PartsAction[] partsAction = {
   			new PartsAction("cvPortStatus." + moduleNumber, 0, 1,  "portDisable"),
 			new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 2,  "turnOnGreen")
 	    };
        setPartsAction(netfiberA, partsAction, 1, portIfIndex);
    }
    
    void setFxPortsActionB() {
    	String moduleNumber = lineCardNumber + ".$";
    	// Same two rules as netfiberA, plus a 1-flagged entry on link status 2 mapped to
    	// portLinkDown.
    	PartsAction[] partsAction = {
   			new PartsAction("cvPortStatus." + moduleNumber, 0, 1,  "portDisable"),
 			new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 2,  "turnOnGreen"),
 			new PartsAction("cvPortLinkStatus." + moduleNumber, 1, 2,  "portLinkDown")
 	    };
        setPartsAction(netfiberB, partsAction, 1, portIfIndex);
    }
    
    void setTxPortsAction() {
    	String moduleNumber = lineCardNumber + ".$";
    	// Only speed 2 has a green action here, unlike the three speeds on the AT-CM2K0S RJ45
    	// port.
    	PartsAction[] partsAction = {
 			new PartsAction("cvPortSpeed." + moduleNumber, 0, 2,  "turnOnGreen_100"),
 			new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1,  "portLinkDown")
 	    };
        setPartsAction(txPorts, partsAction, 2, portIfIndex);
    }
    
    void setModeButtonAction() {
    	setContextMenu(mode);
    }
    
    void setSmlLEDsAction() {
    	// Reads the card-wide cvModuleOperModeConfig.<lineCardNumber>; value 1 belongs to this
    	// LED, with a 0-flagged entry for green and a 1-flagged entry for off.
    	PartsAction[] partsAction = {
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 1, "turnOnGreen"),
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 1, "turnOff")
    	};
    	setPartsAction(smlLED, partsAction, 1);
    }
    
    void setMlLEDsAction() {
    	PartsAction[] partsAction = {
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 2, "turnOnGreen"),
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 2, "turnOff")
    	};
    	setPartsAction(mlLED, partsAction, 1);
    } 
       
    /**
     * Values 3 and 4 have no LED on this card, while lt and lcm keep the values 5 and 6.
     */
    void setLtLEDsAction() {
    	PartsAction[] partsAction = {
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 5, "turnOnGreen"),
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 5, "turnOff")
    	};
    	setPartsAction(ltLED, partsAction, 1);
    }
    
    void setLcmLEDsAction() {
    	PartsAction[] partsAction = {
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 6, "turnOnGreen"),
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 6, "turnOff")
    	};
    	setPartsAction(lcmLED, partsAction, 1);
    }
    
    public String managementPresent(){
		String modulePresent = "";
		String moduleType = null;
		SnmpVariable v = null;
		// Slots 1 and 2 are read in order, so a match in slot 2 overrides one in slot 1; null
		// results are skipped.
		for (int i = 1; i <= 2; i++) {
			v = SnmpAccess.snmpGet(
					"cvModuleType." + i);
			if(v != null) {
				moduleType = v.getStringValue();
				// Requires "cv5m0" to appear past the first character; for example, "at-cv5m01"
				// matches at index 3.
				if(moduleType.indexOf("cv5m0") >0) {
					modulePresent = moduleType;
				}
			}
		 }
		return modulePresent;
	}
    
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
         MenuHelper menuHelper = null; 
        String mgmt = managementPresent();
        // Returns null when managementPresent found nothing; "at-cv5m01" picks MenuHelperCV1200,
        // and any other match picks MenuHelperCV1203.
        if(mgmt != ""){
        	if(mgmt.equals("at-cv5m01")){
        		menuHelper = new MenuHelperCV1200(snmpStack, maxPortCount, lineCardNumber);
        	}else{
        		menuHelper = new MenuHelperCV1203(snmpStack, maxPortCount, lineCardNumber);	
        	} 
        }
        return menuHelper;
    }
    
    public void open() {
        // Both netfiber rule sets and all other rules are registered before startPolling is
        // called.
        setFxPortsActionA();
        setFxPortsActionB();
        setTxPortsAction();
        setModeButtonAction();
        setSmlLEDsAction();
        setMlLEDsAction();
        setLtLEDsAction();
        setLcmLEDsAction();
        startPolling();
    }
}
