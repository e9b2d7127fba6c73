package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Job 33, the record store (BookStore with its DAOs over org.dorravio.library.db), which the SDK's storage entry opens
 * at start. Its SQL names every table and column by hidden strings, so each statement fails inside the DAO's catch:
 * the store keeps nothing and answers empty, and a save or a read doesn't throw (README).
 */
@RunWith(RobolectricTestRunner.class)
public class BookStoreTest {

    @Test
    public void theStoreRunsToItsHiddenNamesAndAnswersEmpty() {
        BookStore.saveHistory(new ArrayList<>());
        assertTrue(BookStore.loadHistory().isEmpty());
        assertNull(BookStore.getChapterContent("b01"));
    }
}
