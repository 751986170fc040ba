/*
 * Draws the front panel of a 48-port stackable switch with two XFP uplinks and binds each port and
 * LED to SNMP values for one stack member. open() runs a fixed chain. setStackID picks the member
 * slot from the group index, and setStartPort sums the port counts of the members before it to
 * find its first global port. setMibs then builds per-member OID templates from stackID, and each
 * set*Action method hands those templates to the parts before polling starts. getPrivateStackInfo
 * works separately: it lists the stack members through getDeviceCount, which shares the module
 * array, and maps each member's product type to a sysObjectID string.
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

public class Module9448TsXP extends ModuleTemplate {
    /**
     * 48 copper port parts in the order of the coordinate table in initParts, which goes column by
     * column with the top connector first, so index i pairs with networkDuplexLED[i].
     */
    PartsRJ45[] networkPorts;
    PartsFoil[] xfpPorts;
    PartsLED[] networkDuplexLED;
    PartsReset resetButton = new PartsReset();
    PartsLED rpsLED = new PartsLED();
    PartsLED masterLED = new PartsLED();
    PartsLED powerLED = new PartsLED();
    PartsRJ45 terminalPort = new PartsRJ45();
    /**
     * One LED per possible stack slot; only stackLED[stackID-1] gets an action.
     */
    PartsLED[] stackLED;
    
    private static final String NOT_PRESENT = "notPresent";
    private static final String GIGABITLX_LC = "gigabitLX-LC";
    private static final String GBICTYPE_T = "thousandBaseT";
    private static final String TEN_GIGABIT = "ten-gigabit";
    private static final String OFFLINE = "offline";
    private static final String ONLINE = "online";
    /**
     * Values returned by getSysObjectID for the product types it recognises.
     */
    private final String SYSOID_9448TSXP = ".1.3.6.1.4.1.207.1.4.119";
    private final String SYSOID_9424TSXP = ".1.3.6.1.4.1.207.1.4.132";
    private final String SYSOID_9424TS = ".1.3.6.1.4.1.207.1.4.133";
    private final int MAX_STACK_NUM = 8;
    /**
     * First global port number of this member, set by setStartPort and used as the offset for the
     * STP state actions.
     */
    private int startPort;
    private String sId = "";
    private String atiStkSwPortSpeed = "";
    private String atiStkSwPortLinkState = "";
    private String atiStkSwPortState = "";
    private String atiStkSwPortDuplexStatus = "";
    private String atiStkSwSysRPSPresent = ""; //Present이면 state가 의미가 있음.
    private String atiStkSwSysRPSState = "";
    /**
     * Filled by getDeviceCount with 1-based slot numbers; it is reallocated at the start of every
     * getPrivateStackInfo call.
     */
    int[] module;
    /**
     * 1-based slot of this member; it stays 0 until setStackID runs, which always sets it to at
     * least 1.
     */
    private int stackID;
    
 
    
    /**
     * Any exception from the three init steps is printed and swallowed, so a failed step leaves
     * the panel partly built rather than failing construction.
     */
    public Module9448TsXP() {
        try {
            preInit();
   
            jbInit();
            
            postInit();
            
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        // Hard-coded to match the imageWidth and imageHeight set in defineModule.
        setSize(new Dimension(688, 138));
    }
    public boolean getPrivateStackModule() {
        return true;
    }
    /**
     * Stores into module[] the slots 1..MAX_STACK_NUM whose module ID is at most MAX_STACK_NUM and
     * returns how many were stored. module must already be allocated. A failed get skips that slot
     * without counting it, so the result can be below 8.
     */
    protected int getDeviceCount() {
    	System.out.println("getDeviceCount");
    	SnmpVariable var = null;
    	int moduleCount = 0;
    	for(int i = 1; i<=MAX_STACK_NUM; i++) {
    		try {
    			var = SnmpAccess.snmpGet("atiStkSwSysModuleId." + i);
    			int id = Integer.parseInt(var.getStringValue()); 
    			if(id <= MAX_STACK_NUM) {
    				module[moduleCount] = i;
    				moduleCount++;
    			}
    		} catch(Exception exc) {
    			exc.printStackTrace();
    		}
    	}
    	return moduleCount;
    }

    /**
     * Returns one entry per counted member in slot order, and an entry is "" when its product type
     * is unmatched or the get fails. For example, if slots 1, 2 and 4 report IDs of at most 8,
     * module starts {1,2,4}, count is 3, and three lookups are made.
     */
    public String[] getPrivateStackInfo() {
        System.out.println("getPrivateStackInfo");
        module = new int[MAX_STACK_NUM];
        int count = getDeviceCount();
        String[] devices = new String[count];
        System.out.println("*********** device.length: " + devices.length);
        for(int i=0; i<devices.length; i++) {
            devices[i] = getSysObjectID(module[i]);
        }
        return devices;
    }
    /**
     * The checks run in sequence and a later match overwrites an earlier one. A type containing
     * both "other" and "at9448Ts-XP" therefore yields the 9448 value. Any exception returns "".
     */
    private String getSysObjectID(int moduleId) {
        String sysoid = "";
        try {
        	System.out.println("getSysObjectID");
            SnmpVariable var = SnmpAccess.snmpGet("atiStkSwSysProductType." + moduleId);
            if(var.getStringValue().indexOf("at9424Ts-XP") >= 0) {
                sysoid = SYSOID_9424TSXP;
            }
            if(var.getStringValue().indexOf("other") >= 0) {
            	sysoid = SYSOID_9424TS;
            }
            if(var.getStringValue().indexOf("at9448Ts-XP") >= 0) {
            	sysoid = SYSOID_9448TSXP;
            }
        }catch(Exception exc) {
        }
        return sysoid;
    }
    /**
     * Always queries member 1 and falls back to NOT_PRESENT when the get fails.
     */
    private String getPortType(int portIndex) {
        String portType = NOT_PRESENT;
        try {
            SnmpVariable var = SnmpAccess.snmpGet("atiStkSwSysUplinkPortType.1."+ portIndex);
            portType = var.getStringValue();
        }catch(Exception exc) {}
        return portType;
    }   
    protected void defineModule() {
        moduleName = "AT-9448Ts/XP";
        // 50 matches the 48 copper ports plus the 2 XFP ports added in initParts.
        basePortCount = 50;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-9448tsxp.gif";
        imageWidth = 688;
        imageHeight = 138;
    }
    
    protected void initParts() {
        networkPorts = addParts(new PartsRJ45(),
            new int[][] {
            {133,36,20,16},
            {133,54,20,16},
            {168,36,20,16},
            {168,54,20,16},
            {203,36,20,16},
            {203,54,20,16},
            {238,36,20,16},
            {238,54,20,16},
            {273,36,20,16},
            {273,54,20,16},
            {308,36,20,16},
            {308,54,20,16},
            {351,36,20,16},
            {351,54,20,16},
            {386,36,20,16},
            {386,54,20,16},
            {421,36,20,16},
            {421,54,20,16},
            {456,36,20,16},
            {456,54,20,16},
            {491,36,20,16},
            {491,54,20,16},
            {526,36,20,16},
            {526,54,20,16},
            
            {133,84,20,16},
            {133,102,20,16},
            {168,84,20,16},
            {168,102,20,16},
            {203,84,20,16},
            {203,102,20,16},
            {238,84,20,16},
            {238,102,20,16},
            {273,84,20,16},
            {273,102,20,16},
            {308,84,20,16},
            {308,102,20,16},
            {351,84,20,16},
            {351,102,20,16},
            {386,84,20,16},
            {386,102,20,16},
            {421,84,20,16},
            {421,102,20,16},
            {456,84,20,16},
            {456,102,20,16},
            {491,84,20,16},
            {491,102,20,16},
            {526,84,20,16},
            {526,102,20,16},
            }
        );
        // Even indices are the top connector of each column (y 36 or 84), and only those are
        // flipped.
        for(int i =0; i < networkPorts.length; i+=2) {
            networkPorts[i].setReverse(true);
        }
        // Same order as networkPorts, with each LED 8 px left of its port, so the same offsets
        // pair LED i with port i.
        networkDuplexLED = addParts(new PartsLED(),
            new int[][] {
            {125,44,5,5},
            {125,58,5,5},
            {160,44,5,5},
            {160,58,5,5},
            {195,44,5,5},
            {195,58,5,5},
            {230,44,5,5},
            {230,58,5,5},
            {265,44,5,5},
            {265,58,5,5},
            {300,44,5,5},
            {300,58,5,5},
            {343,44,5,5},
            {343,58,5,5},
            {378,44,5,5},
            {378,58,5,5},
            {413,44,5,5},
            {413,58,5,5},
            {448,44,5,5},
            {448,58,5,5},
            {483,44,5,5},
            {483,58,5,5},
            {518,44,5,5},
            {518,58,5,5},

            {125,92,5,5},
            {125,106,5,5},
            {160,92,5,5},
            {160,106,5,5},
            {195,92,5,5},
            {195,106,5,5},
            {230,92,5,5},
            {230,106,5,5},
            {265,92,5,5},
            {265,106,5,5},
            {300,92,5,5},
            {300,106,5,5},
            {343,92,5,5},
            {343,106,5,5},
            {378,92,5,5},
            {378,106,5,5},
            {413,92,5,5},
            {413,106,5,5},
            {448,92,5,5},
            {448,106,5,5},
            {483,92,5,5},
            {483,106,5,5},
            {518,92,5,5},
            {518,106,5,5},
            }
        );
        xfpPorts = addParts(new PartsFoil(),
            new int[][] {
            {52,44,20,7},
            {52,80,20,7},
            }
        );
        for(int i = 0; i < xfpPorts.length; i++) {
            xfpPorts[i].setMediaType(5);
        }
        addParts(terminalPort,592,97,20,16);
        addParts(resetButton,639,85,7,7);
        addParts(masterLED,640,96,5,5);
        addParts(rpsLED,640,106,5,5);
        addParts(powerLED,640,116,5,5);
        stackLED  = addParts(new PartsLED(),
            new int[][] {
            {142,146,5,5},
            {195,146,5,5},
            {249,146,5,5},
            {307,146,5,5},
            {362,146,5,5},
            {418,146,5,5},
            {470,146,5,5},
            {525,146,5,5},
            }
        );
    }
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelper9424TSeries(snmpStack, maxPortCount);
       
    }
    /**
     * The STP action uses startPort because dot1dStpPortState is numbered across the whole stack.
     * The atiStkSw templates already carry the stack ID from setMibs, so they use member-local
     * numbering from 1. Both must be called after setStartPort and setMibs.
     */
    void setNetworkPortsAction() {
        //대기 포트 설정
        PartsAction[] action2 = new PartsAction[]{
            new PartsAction("dot1dStpPortState.$", 0, 2 ,"turnOnYellow")
        };
        setPartsAction(networkPorts, action2, startPort);        
        
        PartsAction[] action = new PartsAction[] {
            new PartsAction(atiStkSwPortSpeed, 0, 2 ,"turnOnGreen_10"),
            new PartsAction(atiStkSwPortSpeed, 0, 3, "turnOnGreen_100"),
            new PartsAction(atiStkSwPortSpeed, 0, 4, "turnOnGreen_1000"),
            new PartsAction(atiStkSwPortLinkState, 1, 1, "portLinkDown"),
            new PartsAction(atiStkSwPortState, 0, 2, "portDisable")
            
        };
        setPartsAction(networkPorts, action, 1);
        setContextMenu(networkPorts,startPort);
    }
    /**
     * The templates are empty strings until setMibs has run.
     */
    void setNetworkDuplexLEDAction() {
        PartsAction[] action = new PartsAction[] {
            new PartsAction(atiStkSwPortDuplexStatus, 0, 2, "turnOnOrange"),
            new PartsAction(atiStkSwPortDuplexStatus, 0, 3, "turnOnGreen"),
            new PartsAction(atiStkSwPortLinkState, 1, 1, "turnOff"),
            new PartsAction(atiStkSwPortState, 0, 2, "turnOff")
        };  
        setPartsAction(networkDuplexLED, action, 1);
    }
    void setXFPPortsAction(){
        //대기 포트 설정
        PartsAction[] action2 = new PartsAction[]{
            new PartsAction("dot1dStpPortState.$", 0, 2 ,"turnOnYellow")
        };
        // The XFP ports follow the 48 copper ports, so their STP offset is startPort+48 and their
        // member-local offset is 49.
        setPartsAction(xfpPorts, action2, startPort+48);
         
        PartsAction[] action = new PartsAction[] {
            new PartsAction(atiStkSwPortDuplexStatus, 0, 3, "turnOnGreen"),
            new PartsAction(atiStkSwPortLinkState, 0, 2, "portLinkDown"),
            new PartsAction(atiStkSwPortState, 0, 2, "portDisable")
        };
        setPartsAction(xfpPorts, action, 49);
        setContextMenu(xfpPorts, startPort+48);
    }

    void setMasterLedAction() {
        PartsAction[] action = new PartsAction[] {
            new PartsAction("atiswitchEnhStackMode.0", 0, 1, "turnOnOrange"),
            new PartsAction("atiswitchEnhStackMode.0", 1, 1, "turnOff")
        };
        setPartsAction(masterLED, action);
    }
       
    void setRPSLEDAction() {
        PartsAction[] action = new PartsAction[] {
            new PartsAction(atiStkSwSysRPSPresent, 0, 1, "turnOnYellow", "turnOff"),
            new PartsAction(atiStkSwSysRPSState, 0, 2, "turnOnGreen")
        };
        setPartsAction(rpsLED, action);
    }   
    
    void setPowerLEDAction() {
        PartsAction[] action = new PartsAction[] {
            new PartsAction(atiStkSwSysRPSState, 0, 2, "turnOnRed"),
            new PartsAction(atiStkSwSysRPSState, 1, 2, "turnOnGreen")
        };
        setPartsAction(powerLED, action);
    }
    
    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }
    
    void setResetButtonAction() {
        setContextMenu(resetButton);
    }   
    
    /**
     * Indexes stackLED with stackID-1, so stackID must already be at least 1; setStackID
     * guarantees this.
     */
    void setStackLEDAction() {
        PartsAction[] action;
        String mib = "atiStkSwSysModuleId." + String.valueOf(stackID);
        // A stacked device gets the three-state action, while a standalone one only gets the gray
        // action.
        if(isDeviceStacked()) {
            action = new PartsAction[] {
                new PartsAction(mib, 0, 1, "turnOnOrange"),
                new PartsAction(mib, 1, 1, "turnOnGreen"),
                new PartsAction(mib, 0, 2, "turnOnOrange")
            };  
            setPartsAction(stackLED[stackID-1], action);
        } else {
            action = new PartsAction[] {
                new PartsAction(mib, 0, 1, "turnOnGray")
            };
            setPartsAction(stackLED[stackID-1], action);
        }
    }

    /**
     * Counts the slots whose module ID is at most 8 and stops at the slot where that count first
     * equals getGroupIndex(). For example, if slots 1, 3 and 5 qualify and the group index is 2,
     * the count reaches 2 at i=3, so stackID is 3. If the count never matches, stackID stays 1. A
     * failed get skips the slot without counting it.
     */
    private void setStackID() {
        SnmpVariable var = null;
        int count = 0;
        long moduleId = 0;
        int stackIndex = 1;
        for(int i = 1; i<=MAX_STACK_NUM; i++) {
            try {
                var = SnmpAccess.snmpGet("atiStkSwSysModuleId." + i);
                moduleId = Integer.parseInt(var.getStringValue()); 
                if(moduleId <= MAX_STACK_NUM) {
                    count++;
                }
                if(count == getGroupIndex()) {
                    stackIndex = i;
                    break;
                }
            } catch(Exception exc) {
            }
        }
        stackID = stackIndex;
    }
    
    /**
     * Walks the atiStkSwSysTotalPortCount column with getnext and adds up each row until it
     * reaches the row for this stackID. With stackID 1 the first row already matches, so the sum
     * is 0 and startPort is 1. If members 1 and 2 each report 50 and stackID is 2, the sum is 50
     * and startPort is 51. When the first row's value is 1, the walk is skipped and startPort
     * becomes 2.
     */
    private void setStartPort() {
        int portCount = 0;
        SnmpVariable var = new SnmpVariable("atiStkSwSysTotalPortCount");
        var = SnmpAccess.getSnmpSession().getnext(var);
        String mib = "atiStkSwSysTotalPortCount." + stackID;
        if(var.getLongValue() != 1) {
            while (var.toString().indexOf(mib) == -1) {
                portCount += var.getLongValue();
                var = SnmpAccess.getSnmpSession().getnext(var);
            }            
        } else {
            portCount = 1;
        }
        startPort = portCount + 1;
    }

    /**
     * Takes two getnext steps from the column root. If the second result is still in the
     * atiStkSwSysModuleId column, the table has at least two rows and the device counts as
     * stacked.
     */
    private boolean isDeviceStacked() {
        SnmpVariable var = new SnmpVariable("atiStkSwSysModuleId");
        var = SnmpAccess.getSnmpSession().getnext(var);
        var = SnmpAccess.getSnmpSession().getnext(var);
        if(var.toString().indexOf("atiStkSwSysModuleId") != -1) {
            return true;
        }
        return false;
    }
        
    /**
     * Port templates end in ".$" for the port index, while the RPS OIDs are per member only.
     */
    private void setMibs() {
        sId = String.valueOf(stackID);
        atiStkSwPortSpeed = "atiStkSwPortSpeed." + sId +".$";
        atiStkSwPortLinkState = "atiStkSwPortLinkState."+ sId +".$";
        atiStkSwPortState = "atiStkSwPortState." + sId +".$";
        atiStkSwPortDuplexStatus = "atiStkSwPortDuplexStatus." + sId +".$"; 
        atiStkSwSysRPSPresent = "atiStkSwSysRPSPresent." + sId;
        atiStkSwSysRPSState = "atiStkSwSysRPSState." + sId;
    }   
    /**
     * The order matters: stackID feeds setStartPort and setMibs, and both startPort and the
     * templates must be set before any action is bound.
     */
    public void open() {
        setStackID();
        setStartPort();
        setMibs();
        setNetworkPortsAction();
        setNetworkDuplexLEDAction();
        setXFPPortsAction();
        setMasterLedAction();
        setRPSLEDAction();
        setPowerLEDAction();
        setTerminalPortAction();
        setResetButtonAction();  
        setStackLEDAction();
        
        startPolling();
    }
}
