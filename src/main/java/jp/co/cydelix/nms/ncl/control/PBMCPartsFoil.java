package jp.co.cydelix.nms.ncl.control;

/**
 * PartsFoil on a media converter slot card.
 */
public class PBMCPartsFoil extends PartsFoil {
	/**
	 * @param slotName the slot class it sits on, which chose its picture; the plain look has
	 *        none
	 */
	public PBMCPartsFoil(String slotName) {
	}
}
