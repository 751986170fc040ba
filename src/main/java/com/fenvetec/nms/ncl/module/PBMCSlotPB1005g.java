/*
 * Renders a 36×193 slot module with one fiber foil, one copper RJ45 port, three green LEDs and a
 * mode button, and links each to polled SNMP variables. The constructor runs preInit, jbInit and
 * postInit. defineModule and initParts set the image and the part positions. open() installs
 * actions port by port, LED by LED, then on the button, and starts polling last. close() calls the
 * superclass before releasing every part field.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PBMCPartsFoil;
import jp.co.cydelix.nms.ncl.control.PBMCPartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class PBMCSlotPB1005g extends ModuleTemplate {

	// SFP用光ポート
    PartsFoil fiberPortFXA[];

    // SFP以外銅線ポート
    PBMCPartsRJ45 copperPortB = new PBMCPartsRJ45("PBMCSlotPB1005g");

    // LEDは全てGreen

    // リンクテストリンクLED
    PartsLED ltLED = new PartsLED();

	// マルチリンクLED
    PartsLED mlLED = new PartsLED();

    // スーパーマルチリンクLED
    PartsLED smlLED = new PartsLED();

    // モード設定ボタン
    PartsRect mode = new PartsRect();
   
    /**
     * Exceptions from the init sequence are printed and not rethrown, so the instance is created
     * even if one step fails.
     */
    public PBMCSlotPB1005g() {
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
        // The size equals imageWidth and imageHeight in defineModule, and the two must be kept in
        // step.
        this.setSize(new Dimension(36, 193));
    }
    protected void defineModule() {
        moduleName = "PB1005G";
        imageName = "/com/fenvetec/nms/ncl/module/image/pb1005g8.gif";
        imageWidth = 36;
        imageHeight = 193;
    }

    /**
     * The fiber foil comes back as an array from one rectangle row, and every element gets
     * direction 1. The copper port, the LEDs and the button are added from their field instances
     * with one rectangle each.
     */
    protected void initParts() {

        // フォイル部品の設定
        fiberPortFXA = addParts(new PBMCPartsFoil("PBMCSlotPB1005g"),
           new int [][]{ {15, 49, 10, 32} });
        for (int i = 0; i < fiberPortFXA.length; i++) {
            fiberPortFXA[i].setDirection(1);
        }

        // RJ45部品の設定
        addParts(copperPortB, 12, 113, 16, 20);
        copperPortB.setDirection(1);

        // LEDそれぞれの設定 green
        addParts(ltLED, 6, 164, 5, 5);   // リンクテストLED
        addParts(smlLED, 6, 173, 5, 5);   // スーパーマルチリンクLED
        addParts(mlLED, 6, 182, 5, 5);   // MLLED
        // モード変更ボタン
        addParts(mode, 8, 154, 7, 7);
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        // The maxPortCount parameter has no effect; 2 and false are always passed.
        return new MenuHelperPBMC(snmpStack, 2, false, this);
    }

    // フォイル部品上でのアクションの設定 Pt.A
    void setFiberPortFXAAction() {

        // Every setter in this class passes getStackNumber() + 1, so stack 0 becomes 1.
        int targetSlot = getStackNumber();

        // Speeds 1, 2 and 3 all lead to the same turnOnGreen, so the fiber foil does not show the
        // speed. Link state 1 (Down) leads to portLinkDown.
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

    // 銅線ポート Pt.B
    void setCopperPortBAction() {

        int targetSlot = getStackNumber();

        // Only speed value 3 has an action on the copper port. Speeds 1 and 2 have no entry in
        // this list.
        PartsAction actions[] = {
            new PartsAction("mcModuleBportSpeed.$", 0, 3L, /* 1G */
                "turnOnGreen_1000"),
            new PartsAction("mcModuleBportLinkState.$", 1, 1L, /* Down */
                "portLinkDown") };
        setPartsAction(copperPortB, actions, targetSlot + 1);
        setContextMenu(copperPortB, 1);
    }

    // LTLEDでのアクションの設定
    void setltLEDAction() {

        int targetSlot = getStackNumber();

        // Each of the three LEDs watches a different value of mcModuleLinkTest: 1 here, 2 for
        // mlLED and 3 for smlLED. For each LED, the second argument 0 or 1 picks turnOnGreen or
        // turnOff.
        PartsAction action[] = {
            new PartsAction("mcModuleLinkTest.$", 0, 1L, "turnOnGreen"),
            new PartsAction("mcModuleLinkTest.$", 1, 1L, "turnOff") };
        setPartsAction(ltLED, action, targetSlot + 1);
    }
    
    // MLEDでのアクションの設定
    void setmlLEDAction() {

        int targetSlot = getStackNumber();

        PartsAction action[] = {
            new PartsAction("mcModuleLinkTest.$", 0, 2L, "turnOnGreen"),
            new PartsAction("mcModuleLinkTest.$", 1, 2L, "turnOff") };
        setPartsAction(mlLED, action, targetSlot + 1);
    }
    
    // SMLEDでのアクションの設定
    void setsmlLEDAction() {

        int targetSlot = getStackNumber();

        PartsAction action[] = {
            new PartsAction("mcModuleLinkTest.$", 0, 3L, "turnOnGreen"),
            new PartsAction("mcModuleLinkTest.$", 1, 3L, "turnOff") };
        setPartsAction(smlLED, action, targetSlot + 1);
    }
    
    // MODEボタンのアクションの設定

    void setModeButtonAction() {

        // The mode button gets only a context menu and no PartsAction list, so polled values do
        // not change it.
        setContextMenu(mode);
    }

    /**
     * Actions are set in the order port A, port B, LEDs, button, and startPolling() comes only
     * after all of them.
     */
    public void open() {
        setFiberPortFXAAction();     // Pt.A
        setCopperPortBAction();      // 銅線ポート Pt.B
        setltLEDAction();
        setmlLEDAction();
        setsmlLEDAction();
        setModeButtonAction();
        startPolling();
    }

    public void close() {
        // The superclass close runs first. The part fields are then nulled, and the instances
        // created at field initialization are not rebuilt by this class.
        super.close();
        copperPortB = null;
        fiberPortFXA = null;
        ltLED = null;
        mlLED = null;
        smlLED = null;
        mode = null;
    }

}
