/*
 * Finds reinsurance programs for a reinsurable. findApplicablePrograms takes the cached programs
 * for the reinsurable's coverage group and keeps those that pass the date-window, currency and
 * plugin coverage checks. findProgramForReinsurableAtDate narrows this to one program by asking
 * the config plugin to choose, first among active programs at the date, then among drafts, then
 * among active programs from the year before. init builds a finder and registers it with
 * PCDependencies, and the program cache must be registered there too, since lookups read it from
 * there.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.RIProgramFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.query.Finder;

import entity.RIProgram;
import entity.Reinsurable;

import gw.api.system.PCLoggerCategory;
import gw.api.util.DateUtil;
import gw.plugin.Plugins;
import gw.plugin.reinsurance.IReinsuranceConfigPlugin;
import gw.plugin.reinsurance.SearchType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import typekey.Currency;
import typekey.RICoverageGroupType;

public class RIProgramFinderImpl extends Finder implements RIProgramFinder {

  public static RIProgramFinderImpl init() {
    RIProgramFinderImpl finder = new RIProgramFinderImpl();
    PCDependencies.setRIProgramFinder(finder);
    return finder;
  }

  public RIProgram[] findApplicablePrograms(Reinsurable reinsurable, Date startDate, Date endDate) {
    // Built up front because it serves both the null-input warning and the no-match warning.
    String message = "Cannot find any applicable programs for Reinsurable: " + reinsurable + " between: " + startDate + " and " + endDate;
    if (reinsurable == null || startDate == null || endDate == null) {
      PCLoggerCategory.REINSURANCE_PLUGIN.warn(message);
      // Null input gives null, while a search with no matches gives an empty array.
      return null;
    }
    Currency ririskCurrency = reinsurable.getReinsuranceCurrency();
    List<RIProgram> riPrograms = PCDependencies.getRIProgramCache().getRIProgramsFor(reinsurable.getCoverageGroup());
    List<RIProgram> returnVal = new ArrayList<RIProgram>();
    IReinsuranceConfigPlugin plugin = (IReinsuranceConfigPlugin) Plugins.get(IReinsuranceConfigPlugin.class);
    for (RIProgram program : riPrograms) {
      boolean programEffectiveInDateRange = false;
      // When start equals end, the search is for a point in time, so a program effective on that
      // instant counts. For a range, the effective date must fall strictly before the end, so a
      // program starting exactly at the end is left out.
      if (startDate.equals(endDate)) {
        programEffectiveInDateRange = !program.getEffectiveDate().after(startDate);
      } else {
        programEffectiveInDateRange = program.getEffectiveDate().before(endDate);
      }
      // The expiration must be strictly after the start, so a program that expires exactly at the
      // start is excluded. Programs whose effective date is not before their expiration, or whose
      // currency differs from the reinsurable's reinsurance currency, are skipped. The plugin
      // check comes last.
      if (programEffectiveInDateRange
          && program.getExpirationDate().after(startDate)
          && program.getEffectiveDate().before(program.getExpirationDate())
          && program.getCurrency().equals(ririskCurrency)
          && plugin.programCanCoverReinsurable(program, reinsurable)) {
        returnVal.add(program);
      }
    }
    if (returnVal.isEmpty()) {
      PCLoggerCategory.REINSURANCE_PLUGIN.warn(message);
    }
    // Keeps the order of the cache's list.
    return returnVal.toArray(new RIProgram[returnVal.size()]);
  }
  public RIProgram findProgramForReinsurableAtDate(Reinsurable reinsurable, Date asOfDate) {
    RICoverageGroupType coverageGroup = reinsurable.getCoverageGroup();
    if ( (coverageGroup == null) || (asOfDate == null) ) {
      PCLoggerCategory.REINSURANCE_PLUGIN.warn("Cannot find applicable program for Coverage Group: " + coverageGroup + " as of date: " + asOfDate);
      return null;
    }

    List<RIProgram> activePrograms = new ArrayList<RIProgram>();
    List<RIProgram> draftPrograms = new ArrayList<RIProgram>();

    // Equal start and end dates select the point-in-time rule, so this returns the programs in
    // force at asOfDate.
    RIProgram[] results = findApplicablePrograms(reinsurable, asOfDate, asOfDate);

    for (RIProgram program : results) {
      if (program.isActive()) {
        activePrograms.add(program);
      } else {
        draftPrograms.add(program);
      }
    }

    IReinsuranceConfigPlugin plugin = (IReinsuranceConfigPlugin) Plugins.get(IReinsuranceConfigPlugin.class);
    // The active array goes to the plugin even when it is empty, and only a non-null choice ends
    // the search.
    RIProgram p = plugin.chooseReinsuranceProgram(activePrograms.toArray(new RIProgram[activePrograms.size()]), reinsurable, asOfDate, SearchType.ACTIVE_PROGRAMS);
    if (p != null) {
      return p;
    }
    p = plugin.chooseReinsuranceProgram(draftPrograms.toArray(new RIProgram[draftPrograms.size()]), reinsurable, asOfDate, SearchType.DRAFT_PROGRAMS);
    if (p != null) {
      return p;
    } else {
      //if we could not find a draft or active program, find the active one
      //from prior year
      activePrograms.clear();
      // The window runs from one year before asOfDate to asOfDate, so a program qualifies if it
      // starts before asOfDate and expires after the date a year earlier.
      RIProgram[] lastYearsPrograms = findApplicablePrograms(reinsurable, DateUtil.addYears(asOfDate, -1), asOfDate);
      for (RIProgram program : lastYearsPrograms) {
        if (program.isActive()) {
          activePrograms.add(program);
        }
      }
      // Can still return null if the plugin chooses nothing, so callers must handle null.
      return plugin.chooseReinsuranceProgram(activePrograms.toArray(new RIProgram[activePrograms.size()]), reinsurable, asOfDate, SearchType.PRIOR_YEAR_PROGRAMS);
    }
  }
}
