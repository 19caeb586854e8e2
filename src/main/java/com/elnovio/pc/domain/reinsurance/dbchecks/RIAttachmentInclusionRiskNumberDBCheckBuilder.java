/*
 * Builds one consistency check whose SQL finds attachment inclusions whose risk number differs
 * from that of the draft risk version list they reference. Table names go through the passed
 * builder's transformTableName applied to raw metadata names, not through the inherited
 * getTableName. Column names come straight from table metadata.
 */
package com.elnovio.pc.domain.reinsurance.dbchecks;

import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.metadata.TableMetadata;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.ProgramTreaty;
import entity.RIAttachmentInclusion;
import entity.RIRiskVersionList;

import java.util.ArrayList;
import java.util.List;

public class RIAttachmentInclusionRiskNumberDBCheckBuilder extends PCDBCheckBuilder {

  @Override
  protected List<SQLCheck> buildChecks(CheckerSQLBuilder builder) {

    // When called through buildConsistencyChecks, the builder is the standard checker SQL builder.
    // Only table names are transformed; column names are used as read.
    String riAttachmentInclusionTableName = builder.transformTableName(TableMetadata.getTableName(RIAttachmentInclusion.TYPE.get()));
    String riAttachmentInclusionRiskNumberColumn = TableMetadata.getColumnMetadata(RIAttachmentInclusion.RISKNUMBER_PROP.get()).getColumnName();
    String riAttachmentInclusionDraftVLColumn = TableMetadata.getColumnMetadata(RIAttachmentInclusion.DRAFTRISKVERSIONLIST_PROP.get()).getColumnName();
    String riRiskVersionListTableName = builder.transformTableName(TableMetadata.getTableName(RIRiskVersionList.TYPE.get()));
    String riRiskVersionListIDColumn = TableMetadata.getColumnMetadata(RIRiskVersionList.ID_PROP.get()).getColumnName();
    String riRiskVersionListRiskNumberColumn = TableMetadata.getColumnMetadata(RIRiskVersionList.RISKNUMBER_PROP.get()).getColumnName();


    // SELECT NULL FROM riattachmentinclusion, ririskvl WHERE riattachmentinclusion.DraftRiskVersionList = ririskvl.ID
    //    AND riattachmentinclusion.RiskNumber != ririskvl.RiskNumber
    StringBuffer sb = new StringBuffer(256);
    sb.append("SELECT NULL as foundrow FROM ").append(riAttachmentInclusionTableName);
    sb.append(", ").append(riRiskVersionListTableName);
    sb.append(" WHERE ").append(genCol(riAttachmentInclusionTableName, riAttachmentInclusionDraftVLColumn))
      .append(" = ").append(genCol(riRiskVersionListTableName, riRiskVersionListIDColumn));
    // Example: an inclusion with risk number 3 pointing at a version list with risk number 4
    // returns one row. If either risk number is null, != is not true in SQL, so that pair is not
    // reported.
    sb.append(" AND ").append(genCol(riAttachmentInclusionTableName, riAttachmentInclusionRiskNumberColumn))
      .append(" != ").append(genCol(riRiskVersionListTableName, riRiskVersionListRiskNumberColumn));

    // Return results as an invalid SQLCheck.
    List<SQLCheck> sqlList = new ArrayList<SQLCheck>();
    sqlList.add( new SQLCheck( sb.toString(),
        new DisplayKey( "Java.DBCheck.RiskNumberOnInSync" ).localize(),
        false,
        null,
        null,
        ProgramTreaty.TYPE.get(),
        null ) );
    return sqlList;
  }
}
