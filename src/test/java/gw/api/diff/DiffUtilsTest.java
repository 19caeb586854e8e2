/*
 * Compares two UserProducerCode beans whose linked ProducerCodes differ only in Code. Each
 * DiffUtils is built from a matcher that decides whether two linked beans match. The changed
 * helper runs compareBeans to depth 1 and returns the names of the changed properties.
 */
package gw.api.diff;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ProducerCode;
import entity.UserProducerCode;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class DiffUtilsTest {

  @Test
  void linkedBeansAreComparedByContentOnlyWhenTheyMatch() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    UserProducerCode before = userProducerCode(bundle, "DIFF-A");
    UserProducerCode after = userProducerCode(bundle, "DIFF-B");
    bundle.commit();

    // Linked beans that do not match are a change of the link itself.
    assertEquals(Set.of("ProducerCode"), changed(new DiffUtils((b1, b2) -> false), before, after));
    // Matching linked beans are compared one level down, field by field.
    assertEquals(Set.of("Code"), changed(new DiffUtils((b1, b2) -> true), before, after));

    // With ProducerCode excluded, the non-matching link is not reported either, so no change is
    // found.
    DiffUtils excluding = new DiffUtils((b1, b2) -> false);
    excluding.excludeType(ProducerCode.TYPE.get());
    assertEquals(Set.of(), changed(excluding, before, after));
  }

  private static UserProducerCode userProducerCode(EntityBundleImpl bundle, String code) {
    ProducerCode producerCode = bundle.add(new ProducerCode(bundle));
    producerCode.setFieldValue("Code", code);
    UserProducerCode userProducerCode = new UserProducerCode(bundle);
    userProducerCode.setFieldValue("ProducerCode", producerCode);
    return userProducerCode;
  }

  private static Set<String> changed(DiffUtils diffUtils, UserProducerCode before, UserProducerCode after) {
    List<DiffItem> items = diffUtils.compareBeans(before, after, 1);
    Set<String> names = new TreeSet<>();
    for (DiffItem item : items) {
      // Every item is read as a DiffProperty, and only its property name is kept.
      names.add(((DiffProperty) item).getPropertyInfo().getName());
    }
    return names;
  }
}
