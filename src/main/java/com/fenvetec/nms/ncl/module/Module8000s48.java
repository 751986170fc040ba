/*
 * Draws the front panel of a 48-port stackable switch unit and binds each panel part to SNMP
 * values that drive how it looks. defineModule and initParts lay out the image and the fixed
 * parts. open then finds which stack unit this view shows and reads that unit's first port number.
 * From that start it ties the 48 copper jacks, the two combo ports, their LEDs, the stack LED and
 * the menus to ports, and only then starts polling. getPrivateStackInfo separately lists the
 * stack's units as sysObjectID strings, through the shared module array that getDeviceCount fills.
 * Each combo port shows either a fiber face or an RJ45 face, picked by that port's transceiver
 * type read over SNMP.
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

public class Module8000s48 extends ModuleTemplate {
    /**
     * sysObjectID values that getSysObjectID reports for each stack unit, chosen by the product
     * text the unit returns.
     */
    private final String SYSOID_24 = ".1.3.6.1.4.1.207.1.4.126";
    private final String SYSOID_24POE = ".1.3.6.1.4.1.207.1.4.127";
    private final String SYSOID_48 = ".1.3.6.1.4.1.207.1.4.128";
    private final String SYSOID_48POE = ".1.3.6.1.4.1.207.1.4.129";
    /**
     * Upper bound on stack units: it limits the SNMP index scans, sizes the module array and
     * matches the six stack LEDs.
     */
    private final int MAX_STACK_NUM = 6;
    /**
     * Transceiver-type strings that getPortType results are compared against, ignoring case;
     * COMBO_REGULAR is also getPortType's fallback when the SNMP read fails.
     */
    private static final String COMBO_REGULAR = "comboRegular";
    private static final String COMBO_FIBER = "comboFiberOptics";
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
     * Module indexes gathered by getDeviceCount, allocated with MAX_STACK_NUM slots in
     * getPrivateStackInfo; it must be allocated before getDeviceCount can store anything.
     */
    int module[];
    /**
     * Set by open through setStackID and setStartPort; the start port is this unit's first
     * interface number, and every combo and LED offset is counted from it.
     */
    private int stackID;
    private int startPort;

    /**
     * Runs preInit, jbInit and postInit in that order; an exception from any of them is printed
     * and the partly built module is still returned.
     */
    public Module8000s48() {
        try {
            preInit();
            jbInit();
            postInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
    	// Matches imageWidth and imageHeight from defineModule.
    	setSize(new Dimension(688, 138));
    }

    public boolean getPrivateStackModule() {
        return true;
    }

    /**
     * Probes module indexes 1 to 6 under stack 1 and keeps each one whose reported index parses to
     * at most 6, storing it in the next free slot of module and returning how many were kept. A
     * failed or unparsable read is skipped silently, so the count can be lower than the number of
     * probes. Example: if indexes 1 and 2 answer 1 and 2 and the rest fail, module starts {1, 2}
     * and 2 is returned.
     */
    protected int getDeviceCount() {
        SnmpVariable var = null;
        int count = 0;
        for (int index = 1; index <= MAX_STACK_NUM; index++) {
            try {
                var = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + index);
                if (Integer.parseInt(var.getStringValue()) <= MAX_STACK_NUM) {
                    module[count] = (int)var.getLongValue();
                    count++;
                }
            } catch (Exception e) {}
        }
        return count;
    }

    /**
     * Reallocates module before counting so each call starts from empty slots, then maps each
     * found module index to a sysObjectID. The result's length equals the unit count, and a unit
     * whose product text matches nothing gets an empty string.
     */
    public String[] getPrivateStackInfo() {
        module = new int[MAX_STACK_NUM];
        int deviceCount = getDeviceCount();
        String[] device = new String[deviceCount];
        for (int index = 0; index < device.length; index++) {
            device[index] = getSysObjectID(module[index]);
        }
        return device;
    }

    private String getSysObjectID(int moduleIndex) {
        String sysoid = "";
        try {
            SnmpVariable var = SnmpAccess.snmpGet("rlPhdStackProductID." + moduleIndex);
            // The checks run in order and a later match overwrites an earlier one, because the
            // shorter names are substrings of the longer ones: text containing 8000S/24POE first
            // matches the 8000S/24 test and ends on SYSOID_24POE.
            if (var.getStringValue().indexOf("8000S/24") >= 0)    sysoid = SYSOID_24;
            if (var.getStringValue().indexOf("8000S/24POE") >= 0)    sysoid = SYSOID_24POE;
            if (var.getStringValue().indexOf("8000S/48") >= 0)    sysoid = SYSOID_48;
            if (var.getStringValue().indexOf("8000S/48POE") >= 0)    sysoid = SYSOID_48POE;
        } catch (Exception e) {}
        return sysoid;
    }
    
    /**
     * Reads swIfTransceiverType for one interface and returns its text unchanged; any SNMP failure
     * yields COMBO_REGULAR, so an unreadable port is treated as copper.
     */
    private String getPortType(int portIndex) {
		String portType = COMBO_REGULAR;
		try {
			SnmpVariable varBind = SnmpAccess.snmpGet("swIfTransceiverType."
					+ portIndex);
			portType = varBind.getStringValue();
		} catch (Exception exception) {
		}
		return portType;
	}
    
    protected void defineModule() {
    	moduleName = "AT-8000S/48";
        // 48 copper jacks plus the two combo ports at start port +48 and +49.
        basePortCount = 50;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-8000S48.gif";
        imageWidth = 688;
        imageHeight = 138;
    }

    /**
     * Places the fixed parts; each coordinate row is x, y, width and height on the panel image.
     * Row order is port order: upper then lower jack of each pair, left to right across the top
     * block and then the bottom block. The 48 duplex LEDs follow the same order, each just left of
     * its jack.
     */
    protected void initParts() {
    	/* ether port */
        networkPorts = addParts( new PartsRJ45(),
            new int[][]{
                { 150, 35, 20, 16 }, { 150,  53, 20, 16 },
                { 185, 35, 20, 16 }, { 185,  53, 20, 16 },
                { 220, 35, 20, 16 }, { 220,  53, 20, 16 },
                { 255, 35, 20, 16 }, { 255,  53, 20, 16 },
                { 290, 35, 20, 16 }, { 290,  53, 20, 16 },
                { 325, 35, 20, 16 }, { 325,  53, 20, 16 },
                { 368, 35, 20, 16 }, { 368,  53, 20, 16 },
                { 403, 35, 20, 16 }, { 403,  53, 20, 16 },
                { 438, 35, 20, 16 }, { 438,  53, 20, 16 },
                { 473, 35, 20, 16 }, { 473,  53, 20, 16 },
                { 508, 35, 20, 16 }, { 508,  53, 20, 16 },
                { 543, 35, 20, 16 }, { 543,  53, 20, 16 },
                { 150, 83, 20, 16 }, { 150, 101, 20, 16 },
                { 185, 83, 20, 16 }, { 185, 101, 20, 16 },
                { 220, 83, 20, 16 }, { 220, 101, 20, 16 },
                { 255, 83, 20, 16 }, { 255, 101, 20, 16 },
                { 290, 83, 20, 16 }, { 290, 101, 20, 16 },
                { 325, 83, 20, 16 }, { 325, 101, 20, 16 },
                { 368, 83, 20, 16 }, { 368, 101, 20, 16 },
                { 403, 83, 20, 16 }, { 403, 101, 20, 16 },
                { 438, 83, 20, 16 }, { 438, 101, 20, 16 },
                { 473, 83, 20, 16 }, { 473, 101, 20, 16 },
                { 508, 83, 20, 16 }, { 508, 101, 20, 16 },
                { 543, 83, 20, 16 }, { 543, 101, 20, 16 }
            }
        );
        // Even indexes are the upper jack of each pair (y 35 or 83) and are drawn flipped; the
        // lower jacks keep the default orientation.
        for (int i=0; i<networkPorts.length; i+=2) {
            networkPorts[i].setReverse(true);
        }
    	/* duplex etherport status */
        duplexLED = addParts( 
        		new PartsLED(),
                new int[][]{
                    { 142, 43, 5, 5 }, { 142,  57, 5, 5 },
                    { 177, 43, 5, 5 }, { 177,  57, 5, 5 },
                    { 212, 43, 5, 5 }, { 212,  57, 5, 5 },
                    { 247, 43, 5, 5 }, { 247,  57, 5, 5 },
                    { 282, 43, 5, 5 }, { 282,  57, 5, 5 },
                    { 317, 43, 5, 5 }, { 317,  57, 5, 5 },
                    { 360, 43, 5, 5 }, { 360,  57, 5, 5 },
                    { 395, 43, 5, 5 }, { 395,  57, 5, 5 },
                    { 430, 43, 5, 5 }, { 430,  57, 5, 5 },
                    { 465, 43, 5, 5 }, { 465,  57, 5, 5 },
                    { 500, 43, 5, 5 }, { 500,  57, 5, 5 },
                    { 535, 43, 5, 5 }, { 535,  57, 5, 5 },
                    { 142, 91, 5, 5 }, { 142, 105, 5, 5 },
                    { 177, 91, 5, 5 }, { 177, 105, 5, 5 },
                    { 212, 91, 5, 5 }, { 212, 105, 5, 5 },
                    { 247, 91, 5, 5 }, { 247, 105, 5, 5 },
                    { 282, 91, 5, 5 }, { 282, 105, 5, 5 },
                    { 317, 91, 5, 5 }, { 317, 105, 5, 5 },
                    { 360, 91, 5, 5 }, { 360, 105, 5, 5 },
                    { 395, 91, 5, 5 }, { 395, 105, 5, 5 },
                    { 430, 91, 5, 5 }, { 430, 105, 5, 5 },
                    { 465, 91, 5, 5 }, { 465, 105, 5, 5 },
                    { 500, 91, 5, 5 }, { 500, 105, 5, 5 },
                    { 535, 91, 5, 5 }, { 535, 105, 5, 5 }
                }
            );
    	/* stack status */
        stackLED = addParts( 
        		new PartsLED(), new int[][]{
        		{ 259, 145, 5, 5},
        		{ 297, 145, 5, 5},
        		{ 335, 145, 5, 5},
        		{ 373, 145, 5, 5},
        		{ 411, 145, 5, 5},
        		{ 449, 145, 5, 5}
        		}
            );
    	/* mini GBIC status */
        miniGbicLED = addParts( 
        		new PartsLED(), new int[][]{
        		{ 53, 38, 5, 5},
        		{ 53, 79, 5, 5},
        		}
            );
    	/* side panel right */
        addParts(terminalPort,  586,  82,  32,  18);
        terminalPort.setImageType(1);
        /* front panel right */
        addParts(resetButton,  639,  92,  7,  7);
        addParts(pwrLED,  640,  103,  5,  5);
        // The power LED is lit once at layout time; open gives it no SNMP action.
        pwrLED.turnOn(2);
    }

    /**
     * Needs the start port to set the initial media of the fiber faces, so it can only run after
     * setStartPort in open.
     */
    private void initRedundantParts() {
        addParts(rj45Port1,  66,  33,  20,  16);
        addParts(rj45Port2,  66,  74,  20,  16);
        // Only the upper RJ45 face is flipped, as with the upper copper jacks.
        rj45Port1.setReverse(true);

        addParts(sfpPort1,  29,  38,  20,  7);
        // Media type 9 is set first, so the face keeps it when the transceiver text is neither
        // known value.
        sfpPort1.setMediaType(9);
        setRedundantMedia(sfpPort1, getStartPort() + 48);
        addParts(sfpPort2,  29,  79,  20,  7);
        sfpPort2.setMediaType(9);
        setRedundantMedia(sfpPort2, getStartPort() + 49);
    }

    /**
     * COMBO_FIBER switches the face to media type 5 and COMBO_REGULAR to 9; any other text leaves
     * the current media type unchanged.
     */
    private void setRedundantMedia(PartsFoil sfpPort, int port) {
    	String portType = getPortType(port);
		if (portType.equalsIgnoreCase(COMBO_FIBER)) {
			sfpPort.setMediaType(5);
		} else if (portType.equalsIgnoreCase(COMBO_REGULAR)) {
			sfpPort.setMediaType(9);
		}
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelper8000S48(snmpStack, maxPortCount);
    }

    /**
     * Binds the 48 copper jacks to per-port SNMP rules counted from startPort and numbers their
     * context menus from 1. The ifSpeed values are in bits per second (10 Mb, 100 Mb and 1 Gb),
     * each selecting the matching green state.
     */
    void setNetworkPortsAction(int startPort) {
        PartsAction[] partsAction = new PartsAction[]{
        		new PartsAction("ifSpeed.$",           0, 10000000L,   "turnOnGreen_10"),
        		new PartsAction("ifSpeed.$",           0, 100000000L,  "turnOnGreen_100"),
        		new PartsAction("ifSpeed.$",           0, 1000000000L, "turnOnGreen_1000"),
        		new PartsAction("ifOperStatus.$",    1, 1L,          "portLinkDown"),
        		new PartsAction("dot1dStpPortState.$", 0, 2L,          "turnOnYellow"),
        		new PartsAction("ifAdminStatus.$",     0, 2L,          "portDisable")
        };
        setPartsAction(networkPorts, partsAction, startPort);
        setContextMenu(networkPorts, 1);
    }

    /**
     * Attaches rules to only one face of the first combo port: the fiber face when the transceiver
     * reads COMBO_FIBER, the RJ45 face when it reads COMBO_REGULAR, and neither otherwise.
     * getPortType is called again for each test, so the two checks and the menu choice each make a
     * separate SNMP read.
     */
    void setRedundantPort1Action(int startPort) {
        PartsAction[] partsActionSFP = new PartsAction[] {
        		new PartsAction("ifSpeed.$",           0, 1000000000L, "turnOnGreen"),
        		new PartsAction("swIfTransceiverType.$",  0, 3L,          "turnOff"),
        		new PartsAction("ifOperStatus.$",    1, 1L,          "portLinkDown"),
        		new PartsAction("dot1dStpPortState.$", 0, 2L,          "turnOnYellow"),
        		new PartsAction("ifAdminStatus.$",     0, 2L,          "portDisable")
        };
        if (getPortType(startPort).equalsIgnoreCase(COMBO_FIBER)) {
        	setPartsAction(sfpPort1, partsActionSFP, startPort);
		}
        PartsAction[] partsActionRJ45 = new PartsAction[] {
        		new PartsAction("ifSpeed.$",           0, 1000000000L, "turnOnGreen_1000"),
        		new PartsAction("ifSpeed.$",           0, 100000000L,  "turnOnGreen_100"),
        		new PartsAction("ifSpeed.$",           0, 10000000L,   "turnOnGreen_10"),
        		new PartsAction("swIfTransceiverType.$",  0, 4L,          "turnOff"),
        		new PartsAction("ifOperStatus.$",    1, 1L,          "portLinkDown"),
        		new PartsAction("dot1dStpPortState.$", 0, 2L,          "turnOnYellow"),
        		new PartsAction("ifAdminStatus.$",     0, 2L,          "portDisable")
        };
        if (getPortType(startPort).equalsIgnoreCase(COMBO_REGULAR)) {
        	setPartsAction(rj45Port1, partsActionRJ45, startPort);
		}
        // Menu index 49 continues the 1 to 48 numbering of the copper jacks.
        setRedundantContext(sfpPort1, rj45Port1, startPort, 49);
    }

    /**
     * Mirrors setRedundantPort1Action for the second combo port: open passes a start one higher,
     * the parts are sfpPort2 and rj45Port2, and the menu index is 50.
     */
    void setRedundantPort2Action(int startPort) {
		PartsAction[] partsActionSFP = new PartsAction[] {
        		new PartsAction("ifSpeed.$",           0, 1000000000L, "turnOnGreen"),
        		new PartsAction("swIfTransceiverType.$",  0, 3L,          "turnOff"),
        		new PartsAction("ifOperStatus.$",    1, 1L,          "portLinkDown"),
        		new PartsAction("dot1dStpPortState.$", 0, 2L,          "turnOnYellow"),
        		new PartsAction("ifAdminStatus.$",     0, 2L,          "portDisable")
        };
        if (getPortType(startPort).equalsIgnoreCase(COMBO_FIBER)) {
        	setPartsAction(sfpPort2, partsActionSFP, startPort);
		}
        PartsAction[] partsActionRJ45 = new PartsAction[] {
        		new PartsAction("ifSpeed.$",           0, 1000000000L, "turnOnGreen_1000"),
        		new PartsAction("ifSpeed.$",           0, 100000000L,  "turnOnGreen_100"),
        		new PartsAction("ifSpeed.$",           0, 10000000L,   "turnOnGreen_10"),
        		new PartsAction("swIfTransceiverType.$",  0, 4L,          "turnOff"),
        		new PartsAction("ifOperStatus.$",    1, 1L,          "portLinkDown"),
        		new PartsAction("dot1dStpPortState.$", 0, 2L,          "turnOnYellow"),
        		new PartsAction("ifAdminStatus.$",     0, 2L,          "portDisable")
        };
        if (getPortType(startPort).equalsIgnoreCase(COMBO_REGULAR)) {
        	setPartsAction(rj45Port2, partsActionRJ45, startPort);
		}
        setRedundantContext(sfpPort2, rj45Port2, startPort, 50);
    }
    
    /**
     * Gives the context menu to whichever face matches the current transceiver type; an
     * unrecognized type leaves both faces without a menu from this call.
     */
    private void setRedundantContext(PartsFoil sfpPort, PartsRJ45 rj45Port,
			int port, int index) {
		String portType = getPortType(port);
		if (portType.equalsIgnoreCase(COMBO_FIBER)) {
			setContextMenu(sfpPort, index);
		} else if (portType.equalsIgnoreCase(COMBO_REGULAR)) {
			setContextMenu(rj45Port, index);
		}
	}

    /**
     * Ties one LED to each copper jack in jack order; the duplex mode value selects orange or
     * green, and the ifOperStatus rule turns the LED off.
     */
    void setDuplexLEDAction(int startPort) {
        PartsAction[] partsAction = new PartsAction[]{
            new PartsAction("swIfDuplexOperMode.$", 0, 1L, "turnOnOrange"),
            new PartsAction("swIfDuplexOperMode.$", 0, 2L, "turnOnGreen"),
            new PartsAction("ifOperStatus.$",       1, 1L, "turnOff")
        };
        setPartsAction(duplexLED, partsAction, startPort);
    }
    /**
     * The two LEDs follow the combo ports, counted from the start port +48 that open passes in,
     * and use the same rules as the duplex LEDs.
     */
    void setMiniGbicLEDAction(int startPort) {
        PartsAction[] partsAction = new PartsAction[]{
            new PartsAction("swIfDuplexOperMode.$", 0, 1L, "turnOnOrange"),
            new PartsAction("swIfDuplexOperMode.$", 0, 2L, "turnOnGreen"),
            new PartsAction("ifOperStatus.$",       1, 1L, "turnOff")
        };
        setPartsAction(miniGbicLED, partsAction, startPort);
    }

    /**
     * stackID is one-based and selects the LED at stackID - 1, so it must be 1 to 6. When
     * getDeviceCount finds exactly one unit, only role value 2 lights the LED; otherwise roles 2
     * and 3 show orange, 4 green and 1 gray. getDeviceCount writes into module, so module must
     * already be allocated.
     */
    void setStackLEDAction(int stackID) {
    	PartsAction[] partsAction;
    	if (getDeviceCount() == 1) {
            partsAction = new PartsAction[]{
                    new PartsAction("rlPhdModuleRole.1." + stackID,  0, 2L, "turnOnOrange")
                };
		}
    	else {
            partsAction = new PartsAction[]{
                    new PartsAction("rlPhdModuleRole.1." + stackID,  0, 2L, "turnOnOrange"),
                    new PartsAction("rlPhdModuleRole.1." + stackID,  0, 3L, "turnOnOrange"),
                    new PartsAction("rlPhdModuleRole.1." + stackID,  0, 4L, "turnOnGreen"),
                    new PartsAction("rlPhdModuleRole.1." + stackID,  0, 1L, "turnOnGray")
                };
		}
        setPartsAction(stackLED[stackID - 1], partsAction);
    }

    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }

    void setResetButtonAction() {
        setContextMenu(resetButton);
    }

    /**
     * Walks units 1 to 6, counting each whose stack-unit value parses to at most 6, and stops at
     * the first index where that count equals getGroupIndex. Example: with group index 2, unit 1
     * valid, unit 2 failing and unit 3 valid, stackID becomes 3. With no match the ID stays 1; the
     * local stackID shadows the field until the last line.
     */
    private void setStackID() {
        SnmpVariable var = null;
        int count = 0;
        long value = 0L;
        int stackID = 1;
        for (int index = 1; index <= MAX_STACK_NUM; index++) {
            try {
                var = SnmpAccess.snmpGet("rlPhdUnitGenParamStackUnit." + index);
                value = Integer.parseInt(var.getStringValue());
                if (value <= MAX_STACK_NUM) {
                    count++;
                }
    			if (count == getGroupIndex()) {
    				stackID = index;
                	break;
    			}
            } catch (Exception e) {}
        }
        this.stackID = stackID;
    }
    
    protected int getStackID() {
    	return this.stackID;
    }
    
    /**
     * Reads the first interface number of the chosen unit; an unparsable value keeps the previous
     * start port, which is 0 before the first open. Must follow setStackID, which supplies the
     * unit.
     */
    private void setStartPort() {
        SnmpVariable var = SnmpAccess.snmpGet("rlPhdModuleStartingPort.1." + getStackID());
        try {
            this.startPort = Integer.parseInt(var.getStringValue());
        } catch (Exception e) {}
    }

    private int getStartPort() {
        return this.startPort;
    }

    /**
     * The order matters: the stack ID selects the start port, and every later step counts its
     * ports from that start. initRedundantParts has to add the combo faces before their actions
     * are set. Polling starts last, once every part has its rules.
     */
    public void open(){
        setStackID();
        setStartPort();

        setNetworkPortsAction(getStartPort());
        initRedundantParts();
        setMiniGbicLEDAction(getStartPort()+48);
        // The combo ports are interfaces start +48 and +49, right after the 48 copper jacks.
        setRedundantPort1Action(getStartPort()+48);
        setRedundantPort2Action(getStartPort()+49);
        setDuplexLEDAction(getStartPort());
        setStackLEDAction(getStackID());
        setResetButtonAction();
        setTerminalPortAction();
        startPolling();
    }
}
