/*
 * Declares an empty CodeRanker class with no fields or methods.
 */
package app.vpn.core;

public class CodeRanker {
}
