/*
 * Renders a 36×193 slot module with one RJ45 copper port, one fiber foil and two LEDs, driven by
 * polled SNMP variables. The constructor calls preInit, jbInit and postInit in order. defineModule
 * and initParts supply the image and the part placement. open() binds action lists to the fiber,
 * the port and the LEDs, then starts polling. close() runs the superclass close before clearing
 * the part fields.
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
 * PBMCSlotPBM102
 */
public class PBMCSlotPBM102 extends ModuleTemplate {

    public static final int PORTS_COUNT = 2;

    PBMCPartsRJ45 networkPort = new PBMCPartsRJ45("PBMCSlotPBM102"); // RJ45コネクタ一個設置(矩形)

    PartsLED fdLED = new PartsLED();                                    // モードLED
    PartsLED mlLED = new PartsLED();                                    // マルチリンクLED 

    PartsFoil fiberPortFX[];

    /**
     * Exceptions from the init steps are printed only, and construction completes regardless.
     */
    public PBMCSlotPBM102() {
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
        // The size matches the image dimensions set in defineModule; keep them equal.
        this.setSize(new Dimension(36, 193));
    }
    protected void defineModule() {
        moduleName = "PB102";
        imageName = "/com/fenvetec/nms/ncl/module/image/pb102.gif";
        imageWidth = 36;
        imageHeight = 193;
    }

    /**
     * The RJ45 port and the LEDs use their field instances, while the fiber foil is created here.
     */
    protected void initParts() {
        addParts(networkPort, 12, 113, 16, 20);
        networkPort.setDirection(1);

        // One rectangle row yields the fiberPortFX array, and every element of it gets direction
        // 1.
        fiberPortFX = addParts(new PBMCPartsFoil("PBMCSlotPBM102"),
           new int[][]{ {13, 48, 10, 32} });
        for (int i = 0; i < fiberPortFX.length; i++) {
            fiberPortFX[i].setDirection(1);
        }

        // LEDの設定
        addParts(fdLED, 6, 146, 5, 5);   // LED
        addParts(mlLED, 6, 157, 5, 5);   // MLLED

    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        // The maxPortCount argument goes unused; the helper is given 2 and false.
        return new MenuHelperPBMC(snmpStack, 2, false, this);
    }

    // ポートでのアクションの設定
    void setNetworkPortAction() {
        int targetSlot = getStackNumber();

        // The port is bound with getStackNumber() + 1; speed 1 maps to turnOnGreen_10 and speed 2
        // to turnOnGreen_100. Any other speed has no entry, and link state 1 (Down) maps to
        // portLinkDown.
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
    void setNetworkFiberAction() {
        int targetSlot = getStackNumber();

        // All three speed values produce the same turnOnGreen, so only the link-down case changes
        // how the foil looks.
        PartsAction actions[] = {
            new PartsAction("mcModuleAportSpeed.$", 0, 1L,
                "turnOnGreen"), 
            new PartsAction("mcModuleAportSpeed.$", 0, 2L,
                "turnOnGreen"), 
            new PartsAction("mcModuleAportSpeed.$", 0, 3L,
                "turnOnGreen"), 
            new PartsAction("mcModuleAportLinkState.$", 1, 1L, /* Down */
                "portLinkDown") };

        setPartsAction(fiberPortFX, actions, targetSlot + 1);
        setContextMenu(fiberPortFX, 1);
    }

    // LEDでのアクションの設定
    void setFdLEDAction() {
        int targetSlot = getStackNumber();

        // Mode values map as 2 to green, 3 to orange and 1 to off. Link state 1 (Down) also
        // switches the LED off.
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

        // Value 2 of mcModuleLinkTest is watched twice; the second argument, 0 or 1, chooses
        // turnOnGreen or turnOff.
        PartsAction action[] = {
            new PartsAction("mcModuleLinkTest.$", 0, 2L, "turnOnGreen"),
            new PartsAction("mcModuleLinkTest.$", 1, 2L, "turnOff") };
        setPartsAction(mlLED, action, targetSlot + 1);
    }

    /**
     * fiberPortFX must already have been filled by initParts. Polling starts after all four parts
     * are bound.
     */
    public void open() {
        setNetworkFiberAction();
        setNetworkPortAction();
        setFdLEDAction();
        setMlLEDAction();
        startPolling();     // ポーリング開始
    }

    // モジュールウィンドウを閉じる際の処理
    public void close() {
        // After the superclass close, the fields are cleared. The field-initialized parts are not
        // rebuilt anywhere in this class.
        super.close();                      // ModuleTemplate::close()を呼ぶ(固有処理の前に)
        fdLED = null;
        mlLED = null;
        fiberPortFX = null;
        networkPort = null;
    }
}
