/*
 * Draws the front panel of one 48-port PoE stack unit and binds each part to SNMP values so that
 * polling can update its look. It places 48 RJ45 ports with their LEDs, two combo slots that each
 * have an SFP part and an RJ45 part, mini-GBIC, stack and power LEDs, a console port and a reset
 * button. The constructor and initParts only place parts. open() then resolves this unit's stack
 * ID, reads its starting port from that ID, picks each combo slot's media, binds all actions and
 * starts polling, in that order. getPrivateStackInfo separately maps each detected stack member to
 * an object ID by matching its product name.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Module8000S48Poe extends ModuleTemplate {

    /**
     * Object IDs returned by getSysObjectID, one for each product-name substring it tests.
     */
    private final String SYSOID_24 = ".1.3.6.1.4.1.207.1.4.126";
    private final String SYSOID_24POE = ".1.3.6.1.4.1.207.1.4.127";
    private final String SYSOID_48 = ".1.3.6.1.4.1.207.1.4.128";
    private final String SYSOID_48POE = ".1.3.6.1.4.1.207.1.4.129";
    /**
     * Highest stack unit number. It is also the size of the module array, and a read value above
     * it counts as no unit.
     */
    private final int MAX_STACK_NUM = 6;
    /**
     * Compared case-insensitively with swIfTransceiverType, and also the default that getPortType
     * returns when the read fails.
     */
    private static final String COMBO_REGULAR = "comboRegular";
    private static final String COMBO_FIBER = "comboFiberOptics";
    /**
     * Module indices from rlPhdModuleIndex, packed at the front by getDeviceCount. Only the first
     * count entries are meaningful.
     */
    int[] module;

    PartsRJ45[] networkPorts;
    PartsLED[] duplexLED;
    PartsLED[] miniGbicLED;
    PartsLED[] stackLED;
    PartsReset resetButton = new PartsReset();
    PartsLED pwrLED = new PartsLED();
    PartsRS232C terminalPort = new PartsRS232C();
    PartsFoil sfpPort1 = new PartsFoil();
    PartsFoil sfpPort2 = new PartsFoil();
    PartsRJ45 rj45Port1 = new PartsRJ45();
    PartsRJ45 rj45Port2 = new PartsRJ45();

    /**
     * Stack unit number from 1 to MAX_STACK_NUM, set by setStackID. It selects both the
     * starting-port OID and the stack LED.
     */
    private int stackID;
    /**
     * First port index of this unit. The 48 network ports start here and the combo slots are
     * startPort+48 and startPort+49.
     */
    private int startPort;

    //Construct the panel
    public Module8000S48Poe() {
        // Exceptions in any init step are printed and swallowed, so construction never fails but
        // may leave the panel partly set up.
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception {
        // Matches imageWidth and imageHeight in defineModule.
        this.setSize(new Dimension(688, 138));
    }

    /*実デバイスにスタックモジュールが存在するかどうかの判断の為
     * スタックモジュールが実装されているかの判定をする	 	     
     */
    public boolean getPrivateStackModule() {
        // Always reports a stack module, so callers go on to query getPrivateStackInfo.
        return true;
    }

    //stack device count
    protected int getDeviceCount() {
        // Probes units 1 to MAX_STACK_NUM and packs the valid indices into module in order. A
        // failed read or a non-numeric value skips that unit. Example: if only units 1 and 3
        // answer with values up to 6, module starts {1, 3} and the result is 2.
        int count = 0;
        SnmpVariable value = null;
        for (int i = 1; i <= MAX_STACK_NUM; i++) {
            try {
                value = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + i);
                // The bound is checked on the parsed string, but the long value is what gets
                // stored.
                if (Integer.parseInt(value.getStringValue()) <= MAX_STACK_NUM) {
                    module[count] = (int) value.getLongValue();
                    count++;
                }
            } catch (Exception e) {
                continue;
            }
        }
        return count;
    }

    //stack sysobjectID
    public String[] getPrivateStackInfo() {
        // A fresh array on each call, so entries from an earlier probe never leak into this
        // result.
        module = new int[MAX_STACK_NUM];
        int deviceCount = getDeviceCount();
        // One entry per detected unit, so the array is empty when no unit answers.
        String[] device = new String[deviceCount];
        for (int i = 0; i < device.length; i++) {
            device[i] = getSysObjectID(module[i]);
        }

        return device;
    }

    //stack sysobjectid
    private String getSysObjectID(int moduleIndex) {
        // Returns an empty string when the read fails or no substring matches.
        SnmpVariable value = null;
        String sysoid = "";
        try {
            value = SnmpAccess.snmpGet("rlPhdStackProductID." + moduleIndex);
            // The tests run in order, and each match overwrites the last. "8000S/24POE" also
            // contains "8000S/24", so the POE test must come after the plain one to win; the same
            // holds for the 48 pair.
            if (value.getStringValue().indexOf("8000S/24") >= 0) {
                sysoid = SYSOID_24;
            }
            if (value.getStringValue().indexOf("8000S/24POE") >= 0) {
                sysoid = SYSOID_24POE;
            }
            if (value.getStringValue().indexOf("8000S/48") >= 0) {
                sysoid = SYSOID_48;
            }
            if (value.getStringValue().indexOf("8000S/48POE") >= 0) {
                sysoid = SYSOID_48POE;
            }
        } catch (Exception e) {
        }
        return sysoid;
    }

    /*
     * port type	
     */

    private String getPortType(int portIndex) {
        SnmpVariable varBind = null;
        // Kept when the SNMP read throws, so an unreadable port is treated as regular copper.
        String type = COMBO_REGULAR;
        try {
            varBind = SnmpAccess.snmpGet("swIfTransceiverType." + portIndex);
            type = varBind.getStringValue();
        } catch (Exception e) {
        }
        return type;
    }

    /**
     * モジュールごとにカスタム化する
     */

    protected void defineModule() {
        moduleName = "AT-8000S/48POE";
        // 48 network ports plus the two combo slots.
        basePortCount = 50;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-8000S48poe.gif";
        imageWidth = 688;
        imageHeight = 138;
    }

    //モジュールに実装されるパーツの設定(網羅的に作成)
    protected void initParts() {
        // Rectangles are x, y, width, height, two per column (upper and lower row). Ports 1–24
        // fill the top block at y 35/53 and ports 25–48 the bottom block at y 83/101. Columns step
        // 35 px, with a wider gap between x 325 and 368.
        networkPorts = addParts(new PartsRJ45(),
                new int[][]{{150, 35, 20, 16},
                    {150, 53, 20, 16},
                    {185, 35, 20, 16},
                    {185, 53, 20, 16},
                    {220, 35, 20, 16},
                    {220, 53, 20, 16},
                    {255, 35, 20, 16},
                    {255, 53, 20, 16},
                    {290, 35, 20, 16},
                    {290, 53, 20, 16},
                    {325, 35, 20, 16},
                    {325, 53, 20, 16},
                    {368, 35, 20, 16},
                    {368, 53, 20, 16},
                    {403, 35, 20, 16},
                    {403, 53, 20, 16},
                    {438, 35, 20, 16},
                    {438, 53, 20, 16},
                    {473, 35, 20, 16},
                    {473, 53, 20, 16},
                    {508, 35, 20, 16},
                    {508, 53, 20, 16},
                    {543, 35, 20, 16},
                    {543, 53, 20, 16},
                    {150, 83, 20, 16},
                    {150, 101, 20, 16},
                    {185, 83, 20, 16},
                    {185, 101, 20, 16},
                    {220, 83, 20, 16},
                    {220, 101, 20, 16},
                    {255, 83, 20, 16},
                    {255, 101, 20, 16},
                    {290, 83, 20, 16},
                    {290, 101, 20, 16},
                    {325, 83, 20, 16},
                    {325, 101, 20, 16},
                    {368, 83, 20, 16},
                    {368, 101, 20, 16},
                    {403, 83, 20, 16},
                    {403, 101, 20, 16},
                    {438, 83, 20, 16},
                    {438, 101, 20, 16},
                    {473, 83, 20, 16},
                    {473, 101, 20, 16},
                    {508, 83, 20, 16},
                    {508, 101, 20, 16},
                    {543, 83, 20, 16},
                    {543, 101, 20, 16}
                });
        // Flips the even indexes, which are the upper port of each column pair.
        for (int i = 0; i < networkPorts.length; i += 2) {
            networkPorts[i].setReverse(true);
        }

        // One LED per network port in the same order, each 8 px left of its port, so LED n tracks
        // port n.
        duplexLED = addParts(new PartsLED(),
                new int[][]{{142, 43, 5, 5},
                    {142, 57, 5, 5},
                    {177, 43, 5, 5},
                    {177, 57, 5, 5},
                    {212, 43, 5, 5},
                    {212, 57, 5, 5},
                    {247, 43, 5, 5},
                    {247, 57, 5, 5},
                    {282, 43, 5, 5},
                    {282, 57, 5, 5},
                    {317, 43, 5, 5},
                    {317, 57, 5, 5},
                    {360, 43, 5, 5},
                    {360, 57, 5, 5},
                    {395, 43, 5, 5},
                    {395, 57, 5, 5},
                    {430, 43, 5, 5},
                    {430, 57, 5, 5},
                    {465, 43, 5, 5},
                    {465, 57, 5, 5},
                    {500, 43, 5, 5},
                    {500, 57, 5, 5},
                    {535, 43, 5, 5},
                    {535, 57, 5, 5},
                    {142, 91, 5, 5},
                    {142, 105, 5, 5},
                    {177, 91, 5, 5},
                    {177, 105, 5, 5},
                    {212, 91, 5, 5},
                    {212, 105, 5, 5},
                    {247, 91, 5, 5},
                    {247, 105, 5, 5},
                    {282, 91, 5, 5},
                    {282, 105, 5, 5},
                    {317, 91, 5, 5},
                    {317, 105, 5, 5},
                    {360, 91, 5, 5},
                    {360, 105, 5, 5},
                    {395, 91, 5, 5},
                    {395, 105, 5, 5},
                    {430, 91, 5, 5},
                    {430, 105, 5, 5},
                    {465, 91, 5, 5},
                    {465, 105, 5, 5},
                    {500, 91, 5, 5},
                    {500, 105, 5, 5},
                    {535, 91, 5, 5},
                    {535, 105, 5, 5},});
        // One LED for each possible stack unit. setStackLEDAction picks the one at stackID − 1.
        stackLED = addParts(new PartsLED(),
                new int[][]{{259, 145, 5, 5},
                    {297, 145, 5, 5},
                    {335, 145, 5, 5},
                    {373, 145, 5, 5},
                    {411, 145, 5, 5},
                    {449, 145, 5, 5}});
        // Two LEDs beside the combo slots, bound from startPort+48 in open().
        miniGbicLED = addParts(new PartsLED(),
                new int[][]{{53, 38, 5, 5},
                    {53, 79, 5, 5},
                });
        addParts(terminalPort, 586, 82, 32, 18);
        terminalPort.setImageType(1);
        addParts(resetButton, 639, 92, 7, 7);
        addParts(pwrLED, 640, 103, 5, 5);
        // The power LED is lit once here and is never given an SNMP action.
        pwrLED.turnOn(2);
    }

    /**
     * Must run after setStartPort, because setRedundantMedia reads the transceiver type of
     * startPort+48 and startPort+49. Both SFP and RJ45 parts are placed for each slot, and the SFP
     * media is first set to 9 and then possibly changed.
     */
    private void initRedundantParts() {
        addParts(rj45Port1, 66, 33, 20, 16);
        addParts(rj45Port2, 66, 74, 20, 16);
        rj45Port1.setReverse(true);
        addParts(sfpPort1, 29, 38, 20, 7);
        sfpPort1.setMediaType(9);
        setRedundantMedia(sfpPort1, (getStartPort() + 48));
        addParts(sfpPort2, 29, 79, 20, 7);
        sfpPort2.setMediaType(9);
        setRedundantMedia(sfpPort2, (getStartPort() + 49));
    }

    /**
     * Sets media 5 for a fiber combo and 9 for a regular one. Any other type string leaves the
     * media unchanged.
     */
    private void setRedundantMedia(PartsFoil sfpPort, int port) {
        String type = getPortType(port);
        if (type.equalsIgnoreCase(COMBO_FIBER)) {
            sfpPort.setMediaType(5);
        } else if (type.equalsIgnoreCase(COMBO_REGULAR)) {
            sfpPort.setMediaType(9);
        }
    }

    protected MenuHelper createMenuHelper(final SnmpStack snmpStack, final int maxPortCount) {
        return new MenuHelper8000S48(snmpStack, maxPortCount);
    }

    //モジュールに実装されるパーツの設定(操作系アクション)
    void setNetworkPortsAction(int startPort) {
        // Applied to all 48 network ports from startPort, with context menus numbered from 1.
        PartsAction[] action = {
            new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
            new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
            new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
            new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
        };

        setPartsAction(networkPorts, action, startPort);
        setContextMenu(networkPorts, 1);
    }

    void setRedundantPort1Action(int startPort) {
        // The startPort received here is already the combo port's own index, startPort+48 in
        // open().
        PartsAction[] actionSFP1 = {
            new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
            new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
            new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
        };
        // Only one part of the slot gets actions, chosen by transceiver type. If the type is
        // neither string, neither part is bound. Each getPortType call here and in
        // setRedundantContext is a separate SNMP read.
        if ((getPortType(startPort)).equalsIgnoreCase(COMBO_FIBER)) {
            setPartsAction(sfpPort1, actionSFP1, startPort);
        }

        PartsAction[] actionRJ1 = {
            new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
            new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
            new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
            new PartsAction("swIfTransceiverType.$", 0, 4L, "turnOff"),
            new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
        };
        if ((getPortType(startPort)).equalsIgnoreCase(COMBO_REGULAR)) {
            setPartsAction(rj45Port1, actionRJ1, startPort);
        }

        // Menu index 49 follows the 48 network-port menus numbered from 1.
        setRedundantContext(sfpPort1, rj45Port1, startPort, 49);
    }

    void setRedundantPort2Action(int startPort) {
        PartsAction[] actionSFP2 = {
            new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
            new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
            new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
        };
        if ((getPortType(startPort)).equalsIgnoreCase(COMBO_FIBER)) {
            setPartsAction(sfpPort2, actionSFP2, startPort);
        }

        PartsAction[] actionRJ2 = {
            new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
            new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
            new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
            new PartsAction("swIfTransceiverType.$", 0, 4L, "turnOff"),
            new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
        };
        if ((getPortType(startPort)).equalsIgnoreCase(COMBO_REGULAR)) {
            setPartsAction(rj45Port2, actionRJ2, startPort);
        }
        // Menu index 50 is the second combo slot, after index 49.
        setRedundantContext(sfpPort2, rj45Port2, startPort, 50);
    }

    /**
     * Attaches the menu to the same part that received actions, using the same type test, so the
     * menu and the live part agree.
     */
    private void setRedundantContext(PartsFoil sfpPort, PartsRJ45 rj45Port, int startPort, int index) {
        String type = getPortType(startPort);
        if (type.equalsIgnoreCase(COMBO_FIBER)) {
            setContextMenu(sfpPort, index);
        } else if (type.equalsIgnoreCase(COMBO_REGULAR)) {
            setContextMenu(rj45Port, index);
        }
    }

    void setDuplexLEDAction(int startPort) {
        PartsAction[] action = {
            new PartsAction("swIfDuplexOperMode.$", 0, 1L, "turnOnOrange"),
            new PartsAction("swIfDuplexOperMode.$", 0, 2L, "turnOnGreen"),
            new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
        };
        // Uses the network ports' starting port, so duplex LED n follows port n.
        setPartsAction(duplexLED, action, startPort);
    }

    void setMiniGbicLEDAction(int startPort) {
        PartsAction[] action = {
            new PartsAction("swIfDuplexOperMode.$", 0, 1L, "turnOnOrange"),
            new PartsAction("swIfDuplexOperMode.$", 0, 2L, "turnOnGreen"),
            new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
        };
        // Two LEDs bound from the first combo port, startPort+48.
        setPartsAction(miniGbicLED, action, startPort);
    }

    void setStackLEDAction(int stackID) {

        PartsAction[] action;

        // A single detected unit gets one role action, while a stack gets actions for four role
        // values. This calls getDeviceCount, which probes SNMP again and writes into module.
        if (getDeviceCount() == 1) {
            action = new PartsAction[]{
                new PartsAction("rlPhdModuleRole.1." + stackID, 0, 2L, "turnOnOrange"),
            };
        } else {
            action = new PartsAction[]{
                new PartsAction("rlPhdModuleRole.1." + stackID, 0, 2L, "turnOnOrange"),
                new PartsAction("rlPhdModuleRole.1." + stackID, 0, 3L, "turnOnOrange"),
                new PartsAction("rlPhdModuleRole.1." + stackID, 0, 4L, "turnOnGreen"),
                new PartsAction("rlPhdModuleRole.1." + stackID, 0, 1L, "turnOnGray"),
            };
        }
        // stackID 1 to 6 maps to stackLED index 0 to 5.
        setPartsAction(stackLED[(stackID - 1)], action);
    }

    void setTerminalPortAction() {
        setContextMenu(terminalPort);// コンソールポートのメニュー
    }

    void setResetButtonAction() {
        setContextMenu(resetButton);
    }

    /*
     * Finds the stack unit ID whose position among the valid units
     * (rlPhdUnitGenParamStackUnit) matches this module's group index.
     */
    private void setStackID() {
        // Counts valid units in ascending order and stops at the unit where the count first equals
        // getGroupIndex(). Example: group index 2, unit 1 valid (count 1), unit 2 unreadable
        // (skipped), unit 3 valid (count 2), so stackID is 3. If the count never reaches the group
        // index, stackID stays 1.
        SnmpVariable value = null;
        int count = 0;
        long unitValue = 0;
        int id = 1;
        for (int i = 1; i <= MAX_STACK_NUM; i++) {
            try {
                value = SnmpAccess.snmpGet("rlPhdUnitGenParamStackUnit." + i);
                // A non-numeric value throws into the empty catch, so that unit is neither counted
                // nor chosen.
                unitValue = Integer.parseInt(value.getStringValue());
                if (unitValue <= MAX_STACK_NUM) {
                    count++;
                }
                if (count == getGroupIndex()) {
                    id = i;
                    break;
                }
            } catch (Exception e) {
            }
        }
        stackID = id;
    }

    /**
     * 他のモジュールで使用するためにStackIDのゲッター
     */
    protected int getStackID() {
        return stackID;
    }

    private void setStartPort() {

        // Depends on setStackID having run. Only the parse is guarded, so on a parse failure
        // startPort keeps its previous value, 0 before the first success.
        SnmpVariable value = SnmpAccess.snmpGet("rlPhdModuleStartingPort.1." + getStackID());
        try {
            startPort = Integer.parseInt(value.getStringValue());
        } catch (Exception e) {
        }
    }

    private int getStartPort() {
        return startPort;
    }

    public void open() {

        // The order matters. The stack ID feeds setStartPort, the start port feeds the combo media
        // choice and every action offset, and polling begins only after all actions are bound.
        setStackID();
        setStartPort();
        setNetworkPortsAction(getStartPort());
        initRedundantParts();
        // Example: with startPort 1, the network ports are 1–48 and the combo slots are 49 and 50.
        setMiniGbicLEDAction(getStartPort() + 48);
        setRedundantPort1Action(getStartPort() + 48);
        setRedundantPort2Action(getStartPort() + 49);
        setDuplexLEDAction(getStartPort());
        setStackLEDAction(getStackID());
        setResetButtonAction();
        setTerminalPortAction();
        // Starts polling only after every part has its actions.
        startPolling();
    }
}
