package com.peldavan.rate;

/**
 *
 * This 'RateInterface' interface methods are implemented by
 * 'com.peldavan.rate.service.RateBean' class.
 *
 */
public interface RateInterface
{

  /**
   * This method gets all the basic input needed for Rate Service and executes the rating process.
   * <br>To access the rating features, a valid RateRequest object must be created with all
   * necessary properties, and passed to this method. </br>
   *
   * @param rateRequest - The RateRequest object  that needs to be constructed with all the
   * needed information for the rating service.
   * (e.g. Shipper address, receiver address, shipment date info, packages info and so on).
   * @return RateResponse - An object that will containing the result of the rating.
   * @exception RatingException
   */
  public RateResponse getRate(RateRequest rateRequest) throws
        RatingException;

/**
 * Determines whether the dimensions of the packages should be taken into account.
 * @param rateRequest
 * @return true, if packages are dimmable.
 * false, otherwise.
 * @throws RatingException
 */
  public boolean getIsServiceDimmable(RateRequest rateRequest) throws RatingException;


  /**
   * Loads the rating data for the given composite service type.
   *
   * @param dataPaths - the locations of the data to load
   * @param compositeServiceType - the service type the data belongs to
   * @exception RatingException
   */

  public void loadData(String[] dataPaths, String compositeServiceType) throws
        RatingException;

  /**
   * Returns the zone for the given request.
   *
   * @exception RatingException
   */
  public String getZone(RateRequest rateRequest) throws RatingException;


  /**
   * Unlike the other methods, this declares no RatingException, so callers need no handler when
   * asking for the version.
   */
  public String getVersion();

  /**
  * Return true if mutiweight service is enabled.
  *
  * @param property the corresponding system property.
  *
  * @return boolean value for the system property .
  */
  public boolean getMultiWeightEnabled(String property)throws RatingException;




}
