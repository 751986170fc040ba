package jp.co.cydelix.nms.ncl.control;

/**
 * Parts10B2 on a media converter slot card.
 */
public class PBMCParts10B2 extends Parts10B2 {
	/**
	 * @param slotName the slot class it sits on, which chose its picture; the plain look has
	 *        none
	 */
	public PBMCParts10B2(String slotName) {
	}
}
