package app.search;

/**
 * Holds no state. The adapter only counts these entries.
 */
public class SearchUser {
}
