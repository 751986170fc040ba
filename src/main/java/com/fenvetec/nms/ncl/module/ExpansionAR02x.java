/*
 * Acts as a bay holder that, given a board index, asks the device over SNMP which expansion board
 * sits there and embeds the matching board view. setExpansionIndex reads arBoardId to set bayType,
 * builds the child with getExpansionModule and reads the bay's interface index. It then calls
 * initParts, which places the child over the whole 177 by 38 area and passes it that index.
 * Capability queries answer from bayType, isReconfig compares a fresh board id read with it, and
 * open is forwarded to the child, if there is one.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.ExpansionID;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ExpansionAR02x extends ExpansionBase implements ExpansionID {
	/**
	 * Null when bayType matched no board, including 0 and -1; initParts and open both check for
	 * null before using it.
	 */
	ExpansionBase expansion = null;

	private static final String MIB_ARBOARD = "arBoardId";

	private static final String MIB_ARINDEX = "arInterfaceIfIndex";

	/**
	 * Board ids are matched as dotted strings against the OID text read from arBoardId.
	 */
	private static final String CHECK_AR020 = ".1.3.6.1.4.1.207.8.4.4.1.1.76";

	private static final String CHECK_AR021 = ".1.3.6.1.4.1.207.8.4.4.1.1.40";

	private static final String CHECK_AR021U = ".1.3.6.1.4.1.207.8.4.4.1.1.59";

	private static final String CHECK_AR021V2 = ".1.3.6.1.4.1.207.8.4.4.1.1.206";

	private static final String CHECK_AR022 = ".1.3.6.1.4.1.207.8.4.4.1.1.41";

	private static final String CHECK_AR023 = ".1.3.6.1.4.1.207.8.4.4.1.1.39";

	private static final String CHECK_AR024 = ".1.3.6.1.4.1.207.8.4.4.1.1.46";

	private static final String CHECK_AR026 = ".1.3.6.1.4.1.207.8.4.4.1.1.153";

	private static final String CHECK_AR027 = ".1.3.6.1.4.1.207.8.4.4.1.1.198";

	/**
	 * 0 for an empty or unknown bay, -1 after a failed SNMP read, otherwise one of the EXPANSION_
	 * constants from ExpansionID.
	 */
	private int bayType = 0;

	/**
	 * Interface index read from arInterfaceIfIndex; stays 0 when nothing was read.
	 */
	private int ifIndex = 0;

	/**
	 * Returns 0 for index <= 0, for a non-OID value or for an unknown board id, -1 on any SNMP
	 * failure; 0 means an empty bay throughout this class.
	 */
	private int getBayType(int index) {
		int ret = 0;
		try {
			if (index > 0) {
				SnmpVariable var = SnmpAccess.snmpGet(MIB_ARBOARD + "."
						+ String.valueOf(index));
				// only an OID-typed board id can be matched
				if (var.getType() == 8) {
					String deviceID = var.getOidValue().toString();
					if (deviceID.equals(CHECK_AR020))
						ret = EXPANSION_AR020;
					else if (deviceID.equals(CHECK_AR021)
							|| deviceID.equals(CHECK_AR021V2))
						ret = EXPANSION_AR021;
					else if (deviceID.equals(CHECK_AR021U))
						ret = EXPANSION_AR021U;
					else if (deviceID.equals(CHECK_AR022))
						ret = EXPANSION_AR022;
					else if (deviceID.equals(CHECK_AR023))
						ret = EXPANSION_AR023;
					else if (deviceID.equals(CHECK_AR024))
						ret = EXPANSION_AR024;
					else if (deviceID.equals(CHECK_AR026))
						ret = EXPANSION_AR026;
					else if (deviceID.equals(CHECK_AR027))
						ret = EXPANSION_AR027;
				}
			}
		} catch (Exception ex) {
			ret = -1;
		}
		return ret;
	}

	/**
	 * Builds a new board view on every call; 0, -1 or an unlisted type give null.
	 */
	private ExpansionBase getExpansionModule() {
		ExpansionBase ret = null;
		if (bayType == EXPANSION_AR020)
			ret = new ExpansionAR020();
		else if (bayType == EXPANSION_AR021)
			ret = new ExpansionAR021();
		else if (bayType == EXPANSION_AR021U)
			ret = new ExpansionAR021U();
		else if (bayType == EXPANSION_AR022)
			ret = new ExpansionAR022();
		else if (bayType == EXPANSION_AR023)
			ret = new ExpansionAR023();
		else if (bayType == EXPANSION_AR024)
			ret = new ExpansionAR024();
		else if (bayType == EXPANSION_AR026)
			ret = new ExpansionAR026();
		else if (bayType == EXPANSION_AR027)
			ret = new ExpansionAR027();
		return (ret);
	}

	/**
	 * Reads arInterfaceIfIndex.<index>.1 and narrows the long to int. It returns 0 for index <= 0
	 * or on any exception, so a failed read looks the same as having no index.
	 */
	private int getBayIfIndex(int index) {
		int ret = 0;
		try {
			if (index > 0) {
				SnmpVariable var = SnmpAccess.snmpGet(MIB_ARINDEX + "."
						+ String.valueOf(index) + ".1");
				ret = (int) var.getLongValue();
			}
		} catch (Exception ex) {
		}

		return ret;
	}

	public void setExpansionIndex(int index) {
		// The order matters: getExpansionModule reads bayType, and initParts reads both expansion
		// and ifIndex. For example, a bay whose arBoardId is CHECK_AR022 gives bayType
		// EXPANSION_AR022, an ExpansionAR022 child, and that child receives the bay's ifIndex.
		super.setExpansionIndex(index);
		bayType = getBayType(index);
		expansion = getExpansionModule();
		ifIndex = getBayIfIndex(index);
		initParts();
	}

	/*
	 * Get the interface index for this port
	 */
	public int getPortIfIndex() {
		// A failed read leaves bayType at -1, which is not 0, so ifIndex is still returned in that
		// case.
		if(bayType == 0)
			return 0;
		return (ifIndex);
	}

	/*
	 * Get the indication if this card has ISDN ports
	 */
	public boolean hasISDNPort() {
		// The capability queries depend only on bayType, so they answer false for an empty bay and
		// after a failed read.
		if (bayType == EXPANSION_AR020 || bayType == EXPANSION_AR021
				|| bayType == EXPANSION_AR021U)
			return true;
		return false;
	}

	/*
	 * Get the indication if this interface support FRS
	 */
	public boolean isFRSpported() {
		if ((bayType == EXPANSION_AR020) || (bayType == EXPANSION_AR021)
				|| (bayType == EXPANSION_AR021U) || (bayType == EXPANSION_AR023))
			return true;
		return false;
	}

	/*
	 * Get the indication if this PIC is for AR700S
	 */
	public boolean isPICForAR700S() {
		if ((bayType == EXPANSION_AR020) || (bayType == EXPANSION_AR021)
				|| (bayType == EXPANSION_AR023) || (bayType == EXPANSION_AR024))
			return true;
		return false;
	}

	public ExpansionAR02x() {
		// Unlike the single-board classes, postInit is not called here.
		try {
			preInit();
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(177, 38));
	}

	//
	// User override memthods
	//
	@Override
	protected int getModelType(int initModelType) {
		return (initModelType);
	}

	@Override
	protected void defineModule() {
		moduleName = "AR02x";
		// No image is named; the only part added is the child board.
		imageName = "";
		imageWidth = 177;
		imageHeight = 38;
	}

	@Override
	protected void initParts() {
		if (expansion != null) {
			// The child covers the full holder area from the origin.
			addParts(expansion, 0, 0, 177, 38);
			 expansion.setParentModule(this);
			 // With ifIndex 0 the child's setExpansionIndex is skipped, and the child keeps
			 // whatever index it had.
			 if (ifIndex != 0)
			 expansion.setExpansionIndex(ifIndex);
		}
	}

	public void open() {
		if (expansion != null)
		expansion.open();
	}

	@Override
	public boolean isReconfig() {
		boolean ret = false;
		// Re-reads the board id over SNMP on each call; a changed type, including to or from 0,
		// requests reconfiguration, a failed read does not.
		int type = getBayType(getExpansionIndex());
		if (type != -1 && type != bayType)
			ret = true;
		return ret;
	}

	@Override
	public boolean reconfig() {
		// Returns true without doing any work here.
		return true;
	}
}
