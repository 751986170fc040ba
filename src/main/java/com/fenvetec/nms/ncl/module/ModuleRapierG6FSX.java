/*
 * Shows a switch chassis image with six PartsFoil network ports, duplex LEDs, a terminal port,
 * main and redundant power LEDs and two ExpansionATA3x bays. defineModule fixes the image size and
 * base port count of 6. mdInit stores the bay indexes read from the interface description over
 * SNMP, and initParts uses them to set up each bay's expansion index. open attaches SNMP actions
 * to the parts, opens both bays and starts polling. isReconfig compares a new bay lookup and each
 * bay's own check with the stored state.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * <p>タイトル: ModuleRapierG6FSX</p>
 * <p>説明: Rapier G6/FSX用画像モジュールクラス</p>
 *
 *
 */
public class ModuleRapierG6FSX extends ModuleTemplate {
    PartsFoil[] networkPorts;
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
     * Holds {0, 0} until mdInit runs, and is also the fallback when the SNMP lookup throws.
     */
    private int[] bayIndex = { 0, 0 };

    /**
     * Built lazily on the first getBayIndex call, so it uses the basePortCount set by
     * defineModule.
     */
    private String[] checkName = { "", "" };

    /**
     * Reads ifDescr for interface basePortCount + 1 and turns it into two bay indexes. With
     * basePortCount 6 it reads ifDescr.7: "port7" gives {2, 3}, "port8" gives {0, 2}, and anything
     * else, including a null variable, gives {0, 0}.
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
            // Any exception during the read returns the stored indexes, so a lost reply is not
            // taken as a change.
            return bayIndex;
        }
        return ret;
    }

    /**
     * A failure in any init step is only printed, so construction still completes.
     */
    public ModuleRapierG6FSX() {
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        // The size comes from fields that defineModule sets; they are 0 if it has not run.
        setSize(new Dimension(imageWidth, imageHeight));
    }
    protected void mdInit() throws Exception {
        // Must run before initParts to give the bays anything other than the default {0, 0}.
        bayIndex = getBayIndex();
    }
    protected void defineModule() {

        moduleName = "Rapier G6FSX/SC";
        basePortCount = 6;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-rpg6fsx.gif";
        imageWidth = 688;
        imageHeight = 138;
    }

    protected void initParts() {

        networkPorts =
            addParts(
                new PartsFoil(),
                new int[][] {
                    { 201, 73, 32, 10 },
                    { 256, 73, 32, 10 },
                    { 311, 73, 32, 10 },
                    { 366, 73, 32, 10 },
                    { 421, 73, 32, 10 },
                    { 476, 73, 32, 10 }
            });

        duplexLEDs =
            addParts(
                new PartsLED(),
                new int[][] {
                    { 215, 62, 5, 5 },
                    { 270, 62, 5, 5 },
                    { 324, 62, 5, 5 },
                    { 379, 62, 5, 5 },
                    { 434, 62, 5, 5 },
                    { 489, 62, 5, 5 }
            });

        addParts(terminalPort, 590, 96, 32, 18);
        terminalPort.setImageType(1);

        addParts(extUpLink0, 8, 32, 115, 46);
        extUpLink0.setParentModule(this);
        // The index is 6 plus this bay's port count. For example, a bay with 2 ports gives 8.
        if (extUpLink0.checkExtType(bayIndex[0])) {
            extUpLink0.setExpansionIndex(basePortCount + extUpLink0.getExtPortCount());
        }

        addParts(extUpLink1, 8, 79, 115, 46);
        extUpLink1.setParentModule(this);
        if (extUpLink1.checkExtType(bayIndex[1])) {
            // This adds the port counts of both bays. For example, 2 ports in each gives 6 + 4 =
            // 10.
            extUpLink1.setExpansionIndex(basePortCount + getExtPortCount());
        }

        addParts(mainLED, 644, 116, 5, 5);
        addParts(rpsLED, 644, 106, 5, 5);
    }

    @Override
    protected int getExtPortCount() {
        // Shared by initParts for the expansion indexes and by createMenuHelper for the bridge
        // port count.
        return extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
    }

    @Override
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        int brigePortCount = basePortCount + getExtPortCount();
        // One extra port is counted when the first bay reports none and the second does. For
        // example, 0 and 2 give 9.
        if (extUpLink0.getExtPortCount() == 0 && extUpLink1.getExtPortCount() != 0) {
            ++brigePortCount;
        }
        return (new MenuHelperRapierSwitch(snmpStack, maxPortCount, brigePortCount));
    }

    void setNetworkPortsAction() {

        PartsAction[] partsAction =
            {
                new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen", "portLinkDown"),
                new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
                new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
        };

        // All six ports get the same action list and a shared context menu.
        setPartsAction(networkPorts, partsAction, 1);
        setContextMenu(networkPorts, 1);
    }

    void setDuplexLEDsAction() {

        // Skipped entirely if addParts gave back null.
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

    void setRpsLEDAction() {
        PartsAction[] partsAction =
            {
                new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 1L, "turnOnGreen"),
                new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 2L, "turnOnRed"),
                new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 3L, "turnOff"),
                new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 0L, "turnOff"),
        };
        // Status values 1, 2, 3 and 0 each have their own action.
        setPartsAction(rpsLED, partsAction);
    }

    void setMainLEDAction() {
        PartsAction[] partsAction =
            {
                new PartsAction("fanAndPsMainPSUStatus.0", 0, 1L, "turnOnGreen", "turnOnRed"),
        };
        setPartsAction(mainLED, partsAction);
    }

    void setTerminalPortAction() {

        setContextMenu(terminalPort);
    }

    public void open() {

        setNetworkPortsAction();
        setDuplexLEDsAction();
        setTerminalPortAction();
        extUpLink0.open();
        extUpLink1.open();
        setRpsLEDAction();
        setMainLEDAction();
        // Polling begins only after all parts have actions and both bays are open.
        startPolling();
    }

    public boolean isReconfig() {
        boolean ret = false;
        // The bay lookup goes to SNMP again on each call. If it fails, the stored bayIndex is
        // returned, and no reconfiguration is reported.
        int[] temp = getBayIndex();
        // Evaluation is short-circuited, so an index change skips the later bay isReconfig calls.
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
