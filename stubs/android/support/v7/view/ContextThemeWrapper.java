// Stand-in for the old support library's ContextThemeWrapper, which JiaoZiVideoPlayer 6 unwraps
// while it looks for the player's activity; the app's contexts are never this type.
package android.support.v7.view;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
}
