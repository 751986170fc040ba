/*
 * Draws a 48-port switch-blade slot, either horizontal (575x67) or vertical (67x575), and ties its
 * RJ45 ports and duplex LEDs to SNMP-polled values. The constructor stores the orientation and
 * base index, then runs preInit, jbInit and postInit. defineModule chooses the image and size, and
 * initParts places the parts for the chosen orientation. open must be called after construction:
 * it attaches actions and context menus to the parts and only then starts polling. Entry i of
 * networkPorts and entry i of duplexLEDs are listed in the same column-and-row order, so they
 * belong to the same port position.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class SwitchBladeSlot48 extends ModuleTemplate {
    /**
     * Both arrays stay null until initParts fills them from the coordinate tables. Each holds 48
     * entries, and entry i of one lines up with entry i of the other.
     */
    PartsRJ45[] networkPorts;
    PartsLED[] duplexLEDs;

    /**
     * Base index passed to setPartsAction for both arrays. Less one, it becomes the menu helper's
     * offset, so for example 1 gives offset 0.
     */
    private int portIfIndex;
    private boolean isHorizontal = false;

    /**
     * The fields are assigned before preInit so that any override it reaches, such as defineModule
     * or initParts, sees the requested orientation and index. If any step throws, the exception is
     * only printed and the constructor still returns, possibly with parts unset.
     */
    public SwitchBladeSlot48(int portIfIndex, boolean isHorizontal) {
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

    /**
     * Reads imageWidth and imageHeight, which only defineModule assigns here, so the size is
     * correct only once defineModule has run.
     */
    private void jbInit() throws Exception {
        setSize(new Dimension(imageWidth, imageHeight));
    }


    //------------------------------------------------------------
    protected void defineModule() {
        moduleName = "SB48";
        basePortCount = 48;
        // The two orientations swap width and height: horizontal is 575 wide by 67 high, vertical
        // is 67 by 575.
        if (isHorizontal) {
            imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4311h.gif";
            imageWidth = 575;
            imageHeight = 67;
        } else {
            imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4311v.gif";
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
     * Each pair of rectangles is one column holding a top port at y=17 and a bottom port at y=35,
     * each 20 by 16. Columns step 21 pixels, with a 26-pixel gap between three blocks of eight
     * columns (30..177, 203..350, 376..523), giving 24 columns and 48 ports. The LED table follows
     * the same order, 8 pixels right of its port. Top LEDs sit at y=6 and bottom LEDs at y=57. For
     * example, port 0 at (30,17) pairs with LED 0 at (38,6), and port 1 at (30,35) pairs with LED
     * 1 at (38,57).
     */
    protected void initHorizontalParts() {
        // 上下逆
        networkPorts = addParts(
                new PartsRJ45(),
                new int[][]{
                        {30, 17, 20, 16}, {30, 35, 20, 16},
                        {51, 17, 20, 16}, {51, 35, 20, 16},
                        {72, 17, 20, 16}, {72, 35, 20, 16},
                        {93, 17, 20, 16}, {93, 35, 20, 16},
                        {114, 17, 20, 16}, {114, 35, 20, 16},
                        {135, 17, 20, 16}, {135, 35, 20, 16},

                        {156, 17, 20, 16}, {156, 35, 20, 16},
                        {177, 17, 20, 16}, {177, 35, 20, 16},

                        {203, 17, 20, 16}, {203, 35, 20, 16},
                        {224, 17, 20, 16}, {224, 35, 20, 16},
                        {245, 17, 20, 16}, {245, 35, 20, 16},
                        {266, 17, 20, 16}, {266, 35, 20, 16},
                        {287, 17, 20, 16}, {287, 35, 20, 16},
                        {308, 17, 20, 16}, {308, 35, 20, 16},
                        {329, 17, 20, 16}, {329, 35, 20, 16},
                        {350, 17, 20, 16}, {350, 35, 20, 16},

                        {376, 17, 20, 16}, {376, 35, 20, 16},
                        {397, 17, 20, 16}, {397, 35, 20, 16},
                        {418, 17, 20, 16}, {418, 35, 20, 16},
                        {439, 17, 20, 16}, {439, 35, 20, 16},
                        {460, 17, 20, 16}, {460, 35, 20, 16},
                        {481, 17, 20, 16}, {481, 35, 20, 16},
                        {502, 17, 20, 16}, {502, 35, 20, 16},
                        {523, 17, 20, 16}, {523, 35, 20, 16},
                });
        // Even indices are the top-row ports at y=17, so only the top row is marked reversed. The
        // bottom row keeps the default.
        for (int i = 0; i < networkPorts.length; i++) {
            if (i % 2 == 0) {
                networkPorts[i].setReverse(true);
            }
        }
        // 上段から
        duplexLEDs = addParts(
                new PartsLED(),
                new int[][]{
                        {38, 6, 5, 5}, {38, 57, 5, 5},
                        {59, 6, 5, 5}, {59, 57, 5, 5},
                        {80, 6, 5, 5}, {80, 57, 5, 5},
                        {101, 6, 5, 5}, {101, 57, 5, 5},
                        {122, 6, 5, 5}, {122, 57, 5, 5},
                        {143, 6, 5, 5}, {143, 57, 5, 5},

                        {164, 6, 5, 5}, {164, 57, 5, 5},
                        {185, 6, 5, 5}, {185, 57, 5, 5},

                        {211, 6, 5, 5}, {211, 57, 5, 5},
                        {232, 6, 5, 5}, {232, 57, 5, 5},
                        {253, 6, 5, 5}, {253, 57, 5, 5},
                        {274, 6, 5, 5}, {274, 57, 5, 5},
                        {295, 6, 5, 5}, {295, 57, 5, 5},
                        {316, 6, 5, 5}, {316, 57, 5, 5},
                        {337, 6, 5, 5}, {337, 57, 5, 5},
                        {358, 6, 5, 5}, {358, 57, 5, 5},

                        {384, 6, 5, 5}, {384, 57, 5, 5},
                        {405, 6, 5, 5}, {405, 57, 5, 5},
                        {426, 6, 5, 5}, {426, 57, 5, 5},
                        {447, 6, 5, 5}, {447, 57, 5, 5},
                        {468, 6, 5, 5}, {468, 57, 5, 5},
                        {489, 6, 5, 5}, {489, 57, 5, 5},
                        {510, 6, 5, 5}, {510, 57, 5, 5},
                        {531, 6, 5, 5}, {531, 57, 5, 5},
                });
    }

    /**
     * The horizontal layout turned on its side: even indices sit in the right column at x=34 and
     * odd indices in the left column at x=16. Each port is 16 by 20, and y takes the horizontal x
     * values (30, 51, ... 523, with the same 26-pixel gaps).
     */
    protected void initVerticalParts() {
        networkPorts = addParts(
                new PartsRJ45(),                  //16,20
                new int[][]{
                        {34, 30, 16, 20}, {16, 30, 16, 20},
                        {34, 51, 16, 20}, {16, 51, 16, 20},
                        {34, 72, 16, 20}, {16, 72, 16, 20},
                        {34, 93, 16, 20}, {16, 93, 16, 20},
                        {34, 114, 16, 20}, {16, 114, 16, 20},
                        {34, 135, 16, 20}, {16, 135, 16, 20},

                        {34, 156, 16, 20}, {16, 156, 16, 20},
                        {34, 177, 16, 20}, {16, 177, 16, 20},

                        {34, 203, 16, 20}, {16, 203, 16, 20},
                        {34, 224, 16, 20}, {16, 224, 16, 20},
                        {34, 245, 16, 20}, {16, 245, 16, 20},
                        {34, 266, 16, 20}, {16, 266, 16, 20},
                        {34, 287, 16, 20}, {16, 287, 16, 20},
                        {34, 308, 16, 20}, {16, 308, 16, 20},
                        {34, 329, 16, 20}, {16, 329, 16, 20},
                        {34, 350, 16, 20}, {16, 350, 16, 20},

                        {34, 376, 16, 20}, {16, 376, 16, 20},
                        {34, 397, 16, 20}, {16, 397, 16, 20},
                        {34, 418, 16, 20}, {16, 418, 16, 20},
                        {34, 439, 16, 20}, {16, 439, 16, 20},
                        {34, 460, 16, 20}, {16, 460, 16, 20},
                        {34, 481, 16, 20}, {16, 481, 16, 20},
                        {34, 502, 16, 20}, {16, 502, 16, 20},
                        {34, 523, 16, 20}, {16, 523, 16, 20},
                });
        // Right-column ports (even i) get direction 3 and left-column ports (odd i) get direction
        // 1, so the two columns face opposite ways.
        for (int i = 0; i < networkPorts.length; i++) {
            if (i % 2 == 1) {
                networkPorts[i].setDirection(1);
            } else {
                networkPorts[i].setDirection(3);
            }
        }
        // Vertical LEDs sit outside each column, at x=56 for even indices and x=5 for odd, 4
        // pixels below the port's y. For example, port 0 at (34,30) pairs with LED 0 at (56,34).
        duplexLEDs = addParts(
                new PartsLED(),
                new int[][]{
                        {56, 34, 5, 5}, {5, 34, 5, 5},
                        {56, 55, 5, 5}, {5, 55, 5, 5},
                        {56, 76, 5, 5}, {5, 76, 5, 5},
                        {56, 97, 5, 5}, {5, 97, 5, 5},
                        {56, 118, 5, 5}, {5, 118, 5, 5},
                        {56, 139, 5, 5}, {5, 139, 5, 5},

                        {56, 160, 5, 5}, {5, 160, 5, 5},
                        {56, 181, 5, 5}, {5, 181, 5, 5},

                        {56, 207, 5, 5}, {5, 207, 5, 5},
                        {56, 228, 5, 5}, {5, 228, 5, 5},
                        {56, 249, 5, 5}, {5, 249, 5, 5},
                        {56, 270, 5, 5}, {5, 270, 5, 5},
                        {56, 291, 5, 5}, {5, 291, 5, 5},
                        {56, 312, 5, 5}, {5, 312, 5, 5},
                        {56, 333, 5, 5}, {5, 333, 5, 5},
                        {56, 354, 5, 5}, {5, 354, 5, 5},

                        {56, 380, 5, 5}, {5, 380, 5, 5},
                        {56, 401, 5, 5}, {5, 401, 5, 5},
                        {56, 422, 5, 5}, {5, 422, 5, 5},
                        {56, 443, 5, 5}, {5, 443, 5, 5},
                        {56, 464, 5, 5}, {5, 464, 5, 5},
                        {56, 485, 5, 5}, {5, 485, 5, 5},
                        {56, 506, 5, 5}, {5, 506, 5, 5},
                        {56, 527, 5, 5}, {5, 527, 5, 5},
                });
    }

    /**
     * The offset is portIfIndex minus one, so a slot whose ports start at index 1 gets offset 0.
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperSwitchBlade(snmpStack, maxPortCount, portIfIndex - 1);
    }

    //----------------------------------------
    // ネットワークポ－ト
    //----------------------------------------
    void setNetworkPortsAction() {
        // One bridge-port base per stack member, 256 apart: stack 0 gives 257 and stack 1 gives
        // 513.
        int snmpPortBridgeIndex = 256 * (getStackNumber() + 1) + 1;
        // The ifSpeed values are IF-MIB speeds in bits per second, that is 10 Mb/s and 100 Mb/s.
        // ifAdminStatus 2 is IF-MIB down(2). dot1dStpPortState is the only entry marked "#" rather
        // than "$".
        PartsAction[] partsAction = {
                new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
                new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
                new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
                new PartsAction("dot1dStpPortState.#", 0, 2L, "turnOnYellow"),
                new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")

        };
        // The port actions are the only call here that also passes snmpPortBridgeIndex alongside
        // portIfIndex. The LED actions get portIfIndex alone.
        setPartsAction(networkPorts, partsAction, portIfIndex, snmpPortBridgeIndex);
        setContextMenu(networkPorts, 1);
    }

    //----------------------------------------
    // モジュールのデュプレックス状態表示
    //----------------------------------------
    void setDuplexLEDsAction() {
        // Guards against open running before initParts has filled duplexLEDs.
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
     * Polling starts last, so it begins only after every part has its actions and menus in place.
     */
    public void open() {
        setNetworkPortsAction();
        setDuplexLEDsAction();
        startPolling();
    }

}
