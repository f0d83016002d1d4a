// Test classpath only: the SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in a
// signature. SDK 35's android-all lacks it, so without this WallpaperManager cannot load in tests.
// Nothing else uses it.
package android.app.wallpaper

/**
 * Needs no members: only the name has to resolve.
 */
class WallpaperDescription
