/*
 * Draws the AT-CM202x card as a 36 by 291 image holding one fxPorts part, an RJ45 part, a duplex
 * LED, a mode button and six mode LEDs, each tied to SNMP variables of this card. Construction
 * runs the template's preInit, jbInit and postInit, and defineModule and initParts give the image,
 * port count and placement. open registers each part's PartsAction table and menu before polling
 * starts, and close drops the parts. createMenuHelper scans module types to choose between two
 * menu helpers.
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

public class CV5000SlotCM202 extends ModuleTemplate{
	PartsFoil       fxPorts   = new PartsFoil();
	PartsLED        txDupLED  = new PartsLED();
	PartsRJ45       txPorts   = new PartsRJ45();
	PartsRect       mode      = new PartsRect();/* Mode button */
	
	PartsLED smlLED    = new PartsLED();/* Stacking */
	PartsLED mlLED     = new PartsLED();/* Mirroring */
	PartsLED obLED     = new PartsLED();/* Oam */
	PartsLED ovLED     = new PartsLED();/* Vlan */
	PartsLED ltLED     = new PartsLED();/* LinkState Tracking */
	PartsLED lcmLED    = new PartsLED();/* Cluster Member */
	/**
	 * defineModule copies this count of two into basePortCount.
	 */
	public static final int ports_Per_Card = 2;
	/**
	 * Appears in every SNMP name built here, e.g. card 2 gives "cvPortSpeed.2.$".
	 */
	private int lineCardNumber;
	/**
	 * Given only to the port-level setPartsAction calls.
	 */
	private int portIfIndex;
	
	/**
	 * Exceptions from the init steps are printed and not rethrown, so a later step is skipped
	 * while the object is still returned.
	 */
	public CV5000SlotCM202(int portIfIndex, int lineCardNumber){
		this.portIfIndex = portIfIndex;
		this.lineCardNumber = lineCardNumber;
				
		try{
			preInit();
			jbInit();
			postInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
	}

	/**
	 * Applies the imageWidth and imageHeight that defineModule sets.
	 */
	private void jbInit() throws Exception{
		setSize(new Dimension(imageWidth, imageHeight));
	}
	
	protected void defineModule() {
		moduleName = "AT-CM202x";
		basePortCount = ports_Per_Card;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-cm202.gif";
		imageWidth = 36;
		imageHeight = 291;
	}
	
	protected void initParts(){
		// fxPorts takes the area used by the two separate parts on the CM201 card and is given
		// direction 3.
		addParts(fxPorts,12,68,11,31);
		fxPorts.setDirection(3);
		
		addParts(txPorts,12,143,16,20);
		txPorts.setDirection(1);

		addParts(txDupLED,17,125,5,5);
		
		addParts(mode,7,184,6,7);
		
		addParts(ltLED,8,195,5,5);
		addParts(smlLED,8,205,5,5);
		addParts(mlLED,8,215,5,5);
		addParts(obLED,8,225,5,5);
		addParts(ovLED,8,235,5,5);
		addParts(lcmLED,8,245,5,5);				
	}
	
	/**
	 * Unlike the CM201 table, green comes from cvPortSpeed 2 rather than link status. Link status
	 * 1 shows portLinkDown and port status 1 shows portDisable.
	 */
	void setFxPortsAction(){
		String moduleNumber = lineCardNumber+".$";
		PartsAction[] partsAction = {
			new PartsAction("cvPortSpeed."+moduleNumber,0,2L,
				"turnOnGreen"),
			new PartsAction("cvPortLinkStatus."+moduleNumber,0,1L,
				"portLinkDown"),
			new PartsAction("cvPortStatus."+moduleNumber,0,1L,
				"portDisable")
		};
		// Uses 1 for both setPartsAction and setContextMenu, while the RJ45 part uses 2.
		setPartsAction(fxPorts,partsAction,1,portIfIndex);
		setContextMenu(fxPorts,1);
	}
	
	/**
	 * Speed 1 and 2 choose the 10 and 100 green states, and link status 1 and port status 1 show
	 * down or disabled. This table has no cvOamAdminState entry, while the duplex LED's table
	 * does.
	 */
	void setTxPortsAction(){
		String moduleNumber = lineCardNumber+".$";
		PartsAction[] partsAction = {
			new PartsAction("cvPortSpeed."+moduleNumber,0,1L,
				"turnOnGreen_10"),
			new PartsAction("cvPortSpeed."+moduleNumber,0,2L,
				"turnOnGreen_100"),		
			new PartsAction("cvPortLinkStatus."+moduleNumber,0,1L,
			    "portLinkDown"),
			new PartsAction("cvPortStatus."+moduleNumber,0,1L,
			    "portDisable")							
		};
		setPartsAction(txPorts,partsAction,2,portIfIndex); 	
		setContextMenu(txPorts,2);
	}
	
	/**
	 * Duplex 2 gives green and duplex 1 orange; link status 1, port status 1 or OAM admin state 2
	 * turn it off.
	 */
	void setTxDupLEDsAction(){
		String moduleNumber = lineCardNumber+".$";
		PartsAction[] partsAction = {
			new PartsAction("cvPortDuplex."+moduleNumber,0,2L,
				"turnOnGreen"),
			new PartsAction("cvPortLinkStatus."+moduleNumber,0,1L,
				"turnOff"),
			new PartsAction("cvPortDuplex."+moduleNumber,0,1L,
				"turnOnOrange"),
			new PartsAction("cvPortStatus."+moduleNumber,0,1L,
				"turnOff"),
			new PartsAction("cvOamAdminState."+moduleNumber,0,2L,
				"turnOff")	
		};
		setPartsAction(txDupLED,partsAction,2,portIfIndex);
	}
	
	/**
	 * A context menu only, with no SNMP binding.
	 */
	void setModeButtonAction(){
		setContextMenu(mode);
	}
	
	/**
	 * The mode LEDs all read cvModuleOperModeConfig.<card> and differ only in the value they test,
	 * 1 through 6 for sml, ml, ob, ov, lt and lcm; under 0 they light green and under 1 they turn
	 * off.
	 */
	void setSmlLEDsAction(){
		PartsAction[] partsAction = {
			new PartsAction("cvModuleOperModeConfig."+lineCardNumber,0,1L,
				"turnOnGreen"),
			new PartsAction("cvModuleOperModeConfig."+lineCardNumber,1,1L,
				"turnOff")	
		};
		setPartsAction(smlLED,partsAction,1);
	}
	
	void setMlLEDsAction(){
		PartsAction[] partsAction = {
			new PartsAction("cvModuleOperModeConfig."+lineCardNumber,0,2L,
				"turnOnGreen"),
			new PartsAction("cvModuleOperModeConfig."+lineCardNumber,1,2L,
				"turnOff")	
		};
		setPartsAction(mlLED,partsAction,1);
	}
	
	void setObLEDsAction(){
		PartsAction[] partsAction = {
			new PartsAction("cvModuleOperModeConfig."+lineCardNumber,0,3L,
				"turnOnGreen"),
			new PartsAction("cvModuleOperModeConfig."+lineCardNumber,1,3L,
				"turnOff")	
		};
		setPartsAction(obLED,partsAction,1);
	}
	
	void setOvLEDsAction(){
		PartsAction[] partsAction = {
			new PartsAction("cvModuleOperModeConfig."+lineCardNumber,0,4L,
				"turnOnGreen"),
			new PartsAction("cvModuleOperModeConfig."+lineCardNumber,1,4L,
				"turnOff")	
		};
		setPartsAction(ovLED,partsAction,1);
	}	
	
	void setLtLEDsAction(){
		PartsAction[] partsAction = {
			new PartsAction("cvModuleOperModeConfig."+lineCardNumber,0,5L,
				"turnOnGreen"),
			new PartsAction("cvModuleOperModeConfig."+lineCardNumber,1,5L,
				"turnOff")	
		};
		setPartsAction(ltLED,partsAction,1);
	}
	
	void setLcmLEDsAction(){
		PartsAction[] partsAction = {
			new PartsAction("cvModuleOperModeConfig."+lineCardNumber,0,6L,
				"turnOnGreen"),
			new PartsAction("cvModuleOperModeConfig."+lineCardNumber,1,6L,
				"turnOff")	
		};
		setPartsAction(lcmLED,partsAction,1);
	}
    
    /**
     * Polls cvModuleType.1 to cvModuleType.18 and keeps the type of the last slot whose string
     * holds "cv5m0" after its first character. Null reads are skipped, and "" is returned if
     * nothing matches; e.g. "at-cv5m01" has indexOf 3 and is taken.
     */
    public String managementPresent(){    
	    SnmpVariable v;
	    String modulePresent = "";
	    String moduleType = null;

	    int i = 1;

	    while(i<=18)
	    {
	      v = SnmpAccess.snmpGet("cvModuleType."+i);
	      if(v != null)
	      {
	        moduleType = v.getStringValue();
	        if(moduleType.indexOf("cv5m0")>0)//at-cv5m01/m02 module
	        {
	          modulePresent = moduleType;
	        }
	      }
	      i++;
	    }
	    return modulePresent;
	  }
	  
	
    /**
     * "at-cv5m01" gives MenuHelperCV5000, any other match gives MenuHelperCV5000M02, and the ""
     * literal from managementPresent leaves the result null.
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        MenuHelper menuHelper = null;
        String mgmt = managementPresent();

        if( mgmt  != "")// CV5000 module present?
        {
        	if (mgmt.equals("at-cv5m01")) {
        		menuHelper = new  MenuHelperCV5000(snmpStack, maxPortCount,lineCardNumber);
        	} else {
        		menuHelper = new MenuHelperCV5000M02(snmpStack, maxPortCount,lineCardNumber);
        	}
        }
    	return menuHelper;
	}
	
	/**
	 * All bindings come first and startPolling runs last.
	 */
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
		startPolling();
 }
	
	/**
	 * The parts are released after the template close has run.
	 */
	public void close(){
      	super.close();
        mode      = null;
        smlLED    = null;
        mlLED     = null;
        ltLED     = null;
        obLED     = null;
        ovLED     = null;
        lcmLED    = null;
	    txDupLED  = null;
	    fxPorts   = null;
	    txPorts   = null;	
	    imageName = null; 
}

}
