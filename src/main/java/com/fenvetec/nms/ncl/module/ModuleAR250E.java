/*
 * Draws a router front panel with four Ethernet ports, an ADSL port and a power LED, and binds the
 * ports to interface-table values. defineModule supplies the image and size. initParts places the
 * parts, and open() attaches one shared action array to every Ethernet port and a separate one to
 * the ADSL port, then starts polling. The power LED is lit once in initParts and never polled.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class ModuleAR250E extends ModuleTemplate{

    PartsRJ45[] ethernetports;
    PartsRJ45 ADSLport = new PartsRJ45();
    PartsLED powerLed = new PartsLED();

    public ModuleAR250E() {
        try {
            preInit();
        
            jbInit();
        
            postInit();
        
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception {
        // Depends on defineModule having set imageWidth and imageHeight first.
        setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        
        moduleName = "AT-AR250E";
        basePortCount = 20;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-ar250e.gif";
        imageHeight = 98;
        imageWidth = 400;
    
    }
    protected void initParts() {        
        // The ports are listed from right to left (x 183 down to 60), so index 0 is the rightmost
        // connector.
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

        addParts(ADSLport,268,51,18,16);
        addParts(powerLed,353,76,5,5);
        powerLed.turnOn(2);
    }
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperAR250E(snmpStack, maxPortCount);
       
    }
    
    
    void setNetworkPortsAction() {      
        // With basePortCount 20, gap is 1, and every Ethernet port receives this same offset and
        // the same action array.
        int gap=basePortCount-19;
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

    void setADSLPortsAction() {        
        PartsAction[] action = new PartsAction[] {
            new PartsAction("ifAdminStatus.$", 0, 1, "turnOnGreen"),//Link On
            new PartsAction("ifOperStatus.$", 1, 1, "portLinkDown") //portLinkDown
        };
        // The ADSL port uses interface index 2 here, unlike index 1 in the AR240E panel.
        setPartsAction(ADSLport, action, 2);
        setContextMenu(ADSLport,2);
    }

    public void open() {
        setNetworkPortsAction();
        setADSLPortsAction();
        startPolling();
    }
}
