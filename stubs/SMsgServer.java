/*
 * A stand-in for the SMS web service, reached directly or as a proxy: it sends nothing to any
 * phone, and counts in memory the messages each account sends under each id.
 * Start: java stubs/SMsgServer.java PORT (0 for any free port)
 */

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;

public class SMsgServer {
	private static final String NAMESPACE = "http://sms.raldara.com.cn/webservice/";
	private static final Map<String, Integer> messages = new HashMap<>();
	private static long lastId;

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/webservice/SMsg.asmx", exchange -> {
			String operation = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction"))
					.replace("\"", "").replace(NAMESPACE, "");
			Document request;
			try {
				request = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(exchange.getRequestBody());
			} catch (Exception e) {
				throw new IOException(e);
			}
			byte[] body = String.format("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<soap:Body><%1$sResponse xmlns=\"%2$s\"><%1$sResult>%3$s</%1$sResult></%1$sResponse>"
					+ "</soap:Body></soap:Envelope>", operation, NAMESPACE,
					answer(operation, request).replace("&", "&amp;").replace("<", "&lt;")).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.out.println("http://localhost:" + server.getAddress().getPort() + "/webservice/SMsg.asmx");
	}

	private static synchronized String answer(String operation, Document request) {
		switch (operation) {
		case "GetRandom":
			return String.valueOf(new Random().nextInt(1000000));
		case "GetNewBatchSendID":
			return String.valueOf(++lastId);
		case "Send":
			return keep(request, String.valueOf(++lastId));
		case "SendWithBatchSendID":
			return keep(request, argument(request, 9));
		case "GetSmsState":
			return String.valueOf(messages.getOrDefault(argument(request, 0) + "\n" + argument(request, 1), 0));
		default:
			throw new IllegalArgumentException(operation);
		}
	}

	private static String keep(Document message, String id) {
		messages.merge(argument(message, 0) + "\n" + id, 1, Integer::sum);
		return id;
	}

	private static String argument(Document request, int index) {
		return request.getElementsByTagName("arg" + index).item(0).getTextContent();
	}
}
