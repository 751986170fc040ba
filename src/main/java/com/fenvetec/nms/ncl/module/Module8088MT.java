/*
 * Describes the front panel of a 16-port AT-8000 switch with eight RJ45 ports, eight MT-RJ ports
 * and two optional uplink slots, A and B. getExtType reads each slot's type over SNMP and maps it
 * to code 0, 1 or 2. getModelType stores those codes in extTypeA and extTypeB. initParts then adds
 * the copper parts for code 1 or the fiber part for code 2. open binds SNMP actions to every part,
 * picks a per-slot image by the same code and starts polling. getExtPortCount repeats the SNMP
 * reads to report how many slots are filled, and reconfig always returns true.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/** AT-8088MT用のクラスです
 *
 */
public class Module8088MT extends ModuleTemplate implements ModelType8000{
    /** 16ポートスイッチ AT-8088/MT クラス
     */

    // パーツリスト
    PartsRJ45[] networkPorts;   // ネットワークポートRJ45
    /**
     * The MT-RJ ports form the second row and get port numbers 9 to 16 in
     * setNetworkPortsAction_MTRJ, after the eight RJ45 ports.
     */
    PartsMTRJ[] networkPorts1;      // ネットワークポートMT-RJ
    /**
     * Sixteen LEDs: the first eight (y=32) belong to the RJ45 row and the last eight (y=90) to the
     * MT-RJ row, so numbering from 1 lines them up with ports 1 to 16.
     */
    PartsLED[] duplexLEDs;      // ネットワークポートのDUPLEX LED
    PartsRS232C terminalPort = new PartsRS232C(); // ターミナルポート
    PartsReset resetButton = new PartsReset();
    PartsLED powerLED = new PartsLED();
    PartsLED MasterLED = new PartsLED();
    
    // 拡張ポート
    PartsRJ45 Gbic_Copper = new PartsRJ45(); // Gbic Copper
    /**
     * The slot A copper port and this duplex LED are added to the panel only when slot A reports
     * code 1; the fiber part below only for code 2.
     */
    PartsLED UpFULCopper = new PartsLED(); // UpLinkCopper Status LED
    PartsFoil Gbic_Fiber = new PartsFoil(); // Gbic Fiber
    /**
     * Slot B counterparts of the three slot A parts, bound in open as port basePortCount + 2.
     */
    PartsRJ45 Gbic_Copper1 = new PartsRJ45(); // Gbic Copper
    PartsLED UpFULCopper1 = new PartsLED(); // UpLinkCopper Status LED
    PartsFoil Gbic_Fiber1 = new PartsFoil(); // Gbic Fiber

    // 拡張ポート種別
    PartsTransparent extImageA = new PartsTransparent();
    /**
     * extImageA and extImageB cover the slot A and slot B areas; open gives each an image from
     * DEF_EXTIMAGENAME indexed by that slot's code.
     */
    PartsTransparent extImageB = new PartsTransparent();

    // 拡張ポートMIB
    private final static String MIB_UPLINK1 = "atiswitchUplink1Type.0";
    /**
     * getExtType reads UPLINK1 for slot A and UPLINK2 for slot B.
     */
    private final static String MIB_UPLINK2 = "atiswitchUplink2Type.0";

    // 1Rowの最大ポート数
    private int ports_Per_Row;

    // 拡張ポート1つあたりのポート数
    private final static int[] DEF_EXTPORTCOUNT = new int[] {
        0,  // empty
        1,  // RJ45
        1
    };

    // 拡張ポート種別ごとの表示画像
    private final static String[] DEF_EXTIMAGENAME = new String[] {
        "/jp/co/cydelix/nms/ncl/control/image/parts_transparent.gif",
        "/com/fenvetec/nms/ncl/module/image/at-a46.gif", // RJ45
        "/com/fenvetec/nms/ncl/module/image/at-a45.gif",
    };

    // ExtPortAタイプ
    private final static int EXT_A = 0;
    /**
     * EXT_A and EXT_B play two roles: as the slot argument of getExtType and index into
     * extPortCount, and by their values 0 and 1 as type codes in getExtType and initParts, where
     * EXT_B means code 1, the RJ45 entry of the tables.
     */
    private final static int EXT_B = 1;

    // 拡張ポートA種別
    private int extTypeA = 0;

    // 拡張ポートB種別
    private int extTypeB = 0;

    // 拡張ポートごとのポート数
    private int[] extPortCount = new int[] {0 ,0};

    /** 拡張ポートの種別を取得します
    */
    private int getExtType(int extport) {
        // Maps the slot's SNMP uplink type to a code that indexes DEF_EXTPORTCOUNT and
        // DEF_EXTIMAGENAME, and as a side effect records that slot's port count in extPortCount.
        String mibExtType;

        // Any slot argument other than EXT_A reads the slot B object.
        mibExtType = (extport == EXT_A) ? MIB_UPLINK1 : MIB_UPLINK2;

        // Code 0 is the default and also stands when snmpGet or getLongValue throws, since the
        // empty catch leaves ret unchanged, so a failed read looks like an empty slot.
        int ret = EXT_A;
        try {
            SnmpVariable variable = SnmpAccess.snmpGet(mibExtType);
            long value = variable.getLongValue();

            // Value 1 gives code 1, value 2 gives code 2, any other value gives 0; for example,
            // value 2 for slot B sets extPortCount[1] to DEF_EXTPORTCOUNT[2], which is 1.
            if (value == 1) {
                ret = EXT_B;
            } else if (value == 2) {
                ret = 2;
            } else {
                ret = EXT_A;
            }
        } catch(Exception e) {
        }
        extPortCount[extport] = DEF_EXTPORTCOUNT[ret];

        return ret;
    }


    /** コンストラクタ
     * 
     */
    public Module8088MT() {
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
        // Same 688 by 98 as imageWidth and imageHeight set in defineModule.
        setSize(new Dimension(688,98));
    }

    /** オブジェクトの構成を変化させます.
     *  拡張ポートA/Bの種別を取得します.
     *  @param initModelType 初期化時の構成番号。
     *  @return 新しい構成番号。
     */
    protected int getModelType(int initModelType) {
        // initParts reads these two fields to decide which uplink parts to add, so they must be
        // filled before it runs; the configuration number is passed back unchanged.
        extTypeA = getExtType(EXT_A);
        extTypeB = getExtType(EXT_B);

        return initModelType;
    }

    /** モジュールの定義をします
     *  AT-8088xシリーズの設定
     */
    protected void defineModule() {
        seriesName      = "AT-8000";
        moduleName      = "AT-8088/MT";
        basePortCount   = 16;
        // 16 ports in rows of 8: setNetworkPortsAction_MTRJ uses this value to start the MT-RJ row
        // at port 9, and the uplink slots take basePortCount + 1 and + 2, that is 17 and 18.
        ports_Per_Row   = 8;
        imageName       = "/com/fenvetec/nms/ncl/module/image/at-8088mt.gif";
        imageWidth      = 688;
        imageHeight     = 98;
    }

    /** パーツリストの準備をします
     */
    protected void initParts() {
        // ネットワークポートRJ45
        networkPorts = addParts(
            new PartsRJ45(),
            new int[][] {
                {149, 44, 20, 16},
                {204, 44, 20, 16},
                {259, 44, 20, 16},
                {314, 44, 20, 16},
                {369, 44, 20, 16},
                {424, 44, 20, 16},
                {479, 44, 20, 16},
                {534, 44, 20, 16}
            }
        );
        
        // ネットワークポートMT-RJ
        networkPorts1 = addParts(
            new PartsMTRJ(),
            new int[][] {
                {152, 101, 13, 11},
                {207, 101, 13, 11},
                {262, 101, 13, 11},
                {317, 101, 13, 11},
                {372, 101, 13, 11},
                {427, 101, 13, 11},
                {482, 101, 13, 11},
                {537, 101, 13, 11}
            }
        );
        // Every MT-RJ port is reversed, while the RJ45 row keeps its default orientation.
        for (int i=0; i<networkPorts1.length;i++) {
            networkPorts1[i].setReverse(true);
        }

        // ネットワークポートのDuplexLED
        duplexLEDs = addParts(
            new PartsLED(),
            new int[][] {
                {156, 32, 5, 5},
                {211, 32, 5, 5},
                {266, 32, 5, 5},
                {320, 32, 5, 5},
                {376, 32, 5, 5},
                {431, 32, 5, 5},
                {486, 32, 5, 5},
                {541, 32, 5, 5},
                {156, 90, 5, 5},
                {211, 90, 5, 5},
                {266, 90, 5, 5},
                {320, 90, 5, 5},
                {376, 90, 5, 5},
                {431, 90, 5, 5},
                {486, 90, 5, 5},
                {541, 90, 5, 5}
            }
        );

        // ターミナルポート設定
        addParts(terminalPort, 586, 96, 32, 18);
        terminalPort.setImageType(1);

        // Master/Member LED設定
        addParts(MasterLED,  640,   96, 5, 5);

        // リセットボタン
        addParts(resetButton, 639,   85,  7,  7);

        // PowerLED (常時点灯)
        addParts(powerLED,  640,   116, 5, 5);
        // The power LED is set once here with value 2 and has no SNMP action bound in open.
        powerLED.turnOn(2);

        // 拡張ポート Gbic
        if (extTypeA == EXT_B) {
            // Slot A code 1 adds the RJ45 uplink and its duplex LED, code 2 adds only the fiber
            // part, and code 0 adds neither.
            addParts(Gbic_Copper, 44, 47, 20, 17);
            addParts(UpFULCopper, 31, 54, 5, 5);
        }
        if (extTypeA == 2) {
            addParts(Gbic_Fiber, 50, 50, 31, 11);
        }

        // 拡張ポートB
        if (extTypeB == 2) {
            // Slot B follows the same rule with its own parts, each placed 47 pixels lower than
            // its slot A counterpart (50→97, 47→94, 54→101).
            addParts(Gbic_Fiber1, 50, 97, 31, 11);
        }
        if (extTypeB == EXT_B) {
            addParts(Gbic_Copper1, 44, 94, 20, 17);
            addParts(UpFULCopper1, 31, 101, 5, 5);
        }

        // 拡張ポート種別
        addParts(extImageA, 8, 33, 115, 46);
        addParts(extImageB, 8, 80, 115, 46);
    }

    /** 拡張ポートの搭載数を取得します.
     *  標準モジュールのポートは常に搭載されている必要があるが、
     *  拡張ポートはオプションなので、必ずしも搭載されているとは
     *  限らない.
     *  @return 拡張ポートの搭載数
     */
    protected int getExtPortCount() {
        // Slot B is checked first: if filled, the count is 2 whatever slot A holds; only when B is
        // empty is A read, giving 1 or 0. Each call queries SNMP again through getExtType, so it
        // also rewrites extPortCount.
        int intResult = 0;

        int intPortB = getExtType(EXT_B);    // ExtPortBを取得
        if (intPortB != 0) {
            intResult = 2;  // 拡張ポート搭載数2
        }
        // ExtPortBに何も刺さっていない場合
        if (intPortB == 0) {
            int intPortA = getExtType(EXT_A); // ExtPortAを取得
            if (intPortA != 0) { // ExtPortAに何か刺さっている場合
                intResult = 1;  // 拡張ポート搭載数1
            }
        }
        return intResult;
    }

    /** モジュール依存MenuHelperを作成します。
     *  このメソッドはサブクラスでオーバーライドされる可能性が
     *  あります。
     *  @return モジュール依存MenuHelperオブジェクト
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack,
        int maxPortCount) {
        // AT-8000シリーズのメニューを作成
        return new MenuHelper8000Series(snmpStack, maxPortCount);
    }
    
    /**
     *  ネットワークポートのアクションを設定します。
     */
    void setNetworkPortsAction() {
    	// RJ45 ports are bound as 1 to 8 and MT-RJ ports as 9 to 16; each call builds its own
    	// action table.
    	setNetworkPortsAction_RJ45();
    	setNetworkPortsAction_MTRJ();
    }
    
    
    /**
     *  ネットワークポートRJ45のアクションを設定します。
     *  atiswitchPortSpeed: 10M(1), 100M(2)
     */
    void setNetworkPortsAction_RJ45() {
        // Speed values 1 and 2 pick the 10M and 100M green actions; this table has no row for
        // speed 3.
        PartsAction[] partsAction = new PartsAction[] {
            //( obj,       index, data, action )
            new PartsAction("atiswitchPortSpeed.$", 0,     1L, "turnOnGreen_10"),
            new PartsAction("atiswitchPortSpeed.$", 0,     2L, "turnOnGreen_100"),
            new PartsAction("atiswitchPortLinkState.$",0,     2L, "portLinkDown"),
            new PartsAction("atiswitchPortState.$", 0,     3L, "turnOnYellow"),
            new PartsAction("atiswitchPortState.$", 0,     2L, "portDisable")
        };
        // The 1 numbers networkPorts[0] as port 1, and the other RJ45 ports follow in array order.
        setPartsAction(networkPorts, partsAction, 1);
        setContextMenu(networkPorts, 1);
    }

    
    /**
     *  ネットワークポートMT-RJのアクションを設定します。
     */
    void setNetworkPortsAction_MTRJ() {
        // MT-RJ ports use one turnOnGreen action for both speed 2 and speed 3 instead of a
        // per-speed action, and speed 1 matches no row.
        PartsAction[] partsAction1 = new PartsAction[] {
            //(  obj,       index, data, action )
            new PartsAction("atiswitchPortSpeed.$", 0,     2L, "turnOnGreen"),
            new PartsAction("atiswitchPortSpeed.$", 0,     3L, "turnOnGreen"),
            new PartsAction("atiswitchPortLinkState.$",0,     2L, "portLinkDown"),
            new PartsAction("atiswitchPortState.$",   0,     3L, "turnOnYellow"),
            new PartsAction("atiswitchPortState.$",   0,     2L, "portDisable")
        };

        // MT-RJポートは2段目 (RJ45ポートの後の番号)
        int rowNo = 1;
        // With ports_Per_Row 8 and rowNo 1, offset is 9, so networkPorts1[0] becomes port 9 and
        // networkPorts1[7] port 16; ports_Per_Row must already be set by defineModule, and the
        // loop needs at least that many MT-RJ parts.
        int offset = ports_Per_Row * rowNo + 1;
        for (int i=0; i<ports_Per_Row; i++) {
            setPartsAction(networkPorts1[i], partsAction1, i + offset);
            setContextMenu(networkPorts1[i], i + offset);
        }
    }

    /**
     *  DUPLEX/UTP LEDのアクションを設定します
     */
    void setModeLEDsAction() {
        PartsAction[] partsAction = new PartsAction[] {
            //( obj,       index, data, action )
            new PartsAction("atiswitchPortDuplexStatus.$",  0,     1L,    "turnOnGreen"),
            new PartsAction("atiswitchPortDuplexStatus.$",  0,     2L,    "turnOnOrange"),
            new PartsAction("atiswitchPortLinkState.$",0,     2L,    "turnOff"),
            new PartsAction("atiswitchPortState.$",   0,     2L,    "turnOff")

        };

        setPartsAction(duplexLEDs, partsAction, 1);
    }

    /** Gbic Copperのアクションを設定します
     */
    void setGbicCopperAction() {
        if (Gbic_Copper != null) {
            // Slot A uplink parts are numbered basePortCount + 1, which is 17 on this model.
            int offset = basePortCount + 1;
            PartsAction[] partsAction = new PartsAction[] {
                //(  obj,       index, data, action)
                new PartsAction("atiswitchPortSpeed.$", 0,    1L, "turnOnGreen_10"),
                new PartsAction("atiswitchPortSpeed.$", 0,    2L, "turnOnGreen_100"),
                new PartsAction("atiswitchPortSpeed.$", 0,    3L, "turnOnGreen_1000"),
                new PartsAction("atiswitchPortLinkState.$",0,    2L, "portLinkDown"),
                new PartsAction("atiswitchPortState.$", 0,    3L, "turnOnYellow"),
                new PartsAction("atiswitchPortState.$", 0,    2L, "portDisable")
            };
            setPartsAction(Gbic_Copper, partsAction, offset);
            setContextMenu(Gbic_Copper, offset);
        }
    }
    
    /** 1000BaseTUplinkのFullDuplex状況STATUSのアクションを設定します.
     */
    void setUpFULCopperAction() {
        if (UpFULCopper != null) {
            // Uses the same number 17 as the slot A copper port, so the LED follows that port's
            // duplex, link and state values.
            int offset = basePortCount+1;
            PartsAction[] partsAction = new PartsAction[] {
                //( obj, index, data, action )
                new PartsAction("atiswitchPortDuplexStatus.$", 0,    1L, "turnOnGreen"),
                new PartsAction("atiswitchPortDuplexStatus.$", 0,    2L, "turnOnOrange"),
                new PartsAction("atiswitchPortLinkState.$",0,     2L, "turnOff"),
                new PartsAction("atiswitchPortState.$",   0,     2L, "turnOff")
            };
            setPartsAction(UpFULCopper, partsAction, offset);
        }
    }

    /** Gbic Fiberのアクションを設定します
     */
    void setGbicFiberAction() {
        if (Gbic_Fiber != null) {
            // The fiber part also uses 17, because initParts adds either the copper or the fiber
            // part for slot A, never both.
            int offset = basePortCount + 1;
            PartsAction[] partsAction = new PartsAction[] {
                    //(  obj,       index, data, action )
                new PartsAction("atiswitchPortSpeed.$", 0,     2L, "turnOnGreen"),
                new PartsAction("atiswitchPortSpeed.$", 0,     3L, "turnOnGreen"),
                new PartsAction("atiswitchPortLinkState.$",0,     2L, "portLinkDown"),
                new PartsAction("atiswitchPortState.$",   0,     3L, "turnOnYellow"),
                new PartsAction("atiswitchPortState.$",   0,     2L, "portDisable")
            };
            setPartsAction(Gbic_Fiber, partsAction, offset);
            setContextMenu(Gbic_Fiber, offset);
        }
    }

    /** Gbic Copperのアクションを設定します
     */
    void setGbicCopper1Action() {
        if (Gbic_Copper1 != null) {
            // Slot B uplink parts take basePortCount + 2, which is 18.
            int offset = basePortCount + 2;
            PartsAction[] partsAction = new PartsAction[] {
                new PartsAction("atiswitchPortSpeed.$", 0,    1L, "turnOnGreen_10"),
                new PartsAction("atiswitchPortSpeed.$", 0,    2L, "turnOnGreen_100"),
                new PartsAction("atiswitchPortSpeed.$", 0,    3L, "turnOnGreen_1000"),
                new PartsAction("atiswitchPortLinkState.$",0,    2L, "portLinkDown"),
                new PartsAction("atiswitchPortState.$", 0,    3L, "turnOnYellow"),
                new PartsAction("atiswitchPortState.$", 0,    2L, "portDisable")
            };
            setPartsAction(Gbic_Copper1, partsAction, offset);
            setContextMenu(Gbic_Copper1, offset);
        }
    }
    
    /** 1000BaseTUplinkのFullDuplex状況STATUSのアクションを設定します.
     */
    void setUpFULCopper1Action() {
        if (UpFULCopper1 != null) {
            // Number 18 ties this LED to the slot B copper port.
            int offset = basePortCount+2;
            PartsAction[] partsAction = new PartsAction[] {
                //( obj, index, data, action )
                new PartsAction("atiswitchPortDuplexStatus.$", 0,    1L, "turnOnGreen"),
                new PartsAction("atiswitchPortDuplexStatus.$", 0,    2L, "turnOnOrange"),
                new PartsAction("atiswitchPortLinkState.$",0,     2L, "turnOff"),
                new PartsAction("atiswitchPortState.$",   0,     2L, "turnOff")
            };
            setPartsAction(UpFULCopper1, partsAction, offset);
        }
    }

    /** Gbic Fiberのアクションを設定します
     */
    void setGbicFiber1Action() {
        if (Gbic_Fiber1 != null) {
            int offset = basePortCount + 2;
            PartsAction[] partsAction = new PartsAction[] {
                    //(  obj,       index, data, action )
                new PartsAction("atiswitchPortSpeed.$", 0,     2L, "turnOnGreen"),
                new PartsAction("atiswitchPortSpeed.$", 0,     3L, "turnOnGreen"),
                new PartsAction("atiswitchPortLinkState.$",0,     2L, "portLinkDown"),
                new PartsAction("atiswitchPortState.$",   0,     3L, "turnOnYellow"),
                new PartsAction("atiswitchPortState.$",   0,     2L, "portDisable")
            };
            setPartsAction(Gbic_Fiber1, partsAction, offset);
            setContextMenu(Gbic_Fiber1, offset);
        }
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

    /** MasterLEDのアクションを設定します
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

    /** 拡張ポートAの種別をパーツにセットします
     */
    void setExtImageAAction() {
        // extTypeA is always 0, 1 or 2 from getExtType, so the index stays within the three image
        // paths; code 0 picks the transparent-parts image.
        extImageA.setImageName(DEF_EXTIMAGENAME[extTypeA]);
    }

    /** 拡張ポートBの種別をパーツにセットします
     */
    void setExtImageBAction() {
        // Same mapping for slot B, using the code stored by getModelType.
        extImageB.setImageName(DEF_EXTIMAGENAME[extTypeB]);
    }

    /**
     * 画面初期化をします
     */
    public void open() {
        // All port, LED and uplink bindings and both slot images are set before startPolling is
        // called.
        setNetworkPortsAction();
        setModeLEDsAction();
        setTerminalPortAction();
        setResetButtonAction();
        setMasterLEDAction();  // atiswitchEnhStackModeによるMaster LED
        setGbicCopperAction(); // Gbic-Copper
        setUpFULCopperAction(); // Uplink-Port1000M Status
        setGbicFiberAction(); // Gbic-Fiber
        setGbicCopper1Action(); // Gbic-Copper
        setUpFULCopper1Action(); // Uplink-Port1000M Status
        setGbicFiber1Action(); // Gbic-Fiber

        setExtImageAAction(); // extPortAモードの表示
        setExtImageBAction(); // extPortBモードの表示
        startPolling();
    }
    /** reconfig
     *  再構成を求める場合にtrueを返します
     *  AT-8088MT では常に再構成を求めます
     */
    public boolean reconfig() {
        // Returns true unconditionally and consults no slot or port state.
        return true;
    }

}
