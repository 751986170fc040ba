/*
 * Draws the AR040 base card with four bays, each an ExpansionAR02x placed in a two by two grid on
 * the 388 by 95 image. initParts adds the bays, then gives each bay the board index that
 * arSlotHeldBoardIndex reports for it, so each bay identifies and embeds its own board. The
 * capability, port-count and ifIndex queries, and open, fan out over the bays. isReconfig rechecks
 * every bay's held index on each call.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ExpansionAR040 extends ExpansionBase {
	/**
	 * Bays are 0-based in this array, while the SNMP bay number is i + 1; setOneSlot can replace
	 * an entry.
	 */
	ExpansionAR02x[] slotPICs = { new ExpansionAR02x(), new ExpansionAR02x(),
			new ExpansionAR02x(), new ExpansionAR02x() };

	protected static final String MIB_ARSLOT = "arSlotHeldBoardIndex";

	/**
	 * Reads arSlotHeldBoardIndex.<this card's index>.<bay>, with bay counted from 1. It returns 0
	 * on any exception, which the bay then treats as empty, because getBayType returns 0 for index
	 * <= 0.
	 */
	public int getBayHeldIndex(int bay) {
		int ret = 0;
		try {
			SnmpVariable var = SnmpAccess.snmpGet(MIB_ARSLOT + "."
					+ String.valueOf(this.getExpansionIndex()) + "."
					+ String.valueOf(bay));
			ret = (int) var.getLongValue();
		} catch (Exception ex) {
		}
		return ret;
	}

	public ExpansionAR040() {
		try {
			preInit();
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(388, 95));//AR040 Base
	}

	//
	// User override memthods
	//
	@Override
	protected void defineModule() {
		moduleName = "AR040";
		imageName = "/com/fenvetec/nms/ncl/module/image/at-ar040.gif";
		imageWidth = 388;
		imageHeight = 95;
	}

	/*
	 * Get the indication if this card has ISDN ports
	 */
	public boolean hasISDNPort() {
		for (int i = 0; i < slotPICs.length; i++)
			if ((slotPICs[i] != null) && (slotPICs[i].hasISDNPort()))
				return true;
		return (false);
	}

	/*
	 * Get the indication if this interface support FRS
	 */
	public boolean isFRSpported() {
		for (int i = 0; i < slotPICs.length; i++)
			if ((slotPICs[i] != null) && (slotPICs[i].isFRSpported()))
				return true;
		return (false);
	}

	/*
	 * Get the port count of Extension PIC interface
	 */
	public int getExtPortCount() {
		// Adds up getPortCount of every non-null bay.
		int portCount = 0;
		for (int i = 0; i < slotPICs.length; i++)
			if (slotPICs[i] != null)
				portCount += slotPICs[i].getPortCount();
		return (portCount);
	}

	/*
	 * Get the ExpansionAR02x instance for the specified bay
	 */
	public ExpansionAR02x getOneSlot(int bay) {
		// bay is used directly as an array index, so values outside 0 to 3 throw
		// ArrayIndexOutOfBoundsException.
		return (slotPICs[bay]);
	}

	//
	// New original memthods
	//
	/*
	 * Set the ExpansionAR02x instance to the specified bay
	 */
	public void setOneSlot(ExpansionAR02x theSlot, int bay) {
		slotPICs[bay] = theSlot;
	}

	@Override
	public void initParts() {
		// Slots 0 and 1 form the lower row at y 51, and slots 2 and 3 the upper row at y 13; even
		// slots sit on the right at x 195, odd ones on the left at x 16.
		addParts(slotPICs[0], 195, 51, 177, 38);
		addParts(slotPICs[1], 16, 51, 177, 38);
		addParts(slotPICs[2], 195, 13, 177, 38);
		addParts(slotPICs[3], 16, 13, 177, 38);

		// This loop and isReconfig use each slot without a null check, so every entry must be
		// non-null by then.
		for (int i = 0; i < slotPICs.length; i++) {
			slotPICs[i].setParentModule(this);
			// Each bay's setExpansionIndex does up to two SNMP reads of its own, on top of the
			// read made here.
			slotPICs[i].setExpansionIndex(getBayHeldIndex(i + 1));
		}
	}

	/**
	 * For example, bays reporting 0, 5, 7 and 0 give 7; a bay with bayType 0 counts as 0.
	 */
	public int getMaxPortIfIndex() {
		int maxIfIndex = 0;
		for (int i = 0; i < slotPICs.length; i++)
			if ((slotPICs[i] != null)
					&& (slotPICs[i].getPortIfIndex() > maxIfIndex))
				maxIfIndex = slotPICs[i].getPortIfIndex();
		return (maxIfIndex);
	}
	@Override
	public void open() {
		for (int i = 0; i < slotPICs.length; i++) {
			if (slotPICs[i] != null)
				slotPICs[i].open();
		}
	}
	@Override
	public boolean isReconfig() {
		for (int i = 0; i < slotPICs.length; i++) {
			// A failed read gives 0, so a bay holding a nonzero index then counts as changed; the
			// bay's own isReconfig runs only when the two indexes match, because ||
			// short-circuits.
			if (slotPICs[i].getExpansionIndex() != getBayHeldIndex(i + 1)
					|| slotPICs[i].isReconfig())
				return true;
		}
		return false;
	}
	@Override
	public boolean reconfig() {
		// Returns true without acting; the bays are not reconfigured here.
		return true;
	}
}
