/*
 * Holds one download's URL, its expected MD5 checksum and its file length.
 */
package com.dralatec.util.download;

public class DownLoadFileDto {

	//url
	public String url;
	//md5效验码
	public String md5;
	//文件大小
	public Integer length;

	public DownLoadFileDto(String url, String md5, Integer length){
		this.url = url;
		this.md5 = md5;
		this.length = length;
	}

}
