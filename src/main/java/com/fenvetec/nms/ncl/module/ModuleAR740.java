/*
 * Draws the AT-AR740 router panel as a ModuleTemplate. It lays out two network and two terminal
 * RJ45 parts, main and RPS power LEDs, two ExpansionAR02x PIC bays and one ExpansionAR04x NSM slot
 * on the panel image. mdInit records one ifIndex per interface kind from the ifType table, and
 * initParts reads which board each of the three slots holds via arSlotHeldBoardIndex.
 * createMenuHelper merges those results with the slots' ISDN and frame relay flags and the bridge
 * port table into a MenuHelperAR700 with RPS enabled. open wires up LED and menu actions, opens
 * all three slots and starts polling.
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

public class ModuleAR740 extends ModuleTemplate {
    PartsRJ45[] networkPorts;
    PartsRJ45[] terminalPorts;
    PartsLED rpsLED = new PartsLED();
    PartsLED mainLED = new PartsLED();
    ExpansionAR02x extPIC0 = new ExpansionAR02x();
    ExpansionAR02x extPIC1 = new ExpansionAR02x();
    ExpansionAR04x extNSM = new ExpansionAR04x();

    private final static long ETHERNET_CSMACD = 6;
    private final static long ISO88023_CSMACD = 7;
    private final static long BASIC_ISDN = 20;
    private final static long PRIMARY_ISDN = 21;
    private final static long PPP = 23;
    private final static long FRAME_RELAY = 32;
    private final static String MIB_ARSLOT = "arSlotHeldBoardIndex.1";
    private boolean frameRelaySupported = false;
    private boolean hasISDN = false;
    /**
     * Passed as true to MenuHelperAR700; createMenuHelper recomputes frameRelaySupported and
     * hasISDN across all three slots.
     */
    private boolean hasRps = true;

    /**
     * Each field holds the ifIndex of the last interface of that kind in mdInit's ifType walk, or
     * 0 if there was none. isFrameRelay and the network port actions test these fields for 0.
     */
    protected int etherIndex = 0;
    protected int isdnBriIndex = 0;
    protected int isdnPriIndex = 0;
    protected int pppIndex = 0;
    protected int frameRelayIndex = 0;

    protected int extPortCount = 0;
    protected int bridgePortCount = 0;

    /**
     * Slot numbers appended to arSlotHeldBoardIndex.1: the two PIC bays are 1 and 2, and the NSM
     * slot is 3.
     */
    private final static int BAY0 = 1;
    private final static int BAY1 = 2;
    private final static int NSM = 3;

    /**
     * Returns the integer after the first dot of the object name, e.g. "ifType.5" gives 5. It
     * returns 0 when there is no dot or the suffix does not parse, such as "ifType.1.2".
     */
    private int getIndexFromSnmpVariable(SnmpVariable var) {
        int ret = 0;

        String objName = var.getOid().getName();
        int index = objName.indexOf(".");
        if (index != -1) {
            String inst = objName.substring(index + 1, objName.length());
            try {
                ret = Integer.parseInt(inst);
            } catch(NumberFormatException ne) {}
        }
        return ret;
    }

    /**
     * Reads arSlotHeldBoardIndex.1.<bay>, e.g. the NSM slot 3 queries "arSlotHeldBoardIndex.1.3".
     * Any failure yields fallback.
     */
    private int getBayHeldIndex(int bay, int fallback) {
        // The caller chooses the fallback: initParts passes 0, and isReconfig passes the stored
        // index so a failed read is not seen as a board change.
        int ret = fallback;
        try {
            SnmpVariable var = SnmpAccess.snmpGet(MIB_ARSLOT + "." + String.valueOf(bay));
            ret = (int)var.getLongValue();
        } catch(Exception e) {}

        return ret;
    }

    /**
     * Init failures are printed and not rethrown, so construction always completes.
     */
    public ModuleAR740() {
        try {
            preInit();
            jbInit();
            postInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the 688 x 202 image size set in defineModule.
     */
    private void jbInit() throws Exception  {
        setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        moduleName = "AT-AR740";
        basePortCount = 2;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-ar740.gif";
        imageWidth = 688;
        imageHeight = 202;
    }

    /**
     * Skips null entries and entries whose getType() is not 1. Any exception stops the walk
     * silently and keeps the indexes found before it.
     */
    protected void mdInit() throws Exception {
        try {
            SnmpVariable[] vars = SnmpAccess.snmpGetN("ifType");

            int count = vars.length;
            for (int i = 0; i < count; i++) {
                SnmpVariable var = vars[i];
                if (var != null && var.getType() == 1) {
                    long type = var.getLongValue();

                    if (type == ETHERNET_CSMACD || type == ISO88023_CSMACD) {
                        etherIndex = getIndexFromSnmpVariable(var);
                    } else if (type == BASIC_ISDN) {
                        isdnBriIndex = getIndexFromSnmpVariable(var);
                    } else if (type == PRIMARY_ISDN) {
                        isdnPriIndex = getIndexFromSnmpVariable(var);
                    } else if (type == PPP) {
                        pppIndex = getIndexFromSnmpVariable(var);
                    } else if (type == FRAME_RELAY) {
                        frameRelayIndex = getIndexFromSnmpVariable(var);
                    }
                }
            }
        } catch(Exception e) {}
    }

    protected void initParts() {
        networkPorts = addParts(new PartsRJ45(), new int[][] {{494, 43, 20, 16},
                                                             {442, 43, 20, 16}});
        for (int i = 0; i < networkPorts.length; i++) {
            networkPorts[i].setPartsID(100);
        }

        terminalPorts = addParts(new PartsRJ45(), new int[][] {{608, 57, 20, 16},
                                                               {556, 57, 20, 16}});
        for (int i = 0; i < terminalPorts.length; i++) {
            terminalPorts[i].setPartsID(102);
        }

        addParts(mainLED, 644, 76, 5, 5);
        addParts(rpsLED, 644, 66, 5, 5);
        addParts(extPIC0, 228, 32, 177, 38);
        extPIC0.setParentModule(this);
        // A failed slot query stores 0 here.
        extPIC0.setExpansionIndex(getBayHeldIndex(BAY0, 0));

        addParts(extPIC1, 32, 32, 177, 38);
        extPIC1.setParentModule(this);
        extPIC1.setExpansionIndex(getBayHeldIndex(BAY1, 0));

        addParts(extNSM, 147, 97, 388, 95);
        extNSM.setParentModule(this);
        // The NSM's board index comes from slot 3, read the same way as the two PIC bays.
        extNSM.setExpansionIndex(getBayHeldIndex(NSM, 0));
    }

    /**
     * The NSM's highest port ifIndex takes precedence, and the PIC bays are consulted only when it
     * is 0. For example, NSM max 10 gives 10 - 2 = 8 expansion ports whatever the PICs report. If
     * everything is 0, it returns 0 and leaves extPortCount as it was.
     */
    protected int getExtPortCount()
    {
        int extPortIfIndex = extNSM.getMaxPortIfIndex();

        if (extPortIfIndex == 0) {
            extPortIfIndex = Math.max(extPIC0.getPortIfIndex(), extPIC1.getPortIfIndex());
        }

        if (extPortIfIndex != 0) {
            extPortCount = extPortIfIndex - basePortCount;
            return extPortCount;
        }

        return 0;
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
    {
        boolean isFrameRelay;

        isFrameRelay = frameRelayIndex != 0 ? true : false;
        // Sets bridgePortCount, which the MenuHelperAR700 constructor below needs, so it must come
        // first.
        SnmpVariable[] vars = getBridgePortIfIndexes();

        // ISDN and frame relay support are true if any of the three slots reports them.
        hasISDN = extPIC0.hasISDNPort() || extPIC1.hasISDNPort() || extNSM.hasISDNPort();
        frameRelaySupported = extPIC0.isFRSpported() || extPIC1.isFRSpported() || extNSM.isFRSpported();

        menuHelper = new MenuHelperAR700(snmpStack, maxPortCount, bridgePortCount, hasRps,
                                         isFrameRelay, frameRelaySupported, hasISDN);
        // Runs after menuHelper is assigned, because setBridgePortsIfIndex casts menuHelper.
        int ports = basePortCount + getExtPortCount();
        if (vars != null) {
            setBridgePortsIfIndex(ports, vars);
        }

        return menuHelper;
    }

    /**
     * Returns null on any SNMP failure, and bridgePortCount then keeps its earlier value.
     */
    protected SnmpVariable[] getBridgePortIfIndexes() {
        SnmpVariable[] vars = null;
        try {
            vars = SnmpAccess.snmpGetN("dot1dBasePortIfIndex");
            bridgePortCount = vars.length;
        } catch(Exception e) {}
        return vars;
    }

    /**
     * Clears keys 1..ports to 0, then maps each bridge port's ifIndex to its 1-based position. For
     * example, vars holding ifIndexes {2, 4} yield 2→1 and 4→2, while 1 and 3 stay 0.
     */
    void setBridgePortsIfIndex(int ports, SnmpVariable[] vars)
    {
        // dot1dBasePortIfIndexにより、実オブジェクト数が変わるため、atBridgePortIfIndexを事前に
        // 初期化しておく
        for (int i = 0; i < ports; i++) {
            ((MenuHelperAR700)menuHelper).setBridgePortIfIndex(i + 1, 0);
        }

        for (int j = 0; j < bridgePortCount; j++) {
            ((MenuHelperAR700)menuHelper).setBridgePortIfIndex((int)vars[j].getLongValue(), j + 1);
        }
    }

    /**
     * Without an Ethernet-type ifIndex from mdInit, the network ports receive no actions or menu.
     */
    void setNetworkPortsAction() {
        if (etherIndex != 0) {
            PartsAction[] partsAction = {new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
                                         new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
                                         new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown")};
            setPartsAction(networkPorts, partsAction, 1);
            setContextMenu(networkPorts, 1);
        }
    }

    void setTerminalPortsAction() {
        setContextMenu(terminalPorts);
    }

    /**
     * Maps fanAndPsRedundantPSUStatus.0 values to the RPS LED: 1 turns it green, 2 red, and 3 or 0
     * turn it off.
     */
    void setRpsLEDAction() {
        PartsAction[] partsAction = {new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 1L, "turnOnGreen"),
                                     new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 2L, "turnOnRed"),
                                     new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 3L, "turnOff"),
                                     new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 0L, "turnOff")};

        setPartsAction(rpsLED, partsAction);
    }

    /**
     * A single action on fanAndPsMainPSUStatus.0 for value 1 that names both turnOnGreen and
     * turnOnRed.
     */
    void setMainLEDAction() {
        PartsAction[] partsAction = {new PartsAction("fanAndPsMainPSUStatus.0", 0, 1L, "turnOnGreen", "turnOnRed")};

        setPartsAction(mainLED, partsAction);
    }

    /**
     * startPolling comes after every LED, port and slot has its actions registered.
     */
    public void open() {
        setNetworkPortsAction();
        setMainLEDAction();
        setTerminalPortsAction();

        extPIC0.open();
        extPIC1.open();
        extNSM.open();

        setRpsLEDAction();

        startPolling();
    }

    /**
     * Returns true if any of the three slots now holds a different board than was recorded in
     * initParts, or if a slot reports its own reconfiguration. A failed slot read uses the stored
     * index and so does not trigger a change.
     */
    public boolean isReconfig() {
        boolean ret = false;

        if (extPIC0.getExpansionIndex() != getBayHeldIndex(BAY0, extPIC0.getExpansionIndex()) || extPIC0.isReconfig() ||
            extPIC1.getExpansionIndex() != getBayHeldIndex(BAY1, extPIC1.getExpansionIndex()) || extPIC1.isReconfig() ||
            extNSM.getExpansionIndex() != getBayHeldIndex(NSM, extNSM.getExpansionIndex()) || extNSM.isReconfig()) {
            ret = true;
        }

        return ret;
    }

    public boolean reconfig() {
        return true;
    }
}
