/*
 * Hands out container-managed database connections through one shared instance, and closes them
 * along with their statement and result set. Callers get a connection by data source name, use it,
 * then pass it to a close method. Every method is synchronized on that single instance.
 */
package es.garretor.hnp.ePlanning.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

public class PoolDB {
	
	static final String dsName = "";
	private static PoolDB pool = new PoolDB();
	
	private PoolDB(){}
	
	public static PoolDB getPool() {
		return pool;
	}
	
    public synchronized Connection getConexion(String dsName) throws Exception {

        Connection con = null;

        try {
            Context initCtx = new InitialContext();
            // The name passed in is resolved relative to java:comp/env.
            Context envCtx = (Context) initCtx.lookup("java:comp/env");
            DataSource ds = (DataSource) envCtx.lookup(dsName);
            con = ds.getConnection();
        } catch (Exception e) {
        	e.printStackTrace();
            // Any lookup or connection error is printed and rethrown as a plain Exception whose
            // message names the data source.
            throw new Exception(e.getMessage() + ", Situación : Error al conectar con el Pool de BBDD:" + dsName);
        }

        // With auto-commit on, each statement commits by itself unless the caller changes it.
        con.setAutoCommit(true);

        return con;
    }
    
    public synchronized void closeConexion(Connection pConexion) throws Exception {
		 try {
			 if (pConexion != null) pConexion.close();
		 } catch (Exception e) {
			 throw new Exception(e.getMessage() + ", Situación : Error al cerrar conexión del Pool de BBDD.");
		 }
	}
    
    public synchronized void closeConexion(Connection pConexion, Statement pSentencia, ResultSet pResultado) throws Exception {
		 try {
			 // Closing runs in the order result set, statement, connection. Nulls are skipped, and
			 // the first close that throws ends the sequence.
			 if (pResultado != null) pResultado.close();
			 if (pSentencia != null) pSentencia.close();
			 if (pConexion != null) pConexion.close();
		 } catch (Exception e) {
			 throw new Exception(e.getMessage() + ", Situación : Error al cerrar elementos de conexion del Pool de BBDD.");
		 }
	}
	
}
