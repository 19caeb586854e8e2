/*
 * Tests the rate book cache against books committed in one bundle. There are three books: one for
 * an auto line, one for a property line and one with no line, and a premium calc routine is linked
 * to the auto book. The test initialises the cache, fetches it from PCDependencies and restarts
 * it. It then checks lookups by one line, by several lines, and by book ID with a routine code.
 * The helper `book` builds each book, and `codes` narrows results to this test's prefix.
 */
package com.elnovio.pc.domain.rating;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.CalcRoutineDefinition;
import entity.RateBook;
import entity.RateBookCalcRoutine;
import gw.api.rating.cache.RateBookCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class RateBookCacheImplTest {

  @Test
  void findsTheBooksOfALineWithTheLineNeutralOnesAndTheirRoutines() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    CalcRoutineDefinition premium = bundle.add(new CalcRoutineDefinition());
    premium.setFieldValue("Code", "RBC_Premium");
    RateBookCalcRoutine bookRoutine = bundle.add(new RateBookCalcRoutine());
    bookRoutine.setFieldValue("CalcRoutineDefinition", premium);
    RateBook autoBook = book(bundle, "RBC_Auto", "RBCAutoLine");
    autoBook.setFieldValue("RateBookCalcRoutines", new RateBookCalcRoutine[] {bookRoutine});
    book(bundle, "RBC_Property", "RBCPropertyLine");
    book(bundle, "RBC_Neutral", null);
    // Commit comes before the cache is built, so the restart below can load these books.
    bundle.commit();

    RateBookCacheImpl.init();
    RateBookCache cache = PCDependencies.getRateBookCache();
    // The server start builds the state from the committed books.
    cache.stop();
    cache.start();

    List<RateBook> autoBooks = cache.findRateBooksForLine("RBCAutoLine");
    // The book with a null line is returned for the auto line too, after the line's own book; list
    // equality makes that order part of the check.
    assertEquals(List.of("RBC_Auto", "RBC_Neutral"), codes(autoBooks, "RBC_"));
    // The cache returns its own instance of the book, not the one held in the test bundle.
    assertNotSame(autoBook, autoBooks.get(0));
    assertEquals(Set.of("RBC_Auto", "RBC_Property", "RBC_Neutral"), new HashSet<String>(codes(cache.findRateBooksForMultipleLines(new String[] {"RBCAutoLine", "RBCPropertyLine"}), "RBC_")));
    // Routines are looked up by the book's ID and the routine code; an unknown code gives null
    // rather than an exception.
    assertEquals("RBC_Premium", cache.getCalcRoutine(autoBook.getID(), "RBC_Premium").getCode());
    assertNull(cache.getCalcRoutine(autoBook.getID(), "RBC_Other"));
  }

  private static RateBook book(EntityBundleImpl bundle, String code, String line) {
    RateBook book = bundle.add(new RateBook());
    book.setFieldValue("BookCode", code);
    book.setFieldValue("PolicyLine", line);
    return book;
  }

  /**
   * Keeps result order and skips books with a null code or another prefix, so any other books the
   * cache holds do not change the lists.
   */
  private static List<String> codes(List<RateBook> books, String prefix) {
    List<String> codes = new ArrayList<String>();
    for (RateBook book : books) {
      if (book.getBookCode() != null && book.getBookCode().startsWith(prefix)) {
        codes.add(book.getBookCode());
      }
    }
    return codes;
  }
}
