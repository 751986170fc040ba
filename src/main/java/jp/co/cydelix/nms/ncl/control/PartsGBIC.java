package jp.co.cydelix.nms.ncl.control;

/**
 * A GBIC/SFP cage; removeMedia shows it empty.
 */
public class PartsGBIC extends PartsPort {
}
