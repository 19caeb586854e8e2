/*
 * Tests two rate book behaviours. The first is finding a table by its code through an ordered
 * hierarchy of books that honours each book's CascadedLookup flag. The second is the export lock,
 * which makes a later save with another change fail until the lock is cleared. The helper `book`
 * sets only the cascade flag and the table array. The helper `table` wraps a definition that
 * carries just a code.
 */
package com.elnovio.pc.domain.rating.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.RateBook;
import entity.RateTable;
import entity.RateTableDefinition;

import gw.api.util.DisplayableException;
import gw.transaction.Transaction;

import java.util.List;

import org.junit.jupiter.api.Test;

class RateBookImplTest {

  @Test
  void findsATableThroughTheCascadedBooksOfTheHierarchy() {
    RateTable childBase = table("BA_BaseRate");
    RateTable parentBase = table("BA_BaseRate");
    RateTable parentTerritory = table("BA_Territory");
    RateTable grandparentLimit = table("BA_Limit");
    // The child and grandparent cascade but the parent does not. The hierarchy list order (child,
    // parent, grandparent) is the search order.
    RateBook child = book(true, childBase);
    RateBook parent = book(false, parentBase, parentTerritory);
    RateBook grandparent = book(true, grandparentLimit);
    child.setRateBookHierarchy(List.of(child, parent, grandparent));

    // The first book that holds the code wins, and the lookup stops after the first book that does
    // not cascade.
    assertSame(childBase, child.getTable("BA_BaseRate"));
    // BA_Territory is only in the parent, which is reached because the child cascades.
    assertSame(parentTerritory, child.getTable("BA_Territory"));
    // BA_Limit is only in the grandparent, which is never searched because the parent does not
    // cascade. The missing table raises IllegalStateException, not null.
    assertThrows(IllegalStateException.class, () -> child.getTable("BA_Limit"));
  }

  @Test
  void aBookLockedForExportRefusesOtherEditsUntilItIsUnlocked() {
    RateBook book = new EntityBundleImpl().add(new RateBook());
    book.setFieldValue("BookName", "Book");
    // The lock is set in the same commit as the name, and that first save goes through.
    book.setExportLock(true);
    book.getBundle().commit();

    // The refused save leaves the stored book as it was.
    assertThrows(DisplayableException.class, () -> Transaction.runWithNewBundle(edit -> edit.add(book).setFieldValue("BookName", "Renamed")));
    // The stored name is still "Book" after the refused rename.
    assertEquals("Book", book.getFieldValue("BookName"));

    EntityBundleImpl unlock = new EntityBundleImpl();
    // A save that only clears the lock is accepted while the book is locked.
    unlock.add(book).setExportLock(false);
    unlock.commit();
    assertFalse(book.isExportLock());
  }

  private static RateBook book(boolean cascadedLookup, RateTable... tables) {
    RateBook book = new RateBook();
    book.setFieldValue("CascadedLookup", cascadedLookup);
    book.setFieldValue("RateTables", tables);
    return book;
  }

  private static RateTable table(String code) {
    // The empty braces make an anonymous subclass of RateTableDefinition; only its table code is
    // set.
    RateTableDefinition definition = new RateTableDefinition() {
    };
    definition.setTableCode(code);
    RateTable table = new RateTable();
    table.setFieldValue("Definition", definition);
    return table;
  }
}
