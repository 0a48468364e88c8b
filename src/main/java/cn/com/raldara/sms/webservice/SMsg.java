/*
 * JAX-RPC service contract that hands out SMsgSoap ports, either at the default address or at a
 * given URL.
 */
package cn.com.raldara.sms.webservice;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface SMsg extends Service {
	String getSMsgSoapAddress();

	SMsgSoap getSMsgSoap() throws ServiceException;

	SMsgSoap getSMsgSoap(URL portAddress) throws ServiceException;
}
