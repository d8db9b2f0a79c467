// Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its method
// signatures, and android-all 15 lacks it: without it WallpaperManager can't load under the test
// runner. Nothing uses it.
package android.app.wallpaper

class WallpaperDescription
