package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**************************************************************************************
 * 
 * Front panel view of the AT-x900-24XT switch
 * with plug and play detection of expansion modules
 **************************************************************************************/
public class ModuleAT9924Tsi extends ModuleTemplate {

	PartsRJ45[] networkPorts;
	PartsLED[] duplexLEDs;
	PartsLED[] rpsLED;
	PartsRJ45 eth0Port = new PartsRJ45();
	PartsRJ45 terminalPort = new PartsRJ45();
	PartsReset resetButton = new PartsReset();
	
	/**
	 * Board id column read once per expansion slot; the board number is appended as the last
	 * sub-identifier.
	 */
	private static final String MIB_ARBOARD = "arBoardId";
	
	/**
	 * Only these four board ids produce an expansion part in createXem. The ids used by
	 * ModuleAT9924Ts are not among them, so those boards show as empty slots here.
	 */
	private static final String OID_XEM_10Gi	= ".1.3.6.1.4.1.207.8.4.4.1.1.273";
	private static final String OID_XEM_12SFPi	= ".1.3.6.1.4.1.207.8.4.4.1.1.274";
	private static final String OID_XEM_12Ti 	= ".1.3.6.1.4.1.207.8.4.4.1.1.275";
	private static final String OID_XEM_12TiN = ".1.3.6.1.4.1.207.8.4.4.1.1.280";
	/**
	 * This id is recognised but yields no expansion part, exactly like an unknown id.
	 */
	private static final String OID_RAPTOR 		= ".1.3.6.1.4.1.207.8.4.4.1.1.256";
	
	
	private int maxNumXems = 2;
	
	private ExpansionBase xemParts[];
	
	/**
	 * Interface index for the next expansion port. It starts right after the base ports (25 for 24
	 * ports), grows by each installed module's port count, and ends up as eth0's index.
	 */
	private int nextExpansionIfIndex;
	
	public ModuleAT9924Tsi() {
        try {
        	
        	// Any exception here is only printed, so the module can be left partly initialised.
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

	protected void defineModule() {
        
        moduleName 		= "AT-x900-24XT";
        
        basePortCount 	= 24;
        // Derived from basePortCount, so it must be set after it.
        nextExpansionIfIndex = basePortCount + 1;
        maxNumXems	= 2;
        imageName 		= "/com/fenvetec/nms/ncl/module/image/AT-x900-24XT.gif";
        imageWidth 		= 688;
        imageHeight 	= 173;
    }
	
	/**
     * Create co-ordinates for all the ports based on input.
     * Port layout is assumed to zig-zag as odd and even ports in two rows
     * Multiple columns of ports maybe required.
     *
     * @param xOffset co-ordinate of left most top port
     * @param yOffset coordinate of top row ports.
     * @param xSep separation between two port columns in pixels
     * @param width width of the port.
     * @param height height of the port.
     * @param number number of ports
     * @param rowSep separation between two rows of ports
     * 
     * @return integer array containing x,y co-ordinates, width and height of each port
     */
    int[][] createXYCoOrdinates(int xOffset, int yOffset, int xSep, int width, int height, int number, int rowSep) {
        int[][]pa = new int[number][4];
        // Starts one column to the left so that the first odd port lands exactly on xOffset.
        int xOff = xOffset - xSep;
        int yOff = yOffset - rowSep;
        // With the network port arguments (75,35,35,20,16,24,18): port 1 is at (75,35), port 2 at
        // (75,53), port 3 at (110,35), port 13 at x 75+6*35+8=293, and port 24 at (468,53).
        for (int p=1; p<= number; p++) {
        	if(p%2 > 0) { 
        		// for odd numbered port, use first row, increment x for each column
        		yOff = yOffset;
        		xOff += xSep;
        		// The gap between blocks is a fixed 8 px, independent of xSep.
        		if(p>1 && (p-1)%12 == 0) {
        			// for 13,25,37,...add another separation to account for gap
        			//between two blocks of ports
        			xOff += 8; 
        		}
        	} else {
        		// for even numbered port, use second row
        		yOff = yOffset + rowSep;
        	}
        	
            pa[p-1][0] = xOff;
            pa[p-1][1] = yOff;
            pa[p-1][2] = width;
            pa[p-1][3] = height;
        }
        return pa;
    }
    
    /**
     * Creates the front panel parts and the parts of any installed expansion modules.
     */
    protected void initParts() {
        
        networkPorts = addParts(new PartsRJ45(),
        		createXYCoOrdinates(
        				75,35,	 // starting x,y position of parts
        				35,		 // separation between two adjacent parts(px)
        				20,16,	 // width, height of parts(px)
        				basePortCount,18 // port count, row separation
        				));
        
        // Ports at even indexes in networkPorts[] (top row) are shown reversed
        for(int i=0; i < networkPorts.length; i = i+2) {
        	networkPorts[i].setReverse(true);
        }
        
        duplexLEDs = addParts(new PartsLED(),
        		createXYCoOrdinates(
        				67,43,	// starting x,y position of parts
        				35,		 // separation between two adjacent parts(px)
        				5,5,	 // width, height of parts(px)
        				basePortCount,14 // port count, row separation
        				));
        
        // Two LEDs at x 641; the first sits 10 px below the second.
        rpsLED = addParts(new PartsLED(), new int[][] {
                {641, 100,5,5},
                {641, 90,5,5},
        });
        
		addParts(terminalPort, 600, 82, 19, 15);
		terminalPort.setPartsID(102);
		addParts(resetButton, 639, 79, 7,7);
		
		// One entry per slot. An empty, unknown or unreadable slot stays null, and every later
		// loop skips nulls.
		xemParts = new ExpansionBase[maxNumXems];
		
		// expansion slots are reported as boards 2 and up
		for (int i=0; i < maxNumXems; i++) {
			// An exception for one slot is printed and the loop goes on to the next slot, which
			// leaves this one empty.
			try {
				// Slot i reads arBoardId.(i+2), so slot 0 is board 2 and slot 1 is board 3.
				SnmpVariable retSmp = SnmpAccess
						.snmpGet(MIB_ARBOARD + "." + String.valueOf(i + 2));
				if (retSmp != null) {
					xemParts[i] = createXem(i + 2, retSmp);
					if (xemParts[i] != null) {
						xemParts[i].setParentModule(this);
						// Expansion ports take consecutive indexes. With two 12-port modules, slot
						// 0 gets 25-36 and slot 1 gets 37-48.
						xemParts[i].setExpansionIndex(nextExpansionIfIndex);
						nextExpansionIfIndex += xemParts[i].getPortCount();
						// Slots are 220 px apart: slot 0 at x 61 and slot 1 at x 281, each 213 px
						// wide.
						addParts(xemParts[i], 61 + 220 * i, 89, 213, 67);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// eth0's index is whatever the expansion loop left in nextExpansionIfIndex.
		addParts(eth0Port, 561, 82, 19, 15);
    }
    
    private ExpansionBase createXem(int index, SnmpVariable retSmp) {
		
    	ExpansionBase xemPart;

		// type 8: object identifier
		if (retSmp.getType() == 8) {
			// A match needs the text form of the value to equal one of the constants exactly.
			String slotID = retSmp.getOidValue().toString();
			if(slotID.equals(OID_XEM_10Gi)) {
				xemPart = new ExpansionA60i();
				return xemPart;
			} else if(slotID.equals(OID_XEM_12Ti) || slotID.equals(OID_XEM_12TiN)) {
				xemPart = new ExpansionA62i();
				return xemPart;
			} else if(slotID.equals(OID_XEM_12SFPi)){
				xemPart = new ExpansionA61i();
					return xemPart;
			} else if(slotID.equals(OID_RAPTOR)) {
				xemPart = null;
			} else {
				// unknown object id
				xemPart = null;
			}
		} else {
			// unexpected type
			xemPart = null;
		}		
		// Reached only when no known expansion matched; the caller treats null as an empty slot.
		return null;
    	
    }
    
    /**
     * Returns the number of ports beyond the base ports: eth0 plus the ports
     * of the installed expansion modules.
     */
    protected int getExtPortCount() {
		int num = 1; // starting at 1 for eth0
		// xemParts is allocated in initParts. Calling this earlier throws NullPointerException.
		for (int i = 0; i < maxNumXems; i++) {
			if (xemParts[i] != null) {
				// With two 12-port modules installed this returns 1+12+12=25.
				num += xemParts[i].getPortCount();
			}
		}
        return num;
    }
    
    /**
     * Uses the AT-9900 menu helper for the context menus of this module.
     */
    protected MenuHelper createMenuHelper(
        SnmpStack snmpStack,
        int maxPortCount) {
    	return new MenuHelperAT9900(snmpStack, maxPortCount);
    }
    /**
     * Set display action to networkPorts. 
     */
    void setNetworkPortsAction() {
        // ifSpeed values are in bits per second (10, 100 and 1000 Mbit/s). In the standard MIBs,
        // ifAdminStatus 2 means down and dot1dStpPortState 2 means blocking.
        PartsAction[] partsAction = {
        		
        		new PartsAction("ifSpeed.$", 0,10000000L,			"turnOnGreen_10"),
                new PartsAction("ifSpeed.$", 0,100000000L,			"turnOnGreen_100"),
                new PartsAction("ifSpeed.$", 0,1000000000L,			"turnOnGreen_1000"),
                new PartsAction("ifOperStatus.$", 1,1L, 			"portLinkDown"),
                new PartsAction("dot1dStpPortState.$", 0,2L,		"turnOnYellow"),                
                new PartsAction("ifAdminStatus.$", 0,2L, 			"portDisable"),  
              
                };
        // Base ports are bound starting at index 1.
        setPartsAction(networkPorts, partsAction, 1);
        setContextMenu( networkPorts, 1 );
    }
    
    /**
     * Set display action to eth0Port. 
     */
    void setEthPortsAction() {
        PartsAction[] partsAction = {
        		
        		new PartsAction("ifSpeed.$", 0,10000000L,			"turnOnGreen_10"),
                new PartsAction("ifSpeed.$", 0,100000000L,			"turnOnGreen_100"),
                new PartsAction("ifSpeed.$", 0,1000000000L,			"turnOnGreen_1000"),
                new PartsAction("ifOperStatus.$", 1,1L, 			"portLinkDown"),
                new PartsAction("dot1dStpPortState.$", 0,2L,		"turnOnYellow"),                
                new PartsAction("ifAdminStatus.$", 0,2L, 			"portDisable"),  
              
                };
        // eth0 follows the expansion ports: index 25 with no modules installed, 49 with two
        // 12-port modules.
        setPartsAction(eth0Port, partsAction, nextExpansionIfIndex);
        setContextMenu( eth0Port, nextExpansionIfIndex );
    }
    
    /**
     * Set display action to duplexLEDs. 
     */
    void setDuplexLEDsAction() {
        PartsAction[] partsAction = {
				new PartsAction("ethIntDuplexMode.$",0, 1L, "turnOnGreen"),
				new PartsAction("ethIntDuplexMode.$",0, 2L, "turnOnOrange"),
				new PartsAction("ethIntDuplexMode.$",0, 3L, "turnOff"),				
				new PartsAction("ifOperStatus.$",1, 1L, "turnOff"),
		};
        setPartsAction(duplexLEDs, partsAction, 1);
    }
    
    /**
     * Set display action to rpsLED. 
     */
    void setRpsLEDAction() {
        PartsAction[] partsAction = {
            new PartsAction("envMonFanAlarm.$",0, 0L,
                "turnOnGreen", "turnOnRed"),
            new PartsAction("envMonPsbAlarm.$",0, 0L,
            	"turnOnGreen", "turnOnRed"),
        };
        setPartsAction(rpsLED, partsAction, 1);
    }
    
    /**
     * Set display action to terminalPort . 
     */
    void setTerminalPortAction() {
        setContextMenu( terminalPort );
    }
    
    /**
     * Set display action to resetButton . 
     */
    void setResetButtonAction() {
        setContextMenu( resetButton );
    }
    
    /**
     * Open Module
     */
    public void open() {
        
        setNetworkPortsAction();
        setEthPortsAction();
        setDuplexLEDsAction();
        setRpsLEDAction();
        setTerminalPortAction();
        setResetButtonAction();
        // Only installed slots are opened, and polling starts after they have been opened.
        for (int i = 0; i < maxNumXems; i++) {
			if (xemParts[i] != null) {
				xemParts[i].open();
			}
		}
        startPolling();
    }


    /**
     * Close Module
     */
    public void close() {
    	super.close();
    	// The module's own close runs before the expansion modules are closed.
    	for (int i = 0; i < maxNumXems; i++) {
			if (xemParts[i] != null) {
				xemParts[i].close();
			}
		}
    }

    /* (non-Javadoc)
     * @see jp.co.cydelix.nms.ncl.module.ModuleTemplate#isReconfig()
     */
    public boolean isReconfig() {
        return true;
    }

    /* (non-Javadoc)
     * @see jp.co.cydelix.nms.ncl.module.ModuleTemplate#reconfig()
     */
    public boolean reconfig() {
       
        return true;
    }
    
}
