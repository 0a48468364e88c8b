/*
 * Axis client service that builds SMsgSoapStub ports for the SMS web service, each stub taking
 * this locator as its service. Port names come from the settable WSDD service name field, unless
 * getPort is given a QName other than SMsgSoap. The generic getPort methods route a class or QName
 * onto the same stub construction.
 */
package cn.com.raldara.sms.webservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class SMsgLocator extends Service implements SMsg {
	/**
	 * Stubs are built from this field, while getSMsgSoapAddress returns its own literal, so both
	 * must change together.
	 */
	private final String SMsgSoap_address = "http://sms.raldara.com.cn/webservice/SMsg.asmx";
	private String SMsgSoapWSDDServiceName = "SMsgSoap";
	/**
	 * Filled on the first getPorts call and reused afterwards.
	 */
	private HashSet ports = null;

	public String getSMsgSoapAddress() {
		return "http://sms.raldara.com.cn/webservice/SMsg.asmx";
	}

	public String getSMsgSoapWSDDServiceName() {
		return this.SMsgSoapWSDDServiceName;
	}

	/**
	 * Only stubs created after this call get the new name.
	 */
	public void setSMsgSoapWSDDServiceName(String name) {
		this.SMsgSoapWSDDServiceName = name;
	}

	public SMsgSoap getSMsgSoap() throws ServiceException {
		URL endpoint;
		try {
			// Wrapped so callers see only the ServiceException the interface declares.
			endpoint = new URL(this.SMsgSoap_address);
		} catch (MalformedURLException e) {
			throw new ServiceException(e);
		}

		return this.getSMsgSoap(endpoint);
	}

	public SMsgSoap getSMsgSoap(URL portAddress) throws ServiceException {
		try {
			SMsgSoapStub stub = new SMsgSoapStub(portAddress, this);
			((Stub) stub).setPortName(this.getSMsgSoapWSDDServiceName());
			return stub;
		} catch (AxisFault e) {
			// An AxisFault yields null rather than an exception, so callers of either getSMsgSoap
			// overload must check for null.
			return null;
		}
	}

	public Remote getPort(Class serviceEndpointInterface)
			throws ServiceException {
		// Any Throwable from the class check or stub construction becomes a ServiceException,
		// while a class that does not match falls through to the error below.
		try {
			// It matches SMsgSoap or any subinterface of it.
			if (SMsgSoap.class.isAssignableFrom(serviceEndpointInterface)) {
				SMsgSoapStub stub = new SMsgSoapStub(new URL(this.SMsgSoap_address), this);
				((Stub) stub).setPortName(this.getSMsgSoapWSDDServiceName());
				return stub;
			}
		} catch (Throwable t) {
			throw new ServiceException(t);
		}

		throw new ServiceException(
				"There is no stub implementation for the interface:  "
						+ (serviceEndpointInterface == null
								? "null"
								: serviceEndpointInterface.getName()));
	}

	public Remote getPort(QName portName, Class serviceEndpointInterface)
			throws ServiceException {
		if (portName == null) {
			return this.getPort(serviceEndpointInterface);
		} else {
			String inputPortName = portName.getLocalPart();
			// Only the local part is compared, so the namespace is ignored.
			if ("SMsgSoap".equals(inputPortName)) {
				return this.getSMsgSoap();
			} else {
				// Other port names still get an SMsgSoap stub if the interface matches, relabelled
				// with the given QName.
				Remote stub = this.getPort(serviceEndpointInterface);
				((Stub) stub).setPortName(portName);
				return stub;
			}
		}
	}

	public QName getServiceName() {
		return new QName("http://sms.raldara.com.cn/webservice/", "SMsg");
	}

	public Iterator getPorts() {
		if (this.ports == null) {
			this.ports = new HashSet();
			this.ports.add(new QName("SMsgSoap"));
		}

		return this.ports.iterator();
	}
}
