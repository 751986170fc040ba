/*
 * Draws a management module's front panel and ties its parts to SNMP data. defineModule supplies
 * the name, two base ports, the panel image and its 261 by 65 size. initParts places a reset
 * button, two clickable port areas and three LEDs on that image. open then sets the power LED from
 * one SNMP read, attaches context menus and value-driven LED actions, and starts polling last. The
 * constructor runs preInit, jbInit and postInit in that order.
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

public class ATMCFSlot2000M extends ModuleTemplate
{
    PartsReset resetChassis = new PartsReset();
    PartsTransparent terminalPort = new PartsTransparent();
    PartsTransparent managementPort = new PartsTransparent();

    PartsLED mgtMaster = new PartsLED();
    PartsLED mgtPower  = new PartsLED();
    PartsLED mgtDUP = new PartsLED();
    PartsLED fan1LEDs = new PartsLED();
    PartsLED pwr1LEDs = new PartsLED();
    PartsLED pwr2LEDs = new PartsLED();

    private int lineCardNumber;

    public ATMCFSlot2000M()
    {
        // If any of the three init steps throws, the steps after it are skipped and only the stack
        // trace is printed, so the object still exists but may be partly built.
        try {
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
        // Uses imageWidth and imageHeight as they stand when this runs; with the values from
        // defineModule the component is 261 by 65.
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule()
    {
        moduleName = "AT-MCF2000M";
        basePortCount = 2;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-mcf2000m.gif";
        imageWidth = 261;
        imageHeight = 65;
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
    {
        // Passes 0 as the line card number, unlike the line card module, which passes its own
        // number.
        return new MenuHelperATMCF2000( snmpStack, maxPortCount, 0 );
    }

    protected void initParts(){
        // Each part gets four numbers that place it on the 261 by 65 panel image, for example 220
        // and 29 with a 7 by 7 area for the reset button.
        addParts(resetChassis,220, 29, 7, 7);

        addParts(terminalPort,178, 42, 15, 15);
        // The two transparent port areas get distinct part IDs, 100 and 101, so the same part type
        // can be told apart.
        terminalPort.setPartsID(100);

        addParts(managementPort, 125, 35, 22, 15);
        managementPort.setPartsID(101);

        addParts(mgtMaster, 221, 40, 5, 5);
        addParts(mgtDUP, 116, 44, 5, 5);
        addParts(mgtPower, 221, 50, 5, 5);
    }

    /**
     * setup LED Set action ,depending on mgmtPorts
     * mgmtPower action
     */
    void setMgtPowerLED(){        
        SnmpVariable var=null;
        // Read once, only when open calls this method, so the LED shows the presence value from
        // that moment. The match ignores case, so "PRESENT" also lights it.
        var = SnmpAccess.snmpGet("MgmtPresent.0.0");
        if(var.getStringValue().equalsIgnoreCase("Present"))
            mgtPower.turnOn(2);
        else
            mgtPower.turnOff();
    }

    void setMgtMasterLedAction(){
        PartsAction[] action2 = new PartsAction[2];
        action2[0] = new PartsAction("MasterChassis.0", 0, 1L, "turnOnGreen");
        action2[1] = new PartsAction("MasterChassis.0", 1, 1L, "turnOff");
        setPartsAction(mgtMaster,action2,1);
    }
    void setMgtDupLedsAction(){
        PartsAction[] action4 = new PartsAction[3];
        action4[0] = new PartsAction("MgmtDuplex.0.0.1", 0, 1L, "turnOnGreen");
        action4[1] = new PartsAction("MgmtLinkState.0.0.1", 0, 0L, "turnOff");
        action4[2] = new PartsAction("MgmtDuplex.0.0.1", 0, 0L, "turnOnOrange");
        setPartsAction(mgtDUP,action4,2);
    }

    void setResetButton1Action(){
        setContextMenu(resetChassis);
    }

    /**
     * terminalport
     */
    void setTerminalPortAction(){
    	setContextMenu(terminalPort);
    }

    /**
     * managementport
     */
    void setManagementPortAction(){
        setContextMenu(managementPort);
    }

    /**
     * open() method is used to set the actions (means: at what oid
     * you are interested to register the event listener). At last
     * it starts polling.
     */
     public void open() {

          setMgtPowerLED();
          setResetButton1Action();
          setTerminalPortAction();
          setManagementPortAction();
          setMgtMasterLedAction();
          setMgtDupLedsAction();

          startPolling();
      }
}
