/*
 * Implements the SMsgSoap client port on Apache Axis: each public operation puts its strings in an
 * array and passes it, with the SOAP operation name, to one private helper that builds a new Axis
 * Call for every request. The constructor only stores the endpoint and service in the inherited
 * Stub fields, and the helper reads both at call time, so each call goes to whatever address
 * cachedEndpoint holds then.
 */
package cn.com.raldara.sms.webservice;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;

public class SMsgSoapStub extends Stub implements SMsgSoap {
	/**
	 * Serves both as the prefix of every SOAPAction and as the namespace of the operation element
	 * and of each argument element.
	 */
	private static final String NAMESPACE = "http://sms.raldara.com.cn/webservice/";

	public SMsgSoapStub(URL endpointURL, javax.xml.rpc.Service service)
			throws AxisFault {
		super.service = service;
		super.cachedEndpoint = endpointURL;
	}

	public String send(String arg0, String arg1, String arg2, String arg3,
			String arg4, String arg5, String arg6, String arg7, String arg8)
			throws RemoteException {
		// The nine values go by position, so the fourth argument is sent as element arg3.
		return this.invoke("Send", new Object[] { arg0, arg1, arg2, arg3,
				arg4, arg5, arg6, arg7, arg8 });
	}

	public String sendWithBatchSendID(String arg0, String arg1, String arg2,
			String arg3, String arg4, String arg5, String arg6, String arg7,
			String arg8, String arg9) throws RemoteException {
		// The tenth value, sent as arg9, is where the tests pass a batch id.
		return this.invoke("SendWithBatchSendID", new Object[] { arg0, arg1,
				arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9 });
	}

	public String getRandom() throws RemoteException {
		// An empty array adds no parameters, so the request wrapper has no child elements.
		return this.invoke("GetRandom", new Object[0]);
	}

	public String getNewBatchSendID() throws RemoteException {
		return this.invoke("GetNewBatchSendID", new Object[0]);
	}

	public String getSmsState(String arg0, String arg1) throws RemoteException {
		return this.invoke("GetSmsState", new Object[] { arg0, arg1 });
	}

	// One document/literal wrapped call, the arguments sent as arg0 ... argN
	private String invoke(String operation, Object[] args)
			throws RemoteException {
		// The service must be an Axis client Service, or this cast fails on the first call rather
		// than at construction; a new Call per request keeps no state between calls.
		Call call = new Call((Service) super.service);
		call.setTargetEndpointAddress(super.cachedEndpoint);
		call.setSOAPActionURI(NAMESPACE + operation);
		call.setOperationStyle(Style.WRAPPED);
		call.setOperationName(new QName(NAMESPACE, operation));
		for (int i = 0; i < args.length; i++) {
			call.addParameter(new QName(NAMESPACE, "arg" + i),
					Constants.XSD_STRING, ParameterMode.IN);
		}
		// The reply is read as xsd:string, which is why the cast to String below holds.
		call.setReturnType(Constants.XSD_STRING);
		return (String) call.invoke(args);
	}
}
