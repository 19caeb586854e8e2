/*
 * Registers consistency checks by passing the list and a fresh, empty SQLCheck list to the base
 * class's two-argument buildConsistencyChecks, and adds no loader integrity checks. The public
 * message constant describes denormalized lookup foreign keys that disagree with the normal ones.
 */
package com.elnovio.pc.domain.productmodel.dbcheck;

import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;

import java.util.ArrayList;
import java.util.List;

public class ProductModelDenormFKDBCheckBuilder extends DBCheckBuilderBase{
  public static final String DENORMALIZED_FKS_ON_LOOKUP_ENTITIES_DO_NOT_MATCH_NORMALS = "Some denormalized foreign keys on lookup entities do not match the normals";

  public void buildConsistencyChecks(ConsistencyCheckList ccList){
    List<SQLCheck> sqlList = new ArrayList<SQLCheck>();
    // The local list is not read after this call, so only what the overload adds to ccList has an
    // effect.
    buildConsistencyChecks(ccList, sqlList);
  }

  public void buildLoaderIntegrityChecks(DBStagingTable t,List<LoaderSQLIntegrityCheck> sqlList,
      LoaderIntegrityCheckContainerContext ctx){
    // No op
  }

}
