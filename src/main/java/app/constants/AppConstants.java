/*
 * Empty final class; it declares no constants or other members.
 */
package app.constants;

public final class AppConstants {
}
