/*
 * Operations on a secure key device: init and select; read and write data and files by numeric
 * type; import a certificate; hash, sign and decrypt with HashParams; and bind a CardReader with
 * write and read lengths. Every method can throw AKeyException. All but bindReader also declare
 * InterruptedException.
 */
package brivono.provider.sdk.io;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public interface SecureApi {
	void init() throws InterruptedException, AKeyException;

	void select(int type) throws InterruptedException, AKeyException;

	void writeData(int kind, int dtype, byte[] data)
			throws InterruptedException, AKeyException;

	void writeFile(int type, byte[] data) throws InterruptedException,
			AKeyException;

	void importCertificate(String certKey) throws InterruptedException,
			CertificateException, AKeyException;

	void bindReader(CardReader reader, int writeLength, int readLength)
			throws AKeyException;

	byte[] readData(int kind, int dtype) throws InterruptedException,
			AKeyException;

	/**
	 * Only digest declares NoSuchAlgorithmException.
	 */
	byte[] digest(HashParams param) throws UnsupportedEncodingException,
			InterruptedException, NoSuchAlgorithmException, AKeyException;

	byte[] signData(HashParams param, byte[] source)
			throws UnsupportedEncodingException, InterruptedException,
			AKeyException;

	byte[] decryptData(HashParams param) throws InterruptedException,
			AKeyException;

	byte[] readFile(int type) throws InterruptedException, AKeyException;

}
