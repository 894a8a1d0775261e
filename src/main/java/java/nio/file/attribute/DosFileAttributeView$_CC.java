/*
 * Returns a DOS attribute view's readAttributes result typed as BasicFileAttributes, forwarding
 * the call and letting any IOException propagate unchanged.
 */
package java.nio.file.attribute;

import java.io.IOException;

public final class DosFileAttributeView$_CC {

    public static BasicFileAttributes $default$readAttributes(DosFileAttributeView view) throws IOException {
        return view.readAttributes();
    }
}
