/*
 * Draws one slot module as a 42 by 290 image carrying a terminal port, a management RJ45 port and
 * three LEDs, each placed by initParts. The constructor runs preInit, jbInit and postInit in that
 * order, and jbInit sizes the panel from imageWidth and imageHeight, so defineModule's values must
 * already be set when it runs. open() then binds a context menu and the LED actions before polling
 * starts.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class MPB3000SlotMMM01
        extends ModuleTemplate {
    PartsTransparent terminalPort = new PartsTransparent();
    PartsRJ45 mgmtPort = new PartsRJ45();
    PartsLED PWR1LED = new PartsLED();
    PartsLED PWR2LED = new PartsLED();
    PartsLED RPSLED = new PartsLED();

    private int portIfIndex;

    /**
     * Any exception from the three init steps is printed and swallowed, so construction never
     * throws and may leave the panel partly set up.
     */
    public MPB3000SlotMMM01() {
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    @Override
    protected void defineModule() {
        moduleName = "AT-MMM-01";
        imageName = "/com/fenvetec/nms/ncl/module/image/at-mmm-01.gif";
        imageWidth = 42;
        imageHeight = 290;
    }

    @Override
    protected void initParts() {
        addParts(terminalPort, 11, 83, 19, 17);
        terminalPort.setPartsID(100);
        addParts(mgmtPort, 11, 159, 20, 16);
        // The management port is lit green once here and gets no action, so polling never changes
        // it.
        mgmtPort.turnOnGreen();
        addParts(RPSLED, 8, 247, 5, 5);
        addParts(PWR2LED, 8, 259, 5, 5);
        addParts(PWR1LED, 8, 272, 5, 5);
    }

    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }

    void setPWR1LEDAction() {
        // PWR1, PWR2 and RPS read the same status name with suffixes .1, .2 and .3, each turning
        // its LED green on the same argument values.
        PartsAction[] partsAction = {
                new PartsAction(
                        "atMpb3000ChsPsuStatus.1", 0, 1L,
                        "turnOnGreen")
        };
        setPartsAction(PWR1LED, partsAction);
    }

    void setPWR2LEDAction() {
        PartsAction[] partsAction = {
                new PartsAction(
                        "atMpb3000ChsPsuStatus.2", 0, 1L,
                        "turnOnGreen")
        };
        setPartsAction(PWR2LED, partsAction);
    }

    void setRPSLEDAction() {
        PartsAction[] partsAction = {
                new PartsAction(
                        "atMpb3000ChsPsuStatus.3", 0, 1L,
                        "turnOnGreen")
        };
        setPartsAction(RPSLED, partsAction);
    }

    @Override
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int x) {
        return new MenuHelperMPB3000(snmpStack, x);
    }

    /**
     * All actions are registered before startPolling, so the polls run with every LED bound.
     */
    public void open() {
        setTerminalPortAction();
        setPWR1LEDAction();
        setPWR2LEDAction();
        setRPSLEDAction();

        startPolling();
    }
}
