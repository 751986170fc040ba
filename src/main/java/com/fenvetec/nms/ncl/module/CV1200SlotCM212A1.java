/*
 * Shows one AT-CM212A1 line card of a CV1200 chassis as a 291 by 36 image with a fiber port, an
 * RJ45 port, a duplex LED, a mode button and six mode LEDs, each bound to SNMP variables keyed by
 * the card number. The constructor records the first port ifIndex and the card number before
 * running preInit, jbInit and postInit. defineModule sets name, image and size, and initParts
 * places the parts and sets the fiber part's media type. open wires all actions and starts
 * polling, createMenuHelper picks a helper class from the management module type found over SNMP,
 * and close releases the parts.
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

public class CV1200SlotCM212A1 extends ModuleTemplate {
    
    /**
     * Field initializers create these parts before the constructor body, so they are ready for the
     * init steps; close nulls all of them.
     */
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
    
  
    private int lineCardNumber;// which card is to be managed
    private int portIfIndex;//  What's the port index of this module
    
    public static final int ports_Per_Card= 2;  // ports per card

    /**
     * Constructor.
     * @param portIfIndex start port index of this module
     * @param lineCardNumber the LC number to be configured by this module 
     */
    public CV1200SlotCM212A1(int portIfIndex, int lineCardNumber) {
	// Stored ahead of the init calls so both values are available while those steps run.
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
	// Uses the size that defineModule assigns, so defineModule's values must be set before this
	// call.
	this.setSize(new Dimension(imageWidth, imageHeight));
    } // jbInit() end.

    protected void defineModule(){
	moduleName = "AT-CM212A1";
	// Two base ports, one fiber and one RJ45, as placed in initParts.
	basePortCount = ports_Per_Card;
	imageName = "/com/fenvetec/nms/ncl/module/image/at-cm212a1h.gif";
	imageWidth = 291;
	imageHeight = 36;
    } // defineModule() end.

    protected void initParts(){       
        // The fiber part is 15 wide here, and setMediaType(10) is applied to it right after it is
        // added.
        addParts( fxPorts , 68 , 13 , 15,11 );
        fxPorts.setMediaType(10);  
        addParts( txPorts , 143 , 8 , 20,16   );
	addParts( txDupLED , 128 , 11 , 5,5 );        
        // The mode LEDs sit in two columns at 195 and 222, each with rows at 11, 19 and 27.
        addParts( mode , 208 , 2 , 6,7);
        addParts( ltLED , 195 , 11 , 5,5 );
	addParts( smlLED , 195 , 19 , 5,5 );
	addParts( mlLED , 195 , 27 , 5,5 );
	addParts( obLED , 222 , 11 , 5,5 );
	addParts( ovLED , 222 , 19 , 5,5 );
	addParts( lcmLED , 222 , 27 , 5,5 );      
     }

    /**
     * Grouped the ports and port led actions
     */
    void setFxPortsAction(){
         
        // Card 2 yields "2.$", giving names such as "cvPortLinkStatus.2.$".
        String moduleNumber= Integer.toString(lineCardNumber) + ".$";
        PartsAction[] partsAction = {
            new PartsAction("cvPortSpeed."+ moduleNumber, 0, 2L, "turnOnGreen"),
            new PartsAction("cvPortLinkStatus."+ moduleNumber, 0, 1L, "portLinkDown"),
            new PartsAction("cvPortStatus."+ moduleNumber, 0, 1L, "portDisable")
            
        };
        // Argument 1 and the module's first ifIndex register the fiber port, and the same 1
        // selects its context menu; the RJ45 parts use 2.
        setPartsAction(fxPorts, partsAction, 1, portIfIndex);
        setContextMenu(fxPorts, 1);
    } // setFxPortsAction() end.
    
    void setTxPortsAction(){
           
        String moduleNumber= Integer.toString(lineCardNumber) + ".$";
        // The RJ45 port tells speed value 1 from 2 with separate actions, while the fiber port
        // reacts only to value 2.
        PartsAction[] partsAction = {
            new PartsAction("cvPortSpeed."+ moduleNumber, 0, 1L, "turnOnGreen_10"),
            new PartsAction("cvPortSpeed."+ moduleNumber, 0, 2L, "turnOnGreen_100"),
            new PartsAction("cvPortLinkStatus."+ moduleNumber, 0, 1L, "portLinkDown"),
            new PartsAction("cvPortStatus."+ moduleNumber, 0, 1L, "portDisable")
           
        };
        setPartsAction(txPorts, partsAction, 2, portIfIndex);
        setContextMenu(txPorts, 2);
    } // end of setTxPortsAction

    void  setTxDupLEDsAction(){
         
        String moduleNumber= Integer.toString( lineCardNumber) + ".$";
        // Green for duplex value 2, orange for 1, and off when link status is 1, port status is 1
        // or cvOamAdminState is 2.
        PartsAction[] partsAction = {
            new PartsAction("cvPortDuplex."+ moduleNumber, 0, 2L, "turnOnGreen"),
            new PartsAction("cvPortLinkStatus."+ moduleNumber, 0, 1L, "turnOff"),
            new PartsAction("cvPortDuplex."+ moduleNumber, 0, 1L, "turnOnOrange"),
            new PartsAction("cvPortStatus."+ moduleNumber, 0, 1L, "turnOff"),
            new PartsAction("cvOamAdminState."+ moduleNumber, 0, 2L, "turnOff")
        };
        setPartsAction(txDupLED, partsAction, 2, portIfIndex);
    }
    
    void setModeButtonAction(){
        setContextMenu(mode);
    }    
    void setSmlLEDsAction(){
      // Every mode LED uses one value of cvModuleOperModeConfig.<card> with flag 0 for green and
      // flag 1 for off; the card number is appended without ".$", and the LEDs use values 1
      // through 6.
      PartsAction[] partsAction = {
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 1L, "turnOnGreen"),
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 1L, "turnOff")
      };
        setPartsAction(smlLED, partsAction, 1);
    } 
     void setMlLEDsAction(){
      PartsAction[] partsAction = {
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 2L, "turnOnGreen"),
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 2L, "turnOff")
        };
        setPartsAction(mlLED, partsAction, 1);
    } 
      void setObLEDsAction(){
      PartsAction[] partsAction = {
             new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 3L, "turnOnGreen"),
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 3L, "turnOff")
      };
        setPartsAction(obLED, partsAction, 1);
    } 
      void setOvLEDsAction(){
      PartsAction[] partsAction = {
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 4L, "turnOnGreen"),
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 4L, "turnOff")
        };
        setPartsAction(ovLED, partsAction, 1);
    }
      void setLtLEDsAction(){
      PartsAction[] partsAction = {
             new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 5L, "turnOnGreen"),
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 5L, "turnOff")
        };
        setPartsAction(ltLED, partsAction, 1);
    } 
      void setLcmLEDsAction(){
      PartsAction[] partsAction = {
             new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 0, 6L, "turnOnGreen"),
            new PartsAction("cvModuleOperModeConfig." + lineCardNumber, 1, 6L, "turnOff")
        };
        setPartsAction(lcmLED, partsAction, 1);
    }

    public String managementPresent() {
	// Returned as the empty string when no slot reports a matching type.
	String modulePresent = "";
	SnmpVariable v;
        String moduleType = null;
	
	// Queries slots 1 and 2; a match in slot 2 replaces one from slot 1.
	for (int i = 1 ; i<= 2 ; i++){
	    v = SnmpAccess.snmpGet("cvModuleType." + Integer.toString(i));
	    if (v != null) {
		moduleType = v.getStringValue();
                // "at-cv5m01" contains "cv5m0" at index 3 and is accepted; a type beginning with
                // "cv5m0" gives index 0 and is not.
                if (moduleType.indexOf("cv5m0") > 0) {   // is it CV5m01 or CV5m02 ?
		    modulePresent =  moduleType;
		}
	    }
	}
	return modulePresent;	// return type of mgmt module.
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount){
        MenuHelper menuHelper = null;
	String mgmt = managementPresent();

	// No management module leaves the helper null; "at-cv5m01" gives MenuHelperCV1200, any other
	// matching type gives MenuHelperCV1203, each with the card number.
	if (mgmt != "") {
	    if (mgmt.equals("at-cv5m01"))	{
		menuHelper = new MenuHelperCV1200(snmpStack, maxPortCount, lineCardNumber);
	    }
	    else {
		 menuHelper = new MenuHelperCV1203( snmpStack,maxPortCount , lineCardNumber ); 
	     }
	}
	return menuHelper;
    }
    
    public void open(){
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
        // Polling is started last, once every part's actions are in place.
        startPolling();
    }
     public void close () {
        // The parent close runs before the fields are cleared; since open would then bind null
        // parts, the module must not be reopened.
        super.close ();
        mode = null;
        smlLED = null;
	mlLED = null;
	ltLED = null;
	obLED = null;
	ovLED = null;
	lcmLED = null;
	txDupLED = null;
	fxPorts = null;
	txPorts = null;
	imageName = null;
    } // close() end.
}
