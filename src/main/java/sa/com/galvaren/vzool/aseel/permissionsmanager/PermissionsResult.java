package sa.com.galvaren.vzool.aseel.permissionsmanager;

/**
 * The answer to a permission request: whether it is granted, and whether the user had to be
 * asked for it (false when it was granted already).
 */
public final class PermissionsResult {
    private final boolean isGranted;
    private final boolean hasAskedForPermissions;

    /**
     * Package-private, so only code in this package builds a result; code elsewhere only reads it.
     */
    PermissionsResult(boolean isGranted, boolean hasAskedForPermissions) {
        this.isGranted = isGranted;
        this.hasAskedForPermissions = hasAskedForPermissions;
    }

    public boolean isGranted() {
        return isGranted;
    }

    public boolean hasAskedForPermissions() {
        return hasAskedForPermissions;
    }
}
