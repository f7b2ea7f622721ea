/*
 * Empty interface with no methods, implemented by ShadowHolder.
 */
package app.ui.shadow;

public interface ShadowStyle
{
}
