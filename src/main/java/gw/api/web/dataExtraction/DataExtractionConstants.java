package gw.api.web.dataExtraction;

// constants used in data extraction templates
public class DataExtractionConstants {
	/**
	 * These are the names under which the found policy and any error message reach templates.
	 */
	public final static String POLICY_TEMPLATE_ATTRIBUTE 	= "policy";
	public final static String ERROR_TEMPLATE_ATTRIBUTE	 	= "error";
	public static final String POLICY_ID_PARAMETER 			= "policyID";

}
