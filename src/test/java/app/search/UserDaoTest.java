/*
 * Writes SearchUserEntity rows through the UserDao_Impl adapters and reads them back with
 * findUsers. The database singleton is nulled before the test, and closed and nulled after it.
 * That way getInstance builds a fresh database, and the next test does not reuse a closed
 * instance.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allaro.runningstatus.AD_InstaProfile.AppDatabase;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rows of the User table, written, read back, updated and deleted through the DAO. */
@RunWith(RobolectricTestRunner.class)
public class UserDaoTest {

    @After
    public void tearDown() {
        AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void storedRowsReadBackUpdateAndDelete() {
        AppDatabase.INSTANCE = null;
        // Cast to the implementation to reach its insertion, update and delete adapters directly.
        UserDao_Impl dao = (UserDao_Impl) AppDatabase.getInstance().getUserDao();
        SearchUserEntity user = new SearchUserEntity();
        user.userId = "42";
        user.token = "bbcnews";
        user.username = "BBC News";
        user.avatarUrl = "http://127.0.0.1/p.png";
        user.fullName = "http://127.0.0.1/p.png";
        user.primaryKey = "BBC";
        dao.insertionAdapter.insert(user);
        // Inserting the same object twice yields two rows for userId 42, so userId does not decide
        // row identity.
        dao.insertionAdapter.insert(user);

        List<SearchUserEntity> rows = dao.findUsers("42");
        assertEquals(2, rows.size());
        SearchUserEntity stored = rows.get(0);
        assertEquals("bbcnews", stored.token);
        assertEquals("BBC News", stored.username);
        assertEquals("http://127.0.0.1/p.png", stored.avatarUrl);
        assertEquals("BBC", stored.primaryKey);
        assertTrue(stored.verified != rows.get(1).verified);

        stored.token = "bbcworld";
        dao.updateAdapter.handle(stored);
        // Updates one row and deletes the other. Afterwards only the updated row is left, and
        // another userId finds nothing.
        dao.deleteAdapter.handle(rows.get(1));
        rows = dao.findUsers("42");
        assertEquals(1, rows.size());
        assertEquals("bbcworld", rows.get(0).token);
        assertEquals(0, dao.findUsers("7").size());

        dao.deleteAdapter.handle(rows.get(0));
        assertEquals(0, dao.findUsers("42").size());
    }
}
