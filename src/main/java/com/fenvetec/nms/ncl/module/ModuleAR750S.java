/*
 * Draws the front panel of an AT-AR750S router and keeps its state for the menus. The panel has
 * seven network RJ45 ports with one duplex LED each, a terminal port, a power LED, a reset button
 * and two ExpansionAR02x PIC bays whose board indexes come from arSlotHeldBoardIndex. The
 * constructor runs preInit, jbInit and postInit. mdInit walks ifType to record one instance index
 * per interface type, and initParts creates and places the parts. createMenuHelper builds a
 * MenuHelperAR700S from the PICs' ISDN and frame relay flags and the dot1dBasePortIfIndex table.
 * open opens only the PICs that report isPICForAR700S, binds actions and context menus, then
 * starts polling; isReconfig compares the stored bay indexes with fresh reads.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleAR750S extends ModuleTemplate {

        /**
         * Seven ports: indexes 0 and 1 get parts ID 100, indexes 2 to 6 get 103.
         */
        PartsRJ45[] networkPorts;

        PartsRJ45 terminalPort;

        /**
         * Created in initParts, not at field initialisation, so it is null until initParts has
         * run.
         */
        ExpansionAR02x extPIC0;

        ExpansionAR02x extPIC1;

        /**
         * One LED per network port in the same array order; each sits 8 pixels left of and below
         * its port, for example 329,73 for the port at 337,65.
         */
        PartsLED[] duplexLEDs;

        PartsLED powerLED;

        PartsReset resetButton = new PartsReset();

        // The type of 'ifType' for each interface
        private static final long ETHERNET_CSMACD = 6L;

        private static final long ISO88023_CSMACD = 7L;

        private static final long BASIC_ISDN = 20L;

        private static final long PRIMARY_ISDN = 21L;

        private static final long PPP = 23L;

        private static final long FRAME_RELAY = 32L;

        private static final int BAY0 = 1;

        private static final int BAY1 = 2;

        /**
         * Base name for the slot read; getBayHeldIndex appends the bay, so bay 1 gives
         * "arSlotHeldBoardIndex.1.1".
         */
        private final static String MIB_ARSLOT = "arSlotHeldBoardIndex.1";

        /**
         * Recomputed from both PICs on each createMenuHelper call.
         */
        private boolean frameRelaySupported = false;

        private boolean hasISDN = false;

        /**
         * ifTable instance of the first Ethernet interface found by mdInit, or 0 when none; it is
         * the start index for the port actions and for the duplex LEDs' ifOperStatus.
         */
        protected int etherIndex = 0;

        protected int isdnBriIndex = 0;

        protected int isdnPriIndex = 0;

        protected int pppIndex = 0;

        /**
         * Nonzero makes createMenuHelper pass isFrameRelay as true.
         */
        protected int frameRelayIndex = 0;

        /**
         * Row count of dot1dBasePortIfIndex, set by getBridgePortIfIndexes; it stays 0 if the walk
         * fails or returns null.
         */
        protected int bridgePortCount = 0;

        /**
         * Parses the text after the first dot of the OID name as an int, so a name such as
         * "ifType.5" gives 5. A name with no dot, or with a suffix that is not a plain integer
         * such as "5.1", gives 0, which the rest of the class reads as "not found".
         */
        private int getIndexFromSnmpVariable(SnmpVariable var) {
                int ret = 0;
                String objName = var.getOid().getName();
                int index = objName.indexOf(".");                 if (index != -1) {
                        String inst = objName.substring(index + 1,
                                        objName.length());
                        try {
                                ret = Integer.parseInt(inst);
                        } catch (NumberFormatException ne) {
                                                        }
                }

                return ret;
        }

        /**
         * Reads arSlotHeldBoardIndex.1.<bay> for bay 1 or 2. Any failure gives fallback;
         * isReconfig passes the stored index, so a failed read is no change.
         */
        private int getBayHeldIndex(int bay, int fallback) {
                int ret = fallback;

                try {
                        SnmpVariable var = SnmpAccess
                                        .snmpGet(MIB_ARSLOT + "."
                                                        + String.valueOf(bay));

                        // The long value is cast to int. Any exception, including one thrown by a
                        // null result, goes to the catch and leaves fallback.
                        ret = (int) var.getLongValue();
                } catch (Exception e) {
                                        }

                return ret;
        }

    /**
     * An exception in any stage is printed and swallowed, so the object is still created even if
     * setup stops part way.
     */
    public ModuleAR750S(){
        try{
            preInit();
            jbInit();
            postInit();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Uses the image size fields, which defineModule sets to 688 by 138.
        setSize(new Dimension(imageWidth,imageHeight));
    }


        protected int getModelType(int initModelType) {
                // Returns the model type it is given, unchanged.
                return initModelType;
        }


        protected void defineModule(){
        moduleName = "AT-AR750S";
        // Ports on the main board; getExtPortCount subtracts this from the higher PIC port
        // ifIndex.
        basePortCount = 7;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-ar750s.gif";
        imageWidth = 688;
        imageHeight = 138;
        }


        protected void mdInit() throws Exception {
                try {
                        SnmpVariable[] vars;
                        vars = SnmpAccess.snmpGetN("ifType");

                        int count = vars.length;
                        for (int i = 0; i < count; i++) {
                                SnmpVariable var = vars[i];

                                // Only entries whose type code is 1 are read as an ifType value;
                                // any other entry is skipped.
                                if (var != null && var.getType() == 1) {
                                        long type = var.getLongValue();

                                        if (type == ETHERNET_CSMACD
                                                        || type == ISO88023_CSMACD) {
                                                // Only the first Ethernet interface in walk order is
                                                // kept; later Ethernet entries do not replace it.
                                                if (etherIndex == 0) {
                                                        etherIndex = getIndexFromSnmpVariable(var);
                                                }
                                        } else if (type == BASIC_ISDN) {
                                                // Non-Ethernet types overwrite on each match, so
                                                // they hold the last interface of that type in walk
                                                // order.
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
                } catch (Exception e) {
                                        }
        }


        protected void initParts() {
                // Array order is not screen order: index 0 is at x 337, index 1 at x 286, and
                // indexes 2 to 6 run from x 534 down to x 394.
                networkPorts = addParts(new PartsRJ45(),
                                new int[][] { { 337, 65, 20, 16 }, { 286, 65, 20, 16 },
                                                { 534, 65, 20, 16 }, { 499, 65, 20, 16 },
                                                { 464, 65, 20, 16 }, { 429, 65, 20, 16 },
                                                { 394, 65, 20, 16 } });

                for (int i = 0; i < networkPorts.length; i++) {
                        // The i > 1 test splits the two leftmost array entries, ID 100, from the
                        // five others, ID 103.
                        if (i > 1) {
                                networkPorts[i].setPartsID(103);
                        } else {
                                networkPorts[i].setPartsID(100);
                        }
                }

                terminalPort = new PartsRJ45();
                addParts(terminalPort, 590, 90, 20, 16);
                terminalPort.setPartsID(102);

                extPIC0 = new ExpansionAR02x();
                addParts(extPIC0, 38, 80, 177, 38);
                extPIC0.setParentModule(this);
                // A fallback of 0 means a failed read leaves the bay with board index 0.
                extPIC0.setExpansionIndex(getBayHeldIndex(BAY0, 0));

                extPIC1 = new ExpansionAR02x();
                addParts(extPIC1, 38, 33, 177, 38);
                extPIC1.setParentModule(this);
                extPIC1.setExpansionIndex(getBayHeldIndex(BAY1, 0));

                duplexLEDs = addParts(new PartsLED(), new int[][] { { 329, 73, 5, 5 },
                                { 278, 73, 5, 5 }, { 526, 73, 5, 5 }, { 491, 73, 5, 5 },
                                { 456, 73, 5, 5 }, { 421, 73, 5, 5 }, { 386, 73, 5, 5 } });

                powerLED = new PartsLED();
                addParts(powerLED, 638, 105, 5, 5);
                // The power LED is lit once here and has no polled action.
                powerLED.turnOn(2);

                addParts(resetButton, 637, 94, 7, 7);
        }

        /**
         * Takes the larger port ifIndex of the two PICs and subtracts basePortCount, so an ifIndex
         * of 9 gives 9 - 7 = 2 extra ports. It returns 0 when neither PIC reports a port, and it
         * caches nothing.
         */
        protected int getExtPortCount() {
                int extPortIfIndex = Math.max(extPIC0.getPortIfIndex(), extPIC1
                                .getPortIfIndex());
                if (extPortIfIndex != 0) {
                        return extPortIfIndex - basePortCount;
                } else {
                        return 0;
                }
        }

        protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
                boolean isFrameRelay = (frameRelayIndex != 0) ? true : false;
                // Runs before the helper is built, because it sets the bridgePortCount passed to
                // the MenuHelperAR700S constructor.
                SnmpVariable[] vars = getBridgePortIfIndexes();

                hasISDN = extPIC0.hasISDNPort() || extPIC1.hasISDNPort();

                frameRelaySupported = extPIC0.isFRSpported()
                                || extPIC1.isFRSpported();

                // Assigned before setBridgePortsIfIndex, which casts menuHelper to
                // MenuHelperAR700S.
                menuHelper = new MenuHelperAR700S(snmpStack, maxPortCount,
                                bridgePortCount, basePortCount, false, isFrameRelay,
                                frameRelaySupported, hasISDN);

                if (vars != null) {
                        // The clearing count passed here is bridgePortCount, so only ifIndex 1 to
                        // the number of bridge rows is reset first.
                        setBridgePortsIfIndex(bridgePortCount, vars);
                }
                return menuHelper;
        }

        protected SnmpVariable[] getBridgePortIfIndexes() {
                SnmpVariable[] vars = null;
                try {
                        vars = SnmpAccess.snmpGetN("dot1dBasePortIfIndex");
                        if (vars != null) {
                                bridgePortCount = vars.length;
                        }
                } catch (Exception e) {
                                        }
                return vars;
        }

        /**
         * First maps ifIndex 1 to ports to bridge port 0, then maps the ifIndex held in each
         * bridge row i to bridge port i + 1. With ports 3 and rows holding 1, 2 and 5, ifIndex 1
         * and 2 map to 1 and 2, 3 maps to 0, and 5 maps to 3. The clearing loop must run first or
         * it would overwrite the row mappings.
         */
        void setBridgePortsIfIndex(int ports, SnmpVariable[] vars) {
                int i;
                for (i = 0; i < ports; i++) {
                                                ((MenuHelperAR700S) menuHelper).setBridgePortIfIndex(i + 1, 0);
                }

                for (i = 0; i < bridgePortCount; i++) {
                                                ((MenuHelperAR700S) menuHelper).setBridgePortIfIndex(
                                        (int) vars[i].getLongValue(), i + 1);
                }
        }

        void setNetworkPortsAction() {
                // Actions exist only when mdInit found an Ethernet interface; along with speed and
                // link state, ifAdminStatus equal to 2 maps to portDisable.
                if (etherIndex != 0) {
                        PartsAction[] partsAction = {
                                        new PartsAction("ifSpeed.$", 0, 100000000L,
                                                        "turnOnGreen_" + "100"),
                                        new PartsAction("ifSpeed.$", 0, 10000000L,
                                                        "turnOnGreen_" + "10"),
                                        new PartsAction("ifOperStatus.$", 1, 1L,
                                                        "portLinkDown"),
                                        new PartsAction("ifAdminStatus.$", 0, 2L,
                                                        "portDisable") };

                        // Bound starting at etherIndex, the first Ethernet interface found by
                        // mdInit.
                        setPartsAction(networkPorts, partsAction, etherIndex);
                        setContextMenu(networkPorts, etherIndex);
                }
        }

        void setTerminalPortsAction() {
                setContextMenu(terminalPort);
        }

        void setResetButtonAction() {
                setContextMenu(resetButton);
        }

        /**
         * ethIntDuplexMode is read from Ethernet interface 1 up; ifOperStatus, as with the port
         * actions, from etherIndex up.
         */
        void setDuplexLEDsAction() {
                if (etherIndex != 0) {
                        // Each entry carries an OID template with a placeholder, "$" for the
                        // duplex mode and "#" for the operational status, and the two start
                        // indexes in the call below correspond to them as the method comment
                        // describes.
                        PartsAction[] partsAction = {
                                        new PartsAction("ethIntDuplexMode.$", 0, 1L,
                                                        "turnOnGreen", "turnOnOrange"),
                                        new PartsAction("ifOperStatus.#", 1, 1L,
                                                        "turnOff") };

                        setPartsAction(duplexLEDs, partsAction, 1, etherIndex);
                }
        }

        public void open() {
                // A PIC that does not report isPICForAR700S is left unopened, but it still counts
                // in getExtPortCount, createMenuHelper and isReconfig.
                if (extPIC0.isPICForAR700S()) {
                    extPIC0.open();
                }
                if (extPIC1.isPICForAR700S()) {
                    extPIC1.open();
                }
                setNetworkPortsAction();
                setTerminalPortsAction();
                setDuplexLEDsAction();
                setResetButtonAction();

                // Polling starts only after the PICs are opened and every action and context menu
                // is set.
                startPolling();
        }

        /**
         * Re-reads both bays on every call. A changed board index or a PIC
         * reporting reconfiguration gives true; a failed read is no change.
         */
        public boolean isReconfig() {
                boolean ret = false;
                // The condition short-circuits, so once bay 1 differs or reports reconfiguration,
                // bay 2 is neither read nor asked.
                if ((extPIC0.getExpansionIndex() != getBayHeldIndex(BAY0, extPIC0.getExpansionIndex()))
                                || extPIC0.isReconfig()
                                || (extPIC1.getExpansionIndex() != getBayHeldIndex(BAY1, extPIC1.getExpansionIndex()))
                                || extPIC1.isReconfig()) {
                        ret = true;
                }
                return ret;
        }

        public boolean reconfig() {
                // Always reports true and does no work of its own.
                return true;
        }

}
