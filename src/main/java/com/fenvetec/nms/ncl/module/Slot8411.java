/*
 * Draws the AT-8411 line card, eight twisted-pair ports with one duplex LED each, as a 42 by 250
 * image. The constructor stores the first port ifIndex and the line card number before running
 * preInit, jbInit and postInit. initParts lays out the eight ports and eight LEDs. open binds the
 * ports to interface, spanning-tree and admin values, binds the LEDs to oper and duplex status,
 * then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 *
 * AT-8411 を示すクラスです。
 * 10/100 ツイストペア８ポートカード
 *
 */
public class Slot8411 extends ModuleTemplate {
    PartsRJ45[] networkPorts;
    PartsLED[] duplexLEDs;
    /**
     * Eight ports per card. defineModule copies this into basePortCount, and initParts lists eight
     * port and eight LED rectangles to match.
     */
    public static final int ports_Per_Card = 8;

    private int lineCardNumber;
    private int portIfIndex;

    public Slot8411(int portIfIndex, int lineCardNumber) {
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
        // Relies on defineModule having set imageWidth to 42 and imageHeight to 250 before this
        // runs.
        setSize(new Dimension(imageWidth, imageHeight));
    }

    /**
     * モジュールの定義
     */
    protected void defineModule() {
        moduleName = "AT-8411";
        basePortCount = ports_Per_Card;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-8411.gif";
        imageWidth = 42;
        imageHeight = 250;
    }
    
    /**
     * パーツの初期化
     */
    protected void initParts() {
	networkPorts = addParts(
              new PartsRJ45(),
 	      new int[][] {
                  { 17, 39, 16, 20 }, { 17, 62, 16, 20 }, { 17, 85, 16, 20}, { 17, 108, 16, 20 }, 
                  { 17, 131, 16, 20 }, { 17, 154, 16, 20 }, { 17, 177, 16, 20 }, { 17, 200, 16, 20 }
              });
	for (int i = 0; i < networkPorts.length; i++) {
	    // Every port gets direction 3.
	    networkPorts[i].setDirection(3);
	}

	duplexLEDs = addParts(
	      new PartsLED(),
	      new int[][] {
		  { 5, 43, 5, 5 }, { 5, 66, 5, 5 }, { 5, 89, 5, 5 }, { 5, 112, 5, 5 }, 
                  { 5, 135, 5, 5 }, { 5, 158, 5, 5 }, { 5, 181, 5, 5 }, { 5, 204, 5, 5 }
	      });
    }

    /**
     * ネットワークポートをクリックした場合の処理を登録
     */
    void setNetworkPortsAction() {
        // Bridge port index base is 256 times (stack number + 1) plus 1. For example, stack 0
        // gives 257 and stack 1 gives 513. It is passed to setPartsAction together with
        // portIfIndex.
        int snmpPortBridgeIndex = ((256 * (getStackNumber() + 1)) + 1);
        
        // ifSpeed is in bits per second, so 10000000 selects the 10 Mbit/s icon and 100000000 the
        // 100 Mbit/s one. Oper status 1 with first argument 1 selects portLinkDown, STP state 2
        // turns the port yellow, and admin status 2 selects portDisable.
        PartsAction[] partsAction = {
            new PartsAction("ifSpeed.$", 0, 
                            10000000L, "turnOnGreen_10"),
	    new PartsAction("ifSpeed.$", 0,
			    100000000L, "turnOnGreen_100"),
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
	// duplexLEDs is assigned only in initParts, so this guard skips registration if the parts were
	// never added.
	if (duplexLEDs != null) {
	    // For line card 3 this gives '3.$', so the duplex names become portDuplexStatus.3.$, while
	    // the oper status names end in '#'.
	    String slotNumber = lineCardNumber + ".$";
	    // Oper status 1 with first argument 0 lights green and with 1 turns the LED off. Duplex
	    // status 2 lights orange and 3 lights green.
	    PartsAction[] partsAction = {
		new PartsAction("ifOperStatus.#", 
				0, 1L, "turnOnGreen"),
		new PartsAction("portDuplexStatus." + slotNumber, 
				0, 2L, "turnOnOrange"),
		new PartsAction("portDuplexStatus." + slotNumber,
				0, 3L, "turnOnGreen"),
		new PartsAction("ifOperStatus.#",
				1, 1L, "turnOff")};
	    // Unlike the port call, this passes 1 first and portIfIndex second.
	    setPartsAction(duplexLEDs, partsAction, 1, portIfIndex);
	}
    }

    /**
     * Returns the text of an SNMP get of portId, or an empty string if the get or toString throws.
     */
    private String getPortId() {
        String ret = "";

        try {
            SnmpVariable var = SnmpAccess.snmpGet("portId"); 
            ret = var.toString();
        } catch(Exception e) {
        }
    
        return ret;
    }

    /**
     * メニューの生成
     * @return MenuHelper
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        // Passes maxPortCount through unchanged and the port ifIndex minus one, so ifIndex 1
        // becomes 0.
        return new MenuHelper8400(snmpStack, maxPortCount,
                               portIfIndex - 1);
    }

    /**
     * 各要素の生成
     */
    public void open() {
        setNetworkPortsAction();
        setModeLEDsAction();
        // Ports and LEDs are registered before polling starts.
        startPolling();
    }
}
