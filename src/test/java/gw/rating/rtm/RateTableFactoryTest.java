/*
 * Checks that a new rate table created in a draft book is linked to a table of the same definition
 * that is already in an active book, and that it is added to the draft book. It also checks that a
 * definition used only by a draft book's table yields no table to reference.
 */
package gw.rating.rtm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.RateBook;
import entity.RateTable;
import entity.RateTableDefinition;

import org.junit.jupiter.api.Test;

import typekey.RateBookStatus;

class RateTableFactoryTest {

  @Test
  void aNewTableReferencesTheOwningTableOfAnActiveBook() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    RateTableDefinition shared = definition(bundle, "RTF_Shared");
    RateTableDefinition fresh = definition(bundle, "RTF_Fresh");
    RateTable owner = bundle.add(new RateTable());
    owner.setDefinition(shared);
    book(bundle, RateBookStatus.TC_ACTIVE).addToRateTables(owner);
    RateTable inDraft = bundle.add(new RateTable());
    inDraft.setDefinition(fresh);
    book(bundle, RateBookStatus.TC_DRAFT).addToRateTables(inDraft);
    // The active and draft tables are committed before the factory runs, so the factory's search
    // for a table to reference runs against committed data.
    bundle.commit();

    // The target draft book is made in its own fresh bundle, separate from the committed books.
    RateBook draft = book(new EntityBundleImpl(), RateBookStatus.TC_DRAFT);
    // Only the shared definition's owner table sits in an active book, so that table is the one
    // referenced. Only one table is created, so the draft's table array holds exactly the new
    // table.
    RateTable table = RateTableFactory.createNew(draft, shared);

    assertSame(owner, table.getRefTable());
    assertArrayEquals(new RateTable[]{table}, draft.getRateTables());
    // Only a table of an active book is referenced.
    assertNull(RateTableFactory.getTableToReference(fresh));
  }

  private static RateTableDefinition definition(EntityBundleImpl bundle, String code) {
    RateTableDefinition definition = bundle.add(new RateTableDefinition() {
    });
    definition.setTableCode(code);
    return definition;
  }

  private static RateBook book(EntityBundleImpl bundle, RateBookStatus status) {
    RateBook book = bundle.add(new RateBook());
    // Status is written as a raw field value by its field name.
    book.setFieldValue("Status", status);
    return book;
  }
}
