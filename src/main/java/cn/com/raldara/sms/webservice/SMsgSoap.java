/*
 * Remote interface of the SMS SOAP operations, all using plain strings: sending with or without a
 * batch send ID, fetching a random value or a new batch ID, and querying message state.
 */
package cn.com.raldara.sms.webservice;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SMsgSoap extends Remote {
	String send(String arg0, String arg1, String arg2, String arg3, String arg4,
			String arg5, String arg6, String arg7, String arg8)
			throws RemoteException;

	String sendWithBatchSendID(String arg0, String arg1, String arg2,
			String arg3, String arg4, String arg5, String arg6, String arg7,
			String arg8, String arg9) throws RemoteException;

	String getRandom() throws RemoteException;

	String getNewBatchSendID() throws RemoteException;

	String getSmsState(String arg0, String arg1) throws RemoteException;
}
