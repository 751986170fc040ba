/*
 * Draws the switch-blade control slot, either horizontal or vertical. It carries a terminal port,
 * one RJ45 network port and duplex, master and power LEDs. The constructor stores the index and
 * orientation, then runs preInit, jbInit and postInit. initParts places the parts and lights the
 * power LED. open attaches SNMP actions and menus, sets the master LED from portIfIndex and then
 * starts polling. A portIfIndex of 0 leaves the network port and duplex LED without actions or a
 * port menu.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class SwitchBladeSlotControl extends ModuleTemplate{
    PartsTransparent terminalPort = new PartsTransparent();    //partsID100(固定)
    PartsRJ45  networkPort = new PartsRJ45();
    PartsLED duplexLED = new PartsLED();        //1:fullduplex 2:halfduplex
    PartsLED masterLED = new PartsLED();
    PartsLED powerLED = new PartsLED();

    /**
     * Zero disables the network-port and duplex-LED bindings in open. A value of 1 also lights the
     * master LED.
     */
    private int portIfIndex;
    private boolean isHorizontal = false;

    public SwitchBladeSlotControl(int portIfIndex, boolean isHorizontal) {
        this.portIfIndex = portIfIndex;
        this.isHorizontal = isHorizontal;

        try{
            preInit();
            jbInit();
            postInit();
        }catch(Exception e){
            e.printStackTrace();
        }
  	}

  	private void jbInit() throws Exception{
  		setSize(new Dimension(imageWidth, imageHeight));
  	}


    //------------------------------------------------------------
  	protected void defineModule(){
  		moduleName = "SBControl";
  		basePortCount = 1;
        if (isHorizontal){
            imageName  = "/com/fenvetec/nms/ncl/module/image/at-sb4211h.gif";
            imageWidth = 575;
            imageHeight= 67;
        }
        else {
            imageName  = "/com/fenvetec/nms/ncl/module/image/at-sb4211v.gif";
            imageWidth = 67;
            imageHeight= 575;
        }
  	}

  	//------------------------------------------------------------
    // 部品のセッティング
  	//------------------------------------------------------------
    protected void initParts(){
        if(isHorizontal){
            initHorizontalParts();
        } else {
            initVerticalParts();
        }
        // The power LED is lit once, with no SNMP action, whichever orientation was chosen.
        powerLED.turnOn(2);
    }

  	protected void initHorizontalParts(){
        addParts(terminalPort, 359, 26 ,32, 18);
        // The ID is set after addParts registers the part.
        terminalPort.setPartsID(100);
        addParts(networkPort, 270, 33 ,20, 16);
  	    addParts(duplexLED, 257, 38, 5, 5);
        addParts(masterLED, 451, 36, 5, 5);
        addParts(powerLED, 451, 49, 5, 5);
  	}

  	protected void initVerticalParts(){
        addParts(terminalPort, 24, 358, 18, 32);
        terminalPort.setPartsID(100);
        addParts(networkPort, 29, 267 ,16, 20);
        // Only the vertical layout sets a direction, the same value used for the left-column ports
        // on the port blades.
        networkPort.setDirection(1);
        addParts(duplexLED, 17, 274, 5, 5);
        addParts(masterLED, 18, 466, 5, 5);
        addParts(powerLED, 18, 478, 5, 5);
  	}


    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        // Same offset rule as the port blades (portIfIndex minus one), plus a true flag that only
        // this slot passes.
        return new MenuHelperSwitchBlade(snmpStack, maxPortCount, portIfIndex - 1, true);
    }

    //----------------------------------------
    // モジュールのデュプレックス状態表示
    //----------------------------------------
    void setDuplexLEDAction() {
        // With no index there is nothing to poll, so the LED keeps its initial state.
        if(portIfIndex != 0){
            PartsAction[] partsAction = {
                    new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
                    new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
                    new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
            };
            setPartsAction(duplexLED, partsAction, portIfIndex);
        }
    }
  	void setMasterLED() {
        // Index 1 lights the master LED with state 7. Any other index, including 0, turns it off.
        // This is decided once in open and is never polled.
        if(portIfIndex == 1){
            masterLED.turnOn(7);
        }
        else {
            masterLED.turnOff();
        }
    }
    void setNetworkPortAction() {
        if(portIfIndex != 0){
            // Unlike the port blades, dot1dStpPortState here uses "$", and only portIfIndex is
            // passed, with no bridge base.
            PartsAction[] partsAction = {
                    new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
                    new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
                    new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
                    new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
                    new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
            };
            setPartsAction(networkPort, partsAction, portIfIndex);
            setContextMenu(networkPort, portIfIndex);
        }
    }
    void setTerminalPortAction() {
        // The terminal port gets its menu even when portIfIndex is 0.
        setContextMenu(terminalPort);
    }


    public void open() {
        setNetworkPortAction();
        setDuplexLEDAction();
        setMasterLED();
        setTerminalPortAction();
        startPolling();
    }

}
