/*
 * Looks up the message text for an error code in an error.properties resource resolved relative to
 * this class.
 */
package es.garretor.hnp.ePlanning.persistencia;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class errorDao {
	private Properties dbProps = new Properties();
	private String descripcionError = "";

	/**
	 * Opened once, when the instance is created, and read by error(). If loading fails, for
	 * instance because the resource is absent and the stream is null, the failure is logged and
	 * the previous text, initially empty, is returned.
	 */
	private InputStream is = this.getClass().getResourceAsStream(
			"./error.properties");
	private Logger log = Logger.getLogger(errorDao.class);

	public errorDao(Logger log) {
		this.log = log;

	}

	public errorDao() {

	}

	public String error(String cod_error) throws Exception {
		try {

			dbProps.load(is);
			descripcionError = dbProps.getProperty(cod_error);

		} catch (Exception e) {
			log.error(e);
		}
		
		return descripcionError;

	}

}
