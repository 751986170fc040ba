/*
 * Defines integer codes that identify expansion units, with EXPANSION_NONE as the code for no
 * unit. As interface fields the values are implicitly public static final, so code compares them
 * with == or switches on them. Nothing here maps a code back to a name. PID_END sits one past
 * PID_ISDN, so a loop from PID_ISDN up to but not including PID_END visits exactly one index.
 */
package jp.co.cydelix.nms.ncl.module;

/**
 * <H3>拡張拠点IDインタフェース。</H3>
 */
public interface ExpansionID {

	//--------------------------------------------------------------------------
	// PUBLIC 定数
	//--------------------------------------------------------------------------

	/** 拡張拠点なし */
	public static final int EXPANSION_NONE =  0;
	
	/**
	 * Codes are grouped by tens: each group starts at a multiple of ten and related names take the
	 * following values, e.g. 10 and 11, 20 and 21.
	 */
	public static final int EXPANSION_3701 =      10;
	public static final int EXPANSION_3701FSC =   11;
	public static final int EXPANSION_8301 =      20;
	public static final int EXPANSION_8302F =     21;
	public static final int EXPANSION_3734TX =    30;
	public static final int EXPANSION_3734TX1F =  31;
	public static final int EXPANSION_8101 =      40;
	public static final int EXPANSION_8102F =     41;
	
	/**
	 * This pair takes 50 and 51.
	 */
	public static final int EXPANSION_ATA10   =   50;
	public static final int EXPANSION_ATA11   =   51;
	
	/**
	 * This run fills 60 to 69 and carries on into the 70s below without a new group start.
	 */
	public static final int EXPANSION_ATA14   =   60;
	public static final int EXPANSION_ATA15SX =   61;
	public static final int EXPANSION_ATA15LX =   62;
	public static final int EXPANSION_ATA16   =   63;
	public static final int EXPANSION_ATA17   =   64;
	public static final int EXPANSION_ATA18   =   65;
	public static final int EXPANSION_ATA19   =   66;
	public static final int EXPANSION_ATA45SC =   67;
	public static final int EXPANSION_ATA45SM =   68;
	public static final int EXPANSION_ATA45MT =   69;
	/**
	 * Reuses 61, the value of EXPANSION_ATA15SX, so a check against either name matches the same
	 * code, and one switch cannot list both as case labels.
	 */
	public static final int EXPANSION_ATA15   =   61;
	public static final int EXPANSION_ATA35SX =   70;
	public static final int EXPANSION_ATA35LX =   71;
	
	public static final int EXPANSION_ATA39   =   72;
	public static final int EXPANSION_ATA40SC =   73;
	public static final int EXPANSION_ATA40MT =   74;
	public static final int EXPANSION_ATA41SC =   75;
	public static final int EXPANSION_ATA41MT =   76;
	public static final int EXPANSION_ATA42GBIC = 77;
	public static final int EXPANSION_ATA46   =   78;
	public static final int EXPANSION_ATA47   =   79;
	
	/**
	 * These names run without a gap from 80 to 91.
	 */
	public static final int EXPANSION_AR040   =   80;
	public static final int EXPANSION_AR020   =   81;
	public static final int EXPANSION_AR021   =   82;
	public static final int EXPANSION_AR022   =   83;
	public static final int EXPANSION_AR023   =   84;
	public static final int EXPANSION_AR021U  =   85;
	public static final int EXPANSION_AR024   =   86;
	public static final int EXPANSION_AR026   =   87;
	public static final int EXPANSION_AR027   =   88;
	public static final int EXPANSION_AR041   =   89;
	public static final int EXPANSION_AR042   =   90;
	public static final int EXPANSION_VS503EX =   91;

	/**
	 * These codes start at 200, well apart from the 0 to 91 range above.
	 */
	public static final int EXPANSION_NS39556 = 200;
	public static final int EXPANSION_NS39554 = 201;
	public static final int EXPANSION_NS39555 = 202;
	public static final int EXPANSION_NS39633 = 203;
	public static final int EXPANSION_NS39634 = 204;
	
	/** ISDN */
	public static final int PID_ISDN = 0;
	
	/** 終端 */
	public static final int PID_END = PID_ISDN + 1;
	
}
