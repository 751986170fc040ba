/*
 * Draws an AT-9816GB front panel of sixteen GBIC ports with link LEDs, power and RPS LEDs, a
 * console port and a reset button, and updates it from SNMP. mdInit reads every port's jack type
 * once into gbicType, and initParts turns that array into each port's media picture, so mdInit has
 * to run before initParts. open attaches the MIB-driven actions and context menus to the parts and
 * starts polling last. isReconfig reads the jack types again and compares them with gbicType to
 * report whether the fitted modules have changed.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsGBIC;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleAT9816GB extends ModuleTemplate {

//  変数定義

    PartsGBIC[] networkPorts;
    /**
     * Filled by initParts; entry i belongs with networkPorts[i] and is drawn just above it (y 42
     * against 54 in the first row).
     */
    PartsLED[] linkLEDs;
    PartsLED powerLED = new PartsLED();
    PartsLED rpsLED = new PartsLED();
    PartsRS232C terminalPort = new PartsRS232C();
    PartsReset resetButton = new PartsReset();

    private static final String GBIC_LXFD = ".1.3.6.1.2.1.26.4.24";
    private static final String GBIC_SXFD = ".1.3.6.1.2.1.26.4.26";
    private static final String GBIC_TFD = ".1.3.6.1.2.1.26.4.30";

    private static final int JACKTYPE_RJ45 = 2;
    private static final int JACKTYPE_FIBERSC = 8;

    private static final String MIB_CHECK_GBIC_JACK = "ifJackType";

    private static final int GBICTYPE_NONE = 0;
    private static final int GBICTYPE_SX = 1;
    private static final int GBICTYPE_LX = 2;
    private static final int GBICTYPE_T = 3;
    private static final int GBICTYPE_UNKNOWN = -1;

    /**
     * One entry per port, where index i holds the type read for port number i + 1; it is null
     * until mdInit runs, and both setMediaType and isReconfig read it.
     */
    public int[] gbicType;

    /**
     * GBIC Type（ifJackTypeのコネクタタイプから判定）
     *
     * @param index int
     * @return int
     */
    private int getGBICType(int index) {
        // Stays NONE when the jack type is neither RJ45 nor fibre SC; UNKNOWN when the get or the
        // conversion throws, so an unanswered query is told apart from an empty slot.
        int ret = GBICTYPE_NONE;
        try {
            // Builds the instance as ifJackType.<index>.1.1, so port number 1 is queried as
            // ifJackType.1.1.1; a null result would make getLongValue throw, which lands in the
            // catch.
            SnmpVariable var = SnmpAccess.snmpGet(MIB_CHECK_GBIC_JACK + "." + String.valueOf(index) + ".1.1");
            int value = (int) var.getLongValue();
            // With these two tests the method can only return T, SX, NONE or UNKNOWN.
            if (value == JACKTYPE_RJ45)
                ret = GBICTYPE_T;
            else if (value == JACKTYPE_FIBERSC)
                ret = GBICTYPE_SX;
        } catch (Exception ex) {
            ret = GBICTYPE_UNKNOWN;
        }
        return ret;
    }

    /**
     * Sets the picture of networkPorts[n] from gbicType[n], so both arrays need an entry for n. A
     * T module also gets setReverse(true), and NONE or UNKNOWN remove the media picture, so a port
     * whose query failed at start shows empty.
     */
    private void setMediaType(int n) {
        switch (gbicType[n]) {
        case GBICTYPE_SX:
            networkPorts[n].setMediaType(0);
            break;
        case GBICTYPE_LX:
            networkPorts[n].setMediaType(1);
            break;
        case GBICTYPE_T:
            networkPorts[n].setMediaType(4);
            networkPorts[n].setReverse(true);
            break;
        default:
            networkPorts[n].removeMedia();
            break;
        }
    }

//	コンストラクタ

    public ModuleAT9816GB() {
        // The three steps run in this order; any exception is printed and the constructor still
        // returns normally, leaving a partly built module.
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Sizes the panel from imageWidth and imageHeight, which defineModule sets to 688 by 138,
        // so those must already be set when this runs.
        setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        moduleName = "AT-9816GB";
        basePortCount = 16;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-9816gb.gif";
        imageWidth = 688;
        imageHeight = 138;
    }

    protected void mdInit() throws Exception {
        // Sized from basePortCount, 16 from defineModule, with one SNMP get per port; gbicType[0]
        // holds port 1.
        gbicType = new int[basePortCount];
        for (int i = 0; i < basePortCount; i++)
            gbicType[i] = getGBICType(i + 1);
    }

//	各パーツのレイアウト

    protected void initParts() {

        // Each row gives four values for one port, in the order the single-part addParts calls
        // use. The sixteen rows make two rows of eight at y 54 and 98, with x stepping by 62 from
        // 58 to 492. Row i becomes networkPorts[i], matching gbicType[i].
        networkPorts = addParts(new PartsGBIC(), new int[][] {
            { 58, 54, 32, 10 }, { 120, 54, 32, 10 }, { 182, 54, 32, 10 }, { 244, 54, 32, 10 },
            { 306, 54, 32, 10 }, { 368, 54, 32, 10 }, { 430, 54, 32, 10 }, { 492, 54, 32, 10 },
            { 58, 98, 32, 10 }, { 120, 98, 32, 10 }, { 182, 98, 32, 10 }, { 244, 98, 32, 10 },
            { 306, 98, 32, 10 }, { 368, 98, 32, 10 }, { 430, 98, 32, 10 }, { 492, 98, 32, 10 } });

        // Needs gbicType filled by mdInit and at least as long as networkPorts; a shorter gbicType
        // would throw ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < networkPorts.length; i++)
            setMediaType(i);

        linkLEDs = addParts(new PartsLED(), new int[][] {
            { 71, 42, 5, 5 }, { 134, 42, 5, 5 }, { 197, 42, 5, 5 }, { 259, 42, 5, 5 },
            { 320, 42, 5, 5 }, { 382, 42, 5, 5 }, { 445, 42, 5, 5 }, { 507, 42, 5, 5 },
            { 71, 86, 5, 5 }, { 134, 86, 5, 5 }, { 197, 86, 5, 5 }, { 259, 86, 5, 5 },
            { 320, 86, 5, 5 }, { 382, 86, 5, 5 }, { 445, 86, 5, 5 }, { 507, 86, 5, 5 } });

        addParts(powerLED, 644, 116, 5, 5);
        addParts(rpsLED, 644, 106, 5, 5);
        addParts(terminalPort, 590, 96, 32, 18);
        terminalPort.setImageType(1);
        addParts(resetButton, 643, 95, 7, 7);
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperClaymore(snmpStack, maxPortCount);
    }

//	各パーツの動作定義

    void setNetworkPortsAction() {
        // Each entry names a MIB object with a $ place and the part methods to call, such as
        // turnOnGreen; the same list and argument 1 go to every port.
        PartsAction[] partsAction = new PartsAction[] {
            new PartsAction("ifMauMediaAvailable.$.1", 0, 3L, "turnOnGreen", "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
            new PartsAction("ifMauStatus.$.1", 1, 3L, "removeMedia") };
        setPartsAction(networkPorts, partsAction, 1);
        setContextMenu(networkPorts, 1);
    }

    void setGbicLinkLEDsAction() {
        PartsAction[] partsAction = new PartsAction[] {
            new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
            new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
            new PartsAction("ifOperStatus.$", 1, 1L, "turnOff") };
        setPartsAction(linkLEDs, partsAction, 1);
    }

    void setPowerLEDAction() {
        PartsAction[] partsAction = new PartsAction[] {
            new PartsAction("fanAndPsMainPSUStatus.0", 0, 1L, "turnOnGreen", "turnOnRed") };
        setPartsAction(powerLED, partsAction);
    }

    void setRpsLEDAction() {
        PartsAction[] partsAction = new PartsAction[] {
            new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 1L, "turnOnGreen"),
            new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 2L, "turnOnRed"),
            new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 3L, "turnOff"),
            new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 0L, "turnOff") };
        setPartsAction(rpsLED, partsAction);
    }

    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }

    void setResetButtonAction() {
        setContextMenu(resetButton);
    }

//	マルチスレッドに関するメソッド

    public void open() {

        // Each part gets its actions or context menu first, and startPolling is called last.
        setNetworkPortsAction();
        setGbicLinkLEDsAction();
        setPowerLEDAction();
        setRpsLEDAction();
        setTerminalPortAction();
        setResetButtonAction();

        startPolling();
    }

//	コンフィグレーションの違いをチェック(return : false-同じ/true-違う)

    /**
     * 各ポートのGBIC Typeが初期化時から変わっていればtrue
     *
     * @return boolean
     */
    public boolean isReconfig() {
        boolean ret = false;
        for (int i = 0; i < basePortCount; i++) {
            // Does one SNMP get per port on every call and checks all ports; a port that fails to
            // answer reads as UNKNOWN and is skipped, so it does not count as a change.
            int type = getGBICType(i + 1);
            // For example, a port stored as SX at start that now reads NONE makes the result true;
            // a port stored as UNKNOWN at start that now answers RJ45, and so reads T, also counts
            // as a change.
            if (type != GBICTYPE_UNKNOWN && type != gbicType[i])
                ret = true;
        }
        return ret;
    }

    /**
     * @return boolean
     */
    public boolean reconfig() {
        return true;
    }
}
