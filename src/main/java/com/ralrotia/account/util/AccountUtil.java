/*
 * Answers two login questions: whether a phone number is cached for the current session, and
 * whether any stored account record carries one.
 */
package com.ralrotia.account.util;

import android.content.Context;
import android.text.TextUtils;

import com.ralrotia.account.AccountCache;
import com.ralrotia.account.AccountTools;
import com.ralrotia.account.UserInfo;

import java.util.List;

public class AccountUtil {

    public static boolean isPhoneLogined(Context context) {
        return !TextUtils.isEmpty(AccountCache.getPhone(context));
    }

    /**
     * Scans the accounts read from file and returns true at the first non-empty phone; a null or
     * empty list gives false.
     */
    public static boolean hasPhoneLogined(Context context) {
        List<UserInfo> userInfos = AccountTools.getAccountFromFile(context);

        if(userInfos != null && userInfos.size() > 0) {
            for(UserInfo userInfo : userInfos) {
                if(!TextUtils.isEmpty(userInfo.getPhone())) {

                    return true;
                }
            }
        }

        return false;
    }
}
