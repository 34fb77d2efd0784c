/* Stand-in for the app's native library libdinovpn (filled by the settings issue). */
