/*
 * Models the front panel of a 16-port AT-8000 switch module with two uplink extension slots.
 * defineModule fixes the series, module name, port count and panel image. getModelType reads both
 * slot types over SNMP into extTypeA and extTypeB. initParts then lays out the fixed parts and
 * only the GBIC parts matching those types, and both fields stay 0 until getModelType runs. open()
 * binds SNMP-driven PartsAction rules and context menus to every part, sets the slot overlay
 * images from the same types, and finally starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Module8016FSC extends ModuleTemplate implements ModelType8000 {
	  /**
	   * Slot A GBIC parts. They are always constructed, but initParts adds them to the panel only
	   * for the matching slot type. This class never reassigns them, so the null checks in the
	   * set*Action methods always pass.
	   */
	  PartsRJ45 Gbic_Copper = new PartsRJ45();
	  PartsLED UpFULCopper = new PartsLED();
	  PartsFoil Gbic_Fiber = new PartsFoil();

	  PartsRJ45 Gbic_Copper1 = new PartsRJ45();
	  PartsLED UpFULCopper1 = new PartsLED();
	  PartsFoil Gbic_Fiber1 = new PartsFoil();

	  /**
	   * Both arrays are filled by addParts in initParts and stay null before that call.
	   */
	  PartsFoil networkPorts[];
	  PartsLED duplexLEDs[];
	  
	  PartsTransparent extImageA = new PartsTransparent();
	  PartsTransparent extImageB = new PartsTransparent();

	// プライベートメンバ変数
	  private static final String MIB_UPLINK1 = "atiswitchUplink1Type.0";
	  private static final String MIB_UPLINK2 = "atiswitchUplink2Type.0";
	  
	  private int ports;

	  /**
	   * Both tables are indexed by slot type (0 none, 1 copper, 2 fiber): an empty slot counts 0
	   * ports and either GBIC counts 1. Index 0 of the image table is the transparent image, so an
	   * empty slot shows nothing over the base picture.
	   */
	  private static final int[] DEF_EXTPORTCOUNT = { 0, 1, 1 };
	  private static final String[] DEF_EXTIMAGENAME = { "/jp/co/cydelix/nms/ncl/control/image/parts_transparent.gif", "/com/fenvetec/nms/ncl/module/image/at-a46.gif", "/com/fenvetec/nms/ncl/module/image/at-a45.gif" };

	  private static final int EXT_A = 0;
	  private static final int EXT_B = 1;
	  /**
	   * The values are kept between 0 and 2 by getExtType, which keeps the table lookups in
	   * setExtImageAAction and setExtImageBAction in bounds.
	   */
	  private int extTypeA = 0;
	  private int extTypeB = 0;
	  /**
	   * One entry per slot (index 0 is A, 1 is B), written as a side effect of each getExtType
	   * call.
	   */
	  private int[] extPortCount = { 0, 0 };	  
	  
	  // 拡張スロットの種類の取得 (0: なし, 1: 銅線, 2: 光ファイバ)
	  private int getExtType(int extport) {
	    String mibExtType;
	    if (extport == 0) {
	      mibExtType = MIB_UPLINK1;
	    }
	    else {
	      mibExtType = MIB_UPLINK2;
	    }
	    int ret = 0;
	    // Any exception, for example a failed SNMP get or a null variable, is swallowed and leaves
	    // ret at 0, so the slot is treated as empty.
	    try {
	      SnmpVariable var = SnmpAccess.snmpGet(mibExtType);
	      long value = var.getLongValue();
	      if (value == 1) {
	        ret = 1;
	      }
	      else if (value == 2) {
	        ret = 2;
	      }
	      else{
	        ret = 0;
	      }
	    }
	    catch (Exception e) {}
	    // Example: slot B reports 2, so ret is 2 and extPortCount[1] becomes DEF_EXTPORTCOUNT[2],
	    // which is 1.
	    extPortCount[extport] = DEF_EXTPORTCOUNT[ret];
	    return ret;
	  }
	
	PartsLED powerLED = new PartsLED();
	PartsRS232C terminalPort = new PartsRS232C();

	PartsLED MasterLED = new PartsLED();
    PartsReset resetButton = new PartsReset();
	
	// コンストラクタ
	  public Module8016FSC() {
	    // Failures are only printed, so construction still succeeds and may leave a partly built
	    // panel.
	    try {
	      preInit();
	      jbInit();
	      postInit();
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	  }
	  
	  // UI 定義
	  private void jbInit() throws Exception {
	    // These values match imageWidth and imageHeight set in defineModule.
	    this.setSize(new Dimension(688, 98));
	  }  
	  
	  // ModelType の取得 (拡張スロットの種類も取得する)
	  protected int getModelType(int initModelType) {
	    // Performs two SNMP gets and caches their results for initParts and open(). The model type
	    // passed in is returned unchanged.
	    extTypeA = getExtType(0);
	    extTypeB = getExtType(1);
	    return initModelType;
	  }

	@Override
	protected void defineModule() {
		  seriesName = "AT-8000";
		  moduleName = "AT-8016F/SC";
		  basePortCount = 16;
		  imageName = "/com/fenvetec/nms/ncl/module/image/at-8016fsc.gif";
		  imageWidth = 688;
		  imageHeight = 98;
	}
	
	/**
	 * Rectangles are x, y, width, height. The two rows of eight ports sit at y 49 and 96, each
	 * with a duplex LED just above it.
	 */
	@Override
	protected void initParts() {
	    // ネットワークポート
	    networkPorts = addParts(new PartsFoil(), new int[][] {
	      {142, 49, 31, 11}, // port1 
	      {197, 49, 31, 11}, // port2
	      {252, 49, 31, 11}, // port3
	      {307, 49, 31, 11}, // port4
	      {362, 49, 31, 11}, // port5
	      {417, 49, 31, 11}, // port6
	      {472, 49, 31, 11}, // port7
	      {527, 49, 31, 11}, // port8
	      {142, 96, 31, 11}, // port9
	      {198, 96, 31, 11}, // port10
	      {252, 96, 31, 11}, // port11
	      {307, 96, 31, 11}, // port12
	      {362, 96, 31, 11}, // port13
	      {417, 96, 31, 11}, // port14
	      {472, 96, 31, 11}, // port15
	      {527, 96, 31, 11}, // port16
	    });
	    
	    // Duplex LEDs
	    duplexLEDs = addParts(new PartsLED(), new int[][] {
	      {155, 39, 5, 5}, // port1
	      {210, 39, 5, 5}, // port2
	      {265, 39, 5, 5}, // port3
	      {319, 39, 5, 5}, // port4
	      {375, 39, 5, 5}, // port5
	      {430, 39, 5, 5}, // port6
	      {485, 39, 5, 5}, // port7
	      {540, 39, 5, 5}, // port8
	      {155, 86, 5, 5}, // port9
	      {210, 86, 5, 5}, // port10
	      {265, 86, 5, 5}, // port11
	      {319, 86, 5, 5}, // port12
	      {375, 86, 5, 5}, // port13
	      {430, 86, 5, 5}, // port14
	      {485, 86, 5, 5}, // port15
	      {540, 86, 5, 5}, // port16
	    });
	    
	    // コンソールポート
	    addParts(terminalPort, 586, 96, 32, 18);
	    // Only the console port's image type is changed from its default here.
	    terminalPort.setImageType(1);
	    
	    // マスターLED・リセットボタン
	    addParts(MasterLED, 640, 96, 5, 5);
	    addParts(resetButton, 639, 85, 7, 7);
	    
	    // 電源
	    addParts(powerLED, 640, 116, 5, 5);
	    // The power LED is lit once at layout time and gets no SNMP action in open().
	    powerLED.turnOn(2);
	    
		// The type checks are exclusive, so each slot gets at most one GBIC part and type 0 adds
		// none. The copper rectangle works out to 44, 47, 20, 17.
		if(extTypeA == 1){
		    // 拡張スロット A: GBIC ポート（銅線）
		    addParts(Gbic_Copper, 54-10, 50-3, 31-11, 11+6); // port17
		    addParts(UpFULCopper, 31, 54, 5, 5); // port17 
		}
				
		if(extTypeA == 2){
		    // 拡張スロット A: GBIC ポート（光ファイバ）
		    addParts(Gbic_Fiber, 50, 50, 31, 11); // port17
		}

		if(extTypeB == 2){
		    // 拡張スロット B: GBIC ポート（光ファイバ）
		    addParts(Gbic_Fiber1, 50, 97, 31, 11); // port18
		}
		// Slot B copper uses the slot A copper shape shifted down 47 pixels: y = 50+47 = 97, the
		// same row as slot B fiber. The LED is likewise at y 101 = 54+47.
		if(extTypeB == 1){
		    // 拡張スロット B: GBIC ポート（銅線）
		    addParts(Gbic_Copper1, 54-10,  50+47, 31-11, 11+6); // port18
		    addParts(UpFULCopper1, 31, 101, 5, 5); // port18 
		}
		// The overlays are added last and cover each whole slot area. Their images are set only in
		// open().
		addParts(extImageA, 8, 33, 115, 46);
		addParts(extImageB, 8, 80, 115, 46);
	}
	
    // 拡張ポート数の取得
	  protected int getExtPortCount() {
	    // Slot B is checked first. If B is populated the result is 2 whatever A holds, and A is
	    // never queried; otherwise A gives 1 or 0. Example: A fiber, B empty gives 1. The SNMP
	    // reads refresh extPortCount but not extTypeA or extTypeB.
	    int intPortA;
	    int intPortB;
	    int intResult = 0;

	      intPortB = getExtType(1);
	      if (intPortB != 0) {
		    intResult = 2;
	      }
	      
		  if (intPortB == 0){
		    intPortA = getExtType(0);
		    if (intPortA != 0) {
		      intResult = 1;
		    }
		  }
	    return intResult;
	  }

	  // メニューヘルパー生成
	  protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
	    return new MenuHelper8000Series(snmpStack, maxPortCount);
	  }
	  
	    /**
	     * Port parts use offset 1, so array element i is tied to port i+1. The first two rules
	     * both turn on green, for speed values 2 and 3.
	     */
	    void setNetworkPortsAction() {             
	        PartsAction partsAction[] = {
	        	      // 設定値 1: 本ポートが転送状態でありリンクが確立されている
	        	      new PartsAction("atiswitchPortSpeed.$", 0, 2,
	        	                      "turnOnGreen"),
	        	      new PartsAction("atiswitchPortSpeed.$", 0, 3,
	        	                      "turnOnGreen"),
	        	      // 設定値 2: 本ポートはリンクが確立されていない
	        	      new PartsAction("atiswitchPortLinkState.$", 0, 2,
	        	                      "portLinkDown"),
	        	      // 設定値 3: 本ポートのポートステートが 3 である
	        	      new PartsAction("atiswitchPortState.$", 0, 3,
	        	                      "turnOnYellow"),
	        	      // 設定値 4: 本ポートはポートステートがディセーブルである
	        	      new PartsAction("atiswitchPortState.$", 0, 2,
	        	                      "portDisable"),
        };             setPartsAction(networkPorts, partsAction, 1);             
        setContextMenu(networkPorts, 1);         
    }
	    /**
	     * The duplex LED turns off both when the link is down and when the port is disabled,
	     * instead of using the port-specific link-down and disable methods.
	     */
	    void setModeLEDsAction() {     
	        // 設定値 1: 本ポートが全二重で動作中 
	            PartsAction partsAction[] = { 
	        	         new PartsAction("atiswitchPortDuplexStatus.$", 0, 1,
	        	                         "turnOnGreen"),
	        	         // 設定値 2: 本ポートが半二重で動作中 
	        	         new PartsAction("atiswitchPortDuplexStatus.$", 0, 2,
	        	                         "turnOnOrange"),
	        	         // 設定値 3: 本ポートはリンクが確立されていない
	        	         new PartsAction("atiswitchPortLinkState.$", 0, 2,
	        	                         "turnOff"),
	        	         // 設定値 4: 本ポートはポートステートがディセーブルである
	        	         new PartsAction("atiswitchPortState.$", 0, 2,
	        	                         "turnOff"),
	            }; 
	      setPartsAction(duplexLEDs, partsAction, 1);         
	  }
	      
	  void setGbicCopperAction() {
	    if(Gbic_Copper != null){
	    	      // Slot A is the port after the base ports: with basePortCount 16 the offset is
	    	      // 17. Rules and a context menu are bound even when slot A is not copper and the
	    	      // part was never added.
	    	      int offset = basePortCount + 1;
	    	      PartsAction partsAction[] = { 
	    	    		  // 設定値 1: 本ポートが 10Mbps で動作中
		    	    		  new PartsAction("atiswitchPortSpeed.$", 0, 1,
		    	    				  			"turnOnGreen_10"),
		    	    		// 設定値 2: 本ポートが 100Mbps で動作中
		    	    		  new PartsAction("atiswitchPortSpeed.$", 0, 2,
		    	    				  "turnOnGreen_100"),
		    	    		// 設定値 3: 本ポートが 1Gbps で動作中
		    	    		  new PartsAction("atiswitchPortSpeed.$", 0, 3,
		    	    				  "turnOnGreen_1000"),
	    	    		// 設定値 4: 本ポートはリンクが確立されていない
	    	    		      new PartsAction("atiswitchPortLinkState.$", 0, 2,
	    	    		                      "portLinkDown"),
	    	    		  // 設定値 5: 本ポートのポートステートが 3 である
	    	    		  new PartsAction("atiswitchPortState.$", 0, 3,
	    	    				  				"turnOnYellow"),
	    	    		  // 設定値 6: 本ポートはポートステートがディセーブルである
		    	    	      new PartsAction("atiswitchPortState.$", 0, 2,
		    	    	                      "portDisable"),
	    	      }; 
	    	      setPartsAction(Gbic_Copper, partsAction, offset);
	    	      setContextMenu(Gbic_Copper, offset);
	    }
	  }
		  /**
		   * Only the duplex status is shown, matching the module's duplex LEDs. No context menu is
		   * attached to this LED.
		   */
		  void setUpFULCopperAction() { 
				if (UpFULCopper != null) {        
		  	    	      int offset = basePortCount + 1;
		  	    	      PartsAction partsAction[] = { 
		  	    	    		  // 設定値 1: 本ポートが全二重で動作中
		  		    	    		  new PartsAction("atiswitchPortDuplexStatus.$", 0, 1,
		  		    	    				  			"turnOnGreen"),
		  		    	    		// 設定値 2: 本ポートが半二重で動作中
		  		    	    		  new PartsAction("atiswitchPortDuplexStatus.$", 0, 2,
		  		    	    				  				"turnOnOrange"),
				  	    	    		// 設定値 3: 本ポートはリンクが確立されていない
				  	    	              new PartsAction("atiswitchPortLinkState.$", 0, 2,
				  	    	                              "turnOff"),
			                  	    	// 設定値 4: 本ポートはポートステートがディセーブルである
				  	    	              new PartsAction("atiswitchPortState.$", 0, 2,
				  	    	                              "turnOff"),
		  	  	      }; 
	  	    	      setPartsAction(UpFULCopper, partsAction, offset);
				}
		  }	    
		      
      /**
       * Unlike copper, both speeds use the same green method, so the fiber part does not show
       * which speed is in use.
       */
      void setGbicFiberAction() { 
			if (Gbic_Fiber != null) {        
	    	      int offset = basePortCount + 1;
	    	      PartsAction partsAction[] = { 
		    	    		// 設定値 1: 本ポートが 100Mbps で動作中
		    	    		  new PartsAction("atiswitchPortSpeed.$", 0, 2,
		    	    				  					"turnOnGreen"),
		    	    		// 設定値 2: 本ポートが 1Gbps で動作中
		    	    		  new PartsAction("atiswitchPortSpeed.$", 0, 3,
		    	    				  "turnOnGreen"),
	    	    		// 設定値 3: 本ポートはリンクが確立されていない
	    	    		      new PartsAction("atiswitchPortLinkState.$", 0, 2,
	    	    		                      "portLinkDown"),
	    	    		  // 設定値 4: 本ポートのポートステートが 3 である
	    	    		  new PartsAction("atiswitchPortState.$", 0, 3,
	    	    				  				"turnOnYellow"),
	    	    		  // 設定値 5: 本ポートはポートステートがディセーブルである
		    	    	      new PartsAction("atiswitchPortState.$", 0, 2,
		    	    	                      "portDisable"),
	    	      }; 
	    	      setPartsAction(Gbic_Fiber, partsAction, offset);
	    	      setContextMenu(Gbic_Fiber, offset);
			}
  }
    void setGbicCopper1Action() {
	    if(Gbic_Copper1 != null){
	    	      // Slot B ports use basePortCount + 2, which is 18 for this module.
	    	      int offset = basePortCount + 2;
	    	      PartsAction partsAction[] = { 
	    	    		  // 設定値 1: 本ポートが 10Mbps で動作中
		    	    		  new PartsAction("atiswitchPortSpeed.$", 0, 1,
		    	    				  			"turnOnGreen_10"),
		    	    		// 設定値 2: 本ポートが 100Mbps で動作中
		    	    		  new PartsAction("atiswitchPortSpeed.$", 0, 2,
		    	    				  "turnOnGreen_100"),
		    	    		// 設定値 3: 本ポートが 1Gbps で動作中
		    	    		  new PartsAction("atiswitchPortSpeed.$", 0, 3,
		    	    				  "turnOnGreen_1000"),
	    	    		// 設定値 4: 本ポートはリンクが確立されていない
	    	    		      new PartsAction("atiswitchPortLinkState.$", 0, 2,
	    	    		                      "portLinkDown"),
	    	    		  // 設定値 5: 本ポートのポートステートが 3 である
	    	    		  new PartsAction("atiswitchPortState.$", 0, 3,
	    	    				  				"turnOnYellow"),
	    	    		  // 設定値 6: 本ポートはポートステートがディセーブルである
		    	    	      new PartsAction("atiswitchPortState.$", 0, 2,
		    	    	                      "portDisable"),
	    	      }; 
	    	      setPartsAction(Gbic_Copper1, partsAction, offset);
	    	      setContextMenu(Gbic_Copper1, offset);
	    }
	  }
		  void setUpFULCopper1Action() { 
				if (UpFULCopper1 != null) {        
		  	    	      int offset = basePortCount + 2;
		  	    	      PartsAction partsAction[] = { 
		  	    	    		  // 設定値 1: 本ポートが全二重で動作中
		  		    	    		  new PartsAction("atiswitchPortDuplexStatus.$", 0, 1,
		  		    	    				  			"turnOnGreen"),
		  		    	    		// 設定値 2: 本ポートが半二重で動作中
		  		    	    		  new PartsAction("atiswitchPortDuplexStatus.$", 0, 2,
		  		    	    				  				"turnOnOrange"),
				  	    	    		// 設定値 3: 本ポートはリンクが確立されていない
				  	    	              new PartsAction("atiswitchPortLinkState.$", 0, 2,
				  	    	                              "turnOff"),
			                  	    	// 設定値 4: 本ポートはポートステートがディセーブルである
				  	    	              new PartsAction("atiswitchPortState.$", 0, 2,
				  	    	                              "turnOff"),
		  	  	      }; 
	  	    	      setPartsAction(UpFULCopper1, partsAction, offset);
				}
		  }	    
		      
      void setGbicFiber1Action() { 
			if (Gbic_Fiber1 != null) {        
	    	      int offset = basePortCount + 2;
	    	      PartsAction partsAction[] = { 
		    	    		// 設定値 1: 本ポートが 100Mbps で動作中
		    	    		  new PartsAction("atiswitchPortSpeed.$", 0, 2,
		    	    				  					"turnOnGreen"),
		    	    		// 設定値 2: 本ポートが 1Gbps で動作中
		    	    		  new PartsAction("atiswitchPortSpeed.$", 0, 3,
		    	    				  "turnOnGreen"),
	    	    		// 設定値 3: 本ポートはリンクが確立されていない
	    	    		      new PartsAction("atiswitchPortLinkState.$", 0, 2,
	    	    		                      "portLinkDown"),
	    	    		  // 設定値 4: 本ポートのポートステートが 3 である
	    	    		  new PartsAction("atiswitchPortState.$", 0, 3,
	    	    				  				"turnOnYellow"),
	    	    		  // 設定値 5: 本ポートはポートステートがディセーブルである
		    	    	      new PartsAction("atiswitchPortState.$", 0, 2,
		    	    	                      "portDisable"),
	    	      }; 
	    	      setPartsAction(Gbic_Fiber1, partsAction, offset);
	    	      setContextMenu(Gbic_Fiber1, offset);
			}
  }

    
    void setTerminalPortAction() {         
    	setContextMenu(terminalPort);
    }
    void setResetButtonAction() {
    	setContextMenu(resetButton);
    }
    
    /**
     * Uses the scalar .0 object with no port offset, because stacking mode belongs to the whole
     * device rather than to a port.
     */
    void setMasterLEDAction() { 
    	PartsAction partsAction[] = {
        		// 設定値 1: 本デバイスがエンハンストスタックモードで動作中である
        		new PartsAction("atiswitchEnhStackMode.0", 0, 1,
        				"turnOnOrange"),
        		// 設定値 2: 本デバイスがエンハンストスタックモードで動作中では無い
        	    new PartsAction("atiswitchEnhStackMode.0", 1, 1,
        	                      "turnOff"),
        };
        setPartsAction(MasterLED, partsAction);
    }
    
    void setExtImageAAction() { 
    	// The image is chosen from the cached slot type: 0 transparent, 1 and 2 their slot images.
    	// If getModelType never ran, this is the transparent image.
    	extImageA.setImageName(DEF_EXTIMAGENAME[extTypeA]);
    }
    
    void setExtImageBAction() { 
    	extImageB.setImageName(DEF_EXTIMAGENAME[extTypeB]);
	}

	  // open メソッド
	  public void open() {
		    setNetworkPortsAction();
		        setModeLEDsAction();
	    setTerminalPortAction();
	    setResetButtonAction();
	    setMasterLEDAction();
            setGbicCopperAction();
            setUpFULCopperAction();
            setGbicFiberAction();
            setGbicCopper1Action();
            setUpFULCopper1Action();
            setGbicFiber1Action();
            setExtImageAAction();
            setExtImageBAction();
	    startPolling();
	  }
	  // reconfig メソッド
	  // 何もしない
	  public boolean reconfig() {
	    // Reports success without changing any parts, so slot types are not re-read after open().
	    return true;
	  }
}
