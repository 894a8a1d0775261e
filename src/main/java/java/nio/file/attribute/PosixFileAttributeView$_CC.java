/*
 * Returns a POSIX attribute view's readAttributes result typed as BasicFileAttributes, forwarding
 * the call and letting any IOException propagate unchanged.
 */
package java.nio.file.attribute;

import java.io.IOException;

public final class PosixFileAttributeView$_CC {

    public static BasicFileAttributes $default$readAttributes(PosixFileAttributeView view) throws IOException {
        return view.readAttributes();
    }
}
