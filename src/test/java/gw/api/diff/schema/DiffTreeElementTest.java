package gw.api.diff.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import entity.PolicyContactRole;
import entity.PolicyLocation;
import entity.PolicyPeriod;

import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class DiffTreeElementTest {

  @Test
  void thePolicyDiffTreeGivesNodeGeneratorsForItsSections() throws Exception {
    DiffTreeElement tree = DiffTreeElement.parse("PolicyDiffTree.xml");
    Map adds = new HashMap<>();
    Map removes = new HashMap<>();
    Map<IType, ?> properties = new HashMap<>();
    Map windows = new HashMap<>();
    tree.addAllNodeGenerators(adds, removes, (Map) properties, windows);

    assertEquals(3, tree.getSections().size());
    assertEquals(Set.of(TypeSystem.get(PolicyContactRole.class), TypeSystem.get(PolicyLocation.class)), adds.keySet());
    assertEquals(adds.keySet(), removes.keySet());
    assertEquals(Set.of(TypeSystem.get(PolicyContactRole.class), TypeSystem.get(PolicyLocation.class), TypeSystem.get(PolicyPeriod.class)),
        properties.keySet());
    assertThrows(RuntimeException.class, () -> DiffTreeElement.parse("NoSuchDiffTree.xml"));
  }
}
