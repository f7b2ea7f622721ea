package app.search;

/**
 * Row written by the adapter's click handler. There only userId is set, to "0".
 */
public class SearchUserEntity {
    public String avatarUrl;

    public String fullName;


    public String primaryKey;

    public String userId;

    public int verified;

    public String username;

    public String token;
}
