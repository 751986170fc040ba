/*
 * Draws the LED and reset strip of the CV1203 chassis, a 291 by 36 image with two reset parts and
 * two power LEDs placed on it. On open, context menus are attached to the reset parts and each LED
 * is bound to the value of cvLedModuleRPSA.0 or cvLedModuleRPSB.0 before polling starts.
 * createMenuHelper chooses between two menu helper classes according to the management card type
 * read from cvModuleType.1 and .2. The constructor runs preInit, jbInit and postInit from
 * ModuleTemplate in that order.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * LEDs および Reset for CV1203
 */
public class ModuleCV1203LED extends ModuleTemplate {

	// Parts 生成
	PartsReset  resetLineCards      = new PartsReset();
    /**
     * Transparent clickable area over the CPM reset button in the image.
     */
    PartsTransparent resetCPM       = new PartsTransparent();

	/**
	 * Power supply LEDs, lit green through the actions set in setRps1LedAction and
	 * setRps2LedAction.
	 */
	PartsLED   pwr1LEDs = new PartsLED();
	PartsLED   pwr2LEDs = new PartsLED();

   private int lineCardNumber;

	/**
	 * Exceptions during construction are only printed, leaving the strip possibly without parts.
	 */
	public ModuleCV1203LED() {
   		    try {
                preInit();
    		    jbInit();
                postInit();
   		    }
   		    catch(Exception e) {
   		    	e.printStackTrace();
            }
    }

   /**
    * Sizes the component from imageWidth and imageHeight, which defineModule sets.
    */
   private void jbInit() throws Exception {
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

   /**
    * Strip size 291 by 36 matches the slot area the CV1203 chassis reserves for it.
    */
   protected void defineModule() {
        //  Information about this module
        moduleName   = "AT-CMLED";
        imageName    = "/com/fenvetec/nms/ncl/module/image/at-cv1200ledcard.gif";
        imageWidth   = 291;
       	imageHeight  = 36;
    }
    /**
     * Returns the type of the management card found in slots 1 and 2
     * @return module type containing "cv5m0", or empty string if none
     */
   public String managementPresent()
    {
         // Stays the empty literal unless a slot reports a matching type.
         String modulePresent="";
         String moduleType=null;

        // Checks slots 1 and 2; if both match, slot 2's value wins because it is read last.
        for(int linecard = 1;linecard<=2;linecard++)
        {
           SnmpVariable v = SnmpAccess.snmpGet(
                       new StringBuffer().append("cvModuleType")
                       .append(".").append(linecard).toString());

            if (v != null) {
                //--it can be a CM01 or CM02--could be compatible
                moduleType = v.getStringValue();

                // indexOf must be greater than 0, so "cv5m0" has to appear after the first
                // character; "at-cv5m01" matches at index 3, while a value starting with "cv5m0"
                // does not.
                if ((moduleType.indexOf("cv5m0")>0))
                        modulePresent=moduleType;
            }
        }
        return modulePresent;

    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack,
                                                 int maxPortCount) {
        //--initialize menu helper objects
        MenuHelper menuHelper = null;

        // With no card found, managementPresent returns the same interned "" literal, so the
        // reference comparison below is false and no helper is made.
        String mgmt = managementPresent();

        if (mgmt != "") {

            // Exactly "at-cv5m01" selects the CV1200 helper; any other matching type selects the
            // CV1203 helper.
            if (mgmt.equals("at-cv5m01"))
               menuHelper = new MenuHelperCV1200(snmpStack, maxPortCount,lineCardNumber);
            else
                menuHelper =
                    new MenuHelperCV1203(snmpStack, maxPortCount,lineCardNumber);
        }
        // Null when no management card was found.
        return menuHelper;
    }


    /**
     * Positions are pixels inside the 291 by 36 strip, given as x, y, width and height.
     */
    protected void initParts() {
    	// Reset Button
        addParts(resetLineCards,  70, 14, 7, 7);

        // CPM reset
        addParts(resetCPM,  16, 14, 6, 7);

        addParts(pwr1LEDs, 173, 15, 5, 5);
        addParts(pwr2LEDs, 240, 15, 5, 5);

    	return;
    }
    // support function
    void setResetButton1Action() {
        // Attaches the context menu to the line card reset part.
        setContextMenu(resetLineCards);
    }

    // support function
    void setResetButton2Action() {
        setContextMenu(resetCPM);
    	return;
    }

    /**
     * Either value 1 or value 2 of cvLedModuleRPSA.0 turns the LED green; the third argument of
     * setPartsAction is passed as given.
     */
    void setRps1LedAction() {

        // PSU 1 Good

        PartsAction[] partsAction =
        new PartsAction[]{
        new PartsAction("cvLedModuleRPSA.0", 0, 1L, "turnOnGreen"), // 1 green
          new PartsAction("cvLedModuleRPSA.0", 0, 2L, "turnOnGreen")
         };


        setPartsAction(pwr1LEDs, partsAction, 1);
    }

    // support function
    void setRps2LedAction() {

        // PSU 2 Good

        PartsAction[] partsAction =
        new PartsAction[]{
        new PartsAction("cvLedModuleRPSB.0", 0, 1L, "turnOnGreen"), // 1 green
          new PartsAction("cvLedModuleRPSB.0", 0, 2L, "turnOnGreen")
         };


        setPartsAction(pwr2LEDs, partsAction, 1);
    }


    /**
     * Reset menus and LED actions are bound before startPolling, so the first poll already has
     * actions to apply.
     */
    public void open(){

		/* テンプレートでパーツポーリングを起動 */
        // Reset

        setResetButton1Action();
        setResetButton2Action();


        setRps1LedAction();
        setRps2LedAction();

    	startPolling();
    }
}
