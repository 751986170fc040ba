/*
 * Draws the DC-powered AT-8748XL panel: 48 RJ-45 ports with duplex LEDs, a serial port, two
 * expansion bays and one main power LED. It uses the same image and layout as the AC model. mdInit
 * probes ifDescr for the bay pair bayIndex, initParts places parts and passes that pair to the
 * expansions, and open attaches SNMP actions and starts polling. Unlike the AC model, there is no
 * redundant supply LED, and the main LED is lit once at setup instead of being polled.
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

public class ModuleAT8748XLDC extends ModuleTemplate {

    /**
     * Both arrays stay null until initParts assigns them. Index i of duplexLEDs sits beside
     * networkPorts[i].
     */
    PartsRJ45[] networkPorts;
    PartsLED[] duplexLEDs;
    PartsLED mainLED = new PartsLED();
    PartsRS232C terminalPort = new PartsRS232C();
    ExpansionATA3x extUpLink0 = new ExpansionATA3x();
    ExpansionATA3x extUpLink1 = new ExpansionATA3x();

    /**
     * Passed to MenuHelperAT8700 as false, because this model draws no redundant supply LED.
     */
    private boolean hasRps = false;

    private static final int BAYINDEX = 2;
    /**
     * Holds the last probed pair and stays {0, 0} until mdInit sets it. initParts reads entry 0
     * for extUpLink0 and entry 1 for extUpLink1.
     */
    private int[] bayIndex = {
	0, 0
    };

    private String[] checkName = {
	"", ""
    };


    /**
     * Reads ifDescr for port 49 to find which bay holds it. "port49" gives {2, 3} and "port50"
     * gives {0, 2}. Any other text or a null reply gives {0, 0}; an exception returns the stored
     * bayIndex.
     */
    private int[] getBayIndex(){
	// The names are built once from basePortCount and kept afterwards. With 48 they become port49
	// and port50.
	if (checkName[0].length() == 0){
	    checkName[0] = ("port" + String.valueOf(basePortCount + 1));
	    checkName[1] = ("port" + String.valueOf(basePortCount + 2));
	}
	int[] ret = {
	    0, 0
	};
	try {
	    SnmpVariable var = SnmpAccess.snmpGet("ifDescr."+ String.valueOf(basePortCount + 1));
	    if (var != null){
		String value = var.getStringValue();
		// A null string from getStringValue would throw here, and the catch then returns the
		// stored bayIndex.
		if (value.equals(checkName[0])){
		    ret[0] = BAYINDEX;
		    ret[1] = 3;
		}else if (value.equals(checkName[1])){
		    ret[0] = 0;
		    ret[1] = BAYINDEX;
		}
	    }
	}catch(Exception e) {
	    return bayIndex;
	}

	return ret;

    }


    //Constructor
    public ModuleAT8748XLDC() {
        try {

	    preInit();

            jbInit();

	    postInit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception  {
	setSize(new Dimension(imageWidth, imageHeight));

    }

    protected void mdInit() throws Exception {
	// A failed probe leaves bayIndex unchanged: {0, 0} on first use, otherwise the last good pair.
	bayIndex = getBayIndex();
    }

    protected void defineModule() {
	moduleName = "AT-8748XL-DC";
	basePortCount = 48;

	imageName = "/com/fenvetec/nms/ncl/module/image/at-8748xl.gif";
	imageWidth = 688;
	imageHeight = 138;
    }

    protected void initParts() {
	networkPorts = addParts(new PartsRJ45(), new int[][] {
	    {155, 36, 20, 16}, {155, 54, 20, 16}, {190, 36, 20, 16}, {190,
	    54, 20, 16}, {225, 36, 20, 16}, {225, 54, 20, 16}, {260, 36, 20,
	    16}, {260, 54, 20, 16}, {295, 36, 20, 16}, {295, 54, 20, 16},
	    {330, 36, 20, 16}, {330, 54, 20, 16}, {373, 36, 20, 16}, {373,
	    54, 20, 16}, {408, 36, 20, 16}, {408, 54, 20, 16}, {443, 36, 20,
	    16}, {443, 54, 20, 16}, {478, 36, 20, 16}, {478, 54, 20, 16},
	    {513, 36, 20, 16}, {513, 54, 20, 16}, {548, 36, 20, 16}, {548,
	    54, 20, 16}, {155, 84, 20, 16}, {155, 102, 20, 16}, {190, 84, 20,
	    16}, {190, 102, 20, 16}, {225, 84, 20, 16}, {225, 102, 20, 16},
	    {260, 84, 20, 16}, {260, 102, 20, 16}, {295, 84, 20, 16}, {295,
	    102, 20, 16}, {330, 84, 20, 16}, {330, 102, 20, 16}, {373, 84, 20,
	    16}, {373, 102, 20, 16}, {408, 84, 20, 16}, {408, 102, 20, 16},
	    {443, 84, 20, 16}, {443, 102, 20, 16}, {478, 84, 20, 16}, {478,
	    102, 20, 16}, {513, 84, 20, 16}, {513, 102, 20, 16}, {548, 84, 20,
	    16}, {548, 102, 20, 16}
        });
	// Even indices are the upper port of each vertical pair in the coordinate list.
	for (int i = 0; i < networkPorts.length; i += 2) {
	    networkPorts[i].setReverse(true);
	}
	duplexLEDs = addParts(new PartsLED(), new int[][] {
	    {147, 44, 5, 5}, {147, 58, 5, 5}, {182, 44, 5, 5}, {182, 58, 5,
	    5}, {217, 44, 5, 5}, {217, 58, 5, 5}, {252, 44, 5, 5}, {252, 58,
	    5, 5}, {287, 44, 5, 5}, {287, 58, 5, 5}, {322, 44, 5, 5}, {322,
	    58, 5, 5}, {365, 44, 5, 5}, {365, 58, 5, 5}, {400, 44, 5, 5},
	    {400, 58, 5, 5}, {435, 44, 5, 5}, {435, 58, 5, 5}, {470, 44, 5,
	    5}, {470, 58, 5, 5}, {505, 44, 5, 5}, {505, 58, 5, 5}, {540, 44,
	    5, 5}, {540, 58, 5, 5}, {147, 92, 5, 5}, {147, 106, 5, 5}, {182,
	    92, 5, 5}, {182, 106, 5, 5}, {217, 92, 5, 5}, {217, 106, 5, 5},
	    {252, 92, 5, 5}, {252, 106, 5, 5}, {287, 92, 5, 5}, {287, 106, 5,
	    5}, {322, 92, 5, 5}, {322, 106, 5, 5}, {365, 92, 5, 5}, {365,
	    106, 5, 5}, {400, 92, 5, 5}, {400, 106, 5, 5}, {435, 92, 5, 5},
	    {435, 106, 5, 5}, {470, 92, 5, 5}, {470, 106, 5, 5}, {505, 92, 5,
	    5}, {505, 106, 5, 5}, {540, 92, 5, 5}, {540, 106, 5, 5}
        });
	addParts(terminalPort, 590, 96, 32, 18);
	terminalPort.setImageType(1);
	addParts(extUpLink0, 8, 32, 115, 46);
	extUpLink0.setParentModule(this);
	// Bay 0 is offset by its own port count, while bay 1 is offset by both bays' total. For
	// example, with 2 ports each, the offsets are 50 and 52.
	if(extUpLink0.checkExtType(bayIndex[0])){
	    extUpLink0.setExpansionIndex(basePortCount + extUpLink0.getExtPortCount());
	}
	addParts(extUpLink1, 8, 79, 115, 46);
	extUpLink1.setParentModule(this);
	if(extUpLink1.checkExtType(bayIndex[1])){
	    extUpLink1.setExpansionIndex(basePortCount + getExtPortCount());
	}

	addParts(mainLED, 644, 116, 5, 5);
	// The LED is switched on once with state 2 and no polled action follows, so it keeps that
	// state.
	mainLED.turnOn(2);
    }

    protected int getExtPortCount(){
	return (extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount());
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
	int brigePortCount = basePortCount + getExtPortCount();

	// An extra port is counted only when bay 0 is empty and bay 1 is not. For example, 48 + 0 + 2
	// + 1 = 51.
	if (extUpLink0.getExtPortCount() == 0 && extUpLink1.getExtPortCount() != 0){
	    brigePortCount += 1;
	}

	return new MenuHelperAT8700(snmpStack, maxPortCount, brigePortCount, hasRps);
    }
    void setNetworkPortsAction() {
	PartsAction[] partsAction = new PartsAction[] {
	    new PartsAction("ifSpeed.$", 0, 10000000L, "turnOnGreen_10"),
	    new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen_100"),
	    new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
	    new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
	    new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
        };
	setPartsAction(networkPorts, partsAction, 1);
	setContextMenu(networkPorts, 1);
    }

    void setDuplexLEDsAction() {
	// duplexLEDs is null until initParts runs, and in that case no LED actions are set.
	if (duplexLEDs != null) {
	    PartsAction[] partsAction = new PartsAction[] {
		new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
		new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
		new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
	    };
	    setPartsAction(duplexLEDs, partsAction, 1);
	}
    }

    void setTerminalPortAction() {
	setContextMenu(terminalPort);
    }

    public void open() {
	// Actions are attached before startPolling, which runs last. There are no power LED setters
	// here, unlike the AC model.
	setNetworkPortsAction();
	setDuplexLEDsAction();
	setTerminalPortAction();
	extUpLink0.open();
	extUpLink1.open();
	startPolling();
    }

    public boolean isReconfig(){
	boolean ret = false;

	// A failed probe returns the stored bayIndex, so it is no change.
	int[] temp = getBayIndex();
	// The check short-circuits after the first true term. bayIndex is not refreshed here, so a
	// changed probe keeps reporting true until mdInit runs again.
	if (temp[0] != bayIndex[0] || extUpLink0.isReconfig() || temp[1] != bayIndex[1] || extUpLink1.isReconfig()){
	    ret = true;
	}
	return ret;
    }

    public boolean reconfig(){
	return true;
    }


}
