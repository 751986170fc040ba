/*
 * Draws one PB202-4 slot card of a PBMC chassis as a 36 by 193 image with one RJ45 port, one fiber
 * port and three LEDs, and ties each part to SNMP values so its look changes while polling runs.
 * The constructor runs preInit, jbInit and postInit in that order. defineModule supplies the name,
 * port count and image, and initParts places the parts on that image. open then registers an
 * action table for each part before it starts polling, and close drops the part references after
 * the base class has closed.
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
 * PB202-4 を示すクラスです。 <br>
 * PBMCのSlotクラスの1つ
 *
 */
public class PBMCSlotPBM202_4 extends ModuleTemplate {
    /**
     * Copper port. Its constructor argument is this class's own name, as with the fiber part built
     * in initParts.
     */
    PBMCPartsRJ45 networkPort = new PBMCPartsRJ45("PBMCSlotPBM202_4");
    PartsLED fiberLED = new PartsLED();
    PartsLED fdLED = new PartsLED();
    PartsLED autoLED = new PartsLED();
    /**
     * Assigned from the array that addParts returns in initParts, so it is null before that and
     * again after close.
     */
    PartsFoil[] fiberPortFX;

    public PBMCSlotPBM202_4() {
        try {
	    preInit();
            jbInit();
	    postInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Uses the same 36 by 193 size that defineModule gives the image.
        setSize(new Dimension(36, 193));
    }

    /**
     * モジュールの定義
     */
    protected void defineModule() {
        moduleName = "PB202_4";
        basePortCount = 1;
        imageName = "/com/fenvetec/nms/ncl/module/image/pb202-4.gif";
        imageWidth = 36;
        imageHeight = 193;
    }
    
    /**
     * パーツの初期化
     */
    protected void initParts() {
        addParts(networkPort, 12, 113, 16, 20);
        networkPort.setDirection(1);

        // Only one rectangle is passed, so one fiber part is placed here. The loop still sets the
        // direction on every element that addParts returns.
        fiberPortFX = addParts(new PBMCPartsFoil("PBMCSlotPBM202_4"), 
                               new int[][] {{14, 49, 10, 32}});
        for (int i = 0; i < fiberPortFX.length; i++) {
            fiberPortFX[i].setDirection(1);
        }
        addParts(fiberLED, 17, 33, 5, 5);
        addParts(fdLED, 11, 95, 5, 5);
        addParts(autoLED, 24, 95, 5, 5);
    }

    /**
     * メニューの生成
     * @return MenuHelper
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, 
                                          int maxPortCount) {
        // Ignores maxPortCount and passes the PBMC helper a fixed 2, false and this card.
        return new MenuHelperPBMC(snmpStack, 2, false, this);
    }

    /**
     * ネットワークポートをクリックした場合の処理を登録
     */
    void setNetworkPortAction() {
        // Every setter here uses getStackNumber() + 1 as the index for its '.$' names, so a card
        // at stack number 0 uses index 1.
        int offset = getStackNumber();
        // B port speed 1 selects turnOnGreen_10 and 2 selects turnOnGreen_100. A link state of 1,
        // with first argument 1, selects portLinkDown.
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
        // All three A port speed values (1, 2 and 3) select the same turnOnGreen action, so the
        // fiber port shows no speed difference. Link state 1 selects portLinkDown.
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
     * ポートLEDの処理を登録
     */
    void setFiberLEDAction() {
        int offset = getStackNumber();
        // A port mode 2 lights the LED green, 3 lights it orange and 1 turns it off. A link state
        // of 1 also turns it off.
        PartsAction[] partsAction = {
            new PartsAction("mcModuleAportMode.$", 
			    0, 2L, 
			    "turnOnGreen"),
            new PartsAction("mcModuleAportMode.$", 
			    0, 3L,
			    "turnOnOrange"),
            new PartsAction("mcModuleAportMode.$", 
			    0, 1L,
			    "turnOff"),
            new PartsAction("mcModuleAportLinkState.$",
			    1, 1L,
			    "turnOff")};
        setPartsAction(fiberLED, partsAction, offset + 1);
    }

    /**
     * フルデュプレックスLEDの処理を登録
     */
    void setFdLEDAction() {
        int offset = getStackNumber();
        // Same scheme as the fiber LED, but it reads the B port: mode 2 is green, 3 is orange, and
        // mode 1 or link state 1 turns it off.
        PartsAction[] partsAction = {
            new PartsAction("mcModuleBportMode.$",
			    0, 2L,
			    "turnOnGreen"),
            new PartsAction("mcModuleBportMode.$", 
			    0, 3L, 
			    "turnOnOrange"),
            new PartsAction("mcModuleBportMode.$",
			    0, 1L,
			    "turnOff"),
            new PartsAction("mcModuleBportLinkState.$", 
			    1, 1L,
			    "turnOff")};
        setPartsAction(fdLED, partsAction, offset + 1);
    }

    /**
     * オートネゴシエーションLEDの処理を登録
     */
    void setAutoLEDAction() {
        int offset = getStackNumber();
        // Only B port mode 1 lights this LED. Other mode values have no entry, and link state 1
        // turns it off.
        PartsAction[] partsAction = {
            new PartsAction("mcModuleBportMode.$",
			    0, 1L,
			    "turnOnGreen"),
            new PartsAction("mcModuleBportLinkState.$",
			    1, 1L,
			    "turnOff")};
        setPartsAction(autoLED, partsAction, offset + 1);
    }

    /**
     * 各要素の生成と初期化
     */
    public void open() {
        setNetworkPortAction();
        setNetworkFiberAction();
        setFiberLEDAction();
        setFdLEDAction();
        setAutoLEDAction();
        // Polling starts only after every part has its action table registered.
        startPolling();
    }

    /**
     * 各要素を閉じ、終了する
     */
    public void close() {
        super.close();
        // After this the part fields are null, so calling open again on this instance would pass
        // null parts to setPartsAction.
        autoLED = null;
        fdLED = null;
        fiberLED = null;
        fiberPortFX = null;
        networkPort = null;
    }
}
