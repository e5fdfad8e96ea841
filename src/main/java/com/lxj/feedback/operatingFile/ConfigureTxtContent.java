/*
 * Prepares feedback text files for display: a short preview of the content and a readable date
 * taken from the file name, both read through GetTxtContent.
 */
package com.lxj.feedback.operatingFile;

import android.util.Log;

import java.io.File;

public class ConfigureTxtContent {

 

	private GetTxtContent txtContentReader;

	public ConfigureTxtContent() {
		txtContentReader = new GetTxtContent();
	}
	/**
	 * 格式化获取txtContent信息(仅position为0时),如果小于35个字符，直接输出全部内容，并加上"..."
	 * 	否则截取前35个字符，并加上"..."
	 * @param file
	 * @param position
	 * @return txtContent
	 */
	public String getTxtSixContent(File file,int position) {
		String txtContent = txtContentReader.getTxtContent(file);
			// Any other position returns the full content unchanged. Example: 40 characters give
			// the first 35 plus "..." (38 in all), and 10 characters give 13; empty or null
			// content is only logged and returned as it is.
			if(position == 0){
				if(txtContent!=null && txtContent.length()>=35){
					txtContent = txtContent.substring(0, 35)+"...";
				}else if(txtContent!=null && txtContent.length()<35 && txtContent.length()>0) {
					txtContent = txtContent +"...";
				}else {
					Log.e("getTxtContent", "文件读取失败！");
				}
			}
		return txtContent;
	}
	/**
	 * 获取txt文本时间
	 * @param file
	 * @return txtDate
	 */
	public String formatTxtDate(File file) {
		// Expects a name whose part before the first "-" holds at least 14 digits in
		// yyyyMMddHHmmss order. Characters 0-4, 4-6, 6-8, 8-10, 10-12 and 12-14 get the year,
		// month, day, hour, minute and second labels.
		String txtDate = txtContentReader.getTxtDate(file);

		txtDate = txtDate.substring(0, 4)+ "年" + txtDate.substring(4, 6)+ "月" +
				txtDate.substring(6, 8)+ "日" +txtDate.substring(8, 10)+ "时" +txtDate.substring(10, 12)+ "分" +txtDate.substring(12, 14)+ "秒" ;
		return txtDate;
	}


}
