/*
 * Defines a subclass that replaces a person's first and last names with a fixed string, and checks
 * that the call is refused with IllegalStateException while the personal data destruction
 * parameter is off, leaving the names as they were. Once the parameter is switched on, the same
 * call overwrites both names.
 */
package gw.api.personaldata.obfuscation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Person;

import gw.api.system.PLConfigParameters;
import gw.entity.IEntityPropertyInfo;

import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

class RootPinnableObfuscatorTest {

  /** An obfuscator as a configuration writes one: a person's names. */
  static class PersonObfuscator extends RootPinnableObfuscator<Person> {
    PersonObfuscator(Person person) {
      super(person);
    }

    @Override
    protected Collection<IEntityPropertyInfo> getFieldsToObfuscate() {
      return List.of(Person.FIRSTNAME_PROP.get(), Person.LASTNAME_PROP.get());
    }

    /**
     * Every listed field gets the same value, whichever field is asked for.
     */
    @Override
    protected Object getObfuscatedValue(IEntityPropertyInfo field) {
      return "XXXX";
    }
  }

  @Test
  void aPersonsNamesAreObfuscatedOnlyWhileDestructionIsEnabled() {
    ProductionPCDependencySet.setDependencies();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Person person = bundle.add(new Person());
    person.setFirstName("Cy");
    person.setLastName("Dunn");
    bundle.commit();

    assertThrows(IllegalStateException.class, () -> new PersonObfuscator(person).obfuscate());
    // The refused call must not have changed anything, so the first name is still the one stored.
    assertEquals("Cy", person.getFieldValue("FirstName"));

    // The parameter is global, so it is reset in finally even if the call throws, leaving later
    // tests in the default off state.
    PLConfigParameters.PersonalDataDestructionEnabled.setValue(true);
    try {
      new PersonObfuscator(person).obfuscate();
    } finally {
      PLConfigParameters.PersonalDataDestructionEnabled.setValue(false);
    }
    assertEquals("XXXX", person.getFieldValue("FirstName"));
    assertEquals("XXXX", person.getFieldValue("LastName"));
  }
}
