/*
 * Draws the DC power supply panel as a 420 by 54 image with one LED, driven by the SNMP value
 * fanAndPsMainPSUStatus.0. The constructor runs preInit, jbInit and postInit. defineModule
 * supplies the image name and size that jbInit reads, and open attaches the LED actions before it
 * starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class SwitchBladePowerSupplyDC extends ModuleTemplate {
    PartsLED    mainLED     = new PartsLED();

    /**
     * An exception from any init step is printed and swallowed, so the constructor still returns
     * an object that may be only partly set up.
     */
    public SwitchBladePowerSupplyDC() {
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setSize(new Dimension(imageWidth, imageHeight));
    }

    /**
     * ModuleTemplateクラスで定義されている各種変数を設定する．
     */
    protected void defineModule() {
        moduleName = "PowerSupplyDC";

        imageName = "/com/fenvetec/nms/ncl/module/image/at-sbpower-dc.gif";
        imageWidth = 420;
        imageHeight = 54;
    }

    /**
     * 部品を初期化する．
     */
    protected void initParts() {
        // 電源（MAIN）
        addParts(mainLED, 163, 25, 5, 5);
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperSwitchBlade(snmpStack, maxPortCount, -1, true);
    }

    /**
     * オブジェクトにアクションを関連付ける．
     *
     */
    void setMainLEDAction() {
        // Value 1 lights the LED green, 3 lights it red and 2 turns it off; each entry uses
        // comparison method 0.
        PartsAction[] partsAction = { 
                new PartsAction("fanAndPsMainPSUStatus.0", 0,
                        1L, "turnOnGreen"),
                new PartsAction("fanAndPsMainPSUStatus.0", 0,
                        3L, "turnOnRed"),
                new PartsAction("fanAndPsMainPSUStatus.0", 0,
                        2L, "turnOff"), };

        setPartsAction(mainLED, partsAction);
    }

    public void open() {
        setMainLEDAction();

        startPolling();
    }
}
