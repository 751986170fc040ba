/*
 * Draws a switch with 16 RJ45 ports, one combo socket and a terminal port, and binds its parts to
 * SNMP polling. initParts lays out every part at fixed pixel positions. open() then attaches
 * polled rules with port indexes counted from 1, and picks the SFP or the RJ45 combo part by
 * reading the transceiver type of the port numbered basePortCount.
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

public class ModuleAT8000S16 extends ModuleTemplate 
{
    /**
     * Transceiver type strings, compared case-insensitively; COMBO_REGULAR is also the fallback
     * when the read fails.
     */
    private static final String COMBO_REGULAR       = "comboRegular";
    private static final String COMBO_FIBER         = "comboFiberOptics";
    PartsRJ45[] networkPorts;
    PartsLED [] duplexLED;
    PartsLED [] stackLED;

    PartsReset  resetButton = new PartsReset();
    PartsLED        pwrLED  = new PartsLED();

    PartsRS232C terminalPort = new PartsRS232C();

    PartsFoil   sfpPort = new PartsFoil();
    PartsRJ45   rj45Port = new PartsRJ45();
    PartsLED    miniGbicLED   = new PartsLED();

    public ModuleAT8000S16()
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
        this.setSize(new Dimension(688,138));
    }

    /**
     * Returns the raw swIfTransceiverType text for the port, or COMBO_REGULAR if the read throws;
     * unrecognized strings match neither constant in setComboPortsAction.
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
        this.moduleName = "AT-8000S/16";
        // 16 RJ45 ports plus the combo port; setComboPortsAction uses this value as the combo port
        // index.
        this.basePortCount = 17;
        this.imageName = "/com/fenvetec/nms/ncl/module/image/at-8000S16.gif";
        this.imageWidth = 688;
        this.imageHeight = 138;
    }

    /**
     * Ports sit in 8 columns of two rows with the upper row at even indexes, and each duplex LED
     * sits just left of its port, so both arrays share the same index order.
     */
    protected void initParts()
    {
        networkPorts = addParts(new PartsRJ45(),
          new int[][]{
            {223, 37, 20, 16}, {223, 55, 20, 16},
            {258, 37, 20, 16}, {258, 55, 20, 16},
            {293, 37, 20, 16}, {293, 55, 20, 16},
            {328, 37, 20, 16}, {328, 55, 20, 16},
            {363, 37, 20, 16}, {363, 55, 20, 16},
            {398, 37, 20, 16}, {398, 55, 20, 16},
            {433, 37, 20, 16}, {433, 55, 20, 16},
            {468, 37, 20, 16}, {468, 55, 20, 16}});
        for (int i = 0; i < networkPorts.length; i += 2) {
            networkPorts[i].setReverse(true);
        }

        duplexLED = addParts(new PartsLED(),
            new int[][]{
              {215, 45, 5, 5}, {215, 59, 5, 5},
              {250, 45, 5, 5}, {250, 59, 5, 5},
              {285, 45, 5, 5}, {285, 59, 5, 5},
              {320, 45, 5, 5}, {320, 59, 5, 5},
              {355, 45, 5, 5}, {355, 59, 5, 5},
              {390, 45, 5, 5}, {390, 59, 5, 5},
              {425, 45, 5, 5}, {425, 59, 5, 5},
              {460, 45, 5, 5}, {460, 59, 5, 5}});

        addParts(rj45Port, 79, 43, 20, 16);
        rj45Port.setReverse(true);

        addParts(sfpPort, 42, 48, 20, 7);

        addParts(miniGbicLED, 66, 48, 5, 5);
        // Default media type 9; setComboPortsAction switches it to 5 when the port reports fiber.
        sfpPort.setMediaType(9);

        addParts(terminalPort,586,55,32,18);
        terminalPort.setImageType(1);

        addParts(resetButton,639,65,7,7);
        addParts(pwrLED,640,76,5,5);
        pwrLED.turnOn(2);
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
    {
      return new MenuHelper8000S16(snmpStack, maxPortCount);
    }

    void setNetworkPortsAction()
    {
        PartsAction[] partsAction = new PartsAction[] {
                new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
                new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
                new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
                new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
                new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
                new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")};
        // Port indexes start at 1, so the 16 ports map to indexes 1 to 16.
        setPartsAction(networkPorts, partsAction,1);
        setContextMenu(networkPorts,1);
    }

    /**
     * Binds rules and a menu to only one of the two combo parts, chosen by a fresh SNMP read in
     * each branch; if the type is neither constant, no rules or menu are attached. With
     * basePortCount 17, both rule sets poll port 17.
     */
    void setComboPortsAction()
    {
        // the combo port is the last port of the module
        int offset = this.basePortCount;

        PartsAction[] partsActionGbic = new PartsAction[] {
            new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen"),
            new PartsAction("swIfTransceiverType.$", 0, 3L, "turnOff"),
            new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
        };

        PartsAction[] partsActionRJ45 = new PartsAction[] {
            new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
            new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
            new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
            new PartsAction("swIfTransceiverType.$", 0, 4L, "turnOff"),
            new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
            new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
            new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
        };

        if(getPortType(offset).equalsIgnoreCase(COMBO_REGULAR)){
            setPartsAction(rj45Port, partsActionRJ45, offset);
            setContextMenu(rj45Port,offset);

        }else if(getPortType(offset).equalsIgnoreCase(COMBO_FIBER)){
            sfpPort.setMediaType(5);
            setPartsAction(sfpPort, partsActionGbic, offset);
            setContextMenu(sfpPort,offset);
        }
    }

    void setDuplexLEDAction()
    {
        PartsAction[] partsAction = new PartsAction[] {
                new PartsAction("swIfDuplexOperMode.$", 0, 1L,
                        "turnOnOrange"),
                new PartsAction("swIfDuplexOperMode.$", 0, 2L,
                        "turnOnGreen")
                ,new PartsAction("ifOperStatus.$", 1, 1L,
                        "turnOff")
        };
        setPartsAction(duplexLED, partsAction,1);
    }

    void setMiniGbicLEDAction()
    {
        PartsAction[] partsAction = new PartsAction[] {
            new PartsAction("swIfDuplexOperMode.$", 0, 1L,
                    "turnOnOrange"),
            new PartsAction("swIfDuplexOperMode.$", 0, 2L,
                    "turnOnGreen")
            ,new PartsAction("ifOperStatus.$", 1, 1L,
                    "turnOff")
        };
        // The hard-coded 17 matches basePortCount, the combo port index.
        setPartsAction(miniGbicLED, partsAction,17);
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
     * Polling starts only after every part has its rules.
     */
    public void open()
    {
        setNetworkPortsAction();
        setComboPortsAction();

        setDuplexLEDAction();
        setMiniGbicLEDAction();

        setResetButtonAction();
        setTerminalPortAction();
        startPolling();
    }
}
