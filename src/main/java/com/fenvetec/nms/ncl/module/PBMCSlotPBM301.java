/*
 * Draws one PB301 slot card of a PBMC chassis as a 36 by 193 image with one RJ45 port, one fiber
 * port, a duplex LED and a link test LED, and ties each part to SNMP values read by polling. The
 * constructor runs preInit, jbInit and postInit. defineModule names the card and its image, and
 * initParts places the parts. open registers an action table for each part, indexed by
 * getStackNumber() + 1, then starts polling. close releases the parts after the base class closes.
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
 * 
 * PB301 を示すクラスです。 <br>
 * PBMCのSlotクラスの1つ
 *
 */
public class PBMCSlotPBM301 extends ModuleTemplate {
    PBMCPartsRJ45 networkPort = new PBMCPartsRJ45("PBMCSlotPBM301");
    PartsLED fdLED = new PartsLED();
    PartsLED mlLED = new PartsLED();
    PartsFoil[] fiberPortFX;

    public PBMCSlotPBM301() {
        try {
	    preInit();
            jbInit();
	    postInit();
        } catch(Exception e) {
            // Exceptions from the init steps are printed and swallowed, so the object may be left
            // only partly initialised.
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setSize(new Dimension(36, 193));
    }

    /**
     * モジュールの定義
     */
    protected void defineModule() {
        moduleName = "PB301";
        imageName = "/com/fenvetec/nms/ncl/module/image/pb301.gif";
        imageWidth = 36;
        imageHeight = 193;
    }

    /**
     * パーツの初期化
     */
    protected void initParts() {
        addParts(networkPort, 12, 113, 16, 20);
        networkPort.setDirection(1);

        // A single rectangle is given, so one fiber part is placed. The loop sets the direction on
        // each returned element.
        fiberPortFX = addParts(new PBMCPartsFoil("PBMCSlotPBM301"),
			       new int[][] {{14, 49, 10, 32}});
        for (int i = 0; i < fiberPortFX.length; i++) {
            fiberPortFX[i].setDirection(1);
        }
        addParts(fdLED, 6, 146, 5, 5);
        addParts(mlLED, 6, 157, 5, 5);
    }

    /**
     * メニューの生成
     * @return MenuHelper
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, 
                                          int maxPortCount) {
        // The maxPortCount argument is not used. The PBMC helper always gets 2, false and this
        // card.
        return new MenuHelperPBMC(snmpStack, 2, false, this);
    }

    /**
     * ネットワークポートをクリックした場合の処理を登録
     */
    void setNetworkPortAction() {
        // Index for the '.$' names is the stack number plus one, for example 1 for stack number 0.
        int offset = getStackNumber();
        PartsAction[] partsAction = {
            new PartsAction("mcModuleBportSpeed.$", 
			    0, 1L,
			    "turnOnGreen_10"),
	    new PartsAction("mcModuleBportSpeed.$", 
			    0, 2L,
			    "turnOnGreen_100"),
            new PartsAction("mcModuleBportLinkState.$", 
			    1, 1L,
			    "portLinkDown")};
        setPartsAction(networkPort, partsAction, offset + 1);
        setContextMenu(networkPort, 1);
    }

    /**
     * ネットワークポートをクリックした場合の処理を登録
     */
    void setNetworkFiberAction() {
        int offset = getStackNumber();
        // Speed values 1, 2 and 3 of the A port all select turnOnGreen. Link state 1 selects
        // portLinkDown.
        PartsAction[] partsAction = {
            new PartsAction("mcModuleAportSpeed.$", 
			    0, 1L,
			    "turnOnGreen"),
	    new PartsAction("mcModuleAportSpeed.$", 
			    0, 2L,
			    "turnOnGreen"),
            new PartsAction("mcModuleAportSpeed.$",
			    0, 3L,
			    "turnOnGreen"),
            new PartsAction("mcModuleAportLinkState.$", 
			    1, 1L,
			    "portLinkDown")};
        setPartsAction(fiberPortFX, partsAction, offset + 1);
        setContextMenu(fiberPortFX, 1);
    }

    /**
     * フルデュプレックスLEDの処理を登録
     */
    void setFdLEDAction() {
        int offset = getStackNumber();
        // B port mode 2 is green and 3 is orange. There is no entry for mode 1, and link state 1
        // turns the LED off.
        PartsAction[] partsAction = {
            new PartsAction("mcModuleBportMode.$",
			    0, 2L,
			    "turnOnGreen"),
            new PartsAction("mcModuleBportMode.$",
			    0, 3L,
			    "turnOnOrange"),
            new PartsAction("mcModuleBportLinkState.$",
			    1, 1L,
			    "turnOff")};
        setPartsAction(fdLED, partsAction, offset + 1);
    }

    /**
     * リンクテストLEDの処理を登録
     */
    void setMlLEDAction() {
        int offset = getStackNumber();
        // Both entries match value 2 of mcModuleLinkTest. The one with first argument 0 lights the
        // LED green, and the one with 1 turns it off.
        PartsAction[] partsAction = {
            new PartsAction("mcModuleLinkTest.$", 
			    0, 2L,
			    "turnOnGreen"),
            new PartsAction("mcModuleLinkTest.$",
			    1, 2L,
			    "turnOff")};
        setPartsAction(mlLED, partsAction, offset + 1);
    }

    /**
     *各要素の生成と初期化
     */
    public void open() {
        // The fiber port is registered before the copper port here. All tables are in place before
        // startPolling runs.
        setNetworkFiberAction();
        setNetworkPortAction();
        setFdLEDAction();
        setMlLEDAction();
        startPolling();
    }

    /**
     *各要素を閉じ、終了する
     */
    public void close() {
        super.close();
        // The part fields are null from here on, so open must not run again on this instance.
        fdLED = null;
        fiberPortFX = null;
        mlLED = null;
        networkPort = null;
    }
}
