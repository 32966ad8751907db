import com.peldavan.rate.Location;
import com.peldavan.rate.RateFactory;
import com.peldavan.rate.RateInterface;
import com.peldavan.rate.RateRequest;
import com.peldavan.rate.RateResponse;
import com.peldavan.rate.RatingException;
import com.peldavan.rate.UserPackage;
import com.peldavan.rate.Weight;
import com.peldavan.rate.ejb.RateServer;

import java.io.File;

/**
 * Rates one package through RateFactory's local or ejb service and prints the response:
 * RateQuote local|ejb <data file> <service> <origin country> <origin postal>
 * <destination country> <destination postal> <weight> <LBS|KGS>
 * The data file is loaded for the service that its name gives: data/FXG.txt for FXG.
 */
public class RateQuote {

	public static void main(String[] args) {
		if (args.length != 9) {
			System.err.println("usage: RateQuote local|ejb <data file> <service> <origin country> <origin postal>"
					+ " <destination country> <destination postal> <weight> <LBS|KGS>");
			System.exit(2);
		}
		RateRequest request = new RateRequest();
		request.setService(args[2]);
		request.setOrigin(new Location(args[3], args[4]));
		request.setDestination(new Location(args[5], args[6]));
		request.setShipmentSummary(new UserPackage(new Weight(Double.parseDouble(args[7]), args[8]), null));
		try {
			System.out.println(quote(args[0], args[1], request));
		} catch (RatingException e) {
			System.out.println(e.getLoggingText());
			System.exit(1);
		}
	}

	private static RateResponse quote(String type, String dataFile, RateRequest request) throws RatingException {
		String[] dataFiles = { dataFile };
		String service = new File(dataFile).getName().replaceFirst("\\.[^.]*$", "");
		Object instance = new RateFactory().getInstance(type, "t3://localhost:7001");
		if (instance instanceof RateServer) {
			RateServer server = (RateServer) instance;
			server.loadData(dataFiles, service);
			return server.getRate(request);
		}
		RateInterface local = (RateInterface) instance;
		local.loadData(dataFiles, service);
		return local.getRate(request);
	}
}
