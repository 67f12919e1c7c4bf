package exception

/**
 * A permission the session needs was refused, so the permission flow stops.
 */
class PermissionException(message: String? = null) : Exception(message)
