/*
 * Draws the AT-9924SP panel of twenty-four ports with duplex LEDs, two RPS LEDs, an RJ45 console
 * port and a reset button, and drives them from SNMP. mdInit reads each port's ifJackType into
 * gbicType, and initParts uses that array to choose each port's media picture, so mdInit must come
 * first. open attaches the MIB actions and context menus, then starts polling. isReconfig reads
 * the jack types again and reports whether any answering port differs from the stored one.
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

public class ModuleAT9924SP extends ModuleTemplate {

//  変数定義
    PartsLED[] duplexLEDs;
    PartsFoil[] networkPorts;
    PartsLED[] rpsLED;
    PartsRJ45 terminalPort = new PartsRJ45();
    PartsReset resetButton = new PartsReset();

    private static final int JACKTYPE_RJ45 = 2;
    private static final int JACKTYPE_FIBERBNC = 5;
    private static final int JACKTYPE_FIBERSC = 8;

    private static final String MIB_CHECK_GBIC_JACK = "ifJackType";

    private static final int GBICTYPE_NONE = 0;
    private static final int GBICTYPE_SX = 1;
    private static final int GBICTYPE_LX = 2;
    private static final int GBICTYPE_T = 3;
    private static final int GBICTYPE_UNKNOWN = -1;

    /**
     * Index i holds the type read for port number i + 1; it is null until mdInit runs.
     */
    public int[] gbicType;

    /**
     * GBIC Type
     *
     * @param index int
     * @return int
     */
    private int getGBICType(int index) {
        int ret = GBICTYPE_NONE;
        try {
            // Port number 1 is queried as ifJackType.1.1.1; a failed get or a null result ends in
            // the catch as UNKNOWN.
            SnmpVariable var = SnmpAccess.snmpGet(MIB_CHECK_GBIC_JACK + "." + String.valueOf(index) + ".1.1");
            int value = (int) var.getLongValue();
            // Fibre BNC as well as fibre SC maps to SX here, so the results are T, SX, NONE or
            // UNKNOWN.
            if (value == JACKTYPE_RJ45)
                ret = GBICTYPE_T;
            else if (value == JACKTYPE_FIBERSC || value == JACKTYPE_FIBERBNC)
                ret = GBICTYPE_SX;
        } catch (Exception ex) {
            ret = GBICTYPE_UNKNOWN;
        }
        return ret;
    }

    /**
     * Only SX and T get a picture; LX, NONE and UNKNOWN all fall through to removeMedia.
     */
    private void setMediaType(int n) {
        switch (gbicType[n]) {
        case GBICTYPE_SX:
            networkPorts[n].setMediaType(5);
            break;
        case GBICTYPE_T:
            networkPorts[n].setMediaType(6);
            break;
        default:
            networkPorts[n].removeMedia();
            break;
        }
    }

//  コンストラクタ

    public ModuleAT9924SP() {
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        moduleName = "AT-9924SP";
        basePortCount = 24;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-9924SP.gif";
        imageWidth = 688;
        imageHeight = 98;
    }

    protected void mdInit() throws Exception {
        // Sized from basePortCount, 24, with one SNMP get per port.
        gbicType = new int[basePortCount];
        for (int i = 0; i < basePortCount; i++)
            gbicType[i] = getGBICType(i + 1);
    }

//  各パーツのレイアウト

    protected void initParts() {
        // Ports are laid out in column pairs: row 0 at (86, 44) and row 1 at (86, 58), so even
        // array indexes, which are odd port numbers, sit on top. Columns step by 35, except for
        // the gap of 42 between 261 and 303.
        networkPorts = addParts(new PartsFoil(), new int[][] {
            { 86, 44, 20, 8 }, { 86, 58, 20, 8 }, { 121, 44, 20, 8 }, { 121, 58, 20, 8 },
            { 156, 44, 20, 8 }, { 156, 58, 20, 8 }, { 191, 44, 20, 8 }, { 191, 58, 20, 8 },
            { 226, 44, 20, 8 }, { 226, 58, 20, 8 }, { 261, 44, 20, 8 }, { 261, 58, 20, 8 },
            { 303, 44, 20, 8 }, { 303, 58, 20, 8 }, { 338, 44, 20, 8 }, { 338, 58, 20, 8 },
            { 373, 44, 20, 8 }, { 373, 58, 20, 8 }, { 408, 44, 20, 8 }, { 408, 58, 20, 8 },
            { 443, 44, 20, 8 }, { 443, 58, 20, 8 }, { 478, 44, 20, 8 }, { 478, 58, 20, 8 } });

        // Reads gbicType, so mdInit must have filled it with at least as many entries as there are
        // ports.
        for (int i = 0; i < networkPorts.length; i++)
            setMediaType(i);

        // Entry i sits 9 pixels left of networkPorts[i] and one pixel lower, for example (77, 45)
        // beside (86, 44).
        duplexLEDs = addParts(new PartsLED(), new int[][] {
            { 77, 45, 5, 5 }, { 77, 59, 5, 5 }, { 112, 45, 5, 5 }, { 112, 59, 5, 5 },
            { 147, 45, 5, 5 }, { 147, 59, 5, 5 }, { 182, 45, 5, 5 }, { 182, 59, 5, 5 },
            { 217, 45, 5, 5 }, { 217, 59, 5, 5 }, { 252, 45, 5, 5 }, { 252, 59, 5, 5 },
            { 295, 45, 5, 5 }, { 295, 59, 5, 5 }, { 330, 45, 5, 5 }, { 330, 59, 5, 5 },
            { 365, 45, 5, 5 }, { 365, 59, 5, 5 }, { 400, 45, 5, 5 }, { 400, 59, 5, 5 },
            { 435, 45, 5, 5 }, { 435, 59, 5, 5 }, { 470, 45, 5, 5 }, { 470, 59, 5, 5 } });

        // Two LEDs, index 0 below index 1 at y 76 and 66; setRpsLEDAction drives both with one
        // action list.
        rpsLED = addParts(new PartsLED(), new int[][] {
            { 640, 76, 5, 5 }, { 640, 66, 5, 5 } });
        addParts(terminalPort, 593, 60, 19, 15);
        terminalPort.setPartsID(102);
        addParts(resetButton, 639, 55, 7, 7);

    }

    /**
     * Overrides the template to report zero extension ports for this module.
     */
    protected int getExtPortCount() {
        return 0;
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperAT9900(snmpStack, maxPortCount);
    }

//  各パーツの動作定義

    void setNetworkPortsAction() {
        PartsAction[] partsAction = new PartsAction[] {
            new PartsAction("ifMauMediaAvailable.$.1", 0, 3L, "turnOnGreen", "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
            new PartsAction("ifMauStatus.$.1", 1, 3L, "removeMedia") };
        setPartsAction(networkPorts, partsAction, 1);
        setContextMenu(networkPorts, 1);
    }

    void setDuplexLEDsAction() {
        PartsAction[] partsAction = new PartsAction[] {
            new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
            new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
            new PartsAction("ifOperStatus.$", 1, 1L, "turnOff") };
        setPartsAction(duplexLEDs, partsAction, 1);
    }

    void setRpsLEDAction() {
        // Each entry names a per-unit MIB object with a $ place and the methods to call, such as
        // turnOnRed; the same list goes to both LEDs.
        PartsAction[] partsAction = new PartsAction[] {
            new PartsAction("fanAndPsPsuPresent.$", 0, 0L, "turnOnGreen", "turnOnRed"),
            new PartsAction("fanAndPsPsuTemperature.$", 0, 1L, "turnOnRed"),
            new PartsAction("fanAndPsPsuPower.$", 0, 1L, "turnOnRed"),
            new PartsAction("fanAndPsPsuType.$", 0, 2L, "turnOff"),
            new PartsAction("fanAndPsPsuFan.$", 0, 1L, "turnOnRed") };
        setPartsAction(rpsLED, partsAction, 1);
    }

    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }

    void setResetButtonAction() {
        setContextMenu(resetButton);
    }

//  マルチスレッドに関するメソッド
    public void open() {
        // Parts are wired first and startPolling is called last.
        setNetworkPortsAction();
        setDuplexLEDsAction();
        setRpsLEDAction();
        setTerminalPortAction();
        setResetButtonAction();
        startPolling();
    }

//  コンフィグレーションの違いをチェック(return : false-同じ/true-違う)

    public boolean isReconfig() {
        boolean ret = false;
        for (int i = 0; i < basePortCount; i++) {
            // Does one SNMP get per port on every call; a port that fails to answer reads as
            // UNKNOWN and is skipped, so it does not count as a change.
            int type = getGBICType(i + 1);
            // For example, a port stored as SX at start that now reads T makes the result true; a
            // port stored as UNKNOWN that now answers counts as a change too.
            if (type != GBICTYPE_UNKNOWN && type != gbicType[i])
                ret = true;
        }
        return ret;
    }

    public boolean reconfig() {
        return true;
    }
}
