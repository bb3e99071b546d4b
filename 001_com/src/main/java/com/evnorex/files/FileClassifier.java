package com.evnorex.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;

import unnamed.StringDecryptor;

/**
	 * 本类负责探测文件的类型及其编码:
	 * 
	 * <ul>
	 *   <li>分析文件类型</li>
	 *   <li>识别Unicode字节顺序标记(BOM)</li>
	 * </ul>
	 */
	public final class FileClassifier {
		/**
		 * 文件类型：未知文件类型。
		 */
		public static final int TYPE_UNKNOWN = 0;

		/**
		 * 文件类型：文本文件。
		 */
		public static final int TYPE_TEXT = 1;

		/**
		 * 文件类型：标记文件。包含特定尖括号标记的文件。
		 */
		public static final int TYPE_MARKUP = 2;

		/**
		 * 文件类型：签名文件。去掉开头空白后以特定签名开头的文件。
		 */
		public static final int TYPE_SIGNATURE = 3;

		/**
		 * 文件类型：编码文件。带Unicode字节顺序标记(BOM)的文件。
		 */
		public static final int TYPE_ENCODED = 4;

		/**
		 * 分析给出的文件类型并返回其常数标识。
		 *
		 * @param file 要分析类型的文件。
		 *
		 * @return 分析出的类型常数。
		 */
		public static int classify(File file) throws Exception {
			// 分析文件是否包含编码信息。
			if (detectEncoding(file) != null) {
				return TYPE_ENCODED;
			}

			// 分析文件是否以签名开头。
			if (hasSignature(file)) {
				return TYPE_SIGNATURE;
			}

			int type = TYPE_UNKNOWN;
			FileReader reader = null;

			try {
				// 打开文件。
				reader = new FileReader(file);

				int c;
				int depth = 0;
				StringBuffer tag = new StringBuffer();
				boolean textFound = false;
			 
				while (reader.ready()) {
					c = reader.read();

					if (c == '<') {
						depth++;
						tag.append('<');
					} else if ((c == '>') && (depth > 0)) {
						depth--;
						tag.append('>');

						// 如果找到成对的尖括号，则分析其是否特殊标，如果是返回标识，否则忽略此对尖括号。
						if (depth == 0) {
							if (isSpecialTag(tag)) {
								type = TYPE_MARKUP;

								break;
							}

							// 清空缓冲区。
							tag = new StringBuffer();
						}
					} else if (depth > 0) {
						tag.append((char)c);
					} else {
						// 非尖括号内的文本必须是文本字符。
						if (!isTextChar(c)) {
							textFound = true;

							break;
						}
					}
				}

				// 无标记文件中不应包含非文本字符。
				if ((type == TYPE_UNKNOWN) && !textFound) {
					type = TYPE_TEXT;
				}
			} finally {
				if (reader != null) {
					reader.close();
				}
			}

			// 返回文件类型。
			return type;
		}

		/**
		 * 分析一个带尖括号的字符串是否标记字符串。
		 *
		 * @param tag 尖括号TAG字符串。
		 *
		 * @return 如果此字符串是特殊标记则返回true，否则返回false。
		 */
		private static boolean isSpecialTag(StringBuffer tag) {
			if (tag.length() > 2) {
				String code = tag.substring(1, tag.length() - 1).trim();

				// 去掉结束标记开头的斜线。
				if ((code.length() > 1) && (code.charAt(0) == '/')) {
					code = code.substring(1, code.length()).trim();
				}

				if (code.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
					return true;
				}

				if (code.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
					return true;
				}

				if (code.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
					return true;
				}

				if (code.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
					return true;
				}
			}

			return false;
		}

		/**
		 * 分析文件开头(忽略空白)是否为特定签名。
		 *
		 * @param file 要分析的文件。
		 *
		 * @return 如果确定包含签名则返回true，否则返回false。
		 *
		 * @exception Exception 文件操作错误。
		 */
		private static boolean hasSignature(File file) throws Exception {
			boolean result = false;
			FileReader reader = null;

			try {
				// 打开文件。
				reader = new FileReader(file);

				// 逐字读入文件，直到读完或读入的字符数达到签名长度。
				String trail = StringDecryptor.decryptXorString("");

				while (reader.ready()) {
					trail += (char)reader.read();
					trail = trail.trim();

					if (trail.length() >= StringDecryptor.decryptXorString("").length()) {
						if (trail.equals(StringDecryptor.decryptXorString(""))) {
							result = true;
						}

						break;
					}
				}
			} finally {
				if (reader != null) {
					reader.close();
				}
			}

			return result;
		}

		/**
		 * 分析一个字符是否是文件编码中可以出现的文本字符。
		 *
		 * @param c 要检测的字符。
		 *
		 * @return 如果是文本字符返回true，否则返回false。
		 */
		private static boolean isTextChar(int c) {
			if (c == '\t') {
				// TAB字符。
				return true;
			}

			if ((c == '\r') || (c == '\n')) {
				// 回车。
				return true;
			}

			if (c == ' ') {
				// 空格。
				return true;
			}

			if ((c >= 0x21) && (c <= 0x7E)) {
				// 标准可见字符。
				return true;
			}

			return false;
		}

		/**
		 * 分析一个文件中的前若干字节，如果符合Unicode的BOM特征则返回对应的标识。
		 *
		 * @param file 要探测的文件。
		 *
		 * @return 如果识别出BOM则返回对应的标识，否则返回null。
		 */
		public static String detectEncoding(File file) {
			String result = null;
			FileInputStream reader = null;

			try {
				// 打开文件。
				reader = new FileInputStream(file);

				// 读入前四个字节。
				int b1 = -1; int b2 = -1; int b3 = -1; int b4 = -1;

				if (reader.available() > 0) {
					b1 = reader.read();
				}

				if (reader.available() > 0) {
					b2 = reader.read();
				}

				if (reader.available() > 0) {
					b3 = reader.read();
				}

				if (reader.available() > 0) {
					b4 = reader.read();
				}

				// 根据字节顺序将BOM进行分类。
				if ((b1 == 0xff) && (b2 == 0xfe) && (b3 == 0) && (b4 == 0)) {
					result = StringDecryptor.decryptXorString("");
				} else if ((b1 == 0) && (b2 == 0) && (b3 == 0xfe) && (b4 == 0xff)) {
					result = StringDecryptor.decryptXorString("");
				} else if ((b1 == 0xff) && (b2 == 0xfe)) {
					result = StringDecryptor.decryptXorString("");
				} else if ((b1 == 0xfe) && (b2 == 0xff)) {
					result = StringDecryptor.decryptXorString("");
				} else if ((b1 == 0xef) && (b2 == 0xbb) && (b3 == 0xbf)) {
					result = StringDecryptor.decryptXorString("");
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (Exception e) {
						System.out.println(e.getMessage());
						e.printStackTrace();
					}
				}
			}

			// 显示报告信息。
			if (result != null) {
				System.out.println(StringDecryptor.decryptXorString("") + result);
			}

			return result;
		}
	}
