/*
 * Builds two consistency checks over linked addresses: one finds active linked addresses with
 * fewer than two active addresses, the other finds a contact that reaches two addresses of the
 * same linked address. Each query is written with placeholder table names, flattened to one line,
 * then has the placeholders replaced by the names the builder resolves. The checks are passed to
 * the base class's static helper; no loader integrity checks are added.
 */
package com.elnovio.pc.domain.contact.dbchecks;

import com.elnovio.pc.system.database.PCDatabaseDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Address;
import entity.ContactAddress;
import entity.LinkedAddress;

import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks for types representing Linked Address.
 */
public class LinkedAddressDBCheckBuilder extends DBCheckBuilderBase
{

  @Override
  public void buildConsistencyChecks(ConsistencyCheckList checks)
  {
    // The checks are built with the standard SQL builder rather than one supplied by the caller.
    DBCheckBuilderBase.buildConsistencyChecks(checks, buildChecks(StandardCheckerSQLBuilder.INSTANCE));
  }

  @Override
  public void buildLoaderIntegrityChecks(DBStagingTable table, List<LoaderSQLIntegrityCheck> checks, LoaderIntegrityCheckContainerContext lvcc)
  {
    // no load consistency checks
  }

  private List<SQLCheck> buildChecks(CheckerSQLBuilder builder)
  {
    List<SQLCheck> checks = new ArrayList<SQLCheck>();
    // Both checks are reported against the LinkedAddress type.
    checks.add(buildLinkedAddressHasAtLeastTwoLinkedAddressesCheck(builder));
    checks.add(buildContactAddressesAreNotLinkedMoreThanOnceToTheSameAddressCheck(builder));
    return checks;
  }

  /*
   * Makes sure that no pc_linkedaddress has fewer than two non-retired addresses.
   */
  private SQLCheck buildLinkedAddressHasAtLeastTwoLinkedAddressesCheck(CheckerSQLBuilder builder)
  {
    // The LinkedAddress type is looked up by its full name through the type system and cast to an
    // entity type to resolve its table.
    final String linkedAddressTableName = builder.getTableName((IEntityType) TypeSystem.getByFullName("entity.LinkedAddress"));
    final String addressTableName = builder.getTableName(Address.TYPE.get());

    // The left outer join keeps a linked address with no active address as a group with count 0,
    // since count(a.ID) skips the null rows; an address with one active address gives count 1 and
    // is reported too.
    String sql =  "select l.ID"
            + "\nfrom pc_linkedaddress l left outer join pc_address a on a.LinkedAddress = l.ID and a.Retired = 0"
            + "\nwhere l.Retired = " + PCDatabaseDependencies.getIntegerZeroString()
            + "\ngroup by l.ID"
            + "\nhaving count(a.ID) < 2";
    // collapse the newlines into spaces
    sql = sql.replace("\n", " ");
    // Placeholders are replaced after the newline collapse; neither placeholder name contains the
    // other, so the order of these replacements does not matter.
    sql = sql.replace("pc_linkedaddress", linkedAddressTableName);
    sql = sql.replace("pc_address", addressTableName);

    return new SQLCheck(
      sql,
      new DisplayKey("Java.DBCheck.LinkedAddressHasAtLeastTwoLinkedAddresses").localize(),
      false,
      null,
      null,
      LinkedAddress.TYPE.get(),
      null
    );
  }

  /*
   * Makes sure that no two contact address of the same contact refer to the same linked address.
   */
  private SQLCheck buildContactAddressesAreNotLinkedMoreThanOnceToTheSameAddressCheck(CheckerSQLBuilder builder)
  {
    final String linkedAddressTableName = builder.getTableName((IEntityType) TypeSystem.getByFullName("entity.LinkedAddress"));
    final String addressTableName = builder.getTableName(Address.TYPE.get());
    final String contactAddressTableName = builder.getTableName(ContactAddress.TYPE.get());

    // The union pairs each contact with its primary address and with every contact address,
    // dropping duplicate pairs. Joined to the addresses of each linked address and grouped by
    // linked address and contact, a count above 1 means one contact reaches two of its addresses:
    // contact C with primary A1 and contact address A2, both linked to L, gives group (L, C) with
    // count 2.
    String sql = "select l.ID"
                  + "\nfrom pc_linkedaddress l inner join pc_address a on a.LinkedAddress = l.ID inner join ("
                  + "\nselect co.ID as CONTACT_ID, co.PrimaryAddressID as ADDRESS_ID from pc_contact co"
                  + "\nunion"
                  + "\nselect co.ID, ca.AddressID as ADDRESS_ID from pc_contact co inner join pc_contactaddress ca on ca.ContactID = co.ID"
                  + "\n) c on a.ID = c.ADDRESS_ID"
                  + "\nwhere l.Retired = " + PCDatabaseDependencies.getIntegerZeroString()
                  + "\n"
                  + "group by l.ID, c.CONTACT_ID"
                  + " having count(c.CONTACT_ID) > 1";
    // collapse the newlines into spaces
    sql = sql.replace("\n", " ");
    sql = sql.replace("pc_linkedaddress", linkedAddressTableName);
    sql = sql.replace("pc_address", addressTableName);
    // Only the three tables resolved above are substituted in the query text.
    sql = sql.replace("pc_contactaddress", contactAddressTableName);

    return new SQLCheck(
      sql,
      new DisplayKey("Java.DBCheck.ContactAddressesAreNotLinkedMoreThanOnceToTheSameAddress").localize(),
      false,
      null,
      null,
      LinkedAddress.TYPE.get(),
      null
    );
  }
}
