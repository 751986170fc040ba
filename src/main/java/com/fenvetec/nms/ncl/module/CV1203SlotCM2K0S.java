/*
 * Draws and monitors one AT-CM2K0S card in a CV1203 slot. defineModule names the card and sets its
 * picture and size. initParts lays out a fiber port, an RJ45 port, a duplex LED, a mode area and
 * six mode LEDs, and open binds these parts to SNMP values before it starts polling. The port
 * parts read per-port objects built from lineCardNumber and are handed portIfIndex, while the mode
 * LEDs all read the card's cvModuleOperModeConfig value. createMenuHelper picks a menu class from
 * the management module type that managementPresent finds by querying cvModuleType for slots 1 and
 * 2.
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

public class CV1203SlotCM2K0S extends ModuleTemplate {
    PartsFoil fxPorts = new PartsFoil();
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
     * Card slot number put into every SNMP object name this class builds; for example, 3 gives
     * "cvPortSpeed.3.$" and "cvModuleOperModeConfig.3".
     */
    private int lineCardNumber;
    /**
     * Passed unchanged to each port part's setPartsAction call; the mode LEDs are registered
     * without it.
     */
    private int portIfIndex;
    
    public static final int ports_Per_Card = 2;
    
    /**
     * Both numbers are stored before preInit, jbInit and postInit run in that order; an exception
     * from any of them is printed and swallowed, so the object is still returned with the
     * remaining steps skipped.
     */
    public CV1203SlotCM2K0S(int portIfIndex, int lineCardNumber) {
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
        // Sizes the component from imageWidth and imageHeight, the 291 by 36 that defineModule
        // assigns.
        setSize(new Dimension(imageWidth, imageHeight));
    }
    
    protected void defineModule() {
        moduleName = "AT-CM2K0S";
        basePortCount = 2;
        
        imageName = "/com/fenvetec/nms/ncl/module/image/at-cm2k0sh.gif";
        imageWidth = 291;
        imageHeight = 36;
    }
    
    protected void initParts() {
    	addParts(fxPorts, 69, 13, 20, 7);
        fxPorts.setMediaType(4);
        
    	addParts(txPorts, 143, 7, 20, 16);
        txPorts.setDirection(2);
        
    	addParts(txDupLED, 128, 11, 5, 5);
    	
    	// The six mode LEDs form two columns, at 193 and 220, each with rows at 11, 19 and 27,
    	// with the mode area above them at 207.
    	addParts(mode, 207, 2, 6, 7);
    	addParts(ltLED, 193, 11, 5, 5);
    	addParts(smlLED, 193, 19, 5, 5);
    	addParts(mlLED, 193, 27, 5, 5);
    	addParts(obLED, 220, 11, 5, 5);
    	addParts(ovLED, 220, 19, 5, 5);
    	addParts(lcmLED, 220, 27, 5, 5);
    }
    
    void setFxPortsAction() {
    	// Ends in ".$" rather than a port number, the same for every port object here, while
    	// portIfIndex goes to setPartsAction separately.
    	String moduleNumber = lineCardNumber + ".$";
    	PartsAction[] partsAction = {
 			new PartsAction("cvPortSpeed." + moduleNumber, 0, 3,  "turnOnGreen"),
 			new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1,  "portLinkDown"),
 			new PartsAction("cvPortStatus." + moduleNumber, 0, 1,  "portDisable")
 	    };
        // Uses the same index 1 here and in the setContextMenu call that follows.
        setPartsAction(fxPorts, partsAction, 1, portIfIndex);
        setContextMenu(fxPorts, 1);
    }
    
    void setTxPortsAction() {
    	String moduleNumber = lineCardNumber + ".$";
    	// Each cvPortSpeed value 1, 2 or 3 maps to its own green action (_10, _100, _1000),
    	// whereas the fiber port reacts only to 3.
    	PartsAction[] partsAction = {
 			new PartsAction("cvPortSpeed." + moduleNumber, 0, 1,  "turnOnGreen_10"),
 			new PartsAction("cvPortSpeed." + moduleNumber, 0, 2,  "turnOnGreen_100"),
 			new PartsAction("cvPortSpeed." + moduleNumber, 0, 3,  "turnOnGreen_1000"),
 			new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1,  "portLinkDown"),
 			new PartsAction("cvPortStatus." + moduleNumber, 0, 1,  "portDisable")
 	    };
        setPartsAction(txPorts, partsAction, 2, portIfIndex);
        setContextMenu(txPorts, 2);
    }
    
    void setTxDupLEDsAction() {
    	String moduleNumber = lineCardNumber + ".$";
    	// Duplex value 2 lights the LED green and value 1 lights it orange; the other three
    	// entries turn it off on link status 1, port status 1 or cvOamAdminState 2.
    	PartsAction[] partsAction = {
 			new PartsAction("cvPortDuplex." + moduleNumber, 0, 2,  "turnOnGreen"),
 			new PartsAction("cvPortLinkStatus." + moduleNumber, 0, 1,  "turnOff"),
 			new PartsAction("cvPortDuplex." + moduleNumber, 0, 1,  "turnOnOrange"),
 			new PartsAction("cvPortStatus." + moduleNumber, 0, 1,  "turnOff"),
 			new PartsAction("cvOamAdminState." + moduleNumber, 0, 2,  "turnOff")
 	    };
        setPartsAction(txDupLED, partsAction, 2, portIfIndex);
    }
    
    void setModeButtonAction() {
    	// The mode area gets a context menu but no SNMP rules.
    	setContextMenu(mode);
    }
    
    void setSmlLEDsAction() {
    	// Every mode LED reads the card-wide cvModuleOperModeConfig.<lineCardNumber> without ".$".
    	// Each LED owns one value, from 1 here up to 6 for lcmLED, with a 0-flagged entry that
    	// turns it green and a 1-flagged entry on the same value that turns it off.
    	PartsAction[] partsAction = {
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 1, "turnOnGreen"),
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 1, "turnOff")
    	};
    	// Uses the three-argument form, with no portIfIndex.
    	setPartsAction(smlLED, partsAction, 1);
    }
    
    void setMlLEDsAction() {
    	PartsAction[] partsAction = {
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 2, "turnOnGreen"),
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 2, "turnOff")
    	};
    	setPartsAction(mlLED, partsAction, 1);
    }
    
    void setObLEDsAction() {
    	PartsAction[] partsAction = {
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 3, "turnOnGreen"),
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 3, "turnOff")
    	};
    	setPartsAction(obLED, partsAction, 1);
    }
    
    void setOvLEDsAction() {
    	PartsAction[] partsAction = {
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 4, "turnOnGreen"),
    			new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 4, "turnOff")
    	};
    	setPartsAction(ovLED, partsAction, 1);
    }
    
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
		// Stays the "" literal when neither slot matches, which is what createMenuHelper tests
		// for.
		String modulePresent = "";
		String moduleType = null;
		SnmpVariable v = null;
		// Slots 1 and 2 are checked in order, so when both match, slot 2's type is returned.
		for (int i = 1; i <= 2; i++) {
			v = SnmpAccess.snmpGet(
					"cvModuleType." + i);
			// A get that returns null leaves the previous result untouched.
			if(v != null) {
				moduleType = v.getStringValue();
				// indexOf must exceed 0, so "cv5m0" has to appear after the first character:
				// "at-cv5m01" gives 3 and matches.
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
        // When no management module is found, no helper is made and null is returned.
        if(mgmt != ""){
        	// An exact "at-cv5m01" selects MenuHelperCV1200, and any other matching type selects
        	// MenuHelperCV1203; both are given this card's lineCardNumber.
        	if(mgmt.equals("at-cv5m01")){
        		menuHelper = new MenuHelperCV1200(snmpStack, maxPortCount, lineCardNumber);
        	}else{
        		menuHelper = new MenuHelperCV1203(snmpStack, maxPortCount, lineCardNumber);	
        	} 
        }
        return menuHelper;
    }
    
    public void open() {
        // Every part's rules are registered first, and startPolling is called last.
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
}
