/*
 * Exposes the local rating service as a remote stateless session bean. Most calls pass straight to
 * a RateBean from RateFactory, while delivery options, batch rating and data implementation add
 * logic here. getDeliveryOptions rates each option type on an adjusted clone of the caller's
 * request. implementRates reads a component's properties file, loads its data only when the
 * component is complete and in effect today, and records the outcome in a static map that every
 * bean instance in the JVM shares and getImplementedDataStatus searches.
 */
package com.peldavan.rate.ejb;

import com.peldavan.rate.CheckDependencyType;
import com.peldavan.rate.CustomerInfo;
import com.peldavan.rate.RateDefs;
import com.peldavan.rate.RateDeliveryOptionsReply;
import com.peldavan.rate.RateDeliveryOptionsRequest;
import com.peldavan.rate.RateFactory;
import com.peldavan.rate.RateRequest;
import com.peldavan.rate.RateResponse;
import com.peldavan.rate.RatingException;
import com.peldavan.rate.implement.Component;
import com.peldavan.rate.implement.ImplementStatus;
import com.peldavan.rate.implement.ImplementedComponentStatus;
import com.peldavan.rate.service.RateBean;
import com.peldavan.rate.util.Text;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * The remote rating server: a stateless session bean over the local rating
 * service, which one server JVM shares through RateFactory.
 */
@Stateless(mappedName = "RateServerBean")
@Remote(RateServer.class)
public class RateServerBean implements RateServer {

	private static final String REROUTE = "REROUTE";
	private static final String RESCHEDULE = "RESCHEDULE";

	/**
	 * The recorded implementations of rate data components, shared by the pooled beans.
	 */
	private static final Map<String, ImplementedComponentStatus> implementations = new ConcurrentHashMap<>();

	private RateBean rateBean;

	/**
	 * Creates the bean over RateFactory's local rating service.
	 *
	 * @throws RatingException when the local rating service cannot be created
	 */
	public RateServerBean() throws RatingException {
		rateBean = (RateBean) new RateFactory().getInstance("local", null);
	}

	public RateResponse getRate(RateRequest request) throws RatingException {
		return rateBean.getRate(request);
	}

	public boolean getIsServiceDimmable(RateRequest request) throws RatingException {
		return rateBean.getIsServiceDimmable(request);
	}

	public void loadData(String[] textFiles, String reloadOption) throws RatingException {
		rateBean.loadData(textFiles, reloadOption);
	}

	public String getZone(RateRequest request) throws RatingException {
		return rateBean.getZone(request);
	}

	public String getVersion() {
		return rateBean.getVersion();
	}

	public Object[] getMultipleRates(RateRequest[] requests) throws RatingException {
		// Rates each request on its own and stores a failure as the RatingException object at that
		// index. The result therefore mixes RateResponse and exception entries, and one bad
		// request does not stop the rest.
		Object[] results = new Object[requests.length];
		for (int i = 0; i < requests.length; i++) {
			try {
				results[i] = rateBean.getRate(requests[i]);
			} catch (RatingException e) {
				results[i] = e;
			}
		}
		return results;
	}

	public boolean getMultiWeightEnabled(String packagingType) throws RatingException {
		// Prefixes the packaging type, so type X reads the property multiweight.X, from a system
		// property first and then from the properties file.
		return rateBean.getMultiWeightEnabled("multiweight." + packagingType);
	}

	public void checkDependencies(CheckDependencyType checkEntity) throws RatingException {
		rateBean.checkDependencies(checkEntity);
	}

	public CustomerInfo getCustomerInfo(String account_number, String meter_number) throws RatingException {
		return rateBean.getCustomerInfo(account_number, meter_number);
	}

	public void flushCache(String cacheType) {
		rateBean.flushCache(cacheType);
	}

	public void reload() {
		rateBean.reload();
	}

	/**
	 * Rates each delivery option on a copy of the request: REROUTE carries the
	 * package on from its destination to the reroute address, RESCHEDULE ships
	 * on the reschedule date.
	 */
	public RateDeliveryOptionsReply getDeliveryOptions(RateDeliveryOptionsRequest reqValues) throws RatingException {
		if (reqValues == null) {
			throw new RatingException(681, RateDefs.ERROR_681);
		}
		String[] types = reqValues.getDeliveryOptionTypes();
		if (types == null || types.length == 0) {
			throw new RatingException(673, RateDefs.ERROR_673);
		}
		RateResponse[] responses = new RateResponse[types.length];
		// Types are rated in order, and the first failure ends the whole call, so the reply's
		// responses line up one to one with the types.
		for (int i = 0; i < types.length; i++) {
			responses[i] = rateBean.getRate(deliveryOptionRequest(reqValues, types[i]));
		}
		RateDeliveryOptionsReply reply = new RateDeliveryOptionsReply();
		reply.setDeliveryOptionTypes(types);
		reply.setRateResponses(responses);
		return reply;
	}

	private static RateRequest deliveryOptionRequest(RateDeliveryOptionsRequest reqValues, String type)
			throws RatingException {
		if (REROUTE.equals(type)) {
			if (reqValues.getRerouteAddress() == null) {
				throw new RatingException(682, RateDefs.ERROR_682);
			}
			// The setters act on the object that clone returns, and the old destination becomes
			// the new origin; e.g. a request from A to B with reroute address C is rated from B to
			// C.
			RateRequest request = (RateRequest) reqValues.getRateRequest().clone();
			request.setOrigin(request.getDestination());
			request.setDestination(reqValues.getRerouteAddress());
			return request;
		}
		if (RESCHEDULE.equals(type)) {
			String date = reqValues.getRescheduleDate();
			// Only an eight-character all-digit value passes; a value with a dash or only seven
			// digits throws 844.
			if (date == null || date.length() != 8 || !Text.isAllNumeric(date)) {
				throw new RatingException(844, RateDefs.ERROR_844);
			}
			RateRequest request = (RateRequest) reqValues.getRateRequest().clone();
			request.setShipDate(date);
			return request;
		}
		// Any other type, including null or a lowercase name, ends the whole getDeliveryOptions
		// call with 676.
		throw new RatingException(676, RateDefs.ERROR_676);
	}

	/**
	 * Reads a component's configuration: version, service, effective,
	 * expiration and files (comma-separated names in the directory).
	 *
	 * @return the component, its files as paths in the directory; null when the file can't be read
	 */
	public Component expandComponent(String componentName, String directory, String configurationFile) {
		Properties configuration = new Properties();
		// The configuration file is resolved inside directory. Any read failure, a missing file
		// included, returns null, which implementRates records as MISSING.
		try (InputStream in = new FileInputStream(new File(directory, configurationFile))) {
			configuration.load(in);
		} catch (IOException e) {
			return null;
		}
		// A missing files entry gives an empty string. Each name is trimmed and placed under
		// directory; e.g. "a.txt, b.txt" in directory d becomes d/a.txt and d/b.txt.
		String[] dataFiles = Text.split(configuration.getProperty("files", ""), ',', true);
		for (int i = 0; i < dataFiles.length; i++) {
			dataFiles[i] = new File(directory, dataFiles[i].trim()).getPath();
		}
		Component component = new Component();
		component.setName(componentName);
		component.setVersion(configuration.getProperty("version"));
		component.setServiceType(configuration.getProperty("service"));
		component.setEffectiveDate(configuration.getProperty("effective"));
		// Expiration defaults to an empty string, which Component treats as no end date. Version,
		// service and effective stay null when they are absent.
		component.setExpirationDate(configuration.getProperty("expiration", ""));
		component.setDataFiles(dataFiles);
		return component;
	}

	/**
	 * Implements <dataLocation>/<componentName>.properties: loads its data
	 * when it is in effect today, and records the status.
	 */
	public ImplementStatus implementRates(String componentName, String versionName, String dataLocation) {
		Component component = expandComponent(componentName, dataLocation, componentName + ".properties");
		ImplementStatus result = new ImplementStatus();
		result.setComponentName(componentName);
		result.setVersionName(versionName);
		result.setStatus(implement(component, versionName, result));

		ImplementedComponentStatus status = new ImplementedComponentStatus();
		status.setComponentName(componentName);
		status.setVersionName(versionName);
		status.setDataLocation(dataLocation);
		status.setServiceType(component == null ? null : component.getServiceType());
		status.setStatus(result.getStatus());
		// The key joins the three arguments with '|', so implementing the same component, version
		// and location again overwrites the old record, even one from another bean instance.
		implementations.put(componentName + "|" + versionName + "|" + dataLocation, status);
		return result;
	}

	private String implement(Component component, String versionName, ImplementStatus result) {
		// The checks run in order: completeness, then today's date against the effective range,
		// and only then the load. This method therefore loads nothing for an incomplete or
		// out-of-range component.
		if (!isComplete(component, versionName)) {
			return RateDefs.COMPONENT_STATUS_MISSING;
		}
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		if (!Text.isWithinDateRange(today, component.getEffectiveDate(), component.getExpirationDate())) {
			// Outside the range, a today that sorts before the effective date means PENDING, and
			// anything else means EXPIRED. String.valueOf turns a null effective date into the
			// text "null", so compareTo gets a non-null argument.
			return today.compareTo(String.valueOf(component.getEffectiveDate())) < 0
					? RateDefs.COMPONENT_STATUS_PENDING : RateDefs.COMPONENT_STATUS_EXPIRED;
		}
		try {
			rateBean.loadData(component.getDataFiles(), component.getServiceType());
			return RateDefs.COMPONENT_STATUS_ACTIVE;
		} catch (RatingException e) {
			result.setMessage(e.getLoggingText());
			return RateDefs.COMPONENT_STATUS_CORRUPTED;
		}
	}

	private static boolean isComplete(Component component, String versionName) {
		// A component is complete when its configuration was read, it names a service and it
		// declares exactly the requested version; Objects.equals treats two nulls as equal. Every
		// listed path must also be an existing regular file, and an empty list passes.
		if (component == null || component.getServiceType() == null || !Objects.equals(component.getVersion(), versionName)) {
			return false;
		}
		for (String dataFile : component.getDataFiles()) {
			if (!new File(dataFile).isFile()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the recorded implementations that match every non-null argument.
	 *
	 * @throws RatingException RATE_MISSING_RATE_TABLE when none matches
	 */
	public ImplementedComponentStatus[] getImplementedDataStatus(String componentName, String versionName,
			String dataLocation) throws RatingException {
		List<ImplementedComponentStatus> found = new ArrayList<>();
		// A null argument matches any value and a non-null one needs exact equality; e.g. (null,
		// v1, null) returns every record for version v1, whatever its component or location.
		for (ImplementedComponentStatus status : implementations.values()) {
			if (matches(componentName, status.getComponentName()) && matches(versionName, status.getVersionName())
					&& matches(dataLocation, status.getDataLocation())) {
				found.add(status);
			}
		}
		// No match, including an empty map, throws instead of returning an empty array.
		if (found.isEmpty()) {
			throw new RatingException(RateDefs.RATE_MISSING_RATE_TABLE, RateDefs.ERROR_502);
		}
		return found.toArray(new ImplementedComponentStatus[0]);
	}

	private static boolean matches(String wanted, String value) {
		return wanted == null || wanted.equals(value);
	}
}
