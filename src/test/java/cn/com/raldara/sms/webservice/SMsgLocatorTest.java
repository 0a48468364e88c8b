/*
 * Tests SMsgLocator and the SMsgSoap port against a local HTTP server that runs as a separate java
 * process for the whole class. The URL the server prints becomes the shared endpoint, and the port
 * built from it is used by the operation tests. The locator tests cover the built-in address, an
 * explicit endpoint, and look-up by interface and by QName.
 */
package cn.com.raldara.sms.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SMsgLocatorTest {
	private static Process server;
	private static URL endpoint;
	private static SMsgSoap port;

	@BeforeClass
	public static void startStandIn() throws Exception {
		// Runs stubs/SMsgServer.java in source-file mode, with the path taken from the working
		// directory; port 0 lets the system choose a free port.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/SMsgServer.java", "0").start();
		// readLine blocks until the server prints its URL, so no test runs before the server is
		// listening.
		endpoint = new URL(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
		port = new SMsgLocator().getSMsgSoap(endpoint);
	}

	@AfterClass
	public static void stopStandIn() {
		server.destroy();
	}

	@Test
	public void portAtBuiltInAddress() throws Exception {
		SMsgLocator locator = new SMsgLocator();
		Stub stub = (Stub) locator.getSMsgSoap();
		assertEquals(locator.getSMsgSoapAddress(), stub._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
		assertEquals("SMsgSoap", stub.getPortName().getLocalPart());
	}

	@Test(expected = RemoteException.class)
	public void portAtAnotherEndpointCallsOnlyThere() throws Exception {
		// Resolving /none against the endpoint keeps the host and port but replaces the path, so
		// the server has no handler there and the expected RemoteException shows that the call
		// went only to this URL.
		URL none = new URL(endpoint, "/none");
		SMsgSoap other = new SMsgLocator().getSMsgSoap(none);
		assertEquals(none.toString(), ((Stub) other)._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
		other.getRandom();
	}

	@Test
	public void portsByLookUp() throws Exception {
		Stub stub = (Stub) new SMsgLocator().getPort(SMsgSoap.class);
		// getPort without a URL targets the built-in address, so the stub is pointed at the local
		// server before it is called.
		stub._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, endpoint.toString());
		// parseLong throws if the reply is not a whole number, which fails the test.
		Long.parseLong(((SMsgSoap) stub).getRandom());
		stub = (Stub) new SMsgLocator().getPort(new QName("Other"), SMsgSoap.class);
		assertEquals("Other", stub.getPortName().getLocalPart());
	}

	@Test(expected = ServiceException.class)
	public void lookUpOfAnotherInterfaceFails() throws Exception {
		new SMsgLocator().getPort(Runnable.class);
	}

	@Test
	public void send() throws Exception {
		// Each test uses its own first argument (b, c, d), so message counts that stay on the
		// server between tests cannot mix whatever the test order.
		String first = port.send("b", "", "1", "hi", "", "", "", "", "");
		assertNotEquals(first, port.send("b", "", "2", "hi", "", "", "", "", ""));
		assertEquals("1", port.getSmsState("b", first));
	}

	@Test
	public void sendWithinBatch() throws Exception {
		String batch = port.getNewBatchSendID();
		// The batch call returns the id it was given, and each send under that id adds one, so two
		// sends give a state of 2.
		assertEquals(batch, port.sendWithBatchSendID("c", "", "1", "hi", "", "", "", "", "", batch));
		port.sendWithBatchSendID("c", "", "2", "hi", "", "", "", "", "", batch);
		assertEquals("2", port.getSmsState("c", batch));
	}

	@Test
	public void getRandom() throws Exception {
		Long.parseLong(port.getRandom());
	}

	@Test
	public void stateOfUnsentIdIsZero() throws Exception {
		assertEquals("0", port.getSmsState("d", "never-sent"));
	}
}
