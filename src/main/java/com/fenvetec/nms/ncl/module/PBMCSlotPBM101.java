/*
 * Draws a 36×193 slot module with one RJ45 copper port, two fiber foils and two LEDs, and ties
 * each part to polled SNMP variables. The constructor runs preInit, jbInit and postInit.
 * defineModule names the module and its image, and initParts places every part. open() then binds
 * action lists to the fibers, the copper port and the LEDs before polling begins. close() defers
 * to the superclass and then clears every part field.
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
 * PBMCSlotPBM101
 */
public class PBMCSlotPBM101 extends ModuleTemplate {

    public static final int PORTS_COUNT = 3;

    PBMCPartsRJ45 networkPort = new PBMCPartsRJ45("PBMCSlotPBM101");    // RJ45コネクタ一個設置(矩形)

    PBMCPartsFoilSt netfiberA = new PBMCPartsFoilSt("PBMCSlotPBM101");   // ファイバーポートA

    PBMCPartsFoilSt netfiberB = new PBMCPartsFoilSt("PBMCSlotPBM101");   // ファイバーポートB

    PartsLED fdLED = new PartsLED();                                    // モードLED
    PartsLED mlLED = new PartsLED();                                    // マルチリンクLED 

    /**
     * A failure in any init step is printed and swallowed, so the object is built anyway.
     */
    public PBMCSlotPBM101() {
        try {
            preInit();
            jbInit();
            postInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // The size must equal imageWidth and imageHeight from defineModule.
        this.setSize(new Dimension(36, 193));
    }
    protected void defineModule() {
        moduleName = "PB101";
        imageName = "/com/fenvetec/nms/ncl/module/image/pb101.gif";
        imageWidth = 36;
        imageHeight = 193;
    }

    /**
     * Every part here is a single field instance placed with one rectangle, so no arrays are
     * involved. Only the RJ45 port gets setDirection(1).
     */
    protected void initParts() {
        addParts(networkPort, 12, 113, 16, 20);
        networkPort.setDirection(1);

        addParts(netfiberA, 16, 51, 28, 7);
        addParts(netfiberB, 16, 72, 28, 7);

        // LEDの設定
        addParts(fdLED, 6, 146, 5, 5);   // LED
        addParts(mlLED, 6, 157, 5, 5);   // MLLED

    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        // maxPortCount is not read; the helper always gets 2 and false.
        return new MenuHelperPBMC(snmpStack, 2, false, this);
    }

    // ポートでのアクションの設定
    void setNetworkPortAction() {
        // The part is bound with getStackNumber() + 1, so a stack number of 2 becomes 3.
        int targetSlot = getStackNumber();

        // Speed 1 shows turnOnGreen_10 and speed 2 shows turnOnGreen_100. No entry exists for
        // other speed values. Link state 1 (Down) shows portLinkDown.
        PartsAction actions[] = {
            new PartsAction("mcModuleBportSpeed.$", 0, 1L, /* 10Mbps */
                "turnOnGreen_10"),
            new PartsAction("mcModuleBportSpeed.$", 0, 2L, /* 100Mbps */
                "turnOnGreen_100"),
            new PartsAction("mcModuleBportLinkState.$", 1, 1L, /* Down */
                "portLinkDown") };

        setPartsAction(networkPort, actions, targetSlot + 1);
       setContextMenu(networkPort, 1);

    }

    // フォイル部品上でのアクションの設定
    void setNetworkFiberActionA() {
        // 光ポートA
        int targetSlot = getStackNumber();

        // Speeds 1 to 3 all give turnOnGreen, so the foil does not tell the speeds apart. Link
        // state 1 (Down) gives portLinkDown.
        PartsAction actions[] = {
            new PartsAction("mcModuleAportSpeed.$", 0, 1L,
                "turnOnGreen"), 
            new PartsAction("mcModuleAportSpeed.$", 0, 2L,
                "turnOnGreen"), 
            new PartsAction("mcModuleAportSpeed.$", 0, 3L,
                "turnOnGreen"), 
            new PartsAction("mcModuleAportLinkState.$", 1, 1L, /* Down */
                "portLinkDown") };

        setPartsAction(netfiberA, actions, targetSlot + 1);
        setContextMenu(netfiberA, 1);
    }

    void setNetworkFiberActionB() {
        // 光ポートB
        int targetSlot = getStackNumber();

        PartsAction actions[] = {
            new PartsAction("mcModuleAportSpeed.$", 0, 1L,
                "turnOnGreen"), 
            new PartsAction("mcModuleAportSpeed.$", 0, 2L,
                "turnOnGreen"), 
            new PartsAction("mcModuleAportSpeed.$", 0, 3L,
                "turnOnGreen"), 
            new PartsAction("mcModuleAportLinkState.$", 1, 1L, /* Down */
                "portLinkDown") };

        setPartsAction(netfiberB, actions, targetSlot + 1);
        setContextMenu(netfiberB, 1);
    }

    // LEDでのアクションの設定
    void setFdLEDAction() {
        int targetSlot = getStackNumber();

        // Mode 2 lights the LED green, mode 3 lights it orange and mode 1 turns it off. The
        // entries are listed as 2, 3, 1, not in numeric order. Separately, link state 1 (Down)
        // also turns the LED off.
        PartsAction action[] = {
            new PartsAction("mcModuleBportMode.$", 0, 2L,
                "turnOnGreen"),
            new PartsAction("mcModuleBportMode.$", 0, 3L,
                "turnOnOrange"),
            new PartsAction("mcModuleBportMode.$", 0, 1L,
                "turnOff"),
            new PartsAction("mcModuleBportLinkState.$", 1, 1L, /* Down */
                "turnOff") };
        setPartsAction(fdLED, action, targetSlot + 1);
    }

    void setMlLEDAction() {
        int targetSlot = getStackNumber();

        // Both entries use value 2 of mcModuleLinkTest; the second argument, 0 or 1, selects
        // turnOnGreen or turnOff.
        PartsAction action[] = {
            new PartsAction("mcModuleLinkTest.$", 0, 2L, "turnOnGreen"),
            new PartsAction("mcModuleLinkTest.$", 1, 2L, "turnOff") };
        setPartsAction(mlLED, action, targetSlot + 1);
    }

    /**
     * The fibers are wired first, then the copper port, then the LEDs. startPolling() is called
     * only after every part has its actions.
     */
    public void open() {
        setNetworkFiberActionA();
        setNetworkFiberActionB();
        setNetworkPortAction();
        setFdLEDAction();
        setMlLEDAction();
        startPolling();     // ポーリング開始
    }

    // モジュールウィンドウを閉じる際の処理
    public void close() {
        // The fields are nulled only after the superclass close. All of them were created at field
        // initialization, and no code here recreates them.
        super.close();                      // ModuleTemplate::close()を呼ぶ(固有処理の前に)
        fdLED = null;
        mlLED = null;
        netfiberA = null;
        netfiberB = null;
        networkPort = null;
    }
}
