/*
 * Holds the permission name string used to receive push messages.
 */
package com.linecorp.LGSDG;

public final class Manifest
{
    public static final class permission
    {
        //Used to receive push
        public static final String C2D_MESSAGE="com.linecorp.LGSDG.permission.C2D_MESSAGE";
    }
}
