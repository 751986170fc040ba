/*
 * Draws a fixed front panel with four RJ45 network ports, two voice ports, a terminal port and a
 * power LED over one image, built through the ModuleTemplate steps preInit, jbInit and postInit.
 * defineModule supplies the name, the image and a 400 by 98 size, and initParts places every part
 * at fixed coordinates. createMenuHelper builds a MenuHelperRG213 with four Ethernet ports and
 * protocol value 2. open attaches context menus to every port group and only then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class ModuleRG213SIP extends ModuleTemplate {
    PartsRJ45[] networkPorts;
    PartsRect[] voicePorts;
    PartsTransparent terminalPort = new PartsTransparent();
    PartsLED powerLED = new PartsLED();

    /**
     * Passed to createMenuHelper; it matches the four rows given for networkPorts.
     */
    final int ethernetPortCount = 4;
    final int portProtocol = 2;

    public ModuleRG213SIP() {
        try {
            preInit();
            jbInit();
            postInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the component from imageWidth and imageHeight, which defineModule sets to 400 by 98.
     */
    private void jbInit() throws Exception {
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        moduleName = "AT-RG213/SIP";
        imageName = "/com/fenvetec/nms/ncl/module/image/at-rg213.gif";
        imageWidth = 400;
        imageHeight = 98;
    }

    protected void initParts() {
        networkPorts = addParts(new PartsRJ45(), new int[][] {{ 119, 41, 20, 16 },
        																			{ 160, 41, 20, 16 },
                                                              { 201, 41, 20, 16 },
                                                              { 256, 41, 20, 16 }});
        // The voice-port rows start at 64 and 28 rather than the network rows' spacing, so the
        // first voice port is drawn to the right of the second.
        voicePorts = addParts(new PartsRect(), new int[][] {{ 64, 40, 18, 17 },
        																				{ 28, 40, 18, 17 }});
        addParts(terminalPort, 315, 56, 19, 17);
        addParts(powerLED, 353, 66, 5, 5);
        powerLED.turnOn(2);
    }

    protected int getExtPortCount() {
        return 2;
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperRG213(snmpStack, maxPortCount, ethernetPortCount, portProtocol);
    }


    void setVoicePortsAction() {
        setContextMenu(voicePorts, 1);
    }

    void setRS232PortAction() {
        setContextMenu(terminalPort);
    }

    void setNetworkPortsAction() {
        setContextMenu(networkPorts, 1);
    }

    /**
     * Menus are attached to all three port groups before startPolling, so each port already has
     * its actions when polling begins.
     */
    public void open() {
        setNetworkPortsAction();
        setVoicePortsAction();
        setRS232PortAction();
        startPolling();
    }
}
