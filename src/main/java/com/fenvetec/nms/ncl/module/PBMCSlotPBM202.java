/*
 * Draws one media-converter module as a 36x193 panel with a copper port, a fibre port built
 * through the array form of addParts, and three LEDs, each tied to SNMP objects of the A or B
 * port. defineModule and initParts give ModuleTemplate the image, a base port count of 2 and the
 * part layout. open() installs every action list and then starts polling. close() shuts the base
 * class down before dropping the part references.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PBMCPartsFoil;
import jp.co.cydelix.nms.ncl.control.PBMCPartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * <p>タイトル: PBMCSlotPBM202クラス</p>
 * <p>説明: MC-PB202のNCLのクラスです</p>
 *
 */
public class PBMCSlotPBM202 extends ModuleTemplate {
    PBMCPartsRJ45 networkPort = new PBMCPartsRJ45("PBMCSlotPBM202"); // 10/100 Base-TX
    PartsLED fiberLED = new PartsLED();
    PartsLED fdLED = new PartsLED();
    PartsLED autoLED = new PartsLED();
    /**
     * Null until initParts stores the array returned by addParts.
     */
    PartsFoil[] fiberPortFX;

    /**
     * コンストラクタ
     */
    public PBMCSlotPBM202() {
        // Any exception from the three init steps is printed and swallowed, so construction
        // completes even if a step failed.
        try {
            preInit();
            jbInit();
            postInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * コントロールの初期化を行う
     * 
     * @throws Exception Exception
     */
    private void jbInit() throws Exception {
        this.setSize(new Dimension(36, 193));
    }

    /**
     * お約束
     */
    protected void defineModule() {
        moduleName = "PB202";
        basePortCount = 2;
        imageName = "/com/fenvetec/nms/ncl/module/image/pb202.gif"; 
        imageWidth = 36;
        imageHeight = 193;
    }

    /**
     * お約束
     */
    protected void initParts() {
        addParts(networkPort, 12, 113, 16, 20);
        networkPort.setDirection(1);
        // One row of four numbers is passed, so the fibre port is placed from {14, 49, 10, 32};
        // the returned array is kept for the action and menu setup.
        fiberPortFX = addParts(new PBMCPartsFoil("PBMCSlotPBM202"), new int[][] { { 14, 49, 10, 32 } });
        // Gives each returned fibre port the same direction 1 as the copper port.
        for (int i = 0; i < fiberPortFX.length; i++) {
            fiberPortFX[i].setDirection(1);
        }
        addParts(fiberLED, 17, 33, 5, 5);
        addParts(fdLED, 11, 95, 5, 5);
        addParts(autoLED, 24, 95, 5, 5);
    }

    /**
     * メニューヘルパーを作成する
     * 
     * @param snmpStack SnmpStack
     * @param maxPortCount int
     * @return MenuHelper
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        // maxPortCount is unused; the helper always gets 2, false and this module.
        return new MenuHelperPBMC(snmpStack, 2, false, this);
    }

    /**
     * SNMPアクションの作成
     */
    void setNetworkPortAction() {
        int stackNumber = getStackNumber();
        // No entry maps speed 3, so only values 1 and 2 have a lighting call on this port.
        PartsAction[] network_port = {
                new PartsAction("mcModuleBportSpeed.$", 0, 1L, "turnOnGreen_10"), //LINK 10M
                new PartsAction("mcModuleBportSpeed.$", 0, 2L, "turnOnGreen_100"), //LINK 100M
                new PartsAction("mcModuleBportLinkState.$", 1, 1L, "portLinkDown"), //NO LINK
        };

        // The index is getStackNumber() + 1, so stack number 0 binds to 1.
        setPartsAction(networkPort, network_port, stackNumber + 1);
        setContextMenu(networkPort, 1);
    }

    /**
     * SNMPアクションの作成
     */
    void setNetworkFiberAction() {
        int stackNumber = getStackNumber();
        // Speeds 1, 2 and 3 all call turnOnGreen, so the rate is not distinguished.
        PartsAction[] network_fiber = {
                new PartsAction("mcModuleAportSpeed.$", 0, 1L, "turnOnGreen"), //LINK 10M
                new PartsAction("mcModuleAportSpeed.$", 0, 2L, "turnOnGreen"), //LINK 100M
                new PartsAction("mcModuleAportSpeed.$", 0, 3L, "turnOnGreen"), //LINK 1G
                new PartsAction("mcModuleAportLinkState.$", 1, 1L, "portLinkDown"), //NO LINK
        };

        // Passes the whole fiberPortFX array rather than a single part.
        setPartsAction(fiberPortFX, network_fiber, stackNumber + 1);
        setContextMenu(fiberPortFX, 1);
    }

    /**
     * SNMPアクションの作成
     */
    void setFiberLEDAction() {
        int stackNumber = getStackNumber();
        PartsAction[] fiber_led = {
                new PartsAction("mcModuleAportMode.$", 0, 2L, "turnOnGreen"), //FULL
                new PartsAction("mcModuleAportMode.$", 0, 3L, "turnOnOrange"), //HALF
                new PartsAction("mcModuleAportMode.$", 0, 1L, "turnOff"), //AUTO
                new PartsAction("mcModuleAportLinkState.$", 1, 1L, "turnOff"), //NO LINK
        };

        setPartsAction(fiberLED, fiber_led, stackNumber + 1);
    }

    /**
     * SNMPアクションの作成
     */
    void setFdLEDAction() {
        int stackNumber = getStackNumber();
        // Shares mcModuleBportMode with autoLED: mode 1 turns this LED off and autoLED green; mode
        // 2 turns this one green and autoLED has no entry for it.
        PartsAction[] fd_led = {
                new PartsAction("mcModuleBportMode.$", 0, 2L, "turnOnGreen"), //FULL
                new PartsAction("mcModuleBportMode.$", 0, 3L, "turnOnOrange"), //HALF
                new PartsAction("mcModuleBportMode.$", 0, 1L, "turnOff"), //AUTO
                new PartsAction("mcModuleBportLinkState.$", 1, 1L, "turnOff"), //NO LINK
        };

        setPartsAction(fdLED, fd_led, stackNumber + 1);
    }

    /**
     * SNMPアクションの作成
     */
    void setAutoLEDAction() {
        int stackNumber = getStackNumber();
        PartsAction[] auto_led = {
                new PartsAction("mcModuleBportMode.$", 0, 1L, "turnOnGreen"), //AUTO
                new PartsAction("mcModuleBportLinkState.$", 1, 1L, "turnOff"), //NO LINK
        };

        setPartsAction(autoLED, auto_led, stackNumber + 1);
    }

    /**
     * この関数コールしてね
     *
     */
    public void open() {
        setNetworkPortAction(); //PORTアクションの設置
        setNetworkFiberAction(); //PORTアクションの設置
        setFiberLEDAction(); //PORTアクションの設置
        setFdLEDAction(); //PORTアクションの設置
        setAutoLEDAction(); //PORTアクションの設置
        // Runs only after all five action setters, so polling begins with every part wired.
        startPolling(); //ポーリングのスタート
    }

    /*
     *  コントロール破棄
     */
    public void close() {
        // Base cleanup runs before the part fields are set to null.
        super.close();

        autoLED = null;
        fdLED = null;
        fiberLED = null;
        fiberPortFX = null;
        networkPort = null;
    }
}
