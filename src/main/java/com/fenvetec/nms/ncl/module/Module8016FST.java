/*
 * Draws and animates the front panel of a 16-port fiber switch with two optional uplink slots.
 * getExtType reads each slot's type over SNMP, and getModelType stores the results in extTypeA and
 * extTypeB. initParts then adds copper or fiber uplink parts only for the types found. The
 * set...Action methods bind SNMP MIB values to part behaviours, and open runs them all before
 * startPolling. The two slot type fields are shared by detection, layout and the extension image
 * lookup, so they must be set before initParts and open run.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsFoilSt;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Module8016FST extends
        ModuleTemplate implements ModelType8000{

    /**
     * Filled by initParts with sixteen parts, where array index i is port CN(i+1).
     */
    PartsFoilSt[] networkPorts;
    PartsLED   [] duplexLEDs;

    PartsRS232C   terminalPort = new PartsRS232C();
    PartsLED      powerLED    = new PartsLED();
    PartsLED      MasterLED   = new PartsLED();

    PartsRJ45     Gbic_Copper = new PartsRJ45();
    PartsLED      UpFULCopper = new PartsLED();

    PartsFoil     Gbic_Fiber  = new PartsFoil();

    PartsRJ45     Gbic_Copper1 = new PartsRJ45();
    PartsLED      UpFULCopper1 = new PartsLED();

    PartsFoil     Gbic_Fiber1   = new PartsFoil();

    PartsTransparent extImageA = new PartsTransparent();
    PartsTransparent extImageB = new PartsTransparent();

    PartsReset    resetButton  = new PartsReset();

    /**
     * Slot A (EXT_A) reads this MIB; every other slot number reads MIB_UPLINK2.
     */
    private static final String MIB_UPLINK1 = "atiswitchUplink1Type.0";

    private static final String MIB_UPLINK2 = "atiswitchUplink2Type.0";

    private int ports;

    // 拡張ポートのタイプごとのポート数
    private static final int[] DEF_EXTPORTCOUNT = { 0, 1, 1 };

    // 拡張ポートに何も接続されていない場合は透明画像表示
    private static final String[] DEF_EXTIMAGENAME = {
            "/jp/co/cydelix/nms/ncl/control/image/parts_transparent.gif",
            "/com/fenvetec/nms/ncl/module/image/at-a46.gif",
            "/com/fenvetec/nms/ncl/module/image/at-a45.gif"};

    private static final int EXT_A = 0; // 拡張ポートA番号

    private static final int EXT_B = 1; // 拡張ポートB番号

    /** 拡張ポートAのタイプ */
    private int extTypeA = 0;

    /** 拡張ポートBのタイプ */
    private int extTypeB = 0;

    /** 拡張ポート(カスケードポート)の数 */
    private int[] extPortCount = { 0, 0 };

    /**
     * 拡張ポートのタイプ取得
     *
     * @param extport 拡張ポート番号
     * @return int タイプ
     */
    private int getExtType(int extport) {
        String mibExtType; // MIB変数
        // Stays 0 unless the SNMP reply is exactly 1 or 2, so any other value, or any exception
        // from the get, reports the slot as empty.
        int ret = 0;
        SnmpVariable snmpVariable;

        mibExtType = ((extport == EXT_A) ? MIB_UPLINK1 : MIB_UPLINK2);
        try {
            snmpVariable = SnmpAccess.snmpGet(mibExtType);
            long value = snmpVariable.getLongValue();
            if (value == 1) {
                ret = 1;
            }
            else if (value == 2) {
                ret = 2;
            }
            else {
                ret = 0;
            }
        }
        catch (Exception e) {
        }
        // ポート数定義、ポート数はタイプに依存
        this.extPortCount[extport] = DEF_EXTPORTCOUNT[ret];

        return ret;
    }

    public Module8016FST () {
        
        // Any exception from these init steps is printed and swallowed, so construction still
        // returns an object whose setup may be incomplete.
        try {
            
            this.preInit();
            
            jbInit();

            this.postInit();


        } catch (Exception e) {
            
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception {
        
        // 688 by 98 matches the imageWidth and imageHeight set in defineModule.
        this.setSize(new Dimension(688, 98));
    }

    /**
     * モジュールタイプ取得
     * 
     * 拡張ポートのタイプを取得し、引数のinitModelTypeをそのまま返す。
     * 
     * @param initModelType int
     * @return int
     */
    protected int getModelType(int initModelType) {
        
        // 拡張ポートのタイプ判定
        extTypeA = getExtType(EXT_A);
        // Both slot types are kept in fields because initParts and the extension image actions
        // read them later. If they are never set, both stay 0 and no uplink parts are laid out;
        // the argument passes through unchanged.
        extTypeB = getExtType(EXT_B);
        return initModelType;
    }

    protected void defineModule() {
        
        this.seriesName     = "AT-8000"; 

        this.moduleName     = "AT-8016F/ST";
        // Sixteen base ports, so the uplink actions number their ports after these, at 17 for slot
        // A and 18 for slot B.
        this.basePortCount  = 16;
        this.imageName      = "/com/fenvetec/nms/ncl/module/image/at-8016fst.gif";
        this.imageWidth     = 688;
        this.imageHeight    = 98;
    }

    /**
     * オーバーライド
     */
    protected void initParts() {

        // Sixteen fiber ports in two rows of eight spaced 55 pixels apart, with the top row at y
        // 51 and the bottom row at y 98.
        networkPorts    = addParts(new PartsFoilSt(),
                new int[][] {
                    {144,51, 28,7},  // CN1
                    {199, 51, 28, 7},  // CN2
                    {254, 51, 28,7},   // CN3
                    {309, 51, 28,7},  // CN4

                    {364, 51, 28,7},   // CN5
                    {419, 51, 28,7},   // CN6
                    {474, 51, 28,7},   // CN7
                    {529, 51, 28,7},   // CN8

                    {144, 98, 28,7},      // CN9
                    {199, 98, 28,7},   // CN10
                    {254, 98, 28,7},  // CN11
                    {309, 98, 28,7},  // CN12

                    {364, 98, 28,7},   // CN13
                    {419, 98, 28,7},   // CN14
                    {474, 98, 28,7},   // CN15
                    {529, 98, 28,7},   // CN16
                });

        // One duplex LED per port, in the same order as networkPorts, each about 12 pixels right
        // of and 12 above its port, so index i of both arrays is the same port.
        duplexLEDs      = addParts(new PartsLED(),
                new int[][] {
                    {156, 39, 5,5},  // CN1
                    {211, 39, 5,5},  // CN2
                    {266, 39, 5,5},  // CN3
                    {320, 39, 5,5},  // CN4

                    {376, 39, 5,5},  // CN5
                    {431, 39, 5,5},  // CN6
                    {486, 39, 5,5},  // CN7
                    {541, 39, 5,5},  // CN8

                    {156, 86, 5,5},  // CN9
                    {211, 86, 5,5},  // CN10
                    {266, 86, 5,5},  // CN11
                    {320, 86, 5,5},  // CN12

                    {376, 86, 5,5},  // CN13
                    {431, 86, 5,5},  // CN14
                    {486, 86, 5,5},  // CN15
                    {541, 86, 5,5},  // CN16
                });

        addParts(this.terminalPort,         586,  96, 32, 18);
        this.terminalPort.setImageType(1);
        addParts(this.MasterLED,            640,  96, 5, 5);
        addParts(this.resetButton,          639,  85, 7, 7);
        addParts(this.powerLED,             640, 116, 5, 5);

        // The power LED is lit once here, and open binds no SNMP action to it.
        this.powerLED.turnOn(0x02);
        
        // Only parts matching the detected type are added: type 1 adds an RJ45 plus its duplex
        // LED, type 2 adds a fiber port, and type 0 adds nothing. Slot B's parts sit 47 pixels
        // below slot A's.
        if (extTypeA == 1) {    // GBIC RJ45
            addParts(Gbic_Copper, 44, 47, 20,
                    17);
            addParts(UpFULCopper,  31,  54,  5,
                    5);
        }

        if (extTypeA == 2) {    // GBIC FIBER
            addParts(Gbic_Fiber,  50,  50, 31,
                    11);
        }

        if (extTypeB == 2) {    // GBIC FIBER 2つ目
            addParts(Gbic_Fiber1,  50,  97, 31,
                    11);
        }

        if (extTypeB == 1) {    // GBIC RJ45 2つ目
            addParts(Gbic_Copper1, 44,  94, 20,
                    17);
            addParts(UpFULCopper1,  31, 101, 5,
                    5);
        }

        // Both image parts are added for every slot type; for type 0 they later receive the
        // transparent image.
        addParts(extImageA, 8, 33, 115, 46);
        addParts(extImageB, 8, 80, 115, 46);
    }

    /**
     * 拡張ポート数取得
     *
     * 拡張ポートBあり:2、Aのみあり:1、なし:0
     * @return int
     */
    protected int getExtPortCount() {

        // Slot B is checked first, and any nonzero type gives 2 without reading slot A. For
        // example, A=1 with B=0 gives 1, A=0 with B=2 gives 2, and two empty slots give 0.
        int intResult = 0;

        // B⇒Aの順に見て最初に見つけたものを出力
        // 拡張ポートBのタイプ
        int intPortB = getExtType(EXT_B);

        if (intPortB != 0) intResult = 2;

        // カスケードポートB無しの場合
        // 拡張ポートAのタイプ
        if (intPortB == 0) {
            int intPortA = getExtType(EXT_A);

            if (intPortA != 0) intResult = 1;
        }
        
        return intResult;
    }

    @Override
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelper8000Series(snmpStack, maxPortCount);
    }

    void setNetworkPortsAction() {
        PartsAction[] partsAction = {
                new PartsAction("atiswitchPortSpeed.$",      0, 2, "turnOnGreen"), // 100M GREEN点灯
                new PartsAction("atiswitchPortSpeed.$",      0, 3, "turnOnGreen"), // 1G   GREEN点灯
                new PartsAction("atiswitchPortLinkState.$",  0, 2, "portLinkDown"),// リンクダウン
                new PartsAction("atiswitchPortState.$",      0, 3, "turnOnYellow"),// ポート状態3の場合YELLOW点灯
                new PartsAction("atiswitchPortState.$",      0, 2, "portDisable"), // Disable
        };
        // Offset 1 numbers the sixteen base ports from 1. Both 100M and 1G map to plain green
        // here, whereas the copper uplink tables use a separate action for each rate.
        setPartsAction(networkPorts, partsAction, 1);
        setContextMenu(networkPorts, 1);
    }

    /**
     * 照会するMIBは速度に依らず共通。
     */
    void setModeLEDsAction() {
        PartsAction[] partsAction = {
                new PartsAction("atiswitchPortDuplexStatus.$", 0, 1, "turnOnGreen"),  // FULL
                new PartsAction("atiswitchPortDuplexStatus.$", 0, 2, "turnOnOrange"), // HALF
                new PartsAction("atiswitchPortLinkState.$", 0, 2, "turnOff"),         // リンクダウンの場合OFF
                new PartsAction("atiswitchPortState.$", 0, 2, "turnOff")              // disableの場合OFF
        };
        // Uses the same offset as networkPorts, so each LED tracks the port at the same index.
        setPartsAction(this.duplexLEDs, partsAction, 1);
    }

    /**
     * GBIC(RJ45)制御
     */
    void setGbicCopperAction() {
        // Gbic_Copper is assigned at declaration, so this check passes whether or not initParts
        // added the part for slot A's detected type.
        if (this.Gbic_Copper != null) {
            // With 16 base ports this is 17, the port just after the last base port; slot A's
            // three uplink methods all use it.
            int offset = this.basePortCount + 1;

            PartsAction[] partsAction = {
                new PartsAction("atiswitchPortSpeed.$",      0, 1, "turnOnGreen_10"),  // 10M
                new PartsAction("atiswitchPortSpeed.$",      0, 2, "turnOnGreen_100"), // 100M
                new PartsAction("atiswitchPortSpeed.$",      0, 3, "turnOnGreen_1000"),// 1G
                new PartsAction("atiswitchPortLinkState.$",  0, 2, "portLinkDown"),    // リンクダウン
                new PartsAction("atiswitchPortState.$",      0, 3, "turnOnYellow"),    // ポート状態3の場合YELLOW点灯
                new PartsAction("atiswitchPortState.$",      0, 2, "portDisable"),     // Disable
            };

            setPartsAction(this.Gbic_Copper, partsAction, offset);
            setContextMenu(this.Gbic_Copper, offset);
        }
    }

    void setUpFULCopperAction() {
        if (this.UpFULCopper != null) {
            int offset = this.basePortCount + 1;

            PartsAction[] partsAction = {
                new PartsAction("atiswitchPortDuplexStatus.$", 0, 1, "turnOnGreen"), // FULL
                new PartsAction("atiswitchPortDuplexStatus.$", 0, 2, "turnOnOrange"),// HALF
                new PartsAction("atiswitchPortLinkState.$", 0, 2, "turnOff"),
                new PartsAction("atiswitchPortState.$", 0, 2, "turnOff")
            };

            setPartsAction(this.UpFULCopper, partsAction, offset);
        }
    }

    void setGbicFiberAction() {
        if (this.Gbic_Fiber != null) {
            int offset = this.basePortCount + 1;

            PartsAction[] partsAction = {
                    new PartsAction("atiswitchPortSpeed.$",      0, 2, "turnOnGreen"),  // 100M GREEN点灯
                    new PartsAction("atiswitchPortSpeed.$",      0, 3, "turnOnGreen"),  // 1G   GREEN点灯
                    new PartsAction("atiswitchPortLinkState.$",  0, 2, "portLinkDown"), // リンクダウン
                    new PartsAction("atiswitchPortState.$",      0, 3, "turnOnYellow"), // ポート状態3の場合YELLOW点灯
                    new PartsAction("atiswitchPortState.$",      0, 2, "portDisable"),  // Disable
                };
            setPartsAction(this.Gbic_Fiber, partsAction, offset);
            setContextMenu(this.Gbic_Fiber, offset);
            
        }

    }

    // 以下、2個目

    void setGbicCopper1Action() {
        if (this.Gbic_Copper1 != null) {
            // Slot B's parts use basePortCount + 2, which is port 18.
            int offset = this.basePortCount + 2;

            PartsAction[] partsAction = {
                new PartsAction("atiswitchPortSpeed.$",      0, 1, "turnOnGreen_10"),  // 10M
                new PartsAction("atiswitchPortSpeed.$",      0, 2, "turnOnGreen_100"), // 100M
                new PartsAction("atiswitchPortSpeed.$",      0, 3, "turnOnGreen_1000"),// 1G
                new PartsAction("atiswitchPortLinkState.$",  0, 2, "portLinkDown"),    // リンクダウン
                new PartsAction("atiswitchPortState.$",      0, 3, "turnOnYellow"),    // ポート状態3の場合YELLOW点灯
                new PartsAction("atiswitchPortState.$",      0, 2, "portDisable"),     // Disable
            };

            setPartsAction(this.Gbic_Copper1, partsAction, offset);
            setContextMenu(this.Gbic_Copper1, offset);
        }
    }

    void setUpFULCopper1Action() {
        if (this.UpFULCopper1 != null) {
            int offset = this.basePortCount + 2;

            PartsAction[] partsAction = {
                new PartsAction("atiswitchPortDuplexStatus.$", 0, 1, "turnOnGreen"), // FULL
                new PartsAction("atiswitchPortDuplexStatus.$", 0, 2, "turnOnOrange"),// HALF
                new PartsAction("atiswitchPortLinkState.$", 0, 2, "turnOff"),
                new PartsAction("atiswitchPortState.$", 0, 2, "turnOff")
            };

            setPartsAction(this.UpFULCopper1, partsAction, offset);
        }
    }

    void setGbicFiber1Action() {
        if (this.Gbic_Fiber1 != null) {
            int offset = this.basePortCount + 2;

            PartsAction[] partsAction = {
                    new PartsAction("atiswitchPortSpeed.$",      0, 2, "turnOnGreen"),  // 100M GREEN点灯
                    new PartsAction("atiswitchPortSpeed.$",      0, 3, "turnOnGreen"),  // 1G   GREEN点灯
                    new PartsAction("atiswitchPortLinkState.$",  0, 2, "portLinkDown"), // リンクダウン
                    new PartsAction("atiswitchPortState.$",      0, 3, "turnOnYellow"), // ポート状態3の場合YELLOW点灯
                    new PartsAction("atiswitchPortState.$",      0, 2, "portDisable"),  // Disable
                };
            setPartsAction(this.Gbic_Fiber1, partsAction, offset);
            setContextMenu(this.Gbic_Fiber1, offset);
        }
    }

    void setTerminalPortAction() {
        setContextMenu(this.terminalPort);
    }

    void setResetButtonAction() {
        setContextMenu(this.resetButton);
    }

    void setMasterLEDAction() {
        PartsAction[] partsAction = {
                new PartsAction("atiswitchEnhStackMode.0", 0, 1, "turnOnOrange"), // Master(Orange)
                new PartsAction("atiswitchEnhStackMode.0", 1, 1, "turnOff")       // Slave
        };
        // No offset is passed because the stack mode MIB is a single .0 instance. Both rows test
        // the value 1 and differ only in their second argument.
        setPartsAction(this.MasterLED, partsAction);
    }


    void setExtImageAAction() {
        
        // getExtType only returns 0, 1 or 2, so extTypeA stays within DEF_EXTIMAGENAME, and 0
        // selects the transparent image.
        this.extImageA.setImageName(Module8016FST.DEF_EXTIMAGENAME[extTypeA]);
    }

    void setExtImageBAction() {
        
        this.extImageB.setImageName(Module8016FST.DEF_EXTIMAGENAME[extTypeB]);
    }

    public void open() {
        
        setNetworkPortsAction();
        setModeLEDsAction();
        setTerminalPortAction();
        setResetButtonAction();
        setMasterLEDAction();

        setGbicCopperAction();
        setUpFULCopperAction();

        setGbicFiberAction();

        setGbicCopper1Action();
        setUpFULCopper1Action();

        setGbicFiber1Action();

        setExtImageAAction();
        setExtImageBAction();

        // Polling starts last, after every part has had its actions bound.
        startPolling();
    }

    /*** 常にtrueを返す ****/
    public boolean reconfig() {
        // Nothing is rebuilt here, so the slot types stay as first detected.
        return true;
    }
}
