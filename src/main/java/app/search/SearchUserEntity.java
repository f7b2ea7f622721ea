package app.search;

/**
 * Row written by the adapter's click handler from the picked user.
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
