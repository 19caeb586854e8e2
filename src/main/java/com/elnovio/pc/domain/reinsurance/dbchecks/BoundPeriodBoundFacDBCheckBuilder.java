/*
 * Builds one consistency check whose SQL finds facultative reinsurance agreements that are still
 * in draft status yet attached, through a risk and its version list, to a bound policy period.
 * Type key IDs and physical table and column names are resolved first. They are then concatenated
 * into a single SELECT with comma joins, and the query is wrapped in an SQLCheck returned as a
 * one-element list. The method is reached through the inherited buildConsistencyChecks.
 */
package com.elnovio.pc.domain.reinsurance.dbchecks;

import com.elnovio.pl.system.database.Database;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.typelist.TypeKeyIDResolver;

import entity.PolicyPeriod;
import entity.ProgramTreaty;
import entity.RIPolicyAttachment;
import entity.RIRisk;
import entity.RIRiskVersionList;

import java.util.ArrayList;
import java.util.List;

import typekey.ContractStatus;
import typekey.PolicyPeriodStatus;
import typekey.RIAgreement;

public class BoundPeriodBoundFacDBCheckBuilder extends PCDBCheckBuilder {


  @Override
  protected List<SQLCheck> buildChecks(CheckerSQLBuilder checkerSQLBuilder) {

    Database db = DatabaseDependencies.getDatabase();
    // Type codes are stored as numeric IDs, so each typekey is resolved to its ID here and later
    // appended as a bare integer literal.
    TypeKeyIDResolver tc = db.getTypeKeyIDResolver();
    int boundTypeID = tc.getTypeKeyID(PolicyPeriodStatus.TC_BOUND);
    int draftTypeID = tc.getTypeKeyID(ContractStatus.TC_DRAFT);
    int facPropTypeID = tc.getTypeKeyID(RIAgreement.TC_FACPROPORTIONALRIAGREEMENT);
    int facXOLTypeID = tc.getTypeKeyID(RIAgreement.TC_FACEXCESSOFLOSSRIAGREEMENT);
    int facNXOLTypeID = tc.getTypeKeyID(RIAgreement.TC_FACNETEXCESSOFLOSSRIAGREEMENT);

    String policyPeriodTableName = getTableName(PolicyPeriod.TYPE.get());
    String policyPeriodIDColumn = getColumnName(PolicyPeriod.ID_PROP.get());
    String policyPeriodStatusColumn = getColumnName(PolicyPeriod.STATUS_PROP.get());

    String riRiskVersionListTableName = getTableName(RIRiskVersionList.TYPE.get());
    String riRiskVersionListIDColumn = getColumnName(RIRiskVersionList.ID_PROP.get());
    String riRiskVersionListPolicyPeriodColumn = getColumnName(RIRiskVersionList.POLICYPERIOD_PROP.get());

    String riRiskTableName = getTableName(RIRisk.TYPE.get());
    String riRiskIDLColumn = getColumnName(RIRisk.ID_PROP.get());
    String riRiskRIRVLColumn = getColumnName(RIRisk.VERSIONLIST_PROP.get());

    String riPolicyAttachmentTableName = getTableName(RIPolicyAttachment.TYPE.get());
    String riPolicyAttachmentAgreementColumn = getColumnName(RIPolicyAttachment.AGREEMENT_PROP.get());
    String riPolicyAttachmentRiskColumn = getColumnName(RIPolicyAttachment.RISK_PROP.get());

    // Qualified as entity.RIAgreement because the simple name RIAgreement refers to the imported
    // typekey, which supplies the subtype codes above.
    String riAgreementTableName = getTableName(entity.RIAgreement.TYPE.get());
    String riAgreementIDColumn = getColumnName(entity.RIAgreement.ID_PROP.get());
    String riAgreementStatusColumn = getColumnName(entity.RIAgreement.STATUS_PROP.get());
    String riAgreementSubTypeColumn = getColumnName(entity.RIAgreement.SUBTYPE_PROP.get());

    // Finds draft fac agreements attached to risks of bound policy periods.
    StringBuffer sb = new StringBuffer(256);
    // Only a constant is selected, so what matters is whether any row comes back, not what it
    // holds.
    sb.append("SELECT NULL as foundrow");

    sb.append(" FROM ").append(riAgreementTableName);
    sb.append(", ").append(riPolicyAttachmentTableName);
    sb.append(", ").append(riRiskTableName);
    sb.append(", ").append(riRiskVersionListTableName);
    sb.append(", ").append(policyPeriodTableName);

    sb.append(" WHERE ").append(genCol(riAgreementTableName, riAgreementStatusColumn)).append(" = ").append(draftTypeID);
    // Restricts the match to the three facultative subtypes, so an agreement of any other subtype
    // is skipped even when it is draft. Example: a draft agreement of the fac excess-of-loss
    // subtype passes this line.
    sb.append(" AND ").append(genCol(riAgreementTableName, riAgreementSubTypeColumn))
      .append(" in (")
      .append(facPropTypeID).append(", ")
      .append(facXOLTypeID).append(", ")
      .append(facNXOLTypeID).append(")");

    // The four equalities link agreement to attachment, attachment to risk, risk to version list
    // and version list to period. Dropping one turns that join into a cross product. A draft
    // agreement attached to two risks of a bound period yields two rows.
    sb.append(" AND " ).append(genCol(riAgreementTableName, riAgreementIDColumn)).append(" = ")
        .append(genCol(riPolicyAttachmentTableName, riPolicyAttachmentAgreementColumn));
    sb.append(" AND " ).append(genCol(riPolicyAttachmentTableName, riPolicyAttachmentRiskColumn)).append(" = ")
        .append(genCol(riRiskTableName, riRiskIDLColumn));
    sb.append(" AND " ).append(genCol(riRiskTableName, riRiskRIRVLColumn)).append(" = ")
        .append(genCol(riRiskVersionListTableName, riRiskVersionListIDColumn));
    sb.append(" AND " ).append(genCol(riRiskVersionListTableName, riRiskVersionListPolicyPeriodColumn)).append(" = ")
        .append(genCol(policyPeriodTableName, policyPeriodIDColumn));
    // Period status is tested last, so a draft fac on a period in any other status produces no
    // row.
    sb.append(" AND " ).append(genCol(policyPeriodTableName, policyPeriodStatusColumn)).append(" = ").append(boundTypeID);

    // Return results as an invalid SQLCheck.
    List<SQLCheck> sqlList = new ArrayList<SQLCheck>();
    sqlList.add( new SQLCheck( sb.toString(),
        new DisplayKey( "Java.Web.ConsistencyCheck.BoundPeriodWithDraftFac" ).localize(),
        false,
        null,
        null,
        ProgramTreaty.TYPE.get(),
        null ) );
    return sqlList;
  }
}
