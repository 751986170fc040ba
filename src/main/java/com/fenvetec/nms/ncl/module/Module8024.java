/*
 * Draws and animates the front panel of a 24-port copper switch with no uplink slots. initParts
 * lays out the ports, duplex LEDs, terminal port, reset button and LEDs. open then binds SNMP MIB
 * values to their behaviours through the set...Action methods and starts polling last. Unlike the
 * 16-port fiber panel, the layout is fixed, and no SNMP reads are needed before initParts.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class Module8024 extends ModuleTemplate {

    PartsRJ45[] networkPorts;
    PartsLED[]  duplexLEDs;

    PartsLED      powerLED    = new PartsLED();

    PartsRS232C   terminalPort= new PartsRS232C();
    PartsReset    resetButton = new PartsReset();
    PartsLED      MasterLED   = new PartsLED();


    public Module8024() {

        // Any exception from these init steps is printed and swallowed, so the object may be
        // returned only partly set up.
        try {
            this.preInit();
            jbInit();

            this.postInit();


        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception {
        
        this.setSize(new Dimension(688, 98));
    }

    protected void defineModule() {

        this.seriesName     = "AT-8000";

        this.moduleName     = "AT-8024";
        // Twenty-four base ports, numbered 1 to 24 through the offset 1 used when actions are
        // bound.
        this.basePortCount  = 24;
        this.imageName      = "/com/fenvetec/nms/ncl/module/image/at-8024.gif";
        this.imageWidth     = 688;
        this.imageHeight    = 98;
    }

    protected void initParts() {
        // The ports form twelve columns of two, 35 pixels apart, with odd ports at y 36 and even
        // ports at y 54. A wider gap between CN12 and CN13 (x 260 to 303) splits them into two
        // groups.
        networkPorts = addParts(new PartsRJ45(), new int[][] {
            { 85, 36, 20, 16},  // CN1
            { 85, 54, 20, 16},  // CN2
            {120, 36, 20, 16},  // CN3
            {120, 54, 20, 16},  // CN4

            {155, 36, 20, 16},  // CN5
            {155, 54, 20, 16},  // CN6
            {190, 36, 20, 16},  // CN7
            {190, 54, 20, 16},  // CN8

            {225, 36, 20, 16},  // CN9
            {225, 54, 20, 16},  // CN10
            {260, 36, 20, 16},  // CN11
            {260, 54, 20, 16},  // CN12

            {303, 36, 20, 16},  // CN13
            {303, 54, 20, 16},  // CN14
            {338, 36, 20, 16},  // CN15
            {338, 54, 20, 16},  // CN16

            {373, 36, 20, 16},  // CN17
            {373, 54, 20, 16},  // CN18
            {408, 36, 20, 16},  // CN19
            {408, 54, 20, 16},  // CN20

            {443, 36, 20, 16},  // CN21
            {443, 54, 20, 16},  // CN22
            {478, 36, 20, 16},  // CN23
            {478, 54, 20, 16},  // CN24
        });

        // 上段(奇数番号)のポートは反転表示
        for (int i = 0; i < this.networkPorts.length; i += 2) {
            // Even indices 0, 2 … 22 are CN1, CN3 … CN23, the top-row ports.
            networkPorts[i].setReverse(true);
        }

        // Each LED sits 8 pixels left of its port and matches networkPorts index for index.
        duplexLEDs = addParts(new PartsLED(), new int[][] {
            { 77, 44,  5,  5},  // CN1
            { 77, 58,  5,  5},  // CN2
            {112, 44,  5,  5},  // CN3
            {112, 58,  5,  5},  // CN4
            {147, 44,  5,  5},  // CN5
            {147, 58,  5,  5},  // CN6
            {182, 44,  5,  5},  // CN7
            {182, 58,  5,  5},  // CN8

            {217, 44,  5,  5},  // CN9
            {217, 58,  5,  5},  // CN10
            {252, 44,  5,  5},  // CN11
            {252, 58,  5,  5},  // CN12

            {295, 44,  5,  5},  // CN13
            {295, 58,  5,  5},  // CN14
            {330, 44,  5,  5},  // CN15
            {330, 58,  5,  5},  // CN16

            {365, 44,  5,  5},  // CN17
            {365, 58,  5,  5},  // CN18
            {400, 44,  5,  5},  // CN19
            {400, 58,  5,  5},  // CN20

            {435, 44,  5,  5},  // CN21
            {435, 58,  5,  5},  // CN22
            {470, 44,  5,  5},  // CN23
            {470, 58,  5,  5},  // CN24
        });

        addParts(terminalPort,        586, 56,  32, 18);
        this.terminalPort.setImageType(1);


        addParts(resetButton,         639, 55,  7,  7);
        addParts(MasterLED,         640, 66,  5,  5);
        addParts(powerLED,            640, 76,  5,  5);

        // Lit once here; open binds no action to the power LED.
        powerLED.turnOn(0x02);


    }

    @Override
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelper8000Series(snmpStack, maxPortCount);
    }


    void setNetworkPortsAction() {
        PartsAction[] partsAction = {
                new PartsAction("atiswitchPortSpeed.$",      0, 1, "turnOnGreen_10"),  // 10M
                new PartsAction("atiswitchPortSpeed.$",      0, 2, "turnOnGreen_100"), // 100M
                new PartsAction("atiswitchPortLinkState.$",  0, 2, "portLinkDown"),    // リンクダウン
                new PartsAction("atiswitchPortState.$",      0, 3, "turnOnYellow"),    // ポート状態3の場合YELLOW点灯
                new PartsAction("atiswitchPortState.$",      0, 2, "portDisable"),     // Disable

        };



        // Only speed values 1 and 2 are mapped, so a speed of 3 matches no speed row in this
        // table.
        setPartsAction(networkPorts, partsAction, 1);
        setContextMenu(networkPorts, 1);
    }

    void setModeLEDsAction() {
        PartsAction[] partsAction = {
            new PartsAction("atiswitchPortDuplexStatus.$", 0, 1, "turnOnGreen"),  // FULL
            new PartsAction("atiswitchPortDuplexStatus.$", 0, 2, "turnOnOrange"), // HALF
            new PartsAction("atiswitchPortLinkState.$", 0, 2, "turnOff"),         // リンクダウンの場合OFF
            new PartsAction("atiswitchPortState.$", 0, 2, "turnOff")              // disableの場合OFF
        };




        setPartsAction(duplexLEDs, partsAction, 1);
    }

    void setMasterLEDAction() {
        PartsAction[] partsAction = {
            new PartsAction("atiswitchEnhStackMode.0", 0, 1, "turnOnOrange"), // Master(Orange)
            new PartsAction("atiswitchEnhStackMode.0", 1, 1, "turnOff")       // Slave
        };

        // No offset is passed because the stack mode MIB is a single .0 instance.
        setPartsAction(MasterLED, partsAction);
    }


    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }


    void setResetButtonAction() {
        setContextMenu(resetButton);
    }


    public void open() {
        setNetworkPortsAction();
        setModeLEDsAction();
        setMasterLEDAction();
        
        setTerminalPortAction();
        setResetButtonAction();
        // Polling begins only after every part has had its actions bound.
        startPolling();
    }


}
