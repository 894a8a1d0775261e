// Stand-in for the LINE sign-in SDK: there is no sign-in service here, so setting up does nothing.
package jp.line.android.sdk;

import android.content.Context;

public class LineSdkContextManager {
    public static void initialize(Context context) {
    }
}
