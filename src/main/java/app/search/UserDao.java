/*
 * Room data-access contract; SearchUserAdapter calls findUsers with a user's pk to fetch the rows
 * stored for that user.
 */
package app.search;

import java.util.List;

public abstract class UserDao {
	public abstract List<SearchUserEntity> findUsers(String str);
}
