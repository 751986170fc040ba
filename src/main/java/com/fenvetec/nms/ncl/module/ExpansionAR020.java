/*
 * Draws a one-port module with a port (priPort) and a single LED (bLED), wired to SNMP when
 * opened. open attaches the port's link rule and then the LED rules. Each setter fetches
 * getExpansionIndex itself and attaches nothing when that index is 0. Which LED rules apply
 * depends on the interface type reported over SNMP, which is read once and cached in priType.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ExpansionAR020 extends ExpansionBase {
	/**
	 * Created at field initialization so initParts can place these exact instances and give
	 * priPort its part ID.
	 */
	PartsRJ45 priPort = new PartsRJ45();
	PartsLED bLED     = new PartsLED();

	private static final int PRITYPE_E1 = 1;
	private static final int PRITYPE_T1 = 2;
	private static final int PRITYPE_NONE = 3;
	private static final String MIB_CHECK_PRI_TYPE = "priIntType";
	/**
	 * Holds a valid value only after the first setBLEDAction call, which the initial flag guards.
	 */
	private int  priType;
	private boolean initial = true;

	/**
	 * Reads "priIntType.<index>", so index 4 gives "priIntType.4". A null reply makes getLongValue
	 * throw, and like any SNMP failure it is swallowed, leaving PRITYPE_NONE.
	 */
	private int getPriType (int index) {
		int     ret                  = PRITYPE_NONE;
		try {
			SnmpVariable var = SnmpAccess.snmpGet(MIB_CHECK_PRI_TYPE + "." + String.valueOf(index));
			ret = (int)var.getLongValue();
		} catch (Exception e){}

		return ret;
	}

	public ExpansionAR020() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception {
		// These literal sizes equal the imageWidth and imageHeight set in defineModule.
		this.setSize(new Dimension(177, 38));
	}
	protected void defineModule() {
		moduleName = "AR020";
		basePortCount     = 1;
		imageName         = "/com/fenvetec/nms/ncl/module/image/at-ar020.gif";
		imageWidth        = 177;
		imageHeight       =  38;
	}
	protected void initParts(){
		addParts(priPort,  136, 14, 20, 16);
		priPort.setPartsID(107);

		addParts(bLED,  84, 19, 5, 5);
	}


	void setPriPortAction() {
		int offset = getExpansionIndex();
		// With index 0 the port gets neither a rule nor a context menu.
		if (offset != 0) {
			PartsAction[] partsAction = {
				new PartsAction("ifOperStatus.$", 0, 1, "turnOnGreen", "portLinkDown")
			};
			setPartsAction(priPort, partsAction, offset);
			setContextMenu(priPort, offset);
		}
	}

	void setBLEDAction() {
		int offset = getExpansionIndex();

		// Only the first call queries the type, even when offset is 0, which queries index 0.
		// Later calls reuse priType even if the expansion index has since changed.
		if (initial) {
			priType = getPriType(offset);
			initial = false;
		}

		if (offset != 0) {
			// E1 lists channels 1 to 15 and 17 to 31, with channel 16 not listed, while T1 lists 1
			// to 23. PRITYPE_NONE or any other value attaches no LED rule. In both lists only the
			// first rule carries the "turnOff" alternative action.
			if (priType == PRITYPE_E1) {
				PartsAction[] partsAction = {
						new PartsAction("priChanState.$.1", 0, 2, "turnOnGreen", "turnOff"),
						new PartsAction("priChanState.$.2", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.3", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.4", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.5", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.6", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.7", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.8", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.9", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.10", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.11", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.12", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.13", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.14", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.15", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.17", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.18", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.19", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.20", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.21", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.22", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.23", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.24", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.25", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.26", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.27", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.28", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.29", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.30", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.31", 0, 2, "turnOnGreen")
				};
				setPartsAction(bLED, partsAction, offset);
			}
			else if (priType == PRITYPE_T1) {
				PartsAction[] partsAction = {
						new PartsAction("priChanState.$.1", 0, 2, "turnOnGreen", "turnOff"),
						new PartsAction("priChanState.$.2", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.3", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.4", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.5", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.6", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.7", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.8", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.9", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.10", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.11", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.12", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.13", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.14", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.15", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.16", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.17", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.18", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.19", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.20", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.21", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.22", 0, 2, "turnOnGreen"),
						new PartsAction("priChanState.$.23", 0, 2, "turnOnGreen")
				};
				setPartsAction(bLED, partsAction, offset);
			}
		}
	}

	public void open() {
		// Port rules go first, then LED rules; each setter reads the expansion index itself, so
		// nothing needs to be set beforehand.
		setPriPortAction();
		setBLEDAction();
	}
}
