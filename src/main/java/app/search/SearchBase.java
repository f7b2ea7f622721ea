/*
 * Empty abstract base; SearchUserAdapter holds its helper under this type and casts it to
 * SearchHelper.
 */
package app.search;

public abstract class SearchBase {
}
