/*
 * Renders a 24-port switch front panel, labelled Rapier 24i with its own image, as parts driven by
 * SNMP values. initParts lays out the ports, duplex LEDs, terminal port, power LEDs and three
 * expansion areas, recording the board index each slot reports. mdInit walks ifType for a frame
 * relay interface and dot3StatsAlignmentErrors for a stats row count. createMenuHelper turns these
 * and the expansions' port counts into a MenuHelperRapier24. open binds actions to the parts
 * before polling starts, and isReconfig checks the slots against the recorded board indexes.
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

public class ModuleRapier24i extends ModuleTemplate {
	
	PartsRJ45[] networkPorts;  // Network port RJ45 x 24
    PartsLED[] duplexLEDs;     // Half/full duplex mode LEDs x 24
    PartsRS232C terminalPort = new PartsRS232C(); // Terminal port
    PartsLED rpsLED = new PartsLED(); // RPS LED x 1
    PartsLED mainLED = new PartsLED(); // Main Power Supply LED x 1
        
    ExpansionATA3x extUpLink0 = new ExpansionATA3x(); // Expansion
    ExpansionATA3x extUpLink1 = new ExpansionATA3x(); // Expansion
    ExpansionAR04x extNSM = new ExpansionAR04x();     // Expansion
    
    /**
     * Base name of the slot table; the bay number is appended to form each query.
     */
    private static final String MIB_ARSLOT = "arSlotHeldBoardIndex.1";
    /**
     * Slot numbers 1 and 2 are the uplink bays, 3 the NSM area.
     */
    private static final int BAY0 = 1;
    private static final int BAY1 = 2;
    private static final int NSM = 3;
    private int bay0HeldIndex; // Board index read from bay 0 when the parts were created
    private int bay1HeldIndex; // Board index read from bay 1 when the parts were created
    private boolean frameRelaySupported = false; // Frame Relay Supported
    private boolean hasISDN = false;
    /**
     * ifType value that marks a frame relay interface during mdInit's walk.
     */
    private static final long FRAME_RELAY = 32;
    
    /**
     * Nonzero once mdInit finds a frame relay interface; createMenuHelper derives isFrameRelay
     * from this alone.
     */
    protected int frameRelayIndex = 0;
    /**
     * Number of rows the dot3StatsAlignmentErrors walk returned; 0 when the walk throws.
     */
    private int statsIndex;
    
    /*
     * 拡張スロットのインデックスを取得する
     */
    private int getBayHeldIndex(int bay) {
        // Fetches one slot's board index; any exception during the get or conversion returns 0, so
        // an empty slot cannot be told apart from a failed query.
        int ret = 0;
        
        try {
            SnmpVariable var = SnmpAccess.snmpGet(MIB_ARSLOT + "." + String.valueOf(bay));
            // Narrowing to int drops the upper 32 bits of the long value.
            ret = (int)var.getLongValue();
        } catch (Exception e) {
        }
        
        return ret;
    }
    
    /*
     * SnmpVariableのインデックスを取得する
     */
    private int getIndexFromSnmpVariable(SnmpVariable var) {
    	int ret = 0;
    	// The instance number is whatever follows the first dot: ifType.7 yields 7, while no dot
    	// or a suffix like 7.1 yields 0.
    	String objName = var.getOid().getName();
    	
    	int index = objName.indexOf(".");
    	if(index != -1) {
    		String inst = objName.substring(index + 1, objName.length());
    		try {
    			ret = Integer.parseInt(inst);
    		} catch(NumberFormatException ne) {
    		}
    	}
    	
    	return ret;
    }
    
    /**
     * Exceptions from preInit, jbInit or postInit are printed and swallowed, so a partly
     * initialised panel can still be returned.
     */
    public ModuleRapier24i() {
        try {
            preInit();
            jbInit();
            postInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception {
        // imageWidth and imageHeight must already carry defineModule's 688 and 242 when this runs,
        // or the panel is sized wrongly.
        setSize(new Dimension(imageWidth, imageHeight));
    }
    
    /*
     * 特別に初期化する部分
     */
    protected void mdInit() throws Exception {
    	/* フレームリレーポートの取得 */
    	try {
    		// Later matches replace earlier ones, so the last frame relay row in walk order is
    		// kept; an exception leaves frameRelayIndex unchanged.
    		SnmpVariable[] vars = SnmpAccess.snmpGetN("ifType");
    	
    		int count = vars.length;
    		for(int i = 0; i < count; i++) {
    			SnmpVariable var = vars[i];
    			// Only type-1 variables are read as numbers; null entries and other types are
    			// skipped.
    			if(var != null &&
    				var.getType() == 1) {
    				long type = var.getLongValue();
    				if(type == FRAME_RELAY) {
    					frameRelayIndex = getIndexFromSnmpVariable(var);
    				}
    			}
    		}
    	} catch(Exception e) {
    	}
    	
    	/* Statsテーブルの数だけ取得 */
    	try {
    		SnmpVariable[] vars = SnmpAccess.snmpGetN("dot3StatsAlignmentErrors");
    		statsIndex = vars.length;
    	} catch(Exception e) {
    	}
    }
    
    /*
     *	モジュール定義
     */
    protected void defineModule() {
        moduleName = "Rapier 24i";
        // These 24 ports are the base that expansion offsets and port totals are added to.
        basePortCount = 24;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-rp24i-nsm.gif";
        imageWidth = 688;
        imageHeight = 242;
    }
    
    /*
     *	パーツの作成
     */
    protected void initParts() {
        // Network port RJ45 x 24
        networkPorts = addParts(
            new PartsRJ45(),
            new int[][] {
                { 155, 62, 20, 16 }, { 155, 80, 20, 16 }, { 190, 62, 20, 16 }, { 190, 80, 20, 16 },
                { 225, 62, 20, 16 }, { 225, 80, 20, 16 }, { 260, 62, 20, 16 }, { 260, 80, 20, 16 },
                { 295, 62, 20, 16 }, { 295, 80, 20, 16 }, { 330, 62, 20, 16 }, { 330, 80, 20, 16 },
                { 373, 62, 20, 16 }, { 373, 80, 20, 16 }, { 408, 62, 20, 16 }, { 408, 80, 20, 16 },
                { 443, 62, 20, 16 }, { 443, 80, 20, 16 }, { 478, 62, 20, 16 }, { 478, 80, 20, 16 },
                { 513, 62, 20, 16 }, { 513, 80, 20, 16 }, { 548, 62, 20, 16 }, { 548, 80, 20, 16 },
            });
        // RJ45の上下を逆に表示する
        for(int i = 0; i < networkPorts.length; i += 2) {
            // Even indexes are the upper row at y 62, so ports 0, 2, ... 22 are flipped while the
            // lower row stays upright.
            networkPorts[i].setReverse(true);
        }
        
        // Duplex information LED x 24
        duplexLEDs = addParts(
            new PartsLED(),
            new int[][] {
                { 147, 70, 5, 5 }, { 147, 84, 5, 5 }, { 182, 70, 5, 5 }, { 182, 84, 5, 5 },
                { 217, 70, 5, 5 }, { 217, 84, 5, 5 }, { 252, 70, 5, 5 }, { 252, 84, 5, 5 },
                { 287, 70, 5, 5 }, { 287, 84, 5, 5 }, { 322, 70, 5, 5 }, { 322, 84, 5, 5 },
                { 365, 70, 5, 5 }, { 365, 84, 5, 5 }, { 400, 70, 5, 5 }, { 400, 84, 5, 5 },
                { 435, 70, 5, 5 }, { 435, 84, 5, 5 }, { 470, 70, 5, 5 }, { 470, 84, 5, 5 },
                { 505, 70, 5, 5 }, { 505, 84, 5, 5 }, { 540, 70, 5, 5 }, { 540, 84, 5, 5 },
            });
        
        // Terminal port (Control port 32x18)
        addParts(terminalPort, 590, 96, 32, 18);
        terminalPort.setImageType(1);
        
        // Expansion port (AT-TA3)
        addParts(extUpLink0, 8, 32, 115, 46); extUpLink0.setParentModule(this);
        bay0HeldIndex = getBayHeldIndex(BAY0);
        if(extUpLink0.checkExtType(bay0HeldIndex)) {
            // When checkExtType accepts the bay's board, the uplink's expansion index is 24 plus
            // its own port count; with 2 ports it becomes 26.
            extUpLink0.setExpansionIndex(basePortCount + extUpLink0.getExtPortCount());
        }
        addParts(extUpLink1, 8, 79, 115, 46); extUpLink1.setParentModule(this);
        bay1HeldIndex = getBayHeldIndex(BAY1);
        if(extUpLink1.checkExtType(bay1HeldIndex)) {
            // This offset comes from the module-wide getExtPortCount, which consults extNSM before
            // that expansion is added and indexed below.
            extUpLink1.setExpansionIndex(basePortCount + getExtPortCount());
        }
        addParts(extNSM, 147, 137, 388, 95); extNSM.setParentModule(this);
        // The NSM's expansion index is the slot's raw board index, which isReconfig later compares
        // with a fresh read.
        extNSM.setExpansionIndex(getBayHeldIndex(NSM));
        
        // Main Power Supply LED x 1
        addParts(mainLED, 644, 116, 5, 5);
        
        // RPS LED x 1
        addParts(rpsLED, 644, 106, 5, 5);
    }
    
    /*
     * 拡張ポート数を取得する
     */
    protected int getExtPortCount() {
        // A nonzero highest NSM port ifIndex gives the expansion count by subtracting 24 (e.g. 30
        // gives 6); 0 falls back to the sum of both uplinks.
        int extPortIfIndex = extNSM.getMaxPortIfIndex();
        if(extPortIfIndex == 0) {
            return extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
        } else {
            return extPortIfIndex - basePortCount;
        }
    }
    
    /*
     * モジュール全体の構成を判別してメニューヘルパーを作成する
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
    	/* Frame Relay の判別 */
    	boolean isFrameRelay;
    	if(frameRelayIndex != 0) {
    		isFrameRelay = true;
    	} else {
    		isFrameRelay = false;
    	}
    	int switchPorts;
    	switchPorts = basePortCount + extUpLink0.getExtPortCount() + extUpLink1.getExtPortCount();
        int bridgePortCount = switchPorts;
        // When bay 0 has no ports but bay 1 does, the bridge count is one above the switch count:
        // 0 and 2 give switchPorts 26 and bridgePortCount 27.
        if( (extUpLink0.getExtPortCount() == 0) && (extUpLink1.getExtPortCount() != 0) ) {
        	bridgePortCount++;
        }
        /* ISDNパッケージの判別 */
        hasISDN = extNSM.hasISDNPort();   
        frameRelaySupported = extNSM.isFRSpported();	// Frame Relay Supported
       
        // Rapier24系のメニューヘルパー
        return new MenuHelperRapier24(snmpStack, maxPortCount, switchPorts, bridgePortCount, statsIndex, hasISDN, frameRelaySupported, isFrameRelay);
    }
    
    /*
     * ネットワークポートに対する動作を設定する
     */
    void setNetworkPortsAction() {
        // ifSpeed is reported in bits per second, so 10000000 and 100000000 mean 10 and 100 Mbit/s
        // and pick separate green actions.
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
    
    /*
     * デュプレックスLEDに対する動作を設定する
     */
    void setDuplexLEDsAction() {
        // Skips binding when initParts has not assigned duplexLEDs.
        if (this.duplexLEDs != null) {
            PartsAction[] partsAction = new PartsAction[]{
                    new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
                    new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
                    new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")};
            this.setPartsAction(this.duplexLEDs, partsAction, 1);
        }
    }
    
    /*
     * ターミナルポートの動作を設定する
     */
    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }
    
    /*
     * ＲＰＳのＬＥＤに対する動作を設定する
     */
    void setRpsLEDAction() {
        // Status 1 lights the redundant supply LED green, 2 red, and both 3 and 0 turn it off.
        PartsAction[] partsAction = new PartsAction[] {
            new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 1L, "turnOnGreen"),
            new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 2L, "turnOnRed"),
            new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 3L, "turnOff"),
            new PartsAction("fanAndPsRedundantPSUStatus.0", 0, 0L, "turnOff"),
        };
        setPartsAction(rpsLED, partsAction);
    }
    
    /*
     * メインの電源のＬＥＤに対する動作を設定する
     */
    void setMainLEDAction() {
        PartsAction[] partsAction = new PartsAction[] {
            new PartsAction("fanAndPsMainPSUStatus.0", 0, 1L, "turnOnGreen", "turnOnRed"),
        };
        setPartsAction(mainLED, partsAction);
    }
    
    /*
     * パーツの動作を設定してポーリングを開始する
     */
    public void open() {
        // Actions and expansions are all set up first so the first poll started at the end already
        // updates every part.
        setNetworkPortsAction();
        setDuplexLEDsAction();
        setTerminalPortAction();
        extUpLink0.open();
        extUpLink1.open();
        extNSM.open();
        setRpsLEDAction();
        setMainLEDAction();
        startPolling();
    }
    
    /*
     * モジュールの再構成を行うべきか調べる
     */
    public boolean isReconfig() {
        boolean ret = false;
        
        // The module needs rebuilding if any bay's recorded board index differs from what its slot
        // reports now, or if any expansion asks for it.
        if( (bay0HeldIndex != getBayHeldIndex(BAY0)) ||
            extUpLink0.isReconfig() ||
            (bay1HeldIndex != getBayHeldIndex(BAY1)) ||
            extUpLink1.isReconfig() ||
            (extNSM.getExpansionIndex() != getBayHeldIndex(NSM)) ||
            extNSM.isReconfig()
        ) {
            ret = true;
        }
        
        return ret;
    }
    
    /*
     * モジュールの再構成を行う
     */
    public boolean reconfig() {
        return true;
    }
    
}
