/*
 * Draws one member of an AT-9424Ts stack as a 688x98 module, finds which stack position it shows,
 * and binds SNMP-polled actions to its parts. The layout comes from defineModule and initParts,
 * and adds eight stack-ID LEDs. getPrivateStackInfo walks stack positions 1 to 8 and reports a
 * system OID string for each switch present. open() runs in a fixed order: setStackID picks the
 * position from getGroupIndex, setStartPort sums the port counts of earlier members, setMibs
 * builds per-position OID templates, and getTypeOfPort sets the uplink media types. The set*Action
 * methods and setStackLEDAction use all of these values before polling starts.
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

// AT-9424Tsモジュールクラス
public class Module9424Ts extends ModuleTemplate {

    /**
     * Indices follow the coordinate table, so index 2k is the upper jack (y 35) of column k and
     * 2k+1 is the lower one.
     */
    PartsRJ45[] networkPorts;
    PartsFoil[] gbicPorts;
    PartsLED[] networkDuplexLED;
    PartsReset resetButton = new PartsReset();
    PartsLED rpsLED = new PartsLED();
    PartsLED masterLED = new PartsLED();
    PartsLED powerLED = new PartsLED();
    PartsRJ45 terminalPort = new PartsRJ45();

    //スタックID表示LED
    PartsLED stackLED[];

    // gbicタイプ
    private static final String NOT_PRESENT = "notPresent";
    /**
     * Compared without regard to case with the uplink type; NOT_PRESENT is also getPortType's
     * fallback.
     */
    private static final String GBICTYPE_SX = "gigabitSX-LC";   // gigabit SX GBICの場合
    private static final String GBICTYPE_LX = "gigabitLX-LC";   // gigabit LX GBICの場合
    private static final String GBICTYPE_T = "thousandBaseT";    // gigabit T GBICの場合

    //各機種のsystemOID
    private final String SYSOID_9448TSXP = ".1.3.6.1.4.1.207.1.4.119";
    /**
     * getSysObjectID returns one of these fixed strings, chosen by the product type text, and
     * never reads a system OID from the agent.
     */
    private final String SYSOID_9424TSXP = ".1.3.6.1.4.1.207.1.4.132";
    private final String SYSOID_9424TS = ".1.3.6.1.4.1.207.1.4.133";
    /**
     * Bounds both the position loops (1 to 8) and the module ID values counted as present, and
     * matches the eight stackLED parts.
     */
    private final int MAX_STACK_NUM = 8;

    /**
     * This member's first port in stack-wide numbering, set by setStartPort. Only the
     * spanning-tree entries and the context menus use it, while the per-member OIDs count from 1.
     */
    private int startPort;
    private String sId = "";
    /**
     * These stay empty until setMibs adds the stack position, so any set*Action that reads them
     * must run after setMibs.
     */
    private String atiStkSwPortSpeed = "";
    private String atiStkSwPortLinkState = "";
    private String atiStkSwPortState = "";
    private String atiStkSwPortDuplexStatus = "";
    private String atiStkSwSysRPSPresent = "";
    private String atiStkSwSysRPSState = "";
    /**
     * Holds the positions that getDeviceCount finds, in ascending order. getPrivateStackInfo
     * allocates it with eight slots before the count runs.
     */
    int[] module;
    /**
     * A stack position from 1 to 8 once setStackID has run; before that it is 0, and
     * setStackLEDAction reads stackLED[stackID - 1].
     */
    private int stackID;


    // コンストラクタ
    public Module9424Ts() {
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

    public boolean getPrivateStackModule() {
        // Returns the constant true; no state or SNMP value is consulted.
        return true;
    }

    /**
     * Probes stack positions 1 to 8 and stores each present position in order, so the result is
     * never above 8 and fits in module. Without module allocated, each write throws inside the
     * try, is printed, and the count stays 0.
     */
    protected int getDeviceCount() {
        System.out.println("getDeviceCount");

        SnmpVariable var = null;
        int deviceCount = 0;
        for (int i = 1; i <= MAX_STACK_NUM; i++) {
            try {
                var  = SnmpAccess.snmpGet("atiStkSwSysModuleId." + i);
                // A value above 8 counts as no switch at that position. A non-numeric value or a
                // failed get ends in the catch and is skipped.
                if (Integer.parseInt(var.getStringValue()) <= MAX_STACK_NUM) {
                    module[deviceCount] = i;
                    deviceCount++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deviceCount;
    }

    public String[] getPrivateStackInfo() {
        System.out.println("getPrivateStackInfo");
        // Must exist before getDeviceCount runs, because that method writes each present position
        // into it.
        module = new int[MAX_STACK_NUM];

        // The length is the count of present positions. For example, if positions 1 and 3 answer,
        // the length is 2 with module[0] = 1 and module[1] = 3.
        String[] device = new String[getDeviceCount()];
        System.out.println("*********** device.length: " + device.length);
        for (int i = 0; i < device.length; i++) {
            device[i] = getSysObjectID(module[i]);
        }
        return device;
    }

    private String getSysObjectID(int i){
        String sysoid = "";
        SnmpVariable var = null;
        try {
            System.out.println("getSysObjectID");
            var  = SnmpAccess.snmpGet("atiStkSwSysProductType." + i);
            // The three checks do not stop at a match, so when several names appear the last one
            // wins. With no match or a failed get, the result stays the empty string.
            if(var.getStringValue().indexOf("at9424Ts-XP") >= 0){
                sysoid = SYSOID_9424TSXP;
            }
            if(var.getStringValue().indexOf("other") >= 0){
                sysoid = SYSOID_9424TS;
            }
            if(var.getStringValue().indexOf("at9448Ts-XP") >= 0){
                sysoid = SYSOID_9448TSXP;
            }
        } catch (Exception e) {
        }
        return sysoid;
    }

    // GBICポートの種別を獲得する
    private String getPortType(int index){
        SnmpVariable var = null;
        String portType = NOT_PRESENT;
        try {
            // Builds atiStkSwSysUplinkPortType.stackID.index, so stackID must be set before
            // getTypeOfPort calls this. Any failure returns NOT_PRESENT.
            String uplinkPortType = "atiStkSwSysUplinkPortType." + String.valueOf(stackID) + "." + index;
            var  = SnmpAccess.snmpGet(uplinkPortType);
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
        // The size matches jbInit, but the stackLED row sits at y 98, which is on the lower edge
        // of the 98-pixel height.
        moduleName = "AT-9424Ts";
        basePortCount = 24;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-9424ts.gif";
        imageWidth = 688;
        imageHeight = 98;
    }

    // パーツの初期化を行う
    protected void initParts() {

        // 24個のRJ45ポートを生成、配置
        networkPorts = addParts(new PartsRJ45(),
            new int[][] {
                {148,35,20,16}, {148,53,20,16},
                {183,35,20,16}, {183,53,20,16},
                {218,35,20,16}, {218,53,20,16},
                {253,35,20,16}, {253,53,20,16},
                {288,35,20,16}, {288,53,20,16},
                {323,35,20,16}, {323,53,20,16},
                {366,35,20,16}, {366,53,20,16},
                {401,35,20,16}, {401,53,20,16},
                {436,35,20,16}, {436,53,20,16},
                {471,35,20,16}, {471,53,20,16},
                {506,35,20,16}, {506,53,20,16},
                {541,35,20,16}, {541,53,20,16},
            });

            // RJ45ポートのLED点灯を反転する
            for (int i = 0; i < networkPorts.length; i+=2) {
                // Reverses the twelve upper-row jacks at even indices 0 to 22, as in the
                // single-switch model.
                networkPorts[i].setReverse(true);
            }

        // 24個のDuplexLEDを生成配置
        networkDuplexLED = addParts(new PartsLED(),
            new int[][] {
                new int[]{140,43,5,5}, new int[]{140,57,5,5},
                new int[]{175,43,5,5}, new int[]{175,57,5,5},
                new int[]{210,43,5,5}, new int[]{210,57,5,5},
                new int[]{245,43,5,5}, new int[]{245,57,5,5},
                new int[]{280,43,5,5}, new int[]{280,57,5,5},
                new int[]{315,43,5,5}, new int[]{315,57,5,5},
                new int[]{358,43,5,5}, new int[]{358,57,5,5},
                new int[]{393,43,5,5}, new int[]{393,57,5,5},
                new int[]{428,43,5,5}, new int[]{428,57,5,5},
                new int[]{463,43,5,5}, new int[]{463,57,5,5},
                new int[]{498,43,5,5}, new int[]{498,57,5,5},
                new int[]{533,43,5,5}, new int[]{533,57,5,5},
            });

        // 4個のGBIC LED を生成、配置
        gbicPorts = addParts(new PartsFoil(),
            new int[][] {
                {11,41,20,7}, {43,41,20,7},{75,41,20,7},{107,41,20,7},
            });

        // The console jack, reset button and three status LEDs use the same coordinates as
        // Module9424TSP.
        addParts(terminalPort, 591,59,20,16);

        // リセットボタンを配置
        addParts(resetButton,639,47,7,7);
        // 縦一列に並んだ3個のLEDの配置
        addParts(masterLED, 640,58,5,5);
        addParts(rpsLED, 640,68,5,5);
        addParts(powerLED, 640,78,5,5);

        //スタックID表示LEDと位置設定
        stackLED = addParts(new PartsLED(),
            new int[][] {
                new int[]{157,98,5,5}, new int[]{210,98,5,5}, new int[]{264,98,5,5},
                new int[]{322,98,5,5}, new int[]{377,98,5,5}, new int[]{433,98,5,5},
                new int[]{485,98,5,5}, new int[]{540,98,5,5}
            });
    }

    // メニューのヘルパーを生成する
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortcount)
    {
        return new MenuHelper9424TSeries(snmpStack, maxPortcount);
    }


    // *************************************************************************
    // 各パーツにアクションを設定するメソッド群
    // *************************************************************************
    // 24個のネットワークポートにアクセスクラスを設定する
    void setNetworkPortsAction() {
        //フォワーディングモードなら黄点灯
        PartsAction[] common = {
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
        };
        // The spanning-tree OID uses stack-wide port numbers, so it is bound from startPort. For
        // example, on the second of two members where member 1 reports 24 ports, this is 25.
        setPartsAction(networkPorts, common, startPort);

        //速度に応じて緑点灯
        PartsAction[] actionArray = {
            new PartsAction(atiStkSwPortSpeed,     0, 2L, "turnOnGreen_10"),
            new PartsAction(atiStkSwPortSpeed,     0, 3L, "turnOnGreen_100"),
            new PartsAction(atiStkSwPortSpeed,     0, 4L, "turnOnGreen_1000"),
            new PartsAction(atiStkSwPortLinkState, 1,  1L, "portLinkDown"),
            new PartsAction(atiStkSwPortState,     0, 2L, "portDisable"),
        };
        // The per-member templates already carry stackID, so their port index restarts at 1 on
        // every member.
        setPartsAction(networkPorts, actionArray, 1);
        // Menus use the stack-wide number, like the spanning-tree entry.
        setContextMenu(networkPorts, startPort);
    }

    // 24個のネットワークポート用のデュプレックスLEDにアクセスクラスを設定する
    void setNetworkDuplexLEDAction() {
        PartsAction[] action0 = {
			// 半二重ならオレンジ点灯、全二重なら緑点灯
            new PartsAction(atiStkSwPortDuplexStatus, 0, 2L, "turnOnOrange"),
            new PartsAction(atiStkSwPortDuplexStatus, 0, 3L, "turnOnGreen"),
			// アダプタ未接続orポートが無効であれば消灯
            new PartsAction(atiStkSwPortLinkState,  1, 1L, "turnOff"),
            new PartsAction(atiStkSwPortState,  0, 2L, "turnOff"),
        };

        // The duplex LEDs use only per-member templates, so the base is 1 whatever the stack
        // position.
        setPartsAction(networkDuplexLED, action0, 1);
    }

    // GBICポートにアクセスクラスを設定する
    void setGbicPortsAction() {

    //接続状態を判別して緑 or 灯なし
        PartsAction[] actions = {
			// 1ギガなら緑点灯
			new PartsAction(atiStkSwPortSpeed,   0, 4L, "turnOnGreen"),
			// アダプタ未接続ポートが無効であれば状態文字列を返す
			new PartsAction(atiStkSwPortLinkState,   0, 2L, "portLinkDown"),
        };
        // Local index 21 is the first of the four uplinks, the same base that getTypeOfPort uses
        // for their types.
        setPartsAction(gbicPorts, actions, 21);

        PartsAction[] common = {
			// フォワーディングモードなら黄点灯
			new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
            new PartsAction("ifSpeed.$", 1, 1000000000L, "turnOff"),
        };
        // startPort + 20 maps local index 21 to the stack-wide port. With startPort 25, the four
        // uplinks become 45 to 48.
        setPartsAction(gbicPorts, common, startPort + 20);

        // アダプタ未接続ならコンテキストメニューなし(MenuHelperで選択)、ポートが無効であれば状態文字列を返す
        PartsAction[] setContextAction = {
			// アダプタ未接続ポートが無効であれば状態文字列を返す
			new PartsAction(atiStkSwPortLinkState,   0, 2L, "portLinkDown"),
            new PartsAction(atiStkSwPortState,   0, 2L, "portDisable"),
        };
        // The link-state and port-state entries are bound on local base 21 after the stack-wide
        // list.
        setPartsAction(gbicPorts, setContextAction, 21);

        // コンテキストメニューを設定する
        setContextMenu(gbicPorts, startPort + 20);
    }

    // Masterにアクセスクラスを設定する
    void setMasterLedAction() {
        // Both entries read the same scalar and the value 1, and differ only in flag and action.
        PartsAction[] actions = {
            new PartsAction("atiswitchEnhStackMode.0", 0, 1L, "turnOnOrange"),
            new PartsAction("atiswitchEnhStackMode.0", 1, 1L, "turnOff"),
        };
        setPartsAction(masterLED, actions);
    }

    // RPSにアクセスクラスを設定する
    void setRPSLEDAction() {
        // These templates come from setMibs, so they read this member's RPS instance rather than
        // instance 1.
        PartsAction[] actions = {
            new PartsAction(atiStkSwSysRPSPresent,  0, 1L, "turnOnYellow", "turnOff"),
            new PartsAction(atiStkSwSysRPSState, 0, 2L, "turnOnGreen"),
        };
        setPartsAction(rpsLED, actions);
    }

    // Powerにアクセスクラスを設定する
    void setPowerLEDAction() {
        // Reads the same per-member RPS state as rpsLED; flag 0 or 1 on value 2 selects red or
        // green.
        PartsAction[] actions = {
            new PartsAction(atiStkSwSysRPSState, 0, 2L, "turnOnRed"),
            new PartsAction(atiStkSwSysRPSState, 1, 2L, "turnOnGreen"),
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

    //スタックID表示用actionを設定する
    void setStackLEDAction() {
        // The instance is this member's position. For example, stackID 3 gives
        // atiStkSwSysModuleId.3.
        String Mib = "atiStkSwSysModuleId" + "." +  String.valueOf(stackID);
        PartsAction actions[];
        // Only stackLED[stackID - 1] receives actions, and the other seven LEDs stay unbound. A
        // stacked member gets orange or green entries, while a lone switch gets one gray entry.
        if(isDeviceStacked()){
            actions = new PartsAction[]{
                new PartsAction(Mib, 0, 1L, "turnOnOrange"),//MASTER LED点灯
                new PartsAction(Mib, 1, 1L, "turnOnGreen"), //LOCAL LED点灯
                new PartsAction(Mib, 0, 2L,"turnOnOrange")
            };
            setPartsAction(stackLED[stackID - 1],actions);
        }
        else{
            actions = new PartsAction[]{
                new PartsAction(Mib, 0, 1L, "turnOnGray"), //STANDALONE LED点灯
            };
            setPartsAction(stackLED[stackID - 1],actions);
        }
    }

     //スタックIDの設定メソッド
     private void setStackID(){
        // Counts the positions whose module ID is 8 or less and stops at the position where the
        // count reaches getGroupIndex(). For example, if positions 1 and 3 answer and the group
        // index is 2, the loop stops at i = 3.
        SnmpVariable var = null;
        int existingSwitchNum = 0;
        long stackId = 0;
        int myStackId = 1;
        for(int i = 1; i <= MAX_STACK_NUM; i++) {
            try {
                //各スタック位置のモジュールIDを取得する
                var  = SnmpAccess.snmpGet("atiStkSwSysModuleId." + i);
                stackId = Integer.parseInt(var.getStringValue());
                if (stackId <= MAX_STACK_NUM) {
                    existingSwitchNum++; //物理的に存在するスイッチの台数のカウント
                }
                // The comparison runs even when this position did not add to the count, and a
                // failed get skips it through the empty catch.
                if(existingSwitchNum == getGroupIndex()){ //数えた台数と自分のグループ位置が同じ
                    myStackId = i;
                    break;
                }
            } catch (Exception e) {}
        }
        // If no position reaches the group index, myStackId keeps its default of 1.
        stackID = myStackId;
    }

    //開始ポート番号の設定メソッド
    private void setStartPort(){
        int port = 0;
        // A getnext on the column base returns its first instance, the port count of the first
        // member.
        SnmpVariable var = new SnmpVariable("atiStkSwSysTotalPortCount");
        var = SnmpAccess.getSnmpSession().getnext(var);
        String Mib = "atiStkSwSysTotalPortCount" + "." + stackID;
        // When the first count is 1, port is set to 1, so startPort becomes 2.
        if(var.getLongValue() != 1) {
            // Adds each earlier member's count until the returned variable names this member's
            // instance. For example, with stackID 2 and member 1 reporting 24, port becomes 24.
            while(var.toString().indexOf(Mib) == -1) {
                port += (int)var.getLongValue();
                var = SnmpAccess.getSnmpSession().getnext(var);
            }
        } else {
            port = 1;
        }
        // The next port after all earlier members, for example 24 + 1 = 25.
        startPort = port + 1;
    }

    //2台目のモジュールIDが存在すればスタック構成と判定する
    private boolean isDeviceStacked(){
        // Two getnext steps from the column base reach the second row. If the result still names
        // atiStkSwSysModuleId, a second member exists; with one member, the walk has left the
        // column.
        SnmpVariable var = new SnmpVariable("atiStkSwSysModuleId");
        var = SnmpAccess.getSnmpSession().getnext(var);
        var = SnmpAccess.getSnmpSession().getnext(var);
        if(var.toString().indexOf("atiStkSwSysModuleId") != -1) {
            return true;
        } else {
            return false;
        }
    }

    //マスタースレーブ対応(setStackIDの後)(SNMPアクセスで使うmibを設定)
    private void setMibs(){
        // Reads stackID, so it must follow setStackID. The port templates keep the trailing $,
        // while the RPS ones end at the position.
        sId = String.valueOf(stackID);
        atiStkSwPortSpeed = "atiStkSwPortSpeed" + "." + sId + ".$";
        atiStkSwPortLinkState = "atiStkSwPortLinkState" + "." + sId + ".$";
        atiStkSwPortState = "atiStkSwPortState" + "." + sId + ".$";
        atiStkSwPortDuplexStatus = "atiStkSwPortDuplexStatus" + "." + sId + ".$";
        atiStkSwSysRPSPresent = "atiStkSwSysRPSPresent" + "." + sId;
        atiStkSwSysRPSState = "atiStkSwSysRPSState" + "." + sId;
    }

    //動的なGBICポートの設定
    private void getTypeOfPort(){
        // Local indices 21 to 24 are read for the four uplinks, on this member's instance through
        // getPortType.
        for(int i=0; i < gbicPorts.length; i++) {
            String portType = getPortType(i+21);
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
    }

    /**
     * The order matters: stackID feeds setStartPort, setMibs and getPortType, and startPort and
     * the MIB strings feed the action methods. Only then does polling start.
     */
    public void open() {

        //スタックIDと開始ポート番号を設定する
        setStackID();
        setStartPort();
        //snmpで使うmibの設定
        setMibs();
        //gbicPortを設定
        getTypeOfPort();

        setNetworkPortsAction();
        setNetworkDuplexLEDAction();
        setGbicPortsAction();
        setMasterLedAction();
        setRPSLEDAction();
        setPowerLEDAction();
        setTerminalPortAction();
        setResetButtonAction();
        //マスタースレーブ対応
        setStackLEDAction();

        // ポーリングを開始する
        startPolling();
    }
}
