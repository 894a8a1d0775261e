package com.linecorp.game.commons.android;

/**
 * Simple Wrapper Class for Android Logging Mechanism.
 */
public class Log {
	/**
	 * Priority constant; 
	 * use Log.d.
	 */
	public static final int DEBUG   = 3;
	/**
	 * Priority constant; 
	 * use Log.i.
	 */
	public static final int INFO    = 4;
	/**
	 * Priority constant; 
	 * use Log.e.
	 */
	public static final int ERROR   = 6;
	/**
	 * No Logging. Overrides any logging level.
	 */
	public static final int NONE    = 8;
	
	/**
	 * Starts at NONE, so nothing is logged until a level is set; even ERROR (6) is below NONE (8).
	 */
	private static int mLoggingLevel = NONE;
	
	private Log() {}
	
	/**
	 * Set Logging Level. <br>
	 * The loggingLevel MUST be one of {@link #NONE}, {@link #ERROR}, {@link #INFO}, or {@link #DEBUG}. <br>
	 * A lower loggingLevel logs more verbose information.
	 */
	public static void setLoggingLevel(int loggingLevel) {
		mLoggingLevel = loggingLevel;
	}
	
	/**
	 * 주어진 'levelToCheck'에 해당하는 log레벨이 현재 설정된 레벨 이상이면 true를 반환한다.
	 */
	public static boolean isLoggable(String tag, int levelToCheck) {
		// The tag is ignored. With the level at INFO (4), INFO and ERROR calls pass but DEBUG (3)
		// does not.
		return (levelToCheck >= mLoggingLevel);
	}
	
	/**
	 * Same as {@link android.util.Log#d(String, String) Log.d}.
	 */
	public static int d(String tag, String msg) {
		if(isLoggable(tag, DEBUG)) {
			// Frame 0 is this method, so frame 1 is the caller and the prefix reads
			// "[callerMethod:line] ". Calls made through flood therefore show flood's own name and
			// line.
			StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
	    	return android.util.Log.d(tag, "[" + stackTraceElement.getMethodName() + ":" + stackTraceElement.getLineNumber() + "] " + msg);
		}	
		else
			return -1;
	}
	/**
     * Same as {@link android.util.Log#d(String, String, Throwable) Log.d}.
     */
	public static int d(String tag, String msg, Throwable tr) {
		if(isLoggable(tag, DEBUG)) {
			// With a Throwable, the prefix names the frame where tr was created, not the caller of
			// this method.
			StackTraceElement stackTraceElement = tr.getStackTrace()[0];
	    	return android.util.Log.d(tag, "[" + stackTraceElement.getMethodName() + ":" + stackTraceElement.getLineNumber() + "] " + msg, tr);
		}	
		else
			return -1;
	}
	/**
	 * Same as {@link android.util.Log#i(String, String) Log.i}.
	 */
	public static int i(String tag, String msg) {
		if(isLoggable(tag, INFO)) {
			StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
	    	return android.util.Log.i(tag, "[" + stackTraceElement.getMethodName() + ":" + stackTraceElement.getLineNumber() + "] " + msg);
		}	
		else
			return -1;
	}
	/**
     * Same as {@link android.util.Log#i(String, String, Throwable) Log.i}.
     */
	public static int i(String tag, String msg, Throwable tr) {
		if(isLoggable(tag, INFO)) {
			StackTraceElement stackTraceElement = tr.getStackTrace()[0];
	    	return android.util.Log.i(tag, "[" + stackTraceElement.getMethodName() + ":" + stackTraceElement.getLineNumber() + "] " + msg, tr);
		}	
		else
			return -1;
	}
	/**
	 * Same as {@link android.util.Log#e(String, String) Log.e}.
	 */
	public static int e(String tag, String msg) {
		if(isLoggable(tag, ERROR)) {
			StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
	    	return android.util.Log.e(tag, "[" + stackTraceElement.getMethodName() + ":" + stackTraceElement.getLineNumber() + "] " + msg);
		}
		else
			return -1;
	}
	/**
     * Same as {@link android.util.Log#e(String, String, Throwable) Log.e}.
     */
	public static int e(String tag, String msg, Throwable tr) {
		if(isLoggable(tag, ERROR)) {
			StackTraceElement stackTraceElement = tr.getStackTrace()[0];
	    	return android.util.Log.e(tag, "[" + stackTraceElement.getMethodName() + ":" + stackTraceElement.getLineNumber() + "] " + msg, tr);
		}
		else
			return -1;
	}
	
	/**
     * Set Logging Level with a String parameter 'debugLevel' as one of 'HIGH', 'MIDDLE', 'LOW', 'NONE' or an empty String.
     */
	public static void setDebugLevel(String tag, String debugLevel) {
	    // Logged through android.util.Log directly, so this line appears whatever the current
	    // level is.
	    android.util.Log.i(tag, "Set Debug Level: " + debugLevel);
        if("HIGH".equalsIgnoreCase(debugLevel)) {
        	setLoggingLevel(DEBUG);
        } else if("MIDDLE".equalsIgnoreCase(debugLevel)) {
        	setLoggingLevel(INFO);
        } else if("LOW".equalsIgnoreCase(debugLevel)) {
        	setLoggingLevel(ERROR);
        } else if("NONE".equalsIgnoreCase(debugLevel) || "".equalsIgnoreCase(debugLevel)) {
            android.util.Log.i(tag, "DON'T DISPLAY DEBUG LOG. debugLevel: " + debugLevel);
            setLoggingLevel(NONE);
        }
	}
	
	/**
	 * Logs a long message in chunks of 900 characters.
	 */
	public static void flood(String tag, String msg) {
		if (tag == null || msg == null) {
			return;
		}
		
        int divergedSize = 900;
        // For example, 2000 characters gives numToRepeat 2 and chunks 0-900, 900-1800 and
        // 1800-2000. Chunks go through d, so they appear only at DEBUG.
        int numToRepeat = msg.length() / divergedSize;
        
        for (int i = 0; i <= numToRepeat; i++) {
            int divergedEnd = (i + 1) * divergedSize;
            if (divergedEnd > msg.length()) {
                divergedEnd = msg.length();
            }
            d(tag, msg.substring(i * divergedSize, divergedEnd));
        }
	}
}
