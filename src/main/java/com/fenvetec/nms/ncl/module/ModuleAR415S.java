/*
 * Builds the front-panel view of one router model from live SNMP data and links its parts to
 * polled MIB values. mdInit walks the ifType table to record the first Ethernet ifIndex, the ISDN,
 * PPP and Frame Relay indexes, and the ATM row counts. initParts lays out five RJ45 ports with
 * their duplex LEDs, an expansion panel, a terminal port and a power LED. createMenuHelper builds
 * the menu helper and maps bridge ports to ifIndexes. open attaches actions to the parts and
 * starts polling. Fields filled by mdInit are read later, so open only sets up the ports after
 * mdInit has found an Ethernet interface.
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
 * パーツコントロールコンテナ(AT-AR415S)
 */
public class ModuleAR415S extends ModuleTemplate
{
    /** 有効ポート */
    PartsRJ45[]         networkPorts;

    /** 無効ポート */
    PartsRJ45           terminalPort = new PartsRJ45();

    /** 有効ポートのduplex LED */
    PartsLED[]          duplexLEDs;

    /** 電源 */
    PartsLED            powerLED = new PartsLED();
    
    /** 拡張PIC用パネル */
    ExpansionAR02x      extPIC0;

    /** ifType : ethernet */
    private static final int ETHERNET_CSMACD        = 6;

    /** ifType : ethernet */
    private static final int ISO88023_CSMACD        = 7;

    /** ifType : basicISDN */
    private static final int BASIC_ISDN             = 20;

    /** ifType : primaryISDN */
    private static final int PRIMARY_ISDN           = 21;

    /** ifType : ppp */
    private static final int PPP                    = 23;

    /** ifType : frameRelay */
    private static final int FRAME_RELAY            = 32;

    /** ifType : ATM */
    private static final int ATM                    = 37;

    /** ifType : AAL5 */
    private static final int AAL5                   = 49;

    /**
     * Base object for the slot query; getBayHeldIndex appends "." and the bay number, so bay 1
     * becomes "arSlotHeldBoardIndex.1.1".
     */
    private static final String MIB_ARSLOT          = "arSlotHeldBoardIndex.1";

    /**
     * Single instance probed by isDot3MibsAvailable; only whether it can be read matters, never
     * its value.
     */
    private static final String MIB_DOT3            = "dot3StatsAlignmentErrors.1";

    /* 0スロットのbay */
    private static final int BAY0                   = 1;

    /*--------------------------------------------------------------
        プロパティ
    --------------------------------------------------------------*/

    /** switchインデックス(network port用) */
    protected int switchIndex = 0;

    /** ISDN BRIインデックス */
    protected int isdnBriIndex = 0;

    /** ISDN PRIインデックス */
    protected int isdnPriIndex = 0;

    /** PPPインターフェイスインデックス */
    protected int pppIndex = 0;

    /** Frame Relayインデックス */
    protected int frameRelayIndex = 0;

    /** Extended PIC数 */
    protected int extPortCount = 0;

    /** 拡張ポートを含んだBridge用ポート数 */
    protected int bridgePortCount = 0;

    /** ATM PVC:pvcSubChannelTableエントリ数 */
    protected int atmChannelCount = 0;

    /** ATM PVC:pvcInstanceTableエントリ数 */
    protected int atmInstanceCount = 0;


    /*--------------------------------------------------------------
        メソッド(非public)
    --------------------------------------------------------------*/

    //-----------------------------------------------------------------
    /**
     * SnmpVariableのOID名からインデックスを取り出す。
     * @param var 取得先のSnmpVariable
     * @return インデックス
     */
    private int getIndexFromSnmpVariable(final SnmpVariable var)
    {
        //OIDの名前からインデックスを取り出す。
        int ret = 0;

        // Takes everything after the first dot of the OID name as the instance, so "ifType.3"
        // gives 3; a name with no dot yields 0.
        String objName = var.getOid().getName();
        int index = objName.indexOf(".");

        if (index != -1)
        {
            // A multi-part instance such as "1.2" fails to parse and falls into the catch, so the
            // result is also 0, the same value callers treat as "not found".
            String inst = objName.substring(index+1, objName.length());

            try
            {
                ret = Integer.parseInt(inst);
            }
            catch (NumberFormatException ne)
            {
                //数値でない場合は0を返す
            }
        }

        return ret;
    }

    //-----------------------------------------------------------------
    /**
     * bayから実bayインデックスを取り出す。
     * @param bay bay
     * @return 実bayインデックス
     */
    private int getBayHeldIndex(final int bay)
    {
        //bayからインデックスを取り出す。
        int ret = 0;

        try
        {
            // A thrown error and a null variable both end in the catch, since getLongValue on null
            // throws, so the result is 0 either way.
            SnmpVariable var = SnmpAccess.snmpGet(MIB_ARSLOT + "." + String.valueOf(bay));
            // The long value is narrowed to int without a range check.
            ret = (int)var.getLongValue();
        }
        catch (Exception e)
        {
            //取得できなかった場合は0を返す
        }

        return ret;
    }

    //-----------------------------------------------------------------
    /**
     * dot3 MIBの対応可否をチェックする。
     * @return 対応していればtrue
     */
    private boolean isDot3MibsAvailable()
    {
        //dot3 MIBをサポートしているか
        boolean ret = false;

        try
        {
            // True only when the get returns a non-null variable without throwing; the result is
            // handed to the menu helper in createMenuHelper.
            SnmpVariable var = SnmpAccess.snmpGet(MIB_DOT3);

            if (var != null)
            {
                ret = true;
            }
        }
        catch (Exception e)
        {
            //取得できなかった場合は未対応とする
        }

        return ret;
    }


    /*--------------------------------------------------------------
        メソッド(コンストラクタ)
    --------------------------------------------------------------*/

    /**
     * コンストラクタ
     */
    public ModuleAR415S()
    {
        try
        {
            // Runs the three init stages in order; an exception in any stage skips the rest and is
            // only printed, so construction still returns a partly built module.
            preInit();
            jbInit();
            postInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //-----------------------------------------------------------------
    /**
     * 初期化
     * @exception Exception 初期化失敗
     */
    private void jbInit() throws Exception
    {
        // Sizes the component from imageWidth and imageHeight, which defineModule sets to 688 by
        // 98 for this panel.
        setSize(new Dimension(imageWidth, imageHeight));
    }


    /*--------------------------------------------------------------
        メソッド(override)
    --------------------------------------------------------------*/

    //-----------------------------------------------------------------
    /**
     * モジュールのプロパティを定義する。
     * 要override。
     */
    protected void defineModule()
    {
        moduleName    = "AT-AR415S";
        // Five base ports, matching the five rows of port bounds and LED bounds in initParts.
        basePortCount = 5;

        // Classpath resource path of the panel image; its 688 x 98 size is the one jbInit applies.
        imageName   = "/com/fenvetec/nms/ncl/module/image/at-ar415s.gif";
        imageWidth  = 688;
        imageHeight = 98;
    }

    //-----------------------------------------------------------------
    /**
     * 初期化
     * 変数に初期値をセットする。
     * 要override。
     */
    protected void mdInit() throws Exception
    {
        // If the whole table read throws, every index stays 0 and the ATM counts stay unchanged,
        // so later steps skip the parts that depend on them.
        try
        {
            //ifTypeテーブルを得る。
            SnmpVariable[] vars = SnmpAccess.snmpGetN("ifType");

            int count = vars.length;

            for (int i = 0; i < count; i++)
            {
                SnmpVariable var = vars[i];

                //ifType
                if ((var != null) && (var.getType() == 1))
                {
                    // The value selects the case, while the interface index is taken from the
                    // row's OID name rather than from the value.
                    int type = (int)var.getLongValue();

                    //インターフェイスのタイプを判別する。
                    switch (type)
                    {
                        // Both Ethernet types share one rule: only the first Ethernet row found
                        // sets switchIndex. For example, with rows ifType.1 to ifType.5 all of
                        // type 6, switchIndex ends as 1.
                        case ETHERNET_CSMACD:       //ethernet
                            if (switchIndex == 0)
                            {
                                switchIndex = getIndexFromSnmpVariable(var);
                            }
                            break;

                        case ISO88023_CSMACD:       //ethernet
                            if (switchIndex == 0)
                            {
                                switchIndex = getIndexFromSnmpVariable(var);
                            }
                            break;

                        // Unlike switchIndex, these indexes are overwritten on each match, so the
                        // last BRI, PRI, PPP or Frame Relay row in table order is the one kept.
                        case BASIC_ISDN:            //ISDN BRI
                            isdnBriIndex = getIndexFromSnmpVariable(var);
                            break;

                        case PRIMARY_ISDN:          //ISDN PRI
                            isdnPriIndex = getIndexFromSnmpVariable(var);
                            break;

                        case PPP:                   //PPP
                            pppIndex = getIndexFromSnmpVariable(var);
                            break;

                        case FRAME_RELAY:           //Frame Relay
                             frameRelayIndex = getIndexFromSnmpVariable(var);
                              break;

                        // ATM rows are counted rather than indexed; both counts go to the menu
                        // helper constructor in createMenuHelper.
                        case ATM:                   //ATM
                            atmInstanceCount++;
                            break;

                        case AAL5:                  //ATM
                            atmChannelCount++;
                            break;

                        default:
                            break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            //ifTypeテーブルが読み込めなかった場合は、なにもしない。
        }

        // A separate try, so a failed ifType walk does not block the bridge count.
        // getBridgePortIfIndexes reads the same table again later and overwrites this count.
        try
        {
            SnmpVariable[] vars = SnmpAccess.snmpGetN("dot1dBasePortIfIndex");
            bridgePortCount = vars.length;
        }
        catch (Exception e)
        {
            //dot1dBasePortIfIndexテーブルが読み込めなかった場合は、なにもしない。
        }
    }

    //-----------------------------------------------------------------
    /**
     * パーツを生成する。
     * 要override。
     */
    protected void initParts()
    {
        // One row per network port, in the order addParts creates them. Row 0 stands apart, and
        // rows 1 to 4 step 35 units left from 485 to 380.
        int[][] bound =
        {
            {333, 44, 20, 16},
            {485, 44, 20, 16},
            {450, 44, 20, 16},
            {415, 44, 20, 16},
            {380, 44, 20, 16}
        };

        // The array returned holds the new parts in row order, so networkPorts[i] lines up with
        // duplexLEDs[i] below.
        networkPorts = addParts(new PartsRJ45(), bound);

        //有効ポートのIDセット
        for (int i=0; i<networkPorts.length; i++)
        {
            // Port 0 gets parts ID 100, the same as the terminal port, while ports 1 to 4 get 103.
            if (i > 0)
            {
                networkPorts[i].setPartsID(103);
            }
            else
            {
                networkPorts[i].setPartsID(100);
            }
        }

        //Extended PICを生成する。
        extPIC0 = new ExpansionAR02x();
        // The panel is added and given this module as its parent before its expansion index is
        // set. The index comes from the bay-1 query and is 0 if the device does not answer.
        addParts(extPIC0, 72, 32, 177, 38);
        extPIC0.setParentModule(this);
        
        //ExtendedPICのExpansionIndexを得る
        extPIC0.setExpansionIndex(getBayHeldIndex(BAY0));

        //無効ポートを配置する。
        addParts(terminalPort, 590, 59, 20, 16);
        terminalPort.setPartsID(100);

        //duplex LEDを生成する。
        bound =
        new int[][]
        {
            {324, 51, 5, 5},
            {476, 51, 5, 5},
            {441, 51, 5, 5},
            {406, 51, 5, 5},
            {371, 51, 5, 5}
        };

        // Each LED row sits 9 units left of the port row at the same index (324 against 333, 476
        // against 485), so LED i belongs to port i.
        duplexLEDs = addParts(new PartsLED(), bound);

        //powerLEDを配置し、点灯する。
        addParts(powerLED, 644, 76, 5, 5);
        // The power LED is lit once here with turnOn(2) and gets no polled action in this class.
        powerLED.turnOn(2);
    }

    //-----------------------------------------------------------------
    /**
     * メニュー情報
     * 機種毎に決定するメニューの各種情報を引数とする。
     * 要override。
     * @param snmpStack      自分のノードを操作するstack
     * @param maxPortCount   最大ポート数
     * @return メニュー情報
     */
    protected MenuHelper createMenuHelper(final SnmpStack snmpStack, final int maxPortCount)
    {
        // Reads the bridge table again first, so bridgePortCount is current when it is passed to
        // the helper constructor below.
        SnmpVariable[] bridgePorts = getBridgePortIfIndexes();
        boolean dot3MibsAvailable  = isDot3MibsAvailable();

        // menuHelper must be assigned before setBridgePortsIfIndex runs, because that method casts
        // menuHelper to MenuHelperAR415S.
        menuHelper = new MenuHelperAR415S(snmpStack, maxPortCount, bridgePortCount, atmChannelCount, atmInstanceCount, dot3MibsAvailable);

        // A null array means the bridge table read failed; the mapping step is then skipped.
        if (bridgePorts != null)
        {
            setBridgePortsIfIndex(bridgePorts.length, bridgePorts);
        }

        return menuHelper;
    }

    //-----------------------------------------------------------------
    /**
     * BridgePortのifIndexを得る。
     * 要override。
     * @return ifIndex
     */
    protected SnmpVariable[] getBridgePortIfIndexes()
    {
        SnmpVariable[] vars = null;

        try
        {
            // On success bridgePortCount becomes the row count; on failure vars stays null and the
            // count keeps its earlier value.
            vars = SnmpAccess.snmpGetN("dot1dBasePortIfIndex");
            bridgePortCount = vars.length;
        }
        catch (Exception e)
        {
            //dot1dBasePortIfIndexテーブルが読み込めなかった場合は、なにもしない。
        }

        return vars;
    }

    //-----------------------------------------------------------------
    /**
     * BridgePortのifIndexをセットする。
     * @param ports BridgePortのポート数
     * @param vars ifIndex
     */
    void setBridgePortsIfIndex(final int ports, final SnmpVariable[] vars)
    {
        // First sets entries 1 to ports to 0, then maps each row's ifIndex value to its bridge
        // port number j+1. For example, values {5, 6} give setBridgePortIfIndex(5, 1) and
        // setBridgePortIfIndex(6, 2).
        for (int i = 0; i < ports; i++)
        {
            ((MenuHelperAR415S)menuHelper).setBridgePortIfIndex(i+1, 0);
        }

        // Bounded by bridgePortCount rather than ports; when called from createMenuHelper both
        // equal vars.length, because getBridgePortIfIndexes set the count from the same array.
        for (int j = 0; j < bridgePortCount; j++)
        {
            //ifIndexにブリッジポート番号をセット
             ((MenuHelperAR415S)menuHelper).setBridgePortIfIndex((int)vars[j].getLongValue(), j+1);
        }
    }

    //-----------------------------------------------------------------
    /**
     * 有効ポートのactionをセットする。
     * 要override。
     */
    void setNetworkPortsAction()
    {
        // With no Ethernet ifType found, switchIndex stays 0 and the ports get neither actions nor
        // a context menu.
        if (switchIndex != 0)
        {
            // ifSpeed values of 100000000 and 10000000 bit/s select the 100 Mb/s and 10 Mb/s green
            // states. ifOperStatus and ifAdminStatus (down is 2 in IF-MIB) drive the link-down and
            // disabled states.
            PartsAction[] partsAction =
            {
                new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
                new PartsAction("ifSpeed.$", 0,  10000000L, "turnOnGreen_10"),
                new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
                new PartsAction("ifAdminStatus.$", 0,    2L, "portDisable")
            };

            //networkPortsにpartsActionとcontextMenuをセットする。
            setPartsAction(networkPorts, partsAction, switchIndex);
            setContextMenu(networkPorts, switchIndex);
        }
    }

    //-----------------------------------------------------------------
    /**
     * duplex LED actionをセット
     * 要override。
     */
    void setDuplexLEDsAction()
    {
        if (switchIndex != 0)
        {
            // Duplex LEDs follow ethIntDuplexMode values 1 and 2 and go out on the ifOperStatus
            // action; they are keyed to the same switchIndex as the network ports.
            PartsAction[] partsAction =
            {
                new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
                new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOff"),
                new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
            };

            //duplex LEDにpartsActionをセットする。
            setPartsAction(duplexLEDs, partsAction, switchIndex);
        }
    }

    //-----------------------------------------------------------------
    /**
     * 無効ポートのactionをセットする。
     */
    void setTerminalPortAction()
    {
        // The terminal port only gets a context menu and no polled actions.
        setContextMenu(terminalPort);
    }

    //-----------------------------------------------------------------
    /**
     * Extended PICポート数の動的取得
     * 要override。
     * @return Extended PIC0ポート数
     */
    protected int getExtPortCount()
    {
        //Extended PIC0のifIndex(0の可能性あり)を得る
        int extPortIfIndex = extPIC0.getPortIfIndex();

        // Counts the expansion panel as one port when it reports a nonzero ifIndex, otherwise
        // none. extPIC0 is created in initParts, so that must have run first.
        if (extPortIfIndex != 0)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    //-----------------------------------------------------------------
    /**
     * 通常オープン時の作業を行う。
     * 要override。
     */
    public void open()
    {
        // Actions are attached and the expansion panel opened before startPolling, so every part
        // is set up by the time polling begins.
        setNetworkPortsAction();
        setDuplexLEDsAction();
        setTerminalPortAction();

        //extended PICを操作
        extPIC0.open();

        //moduleをOpenしたときにポーリングスタートする
        startPolling();
    }

    //-----------------------------------------------------------------
    /**
     * モジュールコントローラーからの再構成コマンドの可否を判断する。
     * 要override。
     * @return 再構成可能ならtrue。
     */
    public boolean isReconfig()
    {
        // Always accepts reconfiguration requests.
        return true;
    }

    //-----------------------------------------------------------------
    /**
     * (再構成可能な)モジュールの再構成を行う。
     * 要override。
     * @return 再構成実行ならtrue。
     */
    public boolean reconfig()
    {
        // Reports success without doing any work of its own.
        return true;
    }
}
