/*
 * Describes the front panel of a 26-port AT-8000 switch for the management console. defineModule
 * sets the series, model, port count and panel image. initParts places RJ45 ports, duplex LEDs, a
 * terminal port, a reset button, a master LED and a power LED at pixel rectangles on that image.
 * open binds each part to SNMP values and context menus, then calls startPolling. The constructor
 * runs preInit, jbInit and postInit in that order and only prints an exception, so a failure skips
 * the later steps but still returns the object.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/** AT-8026T用のクラスです
 *
 */

public class Module8026T extends ModuleTemplate {
    /** 26ポートスイッチ AT-8026T クラス
     */

    // パーツリスト
    PartsRJ45[] networkPorts;   // ネットワークポート
    /**
     * One LED per network port, listed in the same order as networkPorts, so numbering both arrays
     * from 1 pairs each LED with its port.
     */
    PartsLED[] duplexLEDs;      // ネットワークポートのDUPLEX LED
    PartsRS232C terminalPort = new PartsRS232C(); // ターミナルポート
    PartsReset resetButton = new PartsReset();
    PartsLED powerLED = new PartsLED();
    PartsLED MasterLED = new PartsLED();

    /** コンストラクタ
     * 
     */
    public Module8026T() {
        try {
            preInit();
            jbInit();
            postInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /** パネルを構築し、各パーツを配置します
     * @throws Exception
     */
    private void jbInit() throws Exception {
        // Same 688 by 98 as imageWidth and imageHeight in defineModule, so the panel matches the
        // switch image exactly.
        setSize(new Dimension(688,98));
    }

    /** モジュールの定義をします
     *  AT-8000シリーズの設定
     */
    protected void defineModule() {
        seriesName      = "AT-8000";
        moduleName      = "AT-8026T";
        // 26 equals the number of rectangles given to both networkPorts and duplexLEDs in
        // initParts.
        basePortCount   = 26;
        imageName       = "/com/fenvetec/nms/ncl/module/image/at-8026t.gif";
        imageWidth      = 688;
        imageHeight     = 98;
    }

    /** パーツリストの準備をします
     */
    protected void initParts() {
        // ネットワークポート (26ポート)
        networkPorts = addParts(
            new PartsRJ45(),
            new int[][] {
                {144, 36,20,16},
                {144, 54,20,16},
                {179, 36,20,16},
                {179, 54,20,16},
                {214, 36,20,16},
                {214, 54,20,16},
                {249, 36,20,16},
                {249, 54,20,16},
                {284, 36,20,16},
                {284, 54,20,16},
                {319, 36,20,16},
                {319, 54,20,16},
                {362, 36,20,16},
                {362, 54,20,16},
                {397, 36,20,16},
                {397, 54,20,16},
                {432, 36,20,16},
                {432, 54,20,16},
                {467, 36,20,16},
                {467, 54,20,16},
                {502, 36,20,16},
                {502, 54,20,16},
                {537, 36,20,16},
                {537, 54,20,16},
                { 28, 43,20,16},
                { 84, 43,20,16}
            }
        );
        // Visits only even indices 0, 2, ... 24, which are the upper port of each stacked pair
        // (y=36) and the first of the two separate ports; odd indices keep their default
        // orientation.
        for (int i=0; i<networkPorts.length;i+=2) {
            // i+1 is 25 only when i is 24, the entry at x=28, so that port alone among the visited
            // ones is not reversed; index 25 at x=84 is odd and never visited.
            if (i+1 == 25) {    // 25番のポートのみ
                networkPorts[i].setReverse(false);
            }
            else {
                networkPorts[i].setReverse(true);
            }
        }

        // ネットワークポートのDuplexLED
        duplexLEDs = addParts(
            new PartsLED(),
            new int[][] {
                {136, 44, 5, 5},
                {136, 58, 5, 5},
                {171, 44, 5, 5},
                {171, 58, 5, 5},
                {206, 44, 5, 5},
                {206, 58, 5, 5},
                {241, 44, 5, 5},
                {241, 58, 5, 5},
                {276, 44, 5, 5},
                {276, 58, 5, 5},
                {311, 44, 5, 5},
                {311, 58, 5, 5},
                {354, 44, 5, 5},
                {354, 58, 5, 5},
                {389, 44, 5, 5},
                {389, 58, 5, 5},
                {424, 44, 5, 5},
                {424, 58, 5, 5},
                {459, 44, 5, 5},
                {459, 58, 5, 5},
                {494, 44, 5, 5},
                {494, 58, 5, 5},
                {529, 44, 5, 5},
                {529, 58, 5, 5},
                { 35, 31, 5, 5},
                { 92, 31, 5, 5},
            }
        );

        // ターミナルポート設定
        addParts(terminalPort, 586, 56, 32, 18);
        terminalPort.setImageType(1);

        // リセットボタンとMaster LED
        addParts(resetButton, 639,   55,  7,  7);
        addParts(MasterLED,  640,   66, 5, 5);
        
        // PowerLED (常時点灯)
        addParts(powerLED,  640,   76, 5, 5);
        // The power LED is set once here with value 2 and has no SNMP action bound in open, so
        // nothing changes it afterwards.
        powerLED.turnOn(2);
    }

    /** モジュール専用メニューを作成します。このメソッドはサブクラス
     *  でオーバーライドされる可能性があります。
     *  @return モジュール依存MenuHelperオブジェクト
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelper8000Series(snmpStack, maxPortCount);
    }

    /* ネットワークポートのアクションを設定します
     * atiswitchPortSpeed: 10M(1), 100M(2), 1000M(3)
     */
    void setNetworkPortsAction() {
        // Each row pairs a MIB object with a value and an action name: speed values 1, 2 and 3
        // pick the 10M, 100M and 1000M green actions, link state 2 shows link down, and port state
        // 3 and 2 show yellow and disabled.
        PartsAction[] partsAction = new PartsAction[] {
            //( obj,       index, data, action)
            new PartsAction("atiswitchPortSpeed.$", 0,    1L, "turnOnGreen_10"),
            new PartsAction("atiswitchPortSpeed.$", 0,    2L, "turnOnGreen_100"),
            new PartsAction("atiswitchPortSpeed.$", 0,    3L, "turnOnGreen_1000"),
            new PartsAction("atiswitchPortLinkState.$",0,    2L, "portLinkDown"),
            new PartsAction("atiswitchPortState.$", 0,    3L, "turnOnYellow"),
            new PartsAction("atiswitchPortState.$", 0,    2L, "portDisable")
        };
        // The 1 is the number given to networkPorts[0], with the rest following in array order;
        // the context menus use the same numbering.
        setPartsAction(networkPorts, partsAction, 1);
        setContextMenu(networkPorts, 1);
    }

    /**
     *  DUPLEX LEDのアクションを設定します 
     */
    void setModeLEDsAction() {
        PartsAction[] partsAction = new PartsAction[] {
            //( obj,       index, data, action )
            new PartsAction("atiswitchPortDuplexStatus.$",  0,     1L,    "turnOnGreen"),
            new PartsAction("atiswitchPortDuplexStatus.$",  0,     2L,    "turnOnOrange"),
            new PartsAction("atiswitchPortLinkState.$",0,     2L,    "turnOff"),
            new PartsAction("atiswitchPortState.$",   0,     2L,    "turnOff")
        };

        // Numbered from 1 like the ports, so LED n reacts to the duplex, link and state values of
        // port n.
        setPartsAction(duplexLEDs, partsAction, 1);
    }

    /* MasterLEDのアクションを設定します
     * atiswitchEnhStackModeの値によりMaster LEDを点灯・消灯します
     */
    void setMasterLEDAction() {
        PartsAction[] partsAction = new PartsAction[] {
            //( obj,       index, data, action )
            new PartsAction("atiswitchEnhStackMode.0",  0,     1L,    "turnOnOrange"),
            new PartsAction("atiswitchEnhStackMode.0",  1,     1L,    "turnOff")
        };
        
        setPartsAction(MasterLED, partsAction);
    }
    
    /** ターミナルセトアクションをコンテクストメニュに設定します
     */
    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }

    /** リセットボタンのアクションを設定します
     */
    void setResetButtonAction() {
        setContextMenu(resetButton);
    }

    /**
     * 画面初期化をします
     */
    public void open() {
        // Parts must already exist from initParts; every binding is made before startPolling so
        // the first poll finds all actions in place.
        setNetworkPortsAction();
        setModeLEDsAction();
        setMasterLEDAction();
        setTerminalPortAction();
        setResetButtonAction();
        startPolling();
    }
}
