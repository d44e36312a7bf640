/*
 * Builds the title, description and charge-point index for one purchasable product under the
 * MMBilling scheme. The constructor stores a product number and fee, then GetProductInfo maps the
 * number to text and to one of the CHARGE_ID constants. That index selects one row across three
 * parallel static tables of names, values and IDs. The description always ends with a fee notice
 * built from the fee the caller passed in.
 */
package com.oblaza.touchpool3dcnmm;

class ProductItemInfo {
	public static final String MMBilling_AppID = "YOUR_MM_APP_ID";
	public static final String MMBilling_AppKey = "YOUR_MM_APP_KEY";
	public static final String MMBilling_CompanyName = "Example Company";
	public static final String MMBilling_TelephoneNum = "000-00000000";
	public static final String MMBilling_GameName = "天天台球";
	/**
	 * Mutable statics shared by every instance; nothing in this class writes them.
	 */
	public static int MMBilling_ChargePointID = 0;
	public static int MMBilling_ChargeFee = 0;
	/**
	 * This table, MM_ChargePoint_Value and MM_ChargePoint_ID each hold seven entries, indexed by
	 * the CHARGE_ID constants. For example, CHARGE_ID_EQUIP_BIG = 3 selects value 6 and ID
	 * YOUR_MM_PAYCODE_03.
	 */
	public static final String[] MM_ChargePoint_Name = {
		"季卡激活"
		, "小额道具"
		, "中额道具"
		, "超值道具"
		, "正版激活"
		, "月卡激活"
		, "优惠套装"
	};
	public static final int[] MM_ChargePoint_Value = {
		30
		, 2
		, 4
		, 6
		, 6
		, 10
		, 8
	};
	/**
	 * Index 0 holds the ID with suffix 07, so the suffixes don't follow index order. Look entries
	 * up by index, never by suffix.
	 */
	public static final String[] MM_ChargePoint_ID = {
		"YOUR_MM_PAYCODE_07"
		, "YOUR_MM_PAYCODE_01"
		, "YOUR_MM_PAYCODE_02"
		, "YOUR_MM_PAYCODE_03"
		, "YOUR_MM_PAYCODE_04"
		, "YOUR_MM_PAYCODE_05"
		, "YOUR_MM_PAYCODE_06"
	};

	public static final int CHARGE_ID_SUBSCRIBER_SEASON    = 0;  //年卡包年用户
	public static final int CHARGE_ID_EQUIP_SMALL          = 1;
	public static final int CHARGE_ID_EQUIP_MIDDLE         = 2;
	public static final int CHARGE_ID_EQUIP_BIG            = 3;
	public static final int CHARGE_ID_UNLOCK_FULLGAME      = 4;  //开启全部关卡
	public static final int CHARGE_ID_SUBSCRIBER_MONTH     = 5;  //月卡包月用户
	public static final int CHARGE_ID_EQUIP_HUGE     	   = 6;

	/**
	 * Final and set once in the constructor, before GetProductInfo runs.
	 */
	public final int    nProductID;
	public final int    nFee;
	
	/**
	 * Always one of the seven CHARGE_ID values after construction, because every branch of
	 * GetProductInfo, including the default, assigns it.
	 */
	public int			nChargeID;
	public String       szTitle;
	public String       szDescription;

	public ProductItemInfo(int nID, int fee){
		nProductID = nID;
		nFee       = fee;
		// Runs last, so szTitle, szDescription and nChargeID are filled in before the constructor
		// returns.
		GetProductInfo(nID, fee);
	}

	/**
	 * Many product numbers share one charge point. For example, 30 falls in 26–32 and maps to
	 * CHARGE_ID_EQUIP_MIDDLE (index 2), while 33 maps to CHARGE_ID_EQUIP_HUGE (index 6). The fee
	 * argument plays no part in this choice.
	 */
	void GetProductInfo(int nID, int fee){
		switch(nID){
		case 1: case 2: case 3: case 4: case 5: case 6: case 7:
			szTitle       = "新的酒吧场景";
			szDescription = "购买新的酒吧场景，享受不一样的氛围。";
			nChargeID     = CHARGE_ID_EQUIP_MIDDLE;
			break;
		case 8:
			szTitle       = "全部酒吧场景";
			szDescription = "购买全部酒吧场景，享受不一样的氛围。";
			nChargeID     = CHARGE_ID_EQUIP_HUGE;
			break;
		case 9: case 10: case 11: case 12: case 13: case 14: case 15:
		case 16: case 17: case 18: case 19: case 20: case 21: case 22:
			szTitle       = "新的人物";
			szDescription = "购买新的人物，感受不一样的性格。";
			nChargeID     = CHARGE_ID_EQUIP_MIDDLE;
			break;
		case 23:
			szTitle       = "所有1P人物";
			szDescription = "购买所有1P人物，感受不一样的性格。";
			nChargeID     = CHARGE_ID_EQUIP_HUGE;
			break;
		case 24:
			szTitle       = "所有2P人物";
			szDescription = "购买所有2P人物，感受不一样的性格。";
			nChargeID     = CHARGE_ID_EQUIP_HUGE;
			break;
		case 25:
			szTitle       = "球桌签名";
			szDescription = "购买球桌签名，彰显您的个性。";
			nChargeID     = CHARGE_ID_EQUIP_BIG;
			break;
		case 26: case 27: case 28: case 29: case 30: case 31: case 32:
			szTitle       = "新的球桌";
			szDescription = "购买新的球桌，体验不同的奢华感受。";
			nChargeID     = CHARGE_ID_EQUIP_MIDDLE;
			break;
		case 33:
			szTitle       = "全部球桌";
			szDescription = "购买全部球桌，体验不同的奢华感受。";
			nChargeID     = CHARGE_ID_EQUIP_HUGE;
			break;
		case 34: case 35: case 36: case 37: case 38: case 39: case 40:
			szTitle       = "新的球杆";
			szDescription = "购买新的球杆，打出不同的击球体验。";
			nChargeID     = CHARGE_ID_EQUIP_SMALL;
			break;
		case 41:
			szTitle       = "全部球杆";
			szDescription = "购买全部球杆，打出不同的击球体验。";
			nChargeID     = CHARGE_ID_EQUIP_HUGE;
			break;
		case 42:
			szTitle       = "美式8球模式";
			szDescription = "购买美式8球模式。";
			nChargeID     = CHARGE_ID_EQUIP_BIG;
			break;
		case 43:
			szTitle       = "8球模式";
			szDescription = "购买英式8球模式。";
			nChargeID     = CHARGE_ID_EQUIP_BIG;
			break;
		case 44:
			szTitle       = "9球模式";
			szDescription = "购买9球模式。";
			nChargeID     = CHARGE_ID_EQUIP_BIG;
			break;
		case 45:
			szTitle       = "3球模式";
			szDescription = "购买3球模式。";
			nChargeID     = CHARGE_ID_EQUIP_BIG;
			break;
		case 46:
			szTitle       = "4球模式";
			szDescription = "购买4球模式。";
			nChargeID     = CHARGE_ID_EQUIP_BIG;
			break;
		case 47:
			szTitle       = "6球模式";
			szDescription = "购买6球模式。";
			nChargeID     = CHARGE_ID_EQUIP_BIG;
			break;
		case 48:
			szTitle       = "10个自动解球器";
			szDescription = "购买10个自动解球器，在紧要关头帮您奠定胜局。";
			nChargeID     = CHARGE_ID_EQUIP_SMALL;
			break;
		case 49:
			szTitle       = "30个自动解球器";
			szDescription = "购买30个自动解球器，在紧要关头帮您奠定胜局。";
			nChargeID     = CHARGE_ID_EQUIP_MIDDLE;
			break;
		case 50:
			szTitle       = "100个自动解球器";
			szDescription = "购买100个自动解球器，在紧要关头帮您奠定胜局。";
			nChargeID     = CHARGE_ID_EQUIP_HUGE;
			break;
		case 51:
			szTitle       = "包月用户";
			szDescription = "购买包月用户，尽享网络对战的乐趣。";
			nChargeID     = CHARGE_ID_SUBSCRIBER_MONTH;
			break;	
		case 52:
			szTitle       = "包年用户";
			szDescription = "购买包年用户，尽享网络对战的乐趣。";
			nChargeID     = CHARGE_ID_SUBSCRIBER_SEASON;
			break;	
		case 53:
			szTitle       = "延长思考时间";
			szDescription = "延长思考时间。";
			nChargeID     = CHARGE_ID_EQUIP_SMALL;
			break;
		case 54: case 55: case 56: case 57: case 58: case 59: case 60:
		case 61: case 62: case 63: case 64: case 65: case 66: case 67:
		case 68: case 69: case 70: case 71: case 72: case 73:
			szTitle       = "贴纸";
			szDescription = "个性化您的球桌。";
			nChargeID     = CHARGE_ID_EQUIP_SMALL;
			break;
		case 74:
			szTitle       = "20颗钻石";
			szDescription = "购买20颗钻石。";
			nChargeID     = CHARGE_ID_EQUIP_SMALL;
			break;
		case 75:
			szTitle       = "50颗钻石";
			szDescription = "购买50颗钻石。";
			nChargeID     = CHARGE_ID_EQUIP_MIDDLE;
			break;
		case 76:
			szTitle       = "130颗钻石";
			szDescription = "购买130颗钻石。";
			nChargeID     = CHARGE_ID_EQUIP_BIG;
			break;
		case 77:
			szTitle       = "800颗钻石";
			szDescription = "购买800颗钻石。";
			nChargeID     = CHARGE_ID_EQUIP_HUGE;
			break;
		// Catches every number not listed, including 0, negatives and anything above 77, and maps
		// it to CHARGE_ID_UNLOCK_FULLGAME (index 4).
		default:
			szTitle       = "开启全部游戏关卡和模式";
			szDescription = "开启全部游戏关卡和模式，将爽快进行到底。本功能购买成功后，重新开始游戏不需付费。";
			nChargeID     = CHARGE_ID_UNLOCK_FULLGAME;	
			break;
		}
		
		// Each branch above resets szDescription, so calling this method again yields the same
		// text instead of repeating the suffix. The fee is joined as a decimal int, so fee 6 adds
		// the digit 6 between the two fixed phrases. It comes only from the argument;
		// MM_ChargePoint_Value is never read here.
		szDescription += "需信息费";
		szDescription += fee;
		szDescription += "元（不含通信费），";
	}
}
