/*
 * Empty class that implements ShadowStyle and adds no members.
 */
package app.ui.shadow;

public class ShadowHolder implements ShadowStyle
{
}
