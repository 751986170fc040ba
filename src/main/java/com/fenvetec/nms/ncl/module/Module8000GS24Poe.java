/*
 * Draws and polls the front panel of a 24-port stackable switch unit. initParts places the fixed
 * ports, LEDs, terminal port and reset button on a 688x138 image. open then reads this unit's
 * stack position and first interface index over SNMP and binds each part to the OIDs that colour
 * it. Each of the four combo ports has an RJ45 part and a fiber part, and the swIfTransceiverType
 * reading picks which one gets actions and a menu. getPrivateStackInfo separately maps each
 * stacked unit's product string to a sysObjectID, using the module array as scratch state.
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

public class Module8000GS24Poe extends ModuleTemplate {
    /**
     * sysObjectID strings that getSysObjectID returns for the product strings it recognises;
     * getPrivateStackInfo hands them back one per stacked unit.
     */
    private final String SYSOID_24 = ".1.3.6.1.4.1.207.1.4.126";
    private final String SYSOID_24POE = ".1.3.6.1.4.1.207.1.4.127";
    private final String SYSOID_48 = ".1.3.6.1.4.1.207.1.4.128";
    private final String SYSOID_48POE = ".1.3.6.1.4.1.207.1.4.129";
    private final String SYSOID_8000GS24 = ".1.3.6.1.4.1.207.1.4.143";
    private final String SYSOID_8000GS24POE = ".1.3.6.1.4.1.207.1.4.144";
    private final String SYSOID_8000GS48 = ".1.3.6.1.4.1.207.1.4.145";

    /**
     * Upper bound for stack slots: the SNMP walks query slots 1 to 6, module is sized 6, and
     * stackLED holds 6 LEDs indexed by stack ID minus one.
     */
    private final int MAX_STACK_NUM = 6;
    /**
     * Expected swIfTransceiverType values, compared case-insensitively; a combo port whose type
     * matches neither gets no actions and no context menu.
     */
    private static final String COMBO_REGULAR        = "comboRegular";
    private static final String COMBO_FIBER          = "comboFiberOptics";

    PartsRJ45[] networkPorts;
    PartsLED[] duplexLED;
    PartsLED[] miniGbicLED;
    PartsLED[] stackLED;
    PartsReset resetButton = new PartsReset();
    PartsLED pwrLED = new PartsLED();
    PartsRS232C terminalPort = new PartsRS232C();

    PartsFoil sfpPort1 = new PartsFoil();
    PartsFoil sfpPort2 = new PartsFoil();
    PartsFoil sfpPort3 = new PartsFoil();
    PartsFoil sfpPort4 = new PartsFoil();
    PartsFoil[] sfpPorts;

    PartsRJ45 rj45Port1 = new PartsRJ45();
    PartsRJ45 rj45Port2 = new PartsRJ45();
    PartsRJ45 rj45Port3 = new PartsRJ45();
    PartsRJ45 rj45Port4 = new PartsRJ45();
    
    /**
     * Module indexes of the slots that answered, filled from index 0 by getDeviceCount; only the
     * first deviceCount entries are meaningful.
     */
    int[] module;
    
    /** スタックID */
    private int stackID;
    /** 開始インデックス */
    private int startPort;

    /**
     * preInit and postInit come from ModuleTemplate; any exception from the three steps is printed
     * and the object is still created, possibly only partly set up.
     */
    public Module8000GS24Poe() {
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Matches imageWidth and imageHeight in defineModule, so the panel image fills the
        // component exactly.
        this.setSize(new Dimension(688, 138));
    }

    /**
     * スタック対応機種の場合Trueを返す。
     * 自動判別しない場合は、Falseを返す。
     */
    public boolean getPrivateStackModule() {
        return true;
    }

    /**
     * スタックされているデバイス数をカウントする。 module配列にSlot情報を記憶させておく。
     */
    protected int getDeviceCount() {
        // Queries slots 1 to MAX_STACK_NUM and counts the slots whose module index is at most
        // MAX_STACK_NUM, storing that index in module. A slot whose get, parse or store throws is
        // silently skipped and not counted. Example: slots 1 and 3 answer 1 and 2 and slot 2
        // fails, so module starts {1, 2} and the result is 2. At most 6 entries are written, so a
        // 6-element module never overflows.
        SnmpVariable result = null;
        int deviceCount = 0;

        for (int i = 1; i <= MAX_STACK_NUM; i++) {
            try {
                result = SnmpAccess
                        .snmpGet("rlPhdModuleIndex.1." + i);
                // The bound is checked on the parsed string value, while the value stored is the
                // long value cast to int.
                if (Integer.parseInt(result.getStringValue()) <= MAX_STACK_NUM) {
                    module[deviceCount] = (int) result.getLongValue();
                    deviceCount++;
                }
            } catch (Exception ex) {
            }
        }
        return deviceCount;
    }

    /** スタックされている製品の設置情報を取得する */
    public String[] getPrivateStackInfo() {
        // 最大スタック数と同じだけのサイズにしておく
        module = new int[MAX_STACK_NUM];

        // module is reallocated just above, so entries from an earlier call are discarded before
        // the walk refills them.
        int deviceCount = getDeviceCount();

        String[] device = new String[deviceCount];

        for (int i = 0; i < device.length; i++) {
            // A unit whose product string matches none of the checks, or whose query fails, yields
            // an empty string in its slot rather than being dropped.
            device[i] = getSysObjectID(module[i]);
        }

        return device;
    }

    private String getSysObjectID(int moduleIndex) {
        // Stays empty when the SNMP get fails or no check matches.
        String sysObjectID = "";

        try {
            SnmpVariable result = SnmpAccess.snmpGet("rlPhdStackProductID."
                    + moduleIndex);

            // The checks are independent ifs, not else-ifs, so the last match wins. A string
            // containing the PoE variant of a name also contains the plain name: the first check
            // sets the plain OID and the later PoE check overwrites it.
            if (result.getStringValue().indexOf("8000S/24") >= 0) {
                sysObjectID = SYSOID_24;
            }

            if (result.getStringValue().indexOf("8000S/24POE") >= 0) {
                sysObjectID = SYSOID_24POE;
            }

            if (result.getStringValue().indexOf("8000S/48") >= 0) {
                sysObjectID = SYSOID_48;
            }

            if (result.getStringValue().indexOf("8000S/48POE") >= 0) {
                sysObjectID = SYSOID_48POE;
            }

            if (result.getStringValue().indexOf("AT-8000GS/24") >= 0) {
                sysObjectID = SYSOID_8000GS24;
            }

            if (result.getStringValue().indexOf("AT-8000GS/24POE") >= 0) {
                sysObjectID = SYSOID_8000GS24POE;
            }

            if (result.getStringValue().indexOf("AT-8000GS/48") >= 0) {
                sysObjectID = SYSOID_8000GS48;
            }

        } catch (Exception e) {
        }

        return sysObjectID;
    }

    private String getPortType(int ifIndex) {
        // The default only applies when the SNMP get throws. Otherwise the raw string is returned,
        // and it may equal neither combo constant.
        String type = COMBO_REGULAR;

        try {
            SnmpVariable result = SnmpAccess.snmpGet("swIfTransceiverType."
                    + ifIndex);
            type = result.getStringValue();
        } catch (Exception e) {
        }

        return type;
    }

    protected void defineModule() {
        moduleName = "AT-8000GS/24POE";
        // Matches the 24 duplex LEDs, which span the 20 fixed RJ45 ports plus the four combo
        // ports.
        basePortCount = 24;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-8000gs24POE.gif";
        imageWidth = 688;
        imageHeight = 138;
    }

    protected void initParts() {
        /*
         * ネットワークポート
         * ポートインデックスが偶数の場合、ポートモードをリバースさせる
         */
        networkPorts = this.addParts(
                new PartsRJ45(),
                new int[][] {
                /*
                 * { x, y, width, height}
                 */
                { 150, 48, 20, 16 }, { 150, 66, 20, 16 }, { 185, 48, 20, 16 },
                { 185, 66, 20, 16 }, { 220, 48, 20, 16 }, { 220, 66, 20, 16 },
                { 255, 48, 20, 16 }, { 255, 66, 20, 16 }, { 290, 48, 20, 16 },
                { 290, 66, 20, 16 }, { 325, 48, 20, 16 }, { 325, 66, 20, 16 },
                { 368, 48, 20, 16 }, { 368, 66, 20, 16 }, { 403, 48, 20, 16 },
                { 403, 66, 20, 16 }, { 438, 48, 20, 16 }, { 438, 66, 20, 16 },
                { 473, 48, 20, 16 }, { 473, 66, 20, 16 } });
        
        // Even array indexes 0, 2, 4… are the y=48 top-row ports, that is, odd port numbers 1, 3,
        // 5…; only these are reversed.
        for (int i = 0; i < networkPorts.length; i += 2) {
            networkPorts[i].setReverse(true);
        }

        // 24 LEDs, one per port including the combo ports, and all bound from the same start port
        // in setDuplexLEDAction.
        duplexLED = this.addParts(new PartsLED(), new int[][] {
        /*
         * { x, y, width, height}
         */
        { 142, 56, 5, 5 }, { 142, 70, 5, 5 }, { 177, 56, 5, 5 },
                { 177, 70, 5, 5 }, { 212, 56, 5, 5 }, { 212, 70, 5, 5 },
                { 247, 56, 5, 5 }, { 247, 70, 5, 5 }, { 282, 56, 5, 5 },
                { 282, 70, 5, 5 }, { 317, 56, 5, 5 }, { 317, 70, 5, 5 },
                { 360, 56, 5, 5 }, { 360, 70, 5, 5 }, { 395, 56, 5, 5 },
                { 395, 70, 5, 5 }, { 430, 56, 5, 5 }, { 430, 70, 5, 5 },
                { 465, 56, 5, 5 }, { 465, 70, 5, 5 }, { 500, 56, 5, 5 },
                { 500, 70, 5, 5 }, { 535, 56, 5, 5 }, { 535, 70, 5, 5 } });

        // One LED per possible stack member, in slot order; setStackLEDAction binds only the LED
        // at this unit's stack ID minus one.
        stackLED = this.addParts(new PartsLED(), new int[][] {
        /*
         * { x, y, width, height}
         */
        { 254, 108, 5, 5 }, { 292, 108, 5, 5 }, { 330, 108, 5, 5 },
                { 368, 108, 5, 5 }, { 406, 108, 5, 5 }, { 444, 108, 5, 5 } });

        // ターミナルポート（RS-232C）のパーツ初期化
        this.addParts(terminalPort, 590, 96, 32, 18);
        terminalPort.setImageType(1);

        // Resetボタンのパーツ初期化
        this.addParts(resetButton, 642, 105, 7, 7);
        // POWER_LEDは最初から点灯させておく。
        this.addParts(pwrLED, 643, 116, 5, 5);
        // The power LED is lit at creation and is never given a polling action, so it keeps this
        // state.
        pwrLED.turnOn(2);
    }

    /**
     * This needs getStartPort, so it runs from open after setStartPort rather than from initParts.
     * Calling it before then would query transceiver types with a start port of 0.
     */
    private void initRedundantParts() {
        // コンボポート（RJ45）
        this.addParts(rj45Port1, 508, 48, 20, 16);
        this.addParts(rj45Port2, 508, 66, 20, 16);
        this.addParts(rj45Port3, 543, 48, 20, 16);
        this.addParts(rj45Port4, 543, 66, 20, 16);

        // Ports 1 and 3 are the y=48 top row, so they follow the same reverse rule as the
        // even-index fixed ports.
        rj45Port1.setReverse(true);
        rj45Port3.setReverse(true);

    	addParts(sfpPort1, 34, 57, 20, 7);
        // Media type 9 is the default set before the transceiver query, and setRedundantMedia only
        // changes it for a recognised type.
        sfpPort1.setMediaType(9);
    	// Combo port k (21 to 24) uses interface index startPort + k - 1. With startPort 1, the
    	// four combos query indexes 21, 22, 23 and 24.
    	setRedundantMedia(sfpPort1, getStartPort() + 20);

    	addParts(sfpPort2, 34, 98, 20, 7);
        sfpPort2.setMediaType(9);
    	setRedundantMedia(sfpPort2, getStartPort() + 21);

    	addParts(sfpPort3, 65, 57, 20, 7);
        sfpPort3.setMediaType(9);
    	setRedundantMedia(sfpPort3, getStartPort() + 22);

    	addParts(sfpPort4, 65, 98, 20, 7);
        sfpPort4.setMediaType(9);
    	setRedundantMedia(sfpPort4, getStartPort() + 23);
    }

    private void setRedundantMedia(PartsFoil sfpPort, int ifIndex) {
    	// An unrecognised type leaves the media type already set by the caller unchanged.
    	String portType = getPortType(ifIndex);
		if ( portType.equalsIgnoreCase(COMBO_REGULAR) ) {
	        sfpPort.setMediaType(9);
		} else if (portType.equalsIgnoreCase(COMBO_FIBER)) {
	        sfpPort.setMediaType(5);
		}
    }

    protected MenuHelper createMenuHelper(SnmpStack poller, int maxPortCount) {
        // The menu helper is built from the poller and port count passed in by the template, not
        // from this class's fields.
        return new MenuHelper8000GSPoe(poller, maxPortCount);
    }

    /**
     * ネットワークポート（RJ45）のSysContextメニューと色設定
     */
	void setNetworkPortsAction(int startPort) {
		// Link speed, link state, STP state and admin status are all polled per port. The whole
		// set is applied across the 20 networkPorts starting at the interface index startPort.
		PartsAction[] paction = new PartsAction[] {
		new PartsAction("ifSpeed.$", 0,
				10000000, "turnOnGreen_10"), // 10Base-Tの場合は緑
				new PartsAction("ifSpeed.$", 0,
						100000000, "turnOnGreen_100"), // 100Base-Tの場合は緑
				new PartsAction("ifSpeed.$", 0,
						1000000000, "turnOnGreen_1000"), // 1000Base-Tの場合は緑
				new PartsAction("ifOperStatus.$", 1,
						1, "portLinkDown"), // ポートダウンの場合は赤
				new PartsAction("dot1dStpPortState.$",
						0, 2,
						"turnOnYellow"), // STPポート状態により黄
				new PartsAction("ifAdminStatus.$", 0,
						2, "portDisable") // ポートシャットダウン時は着色されない

		};

		setPartsAction(networkPorts, paction, startPort);
		// Context menu 1 is shared by all fixed RJ45 ports; the combo ports use menus 21 to 24
		// instead.
		this.setContextMenu(networkPorts, 1);
	}

    /**
     * コンボポート1のSysContextメニューと色設定
     * ポートタイプを判別
     */
	void setRedundantPort1Action(int ifIndex) {
		// The fiber-side actions test for 1000000000 only, since this part is used only when the
		// combo reports fiber optics.
		PartsAction[] partsActionSFP = new PartsAction[] {
		new PartsAction("ifSpeed.$", 0, 1000000000,
				"turnOnGreen"), new PartsAction("swIfTransceiverType.$",
				0, 3, "turnOff"),
				new PartsAction("ifOperStatus.$", 1,
						1, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$",
						0, 2,
						"turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2,
						"portDisable")
		// ポートシャットダウン時は着色されない
		};
		// コンボポートタイプがComboFiberOpticsの時のみ設定
		String portType = getPortType(ifIndex);
		if ( portType.equalsIgnoreCase(COMBO_FIBER) ) {
		    setPartsAction(sfpPort1, partsActionSFP, ifIndex);
		}

		// Same per-port checks as the fixed RJ45 ports. They are applied only when the combo
		// reports the regular type, so just one of the two parts for this combo is ever bound.
		PartsAction[] partsActionRJ45 = new PartsAction[] {
				new PartsAction("ifSpeed.$", 0,
						1000000000, "turnOnGreen_1000"),
				new PartsAction("ifSpeed.$", 0,
						100000000, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0,
						10000000, "turnOnGreen_10"),
				new PartsAction("swIfTransceiverType.$",
												0, 4, "turnOff"),
				new PartsAction("ifOperStatus.$", 1,
						1, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0,
						2, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0,
						2, "portDisable")
		// ポートシャットダウン時は着色されない
		};

		// コンボポートタイプがComboRegularの時のみ設定
		if (getPortType(ifIndex).equalsIgnoreCase(COMBO_REGULAR)) {
		    setPartsAction(rj45Port1, partsActionRJ45, ifIndex);
		}

		// Menu 21 goes to whichever part matched the port type; if the type matched neither
		// constant, neither part gets a menu.
		setRedundantContext(sfpPort1, rj45Port1, ifIndex, 21);
	}

    /**
     * コンボポート2のSysContextメニューと色設定
     * ポートタイプを判別
     */
	void setRedundantPort2Action(int ifIndex) {

		// Same structure as combo port 1, bound to sfpPort2 and rj45Port2 with menu 22.
		PartsAction[] partsActionSFP = new PartsAction[] {
		new PartsAction("ifSpeed.$", 0, 1000000000,
				"turnOnGreen"), new PartsAction("swIfTransceiverType.$",
				0, 3, "turnOff"),
				new PartsAction("ifOperStatus.$", 1,
						1, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$",
						0, 2,
						"turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2,
						"portDisable")
		// ポートシャットダウン時は着色されない
		};
		// コンボポートタイプがComboFiberOpticsの時のみ設定
		String portType = getPortType(ifIndex);
		if (portType.equalsIgnoreCase(COMBO_FIBER)) {
			setPartsAction(sfpPort2, partsActionSFP, ifIndex);
		}

		PartsAction[] partsActionRJ45 = new PartsAction[] {
				new PartsAction("ifSpeed.$", 0,
						1000000000, "turnOnGreen_1000"),
				new PartsAction("ifSpeed.$", 0,
						100000000, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0,
						10000000, "turnOnGreen_10"),
				new PartsAction("swIfTransceiverType.$",
						0, 4, "turnOff"),
				new PartsAction("ifOperStatus.$", 1,
						1, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0,
						2, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0,
						2, "portDisable")
		// ポートシャットダウン時は着色されない
		};
		// コンボポートタイプがComboRegularの時のみ設定
		if (getPortType(ifIndex).equalsIgnoreCase(COMBO_REGULAR)) {
			setPartsAction(rj45Port2, partsActionRJ45, ifIndex);
		}

		setRedundantContext(sfpPort2, rj45Port2, ifIndex, 22);
	}

    /**
     * コンボポート3のSysContextメニューと色設定
     * ポートタイプを判別
     */
	void setRedundantPort3Action(int ifIndex) {

		// Same structure as combo port 1, bound to sfpPort3 and rj45Port3 with menu 23.
		PartsAction[] partsActionSFP = new PartsAction[] {
		new PartsAction("ifSpeed.$", 0, 1000000000,
				"turnOnGreen"), new PartsAction("swIfTransceiverType.$",
				0, 3, "turnOff"),
				new PartsAction("ifOperStatus.$", 1,
						1, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$",
						0, 2,
						"turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2,
						"portDisable")
		// ポートシャットダウン時は着色されない
		};
		// コンボポートタイプがComboFiberOpticsの時のみ設定
		String portType = getPortType(ifIndex);
		if (portType.equalsIgnoreCase(COMBO_FIBER)) {
			setPartsAction(sfpPort3, partsActionSFP, ifIndex);
		}

		PartsAction[] partsActionRJ45 = new PartsAction[] {
				new PartsAction("ifSpeed.$", 0,
						1000000000, "turnOnGreen_1000"),
				new PartsAction("ifSpeed.$", 0,
						100000000, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0,
						10000000, "turnOnGreen_10"),
				new PartsAction("swIfTransceiverType.$",
						0, 4, "turnOff"),
				new PartsAction("ifOperStatus.$", 1,
						1, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0,
						2, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0,
						2, "portDisable")
		// ポートシャットダウン時は着色されない
		};
		// コンボポートタイプがComboRegularの時のみ設定
		if (getPortType(ifIndex).equalsIgnoreCase(COMBO_REGULAR)) {
			setPartsAction(rj45Port3, partsActionRJ45, ifIndex);
		}

		setRedundantContext(sfpPort3, rj45Port3, ifIndex, 23);
	}

    /**
     * コンボポート4のSysContextメニューと色設定
     * ポートタイプを判別
     */
	void setRedundantPort4Action(int ifIndex) {

		// Same structure as combo port 1, bound to sfpPort4 and rj45Port4 with menu 24.
		PartsAction[] partsActionSFP = new PartsAction[] {
		new PartsAction("ifSpeed.$", 0, 1000000000,
				"turnOnGreen"), new PartsAction("swIfTransceiverType.$",
				0, 3, "turnOff"),
				new PartsAction("ifOperStatus.$", 1,
						1, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$",
						0, 2,
						"turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0, 2,
						"portDisable")
		// ポートシャットダウン時は着色されない
		};
		// コンボポートタイプがComboFiberOpticsの時のみ設定
		String portType = getPortType(ifIndex);
		if (portType.equalsIgnoreCase(COMBO_FIBER)) {
			setPartsAction(sfpPort4, partsActionSFP, ifIndex);
		}

		PartsAction[] partsActionRJ45 = new PartsAction[] {
				new PartsAction("ifSpeed.$", 0,
						1000000000, "turnOnGreen_1000"),
				new PartsAction("ifSpeed.$", 0,
						100000000, "turnOnGreen_100"),
				new PartsAction("ifSpeed.$", 0,
						10000000, "turnOnGreen_10"),
				new PartsAction("swIfTransceiverType.$",
						0, 4, "turnOff"),
				new PartsAction("ifOperStatus.$", 1,
						1, "portLinkDown"),
				new PartsAction("dot1dStpPortState.$", 0,
						2, "turnOnYellow"),
				new PartsAction("ifAdminStatus.$", 0,
						2, "portDisable")
		// ポートシャットダウン時は着色されない
		};
		// コンボポートタイプがComboRegularの時のみ設定
		if (getPortType(ifIndex).equalsIgnoreCase(COMBO_REGULAR)) {
			setPartsAction(rj45Port4, partsActionRJ45, ifIndex);
		}

		setRedundantContext(sfpPort4, rj45Port4, ifIndex, 24);
	}
    
    /**
     * The type is read again here, so the part given the menu is chosen by this reading, not by
     * the one used for the actions.
     */
    private void setRedundantContext(PartsFoil sfpPort, PartsRJ45 rj45Port, int ifIndex, int menuID) {
    	String portType = getPortType(ifIndex);
		if ( portType.equalsIgnoreCase(COMBO_FIBER) ) {
		    setContextMenu(sfpPort, menuID);
		} else if (portType.equalsIgnoreCase(COMBO_REGULAR)) {
		    setContextMenu(rj45Port, menuID);
		}
    }

    /**
     * Dulplex LEDの着色設定
     */
    void setDuplexLEDAction(int startPort) {
        // Duplex mode values 1 and 2 give orange and green, and the ifOperStatus action lights the
        // LED off when the link check matches. All 24 LEDs are bound from startPort, so the last
        // four track the combo interfaces.
        PartsAction[] paction = new PartsAction[] {
                new PartsAction("swIfDuplexOperMode.$",
                        0, 1, "turnOnOrange"),
                new PartsAction("swIfDuplexOperMode.$",
                        0, 2, "turnOnGreen"),
                new PartsAction("ifOperStatus.$",
                        1, 1, "turnOff")
        };
        setPartsAction(duplexLED, paction, startPort);
    }

    /**
     * PartsFoil Portsに共通の設定
     */
    void setSfpPortsAction(int startPort) {
        PartsAction[] paction = new PartsAction[] {
                new PartsAction("ifSpeed.$",
                        0, 1000000000, "turnOnGreen"),
                new PartsAction("swIfTransceiverType.$",
                        0, 3, "turnOff"),
                new PartsAction("ifOperStatus.$",
                        0, 1, "turnOnGreen"),
                new PartsAction("dot1dStpPortState.$",
                        0, 2, "turnOnYellow"),
                new PartsAction("ifAdminStatus.$",
                        0, 2, "portDisable")
        };
        // Binds the shared fiber actions to every element of sfpPorts and gives them all context
        // menu 21.
        setPartsAction(sfpPorts, paction, startPort);
        this.setContextMenu(sfpPorts, 21);
    }

    /**
     * ユニットLEDの着色設定
     */
    void setStackLEDAction(int StackIndex) {

        // Calls getDeviceCount again, which repeats the slot walk and rewrites module entries from
        // index 0.
        PartsAction[] paction;

        // A lone unit only gets the value-2 orange action. In a stack, values 2 and 3 give orange,
        // 4 gives green and 1 gives gray.
        if (getDeviceCount() == 1) {
            paction = new PartsAction[] {
                new PartsAction(
                        "rlPhdModuleRole.1." + StackIndex,
                        0,
                        2, "turnOnOrange"),
            };
        } else {
            paction = new PartsAction[] {
                new PartsAction(
                        "rlPhdModuleRole.1." + StackIndex,
                        0,
                        2, "turnOnOrange"),
                new PartsAction(
                        "rlPhdModuleRole.1." + StackIndex,
                        0,
                        3, "turnOnOrange"),
                new PartsAction(
                        "rlPhdModuleRole.1." + StackIndex,
                        0,
                        4, "turnOnGreen"),
                new PartsAction(
                        "rlPhdModuleRole.1." + StackIndex,
                        0,
                        1, "turnOnGray")
            };
        }
        // StackIndex comes from setStackID and lies between 1 and 6, so index StackIndex - 1 stays
        // inside the six-LED array. This overload takes no start port because each OID already
        // ends with the stack index.
        setPartsAction(stackLED[StackIndex - 1], paction);
    }

    /**
     * ターミナルポート（RS-232C）のSysContextメニュー
     */
    void setTerminalPortAction() {
        // RS232C
        this.setContextMenu(terminalPort);
    }

    /**
     * Resetボタンの設定
     */
    void setResetButtonAction() {
        this.setContextMenu(resetButton);
    }

    /**
     * スタックIDの設定 グループインデックス番目に見つかったユニットの番号をスタックIDとする
     */
    private void setStackID() {
        // Walks slots 1 to 6 and counts units whose reported number is at most MAX_STACK_NUM. It
        // stops at the slot where the count reaches getGroupIndex(). Example: group index 2, slot
        // 2 fails, slots 1 and 3 answer, so the stack ID becomes 3.
        SnmpVariable result = null;
        int deviceCount = 0;
        long i = 0;
        // Stays 1 when no slot brings the count up to the group index.
        int ch = 1;

        for (int j = 1; j <= MAX_STACK_NUM; j++) {
            try {
                result = SnmpAccess
                    .snmpGet("rlPhdUnitGenParamStackUnit." + j);
                i = Integer.parseInt(result.getStringValue());
                if (i <= MAX_STACK_NUM) {
                    deviceCount++;
                }
                // The count is compared after every answered slot, so a slot whose value exceeds
                // the bound can still end the loop if the count already equals the group index.
                if (deviceCount == this.getGroupIndex()) {
                    ch = j;
                    break;
                }
            } catch (Exception ex) {
            }
        }
        stackID = ch;
    }

    /**
     * スタックIDを返す
     */
    protected int getStackID() {
        return stackID;
    }

    /** StartPortの取得 */
    private void setStartPort(){
        // Depends on stackID, so setStackID must run first. The SNMP get is outside the try; if it
        // throws, the exception reaches open, while a parse failure leaves startPort at its
        // previous value, 0 at first.
        SnmpVariable result = SnmpAccess.snmpGet(
                "rlPhdModuleStartingPort.1." + this.getStackID());
        try {
            startPort = Integer.parseInt(result.getStringValue());
        } catch (Exception e) {
        }
    }

    /**
     * StartPortを返す
     */
    private int getStartPort(){
        return startPort;
    }

    /**
     * 各パーツの動作を設定し、ポーリングを開始する。
     */
    public void open() {
        // Order matters: the stack ID picks the starting-port OID, the start port fixes every
        // interface index below, and polling starts only after all parts are bound.
        setStackID();
        setStartPort();

        setNetworkPortsAction(getStartPort());

        // Combo parts are created here rather than in initParts because their media type and
        // bindings need the start port.
        initRedundantParts();
        setRedundantPort1Action(getStartPort() + 20);
        setRedundantPort2Action(getStartPort() + 21);
        setRedundantPort3Action(getStartPort() + 22);
        setRedundantPort4Action(getStartPort() + 23);

        setDuplexLEDAction(getStartPort());

        setStackLEDAction(this.getStackID());
        setResetButtonAction();
        setTerminalPortAction();
        // Starts polling only after the ports, combo ports, LEDs, reset button and terminal port
        // have their actions and menus.
        startPolling();
    }
}
