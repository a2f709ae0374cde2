/*
 * An uploaded file's name and bytes; the array is kept and returned as the very same reference.
 */
package org.raltalix.common.messagehandler.net;

/**
 * 上传的文件：文件名及其内容
 */
public class FileData {

	private String fileName;
	private byte[] data;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
