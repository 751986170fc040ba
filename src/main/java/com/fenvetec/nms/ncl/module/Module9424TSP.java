/*
 * Draws an AT-9424T/SP front panel as a 688x98 module and keeps its parts updated from SNMP. The
 * constructor runs preInit, the size setup and postInit. defineModule and initParts are called
 * from ModuleTemplate: they supply the image and lay out 24 RJ45 jacks, their 24 duplex LEDs, two
 * uplink ports, a console jack, a reset button and three status LEDs. initParts also reads each
 * uplink's type once to choose its media type. open() then binds SNMP-driven PartsAction lists and
 * context menus to the parts that initParts assigned, and starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

// AT-9424T/SPモジュールクラス
public class Module9424TSP extends ModuleTemplate {

    /**
     * Filled by initParts in the order of its coordinate table, so index 2k is the upper jack of
     * column k (y 36) and index 2k+1 is the lower one (y 54).
     */
    PartsRJ45[] networkPorts;
    PartsFoil[] gbicPorts;
    PartsLED[] networkDuplexLED;
    /**
     * The single parts are created here and only positioned in initParts, while the arrays above
     * stay null until addParts returns them.
     */
    PartsReset resetButton = new PartsReset();
    PartsLED rpsLED = new PartsLED();
    PartsLED masterLED = new PartsLED();
    PartsLED powerLED = new PartsLED();
    PartsRJ45 terminalPort = new PartsRJ45();

    // gbicタイプ
    private static final String NOT_PRESENT = "notPresent";
    /**
     * The uplink type read over SNMP is compared with these strings without regard to case, and
     * NOT_PRESENT is also what getPortType returns when the read fails.
     */
    private static final String GBICTYPE_SX = "gigabitSX-LC";   // gigabit SX GBICの場合
    private static final String GBICTYPE_LX = "gigabitLX-LC";   // gigabit LX GBICの場合
    private static final String GBICTYPE_T = "thousandBaseT";    // gigabit T GBICの場合


    // コンストラクタ
    public Module9424TSP() {
        // An exception from any step is only printed, so a failure in preInit or in the sizing
        // skips the later steps but still returns an object.
        try {
            // 前初期化
            preInit();
            jbInit();
            // 後初期化
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit()
            throws Exception
    {
        // モジュールサイズの設定
        setSize(new Dimension(688, 98));
    }


    // GBICポートの種別を獲得する
    private String getPortType(int index){
        SnmpVariable var = null;
        // Starts as NOT_PRESENT, and the empty catch keeps it when the get throws, including when
        // the returned variable is null, so an unreachable agent shows the port as not fitted.
        String portType = NOT_PRESENT;
        try {
            // The instance is 1.index, so the stack member number is fixed at 1 in this model.
            var  = SnmpAccess.snmpGet("atiStkSwSysUplinkPortType.1." + index);
            portType = var.getStringValue();
        } catch (Exception e) {
        }
        return portType;

    }

    // *************************************************************************
    // ModuleTemplateから呼ばれるメソッド群
    // *************************************************************************

    // モジュール固有の定義を行う
    protected void defineModule() {
        // The size matches jbInit (688 x 98), and every coordinate in initParts lies inside it,
        // for example the lowest LED at y 78 + 5 = 83.
        moduleName = "AT-9424T/SP";
        basePortCount = 24;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-9424tsp.gif";
        imageWidth = 688;
        imageHeight = 98;
    }

    // パーツの初期化を行う
    protected void initParts() {

        // 24個のRJ45ポートを生成、配置
        networkPorts = addParts(new PartsRJ45(),
            new int[][] {
                {143,36,20,16}, {143,54,20,16},
                {178,36,20,16}, {178,54,20,16},
                {213,36,20,16}, {213,54,20,16},
                {248,36,20,16}, {248,54,20,16},
                {283,36,20,16}, {283,54,20,16},
                {318,36,20,16}, {318,54,20,16},
                {361,36,20,16}, {361,54,20,16},
                {396,36,20,16}, {396,54,20,16},
                {431,36,20,16}, {431,54,20,16},
                {466,36,20,16}, {466,54,20,16},
                {501,36,20,16}, {501,54,20,16},
                {536,36,20,16}, {536,54,20,16},
            });

            // RJ45ポートのLED点灯を反転する
            for (int i = 0; i < networkPorts.length; i+=2) {
                // Only even indices 0, 2, ... 22 are reversed, which are the twelve upper-row
                // jacks at y 36; the lower row keeps the default.
                networkPorts[i].setReverse(true);
            }

        // 24個のDuplexLEDを生成配置
        networkDuplexLED = addParts(new PartsLED(),
            new int[][] {
                new int[]{135,44,5,5}, new int[]{135,58,5,5},
                new int[]{170,44,5,5}, new int[]{170,58,5,5},
                new int[]{205,44,5,5}, new int[]{205,58,5,5},
                new int[]{240,44,5,5}, new int[]{240,58,5,5},
                new int[]{275,44,5,5}, new int[]{275,58,5,5},
                new int[]{310,44,5,5}, new int[]{310,58,5,5},
                new int[]{353,44,5,5}, new int[]{353,58,5,5},
                new int[]{388,44,5,5}, new int[]{388,58,5,5},
                new int[]{423,44,5,5}, new int[]{423,58,5,5},
                new int[]{458,44,5,5}, new int[]{458,58,5,5},
                new int[]{493,44,5,5}, new int[]{493,58,5,5},
                new int[]{528,44,5,5}, new int[]{528,58,5,5},
            });

        // 2個のGBIC LED を生成、配置
        gbicPorts = addParts(new PartsFoil(),
            new int[][] {
                {29,41,20,7}, {77,41,20,7},
            });
        // GBICポートの接続状態を判別する
        for(int i=0; i < gbicPorts.length; i++) {
            // Adding 23 gives indices 23 and 24 for the two uplinks, the same base that
            // setGbicPortsAction passes, so the type read here and the polled state refer to the
            // same ports.
            String portType = getPortType(i+23);
            // A type that matches none of the four constants calls no setMediaType, so the part
            // keeps whatever media type it already had.
            if(portType.equalsIgnoreCase(GBICTYPE_LX) || portType.equalsIgnoreCase(GBICTYPE_SX)) {
                // LCファイバ
                gbicPorts[i].setMediaType(5);
            }
            else if(portType.equalsIgnoreCase(GBICTYPE_T)) {
                // 1000BASE-T
                gbicPorts[i].setMediaType(6);
            }
            else if(portType.equalsIgnoreCase(NOT_PRESENT)) {
                // 未実装
                gbicPorts[i].setMediaType(9);
            }
        }

        // The console jack gets no PartsAction, only the context menu from setTerminalPortAction.
        addParts(terminalPort, 591,59,20,16);

        // リセットボタンを配置
        addParts(resetButton,639,47,7,7);
        // 縦一列に並んだ3個のLEDの配置
        addParts(masterLED, 640,58,5,5);
        addParts(rpsLED, 640,68,5,5);
        addParts(powerLED, 640,78,5,5);

    }

    // メニューのヘルパーを生成する
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortcount)
    {
        // Module9424Ts returns the same helper class, built from the stack and port count given by
        // the caller.
        return new MenuHelper9424TSeries(snmpStack, maxPortcount);
    }


    // *************************************************************************
    // 各パーツにアクションを設定するメソッド群
    // *************************************************************************
    // 24個のネットワークポートにアクセスクラスを設定する
    void setNetworkPortsAction() {
        // Every OID here ends in the $ template, and the list is bound with start index 1 for all
        // 24 jacks. Only the link-state entry uses flag 1; the others use 0.
        PartsAction[] actions = {
            // 速度に応じて緑点灯
            new PartsAction("atiStkSwPortSpeed.1.$",   0, 2L, "turnOnGreen_10"),
            new PartsAction("atiStkSwPortSpeed.1.$",   0, 3L, "turnOnGreen_100"),
            new PartsAction("atiStkSwPortSpeed.1.$",   0, 4L, "turnOnGreen_1000"),
            new PartsAction("atiStkSwPortLinkState.1.$",1, 1L, "portLinkDown"),
            // フォワーディングモードなら黄点灯
            new PartsAction("dot1dStpPortState.$",     0, 2L, "turnOnYellow"),
            // ポートが無効であれば状態文字列を返す
            new PartsAction("atiStkSwPortState.1.$",   0, 2L, "portDisable"),
        };
        // The menus use the same start index 1 as the actions, so the menu and the polled state
        // share one port numbering.
        setPartsAction(networkPorts, actions, 1);
        setContextMenu(networkPorts, 1);
    }

    // 24個のネットワークポート用のデュプレックスLEDにアクセスクラスを設定する
    void setNetworkDuplexLEDAction() {
        // The four entries share start index 1 with the jacks; the link-down and disabled entries
        // both select turnOff.
        PartsAction[] actions = {
            // 半二重ならオレンジ点灯、全二重なら緑点灯
            new PartsAction("atiStkSwPortDuplexStatus.1.$", 0, 2L, "turnOnOrange"),
            new PartsAction("atiStkSwPortDuplexStatus.1.$", 0, 3L, "turnOnGreen"),
            // アダプタ未接続orポートが無効であれば消灯
            new PartsAction("atiStkSwPortLinkState.1.$",1, 1L, "turnOff"),
            new PartsAction("atiStkSwPortState.1.$",   0, 2L, "turnOff"),
        };
        setPartsAction(networkDuplexLED, actions, 1);
    }

    // GBICポートにアクセスクラスを設定する
    void setGbicPortsAction() {
        // The uplinks start at index 23, the same base as getPortType(i + 23), so the ifSpeed
        // entry with flag 1 and 1000000000 is checked on the same two ports whose media type
        // initParts set.
        PartsAction[] actions = {
            // 1ギガなら緑点灯
            new PartsAction("atiStkSwPortSpeed.1.$",   0, 4L, "turnOnGreen"),
            // フォワーディングモードなら黄点灯
            new PartsAction("dot1dStpPortState.$",     0, 2L, "turnOnYellow"),
            //gbic未接続の場合
            new PartsAction("ifSpeed.$", 1, 1000000000L, "turnOff"),
            // アダプタ未接続ならコンテキストメニューなし(MenuHelperで選択)、ポートが無効であれば状態文字列を返す
            new PartsAction("atiStkSwPortLinkState.1.$",   0, 2L, "portLinkDown"),
            new PartsAction("atiStkSwPortState.1.$",   0, 2L, "portDisable"),
        };
        setPartsAction(gbicPorts, actions, 23);
        setContextMenu(gbicPorts,23);
    }

    // Masterにアクセスクラスを設定する
    void setMasterLedAction() {
        // Both entries read the same scalar and the value 1, and differ only in the flag and the
        // action, orange or off.
        PartsAction[] actions = {
            new PartsAction("atiswitchEnhStackMode.0", 0, 1L, "turnOnOrange"),
            new PartsAction("atiswitchEnhStackMode.0", 1, 1L, "turnOff"),
        };
        setPartsAction(masterLED, actions);
    }

    // RPSにアクセスクラスを設定する
    void setRPSLEDAction() {
        // The presence entry carries two action names, turnOff then turnOnYellow, and the state
        // entry adds green for value 2.
        PartsAction[] actions = {
            new PartsAction("atiStkSwSysRPSPresent.1",  0, 1L, "turnOff", "turnOnYellow"),
            new PartsAction("atiStkSwSysRPSState.1", 0, 2L, "turnOnGreen"),
        };
        setPartsAction(rpsLED, actions);
    }

    // Powerにアクセスクラスを設定する
    void setPowerLEDAction() {
        // Reads the same RPS state instance as rpsLED; flags 0 and 1 on value 2 select red or
        // green.
        PartsAction[] actions = {
            new PartsAction("atiStkSwSysRPSState.1", 0, 2L, "turnOnRed"),
            new PartsAction("atiStkSwSysRPSState.1", 1, 2L, "turnOnGreen"),
        };
        setPartsAction(powerLED, actions);
    }

    // RJ45にメニューを設定する
    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }

    // resetにメニューを設定する
    void setResetButtonAction() {
        setContextMenu(resetButton);
    }

    /**
     * Each set method uses a field that initParts assigns, and startPolling comes last, so all
     * bindings exist before the first poll.
     */
    public void open() {

        setNetworkPortsAction();
        setNetworkDuplexLEDAction();
        setGbicPortsAction();
        setMasterLedAction();
        setRPSLEDAction();
        setPowerLEDAction();
        setTerminalPortAction();
        setResetButtonAction();

        // ポーリングを開始する
        startPolling();
    }
}
