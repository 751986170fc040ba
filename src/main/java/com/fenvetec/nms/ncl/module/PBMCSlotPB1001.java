/*
 * Draws a 36×193 slot module with two fiber-port foils and one LED, and ties each part to polled
 * SNMP variables. The constructor runs preInit, jbInit and postInit in that order. defineModule
 * and initParts supply the name, image and part layout. open() then attaches PartsAction lists to
 * every part and only afterwards calls startPolling(). close() lets the superclass close first and
 * then drops the part references.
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
 * PBMCSlotPB1001
 */
public class PBMCSlotPB1001 extends ModuleTemplate {

    PartsFoil fiberPortFXA[];
    PartsFoil fiberPortFXB[];
    PartsLED mlLED = new PartsLED();

    /**
     * An exception from any of the three init steps is printed and swallowed, so the object is
     * still constructed even when setup fails.
     */
    public PBMCSlotPB1001() {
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
        // The size matches imageWidth and imageHeight in defineModule, so change both together if
        // the image changes.
        this.setSize(new Dimension(36, 193));
    }
    protected void defineModule() {
        moduleName = "PB1001";
        imageName = "/com/fenvetec/nms/ncl/module/image/pb1001-1.gif";
        imageWidth = 36;
        imageHeight = 193;
    }

    /**
     * Each foil call passes one rectangle row and gets back an array, and every element of that
     * array gets direction 1. The LED is placed from its field instance, which already exists from
     * field initialization.
     */
    protected void initParts() {
        // A用フォイル部品の設定
        fiberPortFXA = addParts(new PBMCPartsFoil("PBMCSlotPB1001"),
           new int [][]{ {15, 49, 10, 32} });
        for (int i = 0; i < fiberPortFXA.length; i++) {
            fiberPortFXA[i].setDirection(1);
        }

        // B用フォイル部品の設定
        fiberPortFXB = addParts(new PBMCPartsFoil("PBMCSlotPB1001"),
            new int[][]{ {15, 107, 10, 32} });
        for (int i = 0; i < fiberPortFXB.length; i++) {
            fiberPortFXB[i].setDirection(1);
        }

        // LEDの設定
        addParts(mlLED, 16, 175, 5, 5);   // MLLED
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        // The maxPortCount argument is not used here; the helper always receives 2 and false.
        return new MenuHelperPBMC(snmpStack, 2, false, this);
    }

    // フォイル部品上でのアクションの設定
    void setNetworkFiberActionA() {
        // The actions are bound with targetSlot + 1, so a stack number of 0 is passed as 1.
        int targetSlot = getStackNumber();

        // Speed values 1, 2 and 3 all select the same turnOnGreen action, so the foil looks the
        // same at any of the three speeds. Link state 1 (Down) selects portLinkDown instead.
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

        // Both entries watch value 2 of mcModuleLinkTest and differ only in the second argument, 0
        // or 1, which picks turnOnGreen or turnOff.
        PartsAction action[] = {
            new PartsAction("mcModuleLinkTest.$", 0, 2L, "turnOnGreen"),
            new PartsAction("mcModuleLinkTest.$", 1, 2L, "turnOff") };
        setPartsAction(mlLED, action, targetSlot + 1);
    }

    /**
     * Relies on initParts having assigned both foil arrays. Polling starts only after all three
     * parts have their actions.
     */
    public void open() {
        setNetworkFiberActionA();
        setNetworkFiberActionB();
        setMlLEDAction();
        startPolling();
    }

    public void close() {
        // Part references are cleared only after super.close() returns. mlLED is created only at
        // field initialization, so no code in this class rebuilds it after this.
        super.close();

        fiberPortFXA = null;
        fiberPortFXB = null;
        mlLED = null;
    }

}
