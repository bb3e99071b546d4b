package com.evnorex.personal.support;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import unnamed.StringDecryptor;

public final class FileTextReader {

	public static String readText(File file) {
		char[] chs;
		StringBuilder sbur = new StringBuilder();
		try {
			BufferedReader rd = new BufferedReader(new InputStreamReader(new FileInputStream(file),
					StringDecryptor.decryptXorString("")));
			int cnt;
			do {
				chs = new char[10 * 1024];
				cnt = rd.read(chs);
				if (cnt > 0) {
					sbur.append(chs, 0, cnt);
				}
			} while (cnt >= chs.length);
			rd.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return sbur.toString();
	}
}
