/*
 * Draws an AT-CV5M02 management card, a 36 by 291 panel holding a transparent terminal area with
 * part ID 100 and an RJ45 port. Both parts get only context menus, with no SNMP rules, and polling
 * starts after they are set. createMenuHelper always builds MenuHelperCV5000M02 for the card
 * number, with no slot scan.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class CV5000SlotM02 extends ModuleTemplate {
    PartsTransparent terminalPort = new PartsTransparent();
    PartsRJ45 txPorts = new PartsRJ45();
    public static final int ports_Per_Card = 1;
    private int lineCardNumber;
    private int portIfIndex;

    public CV5000SlotM02(int portIfIndex, int lineCardNumber) {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;
        try {
            // An exception here is printed and not rethrown, so the object may be only partly
            // initialized.
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Requires imageWidth and imageHeight to hold the 36 and 291 from defineModule.
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        moduleName = "AT-CV5M02";
        basePortCount = 2;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-cv5m02_vertical.gif";
        imageWidth = 36;
        imageHeight = 291;
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperCV5000M02(snmpStack, maxPortCount, lineCardNumber);
    }

    protected void initParts() {
        addParts(terminalPort, 12, 107, 25, 32);
        terminalPort.setPartsID(100);
        addParts(txPorts, 11, 199, 16, 20);
        txPorts.setDirection(1);
    }

    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }

    void setTxPortAction() {
        // The copper port gets a menu only; no speed or link rules are registered for it.
        setContextMenu(txPorts);
    }

    public void open() {
        setTerminalPortAction();
        setTxPortAction();
        startPolling();
    }
}
