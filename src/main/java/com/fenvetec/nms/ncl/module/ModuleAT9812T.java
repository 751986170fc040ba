/*
 * Draws a module with twelve RJ45 ports and four GBIC extension slots on a panel image, and drives
 * its parts from SNMP. defineModule fixes the name, image, size and the twelve base ports. mdInit
 * reads each slot's jack type over SNMP into gbicType. initParts places ports, LEDs, console port
 * and reset button, and sets each GBIC part's media from gbicType, so mdInit must have filled it
 * first. open binds SNMP actions and context menus to the parts and starts polling last, while
 * isReconfig re-reads the slots and compares them with the stored snapshot.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsGBIC;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * モジュールクラスです。<br>
 */
public class ModuleAT9812T extends ModuleTemplate {
    //ネットワークポート
    PartsRJ45[] networkPorts;
    //ネットワークポート横のＬＥＤ。全二重／半二重状態を判別する色で表示する。
    PartsLED[] duplexLEDs;
    //拡張GBICポート。
    PartsGBIC[] gbicPorts;
    //GBICポートに実装されたのＬＥＤ。全二重／半二重状態を判別する色で表示する。
    PartsLED[] gbicLinkLEDs;
    //PowerのＬＥＤ
    PartsLED powerLED    = new PartsLED();
    //RPSのＬＥＤ
    PartsLED rpsLED      = new PartsLED();
    //コンソールポート
    PartsRS232C terminalPort = new PartsRS232C();
    //リセットボタン
    PartsReset resetButton = new PartsReset();

    //GBICの種類を拾うための定数
    private static final String GBIC_LXFD = ".1.3.6.1.2.1.26.4.24";
    private static final String GBIC_SXFD = ".1.3.6.1.2.1.26.4.26";
    private static final String GBIC_TFD  = ".1.3.6.1.2.1.26.4.30";

    //タイプ判定のための定数
    private static final int JACKTYPE_RJ45    = 2;
    private static final int JACKTYPE_FIBERSC = 8;

    /**
     * Joined with a slot's port number and the suffix .1.1 to name the object getGBICType reads,
     * for example ifJackType.13.1.1 for the first slot.
     */
    private static final String MIB_CHECK_GBIC_JACK = "ifJackType";

    /**
     * Slot codes kept in gbicType; UNKNOWN (-1) marks a failed read and is kept apart from NONE
     * (0) so isReconfig can skip it.
     */
    private static final int GBICTYPE_NONE = 0;
    private static final int GBICTYPE_SX = 1;
    private static final int GBICTYPE_LX = 2;
    private static final int GBICTYPE_T = 3;
    private static final int GBICTYPE_UNKNOWN = -1;

    /**
     * One code per extension slot: index i holds the result for port basePortCount + i + 1. Filled
     * by mdInit and read by setMediaType and isReconfig.
     */
    public int[] gbicType;


    /**
     * GBICのタイプを取得します。<br>
     * @param n ポート番号
     * @return GBICの種類
     */
    private int getGBICType(int n) {
        int ret = GBICTYPE_NONE;

        // Any SNMP failure returns GBICTYPE_UNKNOWN, so an unreachable agent is told apart from
        // an empty slot.
        try {
            // n is a full port number, 13 to 16 on this module, not a slot index; the long reply
            // is narrowed to int before it is compared.
            int jackType = (int)(SnmpAccess.snmpGet(MIB_CHECK_GBIC_JACK + "."
                + String.valueOf(n)+".1.1").getLongValue());
            // Only jack types 2 and 8 are mapped; a successful read of any other value leaves
            // GBICTYPE_NONE, so setMediaType removes that slot's media.
            if (jackType == JACKTYPE_RJ45) {
                ret = GBICTYPE_T;
            } else if (jackType == JACKTYPE_FIBERSC) {
                ret = GBICTYPE_SX;
            }
        } catch (Exception e) {
            ret = GBICTYPE_UNKNOWN;
        }

        return ret;
    }


    /**
     * GBICのメディアタイプをセットします。<br>
     * @param n 拡張ポートインデクス
     */
    private void setMediaType(int n) {
        // n is a slot index from 0 to 3 used for both gbicType and gbicPorts, so both arrays must
        // already exist; a null gbicType here throws NullPointerException.
        switch (gbicType[n]) {
            case GBICTYPE_SX:
                gbicPorts[n].setMediaType(0);
                break;

            case GBICTYPE_LX:
                gbicPorts[n].setMediaType(1);
                break;

            // RJ45 slots get media 4 and are reversed, like the twelve base ports.
            case GBICTYPE_T:
                gbicPorts[n].setMediaType(4);
                gbicPorts[n].setReverse(true);
                break;

            // NONE and UNKNOWN both land here, so a slot whose read failed is also shown without
            // media.
            default:
                gbicPorts[n].removeMedia();
                break;
        }
    }


    /**
     * コンストラクタです。<br>
     */
    public ModuleAT9812T() {
        try {
            // An exception from any of the three steps is only printed, so construction still
            // completes and can leave a partly built module.
            preInit();

            // jbInit reads imageWidth and imageHeight, which defineModule sets, so those fields
            // must hold their values before this call.
            jbInit();

            postInit();

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * コンポーネントの初期化を行います。<br>
     */
    private void jbInit() throws Exception {
        //コンポーネントのサイズをイメージサイズに合わせて決定。
        this.setSize(new Dimension(imageWidth, imageHeight));
    }


    /**
     * 各種設定値をセットします。<br>
     */
    protected void defineModule() {
        moduleName     = "AT-9812T";
        // Also the offset for the GBIC ports: slot i is port 12 + i + 1, so slots 0 to 3 are ports
        // 13 to 16.
        basePortCount  = 12; 
        imageName      = "/com/fenvetec/nms/ncl/module/image/at-9812t.gif";
        imageWidth     = 688;
        imageHeight    = 138;
    }


    /**
     * 各種拡張ポート設定を行います。<br>
     */
    protected void mdInit() throws Exception {
        // Makes one SNMP read per slot, four in all. The array length comes from getExtPortCount,
        // which must match the four GBIC rows in initParts.
        int extPortCount = getExtPortCount();
        gbicType = new int[extPortCount];
        for (int i = 0; i < extPortCount; i++) {
            gbicType[i] = getGBICType(basePortCount + i + 1);
        }
    }


    /**
     * 各パーツの初期化を行います。<br>
     */
    protected void initParts() {
        //ネットワークポート。０から１１の12個があります。
        int[][] portPoss0 = { { 145, 71, 20, 16 }, { 180, 71, 20, 16 },
                               { 215, 71, 20, 16 }, { 250, 71, 20, 16 },
                               { 285, 71, 20, 16 }, { 320, 71, 20, 16 },
                               { 363, 71, 20, 16 }, { 398, 71, 20, 16 },
                               { 433, 71, 20, 16 }, { 468, 71, 20, 16 },
                               { 503, 71, 20, 16 }, { 538, 71, 20, 16 }
        };
        networkPorts = addParts(new PartsRJ45(), portPoss0);
        for (int i = 0; i < networkPorts.length; i++) {
            // Every base port is drawn reversed; GBIC parts are reversed only when setMediaType
            // finds type T.
            networkPorts[i].setReverse(true);
        }

        //拡張GBICポート。４個があります。
        int[][] portPoss1 = { { 21, 54, 32, 10 }, { 78, 54, 32, 10 }, 
                               { 21, 96, 32, 10 }, { 78, 96, 32, 10 }
        };
        gbicPorts = addParts(new PartsGBIC(), portPoss1);
        for (int i = 0; i < gbicPorts.length; i++) {
            // Needs gbicType from mdInit; index i pairs each drawn slot with the type read for
            // port 13 + i.
            setMediaType(i);
        }

        //ネットワークポート横のＬＥＤ。０から１１の12個があります。
        int leds0[][] = { { 137, 72, 5, 5 }, { 172, 72, 5, 5 },
                          { 207, 72, 5, 5 }, { 242, 72, 5, 5 },
                          { 277, 72, 5, 5 }, { 312, 72, 5, 5 },
                          { 355, 72, 5, 5 }, { 390, 72, 5, 5 },
                          { 425, 72, 5, 5 }, { 460, 72, 5, 5 },
                          { 495, 72, 5, 5 }, { 530, 72, 5, 5 }
        };
        duplexLEDs = addParts(new PartsLED(), leds0);

        //拡張GBICポート横のＬＥＤ。４個があります。
        int[][] leds1 = { { 34, 42, 5, 5 }, { 91, 42, 5, 5 },
                          { 34, 84, 5, 5 }, { 91, 84, 5, 5 }
        };
        gbicLinkLEDs = addParts(new PartsLED(), leds1);


        //PowerのＬＥＤ。
        addParts(powerLED, 644, 116, 5, 5);
        //RPSのＬＥＤ。
        addParts(rpsLED, 644, 106, 5, 5);
        //コンソールポート。
        addParts(terminalPort, 590, 96, 32, 18);
        terminalPort.setImageType(1);
        //リセットボタン。
        addParts(resetButton, 643, 95, 7, 7);
    }


    /**
     * 拡張ポートの数を返します。<br>
     */
    protected int getExtPortCount() {
        // Must equal the number of rows in portPoss1 and leds1, because gbicType is sized from it
        // while setMediaType indexes it by gbicPorts position.
        return 4;
    }


    /**
     * メニューヘルパを返します。<br>
     * @param snmpStack SNMPスタック
     * @param maxPortCount 最大ポート数
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperClaymore(snmpStack, maxPortCount);
    }


    /**
     * ネットワークポートのアクションを設定します。<br>
     */
    void setNetworkPortsAction() {
        // ifSpeed is in bits per second, so the three speed rows match 10, 100 and 1000 Mbit/s
        // links.
        PartsAction[] partsAction = {
            new PartsAction("ifSpeed.$"           , 0, 10000000L  , "turnOnGreen_10"),
            new PartsAction("ifSpeed.$"           , 0, 100000000L , "turnOnGreen_100"),
            new PartsAction("ifSpeed.$"           , 0, 1000000000L, "turnOnGreen_1000"),
            new PartsAction("ifOperStatus.$"      , 1, 1L         , "portLinkDown"),    //Link Down
            new PartsAction("dot1dStpPortState.$" , 0, 2L         , "turnOnYellow"),    //STP Discarding 
            new PartsAction("ifAdminStatus.$"     , 0, 2L         , "portDisable"),     //Port Enable=1,Disable=2 
        };
        // Numbering starts at 1 for the twelve base ports, while the GBIC parts start at
        // basePortCount + 1.
        setPartsAction(networkPorts, partsAction, 1);
        setContextMenu(networkPorts, 1);
    }


    /**
     * ネットワークポート横のＬＥＤのアクションを設定します。<br>
     */
    void setDuplexLEDsAction() {
        PartsAction[] partsAction = {
            new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
            new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
            new PartsAction("ifOperStatus.$"  , 1, 1L, "turnOff"),
        };
        setPartsAction(duplexLEDs, partsAction, 1);
    }


    /**
     * 拡張ポートのアクションを設定します。<br>
     */
    void setGbicPortsAction() {
        PartsAction[] partsAction = {
            new PartsAction("ifMauMediaAvailable.$.1", 0, 3L, "turnOnGreen", "portLinkDown"), //Link Down
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"), //STP Discarding 
            new PartsAction("ifAdminStatus.$"    , 0, 2L, "portDisable"),  //Port Enable=1,Disable=2 
            new PartsAction("ifMauStatus.$.1", 1, 3L, "removeMedia"),
        };
 

        // basePortCount + 1 = 13 is the same first port that mdInit queried, so part i here lines
        // up with gbicType[i].
        setPartsAction(gbicPorts, partsAction, basePortCount + 1);
        setContextMenu(gbicPorts, basePortCount + 1);
    }


    /**
     * 拡張ポート横のＬＥＤのアクションを設定します。<br>
     */
    void setGbicLinkLEDsAction() {
        PartsAction[] partsAction = {
            new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
            new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
            new PartsAction("ifOperStatus.$"  , 1, 1L, "turnOff"),
        };

        setPartsAction(gbicLinkLEDs, partsAction, basePortCount + 1);
    }


    /**
     * 電源ＬＥＤのアクションを設定します。<br>
     */
    void setPowerLEDAction() {
        // One row names two methods, unlike the RPS LED, whose rows list each status value
        // separately.
        PartsAction[] partsAction = {
            new PartsAction("fanAndPsMainPSUStatus.0", 0, 1L, "turnOnGreen", "turnOnRed"),
        };
        setPartsAction(powerLED, partsAction);
    }


    /**
     * RPS ＬＥＤのアクションを設定します。<br>
     */
    void setRpsLEDAction() {
        // Status 1 lights green, 2 red, and both 3 and 0 switch the LED off.
        PartsAction[] partsAction = {
            new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 1L, "turnOnGreen"),
            new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 2L, "turnOnRed"),
            new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 3L, "turnOff"),
            new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 0L, "turnOff"),
        };
        setPartsAction(rpsLED, partsAction);
    }


    /** 
     * コンソールポートのアクションを設定します。<br>
     * このモジュールテンプレートでは標準メニュー方式に対応します。<br>
     */
    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }


    /**
     * リセットボタンのアクションを設定します。<br>
     * このモジュールテンプレートでは標準メニュー方式に対応します。<br>
     */
    void setResetButtonAction() {
        setContextMenu(resetButton);
    }



    /** 
     * モジュールの各パーツのメニュー等を設定します。<br>
     */
    public void open() {
        // Every part gets its actions and menus before startPolling runs, and initParts must
        // already have built the parts these calls use.
        setNetworkPortsAction();
        setDuplexLEDsAction();
        setGbicPortsAction();
        setGbicLinkLEDsAction();
        setPowerLEDAction();
        setRpsLEDAction();
        setTerminalPortAction();
        setResetButtonAction();
        startPolling();
    }


    /**
     * GBICの種類が変化し、再構成が必要かどうかを判定します。<br>
     */
    public boolean isReconfig() {
        boolean ret = false;
        // Every slot is re-read over SNMP on each call, and scanning continues after a mismatch. A
        // failed read is skipped, so an SNMP error on a fitted slot does not return true.
        for(int i = 0; i < getExtPortCount(); i++) {
            int type = getGBICType(basePortCount + i + 1);
            // Example: a slot stored as T (3) that now reads jack type 8 maps to SX (1) and sets
            // the result to true. gbicType is written only in mdInit, so the snapshot does not
            // change between calls.
            if(type != GBICTYPE_UNKNOWN && type != gbicType[i]) {
                ret = true;
            }
        }
        return ret;
    }


    /**
     * モジュールの再構成を行います。<br>
     */
    public boolean reconfig() {
        // Reports success without touching any part or gbicType.
        return true;
    }
}
