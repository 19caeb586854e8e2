/*
 * Represents a viewed policy period as a recent-list entry keyed by policy number, holding the
 * number, the edit effective date and a display label. It is built either from a PolicyPeriod or
 * by parsing the XML string that serialize produces, and its destination opens the policy file at
 * that number and date.
 */
package com.elnovio.pc.web.controller;

import com.elnovio.pc.web.navigation.PCConstructors;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.navigation.Destination;

import entity.PolicyPeriod;

import gw.pl.util.webservices.GWRemotable;
import gw.xml.XMLNodeFactory;
import gw.xml.date.XmlDateTime;
import gw.xml.parser2.BasicXMLNodeFactory;
import gw.xml.parser2.PLXMLNode;
import gw.xml.parser2.PLXMLParser;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class PolicyFileSessionItem extends SessionItem
{
  public static final String POLICY_NUMBER_SYMBOL = "policyNumber";
  public static final String EFFECTIVE_DATE_SYMBOL = "effectiveDate";
  public static final String LABEL_SYMBOL = "label";

  private final PolicyFileSessionItemData _itemData;

  private static final int INSURED_NAME_MAX_LENGTH = 23;

  public PolicyFileSessionItem(PolicyPeriod policyPeriod)
  {
    _itemData = populateFieldsFromPeriod(policyPeriod);
  }

  /**
   * Reverses serialize by reading the three attributes from the XML element; parse errors
   * propagate, and loadList then skips the entry.
   */
  public PolicyFileSessionItem(String serializedForm) throws Exception
  {
    _itemData = new PolicyFileSessionItemData();

    PLXMLParser parser = new PLXMLParser((XMLNodeFactory) BasicXMLNodeFactory.INSTANCE);
    PLXMLNode node = (PLXMLNode) parser.parseString(serializedForm, null);

    _itemData._policyNumber = node.getAttributeValue(POLICY_NUMBER_SYMBOL);
    // The XML date string becomes a Calendar and then a Date.
    _itemData._effectiveDate = new XmlDateTime(node.getAttributeValue(EFFECTIVE_DATE_SYMBOL)).toCalendar().getTime();

    _itemData._label = node.getAttributeValue(LABEL_SYMBOL);
  }

  @Override
  public String getKey()
  {
    // Two periods of the same policy share this key, so the newer one replaces the older in the
    // recent list.
    return _itemData._policyNumber;
  }

  @Override
  public String serialize()
  {
    PLXMLNode item = new PLXMLNode(this.getClass().getSimpleName());
    item.setAttributeValue(POLICY_NUMBER_SYMBOL, _itemData._policyNumber);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(_itemData._effectiveDate);
    // The date is written from a Calendar in the default time zone so the parsing constructor can
    // read it back.
    item.setAttributeValue(EFFECTIVE_DATE_SYMBOL, new XmlDateTime(calendar, true).toString());
    // The label is stored as already localized text; reloaded items show it as saved and do not
    // rebuild it.
    item.setAttributeValue(LABEL_SYMBOL, _itemData._label);

    return item.asUTFString();
  }

  @Override
  public Destination getDestination() {
    return PCConstructors.PolicyFileForward.getDestination(_itemData._policyNumber, _itemData._effectiveDate);
  }

  @Override
  public String getLabel()
  {
    return _itemData._label;
  }

  String getPolicyNumber()
  {
    return _itemData._policyNumber;
  }

  private PolicyFileSessionItemData populateFieldsFromPeriod(PolicyPeriod period)
  {
    PolicyFileSessionItemData itemData = new PolicyFileSessionItemData();

    itemData._policyNumber = period.getPolicyNumber();
    itemData._effectiveDate = period.getEditEffectiveDate();


    // Names longer than 23 characters become 20 characters plus "...", so a 30-character name
    // shows only its first 20.
    String insuredName = StringUtils.abbreviate(period.getPrimaryInsuredName(), INSURED_NAME_MAX_LENGTH);
    itemData._label = new DisplayKey("Java.PolicySessionItem.Label").localize(new Object[] {period.getPolicyNumber(), insuredName});
    return itemData;
  }

  /**
   * Holds the item's state as public fields with matching accessors; the enclosing item reads the
   * fields directly.
   */
  public static final class PolicyFileSessionItemData implements GWRemotable
  {
    public String _policyNumber;
    public Date _effectiveDate;
    public String _label;

    public String getPolicyNumber() {
      return _policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
      _policyNumber = policyNumber;
    }

    public Date getEffectiveDate() {
      return _effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
      _effectiveDate = effectiveDate;
    }

    public String getLabel() {
      return _label;
    }

    public void setLabel(String label) {
      _label = label;
    }
  }
}
