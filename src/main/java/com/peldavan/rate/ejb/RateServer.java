package com.peldavan.rate.ejb;

import com.peldavan.rate.CheckDependencyType;
import com.peldavan.rate.CustomerInfo;
import com.peldavan.rate.RateDeliveryOptionsReply;
import com.peldavan.rate.RateDeliveryOptionsRequest;
import com.peldavan.rate.RateRequest;
import com.peldavan.rate.RateResponse;
import com.peldavan.rate.RatingException;
import com.peldavan.rate.implement.Component;
import com.peldavan.rate.implement.ImplementStatus;
import com.peldavan.rate.implement.ImplementedComponentStatus;

/**
 * The RateServer interface exposes methods to obtain rate information,
 * load data, get version information and manage application state.
 */
public interface RateServer {

	/**
	 * Obtains shipping rates for a given request.
	 *
	 * @param request the RateRequest that contains the request parameters
	 * @return the response that contains the rating information
	 * @throws RatingException if a rating error occurs
	 */
	public RateResponse getRate(RateRequest request) throws RatingException;

	/**
	 * Determines whether a service can be dimmed.
	 *
	 * @param request the RateRequest that contains the request parameters
	 * @return true if the service is dimmable
	 * @throws RatingException if a rating error occurs
	 */
	public boolean getIsServiceDimmable(RateRequest request) throws RatingException;

	/**
	 * Loads data from text files.
	 *
	 * @param textFiles the paths of the files to load
	 * @param reloadOption the reload option
	 * @throws RatingException if a rating error occurs
	 */
	public void loadData(String[] textFiles, String reloadOption) throws RatingException;

	/**
	 * Retrieves the zone for a set of rate request parameters.
	 *
	 * @param request the RateRequest that contains the request parameters
	 * @return the zone
	 * @throws RatingException if a rating error occurs
	 */
	public String getZone(RateRequest request) throws RatingException;

	/**
	 * Returns the version of the server.
	 *
	 * @return the version
	 */
	public String getVersion();

	/**
	 * Returns results for multiple requests, one element per request.
	 *
	 * @param requests the requests
	 * @return the results
	 * @throws RatingException if a rating error occurs
	 */
	public Object[] getMultipleRates(RateRequest[] requests) throws RatingException;

	/**
	 * Returns whether multiweight is enabled for a packaging type.
	 *
	 * @param packagingType is the type of packaging.
	 * @return true if multiweight is enabled
	 * @throws RatingException if a rating error occurs
	 */
	public boolean getMultiWeightEnabled(String packagingType) throws RatingException;

	/**
	 * Returns delivery options for a request.
	 *
	 * @param reqValues the reference to the request
	 * @return the reply object
	 * @throws RatingException if a rating error occurs
	 */
	public RateDeliveryOptionsReply getDeliveryOptions(RateDeliveryOptionsRequest reqValues) throws RatingException;

	/**
	 * Verifies that the data needed for the requested dependency types is available.
	 *
	 * @param checkEntity the dependency check object
	 * @throws RatingException if data is not available.
	 */
	public void checkDependencies(CheckDependencyType checkEntity) throws RatingException;

	/**
	 * Implements a set of rate data.
	 *
	 * @param componentName the name of the component
	 * @param versionName the version of the component
	 * @param dataLocation the location of the component data
	 * @return the implement status
	 */
	public ImplementStatus implementRates(String componentName, String versionName, String dataLocation);

	/**
	 * Expands a component.
	 *
	 * @param componentName is the name of the component to be expanded.
	 * @param directory is the directory containing the data files and configuration file.
	 * @param configurationFile is the name of the configuration file.
	 * @return the expanded component.
	 */
	public Component expandComponent(String componentName, String directory, String configurationFile);

	/**
	 * Returns the status of the implemented data sets.
	 *
	 * @param componentName the name of the component
	 * @param versionName the version of the component
	 * @param dataLocation the location of the component data
	 * @return An array of data status elements.
	 * @throws RatingException if the status cannot be obtained.
	 */
	public ImplementedComponentStatus[] getImplementedDataStatus(String componentName, String versionName, String dataLocation) throws RatingException ;

	/**
	 * Returns the customer information for an account.
	 *
	 * @param account_number is the account number.
	 * @param meter_number is the meter number.
	 * @return the CustomerInfo for this account number.
	 * @throws RatingException when there is a problem getting customer account information.
	 */
	public CustomerInfo getCustomerInfo(String account_number, String meter_number) throws RatingException;

	/**
	 * Flushes a cache.
	 *
	 * @param cacheType is the type of cache.
	 */
	public void flushCache(String cacheType);

	/**
	 * Reloads the server data.
	 */
	public void reload();
}
