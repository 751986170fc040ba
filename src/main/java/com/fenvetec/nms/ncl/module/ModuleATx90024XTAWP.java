/*
 * Draws the front panel of a stackable switch and drives its parts from SNMP values. The
 * constructor probes the power and fan boards to light their LEDs, works out which stack member
 * the panel shows, derives that member's port ifIndex base and builds parts for its two expansion
 * bays, and only then runs the template's init steps. open() repeats the stack and expansion
 * lookup, binds the 24 network ports, the duplex LEDs, the management and terminal ports and the
 * reset button to SNMP-driven actions, and starts polling; close() shuts the template and each
 * expansion part. The stack-list methods map each member's product type text to a sysObjectID.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;
import java.awt.HeadlessException;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleATx90024XTAWP
	extends ModuleTemplate {
	/**
	 * Filled by initParts with 24 ports laid out in column pairs, top row first, so index 0 is the
	 * top of column one and index 1 its bottom.
	 */
	PartsRJ45[] networkPorts;
    /**
     * One LED per network port, in the same order as networkPorts, so the same ifIndex base lines
     * each LED up with its port.
     */
    PartsLED[] duplexLED;
    PartsReset resetButton = new PartsReset();
    transient PartsLED powerLED1 = new PartsLED();
    transient PartsLED powerLED2 = new PartsLED();
    transient PartsLED fanLED = new PartsLED();
    PartsRJ45 eth0Port = new PartsRJ45();
    PartsRJ45 terminalPort = new PartsRJ45();


    private final String SYSOID_12XTS = ".1.3.6.1.4.1.207.1.14.70";
    private final String SYSOID_24XT = ".1.3.6.1.4.1.207.1.14.75";
    private final String SYSOID_24XS = ".1.3.6.1.4.1.207.1.14.76";
    private final String SYSOID_24XTN = ".1.3.6.1.4.1.207.1.14.77";

    //EXP Module ID
    private static final String XEM_STK = "285";
    private static final String XEM_12T = "274";
    private static final String XEM_12S = "273";
    private static final String XEM_1XP = "272";

    //Expansion Module
    private int maxNumXems = 2;
    private int stackID;
    private int stackCtr = 0;
    private int ctr = 0;
    private final int MAX_STACK_NUM = 8;

    //Jack types
    private static final int JACK_TYPE_OTHER = 1;
    private static final int JACK_TYPE_RJ45 = 2;
    private static final int JACK_TYPE_RJ45S = 3;
    private static final int JACK_TYPE_FIBRESC = 8;
    private static final int JACK_TYPE_FIBREMIC = 9;
    private static final int JACK_TYPE_FIBREST = 10;
    private static final int JACK_TYPE_MTRJ = 12;
    private static final int JACK_TYPE_FIBRELX = 14;

    /**
     * Sized from maxNumXems at field initialisation, so it holds one slot per bay; createExpansion
     * replaces the array on every run.
     */
    private ExpansionBase[] xemParts = new ExpansionBase[maxNumXems];
    private int nextExpansionIfIndex; //ifIndex for n+1th expansion
    private int portIfIndexBase = 0;
    String bay = "";
    int[] module;

    /**
     * The constructor prints any exception and returns. A failure partway leaves the panel only
     * partly set up.
     */
    public ModuleATx90024XTAWP() {
        try {
            // The order matters: setStackID must run before the port actions are set, because it
            // fills portIfIndexBase and xemParts. An exception there is printed and the panel is
            // still built.
            definePSBModule();
            try {
                setStackID();
            } catch (Exception e) {
                e.printStackTrace();
            }
            preInit();
            jbInit();
            postInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the panel from imageWidth and imageHeight, which defineModule sets to 688 by 173.
     */
    private void jbInit() throws Exception {
        //setting panel size
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    //sets the icon, maxportcount, and img attr
    protected void defineModule() {
        moduleName = "AT-x900-24XT";
        basePortCount = 24;
        maxNumXems = 2;
        imageName = "/com/fenvetec/nms/ncl/module/image/" + "at-x900-24xt" + ".gif";
        imageWidth = 688;
        imageHeight = 173;

    }

    public boolean getPrivateStackModule() {
        return true;
    }

/*
 * Counts the stack members and records their ids in <module>.
 */
    protected int getDeviceCount() {
        System.out.println("getDeviceCount");
        SnmpVariable snmpValue = null;
        int count = 0;

        for (int index = 1; index <= MAX_STACK_NUM; index++) {
            try {
                snmpValue = SnmpAccess.snmpGet("vcstackId." + index);
                if (Integer.parseInt(snmpValue.getStringValue()) <= MAX_STACK_NUM) {
                    module[count] = (int) snmpValue.getLongValue();
                    count++;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * Returns one sysObjectID per counted stack member, in vcstackId order. An entry is "" when
     * the product type was unreadable or matched no known type.
     */
    public String[] getPrivateStackInfo() {
        System.out.println("getPrivateStackInfo");
        module = new int[MAX_STACK_NUM];
        int deviceCount = getDeviceCount();
        String[] device = new String[deviceCount];
        System.out.println("*********** device.length: " + device.length);
        for (int index = 0; index < device.length; index++) {
            device[index] = getSysObjectID(module[index]);
        }
        return device;
    }

//24XT: .1.3.6.1.4.1.207.1.14.75
//12XT/S: .1.3.6.1.4.1.207.1.14.70
//24XS:.1.3.6.1.4.1.207.1.14.76
//24XT-N:.1.3.6.1.4.1.207.1.14.77
    private String getSysObjectID(int moduleIndex) {
        String sysoid = "";
        try {
            System.out.println("getSysObjectID");
            SnmpVariable snmpValue = SnmpAccess.snmpGet("vcstackProductType." +
                moduleIndex);
            if (snmpValue.getStringValue().indexOf("x900-12XT/S") >= 0) {
                sysoid = SYSOID_12XTS;
            }
            if (snmpValue.getStringValue().indexOf("x900-24XT") >= 0) {
                sysoid = SYSOID_24XT;
            }
            if (snmpValue.getStringValue().indexOf("x900-24XS") >= 0) {
                sysoid = SYSOID_24XS;
            }
            if (snmpValue.getStringValue().indexOf("x900-24XT-N") >= 0) {
                sysoid = SYSOID_24XTN;
            }
        }
        catch (Exception ex) {
        }
        return sysoid;
    }

    /*************************************************************************************** 
     * Checks the circuit board type. Pwr01ac.1.3.6.1.4.1.207.8.4.4.1.1.213 
     * Fan .1.3.6.1.4.1.207.8.4.4.1.1.215 
     *****************************************************************************************/

    protected void definePSBModule() {
        String MIB_PSB_BOARD_ID =
            ".1.3.6.1.4.1.207.8.4.4.3.10.4.1.1.4"; //board type
        String PWR01_AC_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.1.1.213";
        String FAN01_BOARD_ID = ".1.3.6.1.4.1.207.8.4.4.1.1.215";

        for (int i = 1; i <= 2; i++) {
            SnmpVariable snmpValue = null;
            try {
                //probe a PSB's board type
                snmpValue = SnmpAccess.snmpGet(MIB_PSB_BOARD_ID + "." + 1 + "." +
                    i);
                String boardType = snmpValue.getOidValue().toString();
                switch (i) {
                    case 1:
                        if (boardType.equals(PWR01_AC_BOARD_ID)) {
                            powerLED1.turnOn(2);
                        }
                        else if (boardType.equals(FAN01_BOARD_ID)) {
                            fanLED.turnOn(2);
                        }
                        break;
                    case 2:
                        if (boardType.equals(PWR01_AC_BOARD_ID)) {
                            powerLED2.turnOn(2);
                        }
                        else if (boardType.equals(FAN01_BOARD_ID)) {
                            fanLED.turnOn(2);
                        }
                        break;
                    default:
                        break;

                }
            }
            catch (Exception ex) {
            }
        }
    } //definePSBModule()

    protected void initParts() {

        networkPorts = addParts(new PartsRJ45(),
                                             new int[][] {
                                             {75, 35, 20, 16}, {
                                             75, 53, 20, 16}, {110, 35, 20, 16}
                                             ,
                                             {110, 53, 20, 16}, {
                                             145, 35, 20, 16}, {
                                             145, 53, 20, 16}, {180, 35, 20, 16}
                                             ,
                                             {180, 53, 20, 16}, {
                                             215, 35, 20, 16}, {
                                             215, 53, 20, 16}, {250, 35, 20, 16}
                                             ,
                                             {250, 53, 20, 16}, {
                                             293, 35, 20, 16}, {
                                             293, 53, 20, 16}, {328, 35, 20, 16}
                                             ,
                                             {328, 53, 20, 16}, {
                                             363, 35, 20, 16}, {
                                             363, 53, 20, 16}, {398, 35, 20, 16}
                                             ,
                                             {398, 53, 20, 16}, {
                                             433, 35, 20, 16}, {
                                             433, 53, 20, 16}, {468, 35, 20, 16}
                                             ,
                                             {468, 53, 20, 16}});
        // Even indexes are the top-row ports (y = 35), and each of them is drawn reversed.
        for (int i = 0; i < networkPorts.length; i += 2) {
            networkPorts[i].setReverse(true);
        }
        duplexLED = addParts(new PartsLED(),
                                         new int[][] {
                                         {67, 43, 5, 5}, {67, 57, 5, 5}, {102, 43, 5, 5}, {102, 57, 5, 5}, {137, 43, 5, 5}, {137, 57, 5, 5}, {
                                         172, 43, 5, 5}, {172, 57, 5, 5}, {207, 43, 5, 5}, {207, 57, 5, 5}, {242, 43, 5, 5}, {242, 57, 5, 5}, {285, 43, 5, 5}, {
                                         285, 57, 5, 5}, {320, 43, 5, 5}, {320, 57, 5, 5}, {355, 43, 5, 5}, {355, 57, 5, 5}, {390, 43, 5, 5}, {390, 57, 5, 5}, {
                                         425, 43, 5, 5}, {425, 57, 5, 5}, {460, 43, 5, 5}, {460, 57, 5, 5}});
        // The terminal port is given parts ID 102 and the management port 103.
        addParts(terminalPort, 599, 81, 20, 16);
        terminalPort.setPartsID(102);

        addParts(resetButton, 639, 69, 7, 7);

        addParts(eth0Port, 560, 81, 20, 16);
        eth0Port.setPartsID(103);

        addParts(powerLED1, 640, 80, 5, 5);

        addParts(powerLED2, 640, 90, 5, 5);

        addParts(fanLED, 640, 100, 5, 5);
    } //initParts()

    /*
     * Creates the xem expansion module matching the expansion module's id.
     */
    private ExpansionBase createXem(int moduleId, int stackId,
                                    SnmpVariable slotVar) {
        String slotID = slotVar.getStringValue();
        if (slotID.equals(XEM_STK)) {
            int x = getPortIfIndex(XEM_STK, moduleId, stackId);
            return new ExpansionSlotXEMSTK(x, stackId);
        }
        else if (slotID.equals(XEM_12T)) {
            int x = getPortIfIndex(XEM_12T, moduleId, stackId);
            return new ExpansionSlotXEM12T(x, 12);
        }
        else if (slotID.equals(XEM_12S)) {
            int x = getPortIfIndex(XEM_12S, moduleId, stackId);
            return new ExpansionSlotXEM12S(x, 12);
        }
        else if (slotID.equals(XEM_1XP)) {
            int x = getPortIfIndex(XEM_1XP, moduleId, stackId);
            return new ExpansionSlotXEM1XP(x, 1);
        }

        return null;
    }

    /*
     * Get the number of ports attached
     */
    protected int getExtPortCount() {
        // Starts at 1 and adds each present expansion's port count. If the two bays report 12 and
        // 1, the result is 14.
        int num = 1;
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

    /*
     *get the port index base
     *ifIndex=(vcstackId+4)*1000+1
     */
    protected int getPortIfIndexBase(int stackID) {
        int ifIndex = 0;
        String execMib = "vcstackId." + String.valueOf(stackID);
        SnmpVariable vcStackID = null;
        vcStackID = SnmpAccess.snmpGet(execMib);
        ifIndex = Integer.parseInt(vcStackID.getStringValue());
        ifIndex = (ifIndex + 4) * 1000 + 1; //"1" means the port 1
        return ifIndex;
    }

    /*
     * get the interface index of the attached ports
     */
    protected int getPortIfIndex(String xem, int moduleId, int stackId) {
        int ifIndex = 0;
        String execMib = "xemInfoXemId." + stackId;
        String execMib2 = "xemInfoBayId." + stackId;
        //get the xemInfoXemId for the execMib
        SnmpVariable xemID = new SnmpVariable(execMib);
        SnmpVariable bayID = new SnmpVariable(execMib2);

        xemID = SnmpAccess.getSnmpSession().getnext(xemID);
        bayID = SnmpAccess.getSnmpSession().getnext(bayID);

        String temp = xemID.toString();
        /*
         * The result of getnext includes the oid it returned (ie. xemInfoXemId.1)
         * plus its value. Checking the toString() with indexOf keeps the walk
         * inside this stack member's entries while the value is compared with
         * the wanted xem id.
         */
        try {
            // Both columns must advance together so that bayID stays in the same row as xemID.
            while (temp.indexOf(execMib) != -1) { //stay within this stack member's xemInfoXemId entries
                if (xemID.getStringValue().equals(xem)) {
                    String bayStr = bayID.getStringValue();
                    ifIndex = Integer.parseInt(bayStr);
                    ifIndex = (moduleId) * 100 + (stackId + 4) * 1000 + 1;
                    // "1" means this is interface port 1 of the expansion module.
                    break;
                }
                xemID = SnmpAccess.getSnmpSession().getnext(xemID);
                bayID = SnmpAccess.getSnmpSession().getnext(bayID);
                temp = xemID.toString();
            }
        }
        catch (HeadlessException ex) {
            ex.printStackTrace();
        }
        catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return ifIndex;
    }

    /*
     * Get the menuHelper
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperAWPx900(snmpStack, maxPortCount);
    }

    /**
     * The rules are keyed by MIB object, with "$" standing for the port. The three ifSpeed rules
     * select the 10M, 100M or 1G state. The last four rules cover link down, the STP port state
     * and the disabled state.
     */
    void setNetworkPortsAction() {
        PartsAction[] partsAction = {
            new PartsAction("ifSpeed.$", 0, 10000000L,
                            "turnOnGreen_10"),
            new PartsAction("ifSpeed.$", 0, 100000000L,
                            "turnOnGreen_100"),
            new PartsAction("ifSpeed.$", 0, 1000000000L,
                            "turnOnGreen_1000"),
            new PartsAction("ifOperStatus.$", 1, 1L,
                            "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 1L,
                            "turnOnYellow"),
            new PartsAction("dot1dStpPortEnable.$", 0, 2L,
                            "portLinkDown"),
            new PartsAction("ifAdminStatus.$", 0, 2L,
                            "portDisable")
        };
        // Both calls use the portIfIndexBase that setStackID computed, so setStackID must run
        // before this method.
        setPartsAction(networkPorts, partsAction, portIfIndexBase);
        setContextMenu(networkPorts, portIfIndexBase);
    }

    /*
     * set the action for the duplexLED
     */
    void setDuplexLEDsAction() {
        // The dot3StatsDuplexStatus values 3, 2 and 1 give green, orange and off. The STP port
        // state rule also turns the LED off.
        PartsAction[] partsAction = {
            new PartsAction("dot3StatsDuplexStatus.$", 0, 3L,
                            "turnOnGreen"),
            new PartsAction("dot3StatsDuplexStatus.$", 0, 2L,
                            "turnOnOrange"),
            new PartsAction("dot3StatsDuplexStatus.$", 0, 1L,
                            "turnOff"),
            new PartsAction("dot1dStpPortState.$", 0, 1L,
                            "turnOff")
        };
        setPartsAction(duplexLED, partsAction, portIfIndexBase);
    }

    /*
     * sets the action for the ethernet port
     */
    final void setEthPortAction() {
        // This rule set has no STP rules, unlike the network ports, and it uses base 1 instead of
        // the stack member's ifIndex base.
        PartsAction[] partsAction = {
            new PartsAction("ifSpeed.$", 0, 10000000L,
                            "turnOnGreen_10"),
            new PartsAction("ifSpeed.$", 0, 100000000L,
                            "turnOnGreen_100"),
            new PartsAction("ifSpeed.$", 0, 1000000000L,
                            "turnOnGreen_1000"),
            new PartsAction("ifOperStatus.$", 1, 1L,
                            "portLinkDown"),
            new PartsAction("ifAdminStatus.$", 0, 2L,
                            "portDisable")
        };
        setPartsAction(eth0Port, partsAction, 1);
        setContextMenu(eth0Port, 1);
    }

    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }

    void setResetButtonAction() {
        setContextMenu(resetButton);
    }

/* Sets the stackID to the index of the stack member matching getGroupIndex(),
 * then computes the port ifIndex base and creates the expansion modules.
 */
    private void setStackID() {

        SnmpVariable snmpValue = null;
        int count = 0;
        int index;
        long value = 0;
        int stackID = 1; //Default at 1 when no matching stack member is found.
        for (index = 1; index <= MAX_STACK_NUM; index++) {
            try {
                snmpValue = SnmpAccess.snmpGet("vcstackId." + index);
                value = Integer.parseInt(snmpValue.getStringValue());
                if (value <= MAX_STACK_NUM) {
                    count++;
                }
                if (count == getGroupIndex()) {
                    System.out.println("getGroupIndex: " + getGroupIndex());
                    stackID = index;

                    break;
                }
            }
            catch (Exception e) {

            }
        }
        this.stackID = stackID; //set the stackID
        // Exceptions from getPortIfIndexBase reach the caller here, and createExpansion is then
        // skipped. The constructor catches them; open() does not.
        portIfIndexBase = getPortIfIndexBase(this.stackID);
        createExpansion(this.stackID);
    } // end setStackID

    /*
     *Create expansion modules
     */
    private void createExpansion(int stackId) {
        // Removes the parts from the previous run first, because the constructor and each open()
        // both rebuild the expansions. Without this step, old parts would stay on the front panel.
        for (int i = 0; xemParts != null && i < maxNumXems; i++) {
            if (xemParts[i] != null) {
                frontPanel.remove(xemParts[i]);
            }
        }
        xemParts = new ExpansionBase[maxNumXems];
        nextExpansionIfIndex = 0;
        String execMib = "xemInfoXemId." + String.valueOf(stackId);
        String execMib2 = "xemInfoBayId." + String.valueOf(stackId);
        SnmpVariable xemVar = new SnmpVariable(execMib);
        SnmpVariable bayVar = new SnmpVariable(execMib2);

        // Each pass advances both columns one row from the previous result. Once the returned OID
        // leaves this member's xemInfoXemId entries, no further parts are created. A failure on
        // one row is swallowed and the loop moves on to the next pass.
        for (int i = 0; i < maxNumXems; i++) {
            try {
                xemVar = SnmpAccess.getSnmpSession().getnext(xemVar);
                bayVar = SnmpAccess.getSnmpSession().getnext(bayVar);
                int modId = (int) bayVar.getLongValue();
                //If the xemVar's oid does not exist, getnext returns the next oid instead.
                if (xemVar != null && xemVar.toString().indexOf(execMib) != -1) {
                    xemParts[i] = createXem(modId, stackId, xemVar);
                    if (xemParts[i] != null) {
                        xemParts[i].setParentModule(this);
                        // The first expansion of each run gets 0. Every later one gets 1.
                        xemParts[i].setExpansionIndex(nextExpansionIfIndex);
                        nextExpansionIfIndex = 1;
                        // Bay 1 is drawn at x 61 and bay 2 at x 281. A part for any other bay
                        // value is created and opened but never added to the panel.
                        if (bayVar.getLongValue() == 1) {
                            addParts(xemParts[i], 61, 89, 213, 67);
                        }
                        else if (bayVar.getLongValue() == 2) {
                            addParts(xemParts[i], 281, 89, 213, 67);
                        }
                    }
                }
            }
            catch (Exception ex) {
            }
        }
    }

/*
 * Opens all of the modules available.				   
 */
    public void open() {
        // setStackID runs first so that the port actions and the expansion loop below see the
        // current ifIndex base and xemParts.
        setStackID();
        setNetworkPortsAction();
        setDuplexLEDsAction();
        setEthPortAction();
        setTerminalPortAction();
        setResetButtonAction();

        for (int i = 0; i < maxNumXems; i++) {
            if (xemParts[i] != null) {
                xemParts[i].open();
            }
        }
        // Polling starts only after every action and expansion has been set up.
        startPolling();
    } //open()

/*
 * the close call, closes the modules.
 */
    public void close() {

        // The template is closed before the expansion parts, and each present expansion is closed
        // in turn.
        super.close();

        for (int i = 0; i < maxNumXems; i++) {
            if (xemParts[i] != null) {
                xemParts[i].close();
            }
        }
    } //close()


} //class
