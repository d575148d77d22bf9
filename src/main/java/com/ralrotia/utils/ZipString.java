/*
 * Turns a string into Base64 text of a one-entry zip archive and back. json2ZipString compresses
 * and then encodes, while zipString2Json decodes and then decompresses. compress and decompress
 * return null instead of throwing on null input or a stream I/O failure.
 */
package com.ralrotia.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

@Deprecated
public class ZipString {

	public static final String json2ZipString(String json) {
		// zip
		byte[] compressBytes = ZipString.compress(json);
		// base64
		return Base64.encode(compressBytes);
	}

	public static final String zipString2Json(String zipBase64) {
		return ZipString.decompress(Base64.decode(zipBase64));
	}

	/**
	 * 字符串压缩为byte[]
	 * @param str 待压缩的字符串
	 * @return 压缩后的数据，失败或输入为null时返回null
	 */
	static final byte[] compress(String str) {
		if (str == null) {
			return null;
		}
		ByteArrayOutputStream out = null;
		ZipOutputStream zout = null;
		byte[] compressed = null;
		try {
			out = new ByteArrayOutputStream();
			zout = new ZipOutputStream(out);
			zout.putNextEntry(new ZipEntry("0"));
			// getBytes() here and out.toString() in decompress both use the platform default
			// charset, so both ends need the same one for non-ASCII text to round-trip.
			zout.write(str.getBytes());
			zout.closeEntry();
			// The array is copied before zout.close(). decompress reads only the first entry,
			// which closeEntry has already finished.
			compressed = out.toByteArray();
		} catch (IOException e) {
			compressed = null;
		} finally {
			if (zout != null) {
				try {
					zout.close();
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
		return compressed;
	}

	/**
	 * 解压缩
	 * @param compressed 压缩的数据
	 * @return 解压后的字符串，失败或输入为null时返回null
	 */
	static final String decompress(byte[] compressed) {
		if (compressed == null) {
			return null;
		}
		ByteArrayOutputStream out = null;
		ByteArrayInputStream in = null;
		ZipInputStream zin = null;
		String decompressed = null;
		try {
			out = new ByteArrayOutputStream();
			in = new ByteArrayInputStream(compressed);
			zin = new ZipInputStream(in);
			// Only the first entry is read; read returns -1 at the end of that entry, so any later
			// entries are ignored. offset holds each read's byte count, at most 1024.
			zin.getNextEntry();
			byte[] buffer = new byte[1024];
			int offset = -1;
			while ((offset = zin.read(buffer)) != -1) {
				out.write(buffer, 0, offset);
			}
			decompressed = out.toString();
		} catch (IOException e) {
			decompressed = null;
		} finally {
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
		return decompressed;
	}

}
