// The SDK's renamed copy of the support library's MultiDex: hands on to the real one.
package androidth.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {}

    public static void install(Context context) {
        android.support.multidex.MultiDex.install(context);
    }
}
