/*
 * Draws a router front panel with four Ethernet ports and a power LED, with no ADSL port, and
 * binds the ports to interface-table values. defineModule supplies the image and size. initParts
 * places the parts, and open() gives every port the same ifSpeed/ifOperStatus action array with
 * offset 1, then starts polling. It reuses the AR250E menu helper, and its power LED is lit once
 * and never polled.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class ModuleAR255E extends ModuleTemplate{

    PartsRJ45[] ethernetports;
    PartsLED powerLed = new PartsLED();

    public ModuleAR255E() {
        try {
            preInit();
        
            jbInit();
        
            postInit();
        
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception {
        // Depends on defineModule having set the image dimensions first.
        setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        
        moduleName = "AT-AR255E";
        basePortCount = 20;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-ar255e.gif";
        imageHeight = 98;
        imageWidth = 400;
    
    }
    protected void initParts() {        
        // The ports are listed from right to left, so index 0 is the rightmost connector.
        ethernetports = addParts(new PartsRJ45(),
            new int[][] {
            {183,51,20,16},
            {142,51,20,16},
            {101,51,20,16},
            {60,51,20,16}
            }
        );
        for(int i =0; i < ethernetports.length; i++) {
            ethernetports[i].setPartsID(100);
        }

        addParts(powerLed,353,76,5,5);
        powerLed.turnOn(2);
    }
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperAR250E(snmpStack, maxPortCount);
       
    }
    
    
    void setNetworkPortsAction() {      
        // The offset is fixed at 1 rather than derived from basePortCount, and it is passed
        // unchanged for every port.
        int gap=1;
        PartsAction[] action = new PartsAction[] {
            new PartsAction("ifSpeed.$", 0, 100000000, "turnOnGreen_100"),//100Mbps Link On
            new PartsAction("ifSpeed.$", 0, 10000000, "turnOnGreen_10"),//10Mbps Link On
            new PartsAction("ifOperStatus.$", 1, 1, "portLinkDown") //portLinkDown
        };
        for(int i=0;i<ethernetports.length;i++){
        setPartsAction(ethernetports[i], action, gap);
        setContextMenu(ethernetports[i],gap);
        }
        
    }

    public void open() {
        setNetworkPortsAction();
        startPolling();
    }
}
