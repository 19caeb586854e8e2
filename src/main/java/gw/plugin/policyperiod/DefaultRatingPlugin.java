package gw.plugin.policyperiod;

import entity.PolicyLine;
import entity.PolicyPeriod;
import entity.RateBook;
import entity.RateTable;
import entity.Renewal;

import gw.lang.reflect.ClassLazyTypeResolver;
import gw.rating.flow.RateQuery;
import gw.rating.rtm.RateBookCoreEnhancement;
import gw.rating.rtm.query.RateBookQueryFilter;

import typekey.RatingStyle;

/**
 * The rating plugin used when no other is configured. A period is rated line by line from the rate
 * book that the rating module selects for the line on its reference date, for the line's state and
 * the period's UW company (as a renewal when the job is one): the line's rates are the factors of
 * the book's tables, read as the rate routines read them. Reading a factor needs the rating
 * module's licence, so without it rating stops there.
 */
public class DefaultRatingPlugin implements IRatingPlugin {

  @Override
  public void ratePeriod(PolicyPeriod period) {
    ratePeriod(period, RatingStyle.TC_DEFAULT);
  }

  @Override
  public void ratePeriod(PolicyPeriod period, RatingStyle ratingStyle) {
    for (PolicyLine line : period.getLines()) {
      RateBookQueryFilter filter = new RateBookQueryFilter();
      filter.setJurisdiction(line.getBaseState());
      filter.setUWCompany(period.getUWCompany());
      filter.setRenewalJob(period.getJob() instanceof Renewal);
      RateBook book = RateBookCoreEnhancement.selectRateBook(line.getPatternCode(), line.getReferenceDateForCurrentJob(line.getBaseState()), filter);
      for (RateTable table : book.getRateTables()) {
        new RateQuery<Object>(ClassLazyTypeResolver.Object, book, table.getDefinition().getTableCode()).getFactors(null);
      }
    }
  }
}
