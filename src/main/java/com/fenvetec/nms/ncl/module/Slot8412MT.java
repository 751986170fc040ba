/*
 * Draws the AT-8412MT card, four MT-RJ fiber ports with one duplex LED each, as a 42 by 250 image.
 * The constructor stores the first port ifIndex and the line card number, then runs preInit,
 * jbInit and postInit. initParts places the four ports and four LEDs at matching heights. open
 * binds the ports and LEDs to SNMP values and then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 *
 * AT-8412MT を示すクラスです。 
 * 100FXXMT拡張スロットカード
 *
 */
public class Slot8412MT extends ModuleTemplate {
    PartsMTRJ[] networkPorts;
    PartsLED[] duplexLEDs;

    /**
     * Four ports per card. defineModule copies this into basePortCount, and initParts lists four
     * rectangles for ports and four for LEDs.
     */
    public static final int ports_Per_Card = 4;

    private int portIfIndex;
    private int lineCardNumber;

    public Slot8412MT(int portIfIndex, int lineCardNumber) {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;
        try {
	    preInit();
            jbInit();
	    postInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Depends on defineModule having set imageWidth and imageHeight to 42 and 250 beforehand.
        setSize(new Dimension(imageWidth, imageHeight));
    }

    /**
     * モジュールの定義
     */
    protected void defineModule() {
        moduleName = "AT-8412MT";
        basePortCount = ports_Per_Card;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-8412mt.gif";
        imageWidth = 42;
        imageHeight = 250;
    }
    
    /**
     * 要素の初期化
     */
    protected void initParts() {
        networkPorts = addParts(
              new PartsMTRJ(),
 	      new int[][] {
		{ 20, 48, 11, 13 }, { 20, 94, 11, 13 }, { 20, 140, 11, 13 }, { 20, 186, 11, 13 }
              });

        // Every fiber port gets direction 1.
        for (int i = 0; i < networkPorts.length; i++) {
            networkPorts[i].setDirection(1);
        }

	duplexLEDs = addParts(
	      new PartsLED(),
	      new int[][] {
		  { 9, 48, 5, 5 }, { 9, 94, 5, 5 }, { 9, 140, 5, 5 }, { 9, 186, 5, 5 }
	      });
    }

    /**
     * ネットワークポートをクリックした場合の処理を登録
     */
    void setNetworkPortsAction() {
        // Stack number 0 gives 257 and stack 2 gives 769 (256 times 3, plus 1). This value goes to
        // setPartsAction with portIfIndex.
        int snmpPortBridgeIndex = ((256 * (getStackNumber() + 1)) + 1);

        // Only 100000000 bits per second has a speed entry, so there is no 10 Mbit/s state. Oper
        // status 1 with first argument 1 selects portLinkDown, STP state 2 selects yellow and
        // admin status 2 selects portDisable.
        PartsAction[] partsAction = {
            new PartsAction("ifSpeed.$", 0, 
			    100000000L, "turnOnGreen"),
            new PartsAction("ifOperStatus.$", 1, 1L, 
                            "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 
                            2L, "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 
                            2L, "portDisable")};
        setPartsAction(networkPorts, partsAction, 
                       portIfIndex, snmpPortBridgeIndex);
        setContextMenu(networkPorts, 1);
    }

    /**
     * フルデュプレックスLEDの処理を登録
     */
    void setModeLEDsAction() {
	// Skipped when initParts has not assigned duplexLEDs.
	if (duplexLEDs != null) {
	    String slotNumber = lineCardNumber + ".$";
	    // Oper status 1 with first argument 0 lights green and with 1 turns the LED off. Duplex
	    // status 3 lights green, and there is no orange entry.
	    PartsAction[] partsAction = {
		new PartsAction("ifOperStatus.#", 
				0, 1L, "turnOnGreen"),
		new PartsAction("portDuplexStatus." + slotNumber,
				0, 3L, "turnOnGreen"),
		new PartsAction("ifOperStatus.#",
				1, 1L, "turnOff")};
	    setPartsAction(duplexLEDs, partsAction, 1, portIfIndex);
	}
    }

    /**
     * メニューの生成
     * @return MenuHelper
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack,
                                          int maxPortCount) {
        // The port ifIndex is passed minus one, so ifIndex 5 becomes 4.
        return new MenuHelper8400(snmpStack, maxPortCount,
                               portIfIndex - 1);
    }
    
    /**
     * 各要素の生成
     */
    public void open() {
        setNetworkPortsAction();
        setModeLEDsAction();
        // Polling begins only after both action tables are registered.
        startPolling();
    }
}
