/*
 * Draws a management card named "AT-CM001" on a 36 by 291 panel with a single transparent terminal
 * area, given part ID 100. That area only gets a context menu; no SNMP rules are attached before
 * polling starts. createMenuHelper always builds MenuHelperCV5000 for the card number, without
 * querying module types.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class CV5000SlotM01 extends ModuleTemplate {
    PartsTransparent terminalPort = new PartsTransparent();
    public static final int ports_Per_Card = 1;
    private int lineCardNumber;
    private int portIfIndex;

    public CV5000SlotM01(int portIfIndex, int lineCardNumber) {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;
        try {
            // Exceptions in these steps are printed and swallowed, leaving a possibly partly built
            // object.
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Relies on imageWidth and imageHeight already holding defineModule's 36 and 291.
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        moduleName = "AT-CM001";
        basePortCount = 1;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-cv5m01.gif";
        imageWidth = 36;
        imageHeight = 291;
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperCV5000(snmpStack, maxPortCount, lineCardNumber);
    }

    protected void initParts() {
        addParts(terminalPort, 10, 137, 18, 32);
        terminalPort.setPartsID(100);
    }

    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }

    public void open() {
        // The context menu is attached before startPolling.
        setTerminalPortAction();
        startPolling();
    }
}
