/*
 * Builds SHA1 signatures from parameter maps in two styles. getJSSign joins non-empty entries as
 * key=value pairs separated by &, in case-insensitive order. getCardSign joins only the non-null
 * values, sorted the same way, with no separator. Both log the string before hashing and the
 * result at debug level, and hash through EncoderUtils.
 */
package org.raltalix.weixin.common.security;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.raltalix.weixin.common.utils.EncoderUtils;

public class  Signature {
	protected static final Log logger = LogFactory.getLog(Signature.class);
	
	 
	/**
	 * js签名
	 * @param params
	 * @return
	 */
	public static String getJSSign(Map<String, Object> params) {

		ArrayList<String> encodedParams = new ArrayList<String>();

		for (Map.Entry<String, Object> entry : params.entrySet()) {
			String param;
			// Only the empty string is skipped; a null value is kept and becomes "null" through
			// string concatenation.
			if (!"".equals(entry.getValue())){
				param = entry.getKey()+"="+entry.getValue()+"&";
				encodedParams.add(param);
			}
			
		}

		int length = encodedParams.size();
		String[] encodedParamsArr = encodedParams.toArray(new String[length]);
		// Whole "key=value&" strings are sorted case-insensitively, which orders entries by key.
		// For example, {timestamp=1, noncestr=a} becomes "noncestr=a&timestamp=1" once the
		// trailing & is cut.
		Arrays.sort(encodedParamsArr, String.CASE_INSENSITIVE_ORDER);
		length = encodedParamsArr.length;  
	    StringBuilder signatureBuffer = new StringBuilder();  
	    for (int i = 0; i < length; i++)  
	    {  
	        signatureBuffer.append(encodedParamsArr[i]);  
	    }  
	    String signatureBeforeSha1 = signatureBuffer.toString();
	    // Cuts the trailing &. If no entry is left the buffer is empty and substring(0, -1) throws
	    // StringIndexOutOfBoundsException.
	    signatureBeforeSha1 = signatureBeforeSha1.substring(0, signatureBeforeSha1.length()-1);
	    logger.debug("Sign Before SHA1:"+signatureBeforeSha1);
	    String signature = EncoderUtils.encode("SHA1", signatureBeforeSha1);
	    logger.debug("Sign Result:"+signature);
		return signature;
	}
	
	/**
	 * card 签名
	 * @param params
	 * @return
	 */
	public static String getCardSign(Map<String, Object> params) {

		ArrayList<String> encodedParams = new ArrayList<String>();

		for (Map.Entry<String, Object> entry : params.entrySet()) {
			
			if (entry.getValue()!=null)
			{
				// Keys play no part. For the values {a=b, c=A}, case-insensitive order puts "A"
				// before "b", so the string before hashing is "Ab".
				encodedParams.add(entry.getValue().toString());
			}
		}

		int length = encodedParams.size();
		String[] encodedParamsArr = encodedParams.toArray(new String[length]);
		Arrays.sort(encodedParamsArr, String.CASE_INSENSITIVE_ORDER);
		length = encodedParamsArr.length;  
	    StringBuilder signatureBuffer = new StringBuilder();  
	    for (int i = 0; i < length; i++)  
	    {  
	        signatureBuffer.append(encodedParamsArr[i]);  
	    }  
	    // An empty or all-null map gives an empty string, which is still hashed.
	    String signatureBeforeSha1 = signatureBuffer.toString();
 
	    logger.debug("Sign Before SHA1:"+signatureBeforeSha1);
	    String signature = EncoderUtils.encode("SHA1", signatureBeforeSha1);
	    logger.debug("Sign Result:"+signature);
		return signature;
	}
	
	 
  
}
