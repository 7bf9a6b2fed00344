/*
 * Exposes one permission name as a string constant, grouped under a nested permission class.
 */
package lv.smoothy.thenetworkhandbook;

@SuppressWarnings("all")
public final class Manifest
{

    public static final class permission
    {
        public static final String C2D_MESSAGE = "lv.smoothy.thenetworkhandbook.permission.C2D_MESSAGE";
    }
}
