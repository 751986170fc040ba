/*
 * Shows a 36×193 slot module image with two fiber-port foils and one LED, each driven by polled
 * SNMP variables. Construction runs preInit, jbInit and postInit in sequence. defineModule gives
 * the name and image, and initParts places the parts. open() binds a PartsAction list to each part
 * and then calls startPolling() last. close() runs the superclass close before nulling the part
 * fields.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PBMCPartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * PBMCSlotPB1001_3
 */
public class PBMCSlotPB1001_3 extends ModuleTemplate {

    PartsFoil fiberPortFXA[];
    PartsFoil fiberPortFXB[];
    PartsLED mlLED = new PartsLED();

    /**
     * Exceptions from preInit, jbInit or postInit are only printed, so construction completes even
     * if one of them throws.
     */
    public PBMCSlotPB1001_3() {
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
        // This 36×193 size must stay equal to the imageWidth and imageHeight set in defineModule.
        this.setSize(new Dimension(36, 193));
    }
    protected void defineModule() {
        moduleName = "PB1001_3";
        imageName = "/com/fenvetec/nms/ncl/module/image/pb1001-3.gif";
        imageWidth = 36;
        imageHeight = 193;
    }

    /**
     * addParts with a one-row int[][] yields an array of foils, and the loops set direction 1 on
     * every element. The LED uses the instance already held in mlLED.
     */
    protected void initParts() {
        // A用フォイル部品の設定
        fiberPortFXA = addParts(new PBMCPartsFoil("PBMCSlotPB1001_3"),
           new int [][]{ {15, 49, 10, 32} });
        for (int i = 0; i < fiberPortFXA.length; i++) {
            fiberPortFXA[i].setDirection(1);
        }

        // B用フォイル部品の設定
        fiberPortFXB = addParts(new PBMCPartsFoil("PBMCSlotPB1001_3"),
            new int[][]{ {15, 107, 10, 32} });
        for (int i = 0; i < fiberPortFXB.length; i++) {
            fiberPortFXB[i].setDirection(1);
        }

        // LEDの設定
        addParts(mlLED, 16, 175, 5, 5);   // MLLED
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        // maxPortCount is ignored; the helper is always built with 2 and false.
        return new MenuHelperPBMC(snmpStack, 2, false, this);
    }

    // フォイル部品上でのアクションの設定
    void setNetworkFiberActionA() {
        // setPartsAction receives one more than the stack number; for example, stack 3 is passed
        // as 4.
        int targetSlot = getStackNumber();

        // Speeds 1, 2 and 3 share one turnOnGreen action, so the speed value does not change how
        // the foil looks. Link state 1 (Down) maps to portLinkDown.
        PartsAction actions[] = {
            new PartsAction("mcModuleAportSpeed.$", 0, 1L,
                "turnOnGreen"), 
            new PartsAction("mcModuleAportSpeed.$", 0, 2L,
                "turnOnGreen"), 
            new PartsAction("mcModuleAportSpeed.$", 0, 3L,
                "turnOnGreen"), 
            new PartsAction("mcModuleAportLinkState.$", 1, 1L, /* Down */
                "portLinkDown") };

        setPartsAction(fiberPortFXA, actions, targetSlot + 1);
        setContextMenu(fiberPortFXA, 1);
    }
    void setNetworkFiberActionB() {
        int targetSlot = getStackNumber();

        PartsAction actions[] = {
            new PartsAction("mcModuleBportSpeed.$", 0, 1L,
                "turnOnGreen"), 
            new PartsAction("mcModuleBportSpeed.$", 0, 2L,
                "turnOnGreen"), 
            new PartsAction("mcModuleBportSpeed.$", 0, 3L,
                "turnOnGreen"), 
            new PartsAction("mcModuleBportLinkState.$", 1, 1L, /* Down */
                "portLinkDown") };

        setPartsAction(fiberPortFXB, actions, targetSlot + 1);
        setContextMenu(fiberPortFXB, 1);
    }

    // LEDでのアクションの設定
    void setMlLEDAction() {
        int targetSlot = getStackNumber();

        // The two entries share value 2 of mcModuleLinkTest; the second argument, 0 or 1, chooses
        // between turnOnGreen and turnOff.
        PartsAction action[] = {
            new PartsAction("mcModuleLinkTest.$", 0, 2L, "turnOnGreen"),
            new PartsAction("mcModuleLinkTest.$", 1, 2L, "turnOff") };
        setPartsAction(mlLED, action, targetSlot + 1);
    }

    /**
     * The foil arrays passed on here come from initParts. Polling is started only once every part
     * has its actions.
     */
    public void open() {
        setNetworkFiberActionA();
        setNetworkFiberActionB();
        setMlLEDAction();
        startPolling();
    }

    public void close() {
        // The superclass close runs before the fields are cleared. Nothing in this class recreates
        // mlLED afterwards.
        super.close();

        fiberPortFXA = null;
        fiberPortFXB = null;
        mlLED = null;
    }

}
