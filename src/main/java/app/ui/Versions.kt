package app.ui

/** True when the server's app version is this app's version. */
fun String.matchesVersion(version: String): Boolean = trim() == version.trim()
