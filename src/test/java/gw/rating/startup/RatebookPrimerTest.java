/*
 * Sets up three rate books on the PRMLine policy line, each with its own calc routine. Two are
 * active books sharing one book code, with status changes one day apart, and the third is a draft
 * changed later. Once the plugin config and caches are started, priming must leave in the calc
 * routine cache, for that line, only the routine of the active book changed last.
 */
package gw.rating.startup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.domain.rating.RateBookCacheImpl;
import com.elnovio.pc.domain.rating.RateTableDefinitionCacheImpl;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.CalcRoutineDefinition;
import entity.RateBook;
import entity.RateBookCalcRoutine;
import gw.rating.flow.domain.CalcRoutine;

import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import typekey.RateBookStatus;

class RatebookPrimerTest {

  @Test
  void primingBuildsTheRoutinesOfTheLatestActiveBooksIntoTheCache() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    book(bundle, "PRM_Book", RateBookStatus.TC_ACTIVE, 1, "PRM_Old");
    book(bundle, "PRM_Book", RateBookStatus.TC_ACTIVE, 2, "PRM_Current");
    book(bundle, "PRM_Draft", RateBookStatus.TC_DRAFT, 3, "PRM_New");
    bundle.commit();
    PCPluginConfig.init();
    RateBookCacheImpl.init();
    RateTableDefinitionCacheImpl.init();
    PCDependencies.getRateBookCache().stop();
    PCDependencies.getRateBookCache().start();

    RatebookPrimer.prime();

    Set<String> primed = new TreeSet<>();
    // The codes are collected into a set, so the check does not rely on the cache's order.
    for (CalcRoutine routine : CalcRoutine.getCacheInfo().getCalcRoutinesByPolicyLineMap().get("PRMLine")) {
      primed.add(routine.getCode());
    }
    assertEquals(Set.of("PRM_Current"), primed);
  }

  private static void book(EntityBundleImpl bundle, String code, RateBookStatus status, int changed, String routineCode) {
    RateBook book = bundle.add(new RateBook());
    book.setFieldValue("BookCode", code);
    book.setFieldValue("Status", status);
    book.setFieldValue("PolicyLine", "PRMLine");
    // changed counts whole days since the epoch at 86,400,000 ms per day. The second active book,
    // at day 2, is therefore the later of the two.
    book.setFieldValue("LastStatusChangeDate", new Date(changed * 86_400_000L));
    CalcRoutineDefinition routine = bundle.add(new CalcRoutineDefinition());
    routine.setCode(routineCode);
    routine.setFieldValue("Version", 1);
    routine.setFieldValue("PolicyLinePatternCode", "PRMLine");
    RateBookCalcRoutine link = bundle.add(new RateBookCalcRoutine());
    link.setFieldValue("RateBook", book);
    link.setFieldValue("CalcRoutineDefinition", routine);
    // The link is set on both the book and the routine by hand, so each side holds it.
    book.setFieldValue("RateBookCalcRoutines", new RateBookCalcRoutine[]{link});
    routine.setFieldValue("RateBookCalcRoutines", new RateBookCalcRoutine[]{link});
  }
}
