/*
 * Models an expansion slot 115 by 46 pixels whose contents depend on a type code read over SNMP.
 * setExpansionTypeAs fetches the named variable, stores its integer value in expansionType and its
 * string form in strDeviceType, then has initParts add one child part that fills the whole slot.
 * expansionType is the shared state: getExtensionPortCount, setExpansionPortAction and
 * setExpansionDuplexAction all branch on it. So the type must be set, and initParts run, before
 * the action setters are called, or the child field they dispatch to is still null.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.ExpansionID;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ExpansionBxx extends ExpansionBase implements ExpansionID{

	// 個別I/Oポートクラスの宣言
  ExpansionB17		CLASS_ATB17;

  /**
   * Only the field matching the current expansionType is assigned by initParts; the others stay
   * null.
   */
  ExpansionB15sx	CLASS_ATB15sx;
  ExpansionB15lx	CLASS_ATB15lx;

	/**
	 * Shared by both stack codes, since initParts builds the same part type for either.
	 */
	ExpansionBStack	CLASS_ATBstack;


	/**
	 * Type codes are compared with the integer value of the SNMP variable. Codes with no constant
	 * here, such as 4, 6, 7 or 9, match no branch in initParts, so no part is added for them.
	 */
	public static final int EXPANSION_ATB17      = 1;
	public static final int EXPANSION_ATB15sx    = 2;
	public static final int EXPANSION_ATB15lx    = 5;

	/**
	 * Neither stack code has a case in getExtensionPortCount, so both report 0 ports.
	 */
	public static final int EXPANSION_AT4Bstack  = 3;
	public static final int EXPANSION_AT2Bstack  = 8;

	/**
	 * Returned when the SNMP read fails. checkExpansionType treats only this value as absent, so a
	 * fetched value of 10 also counts as no expansion.
	 */
	public static final int ATB_NONE      = 10;

	/**
	 * Starts as ATB_NONE, so initParts adds nothing and the port count is 0 until a type is set.
	 */
	private int expansionType = ATB_NONE;

	/**
	 * Holds the string form of the last fetched variable. It is only replaced when the get
	 * succeeds.
	 */
	String strDeviceType = new String();

  /**
   * The type is fetched first so that initParts builds the part for the new code.
   */
  public int setExpansionTypeAs(String varExpansionMIB) {
		expansionType = getExpansionType(varExpansionMIB);
		initParts();
    return expansionType;
  }

  public int getExpansionType() {
    return expansionType;
  }

  /**
   * Returns the variable's long value cast to int, which drops any bits beyond the int range. If
   * the get or a conversion throws, the trace is printed and ATB_NONE is returned. strDeviceType
   * is set before the long conversion, so it may already hold the new string when ATB_NONE comes
   * back.
   */
  private int getExpansionType(String varDeviceType) {

		int ret = ATB_NONE;

		try
		{
			SnmpVariable var = SnmpAccess.snmpGet(varDeviceType);

			strDeviceType = var.getStringValue();

			return (int)var.getLongValue();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return ret;
  }

  /**
   * Unlike setExpansionTypeAs, this overwrites expansionType without calling initParts, so child
   * parts built for an earlier type stay in place.
   */
  public boolean checkExpansionType(String varDeviceType) {
    expansionType = getExpansionType(varDeviceType);
    return (expansionType != ATB_NONE);
  }

  /**
   * Call this before initParts, because initParts copies getExpansionIndex into the B17 and B15
   * children.
   */
  public void setExpansionIndex(int index) {
		super.setExpansionIndex(index);
  }

  /**
   * ATB17 reports 2 ports and each B15 variant reports 1. Every other code, including ATB_NONE,
   * reports 0.
   */
  public int getExtensionPortCount() {
		int ret = 0;

		switch(expansionType) {
			case EXPANSION_ATB17:
				ret = 2;
				break;

			case EXPANSION_ATB15lx:
			case EXPANSION_ATB15sx:
				ret = 1;
				break;

			default:
			  break;
		}

		return ret;
  }

  /**
   * Exceptions from the init sequence are printed and not rethrown, so the object is still built.
   */
  public ExpansionBxx() {
    try {
      preInit();
      jbInit();
      postInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    setSize(new Dimension(115, 46));
  }

  //モデルタイプの変換をオーバーライド
	public int getModelType(int initModelType){

		// The model type is passed through unchanged.
		return initModelType;
	}

	/**
	 * モジュール毎の初期イメージファイル定義
	 */
	protected void defineModule() {

		moduleName = "AT-Bxx";
		imageName =  "";

		// 画像全体の大きさ
		imageWidth		= 115;
		// The dimensions match jbInit and the bounds of every child part in initParts, so a child
		// covers the whole slot.
		imageHeight		=  46;

	}

  public void initParts() {

		// Each branch builds the child, places it at the origin at full size and links it back to
		// this module. Only the B17 and B15 children also receive the expansion index.
		if (expansionType == EXPANSION_ATB17)
		{
			CLASS_ATB17 = new ExpansionB17();
	    addParts(CLASS_ATB17, 0, 0, 115, 46);
			CLASS_ATB17.setParentModule(this);
	    CLASS_ATB17.setExpansionIndex(getExpansionIndex());
		}
		else if (expansionType == EXPANSION_ATB15sx)
		{
			CLASS_ATB15sx = new ExpansionB15sx();
	    addParts(CLASS_ATB15sx, 0, 0, 115, 46);
			CLASS_ATB15sx.setParentModule(this);
	    CLASS_ATB15sx.setExpansionIndex(getExpansionIndex());
		}
		else if (expansionType == EXPANSION_ATB15lx)
		{
			CLASS_ATB15lx = new ExpansionB15lx();
	    addParts(CLASS_ATB15lx, 0, 0, 115, 46);
			CLASS_ATB15lx.setParentModule(this);
	    CLASS_ATB15lx.setExpansionIndex(getExpansionIndex());
		}
		else if (expansionType == EXPANSION_AT4Bstack)
		{
			CLASS_ATBstack = new ExpansionBStack();
	    addParts(CLASS_ATBstack, 0, 0, 115, 46);
			CLASS_ATBstack.setParentModule(this);
		}
		else if (expansionType == EXPANSION_AT2Bstack)
		{
			CLASS_ATBstack = new ExpansionBStack();
	    addParts(CLASS_ATBstack, 0, 0, 115, 46);
			CLASS_ATBstack.setParentModule(this);
		}
  }

  /**
   * For a stack or unrecognised type this does nothing. Otherwise the child for the current type
   * must already exist from initParts.
   */
  void setExpansionPortAction(int intOffSet, PartsAction[] linkAction) {

		if (expansionType == EXPANSION_ATB15sx)
			CLASS_ATB15sx.setExpansionPortAction(intOffSet, linkAction);
		else if (expansionType == EXPANSION_ATB15lx)
			CLASS_ATB15lx.setExpansionPortAction(intOffSet, linkAction);
		else if (expansionType == EXPANSION_ATB17)
			CLASS_ATB17.setExpansionPortAction(intOffSet, linkAction);

  }

  /**
   * Dispatches like setExpansionPortAction and needs the same child to exist.
   */
  void setExpansionDuplexAction(int intOffSet) {

		if (expansionType == EXPANSION_ATB15sx)
			CLASS_ATB15sx.setExpansionDuplexAction(intOffSet);
		else if (expansionType == EXPANSION_ATB15lx)
			CLASS_ATB15lx.setExpansionDuplexAction(intOffSet);
		else if (expansionType == EXPANSION_ATB17)
			CLASS_ATB17.setExpansionDuplexAction(intOffSet);

  }

	public boolean reconfig(){


		// Always reports success without doing any work.
		return true;
	}

}
