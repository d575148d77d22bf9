/*
 * Keeps a list of UserInfo records in one file under a directory on external storage, saved as
 * Gson JSON passed through ZipString. getSDPath supplies the base path, getDir creates the
 * directory and getAccountFile creates an empty file on first use. Each save or delete reads the
 * whole list, changes it in memory, then rewrites the file from scratch. Nothing locks the file
 * between that read and the write. An empty file reads back as null rather than as an empty list,
 * and both writers branch on that null.
 */
package com.ralrotia.account;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.ZipString;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AccountTools {
    private static final String accountFile = "37file.37";
    private static final String accountDir = "37shouyou";

    /**
     * Calls getSDPath twice and creates only the last directory level with mkdir. The returned
     * path ends with a slash, so callers that add another "/" produce a double slash, which File
     * accepts.
     */
    private static String getDir(Context context) {
        File dir = new File(getSDPath(context) + "/" + accountDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return getSDPath(context) + "/" + accountDir + "/";
    }

    /**
     * Creates the file if it is missing, so later reads find an existing file. If creation throws,
     * it returns a File with an empty path, and the callers' own exception handling deals with the
     * failed read or write.
     */
    private static File getAccountFile(Context context) {
        File file = null;
        try {
            file = new File(getDir(context) + "/" + accountFile);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            System.err.println("无SDCard，获取AF失败");
            e.printStackTrace();
            file = new File("");
        }
        return file;
    }

    /**
     * Returns null when the file's text is empty or cannot be read. Otherwise it returns the
     * parsed list, or an empty list if decoding or JSON parsing throws.
     */
    public static List<UserInfo> getAccountFromFile(Context context) {
        File file = getAccountFile(context);
        BufferedReader reader = null;
        String result = "";
        try {
            reader = new BufferedReader(new FileReader(file));
            String line = "";
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, so the stored text comes back as one
                // continuous string before it is decoded.
                result += line;
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                    reader = null;
                }
            } catch (Exception e2) {
            }
        }
        // A new file or a failed read ends here. setAccountToFile uses the null to start a new
        // list, and delAccountFromFile uses it to do nothing.
        if (result.equals("")) {
            return null;
        }
        List<UserInfo> userList = new ArrayList<UserInfo>();
        try {
            String json = ZipString.zipString2Json(result);
            Type userlist = new TypeToken<List<UserInfo>>() {

            }.getType();
            userList = new Gson().fromJson(json, userlist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userList;
    }

    /**
     * Replaces any stored entry whose name matches, ignoring case, then appends the new one at the
     * end, so the most recently saved account is always last.
     */
    public static void setAccountToFile(Context context,UserInfo info) {
        LogUtil.e("save account to file "+info.toString());
        String content = "";
        List<UserInfo> userList = getAccountFromFile(context);
        File file = getAccountFile(context);
        if (userList == null) {
            userList = new ArrayList<>();
            userList.add(info);
        } else {
            for (int i = 0; i < userList.size(); i++) {
                // Both names are lower-cased, so "Abc" and "abc" count as the same account.
                if (userList.get(i).getUname().toLowerCase().equals(info.getUname().toLowerCase())) {
                    userList.remove(i);
                }
            }
            userList.add(info);
        }
        try {
            content = new Gson().toJson(userList);
            // Passing false opens the file for overwrite, so the serialized list replaces the
            // previous contents entirely.
            FileWriter fw = new FileWriter(file.getAbsolutePath(), false);
            try {
                fw.write(ZipString.json2ZipString(content));
            } finally {
                fw.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps every entry whose name differs from the given one in an exact, case-sensitive
     * comparison, unlike the save path. It rewrites the file even when nothing matched.
     */
    public static void delAccountFromFile(Context context,String name) {
        String content = "";
        List<UserInfo> userList = getAccountFromFile(context);
        File file = getAccountFile(context);
        // Null means the file was empty or unreadable, so there is nothing to remove and the file
        // is left as it is.
        if (userList == null) {
            return;
        } else {
            List<UserInfo> newUserList = new ArrayList<>();
            for (UserInfo user : userList) {
                if (!user.getUname().equals(name)) {
                    newUserList.add(user);
                }
            }
            try {
                content = new Gson().toJson(newUserList);
                FileWriter fw = new FileWriter(file.getAbsolutePath(), false);
                try {
                    fw.write(ZipString.json2ZipString(content));
                } finally {
                    fw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    // 获取SD卡存储目录
    public static String getSDPath(Context context)
    {
        File sdDir = null;
        // Returns the external storage root only when its state is MEDIA_MOUNTED, and null
        // otherwise.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
            try {
                if (!sdDir.exists() || sdDir.isDirectory()) {
                    sdDir.mkdirs();
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            return sdDir.getAbsolutePath();
        }

        return null;
    }

    /**
     * After this delete, the next getAccountFile call creates a fresh empty file, so
     * getAccountFromFile returns null until an account is saved again.
     */
    public static void cleanAccountInfoCache(Context context) {
        File account = getAccountFile(context);
        account.delete();
    }
}
