/*
 * Draws the front panel of an AT-AR745-DC router and keeps its state for the menus. The panel has
 * two network RJ45 ports, two terminal RJ45 ports, a run LED and three expansion areas: two
 * ExpansionAR02x bays and one ExpansionAR04x, each given its board index from
 * arSlotHeldBoardIndex. The constructor runs preInit, jbInit and postInit. mdInit walks ifType to
 * record one instance index per interface type, and initParts places the parts and reads the bay
 * indexes. createMenuHelper combines the expansions' ISDN and frame relay flags, the frame relay
 * index and the dot1dBasePortIfIndex table into a MenuHelperAR700. open binds port actions, opens
 * the children and starts polling, and isReconfig compares the stored bay indexes with fresh
 * reads.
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

public class ModuleAR745DC extends ModuleTemplate {

        /**
         * Two ports built in initParts, each with parts ID 100; when an Ethernet interface exists,
         * setNetworkPortsAction binds them starting at interface index 1.
         */
        PartsRJ45[] networkPorts;

        /**
         * Two ports with parts ID 102 that get only a context menu, no polled actions.
         */
        PartsRJ45[] terminalPorts;

        PartsLED runLED = new PartsLED();

        /**
         * Expansion in bay 1 (BAY0), drawn at x 228.
         */
        ExpansionAR02x extPIC0 = new ExpansionAR02x();

        /**
         * Expansion in bay 2 (BAY1), drawn at x 32.
         */
        ExpansionAR02x extPIC1 = new ExpansionAR02x();

        /**
         * Expansion in bay 3 (NSM); getExtPortCount uses its port ifIndex ahead of the two PIC
         * bays.
         */
        ExpansionAR04x extNSM = new ExpansionAR04x();

        // The type of 'ifType' for each interface
        private static final long ETHERNET_CSMACD = 6L;

        private static final long ISO88023_CSMACD = 7L;

        private static final long BASIC_ISDN = 20L;

        private static final long PRIMARY_ISDN = 21L;

        private static final long PPP = 23L;

        private static final long FRAME_RELAY = 32L;

        /**
         * Base name for the slot read; getBayHeldIndex appends the bay, so bay 2 gives
         * "arSlotHeldBoardIndex.1.2".
         */
        private final static String MIB_ARSLOT = "arSlotHeldBoardIndex.1";

        /**
         * Recomputed from all three expansions on each createMenuHelper call and passed to
         * MenuHelperAR700.
         */
        private boolean frameRelaySupported = false;

        private boolean hasISDN = false;

        private boolean hasRps = false;

        /**
         * ifTable instance of an Ethernet interface found by mdInit, or 0 when none was found; 0
         * leaves the network ports without actions.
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
         * Set by getExtPortCount only when an expansion reports a nonzero port ifIndex; otherwise
         * it keeps its previous value.
         */
        protected int extPortCount = 0;

        /**
         * Row count of dot1dBasePortIfIndex, set by getBridgePortIfIndexes and passed to
         * MenuHelperAR700; it stays 0 if that walk fails.
         */
        protected int bridgePortCount = 0;

        /**
         * Bay numbers appended to MIB_ARSLOT; BAY0 is 1, BAY1 is 2, NSM is 3.
         */
        private static final int BAY0 = 1;

        private static final int BAY1 = 2;

        private static final int NSM = 3;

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
         * Reads arSlotHeldBoardIndex.1.<bay> for bay 1, 2 or 3. Any failure gives
         * fallback; isReconfig passes the stored index, so a failed read is no change.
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
    public ModuleAR745DC(){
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
        // Uses the image size fields, which defineModule sets to 688 by 202.
        setSize(new Dimension(imageWidth,imageHeight));
    }


        protected void defineModule(){
        moduleName = "AT-AR745-DC";
        // Ports on the main board; getExtPortCount subtracts this from the highest expansion port
        // ifIndex, and createMenuHelper adds it back.
        basePortCount = 2;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-ar745dc.gif";
        imageWidth = 688;
        imageHeight = 202;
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

                                        // A match overwrites any earlier one, so each index holds
                                        // the last interface of that type in walk order.
                                        if (type == ETHERNET_CSMACD
                                                        || type == ISO88023_CSMACD) {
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
                } catch (Exception e) {
                                        }
        }


        protected void initParts() {
                networkPorts = addParts(new PartsRJ45(),
                                new int[][] { { 494, 43, 20, 16 }, { 442, 43, 20, 16 } });
                for (int i = 0; i < networkPorts.length; i++) {
                        networkPorts[i].setPartsID(100);
                }
                terminalPorts = addParts(new PartsRJ45(), new int[][] {
                                { 608, 57, 20, 16 }, { 556, 57, 20, 16 } });
                for (int i = 0; i < terminalPorts.length; i++) {
                        terminalPorts[i].setPartsID(102);
                }

                addParts(runLED, 644, 76, 5, 5);
                // The run LED is lit once here and has no polled action.
                runLED.turnOn(2);

                addParts(extPIC0, 228, 32, 177, 38);
                extPIC0.setParentModule(this);
                // A fallback of 0 means a failed read leaves the bay with board index 0.
                extPIC0.setExpansionIndex(getBayHeldIndex(BAY0, 0));

                addParts(extPIC1, 32, 32, 177, 38);
                extPIC1.setParentModule(this);
                extPIC1.setExpansionIndex(getBayHeldIndex(BAY1, 0));

                addParts(extNSM, 147, 97, 388, 95);
                extNSM.setParentModule(this);
                extNSM.setExpansionIndex(getBayHeldIndex(NSM, 0));

                         }

        /**
         * The NSM's highest port ifIndex takes precedence, and only when it is 0 are the two PIC
         * bays used, taking the larger of the two. The count is that ifIndex minus basePortCount,
         * so an ifIndex of 6 gives 6 - 2 = 4 extra ports. With no expansion ports it returns 0.
         */
        protected int getExtPortCount() {
                int extPortIfIndex = extNSM.getMaxPortIfIndex();
                if (extPortIfIndex == 0) {
                        extPortIfIndex = Math.max(extPIC0.getPortIfIndex(), extPIC1
                                        .getPortIfIndex());
                }
                if (extPortIfIndex != 0) {
                        extPortCount = extPortIfIndex - basePortCount;
                        return extPortCount;
                } else {
                        return 0;
                }
        }

        protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
                boolean isFrameRelay = (frameRelayIndex != 0) ? true : false;
                // Runs before the helper is built, because it sets the bridgePortCount passed to
                // the MenuHelperAR700 constructor.
                SnmpVariable[] vars = getBridgePortIfIndexes();

                hasISDN = extPIC0.hasISDNPort() || extPIC1.hasISDNPort()
                                || extNSM.hasISDNPort();

                frameRelaySupported = extPIC0.isFRSpported()
                                || extPIC1.isFRSpported() || extNSM.isFRSpported();

                // Assigned before setBridgePortsIfIndex, which casts menuHelper to
                // MenuHelperAR700.
                menuHelper = new MenuHelperAR700(snmpStack, maxPortCount,
                                bridgePortCount, hasRps, isFrameRelay,
                                frameRelaySupported, hasISDN);

                // Total ports, base plus expansion, used to clear ifIndex slots 1 to ports before
                // the bridge rows are mapped.
                int ports = basePortCount + getExtPortCount();
                if (vars != null) {
                        setBridgePortsIfIndex(ports, vars);
                }
                return menuHelper;
        }

        protected SnmpVariable[] getBridgePortIfIndexes() {
                SnmpVariable[] vars = null;
                try {
                        vars = SnmpAccess.snmpGetN("dot1dBasePortIfIndex");
                        bridgePortCount = vars.length;
                } catch (Exception e) {
                                        }
                return vars;
        }

        /**
         * First maps ifIndex 1 to ports to bridge port 0, then maps the ifIndex held in each
         * bridge row j to bridge port j + 1. With ports 4 and rows holding 1 and 2, ifIndex 1 maps
         * to 1, 2 maps to 2, and 3 and 4 map to 0. The clearing loop must come first or it would
         * overwrite the row mappings.
         */
        void setBridgePortsIfIndex(int ports, SnmpVariable[] vars) {
                for (int i = 0; i < ports; i++) {
                                                ((MenuHelperAR700) menuHelper).setBridgePortIfIndex(i + 1, 0);
                }

                for (int j = 0; j < bridgePortCount; j++) {
                                                ((MenuHelperAR700) menuHelper).setBridgePortIfIndex(
                                        (int) vars[j].getLongValue(), j + 1);
                }
        }

        void setNetworkPortsAction() {
                // Actions exist only when mdInit found an Ethernet interface; they read ifSpeed
                // for the 100 and 10 green states and ifOperStatus for link down.
                if (etherIndex != 0) {
                        PartsAction[] partsAction = {
                                        new PartsAction("ifSpeed.$", 0, 100000000L,
                                                        "turnOnGreen_" + "100"),
                                        new PartsAction("ifSpeed.$", 0, 10000000L,
                                                        "turnOnGreen_" + "10"),
                                        new PartsAction("ifOperStatus.$", 1, 1L,
                                                        "portLinkDown") };

                        setPartsAction(networkPorts, partsAction, 1);
                        setContextMenu(networkPorts, 1);
                }
        }

        void setTerminalPortsAction() {
                setContextMenu(terminalPorts);
        }

        /**
         * Port actions, context menus and the children are all set up before startPolling.
         */
        public void open() {
                setNetworkPortsAction();
                setTerminalPortsAction();
                extPIC0.open();
                extPIC1.open();
                extNSM.open();
                startPolling();
        }

        /**
         * Re-reads all three bays on every call. A changed board index or a child
         * reporting reconfiguration gives true; a failed read is no change.
         */
        public boolean isReconfig() {
                // The condition short-circuits, so once one bay differs, the later bays are
                // neither read nor asked isReconfig.
                boolean ret = false;
                if ((extPIC0.getExpansionIndex() != getBayHeldIndex(BAY0, extPIC0.getExpansionIndex()))
                                || extPIC0.isReconfig()
                                || (extPIC1.getExpansionIndex() != getBayHeldIndex(BAY1, extPIC1.getExpansionIndex()))
                                || extPIC1.isReconfig()
                                || (extNSM.getExpansionIndex() != getBayHeldIndex(NSM, extNSM.getExpansionIndex()))
                                || extNSM.isReconfig()) {
                        ret = true;
                }

                return ret;
        }

        public boolean reconfig() {
                // Always reports true and does no work of its own.
                return true;
        }

}
