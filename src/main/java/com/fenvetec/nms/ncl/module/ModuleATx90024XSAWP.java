/*
 * Draws and animates the front panel of one member of a switch stack from SNMP data. Construction
 * reads the power/fan boards, works out which stack member to show (setStackID), derives that
 * member's port ifIndex base and builds its expansion modules (XEMs), then lays out the fixed
 * parts and sizes the panel. open() repeats the stack lookup so the ifIndex base and XEMs are
 * current, then sets the port media types, binds SNMP actions and context menus, opens each XEM
 * and starts polling. getPrivateStackInfo() separately lists a SysObjectID for every stack member.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;
import java.awt.HeadlessException;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleATx90024XSAWP extends ModuleTemplate {

    // ポート部品
    PartsFoil[] networkPorts;
    /**
     * Filled by initParts in the same order as networkPorts, so duplexLED[i] belongs to port i.
     */
    PartsLED[] duplexLED;
    PartsReset resetButton = new PartsReset();
    transient PartsLED powerLED1 = new PartsLED();
    transient PartsLED powerLED2 = new PartsLED();
    transient PartsLED fanLED = new PartsLED();
    PartsRJ45 eth0Port = new PartsRJ45();
    PartsRJ45 terminalPort = new PartsRJ45();

    // SysObjectID
    private final String SYSOID_12XTS = ".1.3.6.1.4.1.207.1.14.70"; // 12XT/S
    private final String SYSOID_24XT = ".1.3.6.1.4.1.207.1.14.75"; // 24XT
    private final String SYSOID_24XS = ".1.3.6.1.4.1.207.1.14.76"; // 24XS
    private final String SYSOID_24XTN = ".1.3.6.1.4.1.207.1.14.77"; // 24XT-N

    /*
     * XEM ID
     */
    private static final String XEM_STK = "285";
    private static final String XEM_12T = "274";
    private static final String XEM_12S = "273";
    private static final String XEM_1XP = "272";

    /**
     * Number of expansion bays; bounds both the xemParts array and every loop over it.
     */
    private int maxNumXems = 2;

    /**
     * Stack row index chosen by setStackID (1..MAX_STACK_NUM); defaults to 1 when no row matches.
     */
    private int stackID;
    private int stackCtr = 0;
    private int ctr = 0;
    private final int MAX_STACK_NUM = 8;
    private static final int JACK_TYPE_OTHER = 1;
    private static final int JACK_TYPE_RJ45 = 2;
    private static final int JACK_TYPE_RJ45S = 3;
    private static final int JACK_TYPE_FIBRESC = 8;
    private static final int JACK_TYPE_FIBREMIC = 9;
    private static final int JACK_TYPE_FIBREST = 10;
    private static final int JACK_TYPE_MTRJ = 12;
    private static final int JACK_TYPE_FIBRELX = 14;
    private ExpansionBase[] xemParts;
    /**
     * Value handed to the next created XEM as its expansion index; reset to 0 on each rebuild.
     */
    private int nextExpansionIfIndex;

    /**
     * First port ifIndex of the shown member, (vcstackId + 4) * 1000 + 1, so port n uses this
     * value + n.
     */
    private int portIfIndexBase;

    String bay = "";
    /**
     * Sized by getPrivateStackInfo and filled by getDeviceCount; only the first count entries are
     * meaningful.
     */
    int[] module; // スタックメンバーのvcstackId

    /**
     * Looks up ifJackType for ifIndex portIfIndexBase + port and maps it onto the port's media
     * type. Copper jacks give 6, SC/MIC/ST/MT-RJ fibre give 4, LX fibre gives 5, anything else
     * gives 9. Example: base 5001 and port 3 query ifJackType.5004.1.1.
     */
    private void setMediaType(int port) {
        int ifJackType = JACK_TYPE_OTHER;
        String ifJackTypeOid = "ifJackType." + (portIfIndexBase + port) + ".1.1";

        try {
            SnmpVariable jackTypeVar = SnmpAccess.snmpGet(ifJackTypeOid);
            // A null reply leaves the port's media type unchanged, unlike a failed read.
            if (jackTypeVar == null) {
                return;
            }
            // On an exception ifJackType stays JACK_TYPE_OTHER, so the port falls through to the
            // default type 9.
            ifJackType = (int) jackTypeVar.getLongValue();
        } catch (Exception e) {

        }
        switch (ifJackType) {
        case JACK_TYPE_RJ45:
        case JACK_TYPE_RJ45S:
            networkPorts[port].setMediaType(6);
            break;
        case JACK_TYPE_FIBRESC:
        case JACK_TYPE_FIBREMIC:
        case JACK_TYPE_FIBREST:
        case JACK_TYPE_MTRJ:
            networkPorts[port].setMediaType(4);
            break;
        case JACK_TYPE_FIBRELX:
            networkPorts[port].setMediaType(5);
            break;
        default:
            networkPorts[port].setMediaType(9);
            break;
        }
    }

    public ModuleATx90024XSAWP() {
        try {
            // The LED reads come first; setStackID must run before the parts are placed because it
            // sets portIfIndexBase and builds the XEMs. Any exception stops the remaining steps
            // and is only printed.
            definePSBModule();
            setStackID();
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Relies on defineModule having set imageWidth and imageHeight.
     */
    private void jbInit() throws Exception {
        setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        moduleName = "AT-x900-24XS";
        basePortCount = 24;
        // Must be set before createExpansion allocates xemParts and loops over the bays.
        maxNumXems = 2;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-x900-24xs.gif";
        imageWidth = 688;
        imageHeight = 173;
    }

    public boolean getPrivateStackModule() {
        return true;
    }

    /**
     * コンボボックスの追加数を設定して返す
     * @return コンボボックスの数
     */
    protected int getDeviceCount() {
        System.out.println("getDeviceCount");
        SnmpVariable stackIdVar = null;
        int count = 0; // 端末数(コンボボックスの個数)

        for (int i = 1; i <= MAX_STACK_NUM; i++) {
            try {
                stackIdVar = SnmpAccess.snmpGet("vcstackId." + i);

                if (Integer.parseInt(stackIdVar.getStringValue()) <= MAX_STACK_NUM) {
                    // コンボボックスの項目用にvcstackIdを保持
                    module[count] = (int) stackIdVar.getLongValue();
                    count++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return count;
    }

    /**
     * 各スタックメンバーのSysObjectIDを配列として返す
     */
    public String[] getPrivateStackInfo() {
        System.out.println("getPrivateStackInfo");
        module = new int[MAX_STACK_NUM];

        String[] device = new String[getDeviceCount()]; // コンボボックス表示用

        System.out.println("*********** device.length: " + device.length);
        for (int i = 0; i < device.length; i++) {
            device[i] = getSysObjectID(module[i]); // 保持したvcstackIdからSysObjectIDを取得
        }
        return device;
    }

    /**
     * 取得したvcstackProductTypeに応じたSysObjectIDを返す
     */
    private String getSysObjectID(int moduleIndex) {
        SnmpVariable productTypeVar;
        String sysoid = "";
        try {
            System.out.println("getSysObjectID");
            productTypeVar = SnmpAccess.snmpGet("vcstackProductType." + moduleIndex); // vcstackIdごとに製品タイプを取得
            if (productTypeVar.getStringValue().indexOf("x900-12XT/S") >= 0) {
                sysoid = SYSOID_12XTS;
            }
            if (productTypeVar.getStringValue().indexOf("x900-24XT") >= 0) {
                sysoid = SYSOID_24XT;
            }
            if (productTypeVar.getStringValue().indexOf("x900-24XS") >= 0) {
                sysoid = SYSOID_24XS;
            }
            if (productTypeVar.getStringValue().indexOf("x900-24XT-N") >= 0) {
                sysoid = SYSOID_24XTN;
            }
        } catch (Exception e) {
        }
        return sysoid;
    }

    /**
     * ＰＳＢのボード種別に応じて電源・ファンのLEDを点灯する
     */
    protected void definePSBModule() {
        String MIB_PSB_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.3.10.4.1.1.4"; // PSBのボードID
        String PWR01_AC_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.1.1.213";
        String FAN01_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.1.1.215";

        for (int i = 1; i <= 2; i++) {
            SnmpVariable boardVar = null;
            try {
                boardVar = SnmpAccess.snmpGet(MIB_PSB_BOARD_ID + "." + 1 + "." + i);
                String boardType = boardVar.getOidValue().toString();
                switch (i) {
                case 1:
                    if (boardType.equals(PWR01_AC_BOARD_ID)) {
                        powerLED1.turnOn(2);
                    } else if (boardType.equals(FAN01_BOARD_ID)) {
                        fanLED.turnOn(2);
                    }
                    break;
                case 2:
                    if (boardType.equals(PWR01_AC_BOARD_ID)) {
                        powerLED2.turnOn(2);
                    } else if (boardType.equals(FAN01_BOARD_ID)) {
                        fanLED.turnOn(2);
                    }
                    break;
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void initParts() {
        // 24 ports in two rows (y 42 and 56), paired per column at 35-pixel steps. The jump from x
        // 249 to 292 splits them into two groups of twelve. Array order alternates top and bottom,
        // so index 0 is the top of the first column.
        networkPorts = addParts(new PartsFoil(), new int[][] { {74, 42, 20, 7}, {74, 56, 20, 7},
                {109, 42, 20, 7}, {109, 56, 20, 7}, {144, 42, 20, 7}, {144, 56, 20, 7},
                {179, 42, 20, 7}, {179, 56, 20, 7}, {214, 42, 20, 7}, {214, 56, 20, 7},
                {249, 42, 20, 7}, {249, 56, 20, 7}, {292, 42, 20, 7}, {292, 56, 20, 7},
                {327, 42, 20, 7}, {327, 56, 20, 7}, {362, 42, 20, 7}, {362, 56, 20, 7},
                {397, 42, 20, 7}, {397, 56, 20, 7}, {432, 42, 20, 7}, {432, 56, 20, 7},
                {467, 42, 20, 7}, {467, 56, 20, 7}});
        // Each duplex LED sits 8 pixels left of and 1 pixel below its port, in the same index
        // order.
        duplexLED = addParts(new PartsLED(), new int[][] { {66, 43, 5, 5}, {66, 57, 5, 5},
                {101, 43, 5, 5}, {101, 57, 5, 5}, {136, 43, 5, 5}, {136, 57, 5, 5},
                {171, 43, 5, 5}, {171, 57, 5, 5}, {206, 43, 5, 5}, {206, 57, 5, 5},
                {241, 43, 5, 5}, {241, 57, 5, 5}, {284, 43, 5, 5}, {284, 57, 5, 5},
                {319, 43, 5, 5}, {319, 57, 5, 5}, {354, 43, 5, 5}, {354, 57, 5, 5},
                {389, 43, 5, 5}, {389, 57, 5, 5}, {424, 43, 5, 5}, {424, 57, 5, 5},
                {459, 43, 5, 5}, {459, 57, 5, 5},
        });

        // シリアルポート(PartsRJ45)
        addParts(terminalPort, 599, 81, 20, 16);
        terminalPort.setPartsID(102);

        // RESETボタン
        addParts(resetButton, 639, 69, 7, 7);

        // eth0(PartsRJ45)
        addParts(eth0Port, 560, 81, 20, 16);
        eth0Port.setPartsID(103);
        addParts(powerLED1, 640, 80, 5, 5);
        addParts(powerLED2, 640, 90, 5, 5);
        addParts(fanLED, 640, 100, 5, 5);

    }

    /**
     * Matches the XEM ID string against the four known types and builds the matching expansion
     * part. Its port ifIndex comes from getPortIfIndex, and an unknown ID returns null so that the
     * bay stays empty. The stacking XEM is given the stack ID, while the others are given 12 or 1.
     */
    private ExpansionBase createXem(int moduleId, int stackId, SnmpVariable xemVar) {
        String slotID = xemVar.getStringValue();
        // ベースifIndexは 100*[B] + 1000*[A] + 1 (Bはベイ番号、Aはスタック番号＋4)

        if (slotID.equals(XEM_STK)) {
            int portIfIndex = getPortIfIndex(XEM_STK, moduleId, stackId);
            return new ExpansionSlotXEMSTK(portIfIndex, stackId);
        } else if (slotID.equals(XEM_12T)) {
            int portIfIndex = getPortIfIndex(XEM_12T, moduleId, stackId);
            return new ExpansionSlotXEM12T(portIfIndex, 12);
        } else if (slotID.equals(XEM_12S)) {
            int portIfIndex = getPortIfIndex(XEM_12S, moduleId, stackId);
            return new ExpansionSlotXEM12S(portIfIndex, 12);
        } else if (slotID.equals(XEM_1XP)) {
            int portIfIndex = getPortIfIndex(XEM_1XP, moduleId, stackId);
            return new ExpansionSlotXEM1XP(portIfIndex, 1);
        } else {
            return null;
        }
    }

    /**
     * 拡張スロットとポートを足した数を返す
     *
     * @return 拡張スロットのポート数にSIOポート分を加えた数
     */
    protected int getExtPortCount() {
        // Example: a 12-port XEM in bay 1 and a 1-port XEM in bay 2 give 1 + 12 + 1 = 14.
        int num = 1; // SIO port(PartsRJ45)の分
        for (int i = 0; i < maxNumXems; i++) {
            if (xemParts[i] != null) {
                num += xemParts[i].getPortCount();
            }
        }
        return num;
    }

    protected int getStackID() {
        return stackID;
    }

    /**
     * Reads vcstackId for the given row and turns it into the base ifIndex. Example: vcstackId 1
     * gives (1 + 4) * 1000 + 1 = 5001. A null reply or a non-numeric value throws to the caller.
     */
    protected int getPortIfIndexBase(int stackID)
    {
        int ifIndex = 0;
        String execMib = "vcstackId." + String.valueOf(stackID);
        SnmpVariable vcStackID = null;

        vcStackID = SnmpAccess.snmpGet(execMib);
        ifIndex = Integer.parseInt(vcStackID.getStringValue());
        ifIndex = (ifIndex + 4) * 1000 + 1; // スタックIDからベースifIndexを算出

        return ifIndex;
    }

    /**
     * Walks the xemInfoXemId and xemInfoBayId columns for the stack in step with getnext. The walk
     * stops when the returned OID leaves the xemInfoXemId prefix or the first row whose ID equals
     * xem is found. For a match the result is moduleId * 100 + (stackId + 4) * 1000 + 1. Example:
     * moduleId 2 and stackId 1 give 200 + 5000 + 1 = 5201. The result is 0 when there is no match.
     */
    protected int getPortIfIndex(String xem, int moduleId, int stackId) {
        int ifIndex = 0;
        String execMib = "xemInfoXemId." + stackId;
        String execMib2 = "xemInfoBayId." + stackId;
        SnmpVariable xemID = new SnmpVariable(execMib);
        SnmpVariable bayID = new SnmpVariable(execMib2);
        xemID = SnmpAccess.getSnmpSession().getnext(xemID);
        bayID = SnmpAccess.getSnmpSession().getnext(bayID);
        String temp = xemID.toString();

        try {
            while (temp.indexOf(execMib) != -1) {
                if (xemID.getStringValue().equals(xem)) {
                    String bayStr = bayID.getStringValue();

                    ifIndex = Integer.parseInt(bayStr);
                    ifIndex = moduleId * 100 + (stackId + 4) * 1000 + 1;
                    break;
                }
                xemID = SnmpAccess.getSnmpSession().getnext(xemID);
                bayID = SnmpAccess.getSnmpSession().getnext(bayID);
                temp = xemID.toString();
            }
        } catch (HeadlessException ex) {
            ex.printStackTrace();
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return ifIndex;
    }

    @Override
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperAWPx900(snmpStack, maxPortCount);
    }

    /**
     * Ports and their menus use the same portIfIndexBase as setMediaType, so the same ifIndex
     * numbering is applied to every port.
     */
    void setNetworkPortsAction() {
        PartsAction[] partsAction = {
                new PartsAction("ifOperStatus.$", 0, 1, "turnOnGreen"),
                new PartsAction("dot1dStpPortState.$", 0, 1, "turnOnYellow"), // .. 黄色点灯
                new PartsAction("dot1dStpPortEnable.$", 0, 2, "portLinkDown"), // .. 無効を示す「黒」
                new PartsAction("ifAdminStatus.$", 0, 2, "portDisable"),
                new PartsAction("ifOperStatus.$", 1, 1, "portLinkDown"), // .. 無効を示す「黒」
        };
        setPartsAction(networkPorts, partsAction, portIfIndexBase);
        setContextMenu(networkPorts, portIfIndexBase);
    }

    void setDuplexLEDsAction() {
        PartsAction[] partsAction = {
                new PartsAction("dot3StatsDuplexStatus.$", 0, 3, "turnOnGreen"),
                new PartsAction("dot3StatsDuplexStatus.$", 0, 2, "turnOnOrange"),
                new PartsAction("dot3StatsDuplexStatus.$", 0, 1, "turnOff"),
                new PartsAction("ifOperStatus.$", 1, 1, "turnOff"),
                new PartsAction("dot1dStpPortState.$", 0, 1, "turnOff"),
        };
        setPartsAction(duplexLED, partsAction, portIfIndexBase);
    }

    final void setEthPortAction() {
        PartsAction[] partsAction = {
                new PartsAction("ifSpeed.$", 0, 10000000, "turnOnGreen_10"),
                new PartsAction("ifSpeed.$", 0, 100000000, "turnOnGreen_100"),
                new PartsAction("ifSpeed.$", 0, 1000000000, "turnOnGreen_1000"),
                new PartsAction("ifOperStatus.$", 1, 1, "portLinkDown"), // .. 無効を示す「黒」
                new PartsAction("ifAdminStatus.$", 0, 2, "portDisable"),
        };
        // eth0 is bound to ifIndex 1 whatever member is shown.
        setPartsAction(eth0Port, partsAction, 1);

        setContextMenu(eth0Port, 1); // ifIndex の指定より、コンテクストメニューを表示するか否かを決める
    }

    void setTerminalPortAction() {
        setContextMenu(terminalPort);

    }

    void setResetButtonAction() {
        setContextMenu(resetButton);
    }

    /**
     * Counts the vcstackId rows whose value is at most MAX_STACK_NUM. The row at which the count
     * equals getGroupIndex() becomes the stack ID. Example: group index 2, row 1 = 1, row 2
     * unreadable and row 3 = 3 select row 3. Failed rows are skipped, and with no match the ID
     * stays 1. The ifIndex base and XEMs are then rebuilt from that row.
     */
    private void setStackID()

    {
        SnmpVariable stackIdVar = null;

        int count = 0; // 端末数
        long value = 0;
        int stackID = 1;
        for (int i = 1; i <= MAX_STACK_NUM; i++) {
            try {
                stackIdVar = SnmpAccess.snmpGet("vcstackId." + i);
                value = Integer.parseInt(stackIdVar.getStringValue());
                // Entries with a vcstackId above MAX_STACK_NUM, or whose read fails, are not
                // counted.
                if (value <= MAX_STACK_NUM) {
                    count++;
                }
                // スタック親子関係をIndex･GroupIDによって取得
                if (count == getGroupIndex()) {
                    System.out.println("getGroupIndex: " + getGroupIndex());
                    stackID = i;
                    break;
                }

            } catch (Exception e)

            {
            }
        }
        this.stackID = stackID;
        portIfIndexBase = getPortIfIndexBase(stackID);
        createExpansion(stackID);
    }

    /**
     * Reads up to maxNumXems rows of the XEM ID and bay columns for the stack in step. Each XEM ID
     * row still under this stack's prefix creates an XEM. A failure in one step leaves that bay
     * null and the loop goes on.
     */
    private void createExpansion(int stackId) {
        // The XEMs of an earlier build leave the panel before their replacements are added.
        for (int i = 0; xemParts != null && i < maxNumXems; i++) {
            if (xemParts[i] != null) {
                frontPanel.remove(xemParts[i]);
            }
        }
        xemParts = new ExpansionBase[maxNumXems];
        nextExpansionIfIndex = 0;
        String execMib = "xemInfoXemId." + String.valueOf(stackId);
        String execMib2 = "xemInfoBayId." + String.valueOf(stackId);
        // The getnext walk starts from the column prefix itself, so the first call returns the
        // first row of this stack.
        SnmpVariable xemVar = new SnmpVariable(execMib);
        SnmpVariable bayVar = new SnmpVariable(execMib2);
        for (int i = 0; i < maxNumXems; i++) {
            try {
                xemVar = SnmpAccess.getSnmpSession().getnext(xemVar);
                bayVar = SnmpAccess.getSnmpSession().getnext(bayVar);

                // The bay number doubles as the moduleId used in the XEM's ifIndex.
                int modId = (int) bayVar.getLongValue();
                if ((xemVar != null) && (xemVar.toString().indexOf(execMib) != -1)) {
                    xemParts[i] = createXem(modId, stackId, xemVar);
                    if (xemParts[i] != null) {
                        xemParts[i].setParentModule(this);
                        xemParts[i].setExpansionIndex(nextExpansionIfIndex);
                        // The first XEM of each build receives 0 and every later one 1.
                        nextExpansionIfIndex = 1;
                        // ベイ番号に応じて配置位置を決める
                        if (bayVar.getLongValue() == 1) {
                            addParts(xemParts[i], 61, 89, 213, 67);
                        } else if (bayVar.getLongValue() == 2) {
                            addParts(xemParts[i], 281, 89, 213, 67);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    public void open() {
        // Rebuilds the stack index, ifIndex base and XEMs before the media types and actions below
        // read them.
        setStackID();
        // Media types are read after setStackID because they depend on the fresh portIfIndexBase.
        for (int i = 0; i < networkPorts.length; i++) {
            setMediaType(i);
        }

        setNetworkPortsAction();
        setDuplexLEDsAction();
        setEthPortAction();
        setTerminalPortAction();
        setResetButtonAction();
        // XEMs are opened after this module's own actions are set, and polling starts only once
        // everything is bound.
        for (int i = 0; i < maxNumXems; i++) {
            if (xemParts[i] != null) {
                xemParts[i].open();
            }
        }
        startPolling();
    }

    /**
     * The base close runs first, and each existing XEM is then closed in bay order.
     */
    public void close() {
        super.close();
        for (int i = 0; i < maxNumXems; i++) {
            if (xemParts[i] != null) {
                xemParts[i].close();
            }
        }
    }

}
