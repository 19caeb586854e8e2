/*
 * Builds one consistency check whose SQL finds reinsurance programs in active status that are
 * linked through the program-treaty table to a treaty agreement still in draft. Unlike the comma
 * joins in its sibling checks, it builds explicit JOIN clauses with the inherited genJoin helper.
 * It then wraps the query in an SQLCheck returned as a one-element list.
 */
package com.elnovio.pc.domain.reinsurance.dbchecks;

import com.elnovio.pl.system.database.Database;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.typelist.TypeKeyIDResolver;

import entity.ProgramTreaty;
import entity.RIAgreement;
import entity.RIProgram;

import java.util.ArrayList;
import java.util.List;

import typekey.ContractStatus;

  public class ProgramTreatyDBCheckBuilder extends PCDBCheckBuilder {

    @Override
    protected List<SQLCheck> buildChecks(CheckerSQLBuilder checkerSQLBuilder) {
      // consistency check : active program with draft treaty
      Database db = DatabaseDependencies.getDatabase();
      TypeKeyIDResolver tc = db.getTypeKeyIDResolver();
      // Both statuses come from the same contract status typelist and are resolved to numeric IDs,
      // so they are appended as plain integers.
      int activeTypeID = tc.getTypeKeyID(ContractStatus.TC_ACTIVE);
      int draftTypeID = tc.getTypeKeyID(ContractStatus.TC_DRAFT);

      StringBuffer sb = new StringBuffer(256);

      ////////////////////////////////////////////////
      // set up programTreaty related
      String programTreatyTableName = getTableName(ProgramTreaty.TYPE.get());
      // These are the link table's foreign-key columns to program and treaty. Each of the two
      // joins below compares one of them with the ID column of the other table.
      String programIdColumn = getColumnName(ProgramTreaty.PROGRAM_PROP.get());
      String agreementIdColumn = getColumnName(ProgramTreaty.TREATY_PROP.get());

      ////////////////////////////////////////////////
      // prepare program related
      String riProgramTableName = getTableName(RIProgram.TYPE.get());
      String riProgramIdColumn = getColumnName(RIProgram.ID_PROP.get());
      String riProgramStatusColumn = getColumnName(RIProgram.STATUS_PROP.get());

      ////////////////////////////////////////////////
      // prepare agreement related
      String riAgreementTableName = getTableName(RIAgreement.TYPE.get());
      String riAgreementIdColumn = getColumnName(RIAgreement.ID_PROP.get());
      String riAgreementStatusColumn = getColumnName(RIAgreement.STATUS_PROP.get());

      /*
          SELECT NULL FROM riprogram
          JOIN programtreaty ON programtreaty.Program = riprogram.ID
          JOIN riagreement ON riagreement.ID = programtreaty.Treaty
          WHERE riprogram.Status = <Active>
          AND riagreement.Status = <Draft>
       */

      // Generate sql.
      sb.append("SELECT NULL as foundrow").append(" FROM ").append(riProgramTableName);
      // The program-treaty join must come first because the agreement join's ON clause names that
      // table. Each call produces text of the form " JOIN t ON t.c = m.c".
      sb.append(genJoin(programTreatyTableName, programIdColumn, riProgramTableName, riProgramIdColumn));
      sb.append(genJoin(riAgreementTableName, riAgreementIdColumn, programTreatyTableName, agreementIdColumn));

      sb.append(" WHERE ");
      // An active program linked to two draft treaties yields two rows, and a draft treaty on a
      // program in another status yields none.
      sb.append(genCol(riProgramTableName, riProgramStatusColumn)).append(" = ").append(activeTypeID);
      sb.append(" AND ");
      sb.append(genCol(riAgreementTableName, riAgreementStatusColumn)).append(" = ").append(draftTypeID);

      // Return results as an invalid SQLCheck.
      List<SQLCheck> sqlList = new ArrayList<SQLCheck>();
      sqlList.add( new SQLCheck( sb.toString(),
              new DisplayKey( "Java.DBCheck.ActiveProgramWithDraftTreaty" ).localize(),
              false,
              null,
              null,
              ProgramTreaty.TYPE.get(),
              null) );

      return sqlList;
    }
  }
