/*
 * Acts as a 115 by 46 container with an empty image name that holds at most one concrete expansion
 * module, chosen by a type string. A caller sets the type, and for AT-A47 also the port type;
 * initParts then builds the matching child with this module's expansion index, adds it over the
 * full area and makes itself the child's parent. The two action methods later delegate to
 * whichever child the same type selects, so the type must not change between initParts and those
 * calls.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.module.ExpansionBase;

/**
 * <p>Title: ExpansionA4x</p>
 * <p>Description: E4 Expansion A4x</p>
 */
public class ExpansionA4x extends ExpansionBase{
    // instance
    ExpansionA45 CLASS_AT_A45;
    ExpansionA45MT CLASS_AT_A45MT;
    ExpansionA45SM CLASS_AT_A45SM;
    ExpansionA46 CLASS_AT_A46;
    ExpansionA47 CLASS_AT_A47;
    ExpansionAStack	CLASS_AT_STACKM;

    // TYPE
    public static final String EXPANSION_AT_STACKM = "AT-STACK/M";
    public static final String EXPANSION_AT_A45 = "AT-A45/SC";
    public static final String EXPANSION_AT_A45_SM = "AT-A45/SC-SM";
    public static final String EXPANSION_AT_A45_MT = "AT-A45/MT";
    public static final String EXPANSION_AT_A46 = "AT-A46";
    public static final String EXPANSION_AT_A47 = "AT-A47";
    public static final String EXPANSION_AT_NONE = "Not Present";
	/**
	 * The type starts as Not Present, which matches no branch in initParts, so no child is built
	 * until a real type is set; every comparison against it ignores case.
	 */
	private String expansionType = EXPANSION_AT_NONE;
	// 各ExpansionA4xが通常のBaseModuleの様にExpansionModuleを持つ
	public void setExpansionType(String newExpansionType){
	  expansionType = newExpansionType;
	}
	public String getExpansionType(){
	  return expansionType;
	}
    public void setExpansionIndex(int index){
		super.setExpansionIndex(index);
	}

	/**
	 * This is always one port, whatever child is present.
	 */
	public int getExtensionPortCount(){
	  return 1;
	}

	// MEDIA TYPE
	private int intPortType;
	public void setPortType(int newPortType){
	  intPortType = newPortType;
	}
	public int getPortType(){
	  return intPortType;
	}

	// コンストラクタ
	public ExpansionA4x() {
		try{
			  preInit();
			  jbInit();
			  postInit();
		} catch(Exception e) {
			  e.printStackTrace();
		}
	}

	// 初期化
	private void jbInit() throws Exception {
		setSize(new Dimension(115, 46));
	}

	public int getModelType(int initModelType){
		return initModelType;
	}

	// 初期化
	protected void defineModule() {
		  moduleName = "AT-A4x";
		  imageName = "";
		  imageWidth = 115;
		  imageHeight = 46;
	}

	public void initParts() {
		// The child gets the expansion index that this container holds at the moment initParts
		// runs, so setExpansionIndex has to be called first.
		if ( expansionType.equalsIgnoreCase( EXPANSION_AT_A45 )) {

			// EXPANSION MODULE
			CLASS_AT_A45 = new ExpansionA45( super.getExpansionIndex() );
			addParts( CLASS_AT_A45, 0, 0, 115, 46);
			CLASS_AT_A45.setParentModule(this);

		} else if ( expansionType.equalsIgnoreCase( EXPANSION_AT_A45_SM )) {

			// EXPANSION MODULE
			CLASS_AT_A45SM = new ExpansionA45SM( super.getExpansionIndex() );
			addParts( CLASS_AT_A45SM, 0, 0, 115, 46);
			CLASS_AT_A45SM.setParentModule(this);
		} else if ( expansionType.equalsIgnoreCase( EXPANSION_AT_A45_MT )) {

			// EXPANSION MODULE
			CLASS_AT_A45MT = new ExpansionA45MT( super.getExpansionIndex() );
			addParts( CLASS_AT_A45MT, 0, 0, 115, 46);
			CLASS_AT_A45MT.setParentModule(this);

		} else if ( expansionType.equalsIgnoreCase( EXPANSION_AT_A46 )) {

			// EXPANSION MODULE
			CLASS_AT_A46 = new ExpansionA46( super.getExpansionIndex() );
			addParts( CLASS_AT_A46, 0, 0, 115, 46);
			CLASS_AT_A46.setParentModule(this);

		} else if ( expansionType.equalsIgnoreCase( EXPANSION_AT_A47 )) {

			// EXPANSION MODULE
			CLASS_AT_A47 = new ExpansionA47( super.getExpansionIndex() );
			// The media is set before addParts, using whatever intPortType holds at that point;
			// that is 0 if setPortType was never called, and ExpansionA47 treats 0 as no known
			// case and removes the media.
			CLASS_AT_A47.setMediaType ( intPortType );
			addParts( CLASS_AT_A47, 0, 0, 115, 46);
			CLASS_AT_A47.setParentModule(this);

		} else if ( expansionType.equalsIgnoreCase( EXPANSION_AT_STACKM )) {

			// EXPANSION MODULE
			CLASS_AT_STACKM = new ExpansionAStack( super.getExpansionIndex() );
			addParts( CLASS_AT_STACKM, 0, 0, 115, 46);
			CLASS_AT_STACKM.setParentModule(this);
		}
	}

	// 搭載された拡張モジュールへアクション設定を委譲する
	void setExpansionPortAction(){
		// Each call goes to the child field that initParts filled for the same type; a type with
		// no branch, such as Not Present, does nothing.
		if(expansionType.equalsIgnoreCase(EXPANSION_AT_A45)){
		   CLASS_AT_A45.setNetworkPortAction();
		} else if(expansionType.equalsIgnoreCase(EXPANSION_AT_A45_SM)){
		   CLASS_AT_A45SM.setNetworkPortAction();
		} else if(expansionType.equalsIgnoreCase(EXPANSION_AT_A45_MT)){
		   CLASS_AT_A45MT.setNetworkPortAction();
		} else if(expansionType.equalsIgnoreCase(EXPANSION_AT_A46)){
		   CLASS_AT_A46.setNetworkPortAction();
		} else if(expansionType.equalsIgnoreCase(EXPANSION_AT_A47)){
		   CLASS_AT_A47.setNetworkPortAction();
		} else if(expansionType.equalsIgnoreCase(EXPANSION_AT_STACKM)){
		   CLASS_AT_STACKM.setNetworkPortAction();
		}
	}
	void setExpansionDuplexAction(){
		// Only the three A45 variants and A46 get LED actions; AT-STACK/M falls through with no
		// call.
		if(expansionType.equalsIgnoreCase(EXPANSION_AT_A45)){
		   CLASS_AT_A45.setDuplexLEDAction();
		} else if(expansionType.equalsIgnoreCase(EXPANSION_AT_A45_SM)){
		   CLASS_AT_A45SM.setDuplexLEDAction();
		} else if(expansionType.equalsIgnoreCase(EXPANSION_AT_A45_MT)){
		   CLASS_AT_A45MT.setDuplexLEDAction();
		} else if(expansionType.equalsIgnoreCase(EXPANSION_AT_A46)){
		   CLASS_AT_A46.setDuplexLEDAction();
		} else if(expansionType.equalsIgnoreCase(EXPANSION_AT_A47)){
		   // NOT HAVE DUPLEX LED
		}
	}

    public boolean reconfig(){
      return true;
    }
}
