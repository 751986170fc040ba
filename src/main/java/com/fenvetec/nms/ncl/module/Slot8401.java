/*
 * Draws the AT-8401 card as a 55 by 250 image with a terminal port, a reset button and five status
 * LEDs. The constructor stores the port ifIndex, which createMenuHelper reads, and then runs
 * preInit, jbInit and postInit. The LED setters bind chassis-wide values whose names end in '.0',
 * so they call setPartsAction without any index. The terminal port and reset button get only a
 * context menu. open registers all of these and then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 *
 * AT-8401 を示すクラスです。
 *
 */
public class Slot8401 extends ModuleTemplate {
    //選択可能な要素
    PartsTransparent terminalPort = new PartsTransparent();
    PartsReset resetButton = new PartsReset();
    PartsLED FanALED = new PartsLED();
    PartsLED FanBLED = new PartsLED();
    PartsLED MasterLED = new PartsLED();
    PartsLED RPSLED = new PartsLED();
    PartsLED PWRLED = new PartsLED();

    private int portIfIndex;

    public Slot8401(int portIfIndex) {
        this.portIfIndex = portIfIndex;

        try {
	    preInit();
            jbInit();
	    postInit();
        } catch(Exception e) {
            // Init failures are printed and swallowed, so construction always returns.
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Sizes the component from imageWidth and imageHeight, so defineModule must already have
        // set them to 55 and 250 when this runs.
        setSize(new Dimension(imageWidth, imageHeight));
    }

    /**
     * モジュールの定義
     */
    protected void defineModule() {
        moduleName = "AT-8401";
        imageName = "/com/fenvetec/nms/ncl/module/image/at-8401.gif";
        imageWidth = 55;
        imageHeight = 250;
    }
    
    /**
     * 要素の初期化
     */
    protected void initParts() {
	addParts(terminalPort, 18, 66, 18, 32);
	// Only the terminal port gets an explicit part ID, the fixed value 100.
	terminalPort.setPartsID(100);

	addParts(resetButton, 10, 165, 7, 7);
        addParts(FanALED, 11, 179, 5, 5);
        addParts(FanBLED, 11, 191, 5, 5);
        addParts(MasterLED, 11, 203, 5, 5);
        addParts(RPSLED, 11, 215, 5, 5);
        addParts(PWRLED, 11, 227, 5, 5);
    }

    void setTerminalPortAction() {
	setContextMenu(terminalPort);
    }

    void setResetButtonAction() {
	setContextMenu(resetButton);
    }

    void setFanALEDAction() {
        // Fan tray A status 1 lights the LED green and 2 turns it off. Other values have no entry.
        PartsAction[] partsAction = {
            new PartsAction("sysChassisFanTrayAStatus.0", 0, 1L, "turnOnGreen"),
            new PartsAction("sysChassisFanTrayAStatus.0", 0, 2L, "turnOff")};
        setPartsAction(FanALED, partsAction);
    }

    void setFanBLEDAction() {
        PartsAction[] partsAction = {
            new PartsAction("sysChassisFanTrayBStatus.0", 0, 1L, "turnOnGreen"),
            new PartsAction("sysChassisFanTrayBStatus.0", 0, 2L, "turnOff")};
        setPartsAction(FanBLED, partsAction);
    }

    void setMasterLEDAction() {
        // Stack mode 1 lights the master LED green and 2 turns it off.
        PartsAction[] partsAction = {
            new PartsAction("atiswitchEnhStackMode.0", 0, 1L, "turnOnGreen"),
	    new PartsAction("atiswitchEnhStackMode.0", 0, 2L, "turnOff")};
        setPartsAction(MasterLED, partsAction);
    }

    void setRPSLEDAction() {
        // Power B status drives the RPS LED, and power A status drives the PWR LED below. In both,
        // 1 is green and 2 is off.
        PartsAction[] partsAction = {
            new PartsAction("sysChassisPowerBStatus.0", 0, 1L, "turnOnGreen"),
	    new PartsAction("sysChassisPowerBStatus.0", 0, 2L, "turnOff")};
        setPartsAction(RPSLED, partsAction);
    }

    void setPWRLEDAction() {
        PartsAction[] partsAction = {
            new PartsAction("sysChassisPowerAStatus.0", 0, 1L, "turnOnGreen"),
	    new PartsAction("sysChassisPowerAStatus.0", 0, 2L, "turnOff")};
        setPartsAction(PWRLED, partsAction);
    }

    /**
     * メニューの生成
     * @return MenuHelper
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        // Passes the port ifIndex minus one (an ifIndex of 1 becomes 0), then a trailing true that
        // the other 8400 cards omit.
        return new MenuHelper8400(snmpStack, maxPortCount,
                               portIfIndex - 1, true);
    }
    
    /**
     * 要素の生成と、初期化
     */
    public void open() {
	setTerminalPortAction();
	setResetButtonAction();
        setFanALEDAction();
        setFanBLEDAction();
        setMasterLEDAction();
        setRPSLEDAction();
        setPWRLEDAction();
	// Polling starts after every part's actions and menus are registered.
	startPolling();
    }
}
