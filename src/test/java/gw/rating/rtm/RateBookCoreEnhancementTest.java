/*
 * Tests rate book selection and change detection. selectRateBook picks the book matching the line,
 * date and offering filter and exposes the cascade to the general book, and it fails with
 * NoSuitableRateBookFoundException when no book is in effect. tablesWithDefinitionChanges lists
 * only the tables whose definition was updated after their rows.
 */
package gw.rating.rtm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.RateBook;
import gw.rating.rtm.query.RateBookQueryFilter;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.RateBookStatus;

class RateBookCoreEnhancementTest {

  @Test
  void selectsTheMostSpecificLatestActiveBookAndCascadesToTheGeneralOne() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // Through the book helper, SEL_General is the only book with no policy line; all others are on
    // SelLine.
    RateBook general = book(bundle, "SEL_General", "1", RateBookStatus.TC_ACTIVE, null, 0);
    book(bundle, "SEL_General", "2", RateBookStatus.TC_DRAFT, null, 0);
    RateBook offering = book(bundle, "SEL_Offering", "1", RateBookStatus.TC_ACTIVE, "Gold", 0);
    book(bundle, "SEL_Later", "1", RateBookStatus.TC_ACTIVE, null, 10);
    book(bundle, "SEL_Silver", "1", RateBookStatus.TC_ACTIVE, "Silver", 0);
    // Marks the offering's book as cascading, which puts the general book behind it in the
    // hierarchy checked below.
    offering.setFieldValue("CascadedLookup", true);
    bundle.commit();

    RateBookQueryFilter filter = new RateBookQueryFilter();
    filter.setOffering("Gold");
    // Day 5 is past every effective date except SEL_Later's, which is day 10.
    RateBook selected = RateBookCoreEnhancement.selectRateBook("SelLine", days(5), filter);

    // The offering's own book comes first; the draft edition, a book not yet in effect and another
    // offering's book are passed over.
    assertSame(offering, selected);
    // The hierarchy lists the offering's book first, then the general one.
    assertEquals(List.of(offering, general), selected.getRateBookHierarchy());
  }

  @Test
  void noBookIsSuitableBeforeTheBooksTakeEffect() {
    // Day -1 is before every book's effective date, which is day 0 or day 10.
    assertThrows(NoSuitableRateBookFoundException.class,
        () -> RateBookCoreEnhancement.selectRateBook("SelLine", days(-1), new RateBookQueryFilter()));
  }

  @Test
  void aTableWhoseDefinitionWasEditedAfterItsRowsIsListedAsChanged() throws InterruptedException {
    EntityBundleImpl bundle = new EntityBundleImpl();
    RateBook book = book(bundle, "CHG_Book", "1", RateBookStatus.TC_DRAFT, null, 0);
    entity.RateTable edited = table(bundle, book, "CHG_Edited");
    entity.RateTable kept = table(bundle, book, "CHG_Kept");
    bundle.commit();
    // Each pause keeps the next commit's timestamps after the previous ones.
    Thread.sleep(5);
    EntityBundleImpl rows = new EntityBundleImpl();
    for (entity.RateTable table : book.getRateTables()) {
      // Every table of the book gets a row edit time later than its definition's first commit.
      rows.add(table).setFieldValue("LastTableRowEdit", new Date());
    }
    rows.commit();
    Thread.sleep(5);
    // The definition editor's commit moves the definition's update time past its table's row edits; a definition it only loads keeps its time.
    EntityBundleImpl definitionEdit = new EntityBundleImpl();
    definitionEdit.add(edited.getDefinition()).setTableName("renamed by the definition editor");
    // kept's definition joins the commit but is not changed.
    definitionEdit.add(kept.getDefinition());
    definitionEdit.commit();

    // Only edited's definition now has an update time after its rows.
    assertEquals(List.of(edited), RateBookCoreEnhancement.tablesWithDefinitionChanges(book));
  }

  private static entity.RateTable table(EntityBundleImpl bundle, RateBook book, String code) {
    entity.RateTableDefinition definition = bundle.add(new entity.RateTableDefinition() {
    });
    definition.setTableCode(code);
    entity.RateTable table = bundle.add(new entity.RateTable());
    table.setDefinition(definition);
    table.setFieldValue("RateBook", book);
    return table;
  }

  /**
   * Creates an uncommitted book; effectiveDay counts days from the base instant that days uses.
   */
  private static RateBook book(EntityBundleImpl bundle, String code, String edition, RateBookStatus status, String offering, int effectiveDay) {
    RateBook book = bundle.add(new RateBook());
    book.setFieldValue("BookCode", code);
    book.setFieldValue("BookEdition", edition);
    book.setFieldValue("Status", status);
    book.setFieldValue("PolicyLine", code.equals("SEL_General") ? null : "SelLine");
    book.setFieldValue("Offering", offering);
    book.setFieldValue("EffectiveDate", days(effectiveDay));
    return book;
  }

  /**
   * Turns a day offset into a date using long arithmetic. For day 5 that is 1_700_000_000_000 +
   * 432_000_000 ms; negative days fall before the base.
   */
  private static Date days(int day) {
    return new Date(1_700_000_000_000L + day * 86_400_000L);
  }
}
