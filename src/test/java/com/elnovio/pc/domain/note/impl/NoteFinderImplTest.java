/*
 * Checks the note finder and the note search. Notes found for an account include those held
 * directly and those on its policies, notes for a policy are only its own, and a search by
 * security type filters account-level notes as well as policy ones. Notes are committed before
 * NoteFinderImpl.init. Results are compared as sets of subjects, so their order does not matter.
 */
package com.elnovio.pc.domain.note.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;
import entity.Note;
import entity.NoteSearchCriteria;
import entity.Policy;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import typekey.NoteSecurityType;

class NoteFinderImplTest {

  @Test
  void anAccountsNotesIncludeThoseOfItsPoliciesAndAPolicyHasOnlyItsOwn() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = new Account(bundle);
    Account other = new Account(bundle);
    Policy policy = new Policy(bundle);
    policy.setAccount(account);
    // A null policy makes the note account-level. The third note belongs to another account, so an
    // account query that ignored the account would show it.
    note(bundle, "on the account", account, null);
    note(bundle, "on the policy", account, policy);
    note(bundle, "elsewhere", other, null);
    bundle.commit();
    // The finder is set up after the commit, and its queries read the stored notes.
    NoteFinderImpl.init();

    assertEquals(Set.of("on the account", "on the policy"), subjects(PCDependencies.getNoteFinder().findNotesByAccount(account)));
    assertEquals(Set.of("on the policy"), subjects(PCDependencies.getNoteFinder().findNotesByPolicy(policy)));
  }

  @Test
  void aSearchOfAnAccountsNotesKeepsOnlyTheChosenSecurityTypesOnItsAccountLevelNotesToo() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = new Account(bundle);
    Policy policy = new Policy(bundle);
    policy.setAccount(account);
    note(bundle, "open on the account", account, null).setFieldValue("SecurityType", NoteSecurityType.TC_UNRESTRICTED);
    note(bundle, "sensitive on the account", account, null).setFieldValue("SecurityType", NoteSecurityType.TC_SENSITIVE);
    note(bundle, "sensitive on the policy", account, policy).setFieldValue("SecurityType", NoteSecurityType.TC_SENSITIVE);
    bundle.commit();
    NoteFinderImpl.init();
    NoteSearchCriteria criteria = new NoteSearchCriteria(new EntityBundleImpl());
    // Criteria are built in a fresh bundle and point at the account. The security types are set on
    // the implementation that DelegateLoader returns for the criteria.
    criteria.setFieldValue("Account", account);
    ((NoteSearchCriteriaCoreExtMethods) DelegateLoader.implementationOf(criteria, NoteSearchCriteriaCoreExtMethods.class.getName()))
        .setSecurityTypes(new Object[]{NoteSecurityType.TC_UNRESTRICTED});

    // Only the unrestricted account note passes; the sensitive account note is dropped, like the
    // sensitive policy note.
    assertEquals(Set.of("open on the account"), subjects((Iterable<Note>) criteria.addCriteria().select()));
  }

  private static Note note(EntityBundleImpl bundle, String subject, Account account, Policy policy) {
    Note note = bundle.add(new Note(bundle));
    note.setFieldValue("Subject", subject);
    note.setFieldValue("Account", account);
    note.setFieldValue("Policy", policy);
    return note;
  }

  private static Set<Object> subjects(Iterable<Note> notes) {
    // Subjects are gathered into a set, so order is ignored and duplicates collapse.
    return StreamSupport.stream(notes.spliterator(), false).map(note -> note.getFieldValue("Subject")).collect(Collectors.toSet());
  }
}
