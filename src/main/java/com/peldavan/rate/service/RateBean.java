package com.peldavan.rate.service;

import com.peldavan.rate.CheckDependencyType;
import com.peldavan.rate.CustomerInfo;
import com.peldavan.rate.Dimension;
import com.peldavan.rate.Discount;
import com.peldavan.rate.Location;
import com.peldavan.rate.Notification;
import com.peldavan.rate.PackageRate;
import com.peldavan.rate.Payor;
import com.peldavan.rate.Rate;
import com.peldavan.rate.RateDefs;
import com.peldavan.rate.RateInterface;
import com.peldavan.rate.RateRequest;
import com.peldavan.rate.RateResponse;
import com.peldavan.rate.RatingException;
import com.peldavan.rate.Surcharge;
import com.peldavan.rate.UserPackage;
import com.peldavan.rate.Weight;
import com.peldavan.rate.logging.Logger;
import com.peldavan.rate.util.Conversions;
import com.peldavan.rate.util.Text;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The local rating service. It rates requests on the rate data loaded for
 * each service by loadData. RateFactory creates it by reflection through its
 * (String propertiesFileName) constructor.
 */
public class RateBean implements RateInterface {

	private static final Logger logger = Logger.getLogger("RateBean");

	/**
	 * The rate data record types and their field counts.
	 */
	private static final Map<String, Integer> FIELD_COUNTS = Map.of("CURRENCY", 2, "DIM", 2, "FUEL", 2,
			"ZONE", 6, "RATE", 4, "SURCHARGE", 5, "ACCOUNT", 6);

	private Properties properties = new Properties();

	/**
	 * The rate data of each composite service type.
	 */
	private Map<String, RateData> rateData = new ConcurrentHashMap<>();

	/**
	 * The files that loadData has taken for each composite service type.
	 */
	private Map<String, String[]> loadedFiles = new ConcurrentHashMap<>();

	/**
	 * Creates the service with its properties file, which also holds the
	 * logging settings. The file's directory may hold CRSV.version.
	 *
	 * @param propertiesFileName the properties file
	 * @throws RatingException 212 when the properties file cannot be read
	 */
	public RateBean(String propertiesFileName) throws RatingException {
		try (InputStream in = new FileInputStream(propertiesFileName)) {
			properties.load(in);
		} catch (IOException e) {
			throw new RatingException(212, RateDefs.ERROR_212, e);
		}
		Logger.initLogger(propertiesFileName);
		VersionController.getInstance(new File(propertiesFileName).getAbsoluteFile().getParent());
	}

	/**
	 * Loads the rate data of a service from text files, one record a line,
	 * fields split on '|': CURRENCY|code, DIM|divisor, FUEL|percent,
	 * ZONE|originCountry|originPostalPrefix|destinationCountry|destinationPostalPrefix|zone,
	 * RATE|zone|maxWeightLbs|cents, SURCHARGE|specialService|code|description|cents,
	 * ACCOUNT|accountNumber|meterNumber|countryCode|postalCode|discountPercent.
	 * Blank lines and lines starting with '#' are skipped. The files replace
	 * the service's data only when all of them were read.
	 *
	 * @param dataPaths the files to load
	 * @param compositeServiceType the service the data rates
	 * @throws RatingException 927 with the file and line that could not be read
	 */
	public void loadData(String[] dataPaths, String compositeServiceType) throws RatingException {
		RateData data = new RateData();
		for (String path : dataPaths) {
			readDataFile(path, data);
		}
		rateData.put(compositeServiceType, data);
		loadedFiles.put(compositeServiceType, dataPaths);
	}

	private void readDataFile(String path, RateData data) throws RatingException {
		int lineNumber = 0;
		try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
			String line;
			while ((line = reader.readLine()) != null) {
				lineNumber++;
				if (line.trim().length() > 0 && !line.startsWith("#")) {
					data.add(parseRecord(line.trim(), path, lineNumber));
				}
			}
		} catch (IOException e) {
			throw new RatingException(927, RateDefs.ERROR_927 + " " + path + ":" + lineNumber, e);
		}
	}

	private static String[] parseRecord(String line, String path, int lineNumber) throws RatingException {
		String[] fields = Text.split(line, '|');
		Integer fieldCount = FIELD_COUNTS.get(fields[0]);
		if (fieldCount == null || fieldCount != fields.length) {
			throw new RatingException(927, RateDefs.ERROR_927 + " " + path + ":" + lineNumber);
		}
		return fields;
	}

	/**
	 * Reads again every set of files that loadData has taken, each for its
	 * service type; a set that fails is logged and the others go on.
	 */
	public void reload() {
		for (Map.Entry<String, String[]> entry : loadedFiles.entrySet()) {
			try {
				loadData(entry.getValue(), entry.getKey());
			} catch (RatingException e) {
				logger.error("", "Reload of " + entry.getKey() + " failed: ", e, false, e.getErrorCode());
			}
		}
	}

	/**
	 * Forgets the data loaded for a service type, or all of it when the type is blank.
	 *
	 * @param cacheType the service type
	 */
	public void flushCache(String cacheType) {
		if (isBlank(cacheType)) {
			rateData.clear();
		} else {
			rateData.remove(cacheType);
		}
	}

	/**
	 * Checks that each dependency type has loaded data.
	 *
	 * @param checkEntity the service types needed
	 * @throws RatingException with an error (RATE_MISSING_RATE_TABLE, type) for each missing type
	 */
	public void checkDependencies(CheckDependencyType checkEntity) throws RatingException {
		List<Notification> missing = new ArrayList<>();
		for (String type : checkEntity.getDependencyTypes()) {
			if (!rateData.containsKey(type)) {
				missing.add(new Notification(RateDefs.RATE_MISSING_RATE_TABLE, type));
			}
		}
		if (!missing.isEmpty()) {
			throw new RatingException(missing.toArray(new Notification[0]));
		}
	}

	/**
	 * Returns the customer account of the loaded data with that account and meter number.
	 *
	 * @throws RatingException 7000 for a blank or unknown account, 7012 for a blank meter
	 */
	public CustomerInfo getCustomerInfo(String accountNumber, String meterNumber) throws RatingException {
		if (isBlank(accountNumber)) {
			throw new RatingException(7000, RateDefs.ERROR_7000);
		}
		if (isBlank(meterNumber)) {
			throw new RatingException(7012, RateDefs.ERROR_7012);
		}
		for (RateData data : rateData.values()) {
			for (String[] record : data.records("ACCOUNT")) {
				if (record[1].equals(accountNumber) && record[2].equals(meterNumber)) {
					return customerInfo(record);
				}
			}
		}
		throw new RatingException(7000, RateDefs.ERROR_7000);
	}

	private static CustomerInfo customerInfo(String[] record) {
		CustomerInfo customerInfo = new CustomerInfo();
		customerInfo.setAccountNumber(record[1]);
		customerInfo.setMeterNumber(record[2]);
		customerInfo.setOrigin(new Location(record[3], record[4]));
		customerInfo.setDiscountPercent(Text.parseDouble(record[5]));
		return customerInfo;
	}

	/**
	 * Returns the zone between the request's origin and destination: of the
	 * matching ZONE records, the one with the longest postal prefixes.
	 */
	public String getZone(RateRequest rateRequest) throws RatingException {
		return findZone(dataFor(rateRequest.getService()), rateRequest);
	}

	/**
	 * Returns true when the request's service has a dim divisor.
	 */
	public boolean getIsServiceDimmable(RateRequest rateRequest) throws RatingException {
		return dataFor(rateRequest.getService()).dimDivisor() > 0;
	}

	/**
	 * Rates the request: a list rate, and an account rate when the billed
	 * account has a discount.
	 */
	public RateResponse getRate(RateRequest rateRequest) throws RatingException {
		if (rateRequest == null) {
			throw new RatingException(275, RateDefs.ERROR_275);
		}
		String transactionId = rateRequest.getTransactionId();
		logger.debug(transactionId, "Rate request: " + rateRequest);
		try {
			RateResponse response = rate(rateRequest);
			logger.debug(transactionId, "Rate response: " + response);
			return response;
		} catch (RatingException e) {
			logger.error(transactionId, "Rating failed: ", e, false, e.getErrorCode());
			throw e;
		}
	}

	/**
	 * Returns the emulated CRS version.
	 */
	public String getVersion() {
		return VersionController.getEmulatedVersion();
	}

	/**
	 * Returns the system property of that name, else the properties file's entry, as a boolean.
	 */
	public boolean getMultiWeightEnabled(String property) throws RatingException {
		return Text.parseBoolean(System.getProperty(property, properties.getProperty(property)));
	}

	private RateResponse rate(RateRequest request) throws RatingException {
		String service = serviceOf(request);
		RateData data = dataFor(service);
		UserPackage[] packages = packagesOf(request);
		String zone = findZone(data, request);
		Rate[] rates = { buildRate(data, zone, packages, RateDefs.LIST_RATE, 0) };
		double discountPercent = accountDiscount(data, request);
		if (discountPercent > 0) {
			rates = new Rate[] { rates[0], buildRate(data, zone, packages, RateDefs.DISCOUNT_RATE, discountPercent) };
		}
		Rate actualRate = rates[rates.length - 1];
		RateResponse response = new RateResponse();
		response.setRateList(rates);
		response.setActualRate(actualRate);
		response.setActualRateIndicator(actualRate.getRateType());
		response.setService(service);
		response.setPackagingType(request.getPackagingType());
		response.setMode(RateDefs.MODE_POJO);
		response.applyCorrection();
		Conversions.convertRateResponseWeightsToInputUOM(response, request.getTotalWeight());
		return response;
	}

	private static String serviceOf(RateRequest request) throws RatingException {
		String service = request.getService();
		if (isBlank(service)) {
			service = TwoByTwoUtil.getComboCd(request.getBaseServiceCd(), request.getPackagingType());
		}
		if (isBlank(service)) {
			throw new RatingException(9, RateDefs.ERROR_009);
		}
		return service;
	}

	private RateData dataFor(String service) throws RatingException {
		RateData data = service == null ? null : rateData.get(service);
		if (data == null) {
			throw new RatingException(200, RateDefs.ERROR_200);
		}
		return data;
	}

	private static UserPackage[] packagesOf(RateRequest request) throws RatingException {
		UserPackage[] packages = request.getPopulatedUserPackages();
		for (UserPackage userPackage : packages) {
			if (userPackage == null) {
				throw new RatingException(409, RateDefs.ERROR_409);
			}
			Weight weight = userPackage.getWeight();
			if (weight == null || !(weight.getAmount() > 0)) {
				throw new RatingException(912, RateDefs.ERROR_912);
			}
		}
		return packages;
	}

	private static String findZone(RateData data, RateRequest request) throws RatingException {
		Location origin = request.getOrigin();
		Location destination = request.getDestination();
		if (origin == null || isBlank(origin.getCountryCode())) {
			throw new RatingException(44, RateDefs.ERROR_044);
		}
		if (destination == null || isBlank(destination.getCountryCode())) {
			throw new RatingException(45, RateDefs.ERROR_045);
		}
		String zone = null;
		int longestPrefixes = -1;
		for (String[] record : data.records("ZONE")) {
			int prefixes = record[2].length() + record[4].length();
			if (matches(record[1], record[2], origin) && matches(record[3], record[4], destination)
					&& prefixes > longestPrefixes) {
				zone = record[5];
				longestPrefixes = prefixes;
			}
		}
		if (zone == null) {
			throw new RatingException(905, RateDefs.ERROR_905);
		}
		return zone;
	}

	private static boolean matches(String countryCode, String postalPrefix, Location location) {
		return countryCode.equalsIgnoreCase(location.getCountryCode().trim())
				&& Text.stripNonAlphaNumericChars(location.getPostalCode())
						.startsWith(Text.stripNonAlphaNumericChars(postalPrefix));
	}

	private static double accountDiscount(RateData data, RateRequest request) {
		Payor payor = request.getPayor();
		String account = payor != null && !isBlank(payor.getAccountNumber()) ? payor.getAccountNumber()
				: request.getShipperAccountNumber();
		for (String[] record : data.records("ACCOUNT")) {
			if (record[1].equals(account)) {
				return Text.parseDouble(record[5]);
			}
		}
		return 0;
	}

	private static Rate buildRate(RateData data, String zone, UserPackage[] packages, String rateType,
			double discountPercent) throws RatingException {
		PackageRate[] packageRates = new PackageRate[packages.length];
		double billingWeight = 0;
		double dimWeight = 0;
		for (int i = 0; i < packages.length; i++) {
			packageRates[i] = ratePackage(data, zone, packages[i], discountPercent);
			billingWeight += packageRates[i].getBillingWeight().getAmount();
			dimWeight += packageRates[i].getDimWeight().getAmount();
		}
		Rate rate = new Rate(rateType, packageRates, null);
		rate.setCurrencyCode(data.currency());
		rate.setRateZone(zone);
		rate.setDimDivisor(data.dimDivisor());
		rate.setFuelPercent(data.fuelPercent());
		rate.setTotalBillingWeight(new Weight(billingWeight, RateDefs.LBS));
		rate.setTotalDimWeight(new Weight(dimWeight, RateDefs.LBS));
		return rate;
	}

	/**
	 * Rates one package in cents: applyCorrection turns them into currency units.
	 */
	private static PackageRate ratePackage(RateData data, String zone, UserPackage userPackage,
			double discountPercent) throws RatingException {
		double weight = Math.ceil(Conversions.toLbs(userPackage.getWeight()).getAmount());
		double dimWeight = dimWeight(data.dimDivisor(), userPackage.getDimension());
		double billingWeight = Math.max(weight, dimWeight);
		long baseCharge = baseCharge(data, zone, billingWeight);
		long discount = Math.round(baseCharge * discountPercent / 100);
		long netFreight = baseCharge - discount;
		List<Surcharge> surcharges = surcharges(data, userPackage, netFreight);
		PackageRate packageRate = new PackageRate();
		packageRate.setBillingWeight(new Weight(billingWeight, RateDefs.LBS));
		packageRate.setDimWeight(new Weight(dimWeight, RateDefs.LBS));
		packageRate.setBaseCharge(baseCharge);
		packageRate.setNetFreight(netFreight);
		packageRate.setNetCharge(netFreight + surcharges.stream().mapToDouble(Surcharge::getAmount).sum());
		packageRate.setSurcharges(surcharges.toArray(new Surcharge[0]));
		if (discountPercent > 0) {
			packageRate.setDiscounts(new Discount[] {
					new Discount(RateDefs.PRIMARY_DISC_REB_TYPE, RateDefs.VOLUME_DISCOUNT, discount) });
		}
		return packageRate;
	}

	private static double dimWeight(int dimDivisor, Dimension dimension) {
		if (dimDivisor <= 0 || dimension == null || dimension.getLength() <= 0 || dimension.getWidth() <= 0
				|| dimension.getHeight() <= 0) {
			return 0;
		}
		Dimension inches = Conversions.toIn(dimension);
		return Math.ceil((double) inches.getLength() * inches.getWidth() * inches.getHeight() / dimDivisor);
	}

	private static long baseCharge(RateData data, String zone, double billingWeight) throws RatingException {
		String[] ladderStep = null;
		for (String[] record : data.records("RATE")) {
			double maxWeight = Text.parseDouble(record[2]);
			if (record[1].equals(zone) && maxWeight >= billingWeight
					&& (ladderStep == null || maxWeight < Text.parseDouble(ladderStep[2]))) {
				ladderStep = record;
			}
		}
		if (ladderStep == null) {
			throw new RatingException(6021, RateDefs.ERROR_6021);
		}
		return Text.parseLong(ladderStep[3]);
	}

	private static List<Surcharge> surcharges(RateData data, UserPackage userPackage, long netFreight) {
		List<Surcharge> surcharges = new ArrayList<>();
		List<String> specialServices = new ArrayList<>();
		for (String specialService : userPackage.getSpecialServices() == null ? new String[0] : userPackage.getSpecialServices()) {
			specialServices.add(String.valueOf(specialService).trim());
		}
		for (String[] record : data.records("SURCHARGE")) {
			if (specialServices.contains(record[1])) {
				surcharges.add(new Surcharge(Text.parseInt(record[2]), record[3], Text.parseDouble(record[4])));
			}
		}
		if (data.fuelPercent() > 0) {
			surcharges.add(new Surcharge(RateDefs.SUR_FUELSURCHARGE, "Fuel Surcharge",
					Math.round(netFreight * data.fuelPercent() / 100)));
		}
		return surcharges;
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * The records of one service's rate data, by record type.
	 */
	private static class RateData {
		private final Map<String, List<String[]>> records = new HashMap<>();

		void add(String[] record) {
			records.computeIfAbsent(record[0], type -> new ArrayList<>()).add(record);
		}

		List<String[]> records(String type) {
			return records.getOrDefault(type, Collections.emptyList());
		}

		String value(String type, String defaultValue) {
			List<String[]> typeRecords = records(type);
			return typeRecords.isEmpty() ? defaultValue : typeRecords.get(typeRecords.size() - 1)[1];
		}

		String currency() {
			return value("CURRENCY", RateDefs.USD);
		}

		int dimDivisor() {
			return Text.parseInt(value("DIM", "0"));
		}

		double fuelPercent() {
			return Text.parseDouble(value("FUEL", "0"));
		}
	}
}
