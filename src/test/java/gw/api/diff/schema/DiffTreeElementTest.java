/*
 * Parses the PolicyDiffTree.xml schema and tests the node generators it registers per entity type:
 * add and remove generators for contact roles and locations, and property-change generators for
 * those types and for the policy period. The later tests feed diff items, or single property
 * changes, to those generators into a shared nodes map. They then read back the tree that
 * DiffTreeNodeGenerator.INSTANCE roots from that map, checking section labels, node kinds, date
 * formatting and display names.
 */
package gw.api.diff.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods;
import com.elnovio.pc.domain.policy.period.impl.PolicyPeriodImpl;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Person;
import entity.Policy;
import entity.PolicyContactRole;
import entity.PolicyLocation;
import entity.PolicyPeriod;
import entity.PolicyPriNamedInsured;
import entity.PolicyTerm;

import gw.api.diff.DiffItem;
import gw.api.diff.node.AbstractOrderedDiffTreeNode;
import gw.api.diff.node.ChangeDiffTreeNode;
import gw.api.diff.node.generator.DiffTreeNodeGenerator;
import gw.api.diff.node.generator.IKeyedNodeGenerator;
import gw.api.diff.node.generator.IPropertyNodeGenerator;

import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import typekey.DiffReason;

class DiffTreeElementTest {

  @Test
  void thePolicyDiffTreeGivesNodeGeneratorsForItsSections() throws Exception {
    DiffTreeElement tree = DiffTreeElement.parse("PolicyDiffTree.xml");
    // Four maps receive adds, removes, property-change generators and window generators, each
    // keyed by entity type.
    Map adds = new HashMap<>();
    Map removes = new HashMap<>();
    Map<IType, ?> properties = new HashMap<>();
    Map windows = new HashMap<>();
    tree.addAllNodeGenerators(adds, removes, (Map) properties, windows);

    // The schema has three sections, but only two types get add and remove generators;
    // PolicyPeriod has property-change generators only.
    assertEquals(3, tree.getSections().size());
    assertEquals(Set.of(TypeSystem.get(PolicyContactRole.class), TypeSystem.get(PolicyLocation.class)), adds.keySet());
    assertEquals(adds.keySet(), removes.keySet());
    assertEquals(Set.of(TypeSystem.get(PolicyContactRole.class), TypeSystem.get(PolicyLocation.class), TypeSystem.get(PolicyPeriod.class)),
        properties.keySet());
    // A schema file that cannot be found makes parse throw a runtime exception.
    assertThrows(RuntimeException.class, () -> DiffTreeElement.parse("NoSuchDiffTree.xml"));
  }

  @Test
  void aBranchsChangedPropertyAndItsNewLocationBecomeNodesOfTheTree() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Policy", new Policy(bundle));
    period.setFieldValue("PolicyTerm", new PolicyTerm(bundle));
    period.setFieldValue("PolicyNumber", "P-1");
    period.setFieldValue("PeriodStart", new GregorianCalendar(2026, 0, 1).getTime());
    period.setFieldValue("PeriodEnd", new GregorianCalendar(2027, 0, 1).getTime());
    bundle.commit();
    // createNewBranch is reached through the PolicyPeriodImpl that DelegateLoader returns for the
    // committed period.
    PolicyPeriodImpl impl = (PolicyPeriodImpl) DelegateLoader.implementationOf(period, PolicyPeriodPublicMethods.class.getName());
    PolicyPeriod branch = impl.createNewBranch();
    // The branch differs from its base in two ways, a new policy number and a new location, which
    // compareTo reports as one property change and one add.
    branch.setFieldValue("PolicyNumber", "P-2");
    branch.setFieldValue("PolicyLocations", new PolicyLocation[] {new PolicyLocation(branch)});

    Map<IType, IKeyedNodeGenerator> adds = new HashMap<>();
    Map<IType, IPropertyNodeGenerator> properties = new HashMap<>();
    DiffTreeElement.parse("PolicyDiffTree.xml").addAllNodeGenerators(adds, new HashMap<>(), properties, new HashMap<>());
    Map nodes = new HashMap<>();
    // Each diff item is routed by its bean's type: adds go to the add generator, and every other
    // item goes to the property generator together with its based-on bean and property.
    for (DiffItem item : impl.compareTo(DiffReason.TC_COMPAREJOBS, branch)) {
      IType type = TypeSystem.getFromObject(item.getBean());
      if (item.isAdd()) {
        adds.get(type).getOrCreateNode(item.getBean(), null, nodes);
      } else {
        properties.get(type).createChangeNode(item.getBean(), item.asProperty().getBasedOn(), item.asProperty().getPropertyInfo(), nodes, null);
      }
    }

    List<String> sections = new ArrayList<>();
    for (AbstractOrderedDiffTreeNode section : DiffTreeNodeGenerator.INSTANCE.getOrCreateRootNode(nodes).getChildren()) {
      sections.add(section.getLabel() + ": " + section.getChildren().iterator().next().getClass().getSimpleName());
    }
    // The policy number change lands in the Policy section and the new location in Locations, in
    // that order.
    assertEquals(List.of("Policy: ChangeDiffTreeNode", "Locations: AddDiffTreeNode"), sections);
  }

  @Test
  void aChangedDateIsShownInTheDefaultDiffDateFormat() throws Exception {
    Map<IType, IPropertyNodeGenerator> properties = new HashMap<>();
    DiffTreeElement.parse("PolicyDiffTree.xml").addAllNodeGenerators(new HashMap<>(), new HashMap<>(), properties, new HashMap<>());
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = new PolicyPeriod(bundle);
    Date end = new GregorianCalendar(2027, 0, 1).getTime();
    Date cancelled = new GregorianCalendar(2026, 8, 15).getTime();
    // Two PolicyPriNamedInsured beans on the same period differ only in ExpirationDate.
    PolicyPriNamedInsured basedOn = new PolicyPriNamedInsured(bundle);
    basedOn.setFieldValue("Branch", period);
    basedOn.setFieldValue("ExpirationDate", end);
    PolicyPriNamedInsured changed = new PolicyPriNamedInsured(bundle);
    changed.setFieldValue("Branch", period);
    changed.setFieldValue("ExpirationDate", cancelled);

    // The generator is looked up under PolicyContactRole, so the subtype's change uses its
    // supertype's entry.
    IType role = TypeSystem.get(PolicyContactRole.class);
    Map nodes = new HashMap<>();
    // The last argument is the effective date that appears in the change label below.
    properties.get(role).createChangeNode(changed, basedOn, role.getTypeInfo().getProperty("ExpirationDate"), nodes, cancelled);

    AbstractOrderedDiffTreeNode contacts = DiffTreeNodeGenerator.INSTANCE.getOrCreateRootNode(nodes).getChildren().iterator().next();
    // The change node sits two levels below the section: first the bean's node, then the change
    // itself.
    ChangeDiffTreeNode change = (ChangeDiffTreeNode) contacts.getChildren().iterator().next().getChildren().iterator().next();
    DateFormat shortDate = DateFormat.getDateInstance(DateFormat.SHORT);
    // Both dates use the default locale's SHORT date format, so the expected strings are built the
    // same way rather than written out.
    assertEquals(List.of(shortDate.format(end), shortDate.format(cancelled)), List.of(change.getValue1(), change.getValue2()));
    assertEquals("Expiration Date (effective " + shortDate.format(cancelled) + ")", change.getLabel());
  }

  @Test
  void aChangedBeanIsLabelledAndAChangedLinkShownByItsDisplayName() throws Exception {
    Map<IType, IPropertyNodeGenerator> properties = new HashMap<>();
    DiffTreeElement.parse("PolicyDiffTree.xml").addAllNodeGenerators(new HashMap<>(), new HashMap<>(), properties, new HashMap<>());
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = new PolicyPeriod(bundle);
    Date effective = new GregorianCalendar(2026, 2, 1).getTime();
    period.setFieldValue("PeriodEnd", new GregorianCalendar(2027, 0, 1).getTime());
    PolicyLocation location = new PolicyLocation(period);
    location.setFieldValue("Locationnum", 1);
    PolicyLocation renumbered = new PolicyLocation(period);
    // The location changes only its number, from 1 to 7.
    renumbered.setFieldValue("Locationnum", 7);
    PolicyPriNamedInsured role = new PolicyPriNamedInsured(bundle);
    role.setFieldValue("Branch", period);
    // The role's contact changes from one person to another with the same last name.
    role.setContactDenorm(person(bundle, "Ann", "Label"));
    PolicyPriNamedInsured changedRole = new PolicyPriNamedInsured(bundle);
    changedRole.setFieldValue("Branch", period);
    changedRole.setContactDenorm(person(bundle, "Bob", "Label"));

    IType locationType = TypeSystem.get(PolicyLocation.class);
    IType roleType = TypeSystem.get(PolicyContactRole.class);
    Map nodes = new HashMap<>();
    properties.get(locationType).createChangeNode(renumbered, location, locationType.getTypeInfo().getProperty("Locationnum"), nodes, effective);
    // Both changes carry the same effective date, which each bean label repeats.
    properties.get(roleType).createChangeNode(changedRole, role, roleType.getTypeInfo().getProperty("ContactDenorm"), nodes, effective);

    List<String> labels = new ArrayList<>();
    // Each section contributes one line, built from its first bean node and that node's first
    // change.
    for (AbstractOrderedDiffTreeNode section : DiffTreeNodeGenerator.INSTANCE.getOrCreateRootNode(nodes).getChildren()) {
      AbstractOrderedDiffTreeNode bean = section.getChildren().iterator().next();
      ChangeDiffTreeNode change = (ChangeDiffTreeNode) bean.getChildren().iterator().next();
      labels.add(bean.getLabel() + ": " + change.getValue1() + " -> " + change.getValue2());
    }
    String date = DateFormat.getDateInstance(DateFormat.SHORT).format(effective);
    // The role section comes before the location section even though the location change was
    // created first. A bean is labelled by its new value: the location by its number, 7, and the
    // role by the new contact's display name. The link change shows both contacts' display names.
    assertEquals(List.of("Bob Label (effective " + date + "): Ann Label -> Bob Label", "7 (effective " + date + "): 1 -> 7"), labels);
  }

  private static Person person(EntityBundleImpl bundle, String firstName, String lastName) {
    // Display names in the expected labels come from the first and last names set here.
    Person person = bundle.add(new Person(bundle));
    person.setFirstName(firstName);
    person.setLastName(lastName);
    return person;
  }
}
