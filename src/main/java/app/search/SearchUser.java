package app.search;

/**
 * One entry of the search answer's users[].user, read by Gson under the answer's names. The
 * empty entries the search adds after every tenth result hold nulls.
 */
public class SearchUser {
    public String pk;

    public String username;

    public String full_name;

    public String profile_pic_url;

    public boolean is_verified;
}
