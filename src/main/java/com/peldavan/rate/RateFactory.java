package com.peldavan.rate;

import com.peldavan.rate.ejb.RateServer;

import java.lang.reflect.Constructor;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * Instances are cached in static fields, so every RateFactory shares one local RateBean and one
 * remote reference.
 */
public class RateFactory
{
  // local object instance
  static RateInterface localInterface = null;
  static Object localSynchObject = new Object();

  // remote object instance
  static RateServer rateServer = null;
  static String storedUrl = "";
  static Object remoteSynchObject = new Object();

  /**
   * Creates a WebLogic JNDI context for the given provider url.
   *
   * @throws Exception
   */
  private Context getInitialContext(String url) throws Exception
  {
    Properties properties = null;
    try {
      //Need to create a weblogic object
      properties = new Properties();
      properties.put(Context.INITIAL_CONTEXT_FACTORY,
                     "weblogic.jndi.WLInitialContextFactory");
      properties.put(Context.PROVIDER_URL, url);
      return new InitialContext(properties);
    }
    catch (Exception e)
    {
      throw e;
    }

  }

  /**
   * The RateFactory class that returns an instance of
   * the class that implements RateInterface. This
   * implementation can be an EJB or local classes. It
   * expects as an argument the type of instance
   * required.
   */
  public Object getInstance(String type, String url) throws RatingException
  {
    // The type is matched without regard to case. A null type, or a null url with "ejb", throws
    // NullPointerException.
    if (type.equalsIgnoreCase("local"))
    {
      synchronized (localSynchObject)
      {
        if (localInterface == null)
        {
          // Read only on first creation; later changes to the system property have no effect once
          // the bean exists.
          String propertiesFileName = System.getProperty("com.peldavan.rate.propertyfile",  "./properties/rating.properties");
          try
          {
            Class[] paramTypes =
                  {String.class};
            Object[] params = {propertiesFileName};
            // Loaded by name through reflection, so RateBean needs a public constructor that takes
            // the file path as a String.
            Class rateBeanClass =
                  Class.forName("com.peldavan.rate.service.RateBean");
            Constructor constructor = rateBeanClass.getConstructor(paramTypes);
            localInterface = (RateInterface)constructor.newInstance(params);
          }
          catch (Exception e)
          {
            // localInterface stays null on failure, so the next call tries again.
            throw new RatingException(223,
                                      "Could not create local instance of RateBean. \n",
                                      e);
          }
        }
      }
      return (localInterface);
    }
    else
      if (type.equalsIgnoreCase("ejb"))
      {
        synchronized (remoteSynchObject)
        {
          // A call with a different url replaces the cached reference for all callers.
          if (rateServer == null ||
              !url.equals(storedUrl))
          {
            try
            {
              Context ctx = getInitialContext(url);
              try
              {
                // Lookup the remote bean by its mapped name
                rateServer = (RateServer)ctx.lookup("RateServerBean#com.peldavan.rate.ejb.RateServer");
              }
              finally
              {
                ctx.close();
              }
              // Set only after a successful lookup, so a failed lookup leaves the old url and
              // reference in place.
              storedUrl = url;
            }
            catch (Exception e)
            {
              throw new RatingException(925,
                                        "getInstance() failed: " + e.toString());

            }
          }
          return (rateServer);
        }
      }
    throw new RatingException(RatingException.GENERAL_ERROR,
                              "Invalid instance type specified.");
  }
}
