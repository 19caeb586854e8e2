// Stand-in for the outside loss-history system (ILossHistoryPlugin): answers from the loss records a deployment gives in config/outside/losshistory.csv.
package gw.plugin.outside;

import entity.LossFinancials;

import gw.plugin.losshistory.ILossHistoryPlugin;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Each record is the loss financials of one policy as of a date: its PolicyNumber, AccountNumber
 * and AsOfDate columns, and the LossFinancials properties. A policy's answer is its latest record
 * not after the date asked; an account's answer is the latest record of each of its policies.
 */
public class LossHistoryStandIn implements ILossHistoryPlugin {

  @Override
  public LossFinancials[] getLossFinancialsForAccount(String accountNumber) {
    List<LossFinancials> result = new ArrayList<>();
    List<Map<String, Object>> records = OutsideRecords.load("losshistory");
    for (Map<String, Object> record : records) {
      if (accountNumber.equals(record.get("AccountNumber"))
          && latest(records, (String) record.get("PolicyNumber"), null) == record) {
        result.add(OutsideRecords.fill(new LossFinancials(), record));
      }
    }
    return result.toArray(new LossFinancials[0]);
  }

  @Override
  public LossFinancials getLossFinancialsForPolicy(String policyNumber, Date asOfDate) {
    Map<String, Object> record = latest(OutsideRecords.load("losshistory"), policyNumber, asOfDate);
    return record == null ? null : OutsideRecords.fill(new LossFinancials(), record);
  }

  private static Map<String, Object> latest(List<Map<String, Object>> records, String policyNumber, Date asOfDate) {
    Map<String, Object> latest = null;
    for (Map<String, Object> record : records) {
      Date date = (Date) OutsideRecords.convert(record.get("AsOfDate"), Date.class);
      if (policyNumber.equals(record.get("PolicyNumber")) && (asOfDate == null || date == null || !date.after(asOfDate))
          && (latest == null || (date != null && date.after((Date) OutsideRecords.convert(latest.get("AsOfDate"), Date.class))))) {
        latest = record;
      }
    }
    return latest;
  }
}
