/*
 * Builds the front panel for three related router models and links its parts to polled SNMP
 * values. The model is chosen from the device's hrDeviceID. getModelType maps the reported device
 * ID to 0, 1 or 2; defineModule uses that index to pick the model name and image, and
 * createMenuHelper uses it to choose between two menu helpers. mdInit walks ifType to find the
 * first Ethernet ifIndex, the ADSL and SHDSL indexes and the ATM counts. initParts creates each
 * DSL port only when its index is nonzero, and open attaches actions to the parts and starts
 * polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * The panel holds five Ethernet ports, at most one ADSL and one SHDSL port, a serial terminal
 * port, an expansion panel and a power LED, all placed in initParts.
 */
public class ModuleAR44xS extends ModuleTemplate implements ModelTypeAR44xS
{
    /** 有効ポート */
    PartsRJ45[]         networkPorts;

    /** ADSLポート */
    PartsRJ45           adslPort;

    /** SHDSLポート */
    PartsRJ45           shdslPort;

    /** Terminalポート */
    PartsRS232C         terminalPort;

    /** 有効ポートのduplex LED */
    PartsLED[]          duplexLEDs;

    /** 電源 */
    PartsLED            powerLED;
    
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

    /** ifType : ADSL */
    private static final int ADSL                   = 94;

    /** ifType : SHDSL */
    private static final int SHDSL                  = 169;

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
     * Probed only for presence by isDot3MibsAvailable.
     */
    private static final String MIB_DOT3            = "dot3StatsAlignmentErrors.1";

    /**
     * One of the three device-ID OIDs that getModelType compares against; a match on these three
     * constants returns model type 0, 1 or 2 in order.
     */
    private static final String PPR_AR440           = ".1.3.6.1.4.1.207.8.4.4.1.1.227";

    private static final String PPR_AR441           = ".1.3.6.1.4.1.207.8.4.4.1.1.228";

    private static final String PPR_AR442           = ".1.3.6.1.4.1.207.8.4.4.1.1.229";

    /* 0スロットのbay */
    private static final int BAY0                   = 1;

    /*--------------------------------------------------------------
        プロパティ(override)
    --------------------------------------------------------------*/

    /** switchインデックス(network port用) */
    protected int switchIndex = 0;

    /** ADSLインデックス */
    protected int adslIndex = 0;

    /** SHDSLインデックス */
    protected int shdslIndex = 0;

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

        // Takes the text after the first dot as the instance, so "ifType.4" gives 4. No dot, or a
        // multi-part instance such as "1.2" that fails to parse, gives 0.
        String objName = var.getOid().getName();
        int index = objName.indexOf(".");

        if (index != -1)
        {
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
            // A thrown error or a null variable, which throws on getLongValue, both land in the
            // catch and give 0.
            SnmpVariable var = SnmpAccess.snmpGet(MIB_ARSLOT + "." + String.valueOf(bay));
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
            // True only for a non-null result without an exception; the value is passed to
            // whichever menu helper createMenuHelper builds.
            SnmpVariable var = SnmpAccess.snmpGet(MIB_DOT3);

            if (var != null)
            {
                ret = true;
            }
        }
        catch (Exception e)
        {
            //dot3 MIBにアクセスできなかったときは、なにもしない。
        }

        return ret;
    }


    /*--------------------------------------------------------------
        メソッド(コンストラクタ)
    --------------------------------------------------------------*/

    /**
     * コンストラクタ
     */
    public ModuleAR44xS()
    {
        try
        {
            // Init stages run in order; a failure in one skips the rest and is only printed, so
            // the constructor never throws.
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
        // Uses the 688 by 98 image size that defineModule sets.
        setSize(new Dimension(imageWidth, imageHeight));
    }


    /*--------------------------------------------------------------
        メソッド(override)
    --------------------------------------------------------------*/

    //-----------------------------------------------------------------
    /**
     * modelTypeを取得し、機種に合ったタイプにセットして返す。
     * @param initModelType デフォルト機種
     * @return 機種modelType
     */
    protected int getModelType(final int initModelType)
    {
        //機種タイプ
        int ret = initModelType;

        // Reads hrDeviceID.1, and when its type code is 8, compares the OID value text with the
        // three constants. An unmatched ID, a null variable or any error leaves initModelType as
        // the result.
        try
        {
            //デバイスIDを得る。
            SnmpVariable var = SnmpAccess.snmpGet("hrDeviceID.1");

            //hrDeviceID
            if (var.getType() == 8)
            {
                String deviceID = var.getOidValue().toString();

                if (deviceID.equals(PPR_AR440))         //AR440
                {
                    ret = 0;
                }
                else if (deviceID.equals(PPR_AR441))    //AR441
                {
                    ret = 1;
                }
                else if (deviceID.equals(PPR_AR442))    //AR442
                {
                    ret = 2;
                }
            }
        }
        catch (Exception e)
        {
            //取得できなかった場合はデフォルト機種を返す
        }

        return ret;
    }

    //-----------------------------------------------------------------
    /**
     * モジュールのプロパティを定義する。
     * 要override。
     */
    protected void defineModule()
    {
        // The two arrays run in parallel by model type: index 0, 1 or 2 picks the matching name
        // and image file.
        String[] moduleNames =
        {
            "AT-AR440S",
            "AT-AR441S",
            "AT-AR442S"
        };

        String[] imageNames =
        {
            "at-ar440s.gif",
            "at-ar441s.gif",
            "at-ar442s.gif"
        };

        // modelType must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException here.
        moduleName    = moduleNames[modelType];
        basePortCount = 6;

        // Classpath resource path built from the chosen file name.
        imageName   = "/com/fenvetec/nms/ncl/module/image/" + imageNames[modelType];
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
        // If the ifType read throws, every index stays 0, so neither DSL port is created and the
        // Ethernet ports get no actions.
        try
        {
            //ifTypeテーブルを得る。
            SnmpVariable[] vars = SnmpAccess.snmpGetN("ifType");

            int count = vars.length;

            for (int i = 0; i < count; i++)
            {
                //ifType
                SnmpVariable var = vars[i];

                if ((var != null) && (var.getType() == 1))
                {
                    int type = (int)var.getLongValue();

                    //インターフェイスのタイプを判別する。
                    switch (type)
                    {
                        // Only the first Ethernet row of either type sets switchIndex; later
                        // Ethernet rows are ignored.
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

                        // Each ADSL or SHDSL match overwrites the earlier one, so the last row in
                        // table order is kept. A nonzero value later decides whether initParts
                        // creates that port. Rows of any type without a case, such as ISDN or PPP,
                        // fall to default.
                        case ADSL:                  //ADSL
                            adslIndex = getIndexFromSnmpVariable(var);
                            break;

                        case SHDSL:                 //SHDSL
                            shdslIndex = getIndexFromSnmpVariable(var);
                            break;

                        // ATM rows are counted, not indexed; both counts go to the menu helper
                        // constructor.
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

        // Kept in its own try so a failed ifType read does not stop the bridge count;
        // getBridgePortIfIndexes reads the table again later.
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
        // One row per Ethernet port, stepping 35 units left from 498 to 358, in the order addParts
        // creates the parts.
        int[][] bound =
        {
            {498, 43, 20, 16},
            {463, 43, 20, 16},
            {428, 43, 20, 16},
            {393, 43, 20, 16},
            {358, 43, 20, 16}
        };

        networkPorts = addParts(new PartsRJ45(), bound);

        //有効ポートのIDセット
        for (int i=0; i<networkPorts.length; i++)
        {
            // All five ports share parts ID 103.
            networkPorts[i].setPartsID(103);
        }

        // Depends on mdInit having run. While adslIndex is 0, adslPort stays null;
        // setAdslPortAction checks the same index, so it never uses the null field.
        if (adslIndex != 0)
        {
            //ADSLポートを生成する。
            adslPort = new PartsRJ45();
            addParts(adslPort, 312, 40, 18, 17);
            adslPort.setPartsID(104);
        }

        if (shdslIndex != 0)
        {
            //SHDSLポートを生成する。
            shdslPort = new PartsRJ45();
            // Uses the same placement as the ADSL port; which port appears depends on the ifType
            // rows mdInit found.
            addParts(shdslPort, 312, 40, 18, 17);
            shdslPort.setPartsID(105);
        }

        //Extended PICを生成する。
        extPIC0 = new ExpansionAR02x();
        // The panel is added and parented before its expansion index is set from the bay-1 query,
        // which gives 0 when it cannot be read.
        addParts(extPIC0, 72, 32, 177, 38);
        extPIC0.setParentModule(this);

        //ExtendedPICのExpansionIndexを得る
        extPIC0.setExpansionIndex(getBayHeldIndex(BAY0));

        //Terminalポートを生成する。
        terminalPort = new PartsRS232C();
        // Here the terminal is a serial part; its image type is set to 1 before it gets parts ID
        // 102.
        addParts(terminalPort, 589, 57, 32, 18);

        //端子画像を登録する
        terminalPort.setImageType(1);

        terminalPort.setPartsID(102);

        //duplex LEDを生成する。
        bound =
        new int[][]
        {
            {490, 51, 6, 6},
            {455, 51, 6, 6},
            {420, 51, 6, 6},
            {385, 51, 6, 6},
            {350, 51, 6, 6}
        };

        // Each LED row sits 8 units left of the port row at the same index (490 against 498), so
        // duplexLEDs[i] pairs with networkPorts[i].
        duplexLEDs = addParts(new PartsLED(), bound);

        //powerLEDを生成。点灯。
        powerLED = new PartsLED();
        addParts(powerLED, 644, 76, 6, 6);
        // Lit once with turnOn(2); no polled action is attached to it here.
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
        // The bridge table is read again first, so bridgePortCount is current when passed to
        // either helper constructor.
        SnmpVariable[] bridgePorts = getBridgePortIfIndexes();
        boolean dot3MibsAvailable  = isDot3MibsAvailable();

        //デバイスIDから機種を得る。
        int deviceID = getModelType(0);

        // Queries the device ID again rather than using modelType. A result of 2 selects
        // MenuHelperAR442S; 0, 1, or the fallback 0 on failure, selects MenuHelperAR44xS.
        if (deviceID == 2)
        {
            //AR442S
            menuHelper = new MenuHelperAR442S(snmpStack, maxPortCount, bridgePortCount, atmChannelCount, atmInstanceCount, dot3MibsAvailable);
        }
        else
        {
            //AR440S/AR441S
            menuHelper = new MenuHelperAR44xS(snmpStack, maxPortCount, bridgePortCount, atmChannelCount, atmInstanceCount, dot3MibsAvailable);
        }

        // Runs only after menuHelper is assigned, since setBridgePortsIfIndex casts it; a null
        // array means the bridge read failed and mapping is skipped.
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
            // On failure vars stays null and bridgePortCount keeps its earlier value.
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
        // Clears entries 1 to ports, then maps each row's ifIndex value to its bridge port number
        // j+1; values {3, 7} give setBridgePortIfIndex(3, 1) and setBridgePortIfIndex(7, 2).
        for (int i = 0; i < ports; i++)
        {
            ((MenuHelperAR44xS)menuHelper).setBridgePortIfIndex(i+1, 0);
        }

        // Bounded by bridgePortCount, which equals vars.length when reached from createMenuHelper,
        // because getBridgePortIfIndexes set it from the same array.
        for (int j = 0; j < bridgePortCount; j++)
        {
            //ifIndexにブリッジポート番号をセット
             ((MenuHelperAR44xS)menuHelper).setBridgePortIfIndex((int)vars[j].getLongValue(), j+1);
        }
    }

    //-----------------------------------------------------------------
    /**
     * 有効ポートのactionをセットする。
     * 要override。
     */
    void setNetworkPortsAction()
    {
        // Skipped while switchIndex is 0, so without an Ethernet row the ports stay without
        // actions or a menu.
        if (switchIndex != 0)
        {
            // ifSpeed of 100000000 or 10000000 bit/s selects the 100 Mb/s or 10 Mb/s green state;
            // ifOperStatus and ifAdminStatus rows drive the link-down and disabled states.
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
     * ADSL actionをセットする。
     * 要override。
     */
    void setAdslPortAction()
    {
        // Per IF-MIB values, ifOperStatus up (1) shows green, down (2) link down and dormant (5)
        // orange, and ifAdminStatus down (2) marks the port disabled.
        if (adslIndex != 0)
        {
            PartsAction[] partsAction =
            {
                new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen"),
                new PartsAction("ifOperStatus.$", 0, 2L, "portLinkDown"),
                new PartsAction("ifOperStatus.$", 0, 5L, "turnOnOrange"),
                new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
            };

            setPartsAction(adslPort, partsAction, adslIndex);
            setContextMenu(adslPort, adslIndex);
        }
    }

    //-----------------------------------------------------------------
    /**
     * SHDSL actionをセットする。
     * 要override。
     */
    void setShdslPortAction()
    {
        // The same four actions as the ADSL port, keyed to shdslIndex; skipped when shdslPort was
        // never created.
        if (shdslIndex != 0)
        {
            PartsAction[] partsAction =
            {
                new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen"),
                new PartsAction("ifOperStatus.$", 0, 2L, "portLinkDown"),
                new PartsAction("ifOperStatus.$", 0, 5L, "turnOnOrange"),
                new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
            };

            setPartsAction(shdslPort, partsAction, shdslIndex);
            setContextMenu(shdslPort, shdslIndex);
        }
    }

    //-----------------------------------------------------------------
    /**
     * duplex LED actionをセット
     * 要override。
     */
    void setDuplexLEDsAction()
    {
        // Duplex LEDs share switchIndex with the network ports and follow ethIntDuplexMode values
        // 1 and 2.
        if (switchIndex != 0)
        {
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
     * Terminalポートのactionをセットする。
     */
    void setTerminalPortAction()
    {
        // The serial terminal port gets a context menu only.
        setContextMenu(terminalPort);
    }

    //-----------------------------------------------------------------
    /**
     * Extended PICポート数の動的取得
     * 要override。
     * @return Extended PICポート数
     */
    protected int getExtPortCount()
    {
        //Extended PICのifIndex(0の可能性あり)を得る
        int extPortIfIndex = extPIC0.getPortIfIndex();

        // One expansion port when the panel reports a nonzero ifIndex, otherwise none; extPIC0
        // must already exist from initParts.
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
        // Every action is attached and the expansion panel opened before startPolling, so polling
        // starts with all parts set up.
        setNetworkPortsAction();
        setAdslPortAction();
        setShdslPortAction();
        setDuplexLEDsAction();
        setTerminalPortAction();

        //Extended PIC0を活性化させる。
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
