/*
 * Bundle for locale en_JP, which inherits every English entry from Res unchanged.
 */
package jp.co.cydelix.nms.ncl.module;

public class Res_en_JP extends Res {
}
