package jp.co.cydelix.nms.ncl.control;

/**
 * PartsFoilSt on a media converter slot card.
 */
public class PBMCPartsFoilSt extends PartsFoilSt {
	/**
	 * @param slotName the slot class it sits on, which chose its picture; the plain look has
	 *        none
	 */
	public PBMCPartsFoilSt(String slotName) {
	}
}
