/*
 * Reads feedback text files: the whole content as one string, and a 14-character date prefix taken
 * from the file name.
 */
package com.lxj.feedback.operatingFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class GetTxtContent {

	/**日期字符串长度为14*/
	private static final int DATE_LENGTH = 14;

	/**
	 *  获取txt文本的内容
	 * @param file
	 * @return
	 */
	public String getTxtContent(File file) {
		// Lines are appended without separators, so line breaks are dropped. The file is decoded
		// as UTF-8, and any read error returns null instead of partial text.
		String content = "" ;
		try {
			InputStreamReader is = new InputStreamReader(new FileInputStream(file), "utf-8");
			BufferedReader br = new BufferedReader(is);
			String line = null;
			while((line = br.readLine())!= null){
				content += line ;
			}
			br.close();
			return content;

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 获取文件名中的日期字符串，长度不足14时返回null
	 * @return
	 */
	public String getTxtDate(File file) {
		// Only the part before the first "-" is examined, so a name without "-" is checked whole,
		// extension included. Example: a 16-character prefix is cut to 14 characters, and a
		// 10-character one yields null.
		String txtdate = file.getName().split("-")[0];
		if(txtdate!=null&&txtdate.length()>=DATE_LENGTH){
			if(txtdate.length()>=DATE_LENGTH){
				
				txtdate = txtdate.substring(0, DATE_LENGTH);
			}
			return txtdate;
		}
		return null;
	}





}
