/*
 * Parses numbers from strings without throwing, using 0 for blank or unparseable input. Blank
 * means null, empty or whitespace only.
 */
package app.util;

public class ParseUtils {
	//转换float，如果string为空或者转换失败，则返回0
	public static float parseFloat(String str) {
		if(StringUtils.isBlank(str)){
            return 0;
        }
        
        float result = 0;
        
        try {
        	result = Float.parseFloat(str);
        }catch(Throwable ex) {
        	ex.printStackTrace();
        }
        
        return result;
	}
	
	//转换int，如果string为空或者转换失败，则返回0
	public static int parseInt(String str) {
	    if(StringUtils.isBlank(str)) {
	        return 0;
	    }
	    
	    int result = 0;
	    
	    try {
	        // Integer.parseInt does not trim, so " 12" fails and gives 0, while Float.parseFloat
	        // accepts surrounding whitespace.
	        result = Integer.parseInt(str);
	    }catch(Throwable ex) {
            ex.printStackTrace();
	    }
	    
	    return result;
	}

	//按逗号转换为int类型数组，如果string为空则返回长度为0的数组，转换失败的项为0
    public static int[] parseIntArray(String str) {
        if (StringUtils.isBlank(str)) {
            return new int[0];
        }
        // split drops trailing empty parts, so "1,,x," gives [1, 0, 0] with length 3, not 4.
        String[] parts = str.split(",");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = parseInt(parts[i]);
        }
        return result;
    }
}
