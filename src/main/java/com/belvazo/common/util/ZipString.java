/*
 * Turns a string into Base64 text of a one-entry zip archive, and back. compress writes the
 * string's default-charset bytes as entry "0", and decompress reads the first entry back. Each
 * returns null for null input, and null when an IOException occurs before its result is assigned.
 */
package com.belvazo.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipString {

	public final static String json2ZipString(String json) {
		byte[] inputBytes = compress(json);
		String result = Base64.encode(inputBytes);
		return result;
	}
	
	public final static String zipString2Json(String zipData) {
		byte[] inputBytes = Base64.decode(zipData);
		String result = decompress(inputBytes);
		return result;
	}

	final static byte[] compress(String input) {

		if (input == null) {
			return null;
		}

		ByteArrayOutputStream out = null;
		ZipOutputStream zout = null;
		byte[] out2Bytes = null;
		try {
			out = new ByteArrayOutputStream();
			zout = new ZipOutputStream(out);
			zout.putNextEntry(new ZipEntry("0"));
			// getBytes without a charset uses the platform default, the same one toString uses in
			// decompress.
			zout.write(input.getBytes());
			zout.closeEntry();
			out2Bytes = out.toByteArray();
		} catch (IOException e) {
			// 压缩失败时返回已得到的结果
		}finally {
			if (zout != null) {
				try {
					zout.close();
				} catch (IOException e2) {
				}
			}

			if (out != null) {
				try {
					out.close();
				} catch (IOException e2) {
				}
			}
		}

		return out2Bytes;
	}

	final static String decompress(byte[] input) {

		if (input == null) {
			return null;
		}

		ByteArrayOutputStream out = null;
		ByteArrayInputStream in = null;
		ZipInputStream zin = null;
		String out2Str = null;
		try {
			out = new ByteArrayOutputStream();
			in = new ByteArrayInputStream(input);
			zin = new ZipInputStream(in);
			// If the input holds no zip entry, getNextEntry finds none, read returns -1 at once,
			// and the result is an empty string, not null.
			zin.getNextEntry();
			byte[] buffer = new byte[1024];
			int offset = -1;
			while ((offset = zin.read(buffer)) != -1) {
				out.write(buffer, 0, offset);
			}
			// Assigned only after the whole entry is read, so a failure partway through gives
			// null.
			out2Str = out.toString();
		} catch (IOException e) {
			// 解压失败时返回已得到的结果
		}finally {
			if (zin != null) {
				try {
					zin.close();
				} catch (IOException e) {
				}
			}

			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}

			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}

		return out2Str;
	}
}
