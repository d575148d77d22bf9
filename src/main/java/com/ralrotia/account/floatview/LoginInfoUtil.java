/*
 * Turns server JSON into floating-window state, writing every value through FloatWindowUtil.
 * checkUrlToPopwindow copies each menu URL into the static FloatUrls fields and records whether
 * that entry is visible. checkTimeToPopwindow compares each entry's server time with the stored
 * one and uses the click flags to decide whether the entry shows a red dot. Malformed JSON makes
 * the constructor throw before any write happens.
 */
package com.ralrotia.account.floatview;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类记录用户信息的处理
 * 记录：用户弹窗地址
 * 记录：弹窗内菜单的红点时间
 */
public class LoginInfoUtil {

	/**
	 * 记录弹窗地址
	 * @param content
	 * @param context
	 * @throws Exception
	 */
	public static void checkUrlToPopwindow(String content, Context context) throws Exception {
		// optString falls back to "" for a missing key, so an absent URL hides its entry instead
		// of throwing.
		JSONObject jb = new JSONObject(content);
		FloatUrls.POP_USER_URL = jb.optString("uurl","");
		FloatWindowUtil.setIsPopUser(context,!TextUtils.isEmpty(FloatUrls.POP_USER_URL));
		// Clearing the red flag here means a hidden entry never reports a pending dot.
		if(TextUtils.isEmpty(FloatUrls.POP_USER_URL)){FloatWindowUtil.setIsPopUserRed(context,false);}
		FloatUrls.POP_CARD_URL = jb.optString("curl","");
		FloatWindowUtil.setIsPopCard(context,!TextUtils.isEmpty(FloatUrls.POP_CARD_URL));
		if(TextUtils.isEmpty(FloatUrls.POP_CARD_URL)){FloatWindowUtil.setIsPopCardRed(context,false);}
		FloatUrls.POP_BBS_URL = jb.optString("burl","");
		FloatWindowUtil.setIsPopBbs(context,!TextUtils.isEmpty(FloatUrls.POP_BBS_URL));
		if(TextUtils.isEmpty(FloatUrls.POP_BBS_URL)){FloatWindowUtil.setIsPopBbsRed(context,false);}
		FloatUrls.POP_GL_URL = jb.optString("gurl","");
		FloatWindowUtil.setIsPopGl(context,!TextUtils.isEmpty(FloatUrls.POP_GL_URL));
		if(TextUtils.isEmpty(FloatUrls.POP_GL_URL)){FloatWindowUtil.setIsPopGlRed(context,false);}
		FloatUrls.POP_HELP_URL = jb.optString("surl","");
		FloatWindowUtil.setIsPopHelp(context,!TextUtils.isEmpty(FloatUrls.POP_HELP_URL));
		if(TextUtils.isEmpty(FloatUrls.POP_HELP_URL)){FloatWindowUtil.setIsPopHelpRed(context,false);}
		// The default "0" makes a missing key turn switching off. A present value of "" is not
		// "0", so it turns switching on.
		FloatUrls.POP_CHANGEACCOUNT = jb.optString("switch","0");
		FloatWindowUtil.setIsChangeAccont(context,!"0".equals(FloatUrls.POP_CHANGEACCOUNT));
	}
	/**
	 * 记录弹窗内菜单对应信息的时间
	 * @param content
	 * @param context
	 * @throws Exception
	 */
	public static void checkTimeToPopwindow(String content,Context context) throws Exception {
		JSONObject jb = new JSONObject(content);
		// getString throws when a key is missing. All five values are read before any write, so
		// such a failure leaves the stored state unchanged.
		String ctime_user= jb.getString("ru");
		String ctime_card = jb.getString("rc");
		String ctime_gl = jb.getString("rg");
		String ctime_help = jb.getString("rs");
		String ctime_bbs = jb.getString("rb");

		// Trace with a stored default "0": server "1700" differs, so the dot goes on, the click
		// flag is reset, and "1700" is stored. Another "1700" keeps the dot until the entry is
		// clicked, and after that it clears it. A server "0" clears the dot and leaves the stored
		// time untouched.
		if(!"0".equals(ctime_user)){
			if(!ctime_user.equals(FloatWindowUtil.getPopRedUserTime(context))){
				FloatWindowUtil.setIsPopUserRed(context,true);
				if(FloatWindowUtil.getPopUserClick(context)){FloatWindowUtil.setPopUserClick(context,false);}
			}else{
				if(FloatWindowUtil.getPopUserClick(context)){
					FloatWindowUtil.setIsPopUserRed(context,false);
				}else{
					FloatWindowUtil.setIsPopUserRed(context,true);
				}
			}
			// Stored after the comparison so that the next call compares against this value.
			FloatWindowUtil.setPopRedUserTime(context,ctime_user);
		}else{
			FloatWindowUtil.setIsPopUserRed(context,false);
		}
		if(!"0".equals(ctime_card)){
			if(!ctime_card.equals(FloatWindowUtil.getPopRedCardTime(context))){
				FloatWindowUtil.setIsPopCardRed(context,true);
				if(FloatWindowUtil.getPopCardClick(context)){FloatWindowUtil.setPopCardClick(context,false);}
			}else{
				if(FloatWindowUtil.getPopCardClick(context)){
					FloatWindowUtil.setIsPopCardRed(context,false);
				}else{
					FloatWindowUtil.setIsPopCardRed(context,true);
				}
			}
			FloatWindowUtil.setPopRedCardTime(context,ctime_card);
		}else{
			FloatWindowUtil.setIsPopCardRed(context,false);
		}
		if(!"0".equals(ctime_gl)){
			if(!ctime_gl.equals(FloatWindowUtil.getPopRedGLTime(context))){
				FloatWindowUtil.setIsPopGlRed(context,true);
				if(FloatWindowUtil.getPopGlClick(context)){FloatWindowUtil.setPopGlClick(context,false);}
			}else{
				if(FloatWindowUtil.getPopGlClick(context)){
					FloatWindowUtil.setIsPopGlRed(context,false);
				}else{
					FloatWindowUtil.setIsPopGlRed(context,true);
				}
			}
			FloatWindowUtil.setPopRedGLTime(context,ctime_gl);
		}else{
			FloatWindowUtil.setIsPopGlRed(context,false);
		}
		if(!"0".equals(ctime_help)){
			if(!ctime_help.equals(FloatWindowUtil.getPopRedHelpTime(context))){
				FloatWindowUtil.setIsPopHelpRed(context,true);
				if(FloatWindowUtil.getPopHelpClick(context)){FloatWindowUtil.setPopHelpClick(context,false);}
			}else{
				if(FloatWindowUtil.getPopHelpClick(context)){
					FloatWindowUtil.setIsPopHelpRed(context,false);
				}else{
					FloatWindowUtil.setIsPopHelpRed(context,true);
				}
			}
			FloatWindowUtil.setPopRedHelpTime(context,ctime_help);
		}else{
			FloatWindowUtil.setIsPopHelpRed(context,false);
		}
		if(!"0".equals(ctime_bbs)){
			if(!ctime_bbs.equals(FloatWindowUtil.getPopRedBBSTime(context))){
				FloatWindowUtil.setIsPopBbsRed(context,true);
				if(FloatWindowUtil.getPopBbsClick(context)){FloatWindowUtil.setPopBbsClick(context,false);}
			}else{
				if(FloatWindowUtil.getPopBbsClick(context)){
					FloatWindowUtil.setIsPopBbsRed(context,false);
				}else{
					FloatWindowUtil.setIsPopBbsRed(context,true);
				}
			}
			FloatWindowUtil.setPopRedBBSTime(context,ctime_bbs);
		}else{
			FloatWindowUtil.setIsPopBbsRed(context,false);
		}
	}

	/**
	 * 已废弃：仅解析内容，不再记录任何信息
	 * @param content
	 * @param context
	 * @throws JSONException
	 */
	@Deprecated
	public static void setOauthNickName(String content,Context context) throws JSONException {
		// Parsing only checks the content: malformed text throws JSONException, and valid text has
		// no effect.
		new JSONObject(content);
	}
}
