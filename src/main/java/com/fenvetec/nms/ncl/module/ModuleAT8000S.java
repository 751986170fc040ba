/*
 * Draws one stack member of a switch chassis with 24 RJ45 ports plus two combo sockets, and binds
 * its parts to SNMP polling. initParts lays out the fixed parts. open() then asks the device which
 * stack unit this view is, reads that unit's starting port and derives every port index from it.
 * Each combo socket is attached as either fiber or RJ45 according to the transceiver type the
 * device reports. getPrivateStackInfo separately lists a product OID for each stack member found,
 * sharing the module array with getDeviceCount, while stackID and startPort must be set in that
 * order before any action is attached.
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

public class ModuleAT8000S extends ModuleTemplate 
{
    /**
     * Product object IDs returned by getSysObjectID, one per model string it recognizes.
     */
    private final String SYSOID_24    = ".1.3.6.1.4.1.207.1.4.126";
    private final String SYSOID_24POE = ".1.3.6.1.4.1.207.1.4.127";
    private final String SYSOID_48    = ".1.3.6.1.4.1.207.1.4.128";
    private final String SYSOID_48POE = ".1.3.6.1.4.1.207.1.4.129";
    /**
     * Upper bound for stack unit indexes: SNMP values above it are not counted as members, and it
     * matches the six stack LEDs laid out in initParts.
     */
    private final int MAX_STACK_NUM = 6;
    /**
     * Values of swIfTransceiverType, compared case-insensitively; COMBO_REGULAR is also the
     * fallback when the read fails.
     */
    private static final String COMBO_REGULAR       = "comboRegular";
    private static final String COMBO_FIBER         = "comboFiberOptics";
    PartsRJ45[] networkPorts;
    PartsLED [] duplexLED;
    PartsLED [] miniGbicLED;
    PartsLED [] stackLED;

    PartsReset  resetButton = new PartsReset();
    PartsLED        pwrLED  = new PartsLED();

    PartsRS232C terminalPort = new PartsRS232C();

    PartsFoil sfpPort1 = new PartsFoil();
    PartsFoil sfpPort2 = new PartsFoil();
    
    PartsRJ45 rj45Port1 = new PartsRJ45();
    PartsRJ45 rj45Port2 = new PartsRJ45();
    
    
    /**
     * Module indexes of responding stack members, filled in order by getDeviceCount; allocated
     * only in getPrivateStackInfo.
     */
    int[] module;

    /**
     * 1-based position of this unit in the stack, set by setStackID; selects the stack LED and the
     * starting-port query.
     */
    private int stackID;

    /**
     * First port index of this unit as read from the device; stays 0 until setStartPort parses a
     * value.
     */
    private int startPort;

    public ModuleAT8000S()
    {
        try
        {
            preInit();
            jbInit();
            postInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        // Matches imageWidth and imageHeight set in defineModule.
        this.setSize(new Dimension(688,138));
    }

    public boolean getPrivateStackModule()
    {
        return true;
    }

    /**
     * Probes module indexes 1 to 6 and counts those whose value is at most MAX_STACK_NUM, storing
     * each accepted value into module in order. A failed or unparsable read skips that index
     * without stopping the scan: if only indexes 1 and 3 answer, with values 1 and 3, module
     * starts {1, 3} and the count is 2. It writes into module, so the array must already be
     * allocated.
     */
    protected int getDeviceCount()
    {
        SnmpVariable var = null;
        int count = 0;

        for(int index = 1;index <= MAX_STACK_NUM;index++)
        {
            try{
                var = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + index);
                if(Integer.parseInt(var.getStringValue()) <= MAX_STACK_NUM)
                {
                    module[count] = (int)var.getLongValue();
                    count++;
                }
            }catch(Exception e){}
        }
        return count;
    }

    /**
     * Reallocates module on every call so members from an earlier scan are dropped, then maps each
     * found member to a product OID. The result length equals the member count, and an entry is
     * the empty string when the product ID is not recognized.
     */
    public String[] getPrivateStackInfo()
    {
        module = new int[MAX_STACK_NUM];

        int deviceCount = getDeviceCount();

        String[] device = new String[deviceCount];

        for(int index = 0;index < device.length;index++)
        {
            device[index] = getSysObjectID(module[index]);
        }

        return device;
    }

    /**
     * The checks run in this order because each longer model string contains the shorter one: a
     * product ID containing 8000S/24POE first passes the /24 test and is then overwritten with
     * SYSOID_24POE. Any failure, or no match, returns the empty string.
     */
    private String getSysObjectID(int moduleIndex)
    {
        String sysoid = "";
        try{
        SnmpVariable var = SnmpAccess.snmpGet("rlPhdStackProductID." + moduleIndex);
        if (var.getStringValue().indexOf("8000S/24") >= 0)
        {
            sysoid = SYSOID_24;
        }
        if (var.getStringValue().indexOf("8000S/24POE") >= 0)
        {
            sysoid = SYSOID_24POE;
        }
        if (var.getStringValue().indexOf("8000S/48") >= 0)
        {
            sysoid = SYSOID_48;
        }
        if (var.getStringValue().indexOf("8000S/48POE") >= 0)
        {
            sysoid = SYSOID_48POE;
        }
        }catch(Exception e){}
        return sysoid;
    }

    /**
     * Returns the raw transceiver type text for a port, or COMBO_REGULAR if the SNMP read throws;
     * any other string is passed through and matches neither combo constant in the callers.
     */
    private String getPortType(int portIndex){
        String portType = COMBO_REGULAR;
        try{
            SnmpVariable varBind;
            varBind = SnmpAccess.snmpGet("swIfTransceiverType."+portIndex);
            portType = varBind.getStringValue();
        }catch(Exception exception){
            // NOP
        }
        return portType;
    }
    

    // Disposition Initialize
    protected void defineModule()
    {
        this.moduleName = "AT-8000S/24";
        this.basePortCount = 26;
        this.imageName = "/com/fenvetec/nms/ncl/module/image/at-8000S24.gif";
        this.imageWidth = 688;
        this.imageHeight = 138;
    }

    /**
     * Positions are in image pixels. The 24 ports sit in 12 columns of two rows with the upper row
     * at even indexes, and each duplex LED sits just left of its port, so both arrays share the
     * same index order.
     */
    protected void initParts()
    {
        networkPorts = addParts(new PartsRJ45(),
          new int[][]{
            {150, 48, 20, 16}, {150, 66, 20, 16},
            {185, 48, 20, 16}, {185, 66, 20, 16},
            {220, 48, 20, 16}, {220, 66, 20, 16},
            {255, 48, 20, 16}, {255, 66, 20, 16},
            {290, 48, 20, 16}, {290, 66, 20, 16},
            {325, 48, 20, 16}, {325, 66, 20, 16},
            {368, 48, 20, 16}, {368, 66, 20, 16},
            {403, 48, 20, 16}, {403, 66, 20, 16},
            {438, 48, 20, 16}, {438, 66, 20, 16},
            {473, 48, 20, 16}, {473, 66, 20, 16},
            {508, 48, 20, 16}, {508, 66, 20, 16},
            {543, 48, 20, 16}, {543, 66, 20, 16}});

        // Flips only the upper-row ports (indexes 0, 2, 4 and so on).
        for (int i = 0; i < networkPorts.length; i += 2) {
            networkPorts[i].setReverse(true);
        }

        duplexLED = addParts(new PartsLED(),
            new int[][]{
              {142, 56, 5, 5}, {142, 70, 5, 5},
              {177, 56, 5, 5}, {177, 70, 5, 5},
              {212, 56, 5, 5}, {212, 70, 5, 5},
              {247, 56, 5, 5}, {247, 70, 5, 5},
              {282, 56, 5, 5}, {282, 70, 5, 5},
              {317, 56, 5, 5}, {317, 70, 5, 5},
              {360, 56, 5, 5}, {360, 70, 5, 5},
              {395, 56, 5, 5}, {395, 70, 5, 5},
              {430, 56, 5, 5}, {430, 70, 5, 5},
              {465, 56, 5, 5}, {465, 70, 5, 5},
              {500, 56, 5, 5}, {500, 70, 5, 5},
              {535, 56, 5, 5}, {535, 70, 5, 5}});

        stackLED = addParts(new PartsLED(),
            new int[][]{
              {254, 108, 5, 5},
              {292, 108, 5, 5},
              {330, 108, 5, 5},
              {368, 108, 5, 5},
              {406, 108, 5, 5},
              {444, 108, 5, 5}});
        
        miniGbicLED = addParts(new PartsLED(),
            new int[][]{
              {53, 57, 5, 5},
              {53, 98, 5, 5}});

        addParts(terminalPort,590,96,32,18);
        terminalPort.setImageType(1);

        addParts(resetButton,642,105,7,7);
        addParts(pwrLED,643,116,5,5);
        // The power LED gets no polled rule; it is set once here.
        pwrLED.turnOn(2);
    }

    /**
     * Adds the combo sockets, whose media type depends on startPort, so this runs from open()
     * after setStartPort rather than from initParts. With startPort 1, the two SFP slots read the
     * types of ports 49 and 50.
     */
    private void initRedundantParts()
    {
        addParts(rj45Port1,66,52,20,16);
        addParts(rj45Port2,66,93,20,16);
        rj45Port1.setReverse(true);

        addParts(sfpPort1, 29, 57, 20, 7);
        // Default media type 9; setRedundantMedia switches it to 5 only when the port reports
        // fiber, and leaves it at 9 for any unrecognized type.
        sfpPort1.setMediaType(9);
        setRedundantMedia(sfpPort1,getStartPort()+48);

        addParts(sfpPort2, 29, 98, 20, 7);
        sfpPort2.setMediaType(9);
        setRedundantMedia(sfpPort2,getStartPort()+49);
    }

    private void setRedundantMedia(PartsFoil sfpPort,int port)
    {
        String portType = getPortType(port);
        if(portType.equalsIgnoreCase(COMBO_FIBER)){
            sfpPort.setMediaType(5);
        }else if(portType.equalsIgnoreCase(COMBO_REGULAR)){
            sfpPort.setMediaType(9);
        }
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
    {
      return new MenuHelper8000s(snmpStack, maxPortCount);
    }

    /**
     * Binds the speed, link, spanning-tree and admin-state rules to the 24 RJ45 ports, with the
     * first port polled at startPort.
     */
    void setNetworkPortsAction(int startPort)
    {
        PartsAction[] partsAction = new PartsAction[] {
                new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
                new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
                new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
                new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
                new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
                new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};
        setPartsAction(networkPorts, partsAction,startPort);
        setContextMenu(networkPorts,1);
    }

    /**
     * Attaches rules to whichever socket matches the current transceiver type: SFP rules only for
     * comboFiberOptics, RJ45 rules only for comboRegular, and none for any other value. Each
     * getPortType call is a separate SNMP read, so the type is read three times here, counting the
     * one in setRedundantContext.
     */
    void setRedundantPort1Action(int startPort)
    {
        PartsAction[] partsActionSFP = new PartsAction[] {
            new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
            new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
            new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
        };
        if(getPortType(startPort).equalsIgnoreCase(COMBO_FIBER)){
            setPartsAction(sfpPort1, partsActionSFP, startPort);
        }

        PartsAction[] partsActionRJ45 = new PartsAction[] {
            new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
            new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
            new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
            new PartsAction("swIfTransceiverType.$", 0, 4L, "turnOff"),
            new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
        };
        if(getPortType(startPort).equalsIgnoreCase(COMBO_REGULAR)){
            setPartsAction(rj45Port1, partsActionRJ45, startPort);
        }

        // The menu index is fixed at 49 and is not derived from startPort.
        setRedundantContext(sfpPort1,rj45Port1,startPort,49);
    }

    /**
     * Works like setRedundantPort1Action for the second socket pair, with menu index 50.
     */
    void setRedundantPort2Action(int startPort)
    {
        PartsAction[] partsActionSFP = new PartsAction[] {
            new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"), 
            new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
            new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
        };
        if(getPortType(startPort).equalsIgnoreCase(COMBO_FIBER)){
            setPartsAction(sfpPort2, partsActionSFP, startPort);
        }

        PartsAction[] partsActionRJ45 = new PartsAction[] {
            new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
            new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
            new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
            new PartsAction("swIfTransceiverType.$", 0, 4L, "turnOff"),
            new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
        };
        if(getPortType(startPort).equalsIgnoreCase(COMBO_REGULAR)){
            setPartsAction(rj45Port2, partsActionRJ45, startPort);
        }
        setRedundantContext(sfpPort2,rj45Port2,startPort,50);
    }

    /**
     * Puts the context menu on the SFP or the RJ45 part according to the transceiver type of port;
     * with an unrecognized type neither part gets one.
     */
    private void setRedundantContext(PartsFoil sfpPort,PartsRJ45 rj45Port,int port,int index){
        String portType = getPortType(port);
        if(portType.equalsIgnoreCase(COMBO_FIBER)){
            setContextMenu(sfpPort,index);
        }else if(portType.equalsIgnoreCase(COMBO_REGULAR)){
            setContextMenu(rj45Port,index);
        }
    }

    void setDuplexLEDAction(int startPort)
    {
        PartsAction[] partsAction = new PartsAction[] {
                new PartsAction("swIfDuplexOperMode.$", 0, 1L,
                        "turnOnOrange"),
                new PartsAction("swIfDuplexOperMode.$", 0, 2L,
                        "turnOnGreen")
                ,new PartsAction("ifOperStatus.$", 1, 1L,
                        "turnOff")
        };
        setPartsAction(duplexLED, partsAction,startPort);
    }

    void setMiniGbicLEDAction(int startPort)
    {
        PartsAction[] partsAction = new PartsAction[] {
            new PartsAction("swIfDuplexOperMode.$", 0, 1L,
                    "turnOnOrange"),
            new PartsAction("swIfDuplexOperMode.$", 0, 2L,
                    "turnOnGreen")
            ,new PartsAction("ifOperStatus.$", 1, 1L,
                    "turnOff")
        };
        setPartsAction(miniGbicLED, partsAction,startPort);
    }

    /**
     * With a single stack member only role value 2 is mapped; with more members, roles 1 to 4 each
     * set a color. stackID 1 to 6 selects stackLED index 0 to 5, and getDeviceCount here reuses
     * the module array.
     */
    void setStackLEDAction(int stackID)
    {
        PartsAction[] partsAction;
        if(getDeviceCount() == 1)
        {
        partsAction = new PartsAction[] {
          new PartsAction("rlPhdModuleRole.1." + stackID, 0, 2L, "turnOnOrange")};
        }else{
            partsAction = new PartsAction[] {
              new PartsAction("rlPhdModuleRole.1." + stackID, 0, 2L, "turnOnOrange"),
              new PartsAction("rlPhdModuleRole.1." + stackID, 0, 3L, "turnOnOrange"),
              new PartsAction("rlPhdModuleRole.1." + stackID, 0, 4L, "turnOnGreen"),
              new PartsAction("rlPhdModuleRole.1." + stackID, 0, 1L, "turnOnGray")};
        }
        setPartsAction(stackLED[stackID - 1], partsAction);
    }

    void setTerminalPortAction()
    {
        setContextMenu(terminalPort);
    }

    void setResetButtonAction()
    {
        setContextMenu(resetButton);
    }

    /**
     * Walks unit indexes 1 to 6, counting those whose value is at most MAX_STACK_NUM, and stops at
     * the index where that count first equals getGroupIndex(). If units answer at 1 and 3 only and
     * the group index is 2, count becomes 1 at index 1, the read at 2 fails, and count reaches 2
     * at index 3, so stackID is 3. Without a match it stays 1.
     */
    private void setStackID()
    {
        SnmpVariable var = null;
        int count = 0;
        long value;
        int stackID = 1;

        for(int index = 1;index <= MAX_STACK_NUM;index++)
        {
            try{
                var = SnmpAccess.snmpGet("rlPhdUnitGenParamStackUnit." + index);
                value = Integer.parseInt(var.getStringValue());
                if(value <= MAX_STACK_NUM)
                {
                    count++;
                }
                if(count == getGroupIndex())
                {
                    stackID = index ;
                    break;
                }
            }catch(Exception e){}
        }

        this.stackID = stackID;
    }

    protected int getStackID()
    {
        return stackID;
    }

    /**
     * Needs setStackID first because the OID contains the stack ID. If the value cannot be parsed,
     * the previous startPort is kept.
     */
    private void setStartPort()
    {
        SnmpVariable var = SnmpAccess.snmpGet("rlPhdModuleStartingPort.1." + getStackID());

        try { 
            this.startPort = Integer.parseInt(var.getStringValue());
        }
        catch (Exception e) { return; }
    }

    private int getStartPort()
    {
        return this.startPort;
    }

    /**
     * Order matters: stackID feeds the start-port query, startPort feeds every port index, and
     * initRedundantParts must add the combo parts before their actions are set. Polling starts
     * last, after all rules are bound.
     */
    public void open()
    {
        setStackID();

        setStartPort();
        setNetworkPortsAction(getStartPort());

        initRedundantParts();
        // The combo ports follow at startPort+48 and startPort+49, and the mini-GBIC LEDs take the
        // first of these as their start index.
        setMiniGbicLEDAction(getStartPort()+48);
        setRedundantPort1Action(getStartPort()+48);
        setRedundantPort2Action(getStartPort()+49);

        setDuplexLEDAction(getStartPort());
        setStackLEDAction(getStackID());
        
        setResetButtonAction();
        setTerminalPortAction();
        startPolling();
    }
}
