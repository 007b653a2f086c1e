/*
 * Turns a string into a 64-bit value and its hex text, used for cache file names. hashInt mixes
 * each character into an int by xor and multiply, then scrambles the bits with shifts and adds.
 * hashLong puts String.hashCode in the high 32 bits and ORs hashInt into them.
 */
package com.branenex.basicmanageandcontrol.common.util;

/**字符串哈希工具，用于生成图片缓存文件名*/
public class StringHasher {
	static int seed = -2023358767;
	static int hashCounter = 0;
	
	/**根据图片的url获得int型hash值*/
	public static int hashInt(String key) {
		int hash = (int)2166136261L;
		for(int i = 0; i < key.length(); i++) {
			hash ^= key.charAt(i);
			hash *= 0x01000193;
		}
		
    	    hash+=(hash<<13);
    	    hash^=(hash>>7);
    	    hash+=(hash<<3);
    	    hash^=(hash>>17);
    	    hash+=(hash<<5);
    	    return hash;
	}
	
	/**根据图片的url获得long型hash值*/
	public static long hashLong(String key) {
		return ((long)key.hashCode()) << 32 | hashInt(key);
	}
	
	/**根据图片的url获得Hex型hash值*/
	public static String hashHex(String key) {
		// toHexString drops leading zeros, so names vary in length.
		return Long.toHexString(hashLong(key));
	}
}
