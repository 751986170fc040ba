/*
 * Draws one media-converter module as a 36x193 panel of six parts: a copper port, two fibre ports
 * and three LEDs, each bound to SNMP objects of the A or B port. The constructor sizes the panel,
 * and defineModule and initParts give ModuleTemplate the image, the port count and the place of
 * each part. open() must be called to give each part its action list, and it starts polling only
 * after that. close() hands off to the base class and then drops every part reference.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PBMCPartsFoilSt;
import jp.co.cydelix.nms.ncl.control.PBMCPartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * <p>タイトル: PBMCSlotPBM201クラス</p>
 * <p>説明: MC-PB201のNCLのクラスです</p>
 *
 */
public class PBMCSlotPBM201 extends ModuleTemplate {
    /**
     * Copper port; its actions read mcModuleBport objects, while both fibre parts read
     * mcModuleAport objects.
     */
    PBMCPartsRJ45 networkPort = new PBMCPartsRJ45("PBMCSlotPBM201"); // 10/100 Base-TX
    PBMCPartsFoilSt netfiberA = new PBMCPartsFoilSt("PBMCSlotPBM201"); // Fiber port
    PBMCPartsFoilSt netfiberB = new PBMCPartsFoilSt("PBMCSlotPBM201"); // Fiber port
    PartsLED fiberLED = new PartsLED();
    PartsLED fdLED = new PartsLED();
    PartsLED autoLED = new PartsLED();

    /**
     * コンストラクタ
     */
    public PBMCSlotPBM201() {
        // preInit, jbInit and postInit run in this order; any exception is printed and swallowed,
        // so the object is still returned, possibly only partly set up.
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
        // Matches imageWidth and imageHeight in defineModule, so the panel and its image share the
        // 36x193 size.
        this.setSize(new Dimension(36, 193));
    }

    /**
     * お約束
     */
    protected void defineModule() {
        moduleName = "PB201";
        basePortCount = 1;
        imageName = "/com/fenvetec/nms/ncl/module/image/pb201.gif";
        imageWidth = 36;
        imageHeight = 193;
    }

    /**
     * お約束
     */
    protected void initParts() {
        // The two fibre parts share x 16 and size 28x7 and sit 21 apart vertically, at 51 and 72.
        addParts(networkPort, 12, 113, 16, 20);
        // Only the copper port gets setDirection(1) here; the fibre parts keep their default
        // direction.
        networkPort.setDirection(1);
        addParts(netfiberA, 16, 51, 28, 7);
        addParts(netfiberB, 16, 72, 28, 7);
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
        // maxPortCount is ignored: the helper is always built with 2, false and this module.
        return new MenuHelperPBMC(snmpStack, 2, false, this);
    }

    /**
     * SNMPアクションの作成
     */
    void setNetworkPortAction() {
        int stackNumber = getStackNumber();
        // Speed 1 calls turnOnGreen_10 and speed 2 calls turnOnGreen_100; no entry covers 3,
        // unlike the fibre lists. The link-state entry is the only one with 1 as its second
        // argument.
        PartsAction[] network_port = {
                new PartsAction("mcModuleBportSpeed.$", 0, 1L, "turnOnGreen_10"), //LINK 10M
                new PartsAction("mcModuleBportSpeed.$", 0, 2L, "turnOnGreen_100"), //LINK 100M
                new PartsAction("mcModuleBportLinkState.$", 1, 1L, "portLinkDown"), //NO LINK
        };

        // The index passed is one past getStackNumber, so stack number 0 yields 1.
        setPartsAction(networkPort, network_port, stackNumber + 1);
        // Only port parts get a context menu; the LED setters make no such call.
        setContextMenu(networkPort, 1);
    }

    /**
     * SNMPアクションの作成
     */
    void setNetworkFiberActionA() {
        int stackNumber = getStackNumber();
        // Speed values 1, 2 and 3 all map to the same turnOnGreen, so the part shows a link but
        // not its rate.
        PartsAction[] network_fiber = {
                new PartsAction("mcModuleAportSpeed.$", 0, 1L, "turnOnGreen"), //LINK 10M
                new PartsAction("mcModuleAportSpeed.$", 0, 2L, "turnOnGreen"), //LINK 100M
                new PartsAction("mcModuleAportSpeed.$", 0, 3L, "turnOnGreen"), //LINK 1G
                new PartsAction("mcModuleAportLinkState.$", 1, 1L, "portLinkDown"), //NO LINK
        };

        setPartsAction(netfiberA, network_fiber, stackNumber + 1);
        setContextMenu(netfiberA, 1);
    }

    /**
     * SNMPアクションの作成
     */
    void setNetworkFiberActionB() {
        int stackNumber = getStackNumber();
        // Same Aport objects and entries as setNetworkFiberActionA, bound here to netfiberB.
        PartsAction[] network_fiber = {
                new PartsAction("mcModuleAportSpeed.$", 0, 1L, "turnOnGreen"), //LINK 10M
                new PartsAction("mcModuleAportSpeed.$", 0, 2L, "turnOnGreen"), //LINK 100M
                new PartsAction("mcModuleAportSpeed.$", 0, 3L, "turnOnGreen"), //LINK 1G
                new PartsAction("mcModuleAportLinkState.$", 1, 1L, "portLinkDown"), //NO LINK
        };

        setPartsAction(netfiberB, network_fiber, stackNumber + 1);
        setContextMenu(netfiberB, 1);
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
        // Reads the same mcModuleBportMode as autoLED: with value 1 this LED goes off while
        // autoLED goes green; with 2 this one goes green and autoLED has no matching entry.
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
        // Only mode 1 has an entry here; modes 2 and 3 have none for this LED.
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
        setNetworkFiberActionA(); //PORTアクションの設置
        setNetworkFiberActionB(); //PORTアクションの設置
        setFiberLEDAction(); //PORTアクションの設置
        setFdLEDAction(); //PORTアクションの設置
        setAutoLEDAction(); //PORTアクションの設置
        // Polling starts last, after all six parts have their action lists.
        startPolling(); //ポーリングのスタート
    }

    /*
    *  コントロール破棄
    */
    public void close() {
        // The base class is closed first, while the parts are still referenced; the fields are
        // cleared only afterwards.
        super.close();

        autoLED = null;
        fdLED = null;
        fiberLED = null;
        netfiberA = null;
        netfiberB = null;
        networkPort = null;
    }
}
