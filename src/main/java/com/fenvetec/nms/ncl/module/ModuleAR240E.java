/*
 * Draws a router front panel with one Ethernet port, an ADSL port and a power LED, and binds the
 * two ports to interface-table values. defineModule supplies the image and size. initParts places
 * the parts, and open() binds each port to its ifIndex before polling starts. The power LED is lit
 * once in initParts and never gets an SNMP action.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class ModuleAR240E extends ModuleTemplate{

    PartsRJ45 ADSLport = new PartsRJ45();
    PartsRJ45 USBport = new PartsRJ45();
    PartsRJ45 ethernetports = new PartsRJ45();
    PartsLED powerLed = new PartsLED();

    public ModuleAR240E() {
        try {
            preInit();
        
            jbInit();
        
            postInit();
        
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception {
        // The size comes from the image fields that defineModule assigns, so they must be set
        // before this runs.
        setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        
        moduleName = "AT-AR240E";
        basePortCount = 20;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-ar240e.gif";
        imageHeight = 98;
        imageWidth = 400;
    
    }
    protected void initParts() {        
        addParts(ethernetports,60,51,20,16);
        ethernetports.setPartsID(100);

        addParts(ADSLport,283,51,19,17);
        
        addParts(powerLed,353,76,5,5);
        // Set once here and never bound to an SNMP value, so it does not track the device.
        powerLed.turnOn(2);
    }
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperAR250E(snmpStack, maxPortCount);
       
    }
    
    
    /**
     * The Ethernet port is bound to interface index 3. ifSpeed is compared against 100000000 and
     * 10000000, which are bit-per-second values, to choose the speed colour.
     */
    void setNetworkPortsAction() {      
        PartsAction[] action = new PartsAction[] {
            new PartsAction("ifSpeed.$", 0, 100000000, "turnOnGreen_100"),//100Mbps Link On
            new PartsAction("ifSpeed.$", 0, 10000000, "turnOnGreen_10"),//10Mbps Link On
            new PartsAction("ifOperStatus.$", 1, 1, "portLinkDown") //portLinkDown
        };
        setPartsAction(ethernetports, action, 3);
        setContextMenu(ethernetports,3);
    }

    /**
     * The ADSL port is bound to interface index 1, and it shows green from the admin status rather
     * than from the speed.
     */
    void setADSLPortsAction() {        
        PartsAction[] action = new PartsAction[] {
            new PartsAction("ifAdminStatus.$", 0, 1, "turnOnGreen"),//Link On
            new PartsAction("ifOperStatus.$", 1, 1, "portLinkDown") //portLinkDown
        };
        setPartsAction(ADSLport, action, 1);
        setContextMenu(ADSLport,1);
    }

    public void open() {
        setNetworkPortsAction();
        setADSLPortsAction();
        startPolling();
    }
}
