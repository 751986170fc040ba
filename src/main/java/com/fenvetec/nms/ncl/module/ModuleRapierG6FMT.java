/*
 * Shows a switch chassis image with six PartsMTRJ network ports, their duplex LEDs, a terminal
 * port, main and redundant power LEDs and two ExpansionATA3x bays. defineModule sets the geometry
 * and base port count, and mdInit reads over SNMP which bay indexes are in use. initParts places
 * the parts and uses those bay indexes to set up each expansion bay. open binds SNMP-driven
 * actions to the parts, opens both bays and then starts polling. isReconfig repeats the bay lookup
 * and asks each bay whether it changed.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * <p>タイトル: ModuleRapierG6FMT</p>
 * <p>説明: Rapier G6/MT用画像モジュールクラス</p>
 *
 *
 */
public class ModuleRapierG6FMT extends ModuleTemplate {
    PartsMTRJ[] networkPorts;
    PartsLED[] duplexLEDs;
    PartsRS232C terminalPort = new PartsRS232C();
    PartsLED rpsLED = new PartsLED();
    PartsLED mainLED = new PartsLED();
    ExpansionATA3x extUpLink0 = new ExpansionATA3x();
    ExpansionATA3x extUpLink1 = new ExpansionATA3x();

    /**
     * Base value for the bay indexes that getBayIndex returns.
     */
    private static final int BAYINDEX = 2;
    /**
     * Stays {0, 0} until mdInit stores a lookup result, and getBayIndex hands it back unchanged
     * when the SNMP read throws.
     */
    private int[] bayIndex = { 0, 0 };

    /**
     * Filled on the first getBayIndex call from basePortCount at that moment, so defineModule must
     * have set basePortCount before then.
     */
    private String[] checkName = { "", "" };

    /**
     * Maps the description of interface basePortCount + 1 to a pair of bay indexes. With
     * basePortCount 6 it reads ifDescr.7: "port7" gives {2, 3}, "port8" gives {0, 2}, and any
     * other text or a null variable gives {0, 0}.
     */
    private int[] getBayIndex() {

        if (checkName[0].length() == 0) {
            checkName[0] = "port" + String.valueOf(basePortCount + 1);
            checkName[1] = "port" + String.valueOf(basePortCount + 2);
        }

        int[] ret = { 0, 0 };
        try {
            SnmpVariable var = SnmpAccess.snmpGet("ifDescr." + String.valueOf(basePortCount + 1));
            if (var != null) {
                String value = var.getStringValue();
                if (value.equals(checkName[0])) {
                    ret[0] = BAYINDEX;
                    ret[1] = BAYINDEX + 1;
                } else if (value.equals(checkName[1])) {
                    ret[0] = 0;
                    ret[1] = BAYINDEX;
                }
            }
        } catch (Exception e) {
            // A failed read keeps the last known indexes instead of reporting every bay as empty.
            return bayIndex;
        }
        return ret;
    }

    /**
     * Exceptions from initialisation are printed and swallowed, so the object can exist even if it
     * is only partly set up.
     */
    public ModuleRapierG6FMT() {
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        // imageWidth and imageHeight are still 0 unless defineModule has already run.
        setSize(new Dimension(imageWidth, imageHeight));
    }
    protected void mdInit() throws Exception {
        // initParts reads bayIndex, so it sees only {0, 0} unless this has run first.
        bayIndex = getBayIndex();
    }
    protected void defineModule() {

        moduleName = "Rapier G6FSX/MT";
        basePortCount = 6;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-rpg6fmt.gif";
        imageWidth = 688;
        imageHeight = 138;
    }

    protected void initParts() {

        networkPorts =
            addParts(
                new PartsMTRJ(),
                new int[][] {
                    { 212, 73, 13, 11 },
                    { 267, 73, 13, 11 },
                    { 321, 73, 13, 11 },
                    { 376, 73, 13, 11 },
                    { 431, 73, 13, 11 },
                    { 486, 73, 13, 11 }
            });
        // Every MT-RJ port is drawn reversed.
        for (int i = 0; i < networkPorts.length; i++) {
            networkPorts[i].setReverse(true);
        }

        duplexLEDs =
            addParts(
                new PartsLED(),
                new int[][] {
                    { 215, 62, 5, 5 },
                    { 270, 62, 5, 5 },
                    { 325, 62, 5, 5 },
                    { 380, 62, 5, 5 },
                    { 435, 62, 5, 5 },
                    { 490, 62, 5, 5 }
            });

        addParts(terminalPort, 590, 96, 32, 18);
        terminalPort.setImageType(1);

        addParts(extUpLink0, 8, 32, 115, 46);
        extUpLink0.setParentModule(this);
        // The expansion index is the base count plus this bay's own port count. For example, with
        // 2 expansion ports it is 6 + 2 = 8.
        if (extUpLink0.checkExtType(bayIndex[0])) {
            extUpLink0.setExpansionIndex(basePortCount + extUpLink0.getExtPortCount());
        }

        addParts(extUpLink1, 8, 79, 115, 46);
        extUpLink1.setParentModule(this);
        if (extUpLink1.checkExtType(bayIndex[1])) {
            // This uses the combined count of both bays. For example, with 2 ports in each bay the
            // index is 6 + 4 = 10.
            extUpLink1.setExpansionIndex(basePortCount + getExtPortCount());
        }

        addParts(mainLED, 644, 116, 5, 5);
        addParts(rpsLED, 644, 106, 5, 5);
    }

    @Override
    protected int getExtPortCount() {
        // Feeds both the expansion indexes in initParts and the bridge port count in
        // createMenuHelper.
        return extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
    }

    @Override
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        int brigePortCount = basePortCount + getExtPortCount();
        // One extra bridge port is counted when only the second bay reports ports. For example,
        // with 0 and 2 ports the count is 6 + 2 + 1 = 9.
        if (extUpLink0.getExtPortCount() == 0 && extUpLink1.getExtPortCount() != 0) {
            ++brigePortCount;
        }
        return (new MenuHelperRapierSwitch(snmpStack, maxPortCount, brigePortCount));
    }

    void setNetworkPortsAction() {

        PartsAction[] partsAction =
            {
                new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen", "portLinkDown"),
                new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
                new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
        };

        // The same actions are applied to all six ports, and a context menu is added for them.
        setPartsAction(networkPorts, partsAction, 1);
        setContextMenu(networkPorts, 1);
    }

    void setDuplexLEDsAction() {

        // The LEDs are configured only if addParts returned an array.
        if (duplexLEDs != null) {
            PartsAction[] partsAction =
                {
                    new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
                    new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
                    new PartsAction("ifOperStatus.$", 1, 1L, "turnOff"),
            };
            setPartsAction(duplexLEDs, partsAction, 1);
        }
    }

    void setTerminalPortAction() {

        setContextMenu(terminalPort);
    }

    void setRpsLEDAction() {
        PartsAction[] partsAction =
            {
                new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 1L, "turnOnGreen"),
                new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 2L, "turnOnRed"),
                new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 3L, "turnOff"),
                new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 0L, "turnOff"),
        };
        // Each of the status values 1, 2, 3 and 0 has its own entry.
        setPartsAction(rpsLED, partsAction);
    }

    void setMainLEDAction() {
        PartsAction[] partsAction =
            {
                new PartsAction("fanAndPsMainPSUStatus.0", 0, 1L, "turnOnGreen", "turnOnRed"),
        };
        setPartsAction(mainLED, partsAction);
    }

    public void open() {

        setNetworkPortsAction();
        setDuplexLEDsAction();
        setTerminalPortAction();
        extUpLink0.open();
        extUpLink1.open();
        setRpsLEDAction();
        setMainLEDAction();
        // Polling starts last, after every part and both bays have their actions and are open.
        startPolling();
    }

    public boolean isReconfig() {
        boolean ret = false;
        // This does a fresh SNMP read on every call. A failed read returns the stored bayIndex, so
        // it is no change.
        int[] temp = getBayIndex();
        // Because of short-circuiting, a changed bay index stops evaluation before an expansion
        // bay's isReconfig is called.
        if (temp[0] != bayIndex[0]
            || extUpLink0.isReconfig()
            || temp[1] != bayIndex[1]
            || extUpLink1.isReconfig()) {
            ret = true;
        }
        return ret;
    }

    public boolean reconfig() {
        return true;
    }

}
