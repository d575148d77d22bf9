/*
 * Keeps the floating window's menu state in one private SharedPreferences file. Each static setter
 * writes one key and commits it, and the matching getter reads it back with a default. There are
 * four groups of keys per menu entry: whether the entry is shown, whether it shows a red dot, the
 * last time string seen for it, and whether it has been clicked. Booleans read false when absent,
 * time strings read "0", and the hide time reads 0. The methods share no fields, so all state
 * lives in the preferences file and outlives the process.
 */
package com.ralrotia.account.floatview;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 此类用于悬浮窗组建所需常量以及红点显示标示
 */
public class FloatWindowUtil {
	//----这里是放置弹窗相关的标示
	private final static String SQ_PREFS = "sq_floaviewt_prefs";

	private static final String SQ_SCREEN_SHOT = "pop_screen_shot";

	/**
	 * 以下字段用于记录更多功能头像是否显示
	 */
	private final static String SQ_POP_USER = "pop_user";
	private final static String SQ_POP_HELP = "pop_help";
	private final static String SQ_POP_GL = "pop_gl";
	private final static String SQ_POP_BBS = "pop_bbs";
	private final static String SQ_POP_CARD = "pop_card";
	/**
	 * Unlike the other visibility keys, this one is set from a switch value rather than a URL, and
	 * no click key pairs with it.
	 */
	private final static String SQ_POP_CHANGE = "pop_change";
	//隐藏时间
	private final static String SQ_POP_REDHIDETIME = "pop_red_hidetime";

	//更多功能里是否显示红点
	private final static String SQ_POP_ISSHOWRED = "pop_isshow_red";

	/**
	 * 以下字段用于记录各功能是否显示红点
	 */
	private final static String SQ_POP_USER_RED = "pop_user_red";
	private final static String SQ_POP_HELP_RED = "pop_help_red";
	private final static String SQ_POP_GL_RED = "pop_gl_red";
	private final static String SQ_POP_BBS_RED = "pop_bbs_red";
	private final static String SQ_POP_CARD_RED = "pop_card_red";
	/**
	 * The keys are private and only setIsChangeAccontRed writes this one. Neither
	 * checkTimeToPopwindow nor checkUrlToPopwindow changes it.
	 */
	private final static String SQ_POP_CHANGE_RED = "pop_change_red";

	/**
	 * 以下字段用于记录当前获取时间，用以判断是否显示小红点
	 */
	private final static String SQ_POP_REDUSERTIME = "pop_red_usertime";//用户中心
	/**
	 * Times are kept as text and compared by exact string equality, so "100" and "0100" count as
	 * different times.
	 */
	private final static String SQ_POP_CARDTIME = "pop_red_cardtime";//卡券中心
	private final static String SQ_POP_REDGLTIME = "pop_red_gltime";//狗粮中心
	private final static String SQ_POP_REDBBSTIME = "pop_red_bbstime";//论坛中心
	private final static String SQ_POP_REDHELPTIME = "pop_red_helptime";//帮助中心
	private final static String SQ_POP_REDCHANGETIME = "pop_red_changetime";//切换帐号

	/**
	 * 以下字段用于记录各功能是否已被点击
	 */
	private final static String SQ_POP_ISUSER = "pop_isuser_click";
	/**
	 * Click flags exist for five entries only; the account-switch entry has none.
	 */
	private final static String SQ_POP_ISCARD = "pop_iscard_click";
	private final static String SQ_POP_ISGL = "pop_isgl_click";
	private final static String SQ_POP_ISBBS = "pop_isbbs_click";
	private final static String SQ_POP_ISHELP = "pop_ishelp_click";


	//---以下为弹窗显示URL的控制
	public static void setIsPopUser(Context context, boolean flag){
		// commit() writes to disk on the calling thread before returning, so each setter call does
		// blocking I/O.
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_USER, flag);
		ed.commit();
	}
	/**
	 * Defaults to false, so an entry stays hidden until checkUrlToPopwindow has stored a non-empty
	 * URL for it.
	 */
	public static boolean getIsPopUser(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_USER,false);

	}

	public static void setIsPopCard(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_CARD, flag);
		ed.commit();
	}
	public static boolean getIsPopCard(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_CARD,false);

	}

	public static void setIsPopBbs(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_BBS, flag);
		ed.commit();
	}
	public static boolean getIsPopBbs(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_BBS,false);

	}

	public static void setIsPopGl(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_GL, flag);
		ed.commit();
	}
	public static boolean getIsPopGl(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_GL,false);

	}

	public static void setIsPopHelp(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_HELP, flag);
		ed.commit();
	}
	public static boolean getIsPopHelp(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_HELP,false);

	}

	/**
	 * checkUrlToPopwindow passes true here for any switch value other than "0", including an empty
	 * string.
	 */
	public static void setIsChangeAccont(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_CHANGE, flag);
		ed.commit();
	}
	public static boolean getIsChangeAccont(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_CHANGE,false);

	}

	/**
	 * The hide time is the only long-valued entry in this file; every per-entry time is stored as
	 * a string.
	 */
	public static void setPopRedHideTime(Context context, long time){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putLong(SQ_POP_REDHIDETIME, time);
		ed.commit();
	}
	/**
	 * Returns 0 when nothing has been stored yet.
	 */
	public static long getPopRedHideTime(Context context){
		return context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getLong(SQ_POP_REDHIDETIME,0);
	}

	/**
	 * 此字段用于控制是否显示小红点
	 * @param context
	 * @param flag
	 */
	public static void setIsShowRed(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_ISSHOWRED, flag);
		ed.commit();
	}
	/**
	 * Reads false until setIsShowRed(context, true) has been committed.
	 */
	public static boolean getIsShowRed(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_ISSHOWRED,false);

	}

	//---以下部分用于记录各功能是否显示红点
	public static void setIsPopUserRed(Context context, boolean flag){
		// checkTimeToPopwindow sets these red flags from its time comparison. checkUrlToPopwindow
		// clears a flag whenever that entry's URL is empty.
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_USER_RED, flag);
		ed.commit();
	}
	/**
	 * Reads false when never written, so no dot shows before the first time check.
	 */
	public static boolean getIsPopUserRed(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_USER_RED,false);

	}

	public static void setIsPopCardRed(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_CARD_RED, flag);
		ed.commit();
	}
	public static boolean getIsPopCardRed(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_CARD_RED,false);

	}

	public static void setIsPopBbsRed(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_BBS_RED, flag);
		ed.commit();
	}
	public static boolean getIsPopBbsRed(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_BBS_RED,false);

	}

	public static void setIsPopGlRed(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_GL_RED, flag);
		ed.commit();
	}
	public static boolean getIsPopGlRed(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_GL_RED,false);

	}

	public static void setIsPopHelpRed(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_HELP_RED, flag);
		ed.commit();
	}
	public static boolean getIsPopHelpRed(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_HELP_RED,false);

	}

	/**
	 * No other method writes this key, so it keeps its value across both LoginInfoUtil checks.
	 */
	public static void setIsChangeAccontRed(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_CHANGE_RED, flag);
		ed.commit();
	}
	public static boolean getIsChangeAccontRed(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_CHANGE_RED,false);

	}


	/**
	 * Stores the server string exactly as given; nothing here parses it as a number.
	 */
	public static void setPopRedUserTime(Context context, String time){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putString(SQ_POP_REDUSERTIME, time);
		ed.commit();
	}
	/**
	 * Defaults to "0", the same value checkTimeToPopwindow treats as no update. Any first non-zero
	 * server time therefore differs from it and raises the dot.
	 */
	public static String getPopRedUserTime(Context context){
		return context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getString(SQ_POP_REDUSERTIME,"0");
	}

	public static void setPopRedCardTime(Context context, String time){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putString(SQ_POP_CARDTIME, time);
		ed.commit();
	}
	public static String getPopRedCardTime(Context context){
		return context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getString(SQ_POP_CARDTIME,"0");
	}

	public static void setPopRedGLTime(Context context, String time){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putString(SQ_POP_REDGLTIME, time);
		ed.commit();
	}
	public static String getPopRedGLTime(Context context){
		return context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getString(SQ_POP_REDGLTIME,"0");
	}

	public static void setPopRedBBSTime(Context context, String time){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putString(SQ_POP_REDBBSTIME, time);
		ed.commit();
	}
	public static String getPopRedBBSTime(Context context){
		return context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getString(SQ_POP_REDBBSTIME,"0");
	}

	public static void setPopRedHelpTime(Context context, String time){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putString(SQ_POP_REDHELPTIME, time);
		ed.commit();
	}
	public static String getPopRedHelpTime(Context context){
		return context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getString(SQ_POP_REDHELPTIME,"0");
	}

	/**
	 * Unlike the other five time keys, this one is not compared by checkTimeToPopwindow.
	 */
	public static void setPopRedChangeTime(Context context, String time){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putString(SQ_POP_REDCHANGETIME, time);
		ed.commit();
	}
	public static String getPopRedChangeTime(Context context){
		return context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getString(SQ_POP_REDCHANGETIME,"0");
	}

	//------用户中心的控制
	public static void setPopUserClick(Context context, boolean flag){
		// A click flag records that the user opened the entry since its time last changed.
		// checkTimeToPopwindow resets the flag to false when a different time arrives.
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_ISUSER, flag);
		ed.commit();
	}
	/**
	 * A true result makes checkTimeToPopwindow clear the user dot for as long as the server time
	 * stays the same.
	 */
	public static boolean getPopUserClick(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_ISUSER,false);

	}
	//------卡券中心的控制
	public static void setPopCardClick(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_ISCARD, flag);
		ed.commit();
	}
	public static boolean getPopCardClick(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_ISCARD,false);

	}
	//------论坛中心的控制
	public static void setPopBbsClick(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_ISBBS, flag);
		ed.commit();
	}
	public static boolean getPopBbsClick(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_ISBBS,false);

	}
	//------狗粮中心的控制
	public static void setPopGlClick(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_ISGL, flag);
		ed.commit();
	}
	public static boolean getPopGlClick(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_ISGL,false);

	}
	//------帮助中心的控制
	public static void setPopHelpClick(Context context, boolean flag){
		SharedPreferences.Editor ed = context.getSharedPreferences(SQ_PREFS,
				Context.MODE_PRIVATE).edit();
		ed.putBoolean(SQ_POP_ISHELP, flag);
		ed.commit();
	}
	public static boolean getPopHelpClick(Context context){
		return  context.getSharedPreferences(SQ_PREFS, Context.MODE_PRIVATE
				).getBoolean(SQ_POP_ISHELP,false);

	}


}
