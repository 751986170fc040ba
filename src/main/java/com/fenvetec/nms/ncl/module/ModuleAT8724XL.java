/*
 * Draws a 24-port switch front panel with two uplink card bays and ties its ports, LEDs and cards
 * to SNMP. defineModule sets the port count and image size. mdInit reads one ifDescr entry to
 * learn which bay numbers the cards use and stores them in bayIndex. initParts then places every
 * part at a fixed pixel rectangle and hands each card its bay number. open binds SNMP actions to
 * the parts and starts polling, isReconfig re-reads the bay layout on each call, and
 * createMenuHelper derives the bridge port count from the base ports plus the cards' ports.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleAT8724XL extends ModuleTemplate {

    /**
     * Filled by initParts with 24 RJ45 parts in column pairs, the top row at even indexes and the
     * bottom row at odd ones; null before that.
     */
    PartsRJ45[] networkPorts;
    /**
     * One LED per port in the same order as networkPorts, each placed 8 pixels left of its port.
     */
    PartsLED[] duplexLEDs;
    PartsRS232C terminalPort = new PartsRS232C();
    PartsLED rpsLED = new PartsLED();
    PartsLED mainLED = new PartsLED();
    ExpansionATA3x extUpLink0 = new ExpansionATA3x();
    ExpansionATA3x extUpLink1 = new ExpansionATA3x();

    /**
     * Passed unchanged to MenuHelperAT8700 in createMenuHelper; this panel also draws and polls
     * rpsLED.
     */
    private boolean hasRps = true;
    /**
     * Bay number given to the first uplink slot in the "port25" layout; the second slot then takes
     * BAYINDEX + 1.
     */
    private static final int BAYINDEX = 2;
    /**
     * Bay number per uplink slot, read by initParts and compared by isReconfig; stays {0, 0} until
     * mdInit stores the detected layout.
     */
    private int [] bayIndex = {0, 0};
    /**
     * Expected ifDescr names; an empty first entry marks them as not yet built.
     */
    private String [] checkName = {"", ""};


    /**
     * Finds which bays hold uplink cards from the ifDescr of the first index after the base ports.
     * With basePortCount 24 it reads ifDescr.25. "port25" gives {2, 3} and "port26" gives {0, 2}.
     * Anything else or a null reply gives {0, 0}; an exception returns the stored bayIndex.
     */
    private int [] getBayIndex() {

        // The names come from basePortCount, so defineModule must have set it before the first
        // call; they are never rebuilt afterwards.
        if (checkName[0].length() == 0) {
            checkName [0] = "port" + String.valueOf(basePortCount + 1);                   // ifDescr[{basePortCount + 1)]
            checkName [1] = "port" + String.valueOf(basePortCount + 2);                   // ifDescr[{basePortCount + 2)]
        }

        int [] ret = {0, 0};
        try {
            // Only one index is read, and its name alone decides the layout of both slots.
            SnmpVariable var = SnmpAccess.snmpGet("ifDescr." + String.valueOf(basePortCount + 1));
            if (var != null) {
                String value = var.getStringValue();
                if (value.equals(checkName[0])) {
                    ret[0] = BAYINDEX;
                    ret[1] = BAYINDEX+1;
                } else if (value.equals(checkName[1])) {
                    ret[0] = 0;
                    ret[1] = BAYINDEX;
                }
            }
        } catch (Exception e) {
            // Any exception, including one from reading or comparing the reply, keeps the layout
            // last stored by mdInit.
            return bayIndex;
        }
        return ret;
    }

    public ModuleAT8724XL() {
        try {
            // Exceptions from any of these three steps are only printed, so a failed step still
            // leaves a constructed, partly set up panel.
            preInit();
            jbInit();
            postInit();

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Sizes the component to the image, which is 688 x 138 once defineModule has run.
        setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void mdInit() throws Exception {
        // initParts reads bayIndex, so this must run before it; otherwise both cards are checked
        // with bay 0.
        bayIndex = getBayIndex();               // ブリッジからif名を読み込んで、コントロールBay番号を設定する。
    }

    protected void defineModule() {
        moduleName = "AT-8724XL";
        basePortCount = 24;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-8724xl.gif";
        imageWidth = 688;
        imageHeight = 138;
    }

    protected void initParts() {
        networkPorts = addParts(new PartsRJ45(), new int[][]{
            {155, 62, 20, 16}, {155, 80, 20, 16},
            {190, 62, 20, 16}, {190, 80, 20, 16},
            {225, 62, 20, 16}, {225, 80, 20, 16},
            {260, 62, 20, 16}, {260, 80, 20, 16},
            {295, 62, 20, 16}, {295, 80, 20, 16},
            {330, 62, 20, 16}, {330, 80, 20, 16},

            {373, 62, 20, 16}, {373, 80, 20, 16},
            {408, 62, 20, 16}, {408, 80, 20, 16},
            {443, 62, 20, 16}, {443, 80, 20, 16},
            {478, 62, 20, 16}, {478, 80, 20, 16},
            {513, 62, 20, 16}, {513, 80, 20, 16},
            {548, 62, 20, 16}, {548, 80, 20, 16},
        });
        for (int i = 0; i < networkPorts.length; i = i + 2) {
            // Only even indexes, the top-row ports at y 62, are reversed: index 0 at (155, 62) is
            // reversed and index 1 at (155, 80) is not.
            networkPorts[i].setReverse(true);
        }

        duplexLEDs = addParts(new PartsLED(), new int[][]{
            {147, 70, 5, 5}, {147, 84, 5, 5},
            {182, 70, 5, 5}, {182, 84, 5, 5},
            {217, 70, 5, 5}, {217, 84, 5, 5},
            {252, 70, 5, 5}, {252, 84, 5, 5},
            {287, 70, 5, 5}, {287, 84, 5, 5},
            {322, 70, 5, 5}, {322, 84, 5, 5},

            {365, 70, 5, 5}, {365, 84, 5, 5},
            {400, 70, 5, 5}, {400, 84, 5, 5},
            {435, 70, 5, 5}, {435, 84, 5, 5},
            {470, 70, 5, 5}, {470, 84, 5, 5},
            {505, 70, 5, 5}, {505, 84, 5, 5},
            {540, 70, 5, 5}, {540, 84, 5, 5},
        });

        // コンソールポート
        addParts(terminalPort, 590, 96, 32, 18);
        terminalPort.setImageType(1);

        // アップリンクカード
        addParts(extUpLink0, 8, 32, 115, 46);
        extUpLink0.setParentModule(this);
        // With a one-port card in slot 0, its expansion index is 24 + 1 = 25.
        if (extUpLink0.checkExtType(bayIndex[0])) {
            extUpLink0.setExpansionIndex(basePortCount + extUpLink0.getExtPortCount());
        }

        addParts(extUpLink1, 8, 79, 115, 46);
        extUpLink1.setParentModule(this);
        if (extUpLink1.checkExtType(bayIndex[1])) {
            // Uses the total of both cards: one port on each gives 24 + 2 = 26, and an empty slot
            // 0 with one port here gives 24 + 1 = 25.
            extUpLink1.setExpansionIndex(basePortCount + getExtPortCount());
        }

        addParts(mainLED, 644, 116, 5, 5);

        addParts(rpsLED, 644, 106, 5, 5);
    }

    protected int getExtPortCount() {
        return extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        int brigePortCount = basePortCount + getExtPortCount();

        // Example: slot 0 with 0 ports and slot 1 with 1 port gives 24 + 0 + 1 = 25, raised here
        // to 26; with both slots empty it stays 24.
        if (extUpLink0.getExtPortCount() == 0 && extUpLink1.getExtPortCount() != 0) {
            // アップリンク0が空でアップリンク1のみ有効な場合はブリッジポート数を1つ補正する
            brigePortCount++;
        }
        return new MenuHelperAT8700(snmpStack, maxPortCount, brigePortCount, hasRps);
    }


    /**
     *  ネットワークポートのアクション設定
     */
    void setNetworkPortsAction() {
        // ifSpeed is in bits per second, so the first two entries match 10 and 100 Mbit/s; an
        // ifAdminStatus of 2 is the standard down value.
        PartsAction[] partsAction = new PartsAction[]{
                    new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
                    new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
                    new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
                    new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
                    new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
                };
        setPartsAction(networkPorts, partsAction, 1);

        setContextMenu(networkPorts, 1);
    }

    /**
     *  DULPEX LEDのアクション設定
     */
    void setDuplexLEDsAction() {
        // Skips the binding if initParts has not yet created the LEDs.
        if (duplexLEDs != null) {
            PartsAction[] partsAction = new PartsAction[]{
                        new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
                        new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
                        new PartsAction("ifOperStatus.$", 1, 1L, "turnOff"),
                    };
            setPartsAction(duplexLEDs, partsAction, 1);
        }
    }

    /**
     *  コンソールポートのアクション設定
     */
    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }

    /**
     *  RPS LEDのアクション設定
     */
    void setRpsLEDAction() {
        // Status values 3 and 0 both switch the LED off; any other value has no entry in this
        // table.
        PartsAction[] partsAction = new PartsAction[]{
                    new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 1L, "turnOnGreen"),
                    new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 2L, "turnOnRed"),
                    new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 3L, "turnOff"),
                    new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 0L, "turnOff"),
                };
        setPartsAction(rpsLED, partsAction);
    }

    /**
     *  MAIN LEDのアクション設定
     */
    void setMainLEDAction() {
        PartsAction[] partsAction = new PartsAction[]{
                    new PartsAction("fanAndPsMainPSUStatus.0", 0, 1L, "turnOnGreen", "turnOnRed"),
                };
        setPartsAction(mainLED, partsAction);
    }


    /**
     *  モジュールを動作状態にする
     */
    public void open() {
        setNetworkPortsAction();
        setDuplexLEDsAction();
        setTerminalPortAction();
        extUpLink0.open();
        extUpLink1.open();
        setRpsLEDAction();
        setMainLEDAction();

        // Runs last, so polling starts only after every part and both cards have their actions
        // bound.
        startPolling();
    }


    /**
     *  ポートの状況に変更があった場合にtrueを返す
     */
    public boolean isReconfig() {
        boolean ret = false;
        // Queries the device on every call. A failed read returns the stored bayIndex, so it is no
        // change.
        int [] temp = getBayIndex();
        // The || chain stops at the first true test, so once slot 0's bay differs, the cards' own
        // isReconfig calls are skipped.
        if ( temp[0] != bayIndex[0] || extUpLink0.isReconfig()
            || temp[1] != bayIndex[1] || extUpLink1.isReconfig()) {
            ret = true;
        }
        return ret;
    }


    /**
     *  モジュールの再構築処理
     */
    public boolean reconfig() {
        // Rebuilds nothing and leaves bayIndex as it is; in this class only mdInit updates
        // bayIndex, so isReconfig keeps reporting a bay change until mdInit runs again.
        return true;
    }
}
