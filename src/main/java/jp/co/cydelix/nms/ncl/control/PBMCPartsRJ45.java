package jp.co.cydelix.nms.ncl.control;

/**
 * PartsRJ45 on a media converter slot card.
 */
public class PBMCPartsRJ45 extends PartsRJ45 {
	/**
	 * @param slotName the slot class it sits on, which chose its picture; the plain look has
	 *        none
	 */
	public PBMCPartsRJ45(String slotName) {
	}
}
