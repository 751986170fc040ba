/*
 * Draws a 24-port switch-blade slot in horizontal or vertical form and ties its RJ45 ports and
 * duplex LEDs to SNMP-polled values. It follows the same construction and open sequence as the
 * 48-port slot. The constructor stores the index and orientation and runs preInit, jbInit and
 * postInit. open attaches actions and menus, then starts polling. The differences are the port
 * layout and an extra 1 Gb/s speed action. Entry i of networkPorts and entry i of duplexLEDs share
 * a position.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class SwitchBladeSlotG24 extends ModuleTemplate {
    /**
     * Both arrays are null until initParts runs and then hold 24 entries each, with matching
     * order.
     */
    PartsRJ45[] networkPorts;
    PartsLED[] duplexLEDs;

    private int portIfIndex;
    private boolean isHorizontal = false;

    /**
     * Fields are set before preInit so that any override it reaches sees the requested
     * orientation. Exceptions are printed, not rethrown.
     */
    public SwitchBladeSlotG24(int portIfIndex, boolean isHorizontal) {
        this.portIfIndex = portIfIndex;
        this.isHorizontal = isHorizontal;

        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setSize(new Dimension(imageWidth, imageHeight));
    }


    //------------------------------------------------------------
    protected void defineModule() {
        moduleName = "SBG24";
        basePortCount = 24;
        if (isHorizontal) {
            imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4412h.gif";
            imageWidth = 575;
            imageHeight = 67;
        } else {
            imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4412v.gif";
            imageWidth = 67;
            imageHeight = 575;
        }
    }

    //------------------------------------------------------------
    // 部品のセッティング
    //------------------------------------------------------------
    protected void initParts() {
        if (isHorizontal){
            initHorizontalParts();
        }
        else {
            initVerticalParts();
        }
    }

    /**
     * Three blocks of four columns, each column holding a top port at y=17 and a bottom port at
     * y=35. Columns step 21 pixels within a block, and the blocks start at x=81, 255 and 410. LEDs
     * follow the same order, 7 pixels right of their port, at y=6 for the top and y=57 for the
     * bottom. For example, port 0 at (81,17) pairs with LED 0 at (88,6).
     */
    protected void initHorizontalParts() {
        // 上下逆
        networkPorts = addParts(
                new PartsRJ45(),
                new int[][]{
                        {81, 17, 20, 16}, {81, 35, 20, 16},
                        {102, 17, 20, 16}, {102, 35, 20, 16},
                        {123, 17, 20, 16}, {123, 35, 20, 16},
                        {144, 17, 20, 16}, {144, 35, 20, 16},

                        {255, 17, 20, 16}, {255, 35, 20, 16},
                        {276, 17, 20, 16}, {276, 35, 20, 16},
                        {297, 17, 20, 16}, {297, 35, 20, 16},
                        {318, 17, 20, 16}, {318, 35, 20, 16},

                        {410, 17, 20, 16}, {410, 35, 20, 16},
                        {431, 17, 20, 16}, {431, 35, 20, 16},
                        {452, 17, 20, 16}, {452, 35, 20, 16},
                        {473, 17, 20, 16}, {473, 35, 20, 16}
                });
        // Even indices are the top-row ports, and only they are marked reversed.
        for (int i = 0; i < networkPorts.length; i++) {
            if (i % 2 == 0) {
                networkPorts[i].setReverse(true);
            }
        }
        // 上段から
        duplexLEDs = addParts(
                new PartsLED(),
                new int[][]{
                        {88, 6, 5, 5}, {88, 57, 5, 5},
                        {109, 6, 5, 5}, {109, 57, 5, 5},
                        {130, 6, 5, 5}, {130, 57, 5, 5},
                        {151, 6, 5, 5}, {151, 57, 5, 5},

                        {262, 6, 5, 5}, {262, 57, 5, 5},
                        {283, 6, 5, 5}, {283, 57, 5, 5},
                        {304, 6, 5, 5}, {304, 57, 5, 5},
                        {325, 6, 5, 5}, {325, 57, 5, 5},

                        {417, 6, 5, 5}, {417, 57, 5, 5},
                        {438, 6, 5, 5}, {438, 57, 5, 5},
                        {459, 6, 5, 5}, {459, 57, 5, 5},
                        {480, 6, 5, 5}, {480, 57, 5, 5}
                });
    }

    /**
     * Axes are swapped from the horizontal layout. Even indices go in the right column at x=34 and
     * odd indices in the left at x=16, each 16 by 20, with y taking the horizontal x values.
     */
    protected void initVerticalParts() {
        networkPorts = addParts(
                new PartsRJ45(),                  //16,20
                new int[][]{
                        {34, 81, 16, 20}, {16, 81, 16, 20},
                        {34, 102, 16, 20}, {16, 102, 16, 20},
                        {34, 123, 16, 20}, {16, 123, 16, 20},
                        {34, 144, 16, 20}, {16, 144, 16, 20},

                        {34, 255, 16, 20}, {16, 255, 16, 20},
                        {34, 276, 16, 20}, {16, 276, 16, 20},
                        {34, 297, 16, 20}, {16, 297, 16, 20},
                        {34, 318, 16, 20}, {16, 318, 16, 20},

                        {34, 410, 16, 20}, {16, 410, 16, 20},
                        {34, 431, 16, 20}, {16, 431, 16, 20},
                        {34, 452, 16, 20}, {16, 452, 16, 20},
                        {34, 473, 16, 20}, {16, 473, 16, 20}
                });
        // Right column (even i) gets direction 3 and left column (odd i) gets direction 1.
        for (int i = 0; i < networkPorts.length; i++) {
            if (i % 2 == 1) {
                networkPorts[i].setDirection(1);
            } else {
                networkPorts[i].setDirection(3);
            }
        }
        // LEDs sit at x=56 for even and x=5 for odd, 7 pixels below the port's y. For example,
        // port 1 at (16,81) pairs with LED 1 at (5,88).
        duplexLEDs = addParts(
                new PartsLED(),
                new int[][]{
                        {56, 88, 5, 5}, {5, 88, 5, 5},
                        {56, 109, 5, 5}, {5, 109, 5, 5},
                        {56, 130, 5, 5}, {5, 130, 5, 5},
                        {56, 151, 5, 5}, {5, 151, 5, 5},

                        {56, 262, 5, 5}, {5, 262, 5, 5},
                        {56, 283, 5, 5}, {5, 283, 5, 5},
                        {56, 304, 5, 5}, {5, 304, 5, 5},
                        {56, 325, 5, 5}, {5, 325, 5, 5},

                        {56, 417, 5, 5}, {5, 417, 5, 5},
                        {56, 438, 5, 5}, {5, 438, 5, 5},
                        {56, 459, 5, 5}, {5, 459, 5, 5},
                        {56, 480, 5, 5}, {5, 480, 5, 5}
                });
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        // Offset is portIfIndex minus one, so index 1 gives 0.
        return new MenuHelperSwitchBlade(snmpStack, maxPortCount, portIfIndex - 1);
    }

    //----------------------------------------
    // ネットワークポ－ト
    //----------------------------------------
    void setNetworkPortsAction() {
        // Bridge-port base per stack member, 256 apart: stack 0 gives 257 and stack 2 gives 769.
        int snmpPortBridgeIndex = 256 * (getStackNumber() + 1) + 1;
        // Adds the IF-MIB speed 1000000000 bits per second (1 Gb/s) to the 10 and 100 Mb/s
        // entries. Only dot1dStpPortState uses the "#" marker.
        PartsAction[] partsAction = {
                new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
                new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
                new PartsAction("ifSpeed.$", 0, 1000000000L, "turnOnGreen_1000"),
                new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
                new PartsAction("dot1dStpPortState.#", 0, 2L, "turnOnYellow"),
                new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
        };
        // Only the port actions receive the bridge base as well as portIfIndex.
        setPartsAction(networkPorts, partsAction, portIfIndex, snmpPortBridgeIndex);
        setContextMenu(networkPorts, 1);
    }

    //----------------------------------------
    // モジュールのデュプレックス状態表示
    //----------------------------------------
    void setDuplexLEDsAction() {
        // Skips binding if initParts has not filled the array.
        if(duplexLEDs != null) {
            PartsAction[] partsAction = {
                    new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
                    new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
                    new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
            };
            setPartsAction(duplexLEDs, partsAction, portIfIndex);
        }
    }


    /**
     * Polling starts after every action and menu is attached.
     */
    public void open() {
        setNetworkPortsAction();
        setDuplexLEDsAction();
        startPolling();
    }

}
