package com.belvazo.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipStringTest {

    @Test
    public void anAccountListSurvivesZipAndBase64() {
        String accounts = "[{\"uname\":\"alice\",\"upwd\":\"密码1\"},{\"uname\":\"bob\",\"upwd\":\"p2\"}]";
        String zipped = ZipString.json2ZipString(accounts);
        assertEquals(accounts, ZipString.zipString2Json(zipped));
    }
}
